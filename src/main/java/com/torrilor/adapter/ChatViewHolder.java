/*
 * Caches a chat row's avatar, message and username views, found by id once when the holder is
 * created. Binding then reuses them instead of searching the layout again.
 */
package com.torrilor.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatViewHolder extends RecyclerView.ViewHolder {
    private TextView messageText, usernameText;
    private CircleImageView profileImage;

    /**
     * Each lookup gives null if the inflated layout has no view with that id.
     */
    public ChatViewHolder(@NonNull View itemView) {
        super(itemView);
        profileImage = itemView.findViewById(R.id.img_profile);
        messageText = itemView.findViewById(R.id.txt_message);
        usernameText = itemView.findViewById(R.id.txt_username);
    }

    public CircleImageView getProfileImage() {
        return profileImage;
    }

    public TextView getMessageText() {
        return messageText;
    }
}
