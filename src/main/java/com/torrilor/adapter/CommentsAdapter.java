/*
 * Shows a user's comment history as a RecyclerView list that mixes three row kinds: spinner
 * headers, blank spacer cells and comment cards. getItemViewType reads flags on each Replies entry
 * to pick a view type, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills
 * spinner or comment rows from the same comments list. Binding a comment row also drives paging by
 * calling the DoneListener near the end of the list, and it wires the share and profile clicks.
 * The list is kept by reference and the adapter has no methods that change it, so callers that
 * edit it must notify the adapter themselves.
 */
package com.torrilor.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.torrilor.R;
import com.torrilor.activities.UserProfileActivity;
import com.torrilor.adapter.comments.CommentActionListener;
import com.torrilor.model.CompetitorSeedingModel;
import com.torrilor.model.comments.Replies;
import com.torrilor.utils.CommonUtils;
import com.torrilor.utils.TimeAgoUtils;
import com.torrilor.viewholder.CommentViewHolder;
import com.torrilor.viewholder.SimpleViewHolder;
import com.torrilor.viewholder.matchdetail.SpinnerViewHolder;

import app.callback.AdapterListener;
import app.callback.DoneListener;
import ui.notify.GridPositionListener;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<Replies> comments;
    private Fragment fragment;
    private CommentActionListener commentActions;
    /**
     * Starts true, so the closing text under the last comment stays hidden until
     * setShowFooter(false) is called.
     */
    private boolean showFooter = true;
    private boolean compactMode = false;
    private GridPositionListener loadMoreListener;
    private ArrayList<CompetitorSeedingModel> seedingModels;
    private AdapterListener userActions;
    /**
     * Set once in the constructor; together with showFooter it decides whether the last row shows
     * the closing text.
     */
    private boolean hasMore;
    private DoneListener paginator;

    public CommentsAdapter(ArrayList<Replies> comments, boolean hasMore, Context context, CommentActionListener commentActions,
                           AdapterListener userActions, DoneListener paginator, boolean compactMode) {
        this.context = context;
        this.comments = comments;
        this.commentActions = commentActions;
        this.compactMode = compactMode;
        this.hasMore = hasMore;
        this.userActions = userActions;
        this.paginator = paginator;

    }

    @Override
    public int getItemCount() {
        if (comments == null) {
            return 0;
        }
        return comments.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null or empty list maps to 0, the spinner type, although getItemCount then reports no
        // rows.
        if (comments == null || comments.size() == 0) return 0;
        // Type codes are 0 for the spinner header, 3 for the blank spacer and 1 for the comment
        // card, and onCreateViewHolder must use the same codes. The spinner check runs first, so
        // an entry flagged both ways becomes a spinner.
        if (comments.get(position).isSpinnerHeader()) {
            return 0;
        } else if (comments.get(position).isEmptySpace()) {
            return 3;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof SpinnerViewHolder) {
            bindSpinner((SpinnerViewHolder) viewHolder, position);
        }

        if (viewHolder instanceof CommentViewHolder) {
            CommentViewHolder commentHolder = (CommentViewHolder) viewHolder;
            int margin = commentHolder.getRootLayout().getLayoutParams().height;
            bindComment((CommentViewHolder) viewHolder, position);
            // Example: with 10 comments, hasMore true and setShowFooter(false), only position 9
            // shows the closing text. Every other row hides it, which also clears it on recycled
            // holders.
            if (position == comments.size() - 1 && hasMore && !showFooter) {
                commentHolder.getSessionClosedText().setVisibility(View.VISIBLE);
            } else {
                commentHolder.getSessionClosedText().setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_profile_comments, viewGroup, false);
            return new CommentViewHolder(view, fragment, context, comments, commentActions, userActions);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_player_detail_empty_cell, viewGroup, false);
            return new SimpleViewHolder(view);
        }
        // Any type other than 1 or 3, including 0, falls through to the spinner layout.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_comments_spinner_item, viewGroup, false);
        return new SpinnerViewHolder(view, comments, context, loadMoreListener, seedingModels);
    }

    private void bindSpinner(SpinnerViewHolder viewHolder, int position) {
        // The spinner is hidden only for a closed entry of type post-series, and the check below
        // turns it back on unless hideSpinner is set. For example, an entry that is closed,
        // post-series and has hideSpinner false still ends up visible.
        if (comments.get(position).isClosed() &&
                comments.get(position).getCommentType().equals("post-series")) {
            viewHolder.getSeedingSpinner().setVisibility(View.GONE);
        } else {
            viewHolder.getSeedingSpinner().setVisibility(View.VISIBLE);
        }
        if (!comments.get(position).isHideSpinner()) {
            viewHolder.getSeedingSpinner().setVisibility(View.VISIBLE);
        }
    }

    private void bindComment(final CommentViewHolder viewHolder, final int position) {

        // Compact mode hides the reply text here, but the reply-count step further down sets its
        // visibility again, so that later step decides what is shown.
        if (compactMode) {
            viewHolder.getReplyText().setVisibility(View.GONE);
            viewHolder.getMoreButton().setVisibility(View.GONE);
            viewHolder.getUpvoteLayout().setVisibility(View.VISIBLE);
        } else {
            viewHolder.getReplyText().setVisibility(View.VISIBLE);
            viewHolder.getMoreButton().setVisibility(View.GONE);
            viewHolder.getUpvoteLayout().setVisibility(View.VISIBLE);
        }


        // request the next page when the second to last comment is shown
        if (position == comments.size() - 2) {
            // Example: with 20 comments, binding position 18 calls onLoadMore. It fires again each
            // time that row is rebound, and a list with a single comment never reaches this index.
            paginator.onLoadMore();
        }

        // Only the object types news, series and post set the label and icon; any other type, or a
        // null meta, leaves what the holder showed before. The icon is skipped when context is
        // null.
        if (comments.get(position).getMeta() != null && comments.get(position).getMeta().getObject_type().equals("news")) {
            viewHolder.getCommentTypeText().setText("News");
            if (context != null) {
                viewHolder.getCommentTypeImage().setImageDrawable(context.getResources().getDrawable(R.drawable.ic_news_comments));
            }
        } else if (comments.get(position).getMeta() != null && comments.get(position).getMeta().getObject_type().equals("series")) {
            viewHolder.getCommentTypeText().setText("Match");
            if (context != null) {
                viewHolder.getCommentTypeImage().setImageDrawable(context.getResources().getDrawable(R.drawable.ic_match_comments));
            }
        } else if (comments.get(position).getMeta() != null && comments.get(position).getMeta().getObject_type().equals("post")) {
            viewHolder.getCommentTypeText().setText("Comment");
            if (context != null) {
                viewHolder.getCommentTypeImage().setImageDrawable(context.getResources().getDrawable(R.drawable.ic_cmnt_comments));
            }
        }

        if (comments.get(position).getMeta() != null) {
            if (comments.get(position).getMeta().getObject_title() != null) {
                viewHolder.getTitleText().setText(comments.get(position).getMeta().getObject_title());
            }
        }

        // The corner image loads only when the game and its images are present; otherwise the
        // holder keeps its previous image.
        if (comments.get(position).getMeta() != null && comments.get(position).getMeta().getGame() != null) {
            if (comments.get(position).getMeta().getGame().getAbiosImages() != null) {
                CommonUtils.loadImageDirect(comments.get(position).getMeta().getGame().getAbiosImages().getSquare(), viewHolder.getCornerImage());
            }
        }

        viewHolder.getUsernameText().setText(comments.get(position).getUserName());
        viewHolder.getDateText().setText(TimeAgoUtils.formatTimeAgo(comments.get(position).getCreated()));

        String username = comments.get(position).getUserName();

        // A comment is treated as a gif only if it contains .gif and extractUrls finds at least
        // one link. The first link is loaded with Glide, and the remaining text, with that link
        // removed and trimmed, is shown below it.
        if (comments.get(position).getComment().contains(".gif")
                && !extractUrls(comments.get(position).getComment()).isEmpty()) {
            viewHolder.getGifImage().setVisibility(View.VISIBLE);
            String source = comments.get(position).getComment();
            List<String> links = extractUrls(source);
            // only the first link is shown as the gif
            for (String link : links) {
                RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(link);

                requestBuilder.into(viewHolder.getGifImage());
                // The emptiness check runs before trimming, so text left with only spaces still
                // shows an empty text view. Example: a comment of a word followed by a link shows
                // the gif plus that word, while a comment that is only the link hides the text
                // view.
                if (!source.replace(link, "").isEmpty()) {
                    viewHolder.getCommentText().setText(source.replace(link, "").trim());
                    viewHolder.getCommentText().setVisibility(View.VISIBLE);
                } else {
                    viewHolder.getCommentText().setVisibility(View.GONE);
                }
                break;
            }
        } else {
            viewHolder.getGifImage().setVisibility(View.GONE);
            viewHolder.getCommentText().setText(comments.get(position).getComment().trim());
            viewHolder.getCommentText().setVisibility(View.VISIBLE);
        }


        // Assumes flags and votes are present on every comment row; a missing one throws here.
        viewHolder.getVoteText().setText(String.valueOf(comments.get(position).getFlags().getVotes().getCount()));

        // Collapsed rows show the reply count and comment icon only when there are replies.
        // Expanded rows show the hide-replies label instead and leave the icon as it was.
        if (!comments.get(position).isExpanded()) {
            if (comments.get(position).getReplyCount() != 0) {
                viewHolder.getReplyText().setText(String.valueOf(comments.get(position).getReplyCount()));
                viewHolder.getReplyText().setVisibility(View.VISIBLE);
                viewHolder.getCommentImage().setVisibility(View.VISIBLE);
            } else {
                viewHolder.getReplyText().setVisibility(View.GONE);
                viewHolder.getCommentImage().setVisibility(View.GONE);
            }
        } else {
            viewHolder.getReplyText().setText(context.getResources().getString(R.string.hide_replies));
            viewHolder.getReplyText().setVisibility(View.VISIBLE);
        }

        if (comments.get(position).isActivateProgressBar()) {
            // The progress bar is shown here and hidden on rebind otherwise.
            viewHolder.getProgressBar().setVisibility(View.VISIBLE);

        } else {
            viewHolder.getProgressBar().setVisibility(View.GONE);
        }


        if (comments.get(position).isLoadMoreButtonVisible()) {
            viewHolder.getLoadMoreLayout().setVisibility(View.VISIBLE);
        } else {
            viewHolder.getLoadMoreLayout().setVisibility(View.GONE);
        }


        // These handlers capture the position at bind time, so if the list changes without a
        // rebind, a click acts on whatever entry now sits at that index.
        viewHolder.getShareLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareComment(position);
            }
        });

        viewHolder.getShareButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareComment(position);
            }
        });

        viewHolder.getUsernameText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the profile of the comment's author and marks it as another user's profile
                // through the is_other_profile extra.
                Intent intent = new Intent(context, UserProfileActivity.class);
                intent.putExtra("user_id", comments.get(position).getUserId());
                intent.putExtra("is_other_profile", true);
                context.startActivity(intent);
            }
        });

    }

    private void shareComment(int pos) {
        // Shares the comment text with a fixed prefix through CommonUtils; a null entry at that
        // index does nothing.
        if (comments.get(pos) != null) {
            String shareBody = "Shared from the Torrilor eSports app: " + comments.get(pos).getComment();
            CommonUtils commonUtils = new CommonUtils();
            commonUtils.shareText(context, shareBody);
        }
    }

    /**
     * Pass false to let the last comment show the closing text when hasMore is true. Existing rows
     * pick up the change only when they are rebound, because no notify call is made here.
     */
    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
    }

    /**
     * Returns every URL-like substring in order of appearance, or an empty list when none match.
     * The pattern accepts the listed schemes in any letter case, followed by a colon, one or more
     * runs of // or backslashes, and then word, digit and punctuation characters. It excludes
     * whitespace, so each link ends at the next space.
     */
    public static List<String> extractUrls(String input) {
        List<String> result = new ArrayList<String>();

        String regex = "((https?|ftp|gopher|telnet|file):((//)|(\\\\))+[\\w\\d:#@%/;$()~_?\\+-=\\\\\\.&]*)";

        Pattern p = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(input);
        while (m.find()) {
            result.add(input.substring(m.start(0), m.end(0)));
        }

        return result;
    }

}
