/*
 * Runs a four-page ViewPager and keeps the follow choices that the pages push into its id lists,
 * through the setters and remove methods. The pages also set the dim or full alpha of the Next
 * text and hide or show the bottom bar. The activity itself does three things: it moves the pager,
 * refuses to leave any page while no game is followed, and on the last page calls
 * finishOnboarding. finishOnboarding always posts the onboarding details first. A public run then
 * sends hide-results at once and leaves for sign-up. A private run instead waits for the "Finish
 * Onboarding" reply in onRequestSuccess or onRequestError before it sends hide-results and routes
 * onward.
 */
package com.torrilor.activities.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.VolleyError;
import com.google.firebase.iid.FirebaseInstanceId;
import com.torrilor.R;
import com.torrilor.activities.ClaimEmailActivity;
import com.torrilor.activities.ClaimUserActivity;
import com.torrilor.activities.EmailSignUpActivity;
import com.torrilor.adapter.OnboardingPagerAdapter;
import com.torrilor.model.onboard.request.AddOnBoardDetailsRequest;
import com.torrilor.utils.AppPreferences;
import com.torrilor.utils.CommonUtils;

import app.callback.RequestListener;
import app.network.AuthApi;
import app.network.OnboardingRequester;
import app.network.SettingsApi;

import java.util.ArrayList;

/**
 * First-run onboarding: games, teams, players and the show/hide results choice, one pager page
 * each. The pages report their selections here; "Next" moves on. After the last page a new user
 * goes on to sign-up with the followed games ("game_ids"), which finishes the public onboarding;
 * a signed-in user who still had to onboard (extras "is_private_onboarding", "claimed_username",
 * "force_collect_email") finishes it here and continues with the claim screens still due.
 */
public class OnBoardingActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {

    /**
     * The last index, PAGE_COUNT - 1 = 3, is what turns the label into Finish and what makes Next
     * call finishOnboarding. The adapter receives the same count, so changing it here changes both
     * the pages and those two checks.
     */
    private static final int PAGE_COUNT = 4;

    private ViewPager pager;
    private TextView nextText;
    private View bottomBar;
    private ProgressBar progressBar;

