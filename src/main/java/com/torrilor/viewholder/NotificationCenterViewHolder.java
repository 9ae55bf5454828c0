/*
 * Binds a notification row and, when it is tapped, marks the notification as read and opens the
 * screen it points to. The constructor binds the views and installs one click handler on the root
 * view. That handler looks up the Result for the row's adapter position in the results list it was
 * given, dims the row, tells the listener to mark it read, and then routes by route type and
 * object type. Comment notifications under a story, post or series are handed to the listener
 * through openComment instead of starting an activity.
 */
package com.torrilor.viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrilor.R;
import com.torrilor.activities.PostDetailsActivity;
import com.torrilor.activities.SeriesDetailActivity;
import com.torrilor.activities.TournamentDetailActivity;
import com.torrilor.model.notificationV2.Result;

import app.callback.ReadyListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class NotificationCenterViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.commentContent)
    TextView notificationContent;

    @BindView(R.id.notificationTime)
    TextView notificationTime;

    @BindView(R.id.notificationTypeIcon)
    ImageView notificationTypeIcon;

    @BindView(R.id.readDot)
    ImageView readDot;

    @BindView(R.id.rootView)
    ConstraintLayout rootView;

    /**
     * Ten profile image slots, each bound on its own; which of them get filled is left to the code
     * that binds the row.
     */
    @BindView(R.id.userProfileImage1)
    CircleImageView userProfileImage1;
    @BindView(R.id.userProfileImage10)
    CircleImageView userProfileImage10;
    @BindView(R.id.userProfileImage2)
    CircleImageView userProfileImage2;
    @BindView(R.id.userProfileImage3)
    CircleImageView userProfileImage3;
    @BindView(R.id.userProfileImage4)
    CircleImageView userProfileImage4;
    @BindView(R.id.userProfileImage5)
    CircleImageView userProfileImage5;
    @BindView(R.id.userProfileImage6)
    CircleImageView userProfileImage6;
    @BindView(R.id.userProfileImage7)
    CircleImageView userProfileImage7;
    @BindView(R.id.userProfileImage8)
    CircleImageView userProfileImage8;
    @BindView(R.id.userProfileImage9)
    CircleImageView userProfileImage9;

    /**
     * Flow helper from ConstraintLayout, exposed through getFlow.
     */
    @BindView(R.id.flow)
    Flow flow;

    /**
     * results is read at tap time by adapter position, so it must be the same list, in the same
     * order, that the adapter shows. context supplies both the row color and the activity
     * launches.
     */
    public NotificationCenterViewHolder(View itemView, ArrayList<Result> results, ReadyListener listener, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        rootView.setOnClickListener(v -> {
            // With no listener, a tap does nothing at all, not even the change of read state.
            if (listener != null) {
                int position = getAdapterPosition();
                // getAdapterPosition returns NO_POSITION while the holder is removed or a layout
                // is pending, and a tap is ignored then.
                if (position != RecyclerView.NO_POSITION) {
                    Result result = results.get(position);

                    // A null entry in results also ends the tap early.
                    if (result == null) {
                        return;
                    }
                    // The row is shown as read at once, before the listener call, so the change
                    // does not wait on the listener.
                    getReadDot().setVisibility(View.INVISIBLE);
                    getRootView().setBackgroundColor(context.getResources().getColor(R.color.search_item_bg));
                    // Marking as read uses the aggregated activity id, not the object or route id
                    // used for navigation below. If none of the branches below matches, the tap
                    // ends after this call.
                    listener.onMarkAsRead(result.getAggregatedActivityId());

                    //  If route has "story" then navigate to respective news post details
                    if (result.getRouteObjectType().equals("story")) {
                        if (!result.getObjectType().equals("comment")) {
                            Intent intent = new Intent(context, PostDetailsActivity.class);
                            // With a non-empty mobile web url, the details screen gets that url
                            // and the news-design flag; otherwise it gets the home-post-design
                            // flag instead.
                            if (result.getMobileWebUrl() != null && !result.getMobileWebUrl().isEmpty()){
                                intent.putExtra("web_url", result.getMobileWebUrl());
                                intent.putExtra("isNewNewsDesign", true);
                            }else {
                                intent.putExtra("isNewHomePostDetailDesign", true);
                            }
                            // The route object id, not the object id, selects the story to show.
                            intent.putExtra("news_id", Long.valueOf(result.getRouteObjectId()));
                            context.startActivity(intent);
                        } else {
                            this.openComment(result, listener);
                        }
                    }
                    //  If route has "post" then navigate to respective news post details
                    else if (result.getRouteObjectType().equals("post")) {
                        if (!result.getObjectType().equals("comment")) {
                            Intent intent = new Intent(context, PostDetailsActivity.class);
                            // Posts open with both news flags false and the home-post-design flag
                            // set; the post comes from the route object id.
                            intent.putExtra("is_news_detail", false);
                            intent.putExtra("is_news", false);
                            intent.putExtra("isNewHomePostDetailDesign", true);
                            intent.putExtra("news_id", Long.valueOf(result.getRouteObjectId()));
                            context.startActivity(intent);
                        } else {
                            this.openComment(result, listener);
                        }
                    }
                    //  If the object is a "tournament" then navigate to tournament detail screen
                    else if (result.getObjectType().equals("tournament")) {
                        // Reached only when the route type is neither story nor post, because
                        // those branches are tested first. For example, object type tournament
                        // with route type story goes to the story branch instead. The tournament
                        // id comes from the object, not the route.
                        Intent intent = new Intent(context, TournamentDetailActivity.class);
                        intent.putExtra("tournament_id", Long.valueOf(result.getObjectId()));
                        context.startActivity(intent);

                    }
                    //  If route has "series" then navigate to series detail screen
                    else if (result.getRouteObjectType().equals("series")) {
                        if (!result.getObjectType().equals("comment")) {
                            Intent intent = new Intent(context, SeriesDetailActivity.class);
                            // The series screen is asked to open on its comments and gets the
                            // object id as its match id.
                            intent.putExtra("navigate_to_comments", true);
                            intent.putExtra("matchId", Long.valueOf(result.getObjectId()));
                            context.startActivity(intent);
                        } else {
                            this.openComment(result, listener);
                        }
                    }
                }
            }
        });

    }


    /**
     * The getters return the bound views; getReadDot and getRootView are also used by the click
     * handler above.
     */
    public TextView getNotificationContent() {
        return notificationContent;
    }

    public TextView getNotificationTime() {
        return notificationTime;
    }

    public ImageView getNotificationTypeIcon() {
        return notificationTypeIcon;
    }

    public ImageView getReadDot() {
        return readDot;
    }

    public ConstraintLayout getRootView() {
        return rootView;
    }

    public CircleImageView getUserProfileImage1() {
        return userProfileImage1;
    }

    public CircleImageView getUserProfileImage10() {
        return userProfileImage10;
    }

    public CircleImageView getUserProfileImage2() {
        return userProfileImage2;
    }

    public CircleImageView getUserProfileImage3() {
        return userProfileImage3;
    }

    public CircleImageView getUserProfileImage4() {
        return userProfileImage4;
    }

    public CircleImageView getUserProfileImage5() {
        return userProfileImage5;
    }

    public CircleImageView getUserProfileImage6() {
        return userProfileImage6;
    }

    public CircleImageView getUserProfileImage7() {
        return userProfileImage7;
    }

    public CircleImageView getUserProfileImage8() {
        return userProfileImage8;
    }

    public CircleImageView getUserProfileImage9() {
        return userProfileImage9;
    }

    public Flow getFlow() {
        return flow;
    }

    /**
     * Passes the object id as the comment id; with no target id, 0 is sent and the last flag is
     * true, otherwise the target id is sent with that flag false.
     */
    private void openComment(Result result, ReadyListener listener) {
        int commentId = result.getObjectId();
        // no target id: pass 0
        if (result.getTargetId() == null) {
            listener.onOpenComment(commentId, 0, true, true);
        } else {
            listener.onOpenComment(commentId, result.getTargetId(), true, false);
        }
    }
}
