/*
 * Holds the four views of one home-tab row, found once by id in the constructor and handed out
 * through getters so an adapter can fill them when it binds data. The constructor also wires two
 * clicks to the given PlayerListener: the premium button calls onSkip, and a tap anywhere else on
 * the row calls onHide.
 */
package com.torrilor.viewholder.HomeTabV2;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;

import app.callback.PlayerListener;

public class HomeTabViewHolder extends RecyclerView.ViewHolder {

    public Button getPremiumButton() {
        return premiumButton;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public TextView getSignUpCount() {
        return signUpCount;
    }

    public TextView getSignUpMessage() {
        return signUpMessage;
    }

    private TextView signUpMessage;
    private TextView signUpCount;
    private Button premiumButton;
    private ProgressBar progressBar;

    /**
     * Neither click handler checks the listener for null, so passing null makes the first click on
     * either target throw.
     */
    public HomeTabViewHolder(final View itemView, PlayerListener listener) {
        super(itemView);
        signUpMessage = itemView.findViewById(R.id.signUpMessage);
        signUpCount = itemView.findViewById(R.id.signUpCount);
        premiumButton = itemView.findViewById(R.id.getPremium);
        progressBar = itemView.findViewById(R.id.progressBar);

        // The button handles its own click, so a tap on it reaches onSkip and does not also fire
        // the row's onHide handler.
        premiumButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSkip();
            }
        });

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onHide();
            }
        });
    }
}
