/*
 * Feeds a RecyclerView of stream rows from a list of MatchesDetailStreamData. onCreateViewHolder
 * inflates one row layout per holder and hands each StreamViewHolder the same list and activity.
 * onBindViewHolder routes every bind through bindStream, which fills either a full row (thumbnail,
 * country flag, status text, viewer count) or a blank placeholder row. The constructor stores the
 * list reference, so the adapter reads whatever the caller's list holds at bind time.
 */
package com.torrilor.adapter.mymatches;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.model.matchdetailscreen.MatchesDetailStreamData;
import com.torrilor.utils.CommonUtils;
import com.torrilor.viewholder.StreamViewHolder;

import java.util.ArrayList;

public class StreamListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared with every StreamViewHolder created; may be null, in which case getItemCount reports
     * zero rows.
     */
    private ArrayList<MatchesDetailStreamData> streams;
    /**
     * Thumbnail value that marks a stream with no real image: it is compared with equals against
     * each item's default image, and it is loaded into placeholder rows.
     */
    private static String PLACEHOLDER_URL = "https://img.abiosgaming.com/other/thumbnails/New-Abios-Place-Holder.png";
    /**
     * Used to inflate rows and to resolve the viewers string, and passed on to each holder.
     */
    private Activity activity;

    public StreamListAdapter(Activity activity, ArrayList<MatchesDetailStreamData> streams) {
        this.activity = activity;
        this.streams = streams;
    }

    /**
     * Rows whose thumbnail equals PLACEHOLDER_URL show the placeholder image with the flag hidden
     * and empty text.
     */
    private void bindStream(ArrayList<MatchesDetailStreamData> streams, StreamViewHolder holder, int position) {

        // streams that only carry the placeholder thumbnail get the placeholder row state
        if (streams != null && streams.size() != 0 &&
                !streams.get(position).getImages().getDefaultImage().equals(PLACEHOLDER_URL)) {

            CommonUtils.loadImageDirect(streams.get(position).getImages().getDefaultImage(), holder.getStreamImage());

            holder.getFlagImage().setVisibility(View.VISIBLE);
            CommonUtils.loadImageDirect(streams.get(position).getCountry().getImages().getDefaultImage(),holder.getFlagImage());

            holder.getStreamName().setText(streams.get(position).getStatusText());
            // The viewer text is the count, a space, then the R.string.viewers text; a count of
            // 1200 gives "1200 " followed by that string.
            holder.getViewers().setText(streams.get(position).getViewerCount() + " " +
                    activity.getResources().getString(R.string.viewers));
        } else {
            CommonUtils.loadImageDirect(PLACEHOLDER_URL, holder.getStreamImage());
            // INVISIBLE rather than GONE keeps the flag's space in the layout, so placeholder rows
            // keep the same alignment as full rows.
            holder.getFlagImage().setVisibility(View.INVISIBLE);
            // The texts are cleared because holders are recycled and would otherwise still show a
            // previous stream's name and count.
            holder.getStreamName().setText("");
            holder.getViewers().setText("");
        }
    }

    @Override
    public int getItemCount() {
        if (streams != null) {
            return streams.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindStream(streams, (StreamViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.tournament_streams_list_layout, parent, false);
        // Each holder receives the whole stream list, not only the item it shows.
        return new StreamViewHolder(view, activity, streams);
    }
}
