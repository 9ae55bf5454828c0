/*
 * Signs a user in with an identifier and password or through Facebook, and sends password-reset
 * mail. Each action calls AuthApi with a string tag, and the RequestListener callbacks switch on
 * that tag to pick the handler. A successful login goes through handleSignInResponse to
 * onboarding, username or email claiming, or to saving the token and registering the device. The
 * device request answers under "create_device" and leads to the main screen or back to a comment
 * screen. Facebook's result reaches callbackManager through onActivityResult; its registered
 * callback then starts the backend login.
 */
package com.torrilor.activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.torrilor.R;
import com.torrilor.activities.onboarding.OnBoardingActivity;
import com.torrilor.model.LogInResponse;
import com.torrilor.model.User;
import com.torrilor.utils.AppPreferences;
import com.torrilor.utils.CommonUtils;
import com.torrilor.utils.Fonts;

import app.callback.RequestListener;
import app.favorite.FavoriteService;
import app.network.AuthApi;
import app.telephony.SimCountryProvider;

import java.util.Arrays;

/**
 * Sign in with username or email and password, or with Facebook; also sends the password reset
 * mail. Extras: "show_signup" (show the sign-up link at the bottom), "fromSideMenu" (opened from
 * the sign-up screen, so going to sign-up just goes back).
 */
