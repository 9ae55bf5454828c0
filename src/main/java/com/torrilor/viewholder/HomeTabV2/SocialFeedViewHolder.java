/*
 * Builds one social-feed card in a RecyclerView and turns taps on its views into calls on a
 * listener. Three constructors bind the same views with ButterKnife and attach nearly the same
 * handlers. They differ in which list supplies the row item and which listener type gets the
 * actions: a list of UpcomingMatchesSeriesData with a BookmarkActionListener, a
 * HomeTabV2BaseResponse list with a PlayerListener, or a list of Replies with a ControlListener.
 * Each handler looks up the row's current adapter position, skips the tap when that is -1, reads
 * the item from the captured list, and usually logs an Amplitude event before calling the
 * listener. Like taps update the item's upvote state and count in place and restyle the heart. A
 * text watcher shows the send button only while the comment field holds text.
 */
package com.torrilor.viewholder.HomeTabV2;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amplitude.api.Amplitude;
import com.torrilor.R;
import com.torrilor.model.HomeTabV2.HomeTabV2BaseResponse;
import com.torrilor.model.HomeTabV2.Stories.Result;
import com.torrilor.model.HomeTabV2.Stories.Tag;
import com.torrilor.model.comments.Replies;
import com.torrilor.model.feeds.PostDetailsData;
import com.torrilor.model.upcomingmatchestab.UpcomingMatchesSeriesData;
import com.torrilor.utils.CommonUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import app.callback.ControlListener;
import app.callback.PlayerListener;
import app.ui.callback.bookmark.BookmarkActionListener;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds every view a card may use. The adapter's list and listener reach the click handlers only
 * through the constructor's lambdas, so the holder keeps no item of its own between taps.
 */
public class SocialFeedViewHolder extends  RecyclerView.ViewHolder  {


    /**
     * ButterKnife.bind in each constructor fills these fields from the item view by resource id,
     * so they stay null until that call runs; every handler and getter below depends on them.
     */
    @BindView(R.id.headLine)
    TextView headLine;

    @BindView(R.id.typeComment)
    EditText typeComment;

    @BindView(R.id.userImageTwo)
    CircleImageView userImageTwo;

    @BindView(R.id.viewComments)
    TextView viewComments;

    @BindView(R.id.tagNameOne)
    TextView tagNameOne;

    @BindView(R.id.tagNameTwo)
    TextView tagNameTwo;

    @BindView(R.id.tagNameThree)
    TextView tagNameThree;

    @BindView(R.id.tagTeamIcon)
    ImageView tagTeamIcon;

    @BindView(R.id.tagTeamIconTwo)
    ImageView tagTeamIconTwo;

    @BindView(R.id.tagTeamIconThree)
    ImageView tagTeamIconThree;

    @BindView(R.id.rootTagOne)
    ConstraintLayout rootTagOne;

    @BindView(R.id.rootTagTwo)
    ConstraintLayout rootTagTwo;

    @BindView(R.id.rootTagThree)
    ConstraintLayout rootTagThree;

    @BindView(R.id.shareIcon)
    ImageView shareIcon;

    @BindView(R.id.headLineRoot)
    ConstraintLayout headLineRoot;

    @BindView(R.id.commentIcon)
    ImageView commentIcon;

    @BindView(R.id.thumbNail)
    ImageView thumbNail;

    @BindView(R.id.authorName)
    TextView authorName;

    @BindView(R.id.sourceIcon)
    ImageView sourceIcon;

    /**
     * Bound to the playIcon id but held under the name play, and returned by getPlay.
     */
    @BindView(R.id.playIcon)
    ImageView play;

    @BindView(R.id.layout_link_thumbnail)
    RelativeLayout layoutUserLink;

    @BindView(R.id.img_link)
    ImageView imgLink;

    @BindView(R.id.txt_link_new)
    TextView txtLinkNew;

    @BindView(R.id.postTimeAgo)
    TextView postTimeAgo;

    /**
     * Bound to the dot id and returned by getDateDot.
     */
    @BindView(R.id.dot)
    TextView dateDot;

    @BindView(R.id.gameIcon)
    ImageView gameIcon;

    @BindView(R.id.twitterUserImage)
    CircleImageView twitterUserImage;

    @BindView(R.id.twitterUserName)
    TextView twitterUserName;

    @BindView(R.id.twitterTimeAndDate)
    TextView twitterTimeAndDate;

    @BindView(R.id.twitterContent)
    TextView twitterContent;

    @BindView(R.id.twitterImageContent)
    ImageView twitterImageContent;

    @BindView(R.id.twiiterGameIcon)
    ImageView twiiterGameIcon;


    @BindView(R.id.twitterPlayIcon)
    ImageView twitterPlayIcon;


    @BindView(R.id.twitterRoot)
    CardView twitterRoot;

    @BindView(R.id.userCommentRoot)
    ConstraintLayout userCommentRoot;

    @BindView(R.id.userImage)
    CircleImageView userImage;

    @BindView(R.id.userTwitterId)
    TextView userTwitterId;

    @BindView(R.id.userComment)
    TextView userComment;

    @BindView(R.id.userName)
    TextView userName;

    /**
     * Shows the upvote count and also takes taps, which toggle the like exactly as likeIcon does;
     * the toggle methods rewrite its text and its colour.
     */
    @BindView(R.id.likeCount)
    TextView likeCount;

    @BindView(R.id.twitterIcon)
    ImageView twitterIcon;

    @BindView(R.id.redditContentImage)
    ImageView redditContentImage;

    @BindView(R.id.redditContentBody)
    TextView redditContentBody;

    @BindView(R.id.redditRoot)
    ConstraintLayout redditRoot;

    @BindView(R.id.commentEditTextRoot)
    ConstraintLayout commentEditTextRoot;

    @BindView(R.id.likeIcon)
    ImageView likeIcon;

