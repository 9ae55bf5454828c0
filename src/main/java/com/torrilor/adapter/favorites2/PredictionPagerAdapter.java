/*
 * Pages through prediction point sets, building a PredictionFragment for each entry along with the
 * viewed profile's context: whether it is another user's profile, its user id and its name.
 * POSITION_NONE forces every page to be rebuilt on notifyDataSetChanged, and saveState saves
 * nothing. A NullPointerException thrown while the base adapter finishes an update is swallowed.
 */
package com.torrilor.adapter.favorites2;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.torrilor.fragment.profilescreen.PredictionFragment;
import com.torrilor.model.profilescreen.PredictionPointsData;

import java.util.ArrayList;

public class PredictionPagerAdapter extends FragmentStatePagerAdapter {

    private boolean isOtherProfile = false;
    private ArrayList<PredictionPointsData> predictions;
    private int userId;
    private String userName = "";

    public PredictionPagerAdapter(FragmentManager fragmentManager,
                                  ArrayList<PredictionPointsData> predictions,
                                  boolean isOtherProfile, int userId, String userName) {
        super(fragmentManager);
        this.predictions = predictions;
        this.isOtherProfile = isOtherProfile;
        this.userId = userId;
        this.userName = userName;
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        try {
            super.finishUpdate(container);
        } catch (NullPointerException nullPointerException) {
            // ignored: a NullPointerException from the base adapter is swallowed
        }
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new PredictionFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data",predictions.get(position));
        // Every page gets the same profile values; only the "data" entry differs by position.
        bundle.putSerializable("is_other_profile",isOtherProfile);
        bundle.putInt("user_id",userId);
        bundle.putString("user_name",userName);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        // An empty list gives zero pages, and getItem is then never called.
        return predictions.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}
