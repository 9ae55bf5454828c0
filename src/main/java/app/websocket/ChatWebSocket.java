package app.websocket;

import android.util.Log;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.torrilor.activities.ChatScreenActivity;
import com.torrilor.fragment.home.MatchesV2Fragment;
import com.torrilor.model.Triple;

import java.net.URI;
import java.util.Map;

import l.a.e.c_2;
import l.a.h.h_2;

public class ChatWebSocket extends c_2 {

    private Fragment fragment;

    /**
     * Refers to this same instance, so socket.b and socket.e act on this connection.
     */
    private c_2 socket = this;

    private ChatScreenActivity activity;

    public ChatWebSocket(ChatScreenActivity activity, URI serverURI, l.a.f.c_2 draft, Map<String, String> map) {
        super(serverURI, draft, map, 15000);
        this.activity = activity;
    }

    /**
     * Joins the chat room through the activity. The activity comes from the constructor and is not
     * checked for null here.
     */
    @Override
    public void a(h_2 serverHandshake) {
        Log.i("Websocket", "Opened");
        activity.joinChatRoom();
    }


    /**
     * A message reaches the activity only when fragment is not a MatchesV2Fragment.
     */
    @Override
    public void a(String s) {

        if (fragment instanceof MatchesV2Fragment) {
            final MatchesV2Fragment matchFragment = (MatchesV2Fragment) fragment;
            // fetchAllEvents is posted with runOnUiThread on what b0() returns, and it is skipped
            // when that is null.
            if(matchFragment.b0() != null) {
                matchFragment.b0().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        matchFragment.fetchAllEvents();
                    }
                });
            }
        } else if(activity != null && activity instanceof ChatScreenActivity) {
            activity.handleChatMessage(s);
        }
    }

    /**
     * Marks the chat hidden first and then asks the activity to connect again, so each call starts
     * another connection attempt.
     */
    @Override
    public void a(int i, String s, boolean b) {
        Log.i("websocket onClose", s);
        activity.onChatVisibilityChanged(false);
        activity.connectChat();
    }

    @Override
    public void a(Exception e) {

    }

    /**
     * Serialises a "send" command with Gson.
     */
    public void sendMessage(int roomId,String text) {
        Triple wsModel  = new Triple();
        wsModel.setCommand("send");
        wsModel.setMessage(text);
        wsModel.setRoomId(roomId);
        Gson gson =  new Gson();
        String data = gson.toJson(wsModel);
        // When socket.e() is false the message is dropped, not queued.
        if (socket.e()) {
            socket.b(data);
        }
    }
    /**
     * Writes the data without checking socket.e(), unlike sendMessage and sendPage.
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
        socket.b(data);
    }
    public void sendPage(int roomId,int page,String command) {
        Triple wsModel  = new Triple();
        wsModel.setCommand(command);
        wsModel.setPage(page);
        wsModel.setRoomId(roomId);
        Gson gson =  new Gson();
        String data = gson.toJson(wsModel);
        if (socket.e()) {
            socket.b(data);
        }
    }

}
