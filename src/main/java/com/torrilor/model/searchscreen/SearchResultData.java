/*
 * Holds one search hit as Gson builds it from JSON. Player, team and tournament hits all use this
 * class, so an instance carries only the fields its JSON supplies, and the others keep null, 0 or
 * false. SerializedName binds each snake_case key to a camelCase field. isTagged starts false
 * until setTagged or a matching key changes it.
 */
package com.torrilor.model.searchscreen;

import com.google.gson.annotations.SerializedName;
import com.torrilor.model.SearchGameData;
import com.torrilor.model.tournamentstab.Team;

import java.io.Serializable;

/**
 * Java serialization of an instance also needs any SearchGameData and Team it holds to be
 * serializable; GameNameData and PlayerImage already are.
 */
public class SearchResultData implements Serializable {
    /**
     * Bound to abios_game_id, the same key GameNameData reads into gameId, so a hit may carry that
     * id at both levels.
     */
    @SerializedName("abios_game_id")
    private int abiosGameId;

    @SerializedName("alt_label")
    private String altLabel;

    private boolean favorite;

    @SerializedName("first_name")
    private String firstName;

    private SearchGameData game;

    @SerializedName("game_logo")
    private String gameLogo;

    /**
     * The game_name key holds an object, not a string, and is parsed into GameNameData.
     */
    @SerializedName("game_name")
    private GameNameData gameName;

    /**
     * The only long id; playerId, teamId and tournamentId are int, so a kind-specific id above
     * Integer.MAX_VALUE would not fit them.
     */
    private long id;
    /**
     * Typed PlayerImage for every kind of hit, not only players.
     */
    private PlayerImage images;

    @SerializedName("last_name")
    private String lastName;

    private String logo;
    private String matched;
    private String name;

    @SerializedName("nick_name")
    private String nickName;

    @SerializedName("player_id")
    private int playerId;

    /**
     * Bound to prize_total and kept as a String, so the value is stored as text and never
     * converted to a number here.
     */
    @SerializedName("prize_total")
    private String prize;

    @SerializedName("short_name")
    private String shortName;

    /**
     * Kept as raw text; no date parsing happens in this class.
     */
    private String start;
    private String status;
    private Team team;

    @SerializedName("team_id")
    private int teamId;

    @SerializedName("tournament_id")
    private int tournamentId;

    private String type;

    /**
     * Not annotated and initialised to false; Gson calls the no-argument constructor, so the flag
     * stays false when the JSON lacks a matching key.
     */
    private boolean isTagged = false;

    public int getAbiosGameId() {
        return abiosGameId;
    }

    public String getAltLabel() {
        return altLabel;
    }

    public String getFirstName() {
        return firstName;
    }

    public SearchGameData getGame() {
        return game;
    }

    public String getGameLogo() {
        return gameLogo;
    }

    public GameNameData getGameName() {
        return gameName;
    }

    public long getId() {
        return id;
    }

    public PlayerImage getImages() {
        return images;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLogo() {
        return logo;
    }

    public String getMatched() {
        return matched;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public int getPlayerId() {
        return playerId;
    }

    public String getPrize() {
        return prize;
    }

    public String getShortName() {
        return shortName;
    }

    public String getStart() {
        return start;
    }

    public String getStatus() {
        return status;
    }

    public Team getTeam() {
        return team;
    }

    public int getTeamId() {
        return teamId;
    }

    public int getTournamentId() {
        return tournamentId;
    }

    public String getType() {
        return type;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public boolean isTagged() {
        return isTagged;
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
     * Writes the isTagged field; the setter name drops the is prefix, matching the isTagged()
     * getter as a bean property named tagged.
     */
    public void setTagged(boolean tagged) {
        isTagged = tagged;
    }

    public void setTeam(Team team) {
        this.team = team;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public void setTournamentId(int tournamentId) {
        this.tournamentId = tournamentId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
