/*
 * Fills the six annotated fields of a LolPlayerStatsViewHolder from the row's views and clears
 * them on unbind; a second unbind throws.
 */
package com.torrilor.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LolPlayerStatsViewHolder_ViewBinding implements Unbinder {

    private LolPlayerStatsViewHolder target;

    public LolPlayerStatsViewHolder_ViewBinding(LolPlayerStatsViewHolder target, View source) {
        this.target = target;

        target.lolPlayerProfilePic = Utils.findRequiredViewAsType(source, R.id.lolPlayerProfilePic, "field 'lolPlayerProfilePic'",
                CircleImageView.class);
        target.playerName = Utils.findRequiredViewAsType(source, R.id.playerName, "field 'playerName'", TextView.class);
        target.score = Utils.findRequiredViewAsType(source, R.id.lol_score, "field 'score'", TextView.class);
        // Uses findRequiredView without a type check because the field is a plain View; a missing
        // id still throws.
        target.playerStatsBar = Utils.findRequiredView(source, R.id.player_stats_bar, "field 'playerStatsBar'");
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'",
                androidx.constraintlayout.widget.ConstraintLayout.class);
        target.playerLevel = Utils.findRequiredViewAsType(source, R.id.playerLevel, "field 'playerLevel'", TextView.class);
    }

    @Override
    public void unbind() {
        LolPlayerStatsViewHolder target = this.target;
        // The target is null only after unbind has run, so this check rejects a repeated call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared here; keep both lists in step when fields
        // change.
        target.lolPlayerProfilePic = null;
        target.playerName = null;
        target.score = null;
        target.playerStatsBar = null;
        target.rootView = null;
        target.playerLevel = null;
    }
}
