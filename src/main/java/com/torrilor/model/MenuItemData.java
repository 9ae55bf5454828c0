package com.torrilor.model;

import java.util.ArrayList;

/**
 * Describes one entry of a menu. An entry holds a name and section; sub-menu, heading,
 * settings-layout, home and all-esports flags; game identity fields (id, abios id, slug, name,
 * alternate name, acronym, thumbnail); following state with a count and a list; and two image
 * holders. Every field has both a getter and a setter. Callers build an entry by setting only the
 * fields that apply, and unset fields keep Java defaults: null, false or 0.
 */
public class MenuItemData {
    private String menuName;
    private boolean subMenu;
    private boolean isHeading;
    private String section;
    private int gameId;
    private  String gameSlug;
    private  String gameName;
    private  String gameThumbnail;
    private boolean allEsports;
    /**
     * One of two image holders an entry can carry, the other being torrilorImage. Each has its own
     * getter and setter, and neither is filled from the other.
     */
    private  AbiosImageData abiosImageData;
    /**
     * The explicit false matches the boolean default, so an entry is not a settings-layout row
     * until setSettingsLayout(true) is called.
     */
    private boolean settingsLayout = false;
    private boolean following;
    private TorrilorImageData torrilorImage;
    /**
     * This count is kept separately from followingGameList. The class never updates it when the
     * list changes, so callers must set both.
     */
    private int followingGameCount;

  /**
   * Returns the stored list itself, which is null until setFollowingGameList is called.
   */
  public ArrayList<String> getFollowingGameList() {
        return followingGameList;
    }

    public void setFollowingGameList(ArrayList<String> followingGameList) {
        this.followingGameList = followingGameList;
    }

    private ArrayList<String> followingGameList;
    private String acronym;
    private String altGameName;

    public boolean isHome() {
        return home;
    }

    public void setHome(boolean home) {
        this.home = home;
    }

    /**
     * Declared after its accessors. It starts false, so an entry is not the home entry unless
     * setHome(true) is called.
     */
    private boolean home;

    /**
     * The field is named isHeading. setHeading writes it, and this getter reads it.
     */
    public boolean isHeading() {
        return isHeading;
    }

    public int getFollowingGameCount() {
        return followingGameCount;
    }

    public void setFollowingGameCount(int followingGameCount) {
        this.followingGameCount = followingGameCount;
    }

    /**
     * Assigns without "this." because the parameter is named heading, which does not shadow the
     * field isHeading.
     */
    public void setHeading(boolean heading) {
        isHeading = heading;
    }




    public TorrilorImageData getTorrilorImage() {
        return torrilorImage;
    }

    public void setTorrilorImage(TorrilorImageData torrilorImage) {
        this.torrilorImage = torrilorImage;
    }




    public boolean isSettingsLayout() {
        return settingsLayout;
    }

    public void setSettingsLayout(boolean settingsLayout) {
        this.settingsLayout = settingsLayout;
    }



    public String getAcronym() {
        return acronym;
    }

    public void setAcronym(String acronym) {
        this.acronym = acronym;
    }

    public void setAllEsports(boolean allEsports) {
        this.allEsports = allEsports;
    }

    public void setAbiosImageData(AbiosImageData abiosImageData) {
        this.abiosImageData = abiosImageData;
    }

    public AbiosImageData getAbiosImageData() {
        return abiosImageData;
    }

    public String getMenuName() {
        return menuName;
    }

    public boolean isSubMenu() {
        return subMenu;
    }

    public boolean isAllEsports() {
        return allEsports;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getSection() {
        return section;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public void setSubMenu(boolean subMenu) {
        this.subMenu = subMenu;
    }


    /**
     * gameId is an int that reads 0 until it is set. It is separate from abiosGameId below, which
     * has its own setter.
     */
    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setGameSlug(String gameSlug) {
        this.gameSlug = gameSlug;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public int getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGameSlug() {
        return gameSlug;
    }

    public void setGameThumbnail(String gameThumbnail) {
        this.gameThumbnail = gameThumbnail;
    }

    public String getGameThumbnail() {
        return gameThumbnail;
    }

    public void setFollowing(boolean following) {
        this.following = following;
    }

    public boolean isFollowing() {
        return following;
    }



    /**
     * Reads abiosGameId, which is declared further down and is not derived from gameId.
     */
    public int getAbiosGameId() {
        return abiosGameId;
    }

    public void setAbiosGameId(int abiosGameId) {
        this.abiosGameId = abiosGameId;
    }

    private int abiosGameId ;

    /**
     * altGameName has two readers, getAltGameName() and isAltGameName(), and both return the same
     * stored string.
     */
    public void setAltGameName(String altGameName) {
    this.altGameName = altGameName ;
    }

    public String getAltGameName() {
        return altGameName;
    }

    public String isAltGameName() {
        return altGameName;
    }

    @Override
    public String toString() {
        // The printed label for isHeading is "isNewsHeading". Images, acronym, altGameName,
        // abiosGameId, home, settingsLayout, allEsports and the following count and list are not
        // printed.
        return "MenuItemData{" +
                "menuName='" + menuName + '\'' +
                ", subMenu=" + subMenu +
                ", isNewsHeading=" + isHeading +
                ", section='" + section + '\'' +
                ", gameId=" + gameId +
                ", gameSlug='" + gameSlug + '\'' +
                ", gameName='" + gameName + '\'' +
                ", gameThumbnail='" + gameThumbnail + '\'' +
                ", following=" + following +
                '}';
    }
}
