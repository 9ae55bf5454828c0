/*
 * Holds one comment as parsed from JSON by Gson, whose annotations it carries: each
 * @SerializedName field binds a snake_case key, and every other non-transient field binds a key
 * spelled like its Java name. Alongside the server fields it carries many caller-set flags,
 * counters and attachments such as clip data, post data and tag lists, and no method here derives
 * any of them from another. Every method but the copy constructor reads or writes a single field.
 * The copy constructor fills a separate Replies kept in replyCopy rather than this object, and
 * nesting comes through the replies field, a CommentsData.
 */
package com.torrilor.model.comments;

import com.google.gson.annotations.SerializedName;
import com.torrilor.model.ClipDetailsData;
import com.torrilor.model.PostDetailTags;
import com.torrilor.model.feeds.PostDetailsData;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization of an instance also writes every non-null object field, including replyCopy,
 * so Meta, Flags, CommentsData, ClipDetailsData, PostDetailsData, Entities and PostDetailTags must
 * be Serializable or writing fails with NotSerializableException.
 */
public class Replies implements Serializable {
    /**
     * Gson builds instances through the no-arg constructor, so a key missing from the JSON leaves
     * a field at its initial value: 0 here, and false for the flags given an initializer.
     */
    @SerializedName("reply_count")
    private int replyCount;
    /**
     * level has no annotation, so it binds the JSON key level by name; the same holds for id,
     * permalink, created, session, comment and the other unannotated fields.
     */
    private int level;
    /**
     * A boxed Boolean: setIsPostHaveNoComment accepts null, after which the getter returns null
     * and unboxing that result into a boolean throws NullPointerException.
     */
    private Boolean isPostHaveNoComment = false;
    private String edited;
    private Meta meta;
    private Flags flags;
    /**
     * user_moderator, is_removed and allow_reply are read as Strings here, while TopComments holds
     * the same keys as booleans, so callers here test text rather than a flag.
     */
    @SerializedName("user_moderator")
    private String userModerator;
    @SerializedName("user_url")
    private String userUrl;
    @SerializedName("is_removed")
    private String isRemoved;
    private int id;
    @SerializedName("user_name")
    private String userName;
    private String permalink;
    private String created;
    private String session;
    /**
     * The JSON replies object; the copy constructor passes this reference on, so a copy and its
     * source share one CommentsData.
     */
    private CommentsData replies;
    private String comment;
    @SerializedName("user_avatar")
    private String userAvatar;
    @SerializedName("allow_reply")
    private String allowReply;
    @SerializedName("parent_id")
    private int parentId;
    @SerializedName("user_tagline")
    private String userTagline;
    @SerializedName("user_id")
    private int userId;
    @SerializedName("user_own_comment")
    private boolean userOwnComment;
    /**
     * Binds user_premium to premium; the copy constructor does not carry this over, and it also
     * skips meta and userId.
     */
    @SerializedName("user_premium")
    private boolean premium;

    /**
     * Returns the int countComments, while isCountComments reads a separate boolean. The two
     * setCountComments overloads are told apart only by argument type, so setCountComments(3) sets
     * the counter and setCountComments(true) sets the flag.
     */
    public int getCountComments() {
        return countComments;
    }

    public void setCountComments(int countComments) {
        this.countComments = countComments;
    }

    private int countComments = 0;
    private boolean isSeriesLive = false;
    private boolean isSeriesComplete = false;
    /**
     * clipItem and clipData are set separately; nothing here keeps clipData non-null when clipItem
     * is true.
     */
    private boolean clipItem = false;
    private ClipDetailsData clipData;
    private boolean emptyComments = false;
    /**
     * newsData sits beside two independent booleans, newsItem and news; setting one leaves the
     * other unchanged.
     */
    private PostDetailsData newsData;
    private boolean newsItem;

    /**
     * Returns null unless this object was built by the copy constructor or setReplyCopy was
     * called.
     */
    public Replies getReplyCopy() {
        return replyCopy;
    }

    public void setReplyCopy(Replies replyCopy) {
        this.replyCopy = replyCopy;
    }

    /**
     * Points at another Replies, so Java serialization writes that copy along with this one.
     */
    private Replies replyCopy;

    private boolean news = false;

    private Entities entities;
    /**
     * May be null; the getter hands back this same list, so a caller that adds to it changes this
     * object's tags.
     */
    private ArrayList<PostDetailTags> tagLists;
    private boolean tags;

    public boolean isHeadPreMatch() {
        return headPreMatch;
    }

    public void setHeadPreMatch(boolean headPreMatch) {
        this.headPreMatch = headPreMatch;
    }

