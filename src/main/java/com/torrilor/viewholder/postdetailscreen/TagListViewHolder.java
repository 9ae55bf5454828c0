/*
 * Holds a row whose only content is a nested RecyclerView found by id tag_rv, returned by
 * getTagList, which is null if the layout lacks that id.
 */
package com.torrilor.viewholder.postdetailscreen;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;

public class TagListViewHolder extends RecyclerView.ViewHolder {

    private RecyclerView tagList;

    public RecyclerView getTagList() {
        return tagList;
    }

    public TagListViewHolder(View itemView) {
        super(itemView);
        tagList = (RecyclerView) itemView.findViewById(R.id.tag_rv);
    }
}
