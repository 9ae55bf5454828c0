/*
 * Builds the header row of a stories list: a heading, a horizontal RecyclerView fed by a
 * NewsClipsAdapter over the stories and clip data, and a switch for recommended stories. The
 * constructor does all the wiring, so each holder gets its own adapter. Switch changes reach
 * MatchUpdateListener.onRecommendedStoriesToggle only once the user has touched the switch.
 */
package com.torrilor.adapter;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.model.HomeTabV2.Stories.Result;
import com.torrilor.model.matchestabv2.MatchesListData;
import com.torrilor.utils.Fonts;

import app.ui.listeners.MatchUpdateListener;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class StoriesHeaderViewHolder extends RecyclerView.ViewHolder {

    private TextView heading;
    private CircleIndicator circleIndicator;
    private RecyclerView recyclerView;
    private NewsClipsAdapter storiesAdapter;
    private SwitchCompat clipsToggle;
    /**
     * Set by the first touch on the switch and never cleared. It keeps the initial setChecked from
     * being reported; after a touch, every later checked change, whether made in code or by hand,
     * goes to the listener.
     */
    private boolean userToggled = false;



    public StoriesHeaderViewHolder(View itemView, List<Result> data, Fragment fragment, final MatchUpdateListener listener, ArrayList<MatchesListData> clipsData, boolean checked, Context context) {
        super(itemView);
        heading = itemView.findViewById(R.id.text_heading);
        recyclerView = itemView.findViewById(R.id.recycler_view);
        clipsToggle = itemView.findViewById(R.id.clips_toggle);
        circleIndicator = itemView.findViewById(R.id.circle_indicator);

        storiesAdapter = new NewsClipsAdapter(data, fragment, listener, clipsData, context);
        recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(storiesAdapter);
        heading.setTypeface(Fonts.asapBold());
        // Runs before the change listener is attached and while userToggled is still false, so
        // restoring the saved state reports no toggle.
        clipsToggle.setChecked(checked);
        clipsToggle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                userToggled = true;

                // Returning false leaves the touch to the switch itself, so it still flips.
                return false;
            }
        });
        clipsToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (userToggled) { // true if user changed it, false otherwise
                    listener.onRecommendedStoriesToggle(isChecked);
                }
            }
        });

    }

}
