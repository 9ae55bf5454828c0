/*
 * Runs a match chat screen that shows a stream in a WebView above a live chat fed by a secure
 * WebSocket. onCreate starts the socket on a background thread, reads the stream URL and match or
 * room data from the intent extras, and wires the input, send, video and menu controls. Incoming
 * socket text goes through handleChatMessage, which parses JSON with Gson and updates the shared
 * chatMessages list and adapter on the UI thread. roomId and pageNumber, learned from those
 * messages, are used when sending and when asking for older pages. The leavingScreen flag, set by
 * closeChat, the back icon and the sign-up link before they close the socket, stops connectChat
 * from opening a new one.
 */
package com.torrilor.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amplitude.api.Identify;
import com.android.volley.VolleyError;
import com.google.android.youtube.player.YouTubePlayerView;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.gson.Gson;
import com.torrilor.R;
import com.torrilor.adapter.ChatMessagesAdapter;
import com.torrilor.model.BaseResponse;
import com.torrilor.model.Chat;
import com.torrilor.model.ChatMessages;
import com.torrilor.model.ChatOnReceivedData;
import com.torrilor.model.RefreshHomeAdapterEventModel;
import com.torrilor.model.matchdetailscreen.MatchDetailBody;
import com.torrilor.utils.AppPreferences;
import com.torrilor.utils.CommonUtils;

import app.core.AppInitializer;
import app.analytics.LogUtils;
import app.callback.PageListener;
import app.callback.RequestListener;
import app.network.FeedRequester;
import app.websocket.ChatWebSocket;

import java.net.URI;
import java.net.URISyntaxException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLContext;

import org.greenrobot.eventbus.EventBus;

/**
 * Hosted by YouTubeBaseActivity so a YouTubePlayer can be initialised here. It also receives
 * network callbacks through RequestListener and adapter callbacks (profile taps, scroll position,
 * load-more) through PageListener.
 */
public class ChatScreenActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener, RequestListener, PageListener {

    @BindView(R.id.webview1)
    WebView webView;

