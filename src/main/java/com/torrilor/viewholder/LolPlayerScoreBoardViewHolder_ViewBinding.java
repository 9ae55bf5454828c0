/*
 * Fills the annotated fields of a LolPlayerScoreBoardViewHolder with views found by id in the row,
 * and nulls them again on unbind. The constructor looks up all eighteen fields against the source
 * view in one pass. unbind clears the same eighteen and drops the link to the holder, and any call
 * after that throws. ButterKnife.bind in the holder's constructor runs this lookup before the
 * holder sets its click listeners, so those fields are non-null by then.
 */
package com.torrilor.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LolPlayerScoreBoardViewHolder_ViewBinding implements Unbinder {

    /**
     * Non-null until unbind runs; unbind reads it to detect a second call.
     */
    private LolPlayerScoreBoardViewHolder target;

    /**
     * Each lookup throws if its id is missing from source or the view has a different type, and
     * the quoted field description appears in the exception message.
     */
    public LolPlayerScoreBoardViewHolder_ViewBinding(LolPlayerScoreBoardViewHolder target, View source) {
        this.target = target;

        target.playerOneLogo = Utils.findRequiredViewAsType(source, R.id.playerOneLogo, "field 'playerOneLogo'",
                CircleImageView.class);
        target.playerTwoLogo = Utils.findRequiredViewAsType(source, R.id.playerTwoLogo, "field 'playerTwoLogo'",
                CircleImageView.class);
        target.playerOneName = Utils.findRequiredViewAsType(source, R.id.playerOneName, "field 'playerOneName'",
                TextView.class);
        target.playerTwoName = Utils.findRequiredViewAsType(source, R.id.playerTwoName, "field 'playerTwoName'",
                TextView.class);
        target.playerOneKill = Utils.findRequiredViewAsType(source, R.id.playerOneKill, "field 'playerOneKill'",
                TextView.class);
        target.playerOneCS = Utils.findRequiredViewAsType(source, R.id.playerOneCS, "field 'playerOneCS'", TextView.class);
        target.playerOneDamage = Utils.findRequiredViewAsType(source, R.id.playerOneDamage, "field 'playerOneDamage'",
                TextView.class);
        target.playerOneAssist = Utils.findRequiredViewAsType(source, R.id.playerOneAssist, "field 'playerOneAssist'",
                TextView.class);
        // The gold fields read the team gold ids, which match the ids on the holder's annotations.
        target.playerOneGold = Utils.findRequiredViewAsType(source, R.id.teamOneGold, "field 'playerOneGold'",
                TextView.class);
        target.playerTwoAssist = Utils.findRequiredViewAsType(source, R.id.playerTwoAssist, "field 'playerTwoAssist'",
                TextView.class);
        target.playerTwoDamage = Utils.findRequiredViewAsType(source, R.id.playerTwoDamage, "field 'playerTwoDamage'",
                TextView.class);
        target.playerTwoKill = Utils.findRequiredViewAsType(source, R.id.playerTwoKill, "field 'playerTwoKill'",
                TextView.class);
        target.playerTwoGold = Utils.findRequiredViewAsType(source, R.id.teamTwoGold, "field 'playerTwoGold'",
                TextView.class);
        target.playerTwoCS = Utils.findRequiredViewAsType(source, R.id.playerTwoCS, "field 'playerTwoCS'", TextView.class);
        // The root layout is looked up like a child, so the row's root must itself carry this id
        // or contain a view that does.
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'",
                androidx.constraintlayout.widget.ConstraintLayout.class);
        target.role = Utils.findRequiredViewAsType(source, R.id.role, "field 'role'", TextView.class);
        target.playerOneLevel = Utils.findRequiredViewAsType(source, R.id.playerOneLevel, "field 'playerOneLevel'",
                TextView.class);
        target.playerTwoLevel = Utils.findRequiredViewAsType(source, R.id.playerTwoLevel, "field 'playerTwoLevel'",
                TextView.class);
    }

    /**
     * Nulls every field set in the constructor so the holder no longer refers to the row's views.
     */
    @Override
    public void unbind() {
        // Copies the field into a local so it can be nulled before the holder's fields are
        // cleared.
        LolPlayerScoreBoardViewHolder target = this.target;
        // A null target means the bindings were already cleared, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // This list must match the constructor's; any field left out would keep its view after
        // unbind.
        target.playerOneLogo = null;
        target.playerTwoLogo = null;
        target.playerOneName = null;
        target.playerTwoName = null;
        target.playerOneKill = null;
        target.playerOneCS = null;
        target.playerOneDamage = null;
        target.playerOneAssist = null;
        target.playerOneGold = null;
        target.playerTwoAssist = null;
        target.playerTwoDamage = null;
        target.playerTwoKill = null;
        target.playerTwoGold = null;
        target.playerTwoCS = null;
        target.rootLayout = null;
        target.role = null;
        target.playerOneLevel = null;
        target.playerTwoLevel = null;
    }
}
