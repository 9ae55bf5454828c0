/*
 * Shows notification rows with read state, type icon, relative time, HTML-formatted text and up to
 * ten avatars of recent activity. Each bind first hides every avatar and the flow container, then
 * shows only what the current notification has, because holders are recycled between rows. Binding
 * the second-to-last row asks the ReadyListener for more when hasMore is true. Each view holder
 * receives the same list and listener, so the holder reads the list the adapter binds from.
 */
package com.torrilor.adapter;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ReadyListener;

import com.torrilor.R;
import com.torrilor.model.notificationV2.LastActivity;
import com.torrilor.model.notificationV2.Result;
import com.torrilor.utils.CommonUtils;
import com.torrilor.utils.TimeAgoUtils;
import com.torrilor.viewholder.NotificationCenterViewHolder;

import java.util.ArrayList;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<Result> notifications;
    /**
     * Set only in the constructor, so whether more pages are requested stays fixed for this
     * adapter's lifetime.
     */
    private boolean hasMore;

    private Context context;
    private ReadyListener listener;

    public NotificationAdapter(ArrayList<Result> notifications, Context context, ReadyListener listener, boolean hasMore) {
        this.notifications = notifications;
        this.context = context;
        this.listener = listener;
        this.hasMore = hasMore;
    }

        private void bindNotification(NotificationCenterViewHolder notificationCenterViewHolder, int position) {
        resetViews(notificationCenterViewHolder);
        // An empty list ends binding here, after the reset, so the row shows no avatars.
        if (notifications.isEmpty())
            return;

        Result currentNotification = notifications.get(position);
        // A null entry stops here, after the avatars were hidden but before read state, icon, time
        // or text are set.
        if (currentNotification == null) return;

        // Read rows hide the dot with INVISIBLE, which keeps its space so the text does not shift.
        // Unread rows show the dot on a highlighted background.
        if (currentNotification.getRead()) {
            notificationCenterViewHolder.getReadDot().setVisibility(View.INVISIBLE);
            notificationCenterViewHolder.getRootView().setBackgroundColor(context.getResources().getColor(R.color.search_item_bg));
        } else {
            notificationCenterViewHolder.getReadDot().setVisibility(View.VISIBLE);
            notificationCenterViewHolder.getRootView().setBackgroundColor(context.getResources().getColor(R.color.light_navy_blue));
        }
        CommonUtils.loadImageDirect(currentNotification.getIconPng(), notificationCenterViewHolder.getNotificationTypeIcon());
        // Time and content are written only when present; otherwise those views keep their current
        // text.
        if (currentNotification.getCreatedAt() != null)
            notificationCenterViewHolder.getNotificationTime().setText(TimeAgoUtils.formatTimeAgo(notifications.get(position).getCreatedAt()));

        if (currentNotification.getText() != null) {
            // Html.fromHtml parses the markup into styled spans, such as bold for <b>, before the
            // text is set.
            Spanned spanned = Html.fromHtml(currentNotification.getText());
            SpannableString spannableString = new SpannableString(spanned);
            notificationCenterViewHolder.getNotificationContent().setText(spannableString);
        }
        if (currentNotification.getLastActivities() != null)
            bindLastActivities(currentNotification.getLastActivities(), notificationCenterViewHolder);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (notifications != null)
            return notifications.size();
        else
            return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Only NotificationCenterViewHolder rows are bound and can trigger paging.
        if (viewHolder instanceof NotificationCenterViewHolder) {
            NotificationCenterViewHolder notificationCenterViewHolder = (NotificationCenterViewHolder) viewHolder;
            bindNotification(notificationCenterViewHolder, position);
            // Ask for the next page shortly before the end of the list
            if (position == notifications.size() - 2) {
                if (hasMore)
                    listener.onLoadMore();
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_notification_v2, viewGroup, false);
        return new NotificationCenterViewHolder(v, notifications, listener, context);
    }

    /**
     * Avatar i (1 to 10) is shown when the list holds more than i-1 entries, and entries past ten
     * are ignored. Example: three activities show avatars 1 to 3 and leave 4 to 10 hidden by the
     * reset.
     */
    private void bindLastActivities(List<LastActivity> lastActivities, NotificationCenterViewHolder holder) {
        // The flow container and first avatar need a first thumbnail; later avatars depend only on
        // the list size.
        if (!lastActivities.isEmpty() && lastActivities.get(0).getThumbnail() != null) {

            holder.getFlow().setVisibility(View.VISIBLE);

            holder.getUserProfileImage1().setVisibility(View.VISIBLE);
            CommonUtils.loadImage(lastActivities.get(0).getThumbnail(), holder.getUserProfileImage1());
        }
        if (lastActivities.size() > 1) {
            holder.getUserProfileImage2().setVisibility(View.VISIBLE);
            CommonUtils.loadImage(lastActivities.get(1).getThumbnail(), holder.getUserProfileImage2());
        }
        if (lastActivities.size() > 2) {
            holder.getUserProfileImage3().setVisibility(View.VISIBLE);
            CommonUtils.loadImage(lastActivities.get(2).getThumbnail(), holder.getUserProfileImage3());
        }
        if (lastActivities.size() > 3) {
            holder.getUserProfileImage4().setVisibility(View.VISIBLE);
            CommonUtils.loadImage(lastActivities.get(3).getThumbnail(), holder.getUserProfileImage4());
        }
        if (lastActivities.size() > 4) {
            holder.getUserProfileImage5().setVisibility(View.VISIBLE);
            CommonUtils.loadImage(lastActivities.get(4).getThumbnail(), holder.getUserProfileImage5());
        }
        if (lastActivities.size() > 5) {
            holder.getUserProfileImage6().setVisibility(View.VISIBLE);
            CommonUtils.loadImage(lastActivities.get(5).getThumbnail(), holder.getUserProfileImage6());
        }
        if (lastActivities.size() > 6) {
            holder.getUserProfileImage7().setVisibility(View.VISIBLE);
            CommonUtils.loadImage(lastActivities.get(6).getThumbnail(), holder.getUserProfileImage7());
        }
        if (lastActivities.size() > 7) {
            holder.getUserProfileImage8().setVisibility(View.VISIBLE);
            CommonUtils.loadImage(lastActivities.get(7).getThumbnail(), holder.getUserProfileImage8());
        }
        if (lastActivities.size() > 8) {
            holder.getUserProfileImage9().setVisibility(View.VISIBLE);
            CommonUtils.loadImage(lastActivities.get(8).getThumbnail(), holder.getUserProfileImage9());
        }
        if (lastActivities.size() > 9) {
            holder.getUserProfileImage10().setVisibility(View.VISIBLE);
            CommonUtils.loadImage(lastActivities.get(9).getThumbnail(), holder.getUserProfileImage10());
        }
    }

    /**
     * Hides the flow and all ten avatars with GONE so they take no space until bindLastActivities
     * shows them again.
     */
    private void resetViews(NotificationCenterViewHolder holder) {

        holder.getFlow().setVisibility(View.GONE);

        holder.getUserProfileImage1().setVisibility(View.GONE);

        holder.getUserProfileImage2().setVisibility(View.GONE);

        holder.getUserProfileImage3().setVisibility(View.GONE);

        holder.getUserProfileImage4().setVisibility(View.GONE);

        holder.getUserProfileImage5().setVisibility(View.GONE);

        holder.getUserProfileImage6().setVisibility(View.GONE);

        holder.getUserProfileImage7().setVisibility(View.GONE);

        holder.getUserProfileImage8().setVisibility(View.GONE);

        holder.getUserProfileImage9().setVisibility(View.GONE);

        holder.getUserProfileImage10().setVisibility(View.GONE);
    }
}
