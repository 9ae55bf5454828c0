/*
 * Screen for writing a new feed post of type text, link, image or gif, or for editing or deleting
 * an existing one, with the mode and the initial values taken from the launching Intent. onCreate
 * reads the extras, shapes the views for the post type, requests the games list and attaches the
 * listeners; the games reply fills the spinner, and the spinner's selection sets the gameId sent
 * with the post. Tagging, GIF picking and image picking run in other activities and return through
 * onActivityResult, which replaces the tagged lists or sets the picked image or GIF and its flags.
 * Publish builds a map for the post type and sends it through ApiRequests, and onRequestSuccess
 * routes each reply by its tag; a new image post, or an edit whose image was replaced, then
 * compresses and uploads the picked file. The flags canPublish, hasImage, hasGif and imageRemoved
 * are shared by the text watchers, the result handler and the submit code, so a change to one path
 * has to keep the others in step.
 */
package com.torrilor.activities;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.system.ErrnoException;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.torrilor.R;
import com.torrilor.model.ESportsData;
import com.torrilor.model.ESportsResponseData;
import com.torrilor.model.profilescreen.UserPostResponseData;
import com.torrilor.utils.UiHelper;
import com.torrilor.utils.CommonUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import app.analytics.LogUtils;
import app.callback.RequestListener;
import app.network.ApiRequests;

import app.imagecompress.ImageCompressor;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * New Post - Display a page where user can add new post or edit the existing post
 */

public class CreateNewPostActivity extends AppCompatActivity implements View.OnClickListener,RequestListener {


    // Private Const
    private static final String DELETE_POST_TAG = "delete_post";
    /**
     * Request tags passed to ApiRequests and matched in onRequestSuccess to route each reply;
     * GET_GAMES_LIST_TAG is also the only tag whose failure onRequestError leaves silent.
     */
    private static final String GET_GAMES_LIST_TAG = "games_list";
    /**
     * Every new post is sent under this tag whatever its type, so the success branch checks
     * postType itself before deciding to upload an image.
     */
    private static final String ADD_TEXT_POST_TAG = "text_create_post";
    private static final String EDIT_POST_TAG = "edit_post";
    private static final String UPLOAD_IMAGE_TAG = "imageUpload";

    /**
     * ButterKnife fills all bound views in onCreate, so none of them can be touched before
     * ButterKnife.bind has run.
     */
    @BindView(R.id.txtSelectedPlayer) TextView txtSelectedPlayer;
    @BindView(R.id.txtDeletePost) TextView txtDeletePost;
    @BindView(R.id.txtSelectedTeams) TextView txtSelectedTeams;
    @BindView(R.id.txtTaggedPlayer) TextView txtTaggedPlayer;
    @BindView(R.id.imgTaggedPlayer) ImageView imgTaggedPlayer;
    @BindView(R.id.txtTagPlayer) TextView txtTagPlayer;
    @BindView(R.id.imgTagPlayer) ImageView imgTagPlayer;
    @BindView(R.id.layoutTagPlayers) RelativeLayout layoutTagPlayers;
    @BindView(R.id.txtTaggedTeam) TextView txtTaggedTeam;
    @BindView(R.id.imgTaggedTeam) ImageView imgTaggedTeam;
    @BindView(R.id.txtTagTeam) TextView txtTagTeam;
    @BindView(R.id.imgTagTeam) ImageView imgTagTeam;
    @BindView(R.id.layoutTagTeams) RelativeLayout layoutTagTeams;
    /**
     * Its items are game names; selecting one sets gameId and the imgGame icon from the matching
     * entry of the games reply.
     */
    @BindView(R.id.spinnerGames) Spinner spinnerGames;
    // new post normal toolbar
    @BindView(R.id.headPost) TextView headPost;
    /**
     * Shown while a request is in flight; the add and upload success branches and
     * showPublishFailed hide it again.
     */
    @BindView(R.id.progressBar) ProgressBar progressBar;
    // tapping the body area focuses the text body
    @BindView(R.id.layoutBody) RelativeLayout layoutBody;
    // new post link for link
    @BindView(R.id.layoutLink) RelativeLayout layoutLink;
    @BindView(R.id.image) ImageView image;
    // new post gallery
    @BindView(R.id.viewGallery) RelativeLayout viewGallery;
    // new post take photo
    @BindView(R.id.viewTakePhoto) RelativeLayout viewTakePhoto;
    // new post imgview containing gallery and takephoto
    @BindView(R.id.viewImageUpload) LinearLayout viewImageUpload;
    // new post posted image view
    @BindView(R.id.viewCard) CardView viewCard;
    /**
     * Shows the picked picture or GIF, or in edit mode the post's existing image, inside viewCard.
     */
    @BindView(R.id.imgUpload) ImageView imgUpload;
    @BindView(R.id.imgCloseUpload) ImageView imgCloseUpload;
    @BindView(R.id.imgGame) CircleImageView imgGame;
    @BindView(R.id.imgBack) AppCompatImageView imgBack;
    @BindView(R.id.txtPublish) TextView txtPublish;
    /**
     * Post title, sent as "title"; its counter is shown against a limit of 60.
     */
    @BindView(R.id.txtTitle) EditText txtTitle;
    @BindView(R.id.countTitle) TextView countTitle;
    /**
     * For text posts this is the body sent as "summary", for link posts it is the URL sent as
     * "link"; image and gif posts hide it.
     */
    @BindView(R.id.txtBody) EditText txtBody;
    @BindView(R.id.countBody) TextView countBody;
    /**
     * Its clicks flip hasSpoiler instead of reading isChecked, so the switch and the flag must
     * start in the same state.
     */
    @BindView(R.id.hideSpoilers) SwitchCompat hideSpoilers;

    @BindView(R.id.txtPlus) TextView txtPlus;
    @BindView(R.id.txtPlusPlayer) TextView txtPlusPlayer;
    // new post upload gif
    @BindView(R.id.viewUploadGif) RelativeLayout viewUploadGif;

