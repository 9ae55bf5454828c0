/*
 * Callbacks for comment data received for a position and sort order, for image taps that carry
 * their bitmap, and for share requests.
 */
package com.torrilor.adapter.comments;

import android.graphics.Bitmap;

import org.json.JSONObject;

public interface CommentClickListener {

    void onDataReceived(JSONObject jsonObject, int position, String order);

    void onImageClicked(String imageLink, int imageId, Bitmap bitmap);

    void onShareRequested(String description, long id, String title1, String title2, Bitmap bitmap);
}
