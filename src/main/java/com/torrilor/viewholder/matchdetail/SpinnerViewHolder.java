/*
 * Shows a header row with two dropdowns that filter match comments: one picks all, pre-match or
 * post-match comments, the other picks which of two competitors' followers to show. Both are set
 * up only when the reply list is non-empty, and the comment type of the first reply seeds
 * commentType. Every pick is forwarded to the shared GridPositionListener, and each spinner's
 * custom adapter is told the selected position on every callback. The instance flag firstSelection
 * drops the seeding spinner's automatic first callback.
 */
package com.torrilor.viewholder.matchdetail;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.adapter.TeamSpinnerAdapter;
import com.torrilor.adapter.SpinnerItemAdapter;
import com.torrilor.model.CompetitorSeedingModel;
import com.torrilor.model.comments.Replies;

import ui.notify.GridPositionListener;

import java.util.ArrayList;

public class SpinnerViewHolder extends RecyclerView.ViewHolder {

    /**
     * commentSpinner is spinner_one and seedingSpinner is spinner_two in the row layout.
     */
    private AppCompatSpinner commentSpinner,seedingSpinner;
    private ArrayList<CompetitorSeedingModel>seedings;
    private GridPositionListener listener;
    /**
     * Starts as the first reply's type, then becomes "pre-series" or "post-series" when entry 1 or
     * 2 is picked; entry 0 leaves it as it was.
     */
    private String commentType;
    private Context context;
    /**
     * Stays true until the seeding spinner's first position-0 callback; after that every
     * position-0 pick reaches the listener.
     */
    private boolean firstSelection = true;

    /**
     * Only the size and first element of replies are used; context, listener and seedings are kept
     * for the setup methods.
     */
    public SpinnerViewHolder(View itemView, ArrayList<Replies> replies, Context context,
                             GridPositionListener listener, ArrayList<CompetitorSeedingModel> seedings) {

        super(itemView);

        this.context = context;
        this.seedings = seedings;
        this.listener = listener;

        commentSpinner = itemView.findViewById(R.id.spinner_one);
        seedingSpinner = itemView.findViewById(R.id.spinner_two);

        // With null or empty replies neither spinner gets an adapter and commentType stays null;
        // the constant-first equals below then yields false, so no pre-match callback is sent.
        if (replies != null && replies.size() != 0) {
            commentType = replies.get(0).getCommentType();
            setupCommentSpinner();
            setupSeedingSpinner();
        }
        // If the first reply is pre-series, onPreMatchSelected is sent at once. This is the same
        // signal as picking the pre-match entry.
        if("pre-series".equals(commentType)){
            listener.onPreMatchSelected();
        }
    }

    private void setupCommentSpinner(){
        // The entry order fixes the mapping in the listener below: 0 all comments, 1 pre-match, 2
        // post-match. The first label is a literal, the other two come from string resources.
        ArrayList<String> spinnerArray = new ArrayList<>();
        spinnerArray.add("All comments");
        spinnerArray.add(context.getResources().getString(R.string.pre_match));
        spinnerArray.add(context.getResources()
                .getString(R.string.post_match));
        final ArrayAdapter<String> whiteTextAdapter = new ArrayAdapter<String>(
                context,
                R.layout.layout_spinner_item_cell, spinnerArray) {
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View mView = super.getView(position, convertView, parent);
                TextView mTextView = (TextView) mView.findViewById(R.id.text1);
                mTextView.setTextColor(Color.WHITE);
                mTextView.setGravity(Gravity.CENTER_VERTICAL);
                mView.setBackgroundResource(R.drawable.spinner_item_border);
                return mView;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View mView = super.getView(position, convertView, parent);
                TextView mTextView = (TextView) mView.findViewById(R.id.text1);
                mTextView.setTextColor(Color.WHITE);
                return mView;
            }
        };
        // The closed spinner is drawn from spinner_background_prematch and the open rows from
        // layout_spinner_item_cell.
        SpinnerItemAdapter adapter = new SpinnerItemAdapter(context,
                R.layout.spinner_background_prematch, spinnerArray);
        adapter.setDropDownViewResource(R.layout.layout_spinner_item_cell);
        commentSpinner.setAdapter(adapter);
        // Position 0 is also picked by the automatic first callback, so onAllCommentsSelected fires
        // once on setup.
        commentSpinner.setSelection(0);
        commentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The adapter gets the position on every callback, including the automatic first
                // one.
                adapter.setSelectedPosition(position);
                switch (position) {
                    case 0:
                        listener.onAllCommentsSelected();
                        break;
                    case 1:
                        // commentType is updated before the listener is called, so it already
                        // holds the new value during the callback.
                        commentType = "pre-series";
                        listener.onPreMatchSelected();
                        break;
                    case 2:
                        commentType = "post-series";
                        listener.onPostMatchSelected();
                        break;
                    default:
                        Log.d("POSITION", "Error");
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void setupSeedingSpinner(){
        ArrayList<String> spinnerArray = new ArrayList<>();
        if (seedings != null) {
            // Entries are filled only for exactly two seedings; for names A and B the list is "A"
            // plus the followers string and "B" plus the followers string. Any other count, or
            // null seedings, leaves this spinner with no entries.
            if (seedings.size() == 2) {
                spinnerArray.add(seedings.get(0).getCompetitorName() + " "
                        + context.getResources().getString(R.string.followers));
                spinnerArray.add(seedings.get(1).getCompetitorName() + " "
                        + context.getResources().getString(R.string.followers));
            }
        }

        final ArrayAdapter<String> whiteTextAdapter = new ArrayAdapter<String>(
                context, R.layout.layout_spinner_item_cell, spinnerArray) {
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View mView = super.getView(position, convertView, parent);
                TextView mTextView = (TextView) mView.findViewById(R.id.text1);
                mTextView.setTextColor(Color.WHITE);
                mTextView.setGravity(Gravity.CENTER_VERTICAL);
                mView.setBackgroundResource(R.drawable.spinner_item_border);
                return mView;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View mView = super.getView(position, convertView, parent);
                TextView mTextView = (TextView) mView.findViewById(R.id.text1);
                mTextView.setTextColor(Color.WHITE);
                return mView;
            }
        };

        // Same setup as the comment spinner, but the closed view uses spinner_background_teams.
        TeamSpinnerAdapter adapter = new TeamSpinnerAdapter(context,
                R.layout.spinner_background_teams, spinnerArray);
        adapter.setDropDownViewResource(R.layout.layout_spinner_item_cell);
        seedingSpinner.setAdapter(adapter);
        // Position 0 is delivered once automatically when the adapter is set; only later picks of
        // 0 call onFirstCompetitorSelected.
        seedingSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSelectedPosition(position);
                switch (position) {
                    case 0:
                        // the automatic first selection does not notify the listener
                        if (!firstSelection) {
                            // The listener receives competitor numbers 1 and 2, one more than the
                            // spinner positions 0 and 1.
                            listener.onFirstCompetitorSelected(1);
                        }
                        // Cleared on every position-0 callback, so only the first one is ever
                        // skipped.
                        firstSelection = false;
                        break;
                    case 1:
                        // No guard is needed here because the automatic first callback reports
                        // position 0, not 1.
                        listener.onSecondCompetitorSelected(2);
                        break;
                    default:
                        Log.d("POSITION", "Error");
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Both getters return the views typed as plain Spinner.
     */
    public Spinner getCommentSpinner() {
        return commentSpinner;
    }

    public Spinner getSeedingSpinner() {
        return seedingSpinner;
    }
}
