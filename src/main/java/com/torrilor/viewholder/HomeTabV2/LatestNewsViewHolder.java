/*
 * Binds a latest-news row. A tap on its root layout logs an analytics event and calls onPostClick
 * for the story at the tapped position in the shared response list.
 */
package com.torrilor.viewholder.HomeTabV2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amplitude.api.Amplitude;
import com.torrilor.R;
import com.torrilor.model.HomeTabV2.HomeTabV2BaseResponse;
import com.torrilor.model.HomeTabV2.Stories.Result;
import com.torrilor.utils.CommonUtils;

import app.callback.PlayerListener;

import java.util.List;

public class LatestNewsViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.newsHeading)
    TextView newsHeading;

    @BindView(R.id.rootLayout)
    ConstraintLayout rootLayout;
    public LatestNewsViewHolder(@NonNull View itemView, List<HomeTabV2BaseResponse> data, PlayerListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        rootLayout.setOnClickListener(view -> {
            if (listener != null) {
                // The position is read at tap time rather than bind time, so a recycled holder
                // still maps to the row it currently shows. NO_POSITION (-1), seen during removal
                // or a pending layout, is skipped, which keeps data.get(-1) from running.
                int pos = getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {

                    Amplitude.getInstance()
                            .logEvent("Tap on News", CommonUtils.createJsonObject("type","Latest"));

                    // This relies on data being indexed the same way as the adapter's items.
                    Result latestNews = data.get(pos).getResult();
                    listener.onPostClick(true, latestNews.getMobileWebviewUrl(), latestNews.getData().getId(), false);
                }
            }
        });
    }

    public TextView getNewsHeading() {
        return newsHeading;
    }
}
