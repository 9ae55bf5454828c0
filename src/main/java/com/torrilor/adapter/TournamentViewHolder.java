/*
 * Holds one tournament search card: the adapter fills its views through getters, and taps on the
 * card body go to the card listener with the row position. The status line is either fixed text or
 * a countdown to the start time. Each new status cancels the holder's single CountDownTimer first,
 * so a recycled card never runs two.
 */
package com.torrilor.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.model.searchscreen.SearchResultData;

import app.callback.CardListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class TournamentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private ImageView thumbnail;
    private TextView name;
    private CircleImageView gameImage;
    private TextView prizePool;
    private ImageView star;
    private Context context;
    private RelativeLayout rootLayout;
    private CardListener listener;
    private TextView status;
    private CountDownTimer countDownTimer;
    private View dotView;

    public TournamentViewHolder(View itemView, Fragment fragment, CardListener listener, ArrayList<SearchResultData> data) {
        super(itemView);
        // Taken from the item view and used for colours in the timer callbacks.
        this.context = itemView.getContext();
        this.listener = listener;
        thumbnail = itemView.findViewById(R.id.tmnt_thumbnail);
        gameImage = itemView.findViewById(R.id.game_image);
        name = itemView.findViewById(R.id.tmnt_name);
        prizePool = itemView.findViewById(R.id.prize_pool);
        star = itemView.findViewById(R.id.star);
        rootLayout = itemView.findViewById(R.id.root_layout);
        status = itemView.findViewById(R.id.tmnt_status);
        dotView = itemView.findViewById(R.id.dot_view);
        rootLayout.setOnClickListener(this);
        // The star is registered too, but onClick has no case for its ID, so star taps only log.
        star.setOnClickListener(this);
    }

    public ImageView getThumbnail() {
        return thumbnail;
    }

    public TextView getName() {
        return name;
    }

    public TextView getStatus() {
        return status;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.root_layout:
                // A negative position means the row is not bound, so the tap is dropped.
                if (getAdapterPosition() >= 0)
                    listener.onCardClick(getAdapterPosition());
                break;
            default:
                Log.d("CLICK ID", "error");
        }
    }

    public CircleImageView getGameImage() {
        return gameImage;
    }

    public TextView getPrizePool() {
        return prizePool;
    }

    /**
     * Cancelling first stops a running countdown from overwriting this text on its next tick.
     */
    public void setStatusText(String finished) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        status.setText(finished);
    }

    public void startCountdown(String startTime) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (startTime != null) {
            // The pattern has no zone, so the start is read in the device's default zone. A null
            // or unparsable start leaves the timer cancelled and the text untouched.
            DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            Date scheduledTime = null;
            Date currentTime = new Date();
            try {
                scheduledTime = simpleDateFormat.parse(startTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (scheduledTime != null) {
                // A start already past gives a zero or negative duration, which the platform timer
                // treats as finished at once, leaving a blank status.
                long diff = scheduledTime.getTime() - currentTime.getTime();
                countDownTimer = new CountDownTimer(diff, 500) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Integer division shows only the largest whole unit: 90,061,000 ms is
                        // 90,061 s, 1,501 min, 25 h and 1 d, so "Starts in 1d". Under a minute
                        // shows a blank.
                        long seconds = millisUntilFinished / 1000;
                        long minutes = seconds / 60;
                        long hours = minutes / 60;
                        long days = hours / 24;
                        if (days > 0) {
                            status.setText("Starts in " + days + "d");
                        } else if (hours > 0) {
                            status.setText("Starts in " + hours + "h");
                        } else if (minutes > 0) {
                            status.setText("Starts in " + minutes + "m");
                        } else {
                            status.setText(" ");
                        }
                        // The colour is reapplied on every tick, matching the colour the adapter
                        // sets before starting.
                        status.setTextColor(context.getResources().getColor(R.color.news_update_bg_blue));

                    }

                    @Override
                    public void onFinish() {
                        status.setText(" ");
                        status.setTextColor(context.getResources().getColor(R.color.news_update_bg_blue));

                    }
                }.start();
            }

        }
    }
}
