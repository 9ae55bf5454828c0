/*
 * Models one feed card as Gson parses it: the card type, share link, flags for push, master card
 * and follow button, nested news, game, description and data blocks, votes, gallery media and top
 * reactions. Setters exist for most fields so callers can build or adjust cards without parsing,
 * but the user's vote and the top reactions have getters only. The class implements Serializable
 * so a card can go through Java serialization.
 */
package com.torrilor.model.feeds;

import com.google.gson.annotations.SerializedName;
import com.torrilor.model.ProductMedia;
import com.torrilor.model.TopReactionsData;
import com.torrilor.model.UserVotesData;
import com.torrilor.model.VotesData;

import java.io.Serializable;
import java.util.List;

public class Card implements Serializable {
    /**
     * Keys mapped through SerializedName are snake_case; fields without it, such as separator,
     * nextUrl and created, are matched by their own names.
     */
    @SerializedName("similar_news_count")
    private int similarNewsCount;
    @SerializedName("share_url")
    private String shareUrl;
    @SerializedName("card_type")
    private String cardType;
    @SerializedName("push_enabled")
    private boolean pushEnabled;
    @SerializedName("is_master_card")
    private boolean masterCard;
    /**
     * Read from show_follow; the getter and setter call it showFollowBtn.
     */
    @SerializedName("show_follow")
    private boolean showFollowBtn;
    /**
     * setSeparator lets a caller mark a card as a separator entry without parsing one.
     */
    private boolean separator;
    /**
     * A camel-case key, unlike the snake_case keys above; setNextUrl lets a caller attach a paging
     * link to a card.
     */
    private String nextUrl;
    private FeedDetailDescription description;
    private FeedNews news;
    private FeedGame game;
    private FeedData data;
    private VotesData votes;
    private String created;

    @SerializedName("user_vote")
    private UserVotesData userVotesData;
    @SerializedName("gallery")
    private List<ProductMedia> productMediaList;

    @SerializedName("top_reactions")
    private List<TopReactionsData> reactionsDataList;


    public String getCardType() {
        return cardType;
    }

    public String getCreated() {
        return created;
    }

    public FeedData getData() {
        return data;
    }

    public FeedDetailDescription getDescription() {
        return description;
    }

    public FeedGame getGame() {
        return game;
    }

    public FeedNews getNews() {
        return news;
    }

    public String getNextUrl() {
        return nextUrl;
    }

    public boolean isSeparator() {
        return separator;
    }

    public VotesData getVotes() {
        return votes;
    }

    public boolean isMasterCard() {
        return masterCard;
    }

    public int getSimilarNewsCount() {
        return similarNewsCount;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public boolean isPushEnabled() {
        return pushEnabled;
    }

    public boolean isShowFollowBtn() {
        return showFollowBtn;
    }

    public List<ProductMedia> getProductMediaList() {
        return productMediaList;
    }

    public List<TopReactionsData> getReactionsDataList() {
        return reactionsDataList;
    }

    public UserVotesData getUserVotesData() {
        return userVotesData;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setData(FeedData data) {
        this.data = data;
    }

    public void setDescription(FeedDetailDescription description) {
        this.description = description;
    }

    public void setGame(FeedGame game) {
        this.game = game;
    }

    public void setMasterCard(boolean masterCard) {
        this.masterCard = masterCard;
    }

    public void setNews(FeedNews feedNews) {
        this.news = feedNews;
    }

    public void setNextUrl(String nextUrl) {
        this.nextUrl = nextUrl;
    }

    public void setPushEnabled(boolean pushEnabled) {
        this.pushEnabled = pushEnabled;
    }

    public void setSeparator(boolean separator) {
        this.separator = separator;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setShowFollowBtn(boolean showFollowBtn) {
        this.showFollowBtn = showFollowBtn;
    }

    public void setSimilarNewsCount(int similarNewsCount) {
        this.similarNewsCount = similarNewsCount;
    }

    public void setVotes(VotesData votes) {
        this.votes = votes;
    }

    public void setProductMediaList(List<ProductMedia> productMediaList) {
        this.productMediaList = productMediaList;
    }

    @Override
    public String toString() {
        // Builds a debug text from type, master flag, similar count, votes, created and the nested
        // news, game and data objects, which print through their own toString; share URL, push and
        // follow flags, description and media are left out.
        return "Card{" +
                "game=" + game +
                ", news='" + news + '\'' +
                ", data='" + data + '\'' +
                ", cardType='" + cardType + '\'' +
                ", masterCard='" + masterCard + '\'' +
                ", similarNewsCount='" + similarNewsCount + '\'' +
                ", votes='" + votes + '\'' +
                ", created=" + created +
                '\'' +
                '}';
    }
}
