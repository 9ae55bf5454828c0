/*
 * Holds one home-screen item as a mutable bean: nine boolean flags that callers set to mark what
 * the item is, plus up to three payloads (a story Result, a PostDetailsData and a list of
 * NewMatchSeries). Nothing here ties a flag to its payload or keeps the flags exclusive, so the
 * code that builds an item must set a flag and its matching data together, and readers must expect
 * null payloads. Unlike most of the model classes beside it, it is not Serializable.
 */
package com.torrilor.model;

import com.torrilor.model.HomeTabV2.Stories.Result;
import com.torrilor.model.feeds.PostDetailsData;

import java.util.ArrayList;

public class NewHomeResponse {

    /**
     * All nine flags start false and change only through their setters, so a freshly built
     * instance answers false to every is- getter until a caller marks it.
     */
    private boolean matchSeries = false, topStories = false, topStoryContent = false, reviewAppHeader = false, rateGooglePlayHeader = false,
            setFeedbackHeader = false, communityHeader = false, isPostDetail = false, loadMore = false;

    /**
     * Typed as the nested Result from HomeTabV2.Stories, not as PostDetailsData, and null until
     * setPostDetailsData is called.
     */
    private Result postDetailsData;

    /**
     * This field holds the PostDetailsData type while postDetailsData holds the story Result, so
     * match each setter to the type it takes when wiring data in.
     */
    private PostDetailsData topStoriesData;

    /**
     * The setter stores the caller's list itself, not a copy, so later changes to that list show
     * through getHomeMatches; null until set.
     */
    private ArrayList<NewMatchSeries> homeMatches;

    public NewHomeResponse() {
    }

    public ArrayList<NewMatchSeries> getHomeMatches() {
        return homeMatches;
    }

    public Result getPostDetailsData() {
        return postDetailsData;
    }

    public PostDetailsData getTopStoriesData() {
        return topStoriesData;
    }

    public boolean isCommunityHeader() {
        return communityHeader;
    }

    public boolean isLoadMore() {
        return loadMore;
    }

    public boolean isMatchSeries() {
        return matchSeries;
    }

    public boolean isPostDetail() {
        return isPostDetail;
    }

    public boolean isRateGooglePlayHeader() {
        return rateGooglePlayHeader;
    }

    public boolean isReviewAppHeader() {
        return reviewAppHeader;
    }

    public boolean isSetFeedbackHeader() {
        return setFeedbackHeader;
    }

    public boolean isTopStories() {
        return topStories;
    }

    public boolean isTopStoryContent() {
        return topStoryContent;
    }

    public void setCommunityHeader(boolean communityHeader) {
        this.communityHeader = communityHeader;
    }

    public void setHomeMatches(ArrayList<NewMatchSeries> homeMatches) {
        this.homeMatches = homeMatches;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    public void setMatchSeries(boolean matchSeries) {
        this.matchSeries = matchSeries;
    }

    public void setPostDetail(boolean postDetail) {
        isPostDetail = postDetail;
    }

    public void setPostDetailsData(Result postDetailsData) {
        this.postDetailsData = postDetailsData;
    }

    public void setRateGooglePlayHeader(boolean rateGooglePlayHeader) {
        this.rateGooglePlayHeader = rateGooglePlayHeader;
    }

    public void setReviewAppHeader(boolean reviewAppHeader) {
        this.reviewAppHeader = reviewAppHeader;
    }

    public void setSetFeedbackHeader(boolean setFeedbackHeader) {
        this.setFeedbackHeader = setFeedbackHeader;
    }

    public void setTopStories(boolean topStories) {
        this.topStories = topStories;
    }

    public void setTopStoriesData(PostDetailsData topStoriesData) {
        this.topStoriesData = topStoriesData;
    }

    public void setTopStoryContent(boolean topStoryContent) {
        this.topStoryContent = topStoryContent;
    }
}
