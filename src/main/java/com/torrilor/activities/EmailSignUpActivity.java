/*
 * Runs the account creation screen: email sign-up with username and email availability checks,
 * Facebook login, a skip path, and registration of the device's Firebase token. Requests go
 * through AuthApi or FavoriteService with this activity as listener, and each reply returns to
 * onRequestSuccess or onRequestError, where a string tag picks the handler. An email sign-up
 * chains register, then login, then a background device registration, and only then leaves for the
 * main screen or returns to the caller. Facebook results arrive through onActivityResult and the
 * callback manager, and the login reply chooses onboarding, a claim screen or the main screen.
 */
package com.torrilor.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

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
import com.torrilor.app.Application;
import com.torrilor.model.AvailabilityData;
import com.torrilor.model.LogInResponse;
import com.torrilor.model.User;
import com.torrilor.model.signupscreen.AvailabilityResponse;
import com.torrilor.utils.AppPreferences;
import com.torrilor.utils.CommonUtils;
import com.torrilor.utils.Fonts;

import app.callback.RequestListener;
import app.favorite.FavoriteService;
import app.network.AuthApi;
import app.telephony.SimCountryProvider;
import app.core.AppInitializer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Email Sign Up screen which allows the user to register with their email address.
 * The user can also register with FB as well as sign in with an existing email or FB account.
 * The class also registers the device with its FCM token.
 */
