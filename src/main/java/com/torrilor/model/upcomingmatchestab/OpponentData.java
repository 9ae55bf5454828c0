package com.torrilor.model.upcomingmatchestab;

import com.google.gson.annotations.SerializedName;
import com.torrilor.model.matchdetailscreen.TeamImageData;

import java.io.Serializable;

/**
 * The other team of a series (or of a team statistic), with its name, nickname and images.
 */
public class OpponentData implements Serializable {
    /**
     * A long here, while OnBoardTeam's team_id is an int.
     */
    private long id;
    private String name;
    @SerializedName("nick_name")
    private String nickName;
    /**
     * Serializing this object also serializes images, so TeamImageData must be Serializable too.
     */
    private TeamImageData images;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public TeamImageData getImages() {
        return images;
    }
}
