/*
 * Shows feed posts as story rows, using one layout and one holder type for all positions. bindPost
 * fills each row from a post, hiding each piece whose data is missing. It also sets click handlers
 * for revealing a spoiler and for opening the post detail screen. onBindViewHolder asks the
 * RefreshListener for more posts when the second-to-last row is bound, provided a category was
 * given. The post list is held by reference and read again at click time, so the caller owns its
 * contents and updates.
 */
package com.torrilor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.activities.PostDetailsActivity;
import com.torrilor.model.feeds.PostDetailsData;
import com.torrilor.utils.CommonUtils;
import com.torrilor.utils.Fonts;
import com.torrilor.utils.TimeAgoUtils;
import com.torrilor.viewholder.StoryViewHolder2;

import app.callback.RefreshListener;

import java.util.ArrayList;

/**
 * NewsFeedAdapter
 * Binds a list of {@link PostDetailsData} items to the RecyclerView,
 * handling spoiler logic, image loading, favorite team display, and
 * pagination through the {@link RefreshListener}.
 */
public class NewsFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<PostDetailsData> posts;
    private Context context;
    private RefreshListener loadMoreListener;
    private String category;
    /**
     * Scratch list reused by every bindPost call; it is cleared before use, so it only ever holds
     * the names of the post bound last.
     */
    private ArrayList<String> favoriteNames = new ArrayList<>();

    public NewsFeedAdapter(Context ctx, ArrayList<PostDetailsData> postList,
                           RefreshListener listener, String currentCategory) {
        posts = postList;
        context = ctx;
        loadMoreListener = listener;
        category = currentCategory;
    }

    @Override
    public int getItemCount() {
        // posts must be non-null: a null list would throw here before any bind happens.
        return posts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only returns StoryViewHolder2, so every row reaches bindPost.
        if (holder instanceof StoryViewHolder2) {
            bindPost((StoryViewHolder2) holder, position);
        }

        // Trigger pagination when near the bottom of the list
        if (position == posts.size() - 2 && category != null) {
            // Runs on each bind of the second-to-last position, e.g. position 18 of 20 posts, and
            // again whenever that row is rebound, so the listener must tolerate repeated calls. A
            // one-post list never matches, since the target is -1. A null category turns paging
            // off.
            loadMoreListener.onLoadMore();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_top_story, parent, false);
        // Inflated with the parent's context; no viewType distinction is made.
        return new StoryViewHolder2(itemView);
    }

    /**
     * Binds post data to the held view, handling spoiler visibility,
     * thumbnails, title, comments count, game icon, timestamps, author,
     * and favorites.
     */
    private void bindPost(final StoryViewHolder2 holder, final int position) {
        holder.getTitleText().setTypeface(Fonts.sfProTextMedium());

        // Reveals results when spoiler is tapped
        holder.getSpoilerLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only visibility changes; the post's reveal flag is untouched, so the spoiler
                // shows again when the row is bound again.
                holder.getSpoilerLayout().setVisibility(View.GONE);
                holder.getDataLayout().setVisibility(View.VISIBLE);
            }
        });

        // Opens the news detail page
        holder.getRootLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when the row was bound, not one read at click
                // time.
                if (posts.get(position) == null) {
                    return;
                }
                Intent detailIntent = new Intent(context, PostDetailsActivity.class);
                // The post's data must be non-null here. The id is passed as a Long under
                // "news_id", together with the webview URL and a flag marking a news detail.
                detailIntent.putExtra("news_id", Long.valueOf(posts.get(position).getData().getId()));
                detailIntent.putExtra("web_url", posts.get(position).getMobileWebviewUrl());
                detailIntent.putExtra("is_news_detail", true);
                context.startActivity(detailIntent);
            }
        });

        // Click listeners are set before this early return. A null entry still leaves a row
        // showing stale content from recycling; tapping it does nothing.
        if (posts == null || posts.get(position) == null) {
            return;
        }

        // Toggle spoiler / data visibility
        if (posts.get(position).getSpoiler() && !posts.get(position).getRevealResults()) {
            holder.getSpoilerLayout().setVisibility(View.VISIBLE);
            holder.getDataLayout().setVisibility(View.GONE);
        } else {
            holder.getSpoilerLayout().setVisibility(View.GONE);
            holder.getDataLayout().setVisibility(View.VISIBLE);
        }

        // Thumbnail image
        if (posts.get(position).getData() != null
                && posts.get(position).getData().getMedia() != null
                && posts.get(position).getData().getMedia().getThumbnails() != null
                && posts.get(position).getData().getMedia().getThumbnails().getThumbnail_medium() != null) {
            // Both branches set visibility, so a row recycled from a post with a thumbnail hides
            // the image when this post has none.
            holder.getPlayerImage().setVisibility(View.VISIBLE);
            CommonUtils.loadImageDirect(
                    posts.get(position).getData().getMedia().getThumbnails().getThumbnail_medium(),
                    holder.getPlayerImage());
        } else {
            holder.getPlayerImage().setVisibility(View.GONE);
        }

        // Title
        if (posts.get(position).getData() != null && posts.get(position).getData().getTitle() != null) {
            holder.getTitleText().setText(posts.get(position).getData().getTitle());
            holder.getTitleText().setVisibility(View.VISIBLE);
        } else {
            holder.getTitleText().setVisibility(View.GONE);
        }

        // Comments count
        if (posts.get(position).getCommentsData() != null) {
            holder.getCommentsText().setText(String.valueOf(posts.get(position).getCommentsData().getTotalCount()));
            holder.getCommentsText().setVisibility(View.VISIBLE);
        } else {
            holder.getCommentsText().setVisibility(View.GONE);
        }

        // Game icon
        if (posts.get(position).getData() != null
                && posts.get(position).getData().getGame() != null
                && posts.get(position).getData().getGame().getImageThumbnail() != null) {
            // Only the thumbnail object is null-checked; its square URL is passed to
            // loadImageDirect as is.
            CommonUtils.loadImageDirect(
                    posts.get(position).getData().getGame().getImageThumbnail().getSquare(),
                    holder.getGameImage());
            holder.getGameImage().setVisibility(View.VISIBLE);
        } else {
            holder.getGameImage().setVisibility(View.GONE);
        }

        // Published timestamp
        if (posts.get(position).getPublished() != null) {
            // The published value is turned into relative-time text by TimeAgoUtils.
            holder.getTimeText().setText(TimeAgoUtils.formatRelativeTime(posts.get(position).getPublished()));
            holder.getTimeText().setVisibility(View.VISIBLE);
        } else {
            holder.getTimeText().setVisibility(View.GONE);
        }

        // Author
        if (posts.get(position).getData() != null
                && posts.get(position).getAuthor() != null
                && posts.get(position).getAuthor().getName() != null) {
            holder.getAuthorText().setText(posts.get(position).getAuthor().getName());
            holder.getAuthorText().setVisibility(View.VISIBLE);
        } else {
            holder.getAuthorText().setVisibility(View.GONE);
        }

        // Favorite teams
        if (posts.get(position).getData() != null
                && posts.get(position).getData().getFavorites() != null
                && posts.get(position).getData().getFavorites().size() > 0) {
            // Names are collected in first-seen order with duplicates dropped; the first favorite
            // is always added, so the list is non-empty afterwards.
            favoriteNames.clear();

            for (int i = 0; i < posts.get(position).getData().getFavorites().size(); i++) {
                if (!favoriteNames.contains(posts.get(position).getData().getFavorites().get(i).getName())) {
                    favoriteNames.add(posts.get(position).getData().getFavorites().get(i).getName());
                }
            }

            // Names are joined with ", ", e.g. favorites A, B, A give "A, B".
            String favoritesText = favoriteNames.get(0);
            for (int i = 1; i < favoriteNames.size(); i++) {
                favoritesText += ", " + favoriteNames.get(i);
            }

            holder.getFavoritesText().setText(favoritesText);
            holder.getFavTeamsLayout().setVisibility(View.VISIBLE);
        } else {
            // With no favorites the whole favorites row is hidden, not just its text.
            holder.getFavTeamsLayout().setVisibility(View.GONE);
        }
    }
}
