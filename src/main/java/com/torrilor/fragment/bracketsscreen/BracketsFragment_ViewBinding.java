/*
 * Binds the views of the brackets screen layout into the matching fields of a BracketsFragment,
 * and later clears them again. The constructor looks up each view by id inside the given root view
 * and casts it to the field's type. unbind then nulls every field and drops the target, so it can
 * run only once for each binding.
 */
package com.torrilor.fragment.bracketsscreen;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;
import com.torrilor.custombehavior.WrapContentHeightViewPager;

public class BracketsFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind, and null afterwards; unbind uses that null to detect
   * a second call.
   */
  private BracketsFragment target;

  public BracketsFragment_ViewBinding(BracketsFragment target, View source) {
    this.target = target;

    // Every lookup is required: Utils.findRequiredViewAsType throws if the id is not inside source
    // or the view has another type, and the quoted field name goes into that error. So the layout
    // passed as source must hold all fourteen ids below.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'viewPager'", WrapContentHeightViewPager.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.formatLayout = Utils.findRequiredViewAsType(source, R.id.format_layout, "field 'formatLayout'", LinearLayout.class);
    target.winnerBracketBtn = Utils.findRequiredViewAsType(source, R.id.winners_bracket, "field 'winnerBracketBtn'", Button.class);
    target.losersBracketBtn = Utils.findRequiredViewAsType(source, R.id.losers_bracket, "field 'losersBracketBtn'", Button.class);
    target.grandFinaleBtn = Utils.findRequiredViewAsType(source, R.id.grand_finale, "field 'grandFinaleBtn'", Button.class);
    target.gfContainer = Utils.findRequiredViewAsType(source, R.id.gf_container, "field 'gfContainer'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.noContentTV = Utils.findRequiredViewAsType(source, R.id.no_content_text, "field 'noContentTV'", TextView.class);
    target.textStage = Utils.findRequiredViewAsType(source, R.id.text_stage, "field 'textStage'", TextView.class);
    target.textSubStage = Utils.findRequiredViewAsType(source, R.id.text_sub_stage, "field 'textSubStage'", TextView.class);
    target.textTournament = Utils.findRequiredViewAsType(source, R.id.text_tournament, "field 'textTournament'", TextView.class);
    target.relTop = Utils.findRequiredViewAsType(source, R.id.rel_top, "field 'relTop'", RelativeLayout.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    BracketsFragment target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code in BracketsFragment that touches these fields sees null, so unbind has
    // to follow the fragment's last use of its views.
    target.viewPager = null;
    target.scrollView = null;
    target.formatLayout = null;
    target.winnerBracketBtn = null;
    target.losersBracketBtn = null;
    target.grandFinaleBtn = null;
    target.gfContainer = null;
    target.progressBar = null;
    target.noContentTV = null;
    target.textStage = null;
    target.textSubStage = null;
    target.textTournament = null;
    target.relTop = null;
    target.imgArrow = null;
  }
}
