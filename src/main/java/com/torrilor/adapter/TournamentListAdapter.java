/*
 * Lists tournaments from a flat list of TournamentDatum and picks a row layout from flags on each
 * entry: pinned, other, show-more, blank spacer, no-tournaments, or a plain blank row. Month
 * headers come through the RecyclerAdapterCallbacks methods getHeaderId, onCreateHeaderViewHolder
 * and onBindHeaderViewHolder. Rows arrive through appendItems, which defers the insert to the
 * Handler made in the constructor, or through insertItems, which inserts at once. clearItems and
 * removeItem take rows away. setLoadMoreListener has to be called before binding, because binding
 * the last row calls onLoadMore and each row holder receives the listener when it is created.
 */
package com.torrilor.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.model.TournementTabV2.Other;
import com.torrilor.model.TournementTabV2.Pinned;
import com.torrilor.model.TournementTabV2.TournamentDatum;
import com.torrilor.utils.CommonUtils;
import com.torrilor.viewholder.EmptyViewHolder;
import com.torrilor.viewholder.TournamentV2.ShowMoreTournamentsViewHolder;
import com.torrilor.viewholder.TournamentV2.TournamentDateViewHolder;
import com.torrilor.viewholder.TournamentV2.TournamentOthersViewHolder;
import com.torrilor.viewholder.TournamentV2.TournamentPinnedViewHolder;

import app.callback.RecyclerAdapterCallbacks;
import app.callback.ScoreListener;

import java.util.ArrayList;
import java.util.List;

public class TournamentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements RecyclerAdapterCallbacks<TournamentDateViewHolder> {


    /**
     * Passed to each row holder on creation and called when the last row binds; a holder built
     * before setLoadMoreListener gets whatever value the field held at that time.
     */
    private ScoreListener loadMoreListener;
    /**
     * Owned by the adapter, and the same list object is also handed to each row holder.
     */
    private List<TournamentDatum> items;
    /**
     * Last header id found; it starts at -1 and is kept between calls.
     */
    private Integer headerId = -1;
    private Context context;
    private Handler handler;

    public TournamentListAdapter(Context context) {
        this.items = new ArrayList<>();
        this.handler = new Handler();
        this.context = context;
    }


    @Override
    public long getHeaderId(int position) {
        // An out-of-range position or a null entry returns the id from the previous call, or -1 if
        // there was none yet. For example, after getHeaderId(2) gives 7, getHeaderId(9) on a
        // 3-item list also gives 7.
        if(position<items.size() && items.get(position) != null) {
            TournamentDatum item = items.get(position);
            headerId = item.getHeaderId();
        }
        return headerId;
    }

    /**
     * The position must be in 0..size-1, or ArrayList throws. Only that row is announced as
     * removed, so the rows after it move up by one.
     */
    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        // Both branches return the list size, and an empty list gives 0.
        if (items.isEmpty())
            return 0;
        else
            return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The flags are checked in a fixed order and the first true one wins, so an entry marked
        // both pinned and other shows as pinned (type 1). With no flag set, the base class returns
        // 0, which onCreateViewHolder turns into a blank row.
        TournamentDatum item = items.get(position);
        if (item.getItPinned())
            return 1;
        else if (item.getItOther())
            return 2;
        else if (item.getItShowMore())
            return 3;
        else if (item.getNoShowMore())
            return 4;
        else if (item.isNoTournaments()) {
            return 5;
        } else
            return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        // Empty rows match none of these checks and only reach the load-more test below.
        if (holder instanceof TournamentDateViewHolder) {
            TournamentDateViewHolder tournamentDateViewHolder = (TournamentDateViewHolder)holder;
            bindMonthHeader(tournamentDateViewHolder, position);
        }
        if (holder instanceof TournamentPinnedViewHolder) {
            TournamentPinnedViewHolder tournamentPinnedViewHolder = (TournamentPinnedViewHolder)holder;
            bindPinnedItem(tournamentPinnedViewHolder, position);
        }
        if (holder instanceof TournamentOthersViewHolder) {
            TournamentOthersViewHolder tournamentOthersViewHolder= (TournamentOthersViewHolder)holder;
            bindOtherItem(tournamentOthersViewHolder, position);
        }
        if (holder instanceof ShowMoreTournamentsViewHolder) {
            ShowMoreTournamentsViewHolder showMoreTournamentsViewHolder = (ShowMoreTournamentsViewHolder)holder;
            bindShowMore(showMoreTournamentsViewHolder, position);
        }
        // Binding the last row of a list with more than one item calls onLoadMore.
        // setLoadMoreListener must therefore be called before rows are bound.
        if (items.size() > 1 && position == items.size() - 1) {
            loadMoreListener.onLoadMore();

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        // Inflates with the parent's context, while the holders get the adapter's stored context.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;

        // The type numbers match getItemViewType: 1 pinned, 2 other, 3 show-more, 4 spacer with
        // height, 5 no-tournaments, and anything else inflates item_blank. Types 4 and 5 and the
        // default all use EmptyViewHolder.
        if (viewType == 1) {
            view = inflater.inflate(R.layout.item_pinned_tournament, parent, false);
            return new TournamentPinnedViewHolder(view, loadMoreListener, context, items);
        } else if (viewType == 2) {
            view = inflater.inflate(R.layout.item_tournament_others, parent, false);
            return new TournamentOthersViewHolder(view, loadMoreListener, context, items);
        } else if (viewType == 3) {
            view = inflater.inflate(R.layout.item_tournament_showmore, parent, false);
            return new ShowMoreTournamentsViewHolder(view, loadMoreListener, context, items);
        } else if (viewType == 4) {
            view = inflater.inflate(R.layout.item_blank_with_height, parent, false);
            return new EmptyViewHolder(view);
        } else if (viewType == 5) {
            view = inflater.inflate(R.layout.item_no_tournaments, parent, false);
            return new EmptyViewHolder(view);
        } else {
            view = inflater.inflate(R.layout.item_blank, parent, false);
            return new EmptyViewHolder(view);
        }
    }

