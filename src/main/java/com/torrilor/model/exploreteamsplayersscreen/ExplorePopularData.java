/*
 * Describes one team or player row on the explore screens, filled by Gson with snake_case keys
 * mapped through SerializedName. The same type also stands for a section header: callers set the
 * header flag and text through setters, so one list can mix header rows and data rows.
 */
package com.torrilor.model.exploreteamsplayersscreen;

import com.google.gson.annotations.SerializedName;
import com.torrilor.model.ImagesData;
import com.torrilor.model.searchscreen.GameNameData;

public class ExplorePopularData {

    @SerializedName("abios_game_id")
    private int abiosGameId;
    private GameNameData game;
    private String name;
    @SerializedName("nick_name")
    private String nickName;
    @SerializedName("team_id")
    private long teamId;
    @SerializedName("player_id")
    private long playerId;
    private ImagesData images;
    /**
     * Read from key favorite; setFavorite lets callers change it in place.
     */
    private boolean favorite;

    public int getAbiosGameId() {
        return abiosGameId;
    }

    //To handle header items
    private boolean isHeader = false;
    private String headerText;
    public boolean isHeader() {
        return isHeader;
    }
    public void setHeader(boolean header) {
        isHeader = header;
    }
    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public GameNameData getGame() {
        return game;
    }

    public String getHeaderText() {
        return headerText;
    }

    public ImagesData getImages() {
        return images;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public long getTeamId() {
        return teamId;
    }

    public long getPlayerId() {
        return playerId;
    }
}
