/*
 * Caches the icon, name, match-count and pick-percentage views of one most-picked row, so the team
 * statistics adapter can fill them without repeated lookups. It is package-private and has no
 * click handling.
 */
package com.torrilor.adapter.statistics;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;

class PickedHeroViewHolder extends RecyclerView.ViewHolder {

    private ImageView heroIcon;
    private TextView heroName, matchesCount,pickPercent;


    public PickedHeroViewHolder(View view) {
        super(view);

        // findViewById returns null for an id that is absent from the inflated layout, and the
        // matching getter would then return null.
        this.heroIcon = (ImageView) view.findViewById(R.id.hero_icon);
        this.heroName = (TextView) view.findViewById(R.id.hero_name);
        this.matchesCount = (TextView) view.findViewById(R.id.matches_count);
        this.pickPercent = (TextView) view.findViewById(R.id.pick_percent);


    }

    public ImageView getHeroIcon() {
        return heroIcon;
    }

    public TextView getHeroName() {
        return heroName;
    }

    public TextView getMatchesCount() {
        return matchesCount;
    }

    public TextView getPickPercent() {
        return pickPercent;
    }
}
