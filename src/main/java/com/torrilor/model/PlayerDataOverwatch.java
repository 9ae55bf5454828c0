/*
 * Holds one player's stats for a match; the field names double as JSON keys, so deaths_per_10 is
 * read from a key spelled exactly that way. The heroes list nests further instances of this same
 * class, so nested rows reuse the same stat fields and can themselves hold a hero and a heroes
 * list. The collapsed and isTopTeam flags start false and, unless the JSON carries keys with those
 * names, change only through their setters.
 */
package com.torrilor.model;

import com.torrilor.model.teamdetail.PlayerData;

import java.io.Serializable;
import java.util.ArrayList;

public class PlayerDataOverwatch implements Serializable {

    private PlayerData player;
    /**
     * Self-typed list; code that walks it should expect nested rows whose own heroes may be null.
     */
    private ArrayList<PlayerDataOverwatch> heroes;
    private int deaths;
    private float deaths_per_10;
    private int diff;
    private float diff_per_10;
    private int kills;
    private float kills_per_10;
    private int maps_played;
    private int ults;
    private float ults_per_10;
    /**
     * Kept as text, not a number, so any arithmetic on play time must parse it first.
     */
    private String time_played;
    private HeroPbpOverwatch hero;
    /**
     * Defaults to false, so a freshly parsed row reports isCollapsed() as false until
     * setCollapsed(true) is called.
     */
    private boolean collapsed = false;
    private boolean isTopTeam = false;


    public float getDeaths_per_10() {
        return deaths_per_10;
    }

    public int getDiff() {
        return diff;
    }

    public float getDiff_per_10() {
        return diff_per_10;
    }

    public HeroPbpOverwatch getHero() {
        return hero;
    }

    public ArrayList<PlayerDataOverwatch> getHeroes() {
        return heroes;
    }

    public float getKills_per_10() {
        return kills_per_10;
    }

    public PlayerData getPlayer() {
        return player;
    }

    public float getUlts_per_10() {
        return ults_per_10;
    }

    public int getDeaths() {
        return deaths;
    }

    public int getKills() {
        return kills;
    }

    public int getMaps_played() {
        return maps_played;
    }

    public int getUlts() {
        return ults;
    }


    public String getTime_played() {
        return time_played;
    }

    public boolean isCollapsed() {
        return collapsed;
    }

    public boolean isTopTeam() {
        return isTopTeam;
    }

    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
    }

    public void setDeaths(int deaths) {
        this.deaths = deaths;
    }

    public void setDeaths_per_10(float deaths_per_10) {
        this.deaths_per_10 = deaths_per_10;
    }

    public void setDiff(int diff) {
        this.diff = diff;
    }

    public void setDiff_per_10(float diff_per_10) {
        this.diff_per_10 = diff_per_10;
    }

    public void setHero(HeroPbpOverwatch hero) {
        this.hero = hero;
    }

    public void setHeroes(ArrayList<PlayerDataOverwatch> heroes) {
        this.heroes = heroes;
    }

    public void setKills(int kills) {
        this.kills = kills;
    }

    public void setKills_per_10(float kills_per_10) {
        this.kills_per_10 = kills_per_10;
    }

    public void setMaps_played(int maps_played) {
        this.maps_played = maps_played;
    }

    public void setPlayer(PlayerData player) {
        this.player = player;
    }

    public void setTime_played(String time_played) {
        this.time_played = time_played;
    }

    /**
     * Writes the isTopTeam field; Gson maps fields, not setters, so it would look for a key named
     * isTopTeam rather than topTeam.
     */
    public void setTopTeam(boolean topTeam) {
        isTopTeam = topTeam;
    }

    public void setUlts(int ults) {
        this.ults = ults;
    }

    public void setUlts_per_10(float ults_per_10) {
        this.ults_per_10 = ults_per_10;
    }
}
