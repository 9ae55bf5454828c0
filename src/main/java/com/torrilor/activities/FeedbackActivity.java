/*
 * Lets a user send feedback text together with an email address, and pre-fills that address from
 * the profile when logged in. setupViews stores this activity in a static field, creates the
 * FeedbackRequester and, for logged-in users, starts a background task. That task requests profile
 * data, and the JSON reply comes back to onRequestSuccess under the "profile_data" tag. Tapping
 * done disables the button and calls submitFeedback, which sends message, email, app version name
 * and "Android" through the requester. The button is made clickable again by submitFeedback when a
 * field is empty, or by onSubmitSuccess and hideProgress afterwards. Text watchers on both fields
 * recolor the done button.
 */
package com.torrilor.activities;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.torrilor.R;
import com.torrilor.model.FeedbackResponseModel;
import com.torrilor.model.ListGamesResponse;
import com.torrilor.utils.AppPreferences;
import com.torrilor.utils.CommonUtils;

import app.callback.GamesListener;
import app.callback.RequestListener;
import app.network.ApiRequester;
import app.network.FeedbackRequester;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An activity for Feedback posting
 */

public class FeedbackActivity extends AppCompatActivity
    implements View.OnClickListener, RequestListener, GamesListener {

    @BindView(R.id.feedback_text)
    EditText feedbackText;

    @BindView(R.id.done)
    TextView doneBtn;

    @BindView(R.id.back_button)
    ImageView backBtn;

    @BindView(R.id.progress)
    ProgressBar progressBar;

    @BindView(R.id.email_field)
    EditText emailET;

    @BindView(R.id.google_plus_community_tv)
    TextView gPlusLink;

    /**
     * Created in setupViews; submitFeedback and the done button depend on that having run.
     */
    private FeedbackRequester presenter;

    private String email;

    /**
     * Set in setupViews and read by ProfileFetchTask, which has no other link to the activity; it
     * holds the most recently set-up instance.
     */
    private static FeedbackActivity instance;

    /**
     * Issues the profile request tagged "profile_data" with this activity as both arguments. It
     * always returns "success", because the actual result arrives through onRequestSuccess.
     */
    static class ProfileFetchTask extends AsyncTask<Object, Void, String> {

        @Override
        protected String doInBackground(Object... objects) {
            ApiRequester apiRequester = new ApiRequester(instance, instance);
            String GET_PROFILE_DATA_URL = "https://backend.example/v1/user/profile-detail/";
            apiRequester.fetchUrl("profile_data", GET_PROFILE_DATA_URL);
            return "success";
        }
    }

  /**
   * Both watchers react in onTextChanged, so the button color updates on every keystroke in either
   * field.
   */
  private void addTextWatchers() {
    feedbackText.addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        feedbackTextChanged();
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
    });
    emailET.addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        emailTextChanged();
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
    });
  }

  /**
   * Green when both fields have text, dark grey otherwise. Only the color changes, and
   * clickability is not affected.
   */
  private void feedbackTextChanged() {
    if (feedbackText.getText().length() != 0 && emailET.getText().length() != 0) {
      doneBtn.setTextColor(getResources().getColor(R.color.publish_green));
    } else {
      doneBtn.setTextColor(getResources().getColor(R.color.dark_grey_send));
    }
  }

  /**
   * Uses a different color pair (white or medium grey) from feedbackTextChanged, so the button's
   * color follows whichever field was edited last.
   */
  private void emailTextChanged() {
    if (feedbackText.getText().length() != 0 && emailET.getText().length() != 0) {
      doneBtn.setTextColor(getResources().getColor(R.color.white));
    } else {
      doneBtn.setTextColor(getResources().getColor(R.color.gray_medium));
    }
  }

    /**
     * Transparent window background lets the inflated layout's own shape show. Tapping OK cancels
     * the dialog and then leaves the screen through onBackPressed.
     */
    private void showSuccessDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_success_feedback, null);
        builder.setView(view);
        RelativeLayout viewOk = view.findViewById(R.id.view_ok);
        final AlertDialog dialog = builder.create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();
        viewOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                onBackPressed();
            }
        });
    }

    /**
     * Public so code outside this class can report success; re-enables the button that onClick
     * disabled and hides the progress bar.
     */
    public void onSubmitSuccess() {
        showSuccessDialog();

        doneBtn.setClickable(true);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * After a failed submit: the done button is usable again and the progress bar hidden.
     */
    public void hideProgress() {
        doneBtn.setClickable(true);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onGamesLoaded(ListGamesResponse listGamesResponse) {

    }

    @Override
    public void onGameFavoriteToggle(int position, boolean isFavorite) {

    }

    @Override
    public void onGameClick(int position) {

    }

    private void applyProfileData(String response) {
      Gson gson = new Gson();
      FeedbackResponseModel feedbackResponseModel =
          gson.fromJson(response, FeedbackResponseModel.class);

      String loggedInUserEmail = "";

      try {
        JSONObject jsonObject = new JSONObject(response);
        loggedInUserEmail = jsonObject.getJSONObject("data").getString("email");
      } catch (JSONException e) {
        Crashlytics.logException(e);
      }
      AppPreferences.saveLoginEmailKey(FeedbackActivity.this, loggedInUserEmail);

      if (feedbackResponseModel.getData() != null && !feedbackResponseModel.getData().getEmail().isEmpty()) {
        emailET.setText(feedbackResponseModel.getData().getEmail());
      }

      progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onRequestSuccess(String response, String requestType, int reqId) {

        // Only the "profile_data" tag is handled; any other tag is just logged.
        switch (requestType) {
            case "profile_data":
                applyProfileData(response);
                break;

            default:
                Log.d("RESPONSE TAG", "error");
                break;
        }
    }

    @Override
    public void onRequestError(VolleyError error, String requestType, int reqId) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.done:
                // Disabling first stops a double tap from sending twice; every path that ends the
                // attempt must re-enable it.
                doneBtn.setClickable(false);
                submitFeedback();
                break;

            case R.id.back_button:
                onBackPressed();
                break;

            default:
                Log.d("CLICK ID", "Error");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before setupViews and addTextWatchers, which both use the bound
        // fields.
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);

        setupViews();
        addTextWatchers();
        CommonUtils.setTransparentNavigationBar(this);
    }

    private void submitFeedback() {
        email = emailET.getText().toString();
        // Both fields must be non-empty; the text is not trimmed, so a field holding only spaces
        // passes.
        if (!feedbackText.getText().toString().isEmpty() && !email.isEmpty()) {
            String message = String.valueOf(feedbackText.getText());
            try {
                // The version name comes from the installed package's info. If the lookup throws,
                // nothing is sent and the button remains unclickable.
                String appVersionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                presenter.sendFeedback(message, email, appVersionName, "Android");
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            // nothing was sent, so the button must stay usable
            doneBtn.setClickable(true);
        }
    }

    public void setupViews() {
        // Must be assigned before ProfileFetchTask starts below, since the task reads this static
        // field.
        instance = this;

        progressBar.getIndeterminateDrawable()
                .setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);

        doneBtn.setOnClickListener(this);
        backBtn.setOnClickListener(this);

        backBtn.setImageResource(R.drawable.ic_back_new);
        presenter = new FeedbackRequester();
        presenter.setActivity(this);

        // LinkMovementMethod makes links inside the text view respond to taps.
        gPlusLink.setMovementMethod(LinkMovementMethod.getInstance());

        if (CommonUtils.isLoggedIn()) {
            new ProfileFetchTask().execute();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
