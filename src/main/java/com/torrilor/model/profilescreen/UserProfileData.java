/*
 * A user's profile: identity, bio, pictures, post, comment, follower and following counts,
 * reputation and flags for following, hidden results and premium status. Gson fills most fields
 * from snake_case keys; ints read 0 and strings read null when their keys are missing. Only four
 * fields have setters, namely commentCount, followerCount, following and memberFor, so they alone
 * can be changed in place after parsing.
 */
package com.torrilor.model.profilescreen;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserProfileData implements Serializable {
    private String bio;
    @SerializedName("comments_count")
    private int commentCount;
    @SerializedName("country_code")
    private String countryCode;
    /**
     * Full-size and thumbnail versions of the cover and profile pictures come from separate keys
     * and may each be present or absent on their own.
     */
    @SerializedName("cover_picture")
    private String coverPic;
    @SerializedName("cover_picture_thumbnail")
    private String coverPicThumb;
    private String email;
    @SerializedName("followers_count")
    private int followerCount;
    private boolean following;
    @SerializedName("following_count")
    private int followingCount;
    private int id;
    @SerializedName("member_for")
    private String memberFor;
    private String name;
    @SerializedName("posts_count")
    private int postCount;
    @SerializedName("profile_picture")
    private String profilePic;
    @SerializedName("profile_picture_thumbnail")
    private String profilePicThumbnail;
    /**
     * Null when the reply has no reputation object, so getReputation().getTotalReputation() needs
     * a null check first.
     */
    private ReputationData reputation;
    private String username;
    /**
     * Starts false, so a reply without hide_results shows results.
     */
    @SerializedName("hide_results")
    private boolean hideResults = false;
    /**
     * Null until the reply provides next_daily_quest_dt; the value is a raw string and is not
     * parsed here.
     */
    @SerializedName("next_daily_quest_dt")
    private String nextDailyQuestDate=null;
    /**
     * Read from the JSON key premium, not from a key named after the field, and false when it is
     * missing.
     */
    @SerializedName("premium")
    private boolean isPremiumUser;


    public String getBio() {
        return bio;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public String getCoverPicThumb() {
        return coverPicThumb;
    }

    public String getEmail() {
        return email;
    }

    /**
     * The counts are stored as int and boxed on return, so these Integer getters never return null
     * and give 0 for missing keys.
     */
    public Integer getFollowerCount() {
        return followerCount;
    }

    public Integer getFollowingCount() {
        return followingCount;
    }

    public int getId() {
        return id;
    }

    public String getMemberFor() {
        return memberFor;
    }

    public String getName() {
        return name;
    }

    public Integer getPostCount() {
        return postCount;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public String getProfilePicThumbnail() {
        return profilePicThumbnail;
    }

    public ReputationData getReputation() {
        return reputation;
    }

    public String getUsername() {
        return username;
    }

    public boolean isFollowing() {
        return following;
    }

    /**
     * These setters write straight to the fields with no range or null checks; for example,
     * setFollowerCount(-1) is stored as is.
     */
    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
    }

    public void setFollowing(boolean following) {
        this.following = following;
    }

    public void setMemberFor(String memberFor) {
        this.memberFor = memberFor;
    }

    public String getNextDailyQuestDate() {
        return nextDailyQuestDate;
    }

    public boolean isHideResults() {
        return hideResults;
    }

    public boolean isPremiumUser() {
        return isPremiumUser;
    }
}
