/*
 * Lists the calls the presenter uses to drive the edit screen: loading state, setters for single
 * row widgets, showing the whole list and refreshing one changed row.
 */
package com.torrilor.activities.editprediction.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.torrilor.model.ESportsData;

import java.util.ArrayList;

public interface EditPredictionView {
    void hideLoading();

    void showLoading();

    void showImage(ImageView view, String url);

    void showText(TextView view, String text);

    void showIcon(AppCompatImageView view, int resourceId);

    void showGames(ArrayList<ESportsData> games);

    void onGameChanged(int position);
}
