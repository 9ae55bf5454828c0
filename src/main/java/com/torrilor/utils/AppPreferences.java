/*
 * Stores app settings and small caches in two SharedPreferences files. One is the app's default
 * preferences file, reached through getPreferences. The other is a private file named after
 * MainActivity, reached through getActivityPreferences or getMainActivityPreferences. Apart from
 * clearPreferences, the files are always opened through the Application singleton, so the Context
 * arguments never choose which file is used. Stored values include sign-in tokens and flags,
 * capped counters for hints and tooltips, tab and spinner positions, tab-refresh flags, and
 * language and country defaults. The feed, profile and reaction caches are kept as Gson-encoded
 * JSON. Most writes use apply; a few flags and clearPreferences use commit.
 */
package com.torrilor.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torrilor.activities.MainActivity;
import com.torrilor.app.Application;
import com.torrilor.model.HomeTabV2.Stories.Result;
import com.torrilor.model.feeds.ReactionIconData;
import com.torrilor.model.profilescreen.UserProfileData;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Most members are static, but saveToken, saveFacebookLoginToken, savePendingAuthKey, getUserId
 * and syncUser are instance methods. Callers need an AppPreferences object for these, which the
 * implicit public constructor provides.
 */
public class AppPreferences {

    /**
     * Constant 10, not read from any stored value.
     */
    public static int getDefaultPageSize() {
        return 10;
    }

    /**
     * Reads the MainActivity-named file, not the default one. A missing key counts as a new user,
     * so a fresh install reports true until setNewUser(false) is called.
     */
    public static boolean isNewUser(Context context) {
        return getActivityPreferences(context).getBoolean("is_new_user", true);
    }

    /**
     * Writes to the default file through the Application instance; the context argument plays no
     * part.
     */
    public static void setUserCompletedSignIn(boolean isUserAlreadySignIn, Context context) {
        SharedPreferences.Editor editor = getPreferences(Application.getInstance()).edit();
        editor.putBoolean("user_completed_sign_In", isUserAlreadySignIn);
        editor.apply();
    }

    /**
     * Counter capped at 4: with a stored 3 it writes 4, and with 4 it writes nothing, so the value
     * never exceeds 4. The Videos, Brackets, Game, Standings and comments counters follow the same
     * pattern with the same cap.
     */
    public static void incrementMapClickCount() {
        if (getMapClickCount() < 4) {
            SharedPreferences.Editor editor = getPreferences(Application.getInstance().getApplicationContext()).edit();
            // The key ends in a space, and getMapClickCount reads the same spaced literal. Both
            // must change together, or the count starts again from 0.
            editor.putInt("Map ", getMapClickCount() + 1);
            editor.apply();
        }
    }

    public static int getMapClickCount() {
        return getPreferences(Application.getInstance().getApplicationContext()).getInt("Map ", 0);
    }

    public static void incrementVideosClickCount() {
        if (getVideosClickCount() < 4) {
            SharedPreferences.Editor editor = getPreferences(Application.getInstance().getApplicationContext()).edit();
            editor.putInt("Videos", getVideosClickCount() + 1);
            editor.apply();
        }
    }

    public static void incrementBracketsClickCount() {
        if (getBracketsClickCount() < 4) {
            SharedPreferences.Editor editor = getPreferences(Application.getInstance().getApplicationContext()).edit();
            editor.putInt("Brackets", getBracketsClickCount() + 1);
            editor.apply();
        }
    }

    public static void incrementGameCount() {
        if (getGameCount() < 4) {
            SharedPreferences.Editor editor = getPreferences(Application.getInstance().getApplicationContext()).edit();
            // Like the Map key, this one ends in a space that getGameCount matches exactly.
            editor.putInt("Game ", getGameCount() + 1);
            editor.apply();
        }
    }

