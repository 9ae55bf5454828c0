/*
 * Row holder for one tournament stage. bind stores the stage, shows its title and shows either the
 * navigation icon or the no-stages text, depending on whether it has substages.
 * setItemClickListener makes a row tap report the stage's id and title to the ShareListener, but
 * only for stages with substages. The tap reads the stored stage, so bind has to run before the
 * first tap.
 */
package com.torrilor.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.model.matchdetailscreen.Stages;
import com.torrilor.utils.Fonts;

import app.callback.ShareListener;

public class StageViewHolder extends RecyclerView.ViewHolder {

    private Stages stages;
    private TextView noStagesText;
    public View bottomLine;
    private TextView stageNameText, stageStatusText;
    private ShareListener listener;
    private ImageView navigationIcon;

    public StageViewHolder(View itemView, Context context, ShareListener listener) {
        super(itemView);

        this.listener = listener;
        bindViews();
    }

    private void bindViews() {
        stageNameText = itemView.findViewById(R.id.txt_stage_name);
        stageStatusText = itemView.findViewById(R.id.txt_stage_status);
        bottomLine = itemView.findViewById(R.id.line_bottem);
        navigationIcon = itemView.findViewById(R.id.navigation_icon);
        noStagesText = itemView.findViewById(R.id.no_stages_text);
    }

    public void bind(Stages model) {
        this.stages = model;
        stageNameText.setText(stages.getTitle());
        stageNameText.setTypeface(Fonts.asapRegular());
        stageStatusText.setTypeface(Fonts.asapRegular());
        // Null and empty substage lists are treated the same way. For example, a stage with 0
        // substages hides the icon and shows the text, and a stage with 3 does the reverse.
        if (model.getSubstages() == null || (model.getSubstages() != null && model.getSubstages().size() == 0)) {
            navigationIcon.setVisibility(View.GONE);
            noStagesText.setVisibility(View.VISIBLE);
        } else {
            navigationIcon.setVisibility(View.VISIBLE);
            noStagesText.setVisibility(View.GONE);
        }
    }

    public void setItemClickListener() {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the same test as in bind, so only rows that show the navigation icon
                // respond to taps.
                if (stages.getSubstages() == null || (stages.getSubstages() != null && stages.getSubstages().size() == 0)) {
                    return;
                }
                // The stage's id and title are read from the most recent bind, so a recycled
                // holder reports the stage it shows now.
                listener.onStageClick(stages.getId(), stages.getTitle());
            }
        });
    }
}
