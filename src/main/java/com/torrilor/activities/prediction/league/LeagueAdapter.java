/*
 * Lists leagues in a RecyclerView, choosing one of two row layouts per item and handing all
 * binding to the presenter. The presenter also receives row clicks, because it is passed to each
 * view holder as its toggle listener. The holders share the adapter's item list to look up the
 * clicked item.
 */
package com.torrilor.activities.prediction.league;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.activities.editprediction.activity.EditPredictionPresenter;
import com.torrilor.model.ESportsData;

import java.util.ArrayList;

public class LeagueAdapter extends RecyclerView.Adapter {

    private EditPredictionPresenter listener;
    private ArrayList<ESportsData> items;

    public LeagueAdapter(EditPredictionPresenter editPredictionPresenter, ArrayList<ESportsData> items) {
        this.listener = editPredictionPresenter;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 0 marks an only-join league row, 1 any other.
        if(items.get(position).isOnlyJoinLeague())
            return 0;
        else
            return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof LeagueViewHolder){
            LeagueViewHolder holder = (LeagueViewHolder) viewHolder;
            listener.bindLeagueItem(holder, position, items.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
     // View type 1 gets the prediction-edit layout and anything else gets the only-join layout.
     // Both use the same holder class, so both layouts are searched for the same view ids.
     if(viewType == 1) {
         View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_edit_prediction_item, viewGroup, false);
         return new LeagueViewHolder(v, listener, items);
     }
      else {
         View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_only_join_league, viewGroup, false);
         return new LeagueViewHolder(v, listener, items);
     }

}
}
