/*
 * Binds the intro screen's eleven views, two button layouts, eight text views and the tournament
 * logo, into IntroActivity's fields by id, and clears them on unbind. The constructor resolves
 * each id within source and checks it against the stated class, throwing at once if any view is
 * missing or of another type, so every field is non-null once construction completes. unbind is
 * single-use and nulls every field the constructor set.
 */
package com.torrilor.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class IntroActivity_ViewBinding implements Unbinder {
  private IntroActivity target;

  /**
   * The fields are written directly, so they cannot be private in IntroActivity; each description
   * string only feeds the error message.
   */
  public IntroActivity_ViewBinding(IntroActivity target, View source) {
    this.target = target;

    target.signInBtnLayout = Utils.findRequiredViewAsType(source, R.id.rel_bottom, "field 'signInBtnLayout'", RelativeLayout.class);
    target.getStartedBtnLayout = Utils.findRequiredViewAsType(source, R.id.rel_quick_setup, "field 'getStartedBtnLayout'", RelativeLayout.class);
    target.textWelcome = Utils.findRequiredViewAsType(source, R.id.text_welcome, "field 'textWelcome'", TextView.class);
    target.textDescription = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'textDescription'", TextView.class);
    target.textQuickSetup = Utils.findRequiredViewAsType(source, R.id.text_quick_setup, "field 'textQuickSetup'", TextView.class);
    target.textBottom = Utils.findRequiredViewAsType(source, R.id.text_bottom_first, "field 'textBottom'", TextView.class);
    target.textSignUp = Utils.findRequiredViewAsType(source, R.id.text_signup, "field 'textSignUp'", TextView.class);
    target.tournamentName = Utils.findRequiredViewAsType(source, R.id.tournament_name, "field 'tournamentName'", TextView.class);
    target.prizepool = Utils.findRequiredViewAsType(source, R.id.prize_pool, "field 'prizepool'", TextView.class);
    // The logo is typed as a plain ImageView; if the layout declared a class that is not an
    // ImageView at this id, binding would throw here.
    target.tournamentLogo = Utils.findRequiredViewAsType(source, R.id.highlighted_tournament_logo, "field 'tournamentLogo'", ImageView.class);
    target.highlightedEventTxt = Utils.findRequiredViewAsType(source, R.id.highlighted_event_txt, "field 'highlightedEventTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    IntroActivity target = this.target;
    // Throws on a second call instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signInBtnLayout = null;
    target.getStartedBtnLayout = null;
    target.textWelcome = null;
    target.textDescription = null;
    target.textQuickSetup = null;
    target.textBottom = null;
    target.textSignUp = null;
    target.tournamentName = null;
    target.prizepool = null;
    target.tournamentLogo = null;
    target.highlightedEventTxt = null;
  }
}