    public static void incrementStandingsClickCount() {
        if (getStandingsClickCount() < 4) {
            SharedPreferences.Editor editor = getPreferences(Application.getInstance().getApplicationContext()).edit();
            editor.putInt("Standings", getStandingsClickCount() + 1);
            editor.apply();
        }
    }

    /**
     * Cap of 1: the first call moves 0 to 1 and later calls leave it there, so the value works as
     * a shown-once flag. The team-detail tooltip and profile settings icon counters follow the
     * same rule.
     */
    public static void incrementNotificationToolTipCount() {
        if (getNotificationToolTipCount() < 1) {
            SharedPreferences.Editor editor = getPreferences(Application.getInstance().getApplicationContext()).edit();
            editor.putInt("notification_tool_tip", getNotificationToolTipCount() + 1);
            editor.apply();
        }
    }

    public static void incrementHideSpoilerHeaderClickCount() {
        // The count is compared against the fixed value of getDefaultPageSize(), so it is never raised.
        if (getDefaultPageSize() < 1) {
            SharedPreferences.Editor editor = getPreferences(Application.getInstance().getApplicationContext()).edit();
            editor.putInt("hide_spoiler_header_click_count", getDefaultPageSize() + 1);
            editor.apply();
        }
    }

    public static void incrementTeamDetailToolTipShowCount() {
        if (getTeamDetailToolTipShowCount() < 1) {
            SharedPreferences.Editor editor = getPreferences(Application.getInstance().getApplicationContext()).edit();
            editor.putInt("teamDetailToolTipShowCount", getTeamDetailToolTipShowCount() + 1);
            editor.apply();
        }
    }

    public static void incrementProfileSettingsIconClickCount() {
        if (getProfileSettingsIconClickCount() < 1) {
            SharedPreferences.Editor editor = getPreferences(Application.getInstance().getApplicationContext()).edit();
            editor.putInt("profile_settings_icon_click_count", getProfileSettingsIconClickCount() + 1);
            editor.apply();
        }
    }

    public static void incrementCommentsCount() {
        if (getCommentsCount() < 4) {
            SharedPreferences.Editor editor = getPreferences(Application.getInstance().getApplicationContext()).edit();
            editor.putInt("comments_count_series_details", getCommentsCount() + 1);
            editor.apply();
        }
    }

    /**
     * Returns null until savePreviousAppVersion has run, and isAppVersionChanged reads that null
     * as a version change.
     */
    public static String getPreviousAppVersion() {
        return getPreferences(Application.getInstance().getApplicationContext()).getString("previous_app_version", null);
    }

    public static boolean isSignedOut(Context context) {
        // Ignores the context and reads through com.facebook.FacebookSdk.getApplicationContext(); the store used is the
        // MainActivity file either way. Missing key defaults to true, signed out.
        return getActivityPreferences(com.facebook.FacebookSdk.getApplicationContext()).getBoolean("isSignedOut", true);
    }

    public static int getVideosClickCount() {
        return getPreferences(Application.getInstance().getApplicationContext()).getInt("Videos", 0);
    }

    public static int getBracketsClickCount() {
        return getPreferences(Application.getInstance().getApplicationContext()).getInt("Brackets", 0);
    }

    public static int getGameCount() {
        return getPreferences(Application.getInstance().getApplicationContext()).getInt("Game ", 0);
    }

    public static int getStandingsClickCount() {
        return getPreferences(Application.getInstance().getApplicationContext()).getInt("Standings", 0);
    }

    public static int getNotificationToolTipCount() {
        return getPreferences(Application.getInstance().getApplicationContext()).getInt("notification_tool_tip", 0);
    }

    public static int getTeamDetailToolTipShowCount() {

        return getPreferences(Application.getInstance().getApplicationContext()).getInt("teamDetailToolTipShowCount", 0);
    }

    public static int getProfileSettingsIconClickCount() {
        return getPreferences(Application.getInstance().getApplicationContext()).getInt("profile_settings_icon_click_count", 0);
    }