    public boolean isHeadPostMatch() {
        return headPostMatch;
    }

    public void setHeadPostMatch(boolean headPostMatch) {
        this.headPostMatch = headPostMatch;
    }

    /**
     * These flags start false and change only through their setters or a same-named JSON key; no
     * method here reads two of them together.
     */
    private boolean headPreMatch = false;
    private boolean headPostMatch= false;
    private boolean hideReply = false;
    private boolean hideFilter = false;
    private int height;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * count is separate from replyCount and countComments; none of the three is computed from
     * another, and callers set each on its own.
     */
    private int count;
    private boolean closed = false;

    public boolean isEmptySpace() {
        return emptySpace;
    }

    public void setEmptySpace(boolean emptySpace) {
        this.emptySpace = emptySpace;
    }

    private boolean emptySpace = false;
    private boolean spinnerHeader = false;
    /**
     * Starts as an empty string, so getCommentType returns non-null until a caller stores null.
     */
    private String commentType = "";

    public boolean isHideSpinner() {
        return hideSpinner;
    }

    public void setHideSpinner(boolean hideSpinner) {
        this.hideSpinner = hideSpinner;
    }

    private boolean hideSpinner = false;
    private boolean isExpanded = false;
    private boolean activateProgressBar = false;
    private boolean loadMoreButtonVisible = false;
    private String nextUrl;


    // For new Items Flag
    private boolean newItems ;
    /**
     * isDisplayed and newItems are plain flags; newItems has no initializer but, like any boolean
     * field, starts false.
     */
    private boolean isDisplayed = false;

    public boolean isNewsItem() {
        return newsItem;
    }

    public void setNewsItem(boolean newsItem) {
        this.newsItem = newsItem;
    }

    public PostDetailsData getNewsData() {
        return newsData;
    }

    public void setNewsData(PostDetailsData newsData) {
        this.newsData = newsData;
    }

    public Boolean getIsPostHaveNoComment() {
        return isPostHaveNoComment;
    }

    public void setIsPostHaveNoComment(Boolean isPostHaveNoComment) {
        this.isPostHaveNoComment = isPostHaveNoComment;
    }

    public boolean isCountComments() {
        return isCountComments;
    }

    public void setCountComments(boolean countComments) {
        isCountComments = countComments;
    }

    private boolean isCountComments = false;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public boolean isDisplayed() {
        return isDisplayed;
    }

    public void setDisplayed(boolean displayed) {
        isDisplayed = displayed;
    }

    public boolean isNewItems() {
        return newItems;
    }

    public void setNewItems(boolean newItems) {
        this.newItems = newItems;
    }

    public String getNextUrl() {
        return nextUrl;
    }

    public void setNextUrl(String nextUrl) {
        this.nextUrl = nextUrl;
    }

    public boolean isLoadMoreButtonVisible() {
        return loadMoreButtonVisible;
    }

