/*
 * Opens app screens by building an Intent with extras and starting it through the Context given at
 * construction. Static helpers turn two kinds of stream data into a common AllStreamsData list for
 * openStreams and openChatScreen, keep prediction votes only when some were cast, and measure the
 * time until a series starts. Receiving screens must read the same extra keys written here.
 */
package app.network;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torrilor.activities.ChatScreenActivity;
import com.torrilor.activities.PastMeetingActivity;
import com.torrilor.activities.PlayerDetailActivity;
import com.torrilor.activities.StreamActivity;
import com.torrilor.activities.TeamDetailActivity;
import com.torrilor.activities.TournamentDetailActivity;
import com.torrilor.activities.TwitchPlayerActivity;
import com.torrilor.model.AllStreamsData;
import com.torrilor.model.MiscStreamsData;
import com.torrilor.model.matchdetailscreen.MatchDetailBody;
import com.torrilor.model.matchdetailscreen.MatchesDetailStreamData;
import com.torrilor.model.matchdetailscreen.PastMeetingData;
import com.torrilor.model.matchdetailscreen.PredictionResponseData;
import com.torrilor.model.matchdetailscreen.PredictionVotes;
import com.torrilor.model.matchdetailscreen.YoutubeVideoData;
import com.torrilor.utils.CommonUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import org.joda.time.Period;

/**
 * Class to handle activity launchers
 */
public class ActivityLauncher {
    /**
     * Held per instance, so each launcher uses the context it was given and releases it with
     * the launcher.
     */
    private final Context context;

    public ActivityLauncher(Context context) {
        this.context = context;
    }

    /**
     * Returns the votes object only when it exists and its total is not 0. Both a missing votes
     * object and a zero total give null, so callers cannot tell these cases apart.
     */
    public static PredictionVotes getPredictionVotes(PredictionResponseData predictionData) {
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(Locale.US);
        DecimalFormat decimalFormat = new DecimalFormat("#.#", decimalFormatSymbols);
        if (predictionData.getVotes() != null && predictionData.getVotes().getTotalVotes() != 0) {
            return predictionData.getVotes();
        }
        return null;
    }

    /**
     * Builds one AllStreamsData per entry, in the same order. The name fills both the user name
     * and the stream name. The viewer count is fixed at 0 and platform images at null, since this
     * source carries neither. A null list throws NullPointerException at data.size().
     */
    public static ArrayList<AllStreamsData> toAllStreams(ArrayList<MiscStreamsData> data){
        ArrayList<AllStreamsData> allStreamsData = new ArrayList<>();
        for (int i = 0; i<data.size();i++){
            AllStreamsData allStreams = new AllStreamsData();
            allStreams.setViewerCount(0);
            allStreams.setPlatformId(data.get(i).getPlatformId());
            allStreams.setUserName(data.get(i).getName());
            allStreams.setUrl(data.get(i).getUrl());
            // Country and stream name are set only when present, so a null keeps whatever
            // AllStreamsData holds by default.
            if(data.get(i).getCountry()!=null){
                allStreams.setCountry(data.get(i).getCountry());
            }
            if(data.get(i).getName()!=null){
                allStreams.setStreamName(data.get(i).getName());
            }
            allStreams.setPlatformImages(null);
            allStreamsData.add(allStreams);
        }
        return allStreamsData;
    }
    /**
     * Maps detail streams into the same shape as toAllStreams, but keeps the real viewer count,
     * the status text as stream name, and platform data.
     */
    public static ArrayList<AllStreamsData> toAllStreamsFromDetail(ArrayList<MatchesDetailStreamData> data){
        ArrayList<AllStreamsData> allStreamsData = new ArrayList<>();
        for (int i = 0; i<data.size();i++){
            AllStreamsData allStreams = new AllStreamsData();
            // A missing platform sets the platform id to null explicitly, and also leaves the
            // platform name and platform images unset below.
            if(data.get(i).getPlatform()!=null){
                allStreams.setPlatformId(data.get(i).getPlatform().getId());
            }else{
                allStreams.setPlatformId(null);
            }
            if (data.get(i).getUsername()!=null){
                allStreams.setUserName(data.get(i).getUsername());
            }
            if(data.get(i).getCountry()!=null){
                allStreams.setCountry(data.get(i).getCountry());
            }
            if (data.get(i).getPlatform()!=null){
                allStreams.setPlatformName(data.get(i).getPlatform().getName());
            }
            if(data.get(i).getStatusText()!=null){
                allStreams.setStreamName(data.get(i).getStatusText());
            }
            allStreams.setViewerCount(data.get(i).getViewerCount());
            allStreams.setUrl(data.get(i).getUrl());
            if(data.get(i).getImages()!=null){
                allStreams.setImages(data.get(i).getImages());
            }
            if(data.get(i).getPlatform()!=null&&data.get(i).getPlatform().getImages()!=null){
                allStreams.setPlatformImages(data.get(i).getPlatform().getImages());
            }
            allStreamsData.add(allStreams);
        }
        return allStreamsData;
    }

