/*
 * Fills the ten view fields of a GFStandingsFragment from its inflated standings layout and clears
 * them on unbind. The constructor finds each id inside source and casts it to the field type,
 * throwing with the quoted field name when an id is missing or the view has another type. unbind
 * can run once: it drops target and nulls every field, and a second call throws
 * IllegalStateException.
 */
package com.torrilor.fragment.bracketsscreen;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class GFStandingsFragment_ViewBinding implements Unbinder {
  private GFStandingsFragment target;

  public GFStandingsFragment_ViewBinding(GFStandingsFragment target, View source) {
    this.target = target;

    // All ten ids must be in the layout passed as source, including the two count rows that
    // GFStandingsFragment may hide later.
    target.standingsRV = Utils.findRequiredViewAsType(source, R.id.standings_RV, "field 'standingsRV'", RecyclerView.class);
    target.textTeam = Utils.findRequiredViewAsType(source, R.id.text_team, "field 'textTeam'", TextView.class);
    target.textPld = Utils.findRequiredViewAsType(source, R.id.text_pld, "field 'textPld'", TextView.class);
    target.textW = Utils.findRequiredViewAsType(source, R.id.text_w, "field 'textW'", TextView.class);
    target.textL = Utils.findRequiredViewAsType(source, R.id.text_l, "field 'textL'", TextView.class);
    target.textT = Utils.findRequiredViewAsType(source, R.id.text_t, "field 'textT'", TextView.class);
    target.advancingCount = Utils.findRequiredViewAsType(source, R.id.advancing_count, "field 'advancingCount'", TextView.class);
    target.eliminatedCountTV = Utils.findRequiredViewAsType(source, R.id.eliminated_count, "field 'eliminatedCountTV'", TextView.class);
    target.advancingCountLayout = Utils.findRequiredViewAsType(source, R.id.advancing_count_layout, "field 'advancingCountLayout'", LinearLayout.class);
    target.eliminatedCountLayout = Utils.findRequiredViewAsType(source, R.id.eliminated_count_layout, "field 'eliminatedCountLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GFStandingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in GFStandingsFragment, such as the label setup in
    // onViewCreated, would see null, so unbind must follow the fragment's last use of its views.
    target.standingsRV = null;
    target.textTeam = null;
    target.textPld = null;
    target.textW = null;
    target.textL = null;
    target.textT = null;
    target.advancingCount = null;
    target.eliminatedCountTV = null;
    target.advancingCountLayout = null;
    target.eliminatedCountLayout = null;
  }
}
