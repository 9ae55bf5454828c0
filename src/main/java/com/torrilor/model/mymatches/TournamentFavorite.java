/*
 * Describes one tournament by id, game, title, start and end strings, tier, city and country,
 * prize pool, format, descriptions, favorite flag, url, links and images. Every field is read-only
 * through getters.
 */
package com.torrilor.model.mymatches;

import com.torrilor.model.Game;
import com.torrilor.model.ImagesData;
import com.torrilor.model.matchdetailscreen.Country;

public class TournamentFavorite {

    /**
     * id is a long, wider than the int id in MyMatchesGame.
     */
    private long id;
    private Game game;
    private String title;
    private String short_title;
    /**
     * start and end are raw strings; nothing here parses or compares them.
     */
    private String start;
    private String end;
    private String deleted_at;
    /**
     * tier reads 0 when never set.
     */
    private int tier;
    private String city;
    private Country country;
    /**
     * The field is named prizepool_String with a capital S, and its getter mirrors that spelling.
     */
    private PrizepoolString prizepool_String;
    private String format;
    private String description;
    private String short_description;
    /**
     * favorite reads false unless set when the object is filled.
     */
    private boolean favorite;
    private String url;
    private Links links;
    private ImagesData images;


    /**
     * Leaves every object field null, id and tier at 0 and favorite false.
     */
    public TournamentFavorite() {
    }

    public String getCity() {
        return city;
    }

    public Country getCountry() {
        return country;
    }

    public String getDeleted_at() {
        return deleted_at;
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

    public Game getGame() {
        return game;
    }

    public long getId() {
        return id;
    }

    public ImagesData getImages() {
        return images;
    }

    public Links getLinks() {
        return links;
    }

    public PrizepoolString getPrizepool_String() {
        return prizepool_String;
    }

    public String getShort_description() {
        return short_description;
    }

    public String getShort_title() {
        return short_title;
    }

    public String getStart() {
        return start;
    }

    public int getTier() {
        return tier;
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
}
