/*
 * Wraps a row holding a settings button. Tapping it opens the settings screen with a slide
 * transition, passing a boolean extra that marks the launch as coming from the social tab.
 */
package com.torrilor.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.activities.SettingsActivity;
import com.torrilor.utils.CommonUtils;

public class SettingsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private Activity activity;
    private TextView settingsButton;

    public SettingsViewHolder(View view, Activity activity) {
        super(view);

        this.activity = activity;
        settingsButton = view.findViewById(R.id.settings_btn);

        settingsButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.settings_btn:
                Intent settingsIntent = new Intent(activity, SettingsActivity.class);
                // This holder always passes true under isFromSocialTab; any other value has to
                // come from another launch site.
                settingsIntent.putExtra("isFromSocialTab", true);
                CommonUtils.startActivitySlideRight(settingsIntent, activity);
                break;

            default:
                // Only settings_btn is registered here, so this branch just logs.
                Log.d("CLICK ID", "Error");
                break;
        }
    }
}
