/*
 * Binds a list of Result items to clip cards in a RecyclerView, inflating each row from
 * item_news_clips_matches into a ClipCardViewHolder. Each bind reads the row's Result to fill the
 * source, title, comment count, game image, clip thumbnail, play icon, relative publish time, up
 * to three avatar images and a viewed overlay. The spoiler preference read through AppPreferences
 * decides whether a result flagged as a spoiler is covered by the holder's spoiler layout. The
 * teams field is rebuilt on every bind, so it only ever holds the entries of the row bound most
 * recently.
 */
package com.torrilor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.model.HomeTabV2.Stories.Result;
import com.torrilor.model.HomeTabV2.Stories.Team;
import com.torrilor.model.matchestabv2.MatchesListData;
import com.torrilor.utils.AppPreferences;
import com.torrilor.utils.CommonUtils;
import com.torrilor.utils.TimeAgoUtils;

import app.ui.listeners.MatchUpdateListener;

import java.util.ArrayList;
import java.util.List;

public class NewsClipsAdapter extends RecyclerView.Adapter<ClipCardViewHolder> {

    private List<Result> results;
    private Fragment fragment;
    private MatchUpdateListener callback;
    private Context context;
    /**
     * Scratch list shared across binds: each onBindViewHolder replaces it with the current row's
     * entries, teams first and then players, that have their own image, and it is read only within
     * that same bind.
     */
    private ArrayList<Team>teams;

    /**
     * results is kept by reference and not copied, so the adapter always reads the caller's
     * current list; while it is null, getItemCount reports 0 rows.
     */
    public NewsClipsAdapter (List<Result> results, Fragment fragment, MatchUpdateListener callback, ArrayList<MatchesListData> matchList, Context context) {
        this.results = results;
        this.fragment = fragment;
        this.callback=callback;
        this.context=context;
    }

