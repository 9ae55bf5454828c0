/*
 * Claims a username for the user. The done button accepts text of 3 to 19 characters that passes
 * CommonUtils.isValidUsername, then sends an availability check tagged user name availability; a
 * successful reply posts the same name tagged set username. The set username reply syncs the user.
 * Unless the user came from the comment screen, it then either completes sign-in on a fresh main
 * task or, when the force_collect_email extra was true, opens the email claim screen. Errors hide
 * the spinner, sync the user and keep this screen open.
 */
package com.torrilor.activities;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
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

public class ClaimUserActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {
  @BindView(R.id.text_sign_up) TextView textSignUp;
  @BindView(R.id.lbl_claim_user) TextView textClaimUserName;
  @BindView(R.id.user_name_et) AppCompatEditText userName;
  @BindView(R.id.rel_done) RelativeLayout relDone;
  @BindView(R.id.progress) ProgressBar progress;
  @BindView(R.id.img_back) ImageView imgBack;
  private AuthApi requestManager;
  /**
   * Read once in onCreate from the force_collect_email extra. It matters only on the set username
   * success path, where true sends the user on to ClaimEmailActivity instead of MainActivity.
   */
  private boolean forceCollectEmail = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_claim_user);
    ButterKnife.bind(this);
    setupRequestAndProgress();
    setupFonts();
    setupClickListeners();
  }

  private void setupFonts() {
    textSignUp.setTypeface(Fonts.asapBold());
    userName.setTypeface(Fonts.asapRegular());
    textClaimUserName.setTypeface(Fonts.asapRegular());
  }

  private void readIntentExtras() {
    if (getIntent() != null) {
      forceCollectEmail = getIntent().getBooleanExtra("force_collect_email", false);
    }
  }

  private void setupRequestAndProgress() {
    requestManager = new AuthApi(this);
    progress.getIndeterminateDrawable()
        .setColorFilter(getResources().getColor(R.color.progress_color_filter), PorterDuff.Mode.MULTIPLY);
    // Reading the extra during onCreate sets the flag before the done button can send any request.
    readIntentExtras();
  }

  private void completeSignIn() {
    AppPreferences.setSignUpPending(this, false);
    CommonUtils.navigateToMainClearTask(this);
  }

  /**
   * This screen is not finished here, so the email screen opens on top of it.
   */
  private void openClaimEmail() {
    Intent i = new Intent(this, ClaimEmailActivity.class);
    startActivity(i);
  }

  private void setupClickListeners() {
    imgBack.setOnClickListener(this);
    relDone.setOnClickListener(this);
  }

  @Override
  public void onRequestSuccess(String response, String tag, int callbackId) {
    if (tag.equals("user name availability")) {
      JSONObject parameter = new JSONObject();
      try {
        parameter.put("username", userName.getText().toString());
      } catch (JSONException e) {
        e.printStackTrace();
      }
      // The reply to this post returns to this method under the set username tag, which is handled
      // by the branch below.
      requestManager.postJsonPublic("https://apis.app.example/v1/user/set-username/", "set username", parameter);
    } else if (tag.equals("set username")) {
      progress.setVisibility(View.GONE);
      new AppPreferences().syncUser(this, new AppPreferences().getUserId(this));
      if (!AppPreferences.isFromCommentScreen(getApplicationContext())) {
        if (!forceCollectEmail) {
          completeSignIn();
        } else {
          openClaimEmail();
        }
      } else {
        finish();
      }
    }
  }

  @Override
  public void onClick(View v) {
    if (v == imgBack) {
      finish();
    } else if (v == relDone) {
      // Both bounds are exclusive: "ab" (length 2) and any 20-character name fail, while "abc" and
      // a 19-character name pass on to the character check.
      if (userName.getText().length() > 2 && userName.getText().length() < 20) {
        if (CommonUtils.isValidUsername(userName.getText().toString())) {
          requestManager.getTournamentInformationWithAuth("https://apis.app.example/v1/user/check-username-availability/?username=%1s", "user name availability", userName.getText().toString());
        } else {
          Toast.makeText(this, "Invalid characters used. Only A-Z, 0-9 and underscore is allowed", Toast.LENGTH_SHORT).show();
        }
      } else {
        Toast.makeText(this, "Username must be between 2 and 20 characters", Toast.LENGTH_SHORT).show();
      }
    }
  }

  @Override
  public void onRequestError(VolleyError error, String errorTag, int callbackId) {
    progress.setVisibility(View.GONE);
    new AppPreferences().syncUser(this, new AppPreferences().getUserId(this));
    // Only the availability check shows a message; any other failed tag just syncs the user and
    // leaves the screen as it is.
    if (errorTag.equals("user name availability")) {
      Toast.makeText(this, "User name already exist.", Toast.LENGTH_SHORT).show();
    }
  }
}
