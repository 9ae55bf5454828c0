/*
 * Plain mutable holder for one news entry's id, title, summary and web-view link, plus the game
 * records tied to it. Each getter returns the stored field as it is, and each setter overwrites it
 * without any checks.
 */
package com.torrilor.model;

import java.util.ArrayList;

public class SearchNewsData {
    /**
     * Null until setGames runs. getGames returns this same list, so a caller that changes it
     * changes the holder's contents too.
     */
    private ArrayList<SearchGameData> games;
    /**
     * An int, so it reads 0 until setId is called.
     */
    private int id;
    private String mobile_webview_url;
    private String summary;
    private String title;

    public ArrayList<SearchGameData> getGames() {
        return this.games;
    }

    public int getId() {
        return this.id;
    }

    public String getMobile_webview_url() {
        return this.mobile_webview_url;
    }

    public String getSummary() {
        return this.summary;
    }

    public String getTitle() {
        return this.title;
    }

    public void setGames(ArrayList<SearchGameData> games) {
        this.games = games;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMobile_webview_url(String mobile_webview_url) {
        this.mobile_webview_url = mobile_webview_url;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