    @Override
    public ClipCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_clips_matches, parent, false);
        // The holder receives the fragment, the shared results list and the callback; this adapter
        // sets no click listeners of its own, so any tap handling lives in the holder.
        return new ClipCardViewHolder(itemView,fragment,results,callback);
    }

    @Override
    public void onBindViewHolder(ClipCardViewHolder holder, int position) {
        // Binding is skipped entirely while fragment.getActivity() is null, so the views keep their
        // recycled state until the next bind.
        if (fragment.getActivity() != null) {
            // Rows whose Result or data is null are skipped entirely, so a recycled holder keeps
            // the content of whatever row it showed before.
            if (results  != null && results .get(position) !=null && results.get(position).getData() != null) {

                    // The card is replaced by the spoiler layout only when the user's spoiler
                    // preference is on and this result is flagged; every other case shows the card
                    // and hides the spoiler layout, and both views are set each time because
                    // holders are reused.
                    if(AppPreferences.isSpoiler(context)){
                        if(results.get(position).getSpoiler()) {
                            holder.getSpoilerLayout().setVisibility(View.VISIBLE);
                            holder.getCardView().setVisibility(View.GONE);
                        }else{
                            holder.getSpoilerLayout().setVisibility(View.GONE);
                            holder.getCardView().setVisibility(View.VISIBLE);
                        }
                    }else{
                        holder.getSpoilerLayout().setVisibility(View.GONE);
                        holder.getCardView().setVisibility(View.VISIBLE);
                    }


                // Source, title and comment count are written only when present, so a missing one
                // leaves the recycled holder's earlier text in place.
                if (results.get(position).getData().getSource() != null) {
                    holder.getSourceText().setText(results.get(position).getData().getSource().getName());
                }
                if (results.get(position).getData().getTitle() != null) {
                    holder.getTitleText().setText(results.get(position).getData().getTitle());
                }
                if (results.get(position).getCommentsData() != null) {
                    holder.getCommentCount().setText(String.valueOf(results.get(position).getCommentsData().getTotalCount()));
                }

                if (results.get(position).getData().getGame() != null && results.get(position).getData().getGame().getImageThumbnail() != null) {
                    CommonUtils.loadImageDirect(results.get(position).getData().getGame().getImageThumbnail().getSquare(), holder.getGameImage());
                }

                // The play button is hidden only when media exists and its main video is null or
                // empty; null media falls to the else branch. Example: mainVideo "" hides the
                // button, while null media shows it with ic_play_new.
                if (results.get(position).getData().getMedia() != null && (results.get(position).getData().getMedia().getMainVideo() == null || results.get(position).getData().getMedia().getMainVideo().isEmpty())) {
                    holder.getPlayButton().setVisibility(View.GONE);
                } else {
                    holder.getPlayButton().setVisibility(View.VISIBLE);
                    holder.getPlayButton().setImageDrawable(context.getResources().getDrawable(R.drawable.ic_play_new));
                }
                // This check runs after the play-button check and can override it, so the
                // thumbnail decides the final play icon whenever media or its thumbnail is
                // missing.
                if (results.get(position).getData().getMedia() != null && results.get(position).getData().getMedia().getThumbnail()!=null && !results.get(position).getData().getMedia().getThumbnail().isEmpty()) {
                    CommonUtils.loadImageDirect(results.get(position).getData().getMedia().getThumbnail(), holder.getClipImage());
                } else {
                    // A missing thumbnail shows the clips icon on the play button and overrides
                    // the choice made just above. The clip image itself is cleared.
                    holder.getClipImage().setImageDrawable(null);
                    holder.getPlayButton().setVisibility(View.VISIBLE);
                    holder.getPlayButton().setImageDrawable(context.getResources().getDrawable(R.drawable.ic_torrilor_clips));
                }

                // A null publish date hides the time text, while a present date only sets the
                // text, using TimeAgoUtils to turn it into a relative string.
                if (results.get(position).getPublished() != null) {
                    holder.getTimeText().setText(TimeAgoUtils.formatRelativeTime(results.get(position).getPublished()));
                } else {
                    holder.getTimeText().setVisibility(View.GONE);
                }


                // Collects the teams and players that have their own image
                teams = new ArrayList<>();
                teams.clear();
                if (results.get(position).getData().getTeams() != null && results.get(position).getData().getTeams().size() > 0) {

                    if (teams != null) {

                        for (int i = 0; i < results.get(position).getData().getTeams().size(); i++) {
                            // getImages() is read without a null check, so every team and player
                            // here must carry an images object; only entries whose image is not a
                            // fallback count toward the avatars.
                            if (!results.get(position).getData().getTeams().get(i).getImages().isFallback()) {
                                teams.add(results.get(position).getData().getTeams().get(i));
                            }
                        }
                    }
                }
                if (results.get(position).getData().getPlayers()!=null && results.get(position).getData().getPlayers().size() > 0) {

                    for (int i=0;i<results.get(position).getData().getPlayers().size();i++){
                        if(!results.get(position).getData().getPlayers().get(i).getImages().isFallback()){
                            teams.add(results.get(position).getData().getPlayers().get(i));
                        }
                    }
                }
                // The avatar slots follow the collected count: one entry fills slot one on a white
                // circle background, two fill two slots, and three or more fill three slots and
                // ignore the rest. Example: 2 teams and 2 players give 4 entries, so both teams
                // and the first player are shown.
                if (teams != null && teams.size() > 0) {
                    if (teams.size() == 1) {
                        CommonUtils.loadImageDirect(teams.get(0).getImages().getDefaultImage(), holder.getFavoriteOne());
                        holder.getFavoriteOne().setVisibility(View.VISIBLE);
                        holder.getFavoritesLayout().setVisibility(View.VISIBLE);
                        holder.getFavoriteTwo().setVisibility(View.GONE);
                        holder.getFavoriteThree().setVisibility(View.GONE);
                        holder.getFavoritesLayout().setBackgroundResource(R.drawable.background_circle_white);
                    } else if (teams.size() == 2) {
                        holder.getFavoriteOne().setVisibility(View.VISIBLE);
                        holder.getFavoriteTwo().setVisibility(View.VISIBLE);
                        holder.getFavoriteThree().setVisibility(View.GONE);
                        CommonUtils.loadImageDirect(teams.get(0).getImages().getDefaultImage(), holder.getFavoriteOne());
                        CommonUtils.loadImageDirect(teams.get(1).getImages().getDefaultImage(), holder.getFavoriteTwo());
                        holder.getFavoritesLayout().setVisibility(View.VISIBLE);
                        holder.getFavoritesLayout().setBackgroundResource(R.drawable.background_favorites_feeds_matches);
                    } else if (teams.size() >= 3) {
                        holder.getFavoriteOne().setVisibility(View.VISIBLE);
                        holder.getFavoriteTwo().setVisibility(View.VISIBLE);
                        holder.getFavoriteThree().setVisibility(View.VISIBLE);
                        CommonUtils.loadImageDirect(teams.get(0).getImages().getDefaultImage(), holder.getFavoriteOne());
                        CommonUtils.loadImageDirect(teams.get(1).getImages().getDefaultImage(), holder.getFavoriteTwo());
                        CommonUtils.loadImageDirect(teams.get(2).getImages().getDefaultImage(), holder.getFavoriteThree());
                        holder.getFavoritesLayout().setVisibility(View.VISIBLE);
                        holder.getFavoritesLayout().setBackgroundResource(R.drawable.background_favorites_feeds_matches);
                    } else {
                        holder.getFavoritesLayout().setVisibility(View.GONE);
                    }
                } else {
                    holder.getFavoritesLayout().setVisibility(View.GONE);
                }

                // A viewed result shows the overlay and every other result hides it, so a recycled
                // row never carries over the previous row's overlay.
                if (results.get(position) != null && results.get(position).getData() != null && results.get(position).getViewed()){
                    holder.getOverlay().setVisibility(View.VISIBLE);
                }else {
                    holder.getOverlay().setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView asks for no rows until a list is supplied.
        if (results != null) {
            return results.size();
        }
        return 0;
    }
}
