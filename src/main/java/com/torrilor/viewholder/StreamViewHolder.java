/*
 * Shows one stream entry of a match detail screen and opens the stream when its row is tapped. The
 * holder keeps the activity and the list of MatchesDetailStreamData, which it indexes by adapter
 * position. A tap on the root layout goes through onClick to openStream. openStream finds the
 * stream and opens it in the Twitch app, in the Twitch web player inside WebViewActivity, or in
 * WebViewActivity at the stream's own URL.
 */
package com.torrilor.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.activities.WebViewActivity;
import com.torrilor.model.matchdetailscreen.MatchesDetailStreamData;
import com.torrilor.utils.CommonUtils;
import com.torrilor.utils.UiHelper;

import java.util.ArrayList;

public class StreamViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    private ImageView flagImage;
    private ImageView streamImage;
    private TextView viewers,streamName;
    private LinearLayout rootLayout;
    /**
     * Indexed directly by adapter position in openStream, so it must hold the adapter's items in
     * the same order.
     */
    private ArrayList<MatchesDetailStreamData> streams;
    /**
     * Needed both to start activities and as the context for the package check.
     */
    private Activity activity;
    public StreamViewHolder(View itemView,Activity activity
            ,ArrayList<MatchesDetailStreamData> streams) {
        super(itemView);
        this.streams=streams;
        this.activity = activity;
        rootLayout = itemView.findViewById(R.id.root_layout);
        streamImage=itemView.findViewById(R.id.stream_image);
        flagImage=itemView.findViewById(R.id.img_flag);
        streamName=itemView.findViewById(R.id.stream_name);
        viewers = itemView.findViewById(R.id.viewers);
        // The root layout is the only view wired to this holder's onClick.
        rootLayout.setOnClickListener(this);
    }

    public ImageView getFlagImage() {
        return flagImage;
    }

    public ImageView getStreamImage() {
        return streamImage;
    }

    public TextView getStreamName() {
        return streamName;
    }

    public TextView getViewers() {
        return viewers;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.root_layout:
                // getAdapterPosition can be NO_POSITION (-1) while the item is being removed or
                // rebound, so the click is ignored then.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    openStream(position);
                }
                break;
            default:
                Log.d("CLICK ID", "Error");
        }
    }

    /**
     * Takes an adapter position already checked against NO_POSITION. streams.get throws if the
     * list is shorter than the adapter. A null entry or a stream with no platform does nothing.
     */
    private void openStream(int itemId) {
        CommonUtils commonUtils = new CommonUtils();
        MatchesDetailStreamData selectedStream = streams.get(itemId);
        if (selectedStream != null && selectedStream.getPlatform() != null) {

            // The stored URL is also passed as the last argument of openWebActivity, even when a
            // different page is opened.
            String url = selectedStream.getUrl();
            // Platform 1 is Twitch: open the Twitch app if installed, otherwise the web player
            switch (selectedStream.getPlatform().getId()) {
                case 1:
                    int platformId = selectedStream.getPlatform().getId();
                    if (commonUtils.isPackageInstalled("tv.twitch.android.app", activity)) {
                        String[] breakPath = url.split("/");

                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("twitch://open?stream=%1$s", selectedStream.getUsername())));
                        activity.startActivity(intent);
                    } else {

                        String username = selectedStream.getUsername();
                        String twitchUrl = String.format("https://player.twitch.tv/?channel=%1$s", username);
                        // Opens the player page titled with the stream's display name and tagged
                        // StreamListAdapter, passing the original URL as well.
                        new UiHelper().openWebActivity(activity,
                                WebViewActivity.class,
                                twitchUrl,
                                selectedStream.getDisplayName(),
                                "StreamListAdapter",
                                url);
                    }
                    break;
                default:
                    // Any other platform id opens the stored URL directly in WebViewActivity.
                    new UiHelper().openWebActivity(activity,
                            WebViewActivity.class,
                            url,
                            selectedStream.getDisplayName(),
                            "StreamListAdapter",
                            url);
            }
        }

    }
}
