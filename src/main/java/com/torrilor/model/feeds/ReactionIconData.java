/*
 * One reaction icon, with its code, a phrase and a ReactionIconImage of image strings, all
 * read-only.
 */
package com.torrilor.model.feeds;

public class ReactionIconData {
    private ReactionIconImage images;
    private String phrase;

    public String getCode() {
        return code;
    }

    private String code;

    public ReactionIconImage getImages() {
        return images;
    }

    public String getPhrase() {
        return phrase;
    }


}
