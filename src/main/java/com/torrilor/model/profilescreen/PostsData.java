/*
 * A post's id plus its news object; PostsNews in turn holds a PostsData, so the two types nest
 * inside each other as deeply as the JSON does.
 */
package com.torrilor.model.profilescreen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostsData {
    public String getId() {
        return id;
    }

    public PostsNews getNews() {
        return news;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNews(PostsNews news) {
        this.news = news;
    }

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("news")
    @Expose
    private PostsNews news;


}
