/*
 * Claims an email address for the user in two requests. The done button checks that the field is
 * not empty, shows the spinner and sends an availability request. A successful reply, tagged
 * email_availability, triggers a post of the same address tagged set_email. Replies and errors
 * both return through onRequestSuccess and onRequestError, which branch on the tag string, so the
 * tags passed to requestManager must match the case labels. Leaving the screen either starts a
 * fresh MainActivity task or, when the user came from the comment screen, returns to the previous
 * screen.
 */
package com.torrilor.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.torrilor.R;
import com.torrilor.utils.AppPreferences;
import com.torrilor.utils.CommonUtils;
import com.torrilor.utils.Fonts;

import app.callback.RequestListener;
import app.network.AuthApi;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Two-step flow: check the address is free, then save it; success of the second step, or an
 * error while saving, leaves the screen. A failed check keeps the screen open.
 */
public class ClaimEmailActivity extends AppCompatActivity implements RequestListener, View.OnClickListener {
  @BindView(R.id.lbl_claim_email) TextView textClaimEmail;
  @BindView(R.id.email_et) AppCompatEditText emailET;
  @BindView(R.id.progress) ProgressBar progress;
  @BindView(R.id.text_sign_up) TextView signUpButton;
  @BindView(R.id.rel_done) RelativeLayout doneButton;
  @BindView(R.id.img_back) ImageView imgBack;
  private AuthApi requestManager;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_claim_email);
    // Binding must run before the setup calls below, because each of them uses the bound views.
    ButterKnife.bind(this);
    setupRequestAndProgress();
    setupFonts();
    setupClickListeners();
  }

  private void setupRequestAndProgress() {
    requestManager = new AuthApi(this);
    progress.getIndeterminateDrawable().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
  }

  /**
   * Clears the pending sign-up flag, then starts MainActivity with NEW_TASK and CLEAR_TASK so
   * every earlier screen in the task is removed, and finishes this one.
   */
  private void goToMain() {
    AppPreferences.setSignUpPending(this, false);
    Intent intent = new Intent(this, MainActivity.class);
    intent.setFlags(
        Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    CommonUtils.startActivitySlideRight(intent, this);
    this.finish();
  }

  private void setupClickListeners() {
    doneButton.setOnClickListener(this);
    imgBack.setOnClickListener(this);
  }

  private void setupFonts() {
    signUpButton.setTypeface(Fonts.asapBold());
    emailET.setTypeface(Fonts.asapRegular());
    textClaimEmail.setTypeface(Fonts.asapRegular());
  }

  @Override
  public void onRequestSuccess(String response, String tag, int callbackId) {
    switch (tag) {
      case "email_availability":
        // The address is free, so save it for the user
        JSONObject parameter = new JSONObject();
        try {
          parameter.put("email", emailET.getText().toString());
        } catch (JSONException e) {
          e.printStackTrace();
        }
        // The spinner stays visible from the availability check through this second request and is
        // hidden in the set_email branch below.
        requestManager.postJsonPublic("https://apis.app.example/v1/user/set-email/",
            "set_email", parameter);
        break;
      case "set_email":
        progress.setVisibility(View.GONE);
        new AppPreferences().syncUser(this, new AppPreferences().getUserId(this));
        // The comment-screen flag decides how the screen is left: false replaces the whole task
        // with MainActivity, while true just closes this screen and returns to whatever started
        // it.
        if (!AppPreferences.isFromCommentScreen(getApplicationContext())) {
          goToMain();
        } else {
          finish();
        }
        break;
      default:
        Log.d("RESPONSE TAG", "success");
        break;
    }
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.rel_done:
        if (isEmailFilled()) {
          progress.setVisibility(View.VISIBLE);
          // The email_availability tag routes the answer to the first case of onRequestSuccess, or
          // to the early return in onRequestError.
          requestManager.getTournamentInformationWithAuth(
              "https://apis.app.example/v1/user/check-email-availability/?email=%1s",
              "email_availability",
              emailET.getText().toString());
        }
        break;
      case R.id.img_back:
        finish();
        break;
      default:
        Log.d("CLICK ID", "error");
        break;
    }
  }

  /**
   * Checks only for emptiness and does not trim. An empty field shows the error toast and returns
   * false, while a field holding just a space returns true and is sent as is.
   */
  private boolean isEmailFilled() {
    if (!TextUtils.isEmpty(emailET.getText().toString())) {
      return true;
    } else {
      Toast.makeText(this, getResources().getString(R.string.sign_in_error_7),
          Toast.LENGTH_LONG).show();
      return false;
    }
  }

  @Override
  public void onRequestError(VolleyError error, String errorTag, int callbackId) {
    // A failed availability check, including an address that is already taken, keeps the screen
    // open so another address can be entered.
    if ("email_availability".equals(errorTag)) {
      progress.setVisibility(View.GONE);
      Toast.makeText(this, "This email could not be used. Please try again.",
          Toast.LENGTH_LONG).show();
      return;
    }
    // Any other failure still syncs the user and leaves the screen without a message.
    new AppPreferences().syncUser(this, new AppPreferences().getUserId(this));
    if (!AppPreferences.isFromCommentScreen(getApplicationContext())) {
      goToMain();
    } else {
      finish();
    }
  }
}
