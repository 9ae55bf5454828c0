/*
 * Fills the "most picked heroes" list, turning each TopHeros entry into one HeroPickViewHolder row
 * with icon, name, match count, win and pick percentages and per-match averages. The adapter does
 * not call the BookmarkListener itself but hands it to every holder it creates.
 */
package com.torrilor.adapter.playerdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.model.playerdetailscreen.TopHeros;
import com.torrilor.utils.CommonUtils;
import com.torrilor.utils.Fonts;
import com.torrilor.viewholder.matchlist.HeroPickViewHolder;
import app.ui.callback.bookmark.BookmarkListener;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class MostPickedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    ArrayList<TopHeros> heroes;
    private BookmarkListener listener;

    public MostPickedAdapter(Context context, ArrayList<TopHeros> heroes, BookmarkListener listener) {
        this.context = context;
        this.heroes = heroes;
        this.listener = listener;
    }

    private void bindMostPickedItem(HeroPickViewHolder heroPickViewHolder, int position) {
        // Binding is skipped entirely when the list is null, the position is out of range or the
        // entry is null, which leaves a recycled row with its previous contents.
        if (this.heroes != null && position < this.heroes.size() && this.heroes.get(position) != null) {
            // Gives the averages two fixed decimals, so 1234.5 becomes "1234.50" and 456.789
            // becomes "456.79".
            DecimalFormat decimalFormat = new DecimalFormat("#.00");
            // The icon loads only when both the hero and its images exist, and the name also needs
            // the hero. The numeric fields below are set either way.
            if (!(this.heroes.get(position).getHero() == null || this.heroes.get(position).getHero().getImages() == null)) {
                CommonUtils.loadImageDirect(this.heroes.get(position).getHero().getImages().getSmall(), heroPickViewHolder.getHeroIcon());
            }
            if (this.heroes.get(position).getHero() != null) {
                heroPickViewHolder.getHeroName().setText(this.heroes.get(position).getHero().getName());
            }
            heroPickViewHolder.getMatchesCount().setText(String.valueOf(this.heroes.get(position).getMatches()));
            // Win and pick rates are fractions. Multiplying by 100 and casting to int truncates,
            // so 0.567 shows as "56%" rather than 57.
            heroPickViewHolder.getWinPercent().setText(((int) (this.heroes.get(position).getWinrate() * 100.0f)) + "%");
            heroPickViewHolder.getPickPercent().setText(((int) (this.heroes.get(position).getPickRate() * 100.0f)) + "%");
            // The KDA value is joined as returned, without the two-decimal format that the other
            // averages use.
            heroPickViewHolder.getAvgKda().setText("Avg Kda: " + this.heroes.get(position).getKDA());
            heroPickViewHolder.getAvgXpm().setText("Avg XPM: " + decimalFormat.format(this.heroes.get(position).getAvgXpm()));
            heroPickViewHolder.getAvgGpm().setText("Avg GPM: " + decimalFormat.format(this.heroes.get(position).getAvgGpm()));
            heroPickViewHolder.getAvgCs().setText("Avg CS: " + decimalFormat.format(this.heroes.get(position).getAvgCreepKills()));
            heroPickViewHolder.getMatchesCount().setTypeface(Fonts.proximaNovaRegular());
            heroPickViewHolder.getWinPercent().setTypeface(Fonts.proximaNovaRegular());
            heroPickViewHolder.getHeroName().setTypeface(Fonts.proximaNovaSemibold());
            heroPickViewHolder.getPickPercent().setTypeface(Fonts.proximaNovaSemibold());
            heroPickViewHolder.getAvgKda().setTypeface(Fonts.proximaNovaRegular());
            heroPickViewHolder.getAvgXpm().setTypeface(Fonts.proximaNovaRegular());
            heroPickViewHolder.getAvgGpm().setTypeface(Fonts.proximaNovaRegular());
            heroPickViewHolder.getAvgCs().setTypeface(Fonts.proximaNovaRegular());
        }
    }

    @Override
    public int getItemCount() {
        return this.heroes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeroPickViewHolder) {
            bindMostPickedItem((HeroPickViewHolder) holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // There is only one row type, so the view-type argument is ignored.
        return new HeroPickViewHolder(LayoutInflater.from(this.context).inflate(R.layout.layout_most_picked_item, viewGroup, false), this.listener);
    }
}