    public void setLoadMoreListener(ScoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    private void bindPinnedItem(TournamentPinnedViewHolder holder, int position) {
        // When the entry has no pinned item, the holder is left as it was.
        Pinned pinnedItem = items.get(position).getPinnedItem();
        if (pinnedItem != null) {
            // A tier of 1 or lower shows the icon: tier 0 or 1 shows it, and tier 2 hides it.
            if (pinnedItem.getTorrilorTier() <= 1) {
                holder.getUplIcon().setVisibility(View.VISIBLE);

            } else {
                holder.getUplIcon().setVisibility(View.GONE);

            }
            CommonUtils.loadImage(pinnedItem.getImages().getBannerMedium(), holder.getBannerImage());
            // Start and end are parsed with the yyyy-MM-dd pattern and joined with a dash.
            holder.getDateTv().setText(CommonUtils.formatDateShortYear(pinnedItem.getStart(), "yyyy-MM-dd") + " - " + CommonUtils.formatDateShortYear(pinnedItem.getEnd(), "yyyy-MM-dd"));
            holder.getPriceAmountTv().setText(pinnedItem.getPrizeTotal());
            holder.getTournamentName().setText(pinnedItem.getTitle());
            CommonUtils.loadImage(pinnedItem.getGame().getImages().getSquare(), holder.getGameIcon());
            // getFavorite is a Boolean that bindFollowButton unboxes, so it has to be non-null.
            bindFollowButton(holder.getFollow(), pinnedItem.getFavorite());
            bindPinnedTeams(pinnedItem, holder);
        }
    }

    /**
     * Fills up to five team icon slots from teams 0 to 4, so teams past the fifth are not shown. A
     * team whose images are marked fallback gets the no-logo drawable instead of a loaded
     * thumbnail. Slots past the list size are not set here; with 3 teams, slots four and five keep
     * their earlier images.
     */
    private void bindPinnedTeams(Pinned pinnedItem, TournamentPinnedViewHolder holder) {
        if (pinnedItem.getTeams() != null) {
            if (pinnedItem.getTeams().size() > 0) {
                if (!pinnedItem.getTeams().get(0).getImages().getFallback()) {
                    CommonUtils.loadImage(pinnedItem.getTeams().get(0).getImages().getThumbnail(), holder.getTeamIconOne());

                } else {
                    holder.getTeamIconOne().setImageResource(R.drawable.ic_noteamlogo);
                }
            }
            if (pinnedItem.getTeams().size() > 1) {
                if (!pinnedItem.getTeams().get(1).getImages().getFallback()) {
                    CommonUtils.loadImage(pinnedItem.getTeams().get(1).getImages().getThumbnail(), holder.getTeamIconTwo());

                } else {
                    holder.getTeamIconTwo().setImageResource(R.drawable.ic_noteamlogo);

                }
            }
            if (pinnedItem.getTeams().size() > 2) {
                if (!pinnedItem.getTeams().get(2).getImages().getFallback()) {
                    CommonUtils.loadImage(pinnedItem.getTeams().get(2).getImages().getThumbnail(), holder.getTeamIconThree());

                } else {
                    holder.getTeamIconThree().setImageResource(R.drawable.ic_noteamlogo);

                }
            }
            if (pinnedItem.getTeams().size() > 3) {
                if (!pinnedItem.getTeams().get(3).getImages().getFallback()) {
                    CommonUtils.loadImage(pinnedItem.getTeams().get(3).getImages().getThumbnail(), holder.getTeamIconFour());

                } else {
                    holder.getTeamIconFour().setImageResource(R.drawable.ic_noteamlogo);

                }
            }
            if (pinnedItem.getTeams().size() > 4) {
                if (!pinnedItem.getTeams().get(4).getImages().getFallback()) {
                    CommonUtils.loadImage(pinnedItem.getTeams().get(4).getImages().getThumbnail(), holder.getTeamIconFive());

                } else {
                    holder.getTeamIconFive().setImageResource(R.drawable.ic_noteamlogo);

                }
            }
        }
    }

    private void bindOtherItem(TournamentOthersViewHolder holder, int position) {
        // Follows the same rules as the pinned row, but shows a square logo and no prize or team
        // icons.
        Other otherItem = items.get(position).getOtherItem();
        if (otherItem != null) {
            if (otherItem.getTorrilorTier() <= 1) {
                holder.getUplIcon().setVisibility(View.VISIBLE);
            } else {
                holder.getUplIcon().setVisibility(View.GONE);

            }
            CommonUtils.loadImage(items.get(position).getOtherItem().getImages().getSquare(), holder.getTournamentLogo());
            holder.getDate().setText(CommonUtils.formatDateShortYear(otherItem.getStart(), "yyyy-MM-dd") + " - " + CommonUtils.formatDateShortYear(otherItem.getEnd(), "yyyy-MM-dd"));
            holder.getTournamentName().setText(otherItem.getTitle());
            CommonUtils.loadImage(otherItem.getGame().getImages().getSquare(), holder.getGameIcon());
            bindFollowButton(holder.getFollow(), otherItem.getFavorite());
        }
    }

    private void bindShowMore(ShowMoreTournamentsViewHolder holder, int position) {

    }

    @Override
    public TournamentDateViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // Inflated with the adapter's context, not the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.item_tournament_header, parent, false);
        return new TournamentDateViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(TournamentDateViewHolder holder, int position) {
        // A null entry or a null month leaves the header text unchanged.
        TournamentDatum item = items.get(position);
        if (item != null && item.getMonth() != null) {
            holder.getTournamentDate().setText(item.getMonth());
        }
    }

    /**
     * Fills a TournamentDateViewHolder that is bound as an ordinary row, without the null checks
     * in onBindHeaderViewHolder.
     */
    private void bindMonthHeader(TournamentDateViewHolder holder, int position) {
        holder.getTournamentDate().setText(items.get(position).getMonth());
    }

    public void clearItems() {
        // An empty list skips the full refresh.
        if (!items.isEmpty()) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * The insert is deferred to the handler, and its start index is taken when it runs. Until it
     * runs, the items are not yet counted.
     */
    public void appendItems(final List<TournamentDatum> items) {
        if (items != null) {
            Runnable runnable = () ->
            {
                // The start index is read when the runnable runs, and the handler runs posts in
                // order, so appends queued back to back land in call order, each after the one
                // before.
                final int startPosition = this.items.size();
                // The parameter shadows the field, so this.items is the adapter's list and items
                // is the new batch, which is kept by reference until the runnable runs.
                this.items.addAll(startPosition, items);
                notifyItemRangeInserted(startPosition, items.size());
            };
            handler.post(runnable);
        }
    }

    /**
     * Runs at once, unlike appendItems. The position must be in 0..size, and an append still
     * pending lands at the end because its start index is read later.
     */
    public void insertItems(List<TournamentDatum> items, int position) {

        if (items != null) {
            this.items.addAll(position, items);
            notifyItemRangeInserted(position, items.size());
        }
    }

    private void bindFollowButton(Button follow, Boolean status) {
        // Followed entries show unFollow on a grey outline; the others show follow on a blue
        // outline with white text.
        if (status) {
            follow.setText(context.getString(R.string.unFollow));
            follow.setBackground(ContextCompat.getDrawable(context, R.drawable.grey_rectangular_edge));
            follow.setTextColor(ContextCompat.getColor(context, R.color.light_whitie_grey));
        } else {
            follow.setText(context.getString(R.string.follow));
            follow.setBackground(ContextCompat.getDrawable(context, R.drawable.blue_rectangular_edge));
            follow.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
    }
}