    /**
     * Filled from the games reply and searched by name on tag clicks; setupPostType creates it
     * before the request goes out, so the reply always finds a list to add to.
     */
    private ArrayList<ESportsData> esportsGames;
    /**
     * Game id handed to the tagging screen; refreshed from the spinner on each tag click and left
     * at its last value, or 0, when no game name matches.
     */
    private int selectedGameId;
    /**
     * Spinner items, in the same order as the reply's data list, so spinner index i names data
     * entry i.
     */
    private List<String> gameNames;
    /**
     * Game name from the Intent; in edit mode it picks which spinner entry is selected once the
     * list arrives.
     */
    private String selectedGame;
    /**
     * Index of selectedGame in the games list; stays 0 when no name matches, so edit mode then
     * falls back to the first game.
     */
    private int selectedGameIndex;
    /**
     * Read from the Intent and only forwarded to the tagging screen.
     */
    private boolean isLinkPost;
    /**
     * One of "text", "link", "image" or "gif"; it picks the view setup, the publish checks and the
     * payload. equals is called on it without a null check, so the Intent has to supply it.
     */
    private String postType;
    /**
     * Sent as "game"; only the spinner selection listener sets it, so it stays 0 until the games
     * list loads and a selection is reported.
     */
    private int gameId;
    /**
     * Gate for the publish tap; set by the text watchers, the spinner listener, image and GIF
     * results and edit-mode setup, and cleared by the close button.
     */
    private boolean canPublish = false;
    /**
     * Starts from the Intent and is flipped by each click on the switch.
     */
    private boolean hasSpoiler = false;
    /**
     * Created in fetchGamesList during onCreate; the submit, delete and upload calls all rely on
     * that having happened.
     */
    private ApiRequests apiClient;
    /**
     * Set in setupPostType and used as the context for the tagging Intents.
     */
    private Context activityContext;
    /**
     * Names shown in the tag rows and passed back to the tagging screen; replaced wholesale by its
     * results, which can leave them null.
     */
    private ArrayList<String> taggedTeams, taggedPlayers;
    /**
     * Id lists running alongside the name lists, sent as team_ids and player_ids.
     */
    private ArrayList<Integer> taggedTeamIds = new ArrayList<>(), taggedPlayerIds = new ArrayList<>();
    /**
     * True when the Intent edits an existing post; it switches the publish label to save, shows
     * delete and sends edits with news_id.
     */
    private boolean isEditMode = false;
    /**
     * Initial title for edit mode; its length seeds the title counter.
     */
    private String initialTitle;
    /**
     * Initial body for edit mode: the URL of a link post or the text of a text post.
     */
    private String initialLink;
    /**
     * Tag lists from the Intent, copied into the working lists in edit mode; each can be null when
     * the extra is absent.
     */
    private ArrayList<String> intentTaggedTeams;
    private ArrayList<String> intentTaggedPlayers;
    private ArrayList<Integer> intentTaggedTeamIds;
    private ArrayList<Integer> intentTaggedPlayerIds;
    /**
     * Id of the post being edited or deleted, sent as news_id and used as the upload id after an
     * edit.
     */
    private int newsId;
    /**
     * Chooses camera or gallery when openImagePicker builds its Intent; set by the two source
     * views before the permission check.
     */
    private boolean isTakePhoto = false;
    private boolean isImageExtra = false;
    /**
     * Set by the close button; together with a picked uri it makes a successful edit upload a new
     * image.
     */
    private boolean imageRemoved = false;
    /**
     * Picked or captured image; stays null until an image result arrives, and the upload steps are
     * skipped while it is null.
     */
    private Uri uri;
    /**
     * URL of the existing image, shown when a non-GIF image post is edited.
     */
    private String userImage;
    /**
     * True while an image or GIF is attached; the image-type title watcher and the publish check
     * require it.
     */
    private boolean hasImage = false;
    /**
     * Sent as "link" in a gif payload; empty until a GIF is picked or a GIF post is opened for
     * editing.
     */
    private String gifUrl = "";
    /**
     * Chooses between the gif and images payloads when an image-type post is published.
     */
    private boolean hasGif = false;
    /**
     * Existing GIF location from the Intent, shown and resent when a GIF post is edited.
     */
    private String gifPath;

    /**
     * Uses request code 200, which onActivityResult never tests; the pick reaches its last branch
     * when the picker returns RESULT_OK.
     */
    private void openImagePicker() {
        Intent intent = CommonUtils.buildImageSourceIntent(isTakePhoto);
        startActivityForResult(intent, 200);
    }

    /**
     * send a gif post, or save the edit of an existing post.
     * */

    private void submitGifPost() {

        // Payload keys shared by all submit methods are title, spoiler, type, game, player_ids and
        // team_ids, plus news_id when editing; here type is fixed to gif and link carries gifUrl.
        HashMap<String, Object> newsData = new HashMap<>();

        // news title
        newsData.put("title", txtTitle.getText().toString());
        // spoilers or not
        newsData.put("spoiler", hasSpoiler);
        newsData.put("type", "gif");
        newsData.put("link", gifUrl);
        //news games id
        newsData.put("game", gameId);
        // New posts go to the post address under ADD_TEXT_POST_TAG, edits to the edit address
        // under EDIT_POST_TAG; only the edit branch swaps null id lists, possible after a tagging
        // result, for empty ones.
        if (!isEditMode) {
            newsData.put("player_ids", taggedPlayerIds);
            newsData.put("team_ids", taggedTeamIds);
            apiClient.postJson("https://api.esportsfeed.example/v1/feed/newsfeed/post/", ADD_TEXT_POST_TAG, newsData);
        } else {
            if (taggedPlayerIds == null){
                taggedPlayerIds = new ArrayList<>();
            }

            if (taggedTeamIds == null){
                taggedTeamIds = new ArrayList<>();
            }
            newsData.put("player_ids", taggedPlayerIds);
            newsData.put("team_ids", taggedTeamIds);
            newsData.put("news_id", newsId);
            apiClient.postJson("https://api.esportsfeed.example/v1/feed/newsfeed/edit/", EDIT_POST_TAG, newsData);
        }
    }

    /**
     * Sends no image bytes: after a successful reply onRequestSuccess uploads the picked file
     * separately, keyed by the returned post id or by newsId.
     */
    private void submitImagesPost(){
        HashMap<String, Object> newsData = new HashMap<>();

        newsData.put("title", txtTitle.getText().toString());
        newsData.put("spoiler", hasSpoiler);
        newsData.put("type", "images");
        newsData.put("game", gameId);
        // Same split as the other submit methods: new post without news_id, edit with news_id and
        // null id lists turned into empty ones.
        if (!isEditMode) {
            newsData.put("player_ids", taggedPlayerIds);
            newsData.put("team_ids", taggedTeamIds);
            apiClient.postJson("https://api.esportsfeed.example/v1/feed/newsfeed/post/", ADD_TEXT_POST_TAG, newsData);
        } else {
            if (taggedPlayerIds == null){
                taggedPlayerIds = new ArrayList<>();
            }

            if (taggedTeamIds == null){
                taggedTeamIds = new ArrayList<>();
            }
            newsData.put("player_ids", taggedPlayerIds);
            newsData.put("team_ids", taggedTeamIds);
            newsData.put("news_id", newsId);
            apiClient.postJson("https://api.esportsfeed.example/v1/feed/newsfeed/edit/", EDIT_POST_TAG, newsData);
        }
    }

    /**
     * send a link post, or save the edit of an existing post.
     * */

