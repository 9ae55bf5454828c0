/*
 * Chat client over a WebSocket that ties the connection's life cycle to a ChatScreenActivity.
 * Opening joins the chat room through the activity, and closing hides the chat and asks the
 * activity to connect again. Each incoming message either refreshes a MatchesV2Fragment held in
 * the fragment field or goes to the activity's handler. The send methods fill a Triple, turn it
 * into JSON with Gson and send it only while the connection is open.
 */
package app.websocket;

import android.util.Log;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.torrilor.activities.ChatScreenActivity;
import com.torrilor.fragment.home.MatchesV2Fragment;
import com.torrilor.model.Triple;

import java.net.URI;
import java.util.Map;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class ChatWebSocket extends WebSocketClient {

    private Fragment fragment;

    /**
     * Refers to this same instance, so socket.send and socket.getConnection().isOpen() act on this
     * connection.
     */
    private WebSocketClient socket = this;

    private ChatScreenActivity activity;

    public ChatWebSocket(ChatScreenActivity activity, URI serverURI, org.java_websocket.drafts.Draft_17 draft, Map<String, String> map) {
        // The last argument is the connect timeout in milliseconds, here 15 seconds, and the map
        // is sent as extra handshake headers.
        super(serverURI, draft, map, 15000);
        this.activity = activity;
    }

    @Override
    public void onOpen(ServerHandshake serverHandshake) {
        Log.i("Websocket", "Opened");
        activity.joinChatRoom();
    }


    @Override
    public void onMessage(String message) {

        // The fragment branch wins over the activity one and ignores the message text: any message
        // just makes the fragment fetch all events again.
        if (fragment instanceof MatchesV2Fragment) {
            final MatchesV2Fragment matchFragment = (MatchesV2Fragment) fragment;
            // fetchAllEvents is posted with runOnUiThread on what getActivity() returns, and it is skipped
            // when that is null.
            if(matchFragment.getActivity() != null) {
                matchFragment.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        matchFragment.fetchAllEvents();
                    }
                });
            }
        } else if(activity != null && activity instanceof ChatScreenActivity) {
            // This runs on the socket's own thread, without switching to the UI thread.
            activity.handleChatMessage(message);
        }
    }

    @Override
    public void onClose(int i, String reason, boolean b) {
        Log.i("websocket onClose", reason);
        // Every close, whatever its code or reason, hides the chat and then starts a new
        // connection through the activity.
        activity.onChatVisibilityChanged(false);
        activity.connectChat();
    }

    @Override
    public void onError(Exception e) {

    }

    public void sendMessage(int roomId,String text) {
        Triple wsModel  = new Triple();
        // Gson leaves out null fields, so the JSON holds what is set here plus any primitive
        // fields of Triple.
        wsModel.setCommand("send");
        wsModel.setMessage(text);
        wsModel.setRoomId(roomId);
        Gson gson =  new Gson();
        String data = gson.toJson(wsModel);
        // When socket.getConnection().isOpen() is false the message is dropped, not queued.
        if (socket.getConnection().isOpen()) {
            socket.send(data);
        }
    }
    /**
     * Writes the data only when socket.getConnection().isOpen() is true, like sendMessage and sendPage.
     */
    public void sendRoomObject(long objectId, String objectType, String command,
                               String roomVerboseName, String roomNameIdentifier,String color) {
        Triple wsModel  = new Triple();
        wsModel.setObjectId(objectId);
        wsModel.setObjectType(objectType);
        wsModel.setColor(color);
        wsModel.setRoomNameIdentifier(roomNameIdentifier);
        wsModel.setRoomVerboseName(roomVerboseName);
        wsModel.setCommand(command);
        Gson gson = new Gson();
        String data = gson.toJson(wsModel);
        if (socket.getConnection().isOpen()) {
            socket.send(data);
        }
    }
    public void sendPage(int roomId,int page,String command) {
        Triple wsModel  = new Triple();
        // The caller chooses the command, unlike sendMessage, which always sends send.
        wsModel.setCommand(command);
        wsModel.setPage(page);
        wsModel.setRoomId(roomId);
        Gson gson =  new Gson();
        String data = gson.toJson(wsModel);
        if (socket.getConnection().isOpen()) {
            socket.send(data);
        }
    }

}
