/*
 * Holds four text views for the date, the month, the day and a today marker. They are found once
 * by id in the constructor so that binding a recycled row needs no new lookups. Callers reach them
 * only through the getters.
 */
package com.torrilor.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;

public class DateViewHolder extends RecyclerView.ViewHolder {
    private final TextView dateText,monthText,dayText,todayText;
    public DateViewHolder(View itemView) {
        super(itemView);
        dateText = itemView.findViewById(R.id.txt_date);
        monthText = itemView.findViewById(R.id.txt_month);
        dayText = itemView.findViewById(R.id.txt_day);
        todayText = itemView.findViewById(R.id.today);
    }

    public TextView getTodayText() {
        return todayText;
    }

    public TextView getDateText() {
        return dateText;
    }
    public TextView getDayText() {
        return dayText;
    }

    public TextView getMonthText() {
        return monthText;
    }
}
