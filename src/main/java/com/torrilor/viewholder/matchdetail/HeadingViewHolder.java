/*
 * Shows one tappable heading title in a list. A tap passes the holder's position and the heading
 * string at that position to the SelectionListener, so headings must be the list the rows are
 * drawn from.
 */
package com.torrilor.viewholder.matchdetail;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;

import app.callback.SelectionListener;

import java.util.List;

public class HeadingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private TextView title;
    private SelectionListener listener;
    private List<String> headings;

    public HeadingViewHolder(View itemView, SelectionListener listener, List<String> headings) {

        super(itemView);
        this.listener = listener;
        title = itemView.findViewById(R.id.heading_title);
        title.setOnClickListener(this);
        this.headings = headings;
    }

    public TextView getTitle() {
        return title;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.heading_title:
                // getAdapterPosition returns -1 (NO_POSITION) when the holder has no current
                // position, for example during a removal; the guard skips the callback then
                // instead of calling headings.get(-1).
                if(getAdapterPosition()>=0){
                    listener.onSelect(getAdapterPosition(),headings.get(getAdapterPosition()));
                }
                break;
            default:
                Log.d("CLICK ID", "Error");
        }
    }
}
