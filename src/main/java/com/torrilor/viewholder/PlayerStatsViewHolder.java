/*
 * Row holder for one player's stats line. The constructor finds the player and flag images, the
 * name, the stat text views, a bar view and the root layout, and the adapter fills them through
 * the getters. A tap on the row has no effect here.
 */
package com.torrilor.viewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.callback.tabs.TabListener;

public class PlayerStatsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private TextView playerName;
    private TextView adrText, kdText, kdDiffText, firstKillsText, headshotAccText;
    private RelativeLayout rootLayout;
    private View barView;
    /**
     * Both images are CircleImageView from the hdodenhof library, which crops its picture to a
     * circle.
     */
    private CircleImageView flagImage, playerImage;

    public PlayerStatsViewHolder(View itemView, TabListener listener) {
        super(itemView);

        // The views are looked up once here, so each rebind only changes what they show.
        playerImage = itemView.findViewById(R.id.img_player);
        playerName = itemView.findViewById(R.id.data_name_player);
        kdText = itemView.findViewById(R.id.data_kd);
        kdDiffText = itemView.findViewById(R.id.data_kd_diff);
        firstKillsText = itemView.findViewById(R.id.data_fk);
        headshotAccText = itemView.findViewById(R.id.data_hs_acc);
        adrText = itemView.findViewById(R.id.data_adr);
        flagImage = itemView.findViewById(R.id.img_flag);
        barView = itemView.findViewById(R.id.view_bar);
        rootLayout = itemView.findViewById(R.id.view_root);

    }

    public CircleImageView getFlagImage() {
        return flagImage;
    }

    public CircleImageView getPlayerImage() {
        return playerImage;
    }

    public TextView getAdrText() {
        return adrText;
    }

    public TextView getFirstKillsText() {
        return firstKillsText;
    }

    public TextView getHeadshotAccText() {
        return headshotAccText;
    }

    public TextView getKdText() {
        return kdText;
    }

    public TextView getKdDiffText() {
        return kdDiffText;
    }

    public TextView getPlayerName() {
        return playerName;
    }

    public View getBarView() {
        return barView;
    }

    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * No view in this holder registers it as a click listener, so this method runs only if a
     * caller attaches the holder itself. In that case the tap is ignored.
     */
    @Override
    public void onClick(View v) {
    }
}
