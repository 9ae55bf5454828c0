/*
 * Holds the header text of a search results section, found once by id, so the adapter can set the
 * heading through getHeaderText.
 */
package com.torrilor.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;

public class SearchHeaderViewHolder extends RecyclerView.ViewHolder {
    private TextView headerText;

    public SearchHeaderViewHolder(View itemView) {
        super(itemView);
        headerText=itemView.findViewById(R.id.txt_head_search);
    }

    public TextView getHeaderText() {
        return headerText;
    }
}
