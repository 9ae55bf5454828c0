/*
 * Gathers static helpers that screens share: pixel and date formatting, YouTube id parsing, input
 * checks, API header and device-info building, image-picker and share intents, navigation with
 * slide animations, and RecyclerView, dialog and snackbar setup. Most methods stand alone and keep
 * no state of their own. What they share is read through AppPreferences (stored token, game
 * selection, default country) and the Application singleton or FacebookSdk application context,
 * which supply a Context when no Activity is passed. The header builders call isLoggedIn, which
 * checks the stored token, and then choose between a "Token" and a "DeviceID" Authorization value
 * built from getDeviceId. Both image-intent builders ask getTempImageUri for the camera output
 * file.
 */
package com.torrilor.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.facebook.FacebookSdk;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.squareup.picasso.Picasso;
import com.torrilor.R;
import com.torrilor.activities.IntroActivity;
import com.torrilor.activities.MainActivity;
import com.torrilor.activities.UserProfileActivity;
import com.torrilor.activities.YouTubePlayerActivity;
import com.torrilor.app.Application;
import com.torrilor.custombehavior.HeightAnimation;
import com.torrilor.model.BaseResponse;
import com.torrilor.model.ChatMessages;
import com.torrilor.model.settings.LanguageData;

import de.hdodenhof.circleimageview.CircleImageView;

