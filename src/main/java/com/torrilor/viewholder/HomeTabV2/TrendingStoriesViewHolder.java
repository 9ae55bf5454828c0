/*
 * Binds a story card used in two feeds and turns taps into listener calls for the story at the
 * tapped position. One constructor reads trending stories from the home response list and reports
 * to a PlayerListener. The other reads getNewNews() items from a list of upcoming-series data and
 * reports to a BookmarkActionListener. In both, a tap on the card logs a Trending news event and
 * opens the post, while a tap on the spoiler overlay marks the story revealed, hides the overlay
 * and tells the listener; the adapter fills the other views through the getters.
 */
package com.torrilor.viewholder.HomeTabV2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amplitude.api.Amplitude;
import com.torrilor.R;
import com.torrilor.model.HomeTabV2.HomeTabV2BaseResponse;
import com.torrilor.model.HomeTabV2.Stories.Result;
import com.torrilor.model.upcomingmatchestab.UpcomingMatchesSeriesData;
import com.torrilor.utils.CommonUtils;

import app.callback.PlayerListener;
import app.ui.callback.bookmark.BookmarkActionListener;

import java.util.ArrayList;
import java.util.List;

public class TrendingStoriesViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.newsImage)
    ImageView newsImage;

    @BindView(R.id.newsHeading)
    TextView newsHeading;

    @BindView(R.id.gameIcon)
    ImageView gameIcon;

    @BindView(R.id.authorName)
    TextView authorName;

    @BindView(R.id.postTimeAgo)
    TextView postTimeAgo;

    @BindView(R.id.commentCount)
    TextView commentCount;

    @BindView(R.id.rootLayout)
    ConstraintLayout rootLayout;

    @BindView(R.id.spoilerRoot)
    ConstraintLayout spoilerRoot;

    public ImageView getGameIcon() {
        return gameIcon;
    }

    public TextView getNewsHeading() {
        return newsHeading;
    }

    public ImageView getNewsImage() {
        return newsImage;
    }

    public TextView getPostTimeAgo() {
        return postTimeAgo;
    }

    public ConstraintLayout getSpoilerRoot() {
        return spoilerRoot;
    }

    public TrendingStoriesViewHolder(@NonNull View itemView, List<HomeTabV2BaseResponse> data, PlayerListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        rootLayout.setOnClickListener(view -> {
            if (listener != null) {
                // The position is read at tap time and NO_POSITION (-1) is skipped, so a row being
                // removed cannot index data with -1.
                int pos = getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {

                    Amplitude.getInstance()
                            .logEvent("Tap on News", CommonUtils.createJsonObject("type","Trending"));

                    Result trendingNews = data.get(pos).getTrendingStory();
                    // Trending taps from this feed always pass true as the last argument, where
                    // the latest-news row passes false.
                    listener.onPostClick(true, trendingNews.getMobileWebviewUrl(), trendingNews.getData().getId(), true);
                }
            }
        });

        spoilerRoot.setOnClickListener(view -> {
            if (listener != null) {
                int pos = getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    Result trendingNews = data.get(pos).getTrendingStory();
                    // The revealed flag is stored on the model item in the shared list, not in
                    // this holder, so it stays with the story when the holder is recycled. It is
                    // set before the listener hears of the reveal.
                    trendingNews.setRevealResults(true);
                    // The overlay is hidden directly in this holder, without waiting on the
                    // adapter.
                    spoilerRoot.setVisibility(View.GONE);
                    listener.onRevealResults(trendingNews.getData().getId());
                }
            }
        });
    }

    public TrendingStoriesViewHolder(@NonNull View itemView, ArrayList<UpcomingMatchesSeriesData> data, BookmarkActionListener listener) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        rootLayout.setOnClickListener(view -> {
            if (listener != null) {
                int pos = getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {

                    Amplitude.getInstance()
                            .logEvent("Tap on News", CommonUtils.createJsonObject("type","Trending"));

                    Result trendingNews = data.get(pos).getNewNews();
                    // The last flag depends on the URL. A story with a URL gives onPostClick(true,
                    // url, id, false); one without gives onPostClick(true, null, id, true), so the
                    // null URL is still passed on.
                    if(trendingNews.getMobileWebviewUrl()!=null){
                        listener.onPostClick(true, trendingNews.getMobileWebviewUrl(), trendingNews.getData().getId(), false);
                    }else{
                        listener.onPostClick(true, trendingNews.getMobileWebviewUrl(), trendingNews.getData().getId(), true);
                    }

                }
            }
        });

        spoilerRoot.setOnClickListener(view -> {
            if (listener != null) {
                int pos = getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    // These are the same reveal steps as in the first constructor, but they are
                    // reported through onRevealSeriesResults.
                    Result trendingNews = data.get(pos).getNewNews();
                    trendingNews.setRevealResults(true);
                    spoilerRoot.setVisibility(View.GONE);
                    listener.onRevealSeriesResults(trendingNews.getData().getId());
                }
            }
        });

    }

    public TextView getAuthorName() {
        return authorName;
    }

    public TextView getCommentCount() {
        return commentCount;
    }
}
