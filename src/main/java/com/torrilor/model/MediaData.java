/*
 * Process-wide singleton, created once when the class loads and reached only through
 * getInstance(). It holds a list of media strings and a string-to-string map of video play times.
 * The getters return the live collections, so changes made through them are seen by every caller,
 * and the setters replace those collections outright.
 */
package com.torrilor.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaData {

    /**
     * Built eagerly in the static initializer, so getInstance() always returns this same object
     * and never null.
     */
    private static final MediaData ourInstance = new MediaData();
    protected List<String> mediaDatas = new ArrayList<>();
    /**
     * Keyed and valued by strings. Nothing in this class limits its size or clears it.
     */
    private Map<String,String> videoPlayTimeCache = new HashMap<>() ;

    public static MediaData getInstance() {
        return ourInstance;
    }

    public List<String> getMediaDatas() {
        return mediaDatas;
    }

    public Map<String, String> getVideoPlayTimeCache() {
        return videoPlayTimeCache;
    }

    public void setMediaDatas(List<String> mediaDatas) {
        this.mediaDatas = mediaDatas;
    }

    public void setVideoPlayTimeCache(Map<String, String> videoPlayTimeCache) {
        this.videoPlayTimeCache = videoPlayTimeCache;
    }
}
