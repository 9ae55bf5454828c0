/*
 * Caches the views of a player info row so an adapter can fill them without repeated lookups. The
 * constructor finds each child view once by id, and the getters hand them out for binding. There
 * are no listeners or data here, so all binding and visibility choices rest with the adapter.
 */
package com.torrilor.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;

public class PlayerInfoViewHolder extends RecyclerView.ViewHolder {
    private TextView nameText;
    private TextView playerRealName;
    private TextView countryText;
    private TextView playerCountry;
    private RelativeLayout roleLayout;
    private TextView roleName;
    private RelativeLayout raceLayout;
    private ImageView raceIcon;
    private TextView raceName;
    private ImageView countryFlag;
    private RelativeLayout nameLayout;

    /**
     * Each id must exist in the inflated layout. Otherwise findViewById returns null and the
     * matching getter passes that null on.
     */
    public PlayerInfoViewHolder(View itemView) {
        super(itemView);
        nameText = itemView.findViewById(R.id.name_txt);
        playerRealName = itemView.findViewById(R.id.player_real_name);
        countryText = itemView.findViewById(R.id.country_txt);
        countryFlag = itemView.findViewById(R.id.country_flagIV);
        playerCountry = itemView.findViewById(R.id.player_country);
        // The role and race views each sit under their own layout, which the getters expose
        // separately from the text and icon inside it.
        roleLayout = itemView.findViewById(R.id.role_layout);
        roleName = itemView.findViewById(R.id.role_name);
        raceLayout = itemView.findViewById(R.id.race_layout);
        raceIcon = itemView.findViewById(R.id.race_icon);
        raceName = itemView.findViewById(R.id.race_name);
        nameLayout = itemView.findViewById(R.id.name_layout);
    }

    public ImageView getCountryFlag() {
        return countryFlag;
    }

    public RelativeLayout getNameLayout() {
        return nameLayout;
    }

    public TextView getPlayerCountry() {
        return playerCountry;
    }

    public TextView getPlayerRealName() {
        return playerRealName;
    }

    public ImageView getRaceIcon() {
        return raceIcon;
    }

    public RelativeLayout getRaceLayout() {
        return raceLayout;
    }

    public TextView getRaceName() {
        return raceName;
    }

    public RelativeLayout getRoleLayout() {
        return roleLayout;
    }

    public TextView getRoleName() {
        return roleName;
    }
}
