/*
 * Holds the comment-count TextView of one RecyclerView row; it is looked up once in the
 * constructor, so binding code reaches it through the getter instead of searching the view tree
 * again.
 */
package com.torrilor.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;

public class CommentCountViewHolder extends RecyclerView.ViewHolder {

    private TextView txtCountComments;

    public CommentCountViewHolder(@NonNull View itemView) {
        super(itemView);

        txtCountComments=itemView.findViewById(R.id.txt_count_comments);

    }

    public TextView getTxtCountComments() {
        return txtCountComments;
    }
}