    public void setLoadMoreButtonVisible(boolean loadMoreButtonVisible) {
        this.loadMoreButtonVisible = loadMoreButtonVisible;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public boolean isActivateProgressBar() {
        return activateProgressBar;
    }

    public void setActivateProgressBar(boolean activateProgressBar) {
        this.activateProgressBar = activateProgressBar;
    }

    /**
     * Gson uses this constructor when creating instances, which is why the field initializers
     * above take effect.
     */
    public Replies() {
    }

    /**
     * Leaves this object's own fields at their defaults and builds a shallow copy of the argument
     * in replyCopy. For a source r with id 7, new Replies(r).getReplyCopy().getId() is 7 while new
     * Replies(r).getId() is 0. A null argument throws NullPointerException at the first getter
     * call.
     */
    public Replies(Replies replies) {
        this.replyCopy = new Replies();
        this.replyCopy.setLevel(replies.getLevel());
        this.replyCopy.setReplyCount(replies.getReplyCount());

        this.replyCopy.setEdited(replies.getEdited());
        // Flags and the Strings go across by reference, not as duplicated objects.
        this.replyCopy.setFlags(replies.getFlags());
        this.replyCopy.setUserModerator(replies.getUserModerator());
        this.replyCopy.setUserUrl(replies.getUserUrl());
        this.replyCopy.setIsRemoved(replies.getIsRemoved());
        this.replyCopy.setId(replies.getId());
        this.replyCopy.setUserName(replies.getUserName());
        this.replyCopy.setLevel(replies.getLevel());
        this.replyCopy.setPermalink(replies.getPermalink());
        this.replyCopy.setCreated(replies.getCreated());
        this.replyCopy.setSession(replies.getSession());
        this.replyCopy.setReplies(replies.getReplies());
        this.replyCopy.setComment(replies.getComment());
        this.replyCopy.setUserAvatar(replies.getUserAvatar());
        this.replyCopy.setAllowReply(replies.getAllowReply());
        this.replyCopy.setParentId(replies.getParentId());
        // Among the caller-set fields, only height, expanded, the progress-bar and load-more flags
        // and nextUrl are copied. Everything else, including meta, userId, premium, commentType
        // and the attachments, keeps its default in the copy.
        this.replyCopy.setHeight(replies.getHeight());
        this.replyCopy.setExpanded(replies.isExpanded());
        this.replyCopy.setActivateProgressBar(replies.isActivateProgressBar());
        this.replyCopy.setLoadMoreButtonVisible(replies.isLoadMoreButtonVisible());
        this.replyCopy.setNextUrl(replies.getNextUrl());
        this.replyCopy.setUserTagline(replies.getUserTagline());
        this.replyCopy.setUserOwnComment(replies.isUserOwnComment());
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getEdited() {
        return edited;
    }

    public void setEdited(String edited) {
        this.edited = edited;
    }

    public Flags getFlags() {
        return flags;
    }

    public void setFlags(Flags flags) {
        this.flags = flags;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIsRemoved() {
        return isRemoved;
    }

    public void setIsRemoved(String isRemoved) {
        this.isRemoved = isRemoved;
    }

    public String getPermalink() {
        return permalink;
    }

    public void setPermalink(String permalink) {
        this.permalink = permalink;
    }

    public CommentsData getReplies() {
        return replies;
    }

    public void setReplies(CommentsData replies) {
        this.replies = replies;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getUserModerator() {
        return userModerator;
    }

    public void setUserModerator(String userModerator) {
        this.userModerator = userModerator;
    }

    public String getUserUrl() {
        return userUrl;
    }

    public void setUserUrl(String userUrl) {
        this.userUrl = userUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getAllowReply() {
        return allowReply;
    }

    public void setAllowReply(String allowReply) {
        this.allowReply = allowReply;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    /**
     * There is no setter, so userId is filled only during deserialization: by Gson from user_id,
     * or by Java serialization.
     */
    public int getUserId() {
        return userId;
    }

    public String getCommentType() {
        return commentType;
    }

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }

    public String getUserTagline() {
        return userTagline;
    }

    public void setUserTagline(String userTagline) {
        this.userTagline = userTagline;
    }

    public boolean isUserOwnComment() {
        return userOwnComment;
    }

    public void setUserOwnComment(boolean userOwnComment) {
        this.userOwnComment = userOwnComment;
    }
    public boolean isSpinnerHeader() {
        return spinnerHeader;
    }

    public void setSpinnerHeader(boolean spinnerHeader) {
        this.spinnerHeader = spinnerHeader;
    }
    public boolean isSeriesLive() {
        return isSeriesLive;
    }

    public void setSeriesLive(boolean seriesLive) {
        isSeriesLive = seriesLive;
    }

    public boolean isSeriesComplete() {
        return isSeriesComplete;
    }

    public void setSeriesComplete(boolean seriesComplete) {
        isSeriesComplete = seriesComplete;
    }
    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public boolean isClipItem() {
        return clipItem;
    }

    public void setClipItem(boolean clipItem) {
        this.clipItem = clipItem;
    }

    public ClipDetailsData getClipData() {
        return clipData;
    }

    public void setClipData(ClipDetailsData clipData) {
        this.clipData = clipData;
    }

    public boolean isHideReply() {
        return hideReply;
    }

    public void setHideReply(boolean hideReply) {
        this.hideReply = hideReply;
    }

    public boolean isEmptyComments() {
        return emptyComments;
    }

    public void setEmptyComments(boolean emptyComments) {
        this.emptyComments = emptyComments;
    }

    public ArrayList<PostDetailTags> getTagLists() {
        return tagLists;
    }

    public void setTagLists(ArrayList<PostDetailTags> tagLists) {
        this.tagLists = tagLists;
    }

    public boolean isTags() {
        return tags;
    }

    public void setTags(boolean tags) {
        this.tags = tags;
    }

    /**
     * entities also has no setter and is not copied by the copy constructor, so it stays null
     * unless deserialized.
     */
    public Entities getEntities() {
        return entities;
    }

    public boolean isNews() {
        return news;
    }

    public void setNews(boolean news) {
        this.news = news;
    }
    /**
     * Reflects user_premium from the JSON, or whatever setPremium last stored.
     */
    public boolean isPremium() {
        return premium;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }
}
