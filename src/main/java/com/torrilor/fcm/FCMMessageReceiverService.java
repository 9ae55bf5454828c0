/*
 * Turns incoming Firebase Cloud Messaging messages into Android system notifications that open a
 * series, news post, tournament or home screen when tapped. onMessageReceived reads either flat
 * string keys from the data map or a JSON string under n_payload, decoded with Gson into
 * FcmDataModel, and dispatches on its n_type value to one of the show helpers. Each helper puts
 * ids and flags into an explicit Intent, wraps it in a PendingIntent, makes sure its channel
 * exists on Android O and later, and posts through the notification manager. Images are fetched
 * with downloadBitmap on the calling thread before posting. Whether a new notification replaces an
 * older one depends only on the id passed to notify: a thread_id, an object id, or a clock-derived
 * value.
 */
package com.torrilor.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.torrilor.R;
import com.torrilor.activities.MainActivity;
import com.torrilor.activities.PostDetailsActivity;
import com.torrilor.activities.SeriesDetailActivity;
import com.torrilor.activities.TournamentDetailActivity;
import com.torrilor.model.FcmDataModel;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.Objects;

/**
 * Keeps no fields; every helper builds its own intents, builders and channels per call, so nothing
 * carries over between messages except what the system notification manager already holds.
 */
public class FCMMessageReceiverService extends FirebaseMessagingService {

