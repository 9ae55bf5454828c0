/*
 * One flat search-hit record whose fields cover several kinds of result: tournament fields (prize,
 * start, status, tournamentId), person fields (first, last and nick name, playerId, images) and
 * team fields (team, teamId, shortName, logo). Gson binds the snake-case JSON keys through
 * SerializedName, and the other fields bind by their own names. The class does not decide or check
 * which group is filled; type and matched are plain strings stored next to the groups. Favorite
 * and tagged state can be changed after loading through setFavorite and setTagged.
 */
package com.torrilor.model;

import com.google.gson.annotations.SerializedName;
import com.torrilor.model.searchscreen.GameNameData;
import com.torrilor.model.searchscreen.PlayerImage;
import com.torrilor.model.tournamentstab.Team;

import java.io.Serializable;

/**
 * Java serialization of an instance also writes the nested game, gameName, images and team
 * objects, so it works only if those types are serializable too.
 */
public class SearchResultTournament implements Serializable {
    /**
     * Read from abios_game_id. As an int it stays 0 when the key is absent, which looks the same
     * as a real 0.
     */
    @SerializedName("abios_game_id")
    private int abiosGameId;
    @SerializedName("alt_label")
    private String altLabel;
    /**
     * No SerializedName, so Gson matches the key favorite by field name. It defaults to false.
     */
    private boolean favorite;
    @SerializedName("first_name")
    private String firstName;
    private SearchGameData game;
    @SerializedName("game_logo")
    private String gameLogo;
    @SerializedName("game_name")
    private GameNameData gameName;
    /**
     * Held as a long, while playerId and teamId are ints. A value above 2147483647 fits here but
     * would not fit in those two.
     */
    private long id;
    private PlayerImage images;
    /**
     * Starts false. With Gson's default naming, only a JSON key spelled isTagged sets it. The
     * setter is named setTagged, but binding follows the field name, not the accessors.
     */
    private boolean isTagged = false;
    @SerializedName("last_name")
    private String lastName;
    private String logo;
    /**
     * A free-form string. Nothing in this class reads or parses it.
     */
    private String matched;
    private String name;
    @SerializedName("nick_name")
    private String nickName;
    @SerializedName("player_id")
    private int playerId;
    /**
     * The prize_total key lands in prize as a String, so the payload's formatting is passed
     * through unchanged.
     */
    @SerializedName("prize_total")
    private String prize;
    @SerializedName("short_name")
    private String shortName;
    /**
     * Kept as the raw string from the payload. No date parsing happens here.
     */
    private String start;
    private String status;
    private Team team;
    /**
     * Comes from its own key, team_id, and is set separately from the nested team object. Nothing
     * keeps the two consistent.
     */
    @SerializedName("team_id")
    private int teamId;
    /**
     * Filled from tournament_id, separately from id. The two fields can hold different values.
     */
    @SerializedName("tournament_id")
    private long tournamentId;
    private String type;

    public int getAbiosGameId() {
        return this.abiosGameId;
    }

    public String getAltLabel() {
        return this.altLabel;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public SearchGameData getGame() {
        return this.game;
    }

    public String getGameLogo() {
        return this.gameLogo;
    }

    public GameNameData getGameName() {
        return this.gameName;
    }

    public long getId() {
        return this.id;
    }

    public PlayerImage getImages() {
        return this.images;
    }

    public String getLastName() {
        return this.lastName;
    }

    public String getLogo() {
        return this.logo;
    }

    public String getMatched() {
        return this.matched;
    }

    public String getName() {
        return this.name;
    }

    public String getNickName() {
        return this.nickName;
    }

    public int getPlayerId() {
        return this.playerId;
    }

    public String getPrize() {
        return this.prize;
    }

    public String getShortName() {
        return this.shortName;
    }

    public String getStart() {
        return this.start;
    }

    public String getStatus() {
        return this.status;
    }

    public Team getTeam() {
        return this.team;
    }

    public int getTeamId() {
        return this.teamId;
    }

    public long getTournamentId() {
        return this.tournamentId;
    }

    public String getType() {
        return this.type;
    }

    public boolean isFavorite() {
        return this.favorite;
    }

    public boolean isTagged() {
        return this.isTagged;
    }

    public void setAbiosGameId(int abiosGameId) {
        this.abiosGameId = abiosGameId;
    }

    public void setAltLabel(String altLabel) {
        this.altLabel = altLabel;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGame(SearchGameData game) {
        this.game = game;
    }

    public void setGameLogo(String gameLogo) {
        this.gameLogo = gameLogo;
    }

    public void setGameName(GameNameData gameName) {
        this.gameName = gameName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImages(PlayerImage images) {
        this.images = images;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMatched(String matched) {
        this.matched = matched;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public void setPrize(String prize) {
        this.prize = prize;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Writes the field isTagged. If the field is renamed, the JSON key it binds to changes as
     * well.
     */
    public void setTagged(boolean isTagged) {
        this.isTagged = isTagged;
    }

    public void setTeam(Team team) {
        this.team = team;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public void setTournamentId(long tournamentId) {
        this.tournamentId = tournamentId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
