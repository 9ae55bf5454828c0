/*
 * Reports user choices between the three-month and one-year stats buttons to a ZoomListener and
 * ignores check changes made by code. onTouch runs before the button handles the touch and sets
 * userTouched. The resulting onCheckedChanged then fires the matching callback once and clears the
 * flag. Calls to setChecked through the getters therefore stay silent unless an earlier touch left
 * the flag set.
 */
package com.torrilor.viewholder.cards;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;

import app.ui.callback.media.ZoomListener;

public class PlayerStatsViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener, View.OnTouchListener {

    /**
     * Set by a touch on an unchecked button and consumed by the next check change.
     */
    private boolean userTouched = false;

    private TextView heading;
    private RadioButton btn3M;
    private RadioButton btn1yr;
    private ZoomListener callback;

    public PlayerStatsViewHolder(View itemView, ZoomListener listener) {
        super(itemView);

        callback = listener;

        heading = itemView.findViewById(R.id.player_stats_heading);
        btn3M = itemView.findViewById(R.id.player_stats_btn_3M);
        btn1yr = itemView.findViewById(R.id.player_stats_btn_1yr);

        btn3M.setOnCheckedChangeListener(this);
        btn1yr.setOnCheckedChangeListener(this);

        btn3M.setOnTouchListener(this);
        btn1yr.setOnTouchListener(this);
    }

    public TextView getHeading() {
        return heading;
    }

    public RadioButton getBtn1yr() {
        return btn1yr;
    }

    public RadioButton getBtn3M() {
        return btn3M;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.player_stats_btn_3M:
                // isChecked is not consulted; the flag alone decides, and clearing it means later
                // changes without a fresh touch are ignored.
                if (userTouched) {
                    callback.onThreeMonthsSelected();
                    userTouched = false;
                }
                break;
            case R.id.player_stats_btn_1yr:
                if (userTouched) {
                    callback.onTwelveMonthsSelected();
                    userTouched = false;
                }
                break;
            default:
                Log.d("CLICK ID", "Error");
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Marks the next check change as coming from the user, unless the touch cannot change it
        if (event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            userTouched = false;
        } else {
            // A radio button does not uncheck itself when clicked, so touching the one already
            // checked sets false and no callback follows.
            userTouched = !((CompoundButton) view).isChecked();
        }
        // Returning false leaves the event to the button, which still performs the click that
        // checks it.
        return false;
    }
}
