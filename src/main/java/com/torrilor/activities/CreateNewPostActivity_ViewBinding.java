/*
 * Looks up each view of CreateNewPostActivity in a root view by id and stores it in the activity
 * field of the same name, then sets all those fields back to null in unbind. The one-argument
 * constructor uses the window's decor view as the root, so setContentView must have run first; the
 * two-argument one takes any root that holds these ids. One instance binds one activity once:
 * after unbind its target is null, and a second unbind throws.
 */
package com.torrilor.activities;

import android.view.View;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

/**
 * Binds CreateNewPostActivity's @BindView fields by id; unbind clears them.
 */
public class CreateNewPostActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind clears it; null means the bindings are already cleared.
   */
  private CreateNewPostActivity target;

  public CreateNewPostActivity_ViewBinding(CreateNewPostActivity target) {
    // The decor view contains the content view, so every id of the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  public CreateNewPostActivity_ViewBinding(CreateNewPostActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if the id is missing
    // under source or the view is not of the given class. Fields are assigned in order, so a
    // failure leaves the earlier ones set.
    target.txtSelectedPlayer = Utils.findRequiredViewAsType(source, R.id.txtSelectedPlayer, "field 'txtSelectedPlayer'", TextView.class);
    target.txtDeletePost = Utils.findRequiredViewAsType(source, R.id.txtDeletePost, "field 'txtDeletePost'", TextView.class);
    target.txtSelectedTeams = Utils.findRequiredViewAsType(source, R.id.txtSelectedTeams, "field 'txtSelectedTeams'", TextView.class);
    target.txtTaggedPlayer = Utils.findRequiredViewAsType(source, R.id.txtTaggedPlayer, "field 'txtTaggedPlayer'", TextView.class);
    target.imgTaggedPlayer = Utils.findRequiredViewAsType(source, R.id.imgTaggedPlayer, "field 'imgTaggedPlayer'", ImageView.class);
    target.txtTagPlayer = Utils.findRequiredViewAsType(source, R.id.txtTagPlayer, "field 'txtTagPlayer'", TextView.class);
    target.imgTagPlayer = Utils.findRequiredViewAsType(source, R.id.imgTagPlayer, "field 'imgTagPlayer'", ImageView.class);
    // The player tag controls are bound as text, image and the RelativeLayout around them; the
    // team group below has the same shape.
    target.layoutTagPlayers = Utils.findRequiredViewAsType(source, R.id.layoutTagPlayers, "field 'layoutTagPlayers'", RelativeLayout.class);
    target.txtTaggedTeam = Utils.findRequiredViewAsType(source, R.id.txtTaggedTeam, "field 'txtTaggedTeam'", TextView.class);
    target.imgTaggedTeam = Utils.findRequiredViewAsType(source, R.id.imgTaggedTeam, "field 'imgTaggedTeam'", ImageView.class);
    target.txtTagTeam = Utils.findRequiredViewAsType(source, R.id.txtTagTeam, "field 'txtTagTeam'", TextView.class);
    target.imgTagTeam = Utils.findRequiredViewAsType(source, R.id.imgTagTeam, "field 'imgTagTeam'", ImageView.class);
    target.layoutTagTeams = Utils.findRequiredViewAsType(source, R.id.layoutTagTeams, "field 'layoutTagTeams'", RelativeLayout.class);
    // The class passed must fit the layout's widget: a Spinner here, EditText for txtTitle and
    // txtBody, SwitchCompat for hideSpoilers and CircleImageView for imgGame. A field declared as
    // a parent class such as TextView also accepts a subclass such as EditText.
    target.spinnerGames = Utils.findRequiredViewAsType(source, R.id.spinnerGames, "field 'spinnerGames'", Spinner.class);
    target.headPost = Utils.findRequiredViewAsType(source, R.id.headPost, "field 'headPost'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.layoutBody = Utils.findRequiredViewAsType(source, R.id.layoutBody, "field 'layoutBody'", RelativeLayout.class);
    target.layoutLink = Utils.findRequiredViewAsType(source, R.id.layoutLink, "field 'layoutLink'", RelativeLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.viewGallery = Utils.findRequiredViewAsType(source, R.id.viewGallery, "field 'viewGallery'", RelativeLayout.class);
    target.viewTakePhoto = Utils.findRequiredViewAsType(source, R.id.viewTakePhoto, "field 'viewTakePhoto'", RelativeLayout.class);
    target.viewImageUpload = Utils.findRequiredViewAsType(source, R.id.viewImageUpload, "field 'viewImageUpload'", LinearLayout.class);
    target.viewCard = Utils.findRequiredViewAsType(source, R.id.viewCard, "field 'viewCard'", CardView.class);
    target.imgUpload = Utils.findRequiredViewAsType(source, R.id.imgUpload, "field 'imgUpload'", ImageView.class);
    target.imgCloseUpload = Utils.findRequiredViewAsType(source, R.id.imgCloseUpload, "field 'imgCloseUpload'", ImageView.class);
    target.imgGame = Utils.findRequiredViewAsType(source, R.id.imgGame, "field 'imgGame'", CircleImageView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", AppCompatImageView.class);
    target.txtPublish = Utils.findRequiredViewAsType(source, R.id.txtPublish, "field 'txtPublish'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", EditText.class);
    target.countTitle = Utils.findRequiredViewAsType(source, R.id.countTitle, "field 'countTitle'", TextView.class);
    target.txtBody = Utils.findRequiredViewAsType(source, R.id.txtBody, "field 'txtBody'", EditText.class);
    target.countBody = Utils.findRequiredViewAsType(source, R.id.countBody, "field 'countBody'", TextView.class);
    target.hideSpoilers = Utils.findRequiredViewAsType(source, R.id.hideSpoilers, "field 'hideSpoilers'", SwitchCompat.class);
    target.txtPlus = Utils.findRequiredViewAsType(source, R.id.txtPlus, "field 'txtPlus'", TextView.class);
    target.txtPlusPlayer = Utils.findRequiredViewAsType(source, R.id.txtPlusPlayer, "field 'txtPlusPlayer'", TextView.class);
    target.viewUploadGif = Utils.findRequiredViewAsType(source, R.id.viewUploadGif, "field 'viewUploadGif'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CreateNewPostActivity target = this.target;
    // A second unbind on the same instance fails here, because the next line has already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its activity reference before it clears the fields.
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity holds no views after
    // unbind. A field added to the constructor must also be added to this list, or it keeps its
    // view.
    target.txtSelectedPlayer = null;
    target.txtDeletePost = null;
    target.txtSelectedTeams = null;
    target.txtTaggedPlayer = null;
    target.imgTaggedPlayer = null;
    target.txtTagPlayer = null;
    target.imgTagPlayer = null;
    target.layoutTagPlayers = null;
    target.txtTaggedTeam = null;
    target.imgTaggedTeam = null;
    target.txtTagTeam = null;
    target.imgTagTeam = null;
    target.layoutTagTeams = null;
    target.spinnerGames = null;
    target.headPost = null;
    target.progressBar = null;
    target.layoutBody = null;
    target.layoutLink = null;
    target.image = null;
    target.viewGallery = null;
    target.viewTakePhoto = null;
    target.viewImageUpload = null;
    target.viewCard = null;
    target.imgUpload = null;
    target.imgCloseUpload = null;
    target.imgGame = null;
    target.imgBack = null;
    target.txtPublish = null;
    target.txtTitle = null;
    target.countTitle = null;
    target.txtBody = null;
    target.countBody = null;
    target.hideSpoilers = null;
    target.txtPlus = null;
    target.txtPlusPlayer = null;
    target.viewUploadGif = null;
  }
}
