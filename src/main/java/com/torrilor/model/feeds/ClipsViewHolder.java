/*
 * Holds the views of one clip row so an adapter can bind data into them without looking each one
 * up again. The constructor finds every child view by id in the row passed in, gives the title and
 * team name the Fonts regular typeface, and raises several views in drawing order. The getters
 * then hand those same view references to the binding code. The holder keeps no data of its own,
 * only references into that one row view.
 */
package com.torrilor.model.feeds;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.utils.Fonts;

import de.hdodenhof.circleimageview.CircleImageView;

public class ClipsViewHolder extends RecyclerView.ViewHolder {

    private TextView title;
    private CircleImageView teamLogo;
    private ImageView clipImage;
    private ImageView imageShare;
    private TextView teamName;
    private ImageView favoriteIcon;
    private RelativeLayout imageLayout;
    private CircleImageView favImageBackground;
    private CardView cardView;
    private RelativeLayout parentLayout;
    private LinearLayout shareLayout;
    private LinearLayout commentLayout;
    private TextView txtCountComments;

    /**
     * Each cast assumes the layout gives that id the named widget class. A different class throws
     * ClassCastException here, and a missing id yields null, which then fails at the first
     * setTypeface or bringToFront call on it.
     */
    public ClipsViewHolder(View view) {
        super(view);
        title = (TextView) view.findViewById(R.id.title);
        teamLogo = (CircleImageView) view.findViewById(R.id.team_icon);
        clipImage = (ImageView) view.findViewById(R.id.clip_image);
        imageShare = (ImageView) view.findViewById(R.id.img_share);
        teamName = (TextView) view.findViewById(R.id.team_name);
        favoriteIcon = (ImageView) view.findViewById(R.id.favorite_icon);
        teamName.setTypeface(Fonts.proximaNovaRegular());
        imageLayout = (RelativeLayout) view.findViewById(R.id.image_name_layout);
        favImageBackground = (CircleImageView) view.findViewById(R.id.fav_icon_background);
        cardView = (CardView) view.findViewById(R.id.view2);
        parentLayout = (RelativeLayout) view.findViewById(R.id.parent_layout);
        shareLayout = (LinearLayout) view.findViewById(R.id.share_layout);
        commentLayout = (LinearLayout) view.findViewById(R.id.li_comment);
        txtCountComments = (TextView) view.findViewById(R.id.txt_count);
        title.setTypeface(Fonts.proximaNovaRegular());
        // bringToFront moves a view to the end of its parent's child list, so it draws over its
        // siblings. Among these calls that share a parent, the one raised last ends on top, so
        // reordering the calls changes which view overlaps which.
        teamLogo.bringToFront();
        teamName.bringToFront();
        title.bringToFront();
        favImageBackground.bringToFront();
        shareLayout.bringToFront();
    }

    public ImageView getClipImage() {
        return clipImage;
    }

    public LinearLayout getCommentLayout() {
        return commentLayout;
    }

    public CircleImageView getFavImageBackground() {
        return favImageBackground;
    }

    public ImageView getFavoriteIcon() {
        return favoriteIcon;
    }

    public ImageView getImageShare() {
        return imageShare;
    }

    public RelativeLayout getParentLayout() {
        return parentLayout;
    }

    public CircleImageView getTeamLogo() {
        return teamLogo;
    }

    public TextView getTeamName() {
        return teamName;
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getTxtCountComments() {
        return txtCountComments;
    }
}
