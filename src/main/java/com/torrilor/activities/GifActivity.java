/*
 * Hosts GifPickerFragment and passes its choice back to the caller. A picked GIF URL, or an image
 * path, returns as the "gif" extra with RESULT_OK, cancel returns RESULT_CANCELED, and both paths
 * finish the activity.
 */
package com.torrilor.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.torrilor.R;
import com.torrilor.fragment.GifPickerFragment;

import app.callback.ErrorListener;

/**
 * GIF picker screen for the post composer (request code 13 of CreateNewPostActivity). Hosts
 * GifPickerFragment; the picked GIF's URL comes back as the "gif" extra with RESULT_OK.
 */
public class GifActivity extends AppCompatActivity implements ErrorListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gif);
        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, which a second replace would discard.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.gif_container, new GifPickerFragment())
                    .commit();
        }
    }

    /**
     * Called by GifPickerFragment with the URL of the tapped GIF.
     */
    @Override
    public void onGifPicked(String gifUrl) {
        returnGif(gifUrl);
    }

    @Override
    public void onImagePicked(String imagePath) {
        // An image path uses the same "gif" key, so the receiver can't tell it from a GIF URL.
        returnGif(imagePath);
    }

    @Override
    public void onCancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    private void returnGif(String gifUrl) {
        Intent data = new Intent();
        data.putExtra("gif", gifUrl);
        setResult(RESULT_OK, data);
        finish();
    }
}
