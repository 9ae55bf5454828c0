/*
 * Shows the game header that opens each group of the onboarding list, with the game's name and
 * circle logo. On each bind it sets the root layout's margins so that the first header sits closer
 * to the top than the headers after it.
 */
package com.torrilor.adapter.onboarding;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.model.onboard.OnboardCategoryData;
import com.torrilor.utils.Fonts;
import com.torrilor.utils.CommonUtils;

import de.hdodenhof.circleimageview.CircleImageView;

class OnboardingHeaderViewHolder extends RecyclerView.ViewHolder {

    private TextView titleText;
    private final CircleImageView logoView;
    private RelativeLayout layoutRoot;

    public OnboardingHeaderViewHolder(View itemView) {
        super(itemView);
        titleText = itemView.findViewById(R.id.game_name_tv);
        logoView = itemView.findViewById(R.id.game_logo);
        titleText.setTypeface(Fonts.asapRegular());
        layoutRoot = itemView.findViewById(R.id.single_game_layout);
    }

    public void bind(Context context, OnboardCategoryData category, int position) {
        // The first header gets a smaller top margin than the following ones
        if (position == 0) {
            // The cast requires the root view to sit in a RelativeLayout. The margins are raw
            // pixels: 20 above and below for position 0, and 80 above and 20 below for every later
            // header. Both branches set all four margins, so a recycled holder always gets the
            // value for its current position.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layoutRoot.getLayoutParams();
            layoutParams.setMargins(0, 20, 0, 20);
            layoutRoot.setLayoutParams(layoutParams);
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layoutRoot.getLayoutParams();
            layoutParams.setMargins(0, 80, 0, 20);
            layoutRoot.setLayoutParams(layoutParams);
        }
        // getGame() and its images object must be non-null here, because both are dereferenced
        // directly.
        titleText.setText(category.getGame().getName());
        CommonUtils.loadImageDirect(category.getGame().getImages().getCircle(), logoView);

    }
}
