/*
 * Shows a paged list of live streams for a fragment and opens a tapped stream. The fragment pushes
 * pages in through addStreams, which replaces the list on page 1 and appends otherwise, then
 * toggles the fragment's no-content text; binding fills each row and, when the row five from the
 * end is bound and more pages exist, asks the fragment for the next page. A tap opens the stream
 * in the Twitch app when it is installed and the stream id is above 1, and in the in-app player
 * screen otherwise. The paging and empty-state calls need the fragment to be a StreamsFragment.
 */
package com.torrilor.adapter;

import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.activities.TwitchPlayerActivity;
import com.torrilor.fragment.home.StreamsFragment;
import com.torrilor.model.StreamData;
import com.torrilor.utils.CommonUtils;
import com.torrilor.utils.Fonts;

import java.util.ArrayList;
import java.util.List;

public class StreamsAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Updated on every addStreams call; gates the next-page request made while binding.
     */
    private boolean hasMore;
    private Fragment fragment;
    private List<StreamData> streams;

    public StreamsAdapter2(Fragment fragment) {
        this.fragment = fragment;
        streams = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return streams.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof StreamViewHolder) {
            StreamViewHolder streamViewHolder = (StreamViewHolder) holder;
            bindStream(streamViewHolder, streams.get(position));
            // request the next page shortly before the end of the list
            if ((position == streams.size() - 5 && hasMore)) {
                // Example: with 20 streams the request fires when position 15 is bound, and again
                // if that row is rebound before the next page arrives; with fewer than 5 streams
                // the target position is negative and never reached.
                getStreamsFragment().loadNextPage();
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.stream_layout, parent, false);
        return new StreamViewHolder(view, this, fragment);
    }

    private void bindStream(StreamViewHolder holder, StreamData stream) {

        CommonUtils.loadImageDirect(stream.getThumbnailURL(), holder.thumbnail);
        holder.channelName.setTypeface(Fonts.asapBold());
        holder.streamName.setTypeface(Fonts.asapRegular());
        holder.gameInfo.setTypeface(Fonts.asapRegular());
        holder.channelName.setText(stream.getChannelName());
        holder.streamName.setText(stream.getStreamName());
        // Game name and viewer count are wrapped in bold tags and rendered through Html.fromHtml,
        // e.g. game X with 120 viewers reads playing X for 120 viewers with X and 120 in bold.
        String gameName = "<b>" + stream.getGameName() + "</b>";
        String noOfViewers = "<b>" + stream.getNoOfViewers() + "</b>";
        String statusMsg = "playing" + " " + gameName + " " + "for" + " " + noOfViewers + " " + "viewers";
        holder.gameInfo.setText(Html.fromHtml(statusMsg));
    }

    /**
     * Returns the fragment cast to StreamsFragment, or null when it is another type.
     */
    private StreamsFragment getStreamsFragment () {
        if (fragment instanceof StreamsFragment) {
            return (StreamsFragment) fragment;
        }
        return null;
    }

    /**
     * Page 1 clears the list first, so a refresh replaces rather than appends; any other page
     * number appends to what is already shown.
     */
    public void addStreams (List<StreamData> streamDataList, int nextPage, boolean hasMore, String gameName) {
        this.hasMore = hasMore;
        if (nextPage == 1) {
            streams.clear();
        }

        streams.addAll(streamDataList);
        notifyDataSetChanged();
        // Checked after merging, so an empty later page leaves earlier results visible and the
        // no-content text hidden.
        if (streams.isEmpty()) {
            getStreamsFragment().getNoContentTextView().setVisibility(View.VISIBLE);
        } else {
            getStreamsFragment().getNoContentTextView().setVisibility(View.GONE);
        }

    }

    /**
     * Static, so it holds no implicit adapter reference; it reads the adapter's stream list
     * through the reference passed in.
     */
    private static class StreamViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView thumbnail;
        private TextView channelName, streamName, gameInfo;
        private StreamsAdapter2 streamsAdapter;
        private Fragment fragment;

        StreamViewHolder(View itemView, StreamsAdapter2 streamsAdapter, Fragment fragment) {
            super(itemView);
            this.streamsAdapter = streamsAdapter;
            this.fragment = fragment;
            thumbnail = itemView.findViewById(R.id.stream_IV);
            channelName = itemView.findViewById(R.id.channel_name_tv);
            streamName = itemView.findViewById(R.id.stream_name_tv);
            gameInfo = itemView.findViewById(R.id.game_name_followers_count_tv);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            CommonUtils commonUtils = new CommonUtils();
            int position = this.getAdapterPosition();
            // NO_POSITION occurs while the row is being removed or before layout catches up with a
            // data change; the tap is ignored then.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            StreamData selectedStream = streamsAdapter.streams.get(position);
            if (selectedStream != null) {
                String streamUrl = selectedStream.getChannelURL();

                // Only stream ids above 1 may go to the Twitch app; ids of 1 or less always use
                // the embedded player.
                if (selectedStream.getStreamId() > 1) {
                    selectedStream.getStreamId();
                    // open the stream in the Twitch app when it is installed
                    if (commonUtils.isPackageInstalled("tv.twitch.android.app", fragment.getActivity().getApplicationContext())) {
                        // Takes the last path segment of the channel URL as the stream name, e.g.
                        // a URL ending in /somechannel gives somechannel.
                        String[] twitchRedirect = streamUrl.split("/");
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("twitch://open?stream=" + twitchRedirect[twitchRedirect.length - 1]));
                        fragment.getActivity().startActivity(intent);
                    } else {
                        openEmbeddedPlayer(streamsAdapter.streams.get(this.getAdapterPosition()).getEmbeddedURL());
                    }
                } else {
                    openEmbeddedPlayer(streamsAdapter.streams.get(this.getAdapterPosition()).getEmbeddedURL());
                }
            }
        }

        /**
         * Starts the player screen with a slide transition, passing the embedded URL read from the
         * list at the holder's current position.
         */
        private void openEmbeddedPlayer(String embeddedUrl) {
            Intent intent = new Intent(fragment.getActivity(), TwitchPlayerActivity.class);
            intent.putExtra("twitch_url", streamsAdapter.streams.get(this.getAdapterPosition()).getEmbeddedURL());
            CommonUtils.startActivitySlideRight(intent, fragment.getActivity());
        }
    }
}