    /**
     * Shown only while typeComment holds at least one character, as set by the watcher from
     * setupCommentWatcher.
     */
    @BindView(R.id.sendButton)
    Button sendButton;

    @BindView(R.id.rootLayout)
    ConstraintLayout rootLayout;

    /**
     * Wires handlers for rows whose content comes from getNewNews on each
     * UpcomingMatchesSeriesData, sending actions to a BookmarkActionListener. The lambdas keep a
     * reference to data and index it with the live adapter position at tap time, so the list has
     * to match what the adapter shows at that index. With a null listener, every handler except
     * the twitter icon and the comment focus handler does nothing.
     */
    public SocialFeedViewHolder(View itemView, Context context,ArrayList<UpcomingMatchesSeriesData> data, BookmarkActionListener bookmarkLiteListener) {
        super(itemView);
        // Binding has to come before the listener setup below, because every view field is null
        // until ButterKnife assigns it.
        ButterKnife.bind(this, itemView);
        // Each tag chip opens the tag at its own index, chip one at 0, two at 1 and three at 2,
        // passing that tag's type and id to onTagClick.
        getRootTagOne().setOnClickListener(v->{
            if (bookmarkLiteListener != null){
                // getAdapterPosition gives -1 (RecyclerView.NO_POSITION) while the row is being
                // removed or is not yet laid out; the check drops the tap then instead of calling
                // data.get(-1).
                int position = getAdapterPosition();
                if (position != -1){
                    Result newsData = data.get(position).getNewNews();

                    // The tag list needs at least one entry here, otherwise get(0) throws
                    // IndexOutOfBoundsException.
                    Tag tag = newsData.getData().getTags().get(0);
                    bookmarkLiteListener.onTagClick(tag.getType() , tag.getId());

                }
            }
        });
        getRootTagTwo().setOnClickListener(v->{
            if (bookmarkLiteListener != null){
                int position = getAdapterPosition();
                if (position != -1){
                    Result newsData = data.get(position).getNewNews();

                    // Needs at least two tags, since index 1 is the second entry.
                    Tag tag = newsData.getData().getTags().get(1);
                    bookmarkLiteListener.onTagClick(tag.getType() , tag.getId());

                }
            }
        });
        getRootTagThree().setOnClickListener(v->{
            if (bookmarkLiteListener != null){
                int position = getAdapterPosition();
                if (position != -1){
                    Result newsData = data.get(position).getNewNews();

                    // Needs at least three tags, since index 2 is the third entry.
                    Tag tag = newsData.getData().getTags().get(2);
                    bookmarkLiteListener.onTagClick(tag.getType() , tag.getId());

                }
            }
        });

        // Logs the tap with the meta object as the "type" property, then opens the post. A "News"
        // item passes true and its mobile web view URL, and any other type passes false and a null
        // URL; the post id goes in both cases and the last argument is false.
        commentIcon.setOnClickListener(v->{
            if (bookmarkLiteListener != null){
                int position = getAdapterPosition();
                if (position != -1){
                    Result newsData = data.get(position).getNewNews();

                    JSONObject properties = CommonUtils.createJsonObject("type" , newsData.getMeta().getObject());
                    Amplitude.getInstance().logEvent("Tap on Social Item" , properties);

                    // The comparison is case-sensitive, so a meta object of "news" in lower case
                    // takes the else branch and opens without a URL.
                    if(newsData.getMeta().getObject().equals("News")){
                        bookmarkLiteListener.onPostClick(true , newsData.getMobileWebviewUrl(),
                                newsData.getData().getId() , false);
                    }else{
                        bookmarkLiteListener.onPostClick(false , null, newsData.getData().getId() , false);
                    }
                }
            }
        });



        // Passes only the item's share URL to onNewsShareClick; unlike the other taps, no
        // analytics event is logged.
        shareIcon.setOnClickListener(v->{
            if (bookmarkLiteListener != null){
                int position = getAdapterPosition();
                if (position != -1){
                    bookmarkLiteListener.onNewsShareClick(data.get(position).getNewNews().getShareUrl());
                }
            }
        });

        // Same routing as the comment icon: log the type, then open "News" items through their web
        // view URL and all others by id alone.
        headLineRoot.setOnClickListener(v->{
            if (bookmarkLiteListener != null){
                int position = getAdapterPosition();
                if (position != -1){
                    Result newsData = data.get(position).getNewNews();

                    JSONObject properties = CommonUtils.createJsonObject("type" , newsData.getMeta().getObject());
                    Amplitude.getInstance().logEvent("Tap on Social Item" , properties);


                    if(newsData.getMeta().getObject().equals("News")){
                        bookmarkLiteListener.onPostClick(true , newsData.getMobileWebviewUrl(),
                                newsData.getData().getId() , false);
                    }else{
                        bookmarkLiteListener.onPostClick(false , null, newsData.getData().getId() , false);
                    }

                }
            }
        });

        // Identical to the comment icon and headline handlers, so all three entry points open the
        // same screen for a given item.
        viewComments.setOnClickListener(v->{
            if (bookmarkLiteListener != null){
                int position = getAdapterPosition();
                if (position != -1){
                    Result newsData = data.get(position).getNewNews();


                    JSONObject properties = CommonUtils.createJsonObject("type" , newsData.getMeta().getObject());
                    Amplitude.getInstance().logEvent("Tap on Social Item" , properties);


                    if(newsData.getMeta().getObject().equals("News")){
                        bookmarkLiteListener.onPostClick(true , newsData.getMobileWebviewUrl(),
                                newsData.getData().getId() , false);
                    }else{
                        bookmarkLiteListener.onPostClick(false , null, newsData.getData().getId() , false);
                    }
                }
            }
        });

        // Opens the item's own link with the flag true, whatever its meta object is, rather than
        // the mobile web view URL that the other News routes use.
        twitterIcon.setOnClickListener(v->{
            int position = getAdapterPosition();
            if (position != -1){

                Result newsData = data.get(position).getNewNews();

                JSONObject properties = CommonUtils.createJsonObject("type" , newsData.getMeta().getObject());
                Amplitude.getInstance().logEvent("Tap on Social Item" , properties);
                bookmarkLiteListener.onPostClick(true , newsData.getData().getLink() ,
                        newsData.getData().getId() , false);

            }
        });


        // Chooses the action from the meta object string after logging it. Only "News" and the
        // default case go through onPostClick the way the headline does.
        thumbNail.setOnClickListener(v->{
            if (bookmarkLiteListener != null){
                int position = getAdapterPosition();
                if (position != -1){
                    Result newsData = data.get(position).getNewNews();

                    String object = newsData.getMeta().getObject();




                    JSONObject properties = CommonUtils.createJsonObject("type" , object);
                    Amplitude.getInstance().logEvent("Tap on Social Item" , properties);



                    // A switch on a String compares with equals, so a null meta object throws
                    // NullPointerException here, just as the createJsonObject call above already
                    // read it.
                    switch (object) {


                        // Opens the link through CommonUtils.openYoutubeVideo with true; the
                        // listener is not called for this type.
                        case "YT Video":
                            CommonUtils.openYoutubeVideo(newsData.getData().getLink() , true);
                            break;


                        // The YouTube open is in addition to, not instead of, the post:
                        // onPostClick with false still runs afterwards, so a user link that is a
                        // YouTube video opens both.
                        case "User_Link":
                            if (newsData.getData().getYoutubeVideo()) {
                                CommonUtils.openYoutubeVideo(newsData.getData().getLink(), true);
                            }
                            bookmarkLiteListener.onPostClick(false , null, newsData.getData().getId() , false);
                            break;


                        // Plays the direct clip URL only when extra context exists and its direct
                        // URL is neither null nor empty; otherwise the tap ends after the
                        // analytics event.
                        case "Twitch Clip":

                            if (newsData.getExtraContext() != null && newsData.getExtraContext().getDirectUrl() != null) {
                                if (!newsData.getExtraContext().getDirectUrl().isEmpty()) {
                                    bookmarkLiteListener.onPlayVideo(newsData.getExtraContext().getDirectUrl());
                                }
                            }
                            break;


                        // Same as the News branch of the headline handler, passing true, the web
                        // view URL and the post id.
                        case "News":
                            bookmarkLiteListener.onPostClick(true , newsData.getMobileWebviewUrl(),
                                    newsData.getData().getId() , false);
                            break;


                        // Every meta object not matched above, including unknown new types, opens
                        // the post by id with false and no URL.
                        default:
                            bookmarkLiteListener.onPostClick(false , null, newsData.getData().getId() , false);
                            break;


                    }
                }
            }
        });

        // Only gaining focus is reported to onCommentFocused; losing focus is ignored.
        typeComment.setOnFocusChangeListener((v, hasFocus) -> {

            if(hasFocus){
                bookmarkLiteListener.onCommentFocused();
            }
        });


        // Posts the typed comment for this row. Empty text is ignored, but text made only of
        // spaces is non-empty and is sent as typed.
        sendButton.setOnClickListener(v->{
            if (bookmarkLiteListener != null){
                int position = getAdapterPosition();
                if (position != -1){
                    Result newsData = data.get(position).getNewNews();
                    String userComment = typeComment.getText().toString();
                    if (!userComment.isEmpty() ){
                        // The row's model is updated before onPostComment: the user's text is
                        // stored and the total comment count goes up by one, for example from 4 to
                        // 5. Nothing in this handler undoes these changes afterwards.
                        newsData.setUserPosted(userComment);
                        int totCount = newsData.getCommentsData().getTotalCount();
                        newsData.getCommentsData().setTotalCount(totCount+1);
                        // The type string "news" and the two null arguments are fixed for every
                        // comment sent from this card; position lets the listener find the row it
                        // belongs to.
                        bookmarkLiteListener.onPostComment(userComment , newsData.getData().getId() ,
                                "news" , null , null,position);
                        // Clearing the field fires the watcher from setupCommentWatcher, which
                        // hides the send button again.
                        typeComment.setText("");
                        // Hides the soft keyboard using the send button's window token; the flags
                        // value 0 adds no extra conditions.
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(sendButton.getWindowToken(), 0);
                    }
                }
            }
        });
        // Repeats the send button's steps for the keyboard's send action. Returning true for
        // IME_ACTION_SEND consumes the action even when nothing was posted, while any other action
        // returns false so the default editor handling still runs.
        typeComment.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                // send

                if (bookmarkLiteListener != null){
                    int position = getAdapterPosition();
                    if (position != -1){
                        Result newsData = data.get(position).getNewNews();
                        String userComment = typeComment.getText().toString();
                        if (!userComment.isEmpty() ){
                            newsData.setUserPosted(userComment);
                            int totCount = newsData.getCommentsData().getTotalCount();
                            newsData.getCommentsData().setTotalCount(totCount+1);
                            bookmarkLiteListener.onPostComment(userComment , newsData.getData().getId() ,
                                    "news" , null , null,position);
                            typeComment.setText("");
                            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(sendButton.getWindowToken(), 0);
                        }
                    }
                }
                return true;
            }
            return false;
        });


        // Opens the item's raw link with the flag true after logging, without looking at the meta
        // object.
        layoutUserLink.setOnClickListener(v->{
            if (bookmarkLiteListener != null){
                int position = getAdapterPosition();
                if (position != -1){
                    Result newsData = data.get(position).getNewNews();

                    JSONObject properties = CommonUtils.createJsonObject("type" , newsData.getMeta().getObject());
                    Amplitude.getInstance().logEvent("Tap on Social Item" , properties);


                    bookmarkLiteListener.onPostClick(true , newsData.getData().getLink()
                            , newsData.getData().getId() , false);
                }
            }
        });


        // After logging, an item with extra context and at least one video plays the first video
        // URL. With extra context but no videos, it opens the post by id. With no extra context
        // the tap ends after the event. Extra context must return a non-null media object, since
        // its videos are read first.
        twitterRoot.setOnClickListener(v->{
            if (bookmarkLiteListener != null){
                int position = getAdapterPosition();
                if (position != -1){
                    Result newsData = data.get(position).getNewNews();

                    JSONObject properties = CommonUtils.createJsonObject("type" , newsData.getMeta().getObject());
                    Amplitude.getInstance().logEvent("Tap on Social Item" , properties);


                    if (newsData.getExtraContext() != null) {
                        if(!newsData.getExtraContext().getMedia().getVideos().isEmpty()){
                            bookmarkLiteListener.onPlayVideo(newsData.getExtraContext().getMedia().getVideos().get(0));
                        }
                        else {
                            bookmarkLiteListener.onPostClick(false , null, newsData.getData().getId() , false);
                        }
                    }
                }
            }
        });


        // Always opens the post by id with false and no URL, whatever the meta object is.
        redditRoot.setOnClickListener(v->{
            if (bookmarkLiteListener != null){
                int position = getAdapterPosition();
                if (position != -1){
                    Result newsData = data.get(position).getNewNews();

                    JSONObject properties = CommonUtils.createJsonObject("type" , newsData.getMeta().getObject());
                    Amplitude.getInstance().logEvent("Tap on Social Item" , properties);

                    bookmarkLiteListener.onPostClick(false , null, newsData.getData().getId() , false);


                }
            }
        });


        // Hands the row's item to toggleLike, which updates the model, the count text and the
        // heart together.
        likeIcon.setOnClickListener(v->{
            if (bookmarkLiteListener != null){
                int position = getAdapterPosition();
                if (position != -1){
                    Result newsData = data.get(position).getNewNews();
                    toggleLike( newsData, context , bookmarkLiteListener);

                }
            }
        });

        // Tapping the count behaves exactly like tapping the heart.
        likeCount.setOnClickListener(v->{
            if (bookmarkLiteListener != null){
                int position = getAdapterPosition();
                if (position != -1){
                    Result newsData = data.get(position).getNewNews();
                    toggleLike( newsData, context , bookmarkLiteListener);

                }
            }
        });

        // Added after every view is bound; each construction adds one watcher to the freshly bound
        // typeComment.
        setupCommentWatcher(context);

    }

    /**
     * These getters hand out the bound views so that code outside the holder can fill in a row's
     * content; the holder itself writes only the like count, its colour, the heart image, the
     * comment field and the send button's visibility.
     */
    public TextView getTwitterContent() {
        return twitterContent;
    }

    public ImageView getTwitterImageContent() {
        return twitterImageContent;
    }

    public ImageView getTwitterPlayIcon() {
        return twitterPlayIcon;
    }

    public CardView getTwitterRoot() {
        return twitterRoot;
    }

    public TextView getTwitterTimeAndDate() {
        return twitterTimeAndDate;
    }

    public CircleImageView getTwitterUserImage() {
        return twitterUserImage;
    }

    public TextView getTwitterUserName() {
        return twitterUserName;
    }

    public TextView getTxtLinkNew() {
        return txtLinkNew;
    }

    public TextView getUserComment() {
        return userComment;
    }

    public ConstraintLayout getUserCommentRoot() {
        return userCommentRoot;
    }

    public CircleImageView getUserImage() {
        return userImage;
    }

    public CircleImageView getUserImageTwo() {
        return userImageTwo;
    }

    public TextView getUserName() {
        return userName;
    }

    public TextView getUserTwitterId() {
        return userTwitterId;
    }

    public TextView getViewComments() {
        return viewComments;
    }

    public TextView getRedditContentBody() {
        return redditContentBody;
    }

    public ImageView getRedditContentImage() {
        return redditContentImage;
    }

    public ConstraintLayout getRedditRoot() {
        return redditRoot;
    }

    public ConstraintLayout getRootTagOne() {
        return rootTagOne;
    }

    public ConstraintLayout getRootTagThree() {
        return rootTagThree;
    }

    public ConstraintLayout getRootTagTwo() {
        return rootTagTwo;
    }

    public ImageView getSourceIcon() {
        return sourceIcon;
    }

    public TextView getTagNameOne() {
        return tagNameOne;
    }

    public TextView getTagNameThree() {
        return tagNameThree;
    }

    public TextView getTagNameTwo() {
        return tagNameTwo;
    }

    public ImageView getTagTeamIcon() {
        return tagTeamIcon;
    }

    public ImageView getTagTeamIconThree() {
        return tagTeamIconThree;
    }

    public ImageView getTagTeamIconTwo() {
        return tagTeamIconTwo;
    }

    public ImageView getThumbNail() {
        return thumbNail;
    }

    public ImageView getTwiiterGameIcon() {
        return twiiterGameIcon;
    }

    public TextView getHeadLine() {
        return headLine;
    }

    public ImageView getLikeIcon() {
        return likeIcon;
    }

    public ImageView getPlay() {
        return play;
    }

    public RelativeLayout getLayoutUserLink() {
        return layoutUserLink;
    }

    public ImageView getGameIcon() {
        return gameIcon;
    }

    public TextView getPostTimeAgo() {
        return postTimeAgo;
    }

    public TextView getDateDot() {
        return dateDot;
    }



    /**
     * Wires the same handlers as the first constructor, but each row's item comes from getResult
     * on HomeTabV2BaseResponse and actions go to a PlayerListener. Sharing calls onShareClick and
     * likes go through toggleLikeResult. The list is indexed by the live adapter position at each
     * tap.
     */
    public SocialFeedViewHolder(View itemView, Context context, List<HomeTabV2BaseResponse> data, PlayerListener playerLiteListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Chip one sends the first tag's type and id to onTagClick; the tag list needs at least
        // one entry.
        getRootTagOne().setOnClickListener(v->{
            if (playerLiteListener != null){
                int position = getAdapterPosition();
                if (position != -1){
                    Result newsData = data.get(position).getResult();

                    Tag tag = newsData.getData().getTags().get(0);
                    playerLiteListener.onTagClick(tag.getType() , tag.getId());

                }
            }
        });
        getRootTagTwo().setOnClickListener(v->{
            if (playerLiteListener != null){
                int position = getAdapterPosition();
                if (position != -1){
                    Result newsData = data.get(position).getResult();

                    // Index 1 needs at least two tags.
                    Tag tag = newsData.getData().getTags().get(1);
                    playerLiteListener.onTagClick(tag.getType() , tag.getId());

                }
            }
        });
        getRootTagThree().setOnClickListener(v->{
            if (playerLiteListener != null){
                int position = getAdapterPosition();
                if (position != -1){
                    Result newsData = data.get(position).getResult();

                    // Index 2 needs at least three tags.
                    Tag tag = newsData.getData().getTags().get(2);
                    playerLiteListener.onTagClick(tag.getType() , tag.getId());

                }
            }
        });

        // Logs the type, then opens "News" items with true and their web view URL, and any other
        // type with false and a null URL.
        commentIcon.setOnClickListener(v->{
            if (playerLiteListener != null){
                int position = getAdapterPosition();
                if (position != -1){
                    Result newsData = data.get(position).getResult();

                    JSONObject properties = CommonUtils.createJsonObject("type" , newsData.getMeta().getObject());
                    Amplitude.getInstance().logEvent("Tap on Social Item" , properties);

                    if(newsData.getMeta().getObject().equals("News")){
                        playerLiteListener.onPostClick(true , newsData.getMobileWebviewUrl(),
                                newsData.getData().getId() , false);
                    }else{
                        playerLiteListener.onPostClick(false , null, newsData.getData().getId() , false);
                    }
                }
            }
        });



        // Only the share URL is passed; no analytics event is logged for shares.
        shareIcon.setOnClickListener(v->{
            if (playerLiteListener != null){
                int position = getAdapterPosition();
                if (position != -1){
                    playerLiteListener.onShareClick(data.get(position).getResult().getShareUrl());
                }
            }
        });

        // Same routing as the comment icon in this constructor.
        headLineRoot.setOnClickListener(v->{
            if (playerLiteListener != null){
                int position = getAdapterPosition();
                if (position != -1){
                    Result newsData = data.get(position).getResult();

                    JSONObject properties = CommonUtils.createJsonObject("type" , newsData.getMeta().getObject());
                    Amplitude.getInstance().logEvent("Tap on Social Item" , properties);

                    if(newsData.getMeta().getObject().equals("News")){
                        playerLiteListener.onPostClick(true , newsData.getMobileWebviewUrl(),
                                newsData.getData().getId() , false);
                    }else{
                        playerLiteListener.onPostClick(false , null, newsData.getData().getId() , false);
                    }

                }
            }
        });

        // Same routing again, so the comment icon, headline and view-comments link lead to one
        // destination per item.
        viewComments.setOnClickListener(v->{
            if (playerLiteListener != null){
                int position = getAdapterPosition();
                if (position != -1){
                    Result newsData = data.get(position).getResult();

                    JSONObject properties = CommonUtils.createJsonObject("type" , newsData.getMeta().getObject());
                    Amplitude.getInstance().logEvent("Tap on Social Item" , properties);
                    if(newsData.getMeta().getObject().equals("News")){
                        playerLiteListener.onPostClick(true , newsData.getMobileWebviewUrl(),
                                newsData.getData().getId() , false);
                    }else{
                        playerLiteListener.onPostClick(false , null, newsData.getData().getId() , false);
                    }
                }
            }
        });

        // Opens the item's own link with the flag true for every meta object type.
        twitterIcon.setOnClickListener(v->{
            int position = getAdapterPosition();
            if (position != -1){

                Result newsData = data.get(position).getResult();
                JSONObject properties = CommonUtils.createJsonObject("type" , newsData.getMeta().getObject());
                Amplitude.getInstance().logEvent("Tap on Social Item" , properties);


                playerLiteListener.onPostClick(true , newsData.getData().getLink() ,
                        newsData.getData().getId() , false);

            }
        });


        // Same dispatch as the first constructor's thumbnail handler. "YT Video" opens YouTube
        // only, "User_Link" may open YouTube and then always opens the post, "Twitch Clip" plays a
        // non-empty direct URL, and "News" and the default case open the post.
        thumbNail.setOnClickListener(v->{
            if (playerLiteListener != null){
                int position = getAdapterPosition();
                if (position != -1){
                    Result newsData = data.get(position).getResult();

                    String object = newsData.getMeta().getObject();


                    JSONObject properties = CommonUtils.createJsonObject("type" , object);
                    Amplitude.getInstance().logEvent("Tap on Social Item" , properties);

                    // A null meta object throws here, because switch on a String calls equals on
                    // it.
                    switch (object) {


                        case "YT Video":
                            CommonUtils.openYoutubeVideo(newsData.getData().getLink() , true);
                            break;


                        case "User_Link":
                            if (newsData.getData().getYoutubeVideo()) {
                                CommonUtils.openYoutubeVideo(newsData.getData().getLink(), true);
                            }
                            playerLiteListener.onPostClick(false , null, newsData.getData().getId() , false);
                            break;


                        case "Twitch Clip":

                            if (newsData.getExtraContext() != null && newsData.getExtraContext().getDirectUrl() != null) {
                                if (!newsData.getExtraContext().getDirectUrl().isEmpty()) {
                                    playerLiteListener.onPlayVideo(newsData.getExtraContext().getDirectUrl());
                                }
                            }
                            break;


                        case "News":
                            playerLiteListener.onPostClick(true , newsData.getMobileWebviewUrl(),
                                    newsData.getData().getId() , false);
                            break;


                        default:
                            playerLiteListener.onPostClick(false , null, newsData.getData().getId() , false);
                            break;


                    }
                }
            }
        });

        // Only the focus gain is forwarded; the listener receives no call when focus leaves the
        // field.
        typeComment.setOnFocusChangeListener((v, hasFocus) -> {

            if(hasFocus){
                playerLiteListener.onCommentFocused();
            }
        });


        // Same posting steps as the first constructor's send button, but through the
        // PlayerListener; empty text is ignored.
        sendButton.setOnClickListener(v->{
            if (playerLiteListener != null){
                int position = getAdapterPosition();
                if (position != -1){
                    Result newsData = data.get(position).getResult();
                    String userComment = typeComment.getText().toString();
                    if (!userComment.isEmpty() ){
                        // The model is changed before the listener call, so a rebind shows the
                        // user's comment and the higher count, for example 0 becoming 1.
                        newsData.setUserPosted(userComment);
                        int totCount = newsData.getCommentsData().getTotalCount();
                        newsData.getCommentsData().setTotalCount(totCount+1);
                        playerLiteListener.onPostComment(userComment , newsData.getData().getId() ,
                                "news" , null , null,position);
                        // Setting empty text triggers the watcher, which sets the send button to
                        // GONE.
                        typeComment.setText("");
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(sendButton.getWindowToken(), 0);
                    }
                }
            }
        });
        // Keyboard send repeats the button's steps; true is returned for IME_ACTION_SEND even when
        // the field was empty, and false for any other action.
        typeComment.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {

                // send
                if (playerLiteListener != null){
                    int position = getAdapterPosition();
                    if (position != -1){
                        Result newsData = data.get(position).getResult();
                        String userComment = typeComment.getText().toString();
                        if (!userComment.isEmpty() ){
                            newsData.setUserPosted(userComment);
                            int totCount = newsData.getCommentsData().getTotalCount();
                            newsData.getCommentsData().setTotalCount(totCount+1);
                            playerLiteListener.onPostComment(userComment , newsData.getData().getId() ,
                                    "news" , null , null,position);
                            typeComment.setText("");
                            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(sendButton.getWindowToken(), 0);
                        }
                    }
                }
                return true;
            }
            return false;
        });


        // Opens the item's link with the flag true after logging.
        layoutUserLink.setOnClickListener(v->{
            if (playerLiteListener != null){
                int position = getAdapterPosition();
                if (position != -1){
                    Result newsData = data.get(position).getResult();


                    JSONObject properties = CommonUtils.createJsonObject("type" , newsData.getMeta().getObject());
                    Amplitude.getInstance().logEvent("Tap on Social Item" , properties);

                    playerLiteListener.onPostClick(true , newsData.getData().getLink() ,
                            newsData.getData().getId() , false);
                }
            }
        });


        // Plays the first video when extra context holds one, opens the post when it holds none,
        // and does nothing past logging when extra context is null.
        twitterRoot.setOnClickListener(v->{
            if (playerLiteListener != null){
                int position = getAdapterPosition();
                if (position != -1){
                    Result newsData = data.get(position).getResult();


                    JSONObject properties = CommonUtils.createJsonObject("type" , newsData.getMeta().getObject());
                    Amplitude.getInstance().logEvent("Tap on Social Item" , properties);

                    if (newsData.getExtraContext() != null) {
                        if(!newsData.getExtraContext().getMedia().getVideos().isEmpty()){
                            playerLiteListener.onPlayVideo(newsData.getExtraContext().getMedia().getVideos().get(0));
                        }
                        else {
                            playerLiteListener.onPostClick(false , null, newsData.getData().getId() , false);
                        }
                    }
                }
            }
        });


        // Opens the post by id with false and no URL after logging.
        redditRoot.setOnClickListener(v->{
            if (playerLiteListener != null){
                int position = getAdapterPosition();
                if (position != -1){
                    Result newsData = data.get(position).getResult();



                    JSONObject properties = CommonUtils.createJsonObject("type" , newsData.getMeta().getObject());
                    Amplitude.getInstance().logEvent("Tap on Social Item" , properties);

                    playerLiteListener.onPostClick(false , null, newsData.getData().getId() , false);


                }
            }
        });


        // Likes here go through toggleLikeResult, which reports votes to the PlayerListener.
        likeIcon.setOnClickListener(v->{
            if (playerLiteListener != null){
                int position = getAdapterPosition();
                if (position != -1){
                    Result newsData = data.get(position).getResult();
                    toggleLikeResult( newsData, context , playerLiteListener);

                }
            }
        });

        likeCount.setOnClickListener(v->{
            if (playerLiteListener != null){
                int position = getAdapterPosition();
                if (position != -1){
                    Result newsData = data.get(position).getResult();
                    toggleLikeResult( newsData, context , playerLiteListener);

                }
            }
        });


        // Called last so the watcher attaches to the already-bound comment field.
        setupCommentWatcher(context);

    }

    public ConstraintLayout getCommentEditTextRoot() {
        return commentEditTextRoot;
    }

    public TextView getLikeCount() {
        return likeCount;
    }

    public ImageView getImgLink() {
        return imgLink;
    }


    /**
     * This constructor is for reply lists, where each row's content comes from getNewsData(). No
     * analytics are logged here, and there are no comment, view-comments or twitter-icon handlers.
     * Posts and links open through the listener's onSubmit.
     */
    public SocialFeedViewHolder(View itemView, Context context, ArrayList<Replies> data, ControlListener controlActionListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Tag chips here call onPickWithId with the tag's type and id; chip one reads index 0, so
        // at least one tag is needed.
        getRootTagOne().setOnClickListener(v->{
            if (controlActionListener != null){
                int position = getAdapterPosition();
                if (position != -1){
                    PostDetailsData newsData = data.get(position).getNewsData();
                    Tag tag = newsData.getData().getTags().get(0);
                    controlActionListener.onPickWithId(tag.getType() , tag.getId());

                }
            }
        });
        getRootTagTwo().setOnClickListener(v->{
            if (controlActionListener != null){
                int position = getAdapterPosition();
                if (position != -1){
                    PostDetailsData newsData = data.get(position).getNewsData();

                    // Index 1 needs at least two tags.
                    Tag tag = newsData.getData().getTags().get(1);
                    controlActionListener.onPickWithId(tag.getType() , tag.getId());

                }
            }
        });
        getRootTagThree().setOnClickListener(v->{
            if (controlActionListener != null){
                int position = getAdapterPosition();
                if (position != -1){
                    PostDetailsData newsData = data.get(position).getNewsData();

                    // Index 2 needs at least three tags.
                    Tag tag = newsData.getData().getTags().get(2);
                    controlActionListener.onPickWithId(tag.getType() , tag.getId());

                }
            }
        });


        // Sends the share URL of the reply's news data to onShareClick.
        shareIcon.setOnClickListener(v->{
            if (controlActionListener != null){
                int position = getAdapterPosition();
                if (position != -1){
                    controlActionListener.onShareClick(data.get(position).getNewsData().getShareUrl());
                }
            }
        });

        headLineRoot.setOnClickListener(v->{
            if (controlActionListener != null){
                int position = getAdapterPosition();
                if (position != -1){
                    PostDetailsData newsData = data.get(position).getNewsData();
                    // headline taps trigger no action for replies
                    newsData.getMeta().getObject().equals("News");
                }
            }
        });


        // Chooses the action from the meta object. This switch has no default branch, so any type
        // other than the four listed does nothing.
        thumbNail.setOnClickListener(v->{
            if (controlActionListener != null){
                int position = getAdapterPosition();
                if (position != -1){
                    PostDetailsData newsData = data.get(position).getNewsData();

                    String object = newsData.getMeta().getObject();
                    // As with any String switch, a null meta object throws NullPointerException
                    // here.
                    switch (object) {
                        // YouTube links open directly and other links go to onSubmit with true,
                        // the link and the id. In both cases the media thumbnail then goes to
                        // onEdit.
                        case "User_Link":
                            if (newsData.getData().getYoutubeVideo()) {
                                CommonUtils.openYoutubeVideo(newsData.getData().getLink(), true);
                            } else {
                                controlActionListener.onSubmit(true , newsData.getData().getLink()
                                        ,newsData.getData().getId());
                            }
                            // Runs after either branch above, so a user link needs a non-null
                            // media object even when it only opens a video.
                            controlActionListener.onEdit(newsData.getData().getMedia().getThumbnail());
                            break;


                        // Image posts only pass their thumbnail to onEdit and open nothing else.
                        case "User_Images":
                            controlActionListener.onEdit(newsData.getData().getMedia().getThumbnail());
                            break;


                        // Opens the link through openYoutubeVideo; the listener is not called.
                        case "YT Video":
                            CommonUtils.openYoutubeVideo(newsData.getData().getLink() , true);
                            break;


                        // Plays the direct clip URL through onPick only when extra context is
                        // present and its direct URL is non-null and non-empty.
                        case "Twitch Clip":

                            if (newsData.getExtraContext() != null && newsData.getExtraContext().getDirectUrl() != null) {
                                if (!newsData.getExtraContext().getDirectUrl().isEmpty()) {
                                    controlActionListener.onPick(newsData.getExtraContext().getDirectUrl());
                                }
                            }
                            break;

                    }
                }
            }
        });




        // Opens the link through onSubmit with true and the post id, whatever the meta object is.
        layoutUserLink.setOnClickListener(v->{
            if (controlActionListener != null){
                int position = getAdapterPosition();
                if (position != -1){
                    PostDetailsData newsData = data.get(position).getNewsData();
                    controlActionListener.onSubmit(true , newsData.getData().getLink()
                            , newsData.getData().getId());
                }
            }
        });


        // The && check reads getMedia only when extra context is non-null, so a missing context
        // goes straight to onSubmit; a present context still needs a non-null media object.
        twitterRoot.setOnClickListener(v->{
            if (controlActionListener != null){
                int position = getAdapterPosition();
                if (position != -1){
                    PostDetailsData newsData = data.get(position).getNewsData();
                    // With no extra context or no videos, this handler falls back to opening the
                    // link.
                    if(newsData.getExtraContext() != null && !newsData.getExtraContext().getMedia().getVideos().isEmpty()){
                        controlActionListener.onPick(newsData.getExtraContext().getMedia().getVideos().get(0));
                    }
                    else{
                        controlActionListener.onSubmit(true , newsData.getData().getLink()
                                , newsData.getData().getId());
                    }
                }
            }
        });


        // Unlike the other constructors, reddit taps here open the link through onSubmit instead
        // of opening the post by id.
        redditRoot.setOnClickListener(v->{
            if (controlActionListener != null){
                int position = getAdapterPosition();
                if (position != -1){
                    PostDetailsData newsData = data.get(position).getNewsData();
                    controlActionListener.onSubmit(true , newsData.getData().getLink()
                            ,newsData.getData().getId());
                }
            }
        });


        // Likes here go through toggleLikeData, which reports through onSwitch.
        likeIcon.setOnClickListener(v->{
            if (controlActionListener != null){
                int position = getAdapterPosition();
                if (position != -1){
                    PostDetailsData newsData = data.get(position).getNewsData();
                    toggleLikeData( newsData, context , controlActionListener);

                }
            }
        });

        // Tapping the count toggles the like the same way as the heart. This constructor adds no
        // comment watcher or send handlers, so typeComment and sendButton keep the state the
        // layout gives them.
        likeCount.setOnClickListener(v->{
            if (controlActionListener != null){
                int position = getAdapterPosition();
                if (position != -1){
                    PostDetailsData newsData = data.get(position).getNewsData();
                    toggleLikeData( newsData, context , controlActionListener);

                }
            }
        });

    }

    /**
     * Flips the upvote and counts it at once when the user is logged in: it reports the vote,
     * changes the item's flag and count, and writes the new count. Example: 10 upvotes, not
     * upvoted, gives onVote(id, true), upvoted true and "11"; a second tap gives onVote(id,
     * false), upvoted false and "10".
     */
    private void toggleLike(Result newsData, Context context, BookmarkActionListener bookmarkLiteListener) {


        if(CommonUtils.isLoggedIn()){
            if (!newsData.getUpvoted()) {
                bookmarkLiteListener.onVote(newsData.getData().getId(), true);
                newsData.setUpvoted(true);
                // The count is read from the model, not from likeCount's text, so the two can only
                // differ if something else changed the model.
                int updatedLike = (newsData.getUpvotes() + 1);
                newsData.setUpvotes(updatedLike);
                likeCount.setText(String.valueOf(updatedLike));
            } else {
                bookmarkLiteListener.onVote(newsData.getData().getId(), false);
                newsData.setUpvoted(false);
                int updatedLike = (newsData.getUpvotes() - 1);
                newsData.setUpvotes(updatedLike);
                likeCount.setText(String.valueOf(updatedLike));
            }
        }
        else {
            // When logged out, the listener still gets a true vote but the model and count are
            // left unchanged, so the styling below redraws the existing state.
            bookmarkLiteListener.onVote(newsData.getData().getId(), true);
        }


        // Styling follows the model flag, not the branch taken, so it also covers the logged-out
        // case: an upvoted item gets the selected heart and fab_red text, and any other item gets
        // the unselected heart and white text.
        if(newsData.getUpvoted()) {
            likeIcon.setImageResource(R.drawable.ic_heart_selected);
            likeCount.setTextColor(context.getResources().getColor(R.color.fab_red));
        }
        else {
            likeIcon.setImageResource(R.drawable.ic_heart_unselected);
            likeCount.setTextColor(context.getResources().getColor(R.color.white));
        }

    }



    /**
     * Same toggle as toggleLike for a reply's PostDetailsData, reporting each vote through
     * onSwitch. Example: 3 upvotes and not upvoted gives onSwitch(id, true) and "4".
     */
    private void toggleLikeData(PostDetailsData newsData, Context context, ControlListener controlActionListener) {


        if(CommonUtils.isLoggedIn()){
            if (!newsData.getUpvoted()) {
                controlActionListener.onSwitch(newsData.getData().getId(), true);
                newsData.setUpvoted(true);
                int updatedLike = (newsData.getUpvotes() + 1);
                newsData.setUpvotes(updatedLike);
                likeCount.setText(String.valueOf(updatedLike));
            } else {
                controlActionListener.onSwitch(newsData.getData().getId(), false);
                newsData.setUpvoted(false);
                // Removing a vote subtracts one from the stored count, so 4 becomes 3 again after
                // a second tap.
                int updatedLike = (newsData.getUpvotes() - 1);
                newsData.setUpvotes(updatedLike);
                likeCount.setText(String.valueOf(updatedLike));
            }
        }
        else {
            // Logged out, onSwitch still receives true, but the model is untouched and the styling
            // shows the current flag.
            controlActionListener.onSwitch(newsData.getData().getId(), true);
        }


        // The heart and the text colour are redrawn from the model flag after every tap, whichever
        // path ran.
        if(newsData.getUpvoted()) {
            likeIcon.setImageResource(R.drawable.ic_heart_selected);
            likeCount.setTextColor(context.getResources().getColor(R.color.fab_red));
        }
        else {
            likeIcon.setImageResource(R.drawable.ic_heart_unselected);
            likeCount.setTextColor(context.getResources().getColor(R.color.white));
        }
    }




    /**
     * Same toggle for a Result row, reporting through the PlayerListener's onVote; when logged in
     * the count moves by exactly one per tap, for example 0 to 1 and back to 0.
     */
    private void toggleLikeResult(Result newsData, Context context, PlayerListener playerLiteListener) {


        if(CommonUtils.isLoggedIn()){
            if (!newsData.getUpvoted()) {
                playerLiteListener.onVote(newsData.getData().getId(), true );
                newsData.setUpvoted(true);
                int updatedLike = (newsData.getUpvotes() + 1);
                newsData.setUpvotes(updatedLike);
                likeCount.setText(String.valueOf(updatedLike));
            } else {
                playerLiteListener.onVote(newsData.getData().getId(), false);
                newsData.setUpvoted(false);
                int updatedLike = (newsData.getUpvotes() - 1);
                newsData.setUpvotes(updatedLike);
                likeCount.setText(String.valueOf(updatedLike));
            }
        }
        else {
            // Logged out, onVote gets true while the flag and count stay as they were.
            playerLiteListener.onVote(newsData.getData().getId(), true);
        }

        // The flag decides the heart image and the count colour, so the card matches the model
        // after every tap.
        if(newsData.getUpvoted()) {
            likeIcon.setImageResource(R.drawable.ic_heart_selected);
            likeCount.setTextColor(context.getResources().getColor(R.color.fab_red));
        }
        else {
            likeIcon.setImageResource(R.drawable.ic_heart_unselected);
            likeCount.setTextColor(context.getResources().getColor(R.color.white));
        }


    }

    /**
     * Makes the send button's visibility follow the comment field's length. Only onTextChanged
     * does any work; the before and after callbacks are empty.
     */
    private void setupCommentWatcher(Context context) {

        typeComment.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length is read from typeComment itself. Zero, including right after a send
                // clears the field, sets the button to GONE so it takes no layout space; any other
                // length shows it.
                if(typeComment.getText().length() == 0){
                    sendButton.setVisibility(View.GONE);
                }
                else{
                    sendButton.setVisibility(View.VISIBLE);
                }
            }

            public void afterTextChanged(Editable s) {
            }
        });


    }

    /**
     * Returns the author name view for code outside the holder to fill; nothing inside the holder
     * writes to it.
     */
    public TextView getAuthorName() {
        return authorName;
    }

}
