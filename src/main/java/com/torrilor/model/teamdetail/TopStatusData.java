/*
 * One record row with raw numbers (damage given, kills, creep kills, creep denies, gpm, xpm) plus
 * the hero, the opponent, a match id and a player id. The fields are named in snake_case, so Gson
 * matches the JSON keys directly without @SerializedName, and the getters keep the underscores.
 * Missing numbers read 0 and missing objects read null.
 */
package com.torrilor.model.teamdetail;

import com.torrilor.model.playerdetailscreen.Hero;

import java.io.Serializable;

public class TopStatusData implements Serializable {
    private int dmg_given;
    private int kills;
    private int creep_kills;
    private int creep_denies;
    private double gpm;
    private double xpm;
    private Hero hero;
    private int match_id;
    private Against against;
    private int player_id;

    public Against getAgainst() {
        return against;
    }

    public int getCreep_denies() {
        return creep_denies;
    }

    public int getCreep_kills() {
        return creep_kills;
    }

    public int getDmg_given() {
        return dmg_given;
    }

    public double getGpm() {
        return gpm;
    }

    public Hero getHero() {
        return hero;
    }

    public int getKills() {
        return kills;
    }

    public int getMatch_id() {
        return match_id;
    }

    public int getPlayer_id() {
        return player_id;
    }

    public double getXpm() {
        return xpm;
    }
}
