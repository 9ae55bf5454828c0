/*
 * Turns a UTC timestamp string into short elapsed-time labels such as "5 min", "3h ago" or "2w
 * ago". Each public method parses the string with its own SimpleDateFormat, subtracts it from the
 * current time and passes the difference to one of two private formatters that pick the largest
 * whole unit. Null, empty or unparseable input and non-positive differences return fixed labels
 * instead of throwing.
 */
package com.torrilor.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeAgoUtils {

    public static String formatRelativeTime(String timeStamp){
        // A new formatter on each call means no formatter state is shared between threads.
        // parse(String) reads a leading match and ignores any trailing characters.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        String relativeTime;
        try {
            if(timeStamp != null && !timeStamp.equals("")){
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date createdAt = simpleDateFormat.parse(timeStamp);
                long time = createdAt.getTime();
                long now = System.currentTimeMillis();
                long diff = now - time;
                // A timestamp at or after the current time yields "1h", while missing or
                // unparseable input yields "1hr".
                return diff > 0 ? formatShortDuration(diff) : "1h";
            }
            relativeTime = "1hr";
        } catch (ParseException e) {
            e.printStackTrace();
            relativeTime = "1hr";
        }
        return relativeTime;
    }

    public static String formatTimeAgo(String timeStamp){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        String relativeTime;
        try {
            if(timeStamp != null && !timeStamp.equals("")){
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date createdAt = simpleDateFormat.parse(timeStamp);
                Long time = createdAt.getTime();
                Long now = System.currentTimeMillis();
                Long diff = now - time;
                relativeTime = diff > 0 ? formatDuration(diff) : "1h";
            }else {
                relativeTime = "1hr";
            }
        } catch (ParseException e) {
            e.printStackTrace();
            relativeTime = "1hr";
        }
        // "Just Now" is left bare, and every other label, the fallbacks included, gets the suffix,
        // for example "1hr ago".
        if(!relativeTime.equals("Just Now")){
            relativeTime += " ago";
        }
        return relativeTime;
    }

    public static String formatTimeAgoAlways(String timeStamp){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        String relativeTime;
        try {
            if(timeStamp != null && !timeStamp.equals("")){
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date createdAt = simpleDateFormat.parse(timeStamp);
                Long time = createdAt.getTime();
                Long now = System.currentTimeMillis();
                Long diff = now - time;
                relativeTime = diff > 0 ? formatDuration(diff) : "1h";
            }else {
                relativeTime = "1hr";
            }
        } catch (ParseException e) {
            e.printStackTrace();
            relativeTime = "1hr";
        }
        // The suffix is appended in every case, so a difference under a minute returns "Just Now
        // ago".
        return relativeTime+" ago";
    }

    private static String formatDuration(Long diff){
        String dateTxt;
        // Integer division picks the largest unit that has at least one whole count. For example,
        // 45 days divided by 30 days is 1, giving "1mo".
        if(diff / (60 * 1000) < 1){
            dateTxt = String.format("Just Now");
        }else if(diff / (60 * 60 * 1000) < 1){
            dateTxt = String.format("%s min", diff / (60 * 1000));
        }else if(diff / (24 * 60 * 60 * 1000) < 1){
            dateTxt = String.format("%sh", diff / (60 * 60 * 1000));
        }else if(diff / (7 * 24 * 60 * 60 * 1000) < 1){
            dateTxt = String.format("%sd", diff / (24 * 60 * 60 * 1000));
        }else if(diff / (30L * 24 * 60 * 60 * 1000) < 1){
            dateTxt = String.format("%sw", diff / (7 * 24 * 60 * 60 * 1000));
        }else if(diff / (365L * 24 * 60 * 60 * 1000) < 1){
            dateTxt = String.format("%smo", diff / (30L * 24 * 60 * 60 * 1000));
        }else {
            dateTxt = String.format("%sy", diff / (365L * 24 * 60 * 60 * 1000));
        }
        return dateTxt;
    }

    private static String formatShortDuration(long diff){
        String dateTxt;

        // There is no just-now case here, so under a minute yields "0 min", and weeks are the
        // largest unit. For example, 90 minutes (5,400,000 ms) gives "1 h" and 60 days gives "8
        // w".
        if(diff / (60 * 60 * 1000) < 1){
            dateTxt = String.format("%s min", diff / (60 * 1000));
        }else if(diff / (24 * 60 * 60 * 1000) < 1){
            dateTxt = String.format("%s h", diff / (60 * 60 * 1000));
        }else if(diff / (7 * 24 * 60 * 60 * 1000) < 1){
            dateTxt = String.format("%s d", diff / (24 * 60 * 60 * 1000));
        }else {
            dateTxt = String.format("%s w", diff / (7 * 24 * 60 * 60 * 1000));
        }
        return dateTxt;
    }
}
