/*
 * Mutable bean that pairs a set of boolean section flags with the content those sections would
 * carry: match lists, live series, a featured story, two Result stories, sign-up counts and an
 * am/pm flag. Unlike the Gson models in the Live package it has no serialization annotations, so
 * it is filled only through its setters. Every flag starts false and each setter just overwrites
 * one field, so a caller sets the flags it wants along with the matching content. Nothing here
 * ties a flag to its data or checks that both are set.
 */
package com.torrilor.model.HomeTabV2;

import com.torrilor.model.HomeTabV2.Live.Series;
import com.torrilor.model.HomeTabV2.Stories.FeaturedStory;
import com.torrilor.model.HomeTabV2.Stories.Result;
import com.torrilor.model.NewMatchSeries;

import java.util.ArrayList;

public class HomeTabV2BaseResponse {

    /**
     * Section flags all default to false, and nothing stops more than one of them from being true
     * at the same time.
     */
    private boolean matches = false;
    private boolean liveMatches = false;
    private boolean featureStory = false;

    private boolean trending = false;
    private boolean stories = false;

    private boolean newsHeading = false;
    private boolean loadMoreStories = false;

    private boolean socialHeading = false;
    private boolean socialFeed = false;
    private boolean reviewAppHeader = false;
    private boolean rateGooglePlayHeader = false;
    private boolean setFeedbackHeader = false;
    private boolean progressBar = false;

    /**
     * Primitive ints, so these read 0 when never set, unlike the nullable Integer sign-up fields
     * in LiveBaseResponse.
     */
    private int currentSignUps;
    private int signUpGoal;
    /**
     * Boxed Boolean, so it stays null until setAmPm is called.
     */
    private Boolean isAmPm;

    /**
     * Starts null; getMatchesList returns null until setMatchesList is called.
     */
    private ArrayList<NewMatchSeries> matchesList;
    private ArrayList<Series> liveMatchesList = null;
    private FeaturedStory featuredStory;

    /**
     * Both use the Result type but are stored and set independently of each other.
     */
    private Result trendingStory;
    private Result result;

    /**
     * Returns the boxed value, which may be null; unboxing it into a boolean would throw in that
     * case.
     */
    public Boolean getAmPm() {
        return isAmPm;
    }

    public int getCurrentSignUps() {
        return currentSignUps;
    }

    public FeaturedStory getFeaturedStory() {
        return featuredStory;
    }

    /**
     * Returns the stored list reference itself, so changes made through it show up in this object.
     */
    public ArrayList<Series> getLiveMatchesList() {
        return liveMatchesList;
    }

    public ArrayList<NewMatchSeries> getMatchesList() {
        return matchesList;
    }

    public Result getResult() {
        return result;
    }

    public int getSignUpGoal() {
        return signUpGoal;
    }

    public Result getTrendingStory() {
        return trendingStory;
    }

    public boolean isFeatureStory() {
        return featureStory;
    }

    public boolean isLiveMatches() {
        return liveMatches;
    }

    public boolean isLoadMoreStories() {
        return loadMoreStories;
    }

    public boolean isMatches() {
        return matches;
    }

    public boolean isNewsHeading() {
        return newsHeading;
    }

    public boolean isProgressBar() {
        return progressBar;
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

    public boolean isSocialFeed() {
        return socialFeed;
    }

    public boolean isSocialHeading() {
        return socialHeading;
    }

    public boolean isStories() {
        return stories;
    }

    public boolean isTrending() {
        return trending;
    }

    /**
     * The setter drops the "is" prefix of the field isAmPm.
     */
    public void setAmPm(Boolean amPm) {
        isAmPm = amPm;
    }

    public void setCurrentSignUps(int currentSignUps) {
        this.currentSignUps = currentSignUps;
    }

    /**
     * Sets only the flag; setFeaturedStory, whose name differs by one letter, stores the story
     * object itself.
     */
    public void setFeatureStory(boolean featureStory) {
        this.featureStory = featureStory;
    }

    public void setFeaturedStory(FeaturedStory featuredStory) {
        this.featuredStory = featuredStory;
    }

    public void setLiveMatches(boolean liveMatches) {
        this.liveMatches = liveMatches;
    }

    /**
     * Stores the given reference as is; passing null clears the list.
     */
    public void setLiveMatchesList(ArrayList<Series> liveMatchesList) {
        this.liveMatchesList = liveMatchesList;
    }

    public void setLoadMoreStories(boolean loadMoreStories) {
        this.loadMoreStories = loadMoreStories;
    }

    public void setMatches(boolean matches) {
        this.matches = matches;
    }

    public void setMatchesList(ArrayList<NewMatchSeries> matchesList) {
        this.matchesList = matchesList;
    }

    public void setNewsHeading(boolean newsHeading) {
        this.newsHeading = newsHeading;
    }

    public void setProgressBar(boolean progressBar) {
        this.progressBar = progressBar;
    }

    public void setRateGooglePlayHeader(boolean rateGooglePlayHeader) {
        this.rateGooglePlayHeader = rateGooglePlayHeader;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public void setReviewAppHeader(boolean reviewAppHeader) {
        this.reviewAppHeader = reviewAppHeader;
    }

    public void setSetFeedbackHeader(boolean setFeedbackHeader) {
        this.setFeedbackHeader = setFeedbackHeader;
    }

    public void setSignUpGoal(int signUpGoal) {
        this.signUpGoal = signUpGoal;
    }

    public void setSocialFeed(boolean socialFeed) {
        this.socialFeed = socialFeed;
    }

    public void setSocialHeading(boolean socialHeading) {
        this.socialHeading = socialHeading;
    }

    public void setStories(boolean stories) {
        this.stories = stories;
    }

    public void setTrending(boolean trending) {
        this.trending = trending;
    }

    public void setTrendingStory(Result trendingStory) {
        this.trendingStory = trendingStory;
    }
}
