/*
 * Read-only reaction tally: a category, a slug, an image string and a count. toString lists count
 * first, and each string field appears in single quotes.
 */
package com.torrilor.model;

public class TopReactionsData {
    private String category;
    /**
     * An int that stays 0 when not supplied.
     */
    private int count;
    private String image;
    private String slug;

    public String getCategory() {
        return this.category;
    }

    public int getCount() {
        return this.count;
    }

    public String getImage() {
        return this.image;
    }

    public String getSlug() {
        return this.slug;
    }

    @Override
    public String toString() {
        return "TopReactionsData{count=" + this.count + ", category='" + this.category + '\'' + ", image='" + this.image + '\'' + ", slug='" + this.slug + '\'' + '}';
    }
}
