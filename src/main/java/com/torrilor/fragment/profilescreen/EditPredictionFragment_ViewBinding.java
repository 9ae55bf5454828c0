/*
 * Links an EditPredictionFragment to its views. The constructor looks up three views by id under
 * the given root and stores them in the fragment's fields, and unbind later sets those fields back
 * to null.
 */
package com.torrilor.fragment.profilescreen;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EditPredictionFragment_ViewBinding implements Unbinder {
  private EditPredictionFragment target;

  public EditPredictionFragment_ViewBinding(EditPredictionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // without these views fails when binding.
    target.gamesRV = Utils.findRequiredViewAsType(source, com.torrilor.R.id.games_rv, "field 'gamesRV'", RecyclerView.class);
    target.backButton = Utils.findRequiredViewAsType(source, com.torrilor.R.id.back_button, "field 'backButton'", AppCompatImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, com.torrilor.R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    EditPredictionFragment target = this.target;
    // Because target is set to null just below, a second call to unbind throws here instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gamesRV = null;
    target.backButton = null;
    target.progressBar = null;
  }
}
