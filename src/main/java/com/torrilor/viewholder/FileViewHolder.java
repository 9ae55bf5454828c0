/*
 * Looks up a file row's icon and name views once in the constructor, so the adapter can set them
 * while binding. The icon is reached through getFileIcon.
 */
package com.torrilor.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;

public class FileViewHolder extends RecyclerView.ViewHolder {
    private ImageView fileIcon;
    private TextView fileName;

    public FileViewHolder(View itemView) {
        super(itemView);
        fileIcon=itemView.findViewById(R.id.files);
        fileName=itemView.findViewById(R.id.file_name);
    }

    public ImageView getFileIcon() {
        return fileIcon;
    }
}
