/*
 * Binds a list of feed results to cards that all use one layout and one holder type.
 * onBindViewHolder first runs bindResult, which fills in the text, images and counts and wires the
 * click handlers. It then runs bindReactions, which shows up to three reaction icons looked up by
 * code in the reaction map stored in AppPreferences. Most taps open the post through dataListener,
 * while upvote and more go to upvoteListener, hype to actionListener, and share and spoiler reveal
 * to dataListener. Upvote and spoiler reveal change the Result in place and call
 * notifyItemChanged, so the row rebinds from its new state. Binding the second-to-last row asks
 * loadMoreListener for more items.
 */
package com.torrilor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.app.Application;
import com.torrilor.model.HomeTabV2.Stories.Result;
import com.torrilor.model.feeds.ReactionIconData;
import com.torrilor.utils.Fonts;
import com.torrilor.utils.AppPreferences;
import com.torrilor.utils.TimeAgoUtils;
import com.torrilor.utils.CommonUtils;

import reaction.Position;
import reaction.ReactionPopupBuilder;
import reaction.ReactionCallback;

import app.callback.ItemRemoveListener;
import app.callback.FollowActionListener;
import app.callback.SelectionImageListener;
import app.callback.DoneListener;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

public class FeedsAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The rows' data, kept by reference. Click handlers index into it again at click time using
     * the position captured when the row was bound.
     */
    private List<Result> results;
    private Context context;
    private Fragment fragment;
    /**
     * Needed, together with the result's spoiler flag and an unrevealed state, before bindResult
     * shows the spoiler cover icon. It starts false.
     */
    private boolean spoilerEnabled = false;
    private ReactionCallback popupListener;
    private ItemRemoveListener actionListener;
    private FollowActionListener dataListener;
    private DoneListener loadMoreListener;
    private SelectionImageListener upvoteListener;
    /**
     * When false, tapping the upvote area only shows a toast, and neither the count nor the
     * listener is touched.
     */
    private boolean canUpvote = false;
    /**
     * Scratch list shared by every bind. bindResult clears it before filling it with one row's
     * favorite names, so its contents are valid only during that bind.
     */
    private ArrayList<String> favoriteNames;
    /**
     * Holds whichever holder was bound most recently; every call to onBindViewHolder replaces it.
     */
    private ArticleViewHolder holder;

    public FeedsAdapter2(List<Result> results, Context mContext, Fragment mFragment,
                         FollowActionListener dataListener, ItemRemoveListener actionListener,
                         ReactionCallback popupListener, DoneListener loadMoreListener,
                         SelectionImageListener upvoteListener, boolean canUpvote) {
        this.context = mContext;
        this.results = results;
        this.fragment = mFragment;
        this.popupListener = popupListener;
        this.actionListener = actionListener;
        this.dataListener = dataListener;
        this.upvoteListener = upvoteListener;
        this.loadMoreListener = loadMoreListener;
        this.canUpvote = canUpvote;
        this.favoriteNames = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        // The cast holds because onCreateViewHolder only ever creates ArticleViewHolder.
        this.holder = (ArticleViewHolder) holder1;
        // Null rows and positions past the end are skipped and left with whatever the recycled
        // view last showed.
        if (results != null && results.size() != 0 && position < results.size() && results.get(position) != null) {
            bindResult(results.get(position), position, holder);
            // With 20 results this fires when position 18 binds. It fires again each time that row
            // rebinds, including rebinds caused by notifyItemChanged.
            if (position == results.size() - 2) {
                loadMoreListener.onLoadMore();
            }
            bindReactions(results, position, holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is ignored, so every row inflates the same large card layout.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.feeds_large_layout_adapter_view, viewGroup, false);
        return new ArticleViewHolder(view, context, this);
    }

    /**
     * Every branch settles the visibility of the layout and of all three icon slots, so a recycled
     * card never keeps another row's reactions.
     */
    private void bindReactions(List<Result> results, int position, ArticleViewHolder holder) {
        if (results.get(position) != null) {
            if (results.get(position).getReactionsData() != null) {
                if (results.get(position).getReactionsData().getReactions() != null && !results.get(position).getReactionsData().getReactions().isEmpty()) {
                    holder.getReactionsLayout().setVisibility(View.VISIBLE);
                    // All slots are hidden first; showReactionIcon then re-shows one slot per
                    // reaction that has a non-empty code.
                    holder.getReaction1().setVisibility(View.GONE);
                    holder.getReaction2().setVisibility(View.GONE);
                    holder.getReaction3().setVisibility(View.GONE);

                    // The list index picks the slot, so an empty code leaves its own slot hidden.
                    // For codes ["", "x"], slot 1 stays hidden and slot 2 shows "x".
                    for (int i = 0; i < results.get(position).getReactionsData().getReactions().size(); i++) {
                        if (!results.get(position).getReactionsData().getReactions().get(i).getCode().isEmpty()) {
                            showReactionIcon(results.get(position).getReactionsData().getReactions().get(i).getCode(), i, holder);
                        }
                    }
                    // A total of zero hides the whole layout, even if icons were just made
                    // visible. Any other total is shown as its absolute value, so -3 displays as
                    // "3".
                    if (results.get(position).getReactionsData().getTotal_count() == 0) {
                        holder.getReactionsLayout().setVisibility(View.GONE);
                    } else {
                        holder.getReactionCount().setText(String.valueOf(Math.abs(results.get(position).getReactionsData().getTotal_count())));
                    }
                } else {
                    holder.getReactionsLayout().setVisibility(View.GONE);
                    holder.getReaction1().setVisibility(View.GONE);
                    holder.getReaction2().setVisibility(View.GONE);
                    holder.getReaction3().setVisibility(View.GONE);
                }
            } else {
                holder.getReactionsLayout().setVisibility(View.GONE);
                holder.getReaction1().setVisibility(View.GONE);
                holder.getReaction2().setVisibility(View.GONE);
                holder.getReaction3().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reads the reaction map from preferences on every call. If the map is null, the slot stays
     * hidden. Indexes above 2 only log.
     */
    private void showReactionIcon(String code, int position, ArticleViewHolder holder) {
        LinkedHashMap<String, ReactionIconData> reactionsMap = AppPreferences.getFeedReactionsData(Application.getInstance().getApplicationContext());
        if (reactionsMap != null) {
            switch (position) {
                case 0:
                    // The slot becomes visible even when the code is missing from the map; an
                    // image is loaded only when the key exists.
                    holder.getReaction1().setVisibility(View.VISIBLE);
                    if (reactionsMap.containsKey(code))
                        CommonUtils.loadImageDirect(reactionsMap.get(code).getImages().getImage80x(), holder.getReaction1());
                    break;
                case 1:
                    holder.getReaction2().setVisibility(View.VISIBLE);
                    if (reactionsMap.containsKey(code))
                        CommonUtils.loadImageDirect(reactionsMap.get(code).getImages().getImage80x(), holder.getReaction2());
                    break;
                case 2:
                    holder.getReaction3().setVisibility(View.VISIBLE);
                    if (reactionsMap.containsKey(code))
                        CommonUtils.loadImageDirect(reactionsMap.get(code).getImages().getImage80x(), holder.getReaction3());
                    break;
                default:
                    Log.d("position", "error");
                    break;
            }
        }
    }

    /**
     * Each visual property is decided in sequence, and several later blocks override visibility
     * set by earlier ones, so keep this order when making changes. A null result does nothing.
     */
    private void bindResult(final Result result, final int position, final ArticleViewHolder holder) {
        if (result != null) {
            // Zero upvotes shows the "upvote" label instead of "0".
            if (result.getUpvotes() == 0) {
                holder.getVoteText().setText(fragment.getActivity().getString(R.string.upvote));
            } else {
                holder.getVoteText().setText(String.valueOf(result.getUpvotes()));
            }
            holder.getMoreImage().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The post id is read from the list at click time, not from the captured
                    // result.
                    upvoteListener.onMoreClick(results.get(position).getData().getId(), holder.getMoreImage(), position);
                }
            });
            holder.getUpvoteLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The change is optimistic: the listener is told first, then the flag and
                    // count change locally and the row rebinds. For example, 4 upvotes with no
                    // upvote becomes 5 and upvoted, and a second tap returns it to 4.
                    if (canUpvote) {
                        if (!result.getUpvoted()) {
                            upvoteListener.onUpvoteToggle(result.getData().getId(), position, true);
                            result.setUpvoted(true);
                            result.setUpvotes(results.get(position).getUpvotes() + 1);
                            notifyItemChanged(position);
                        } else {
                            upvoteListener.onUpvoteToggle(result.getData().getId(), position, false);
                            result.setUpvoted(false);
                            result.setUpvotes(results.get(position).getUpvotes() - 1);
                            notifyItemChanged(position);
                        }
                    } else Toast.makeText(context, "You cannot upvote your own posts", Toast.LENGTH_SHORT).show();
                }
            });
            // The style follows the flag, so the rebind after a toggle flips between the white
            // filled look and the plain look.
            if (result.getUpvoted()) {
                holder.getUpvoteButton().setImageResource(R.drawable.ic_upvote_feeds_white);
                holder.getVoteText().setTextColor(fragment.getResources().getColor(R.color.white));
                holder.getUpvoteLayout().setBackground(fragment.getResources().getDrawable(R.drawable.upvote_button_feeds));
            } else {
                holder.getUpvoteButton().setImageResource(R.drawable.ic_upvote_feeds);
                holder.getVoteText().setTextColor(fragment.getResources().getColor(R.color.fifty_alpha_white));
                holder.getUpvoteLayout().setBackgroundResource(0);
            }
            holder.getProfileImage().setVisibility(View.VISIBLE);
            // The avatar shows only when every link from meta to the profile picture is non-null;
            // otherwise it is hidden.
            if (result.getMeta() != null && result.getMeta().getActor() != null && result.getMeta().getActor().getData() != null && result.getMeta().getActor().getData().getProfilePicture() != null) {
                CommonUtils.loadImageDirect(result.getMeta().getActor().getData().getProfilePicture(), holder.getProfileImage());
            } else holder.getProfileImage().setVisibility(View.GONE);

            // A game with a thumbnail shows its square image in the corner.
            if (result.getData().getGame() != null && result.getData().getGame().getImageThumbnail() != null) {
                holder.getCornerImage().setVisibility(View.VISIBLE);
                CommonUtils.loadImageDirect(result.getData().getGame().getImageThumbnail().getSquare(), holder.getCornerImage());
            } else holder.getCornerImage().setVisibility(View.GONE);

            if (result.getMeta().getObject().equals("User_Link")) {
                int articleTextHeight = holder.getArticleText().getMeasuredHeight();
                int cardTypeHeight = holder.getCardType().getMeasuredHeight();
                CommonUtils.dpToPx(articleTextHeight);
                CommonUtils.dpToPx(cardTypeHeight);
            }

            // With no published time, the time text is left unchanged.
            if (result.getPublished() != null) {
                holder.getTime().setText(TimeAgoUtils.formatRelativeTime(result.getPublished()));
                holder.getTime().setTypeface(Fonts.asapRegular());
            }

            if (result.getData() != null) {

                // Names are deduplicated in order of first appearance and joined with ", ", so
                // favorites A, B, A display as "A, B".
                if (result.getData().getFavorites() != null && !result.getData().getFavorites().isEmpty()) {
                    holder.getMentionedLayout().setVisibility(View.VISIBLE);
                    holder.getMentionedTeamLogo().setImageResource(R.drawable.ic_favorited_new);
                    favoriteNames.clear();
                    for (int i = 0; i < result.getData().getFavorites().size(); i++) {
                        if (!favoriteNames.contains(result.getData().getFavorites().get(i).getName())) {
                            favoriteNames.add(result.getData().getFavorites().get(i).getName());
                        }
                    }
                    String finalString = favoriteNames.get(0);
                    for (int i = 1; i < favoriteNames.size(); i++) {
                        finalString = finalString + ", " + favoriteNames.get(i);
                    }
                    holder.getMentionedTeamNameText().setText(finalString);
                } else {
                    holder.getMentionedLayout().setVisibility(View.GONE);
                }

                if (!result.getData().getLink().isEmpty() && result.getData().getSource() != null && result.getData().getSource().getName().equals("User Post")) {
                    holder.getLinkThumbnailLayout().setVisibility(View.VISIBLE);
                    URL url = null;
                    try {
                        url = new URL(result.getData().getLink());
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                    if (url != null) {
                        String host = url.getHost();
                        holder.getLinkText().setText(host.replace("www.", ""));
                    }
                    // Hidden here, but the media and object-type blocks below can make the article
                    // image visible again.
                    holder.getArticleImage().setVisibility(View.GONE);
                } else {
                    holder.getLinkThumbnailLayout().setVisibility(View.GONE);
                    holder.getArticleImage().setVisibility(View.VISIBLE);
                }
                // Same condition as above. A media thumbnail fills the link image, and without one
                // the app logo is used.
                if (!result.getData().getLink().isEmpty() && result.getData().getSource() != null && result.getData().getSource().getName().equals("User Post")) {
                    if (result.getData() != null && result.getData().getMedia() != null && !result.getData().getMedia().getThumbnail().isEmpty()) {
                        holder.getLinkThumbnailLayout().setVisibility(View.VISIBLE);
                        CommonUtils.loadImageDirect(result.getData().getMedia().getThumbnail(), holder.getLinkImage());
                    } else holder.getLinkImage().setImageResource(R.drawable.ic_logo_white);
                } else holder.getLinkThumbnailLayout().setVisibility(View.GONE);

                // A main video dims the article image to 40% opacity under the play button;
                // otherwise the opacity is reset to full and the overlay hidden.
                if (result.getData().getMedia() != null && !TextUtils.isEmpty(result.getData().getMedia().getMainVideo())) {
                    holder.getPlayButton().setVisibility(View.VISIBLE);
                    holder.getArticleImage().setAlpha(0.4f);
                } else {
                    holder.getPlayButton().setVisibility(View.GONE);
                    holder.getOverlay().setVisibility(View.GONE);
                    holder.getArticleImage().setAlpha(1f);
                }

                // Media images are chosen only when the actor type is not "user". A video link
                // containing "&" skips loading a thumbnail, yet the image views are still made
                // visible.
                if (result.getData().getMedia() != null && !TextUtils.isEmpty(result.getData().getMedia().getMainVideo()) && result.getMeta() != null && !result.getMeta().getActor().getType().equals("user")) {
                    if (!result.getData().getMedia().getMainVideo().contains("&")) {
                        if (!TextUtils.isEmpty(result.getData().getMedia().getThumbnail()) && result.getMeta() != null && !result.getMeta().getActor().getType().equals("user"))
                            CommonUtils.loadImageDirect(result.getData().getMedia().getThumbnail(), holder.getArticleImage());
                        else holder.getArticleImage().setVisibility(View.GONE);
                    }
                    holder.getImageLayout().setVisibility(View.VISIBLE);
                    holder.getArticleImage().setVisibility(View.VISIBLE);
                } else if (result.getData().getMedia() != null && !TextUtils.isEmpty(result.getData().getMedia().getThumbnail()) && result.getMeta() != null && !result.getMeta().getActor().getType().equals("user")) {
                    CommonUtils.loadImageDirect(result.getData().getMedia().getThumbnail(), holder.getArticleImage());
                    holder.getImageLayout().setVisibility(View.VISIBLE);
                    holder.getArticleImage().setVisibility(View.VISIBLE);
                } else {
                    holder.getArticleImage().setVisibility(View.GONE);
                    holder.getImageLayout().setVisibility(View.GONE);
                }

                // The object type overrides the earlier image decisions: a text post shows its
                // summary, "User_Images" shows the first uploaded image at full size, and "Gif"
                // loads the GIF through Glide. Any other type ends with the description and image
                // layout hidden.
                if (result.getMeta().getActor() != null && result.getMeta().getObject() != null && result.getMeta().getObject().equals("User_Text_Post")) {
                    if (result.getData().getSummary() != null) {
                        holder.getDescription().setText(result.getData().getSummary());
                        holder.getDescription().setVisibility(View.VISIBLE);
                    } else holder.getDescription().setVisibility(View.GONE);
                } else if (result.getMeta().getActor() != null && result.getMeta().getObject() != null && result.getMeta().getObject().equals("User_Images")) {
                    holder.getDescription().setVisibility(View.GONE);
                    holder.getImageLayout().setVisibility(View.VISIBLE);
                    holder.getPlayButton().setVisibility(View.GONE);
                    holder.getArticleImage().setVisibility(View.VISIBLE);
                    // With no uploaded images, the image layout is hidden again, even though it
                    // was just made visible.
                    if (result.getData().getUploadedMedia() != null && result.getData().getUploadedMedia().getImages() != null && result.getData().getUploadedMedia().getImages().size() > 0)
                        CommonUtils.loadImageDirect(result.getData().getUploadedMedia().getImages().get(0).getImage().getFull(), holder.getArticleImage());
                    else
                        holder.getImageLayout().setVisibility(View.GONE);
                } else if (result.getMeta() != null && result.getMeta().getObject() != null && result.getMeta().getObject().equals("Gif")) {
                    holder.getDescription().setVisibility(View.GONE);
                    if (result.getData() != null && result.getData().getMedia() != null && result.getData().getMedia().getGif() != null) {
                        holder.getImageLayout().setVisibility(View.VISIBLE);
                        holder.getArticleImage().setVisibility(View.VISIBLE);
                        com.bumptech.glide.Glide.with(context).load(result.getData().getMedia().getGif()).into(holder.getArticleImage());
                    } else {
                        holder.getImageLayout().setVisibility(View.GONE);
                        holder.getArticleImage().setVisibility(View.GONE);
                    }
                } else {
                    holder.getDescription().setVisibility(View.GONE);
                    holder.getImageLayout().setVisibility(View.GONE);
                }

                // A null title leaves the text unchanged.
                if (result.getData().getTitle() != null) {
                    holder.getArticleText().setText(result.getData().getTitle().trim());
                }

                if (result.getData().getGame() != null) {
                    // An acronym is preferred when it is non-empty; otherwise the full game name
                    // is used.
                    if (result.getData().getGame().getAcronym() != null && !result.getData().getGame().getAcronym().isEmpty())
                        holder.getCardType().setText(result.getData().getGame().getAcronym());
                    else holder.getCardType().setText(result.getData().getGame().getName());

                    holder.getCardType().setTypeface(Fonts.asapRegular());
                }

                if (fragment.getContext() != null) {
                    holder.getCardType().setTextColor(fragment.getContext().getResources().getColor(R.color.side_menu_selection_color));
                }

                // With 1 comment the singular string is used, and with 2 or more the plural, as in
                // "2 comments". A zero count or missing comment data falls through to the plain
                // "comment" label.
                if (result.getCommentsData() != null && result.getCommentsData().getTotalCount() != 0) {
                    holder.getTextComment().setText("" + result.getCommentsData().getTotalCount());
                    holder.getTextComment().setTypeface(Fonts.nunitoSemiBold());
                    holder.getCommentCount().setText(String.valueOf(result.getCommentsData().getTotalCount()));
                    holder.getCommentCount().setTypeface(Fonts.nunitoSemiBold());
                    if (result.getCommentsData().getTotalCount() == 1) {
                        holder.getTextComment().setTextColor(fragment.getActivity().getResources().getColor(R.color.white));
                        holder.getTextCommentCount().setText(result.getCommentsData().getTotalCount() + " " + fragment.getActivity().getString(R.string.comment));
                        holder.getTextCommentCount().setTextColor(fragment.getActivity().getResources().getColor(R.color.white));
                    } else {
                        holder.getTextComment().setTextColor(fragment.getActivity().getResources().getColor(R.color.white));
                        holder.getTextCommentCount().setText(result.getCommentsData().getTotalCount() + " " + fragment.getActivity().getString(R.string.comments));
                        holder.getTextCommentCount().setTextColor(fragment.getActivity().getResources().getColor(R.color.white));
                    }
                    holder.getTextCommentCount().setTypeface(Fonts.asapRegular());
                } else {
                    // requireNonNull makes a detached fragment fail here, rather than on the calls
                    // that follow.
                    holder.getTextComment().setTextColor(Objects.requireNonNull(fragment.getActivity()).getResources().getColor(R.color.white));
                    holder.getTextComment().setText(fragment.getActivity().getString(R.string.comment));
                    holder.getTextComment().setTypeface(Fonts.nunitoSemiBold());
                    holder.getTextCommentCount().setTextColor(fragment.getActivity().getResources().getColor(R.color.white));
                    holder.getCommentCountLayout().setVisibility(View.VISIBLE);
                    holder.getCommentCount().setText(fragment.getActivity().getString(R.string.comment));
                }

                if (result.getReactionsData() != null) {
                    // A zero total clears the hype count text instead of showing "0 Hype".
                    if (result.getReactionsData().getTotal_count() != 0) {
                        if (result.getReactionsData().getTotal_count() != 1) {
                            holder.getHypeCount().setText(result.getReactionsData().getTotal_count() + " Hype");
                        } else {
                            holder.getHypeCount().setText(result.getReactionsData().getTotal_count() + " Hype");
                        }
                    } else {
                        holder.getHypeCount().setText("");
                    }

                    // Without a user reaction, the hype button is reset to its inactive icon and
                    // "Hype" text.
                    if (result.getReactionsData().getUser_reaction() != null) {
                        bindUserReaction(result.getReactionsData().getUser_reaction(), holder);
                    } else {
                        holder.getHypeImage().setImageResource(R.drawable.ic_hype_inactive);
                        holder.getHypeText().setTextColor(fragment.getContext().getResources().getColor(R.color.white));
                        holder.getHypeText().setText("Hype");
                        holder.getHypeText().setTypeface(Fonts.nunitoSemiBold());
                    }
                } else {
                    holder.getHypeCount().setText("");
                }
            }

            // The team-name text, comment count, details, image, comment and reactions areas all
            // open the same post.
            holder.getMentionedTeamNameText().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPost(result);
                }
            });

            holder.getHypeLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the hype area reports a hype change with this row's position.
                    actionListener.onHypeChanged(position);
                }
            });

            holder.getCommentCountLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPost(result);
                }
            });

            holder.getDetailsLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPost(result);
                }
            });

            holder.getImageLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPost(result);
                }
            });

            holder.getCommentLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPost(result);
                }
            });

            holder.getReactionsLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPost(result);
                }
            });

            // Revealing marks the result and tells the listener its id. The rebind then sees the
            // reveal flag, so the spoiler icon is hidden.
            holder.getHideSpoilerLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    result.setRevealResults(true);
                    dataListener.onRevealFeedResults(result.getData().getId());
                    notifyItemChanged(position);
                }
            });

            holder.getHideSpoilerIcon().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    result.setRevealResults(true);
                    dataListener.onRevealFeedResults(result.getData().getId());
                    notifyItemChanged(position);
                }
            });

            holder.getShareText().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The share URL is read from the list at click time.
                    dataListener.onShareClick(results.get(position).getShareUrl());
                }
            });

            holder.getHypeLayout().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Without a popup listener the long press is not consumed, and false is
                    // returned.
                    if (popupListener != null) {
                        // Both branches set up the popup, whose builder hands the reactions to
                        // popupListener, and consume the long press.
                        if (holder.getImageLayout().getVisibility() == View.VISIBLE) {
                            ReactionPopupBuilder popupBuilder = new ReactionPopupBuilder(context);
                            popupBuilder.setListener(popupListener);
                            popupBuilder.anchorTo(holder.getContainer());
                            popupBuilder.setPositions(Position.LEFT, Position.CENTER);
                            popupBuilder.setReactions(AppPreferences.getFeedReactionsData(context));
                            return true;
                        }
                        ReactionPopupBuilder popupBuilder = new ReactionPopupBuilder(context);
                        popupBuilder.setListener(popupListener);
                        popupBuilder.anchorTo(holder.getContainer());
                        popupBuilder.setPositions(Position.LEFT, Position.CENTER);
                        popupBuilder.setReactions(AppPreferences.getFeedReactionsData(context));
                        return true;
                    }
                    return false;
                }
            });

            // The source line is set after all other content, from the same result.
            bindSource(result, holder);

            // All three conditions must hold, and the spoiler views are brought in front of the
            // card's other children.
            if (result.getSpoiler() && !result.getRevealResults() && spoilerEnabled) {
                holder.getHideSpoilerIcon().setVisibility(View.VISIBLE);
                holder.getHideSpoilerIcon().bringToFront();
                holder.getHideSpoilerLayout().bringToFront();
                holder.getHideSpoilerText().bringToFront();
            } else {
                holder.getHideSpoilerIcon().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the user's own reaction on the hype button. An empty code, a null map or a code absent
     * from the map changes nothing.
     */
    private void bindUserReaction(String code, ArticleViewHolder holder) {
        if ((code != null && !code.isEmpty())) {
            LinkedHashMap<String, ReactionIconData> reactionsMap = AppPreferences.getFeedReactionsData(fragment.getContext());
            if (reactionsMap != null) {
                if (reactionsMap.containsKey(code)) {
                    CommonUtils.loadImageDirect(reactionsMap.get(code).getImages().getImage80x(), holder.getHypeImage());
                    // "hype" gets the fixed "Hyped!" label in the sign-in text color; any other
                    // code shows its phrase from the map in white.
                    if (code.equals("hype")) {
                        holder.getHypeText().setText("Hyped!");
                        holder.getHypeText().setTextColor(fragment.getResources().getColor(R.color.sign_in_text_color));
                    } else {
                        holder.getHypeText().setTextColor(fragment.getResources().getColor(R.color.white));
                        holder.getHypeText().setText(reactionsMap.get(code).getPhrase());
                    }

                    holder.getHypeText().setTypeface(Fonts.nunitoSemiBold());
                }
            }
        }
    }

    /**
     * A "User Post" shows the actor's username, or hides the line if the actor data is missing.
     * Any other non-empty source name is shown as is, and an empty source hides the line.
     */
    private void bindSource(Result result, ArticleViewHolder holder) {
        if (result.getData() != null && result.getData().getSource() != null && !TextUtils.isEmpty(result.getData().getSource().getName())) {
            if (result.getData().getSource().getName().equals("User Post")) {
                if (result.getMeta() != null && result.getMeta().getActor() != null && result.getMeta().getActor().getData() != null) {
                    holder.getSourceName().setVisibility(View.VISIBLE);
                    holder.getSourceName().setText(result.getMeta().getActor().getData().getUsername());
                } else {
                    holder.getSourceName().setVisibility(View.GONE);
                }
            } else {
                holder.getSourceName().setVisibility(View.VISIBLE);
                holder.getSourceName().setText(result.getData().getSource().getName());
                holder.getSourceName().setTypeface(Fonts.asapRegular());
            }
        } else holder.getSourceName().setVisibility(View.GONE);
    }

    private void openPost(Result result) {
        // Opening a post hands its id to the listener's onNewsClick callback.
        dataListener.onNewsClick(result.getData().getId());
    }
}