public class SignInActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.text_sign_in)
    TextView heading;
    @BindView(R.id.facebook_btn)
    RelativeLayout fbBtn;
    @BindView(R.id.user_name_or_email_et)
    AppCompatEditText userNameET;
    @BindView(R.id.password_et)
    AppCompatEditText passwordET;
    @BindView(R.id.forgot_pass_txt)
    TextView forgotPasswordTxt;
    @BindView(R.id.text_sign_up)
    TextView textSignUp;
    @BindView(R.id.sign_in_btn_include_layout)
    RelativeLayout signInBtn;
    @BindView(R.id.rel_sign_up)
    RelativeLayout relSignUp;
    @BindView(R.id.dont_have_acc_txt)
    TextView dontHaveAccTxt;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.dont_have_acc_txt_layout)
    RelativeLayout dontHaveAccTxtLayout;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_signup)
    TextView txtSignup;
    @BindView(R.id.txt_dont_have_account)
    TextView txtDontHaveAccount;
    @BindView(R.id.view_bottom_signup)
    RelativeLayout viewBottomSignup;
    @BindView(R.id.root_layout)
    RelativeLayout viewRoot;
    @BindView(R.id.view_username)
    RelativeLayout viewUsername;
    @BindView(R.id.view_password)
    RelativeLayout viewPassword;
    @BindView(R.id.view_content)
    RelativeLayout viewContent;

    /**
     * Built with this activity, whose callbacks receive the answers under the tags used here:
     * "Sign in", "fbSignIn" and "Reset Password".
     */
    private AuthApi apiService;
    /**
     * Must get every onActivityResult, or the Facebook callback never runs.
     */
    private CallbackManager callbackManager;
    /**
     * When true, the sign-up links just go back instead of opening a new sign-up screen.
     */
    private boolean fromSideMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        // Must come before any bound view is touched below.
        ButterKnife.bind(this);
        apiService = new AuthApi(this);
        callbackManager = CallbackManager.Factory.create();
        fromSideMenu = getIntent().getBooleanExtra("fromSideMenu", false);
        // Defaults to true, so the sign-up link shows unless the caller sends false.
        boolean showSignUp = getIntent().getBooleanExtra("show_signup", true);
        viewBottomSignup.setVisibility(showSignUp ? View.VISIBLE : View.GONE);
        heading.setTypeface(Fonts.asapRegular());
        txtSignup.setTypeface(Fonts.asapRegular());
        txtDontHaveAccount.setTypeface(Fonts.asapRegular());
        signInBtn.setOnClickListener(this);
        fbBtn.setOnClickListener(this);
        forgotPasswordTxt.setOnClickListener(this);
        relSignUp.setOnClickListener(this);
        textSignUp.setOnClickListener(this);
        txtSignup.setOnClickListener(this);
        dontHaveAccTxtLayout.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        viewRoot.setOnClickListener(this);
        viewContent.setOnClickListener(this);
        // Registered after callbackManager is created, since the callback is attached to it.
        registerFacebookCallback();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sign_in_btn_include_layout:
                performLogin();
                break;
            case R.id.facebook_btn:
                // Each tap starts a fresh Facebook login.
                LoginManager.getInstance().logOut();
                // Asks only for email and public profile; the result returns through
                // onActivityResult.
                LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email", "public_profile"));
                break;
            case R.id.forgot_pass_txt:
                resetPassword();
                break;
            case R.id.rel_sign_up:
            case R.id.text_sign_up:
            case R.id.txt_signup:
            case R.id.dont_have_acc_txt_layout:
                openSignUp();
                break;
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.root_layout:
            case R.id.view_content:
                // Taps on the background dismiss the keyboard.
                CommonUtils.hideKeyboard(this);
                break;
            default:
                break;
        }
    }

    /**
     * A null Editable becomes "", and trimming makes all-space input count as empty.
     */
    private String getText(AppCompatEditText editText) {
        return editText.getText() == null ? "" : editText.getText().toString().trim();
    }

    /**
     * Both fields are required; the identifier is sent as email when it looks like one, otherwise
     * as username.
     */
    private void performLogin() {
        String identifier = getText(userNameET);
        String password = getText(passwordET);
        // Both outlines are set on every attempt, so a field that is now filled loses its error
        // outline.
        viewUsername.setBackground(getResources().getDrawable(TextUtils.isEmpty(identifier)
                ? R.drawable.background_error_signup : R.drawable.background_rounded_ten_alpha_white));
        viewPassword.setBackground(getResources().getDrawable(TextUtils.isEmpty(password)
                ? R.drawable.background_error_signup : R.drawable.background_rounded_ten_alpha_white));
        if (TextUtils.isEmpty(identifier) || TextUtils.isEmpty(password)) {
            CommonUtils.showCustomSnackbar(getString(R.string.sign_in_fields_required), this, viewRoot);
            return;
        }
        CommonUtils.hideKeyboard(this);
        progressBar.setVisibility(View.VISIBLE);
        // The isValidEmail flag tells the server whether the identifier is an email or a username;
        // the tag routes the answer back to handleSignInResponse.
        apiService.login(identifier, password, "Sign in", CommonUtils.isValidEmail(identifier),
                CommonUtils.getDeviceInfoParams(this));
    }

    /**
     * The reset mail goes to the email typed in the identifier field.
     */
    private void resetPassword() {
        String email = getText(userNameET);
        // Empty input fails this check too, so the field gets the error outline.
        if (!CommonUtils.isValidEmail(email)) {
            viewUsername.setBackground(getResources().getDrawable(R.drawable.background_error_signup));
            CommonUtils.showCustomSnackbar(getString(R.string.sign_in_enter_email), this, viewRoot);
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        apiService.resetPassword(email, "Reset Password");
    }

    private void openSignUp() {
        // Opened from sign-up, so returning avoids stacking a second sign-up screen.
        if (fromSideMenu) {
            onBackPressed();
            return;
        }
        Intent intent = new Intent(this, EmailSignUpActivity.class);
        CommonUtils.startActivitySlideRight(intent, this);
        // Finishing means back from sign-up does not return here.
        finish();
    }

    private void registerFacebookCallback() {
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The Facebook access token is exchanged for an account session; the answer comes
                // back under "fbSignIn".
                progressBar.setVisibility(View.VISIBLE);
                apiService.loginFacebook(loginResult.getAccessToken().getToken(), "fbSignIn",
                        CommonUtils.getDeviceInfoParams(SignInActivity.this));
            }

            // Nothing to undo: no spinner was shown before the Facebook screen.
            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException exception) {
                // An authorization error while a token still exists clears that token and taps the
                // button again to start a new login; other errors are ignored.
                if (exception instanceof FacebookAuthorizationException
                        && AccessToken.getCurrentAccessToken() != null) {
                    LoginManager.getInstance().logOut();
                    fbBtn.performClick();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding here is what lets the Facebook SDK run the callback registered in onCreate.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestSuccess(String response, String tag, int callbackId) {
        switch (tag) {
            case "Sign in":
            case "fbSignIn":
                handleSignInResponse(response);
                break;
            case "Reset Password":
                progressBar.setVisibility(View.GONE);
                CommonUtils.showCustomSnackbar(getString(R.string.sign_in_reset_sent), this, viewRoot);
                break;
            case "create_device":
                progressBar.setVisibility(View.GONE);
                // Hides the spinner shown by registerDevice, then leaves.
                leaveAfterCreateDevice();
                break;
            default:
                Log.d("RESPONSE TAG", "Error");
        }
    }

    /**
     * After the device request, answered or failed: main, or back to the comment screen that
     * started sign-in, with result 5.
     */
    private void leaveAfterCreateDevice() {
        // Without a comment-screen origin the whole task is replaced by the main screen.
        if (!AppPreferences.isFromCommentScreen(getApplicationContext())) {
            CommonUtils.navigateToMainClearTask(this);
        } else {
            // Result code 5 tells the comment screen that sign-in finished.
            setResult(5);
            onBackPressed();
        }
    }

    @Override
    public void onRequestError(VolleyError error, String tag, int callbackId) {
        // Hidden for every tag before the switch.
        progressBar.setVisibility(View.GONE);
        switch (tag) {
            case "Sign in":
            case "fbSignIn":
                CommonUtils.showCustomSnackbar(getString(R.string.sign_in_failed), this, viewRoot);
                break;
            case "Reset Password":
                CommonUtils.showCustomSnackbar(getString(R.string.sign_in_reset_failed), this, viewRoot);
                break;
            case "create_device":
                // A failed device registration still lets the user in, exactly as a successful one
                // does.
                leaveAfterCreateDevice();
                break;
            default:
                Log.d("RESPONSE FAILURE", "Error");
        }
    }

    /**
     * Same order of checks as the sign-up screen: forced onboarding, then an unclaimed username,
     * then a missing email; only a complete account gets the full auth key and its device
     * registered.
     */
    private void handleSignInResponse(String response) {
        progressBar.setVisibility(View.GONE);
        // Parsed as is, without the encoding conversion other screens apply.
        LogInResponse result = new Gson().fromJson(response, LogInResponse.class);
        // Status code 0 with data present counts as success; any other code falls through to the
        // error branches.
        if (result != null && result.getData() != null && result.getStatusCode() == 0) {
            AppPreferences.setNewUser(this, false);
            User user = result.getData().getUser();
            if (user != null && user.isForceOnboarding()) {
                // Incomplete accounts only get a pending key; this screen stays on the back stack
                // under onboarding.
                new AppPreferences().savePendingAuthKey(this, result.getData().getKey());
                Intent intent = new Intent(this, OnBoardingActivity.class);
                intent.putExtra("is_private_onboarding", true);
                intent.putExtra("force_collect_email", user.isForceCollectEmail());
                intent.putExtra("claimed_username", user.isClaimed_username());
                startActivity(intent);
            } else if (user != null && !user.isClaimed_username()) {
                // Unlike onboarding and email claiming, this path finishes the sign-in screen.
                new AppPreferences().savePendingAuthKey(this, result.getData().getKey());
                startActivity(new Intent(this, ClaimUserActivity.class));
                finish();
            } else if (user != null && user.isForceCollectEmail()) {
                new AppPreferences().savePendingAuthKey(this, result.getData().getKey());
                startActivity(new Intent(this, ClaimEmailActivity.class));
            } else {
                // Only here is the key saved as the real token and the signed-out flag cleared,
                // before the device is registered.
                new AppPreferences().saveToken(this, result.getData().getKey());
                AppPreferences.setSignedOut(this, false);
                registerDevice();
            }
        } else if (result != null && result.getErrorMessage() != null) {
            // The server's own message is shown in a dialog; with no message a generic snackbar is
            // shown.
            CommonUtils.showAlertDialog(result.getErrorMessage(), this);
        } else {
            CommonUtils.showCustomSnackbar(getString(R.string.sign_in_failed), this, viewRoot);
        }
    }

    /**
     * Registers this device for the signed-in user; without a push token the main screen opens
     * directly.
     */
    private void registerDevice() {
        // May be null or empty when no push token exists yet; then no device request is made and
        // main opens at once.
        String token = FirebaseInstanceId.getInstance().getToken();
        if (token == null || token.isEmpty()) {
            CommonUtils.navigateToMainClearTask(this);
            return;
        }
        String simCountry = new SimCountryProvider(this).getSimCountry();
        // A missing or empty SIM country falls back to the stored default code.
        if (simCountry == null || simCountry.equals("")) {
            simCountry = AppPreferences.getDefaultCountryCode();
        }
        progressBar.setVisibility(View.VISIBLE);
        // Argument order matters: token, country and version become params[0], params[1] and
        // params[2].
        new CreateDeviceTask().execute(token, simCountry, CommonUtils.getAppVersionName(this));
    }

    /**
     * Calls registerDevice off the main thread; the reply arrives with the tag "create_device".
     */
    class CreateDeviceTask extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... params) {
            // The "create_device" tag is what onRequestSuccess and onRequestError switch on for
            // this answer.
            FavoriteService service = new FavoriteService(SignInActivity.this, "create_device");
            // Runs on the background thread; the task returns nothing, since the answer comes
            // through the listener.
            service.registerDevice(params[0], params[1], params[2]);
            return null;
        }
    }
}