    /**
     * The payload-format branches post only when the message also has a notification part with a
     * title, so a data-only payload message shows nothing. Numeric fields, apart from the
     * flat-format reply_id, are parsed or cast without a null check, so a missing or malformed
     * value throws before any notification is posted.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Every branch below reads "n_type" and calls equals on it, so a data message without that
        // key is skipped before any of them run.
        if (remoteMessage != null) {
            Log.e("Notific", "BaseData Payload: " + remoteMessage.getData());
            // A non-null n_payload selects the JSON format handled in the final branch; otherwise
            // the flat keys of the data map are read directly.
            String n_payload = remoteMessage.getData().get("n_payload");
           

            if (n_payload == null) {
                if (remoteMessage.getData() != null && remoteMessage.getData().get("n_type") != null) {
                    if (remoteMessage.getData().get("n_type").equals("comment_reply") || remoteMessage.getData().get("n_type").equals("new_comment")) {
                        Log.e("Notific", "BaseData Payload: " + remoteMessage.getData());

                        // Going through Double accepts both "17" and "17.0" and truncates to 17; a
                        // missing comment_id makes Double.valueOf throw, ending the message
                        // without a notification.
                        final int new_comment_id                = Double.valueOf(remoteMessage.getData().get("comment_id")).intValue();;
                        // Kept as a double and cast to long only at the call, so "905.0" becomes
                        // 905 and any fractional part is dropped.
                        final double new_comment_obj_id         = Double.parseDouble(remoteMessage.getData().get("object_id"));
                        final String new_comment_obj_type       = remoteMessage.getData().get("object_type");
                        // reply_id is optional here and stays 0 when absent; when present it must
                        // be a plain integer string, since Integer.parseInt throws
                        // NumberFormatException on "3.0".
                        int    new_comment_reply_id             = 0;


                        if ( remoteMessage.getData().get("reply_id") != null )
                            new_comment_reply_id = Integer.parseInt(Objects.requireNonNull(remoteMessage.getData().get("reply_id")));


                        final String push_id               = remoteMessage.getData().get("n_id");
                        final String thread_id             = remoteMessage.getData().get("thread_id");
                        // Fetched before branching because both comment types show the sender's
                        // picture; a missing or unreachable user_dp leaves bmp null, and the
                        // helper is still called with it.
                        Bitmap bmp = downloadBitmap(remoteMessage.getData().get("user_dp"));

                        if ( remoteMessage.getData().get("n_type").equals("comment_reply") )
                            showCommentAvatarNotification(new_comment_id, new_comment_reply_id, remoteMessage.getData().get("n_body"), remoteMessage.getData().get("n_title"), (long) new_comment_obj_id, new_comment_obj_type, remoteMessage.getData().get("n_type"), bmp, push_id, thread_id);
                        else
                            showCommentAvatarNotification(new_comment_id, new_comment_reply_id, remoteMessage.getData().get("n_body"), remoteMessage.getData().get("n_title"), (long) new_comment_obj_id, new_comment_obj_type, remoteMessage.getData().get("n_type"), bmp, push_id, thread_id);
                    } else if ( remoteMessage.getData().get("n_type").equals("daily_match_summary")) {

                        final String daily_match_sum_push_id      = remoteMessage.getData().get("n_id");
                        final String daily_match_sum_thread_id    = remoteMessage.getData().get("thread_id");

                        // Daily summaries carry no numeric ids, so this branch cannot fail on
                        // parsing here; only a non-numeric thread_id can throw later, inside the
                        // helper.
                        this.showDailyMatchSummaryNotification(remoteMessage.getData().get("n_body"), remoteMessage.getData().get("n_title"), remoteMessage.getData().get("n_type"), daily_match_sum_push_id, daily_match_sum_thread_id);

                    } else if ( remoteMessage.getData().get("n_type").equals("news_general") || remoteMessage.getData().get("n_type").equals("news_team_player_favorite") ) {
                        // news_id must be a plain integer string; a decimal form such as "12.0"
                        // throws here, unlike comment_id above.
                        final int general_news_id               = Integer.parseInt(remoteMessage.getData().get("news_id"));;
                        final String news_image                 = remoteMessage.getData().get("news_image");
                        final String push_id                    = remoteMessage.getData().get("n_id");
                        final String thread_id                  = remoteMessage.getData().get("thread_id");
                        final String news_mobile_webview_url    = remoteMessage.getData().get("news_mobile_webview_url");

                        // Without an image the text notification is posted and the method returns
                        // at once, which also skips the tournament and series checks below; they
                        // could not match this n_type anyway.
                        if(news_image == null || news_image.isEmpty()) {
                            this.showNewsNotification(general_news_id, remoteMessage.getData().get("n_title"), remoteMessage.getData().get("n_body"), push_id, news_mobile_webview_url);
                            return;
                        }

                        Bitmap bmp = downloadBitmap(news_image);

                        // A failed download falls back to the text layout, so a news message is
                        // still shown when its image cannot be fetched.
                        if (bmp != null)
                            showNewsImageNotification(general_news_id, remoteMessage.getData().get("n_title"), remoteMessage.getData().get("n_body"), bmp, push_id, news_mobile_webview_url, thread_id);
                        else
                            this.showNewsNotification(general_news_id, remoteMessage.getData().get("n_title"), remoteMessage.getData().get("n_body"), push_id, news_mobile_webview_url);
                    }
                    // This check and the series check below are separate if statements, not links
                    // of the else-if chain above; because each tests different n_type values, at
                    // most one branch runs for a given message.
                    if ( (remoteMessage.getData().get("n_type").equals("tournament_announcement") || remoteMessage.getData().get("n_type").equals("tournament_start")) ) {
                        final int    tournament_id           = Integer.parseInt(remoteMessage.getData().get("tournament_id"));;
                        final String tournament_image        = remoteMessage.getData().get("tournament_image");
                        final String push_id                 = remoteMessage.getData().get("n_id");
                        final String thread_id               = remoteMessage.getData().get("thread_id");
                        // Unlike the news path there is no text fallback: a null bitmap from a
                        // failed download is passed straight into the big-picture notification.
                        Bitmap bmp = downloadBitmap(tournament_image);
                        this.showTournamentImageNotification(tournament_id, remoteMessage.getData().get("n_title"), remoteMessage.getData().get("n_body"), bmp, push_id, thread_id);
                    }

                    if (remoteMessage.getData().get("n_type").equals("series_start") || remoteMessage.getData().get("n_type").equals("series_finish") || remoteMessage.getData().get("n_type").equals("series_finish_hide_results") || remoteMessage.getData().get("n_type").equals("series_score_update") || remoteMessage.getData().get("n_type").equals("series_reminder")) {
                        // series_id goes to the helper as an int and is widened to long only in
                        // the intent extra.
                        final int series_id = Integer.parseInt(remoteMessage.getData().get("series_id"));

                        // The image comes from the generic n_image key; when it is absent or empty
                        // the helper chooses the big-text layout instead of downloading.
                        final String series_image = remoteMessage.getData().get("n_image");
                        final String push_id = remoteMessage.getData().get("n_id");
                        final String thread_id = remoteMessage.getData().get("thread_id");

                        this.showSeriesNotification(series_id, remoteMessage.getData().get("n_body"), remoteMessage.getData().get("n_title"), push_id, thread_id, series_image);
                    }

                }
            }
            else if ( n_payload != null ) {
                // Malformed JSON makes Gson throw here, and a payload without n_type leaves n_type
                // null so the first equals call below throws.
                FcmDataModel fcmDataModel   = new Gson().fromJson(n_payload, FcmDataModel.class);
                String n_type               = fcmDataModel.getN_type();


                // The raw Map is read with casts: numeric fields are expected as Double and text
                // as String, and a missing key returns null, which fails on unboxing or toString.
                Map n_data = fcmDataModel.getData();

                if ( n_type.equals("series_start") || n_type.equals("series_finish") || n_type.equals("series_finish_hide_results") || n_type.equals("series_score_update") || n_type.equals("series_reminder") ) {

                    // Kept boxed; showSeriesAlertNotification turns it into the long matchId extra
                    // and, before O, into the notification id.
                    Double ser_id = (Double) n_data.get("s_id");

                    // The notification part's title and body supply the visible text, while n_data
                    // supplies only ids.
                    if (remoteMessage.getNotification() != null && remoteMessage.getNotification().getTitle() != null)
                        this.showSeriesAlertNotification(remoteMessage.getNotification().getBody(), remoteMessage.getNotification().getTitle(), ser_id, fcmDataModel.getN_id());

                }
                else if ( n_type.equals("comment_reply") || n_type.equals("new_comment") ) {
                    // Each id must arrive as a Double or the cast throws ClassCastException; a
                    // value of 44.0 becomes 44 through intValue.
                    int    intComCommentID           = ((Double) n_data.get("comment_id")).intValue();
                    double dobComObjectID            = (Double) n_data.get("object_id");
                    String strComObjectType          = (String) n_data.get("object_type");
                    // Unlike the flat format, reply_id is mandatory here: a payload without it
                    // yields null and the unboxing throws NullPointerException.
                    int    intComReplyCommentID      = ((Double) n_data.get("reply_id")).intValue();
                    long   lngComObjectId            = (long) dobComObjectID;

                    if (remoteMessage.getNotification() != null && remoteMessage.getNotification().getTitle() != null)
                        this.showCommentNotification(intComCommentID, intComReplyCommentID, remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody(),lngComObjectId, strComObjectType, n_type);

                }
                else if ( n_type.equals("news_breaking") ) {
                    // In this format the news id sits under n_data's n_id key, separate from the
                    // push id that getN_id returns.
                    int news_id = ((Double) n_data.get("n_id")).intValue();
                    // toString on a missing mediaUrl throws; a present but unreachable URL only
                    // leaves bmp null.
                    String mediaUrl = n_data.get("mediaUrl").toString();
                    Bitmap bmp = downloadBitmap(mediaUrl);

                    if (remoteMessage.getNotification() != null && remoteMessage.getNotification().getTitle() != null)
                        this.showNewsBreakingNotification(news_id, remoteMessage.getNotification().getBody(), remoteMessage.getNotification().getTitle(), bmp);
                }
                else if ( n_type.equals("tournament_announcement") || n_type.equals("tournament_start") ) {
                    // The tournament id is read from t_id; no image is used in this format, so a
                    // plain notification is posted.
                    int tournament_id = ((Double) n_data.get("t_id")).intValue();

                    if (remoteMessage.getNotification() != null && remoteMessage.getNotification().getTitle() != null)
                        this.showTournamentNotification(tournament_id, remoteMessage.getNotification().getBody(), remoteMessage.getNotification().getTitle());
                }

            }
        }
    }

    // Returns null when the image cannot be loaded.
    public Bitmap downloadBitmap(String url) {
        try {
            // Runs synchronously on the calling thread and blocks until the body is read or an
            // exception occurs; every exception, including one from a null or malformed URL, is
            // caught below.
            HttpURLConnection httpConn = (HttpURLConnection) new URL(url).openConnection();
            httpConn.setDoInput(true);
            httpConn.connect();
            // decodeStream returns null, without throwing, when the bytes are not a decodable
            // image, so callers see the same null as for a failed request.
            return BitmapFactory.decodeStream(httpConn.getInputStream());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Creates the channel on O and later, where a notification without one is not shown.
    private NotificationCompat.Builder channelBuilder(String channelId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH));
            }
        }
        // Before O the channel id is passed to the builder but has no effect; the channel's
        // visible name equals its id.
        return new NotificationCompat.Builder(this, channelId);
    }

    /**
     * Posts a series notification on the series-notification channel that opens
     * SeriesDetailActivity with the series id as the long matchId extra. A non-empty seriesImage
     * switches from a big-text layout to a big-picture one built from the downloaded image.
     */
    private void showSeriesNotification(int matchId, String content, String title, String push_id, String thread_id, String seriesImage) {
        // The cast keeps only the low 32 bits of the clock, so the value can be negative and
        // repeats about every 49.7 days; for example 4294967297 ms casts to 1.
        int n_id = (int) System.currentTimeMillis();
        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        Intent resultIntent = new Intent(this, SeriesDetailActivity.class);
        resultIntent.setAction(Intent.ACTION_MAIN);
        resultIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        resultIntent.putExtra("matchId", (long) matchId);
        resultIntent.putExtra("isFromPush", true);
        resultIntent.putExtra("push_id", push_id);
        // NEW_TASK lets the activity start from this non-activity context; CLEAR_TOP with
        // SINGLE_TOP reuses an existing SeriesDetailActivity in the task, removing activities
        // above it, and delivers the intent through onNewIntent instead of creating a second
        // instance.
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // Using n_id as the request code makes each PendingIntent distinct, because extras are
        // ignored when Android matches PendingIntents; FLAG_UPDATE_CURRENT refreshes the extras if
        // a match still exists.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, n_id, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        String CHANNEL_ID = "series-notification";
        int icon = R.drawable.ic_notification_white;
        Bitmap bmp = null;

        // Both branches build the same notification except for the style and large icon; edits to
        // one usually need mirroring in the other.
        if(seriesImage == null || seriesImage.isEmpty()) {
            NotificationCompat.Builder m_builder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID);
            m_builder.setSmallIcon(icon);
            m_builder.setContentTitle(title);
            m_builder.setContentText((CharSequence) content);
            NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
            bigText.bigText(content);
            m_builder.setStyle(bigText);
            m_builder.setSound(defaultSoundUri);
            m_builder.setContentIntent(pendingIntent);
            m_builder.setAutoCancel(true);


            // Done inline here instead of through channelBuilder; it must come before notify
            // below, and re-creating an existing channel keeps the user's settings for it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID,
                        CHANNEL_ID, importance);

