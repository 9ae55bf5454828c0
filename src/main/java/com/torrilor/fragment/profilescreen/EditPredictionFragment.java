/*
 * Abstract fragment that declares three view fields, the games list, the back button and the
 * progress bar, which EditPredictionFragment_ViewBinding fills by id, and it answers clicks with
 * an empty handler.
 */
package com.torrilor.fragment.profilescreen;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torrilor.activities.editprediction.activity.EditPredictionView;

public abstract class EditPredictionFragment extends Fragment implements EditPredictionView, View.OnClickListener {

    @BindView(com.torrilor.R.id.games_rv)
    RecyclerView gamesRV;

    @BindView(com.torrilor.R.id.back_button)
    AppCompatImageView backButton;

    @BindView(com.torrilor.R.id.progress_bar)
    ProgressBar progressBar;

    @Override
    public void onClick(View v) {

    }
}