    public void openPastMeetings(ArrayList<PastMeetingData> pastMeetingData, long seriesId) {
        Intent showPastMeetingsIntent = new Intent(context, PastMeetingActivity.class);
        showPastMeetingsIntent.putExtra("past_meeting_data", pastMeetingData);
        showPastMeetingsIntent.putExtra("series_id", seriesId);
        context.startActivity(showPastMeetingsIntent);
    }

    public void openStreams(ArrayList<AllStreamsData> allStreams) {
        Intent openStreamIntent = new Intent(context, StreamActivity.class);
        openStreamIntent.putExtra("is_stream", true);
        openStreamIntent.putExtra("streams", allStreams);
        // The game id extra is always 0 here, and is passed as an int.
        openStreamIntent.putExtra("game_ids", 0);
        context.startActivity(openStreamIntent);
    }

    /**
     * Joda Period runs from now to the series start. For example, a start 3 hours ahead gives 3
     * hours; a start already passed gives negative fields.
     */
    public static Period buildSeriesInterval(MatchDetailBody model) {
        org.joda.time.DateTime todayNow = new org.joda.time.DateTime();
        org.joda.time.DateTime startDate = new org.joda.time.DateTime(model.getSeries().getStart());
        return new Period(todayNow, startDate);
    }

    public void openPlayerDetail(long playerId) {
        Intent playerIntent = new Intent(context, PlayerDetailActivity.class);
        // The receiving screen must read this exact key, "playedId".
        playerIntent.putExtra("playedId", playerId);
        context.startActivity(playerIntent);
    }

    public void openTournamentDetail(MatchDetailBody model) {
        Intent tournament = new Intent(context, TournamentDetailActivity.class);
        // Series, tournament and game must all be non-null, or the chained getters throw before
        // the screen opens.
        tournament.putExtra("tournament_id", model.getSeries().getTournament().getId());
        tournament.putExtra("tournament_name", model.getSeries().getTournament().getTitle());
        tournament.putExtra("game_name", model.getSeries().getGame().getTitle());
        context.startActivity(tournament);
    }

    public void openTeamDetail(long teamId) {
        Intent openTeamDetailIntent = new Intent(context, TeamDetailActivity.class);
        openTeamDetailIntent.putExtra("team_id", teamId);
        openTeamDetailIntent.putExtra("isTeamDetail", true);
        context.startActivity(openTeamDetailIntent);
    }

    public void playYoutubeVideo(ArrayList<YoutubeVideoData> youtubeVideos, int index) {
        // The index must be within the list, or get throws IndexOutOfBoundsException.
        CommonUtils.openYoutubeVideo(youtubeVideos.get(index).getUrl(), true);
    }

    public void openTwitchPlayer(ArrayList<YoutubeVideoData> twitchData, int index) {
        Intent openTwitchIntent = new Intent(context, TwitchPlayerActivity.class);
        openTwitchIntent.putExtra("twitch_url", twitchData.get(index).getUrl());
        context.startActivity(openTwitchIntent);
    }

    public void openChatScreen(ArrayList<AllStreamsData> streamsData, MatchDetailBody model) {
        Intent openChatIntent = new Intent(context, ChatScreenActivity.class);
        Bundle bundle = new Bundle();
        // Only the first stream's user name is used, so an empty list throws
        // IndexOutOfBoundsException. The name fills the %1$s slot of the player url.
        openChatIntent.putExtra("twitch_url",String.format("https://player.twitch.tv/?channel=%1$s", streamsData.get(0).getUserName()));
        // Series data is bundled only when a model is given, so the chat screen must cope without
        // the "series_data" extra.
        if (model != null) {
            bundle.putSerializable("series_data", model);
            openChatIntent.putExtras(bundle);
        }
        context.startActivity(openChatIntent);
    }
}
