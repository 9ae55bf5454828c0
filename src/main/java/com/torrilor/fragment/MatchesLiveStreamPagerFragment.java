/*
 * Abstract fragment base holding the views of a match card: a corner image, a background, both
 * competitors' images, names and scores, a chat count, a spoiler icon and their containing
 * layouts. It implements View.OnClickListener and RequestListener but leaves their methods to
 * subclasses. The fields are package-private so that the binding class in this package can assign
 * them directly.
 */
package com.torrilor.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.torrilor.R;

import app.callback.RequestListener;

public abstract class MatchesLiveStreamPagerFragment extends Fragment implements View.OnClickListener, RequestListener {
    @BindView(R.id.img_corner)
    AppCompatImageView imgGame;
    @BindView(R.id.bg_image)
    AppCompatImageView bgImage;
    @BindView(R.id.competitor_one_image)
    AppCompatImageView competitorOneImg;
    @BindView(R.id.competitor_one_image_text)
    TextView txtCompetitorOne;
    @BindView(R.id.competitor_one_score)
    TextView scoreCompetitorOne;
    @BindView(R.id.competitor_two_score)
    TextView scoreCompetitorTwo;
    @BindView(R.id.competitor_two_image)
    AppCompatImageView competitorTwoImg;
    @BindView(R.id.competitor_two_image_text)
    TextView txtCompetitorTwo;
    @BindView(R.id.count_chat)
    TextView txtCountChat;
    @BindView(R.id.view_chat)
    RelativeLayout viewChat;
    @BindView(R.id.top_layout)
    RelativeLayout viewTop;
    @BindView(R.id.ic_spoiler)
    AppCompatImageView imgSpoiler;
    @BindView(R.id.score_layout)
    LinearLayout viewScore;
}
