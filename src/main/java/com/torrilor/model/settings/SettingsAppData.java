/*
 * Carries a settings snapshot, as wrapped by SettingsResponse: seven counters for favourites,
 * followed games and subscriptions, plus boolean flags for match display and each notification
 * type. The field names are snake_case with no SerializedName, so under default naming they double
 * as the JSON keys. For the same reason the accessors keep the underscores, as in
 * getFavorite_players_count. Every field is 0 or false until a setter or deserialization fills it.
 */
package com.torrilor.model.settings;

import java.io.Serializable;

/**
 * Serializable with only int and boolean fields, so Java serialization of an instance needs no
 * other class to be serializable.
 */
public class SettingsAppData implements Serializable {
    /**
     * All seven counters start at 0; their setters store any int, including negatives, without
     * checks.
     */
    private int favorite_players_count, favorite_teams_count, favorite_tournaments_count, following_games_count, subscription_players_count, subscription_teams_count, subscription_tournaments_count;
    /**
     * Sixteen flags, all false by default, so a fresh instance, or a JSON object missing a key,
     * reports false for that flag. Each flag is independent: no setter touches any field but its
     * own, so turning off push_notification_enabled leaves the notify_ flags as they were.
     */
    private boolean match_hide_results, match_show_ampm, news_pn_enabled, notify_breaking_news, notify_comment_replies, notify_comment_upvotes, notify_series_finish, notify_series_reminder, notify_series_score_update, notify_series_start, notify_tournament_announce, notify_tournament_start, notify_user_following, notify_user_following_comments, notify_video_highlights, push_notification_enabled;

    /**
     * Getters return the stored value unchanged; none derives a count or flag from other fields.
     */
    public int getFavorite_players_count() {
        return favorite_players_count;
    }

    public int getFavorite_teams_count() {
        return favorite_teams_count;
    }

    public int getFavorite_tournaments_count() {
        return favorite_tournaments_count;
    }

    public int getFollowing_games_count() {
        return following_games_count;
    }

    public int getSubscription_players_count() {
        return subscription_players_count;
    }

    public int getSubscription_teams_count() {
        return subscription_teams_count;
    }

    public int getSubscription_tournaments_count() {
        return subscription_tournaments_count;
    }

    public boolean isMatch_hide_results() {
        return match_hide_results;
    }

    public boolean isMatch_show_ampm() {
        return match_show_ampm;
    }

    public boolean isNews_pn_enabled() {
        return news_pn_enabled;
    }

    /**
     * The notify_ getters each read one flag; a true value here says nothing about
     * push_notification_enabled, which callers must check on their own.
     */
    public boolean isNotify_breaking_news() {
        return notify_breaking_news;
    }

    public boolean isNotify_comment_replies() {
        return notify_comment_replies;
    }

    public boolean isNotify_comment_upvotes() {
        return notify_comment_upvotes;
    }

    public boolean isNotify_series_finish() {
        return notify_series_finish;
    }

    public boolean isNotify_series_reminder() {
        return notify_series_reminder;
    }

    public boolean isNotify_series_score_update() {
        return notify_series_score_update;
    }

    public boolean isNotify_series_start() {
        return notify_series_start;
    }

    public boolean isNotify_tournament_announce() {
        return notify_tournament_announce;
    }

    public boolean isNotify_tournament_start() {
        return notify_tournament_start;
    }

    public boolean isNotify_user_following() {
        return notify_user_following;
    }

    public boolean isNotify_user_following_comments() {
        return notify_user_following_comments;
    }

    public boolean isNotify_video_highlights() {
        return notify_video_highlights;
    }

    /**
     * Read separately from news_pn_enabled and the notify_ flags; this class never combines them.
     */
    public boolean isPush_notification_enabled() {
        return push_notification_enabled;
    }

    /**
     * Counts are stored as given; nothing here recomputes them from any list, so a caller that
     * changes favourites must set the new count itself.
     */
    public void setFavorite_players_count(int favorite_players_count) {
        this.favorite_players_count = favorite_players_count;
    }

    public void setFavorite_teams_count(int favorite_teams_count) {
        this.favorite_teams_count = favorite_teams_count;
    }

    public void setFavorite_tournaments_count(int favorite_tournaments_count) {
        this.favorite_tournaments_count = favorite_tournaments_count;
    }

    public void setFollowing_games_count(int following_games_count) {
        this.following_games_count = following_games_count;
    }

    public void setMatch_hide_results(boolean match_hide_results) {
        this.match_hide_results = match_hide_results;
    }

    public void setMatch_show_ampm(boolean match_show_ampm) {
        this.match_show_ampm = match_show_ampm;
    }

    /**
     * news_pn_enabled is a separate field from push_notification_enabled; setting one leaves the
     * other unchanged.
     */
    public void setNews_pn_enabled(boolean news_pn_enabled) {
        this.news_pn_enabled = news_pn_enabled;
    }

    public void setNotify_breaking_news(boolean notify_breaking_news) {
        this.notify_breaking_news = notify_breaking_news;
    }

    public void setNotify_comment_replies(boolean notify_comment_replies) {
        this.notify_comment_replies = notify_comment_replies;
    }

    public void setNotify_comment_upvotes(boolean notify_comment_upvotes) {
        this.notify_comment_upvotes = notify_comment_upvotes;
    }

    public void setNotify_series_finish(boolean notify_series_finish) {
        this.notify_series_finish = notify_series_finish;
    }

    public void setNotify_series_reminder(boolean notify_series_reminder) {
        this.notify_series_reminder = notify_series_reminder;
    }

    public void setNotify_series_score_update(boolean notify_series_score_update) {
        this.notify_series_score_update = notify_series_score_update;
    }

    public void setNotify_series_start(boolean notify_series_start) {
        this.notify_series_start = notify_series_start;
    }

    public void setNotify_tournament_announce(boolean notify_tournament_announce) {
        this.notify_tournament_announce = notify_tournament_announce;
    }

    public void setNotify_tournament_start(boolean notify_tournament_start) {
        this.notify_tournament_start = notify_tournament_start;
    }

    public void setNotify_user_following(boolean notify_user_following) {
        this.notify_user_following = notify_user_following;
    }

    public void setNotify_user_following_comments(boolean notify_user_following_comments) {
        this.notify_user_following_comments = notify_user_following_comments;
    }

    public void setNotify_video_highlights(boolean notify_video_highlights) {
        this.notify_video_highlights = notify_video_highlights;
    }

    /**
     * Changes only push_notification_enabled; the per-type notify_ flags keep their values.
     */
    public void setPush_notification_enabled(boolean push_notification_enabled) {
        this.push_notification_enabled = push_notification_enabled;
    }

    /**
     * Subscription counters are set just like the favourite ones; nothing keeps subscription and
     * favourite counts in step.
     */
    public void setSubscription_players_count(int subscription_players_count) {
        this.subscription_players_count = subscription_players_count;
    }

    public void setSubscription_teams_count(int subscription_teams_count) {
        this.subscription_teams_count = subscription_teams_count;
    }

    public void setSubscription_tournaments_count(int subscription_tournaments_count) {
        this.subscription_tournaments_count = subscription_tournaments_count;
    }
}