    @BindView(R.id.txt_count_members)
    TextView txtCountMembers;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.img_back)
    AppCompatImageView imgBack;

    @BindView(R.id.txt_chat)
    EditText txtChat;

    @BindView(R.id.txt_redirect_to_signup)
    TextView txtRedirectToSignup;

    @BindView(R.id.view_top)
    RelativeLayout viewTop;

    @BindView(R.id.btn_send)
    AppCompatImageView btnSend;

    @BindView(R.id.list_chat)
    RecyclerView listChat;

    @BindView(R.id.img_video)
    AppCompatImageView imgVideo;

    @BindView(R.id.img_fullscreen)
    AppCompatImageView imgFullscreen;

    @BindView(R.id.youtube_player_view)
    YouTubePlayerView youTubePlayerView;

    @BindView(R.id.img_more)
    AppCompatImageView imgMore;

    @BindView(R.id.content)
    RelativeLayout content;

    private MatchDetailBody seriesData;
    private Chat chatRoom;
    /**
     * Holds this activity so anonymous listeners can pass it as a Context and as the adapter's
     * listener.
     */
    private ChatScreenActivity screen;
    /**
     * Stays 0 until the first incoming message carries a room id. Every message is then sent to,
     * and every page is requested for, the latest id seen.
     */
    private int roomId = 0;
    private int seekTime;
    private String chatColor;
    /**
     * Next page of older messages to request; it advances only when a type-11 reply brings at
     * least one message.
     */
    private int pageNumber = 1;
    private boolean fromMatchesTab = false;
    /**
     * Parts of twitchUrl split on '='; the menu's deep link uses element 1, the text between the
     * first and second '='.
     */
    private String[] twitchUrlParts;
    private boolean chatLoaded;
    /**
     * Last visible list position reported by onScrollPositionChanged; the auto-scroll rule in
     * handleChatMessage reads it.
     */
    private int lastVisiblePosition = 0;
    private Dialog dialog;
    private FeedRequester reporter;

    public void onChatVisibilityChanged(boolean visible) {

    }

    /**
     * Current delayed task that hides viewTop; it is replaced on each scheduleHideControls call
     * and removed on every WebView touch.
     */
    private Runnable hideControlsRunnable;
    private ChatWebSocket webSocketClient;
    private String objectType;
    private String roomName;
    private String roomVerboseName;
    private long objectId;
    private ArrayList<ChatMessages> chatMessages;
    private ChatMessagesAdapter chatAdapter;
    private YouTubePlayer youTubePlayer;
    private String twitchUrl = "";
    private boolean videoVisible = true;
    private Handler handler = new Handler();
    /**
     * Delay in milliseconds before the top controls are hidden after a touch ends or the screen is
     * set up.
     */
    private int hideDelayMillis = 3000;

    /**
     * Once true, connectChat returns at once, so a late background connect cannot reopen the
     * socket after the user has left.
     */
    private boolean leavingScreen = false;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles the sign-up screen started with request code 550. Only result code 5 brings the
        // user back into the chat. The flag is cleared before connectChat, because the sign-up
        // click set it and connectChat would otherwise do nothing. The home list is then told to
        // refresh through EventBus.
        if (requestCode == 550 && resultCode == 5) {
            leavingScreen = false;
            connectChat();
            txtChat.setVisibility(View.VISIBLE);
            txtRedirectToSignup.setVisibility(View.GONE);
            EventBus.getDefault().post(new RefreshHomeAdapterEventModel(true, false));
        }
    }

    @Override
    public void onBackPressed() {
        closeChat();
        super.onBackPressed();
    }

    /**
     * Shared by back and destroy. It marks the screen as leaving before closing, so nothing
     * reconnects afterwards.
     */
    private void closeChat() {
        leavingScreen = true;
        if (webSocketClient != null) {
            webSocketClient.close();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_screen);
        ButterKnife.bind(this);
        screen = this;
        // The connect runs on its own thread while the rest of onCreate continues; connectChat
        // only reads leavingScreen and preferences, so it does not wait for the extras.
        connectInBackground();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Must run before setupViews, which loads twitchUrl into the WebView.
        loadIntentExtras();
        setupViews(savedInstanceState);
        AppInitializer.initialize();
        com.amplitude.api.Amplitude.getInstance().logEvent("Chat_Screen");
        LogUtils.log("Chat_Screen");
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                leavingScreen = true;
                if (webSocketClient != null) {
                    webSocketClient.close();
                }
                finish();
            }
        });

        txtChat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send icon is tinted blue while the field has text and grey when empty,
                // matching the send click, which ignores empty text.
                if (txtChat.getText().length() != 0) {
                    btnSend.setColorFilter(androidx.core.content.ContextCompat.getColor(screen, R.color.test_blue), PorterDuff.Mode.SRC_IN);
                } else {
                    btnSend.setColorFilter(androidx.core.content.ContextCompat.getColor(screen, R.color.gray_light), PorterDuff.Mode.SRC_IN);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // A touch shows the top controls and cancels any pending hide. Lifting the finger starts a
        // new delay, so the controls stay visible while the user interacts. It returns false so
        // the WebView still handles the touch itself.
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Remove any previous scheduled hide actions
                handler.removeCallbacks(hideControlsRunnable);

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    viewTop.setVisibility(View.VISIBLE);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    scheduleHideControls(); // Reschedule hiding after 3 seconds
                }

                InputMethodManager imm = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                // Hide the keyboard if a view has focus
                if (getCurrentFocus() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }

                return false;
            }
        });

        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is sent before a socket exists or when the field is empty; the field is
                // cleared only after a send.
                if (webSocketClient != null) {
                    if (txtChat.getText().length() != 0) {
                        webSocketClient.sendMessage(roomId, txtChat.getText().toString()); // send message
                        txtChat.setText("");
                    }
                }
            }
        });


        final View activityRootView = content;
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Detects the soft keyboard by comparing the visible frame with the root
                        // height. For example, a 2000 px root whose visible bottom is 1200 gives
                        // an 800 px gap. That is above 2000 × 0.15 = 300, so the list jumps to its
                        // last message.
                        Rect r = new Rect();
                        activityRootView.getWindowVisibleDisplayFrame(r);
                        int screenHeight = activityRootView.getRootView()
                                .getHeight();

                        // r.bottom is the position above soft keypad or device button.
                        // if keypad is shown, the r.bottom is smaller than that before.
                        int keypadHeight = screenHeight - r.bottom;

                        if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
                            // keyboard is opened
                            listChat.scrollToPosition(chatMessages.size() - 1);
                        }
                    }
                });


        // Touching the list only hides the keyboard; returning false leaves scrolling to the
        // RecyclerView.
        listChat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                InputMethodManager imm = (InputMethodManager) getSystemService(
                      Context.INPUT_METHOD_SERVICE);
                // Hide the keyboard if a view has focus
                if (getCurrentFocus() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }

                return false;
            }
        });

        txtRedirectToSignup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the socket and marks the screen as leaving before opening sign-up;
                // onActivityResult with code 550 reconnects afterwards.
                AppPreferences.setFromCommentScreen(true, ChatScreenActivity.this);
                leavingScreen = true;
                if (webSocketClient != null) {
                    webSocketClient.close();
                }
                Intent intent = new Intent(ChatScreenActivity.this, EmailSignUpActivity.class);
                startActivityForResult(intent, 550);
            }
        });

        imgVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hiding pauses the WebView as well as removing it, and the grey or white tint on
                // the icon shows the current state. This duplicates toggleVideoVisibility.
                if (videoVisible) {
                    webView.onPause();
                    webView.setVisibility(View.GONE);
                    videoVisible = false;
                    imgVideo.setColorFilter(androidx.core.content.ContextCompat.getColor(screen, R.color.following_background_grey), PorterDuff.Mode.SRC_IN);
                } else {
                    webView.onResume();
                    webView.setVisibility(View.VISIBLE);
                    videoVisible = true;
                    imgVideo.setColorFilter(androidx.core.content.ContextCompat.getColor(screen, R.color.white), PorterDuff.Mode.SRC_IN);
                }
            }
        });

        imgFullscreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the same stream URL under the "twitch_url" key that this screen reads
                // itself.
                Intent intent = new Intent(ChatScreenActivity.this, TwitchPlayerActivity.class);
                intent.putExtra("twitch_url", twitchUrl);
                CommonUtils.startActivitySlideRight(intent, ChatScreenActivity.this);
            }
        });

        imgMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showStreamMenu(imgMore);
            }
        });
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after setupViews in the Android lifecycle, so the WebView gets its saved history
        // instead of the fresh load that setupViews skips when state exists.
        webView.restoreState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        closeChat();
        super.onDestroy();
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean b) {
        // Any earlier player is released before the new one is kept, so only one player is held.
        if (youTubePlayer != null) {
            youTubePlayer.release();
        }
        youTubePlayer = player;
        if (savedVideoUrl != null) {
            try {
                // The outer null check means the fallback branch is reached only when
                // savedVideoUrl is non-null but empty. seekTime is the millisecond position saved
                // in onSaveInstanceState.
                if (savedVideoUrl != null && ! savedVideoUrl.isEmpty()  ) {
                    player.loadVideo(savedVideoUrl, seekTime);
                } else if (this.fallbackVideoUrl != null && !this.fallbackVideoUrl.isEmpty()) {
                    player.loadVideo(this.fallbackVideoUrl, seekTime);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, com.google.android.youtube.player.YouTubeInitializationResult result) {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        webView.saveState(outState);
        if (youTubePlayer != null) {
            // The position is saved in milliseconds, as loadVideo expects; setupViews reads it
            // back only when the activity is recreated.
            outState.putInt("seekTime", youTubePlayer.getCurrentTimeMillis());
        }
        outState.putString("savedVideoUrl", savedVideoUrl);
        super.onSaveInstanceState(outState);
    }

    private String savedVideoUrl;
    private String fallbackVideoUrl;

    private void loadIntentExtras() {
        twitchUrl = getIntent().getStringExtra("twitch_url");
        fromMatchesTab = getIntent().getBooleanExtra("from_matches_tab", false);
        // Example: a URL ending in "channel=abc" with no other '=' splits into two parts, and
        // "abc" becomes element 1.
        twitchUrlParts = getIntent().getStringExtra("twitch_url").split("=", twitchUrl.length());

        Bundle extras = getIntent().getExtras();
        // Both extras may be absent; joinChatRoom and trackMatchEvent check them for null before
        // use.
        seriesData = (MatchDetailBody) extras.getSerializable("series_data");
        chatRoom = (Chat) extras.getSerializable("chat_room_data");
        trackMatchEvent();
    }

    private void trackMatchEvent() {
        // Attaches the match and game ids to the analytics user only when series data was passed
        // in.
        if (seriesData != null && seriesData.getSeries() != null) {
            Identify eventProperties = new Identify();
            eventProperties.set("Match ID", seriesData.getSeries().getId());
            eventProperties.set("Game ID", seriesData.getSeries().getGame().getId());
            com.amplitude.api.Amplitude.getInstance().identify(eventProperties);
        }
    }

    private void openInBrowser() {
        // Opens the stream URL with whatever app handles ACTION_VIEW for it, normally a browser.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.twitchUrl));
        startActivity(intent);
    }

    private void scheduleHideControls() {
        // Nothing is scheduled while the video is hidden, so the controls stay as they are.
        if (videoVisible) {
            hideControlsRunnable = new Runnable() {
                @Override
                public void run() {
                    // The controls are hidden only if the WebView is still visible when the delay
                    // ends.
                    if ( webView.getVisibility() == View.VISIBLE) {
                        // Hide the controls
                        viewTop.setVisibility(View.GONE);
                        handler.postDelayed(hideControlsRunnable, hideDelayMillis);
                        handler.removeCallbacks(hideControlsRunnable);
                    }
                }
            };

            // Post the runnable to hide the controls after 3 seconds
            handler.postDelayed(hideControlsRunnable, hideDelayMillis);
        }
    }

    /**
     * Same state change as the video icon's click handler, reached here from the stream menu.
     */
    private void toggleVideoVisibility() {
        if (videoVisible) {
            webView.onPause();
            webView.setVisibility(View.GONE);
            videoVisible = false;
            imgVideo.setColorFilter(androidx.core.content.ContextCompat.getColor(this, R.color.following_background_grey), PorterDuff.Mode.SRC_IN);
        } else {
            webView.onResume();
            webView.setVisibility(View.VISIBLE);
            videoVisible = true;
            imgVideo.setColorFilter(androidx.core.content.ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_IN);
        }
    }

    private void connectInBackground() {
        Runnable backgroundTask = new Runnable() {
            @Override
            public void run() {
                // Connects when there is no client yet or when the existing one is not open.
                if (webSocketClient == null) {
                    connectChat();
                } else if (webSocketClient != null && !webSocketClient.getConnection().isOpen()) {
                    connectChat();
                }
            }
        };
        new Thread(backgroundTask).start();
    }

    public void joinChatRoom() {
        // The room comes from the first chat-room entry of the match data, unless the screen was
        // opened from the matches tab, in which case the separate Chat extra is used. If the
        // chosen source is null, the fields keep their previous values.
        if (!fromMatchesTab) {
            if (seriesData != null && seriesData.getSeries() != null) {
                if (seriesData.getSeries().getChatRoomData() != null && !seriesData.getSeries().getChatRoomData().isEmpty() && seriesData.getSeries().getChatRoomData().get(0)!= null) {
                    // The object id arrives as text and is parsed into a long.
                    objectId = Long.valueOf(seriesData.getSeries().getChatRoomData().get(0).getObjectId());
                    roomVerboseName = seriesData.getSeries().getChatRoomData().get(0).getRoomVerboseName();
                    objectType = seriesData.getSeries().getChatRoomData().get(0).getObjectType();
                    roomName = seriesData.getSeries().getChatRoomData().get(0).getRoomName();
                    chatColor = seriesData.getSeries().getChatRoomData().get(0).getColor();
                }
            }
        } else {
            if (chatRoom != null) {
                objectId = Long.valueOf(chatRoom.getObjectId());
                roomVerboseName = chatRoom.getRoomVerboseName();
                objectType = chatRoom.getObjectType();
                roomName = chatRoom.getRoomName();
                chatColor = chatRoom.getColor();
            }
        }

        // Joining is sent only when the client connection is open.
        if (webSocketClient != null && webSocketClient.getConnection().isOpen()) {
            webSocketClient.sendRoomObject(objectId, objectType, "join", roomVerboseName, roomName, chatColor);
        }
    }

    public void connectChat() {
        // Each call builds a new client and replaces webSocketClient. A logged-in user's token
        // goes in the query string; otherwise the token is empty.
        if (leavingScreen) { return;}
        URI uri = null;

        try {

            if (CommonUtils.isLoggedIn()) {
                uri = new URI(String.format("wss://channels.matchchat.example/ws/chat/?token=%1$s", AppPreferences.getToken(ChatScreenActivity.this)));
            } else {
                uri = new URI(String.format("wss://channels.matchchat.example/ws/chat/?token=%1$s", ""));
            }

            Map<String, String> map = new HashMap<String, String>();
            // The shared request headers are passed to the socket; the empty map above is not used
            // by the connect.
            Map<String, String> headers = CommonUtils.getRequestHeaders();

            // A new client replaces any existing one each time this runs. The TLS factory must be
            // set before connect() is called on it (Java-WebSocket 1.3.0 opens the TLS socket
            // through that factory).
            webSocketClient = new ChatWebSocket(this, uri, new org.java_websocket.drafts.Draft_17(), headers);
            SSLContext sslContext = null;
            try {
                // A default TLS context: null key managers, trust managers and random source
                // select the platform defaults.
                sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, null, null);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (KeyManagementException e) {
                e.printStackTrace();
            }
            webSocketClient.setWebSocketFactory(new org.java_websocket.client.DefaultSSLWebSocketClientFactory(sslContext));
            webSocketClient.connect();

        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onProfileImageClick(int position) {
        // Opens the report dialog for the tapped message; reporter sends the report and
        // onRequestSuccess handles the "report_chat" reply.
        CommonUtils.showChatUserReportDialog( position,  dialog, chatMessages,  reporter);
    }

    private void showStreamMenu(AppCompatImageView imgStreamMore) {
        PopupMenu popupMenu = new PopupMenu(this, imgStreamMore);
        popupMenu.inflate(R.menu.video_stream_options);
        MenuItem reportMenu = popupMenu.getMenu().getItem(0);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.show_stream:
                        toggleVideoVisibility();
                        break;
                    case R.id.open_twitch:
                        // The app deep link needs the stream name in twitchUrlParts[1]; with no
                        // '=' in the URL the item does nothing.
                        if (isAppInstalled("tv.twitch.android.app", screen)) {
                            if (twitchUrlParts != null && twitchUrlParts.length > 1 && twitchUrlParts[1] != null) {
                                String deepLink = "twitch://open?stream=" + twitchUrlParts[1];
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
                                startActivity(intent);
                            }
                        } else {
                            Toast.makeText(screen, "Twitch app not installed", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case R.id.open_browser:
                        openInBrowser();
                        break;

                    default:
                        Log.d("position", "error");
                }

                // Returning false leaves the click to the menu's default handling after the action
                // runs.
                return false;
            }
        });

        popupMenu.show();
    }

    private boolean isAppInstalled(String packageName, Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            // Any installed package with this name counts; a NameNotFoundException means it is
            // absent.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    public void handleChatMessage(final String msg) {

        // All parsing and view changes run inside runOnUiThread, so this method can be called from
        // a non-UI thread such as the socket's.
        Runnable r = new Runnable() {
            @Override
            public void run() {
                ChatOnReceivedData chatData = new Gson().fromJson(msg, ChatOnReceivedData.class);
                // Type 8 replaces the whole list with the room's current messages and sets roomId
                // and the member count. It creates the adapter and list setup only on the first
                // such message, then scrolls to the newest message.
                if (chatData.getMsgType() == 8 ) {
                    chatMessages.clear();
                    roomId = chatData.getRoomId();
                    if (chatData.getMessages() != null) {
                        chatMessages.addAll(chatData.getMessages());
                    }
                    txtCountMembers.setText(chatData.getUserCount() + " Chatting");
                    if (chatAdapter == null) { // only initialize once
                        chatAdapter = new ChatMessagesAdapter(ChatScreenActivity.this, chatMessages, screen);
                        setupChatList(listChat, chatAdapter);
                    }
                    chatAdapter.notifyDataSetChanged();
                    chatLoaded = true;
                    if (listChat != null && chatMessages != null && chatMessages.size() > 0) {
                        listChat.scrollToPosition(chatMessages.size() - 1);
                    }
                } else {

                    // Every other type is parsed as a single ChatMessages, and its room id
                    // overwrites roomId before the type is checked.
                    ChatMessages chatMessage = new Gson().fromJson(msg, ChatMessages.class);
                    roomId = chatMessage.getRoomId();

                    // Type 0 with text appends the message at the end of the list.
                    if (chatMessage.getMsgType() == 0 && chatMessage.getMessage() != null) {
                        chatMessages.add(chatMessage);
                        chatAdapter.notifyDataSetChanged();
                        if (listChat != null && chatMessages != null && chatMessages.size() > 0) {

                            // With at least 17 messages, the list follows new messages only when
                            // the user is near the bottom. For 40 messages, a last visible
                            // position of 25 is at least 23, so it scrolls; a position of 10
                            // leaves the view where it is.
                            if (chatMessages.size() >= 17) {

                                // only auto scroll when the list is already near the bottom
                                if (lastVisiblePosition >= chatMessages.size() - 17) {
                                    listChat.scrollToPosition(chatMessages.size() - 1);
                                }
                            }

                        }
                    } else if (chatMessage.getMsgType() == 5) {
                        txtCountMembers.setText(chatMessage.getTotalUserCount() + " Chatting");
                    } else if (chatMessage.getMsgType() == 6) {
                        txtCountMembers.setText(chatMessage.getTotalUserCount() + " Chatting");
                    } else if (chatMessage.getMsgType() == 10) {
                        if (webSocketClient != null) {
                            webSocketClient.close();
                            Toast.makeText(ChatScreenActivity.this, "Chat room is closed", Toast.LENGTH_LONG).show();
                            finish();
                        }
                    } else if (chatMessage.getMsgType() == 11) { // fetch older messages
                        ChatOnReceivedData olderChatData = new Gson().fromJson(msg, ChatOnReceivedData.class);
                        if (olderChatData.getMessages() != null && olderChatData.getMessages().size() != 0) {
                            pageNumber = pageNumber + 1;
                            chatMessages.addAll(0, olderChatData.getMessages());
                            chatAdapter.notifyDataSetChanged();
                        }
                    }
                }

            }
        };
        runOnUiThread(r);

    }

    private void setupChatList(RecyclerView listChat, ChatMessagesAdapter adapter) {
        CommonUtils.setupVerticalList(listChat, adapter, false);
    }

    private void setupViews(Bundle savedInstanceState) {
        // The dialog and requester are created once here and reused for every report.
        dialog = new Dialog(this, R.style.MaterialDialogChatSheet);
        reporter = new FeedRequester(this);

        progressBar.getIndeterminateDrawable().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
        webView = (WebView) findViewById(R.id.webview1);
        // The list is created before any message can be handled; handleChatMessage and the
        // keyboard listener both rely on it.
        chatMessages = new ArrayList<ChatMessages>();


        webView.setBackgroundColor(Color.BLACK);
        webView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {

                progressBar.setProgress(progress);

                // The bar is hidden at 100% and shown for every lower value, so a new page load
                // brings it back.
                if (progress == 100) {
                    // page is fully loaded
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
        });
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // The stream URL is loaded only on a fresh start; on recreation the WebView state and the
        // saved video position and URL are used instead.
        if (savedInstanceState == null) {

            webView.loadUrl(twitchUrl);
        }
        if(savedInstanceState != null){
            seekTime = savedInstanceState.getInt("seekTime");
            savedVideoUrl = savedInstanceState.getString("savedVideoUrl");
        }

        txtChat.setVisibility(View.VISIBLE);
        txtRedirectToSignup.setVisibility(View.GONE);

        // Starts the first hide delay so the top controls disappear a few seconds after the screen
        // opens.
        scheduleHideControls();
    }

    @Override
    public void onRequestSuccess(String response, String tag, int callbackId) {

        switch (tag) {
            case "report_chat":
                BaseResponse reportResponse = new Gson().fromJson(response, BaseResponse.class);
                // Status 0 and 1 both close the dialog with different messages; any other status
                // leaves it open without feedback.
                if (reportResponse.getStatusCode() == 0) {
                    Toast.makeText(this, "Reported succesfully", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                } else if (reportResponse.getStatusCode() == 1) {
                    Toast.makeText(this, "Already reported", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }
                break;



            default:
                Log.d("RESPONSE TAG", "error");
        }

    }

    @Override
    public void onRequestError(VolleyError error, String tag, int callbackId) {
        // Any failed request only hides the progress bar.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onScrollPositionChanged(int position) {
        // Stored for the auto-scroll check in handleChatMessage.
        lastVisiblePosition = position;
    }

    @Override
    public void onLoadMoreMessages() {
        // Requests the current page for the current room; the reply arrives as a type-11 message
        // in handleChatMessage.
        webSocketClient.sendPage(roomId, pageNumber, "fetch_messages");
    }
}
