/*
 * Connects a ChatScreenActivity to its layout by looking up fourteen views by id and storing each
 * one in a field of the activity. The constructor fills every field from the given root view, and
 * unbind clears those fields and the stored activity reference. The two calls must come in that
 * order, once each, because a second unbind throws.
 */
package com.torrilor.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.youtube.player.YouTubePlayerView;
import com.torrilor.R;

public class ChatScreenActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null means the bindings have already been released.
   */
  private ChatScreenActivity target;

  /**
   * Each lookup throws if the id is missing from source or the view is not of the named class, and
   * the quoted text names the field in that error.
   */
  public ChatScreenActivity_ViewBinding(ChatScreenActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview1, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.imgVideo = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'imgVideo'", AppCompatImageView.class);
    target.viewTop = Utils.findRequiredViewAsType(source, R.id.view_top, "field 'viewTop'", RelativeLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", AppCompatImageView.class);
    target.listChat = Utils.findRequiredViewAsType(source, R.id.list_chat, "field 'listChat'", RecyclerView.class);
    target.youTubePlayerView = Utils.findRequiredViewAsType(source, R.id.youtube_player_view, "field 'youTubePlayerView'", YouTubePlayerView.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", AppCompatImageView.class);
    target.txtChat = Utils.findRequiredViewAsType(source, R.id.txt_chat, "field 'txtChat'", EditText.class);
    target.txtRedirectToSignup = Utils.findRequiredViewAsType(source, R.id.txt_redirect_signup, "field 'txtRedirectToSignup'", TextView.class);
    target.txtCountMembers = Utils.findRequiredViewAsType(source, R.id.txt_count_members, "field 'txtCountMembers'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    target.imgFullscreen = Utils.findRequiredViewAsType(source, R.id.img_fullscreen_video, "field 'imgFullscreen'", AppCompatImageView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    // The reference is copied to a local and the field is cleared before the views are nulled, so
    // a repeated call hits the null check and throws instead of running twice.
    ChatScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference keeps the activity from holding on to its old view tree after
    // unbind.
    target.webView = null;
    target.progressBar = null;
    target.imgVideo = null;
    target.viewTop = null;
    target.imgBack = null;
    target.listChat = null;
    target.youTubePlayerView = null;
    target.btnSend = null;
    target.txtChat = null;
    target.txtRedirectToSignup = null;
    target.txtCountMembers = null;
    target.content = null;
    target.imgFullscreen = null;
    target.imgMore = null;
  }
}
