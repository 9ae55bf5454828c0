/*
 * Hosts a profile screen. It reads which user to show and whether the profile belongs to someone
 * else, and hides the edit icon in that case. It then places a NewProfileFragment in
 * home_container under the tag profile_fragment, with user_id and isOtherProfile as arguments. If
 * a fragment with that tag already exists, that one is put back and the new one is dropped. The
 * header views are bound here and exposed through getters. The request and games listener
 * callbacks are empty.
 */
package com.torrilor.activities;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amplitude.api.Amplitude;
import com.android.volley.VolleyError;
import com.haipq.android.flagkit.FlagImageView;
import com.torrilor.R;
import com.torrilor.fragment.NewProfileFragment;
import com.torrilor.model.ListGamesResponse;

import app.analytics.LogUtils;
import app.callback.GamesListener;
import app.callback.RequestListener;
import app.network.ApiRequester;

public class UserProfileActivity extends AppCompatActivity implements RequestListener, GamesListener {

    @BindView(R.id.profile_name)
    TextView profileName;

    @BindView(R.id.img_flag)
    FlagImageView imgFlag;

    @BindView(R.id.edit_profile)
    AppCompatImageView imgEditProfile;

    @BindView(R.id.back_button)
    AppCompatImageView backButton;

    /**
     * Is 0 when the extra is absent, and is passed to the fragment unchanged.
     */
    private int userId = 0;
    private boolean isOtherProfile = false;

    private void readIntentExtras() {
        userId = this.getIntent().getIntExtra("user_id", 0);
        isOtherProfile = this.getIntent().getBooleanExtra("is_other_profile", false);
        if (isOtherProfile)
            imgEditProfile.setVisibility(View.GONE);
        else
            imgEditProfile.setVisibility(View.VISIBLE);
    }

    private void setupProfileFragment() {
        // The back icon acts the same as the system back key.
        backButton.setOnClickListener(view -> {
            onBackPressed();
        });
        new ApiRequester(this,this);

            // The bundle and fragment are built on every call but are used only when no tagged
            // fragment is found.
            Bundle bundle = new Bundle();
            bundle.putInt("user_id", userId);
            if (isOtherProfile)
                bundle.putBoolean("isOtherProfile", true);
            else
                bundle.putBoolean("isOtherProfile", false);
            NewProfileFragment fragment = new NewProfileFragment();
            fragment.setArguments(bundle);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // Reuse an already attached profile fragment instead of creating a new one
            Fragment oldFragment = fragmentManager.findFragmentByTag("profile_fragment");
            if (oldFragment != null) {
                // In this branch the freshly built fragment and its arguments are discarded.
                fragmentTransaction.replace(R.id.home_container, oldFragment, "profile_fragment");
            } else {
                fragmentTransaction.replace(R.id.home_container, fragment, "profile_fragment");
                // Both calls run before commit, while the new fragment is not yet attached.
                fragment.setLoadRequested(false);
                fragment.loadIfNeeded();
            }
            fragmentTransaction.commit();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_profile);
        ButterKnife.bind(this);
        readIntentExtras();
        setupProfileFragment();
        Amplitude.getInstance().logEvent("View Profile");
        LogUtils.log("View Profile");
    }

    @Override
    public void onRequestSuccess(String result, String requestType, int callbackId) {

    }

    @Override
    public void onRequestError(VolleyError error, String requestType, int callbackId) {

    }

    public AppCompatImageView getImgEditProfile() {
        return imgEditProfile;
    }

    public FlagImageView getImgFlag() {
        return imgFlag;
    }

    public TextView getProfileName() {
        return profileName;
    }

    @Override
    public void onGamesLoaded(ListGamesResponse listResponse) {

    }

    @Override
    public void onGameFavoriteToggle(int position, boolean isFavorite) {

    }

    @Override
    public void onGameClick(int position) {

    }
}
