/*
 * Fills and clears the nine view fields of PredictionFragment. The constructor finds each view by
 * id in the inflated layout and assigns it to the matching package-private field; unbind nulls
 * them again and can run only once per binding.
 */
package com.torrilor.fragment.profilescreen;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PredictionFragment_ViewBinding implements Unbinder {
    private PredictionFragment target;

    public PredictionFragment_ViewBinding(PredictionFragment target, View source) {
        this.target = target;

        // Throws when an id is missing from the layout or the view has another type, naming the
        // field in the message.
        target.points = Utils.findRequiredViewAsType(source, R.id.points, "field 'points'", TextView.class);
        target.globalRank = Utils.findRequiredViewAsType(source, R.id.global_rank, "field 'globalRank'", TextView.class);
        target.friendsRank = Utils.findRequiredViewAsType(source, R.id.friends_rank, "field 'friendsRank'", TextView.class);
        target.winLoseText = Utils.findRequiredViewAsType(source, R.id.win_lose, "field 'winLoseText'", TextView.class);
        target.gameIcon = Utils.findRequiredViewAsType(source, R.id.game_icon, "field 'gameIcon'", CircleImageView.class);
        target.winLoseLayout = Utils.findRequiredViewAsType(source, R.id.win_lose_layout, "field 'winLoseLayout'", RelativeLayout.class);
        target.globalRankLayout = Utils.findRequiredViewAsType(source, R.id.global_rank_layout, "field 'globalRankLayout'", LinearLayout.class);
        target.addGameTV = Utils.findRequiredViewAsType(source, R.id.add_game_text, "field 'addGameTV'", TextView.class);
        target.detailLayout = Utils.findRequiredViewAsType(source, R.id.detail_layout, "field 'detailLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PredictionFragment target = this.target;
        // target is cleared first, so a repeated unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.points = null;
        target.globalRank = null;
        target.friendsRank = null;
        target.winLoseText = null;
        target.gameIcon = null;
        target.winLoseLayout = null;
        target.globalRankLayout = null;
        target.addGameTV = null;
        target.detailLayout = null;
    }
}
