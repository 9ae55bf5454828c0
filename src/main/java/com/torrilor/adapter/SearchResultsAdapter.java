/*
 * Renders a flat list of SearchResultItem rows as headings, result rows and blank rows, choosing
 * the type in getItemViewType and the matching holder layout in onCreateViewHolder. Result rows
 * are bound by kind. Team, player and tournament rows show a game image, an entity image, a name
 * and a favorite icon; tapping the icon flips the model's favorite flag, swaps the icon at once
 * and reports the change to the FlagListener, and tapping the row reports its kind as a string.
 * News rows instead open PostDetailsActivity directly. Every click listener reads items using the
 * position captured when the row was bound.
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
import com.torrilor.utils.CommonUtils;
import com.torrilor.viewholder.EmptyViewHolder;
import com.torrilor.viewholder.SearchHeaderViewHolder;
import com.torrilor.viewholder.SearchResultViewHolder;

import app.callback.FlagListener;

import java.util.ArrayList;

public class SearchResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Supplied by the caller; the adapter reads entries and changes only their favorite flags,
     * never adding or removing any.
     */
    private ArrayList<SearchResultItem> items;
    private FlagListener listener;

    public SearchResultsAdapter(Context context, ArrayList<SearchResultItem> items, FlagListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Any view type other than 0 or 1 falls through to the blank layout.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_head_search, parent, false);
            return new SearchHeaderViewHolder(view);
        } else if (viewType == 1) {
            View view = inflater.inflate(R.layout.item_search_result, parent, false);
            return new SearchResultViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_blank, parent, false);
            return new EmptyViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // EmptyViewHolder rows get no binding, so the blank layout stays as inflated.
        if (viewHolder instanceof SearchHeaderViewHolder) {
            bindHeaderItem((SearchHeaderViewHolder) viewHolder, position);
        } else if (viewHolder instanceof SearchResultViewHolder) {
            bindItem((SearchResultViewHolder) viewHolder, position);
        }
    }

    // 0 = section header, 1 = search result, 2 = blank row
    @Override
    public int getItemViewType(int position) {
        // Header flags are checked before item flags, so an item with both a header flag and a
        // team flag renders as a heading.
        if (items.get(position).isTeamHeader() || items.get(position).isPlayerHeader() || items.get(position).isNewsHeader() || items.get(position).isTournamentHeader()) {
            return 0;
        } else if (items.get(position).isTeam() || items.get(position).isPlayer() || items.get(position).isTournament() || items.get(position).isNews()) {
            return 1;
        }
        // Reached when no flag is set, as on a freshly built SearchResultItem.
        return 2;
    }

    @Override
    public int getItemCount() {
        // A null list yields 0 instead of throwing; an empty list gives 0 either way.
        return (items != null && items.size() > 0) ? items.size() : 0;
    }

    private void bindHeaderItem(SearchHeaderViewHolder viewHolder, int position) {
        // The label follows the same header order as getItemViewType: Team, Player, News, then
        // Tournament.
        if (items != null && items.get(position) != null) {
            if (items.get(position).isTeamHeader()) {
                viewHolder.getHeaderText().setText("Team");
            } else if (items.get(position).isPlayerHeader()) {
                viewHolder.getHeaderText().setText("Player");
            } else if (items.get(position).isNewsHeader()) {
                viewHolder.getHeaderText().setText("News");
            } else if (items.get(position).isTournamentHeader()) {
                viewHolder.getHeaderText().setText("Tournament");
            } else {
                // Cleared so that a recycled heading never keeps an earlier label.
                viewHolder.getHeaderText().setText("");
            }
        }
    }


    private void bindItem(SearchResultViewHolder viewHolder, final int position) {
        if (items != null && items.get(position) != null) {
            // The kind order here matches the item check in getItemViewType (team, player,
            // tournament, news), so the binder agrees with the row's layout.
            if (items.get(position).isTeam()) {
                bindTeamItem(viewHolder, position);
            } else if (items.get(position).isPlayer()) {
                bindPlayerItem(viewHolder, position);
            } else if (items.get(position).isTournament()) {
                bindTournamentItem(viewHolder, position);
            } else if (items.get(position).isNews()) {
                bindNewsItem(viewHolder, position);
            }
        }
    }

    private void bindTeamItem(final SearchResultViewHolder viewHolder, final int position) {

        // Visibilities are reset first because one holder can be recycled between kinds; for
        // example, the upl icon a tournament row showed must be hidden again.
        viewHolder.getUplIcon().setVisibility(View.GONE);
        viewHolder.getFavoriteSearchIcon().setVisibility(View.VISIBLE);
        viewHolder.getPlayerTeamImage().setVisibility(View.VISIBLE);

        // With a null team, only the three visibilities above change, and every other view keeps
        // what the holder showed before.
        if (items.get(position).getTeam() != null) {

            // Listeners are replaced on each bind, so the captured position belongs to the row
            // this holder last showed.
            viewHolder.getFavoriteSearchIcon().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Tapping a favorite sets the inactive icon, then sets the model flag to
                    // false, then tells the listener false; the else branch does the reverse.
                    if (items.get(position).getTeam().isFavorite()) {
                        viewHolder.getFavoriteSearchIcon().setImageResource(R.drawable.ic_favorite_inactive_big);
                        items.get(position).getTeam().setFavorite(false);
                        // Teams report favorite changes through onTeamFavoriteToggle, players
                        // through onPlayerFavoriteToggle and tournaments through
                        // onTournamentFavoriteToggle, so the listener can tell the kinds apart.
                        listener.onTeamFavoriteToggle(position, false);
                    } else {
                        viewHolder.getFavoriteSearchIcon().setImageResource(R.drawable.ic_favorite_active_big);
                        items.get(position).getTeam().setFavorite(true);
                        listener.onTeamFavoriteToggle(position, true);
                    }
                }
            });

            viewHolder.getRootLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The kind string "team" tells the listener's shared onResultClick which
                    // payload to read at this position.
                    listener.onResultClick(position, "team");
                }
            });

            // Team rows load the game's square image, while player, tournament and news rows load
            // the rectangle image.
            if (items.get(position).getTeam().getGame() != null
                    && items.get(position).getTeam().getGame().getImages() != null) {
                String imageUrl = items.get(position).getTeam().getGame().getImages().getSquare();
                CommonUtils.loadImageDirect(imageUrl, viewHolder.getGameImage());
                viewHolder.getGameImage().setVisibility(View.VISIBLE);
            } else {
                viewHolder.getGameImage().setVisibility(View.GONE);
            }
            if (items.get(position).getTeam().getImages() != null) {
                // A fallback team image is replaced by the bundled no-logo drawable instead of
                // loading its URL.
                if (!items.get(position).getTeam().getImages().isFallback()) {
                    String imageUrl = items.get(position).getTeam().getImages().getDefaultImage();
                    CommonUtils.loadImageDirect(imageUrl, viewHolder.getPlayerTeamImage());
                } else {
                    viewHolder.getPlayerTeamImage().setImageResource(R.drawable.ic_noteamlogo);
                }
                viewHolder.getPlayerTeamImage().setVisibility(View.VISIBLE);
            } else {
                viewHolder.getPlayerTeamImage().setVisibility(View.GONE);
            }
            // A null name shows empty text, so a recycled row drops the previous name.
            if (items.get(position).getTeam().getName() != null) {
                viewHolder.getTeamPlayerText().setText(items.get(position).getTeam().getName());
            } else {
                viewHolder.getTeamPlayerText().setText("");
            }
            // The icon is set from the model on every bind, so a row scrolled back into view
            // reflects taps already made.
            if (items.get(position).getTeam().isFavorite()) {
                viewHolder.getFavoriteSearchIcon().setImageResource(R.drawable.ic_favorite_active_big);
            } else {
                viewHolder.getFavoriteSearchIcon().setImageResource(R.drawable.ic_favorite_inactive_new);
            }
        }

    }

    private void bindPlayerItem(final SearchResultViewHolder viewHolder, final int position) {

        viewHolder.getUplIcon().setVisibility(View.GONE);
        // Unlike the team binder, the favorite icon and entity image are made visible only when a
        // player is present.
        if (items.get(position).getPlayer() != null) {

            viewHolder.getFavoriteSearchIcon().setVisibility(View.VISIBLE);
            viewHolder.getPlayerTeamImage().setVisibility(View.VISIBLE);

            viewHolder.getFavoriteSearchIcon().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (items.get(position).getPlayer().isFavorite()) {
                        viewHolder.getFavoriteSearchIcon().setImageResource(R.drawable.ic_favorite_inactive_big);
                        items.get(position).getPlayer().setFavorite(false);
                        listener.onPlayerFavoriteToggle(position, false);
                    } else {
                        viewHolder.getFavoriteSearchIcon().setImageResource(R.drawable.ic_favorite_active_big);
                        items.get(position).getPlayer().setFavorite(true);
                        listener.onPlayerFavoriteToggle(position, true);
                    }
                }
            });

            viewHolder.getRootLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onResultClick(position, "player");
                }
            });

            if (items.get(position).getPlayer().getGame() != null
                    && items.get(position).getPlayer().getGame().getImages() != null) {
                String imageUrl = items.get(position).getPlayer().getGame().getImages().getRectangle();
                CommonUtils.loadImageDirect(imageUrl, viewHolder.getGameImage());
                viewHolder.getGameImage().setVisibility(View.VISIBLE);
            } else {
                viewHolder.getGameImage().setVisibility(View.GONE);
            }
            // The player image also needs a non-null default image URL; without one the image view
            // is removed.
            if (items.get(position).getPlayer().getImages() != null && items.get(position).getPlayer().getImages().getDefaultImage() != null) {
                if (!items.get(position).getPlayer().getImages().isFallback()) {
                    String imageUrl = items.get(position).getPlayer().getImages().getDefaultImage();
                    CommonUtils.loadImageDirect(imageUrl, viewHolder.getPlayerTeamImage());
                } else {
                    viewHolder.getPlayerTeamImage().setImageResource(R.drawable.ic_noteamlogo);
                }
                viewHolder.getPlayerTeamImage().setVisibility(View.VISIBLE);
            } else {
                viewHolder.getPlayerTeamImage().setVisibility(View.GONE);
            }
            // Players show their nick name rather than a full name.
            if (items.get(position).getPlayer().getNick_name() != null) {
                viewHolder.getTeamPlayerText().setText(items.get(position).getPlayer().getNick_name());
            } else {
                viewHolder.getTeamPlayerText().setText("");
            }
            if (items.get(position).getPlayer().isFavorite()) {
                viewHolder.getFavoriteSearchIcon().setImageResource(R.drawable.ic_favorite_active_big);
            } else {
                viewHolder.getFavoriteSearchIcon().setImageResource(R.drawable.ic_favorite_inactive_new);
            }
        }
    }

    private void bindTournamentItem(final SearchResultViewHolder viewHolder, final int position) {

        // Only tournament rows show the upl icon; every other binder hides it.
        viewHolder.getUplIcon().setVisibility(View.VISIBLE);
        if (items.get(position).getTournament() != null) {
            // A null status is treated as not completed. Completed tournaments cannot be favorited,
            // so the icon is hidden for them.
            if ("completed".equals(items.get(position).getTournament().getStatus())) {
                viewHolder.getFavoriteSearchIcon().setVisibility(View.GONE);
            } else {
                viewHolder.getFavoriteSearchIcon().setVisibility(View.VISIBLE);
            }
            viewHolder.getPlayerTeamImage().setVisibility(View.VISIBLE);

            // The listener is installed even for completed tournaments, but a view that is GONE
            // receives no taps.
            viewHolder.getFavoriteSearchIcon().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (items.get(position).getTournament().isFavorite()) {
                        viewHolder.getFavoriteSearchIcon().setImageResource(R.drawable.ic_favorite_inactive_big);
                        items.get(position).getTournament().setFavorite(false);
                        listener.onTournamentFavoriteToggle(position, false);
                    } else {
                        viewHolder.getFavoriteSearchIcon().setImageResource(R.drawable.ic_favorite_active_big);
                        items.get(position).getTournament().setFavorite(true);
                        listener.onTournamentFavoriteToggle(position, true);
                    }
                }
            });

            viewHolder.getRootLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onResultClick(position, "tournament");
                }
            });

            if (items.get(position).getTournament().getGame() != null
                    && items.get(position).getTournament().getGame().getImages() != null) {
                String imageUrl = items.get(position).getTournament().getGame().getImages().getRectangle();
                CommonUtils.loadImageDirect(imageUrl, viewHolder.getGameImage());
                viewHolder.getGameImage().setVisibility(View.VISIBLE);
            } else {
                viewHolder.getGameImage().setVisibility(View.GONE);
            }
            if (items.get(position).getTournament().getImages() != null && items.get(position).getTournament().getImages().getImage() != null) {
                String imageUrl = items.get(position).getTournament().getImages().getImage();
                CommonUtils.loadImageDirect(imageUrl, viewHolder.getPlayerTeamImage());
                viewHolder.getPlayerTeamImage().setVisibility(View.VISIBLE);
            } else {
                // A missing tournament image keeps its space (INVISIBLE), while the team and
                // player binders remove the view (GONE).
                viewHolder.getPlayerTeamImage().setVisibility(View.INVISIBLE);
            }
            if (items.get(position).getTournament().getName() != null) {
                viewHolder.getTeamPlayerText().setText(items.get(position).getTournament().getName());
            } else {
                viewHolder.getTeamPlayerText().setText("");
            }
            if (items.get(position).getTournament().isFavorite()) {
                viewHolder.getFavoriteSearchIcon().setImageResource(R.drawable.ic_favorite_active_big);
            } else {
                viewHolder.getFavoriteSearchIcon().setImageResource(R.drawable.ic_favorite_inactive_new);
            }
        }
    }

    private void bindNewsItem(final SearchResultViewHolder viewHolder, final int position) {

        // News rows never show the upl icon, the entity image or the favorite icon.
        viewHolder.getUplIcon().setVisibility(View.GONE);

        if (items.get(position).getNews() != null) {

            // News taps open PostDetailsActivity directly instead of going through the
            // FlagListener.
            viewHolder.getRootLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PostDetailsActivity.class);
                    // The id is passed through Long.valueOf, so the "news_id" extra is a Long.
                    intent.putExtra("news_id", Long.valueOf(items.get(position).getNews().getId()));
                    // A non-empty mobile web URL sets is_news_detail to true and passes the URL as
                    // web_url; a null or empty URL sets only is_news_detail to false.
                    if (items.get(position).getNews().getMobile_webview_url() != null
                            && !items.get(position).getNews().getMobile_webview_url().isEmpty()) {
                        intent.putExtra("is_news_detail", true);
                        intent.putExtra("web_url", items.get(position).getNews().getMobile_webview_url());
                    } else {
                        intent.putExtra("is_news_detail", false);
                    }
                    context.startActivity(intent);
                }
            });

            // Only the first linked game's image is used; a null or empty games list hides the
            // game image.
            if (items.get(position).getNews().getGames() != null
                    && items.get(position).getNews().getGames().size() > 0
                    && items.get(position).getNews().getGames().get(0).getImages() != null) {
                String imageUrl = items.get(position).getNews().getGames().get(0).getImages().getRectangle();
                CommonUtils.loadImageDirect(imageUrl, viewHolder.getGameImage());
                viewHolder.getGameImage().setVisibility(View.VISIBLE);
            } else {
                viewHolder.getGameImage().setVisibility(View.GONE);
            }

            // News has no team or player picture, so the view is removed even if a previous bind
            // on this holder showed it.
            viewHolder.getPlayerTeamImage().setVisibility(View.GONE);

            if (items.get(position).getNews().getTitle() != null) {
                viewHolder.getTeamPlayerText().setText(items.get(position).getNews().getTitle());
            } else {
                viewHolder.getTeamPlayerText().setText("");
            }

            // Hidden here because a team, player or tournament bind on this recycled holder may
            // have made it visible.
            viewHolder.getFavoriteSearchIcon().setVisibility(View.GONE);
        }
    }
}