    /**
     * Filled by the games page. While this list is empty, onClick returns at once, so Next can
     * neither change page nor finish.
     */
    private ArrayList<Integer> followingGameIds = new ArrayList<>();
    private ArrayList<Integer> followingTeamIds = new ArrayList<>();
    private ArrayList<Integer> followingPlayerIds = new ArrayList<>();
    /**
     * Sent with the other lists in sendOnboardDetails, but no getter exposes it to the pages.
     */
    private ArrayList<Integer> followingTournamentIds = new ArrayList<>();
    private ArrayList<Integer> gameSelectionIds = new ArrayList<>();
    /**
     * Stays false unless a page calls setHideResults(true); only true causes a request in
     * sendHideResults.
     */
    private boolean hideResults = false;
    /**
     * Set only on the private path while the finish request is in flight, so repeated Finish taps
     * are ignored. onRequestError clears it again.
     */
    private boolean finishing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);
        pager = findViewById(R.id.onboarding_pager);
        nextText = findViewById(R.id.onboarding_next);
        bottomBar = findViewById(R.id.onboarding_bottom_bar);
        progressBar = findViewById(R.id.progress_bar);
        pager.setAdapter(new OnboardingPagerAdapter(getSupportFragmentManager(), PAGE_COUNT));
        // Pages more than one step from the current one are not kept. Going from page 1 to page 3
        // and back therefore builds the team page anew, and the tests rely on that.
        pager.setOffscreenPageLimit(1);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With four pages, only position 3 shows Finish; moving back to 2 restores Next.
                setNextButtonText(getString(position == PAGE_COUNT - 1 ? R.string.finish : R.string.next));
            }
        });
        nextText.setOnClickListener(this);
        highlightNextText(false);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.onboarding_next) {
            // No page can be left before at least one game is followed.
            if (followingGameIds.isEmpty()) {
                return;
            }
            // Example: from page 2, current + 1 = 3 moves to the last page; on page 3 the else
            // branch finishes instead of moving.
            int current = pager.getCurrentItem();
            if (current < PAGE_COUNT - 1) {
                pager.setCurrentItem(current + 1, true);
            } else {
                finishOnboarding();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps one page back through the pager; only on page 0 does it leave the activity.
        if (pager != null && pager.getCurrentItem() > 0) {
            pager.setCurrentItem(pager.getCurrentItem() - 1, true);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Returns the live list, so a page that changes it changes what is sent on Finish.
     */
    public ArrayList<Integer> getFollowingGameIds() {
        return followingGameIds;
    }

    public ArrayList<Integer> getFollowingTeamIds() {
        return followingTeamIds;
    }

    public ArrayList<Integer> getFollowingPlayerIds() {
        return followingPlayerIds;
    }

    public void setFollowingGameIds(ArrayList<Integer> ids) {
        // The setters copy, so later changes to the caller's list do not reach the activity.
        followingGameIds = new ArrayList<>(ids);
    }

    public void setFollowingTeamIds(ArrayList<Integer> ids) {
        followingTeamIds = new ArrayList<>(ids);
    }

    public void setFollowingPlayerIds(ArrayList<Integer> ids) {
        followingPlayerIds = new ArrayList<>(ids);
    }

    public void setFollowingTournamentIds(ArrayList<Integer> ids) {
        followingTournamentIds = new ArrayList<>(ids);
    }

    public void setGameSelectionIds(ArrayList<Integer> ids) {
        gameSelectionIds = new ArrayList<>(ids);
    }

    public void removeGameId(Integer id) {
        // The Integer argument selects remove(Object): remove(Integer.valueOf(3)) drops the value
        // 3, not the element at index 3.
        followingGameIds.remove(id);
        // Next is dimmed only when the last game goes; turning it back to full alpha is left to
        // the pages.
        if (followingGameIds.isEmpty()) {
            highlightNextText(false);
        }
    }

    public void removeTeamId(Integer id) {
        followingTeamIds.remove(id);
    }

    public void removePlayerId(Integer id) {
        followingPlayerIds.remove(id);
    }

    public void removeTournamentId(Integer id) {
        followingTournamentIds.remove(id);
    }

    public void setNextButtonText(String text) {
        nextText.setText(text);
    }

    /**
     * The Next text is fully visible once something is chosen, dimmed otherwise.
     */
    public void highlightNextText(boolean highlight) {
        // 0.4 alpha marks Next as not yet usable; the tests read 1f after a game is chosen.
        nextText.setAlpha(highlight ? 1f : 0.4f);
    }

    /**
     * While a page searches or refreshes its list, the bottom bar with Next is hidden.
     */
    public void setEventMode(boolean eventMode) {
        bottomBar.setVisibility(eventMode ? View.GONE : View.VISIBLE);
    }

    public void setHideResults(boolean hide) {
        hideResults = hide;
    }

    private void finishOnboarding() {
        // A private finish already waiting for its reply is not started twice.
        if (finishing) {
            return;
        }
        // Posted on both paths with tag "Onboard Details"; its reply only reaches the log branch
        // of onRequestSuccess.
        sendOnboardDetails();
        // A missing extra counts as a public, first-run onboarding.
        if (!getIntent().getBooleanExtra("is_private_onboarding", false)) {
            // On this path the hide-results choice is sent without waiting for any reply.
            sendHideResults();
            // Onboarding is done: the start no longer sends a guest who skips sign-up back to the intro.
            AppPreferences.setNewUser(this, false);
            // Cleared together with the new-user flag before sign-up opens.
            AppPreferences.setSignedOut(this, false);
            Intent signUp = new Intent(this, EmailSignUpActivity.class);
            // The followed games travel to sign-up as the "game_ids" extra.
            signUp.putExtra("game_ids", followingGameIds);
            CommonUtils.startActivitySlideRight(signUp, this);
            finish();
            return;
        }
        // Set only after the public branch has returned, so the public path never blocks a second
        // tap through this flag.
        finishing = true;
        progressBar.setVisibility(View.VISIBLE);
        // The push token and the followed games go with the request; its outcome arrives through
        // the RequestListener callbacks, matched by this tag.
        new AuthApi(this).finishOnboarding("Finish Onboarding", FirebaseInstanceId.getInstance().getToken(), followingGameIds);
    }

    @Override
    public void onRequestSuccess(String response, String tag, int callbackId) {
        // Replies are told apart only by tag; any other tag, such as the details post, is just
        // logged.
        if ("Finish Onboarding".equals(tag)) {
            sendHideResults();
            progressBar.setVisibility(View.GONE);
            // Both preferences are updated before openNextScreen picks where to go.
            AppPreferences.setRanBefore(true, this);
            AppPreferences.setNewUser(this, false);
            openNextScreen();
        } else {
            Log.d("RESPONSE TAG", tag);
        }
    }

    @Override
    public void onRequestError(VolleyError error, String tag, int callbackId) {
        if ("Finish Onboarding".equals(tag)) {
            // Clearing the flag lets Finish be tapped again, which posts the details once more
            // before retrying.
            finishing = false;
            progressBar.setVisibility(View.GONE);
            CommonUtils.showAlertDialog(getString(R.string.onboarding_finish_failed), this);
        }
    }

    /**
     * Sends every choice of the pages (games, teams, players, tournaments) with the device.
     */
    private void sendOnboardDetails() {
        AddOnBoardDetailsRequest details = new AddOnBoardDetailsRequest();
        details.setDevice_id(CommonUtils.getDeviceId());
        details.setDevice_os("android");
        details.setPush_reg_id(FirebaseInstanceId.getInstance().getToken());
        details.setApp_version(CommonUtils.getAppVersionName(this));
        details.setFavorite_game_ids(followingGameIds);
        details.setFavorite_team_ids(followingTeamIds);
        details.setFavorite_player_ids(followingPlayerIds);
        details.setFavorite_tournament_ids(followingTournamentIds);
        new OnboardingRequester(this).postOnBoardDetails("Onboard Details",
                "https://apis.esportsnews.example/v1/esports/onboarding-details/", details);
    }

    /**
     * Sends the "hide results" choice; showing results is the default and needs no request.
     */
    private void sendHideResults() {
        // Showing results is the default, so false sends nothing.
        if (hideResults) {
            // A signed-in user stores the choice on the account, otherwise it is stored for the
            // device.
            String url = CommonUtils.isLoggedIn()
                    ? "https://apis.esportsapp.example/v1/user/matches/hide-results/"
                    : "https://apis.esportsapp.example/v1/device/matches/hide-results/";
            new SettingsApi(this).sendSettings(url, "hide_results");
        }
    }

    /**
     * A private onboarding (after sign-in) continues with the claim screens the account still
     * needs; otherwise the main screen opens.
     */
    private void openNextScreen() {
        Intent intent = getIntent();
        // claimed_username defaults to true, so a missing extra counts as already claimed.
        // Example: private, claimed false, force true opens ClaimUserActivity, which receives
        // force_collect_email; private, claimed true, force true opens ClaimEmailActivity;
        // anything else goes to main.
        if (intent.getBooleanExtra("is_private_onboarding", false)
                && !intent.getBooleanExtra("claimed_username", true)) {
            Intent claim = new Intent(this, ClaimUserActivity.class);
            claim.putExtra("force_collect_email", intent.getBooleanExtra("force_collect_email", false));
            startActivity(claim);
            finish();
        } else if (intent.getBooleanExtra("is_private_onboarding", false)
                && intent.getBooleanExtra("force_collect_email", false)) {
            startActivity(new Intent(this, ClaimEmailActivity.class));
            finish();
        } else {
            // Sign-up pending is cleared only on the route to the main screen.
            AppPreferences.setSignUpPending(this, false);
            CommonUtils.navigateToMainClearTask(this);
        }
    }
}
