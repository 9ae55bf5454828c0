/*
 * Serializable tournament record attached to a match detail. It holds an id, stage, descriptions,
 * a PrizePoolData prize pool, and start and end strings. It also has format, images, a short
 * title, city, game, title and url, plus the favorite, pinned and upl_enabled flags. Fields keep
 * their underscore names, so under Gson's default naming they match snake_case keys directly. Only
 * the three flags have setters; everything else is read through getters.
 */
package com.torrilor.model.matchdetailscreen;

import com.torrilor.model.ImagesData;
import com.torrilor.model.MatchesGameData;

import java.io.Serializable;

public class MatchDetailTournamentData  implements Serializable {

    private long id;
    private String stage;
    private String description;
    /**
     * Named prizepool_string yet typed PrizePoolData, and read through getPrizepool rather than a
     * getter matching the field name.
     */
    private PrizePoolData prizepool_string;
    private String start;
    private String end;
    private String format;
    private ImagesData images;
    private String short_title;
    private String short_description;
    private String city;
    private MatchesGameData game;
    private String title;
    private String url;
    private boolean favorite;
    /**
     * Pinned and upl_enabled start false, and favorite has no initialiser but also defaults to
     * false, so all three flags read false when their keys are absent.
     */
    private boolean pinned = false;
    private boolean upl_enabled = false;

    public String getCity() {
        return city;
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

    public MatchesGameData getGame() {
        return game;
    }

    public long getId() {
        return id;
    }

    public ImagesData getImages() {
        return images;
    }

    public PrizePoolData getPrizepool() {
        return prizepool_string;
    }

    public String getShort_description() {
        return short_description;
    }

    public String getShort_title() {
        return short_title;
    }

    public String getStage() {
        return stage;
    }

    public String getStart() {
        return start;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public boolean isPinned() {
        return pinned;
    }

    public boolean isUpl_enabled() {
        return upl_enabled;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public void setUpl_enabled(boolean upl_enabled) {
        this.upl_enabled = upl_enabled;
    }
}