import app.network.FeedRequester;
import app.telephony.SimCountryProvider;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils {
    /**
     * Needs three or more characters from letters, digits, dot, underscore and hyphen, anchored at
     * both ends, so find() in isUsernameValid acts as a whole-string match; "ab" fails on length
     * and "a.b" passes.
     */
    private final static Pattern usernamePattern= Pattern.compile("^[a-zA-Z0-9._-]{3,}$", Pattern.CASE_INSENSITIVE);
    /**
     * Used by matchesEmailPattern: a local part of letters, digits and ._%+-, a domain of letters,
     * digits, dots and hyphens, then a 2 to 6 letter ending; CASE_INSENSITIVE lets the [A-Z]
     * classes take lowercase too.
     */
    private static final Pattern emailPattern = Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$",
            Pattern.CASE_INSENSITIVE);

    /**
     * Used to convert dp to pixels
     * @param size value in dp
     * @return pixels value or size after conversion to Pixels
     */
    public static int dpToPx(int size) {
        // Scales by the screen's horizontal dots per inch over the 160 baseline, so size 10 on a
        // 320 xdpi screen gives round(10 * 2.0) = 20 pixels; the metrics come from the Application
        // singleton, so no view is needed.
        DisplayMetrics displayMetrics = Application.getInstance().getBaseContext().getResources().getDisplayMetrics();
        return Math.round(size * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }


    /**
     * Splits the URL's query on '&' and each pair on '=', keeping the value of the last "v" key,
     * so a query of v=abc&t=5 returns "abc"; without a "v" key the result is null, and text that
     * is not a URL throws MalformedURLException.
     */
    public static String getVideoIdFromQuery(final String url) throws MalformedURLException {
        String videoId = null;
        URL videoUrl = new URL(url);
        String query = videoUrl.getQuery();
        String[] pairs = query.split("&");
        for (String row : pairs) {
            String[] keyValue = row.split("=");
            if (keyValue[0].equals("v")) {
                videoId = keyValue[1];
            }
        }
        return videoId;
    }

    public static void logoutToIntro(Activity activity){
        // Resets each session value, including token, profile, feed filter "All", and game
        // selection and its id back to 0, and then wipes the whole preference store before the
        // intro screen is started.
        AppPreferences.clearToken(activity);
        AppPreferences.saveProfileData(activity,null);
        AppPreferences.setFeedFilter("All");
        AppPreferences.saveGamesSelectionId(0, activity);
        AppPreferences.saveGamesSelection(0, activity);
        AppPreferences.clearPreferences(activity);
        Intent intent = new Intent(activity, IntroActivity.class);
        intent.putExtra("signupNeeded",true);
        // NEW_TASK with CLEAR_TASK drops every activity in the current task, so Back cannot return
        // to signed-in screens; finish() also ends the calling activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    public static void hideKeyboardAndClearFocus( Activity context){
        InputMethodManager  imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = context.getCurrentFocus();
        // When nothing has focus, a new View with no window is used so the calls below have a
        // target; its window token is null because it is attached to nothing.
        if (view == null) {
            view = new View(context);
        }
//        hide soft keyboard
        if(imm!=null){
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
//        clears focus on current view
        view.clearFocus();
    }

    /**
     * Add feed Language list in Array
     */
    public static ArrayList<LanguageData> getLanguageList(){
       // Builds a new list of 13 feed languages on every call, each with a display name and a
       // short code, in the order shown here; Simplified and Traditional Chinese both carry "zh",
       // so a lookup by code that takes the first match lands on Simplified.
       ArrayList<LanguageData> languageDataList = new ArrayList<>();
        LanguageData languageData = new LanguageData();
        languageData.setLanguageName("English");
        languageData.setLanguageId("en");
        languageDataList.add(languageData);

        languageData= new LanguageData();
        languageData.setLanguageId("de");
        languageData.setLanguageName("German");
        languageDataList.add(languageData);

        languageData= new LanguageData();
        languageData.setLanguageName("French");
        languageData.setLanguageId("fr");
        languageDataList.add(languageData);

        languageData= new LanguageData();
        languageData.setLanguageName("Polish");
        languageData.setLanguageId("pl");
        languageDataList.add(languageData);

        languageData= new LanguageData();
        languageData.setLanguageId("zh");
        languageData.setLanguageName("Chinese Simplified");
        languageDataList.add(languageData);

        languageData= new LanguageData();
        languageData.setLanguageId("ru");
        languageData.setLanguageName("Russian");
        languageDataList.add(languageData);

        languageData= new LanguageData();
        languageData.setLanguageId("es");
        languageData.setLanguageName("Spanish");
        languageDataList.add(languageData);

        languageData= new LanguageData();
        languageData.setLanguageId("sv");
        languageData.setLanguageName("Swedish");
        languageDataList.add(languageData);

        languageData= new LanguageData();
        languageData.setLanguageName("Turkish");
        languageData.setLanguageId("tr");
        languageDataList.add(languageData);

        languageData= new LanguageData();
        languageData.setLanguageId("ko");
        languageData.setLanguageName("Korean");
        languageDataList.add(languageData);

        languageData= new LanguageData();
        languageData.setLanguageName("Portuguese");
        languageData.setLanguageId("pt");
        languageDataList.add(languageData);

        languageData= new LanguageData();
        languageData.setLanguageId("uk");
        languageData.setLanguageName("Ukranian");
        languageDataList.add(languageData);

        languageData= new LanguageData();
        languageData.setLanguageName("Chinese Traditional");
        languageData.setLanguageId("zh");
        languageDataList.add(languageData);

       return  languageDataList;
    }
    public static String parseYoutubeId(String youTubeUrl) {
        // The unescaped dots are regex metacharacters; the "?" in "watch?v=" is escaped so it
        // matches a literal question mark. Group 1 is everything
        // after the marker up to the first '#', '&' or '?'.
        String pattern = "^https?://.*(?:youtu.be/|v/|u/\\w/|embed/|watch\\?v=)([^#&?]*).*$";
        // Anything null, blank or not starting with lowercase "http" is rejected before matching,
        // so an input starting "HTTP" returns "" even though the pattern itself ignores case.
        if(youTubeUrl != null && youTubeUrl.trim().length() > 0 && youTubeUrl.startsWith("http")) {
            Pattern compiledPattern = Pattern.compile(pattern,Pattern.CASE_INSENSITIVE);
// Case Insensitive
            Matcher matcher = compiledPattern.matcher(youTubeUrl);
            // The leading .* is greedy, so when a URL holds several markers the last one decides
            // where the id starts; for a path ending in embed/abc123#x the id is "abc123", and a
            // failed match gives "".
            if(matcher.matches()){
                return matcher.group(1);
            }
        }
        return "";
    }
    public static String parseYoutubeIdGroup(String url) {
        // Group 7 is the id; after the marker, the optional literal '?', optional 'v' and optional
        // '=' let "watch?v=abc" give "abc" and "youtu.be/abc" give "abc", and the id stops at the
        // first '#', '&' or '?'.
        String pattern= "^.*((youtu.be\\/)|(v\\/)|(/u\\/w\\/)|(embed\\/)|(watch\\?))\\??v?=?([^#\\&\\?]*).*";
        // Same guard as parseYoutubeId: null, blank or input not starting with "http" returns "".
        if(url != null && url.trim().length() > 0 && url.startsWith("http")) {
            Pattern compiledPattern = Pattern.compile(pattern,Pattern.CASE_INSENSITIVE);
// Case Insensitive
            Matcher matcher = compiledPattern.matcher(url);
            if(matcher.matches()){
                String Id= matcher.group(7);
               if ( Id != null)
                return  Id;
            }
        }
      return "";
    }

    public static boolean isValidEmail(String email) {
        String EMAIL_PATTERN = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";
        Pattern pattern = Pattern.compile(EMAIL_PATTERN, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    public static void refreshMainScreen(){
        MainActivity mainActivity = new MainActivity();
        mainActivity.refreshChatState();

    }
    public static boolean matchesEmailPattern(String email) {
        // The stored pattern is anchored, so find() succeeds only when the whole address fits; it
        // allows % and + in the local part, which isValidEmail rejects.
        Matcher matcher = emailPattern.matcher(email);
        return matcher.find();
    }
    /**
     * Check if the username contains unsupported characters
     *
     * @param username Username
     * @return True if the username is accepted else false
     */
    public static boolean isUsernameValid(String username) {
        // The anchors make find() a full match; isValidUsername below has a different rule, with
        // no dots or hyphens and a minimum of one character.
        Matcher matcher = usernamePattern.matcher(username);
        return matcher.find();
    }
    /**
     * Used for loading an image to given {@link ImageView} using the given {@code url}
     * Picasso library used for loading images
     *
     * @param url URL of image to be loaded
     * @param imageView ImageView where the image should be loaded
     */
    public static void loadImage(String url, ImageView imageView) {
        // A null or empty URL or a null view does nothing, so the view keeps whatever it shows;
        // fit() waits for the view to be measured and scales to its size, and centerCrop fills it
        // and trims the overflow.
        if (url != null && !url.isEmpty() && imageView != null) {
            Picasso.get().load(url)
                    .centerCrop()
                    .fit().into(imageView);
        }
    }

    public static String formatLongDate(String ts){
        // Reads a yyyy-MM-dd prefix and writes day, full month name, year and weekday in
        // parentheses using default-locale names; an unparseable input prints the stack trace and
        // returns null, not an empty string.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMMM yyyy (EEEE)");
        String date = null;
        try {
            date = outputFormat.format(inputFormat.parse(ts));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return  date;
    }

    /**
     * Checks if the user is logged in or not
     *
     * @return True if logged in else false
     */
    public static boolean isLoggedIn() {
        String token = AppPreferences.getToken(Application.getInstance());
        // Logged-in means only that a non-null, non-empty token is stored; nothing here checks
        // that the server still accepts it.
        return token != null && !token.isEmpty();
    }

    /**
     * Used to get the {@code User-Agent: /} header for all the requests
     *
     * @param context Contexts
     * @return User agent of the app
     */
    public static String getUserAgent(Context context) {
        String version = getAppVersionName(context);
        String APP_HEADER_BASE = "PlayfieldEsports/";
        String ANDROID_HEADER_BASE = " Android/";

        // Joins the fixed app prefix, the version name, " Android/" and the SDK level, so version
        // 1.2 on API 29 ends in "1.2 Android/29"; when the version lookup fails the version part
        // is empty.
        return APP_HEADER_BASE + version + ANDROID_HEADER_BASE + Build.VERSION.SDK_INT;
    }

    /**
     * Gets the authorization header required for API calls
     *
     * @return Authorization header value
     */
    public static String getAuthorizationHeader() {
        String authorization = "";
        // Gives "Token " plus the stored token when logged in, or else "DeviceID " plus
        // ANDROID_ID, the same choice getRequestHeaders makes for its Authorization entry.
        if (isLoggedIn()) {
            // Logged in
            authorization += "Token ";
            authorization += AppPreferences.getToken(Application.getInstance().getApplicationContext());
        } else {
            // Not logged in
            authorization += "DeviceID ";
            authorization += getDeviceId();
        }

        return authorization;
    }

    /**
     * Gets the unique identity of the device
     *
     * @return Unique ID of the device
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId() {
        // ANDROID_ID serves both as the logged-out credential and as the device header value;
        // since Android 8 it is scoped to the app signing key and user, and a factory reset
        // changes it.
        String android_id = Settings.Secure.getString(Application.getInstance().getContentResolver(),
                Settings.Secure.ANDROID_ID);

        return android_id;
    }

    /**
     * Used for loading an image directly to given {@link ImageView} using the given {@code url}
     * Picasso library used for loading images
     *
     * @param url       URL of image to be loaded
     * @param imageView ImageView where the image should be loaded
     */
    public static void loadImageDirect(String url, ImageView imageView) {
        // Same guard as loadImage, but without fit or crop, so Picasso decodes at full size and
        // the ImageView's own scaleType decides placement.
        if (url != null && !url.isEmpty() && imageView != null) {
            Picasso.get().load(url)
                    .into(imageView);
        }
    }

    /**
     * Used to get content source intent for all android versions
     *
     * @return Image picker intent
     */
    public static Intent buildImageChooserIntent() {
// Determine Uri of camera image to  save.
        final Uri outputFileUri = getTempImageUri();

        // Gathers one explicit intent per camera app and then one per gallery or file app, so that
        // each can be a separate entry in a single chooser.
        final List<Intent> cameraIntents = new ArrayList<>();
        final PackageManager packageManager = FacebookSdk.getApplicationContext().getPackageManager();

// Camera.
        final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        final List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
        for (final ResolveInfo res : listCam) {
            final Intent intent = new Intent(captureIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(res.activityInfo.packageName);
            // When the external cache is unavailable the Uri is null, no EXTRA_OUTPUT is set, and
            // camera apps return a small bitmap in the result instead of writing the file.
            if (outputFileUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
            }
            cameraIntents.add(intent);
        }

// Filesystem.
        final Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
        galleryIntent.setType("image/*");
        final List<ResolveInfo> listAppsExtra = packageManager.queryIntentActivities(galleryIntent, 0);
        for (final ResolveInfo res : listAppsExtra) {
            final Intent intent = new Intent(galleryIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(res.activityInfo.packageName);
            cameraIntents.add(intent);
        }

// Chooser of filesystem options.
        Intent mainIntent = cameraIntents.get(cameraIntents.size() - 1);
        for (final Intent intent : cameraIntents) {
            assert intent.getComponent() != null;
            // The system documents UI is preferred as the main intent whenever it is among the
            // gallery results.
            if (intent.getComponent().getClassName().equals("com.android.documentsui.DocumentsActivity")) {
                mainIntent = intent;
                break;
            }
        }
        // Removing the main intent keeps it from showing twice, once as the chooser's target and
        // again among the extra intents.
        cameraIntents.remove(mainIntent);

// Create a chooser from the main  intent
        final Intent chooserIntent = Intent.createChooser(mainIntent, FacebookSdk.getApplicationContext().getResources().getString(R.string.select_source));

// Add all other intents
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[0]));

        return chooserIntent;
    }

    /**
     * Get application version from the package info
     *
     * @param context Context
     * @return Application version
     */
    public static String getAppVersionName(Context context) {
        // Returns "" when the context is null or the package lookup throws; otherwise it returns
        // the manifest versionName.
        String versionName = "";
        try {
            if (context != null) {
                versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            }
        } catch (NameNotFoundException e) {
        }
        return versionName;
    }

    /**
     * Used to log Volley errors
     *
     * @param error Volley error
     * @param TAG   Log TAG
     */
    public static void logVolleyError(VolleyError error, String TAG) {
        // The public field networkResponse of VolleyError is checked for null before being logged. All the error
        // subtypes log the same way, so the branches differ only in type.
        if (error != null && error.networkResponse != null) {
            // Errors that carry no network response, as timeouts and lost connections usually do,
            // log nothing, because the outer check requires one.
            if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                Log.e(TAG, error.networkResponse.toString());
            } else if (error instanceof AuthFailureError) {
                Log.e(TAG, error.networkResponse.toString());
            } else if (error instanceof ServerError) {
                Log.e(TAG, error.networkResponse.toString());
            } else if (error instanceof NetworkError) {
                Log.e(TAG, error.networkResponse.toString());
            } else if (error instanceof ParseError) {
                Log.e(TAG, error.networkResponse.toString());

            }
        }
    }

    public static void hideKeyboard(Activity activity) {
        // Check if no view has focus:
        View view = activity.getWindow().getCurrentFocus();
        // Unlike hideKeyboardAndClearFocus, this does nothing when no view has focus and leaves
        // focus where it is.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            assert imm != null;
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Used to format a given {@code timestamp} into 'date - month'
     *
     * @param timestamp Timestamp
     * @return Formatted timestamp string
     */
    public static String formatTimestamp(String timestamp) {
        if (timestamp == null || timestamp.trim().isEmpty()) {
            return "";
        }

        // Parses "yyyy-MM-dd HH:mm:ss" as UTC and prints "dd MMM" in the device zone, so 23:30 UTC
        // shown on a UTC+2 device is 01:30 the next day and the day number is one higher.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat required_sdf = new SimpleDateFormat("dd MMM");
        required_sdf.setTimeZone(TimeZone.getDefault());
        String date = "";
        try {
            // parse reads from the start of the text and ignores anything after the seconds, such
            // as fractions; an unparseable value prints the trace and leaves "".
            Date event_date = formatter.parse(timestamp);
            assert event_date != null;
            date = required_sdf.format(event_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Gets the device information required for API calls
     *
     * @return Map containing device information param
     */
    public static Map<String, String> getDeviceInfoParams(Context context) {
        Map<String, String> deviceInfo = new HashMap<>();
        // Assembles the device registration body: ANDROID_ID, the fixed os "android", the push
        // token, the version name and a country code; HashMap leaves the key order unspecified.
        deviceInfo.put("device_id", getDeviceId());
        deviceInfo.put("device_os", "android");
        // The push registration id comes from the Firebase instance id token. The map keeps
        // whatever it returns, including null.
        deviceInfo.put("push_reg_id", FirebaseInstanceId.getInstance().getToken());
        deviceInfo.put("app_version", getAppVersionName(context));

        String countryCode = new SimCountryProvider(context).getSimCountry();
        // The SIM country is tried first, and the stored default applies only when it is null or
        // empty.
        if (countryCode == null || countryCode.equals("")) {
            countryCode = AppPreferences.getDefaultCountryCode();
        }
        deviceInfo.put("country_code", countryCode);

        return deviceInfo;
    }

    /**
     * Get Uri of camera temp image
     *
     * @return Uri
     */
    private static Uri getTempImageUri() {
        final File outputImageFile;
        Uri outputImageUri = null;
        File externalCacheDir = FacebookSdk.getApplicationContext().getExternalCacheDir();
        if (externalCacheDir != null) {
            // The file name is fixed inside the external cache, so each capture overwrites the
            // last; Uri.fromFile gives a file-scheme Uri, which buildImageSourceIntent's camera
            // branch hands to other apps after relaxing the VM policy.
            outputImageFile = new File(externalCacheDir.getPath(), "pickImageResult.jpeg");
            outputImageUri = Uri.fromFile(outputImageFile);
        }
        return outputImageUri;
    }
    public static String convertIso88591ToUtf8(String iso88591String){
        // Repairs text whose UTF-8 bytes were decoded as ISO-8859-1: encoding back to ISO-8859-1
        // restores one byte per character, and decoding those as UTF-8 rebuilds multi-byte
        // characters, so the two characters "Ã©" become "é"; characters above U+00FF cannot be
        // encoded and turn into '?'.
        byte[] iso88591Bytes = iso88591String.getBytes(StandardCharsets.ISO_8859_1);
        return new String(iso88591Bytes, StandardCharsets.UTF_8);
    }
    /**
     * Get current game filter name
     *
     * @return String current filter name
     */
    public static String getGamesFilterName(Context context) {
        String gameFilter;
        // Selection 0 gives "my-games", 1 gives "all-games", and any other value gives the stored
        // id in brackets, so id 42 becomes "[42]"; a null context gives "".
        if (context != null) {
            if (AppPreferences.getGamesSelection(context) == 0) {
                gameFilter = "my-games";
            } else if (AppPreferences.getGamesSelection(context) == 1) {
                gameFilter = "all-games";
            } else {
                gameFilter = "[" + AppPreferences.getGamesSelectionId(context) + "]";
            }
        } else {
            gameFilter = "";
        }
        return gameFilter;
    }

    /**
     * Sets a dark navigation bar color on the activity
     *
     * @param activity Activity
     */
    public static void setTransparentNavigationBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Only API 21 and later; the window must draw system bar backgrounds before
            // setNavigationBarColor has any effect, and the color set is an opaque dark grey.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setNavigationBarColor(Color.parseColor("#333333"));
        }
    }

    /**
     * Starts an activity with right slide animation
     *
     * @param intent Intent of the activity
     */
    public static void startActivitySlideRight(Intent intent, Activity activity) {
        activity.startActivity(intent);
        // overridePendingTransition has to follow startActivity to apply to that transition; the
        // new screen slides in from the right while the current one stays still.
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.no_change);
    }

    public static String formatDateShortYear(String title, String pattern) {
        Date date;
        String monthName = "";
        String formattedYear = "";
        // Parses title with the caller's pattern and outputs "dd MMM yy"; a null title or a parse
        // failure leaves the defaults, giving "?" followed by two spaces.
        String formattedDate = "?";
        if (title != null) {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            try {
                date = sdf.parse(title);
                monthName = (String) DateFormat.format("MMM", date);
                formattedYear = (String) DateFormat.format("yy", date);
                formattedDate = (String) DateFormat.format("dd", date);
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
        }
        return formattedDate + " " + monthName + " " + formattedYear;
    }

    /**
     * Creates a JSON object with a single key-value pair
     *
     * @param key Key
     * @param value Value
     * @return JSON Object containing the pair
     */
    public static JSONObject createJsonObject(String key, String value) {
        JSONObject JsonObject = new JSONObject();
        try {
            // When value is null, org.json's put removes the key instead of storing it, so the
            // returned object is empty.
            JsonObject.put(key, value);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return JsonObject;
    }

    /**
     * Expand touch area of a view by 100px
     *
     * @param btn Button/View which area should be increased
     */
    public static void expandTouchArea(View btn) {
        final View parent = (View) btn.getParent();
        // Posting to the parent runs after layout, so getHitRect returns real bounds rather than
        // an empty rectangle; each side grows by 100 pixels, not dp, and a parent holds only one
        // TouchDelegate, so expanding a second child of the same parent replaces the first.
        parent.post(() -> {
            Rect rect = new Rect();
            btn.getHitRect(rect);
            rect.top -= 100;    // increase top hit area
            rect.left -= 100;   // increase left hit area
            rect.bottom += 100; // increase bottom hit area
            rect.right += 100;  // increase right hit area
            parent.setTouchDelegate(new TouchDelegate(rect, btn));
        });
    }

    /**
     * Date and time with date/time zone
     *
     * @param ts Date/time format to be parsed
     * @return Formatted date and time with date/time zone in string
     */
    public static String formatDateTimeWithZone(String ts) {

        String datePattern = "yyyy-MM-dd'T'HH:mm:ss";
        String timePattern = "hh:mm a";
        String functionalTimePattern = "HH:mm";
        // No zone is set, so the input's wall-clock digits are read as device-local time, and any
        // suffix after the seconds, such as an offset, is ignored by parse.
        SimpleDateFormat sdf = new SimpleDateFormat(datePattern, Locale.getDefault());
        SimpleDateFormat timeFormat = new SimpleDateFormat(timePattern, Locale.getDefault());
        SimpleDateFormat functionalTimeFormat = new SimpleDateFormat(functionalTimePattern, Locale.getDefault());
        Date queryDate = null;
        String time = "";
        String year = "";
        String month = "";
        String currentDayDate = "";
        String currentDayName = "";
        String final_date = "";
        try {
            if (ts != null && !ts.isEmpty()) {
                queryDate = sdf.parse(ts);
                time = (String) DateFormat.format(timePattern, queryDate);
                month = (String) DateFormat.format("MMM", queryDate);
                year = (String) DateFormat.format("yyyy", queryDate);
                currentDayDate = (String) DateFormat.format("dd", queryDate);
                currentDayName = (String) DateFormat.format("EEE", queryDate); // day name in 3 characters
                // Output is "dd MMM, hh:mm a (zone id)", so 14:05 prints as "02:05 PM" in an
                // English locale, followed by the device's zone id; null, empty or unparseable
                // input gives "".
                final_date = currentDayDate + " " + month + ", " + timeFormat.format(queryDate) + " (" + TimeZone.getDefault().getID() + ")";
            }
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        return final_date;
    }

    /**
     * Gets the token header required for API calls
     *
     * @return Map containing token header param
     */
    public static Map<String, String> getTokenHeaders() {
        Map<String, String> params = new HashMap<>();
        // Uses the same stored token as getRequestHeaders, but without the logged-in check. A
        // null token gives "Token null".
        params.put("Authorization", "Token " + AppPreferences.getToken(Application.getInstance().getApplicationContext()));
        return params;
    }

    /**
     * Starts an activity with slide up/bottom animation
     *
     * @param intent Intent of the activity
     */
    public static void startActivitySlideUp(Intent intent, Activity activity) {
        activity.startActivity(intent);
        // The new screen slides up from the bottom while the current one plays the
        // slide_down_dialog exit animation; as with the right slide, this must come right after
        // startActivity.
        activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_down_dialog);
    }

    /**
     * Used to setup a vertical RecyclerView
     *
     * @param recyclerView Vertical RecyclerView to be populated
     * @param adapter      Adapter of the RecyclerView
     */
    public static void setupVerticalList(RecyclerView recyclerView,
                                         RecyclerView.Adapter<?> adapter,
                                         boolean isNestedScrollingEnabled) {
        // A null RecyclerView makes this a no-op; setHasFixedSize(false) lets the list's own size
        // follow its items, and the layout manager is built on the application context.
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
            recyclerView.setHasFixedSize(false);
            recyclerView.setNestedScrollingEnabled(isNestedScrollingEnabled);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext());
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
        }
    }

    /**
     * Gets the request headers required for API calls
     *
     * @return Map containing request headers
     */
    public static Map<String, String> getRequestHeaders() {
        try {
            FacebookSdk.getApplicationContext().getPackageManager().getPackageInfo(FacebookSdk.getApplicationContext().getPackageName(), 0);
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        Map<String, String> requestHeaders = new HashMap<>();
        // Both branches send the device id header, so the only difference between logged-in and
        // logged-out requests is the Authorization value.
        if (isLoggedIn()) {
            // logged In
            requestHeaders.put("Authorization", "Token " + AppPreferences.getToken(Application.getInstance().getApplicationContext()));
            requestHeaders.put("X-Torrilor-DeviceID", getDeviceId());
        } else {
            // logged Out
            requestHeaders.put("Authorization", "DeviceID " + getDeviceId());
            requestHeaders.put("X-Torrilor-DeviceID", getDeviceId());
        }

        return requestHeaders;
    }

    /**
     * Parse the error message from the {@code error}
     *
     * @param error Volley error to be parsed
     * @return Parsed error message
     */
    public static String getSignupErrorMessage(VolleyError error) {
        ArrayList<String> errors = new ArrayList<>();
        // Returns "" when there is no network response, when its body is null or when the status
        // code is not positive.
        if (error.networkResponse == null) {
            return "";
        } else if (error.networkResponse.data != null && error.networkResponse.statusCode > 0) {
            // The server's own reason (a taken email says so itself), else the text for its status
            // code.
            BaseResponse reply = null;
            try {
                reply = new Gson().fromJson(new String(error.networkResponse.data, StandardCharsets.UTF_8), BaseResponse.class);
            } catch (JsonParseException e) {
                // A body that is not JSON (a proxy's error page) gives no reason.
            }
            String reason = reply != null ? reply.getErrorMessage() : null;
            // The list never holds more than one entry; a 400 whose JSON carries an error message
            // returns that message, while an empty body, which Gson turns into null, or a 502 HTML
            // page returns getServerErrorMessage's text for that code.
            errors.add(reason != null ? reason : getServerErrorMessage(error.networkResponse.statusCode));
        }
        // If parsed return the 1st error
        return errors.size() != 0 ? errors.get(0) : "";
    }

    public static String getYoutubeThumbnailUrl(String id) {
        // The id is inserted as it is without encoding; ids from the parse methods never contain
        // '#', '&' or '?'.
        return "http://img.youtube.com/vi/" + id + "/0.jpg";
    }

    /**
     * Used to check if there is network connectivity or not
     *
     * @param context Context
     * @return True if network is connected, else false
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            assert cm != null;
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // True whenever any active network exists; neither its connected state nor internet
            // reachability is checked, and a null context gives false.
            return activeNetwork != null;
        } else {
            return false;
        }
    }


    /**
     * Navigates the app to main activity and clears all task from
     * the activity stack
     *
     * @param activity Activity context from which MainActivity has to be navigated
     */
    public static void navigateToMainClearTask(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        // setFlags replaces any existing flags with NEW_TASK and CLEAR_TASK, so MainActivity
        // becomes the only activity in its task; the slide-right helper then starts it and
        // finish() ends the caller.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        CommonUtils.startActivitySlideRight(intent, activity);

        activity.finish();
    }

    public static String formatBoTitle(String title, int bonus) {
        // Keeps the text after the last '-', so "Team A - Team B" with bonus 3 gives " Team B -
        // (BO3)", keeping the leading space; with no '-', lastIndexOf gives -1, +1 makes 0, and
        // the whole title is kept.
        String shortTitle = title.substring(title.lastIndexOf("-") + 1);
        shortTitle = shortTitle + " -  " + "(BO" + bonus + ")";
        return shortTitle;
    }

    public static String formatBoTitleWithNumber(String title, int pos, int bonus) {
        String shortTitle = title.substring(title.lastIndexOf("-") + 1);
        // pos is zero-based and printed one higher, so pos 0 with bonus 5 turns "X - Y" into " Y -
        // #1 (BO5)".
        shortTitle = shortTitle + " - " + "#" + (pos + 1) + " " + "(BO" + bonus + ")";
        return shortTitle;
    }

    public static String formatDayMonthYear(String title, String pattern) {
        // Like formatDateShortYear but with a four-digit year and empty defaults, so a parse
        // failure returns two spaces.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Date date;
        String monthName = "";
        String formattedYear = "";
        String formattedDate = "";
        try {
            date = sdf.parse(title);
            monthName = (String) DateFormat.format("MMM", date);
            formattedYear = (String) DateFormat.format("yyyy", date);
            formattedDate = (String) DateFormat.format("dd", date);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        return formattedDate + " " + monthName + " " + formattedYear;
    }


    public void animateLayoutHeight(LinearLayout linearLayout, int duration) {
        // An instance method, so it needs a CommonUtils object; the duration argument is scaled by
        // density with +0.5 rounding, so 100 at density 2.0 gives 200, and that goes to
        // HeightAnimation as its height argument, while the animation's length stays fixed at 400
        // ms.
        int height = (int) (duration * Application.getInstance().getResources().getDisplayMetrics().density + 0.5f);

        Animation a = new HeightAnimation(linearLayout, height, 0);
        a.setDuration(400);
        linearLayout.startAnimation(a);
    }

    public static void shareText(Context context, String text) {
        // The system chooser wraps the plain-text send intent, so the user picks the target app on
        // every share.
        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        share.setType("text/plain");
        share.putExtra(android.content.Intent.EXTRA_TEXT, text);
        // Show chooser for sharing
        context.startActivity(Intent.createChooser(share, "Share via"));
    }

    public boolean isPackageInstalled(String packagename, Context context) {
        // GET_ACTIVITIES only adds activity details to a result that is discarded; a
        // NameNotFoundException means false, and on Android 11 and later the answer also depends
        // on the app's declared package visibility.
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (NameNotFoundException e) {
            return false;
        }
    }
    public static Intent buildImageSourceIntent(boolean isCamera) {
// Determine Uri of camera image to  save.
        final Uri outputFileUri = getTempImageUri();

        final List<Intent> cameraIntents = new ArrayList<>();
        final PackageManager packageManager = FacebookSdk.getApplicationContext().getPackageManager();

        if (isCamera) {

            // Relaxed VM policy so that a file Uri can be handed to the camera app
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            // An empty builder installs a VM policy with no checks; it applies to the whole
            // process and lasts beyond this call, which turns off the file-Uri exposure check on
            // API 24 and later.
            StrictMode.setVmPolicy(builder.build());

            final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            final List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);

            for (final ResolveInfo res : listCam) {
                final Intent intent = new Intent(captureIntent);
                intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
                intent.setPackage(res.activityInfo.packageName);
                if (outputFileUri != null) {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
                }
                cameraIntents.add(intent);
            }

        } else {
// Filesystem.
            final Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
            galleryIntent.setType("image/*");
            final List<ResolveInfo> listAppsExtra = packageManager.queryIntentActivities(galleryIntent, 0);
            for (final ResolveInfo res : listAppsExtra) {
                final Intent intent = new Intent(galleryIntent);
                intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
                intent.setPackage(res.activityInfo.packageName);
                cameraIntents.add(intent);
            }
        }


// Chooser of filesystem options.
        Intent mainIntent = cameraIntents.get(cameraIntents.size() - 1);
        for (final Intent intent : cameraIntents) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals("com.android.documentsui.DocumentsActivity")) {
                mainIntent = intent;
                break;
            }
        }
        // As in buildImageChooserIntent, the main intent is removed so it is not offered twice.
        cameraIntents.remove(mainIntent);

// Create a chooser from the main  intent
        final Intent chooserIntent = Intent.createChooser(mainIntent, FacebookSdk.getApplicationContext().getResources().getString(R.string.select_source));

// Add all other intents
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[0]));

        return chooserIntent;
    }

    /**
     * Shows custom snackbar without action button
     *
     * @param message Message string to be shown in snackbar
     * @param activity     Activity used to inflate the snackbar content
     * @param parentLayout    RelativeLayout in which the snackbar will be shown
     */
    public static void showCustomSnackbar(String message, Activity activity, RelativeLayout parentLayout) {

        if (activity != null) {
            // Snackbar.make walks up from parentLayout to find a parent it can attach to; the
            // built-in text is hidden with INVISIBLE, which keeps its space in the layout.
            final Snackbar snackBar = Snackbar.make(parentLayout, "", Snackbar.LENGTH_LONG);

            Snackbar.SnackbarLayout snackBarView = (Snackbar.SnackbarLayout) snackBar.getView();
            TextView textView = snackBarView.findViewById(R.id.snackbar_text);
            textView.setVisibility(View.INVISIBLE);

            // Inflating with a null root drops the layout root's own layout params, so the view
            // gets default params when it is added below.
            final View customSnackView = activity.getLayoutInflater().inflate(R.layout.custom_snackbar_edit_profile,null);

            ImageView imgExclamation = customSnackView.findViewById(R.id.image);
            TextView txtError = customSnackView.findViewById(R.id.txt_error);
            txtError.setText(message);
            snackBar.getView().setBackgroundColor(ContextCompat.getColor(activity,R.color.white));

            snackBar.getView().setBackground(ContextCompat.getDrawable(activity, R.drawable.background_cornered_white));
            // Index 0 places the custom view ahead of the hidden built-in text and action inside
            // the snackbar layout.
            snackBarView.addView(customSnackView,0);
            snackBar.show();

        }
    }


    public static void showAlertDialog(String message , Activity activity){
        if (activity != null) {
            AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
            alertDialog.setTitle("Alert");
            alertDialog.setMessage(message);
            alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL,"OK", (dialog, which) -> dialog.dismiss());
            // The dialog is shown only while the activity is not finishing, since a window that is
            // going away can fail with a bad token; title and button text are fixed English
            // strings.
            if (!activity.isFinishing()) {
                alertDialog.show();
            }

        }
    }
    public static void openYoutubeVideo(String videoUrl, boolean isFromVideoView) {
        Intent intent = new Intent(FacebookSdk.getApplicationContext(), YouTubePlayerActivity.class);
        intent.putExtra("is_from_video_view",isFromVideoView);
        intent.putExtra("videoUrl",videoUrl);
        // The activity is started from the application context, which has no task of its own, so
        // NEW_TASK is required; the two extra key names are what the player screen reads.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        FacebookSdk.getApplicationContext().startActivity(intent);
    }

    public static void createSpinnerAdapter(ArrayList<String> items) {
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(FacebookSdk.getApplicationContext(), R.layout.layout_spinner_item_cell, items) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // Cast the drop down items (popup items) as text view
                View v = super.getView(position, convertView, parent);
                TextView tv = v.findViewById(R.id.text1);
                tv.setTextColor(Color.WHITE);
                tv.setGravity(Gravity.CENTER_VERTICAL);

                // Drop-down rows get the bordered background, while the collapsed view in getView
                // below keeps the cell layout's own background.
                v.setBackgroundResource(R.drawable.spinner_item_border);
                return v;

            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Cast the spinner collapsed item (non-popup item) as text view
                View v = super.getView(position, convertView, parent);
                TextView tv = v.findViewById(R.id.text1);
                tv.setTextColor(Color.WHITE);


                return v;
            }

        };

    }

    public static void setupHorizontalList(RecyclerView recyclerView,
                                           RecyclerView.Adapter<?> adapter,
                                           boolean isNestedScrollingEnabled) {
        recyclerView.setAdapter(adapter);
        // Unlike setupVerticalList there is no null check, and setHasFixedSize(true) declares that
        // item changes never change the list's own size, so the list does not re-measure itself
        // when items change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(isNestedScrollingEnabled);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

    }
    public static void setupRecyclerView(RecyclerView recyclerView, RecyclerView.Adapter adapter,
                                         Context context, boolean isNestedScrollingEnabled) {

        // A null RecyclerView or context makes this a no-op; it uses the caller's context, not the
        // application context, and a null item animator lets changed rows redraw in place with no
        // fade.
        if (recyclerView != null && context != null) {
            recyclerView.setHasFixedSize(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setNestedScrollingEnabled(isNestedScrollingEnabled);
            recyclerView.setAdapter(adapter);
            recyclerView.setItemAnimator(null);
        }
    }
    /**
     * Used to display chat user report in a dialog
     *
     */
    public static void showChatUserReportDialog(int position,Dialog dialog,ArrayList<ChatMessages> allChatMessages,
                                                FeedRequester feedRequester) {
        // Inflating from the application context gives the views the app's base theme, not the
        // activity's; the window is then made full width and pinned to the bottom.
        View dialogView = LayoutInflater.from(FacebookSdk.getApplicationContext()).inflate(R.layout.dialog_chat_user_report, null);
        dialog.setContentView(dialogView);
        Objects.requireNonNull(dialog.getWindow()).setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        dialog.getWindow().setGravity(Gravity.BOTTOM);

        CircleImageView imgDown = dialog.findViewById(R.id.img_down);
        CircleImageView imgUser = dialog.findViewById(R.id.img_user);
        TextView txtUsername = dialog.findViewById(R.id.txt_username);
        RelativeLayout layoutViewProfile =dialog.findViewById(R.id.layout_view_profile);
        RelativeLayout layoutReport =dialog.findViewById(R.id.layout_report);
        TextView txtReport = dialog.findViewById(R.id.txt_report);
        TextView btnViewProfile= dialog.findViewById(R.id.btn_view_profile);

        txtReport.setTypeface(Fonts.nunitoSemiBold());
        btnViewProfile.setTypeface(Fonts.nunitoSemiBold());

        imgDown.setBackgroundResource(R.drawable.ic_downbtn_chat_report);
        // position must be a valid index into allChatMessages, because the image and username are
        // read from that entry.
        loadImageDirect(allChatMessages.get(position).getImgProfile(),imgUser);
        txtUsername.setText(allChatMessages.get(position).getUsername());
        imgDown.setOnClickListener(v -> dialog.dismiss());

        // The listeners capture the list and the position and read the entry only when clicked, so
        // changing the list before a click changes the profile opened or the message reported.
        layoutViewProfile.setOnClickListener(v -> {
            Intent intent = new Intent(FacebookSdk.getApplicationContext(), UserProfileActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("user_id",allChatMessages.get(position).getUserId());
            intent.putExtra("is_other_profile",true);
            FacebookSdk.getApplicationContext().startActivity(intent);
        });
        layoutReport.setOnClickListener(v -> {
            String BASE_URL = "https://apis.playfield.example/v1/reports/report/";

            String object_type = "report_chat";
            String message = "message";
            String chatMessage = allChatMessages.get(position).getMessage();
            String username = allChatMessages.get(position).getUsername();
            int room_id = allChatMessages.get(position).getRoomId();

            int secs = (int) allChatMessages.get(position).getTimestamp();

            // Neither row action dismisses the dialog; only the down button does.
            feedRequester.postReport(BASE_URL, object_type, message, chatMessage,
                    username, room_id, secs);

        });

        dialog.show();
    }

    public static void shareToApp(String packageName, String url, Context context, String contentSubject) {
        // Needs every argument non-null and packageName and url non-empty; otherwise nothing
        // happens.
        if (packageName != null && !packageName.isEmpty() && url!= null && !url.isEmpty() && contentSubject != null && context!= null) {
            PackageManager pm = context.getPackageManager();
            Intent launchIntent = pm.getLaunchIntentForPackage(packageName);
            // A launch intent counts as proof that the app is installed; the send intent goes
            // straight to that package with no chooser, with the subject in EXTRA_TITLE and the
            // URL in EXTRA_TEXT.
            if (launchIntent != null) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setPackage(packageName);
                sendIntent .setType("text/plain");
                sendIntent .putExtra(Intent.EXTRA_TITLE, contentSubject);
                sendIntent.putExtra(Intent.EXTRA_TEXT, url);
                context.startActivity(sendIntent);
            } else {
                // When no launch intent exists, a short toast is shown before the data-less view
                // intent is tried.
                Toast.makeText(context, "app not installed", Toast.LENGTH_SHORT)
                        .show();
                // The ACTION_VIEW intent has no data, so it is started only when some activity
                // can handle it.
                Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                if (marketIntent.resolveActivity(pm) != null) {
                    context.startActivity(marketIntent);
                }

            }
        }
    }

    public static String getServerErrorMessage(int code) {
        // 500 and 502 share the "can't reach" text, and every other code, including 503 and any
        // 4xx, gets the generic message, so 404 returns "Something went wrong".
        switch (code) {
            case 500:
            case 502: {
                return "We can't reach Playfield";
            }
            default: {
                return "Something went wrong";
            }
        }
    }


    /**
     * Usernames may use only letters, digits and underscore.
     */
    public static boolean isValidUsername(String username) {
        // matches() needs the whole string to fit, and null returns false; "x" passes here but
        // fails isUsernameValid's three-character minimum, while "a.b" fails here but passes
        // there.
        return username != null && username.matches("^[A-Za-z0-9_]+$");
    }

}
