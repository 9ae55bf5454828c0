/*
 * Holds one scoreboard row that compares two players and turns taps on either player's name or
 * logo into a team-specific callback. The constructor binds the annotated fields to views inside
 * the row, stores the listener and registers this holder as the click listener on four views. The
 * getters hand the bound views to whatever code fills the row. onClick then maps the tapped view's
 * id to team one or team two and passes along the row's current adapter position.
 */
package com.torrilor.viewholder;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrilor.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.callback.tabs.TabListener;

public class LolPlayerScoreBoardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Each annotated field is filled by ButterKnife.bind in the constructor and stays null until
     * then.
     */
    @BindView(R.id.playerOneAssist)
    TextView playerOneAssist;

    @BindView(R.id.playerOneCS)
    TextView playerOneCS;

    @BindView(R.id.playerOneDamage)
    TextView playerOneDamage;

    /**
     * Read from the teamOneGold id; playerTwoGold below uses teamTwoGold in the same way.
     */
    @BindView(R.id.teamOneGold)
    TextView playerOneGold;

    @BindView(R.id.playerOneKill)
    TextView playerOneKill;

    @BindView(R.id.playerOneLevel)
    TextView playerOneLevel;

    @BindView(R.id.playerOneLogo)
    CircleImageView playerOneLogo;

    @BindView(R.id.playerOneName)
    TextView playerOneName;

    @BindView(R.id.playerTwoAssist)
    TextView playerTwoAssist;

    @BindView(R.id.playerTwoCS)
    TextView playerTwoCS;

    @BindView(R.id.playerTwoDamage)
    TextView playerTwoDamage;

    @BindView(R.id.teamTwoGold)
    TextView playerTwoGold;

    @BindView(R.id.playerTwoKill)
    TextView playerTwoKill;

    @BindView(R.id.playerTwoLevel)
    TextView playerTwoLevel;

    @BindView(R.id.playerTwoLogo)
    CircleImageView playerTwoLogo;

    @BindView(R.id.playerTwoName)
    TextView playerTwoName;

    @BindView(R.id.role)
    TextView role;

    @BindView(R.id.rootLayout)
    ConstraintLayout rootLayout;

    /**
     * Receives the click callbacks; it is set once in the constructor and never replaced.
     */
    private TabListener listener;

    public LolPlayerScoreBoardViewHolder(View itemView, TabListener listener) {
        super(itemView);
        // Binding has to come before the setOnClickListener calls, which would otherwise run on
        // null fields.
        ButterKnife.bind(this, itemView);
        this.listener = listener;
        // Only these four views report clicks to onClick; the stat labels do not.
        playerOneName.setOnClickListener(this);
        playerOneLogo.setOnClickListener(this);
        playerTwoLogo.setOnClickListener(this);
        playerTwoName.setOnClickListener(this);
    }

    /**
     * The getters return the bound views unchanged, so the code filling the row can set their text
     * and images.
     */
    public TextView getPlayerOneAssist() {
        return playerOneAssist;
    }

    public TextView getPlayerOneCS() {
        return playerOneCS;
    }

    public TextView getPlayerOneDamage() {
        return playerOneDamage;
    }

    public TextView getPlayerOneGold() {
        return playerOneGold;
    }

    public TextView getPlayerOneKill() {
        return playerOneKill;
    }

    public TextView getPlayerOneLevel() {
        return playerOneLevel;
    }

    public CircleImageView getPlayerOneLogo() {
        return playerOneLogo;
    }

    public TextView getPlayerOneName() {
        return playerOneName;
    }

    public TextView getPlayerTwoAssist() {
        return playerTwoAssist;
    }

    public TextView getPlayerTwoCS() {
        return playerTwoCS;
    }

    public TextView getPlayerTwoDamage() {
        return playerTwoDamage;
    }

    public TextView getPlayerTwoGold() {
        return playerTwoGold;
    }

    public TextView getPlayerTwoKill() {
        return playerTwoKill;
    }

    public TextView getPlayerTwoLevel() {
        return playerTwoLevel;
    }

    public CircleImageView getPlayerTwoLogo() {
        return playerTwoLogo;
    }

    public TextView getPlayerTwoName() {
        return playerTwoName;
    }

    public TextView getRole() {
        return role;
    }

    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Player one's logo and name both call onTeamOnePlayerClick and player two's both call
     * onTeamTwoPlayerClick, passing the row's adapter position.
     */
    @Override public void onClick(View v) {
        // Dispatch is by view id, so any view registered in the constructor also needs a case here
        // to reach the listener.
        switch (v.getId()) {
            case R.id.playerOneLogo:
                listener.onTeamOnePlayerClick(getAdapterPosition());
                break;
            case R.id.playerOneName:
                listener.onTeamOnePlayerClick(getAdapterPosition());
                break;
            case R.id.playerTwoLogo:
                listener.onTeamTwoPlayerClick(getAdapterPosition());
                break;
            case R.id.playerTwoName:
                listener.onTeamTwoPlayerClick(getAdapterPosition());
                break;
            default:
                // Reached only if this holder is set as click listener on a view other than the
                // four above; it just logs.
                Log.d("CLICK ID", "Error");
        }
    }
}