    private void submitLinkPost() {
        // Type comes from postType, which is link whenever the link view was set up, and the URL
        // is read from the body field.
        HashMap<String, Object> newsData = new HashMap<>();

        // news title
        newsData.put("title", txtTitle.getText().toString());
        // spoilers or not
        newsData.put("spoiler", hasSpoiler);
        newsData.put("type", postType);
        //news games id
        newsData.put("game", gameId);
        // link only for the link full post
        newsData.put("link", txtBody.getText().toString());
        if (!isEditMode) {
            newsData.put("player_ids", taggedPlayerIds);
            newsData.put("team_ids", taggedTeamIds);
            apiClient.postJson("https://api.esportsfeed.example/v1/feed/newsfeed/post/", ADD_TEXT_POST_TAG, newsData);
        } else {
            if (taggedPlayerIds == null){
                taggedPlayerIds = new ArrayList<>();
            }

            if (taggedTeamIds == null){
                taggedTeamIds = new ArrayList<>();
            }
            // news_id is placed before the id lists here, unlike the other submit methods; a
            // HashMap keeps no order, so the payload is the same.
            newsData.put("news_id", newsId);
            newsData.put("player_ids", taggedPlayerIds);
            newsData.put("team_ids", taggedTeamIds);
            apiClient.postJson("https://api.esportsfeed.example/v1/feed/newsfeed/edit/", EDIT_POST_TAG, newsData);
        }
    }

    /**
     * send a text post, or save the edit of an existing post.
     * */

    private void submitTextPost() {

        // text post
        HashMap<String, Object> newsData = new HashMap<>();

        // news title
        newsData.put("title", txtTitle.getText().toString());
        // spoilers or not
        newsData.put("spoiler", hasSpoiler);
        // Type comes from postType, which is text whenever this method runs from the publish
        // listener.
        newsData.put("type", postType);
        //news games id
        newsData.put("game", gameId);
        // summary from the body text
        newsData.put("summary", txtBody.getText().toString());
        // The branches are in the opposite order to the other submit methods but do the same: edit
        // with news_id and non-null id lists, or a new post.
        if (isEditMode) {
            if (taggedPlayerIds == null){
                taggedPlayerIds = new ArrayList<>();
            }

            if (taggedTeamIds == null){
                taggedTeamIds = new ArrayList<>();
            }
            newsData.put("player_ids", taggedPlayerIds);
            newsData.put("team_ids", taggedTeamIds);
            newsData.put("news_id", newsId);
            apiClient.postJson("https://api.esportsfeed.example/v1/feed/newsfeed/edit/", EDIT_POST_TAG, newsData);
        } else {
            newsData.put("player_ids", taggedPlayerIds);
            newsData.put("team_ids", taggedTeamIds);
            apiClient.postJson("https://api.esportsfeed.example/v1/feed/newsfeed/post/", ADD_TEXT_POST_TAG, newsData);
        }
    }

    /**
     * Display the games list.
     * */