public class EmailSignUpActivity extends AppCompatActivity implements View.OnClickListener, RequestListener{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rel_sign_up)
    RelativeLayout signUpBtn;
    @BindView(R.id.facebook_btn)
    RelativeLayout fbBtn;
    @BindView(R.id.txt_already_user)
    TextView txtAlreadyUser;
    @BindView(R.id.heading)
    TextView heading;
    @BindView(R.id.txt_signin)
    TextView txtSignIn;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.already_user_layout)
    RelativeLayout alreadyUserLayout;
    @BindView(R.id.img_check)
    AppCompatImageView imgCheck;
    @BindView(R.id.txt_year_check)
    TextView txtYearCheck;
    @BindView(R.id.terms_of_service_text)
    TextView tosTV;
    @BindView(R.id.privacy_policy_text)
    TextView privacyPolicy;
    @BindView(R.id.skipTV)
    TextView skipTV;
    @BindView(R.id.email_et)
    EditText emailET;
    @BindView(R.id.user_name_et)
    EditText userNameET;
    @BindView(R.id.password_et)
    EditText passwordET;
    @BindView(R.id.root_layout)
    RelativeLayout viewRoot;
    @BindView(R.id.view_password)
    RelativeLayout viewPassword;
    @BindView(R.id.view_username)
    RelativeLayout viewUsername;
    @BindView(R.id.view_email)
    RelativeLayout viewEmail;
    @BindView(R.id.view_detail)
    RelativeLayout viewDetail;

    /**
     * Created in initViews before the Facebook callback is registered; onActivityResult forwards
     * to it, so it must exist before any Facebook login returns.
     */
    private CallbackManager callbackManager;
    /**
     * Sends login, register, availability and onboarding requests with this activity as listener.
     * It is assigned in initViews and used only from listeners and callbacks that fire after that.
     */
    private AuthApi apiService;
    /**
     * Set only from availability replies. Both start false, so sign-up cannot proceed until a
     * successful check has come back for each field. A failed check request shows an error but
     * leaves the flag as it was.
     */
    private boolean usernameAvailable = false, emailAvailable = false;
    /**
     * Toggled by the checkbox and its label; while false, a sign-up tap stops at the age dialog.
     */
    private boolean tosAccepted = false;
    /**
     * Game ids supplied by the caller under game_ids; null when that extra is absent. The skip
     * path forwards them as they are.
     */
    private ArrayList<Integer> gameIds;

    /**
     * Initializes api service.
     */
    private void initApiService() {
        apiService = new AuthApi(this);
    }

    /**
     * Sets up toolbar for the screen.
     */
    private void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // The toolbar's up arrow behaves the same as the system back key.
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    /**
     * Opens the claim username screen and closes this one.
     */
    private void openClaimUserScreen() {
        startActivity(new Intent(this, ClaimUserActivity.class));
        // finish removes this screen, so back from the claim username screen does not return here.
        // The claim email screen below leaves this one on the stack.
        finish();
    }

    /**
     * Opens the claim email screen.
     */
    private void openClaimEmailScreen(){
        Intent intent = new Intent(this, ClaimEmailActivity.class);
        startActivity(intent);
    }

    /**
     * Hides the progress bar and launches the main screen.
     */
    private void onSignUpFinished() {
        progressBar.setVisibility(View.GONE);
        // Clearing the task means the sign-up screens are gone from the back stack once the main
        // screen opens.
        CommonUtils.navigateToMainClearTask(this);
    }

    private void openPrivacyPolicy() {
        openUrl("https://www.appsite.example/privacy-policy");
    }

    /**
     * Launch the sign in screen.
     */
    private void openSignIn() {
        Intent intent = new Intent(EmailSignUpActivity.this, SignInActivity.class);
        CommonUtils.startActivitySlideRight(intent, this);
    }

    private void openMainScreen() {
        // The intent targets MainActivity through the application's base context with NEW_TASK and
        // CLEAR_TOP, and finish then takes this screen off the stack.
        Intent intent = new Intent(Application.getInstance().getBaseContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        CommonUtils.startActivitySlideRight(intent, this);
        finish();
    }

    /**
     * Opens the terms of service page.
     */
    private void openTermsOfService() {
        openUrl("https://www.appsite.example/terms-of-service");
    }

    /**
     * Performs login call for email pass request.
     */
    private void performLogin() {
        // The identifier comes from the email field, and the flag tells the login call whether it
        // has the shape of an email. The tag Sign in routes the reply to
        // handleEmailSignInResponse. It runs after a successful register, so the new account is
        // signed in right away.
        apiService.login(emailET.getText().toString().trim(),
                passwordET.getText().toString().trim(), "Sign in", CommonUtils.isValidEmail(emailET.getText().toString().trim()),
                CommonUtils.getDeviceInfoParams(EmailSignUpActivity.this));
    }

    /**
     * Function to change tick on TOS.
     */
    private void toggleTosCheck() {
        // Ticking shows the check mark and lights the button only if all three fields have text;
        // unticking always dims it. The alpha is only a visual cue: the click handler checks the
        // availability flags and tosAccepted on its own.
        if (!tosAccepted) {
            imgCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_tick_signup));
            if (userNameET.getText().length() == 0 || passwordET.getText().length() == 0 || emailET.getText().length() == 0) {

            } else
                signUpBtn.setAlpha(1f);
            tosAccepted = true;
        } else {
            imgCheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_rectangle_check));
            tosAccepted = false;
            signUpBtn.setAlpha(0.1f);
        }

    }



    /**
     * Set typefaces for the screen elements.
     */
    private void applyTypefaces() {
        txtSignIn.setTypeface(Fonts.asapRegular());
        txtAlreadyUser.setTypeface(Fonts.asapRegular());
    }

    /**
     * Sets heading for the screen
     */
    private void setHeadingText() {
        heading.setText(getString(R.string.create_acc_btn_text));
    }

    /**
     * Sets up click, focus and text change listeners.
     */
    private void setupListeners() {
        tosTV.setOnClickListener(this);//terms of service link.
        privacyPolicy.setOnClickListener(this);
        signUpBtn.setOnClickListener(this);
        skipTV.setOnClickListener(this);
        imgBack.setOnClickListener(this);//back button
        txtSignIn.setOnClickListener(this);
        imgCheck.setOnClickListener(this);
        txtYearCheck.setOnClickListener(this);//toggle the checkbox

        // Checks run when the field loses focus, not on each keystroke. A name is sent only when
        // its length is 3 to 19 and CommonUtils.isUsernameValid accepts it. For example, "ab"
        // (length 2) shows the length message and sends no request.
        userNameET.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                if (userNameET.getText().length() > 2 && userNameET.getText().length() < 20) {
                    if (CommonUtils.isUsernameValid(userNameET.getText().toString())) {
                        // The URL template and the typed name go to the request; the tag routes
                        // the answer to handleAvailabilityResponse with email set to false.
                        apiService.getTournamentInformation("https://apis.appsite.example/v1/user/check-username-availability/?username=%1s", "Username_availability", userNameET.getText().toString());
                    } else {
                        CommonUtils.showCustomSnackbar("Invalid characters used. Only A-Z, 0-9 and underscore is allowed", this, viewRoot);
                    }
                } else
                    CommonUtils.showCustomSnackbar("Username must be between 2 and 20 characters", this, viewRoot);
            }
        });

        // Only text that matches CommonUtils.matchesEmailPattern is checked; the reply, tagged
        // email_availability, sets emailAvailable.
        emailET.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                if (CommonUtils.matchesEmailPattern(emailET.getText().toString())) {
                    apiService.getTournamentInformation("https://apis.appsite.example/v1/user/check-email-availability/?email=%1s", "email_availability", emailET.getText().toString());
                } else
                    CommonUtils.showCustomSnackbar("Not valid email", this, viewRoot);

            }
        });

        // All three watchers apply the same rule: the button is dimmed to 0.1 while any field is
        // empty and shown at full alpha otherwise, whatever the checkbox state.
        emailET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (emailET.getText().length() == 0 || userNameET.getText().length() == 0 || passwordET.getText().length() == 0) {
                    signUpBtn.setAlpha(0.1f);
                } else
                    signUpBtn.setAlpha(1f);
                }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        userNameET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (emailET.getText().length() == 0 || userNameET.getText().length() == 0 || passwordET.getText().length() == 0) {
                    signUpBtn.setAlpha(0.1f);
                } else
                    signUpBtn.setAlpha(1f);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        passwordET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (emailET.getText().length() == 0 || userNameET.getText().length() == 0 || passwordET.getText().length() == 0) {
                    signUpBtn.setAlpha(0.1f);
                } else
                    signUpBtn.setAlpha(1f);

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

    }

    /**
     * Returns text provided as parameters for api call for register user.
     *
     * @return the sign up request parameters
     */
    private Map<String, Object> buildSignUpParams() {
        // Values are trimmed, and the same password fills both password1 and password2.
        // device_data carries the same device info as the login calls, and the initial capacity of
        // 5 matches the five keys.
        Map<String, Object> fieldParams = new HashMap<>(5);
        fieldParams.put("email", emailET.getText().toString().trim());
        fieldParams.put("username", userNameET.getText().toString().trim());
        fieldParams.put("password1", passwordET.getText().toString().trim());
        fieldParams.put("password2", passwordET.getText().toString().trim());
        fieldParams.put("device_data", CommonUtils.getDeviceInfoParams(this));
        return fieldParams;
    }

    /**
     * Pop up when user bypasses TOS.
     */
    private void showAgeErrorDialog() {
        // Shown when sign-up is tapped with the checkbox unticked; nothing is sent in that case.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View dialogView = View.inflate(EmailSignUpActivity.this, R.layout.dialog_age_error_signup, null);
        builder.setView(dialogView);

        RelativeLayout okBtn = dialogView.findViewById(R.id.view_ok);

        AlertDialog dialog = builder.create();
        // The title feature is removed and the window is made transparent before show, so only the
        // inflated layout's own background is visible. OK cancels the dialog.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        okBtn.setOnClickListener(v -> dialog.cancel());
    }

    /**
     * Opens URL.
     *
     * @param url the address to open
     */
    private void openUrl(String url) {
        // Hands the address to whichever app handles ACTION_VIEW, using the shared slide-right
        // transition.
        Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        CommonUtils.startActivitySlideRight(viewIntent, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result is what lets the Facebook SDK deliver onSuccess, onCancel or
        // onError to the callback registered in registerFacebookCallback.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }



    /**
     * One handler serves every view registered in setupListeners; the view id picks the action.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_check:
            case R.id.txt_year_check:
                toggleTosCheck();
                break;
            case R.id.terms_of_service_text:
                openTermsOfService();
                break;
            case R.id.privacy_policy_text:
                openPrivacyPolicy();
                break;
            case R.id.skipTV:
                createDevice();//Launches the main screen once the device is created.
                // Disabling the view after the request starts keeps repeat taps from sending more
                // finishOnboarding calls; nothing here enables it again.
                skipTV.setEnabled(false);
                break;
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.txt_signin:
                openSignIn();
                break;
            case R.id.rel_sign_up:
                // Sign-up goes ahead only when both availability flags are true. If exactly one
                // flag is false, that field is marked and a snackbar is shown. If both are false,
                // the tap does nothing.
                if(usernameAvailable && emailAvailable) {
                    // Passwords under 6 characters are rejected, and that bound also keeps the
                    // substring checks below in range. For example, for a password of length 8
                    // with a trailing space, substring(7, 8) is a space, so the password is
                    // refused.
                    if (passwordET.getText().toString().length() < 6) {
                        viewPassword.setBackground(getResources().getDrawable(R.drawable.background_error_signup));
                        CommonUtils.showCustomSnackbar("Password must be at least 6 characters", this, viewRoot);
                        return;
                    } else {
                        int length = passwordET.getText().toString().length();
                        if (passwordET.getText().toString().substring(0, 1).equals(" ") || passwordET.getText().toString().substring(length - 1, length).equals(" ")) {
                            viewPassword.setBackground(getResources().getDrawable(R.drawable.background_error_signup));
                            CommonUtils.showCustomSnackbar("Password can't begin or end with a blank space", this, viewRoot);
                            return;
                        }
                    }

                    if(!tosAccepted) {
                        showAgeErrorDialog();
                        return;
                        }
                    // The progress bar stays up through register, login and device creation. A
                    // successful reply tagged Mail Sign UP triggers performLogin.
                    if(tosAccepted) {
                        progressBar.setVisibility(View.VISIBLE);
                        apiService.register(buildSignUpParams(), "Mail Sign UP");
                    }
                } else {
                  if((usernameAvailable && !emailAvailable)){
                      viewEmail.setBackground(getResources().getDrawable(R.drawable.background_error_signup));
                      CommonUtils.showCustomSnackbar("Email not available", this, viewRoot);
                  } else {
                      if((!usernameAvailable && emailAvailable)){
                          viewUsername.setBackground(getResources().getDrawable(R.drawable.background_error_signup));
                          CommonUtils.showCustomSnackbar("Username not available", this, viewRoot);
                      }
                  }
                }
                break;
            case R.id.already_user_layout:
                Intent intentSignIn = new Intent(EmailSignUpActivity.this, SignInActivity.class);
                intentSignIn.putExtra("fromSideMenu", true);
                CommonUtils.startActivitySlideRight(intentSignIn, this);
                break;
            default:
                Log.d("CLICK ID", "Error");
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_sign_up);
        // Binding has to come before initViews, because everything set up there uses the bound
        // views.
        ButterKnife.bind(this);
        initViews();
        AppInitializer.initialize();
    }

    /**
     * Tags are matched exactly, including case, so each string here must equal the tag used when
     * the matching request was sent.
     */
    @Override
    public void onRequestSuccess(String response, String tag, int id) {
        switch (tag){
            case "email_availability":
                handleAvailabilityResponse(response, true);
                break;
            case "Username_availability":
                handleAvailabilityResponse(response, false);
                break;
            case "Mail Sign UP":
                // Records that the app has run before, then logs the new account in with the same
                // email and password.
                AppPreferences.setRanBefore(true, this);
                performLogin();
                break;
            case "fbSignIn":
                handleFacebookSignInResponse(response);
                break;
            case "Sign in":
                handleEmailSignInResponse(response);
                break;
            case "Mark On Boarding Finished":
                onSignUpFinished();
                break;
            // Create Device is the skip path's finishOnboarding reply. create_device is the device
            // registration after an email login, and create_device_fb_user only hides the progress
            // bar.
            case "Create Device":
                progressBar.setVisibility(View.GONE);
                openMainScreen();
                break;
            case "create_device":
                leaveAfterCreateDevice();
                break;
            case "create_device_fb_user":
                progressBar.setVisibility(View.GONE);
                break;
            default:
                Log.d("RESPONSE TAG", "Error");
        }
    }

    private void handleAvailabilityResponse(String response, boolean email) {
        // A null result or null data leaves the flag and the field unchanged. Available resets the
        // field's background and sets the flag true. Unavailable marks the field, shows a snackbar
        // and sets the flag false, which blocks the next sign-up tap.
        AvailabilityResponse result = new Gson().fromJson(response, AvailabilityResponse.class);
        if(result != null) {
            AvailabilityData data = result.getData();
            if (data != null) {
                if (data.isAvailable())  {
                    if(email) {
                        viewEmail.setBackground(getResources().getDrawable(R.drawable.background_rounded_ten_alpha_white));
                        emailAvailable = true;
                    } else {
                    viewUsername.setBackground(getResources().getDrawable(R.drawable.background_rounded_ten_alpha_white));
                    usernameAvailable = true;}
                } else {
                    if(email) {
                        viewEmail.setBackground(getResources().getDrawable(R.drawable.background_error_signup));
                        CommonUtils.showCustomSnackbar("Email not available", this, viewRoot);
                        emailAvailable = false;
                    } else {
                    viewUsername.setBackground(getResources().getDrawable(R.drawable.background_error_signup));
                    CommonUtils.showCustomSnackbar("Username not available", this, viewRoot);
                    usernameAvailable = false;}
                }
            }
        }
    }

    /**
     * After the device request, answered or failed: sign-up finishes, or a caller that started
     * from the comment screen gets result 5.
     */
    private void leaveAfterCreateDevice() {
        // Both the success and the error path for create_device land here, so a failed device
        // registration still lets the user leave the screen.
        if(!AppPreferences.isFromCommentScreen(getApplicationContext())) {
            onSignUpFinished();
        } else{
            setResult(5);
            onBackPressed();
        }
    }

    @Override
    public void onRequestError(VolleyError error, String tag, int id) {
        // The progress bar is hidden for every failed request before the tag is checked.
        // Availability failures mark the field but do not change the availability flags.
        progressBar.setVisibility(View.GONE);
        switch (tag){
            case "Username_availability":
                viewUsername.setBackground(getResources().getDrawable(R.drawable.background_error_signup));
                CommonUtils.showCustomSnackbar("Username not available", this, viewRoot);
                break;
            case "email_availability":
                viewEmail.setBackground(getResources().getDrawable(R.drawable.background_error_signup));
                CommonUtils.showCustomSnackbar("Email not available", this, viewRoot);
                break;
            case "Mail Sign UP":
            case "Sign in":
                CommonUtils.showCustomSnackbar("Something went wrong. Please try again.", this, viewRoot);
                break;
            case "fbSignIn":
                CommonUtils.showCustomSnackbar(getResources().getString(R.string.sign_up_error_1), this, viewRoot);
                break;
            case "create_device":
                leaveAfterCreateDevice();
                break;
            default:
                Log.d("RESPONSE FAILURE", "Error");
        }
    }

    /**
     * Handles facebook login.
     *
     * @param response the raw login response
     */
    private void handleFacebookSignInResponse(String response) {
        // The new-user preference is cleared before the reply is checked, whether or not it
        // carries a user.
        progressBar.setVisibility(View.GONE);
        LogInResponse result = new Gson().fromJson(response, LogInResponse.class);
        AppPreferences.setNewUser(this, false);
        // With a user present, the first matching route wins: forced onboarding, then an unclaimed
        // username, then forced email collection, otherwise full sign-in. The first three store
        // the key only as a pending auth key. Only the last saves it as the token and clears the
        // signed-out state. A reply with no user, a non-zero status and a message shows that
        // message; anything else just leaves the progress bar hidden.
        if (result != null && result.getData() != null && result.getData().getUser() != null) {
            User userData = result.getData().getUser();
            if(userData.isForceOnboarding()) {
                new AppPreferences().savePendingAuthKey(this, result.getData().getKey());
                // The user's email and username flags travel as extras for OnBoardingActivity to
                // read.
                Intent intent = new Intent(EmailSignUpActivity.this, OnBoardingActivity.class);
                intent.putExtra("is_private_onboarding", true);
                intent.putExtra("force_collect_email", userData.isForceCollectEmail());
                intent.putExtra("claimed_username", userData.isClaimed_username());
                startActivity(intent);
            } else {
                if(!userData.isClaimed_username()) {
                    new AppPreferences().savePendingAuthKey(this, result.getData().getKey());
                    openClaimUserScreen();
                }else if(userData.isForceCollectEmail()) {
                    new AppPreferences().savePendingAuthKey(this, result.getData().getKey());
                    openClaimEmailScreen();
                } else {
                    new AppPreferences().saveToken(this, result.getData().getKey());
                    AppPreferences.setSignedOut(this, false);
                    onSignUpFinished();
                }

            }
        }
        else if ((result != null) && !(result.getStatusCode() == 0) && result.getErrorMessage() != null) {
            showError(result.getErrorMessage());
        }
    }

    /**
     * Handles login for email pass.
     *
     * @param response the raw login response
     */
    private void handleEmailSignInResponse(String response) {
        progressBar.setVisibility(View.GONE);
        LogInResponse result = new Gson().fromJson(response, LogInResponse.class);
        // Success requires data and status code 0, and the key is stored as the session token at
        // once.
        if (result != null && result.getData() != null && result.getStatusCode() == 0) {
            new AppPreferences().saveToken(this, result.getData().getKey());
            AppPreferences.setSignedOut(this, false);
            AppPreferences.setNewUser(this, false);

            // Device registration needs the FCM token. The SIM country falls back to the app's
            // default code when it is null or empty. If the token is null or empty, no device
            // request is sent and the screen stays where it is.
            String deviceId = FirebaseInstanceId.getInstance().getToken();
            String simCountry = new SimCountryProvider(this).getSimCountry();
            if (simCountry == null || simCountry.equals("")) {
                simCountry = AppPreferences.getDefaultCountryCode();
            }
            if (deviceId != null && !deviceId.isEmpty()) {
                new CreateDeviceTask().execute(deviceId, simCountry, CommonUtils.getAppVersionName(this));
            }
        }
        else if ((result != null) && !(result.getStatusCode() == 0) && result.getErrorMessage() != null) {
            showError(result.getErrorMessage());
        }
    }

    /**
     * Shows error message.
     * @param msg the message to show
     */
    private void showError(String msg) {
        CommonUtils.showAlertDialog(msg, this);
    }

    /**
     * Raw AsyncTask whose params are, in order, the FCM token, the country code and the app
     * version name. The service is given this activity and the tag create_device, so the outcome
     * arrives through the create_device cases of onRequestSuccess and onRequestError; the returned
     * string is not read.
     */
    class CreateDeviceTask extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            FavoriteService service = new FavoriteService(EmailSignUpActivity.this, "create_device");
            service.registerDevice(params[0].toString(), params[1].toString(), params[2].toString());
            return "success";
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
        }
    }

    /**
     * Creates device for the user.
     */

    private void createDevice() {
        String deviceToken = FirebaseInstanceId.getInstance().getToken();
        if (deviceToken != null && deviceToken.isEmpty()){
            return;
        }
        // The caller-supplied gameIds go along with the token, and the reply tagged Create Device
        // hides the progress bar and opens the main screen.
        new AuthApi(this).finishOnboarding("Create Device", deviceToken, gameIds);
    }

    /**
     * Initializes game ids arraylist.
     */
    private void loadGameIds() {
        gameIds = (ArrayList<Integer>) getIntent().getSerializableExtra("game_ids");
    }

    /**
     * Initializes screen.
     */
    private void initViews() {
        // Order matters here: callbackManager must exist before registerFacebookCallback runs. The
        // progress bar is tinted by multiplying red onto its indeterminate drawable.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
        setHeadingText();
        setupToolbar();
        callbackManager = CallbackManager.Factory.create();
        setupFacebookButton();
        setupListeners();
        initApiService();
        registerFacebookCallback();
        applyTypefaces();
        loadGameIds();
        CommonUtils.setTransparentNavigationBar(this);

    }

    /**
     * Listener for the facebook button which starts the fb login; taps on the background hide the keyboard.
     */
    private void setupFacebookButton() {
        // Logging out first drops any cached Facebook session, so each tap starts a fresh login
        // that asks for email and public_profile.
        fbBtn.setOnClickListener(v -> {
            LoginManager.getInstance().logOut();
            LoginManager.getInstance().logInWithReadPermissions(EmailSignUpActivity.this, Arrays.asList("email", "public_profile"));
        });
        // Taps on the root and the detail area hide the soft keyboard.
        viewRoot.setOnClickListener(view -> {
            CommonUtils.hideKeyboard(EmailSignUpActivity.this);
        });
        viewDetail.setOnClickListener(view -> {
            CommonUtils.hideKeyboard(EmailSignUpActivity.this);
        });
    }

    /**
     * Registers the fb callback which signs the user in with the received facebook token.
     */
    private void registerFacebookCallback() {
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                FirebaseInstanceId.getInstance().getToken();
                // The Facebook access token is sent to the backend with the device info, and the
                // reply comes back tagged fbSignIn.
                apiService
                        .loginFacebook(loginResult.getAccessToken().getToken(),
                                "fbSignIn",
                                CommonUtils.getDeviceInfoParams(EmailSignUpActivity.this));
            }

            // Cancelling leaves the screen unchanged.
            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException exception) {
                // An authorization error while a session is still present logs out and simulates a
                // tap on the button, which starts the login again from a cleared session.
                if (exception instanceof FacebookAuthorizationException) {
                    if (AccessToken.getCurrentAccessToken() != null) {
                        LoginManager.getInstance().logOut();
                        fbBtn.performClick();
                    }
                }
            }
        });
    }
}
