/*
 * Lists the streams for one match and opens the one tapped. Rows come from one of two layouts
 * picked by a layout variant, and binding fills platform, preview, viewer count and country from
 * each stream entry. A tap travels from the row's holder to onStreamClicked, which picks a route
 * by platform ID. A built player URL opens the in-app chat screen with the match detail, one
 * platform prefers its own app, and the rest go out as a view intent for the URL.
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

public class StreamsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<AllStreamsData> streams;
    private Context context;
    private MatchDetailBody matchDetail;
    /**
     * Only the value 3 selects the alternate layout; every other value falls back to the default
     * one.
     */
    private int layoutVariant;
    /**
     * Holds the most recently inflated row; each onCreateViewHolder overwrites it before handing
     * it to the new holder.
     */
    View currentView;

    public StreamsAdapter(ArrayList<AllStreamsData> streams, Context context, MatchDetailBody matchDetail, int layoutVariant) {
        this.streams = streams;
        this.context = context;
        this.matchDetail = matchDetail;
        this.layoutVariant = layoutVariant;
    }

    /**
     * Non-static inner holder. Taps are routed through the adapter reference passed in, which is
     * this same adapter.
     */
    private class StreamViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView streamImage;
        private ImageView countryFlag;
        private TextView matchName;
        private TextView viewsProvider;
        private TextView viewerCount;
        private ImageView platformLogo;
        private LinearLayout streamItemLayout;
        private StreamsAdapter adapter;


        public StreamViewHolder(View itemView, Context context, ArrayList<AllStreamsData> streams, StreamsAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
            streamImage = itemView.findViewById(R.id.stream_image);
            countryFlag = itemView.findViewById(R.id.country_flag);
            matchName = itemView.findViewById(R.id.match_name);
            viewsProvider = itemView.findViewById(R.id.views_provider);
            viewerCount = itemView.findViewById(R.id.viewer_count);
            streamItemLayout = itemView.findViewById(R.id.stream_item_layout);
            platformLogo = itemView.findViewById(R.id.platform_logo);
            streamItemLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.stream_item_layout:
                    // May be -1 while the row is being removed or not yet laid out, so the
                    // click is ignored then.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        adapter.onStreamClicked(getAdapterPosition());
                    }
                    break;
                default:
                    Log.d("CLICK ID", "error");
            }
        }

    }

    @Override
    public int getItemCount() {
        // A null stream list counts as empty.
        if (streams != null) {
            return streams.size();
        } else {
            return 0;
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof StreamViewHolder) {
            StreamViewHolder streamHolder = (StreamViewHolder) holder;
            bindStreamItem(streams, streamHolder, position);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with the constructor's context rather than the parent's; the same
        // context also supplies strings when binding.
        LayoutInflater inflater = LayoutInflater.from(context);
        // Both layouts must contain every view ID the holder looks up, since the holder uses the
        // found views without checking them.
        if (layoutVariant == 3) {
            currentView = inflater.inflate(R.layout.stream_match_detail_layout_morethan_two, parent, false);
        } else {
            currentView = inflater.inflate(R.layout.live_stream_match_detail_layout, parent, false);
        }

        return new StreamViewHolder(currentView, context, streams, this);
    }


    /**
     * Provider text, preview image, flag and country name are written only when the stream has
     * them, so on a recycled row they otherwise keep the earlier stream's content.
     */
    private void bindStreamItem(ArrayList<AllStreamsData> streams, StreamViewHolder holder, int position) {
        if (streams.get(position).getPlatformName() != null && !streams.get(position).getPlatformName().isEmpty()) {
            // A platform name N is shown as "N - ".
            holder.viewsProvider.setText(streams.get(position).getPlatformName() + " - ");
        }
        holder.viewsProvider.setTypeface(Fonts.proximaNovaSemibold());
        if (streams.get(position).getImages() != null && streams.get(position).getImages().getPreviewImage() != null && !streams.get(position).getImages().getPreviewImage().isEmpty()) {
            CommonUtils.loadImageDirect(streams.get(position).getImages().getPreviewImage(), holder.streamImage);
        }

        // Zero viewers hides the count; 250 viewers shows "250 " followed by the viewers string
        // resource.
        if (streams.get(position).getViewerCount() == 0) {
            holder.viewerCount.setVisibility(View.GONE);
        } else {
            holder.viewerCount.setVisibility(View.VISIBLE);
            holder.viewerCount.setText(streams.get(position).getViewerCount() + " " + context.getResources().getString(R.string.viewers));
        }
        holder.viewerCount.setTypeface(Fonts.proximaNovaRegular());

        if ((streams.get(position).getCountry() != null) && (streams.get(position).getCountry().getImages() != null) && (streams.get(position).getCountry().getImages().getDefaultImage() != null)) {
            CommonUtils.loadImageDirect(streams.get(position).getCountry().getImages().getDefaultImage(), holder.countryFlag);
        }

        if ((streams.get(position).getCountry() != null) && (streams.get(position).getCountry().getShort_name() != null)) {
            holder.matchName.setText(streams.get(position).getCountry().getShort_name());
        }
        holder.matchName.setTypeface(Fonts.proximaNovaRegular());

        // A platform logo takes the provider text's place: with platform images the logo shows and
        // the text hides, and without them the reverse.
        if (streams.get(position).getPlatformImages() != null) {
            holder.platformLogo.setVisibility(View.VISIBLE);
            holder.viewsProvider.setVisibility(View.GONE);
            CommonUtils.loadImageDirect(streams.get(position).getPlatformImages().getDefaultPlatfromImage(), holder.platformLogo);
        } else {
            holder.platformLogo.setVisibility(View.GONE);
            holder.viewsProvider.setVisibility(View.VISIBLE);
        }
    }

    private void openUrl(String url) {
        if (url.contains("https://") && context != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                context.startActivity(intent);
            }
        }
    }

    /**
     * Chooses the route from the platform ID. Null opens the stream's own URL, 1 builds a player
     * URL for the in-app chat screen, 8 prefers the gaming app, 2 builds a site URL, and any other
     * ID opens the stream's URL. A null entry does nothing.
     */
    private void onStreamClicked(int adapterPosition) {
        CommonUtils commonUtils = new CommonUtils();
        final AllStreamsData streamData = streams.get(adapterPosition);
        if (streamData != null && streamData.getPlatformId() == null) {
            openUrl(streamData.getUrl());
        } else if (streamData != null && streamData.getPlatformId() != null) {
            streamData.getUrl();
            if (streamData.getPlatformId() == 1) {
                commonUtils.isPackageInstalled("tv.twitch.android.app", context);
                // The user name fills %1$s, so a user name of "abc" yields the player URL ending
                // in "?channel=abc".
                String completeUrl = String.format("https://player.twitch.tv/?channel=%1$s", streamData.getUserName());
                openChatScreen(completeUrl);
            } else if (streamData.getPlatformId() == 8) {
                // With the app installed and user name "abc", the watch URL for "abc" goes to
                // openYoutubeGaming. Without the app, the same URL goes through openUrl and its
                // https check.
                boolean isYoutubeInstalled = commonUtils.isPackageInstalled("com.google.android.apps.youtube.gaming", context);
                if (isYoutubeInstalled) {
                    openYoutubeGaming("https://gaming.youtube.com/watch?v=" + streamData.getUserName());
                } else {
                    openUrl("https://gaming.youtube.com/watch?v=" + streamData.getUserName());
                }
            } else if (streamData.getPlatformId() == 2) {
                openUrl("https://www.smashcast.tv/" + streamData.getUserName());
            } else {
                openUrl(streamData.getUrl());
            }
        }
    }

    /**
     * The intent first targets the gaming app's package. If that activity is missing, the package
     * is cleared and the same URL is retried with any handler, and a second failure propagates.
     */
    private void openYoutubeGaming(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage("com.google.android.apps.youtube.gaming");
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            intent.setPackage(null);
            context.startActivity(intent);
        }
    }

    /**
     * The URL is always passed as "twitch_url", but "series_data" is added only when match detail
     * exists, so the chat screen must cope without it.
     */
    private void openChatScreen(String twitchLink) {
        Intent intent = new Intent(context, ChatScreenActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra("twitch_url", twitchLink);
        if (matchDetail != null) {
            bundle.putSerializable("series_data", matchDetail);
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }


}
