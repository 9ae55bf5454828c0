/*
 * Holds the single date label of a date row, looked up once in the constructor and handed to the
 * adapter through getDateView.
 */
package com.torrilor.viewholder.competitor;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;

public class DateViewHolder extends RecyclerView.ViewHolder {
    private TextView dateView;
    public DateViewHolder(View itemView) {
        super(itemView);
        dateView = itemView.findViewById(R.id.date);
    }

    public TextView getDateView() {
        return dateView;
    }
}
