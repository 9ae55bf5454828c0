/*
 * Per-player score row in a team's stats, deserialized by Gson and also Parcelable so it can be
 * passed between Android components. Only part of it survives parceling: name, the six nullable
 * numbers (deaths, level, kills, id, KDA, assists), rosterId, nickName and role. Every other
 * object field, such as champion, items, runes or the bar stats, is null after a round trip.
 * writeToParcel and the Parcel constructor must stay in the same order, with each nullable number
 * preceded by a flag byte.
 */
package com.torrilor.model.dotapbpdata;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torrilor.model.ChampionSpells;
import com.torrilor.model.ImagesData;
import com.torrilor.model.Items;
import com.torrilor.model.Runes;
import com.torrilor.model.playerdetailscreen.Hero;

import java.util.ArrayList;

public class PlayerScoreData implements Parcelable {
    @SerializedName("roster_id")
    private int rosterId;

    private String name;
    /**
     * Starts as an empty string, but the Parcel constructor overwrites it with whatever was
     * written, which may be null.
     */
    @SerializedName("nick_name")
    private String nickName = "";

    @SerializedName("damage_done")
    private BarLengthData damageDone;

    private BarLengthData gold;

    @SerializedName("damage_taken")
    private BarLengthData damageTaken;

    private ChampionData champion;

    private Hero hero;

    /**
     * Numeric counters are boxed (Integer, Float), so a value missing from the JSON stays null
     * instead of 0. The flag bytes in the Parcel code keep that null across parceling.
     */
    private Integer level;

    private Integer id;

    @SerializedName("runes")
    @Expose
    private Runes runes;

    @SerializedName("items")
    @Expose
    private Items items;

    private ImagesData images;

    private Integer deaths;

    private Integer kills;

    private Integer assists;

    private String role;

    private BarLengthData XP;

    private BarLengthData CS;

    private BarLengthData gpm;

    private BarLengthData xpm;

    private BarLengthData wards;

    private Float KDA;

    private ArrayList<RoleData> roles;

    @SerializedName("champion_spells")
    @Expose
    private ChampionSpells championSpells;

    /**
     * Reads fields in the same order writeToParcel wrote them; changing the order, or adding a
     * field on one side only, shifts every later read.
     */
    protected PlayerScoreData(Parcel in) {
        name = in.readString();
        // Flag byte 0 means null and no value follows; any other byte means an int follows.
        // Example: deaths = 3 arrives as byte 1 then int 3, while null arrives as byte 0 alone.
        if (in.readByte() == 0) {
            deaths = null;
        } else {
            deaths = in.readInt();
        }
        if (in.readByte() == 0) {
            level = null;
        } else {
            level = in.readInt();
        }
        if (in.readByte() == 0) {
            kills = null;
        } else {
            kills = in.readInt();
        }
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        // KDA is a float, so readFloat here pairs with writeFloat.
        if (in.readByte() == 0) {
            KDA = null;
        } else {
            KDA = in.readFloat();
        }
        if (in.readByte() == 0) {
            assists = null;
        } else {
            assists = in.readInt();
        }
        // Primitive, so no flag byte precedes it.
        rosterId = in.readInt();
        nickName = in.readString();
        role = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild instances; newArray only allocates an
     * array whose slots are all null.
     */
    public static final Creator<PlayerScoreData> CREATOR = new Creator<PlayerScoreData>() {
        @Override
        public PlayerScoreData createFromParcel(Parcel in) {
            return new PlayerScoreData(in);
        }

        @Override
        public PlayerScoreData[] newArray(int size) {
            return new PlayerScoreData[size];
        }
    };

    public String getName() {
        return name;
    }

    public ImagesData getImages() {
        return images;
    }

    /**
     * Returns the same value as getDeaths.
     */
    public Integer getDeath() {
        return deaths;
    }

    public String getNickName() {
        return nickName;
    }

    public BarLengthData getDamageDone() {
        return damageDone;
    }

    public BarLengthData getWards() {
        return wards;
    }

    public ChampionData getChampion() {
        return champion;
    }

    public Hero getHero() {
        return hero;
    }

    public Items getItems() {
        return items;
    }

    public Integer getLevel() {
        return level;
    }

    public BarLengthData getDamageTaken() {
        return damageTaken;
    }

    public Runes getRunes() {
        return runes;
    }

    public Integer getId() {
        return id;
    }

    public BarLengthData getCS() {
        return CS;
    }

    public Integer getAssists() {
        return assists;
    }

    public Integer getKills() {
        return kills;
    }

    public Integer getDeaths() {
        return deaths;
    }

    public String getRole() {
        return role;
    }

    public BarLengthData getXP() {
        return XP;
    }

    public BarLengthData getGold() {
        return gold;
    }

    public Float getKDA() {
        return KDA;
    }

    public BarLengthData getGpm() {
        return gpm;
    }

    public BarLengthData getXpm() {
        return xpm;
    }

    public ArrayList<RoleData> getRoles() {
        return roles;
    }

    public int getRosterId() {
        return rosterId;
    }

    public ChampionSpells getChampionSpells() {
        return championSpells;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        // Writing the flag first avoids unboxing a null, which would throw NullPointerException in
        // writeInt.
        if (deaths == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(deaths);
        }
        if (level == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(level);
        }
        if (kills == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(kills);
        }
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        if (KDA == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(KDA);
        }
        if (assists == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(assists);
        }
        // These three go last and unflagged; writeString accepts null strings.
        dest.writeInt(rosterId);
        dest.writeString(nickName);
        dest.writeString(role);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }
}