    public static int getCommentsCount() {
        return getPreferences(Application.getInstance().getApplicationContext()).getInt("comments_count_series_details", 0);
    }

    /**
     * Read back by isPremium from the default file, so clearPreferences removes it as well.
     */
    public static void setPremium(boolean isPremium) {
        SharedPreferences.Editor editor = getPreferences(Application.getInstance().getApplicationContext()).edit();
        editor.putBoolean("is_premium", isPremium);
        editor.apply();
    }

    /**
     * Boolean flag in the default file; false until it is set.
     */
    public static boolean isAmplitudeDeviceId() {
        return getPreferences(Application.getInstance()).getBoolean("amplitude_device_id", false);
    }

    public static void setAmplitudeDeviceId(boolean status) {
        SharedPreferences.Editor editor = getPreferences(Application.getInstance()).edit();
        editor.putBoolean("amplitude_device_id", status);
        editor.apply();
    }

    public static void setSpoiler(boolean isSpoiler) {
        SharedPreferences.Editor editor = getPreferences(Application.getInstance().getApplicationContext()).edit();
        editor.putBoolean("is_spoiler", isSpoiler);
        editor.apply();
    }

    /**
     * A null context returns false without touching storage. Any non-null context reads the same
     * default file.
     */
    public static boolean isSpoiler(Context context) {
        if (context != null) {
            return getPreferences(context).getBoolean("is_spoiler", false);
        } else {
            return false;
        }
    }

    /**
     * Stored in the MainActivity-named file, so clearPreferences, which wipes only the default
     * file, leaves the sign-out state as it was.
     */
    public static void setSignedOut(Context context, boolean signOut) {
        SharedPreferences.Editor editor = getActivityPreferences(context).edit();
        editor.putBoolean("isSignedOut", signOut);
        editor.apply();
    }

    /**
     * Both hasRanBefore and setRanBefore ignore their context and use the default file; a missing
     * key reads as false.
     */
    public static boolean hasRanBefore(Context context) {
        return getPreferences(Application.getInstance().getApplicationContext()).getBoolean("RanBefore", false);
    }

    public static void setRanBefore(boolean hasRanBefore, Context context) {
        SharedPreferences.Editor editor = getPreferences(Application.getInstance().getApplicationContext()).edit();
        editor.putBoolean("RanBefore", hasRanBefore);
        editor.apply();
    }

    public static boolean isPremium(Context context) {
        if (context != null) {
            return getPreferences(context).getBoolean("is_premium", false);
        } else {
            return true;
        }
    }


    /**
     * Once set, this value replaces the fallback chain in getAppLanguageId.
     */
    public static void setAppLanguageId(String appLanguageId) {
        SharedPreferences.Editor editor = getPreferences(Application.getInstance().getApplicationContext()).edit();
        editor.putString("app_language_id", appLanguageId);
        editor.apply();
    }


    /**
     * Null when no push id is stored.
     */
    public static String getPushId() {
        return getPreferences(Application.getInstance().getApplicationContext()).getString("push_id", null);
    }


