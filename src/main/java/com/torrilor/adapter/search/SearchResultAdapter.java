/*
 * Shows search hits as cards whose layout depends on whether the list holds teams, players or
 * something else, as fixed by the two flags given at construction. updateResults refills one list
 * in place, and that same list object is handed to every SearchResultViewHolder2, so holders keep
 * indexing the current results. Each bind first resets the views it toggles and then picks a logo
 * branch. It loads the game's circle image when one is present and sets the game-name and
 * main-name texts according to the result kind.
 */
package com.torrilor.adapter.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.model.searchscreen.SearchResultData;
import com.torrilor.utils.CommonUtils;
import com.torrilor.viewholder.SearchResultViewHolder2;

import app.callback.CardListener;

import java.util.ArrayList;

public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Created once and never reassigned; replacing the reference instead of refilling the list
     * would leave existing view holders pointing at the old list.
     */
    private ArrayList<SearchResultData> results;
    private Fragment fragment;
    private CardListener listener;
    private boolean isTeams;
    private boolean isPlayers;

    public SearchResultAdapter(Fragment fragment, CardListener callback, boolean isTeams, boolean isPlayers) {
        this.fragment = fragment;
        results = new ArrayList<>();
        listener = callback;
        this.isTeams = isTeams;
        this.isPlayers = isPlayers;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_result_cell,parent,false);
        return new SearchResultViewHolder2(view,fragment,listener,results);
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SearchResultViewHolder2){
            bindSearchResult((SearchResultViewHolder2) holder,position);
        }

    }

    public void updateResults(ArrayList<SearchResultData> searchResult) {
        // Clearing and then appending replaces all rows; an empty input leaves an empty list, and
        // a null input makes addAll throw.
        if (results.size() != 0){
            results.clear();
        }
        results.addAll(searchResult);
        notifyDataSetChanged();
    }

    private void bindSearchResult(SearchResultViewHolder2 holder, int position) {
        // Views that only some branches show are hidden first, and the select button and flag are
        // shown, so a recycled card carries nothing over from its previous result.
        holder.getCompetitorText().setVisibility(View.GONE);
        holder.getCircleLogo().setVisibility(View.GONE);
        holder.getSquareLogo().setVisibility(View.GONE);


        holder.getSelectButton().setVisibility(View.VISIBLE);
        holder.getCountryFlag().setVisibility(View.VISIBLE);
        if (results.get(position).isFavorite()){
            holder.getSelectButton().setImageResource(R.drawable.ic_favorite_active_big);
        }else {
            holder.getSelectButton().setImageResource(R.drawable.ic_favorite_inactive_new);
        }


        // A teams list with images uses the circle logo; if isTeams is set but images are null,
        // the row falls through to the generic branch below.
        if (isTeams && results.get(position).getImages() != null){
            holder.getCircleLogo().setVisibility(View.VISIBLE);
            if (results.get(position).getImages().isFallback()){
                holder.getCircleLogo().setImageResource(R.drawable.img_empty_player);
            }else {
                CommonUtils.loadImageDirect(results.get(position).getImages().getImage(),holder.getCircleLogo());
            }

            CommonUtils.loadImageDirect(results.get(position).getLogo(),holder.getCountryFlag());

        }else if (isPlayers && results.get(position).getImages() != null){
            holder.getSquareLogo().setVisibility(View.VISIBLE);
            if (!results.get(position).getImages().isFallback()){
                CommonUtils.loadImageDirect(results.get(position).getImages().getImage(),holder.getSquareLogo());
            }else {
                holder.getSquareLogo().setImageResource(R.drawable.ic_noteamlogo);
                // Show at most the first two characters of the alternative label
                if (results.get(position).getAltLabel() != null && results.get(position).getAltLabel().length() > 2){
                    holder.getCompetitorText().setText(results.get(position).getAltLabel().substring(0,2));
                }else {
                    holder.getCompetitorText().setText(results.get(position).getAltLabel());
                }

                holder.getCompetitorText().setVisibility(View.VISIBLE);
            }
        }else {
            // Reached when neither flag applies or when the result has no images object.
            holder.getCircleLogo().setVisibility(View.VISIBLE);
            // The generic branch hides the select button and flag; each bind shows them again
            // before the branches run.
            holder.getSelectButton().setVisibility(View.GONE);
            CommonUtils.loadImageDirect(results.get(position).getLogo(),holder.getCircleLogo());
            holder.getCountryFlag().setVisibility(View.GONE);
        }

        // When any link in this chain is missing, the game image is not touched and keeps whatever
        // it showed before.
        if (results.get(position) != null && results.get(position).getGame() != null && results.get(position).getGame().getImages() != null){
            CommonUtils.loadImageDirect(results.get(position).getGame().getImages().getCircle(),holder.getGameImage());
        }


        // The game-name line appears only for team lists and shows the team's name; player lists
        // and other lists always hide it.
        if (!isPlayers && isTeams){
            if (results.get(position).getTeam() != null && results.get(position).getTeam().getName() != null){
                holder.getGameName().setText(results.get(position).getTeam().getName());
                holder.getGameName().setVisibility(View.VISIBLE);
            }else {
                holder.getGameName().setVisibility(View.GONE);
            }
        }else {
            holder.getGameName().setVisibility(View.GONE);
        }

        // Players show their name and teams show their nickname; for other lists the team-name
        // text is not set here.
        if (isPlayers){
            holder.getTeamName().setText(results.get(position).getName());
        }else if (isTeams){
            holder.getTeamName().setText(results.get(position).getNickName());
        }

    }
}
