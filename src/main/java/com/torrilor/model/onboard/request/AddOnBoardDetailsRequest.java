/*
 * Gathers device details and onboarding picks into one mutable bean: device id, OS, app version,
 * country code, push registration id, an am_pm flag, a test-device flag and four lists of favorite
 * ids for games, players, teams and tournaments. The snake_case fields carry no annotations, so a
 * serializer that works by field name emits them exactly as written, and renaming a field would
 * change the outgoing key.
 */
package com.torrilor.model.onboard.request;

import java.util.List;

public class AddOnBoardDetailsRequest {

    /**
     * Defaults to false, as does is_test_device, until the matching setter runs.
     */
    private boolean am_pm;
    private String app_version ;
    private String country_code ;
    private String device_id ;
    private String device_os ;
    /**
     * The setters store each id list by reference, so later changes to the caller's list show up
     * here. A list that is never set stays null, not empty.
     */
    private List<Integer> favorite_game_ids ;
    private List<Integer> favorite_player_ids ;
    private List<Integer> favorite_team_ids ;
    private List<Integer> favorite_tournament_ids ;
    private boolean is_test_device ;
    private String push_reg_id ;

    public boolean isAm_pm() {
        return am_pm;
    }

    public String getApp_version() {
        return app_version;
    }

    public String getCountry_code() {
        return country_code;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getDevice_os() {
        return device_os;
    }

    public List<Integer> getFavorite_game_ids() {
        return favorite_game_ids;
    }

    public List<Integer> getFavorite_player_ids() {
        return favorite_player_ids;
    }

    public List<Integer> getFavorite_team_ids() {
        return favorite_team_ids;
    }

    public List<Integer> getFavorite_tournament_ids() {
        return favorite_tournament_ids;
    }

    public String getPush_reg_id() {
        return push_reg_id;
    }

    public boolean is_test_device() {
        return is_test_device;
    }

    public void setAm_pm(boolean am_pm) {
        this.am_pm = am_pm;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setDevice_os(String device_os) {
        this.device_os = device_os;
    }

    public void setFavorite_game_ids(List<Integer> favorite_game_ids) {
        this.favorite_game_ids = favorite_game_ids;
    }

    public void setFavorite_player_ids(List<Integer> favorite_player_ids) {
        this.favorite_player_ids = favorite_player_ids;
    }

    public void setFavorite_team_ids(List<Integer> favorite_team_ids) {
        this.favorite_team_ids = favorite_team_ids;
    }

    public void setFavorite_tournament_ids(List<Integer> favorite_tournament_ids) {
        this.favorite_tournament_ids = favorite_tournament_ids;
    }

    public void setIs_test_device(boolean is_test_device) {
        this.is_test_device = is_test_device;
    }

    public void setPush_reg_id(String push_reg_id) {
        this.push_reg_id = push_reg_id;
    }
}
