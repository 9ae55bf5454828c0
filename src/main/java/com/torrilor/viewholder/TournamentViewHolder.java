/*
 * Binds one tournament card and handles taps on the card and its star. A star tap pins or unpins
 * the item through the listener. A card tap opens the tournament detail screen with the item's id,
 * title and game name. For the status line, callers either set fixed text with showStatus or call
 * startCountdown. That runs a CountDownTimer that rewrites the status as the rough time until
 * start. Each call cancels the holder's previous timer first, so at most one timer per holder
 * writes the status.
 */
package com.torrilor.viewholder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.activities.TournamentDetailActivity;
import com.torrilor.model.tournamentstab.TournamentResults;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.callback.results.ResultsListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class TournamentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private ImageView thumbnail, starIcon;
    private CircleImageView gameImage;
    private TextView nameText,
                     statusText,
                     prizePoolText;
    private AppCompatImageView uplIcon;
    private ResultsListener tournamentListener;
    private Fragment fragment;
    private Context context;
    private CardView cardView;
    private View dotView;
    /**
     * The one timer this holder owns. It is kept so a later showStatus or startCountdown can
     * cancel it before the holder shows other data.
     */
    private CountDownTimer countDownTimer;
    /**
     * Indexed by adapter position in onClick, so it must match the rows the adapter shows.
     */
    private ArrayList<TournamentResults> results;

    public TournamentViewHolder(View view, ArrayList<TournamentResults> results, Context context, ResultsListener tournamentListener) {
        super(view);
        this.results = results;
        this.context = context;
        this.tournamentListener = tournamentListener;
        thumbnail = view.findViewById(R.id.tmnt_thumbnail);
        gameImage = view.findViewById(R.id.game_image);
        nameText = view.findViewById(R.id.tmnt_name);
        prizePoolText = view.findViewById(R.id.prize_pool);
        starIcon = view.findViewById(R.id.star);
        cardView = view.findViewById(R.id.tournament_card_view);
        statusText = view.findViewById(R.id.tmnt_status);
        dotView = view.findViewById(R.id.dot_view);
        uplIcon = view.findViewById(R.id.img_upl);

        // The holder handles both taps itself and tells them apart by view id in onClick.
        cardView.setOnClickListener(this);
        starIcon.setOnClickListener(this);
    }

    public AppCompatImageView getUplIcon() {
        return uplIcon;
    }

    public TextView getPrizePoolText() {
        return prizePoolText;
    }

    public ImageView getStarIcon() {
        return starIcon;
    }

    public ImageView getThumbnail() {
        return thumbnail;
    }

    public TextView getNameText() {
        return nameText;
    }

    public TextView getStatusText() {
        return statusText;
    }

    @Override
    public void onClick(View view) {
        // Every tap reads the row's position, so a tap while the row has none is skipped.
        if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
        switch (view.getId()) {

            case R.id.star:
                // A pinned item goes to onUnpin, an unpinned one to onPin, so
                // the star acts as a toggle.
                if(results.get(getAdapterPosition()).isPinned()) {
                    tournamentListener.onUnpin(results.get(getAdapterPosition()), getAdapterPosition());
                } else {
                    tournamentListener.onPin(results.get(getAdapterPosition()), getAdapterPosition());
                }
                break;

            case R.id.tournament_card_view:

                // Skips any position outside the list.
                if(getAdapterPosition() < results.size()) {

                    Intent startIntent = new Intent(context, TournamentDetailActivity.class);
                    int id = results.get(getAdapterPosition()).getId();
                    int tmntId = results.get(getAdapterPosition()).getTmntId();

                    // An id of 0 makes tmntId be sent instead. For example, id 0 with tmntId 42
                    // sends 42, while id 7 sends 7 whatever tmntId is. Both are widened to long
                    // for the extra.
                    if (id == 0) {
                        startIntent.putExtra("tournament_id", (long) tmntId);
                    } else {
                        startIntent.putExtra("tournament_id", (long) id);
                    }

                    startIntent.putExtra("tournament_name", results.get(getAdapterPosition()).getTitle());
                    // getGame() is dereferenced here, so each result opened from a card needs a
                    // game.
                    startIntent.putExtra("game_name", results.get(getAdapterPosition()).getGame().getTitle());
                    context.startActivity(startIntent);
                }
                break;

            default:
                Log.d("CLICK ID", "Error");
                break;

        }
    }

    public View getDotView() {
        return dotView;
    }

    public CircleImageView getGameImage() {
        return gameImage;
    }

    /**
     * Cancelling first stops a running countdown from overwriting this fixed text on its next
     * tick.
     */
    public void showStatus(String status){
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
        statusText.setText(status);
    }

    @SuppressLint("SimpleDateFormat")
    public void startCountdown (String startTime){
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
        // A null start time leaves the old timer cancelled and the status text unchanged.
        if(startTime!=null) {
            // The pattern has no zone field, so the string is read as a time in the default time
            // zone.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            Date currentTime = new Date(), tournamentStartTime = null;
            try {
                tournamentStartTime = dateFormat.parse(startTime);
            }catch(ParseException e){
                e.printStackTrace();
            }
            // If the start is already past, this is zero or negative, and CountDownTimer then goes
            // straight to onFinish, which blanks the status.
            final long milliLeft = tournamentStartTime.getTime() - currentTime.getTime();
            // Ticks every 500 ms. The text shows only whole units, so most ticks write the same
            // string again.
            countDownTimer = new CountDownTimer(milliLeft,500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division floors each unit, and only the largest non-zero one is
                    // shown. For example, 90,061,000 ms is 90,061 s, 1,501 min, 25 h and 1 d, so
                    // the text reads Starts in 1d. With 59,000 ms left, minutes is 0 and the
                    // status goes blank.
                    long seconds = millisUntilFinished/1000;
                    long minutes = seconds/60;
                    long hours = minutes/60;
                    long days = hours/24;
                    if(days>0){
                        statusText.setText("Starts in "+days+"d");
                    }else{
                        if (hours>0) {
                            statusText.setText("Starts in "+hours+"h");
                        } else {
                            if (minutes>0) {
                                statusText.setText("Starts in "+minutes+"m");
                            } else {
                                // Under one minute the status is a single space, the same text
                                // onFinish writes.
                                statusText.setText(" ");
                            }
                        }
                    }
                    // The colour is reapplied on every tick and on finish, so countdown text
                    // always shows in this colour.
                    statusText.setTextColor(context.getResources().getColor(R.color.news_update_bg_blue));
                }

                @Override
                public void onFinish() {
                    statusText.setText(" ");
                    statusText.setTextColor(context.getResources().getColor(R.color.news_update_bg_blue));
                }
            }.start();
        }
    }
}
