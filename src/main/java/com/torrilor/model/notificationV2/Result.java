/*
 * Describes one notification entry: object and target ids, text, icons, read and seen flags,
 * timestamps, aggregation data with a list of LastActivity, a webview url, a thumbnail and four
 * route fields. Gson fills it from JSON. Every field except targetId, mobileWebUrl and iconPng has
 * a setter, so callers can change an entry after parsing, for example to mark it read or seen.
 */
package com.torrilor.model.notificationV2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Result {
    /**
     * Integer ids stay null when their key is missing, so unboxing them without a check throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("object_id")
    private Integer objectId;

    @Expose
    @SerializedName("target_id")
    private Integer targetId;

    @Expose
    @SerializedName("text")
    private String text;

    @Expose
    @SerializedName("icon")
    private String icon;

    /**
     * Exposed as getRead and setRead. Null means the key was absent and must not be unboxed
     * straight to boolean.
     */
    @Expose
    @SerializedName("is_read")
    private Boolean isRead;

    @Expose
    @SerializedName("object_type")
    private String objectType;

    /**
     * Both timestamps are unparsed strings.
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt;

    @Expose
    @SerializedName("updated_at")
    private String updatedAt;

    /**
     * Null when the key is absent, distinct from false.
     */
    @Expose
    @SerializedName("show_aggregated")
    private Boolean showAggregated;

    /**
     * The explicit null equals the default, so the list is null, not empty, when last_activities
     * is missing.
     */
    @Expose
    @SerializedName("last_activities")
    private List<LastActivity> lastActivities = null;

    /**
     * The JSON key is mobile_webview_url, while the field and its getter use the shorter
     * mobileWebUrl.
     */
    @Expose
    @SerializedName("mobile_webview_url")
    private String mobileWebUrl;

    @Expose
    @SerializedName("icon_png")
    private String iconPng;

    @Expose
    @SerializedName("thumbnail")
    private String thumbnail;

    @Expose
    @SerializedName("aggregated_activity_id")
    private String aggregatedActivityId;

    /**
     * Exposed as getSeen and setSeen; the same null rule as isRead applies.
     */
    @Expose
    @SerializedName("is_seen")
    private Boolean isSeen;

    @Expose
    @SerializedName("route_object_type")
    private String routeObjectType;

    /**
     * Another nullable Integer id; check it before unboxing.
     */
    @Expose
    @SerializedName("route_object_id")
    private Integer routeObjectId;

    @Expose
    @SerializedName("route_object_slug")
    private String routeObjectSlug;

    @Expose
    @SerializedName("route_object_game_slug")
    private String routeObjectGameSlug;

    public String getAggregatedActivityId() {
        return aggregatedActivityId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getIcon() {
        return icon;
    }

    public String getIconPng() {
        return iconPng;
    }

    public List<LastActivity> getLastActivities() {
        return lastActivities;
    }

    public String getMobileWebUrl() {
        return mobileWebUrl;
    }

    public Integer getObjectId() {
        return objectId;
    }

    public String getObjectType() {
        return objectType;
    }

    /**
     * Returns the wrapper as is, so the result can be null.
     */
    public Boolean getRead() {
        return isRead;
    }

    public String getRouteObjectGameSlug() {
        return routeObjectGameSlug;
    }

    public Integer getRouteObjectId() {
        return routeObjectId;
    }

    public String getRouteObjectSlug() {
        return routeObjectSlug;
    }

    public String getRouteObjectType() {
        return routeObjectType;
    }

    public Boolean getSeen() {
        return isSeen;
    }

    public Boolean getShowAggregated() {
        return showAggregated;
    }

    public Integer getTargetId() {
        return targetId;
    }

    public String getText() {
        return text;
    }

    /**
     * Returns the String field typed as Object, so callers must cast it or call toString to use it
     * as text.
     */
    public Object getThumbnail() {
        return thumbnail;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setAggregatedActivityId(String aggregatedActivityId) {
        this.aggregatedActivityId = aggregatedActivityId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Stores the given list reference directly, so later changes to that list show through
     * getLastActivities.
     */
    public void setLastActivities(List<LastActivity> lastActivities) {
        this.lastActivities = lastActivities;
    }

    public void setObjectId(Integer objectId) {
        this.objectId = objectId;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    /**
     * Accepts null, which puts the flag back into its unset state.
     */
    public void setRead(Boolean read) {
        isRead = read;
    }

    public void setRouteObjectGameSlug(String routeObjectGameSlug) {
        this.routeObjectGameSlug = routeObjectGameSlug;
    }

    public void setRouteObjectId(Integer routeObjectId) {
        this.routeObjectId = routeObjectId;
    }

    public void setRouteObjectSlug(String routeObjectSlug) {
        this.routeObjectSlug = routeObjectSlug;
    }

    public void setRouteObjectType(String routeObjectType) {
        this.routeObjectType = routeObjectType;
    }

    public void setSeen(Boolean seen) {
        isSeen = seen;
    }

    public void setShowAggregated(Boolean showAggregated) {
        this.showAggregated = showAggregated;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Takes a String even though getThumbnail hands the value back typed as Object.
     */
    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
