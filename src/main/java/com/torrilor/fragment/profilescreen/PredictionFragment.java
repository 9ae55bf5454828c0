/*
 * Shows one game's prediction summary from a serialized PredictionPointsData passed in the
 * arguments: balance points, global rank, win rate, win/loss record and game icon. When the data
 * asks for the add-game layout, it instead shows a prompt whose link opens EditPredictionActivity.
 * Views are bound in onCreateView, then onViewCreated reads the arguments, attaches the click
 * listeners and fills the views, so nothing is filled when "data" is absent. Taps on the win/loss
 * and global rank areas open UPLDetailsActivity with the game id and the profile flags.
 */
package com.torrilor.fragment.profilescreen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torrilor.R;
import com.torrilor.activities.UPLDetailsActivity;
import com.torrilor.activities.editprediction.activity.EditPredictionActivity;
import com.torrilor.model.profilescreen.PredictionPointsData;
import com.torrilor.utils.CommonUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class PredictionFragment extends Fragment implements View.OnClickListener {
    @BindView(R.id.points)
    TextView points;
    @BindView(R.id.global_rank)
    TextView globalRank;
    @BindView(R.id.friends_rank)
    TextView friendsRank;
    @BindView(R.id.win_lose)
    TextView winLoseText;
    @BindView(R.id.game_icon)
    CircleImageView gameIcon;
    @BindView(R.id.win_lose_layout)
    RelativeLayout winLoseLayout;
    @BindView(R.id.global_rank_layout)
    LinearLayout globalRankLayout;
    @BindView(R.id.add_game_text)
    TextView addGameTV;
    @BindView(R.id.detail_layout)
    RelativeLayout detailLayout;
    private PredictionPointsData pointsData;
    private FirebaseAnalytics analytics;
    private boolean isOtherProfile = false;
    private int userId = 0;
    private String userName = "";

    private void readArguments() {
        // Needs non-null arguments; the "data" entry must be a PredictionPointsData or the cast
        // throws.
        pointsData = (PredictionPointsData) getArguments().getSerializable("data");
        isOtherProfile = getArguments().getBoolean("is_other_profile");
        userId = getArguments().getInt("user_id");
        userName = getArguments().getString("user_name");
    }

    /**
     * Unlike openWinLoseDetails, this adds the select_tab extra and always sends the user name and
     * id, even for the user's own profile.
     */
    private void openGlobalRankDetails() {
        Intent intent = new Intent(getContext(), UPLDetailsActivity.class);
        intent.putExtra("select_tab", 1);
        if (pointsData != null && pointsData.getGame() != null) {
            intent.putExtra("game_id", pointsData.getGame().getGameId());
        }
        intent.putExtra("is_other_profile", isOtherProfile);
        intent.putExtra("user_name", userName);
        intent.putExtra("user_id", userId);
        startActivity(intent);
    }

    private void openWinLoseDetails() {
        Intent intent = new Intent(getContext(), UPLDetailsActivity.class);
        intent.putExtra("is_other_profile", isOtherProfile);
        // The user identity is passed only for another profile.
        if (isOtherProfile) {
            intent.putExtra("user_id", userId);
            intent.putExtra("user_name", userName);
        }
        if (pointsData != null && pointsData.getGame() != null) {
            intent.putExtra("game_id", pointsData.getGame().getGameId());
        }
        startActivity(intent);
    }

    /**
     * Callers must check pointsData for null first.
     */
    private void updateViews() {
        if (!pointsData.isAddGameLayout()) {
            addGameTV.setVisibility(View.GONE);
            detailLayout.setVisibility(View.VISIBLE);
            points.setText(String.valueOf(pointsData.getBalancePoints()));
            // A global rank of 0 is shown as "-".
            if(pointsData.getGlobalRank() != 0) {
                globalRank.setText(String.valueOf(pointsData.getGlobalRank()));
            }  else {
                globalRank.setText("-");
            }

            // the friends-rank view shows the win rate
            friendsRank.setText(pointsData.getWinRate() + "%");
            if (pointsData.getResults() != null) {
                // Example: 5 wins and 3 losses show as "5W - 3L".
                winLoseText.setText(pointsData.getResults().getWins() + "W - " +
                        pointsData.getResults().getLoses() + "L");
            }
            if (pointsData.getGame() != null && pointsData.getGame().getAbiosGameImages() != null) {
                CommonUtils.loadImage(pointsData.getGame().getAbiosGameImages().getCircle(), gameIcon);
            }
        } else {
            addGameTV.setVisibility(View.VISIBLE);
            detailLayout.setVisibility(View.GONE);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View textView) {
                    Intent intent = new Intent(getContext(), EditPredictionActivity.class);
                    startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            };
            SpannableString spannableString = new SpannableString(getResources().getString(R.string.add_prediction_game));
            // Both spans cover the same fixed range, so the tappable text is also the coloured
            // text; the string resource must be at least 51 characters long or setSpan throws.
            spannableString.setSpan(clickableSpan, 43, 51, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.news_update_bg_blue)), 43, 51, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            addGameTV.setText(spannableString);
            addGameTV.bringToFront();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            analytics.setCurrentScreen(getActivity(), PredictionFragment.class.getSimpleName(),
                    PredictionFragment.class.getSimpleName());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getContext() != null) {
            analytics = FirebaseAnalytics.getInstance(getContext());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.win_lose_layout:
                openWinLoseDetails();
                break;
            case R.id.global_rank_layout:
                openGlobalRankDetails();
                break;
            case R.id.add_game_text:
                Intent intent = new Intent(getContext(), EditPredictionActivity.class);
                // Started through the activity, so the result with request code 35 goes to the
                // activity's onActivityResult, not to this fragment's.
                getActivity().startActivityForResult(intent, 35);
                break;
            default:
                Log.d("CLICK ID", "Error");
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_prediction, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after ButterKnife.bind in onCreateView, so the bound views exist when updateViews
        // writes them.
        readArguments();
        winLoseLayout.setOnClickListener(this);
        globalRankLayout.setOnClickListener(this);
        if (pointsData != null) {
            updateViews();
        }
        addGameTV.setOnClickListener(this);
    }
}