    private void setupGameSpinner() {
        // Adapter over gameNames; both overrides paint the item text white, and the row layout
        // must contain a TextView with id text1 for the cast below to work.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.layout_spinner_item_cell, gameNames) {
                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    // The dropdown row is built with getView, so dropdown rows reuse the spinner
                    // item layout and get the same white text.
                    View view = super.getView(position, convertView, parent);
                    ((TextView) view.findViewById(R.id.text1)).setTextColor(Color.WHITE);
                    return view;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    View view = super.getView(position, convertView, parent);
                    ((TextView) view.findViewById(R.id.text1)).setTextColor(Color.WHITE);
                    return view;
                }
            };
        // Setting the adapter lets the spinner report its first selection, which is what fires
        // onItemSelected and sets gameId.
        spinnerGames.setAdapter(dataAdapter);
    }

    /**
     * make the view visible accordingly to the type "Image or GIF"
     * */

    private void setupImagePostView() {
        // Image and gif posts have no body, so the body field and its counter are hidden below.
        headPost.setText(getResources().getString(R.string.new_post));

        txtBody.setVisibility(View.GONE);
        countBody.setVisibility(View.GONE);

        // An edited image post already has an image, so publishing is enabled at once and the
        // label becomes save.
        if (isEditMode) {
            txtPublish.setTextColor(getResources().getColor(R.color.white));
            canPublish = true;
            hasImage = true;
            txtDeletePost.setVisibility(View.VISIBLE);
            txtPublish.setText(getResources().getString(R.string.save));

            if (initialTitle != null) {
                txtTitle.setText(initialTitle);
            }

            // set the players and team
            if (intentTaggedTeams != null) {
                // Joins the names with ", ", for example ["A", "B", "C"] gives "A, B, C", and
                // swaps the tag prompt for the tagged row.
                if (intentTaggedTeams.size() != 0) {
                    txtTagTeam.setVisibility(View.GONE);
                    txtPlus.setVisibility(View.GONE);
                    imgTagTeam.setVisibility(View.GONE);
                    txtTaggedTeam.setVisibility(View.VISIBLE);
                    imgTaggedTeam.setVisibility(View.VISIBLE);
                    txtSelectedTeams.setVisibility(View.VISIBLE);
                    String taggedTeam = intentTaggedTeams.get(0);
                    for (int i = 1; i < intentTaggedTeams.size(); i++) {
                        taggedTeam = taggedTeam + ", " + intentTaggedTeams.get(i);
                    }
                    txtSelectedTeams.setText(taggedTeam);

                    // Copies into fresh working lists, so the tagging screen later starts from the
                    // post's existing tags and the submit sends them back unchanged if untouched.
                    taggedTeams = new ArrayList<>();
                    taggedTeamIds = new ArrayList<>();
                    taggedTeams.addAll(intentTaggedTeams);
                    taggedTeamIds.addAll(intentTaggedTeamIds);
                }
            }

            if (intentTaggedPlayers != null) {
                if (intentTaggedPlayers.size() != 0) {
                    txtTagPlayer.setVisibility(View.GONE);
                    txtPlusPlayer.setVisibility(View.GONE);
                    imgTagPlayer.setVisibility(View.GONE);
                    txtTaggedPlayer.setVisibility(View.VISIBLE);
                    imgTaggedPlayer.setVisibility(View.VISIBLE);
                    txtSelectedPlayer.setVisibility(View.VISIBLE);
                    String taggedPlayer = intentTaggedPlayers.get(0);
                    for (int i = 1; i < intentTaggedPlayers.size(); i++) {
                        taggedPlayer = taggedPlayer + ", " + intentTaggedPlayers.get(i);
                    }
                    txtSelectedPlayer.setText(taggedPlayer);

                    taggedPlayers = new ArrayList<>();
                    taggedPlayerIds = new ArrayList<>();
                    taggedPlayers.addAll(intentTaggedPlayers);
                    taggedPlayerIds.addAll(intentTaggedPlayerIds);
                }
            }

            // Counter seeded from the existing title, for example a 12 character title shows
            // "12/60".
            countTitle.setText(initialTitle.length() + "/60");

            // Only mirrors a flag that is already true; a programmatic setChecked does not fire
            // the switch's OnClickListener, so hasSpoiler is not flipped back.
            if (hasSpoiler) {
                hideSpoilers.setChecked(true);
            }

            // show the uploaded image and its close button
            imgCloseUpload.setVisibility(View.VISIBLE);
            viewCard.setVisibility(View.VISIBLE);
            
            // A GIF post shows gif_path through Glide and, until it is removed or another GIF is
            // picked, saves it again as its link. Other image posts load user_image.
            if (postType.equals("gif")){
                hasGif = true;
                gifUrl = gifPath;
                Glide.with(getApplicationContext())
                    .load(gifPath)
                    .into(imgUpload);
            }else {
                CommonUtils.loadImage(userImage,imgUpload);
            }

            // setElevation exists only from Lollipop, hence the version checks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                imgCloseUpload.setElevation(10);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                viewCard.setElevation(5);
            }

        } else {
            // A new image post starts with the gallery, camera and GIF choices visible and no
            // preview.
            viewImageUpload.setVisibility(View.VISIBLE);
        }

    }

    /**
     * make the layout visible accordingly to the type "Link"
     * */

    private void setupLinkPostView() {
        headPost.setText(getResources().getString(R.string.new_post));

        txtBody.setHint("https://");
        countBody.setVisibility(View.GONE);
        txtBody.setPadding(30, 0, 0, 0);

        // Unlike image edits, publishing is not enabled here; the watchers are attached after this
        // runs, so it waits for the spinner listener to see a title, a body and a selection.
        if (isEditMode) {
            txtDeletePost.setVisibility(View.VISIBLE);
            txtPublish.setText(getResources().getString(R.string.save));

            // Prefilled before setupListeners attaches the watchers, so this text does not change
            // the counters or canPublish.
            if (initialLink != null) {
                txtBody.setText(initialLink);
            }
            if (initialTitle != null) {
                txtTitle.setText(initialTitle);
            }

            // set the players and team
            if (intentTaggedTeams != null) {
                // Same joining as the image setup, for example ["A", "B"] becomes "A, B".
                if (intentTaggedTeams.size() != 0) {
                    txtTagTeam.setVisibility(View.GONE);
                    txtPlus.setVisibility(View.GONE);
                    imgTagTeam.setVisibility(View.GONE);
                    txtTaggedTeam.setVisibility(View.VISIBLE);
                    imgTaggedTeam.setVisibility(View.VISIBLE);
                    txtSelectedTeams.setVisibility(View.VISIBLE);
                    String taggedTeam = intentTaggedTeams.get(0);
                    for (int i = 1; i < intentTaggedTeams.size(); i++) {
                        taggedTeam = taggedTeam + ", " + intentTaggedTeams.get(i);
                    }
                    txtSelectedTeams.setText(taggedTeam);

                    // Working lists start as copies of the Intent's lists, so an untouched edit
                    // resends the post's existing tags.
                    taggedTeams = new ArrayList<>();
                    taggedTeamIds = new ArrayList<>();
                    taggedTeams.addAll(intentTaggedTeams);
                    taggedTeamIds.addAll(intentTaggedTeamIds);
                }
            }

            if (intentTaggedPlayers != null) {
                if (intentTaggedPlayers.size() != 0) {
                    txtTagPlayer.setVisibility(View.GONE);
                    txtPlusPlayer.setVisibility(View.GONE);
                    imgTagPlayer.setVisibility(View.GONE);
                    txtTaggedPlayer.setVisibility(View.VISIBLE);
                    imgTaggedPlayer.setVisibility(View.VISIBLE);
                    txtSelectedPlayer.setVisibility(View.VISIBLE);
                    String taggedPlayer = intentTaggedPlayers.get(0);
                    for (int i = 1; i < intentTaggedPlayers.size(); i++) {
                        taggedPlayer = taggedPlayer + ", " + intentTaggedPlayers.get(i);
                    }
                    txtSelectedPlayer.setText(taggedPlayer);

                    taggedPlayers = new ArrayList<>();
                    taggedPlayerIds = new ArrayList<>();
                    taggedPlayers.addAll(intentTaggedPlayers);
                    taggedPlayerIds.addAll(intentTaggedPlayerIds);
                }
            }

            // Counter seeded from the existing title length, for example 20 characters shows
            // "20/60".
            countTitle.setText(initialTitle.length() + "/60");

            if (hasSpoiler) {
                hideSpoilers.setChecked(true);
            }
        }
    }

    /**
     * make the UI visible accordingly to the type "text"
     * */

    private void setupTextPostView() {
        // Text posts use the body as a multi-line area, so text starts at the top.
        txtBody.setGravity(Gravity.TOP);
        txtBody.setPadding(30, 10, 0, 0);
        if (isEditMode) {
            txtDeletePost.setVisibility(View.VISIBLE);
            txtPublish.setText(getResources().getString(R.string.save));

            // For text posts the "link" extra carries the existing body text, which is sent again
            // as summary.
            if (initialLink != null) {
                txtBody.setText(initialLink);
            }
            if (initialTitle != null) {
                txtTitle.setText(initialTitle);
            }

            // set the players and team
            if (intentTaggedTeams != null) {
                if (intentTaggedTeams.size() != 0) {
                    txtTagTeam.setVisibility(View.GONE);
                    txtPlus.setVisibility(View.GONE);
                    imgTagTeam.setVisibility(View.GONE);
                    txtTaggedTeam.setVisibility(View.VISIBLE);
                    imgTaggedTeam.setVisibility(View.VISIBLE);
                    txtSelectedTeams.setVisibility(View.VISIBLE);
                    String taggedTeam = intentTaggedTeams.get(0);
                    for (int i = 1; i < intentTaggedTeams.size(); i++) {
                        taggedTeam = taggedTeam + ", " + intentTaggedTeams.get(i);
                    }
                    txtSelectedTeams.setText(taggedTeam);

                    // Working lists start from the Intent's tags so an untouched edit keeps them.
                    taggedTeams = new ArrayList<>();
                    taggedTeamIds = new ArrayList<>();
                    taggedTeams.addAll(intentTaggedTeams);
                    taggedTeamIds.addAll(intentTaggedTeamIds);
                }
            }

            if (intentTaggedPlayers != null) {
                if (intentTaggedPlayers.size() != 0) {
                    txtTagPlayer.setVisibility(View.GONE);
                    txtPlusPlayer.setVisibility(View.GONE);
                    imgTagPlayer.setVisibility(View.GONE);
                    txtTaggedPlayer.setVisibility(View.VISIBLE);
                    imgTaggedPlayer.setVisibility(View.VISIBLE);
                    txtSelectedPlayer.setVisibility(View.VISIBLE);
                    String taggedPlayer = intentTaggedPlayers.get(0);
                    for (int i = 1; i < intentTaggedPlayers.size(); i++) {
                        taggedPlayer = taggedPlayer + ", " + intentTaggedPlayers.get(i);
                    }
                    txtSelectedPlayer.setText(taggedPlayer);

                    taggedPlayers = new ArrayList<>();
                    taggedPlayerIds = new ArrayList<>();
                    taggedPlayers.addAll(intentTaggedPlayers);
                    taggedPlayerIds.addAll(intentTaggedPlayerIds);
                }
            }

            // Both counters are seeded from the initial lengths, for example a 120 character body
            // shows "120/500".
            countBody.setText(initialLink.length() + "/500");
            countTitle.setText(initialTitle.length() + "/60");
            if (hasSpoiler) {
                hideSpoilers.setChecked(true);
            }
        }
    }

    /**
     * set the views accordingly to the post type.
     * */

    private void setupPostType() {
        // Non-null empty lists, so the tagging screen gets lists for a new post; edit setups
        // replace them when the Intent carries tags.
        taggedPlayers = new ArrayList<>();
        taggedTeams = new ArrayList<>();

        if (postType.equals("link")) {
            // Single-line text input for the URL; other types keep the layout's input type.
            txtBody.setInputType(InputType.TYPE_CLASS_TEXT);
            setupLinkPostView();
        } else if (postType.equals("text")) {
            setupTextPostView();
        } else if (postType.equals("image") || postType.equals("gif")) {
            setupImagePostView();
        }
        // Set after the views are shaped but before fetchGamesList, so the games reply finds
        // esportsGames ready.
        activityContext = this;
        esportsGames = new ArrayList<>();
        // Tints the spinner red by multiplying its drawable with Color.RED.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.RED, android.graphics.PorterDuff.Mode.MULTIPLY);

    }

    /**
     * uri of the cached picked image, or null if there is no external cache dir.
     * */

    private Uri createCacheImageUri()
    {
        // Returns null when there is no external cache dir, which leaves uri null and the later
        // upload skipped.
        File path = getExternalCacheDir();
        if(path==null) return null;
        else return Uri.fromFile(new File(path.getPath(), "pickImageResult.jpeg"));
    }

    // read the post data passed by the caller

    private void readIntentExtras() {
        // These empty lists are replaced below by getStringArrayListExtra and
        // getIntegerArrayListExtra, which return null for an absent extra, so the setup code
        // checks for null.
        intentTaggedPlayers = new ArrayList<>();
        intentTaggedTeams = new ArrayList<>();
        intentTaggedPlayerIds = new ArrayList<>();
        intentTaggedTeamIds = new ArrayList<>();

        // check the post from link post or no link
        isLinkPost = getIntent().getBooleanExtra("is_link", false);
        // The long extra is narrowed to int; a new post gets the default 0.
        newsId = (int) getIntent().getLongExtra("news_id", 0);
        isEditMode = getIntent().getBooleanExtra("is_edit", false);

        initialTitle = getIntent().getStringExtra("title");
        initialLink = getIntent().getStringExtra("link");
        // Must be present, as postType is used with equals throughout.
        postType = getIntent().getStringExtra("type");
        selectedGame = getIntent().getStringExtra("selected_game");

        intentTaggedTeams = getIntent().getStringArrayListExtra("tagged_teams");
        intentTaggedPlayers = getIntent().getStringArrayListExtra("tagged_players");
        intentTaggedTeamIds = getIntent().getIntegerArrayListExtra("tagged_team_id");
        intentTaggedPlayerIds = getIntent().getIntegerArrayListExtra("tagged_player_id");
        hasSpoiler = getIntent().getBooleanExtra("has_spoiler", false);
        isImageExtra = getIntent().getBooleanExtra("is_image", false);
        userImage = getIntent().getStringExtra("user_image");
        gifPath = getIntent().getStringExtra("gif_path");
    }

    /**
     * apiClient is created here, not in a field initializer, so every later request depends on
     * onCreate having called this.
     */
    private void fetchGamesList() {
        apiClient = new ApiRequests(this);
        apiClient.getJsonLogged(GET_GAMES_LIST_TAG, "https://api.esportsfeed.example/v1/ga/games/esports/list/");
    }

    /**
     * Result codes 2 and 3 are tested before any request code, then request 13, then any other
     * RESULT_OK as an image pick.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Team tags from the tagging screen, read from the result's extras.
        if (resultCode == 2) {
            Bundle bundle = data.getExtras();
            taggedTeams = new ArrayList<>();
            taggedTeamIds = new ArrayList<>();
            // The list read here replaces the one just reset and may be null. The submit methods
            // in edit mode turn a null id list back into an empty one.
            taggedTeams = (ArrayList<String>) bundle.getSerializable("team_tagged");
            taggedTeamIds = (ArrayList<Integer>) bundle.getSerializable("team_id");
            // A non-empty list shows the joined names; a null or empty one returns the row to its
            // "tag team" prompt.
            if (taggedTeams != null && taggedTeams.size()!=0 ){
                txtTagTeam.setVisibility(View.GONE);
                txtPlus.setVisibility(View.GONE);
                imgTagTeam.setVisibility(View.GONE);
                txtTaggedTeam.setVisibility(View.VISIBLE);
                imgTaggedTeam.setVisibility(View.VISIBLE);
                txtSelectedTeams.setVisibility(View.VISIBLE);
                String taggedTeam = taggedTeams.get(0);
                for (int i = 1; i < taggedTeams.size(); i++){
                    taggedTeam = taggedTeam + ", " + taggedTeams.get(i);
                }
                txtSelectedTeams.setText(taggedTeam);
            }else {
                txtTagTeam.setVisibility(View.VISIBLE);
                txtPlus.setVisibility(View.GONE);
                imgTagTeam.setVisibility(View.GONE);
                txtTaggedTeam.setVisibility(View.GONE);
                imgTaggedTeam.setVisibility(View.GONE);
                txtSelectedTeams.setVisibility(View.GONE);
            }
        } else if (resultCode == 3) {
            Bundle bundle = data.getExtras();
            taggedPlayers = new ArrayList<>();
            taggedPlayerIds = new ArrayList<>();
            taggedPlayers = (ArrayList<String>) bundle.getSerializable("player_tagged");
            taggedPlayerIds = (ArrayList<Integer>) bundle.getSerializable("playedId");
            // Same as the team branch, for example ["P1", "P2"] shows "P1, P2", and an empty
            // result restores the player prompt.
            if (taggedPlayers != null && taggedPlayers.size()!=0){
                txtTagPlayer.setVisibility(View.GONE);
                txtPlusPlayer.setVisibility(View.GONE);
                imgTagPlayer.setVisibility(View.GONE);
                txtTaggedPlayer.setVisibility(View.VISIBLE);
                imgTaggedPlayer.setVisibility(View.VISIBLE);
                txtSelectedPlayer.setVisibility(View.VISIBLE);
                String taggedPlayer = taggedPlayers.get(0);
                for (int i = 1; i < taggedPlayers.size(); i++){
                    taggedPlayer = taggedPlayer + ", " + taggedPlayers.get(i);
                }
                txtSelectedPlayer.setText(taggedPlayer);
            }else {
                txtTagPlayer.setVisibility(View.VISIBLE);
                txtPlusPlayer.setVisibility(View.VISIBLE);
                imgTagPlayer.setVisibility(View.VISIBLE);
                txtTaggedPlayer.setVisibility(View.GONE);
                imgTaggedPlayer.setVisibility(View.GONE);
                txtSelectedPlayer.setVisibility(View.GONE);
            }
        } else if (requestCode == 13){
            if (resultCode == RESULT_OK){
                hasGif = true;
                // The "gif" extra is both the Glide source for the preview and the link sent by
                // submitGifPost.
                gifUrl = data.getStringExtra("gif");

                viewCard.setVisibility(View.VISIBLE);
                imgUpload.setVisibility(View.VISIBLE);
                imgCloseUpload.setVisibility(View.VISIBLE);
                imgCloseUpload.setElevation(10);
                viewCard.setElevation(5);
                viewImageUpload.setVisibility(View.GONE);
                // hasImage lets the image-type checks pass as well.
                hasImage = true;

                // Publishing is enabled here only if a title already exists; otherwise the
                // image-type title watcher enables it once one is typed.
                if (txtTitle.getText().length() > 0) {
                    canPublish = true;
                    txtPublish.setTextColor(getResources().getColor(R.color.white));
                }

                Glide.with(getApplicationContext())
                    .load(gifUrl)
                    .into(imgUpload);


            }
        } else if (resultCode == RESULT_OK) {
            // Can be null after a camera capture with no external cache dir.
            uri = getImageUriFromIntent(data);
            viewCard.setVisibility(View.VISIBLE);
            imgCloseUpload.setVisibility(View.VISIBLE);
            imgUpload.setImageURI(uri);
            viewImageUpload.setVisibility(View.GONE);
            hasImage = true;

            if (txtTitle.getText().length() > 0) {
                canPublish = true;
                txtPublish.setTextColor(getResources().getColor(R.color.white));
            }

            imgCloseUpload.setElevation(10);
            viewCard.setElevation(5);

            // On Android 6 and later without read permission, the URI is probed and permission is
            // asked only when opening it fails with an errno cause.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (needsStoragePermission(uri))
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
            }

        }
        // Passed on to the superclass after the handling above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Bind the views, read the extras, set up the UI for the post type,
     * fetch the games list and set the listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_new_post);
        ButterKnife.bind(this);
        // Extras first, because setupPostType reads postType, isEditMode and the initial values.
        readIntentExtras();
        setupPostType();
        // Creates apiClient; submit, delete and upload all use it.
        fetchGamesList();
        // Listeners are attached last, so the edit-mode prefills above do not run the text
        // watchers.
        setupListeners();
    }

    // fetch games list response

    private void onGamesLoaded(String response){
        Gson gson = new Gson();
        // esportsGames is filled only when the response carries a data list.
        final ESportsResponseData esPrtsModel = gson.fromJson(response, ESportsResponseData.class);
        // Built fresh on each reply; the spinner then shows only the names from this reply.
        gameNames = new ArrayList<>();
        // A null parse, as Gson gives for an empty reply, leaves the spinner without an adapter.
        if (esPrtsModel != null) {
            if (esPrtsModel.getData() != null) {
                esportsGames.addAll(esPrtsModel.getData());
                for (int i = 0; i < esPrtsModel.getData().size(); i++) {
                    gameNames.add(esPrtsModel.getData().get(i).getName());
                    if (selectedGame != null) {
                        // When names repeat, the last match wins, for example a name at indexes 2
                        // and 5 gives 5.
                        if (selectedGame.equals(esPrtsModel.getData().get(i).getName())) {
                            selectedGameIndex = i;
                        }
                    }
                }
            }
            setupGameSpinner();
            if (isEditMode) {
                // Only edits restore the stored game; a new post starts on the first entry.
                spinnerGames.setSelection(selectedGameIndex);
            }
        }

        spinnerGames.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Enables publishing for text and link posts once their fields are filled; this
                // listener never disables it.
                if (esPrtsModel.getData() != null) {
                    if (postType.equals("text")) {
                        if (spinnerGames.getSelectedItem() != null && txtTitle.getText().length() != 0) {
                            txtPublish.setTextColor(getResources().getColor(R.color.white));
                            canPublish = true;
                        }
                    } else if (postType.equals("link")) {
                        if (spinnerGames.getSelectedItem() != null && txtTitle.getText().length() != 0 && txtBody.getText().length() != 0) {
                            txtPublish.setTextColor(getResources().getColor(R.color.white));
                            canPublish = true;
                        }
                    }
                }


                // Finds the entry whose name equals the selection, loads its circle image and
                // takes its getAbiosGameId as gameId.
                for (int position = 0; position < esPrtsModel.getData().size(); position++) {
                    if (spinnerGames.getSelectedItem() != null) {
                        if (esPrtsModel.getData().get(position).getName() != null){
                            if (spinnerGames.getSelectedItem().equals(esPrtsModel.getData().get(position).getName())) {
                                CommonUtils.loadImage(esPrtsModel.getData().get(position).getAbiosImages().getCircle(),imgGame);

                                gameId = esPrtsModel.getData().get(position).getAbiosGameId();
                            }
                        }

                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * The positive button sends newsId under DELETE_POST_TAG; the dialog closes at once without
     * waiting for the reply.
     */
    private void showDeleteDialog(){
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.do_you_want_to_delete_post));
        builder.setCancelable(true);
        UiHelper uiHelper = new UiHelper();
        builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                apiClient.postNewsId("https://api.esportsfeed.example/v1/feed/newsfeed/delete/", DELETE_POST_TAG, newsId);
                dialog.cancel();
            }
        });
        builder.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();

            }
        });
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Attached after the views are prefilled; the watchers below run on every later text change.
     */
    private void setupListeners(){
        txtDeletePost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog();
            }
        });

        layoutBody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Makes the body focusable in touch mode before asking for focus, then shows the
                // keyboard implicitly, so a tap anywhere in the body area starts typing.
                txtBody.setFocusableInTouchMode(true);
                txtBody.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(txtBody, InputMethodManager.SHOW_IMPLICIT);
            }
        });

        imgCloseUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the image marks it removed. After an edit save this triggers an
                // upload from uri when a picture was picked in its place.
                imgCloseUpload.setVisibility(View.GONE);
                viewCard.setVisibility(View.GONE);
                viewImageUpload.setVisibility(View.VISIBLE);

                // Publishing is disabled until a new image is picked.
                txtPublish.setTextColor(getResources().getColor(R.color.fifty_alpha_white));
                canPublish = false;
                imageRemoved = true;
                hasImage = false;
                hasGif = false;
            }
        });

        // Looks up the id of the selected game by name, then opens the tagging screen with the
        // current team tags, using request code 2.
        layoutTagTeams.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (spinnerGames.getSelectedItem() != null) {
                    for (int i = 0; i < esportsGames.size(); i++) {
                        if (spinnerGames.getSelectedItem().equals(esportsGames.get(i).getName())) {
                            selectedGameId = esportsGames.get(i).getAbiosGameId();
                        }
                    }
                }
                Intent teamPlayerNewPostIntent = new Intent(activityContext, TagPlayersTeamsNewPostActivity.class);
                teamPlayerNewPostIntent.putExtra("is_link", isLinkPost);
                teamPlayerNewPostIntent.putExtra("is_team", true);
                // With no matching game the previous selectedGameId, or 0, is sent.
                teamPlayerNewPostIntent.putExtra("game_id", selectedGameId);
                teamPlayerNewPostIntent.putExtra("teams_tagged", taggedTeams);
                teamPlayerNewPostIntent.putExtra("tagged_teams_id", taggedTeamIds);
                startActivityForResult(teamPlayerNewPostIntent, 2);
            }
        });

        // Player counterpart of the team row, using request code 3 and the current player tags.
        layoutTagPlayers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (spinnerGames.getSelectedItem() != null) {
                    for (int i = 0; i < esportsGames.size(); i++) {
                        if (spinnerGames.getSelectedItem().equals(esportsGames.get(i).getName())) {
                            selectedGameId = esportsGames.get(i).getAbiosGameId();
                        }
                    }
                }
                Intent teamPlayerNewPostIntent = new Intent(activityContext, TagPlayersTeamsNewPostActivity.class);
                teamPlayerNewPostIntent.putExtra("is_link", isLinkPost);
                teamPlayerNewPostIntent.putExtra("is_team", false);
                teamPlayerNewPostIntent.putExtra("game_id", selectedGameId);
                teamPlayerNewPostIntent.putExtra("players_tagged", taggedPlayers);
                teamPlayerNewPostIntent.putExtra("tagged_players_id", taggedPlayerIds);

                startActivityForResult(teamPlayerNewPostIntent, 3);
            }
        });

        // Without read permission on Android 6 and later, this click only requests it and does not
        // open the picker.
        viewGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isTakePhoto = false;
                int hasReadPermission = androidx.core.content.ContextCompat.checkSelfPermission(CreateNewPostActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
                if (hasReadPermission != PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},786);
                    } else {
                        // Open the image picker.
                        openImagePicker();
                    }
                } else {
                    // Open the image picker.
                    openImagePicker();
                }




            }
        });

        // Same flow as the gallery view, but isTakePhoto makes openImagePicker build a camera
        // Intent.
        viewTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isTakePhoto = true;
                int hasReadPermission = androidx.core.content.ContextCompat.checkSelfPermission(CreateNewPostActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
                if (hasReadPermission != PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 786);
                    } else {
                        // Open the image picker.
                        openImagePicker();
                    }
                } else {
                    // Open the image picker.
                    openImagePicker();
                }
            }
        });

        // Result arrives in onActivityResult under request code 13.
        viewUploadGif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CreateNewPostActivity.this, GifActivity.class);
                startActivityForResult(intent, 13);
            }
        });

        // Flips the flag on each click, for example true from the Intent becomes false after one
        // tap.
        hideSpoilers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if (hasSpoiler == true){
                   hasSpoiler = false;
               }else if (hasSpoiler == false){
                   hasSpoiler = true;
               }
            }
        });

        txtBody.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Shows start + count, the end of the latest change, computed as an int before the
                // concatenation; typing one character after three gives 3 + 1, "4/500".
                countBody.setText(start + count + "/500");
                // Only link posts recheck publishing here, since their URL is required; text
                // bodies are optional.
                if (postType.equals("link")) {
                    if (txtTitle.getText().length() != 0 && spinnerGames.getSelectedItem() != null && txtBody.getText().length() != 0){
                        txtPublish.setTextColor(getResources().getColor(R.color.white));
                        canPublish = true;
                    }else {
                        txtPublish.setTextColor(getResources().getColor(R.color.fifty_alpha_white));
                        canPublish = false;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        txtTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Same end-of-change count as the body, for example pasting 5 characters at
                // position 0 shows "5/60".
                countTitle.setText(start + count + "/60");
                // Rules per type: text needs a title and a game, link also a body, image a title
                // and an image; gif posts are not rechecked here.
                if (postType.equals("text")) {
                    if (txtTitle.getText().length() != 0 && spinnerGames.getSelectedItem() != null) {
                        txtPublish.setTextColor(getResources().getColor(R.color.white));
                        canPublish = true;
                    }else {
                        txtPublish.setTextColor(getResources().getColor(R.color.fifty_alpha_white));
                        canPublish = false;
                    }
                }else if (postType.equals("link")){
                    if (txtTitle.getText().length() != 0 && spinnerGames.getSelectedItem() != null && txtBody.getText().length() != 0){
                        txtPublish.setTextColor(getResources().getColor(R.color.white));
                        canPublish = true;
                    }else {
                        txtPublish.setTextColor(getResources().getColor(R.color.fifty_alpha_white));
                        canPublish = false;
                    }
                }
                else if (postType.equals("image")){
                    if (txtTitle.getText().length() != 0 && hasImage == true) {
                        canPublish = true;
                        txtPublish.setTextColor(getResources().getColor(R.color.white));
                    }else{
                        txtPublish.setTextColor(getResources().getColor(R.color.fifty_alpha_white));
                        canPublish = false;
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });

        txtPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These toasts only explain a missing field; sending still depends on canPublish
                // alone.
                if(txtTitle.getText().toString().isEmpty()){
                    Toast.makeText(CreateNewPostActivity.this, "Please enter a title", Toast.LENGTH_LONG).show();
                }else if(postType.equals("link")){
                    if (txtBody.getText().toString().isEmpty()){
                        Toast.makeText(CreateNewPostActivity.this, "Please enter a link", Toast.LENGTH_LONG).show();
                    }
                } else if(postType.equals("image")){
                    if (hasImage == false){
                        Toast.makeText(CreateNewPostActivity.this, "Please select an image", Toast.LENGTH_LONG).show();
                    }
                }
                // For example, a link post with a title but an empty body shows "Please enter a
                // link" and sends nothing, as the watchers left canPublish false.
                if (canPublish) {
                    // Disabled before sending so a second tap cannot send the post twice. A failed
                    // request re-enables it.
                    txtPublish.setEnabled(false);
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.bringToFront();

                    if (postType.equals("text")) {
                        submitTextPost();
                        // Analytics are logged as soon as the request is queued, whatever its
                        // outcome; a JSONException leaves the event without those keys.
                        JSONObject event = new JSONObject();
                        try {
                            event.put("Type","Text");
                            event.put("Game", gameId);
                        } catch (JSONException exception) {
                        }

                        // Sent to Amplitude together with a line through LogUtils.
                        com.amplitude.api.Amplitude.getInstance().logEvent("Tap on Publish button",event);
                        LogUtils.log("Tap on Publish button");
                    }

                    else if (postType.equals("link")) {
                        submitLinkPost();
                        JSONObject event = new JSONObject();
                        try {
                            event.put("Type","Link");
                            event.put("Game", gameId);
                        } catch (JSONException exception) {
                        }
                        com.amplitude.api.Amplitude.getInstance().logEvent("Tap on Publish button",event);
                        LogUtils.log("Tap on Publish button");
                    }

                    else if (postType.equals("image") ||postType.equals("gif")) {
                        // An image-type post sends the gif payload while it has a GIF: one picked in
                        // this screen, or the edited GIF post's own until it is removed.
                        if (!hasGif){
                            submitImagesPost();
                        }else {
                            submitGifPost();
                        }
                        // Image and gif posts are both logged with Type "Image".
                        JSONObject event = new JSONObject();
                        try {
                            event.put("Type","Image");
                            event.put("Game", gameId);
                        } catch (JSONException exception) {
                        }
                        com.amplitude.api.Amplitude.getInstance().logEvent("Tap on Publish button",event);
                        LogUtils.log("Tap on Publish button");
                    }
                }
            }
        });
    }

    /**
     * A camera capture returns no data URI, so missing data or an ACTION_IMAGE_CAPTURE action
     * selects the cache file; a gallery pick returns its content URI as it is.
     */
    public Uri getImageUriFromIntent(Intent data) {
        boolean isCamera = false;
        if (data == null || data.getData() == null) {
            isCamera = true;
        } else {
            final String action = data.getAction();
            if (action != null) {
                isCamera = action.equals(MediaStore.ACTION_IMAGE_CAPTURE);
            }
        }

        return isCamera ? createCacheImageUri(): data.getData();
    }



    /**
     * Routes each reply by the tag its request was sent with.
     */
    @Override
    public void onRequestSuccess(String response, String tag, int callbackId) {
        switch (tag) {
            case GET_GAMES_LIST_TAG:
                onGamesLoaded(response);
                break;

            case ADD_TEXT_POST_TAG:
                progressBar.setVisibility(View.GONE);
                Toast.makeText(this, getResources().getString(R.string.succesfully_posted), Toast.LENGTH_LONG).show();
                // Result 10 tells the caller a new post was created.
                setResult(10);
                // finish only schedules closing; the lines below still run and can start the image
                // upload.
                finish();
                Gson gson = new Gson();
                UserPostResponseData postResponse = gson.fromJson(response, UserPostResponseData.class);
                // Only "image" posts upload a file; gif posts carry their GIF in the link field.
                if (postType.equals("image")) {
                    if (uri != null) {
                        // The upload is keyed by the id found in the reply at data, news, data,
                        // id.
                        String id = postResponse.getData().getNews().getData().getId();
                        compressAndUpload(uri, id);
                    }
                }
                break;

            case EDIT_POST_TAG:

                // An edit uploads a new image only when the user removed the post's image or GIF
                // and picked a picture in its place, in edit mode. Any other edit closes with
                // result 12.
                if (imageRemoved == true && uri != null && isEditMode == true){
                    // The edited post's id is turned into a string for the upload call.
                    compressAndUpload(uri, Integer.toString(newsId));
                }else{
                    // Result 12 tells the caller an existing post changed.
                    setResult(12);
                    finish();
                }

                break;
            case DELETE_POST_TAG:
                // Deletion also reports result 12.
                setResult(12);
                finish();
                break;
            case UPLOAD_IMAGE_TAG:
                // remove loader
                progressBar.setVisibility(View.GONE);
                // The later setResult call wins, so the caller receives 12.
                setResult(10);
                setResult(12);
                finish();
                break;
            default:
                // Replies with any other tag are only logged.
                Log.d("RESPONSE TAG", "Error");
        }
    }

    /**
     * Failures of a post, edit, delete or upload request hide the progress bar and enable publish
     * again so the user can retry.
     */
    @Override
    public void onRequestError(VolleyError error, String tag, int callbackId) {
        if (!GET_GAMES_LIST_TAG.equals(tag)) {
            showPublishFailed();
        }
    }

    /**
     * Also used when compressAndUpload cannot read or compress the image.
     */
    private void showPublishFailed() {
        progressBar.setVisibility(View.GONE);
        txtPublish.setEnabled(true);
        Toast.makeText(this, "Something went wrong, please try again", Toast.LENGTH_LONG).show();
    }

    /**
     * Opens and closes a stream on the URI; a FileNotFoundException caused by an ErrnoException is
     * read as needing storage permission, and any other failure returns false so no permission is
     * requested.
     */
    public boolean needsStoragePermission(Uri selectedUri) {
        try {
            InputStream is = this.getContentResolver().openInputStream(selectedUri);
            is.close();
            return false;
        } catch (FileNotFoundException e) {
            if (e.getCause() instanceof ErrnoException) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Sends the file as a multipart part named "images", labelled with the file's own name, for
     * the post whose id is given.
     */
    private void uploadImageFile(File file, String id) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part partFormData = MultipartBody.Part.createFormData("images", file.getName(), requestBody);
        apiClient.uploadImage(id, partFormData);
    }

    /**
     * Reads the DATA column of the first row. If the query returns no cursor, no row or no DATA
     * column, the URI's own path is used.
     */
    public String getPathFromUri(Uri contentUri) {

        // Only the DATA column is used, though the query asks for all columns.
        String[] filePath = { MediaStore.Images.Media.DATA };
        // A null cursor falls back to the URI's own path, as for a camera file URI.
        Cursor c = getContentResolver().query(contentUri, null, null, null, null);
        if (c == null)
            return contentUri.getPath();
        // getColumnIndex returns -1 when DATA is absent, which the next check treats like an empty
        // cursor.
        int columnIndex = c.getColumnIndex(filePath[0]);
        if (!c.moveToFirst() || columnIndex < 0) {
            c.close();
            return contentUri.getPath();
        }
        String picturePath = c.getString(columnIndex);
        c.close();
        return picturePath;
    }

    /**
     * Reading the bitmap first checks that the URI decodes; a failure ends the upload and shows
     * the failure toast.
     */
    private void compressAndUpload(Uri uri, String id){
        File file = null;
        Bitmap bmp = null;
        try {
            // If decoding throws, the upload is abandoned.
            bmp = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
        } catch (IOException e) {
            e.printStackTrace();
            showPublishFailed();
            return;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();

        bmp.compress(Bitmap.CompressFormat.JPEG, 50, stream);
        byte []byte_arr = stream.toByteArray();
        Bitmap compressedBmp = BitmapFactory.decodeByteArray(byte_arr,0,byte_arr.length);
        // The file uploaded is built from the path of the source URI, not from the bitmap decoded
        // above.
        File sourceFile = new File(getPathFromUri(uri));
        try {
            // ImageCompressor produces the file that is sent; an IOException shows the failure
            // toast and stops.
            file = new ImageCompressor(this).compress(sourceFile);
        } catch (IOException e) {
            e.printStackTrace();
            showPublishFailed();
            return;
        }
        uploadImageFile(file,id);
    }

    /**
     * Required by View.OnClickListener; no view here registers the activity itself as its
     * listener, so it has nothing to do.
     */
    @Override
    public void onClick(View view) {

    }

}
