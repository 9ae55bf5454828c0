package com.torrilor.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.torrilor.AppHost;
import com.torrilor.Seen;
import com.torrilor.R;
import com.torrilor.activities.ClaimUserActivity;
import com.torrilor.activities.FeedbackActivity;
import com.torrilor.activities.MyGamesActivity;
import com.torrilor.activities.EmailSignUpActivity;
import com.torrilor.activities.IntroActivity;
import com.torrilor.activities.MainActivity;
import com.torrilor.activities.SettingsActivity;
import com.torrilor.activities.SignInActivity;
import com.torrilor.activities.onboarding.OnBoardingActivity;
import com.torrilor.utils.AppPreferences;
import com.torrilor.utils.CommonUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

/** Account area: sign in, sign up, claim, onboarding, sign-out, feedback and my games against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void startHost() throws Exception {
        AppHost.startManifestProviders();
    }

    @After
    public void settle() throws InterruptedException {
        AppHost.settle();
    }

    /** Intro "Sign in" opens the sign-in screen; the stand-in checks the password, and success opens the main screen. */
    @Test
    public void signInFromIntroOpensMain() throws Exception {
        AppPreferences.setRanBefore(true, RuntimeEnvironment.getApplication());
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        intro.findViewById(R.id.rel_bottom).performClick();
        Intent signInIntent = shadowOf(intro).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), signInIntent.getComponent().getClassName());
        assertFalse(signInIntent.getBooleanExtra("show_signup", true));

        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class, signInIntent).setup().get();
        ((EditText) signIn.findViewById(R.id.user_name_or_email_et)).setText("ava@example.com");
        ((EditText) signIn.findViewById(R.id.password_et)).setText("secret123");
        signIn.findViewById(R.id.sign_in_btn_include_layout).performClick();

        assertTrue(AppHost.waitUntil(() -> signIn.isFinishing(), 10000));
        Intent next = shadowOf(signIn).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("tok-ava", AppPreferences.getToken(signIn));
        assertTrue(CommonUtils.isLoggedIn());

        // An account that has been through no onboarding (made on no onboarded device) is sent to it on sign-in.
        String fresh = "launchs" + (System.currentTimeMillis() % 100000000L);
        registerOwnUser(fresh);
        SignInActivity again = Robolectric.buildActivity(SignInActivity.class, signInIntent).setup().get();
        ((EditText) again.findViewById(R.id.user_name_or_email_et)).setText(fresh + "@example.com");
        ((EditText) again.findViewById(R.id.password_et)).setText("secret456");
        again.findViewById(R.id.sign_in_btn_include_layout).performClick();
        assertTrue(AppHost.waitUntil(() -> shadowOf(again).peekNextStartedActivity() != null, 10000));
        Intent onboarding = shadowOf(again).getNextStartedActivity();
        assertEquals(OnBoardingActivity.class.getName(), onboarding.getComponent().getClassName());
        assertTrue(onboarding.getBooleanExtra("is_private_onboarding", false));
    }

    /** The Facebook buttons of sign-in and sign-up start Facebook's login screen. */
    @Test
    public void facebookButtonsOpenFacebookLogin() throws Exception {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        signIn.findViewById(R.id.facebook_btn).performClick();
        assertEquals("com.facebook.FacebookActivity", shadowOf(signIn).getNextStartedActivity().getComponent().getClassName());
        EmailSignUpActivity signUp = Robolectric.buildActivity(EmailSignUpActivity.class).setup().get();
        signUp.findViewById(R.id.facebook_btn).performClick();
        assertEquals("com.facebook.FacebookActivity", shadowOf(signUp).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsErrorAndStaysSignedOut() throws Exception {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        ((EditText) signIn.findViewById(R.id.user_name_or_email_et)).setText("ben@example.com");
        ((EditText) signIn.findViewById(R.id.password_et)).setText("not-his-password");
        signIn.findViewById(R.id.sign_in_btn_include_layout).performClick();

        String failed = signIn.getString(R.string.sign_in_failed);
        assertTrue(AppHost.waitUntil(() -> Seen.hasText(signIn.getWindow().getDecorView(), failed), 10000));
        assertFalse(signIn.isFinishing());
        assertFalse(CommonUtils.isLoggedIn());
    }

    /** "Forgot password?" asks for an email first; with one typed in, the reset is sent for it and confirmed. */
    @Test
    public void forgotPasswordSendsResetForTypedEmail() throws Exception {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        View root = signIn.getWindow().getDecorView();
        signIn.findViewById(R.id.forgot_pass_txt).performClick();
        String enterEmail = signIn.getString(R.string.sign_in_enter_email);
        assertTrue(AppHost.waitUntil(() -> Seen.hasText(root, enterEmail), 10000));
        // The user reads the hint and types the email meanwhile, so the hint has gone when the reset is
        // confirmed. A snackbar shown while another still shows waits in Material's SnackbarManager, which
        // holds it only weakly: a garbage collection during the first one's exit drops it.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        assertFalse(Seen.hasText(root, enterEmail));

        ((EditText) signIn.findViewById(R.id.user_name_or_email_et)).setText("chloe@example.com");
        signIn.findViewById(R.id.forgot_pass_txt).performClick();
        assertTrue(AppHost.waitUntil(() -> Seen.hasText(root, signIn.getString(R.string.sign_in_reset_sent)), 10000));
        assertTrue(Seen.sent("chloe@example.com").startsWith("/v1/rest-auth/password/reset/"));
    }

    /** Email sign-up: availability checks, registration, then the app signs the new account in. */
    @Test
    public void emailSignUpRegistersAndSignsIn() throws Exception {
        String name = "launch" + (System.currentTimeMillis() % 100000000L);
        EmailSignUpActivity signUp = Robolectric.buildActivity(EmailSignUpActivity.class).setup().get();
        signUp(signUp, name);

        assertTrue(AppHost.waitUntil(() -> CommonUtils.isLoggedIn(), 10000));
        assertTrue(AppPreferences.getToken(signUp).startsWith("tok-"));
        assertTrue(Seen.get("https://localhost/__standin/state", null).contains("\"" + name + "@example.com\""));
        // The device is registered with its push token, and sign-up ends on the main screen.
        assertTrue(AppHost.waitUntil(() -> signUp.isFinishing(), 10000));
        assertTrue(Seen.requests().contains("standin-push-token-0001"));
        assertEquals(MainActivity.class.getName(), shadowOf(signUp).getNextStartedActivity().getComponent().getClassName());
    }

    /** A sign-up the server turns down for another reason than a taken email gives the server's reason. */
    @Test
    public void signUpErrorGivesTheServersReason() {
        byte[] body = "{\"status_code\":400,\"error\":{\"password1\":[\"This password is too short.\"]}}".getBytes(StandardCharsets.UTF_8);
        VolleyError refused = new VolleyError(new NetworkResponse(400, body, false, 0, Collections.emptyList()));
        assertEquals("This password is too short.", CommonUtils.getSignupErrorMessage(refused));
    }

    /** Fills the sign-up form as a user does (leaving each field checks it with the stand-in) and sends it. */
    private static void signUp(EmailSignUpActivity signUp, String name) throws Exception {
        EditText email = signUp.findViewById(R.id.email_et);
        EditText username = signUp.findViewById(R.id.user_name_et);
        EditText password = signUp.findViewById(R.id.password_et);
        email.setText(name + "@example.com");
        username.setText(name);
        password.setText("secret456");
        // Leaving a field checks it with the stand-in (the email field has the focus first).
        assertTrue(email.isFocused());
        assertTrue(username.requestFocus());
        assertTrue(password.requestFocus());
        signUp.findViewById(R.id.img_check).performClick();
        assertTrue(AppHost.waitUntil(() -> Seen.requests().contains("check-username-availability")
                && Seen.requests().contains("check-email-availability"), 10000));
        AppHost.settle();   // both replies handled: the sign-up button is open
        signUp.findViewById(R.id.rel_sign_up).performClick();
    }

    /**
     * First run: the games come from the stand-in, choosing one enables Next, which moves to the teams page;
     * Finish sends the games and teams chosen and goes on to sign-up, whose new account holds them.
     */
    @Test
    public void onboardingListsGamesAndMovesOnAfterChoice() throws Exception {
        OnBoardingActivity onboarding = finishOnboarding();
        int team = onboarding.getFollowingTeamIds().get(0);
        assertTrue(AppHost.waitUntil(() -> Seen.sent("favorite_team_ids").contains("onboarding-details"), 10000));
        JSONObject sent = new JSONObject(Seen.sent("favorite_team_ids").replaceFirst("^\\S+ ", ""));
        assertEquals("[1]", sent.getJSONArray("favorite_game_ids").toString());
        assertEquals("[" + team + "]", sent.getJSONArray("favorite_team_ids").toString());
        Intent toSignUp = shadowOf(onboarding).getNextStartedActivity();
        assertEquals(EmailSignUpActivity.class.getName(), toSignUp.getComponent().getClassName());

        // The account made next on this device starts with what was chosen.
        EmailSignUpActivity signUp = Robolectric.buildActivity(EmailSignUpActivity.class, toSignUp).setup().get();
        signUp(signUp, "onboard" + (System.currentTimeMillis() % 100000000L));
        assertTrue(AppHost.waitUntil(() -> CommonUtils.isLoggedIn(), 10000));
        String favorites = new JSONObject(Seen.get("https://localhost/v1/esports/team/favorite-list/", AppPreferences.getToken(signUp)))
                .getJSONObject("data").getJSONArray("favorite_teams").toString();
        assertTrue(favorites, favorites.contains("\"team_id\":" + team));
    }

    /** A guest who finishes onboarding and skips sign-up stays on the main screen (not sent back to the intro). */
    @Test
    public void guestWhoSkipsSignUpStaysOnMain() throws Exception {
        OnBoardingActivity onboarding = finishOnboarding();
        EmailSignUpActivity signUp = Robolectric.buildActivity(EmailSignUpActivity.class,
                shadowOf(onboarding).getNextStartedActivity()).setup().get();
        signUp.findViewById(R.id.skipTV).performClick();
        assertTrue(AppHost.waitUntil(() -> signUp.isFinishing(), 10000));
        Intent mainIntent = shadowOf(signUp).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), mainIntent.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get();
        AppHost.waitUntil(() -> false, 500);
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());
    }

    /** A team chosen, then unchosen after going to the last page and back (its page is built anew): it is no longer followed. */
    @Test
    public void onboardingTeamUnchosenAfterComingBackIsDropped() throws Exception {
        OnBoardingActivity onboarding = toLastOnboardingPage();
        View root = onboarding.getWindow().getDecorView();
        ViewPager pager = onboarding.findViewById(R.id.onboarding_pager);
        assertEquals(1, onboarding.getFollowingTeamIds().size());
        onboarding.onBackPressed();
        AppHost.waitUntil(() -> false, 500);
        onboarding.onBackPressed();
        assertTrue(AppHost.waitUntil(() -> pager.getCurrentItem() == 1 && Seen.hasText(root, "Iron Lotus"), 10000));
        AppHost.settle();
        Seen.clickableAncestor(Seen.findText(root, "Iron Lotus")).performClick();
        assertEquals(0, onboarding.getFollowingTeamIds().size());
    }

    /** Onboarding as a first run goes: a game, then a team, through every page to Finish. */
    private static OnBoardingActivity finishOnboarding() throws Exception {
        OnBoardingActivity onboarding = toLastOnboardingPage();
        onboarding.findViewById(R.id.onboarding_next).performClick();   // Finish
        return onboarding;
    }

    /** Onboarding as a first run goes: a game, then a team, through every page to the last. */
    private static OnBoardingActivity toLastOnboardingPage() throws Exception {
        AppPreferences.setRanBefore(true, RuntimeEnvironment.getApplication());   // as the launcher sets it before onboarding
        OnBoardingActivity onboarding = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        View root = onboarding.getWindow().getDecorView();
        assertTrue(AppHost.waitUntil(() -> Seen.hasText(root, "Ancients Clash"), 10000));
        TextView next = onboarding.findViewById(R.id.onboarding_next);
        next.performClick();
        ViewPager pager = onboarding.findViewById(R.id.onboarding_pager);
        assertEquals(0, pager.getCurrentItem());

        View game = Seen.clickableAncestor(Seen.findText(root, "Ancients Clash"));
        game.performClick();
        assertEquals(1f, next.getAlpha(), 0f);
        assertTrue(onboarding.getFollowingGameIds().contains(1));
        next.performClick();
        assertTrue(AppHost.waitUntil(() -> pager.getCurrentItem() == 1, 2000));
        assertTrue(AppHost.waitUntil(() -> Seen.hasText(root, "Iron Lotus"), 10000));

        Seen.clickableAncestor(Seen.findText(root, "Iron Lotus")).performClick();
        assertEquals(1, onboarding.getFollowingTeamIds().size());
        for (int page = 1; page < 3; page++) {
            next.performClick();
            AppHost.waitUntil(() -> false, 500);
        }
        assertEquals(3, pager.getCurrentItem());
        return onboarding;
    }

    /** Settings "Sign out" clears the account and lands on the intro screen. */
    @Test
    public void signOutFromSettingsOpensIntro() throws Exception {
        AppHost.signIn("tok-ava");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.logout_layout).performClick();

        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(settings.isFinishing());
        assertFalse(CommonUtils.isLoggedIn());
    }

    /** Settings: once the settings answer is read, the Push Notifications row opens the push screen with it; a change there is kept. */
    @Test
    public void settingsPushRowOpensPushScreen() throws Exception {
        String token = Seen.newUser("push");
        AppHost.signIn(token);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(AppHost.waitUntil(() -> {
            settings.findViewById(R.id.push_notification).performClick();
            return shadowOf(settings).peekNextStartedActivity() != null;
        }, 10000));
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(com.torrilor.activities.PushNotificationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.hasExtra("push_data"));

        // Turning match reminders off there is sent, and the settings opened next time show it off.
        android.app.Activity push = Robolectric.buildActivity(com.torrilor.activities.PushNotificationActivity.class, next).setup().get();
        assertTrue(((android.widget.CompoundButton) push.findViewById(R.id.match_reminder_button)).isChecked());
        push.findViewById(R.id.match_reminder_button_layout).performClick();
        assertTrue(AppHost.waitUntil(() -> Seen.sent(token, "POST", "/edit/").contains("{\"n_type\":\"series_reminder\",\"action\":\"disable\"}"), 10000));
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(AppHost.waitUntil(() -> {
            again.findViewById(R.id.push_notification).performClick();
            return shadowOf(again).peekNextStartedActivity() != null;
        }, 10000));
        android.app.Activity pushAgain = Robolectric.buildActivity(com.torrilor.activities.PushNotificationActivity.class,
                shadowOf(again).getNextStartedActivity()).setup().get();
        assertFalse(((android.widget.CompoundButton) pushAgain.findViewById(R.id.match_reminder_button)).isChecked());
    }

    /** Settings: the 12-hour switch, touched by the user, is saved and shows on the next visit. */
    @Test
    public void settingsTwelveHourSwitchIsSaved() throws Exception {
        String token = Seen.newUser("ampm");
        AppHost.signIn(token);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        View ampm = settings.findViewById(R.id.am_pm_enable_disable_btn);
        assertTrue(AppHost.waitUntil(() -> Seen.requests().contains(token) && ampm.isShown(), 10000));
        AppHost.waitUntil(() -> false, 500);
        long now = android.os.SystemClock.uptimeMillis();
        ampm.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        ampm.performClick();
        assertTrue(AppHost.waitUntil(() -> Seen.requests().contains("/v1/user/matches/set-ampm/"), 10000));

        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(AppHost.waitUntil(() -> ((android.widget.CompoundButton) again.findViewById(R.id.am_pm_enable_disable_btn)).isChecked(), 10000));
    }

    /** Settings: a tap on the "Rate app" text opens the app's store page. */
    @Test
    public void settingsRateAppTextOpensStorePage() throws Exception {
        AppHost.signIn("tok-ava");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.rate_app).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertTrue(next.getDataString(), next.getDataString().contains("id=com.torrilor"));
    }

    /** Feedback: the email comes from the profile; sending posts the message and shows the thank-you dialog. */
    @Test
    public void feedbackIsSent() throws Exception {
        AppHost.signIn("tok-ava");
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText email = feedback.findViewById(R.id.email_field);
        assertTrue(AppHost.waitUntil(() -> "ava@example.com".equals(email.getText().toString()), 10000));
        String message = "Launch test feedback " + System.nanoTime();
        ((EditText) feedback.findViewById(R.id.feedback_text)).setText(message);
        feedback.findViewById(R.id.done).performClick();

        assertTrue(AppHost.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing(), 10000));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.view_ok));
        assertTrue(Seen.requests().contains(message));
    }

    /** After a sign-in that still lacks a username, the claim screen saves the chosen one and opens the main screen. */
    @Test
    public void claimUsernameSavesItAndOpensMain() throws Exception {
        String name = "launchc" + (System.currentTimeMillis() % 100000000L);
        String token = registerOwnUser(name);
        new AppPreferences().savePendingAuthKey(RuntimeEnvironment.getApplication(), token);
        ClaimUserActivity claim = Robolectric.buildActivity(ClaimUserActivity.class).setup().get();
        ((EditText) claim.findViewById(R.id.user_name_et)).setText(name + "x");
        claim.findViewById(R.id.rel_done).performClick();

        assertTrue(AppHost.waitUntil(() -> claim.isFinishing(), 10000));
        assertEquals(MainActivity.class.getName(), shadowOf(claim).getNextStartedActivity().getComponent().getClassName());
        assertTrue(Seen.get("https://localhost/__standin/state", null).contains("\"" + name + "x\""));
    }

    /** The claim-email screen checks the address, saves it for the account and opens the main screen. */
    @Test
    public void claimEmailSavesItAndOpensMain() throws Exception {
        String name = "launche" + (System.currentTimeMillis() % 100000000L);
        new AppPreferences().savePendingAuthKey(RuntimeEnvironment.getApplication(), registerOwnUser(name));
        com.torrilor.activities.ClaimEmailActivity claim = Robolectric.buildActivity(com.torrilor.activities.ClaimEmailActivity.class).setup().get();
        ((EditText) claim.findViewById(R.id.email_et)).setText(name + "@example.org");
        claim.findViewById(R.id.rel_done).performClick();

        assertTrue(AppHost.waitUntil(() -> claim.isFinishing(), 10000));
        assertEquals(MainActivity.class.getName(), shadowOf(claim).getNextStartedActivity().getComponent().getClassName());
        assertTrue(Seen.get("https://localhost/__standin/state", null).contains("\"" + name + "@example.org\""));
    }

    /** An address another account already has is refused: the claim-email screen stays open and says so. */
    @Test
    public void claimingATakenEmailIsRefused() throws Exception {
        String name = "launchm" + (System.currentTimeMillis() % 100000000L);
        registerOwnUser(name + "o");
        new AppPreferences().savePendingAuthKey(RuntimeEnvironment.getApplication(), registerOwnUser(name));
        com.torrilor.activities.ClaimEmailActivity claim = Robolectric.buildActivity(com.torrilor.activities.ClaimEmailActivity.class).setup().get();
        ((EditText) claim.findViewById(R.id.email_et)).setText(name + "o@example.com");
        claim.findViewById(R.id.rel_done).performClick();

        assertTrue(AppHost.waitUntil(() -> "This email could not be used. Please try again.".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertFalse(claim.isFinishing());
    }

    @Test
    public void claimingATakenUsernameIsRefused() throws Exception {
        String name = "launcht" + (System.currentTimeMillis() % 100000000L);
        new AppPreferences().savePendingAuthKey(RuntimeEnvironment.getApplication(), registerOwnUser(name));
        ClaimUserActivity claim = Robolectric.buildActivity(ClaimUserActivity.class).setup().get();
        ((EditText) claim.findViewById(R.id.user_name_et)).setText("ben");
        claim.findViewById(R.id.rel_done).performClick();

        assertTrue(AppHost.waitUntil(() -> "User name already exist.".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertFalse(claim.isFinishing());
        assertTrue(Seen.get("https://localhost/__standin/state", null).contains("\"" + name + "\""));
    }

    /** My games lists the stand-in's games; tapping one that is not followed follows it for this account. */
    @Test
    public void myGamesFollowsATappedGame() throws Exception {
        String token = registerOwnUser("launchg" + (System.currentTimeMillis() % 100000000L));
        AppHost.signIn(token);
        MyGamesActivity myGames = Robolectric.buildActivity(MyGamesActivity.class).setup().get();
        View root = myGames.getWindow().getDecorView();
        assertTrue(AppHost.waitUntil(() -> Seen.hasText(root, "Rift Legends"), 10000));
        Seen.clickableAncestor(Seen.findText(root, "Rift Legends")).performClick();

        assertTrue(AppHost.waitUntil(() -> Seen.requests().matches("(?s).*/v1/(ga|device)/game/2/favorite/.*"), 10000));
        assertTrue(Seen.requests().contains(token));
    }

    /** My games unfollows a tapped game while another stays followed, and keeps the last one, also after a follow there. */
    @Test
    public void myGamesUnfollowsAllButTheLastGame() throws Exception {
        String token = registerOwnUser("launchu" + (System.currentTimeMillis() % 100000000L));
        Seen.post("https://localhost/v1/ga/game/1/favorite/", "{}", token);
        Seen.post("https://localhost/v1/ga/game/2/favorite/", "{}", token);
        AppHost.signIn(token);
        MyGamesActivity myGames = Robolectric.buildActivity(MyGamesActivity.class).setup().get();
        View root = myGames.getWindow().getDecorView();
        assertTrue(AppHost.waitUntil(() -> Seen.hasText(root, "Rift Legends"), 10000));
        String[][] steps = {{"Ancients Clash", "/game/1/unfavorite/"}, {"Breach Point", "/game/5/favorite/"}, {"Rift Legends", "/game/2/unfavorite/"}};
        for (String[] step : steps) {
            Seen.clickableAncestor(Seen.findText(root, step[0])).performClick();
            assertTrue(step[0], AppHost.waitUntil(() -> !Seen.sent(token, "POST", step[1]).isEmpty(), 10000));
        }
        Seen.clickableAncestor(Seen.findText(root, "Breach Point")).performClick();   // the one left followed
        AppHost.settle();
        assertTrue(Seen.sent(token, "POST", "/game/5/unfavorite/").isEmpty());
    }

    /** A new account of this test's own, so writes disturb no shared user (token returned). */
    static String registerOwnUser(String name) throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL("https://apis.matchfeed.example/v1/rest-auth/registration/").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json");
        String body = "{\"email\":\"" + name + "@example.com\",\"username\":\"" + name
                + "\",\"password1\":\"secret456\",\"password2\":\"secret456\"}";
        post.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        String reply = new String(post.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return new JSONObject(reply).getJSONObject("data").getString("key");
    }

    /** My games on a first run (the app has not run before): the games are asked for and listed, and the spinner stops. */
    @Test
    public void myGamesListsGamesOnAFirstRun() throws Exception {
        MyGamesActivity myGames = Robolectric.buildActivity(MyGamesActivity.class).setup().get();
        View root = myGames.getWindow().getDecorView();
        assertTrue(AppHost.waitUntil(() -> Seen.hasText(root, "Rift Legends"), 10000));
        assertEquals(View.GONE, myGames.findViewById(R.id.pBar).getVisibility());
    }

    /** My games' toolbar shows its back arrow, and tapping it closes the screen. */
    @Test
    public void myGamesBackArrowCloses() throws Exception {
        MyGamesActivity myGames = Robolectric.buildActivity(MyGamesActivity.class).setup().get();
        View back = myGames.findViewById(R.id.img_back);
        assertTrue(back.isShown());
        back.performClick();
        assertTrue(myGames.isFinishing());
    }
}
