/*
 * Looks up every view a SocialFeedViewHolder needs in one inflated row and stores each into the
 * holder's matching field, then nulls all of them again on unbind(). Construction fails fast: each
 * lookup is required, so a row that lacks any listed id, or holds a view of another type there,
 * throws instead of leaving a null field. The holder's fields are written directly, so they must
 * stay non-private and keep these exact types. The row groups views for tags, a headline, like,
 * share and comment controls, and separate Twitter and Reddit content areas.
 */
package com.torrilor.viewholder.HomeTabV2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrilor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SocialFeedViewHolder_ViewBinding implements Unbinder {
  /**
   * This is null after unbind(), and that nullness is how a second unbind() is detected.
   */
  private SocialFeedViewHolder target;

  public SocialFeedViewHolder_ViewBinding(SocialFeedViewHolder target, View source) {
    // The holder is kept before the lookups so that unbind() can later reach the same holder.
    this.target = target;

    // The quoted field name in each call only feeds the error message if the lookup fails; the id
    // and the class do the work.
    target.authorName = Utils.findRequiredViewAsType(source, R.id.authorName, "field 'authorName'", TextView.class);
    // Each of the three tag slots binds an icon, a name and a root layout. The first slot's icon
    // field has no number suffix.
    target.tagTeamIcon = Utils.findRequiredViewAsType(source, R.id.tagTeamIcon, "field 'tagTeamIcon'", ImageView.class);
    target.tagNameOne = Utils.findRequiredViewAsType(source, R.id.tagNameOne, "field 'tagNameOne'", TextView.class);
    target.rootTagOne = Utils.findRequiredViewAsType(source, R.id.rootTagOne, "field 'rootTagOne'", ConstraintLayout.class);
    target.tagTeamIconTwo = Utils.findRequiredViewAsType(source, R.id.tagTeamIconTwo, "field 'tagTeamIconTwo'", ImageView.class);
    target.tagNameTwo = Utils.findRequiredViewAsType(source, R.id.tagNameTwo, "field 'tagNameTwo'", TextView.class);
    target.rootTagTwo = Utils.findRequiredViewAsType(source, R.id.rootTagTwo, "field 'rootTagTwo'", ConstraintLayout.class);
    target.tagTeamIconThree = Utils.findRequiredViewAsType(source, R.id.tagTeamIconThree, "field 'tagTeamIconThree'", ImageView.class);
    target.tagNameThree = Utils.findRequiredViewAsType(source, R.id.tagNameThree, "field 'tagNameThree'", TextView.class);
    target.rootTagThree = Utils.findRequiredViewAsType(source, R.id.rootTagThree, "field 'rootTagThree'", ConstraintLayout.class);
    target.sourceIcon = Utils.findRequiredViewAsType(source, R.id.sourceIcon, "field 'sourceIcon'", ImageView.class);
    target.headLine = Utils.findRequiredViewAsType(source, R.id.headLine, "field 'headLine'", TextView.class);
    target.headLineRoot = Utils.findRequiredViewAsType(source, R.id.headLineRoot, "field 'headLineRoot'", ConstraintLayout.class);
    target.gameIcon = Utils.findRequiredViewAsType(source, R.id.gameIcon, "field 'gameIcon'", ImageView.class);
    target.postTimeAgo = Utils.findRequiredViewAsType(source, R.id.postTimeAgo, "field 'postTimeAgo'", TextView.class);
    target.likeIcon = Utils.findRequiredViewAsType(source, R.id.likeIcon, "field 'likeIcon'", ImageView.class);
    target.likeCount = Utils.findRequiredViewAsType(source, R.id.likeCount, "field 'likeCount'", TextView.class);
    target.shareIcon = Utils.findRequiredViewAsType(source, R.id.shareIcon, "field 'shareIcon'", ImageView.class);
    target.viewComments = Utils.findRequiredViewAsType(source, R.id.viewComments, "field 'viewComments'", TextView.class);
    // userImage, userImageTwo and twitterUserImage are all CircleImageView from the de.hdodenhof
    // library, so the holder's fields must be declared with that type.
    target.userImage = Utils.findRequiredViewAsType(source, R.id.userImage, "field 'userImage'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.userComment = Utils.findRequiredViewAsType(source, R.id.userComment, "field 'userComment'", TextView.class);
    target.userImageTwo = Utils.findRequiredViewAsType(source, R.id.userImageTwo, "field 'userImageTwo'", CircleImageView.class);
    // The comment entry pair is an EditText and a Button; their parent, commentEditTextRoot, is
    // bound further down.
    target.typeComment = Utils.findRequiredViewAsType(source, R.id.typeComment, "field 'typeComment'", EditText.class);
    target.sendButton = Utils.findRequiredViewAsType(source, R.id.sendButton, "field 'sendButton'", Button.class);
    target.twitterUserImage = Utils.findRequiredViewAsType(source, R.id.twitterUserImage, "field 'twitterUserImage'", CircleImageView.class);
    target.twitterUserName = Utils.findRequiredViewAsType(source, R.id.twitterUserName, "field 'twitterUserName'", TextView.class);
    target.userTwitterId = Utils.findRequiredViewAsType(source, R.id.userTwitterId, "field 'userTwitterId'", TextView.class);
    target.twitterContent = Utils.findRequiredViewAsType(source, R.id.twitterContent, "field 'twitterContent'", TextView.class);
    target.twitterTimeAndDate = Utils.findRequiredViewAsType(source, R.id.twitterTimeAndDate, "field 'twitterTimeAndDate'", TextView.class);
    // twitterRoot is the only CardView here, so any other view type at that id would make the cast
    // check throw.
    target.twitterRoot = Utils.findRequiredViewAsType(source, R.id.twitterRoot, "field 'twitterRoot'", CardView.class);
    target.thumbNail = Utils.findRequiredViewAsType(source, R.id.thumbNail, "field 'thumbNail'", ImageView.class);
    // Several fields differ from their ids: play reads R.id.playIcon, imgLink, txtLinkNew and
    // layoutUserLink use snake_case ids, and dateDot reads R.id.dot. Renaming a field therefore
    // does not rename its id.
    target.play = Utils.findRequiredViewAsType(source, R.id.playIcon, "field 'play'", ImageView.class);
    target.imgLink = Utils.findRequiredViewAsType(source, R.id.img_link, "field 'imgLink'", ImageView.class);
    target.txtLinkNew = Utils.findRequiredViewAsType(source, R.id.txt_link_new, "field 'txtLinkNew'", TextView.class);
    // layoutUserLink is a RelativeLayout at R.id.layout_link_thumbnail, the only RelativeLayout in
    // this row.
    target.layoutUserLink = Utils.findRequiredViewAsType(source, R.id.layout_link_thumbnail, "field 'layoutUserLink'", RelativeLayout.class);
    // rootLayout is bound after most content views. The order does not matter, because each call
    // searches source on its own.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", ConstraintLayout.class);
    target.dateDot = Utils.findRequiredViewAsType(source, R.id.dot, "field 'dateDot'", TextView.class);
    // The Reddit area binds its root, an image and a body text.
    target.redditRoot = Utils.findRequiredViewAsType(source, R.id.redditRoot, "field 'redditRoot'", ConstraintLayout.class);
    target.redditContentImage = Utils.findRequiredViewAsType(source, R.id.redditContentImage, "field 'redditContentImage'", ImageView.class);
    target.redditContentBody = Utils.findRequiredViewAsType(source, R.id.redditContentBody, "field 'redditContentBody'", TextView.class);
    target.twitterImageContent = Utils.findRequiredViewAsType(source, R.id.twitterImageContent, "field 'twitterImageContent'", ImageView.class);
    target.commentEditTextRoot = Utils.findRequiredViewAsType(source, R.id.commentEditTextRoot, "field 'commentEditTextRoot'", ConstraintLayout.class);
    target.twitterPlayIcon = Utils.findRequiredViewAsType(source, R.id.twitterPlayIcon, "field 'twitterPlayIcon'", ImageView.class);
    target.twitterIcon = Utils.findRequiredViewAsType(source, R.id.twitterIcon, "field 'twitterIcon'", ImageView.class);
    target.commentIcon = Utils.findRequiredViewAsType(source, R.id.commentIcon, "field 'commentIcon'", ImageView.class);
    target.userCommentRoot = Utils.findRequiredViewAsType(source, R.id.userCommentRoot, "field 'userCommentRoot'", ConstraintLayout.class);
    // The field and its id share the spelling twiiterGameIcon, so both must change together.
    target.twiiterGameIcon = Utils.findRequiredViewAsType(source, R.id.twiiterGameIcon, "field 'twiiterGameIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    SocialFeedViewHolder target = this.target;
    // Reading and clearing target first makes unbind() single-use: a second call throws
    // IllegalStateException instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here in the same order, so the holder keeps no
    // view references after unbinding. Any lookup added above needs a matching line here.
    target.authorName = null;
    target.tagTeamIcon = null;
    target.tagNameOne = null;
    target.rootTagOne = null;
    target.tagTeamIconTwo = null;
    target.tagNameTwo = null;
    target.rootTagTwo = null;
    target.tagTeamIconThree = null;
    target.tagNameThree = null;
    target.rootTagThree = null;
    target.sourceIcon = null;
    target.headLine = null;
    target.headLineRoot = null;
    target.gameIcon = null;
    target.postTimeAgo = null;
    target.likeIcon = null;
    target.likeCount = null;
    target.shareIcon = null;
    target.viewComments = null;
    target.userImage = null;
    target.userName = null;
    target.userComment = null;
    target.userImageTwo = null;
    target.typeComment = null;
    target.sendButton = null;
    target.twitterUserImage = null;
    target.twitterUserName = null;
    target.userTwitterId = null;
    target.twitterContent = null;
    target.twitterTimeAndDate = null;
    target.twitterRoot = null;
    target.thumbNail = null;
    target.play = null;
    target.imgLink = null;
    target.txtLinkNew = null;
    target.layoutUserLink = null;
    target.rootLayout = null;
    target.dateDot = null;
    target.redditRoot = null;
    target.redditContentImage = null;
    target.redditContentBody = null;
    target.twitterImageContent = null;
    target.commentEditTextRoot = null;
    target.twitterPlayIcon = null;
    target.twitterIcon = null;
    target.commentIcon = null;
    target.userCommentRoot = null;
    target.twiiterGameIcon = null;
  }
}