                NotificationManager mNotificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                if (mNotificationManager != null) {
                    mNotificationManager.createNotificationChannel(mChannel);
                }
            }

            // Before O there are no channels, so this priority is what ranks the notification;
            // from O on the channel's IMPORTANCE_HIGH takes its place.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                m_builder.setPriority(Notification.PRIORITY_HIGH);
            }

            NotificationManagerCompat m_notificationManager = NotificationManagerCompat.from(getApplicationContext());
            // A thread_id groups updates: every message with the same thread_id, say "42", posts
            // under id 42 and replaces the previous one, while a non-numeric thread_id throws
            // NumberFormatException and nothing is posted.
            if(thread_id != null) {
                m_notificationManager.notify(Integer.parseInt(thread_id), m_builder.build());
            }else {
                m_notificationManager.notify(n_id, m_builder.build());
            }
        } else {
            // There is no text fallback here: if the download fails, bmp is null and the
            // big-picture notification is built with it anyway.
            bmp = downloadBitmap(seriesImage);

            NotificationCompat.Builder m_builder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID);
            m_builder.setSmallIcon(icon);
            m_builder.setContentTitle(title);
            m_builder.setContentText((CharSequence) content);
            m_builder.setLargeIcon(bmp);
            NotificationCompat.BigPictureStyle bigPicStyle = new NotificationCompat.BigPictureStyle();
            bigPicStyle.bigPicture(bmp);
            bigPicStyle.bigLargeIcon(bmp);
            m_builder.setStyle(bigPicStyle);
            m_builder.setSound(defaultSoundUri);
            m_builder.setContentIntent(pendingIntent);
            m_builder.setAutoCancel(true);


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID,
                        CHANNEL_ID, importance);

                NotificationManager mNotificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                if (mNotificationManager != null) {
                    mNotificationManager.createNotificationChannel(mChannel);
                }
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                m_builder.setPriority(Notification.PRIORITY_HIGH);
            }

            NotificationManagerCompat m_notificationManager = NotificationManagerCompat.from(getApplicationContext());
            if(thread_id != null) {
                m_notificationManager.notify(Integer.parseInt(thread_id), m_builder.build());
            }else {
                m_notificationManager.notify(n_id, m_builder.build());
            }
        }
    }

    /**
     * Text-only news notification on the news channel, opening PostDetailsActivity with is_news
     * set; it takes no thread_id, so each news message stays separate.
     */
    private void showNewsNotification(int newsId, String title, String content, String push_id, String news_mobile_webview_url) {

        int n_id = (int) System.currentTimeMillis();
        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        Intent resultIntent = new Intent(this, PostDetailsActivity.class);
        resultIntent.setAction(Intent.ACTION_MAIN);
        resultIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        resultIntent.putExtra("news_id", Long.valueOf(newsId));
        resultIntent.putExtra("is_news", true);
        resultIntent.putExtra("push_id", push_id);
        resultIntent.putExtra("push_recieved", true);

        // is_news_detail tells the activity whether web_url is present: with an empty or null URL
        // the flag is false and no web_url extra is added.
        if (news_mobile_webview_url != null && !news_mobile_webview_url.isEmpty()) {
            resultIntent.putExtra("is_news_detail", true);
            resultIntent.putExtra("web_url", news_mobile_webview_url);
        } else {
            resultIntent.putExtra("is_news_detail", false);
        }

        resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_ONE_SHOT lets the PendingIntent be sent once, after which it is cancelled; the
        // distinct request code n_id keeps it apart from other notifications' intents.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, n_id, resultIntent, PendingIntent.FLAG_ONE_SHOT);

        String CHANNEL_ID = "news";

        int icon = R.drawable.ic_notification_white;

        NotificationCompat.Builder m_builder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID);
        m_builder.setSmallIcon(icon);
        m_builder.setContentTitle(title);
        m_builder.setContentText((CharSequence) content);
        NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
        bigText.bigText(content);
        m_builder.setStyle(bigText);
        m_builder.setSound(defaultSoundUri);
        m_builder.setContentIntent(pendingIntent);
        m_builder.setAutoCancel(true);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID,
                    CHANNEL_ID, importance);

            NotificationManager mNotificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            if (mNotificationManager != null) {
                mNotificationManager.createNotificationChannel(mChannel);
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            m_builder.setPriority(Notification.PRIORITY_HIGH);
        }

        NotificationManagerCompat m_notificationManager = NotificationManagerCompat.from(getApplicationContext());

        // Always posts under the clock-derived n_id, so a new news text never replaces an earlier
        // one unless the truncated clock values coincide.
        m_notificationManager.notify(n_id, m_builder.build());

    }

    /**
     * Big-picture news notification for a successfully downloaded image, opening
     * PostDetailsActivity with isNewNewsDesign set.
     */
    private void showNewsImageNotification(int general_news_id, String n_title, String content, Bitmap bmp, String push_id, String news_mobile_webview_url, String thread_id) {
        int     n_id                = (int) System.currentTimeMillis();
        Uri     defaultSoundUri     = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


        Intent resultIntent = new Intent(this, PostDetailsActivity.class);
        resultIntent.setAction(Intent.ACTION_MAIN);
        resultIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        resultIntent.putExtra("news_id", Long.valueOf(general_news_id));
        // web_url is attached even when null or empty, unlike the text variant, which adds it only
        // when non-empty; is_news and is_news_detail are not set here.
        resultIntent.putExtra("web_url", news_mobile_webview_url);
        resultIntent.putExtra("isNewNewsDesign", true);
        resultIntent.putExtra("push_id", push_id);
        resultIntent.putExtra("push_recieved", true);

        resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, n_id, resultIntent, PendingIntent.FLAG_ONE_SHOT);
        String CHANNEL_ID = "news";
        int icon = R.drawable.ic_notification_white;
        NotificationCompat.Builder m_builder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID);
        m_builder.setSmallIcon(icon);
        m_builder.setContentTitle(n_title);
        m_builder.setContentText((CharSequence) content);
        m_builder.setLargeIcon(bmp);
        NotificationCompat.BigPictureStyle bigPicStyle = new NotificationCompat.BigPictureStyle();
        bigPicStyle.bigPicture(bmp);
        bigPicStyle.bigLargeIcon(bmp);
        m_builder.setStyle(bigPicStyle);
        m_builder.setSound(defaultSoundUri);
        m_builder.setContentIntent(pendingIntent);
        m_builder.setAutoCancel(true);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID,
                    CHANNEL_ID, importance);

            NotificationManager mNotificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            if (mNotificationManager != null) {
                mNotificationManager.createNotificationChannel(mChannel);
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            m_builder.setPriority(Notification.PRIORITY_HIGH);
        }

        NotificationManagerCompat m_notificationManager = NotificationManagerCompat.from(getApplicationContext());
        // Same thread_id rule as the series path: a numeric thread_id replaces the earlier
        // notification of that thread.
        if(thread_id != null) {
            m_notificationManager.notify(Integer.parseInt(thread_id), m_builder.build());
        }else {
            m_notificationManager.notify(n_id, m_builder.build());
        }
    }

    /**
     * Big-picture tournament notification opening TournamentDetailActivity with tournament_id as a
     * long extra; bmp may be null when the image download failed.
     */
    private void showTournamentImageNotification(int tournament_id, String title, String content, Bitmap bmp, String push_id, String thread_id) {
        int     n_id                = (int) System.currentTimeMillis();
        Uri     defaultSoundUri     = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        Intent resultIntent = new Intent(this, TournamentDetailActivity.class);
        resultIntent.setAction(Intent.ACTION_MAIN);
        resultIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        resultIntent.putExtra("tournament_id", Long.valueOf(tournament_id));
        resultIntent.putExtra("push_id", push_id);
        resultIntent.putExtra("push_recieved", true);

        resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, n_id, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        String CHANNEL_ID = "tournament";
        int icon = R.drawable.ic_notification_white;
        NotificationCompat.Builder m_builder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID);
        m_builder.setSmallIcon(icon);
        m_builder.setContentTitle(title);
        m_builder.setContentText((CharSequence) content);
        m_builder.setLargeIcon(bmp);
        NotificationCompat.BigPictureStyle bigPicStyle = new NotificationCompat.BigPictureStyle();
        bigPicStyle.bigPicture(bmp);
        bigPicStyle.bigLargeIcon(bmp);
        m_builder.setStyle(bigPicStyle);
        m_builder.setSound(defaultSoundUri);
        m_builder.setContentIntent(pendingIntent);
        m_builder.setAutoCancel(true);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID,
                    CHANNEL_ID, importance);

            NotificationManager mNotificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            if (mNotificationManager != null) {
                mNotificationManager.createNotificationChannel(mChannel);
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            m_builder.setPriority(Notification.PRIORITY_HIGH);
        }

        NotificationManagerCompat m_notificationManager = NotificationManagerCompat.from(getApplicationContext());
        if(thread_id != null) {
            m_notificationManager.notify(Integer.parseInt(thread_id), m_builder.build());
        }else {
            m_notificationManager.notify(n_id, m_builder.build());
        }
    }

    /**
     * Daily-summary text notification on its own daily-match-summary channel, using the same
     * thread_id replacement rule as the other flat-format helpers.
     */
    private void showDailyMatchSummaryNotification(String content, String title, String push_type, String push_id, String thread_id) {
        int     n_id                = (int) System.currentTimeMillis();
        Uri     defaultSoundUri     = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // MainActivity receives only push_id and is_from_push_summary; no series or news id is
        // passed.
        Intent resultIntent = new Intent(this, MainActivity.class);
        resultIntent.setAction(Intent.ACTION_MAIN);
        resultIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        resultIntent.putExtra("push_id", push_id);
        resultIntent.putExtra("is_from_push_summary", true);

        resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, n_id, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        String CHANNEL_ID = "daily-match-summary";
        int icon = R.drawable.ic_notification_white;

        NotificationCompat.Builder m_builder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID);
        m_builder.setSmallIcon(icon);
        m_builder.setContentTitle(title);
        m_builder.setContentText((CharSequence) content);
        NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
        bigText.bigText(content);
        m_builder.setStyle(bigText);
        m_builder.setSound(defaultSoundUri);
        m_builder.setContentIntent(pendingIntent);
        m_builder.setAutoCancel(true);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID,
                    CHANNEL_ID, importance);

            NotificationManager mNotificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            if (mNotificationManager != null) {
                mNotificationManager.createNotificationChannel(mChannel);
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            m_builder.setPriority(Notification.PRIORITY_HIGH);
        }

        NotificationManagerCompat m_notificationManager = NotificationManagerCompat.from(getApplicationContext());
        if(thread_id != null) {
            m_notificationManager.notify(Integer.parseInt(thread_id), m_builder.build());
        }else {
            m_notificationManager.notify(n_id, m_builder.build());
        }
    }

    /**
     * A plain notification for payload-format tournament messages, posted on the "tournament"
     * channel.
     */
    private void showTournamentNotification(int tournament_id, String title, String content) {

        // Only FLAG_ACTIVITY_NEW_TASK is added here, so unlike the flat-format helpers this intent
        // does not ask for reuse of an existing TournamentDetailActivity through CLEAR_TOP and
        // SINGLE_TOP.
        Intent notificationIntent = new Intent(this, TournamentDetailActivity.class);
        notificationIntent.putExtra("tournament_id", Long.valueOf(tournament_id));
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


        // A clock-derived request code gives each notification built this way its own
        // PendingIntent.
        PendingIntent intent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), notificationIntent, PendingIntent.FLAG_ONE_SHOT);
        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


        // channelBuilder creates the tournament channel before the builder is returned, so this
        // notification is shown on O and later.
        NotificationCompat.Builder m_builder = channelBuilder("tournament");
        m_builder.setSmallIcon(R.drawable.ic_notification_white);
        m_builder.setAutoCancel(true);
        m_builder.setContentTitle(title);
        m_builder.setContentText((CharSequence) content);
        m_builder.setSound(defaultSoundUri);
        // Color.parseColor throws IllegalArgumentException for a malformed string; the fixed value
        // sets the accent colour applied to the small icon.
        m_builder.setColor(Color.parseColor("#161723"));
        m_builder.setContentIntent(intent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // A second clock read supplies the notification id, which can differ from the request code
        // by a few milliseconds; neither is reused, so each tournament payload gets its own
        // notification.
        notificationManager.notify((int) System.currentTimeMillis(), m_builder.build());
    }

    /**
     * Breaking-news notification from the payload format, opening PostDetailsActivity with only
     * news_id; the big-picture style uses the image the caller downloaded, which may be null.
     */
    private void showNewsBreakingNotification(int news_id, String content, String title, Bitmap bmp) {

        Intent notificationIntent = new Intent(this, PostDetailsActivity.class);
        notificationIntent.putExtra("news_id", Long.valueOf(news_id));
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


        PendingIntent intent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_ONE_SHOT);
        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


        // Posted on the news channel via channelBuilder, which also registers that channel on O
        // and later.
        NotificationCompat.Builder m_builder = channelBuilder("news");
        m_builder.setSmallIcon(R.drawable.ic_notification_white);
        m_builder.setAutoCancel(true);
        m_builder.setContentTitle(content);


        NotificationCompat.BigPictureStyle bigPicStyle = new NotificationCompat.BigPictureStyle();
        bigPicStyle.bigPicture(bmp);
        m_builder.setStyle(bigPicStyle);

        m_builder.setContentText((CharSequence) title);
        m_builder.setSound(defaultSoundUri);
        m_builder.setColor(Color.parseColor("#161723"));
        m_builder.setContentIntent(intent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify((int) System.currentTimeMillis(), m_builder.build());
    }

    /**
     * Series alert from the payload format. The double series id becomes the long matchId extra,
     * and the same PendingIntent serves both the O branch and the older one.
     */
    private void showSeriesAlertNotification(String content, String title, Double match_seriesId, String push_id) {

        Intent notificationIntent = new Intent(this, SeriesDetailActivity.class);
        // longValue truncates, so an s_id of 3051.0 gives matchId 3051; a null id throws when
        // unboxed.
        notificationIntent.putExtra("matchId", new Double(match_seriesId).longValue());
        notificationIntent.putExtra("isFromPush", true);
        notificationIntent.putExtra("push_id", push_id);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


        PendingIntent intent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_ONE_SHOT);
        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


        // Built without a channel and posted only before O; on O and later this builder is not
        // used and showProductNotification posts instead.
        NotificationCompat.Builder m_builder = new NotificationCompat.Builder(this);
        m_builder.setSmallIcon(R.drawable.ic_notification_white);
        m_builder.setAutoCancel(true);
        m_builder.setContentTitle(content);
        m_builder.setContentText((CharSequence) title);
        m_builder.setSound(defaultSoundUri);
        m_builder.setColor(Color.parseColor("#161723"));
        m_builder.setContentIntent(intent);


        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // From O on the text goes through the id_product channel helper, which posts under a fresh
        // clock-derived id instead of the series id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            showProductNotification(R.drawable.ic_notification_white, content, title, intent); // NOTE : RE USING THIS METHOD
        }
        else {
            // Before O the id is the series id itself, so a newer alert for series 3051 replaces
            // the previous one.
            notificationManager.notify(match_seriesId.intValue(), m_builder.build());
        }
    }

    /**
     * Comment notification from the payload format. Only object types "series" and "news" are
     * handled; any other type posts nothing, and a null objectType throws at the first equals.
     */
    private void showCommentNotification(int comment_id, int replyId, String title, String content, long objectId, String objectType, String push_type) {

        if( objectType.equals("series") ) {
            Intent notificationIntent = new Intent(this, SeriesDetailActivity.class);
            notificationIntent.putExtra("comment_id", comment_id);
            notificationIntent.putExtra("reply_id", replyId);
            notificationIntent.putExtra("is_from_push", true);
            notificationIntent.putExtra("matchId", objectId);
            notificationIntent.putExtra("type", objectType);
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


            // The clock request code keeps PendingIntents for different comments apart even when
            // they target the same series.
            PendingIntent intent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), notificationIntent, PendingIntent.FLAG_ONE_SHOT);
            Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            // Series comments share the series-notification channel with series updates.
            NotificationCompat.Builder m_builder = channelBuilder("series-notification");
            m_builder.setSmallIcon(R.drawable.ic_notification_white);
            m_builder.setAutoCancel(true);
            m_builder.setContentTitle(content);
            m_builder.setContentText((CharSequence) title);
            m_builder.setSound(defaultSoundUri);
            m_builder.setColor(Color.parseColor("#161723"));
            m_builder.setContentIntent(intent);


            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // The object id is the notification id, so a later comment on series 905 replaces the
            // earlier one; ids above the int range wrap when cast.
            notificationManager.notify((int) objectId, m_builder.build());
        }
        else if( objectType.equals("news") ) {
            Intent notificationIntent = new Intent(this, PostDetailsActivity.class);
            notificationIntent.putExtra("news_id", Long.valueOf(objectId));
            notificationIntent.putExtra("comment_id", comment_id);
            notificationIntent.putExtra("reply_id", replyId);
            notificationIntent.putExtra("is_from_push", true);
            notificationIntent.putExtra("push_type", push_type);
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


            PendingIntent intent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), notificationIntent, PendingIntent.FLAG_ONE_SHOT);
            Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            NotificationCompat.Builder m_builder = channelBuilder("news");
            m_builder.setSmallIcon(R.drawable.ic_notification_white);
            m_builder.setAutoCancel(true);
            m_builder.setContentTitle(content);
            m_builder.setContentText((CharSequence) title);
            m_builder.setSound(defaultSoundUri);
            m_builder.setColor(Color.parseColor("#161723"));
            m_builder.setContentIntent(intent);


            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // News comments use a clock id instead, so each one stays a separate notification.
            long time = System.currentTimeMillis();
            notificationManager.notify((int) time, m_builder.build());
        }
    }



    /**
     * Comment notification from the flat format with the sender's avatar. Before O it posts a
     * Notification with a custom RemoteViews layout; from O it delegates to
     * showProductImageNotification. The caller passes the message's n_body as title and n_title as
     * content.
     */
    private void showCommentAvatarNotification(int new_comment_id, int new_reply_id, String title, String content, long objectId, String objectType, String push_type, Bitmap avatar_image, String push_id, String thread_id) {

        // The pattern gives a 12-hour time with an AM/PM marker in the default locale, so 14:05
        // prints as 02.05 PM.
        String time = new SimpleDateFormat("hh.mm aa").format(new Date());

        if( objectType.equals("series") ) {
            long when = System.currentTimeMillis();
            // This constructor sets the small icon, a fixed ticker text and the timestamp when;
            // the custom contentView assigned below replaces the standard layout.
            Notification notification = new Notification(R.drawable.ic_notification_white,"Playfeed",when);
            NotificationManager notificationManager = (NotificationManager)this.getSystemService(Context.NOTIFICATION_SERVICE);
            RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.custom_notification);
            contentView.setImageViewResource(R.id.image, R.drawable.ic_notification_logo);
            contentView.setImageViewBitmap(R.id.imageDp, avatar_image);
            contentView.setTextViewText(R.id.time, time);
            contentView.setTextViewText(R.id.title, "What improvemnts and new features do you want :)");
            contentView.setTextViewText(R.id.text, title);
            notification.contentView = contentView;

            Intent notificationIntent = new Intent(this, SeriesDetailActivity.class);
            notificationIntent.putExtra("comment_id", new_comment_id);
            notificationIntent.putExtra("reply_id", new_reply_id);
            notificationIntent.putExtra("isFromPush", true);
            notificationIntent.putExtra("matchId", objectId);
            notificationIntent.putExtra("type", objectType);
            notificationIntent.putExtra("push_id", push_id);
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Request code (int) when ties the PendingIntent to this notification's timestamp,
            // keeping it apart from other comments' intents.
            PendingIntent contentIntent = PendingIntent.getActivity(this, (int) when, notificationIntent, PendingIntent.FLAG_ONE_SHOT);

            notification.contentIntent = contentIntent;
            // These defaults ask for the system's light, vibration and sound, and FLAG_AUTO_CANCEL
            // removes the notification when tapped; they apply to the Notification posted before
            // O.
            notification.defaults |= Notification.DEFAULT_LIGHTS;
            notification.defaults |= Notification.DEFAULT_VIBRATE;
            notification.defaults |= Notification.DEFAULT_SOUND;

            notification.flags |= Notification.FLAG_AUTO_CANCEL;

            long time_m = System.currentTimeMillis();

            // Arguments go as content then title, so the O notification's title is the message's
            // n_title and its text is n_body.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On O and later the prepared Notification object is not posted. A builder-based
                // notification on the "id_product" channel is shown instead, with the same title
                // and text fields as the news layout.
                showProductImageNotification(R.drawable.ic_notification_white, content, title, contentIntent, avatar_image); // NOTE : RE USING THIS METHOD
            }
            else {
                // Before O a numeric thread_id replaces the previous notification of that thread;
                // without one, the clock value in time_m gives a new id.
                if( thread_id != null ) {
                    notificationManager.notify(Integer.parseInt(thread_id), notification);
                }
                else {
                    notificationManager.notify((int) time_m, notification);
                }
            }
        }
        else if( objectType.equals("news") ) {

            // The news branch mirrors the series one but fills the title view from content and
            // opens PostDetailsActivity with news_id, comment_id, reply_id and push_type.
            long when = System.currentTimeMillis();
            Notification notification = new Notification(R.drawable.ic_notification_white,"Playfeed",when);
            NotificationManager notificationManager = (NotificationManager)this.getSystemService(Context.NOTIFICATION_SERVICE);
            RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.custom_notification);
            contentView.setImageViewResource(R.id.image, R.drawable.ic_notification_logo);
            contentView.setImageViewBitmap(R.id.imageDp, avatar_image);
            contentView.setTextViewText(R.id.time, time);
            contentView.setTextViewText(R.id.title, content);
            contentView.setTextViewText(R.id.text, title);
            notification.contentView = contentView;

            Intent notificationIntent = new Intent(this, PostDetailsActivity.class);
            notificationIntent.putExtra("news_id", Long.valueOf(objectId));
            notificationIntent.putExtra("comment_id", new_comment_id);
            notificationIntent.putExtra("reply_id", new_reply_id);
            notificationIntent.putExtra("is_from_push", true);
            notificationIntent.putExtra("push_type", push_type);
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            PendingIntent contentIntent = PendingIntent.getActivity(this, (int) when, notificationIntent, PendingIntent.FLAG_ONE_SHOT);
            notification.contentIntent = contentIntent;
            notification.defaults |= Notification.DEFAULT_LIGHTS;
            notification.defaults |= Notification.DEFAULT_VIBRATE;
            notification.defaults |= Notification.DEFAULT_SOUND;

            notification.flags |= Notification.FLAG_AUTO_CANCEL;


            long time_ = System.currentTimeMillis();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                showProductImageNotification(R.drawable.ic_notification_white, content, title, contentIntent, avatar_image); // NOTE : RE USING THIS METHOD
            }
            else {
                // Unlike the series branch, thread_id is not consulted here, so each news comment
                // gets its own notification before O.
                notificationManager.notify((int) time_, notification);
            }

        }

    }


    /**
     * Posts an avatar notification using the custom_notification layout on the id_product channel
     * from O on; before O it posts a plain text notification without the image. A null bmp leaves
     * the imageDp view unset.
     */
    private void showProductImageNotification(int icon, String title, String message, PendingIntent contentIntent, Bitmap bmp)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager mNotificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            String CHANNEL_ID = "id_product";// The id of the channel.
            CharSequence name = "Product";// The user-visible name of the channel.
            // The channel is re-created on every call, which is allowed; the system keeps the
            // existing channel and the user's changes to it.
            int importance = NotificationManager.IMPORTANCE_MAX;

            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            // Configure the notification channel.
            mChannel.setDescription("Notifications regarding our products");
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mNotificationManager.createNotificationChannel(mChannel);

            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);

            mBuilder.setSmallIcon(icon);
            long when = System.currentTimeMillis();
            String time = new SimpleDateFormat("hh.mm aa").format(new Date());
            Notification notification = new Notification(icon, title, when);
            // custom_notification is filled with the logo, an optional avatar, the formatted time,
            // title and message; the same RemoteViews instance is handed to the builder through
            // setContent below.
            RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.custom_notification);
            contentView.setImageViewResource(R.id.image, R.drawable.ic_notification_logo);
            if (bmp != null) {
                contentView.setImageViewBitmap(R.id.imageDp, bmp);
            }
            contentView.setTextViewText(R.id.time, time);
            contentView.setTextViewText(R.id.title, title);
            contentView.setTextViewText(R.id.text, message);
            notification.contentView = contentView;
            notification.contentIntent = contentIntent;
            notification.defaults |= Notification.DEFAULT_LIGHTS;
            notification.defaults |= Notification.DEFAULT_VIBRATE;
            notification.defaults |= Notification.DEFAULT_SOUND;
            notification.defaults |= 0x10;
            notification.flags |= Notification.FLAG_AUTO_CANCEL;

            // setContent makes the custom layout the collapsed view of the builder's notification
            // in place of the standard title and text.
            mBuilder.setContent(contentView);
            mBuilder.setContentIntent(contentIntent);
            mBuilder.setAutoCancel(true);
            // Each call posts under a fresh clock id, so avatar notifications on O and later never
            // replace one another, whatever thread_id the message carried.
            mNotificationManager.notify((int) System.currentTimeMillis(), mBuilder.build());

        }
        else  {
            // Before O the builder is created without a channel and shows only title and message;
            // the bitmap is not used.
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);

            mBuilder.setSmallIcon(icon);
            long time = System.currentTimeMillis();
            mBuilder.setAutoCancel(true);
            mBuilder.setContentTitle(title);
            mBuilder.setContentText((CharSequence) message);
            mBuilder.setContentIntent(contentIntent);
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify((int) time, mBuilder.build());

        }
    }

    /**
     * Plain text variant of the id_product channel helper, used by series alerts from O on; before
     * O it posts a channel-less builder notification.
     */
    private void showProductNotification(int icon, String title, String message, PendingIntent contentIntent)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager mNotificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            String CHANNEL_ID = "id_product";// The id of the channel.
            CharSequence name = "Product";// The user-visible name of the channel.
            int importance = NotificationManager.IMPORTANCE_MAX;

            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            // Configure the notification channel.
            mChannel.setDescription("Notifications regarding our products");
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            // Registers the same id_product channel, name and importance as
            // showProductImageNotification, so both helpers post into one channel.
            mNotificationManager.createNotificationChannel(mChannel);

            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);

            mBuilder.setSmallIcon(icon);
            long time = System.currentTimeMillis();
            mBuilder.setAutoCancel(true);
            mBuilder.setContentTitle(title);
            mBuilder.setContentText((CharSequence) message);
            mBuilder.setContentIntent(contentIntent);
            // A fresh clock id per call, so a series alert posted here never replaces an earlier
            // one.
            mNotificationManager.notify((int) time, mBuilder.build());

        }
        else  {
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);

            mBuilder.setSmallIcon(icon);
            long time = System.currentTimeMillis();
            mBuilder.setAutoCancel(true);
            mBuilder.setContentTitle(title);
            mBuilder.setContentText((CharSequence) message);
            mBuilder.setContentIntent(contentIntent);
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify((int) time, mBuilder.build());

        }
    }
}