    /**
     * Flag in the default file; isFromCommentScreen returns false until it is set.
     */
    public static void setFromCommentScreen(boolean isFromCommentScreen, Context context) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putBoolean("is_from_comment_screen", isFromCommentScreen);
        editor.apply();
    }

    public static boolean isFromCommentScreen(Context context) {
        return getPreferences(context).getBoolean("is_from_comment_screen", false);
    }

    /**
     * Written through the Application instance, while isOpenedFromNotification reads through
     * getPreferences(context). Both reach the default file because getPreferences ignores its
     * argument.
     */
    public static void setOpenedFromNotification(boolean isOpenedFromNotification) {
        SharedPreferences.Editor editor = getPreferences(Application.getInstance().getApplicationContext()).edit();
        editor.putBoolean("is_opened_from_notification", isOpenedFromNotification);
        editor.apply();
    }

    public static boolean isOpenedFromNotification(Context context) {
        return getPreferences(context).getBoolean("is_opened_from_notification", false);
    }

    /**
     * Writes to the MainActivity-named file that isNewUser reads.
     */
    public static void setNewUser(Context context, boolean isNewUser) {
        SharedPreferences.Editor editor = getActivityPreferences(context).edit();
        editor.putBoolean("is_new_user", isNewUser);
        isNewUser(context);
        editor.apply();
    }

    public static void setIntroPopupShown(Context context, boolean isPopupShown) {
        SharedPreferences.Editor editor = getActivityPreferences(context).edit();
        editor.putBoolean("introPopupShown", isPopupShown);
        editor.apply();
    }


    /**
     * Instance method. getToken returns this value, and DeviceRegistration sends it in the Token
     * Authorization header for logged-in users.
     */
    public void saveToken(Context context, String token) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putString("token", token);
        editor.apply();
    }

    /**
     * Instance method, paired with the static getFacebookLoginToken.
     */
    public void saveFacebookLoginToken(Context context, String token) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putString("facebook_login_token", token);
        editor.apply();
    }

    /**
     * Null both when no token is stored and when the context is null.
     */
    public static String getToken(Context context) {
        if (context != null) {
            return getPreferences(context).getString("token", null);
        } else {
            return null;
        }
    }

    /**
     * Unlike getToken, this falls back to an empty string instead of null, both for a missing key
     * and for a null context.
     */
    public static String getFacebookLoginToken(Context context) {
        if (context != null) {
            return getPreferences(context).getString("facebook_login_token", "");
        } else {
            return "";
        }

    }

    /**
     * Removes only the token key, so getToken returns null afterwards and every other value in the
     * file is kept.
     */
    public static void clearToken(Context context) {
        getPreferences(context).edit().remove("token").apply();
    }

    public static void setFirstTimeUser(boolean isPoped) {
        SharedPreferences.Editor editor = getPreferences(Application.getInstance().getApplicationContext()).edit();
        editor.putBoolean("isFirstTimeUser", isPoped);
        editor.apply();
    }


    public static void saveGamesSelection(int gamesSelection, Context context) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putInt("games_selection", gamesSelection);
        editor.apply();
    }


    public static void saveGamesSelectionId(int gamesSelectionId, Context context) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putInt("games_selection_id", gamesSelectionId);
        editor.apply();
    }

    /**
     * Like getGamesSelection, this ignores its context argument and returns 0 when nothing has
     * been saved.
     */
    public static int getGamesSelectionId(Context context) {
        return getPreferences(Application.getInstance().getApplicationContext()).getInt("games_selection_id", 0);
    }


    public static int getGamesSelection(Context context) {
        return getPreferences(Application.getInstance().getApplicationContext()).getInt("games_selection", 0);
    }


    /**
     * Writes to the MainActivity-named file in one apply, storing the registration id together
     * with the versionCode installed at save time, under registration_id and appVersion.
     */
    public static void saveRegistrationId(Context context, String regId) {
        final SharedPreferences prefs = getMainActivityPreferences(context);
        int appVersion = getAppVersionCode(context);
        Log.i("GCM Check", "Saving regId on app version " + appVersion);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("registration_id", regId);
        editor.putInt("appVersion", appVersion);
        editor.apply();
    }

    /**
     * Looks up this app's own package. A NameNotFoundException is rethrown as an unchecked
     * RuntimeException, so callers see no checked exception.
     */
    private static int getAppVersionCode(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not getYoutubeVideo package name: " + e);
        }
    }

    public static void saveMainFragmentTag(Context context, String tag) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putString("mainFragmentTag", tag);
        editor.apply();
    }

    public static void saveDefaultBracket(Context context, String defaultBracket) {
        SharedPreferences.Editor editor = getPreferences(Application.getInstance().getApplicationContext()).edit();
        editor.putString("default_bracket", defaultBracket);
        editor.apply();
    }

    /**
     * Saved in the MainActivity-named file; getDefaultCountryCode reads it back and returns US
     * when it is unset.
     */
    public static void saveDefaultCountryCode(String defaultCountryCode, Context context) {
        SharedPreferences.Editor editor = getActivityPreferences(context).edit();
        editor.putString("default_country_code", defaultCountryCode);
        editor.apply();
    }

    public static String getDefaultCountryCode() {
        return getActivityPreferences(com.facebook.FacebookSdk.getApplicationContext()).getString("default_country_code", "US");
    }

    /**
     * Falls back to the phone default language, which itself defaults to en. With neither key set
     * the result is en; with only phone_default_language set to fr, it is fr.
     */
    public static String getAppLanguageId() {
        return getPreferences(Application.getInstance().getApplicationContext()).getString("app_language_id", getPhoneDefaultLanguage());
    }

    public static void saveLoginEmailKey(Context context, String loginEmailKey) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putString("login_email_key", loginEmailKey);
        editor.apply();
    }

    /**
     * Defaults to false, so a fresh install, or one after clearPreferences, reports device
     * creation as not done.
     */
    public static boolean isCreateDeviceCompleted(Context context) {
        return getPreferences(context).getBoolean("create_device_completed", false);
    }

    public static void setCreateDeviceCompleted(Context context, boolean isCreateDeviceCompleted) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putBoolean("create_device_completed", isCreateDeviceCompleted);
        editor.apply();
    }

    /**
     * Null until saveDefaultBracket runs; both methods ignore any context and use the default
     * file.
     */
    public static String getDefaultBracket() {
        return getPreferences(Application.getInstance().getApplicationContext()).getString("default_bracket", null);
    }

    public static void saveAfterId(Context context, int afterId) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putInt("afterId", afterId);
        editor.apply();
    }

    public static void saveCurrentTabPosition(int currentTabPosition) {
        SharedPreferences.Editor editor = getPreferences(Application.getInstance()).edit();
        editor.putInt("current_tab_position", currentTabPosition);
        editor.apply();
    }

    /**
     * Opens the same file as getActivityPreferences: private mode, named after MainActivity's
     * simple name. Both ignore the context argument.
     */
    private static SharedPreferences getMainActivityPreferences(Context context) {
        return Application.getInstance()
                .getSharedPreferences(MainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
    }

    private static SharedPreferences getActivityPreferences(Context context) {
        return Application.getInstance().getApplicationContext().
                getSharedPreferences(MainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
    }

    /**
     * Resolves the app's default preferences file from the Application singleton regardless of the
     * argument. It returns null only if that lookup returns null; saveTime and getTime check for
     * that case.
     */
    private static SharedPreferences getPreferences(Context context) {
        if (PreferenceManager.getDefaultSharedPreferences(Application.getInstance().getApplicationContext()) != null) {
            return PreferenceManager.getDefaultSharedPreferences(Application.getInstance().getApplicationContext());
        } else {
            return null;
        }
    }

    /**
     * The refresh flags live in the MainActivity-named file and default to false. Each should…
     * getter returns false until its matching setter stores true.
     */
    public static void setRefreshFeedsTab(boolean shouldRefresh) {
        getActivityPreferences(com.facebook.FacebookSdk.getApplicationContext()).edit().putBoolean("refresh_feeds_tab", shouldRefresh).apply();

    }

    /**
     * Reading does not reset the flag, so it stays true until setRefreshFeedsTab(false) is called.
     */
    public static boolean shouldRefreshFeedsTab() {
        return getActivityPreferences(com.facebook.FacebookSdk.getApplicationContext()).getBoolean("refresh_feeds_tab", false);
    }

    public static void setRefreshEventsTab(boolean shouldRefresh) {
        getActivityPreferences(com.facebook.FacebookSdk.getApplicationContext()).edit().putBoolean("refresh_events_tab", shouldRefresh).apply();

    }

    public static boolean shouldRefreshEventsTab() {
        return getActivityPreferences(com.facebook.FacebookSdk.getApplicationContext()).getBoolean("refresh_events_tab", false);

    }

    public static void setRefreshMatchesTab(boolean shouldRefresh) {
        getActivityPreferences(com.facebook.FacebookSdk.getApplicationContext()).edit().putBoolean("refresh_matches_tab", shouldRefresh).apply();

    }

    /**
     * Uses commit rather than apply, so the calling thread waits for the disk write. The favorites
     * and results flags below do the same, while the other refresh flags use apply.
     */
    public static void setRefreshMatchesAdapter(boolean shouldRefresh) {
        getActivityPreferences(com.facebook.FacebookSdk.getApplicationContext()).edit().putBoolean("refresh_matches_adapter", shouldRefresh).commit();

    }

    public static void setRefreshFavoritesTab(boolean shouldRefresh) {
        getActivityPreferences(com.facebook.FacebookSdk.getApplicationContext()).edit().putBoolean("refresh_favorites_tab", shouldRefresh).commit();

    }

    public static boolean shouldRefreshFavoritesTab() {
        return getActivityPreferences(com.facebook.FacebookSdk.getApplicationContext()).getBoolean("refresh_favorites_tab", false);

    }

    public static void setRefreshResultsAdapter(boolean shouldRefresh) {
        getActivityPreferences(com.facebook.FacebookSdk.getApplicationContext()).edit().putBoolean("refresh_results_adapter", shouldRefresh).commit();

    }

    public static boolean shouldRefreshGamesTab() {
        return getActivityPreferences(com.facebook.FacebookSdk.getApplicationContext()).getBoolean("refresh_games_tab", false);
    }

    public static void setRefreshProfileTabAfterPrediction(boolean shouldRefresh) {
        getActivityPreferences(com.facebook.FacebookSdk.getApplicationContext()).edit().putBoolean("refresh_profile_tab_after_prediction", shouldRefresh).apply();

    }

    /**
     * Returns en when savePhoneDefaultLanguage has not run; getAppLanguageId uses this as its
     * fallback.
     */
    public static String getPhoneDefaultLanguage() {
        return getActivityPreferences(com.facebook.FacebookSdk.getApplicationContext()).getString("phone_default_language", "en");
    }

    public static void savePhoneDefaultLanguage(String defaultLanguage, Context context) {
        SharedPreferences.Editor editor = getActivityPreferences(context).edit();
        editor.putString("phone_default_language", defaultLanguage);
        editor.apply();
    }

    /**
     * Returns 0 until a position is saved.
     */
    public static int getFavoritesTabSelectedPosition() {
        return getPreferences(Application.getInstance()).getInt("favorites_tab_selected_position", 0);
    }

    public static void saveFavoritesTabSelectedPosition(int favoritesTabSelectedPosition) {
        SharedPreferences.Editor editor = getPreferences(Application.getInstance()).edit();
        editor.putInt("favorites_tab_selected_position", favoritesTabSelectedPosition);
        editor.apply();
    }

    /**
     * True whenever the running version name differs from the saved one. On first run the saved
     * value is null, so even a current version 2.1 counts as changed. Once savePreviousAppVersion
     * has stored 2.1, the result is false until the version name changes.
     */
    public static boolean isAppVersionChanged(Context context) {

        String previousVersion = AppPreferences.getPreviousAppVersion();
        String currentVersion = CommonUtils.getAppVersionName(context);

        return !currentVersion.equals(previousVersion);
    }

    /**
     * The context argument is unused. The value is written to the default file, so after
     * clearPreferences the next isAppVersionChanged call returns true.
     */
    public static void savePreviousAppVersion(Context context, String previousAppVersion) {
        SharedPreferences.Editor editor = getPreferences(Application.getInstance().getApplicationContext()).edit();
        editor.putString("previous_app_version", previousAppVersion);
        editor.apply();
    }

    /**
     * Package-private, like clearMyFeedCache, so only classes in com.torrilor.utils can call it.
     */
    static void saveChosenPlatform(String chosenPlatform) {
        SharedPreferences.Editor editor = getPreferences(Application.getInstance().getApplicationContext()).edit();
        editor.putString("chosenPlatform", chosenPlatform);
        editor.apply();
    }

    /**
     * Gson serializes the whole list into one JSON string. The context only reaches
     * getPreferences, which ignores it.
     */
    public static void saveMyFeedCacheData(Context context, List<Result> dataList) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        Gson gson = new Gson();
        editor.putString("myFeedCacheData", gson.toJson(dataList));
        editor.apply();

    }

    /**
     * Putting null for a key acts as a removal in SharedPreferences, so later reads get their
     * default.
     */
    static void clearMyFeedCache() {
        SharedPreferences.Editor editor = getPreferences(Application.getInstance().getApplicationContext()).edit();
        editor.putString("myFeedCacheData", null);
        editor.apply();
    }

    /**
     * putLong takes a primitive, so a null argument throws NullPointerException on unboxing.
     * Nothing is written when the preferences are null.
     */
    public static void saveTime(Long timeInMills) {
        SharedPreferences preferences = getPreferences(Application.getInstance().getApplicationContext());
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong("time", timeInMills);
            editor.apply();
        }
    }

    /**
     * Returns 0 both when no time was saved and when the preferences are null.
     */
    public static Long getTime() {
        SharedPreferences preferences = getPreferences(Application.getInstance().getApplicationContext());
        if (preferences != null) {
            return preferences.getLong("time", 0L);
        }
        return 0L;
    }

    /**
     * The whole profile object is stored as JSON; getProfileData returns that string unparsed.
     */
    public static void saveProfileData(Context context, UserProfileData dataList) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        Gson gson = new Gson();
        editor.putString("profile_data", gson.toJson(dataList));
        editor.apply();
    }

    public static void saveFeedReactionsData(Context context, LinkedHashMap<String, ReactionIconData> reactionsData) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        Gson gson = new Gson();
        editor.putString("feedReactionsData", gson.toJson(reactionsData));
        editor.apply();
    }

    /**
     * Uses a TypeToken because generic type arguments are erased at runtime; without it Gson would
     * not know to build ReactionIconData values in a LinkedHashMap. Returns null when nothing is
     * stored.
     */
    public static LinkedHashMap<String, ReactionIconData> getFeedReactionsData(Context context) {
        SharedPreferences preferences = getPreferences(context);
        String json = preferences.getString("feedReactionsData", null);
        LinkedHashMap<String, ReactionIconData> outputList = null;
        if (json != null) {
            Gson gson = new Gson();
            Type type = new TypeToken<LinkedHashMap<String, ReactionIconData>>() {
            }.getType();
            outputList = gson.fromJson(json, type);
        }
        return outputList;
    }


    /**
     * Returns the raw JSON written by saveProfileData, or null; callers parse it themselves.
     */
    public static String getProfileData(Context context) {
        SharedPreferences preferences = getPreferences(context);
        return preferences.getString("profile_data", null);
    }

    public static void setFeedFilter(String feedFilter) {
        SharedPreferences.Editor editor = getPreferences(Application.getInstance().getApplicationContext()).edit();
        editor.putString("feed_filter", feedFilter);
        editor.apply();
    }

    public static void saveMaxTweetTimeStamp(String maxTweetTimeStamp) {
        SharedPreferences.Editor editor = getPreferences(Application.getInstance().getApplicationContext()).edit();
        editor.putString("maxTweetTimeStamp", maxTweetTimeStamp);
        editor.apply();
    }

    /**
     * Clears only the default file, synchronously through commit. The MainActivity-named file
     * keeps is_new_user, isSignedOut, the refresh flags, the country, the phone language and the
     * registration id.
     */
    public static void clearPreferences(Context context) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.clear();
        editor.commit();
    }

    public static void setUserSummary(boolean isUserSummary) {
        SharedPreferences.Editor editor = getPreferences(Application.getInstance().getApplicationContext()).edit();
        editor.putBoolean("is_user_summary", isUserSummary);
        editor.apply();

    }

    /**
     * Reads through getPreferences, so the context only needs to be non-null for the call itself;
     * the value is false until setUserSummary(true).
     */
    public static boolean isUserSummary(Context context) {
        return getPreferences(context).getBoolean("is_user_summary", false);
    }

    /**
     * OnClearFromRecentService calls this with 0 when the task is removed or the service is
     * destroyed, resetting the position at that point.
     */
    public static void saveSpinnerSelectionPosition(int spinnerSelectionPosition, Context context) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putInt("spinner_selection_position", spinnerSelectionPosition);
        editor.apply();
    }

    /**
     * Ignores the context argument; returns 0 when unset or after that reset.
     */
    public static int getSpinnerSelectionPosition(Context context) {
        return getPreferences(Application.getInstance().getApplicationContext()).getInt("spinner_selection_position", 0);
    }

    public static void saveSearchCurrentTabPosition(int currentTabPosition) {
        SharedPreferences.Editor editor = getPreferences(Application.getInstance()).edit();
        editor.putInt("search_current_tab_position", currentTabPosition);
        editor.apply();
    }

    public static void saveMenuSelectionPosition(int menuSelectionPosition, Context context) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putInt("menuSelectionPosition", menuSelectionPosition);
        editor.apply();
    }

    public static void saveChatToken(Context context, String chatToken) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putString("chat_token", chatToken);
        editor.apply();
    }

    /**
     * Null when no chat token was saved.
     */
    public static String getChatToken(Context context) {
        return getPreferences(context).getString("chat_token", null);
    }

    /**
     * The esports cache is kept as an opaque string; getEsportsCache returns it as stored, or
     * null.
     */
    public static void saveEsportsCache(Context context, String esportsCache) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putString("esports_cache", esportsCache);
        editor.apply();

    }

    public static String getEsportsCache(Context context) {
        return getPreferences(context).getString("esports_cache", null);
    }


    /**
     * Records that the user has opened their own profile at least once.
     */
    public static void markOwnProfileSeen(Context context) {
        // Written to the default file, so clearPreferences resets it.
        getPreferences(context).edit().putBoolean("own_profile_seen", true).apply();
    }


    /**
     * Keeps the auth key of an account whose sign-up still needs a step (claim username/email,
     * onboarding): requests are authenticated, and the sign-up stays marked pending.
     */
    public void savePendingAuthKey(Context context, String key) {
        // Stored under the same token key as a full sign-in, so getToken returns it for
        // authenticated requests.
        saveToken(context, key);
        setSignUpPending(context, true);
    }

    /**
     * While a sign-up is pending the account counts as signed out; finishing it signs the user in.
     */
    public static void setSignUpPending(Context context, boolean pending) {
        // The pending flag goes to the default file, but the sign-out flag it drives goes to the
        // MainActivity-named file. So clearPreferences drops sign_up_pending while isSignedOut
        // keeps its last value.
        getPreferences(context).edit().putBoolean("sign_up_pending", pending).apply();
        setSignedOut(context, pending);
    }

    /**
     * False when no sign-up was marked pending.
     */
    public static boolean isSignUpPending(Context context) {
        return getPreferences(context).getBoolean("sign_up_pending", false);
    }

    /**
     * Instance method; returns 0 when no user id has been synced.
     */
    public int getUserId(Context context) {
        return getPreferences(context).getInt("user_id", 0);
    }

    /**
     * Stores the id of the signed-in user.
     */
    public void syncUser(Context context, int userId) {
        getPreferences(context).edit().putInt("user_id", userId).apply();
    }

}
