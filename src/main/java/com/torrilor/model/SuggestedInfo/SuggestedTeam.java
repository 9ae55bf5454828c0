/*
 * Combines identifiers, names, images and counts read by Gson with boolean flags that code can
 * change afterward through setters, such as selected, tagged, favorite and signIn. Fields without
 * SerializedName are matched to JSON keys by their Java names, so renaming them changes what is
 * read. No field carries Expose, unlike the Stories models, so a Gson instance built to require it
 * would skip every field. Primitive fields read 0 or false when their key is missing.
 */
package com.torrilor.model.SuggestedInfo;

import com.google.gson.annotations.SerializedName;
import com.torrilor.model.AbiosImageData;
import com.torrilor.model.PostDetailTeams;
import com.torrilor.model.matchdetailscreen.TeamImageData;

public class SuggestedTeam {

    @SerializedName("abios_game_id")
    private int abiosGameId;
    @SerializedName("abios_game_images")
    private AbiosImageData abiosImages;
    private String acronym;
    @SerializedName("default_image")
    private String defImage;
    @SerializedName("default_thumbnail")
    private String defThumb;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    private String name;
    @SerializedName("nick_name")
    private String nickName;
    private String slug;
    /**
     * Gson calls the implicit no-argument constructor, so these initializers run first and stay in
     * place when "followers_count", "favorite" or "signIn" is absent; the explicit values equal
     * Java's defaults anyway.
     */
    @SerializedName("followers_count")
    private int followerCount = 0;
    private boolean favorite = false;
    private boolean selected;
    private boolean following;
    private boolean signIn = false;
    private TeamImageData images;
    /**
     * Despite its name, id is filled from "game_id", so getId returns the game identifier, while
     * player and team ids live in their own fields.
     */
    @SerializedName("game_id")
    private int id;
    @SerializedName("player_id")
    private int playerID;
    private SuggestedGameData game;
    private PostDetailTeams team;
    private boolean tagged;
    @SerializedName("team_id")
    private int teamID;
    @SerializedName("has_match_schedule")
    private boolean hasMatchSchedule;


    public int getAbiosGameId() {
        return abiosGameId;
    }

    public AbiosImageData getAbiosImages() {
        return abiosImages;
    }

    public String getAcronym() {
        return acronym;
    }

    public String getDefImage() {
        return defImage;
    }

    public String getDefThumb() {
        return defThumb;
    }

    public String getFirstName() {
        return firstName;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public SuggestedGameData getGame() {
        return game;
    }

    public int getId() {
        return id;
    }

    public TeamImageData getImages() {
        return images;
    }

    public String getLastName() {
        return lastName;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public int getPlayerID() {
        return playerID;
    }

    public String getSlug() {
        return slug;
    }

    public PostDetailTeams getTeam() {
        return team;
    }

    public int getTeamID() {
        return teamID;
    }

    public boolean hasMatchSchedule() {
        return hasMatchSchedule;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public boolean isFollowing() {
        return following;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isSignIn() {
        return signIn;
    }

    public boolean isTagged() {
        return tagged;
    }

    /**
     * Only some fields have setters; abiosImages, acronym, defImage, defThumb, name, slug,
     * followerCount, following, id and hasMatchSchedule can be set only through deserialization.
     */
    public void setAbiosGameId(int abiosGameId) {
        this.abiosGameId = abiosGameId;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGame(SuggestedGameData game) {
        this.game = game;
    }

    public void setImages(TeamImageData images) {
        this.images = images;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPlayerID(int playerID) {
        this.playerID = playerID;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSignIn(boolean signIn) {
        this.signIn = signIn;
    }

    public void setTagged(boolean tagged) {
        this.tagged = tagged;
    }

    public void setTeam(PostDetailTeams team) {
        this.team = team;
    }

    public void setTeamID(int teamID) {
        this.teamID = teamID;
    }

}
