/*
 * Full tournament record: descriptive strings, stage selection, nested country, game, image, link,
 * prize pool and notification objects, and lists of players, stages, streams and teams. Almost
 * everything is read-only. The only setters change defaultStage, defaultSubStage and the
 * notification flag, so callers can move the stage selection and toggle notification state on an
 * instance after loading.
 */
package com.torrilor.model.matchdetailscreen;

import com.google.gson.annotations.SerializedName;
import com.torrilor.model.TournamentLinkData;
import com.torrilor.model.teamdetail.NotificationStatus;
import com.torrilor.model.teamdetail.PlayerData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TournamentInfo implements Serializable {

    /**
     * Dates such as start and end are kept as raw strings, so any parsing or comparison is left to
     * callers.
     */
    private String city, description, end, format, short_description, short_title, start, status, title, tier;
    /**
     * Maps the JSON key "default_stage"; the substage below maps "default_substage". As primitive
     * ints, both read 0 when the key is absent.
     */
    @SerializedName("default_stage")
    private int defaultStage;
    @SerializedName("default_substage")
    private int defaultSubStage;
    private TournamentCountryData country;
    private TournamentGameData game;
    private long id;
    private TournamentImageData images;
    private TournamentLinkData links;
    private NotificationStatus notifications;
    /**
     * The list getters hand back these references directly, so a caller that adds or removes
     * entries changes this object's lists. Any of them is null when not populated.
     */
    private ArrayList<PlayerData> players;
    private TournamentPrizepoolData prizepool;
    private List<Stages> stages;
    private ArrayList<MatchesDetailStreamData> streams;
    private ArrayList<TournamentTeamData> teams;
    /**
     * pinned is initialised to false explicitly, which matches the default the other two flags
     * already get.
     */
    private boolean favorite, pinned = false, notification;

    public String getCity() {
        return city;
    }

    public TournamentCountryData getCountry() {
        return country;
    }

    public int getDefaultStage() {
        return defaultStage;
    }

    public int getDefaultSubStage() {
        return defaultSubStage;
    }

    public String getDescription() {
        return description;
    }

    public String getEnd() {
        return end;
    }

    public String getFormat() {
        return format;
    }

    public TournamentGameData getGame() {
        return game;
    }

    public long getId() {
        return id;
    }

    public TournamentImageData getImages() {
        return images;
    }

    public TournamentLinkData getLinks() {
        return links;
    }

    public NotificationStatus getNotifications() {
        return notifications;
    }

    public ArrayList<PlayerData> getPlayers() {
        return players;
    }

    public TournamentPrizepoolData getPrizepool() {
        return prizepool;
    }

    public String getShort_description() {
        return short_description;
    }

    public String getShort_title() {
        return short_title;
    }

    public List<Stages> getStages() {
        return stages;
    }

    public String getStart() {
        return start;
    }

    public String getStatus() {
        return status;
    }

    public ArrayList<MatchesDetailStreamData> getStreams() {
        return streams;
    }

    public ArrayList<TournamentTeamData> getTeams() {
        return teams;
    }

    public String getTier() {
        return tier;
    }

    public String getTitle() {
        return title;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public boolean isNotification() {
        return notification;
    }

    /**
     * Reads the same field as isNotification, so the two always agree, and setNotification changes
     * both answers at once.
     */
    public boolean isNotified() {
        return notification;
    }

    public boolean isPinned() {
        return pinned;
    }

    public void setDefaultStage(int defaultStage) {
        this.defaultStage = defaultStage;
    }

    public void setDefaultSubStage(int defaultSubStage) {
        this.defaultSubStage = defaultSubStage;
    }

    public void setNotification(boolean notification) {
        this.notification = notification;
    }
}
