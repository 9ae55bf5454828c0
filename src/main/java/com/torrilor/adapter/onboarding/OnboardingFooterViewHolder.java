/*
 * Holds the common footer row of the onboarding category list: its font is set once when the
 * holder is created, and its text comes from the entry's footer string on each bind.
 */
package com.torrilor.adapter.onboarding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.model.onboard.OnboardCategoryData;
import com.torrilor.utils.Fonts;

class OnboardingFooterViewHolder extends RecyclerView.ViewHolder {

    private TextView footerText;

    public OnboardingFooterViewHolder(View itemView) {
        super(itemView);
        footerText = itemView.findViewById(R.id.text_bottom);
        footerText.setTypeface(Fonts.asapRegular());
    }

    public void bind(OnboardCategoryData categoryData) {
        footerText.setText(categoryData.getCommonFooterString());
    }
}
