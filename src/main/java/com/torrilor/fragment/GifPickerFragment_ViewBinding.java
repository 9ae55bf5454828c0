/*
 * Connects GifPickerFragment's search box, GIF list, spinner, close button and reaction list to
 * views in an inflated layout for ButterKnife. It releases them again on unbind, which is called
 * from the fragment's onDestroyView.
 */
package com.torrilor.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

public class GifPickerFragment_ViewBinding implements Unbinder {
  private GifPickerFragment target;

  public GifPickerFragment_ViewBinding(GifPickerFragment target, View source) {
    this.target = target;

    // Each lookup fails if the layout lacks a view with that id or one of the expected type, so
    // all five ids must exist.
    target.txtSearch = Utils.findRequiredViewAsType(source, R.id.txt_view_comment, "field 'txtSearch'", EditText.class);
    target.gifRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_gif, "field 'gifRecyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.p_bar, "field 'progressBar'", ProgressBar.class);
    target.btnCloseSearch = Utils.findRequiredViewAsType(source, R.id.btn_close_search, "field 'btnCloseSearch'", AppCompatImageView.class);
    target.gifReactionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.gifReactions, "field 'gifReactionsRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GifPickerFragment target = this.target;
    // A second unbind throws, since target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields is what lets the fragment's null checks skip views after its view is
    // destroyed.
    target.txtSearch = null;
    target.gifRecyclerView = null;
    target.progressBar = null;
    target.btnCloseSearch = null;
    target.gifReactionsRecyclerView = null;
  }
}
