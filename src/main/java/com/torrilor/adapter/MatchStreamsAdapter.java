/*
 * Shows a match's streams as rows and turns a tap on a row into navigation. Rows are created from
 * one layout and filled by bindStream. Each row's StreamViewHolder listens on its item layout and
 * calls back into the adapter with the row's current position. onStreamSelected then picks a
 * target by the stream's platform id. Twitch streams open the in-app chat screen with a player
 * URL, YouTube Gaming prefers its own app, and the rest go to an ACTION_VIEW intent for a URL. The
 * stream list and context passed to the constructor are held by reference, not copied.
 */
package com.torrilor.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.activities.ChatScreenActivity;
import com.torrilor.model.AllStreamsData;
import com.torrilor.model.matchdetailscreen.MatchDetailBody;
import com.torrilor.utils.CommonUtils;
import com.torrilor.utils.Fonts;

import java.util.ArrayList;

/**
 * MatchStreamsAdapter
 * Binds the list of match stream entries to the RecyclerView,
 * handles platform-specific deep-link opening and navigation to
 * the in-app chat screen.
 */
public class MatchStreamsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference; rows index into it by adapter position, so its contents must stay in step
     * with the change notifications sent to this adapter.
     */
    private ArrayList<AllStreamsData> streams;
    private Context context;
    /**
     * Match details forwarded to the chat screen; may be null, in which case the chat intent
     * carries only the stream URL.
     */
    private MatchDetailBody matchDetail;

    public MatchStreamsAdapter(ArrayList<AllStreamsData> streamsList, Context ctx, MatchDetailBody detail) {
        streams = streamsList;
        context = ctx;
        matchDetail = detail;
    }

    /**
     * Opens a given URL in an external browser / native app.
     */
    private void openUrl(String url) {
        if (url.contains("https://") && context != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK lets the intent start from a context that need not be an Activity, such as
            // an application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException anfEx) {
                context.startActivity(intent);
            }
        }
    }

    /**
     * Opens the in-app chat/stream screen for a given stream URL.
     */
    private void openChat(String streamUrl) {
        Intent chatIntent = new Intent(context, ChatScreenActivity.class);
        Bundle bundle = new Bundle();
        // The stream URL goes under a fixed key; in this adapter only the Twitch branch calls this
        // method.
        chatIntent.putExtra("twitch_url", streamUrl);
        // The series bundle is attached only when details exist, so the chat screen must cope with
        // a missing "series_data" extra.
        if (matchDetail != null) {
            bundle.putSerializable("series_data", matchDetail);
            chatIntent.putExtras(bundle);
        }
        context.startActivity(chatIntent);
    }

    /**
     * Handles click on a stream item.
     * Determines platform and opens the appropriate player/app.
     */
    private void onStreamSelected(int position) {
        CommonUtils utils = new CommonUtils();
        // position comes from the holder's click handler, which already filters out NO_POSITION.
        AllStreamsData stream = streams.get(position);

        // A null platform id means no known platform: the stream's own URL is opened as is,
        // subject to openUrl's https check.
        if (stream != null && stream.getPlatformId() == null) {
            openUrl(stream.getUrl());
        } else if (stream != null && stream.getPlatformId() != null) {
            stream.getUrl();

            // The platform id is a reference compared to null above, so it is unboxed here; the
            // else-if guard ensures it is non-null by this point.
            if (stream.getPlatformId() == 1) {
                // Twitch
                utils.isPackageInstalled("tv.twitch.android.app", context);
                openChat(String.format("https://player.twitch.tv/?channel=%1$s", stream.getUserName()));

            } else if (stream.getPlatformId() == 8) {
                // YouTube Gaming
                boolean ytGamingInstalled = utils.isPackageInstalled("com.google.android.apps.youtube.gaming", context);
                if (ytGamingInstalled) {
                    openYoutubeGaming("https://gaming.youtube.com/watch?v=" + stream.getUserName());
                } else {
                    openUrl("https://gaming.youtube.com/watch?v=" + stream.getUserName());
                }

            } else if (stream.getPlatformId() == 2) {
                // SmashCast
                openUrl("https://www.smashcast.tv/" + stream.getUserName());

            } else {
                // Any other platform id falls back to the stream's own URL.
                openUrl(stream.getUrl());
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return streams != null ? streams.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates StreamViewHolder, so this check passes for every holder
        // from this adapter.
        if (holder instanceof StreamViewHolder) {
            StreamViewHolder streamHolder = (StreamViewHolder) holder;
            bindStream(streams, streamHolder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the adapter's context and attachToRoot false, because RecyclerView
        // attaches the row itself.
        View streamView = LayoutInflater.from(context).inflate(R.layout.stream_match_detail_layout, parent, false);
        return new StreamViewHolder(streamView, context, streams, this);
    }

    /**
     * Binds stream data to the stream holder.
     */
    private void bindStream(ArrayList<AllStreamsData> streams, StreamViewHolder streamHolder, int position) {
        // The provider label is set only for a non-empty platform name, e.g. "Twitch - ". With no
        // name, the view keeps whatever text it already had.
        if (streams.get(position).getPlatformName() != null && !streams.get(position).getPlatformName().isEmpty()) {
            streamHolder.viewsProvider.setText(streams.get(position).getPlatformName() + " - ");
        }
        streamHolder.viewsProvider.setTypeface(Fonts.proximaNovaSemibold());
        // The preview image loads only for a non-empty URL; otherwise the image view is left as it
        // was.
        if (streams.get(position).getImages() != null && streams.get(position).getImages().getPreviewImage() != null && !streams.get(position).getImages().getPreviewImage().isEmpty()) {
            CommonUtils.loadImageDirect(streams.get(position).getImages().getPreviewImage(), streamHolder.streamImage);
        }
        // A count of 0 hides the label. Any other count shows the number, a space and the viewers
        // string, e.g. 1500 gives "1500 " followed by that string.
        if (streams.get(position).getViewerCount() == 0) {
            streamHolder.viewerCount.setVisibility(View.GONE);
        } else {
            streamHolder.viewerCount.setVisibility(View.VISIBLE);
            streamHolder.viewerCount.setText(streams.get(position).getViewerCount() + " " + context.getResources().getString(R.string.viewers));
        }
        streamHolder.viewerCount.setTypeface(Fonts.proximaNovaRegular());
        if (streams.get(position).getCountry() != null && streams.get(position).getCountry().getImages() != null && streams.get(position).getCountry().getImages().getDefaultImage() != null) {
            CommonUtils.loadImageDirect(streams.get(position).getCountry().getImages().getDefaultImage(), streamHolder.countryFlag);
        }
        streamHolder.matchName.setText(streams.get(position).getStreamName());
        streamHolder.matchName.setTypeface(Fonts.proximaNovaRegular());
        // The platform logo and the text label are exclusive: a logo image hides the label, and no
        // logo shows the label instead.
        if (streams.get(position).getPlatformImages() != null) {
            streamHolder.platformLogo.setVisibility(View.VISIBLE);
            streamHolder.viewsProvider.setVisibility(View.GONE);
            CommonUtils.loadImageDirect(streams.get(position).getPlatformImages().getDefaultPlatfromImage(), streamHolder.platformLogo);
        } else {
            streamHolder.platformLogo.setVisibility(View.GONE);
            streamHolder.viewsProvider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens a YouTube Gaming stream in the YouTube Gaming app, or in any other handler if that app cannot be started.
     */
    private void openYoutubeGaming(String streamUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(streamUrl));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // setPackage restricts resolution to the YouTube Gaming app.
        intent.setPackage("com.google.android.apps.youtube.gaming");
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException anfEx) {
            // Clearing the package lets the system pick any handler for the URL when that app's
            // activity cannot be found.
            intent.setPackage(null);
            context.startActivity(intent);
        }
    }

    /**
     * Inner ViewHolder for a stream item.
     */
    private class StreamViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView streamImage;
        private ImageView countryFlag;
        private TextView matchName;
        private TextView viewsProvider;
        private TextView viewerCount;
        private LinearLayout streamItemLayout;
        private ImageView platformLogo;
        /**
         * Back-reference used to route clicks to the adapter's private onStreamSelected.
         */
        private MatchStreamsAdapter adapter;

        public StreamViewHolder(View itemView, Context ctx, ArrayList<AllStreamsData> streamsList, MatchStreamsAdapter adp) {
            super(itemView);
            adapter = adp;
            streamImage = (ImageView) itemView.findViewById(R.id.stream_image);
            countryFlag = (ImageView) itemView.findViewById(R.id.country_flag);
            matchName = (TextView) itemView.findViewById(R.id.match_name);
            viewsProvider = (TextView) itemView.findViewById(R.id.views_provider);
            viewerCount = (TextView) itemView.findViewById(R.id.viewer_count);
            streamItemLayout = (LinearLayout) itemView.findViewById(R.id.stream_item_layout);
            platformLogo = (ImageView) itemView.findViewById(R.id.platform_logo);
            // Only the item layout gets this listener, so the id check in onClick matches for
            // every click that comes through this registration.
            streamItemLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int clickedId = v.getId();
            if (clickedId == R.id.stream_item_layout) {
                // The position is read at click time, so it reflects moves made after binding;
                // it is -1 while the row is being removed, and the click is ignored then.
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    adapter.onStreamSelected(getAdapterPosition());
                }
            } else {
                Log.d("CLICK ID", "error");
            }
        }
    }
}
