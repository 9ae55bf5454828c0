/*
 * Shows chat messages as rows with an avatar and one styled line, "00.  user: text", and reports
 * scrolling and paging to a PageListener. Every bind tells the listener which position was bound,
 * and binding row 2 asks it for more messages. Rows whose message, username or text is null skip
 * formatting and image loading. They still get an avatar click handler for their position.
 */
package com.torrilor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.model.ChatMessages;
import com.torrilor.model.CustomTypefaceSpan;
import com.torrilor.utils.CommonUtils;
import com.torrilor.utils.Fonts;

import app.callback.PageListener;

import java.util.ArrayList;

public class ChatMessagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null; the item count then reads 0.
     */
    private ArrayList<ChatMessages> messages;
    private Context context;
    private PageListener listener;


    public ChatMessagesAdapter(Context context, ArrayList<ChatMessages> messages, PageListener listener) {
        this.context = context;
        this.messages = messages;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        if (messages != null)
            return messages.size();

        else
            return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {

        if (viewHolder instanceof ChatViewHolder) {
            ChatViewHolder chatViewHolder = (ChatViewHolder) viewHolder;
            bindMessage(chatViewHolder, position);

        }
        // Called for every bound row, before the paging check, whether or not the holder is a chat
        // row.
        listener.onScrollPositionChanged(position);
        // onLoadMoreMessages fires whenever row 2 is bound, which can happen more than once.
        if(position == 2) {
            listener.onLoadMoreMessages();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_chat_message, viewGroup, false);
        return new ChatViewHolder(v);
    }

    private void bindMessage(final ChatViewHolder chatViewHolder, final int position) {
        // All four must be non-null before formatting, because formatting uses the username's
        // length.
        if (messages != null && messages.get(position) != null && messages.get(position).getUsername() != null && messages.get(position).getMessage() != null) {
            formatMessageText(position, chatViewHolder);
            if (messages != null && messages.get(position) != null)
                CommonUtils.loadImageDirect(messages.get(position).getImgProfile(), chatViewHolder.getProfileImage());
            else chatViewHolder.getProfileImage().setColorFilter(R.color.background_grey);
        }
        // The click listener is set even for skipped messages, reporting this position.
        chatViewHolder.getProfileImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured at bind time, so the click reports the row this holder
                // was last bound to.
                listener.onProfileImageClick(position);
            }
        });

    }

    private void formatMessageText(int position, ChatViewHolder chatViewHolder) {

        if (messages.get(position) != null) {
            // The prefix "00.  " is five characters, which is why the spans end at username length
            // plus 5.
            String chatText = "00.  " + messages.get(position).getUsername() + ": " + messages.get(position).getMessage();
            Spannable spannable = new SpannableString(chatText);
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // each message's colour must be a colour string such as "#RRGGBB".
            int color = Color.parseColor(messages.get(position).getColor());
            // Colour and font cover the leading "00.  " prefix plus the username
            spannable.setSpan(
                    new ForegroundColorSpan(color),
                    0, messages.get(position).getUsername().length() + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Example: username "ana" (3 chars) gives span 0 to 8, covering "00.  ana" but not ":
            // " or the message.
            spannable.setSpan(
                    new CustomTypefaceSpan("", Fonts.proximaNovaSemibold()),
                    0, messages.get(position).getUsername().length() + 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            chatViewHolder.getMessageText().setText(spannable, TextView.BufferType.SPANNABLE);
            // Raises the avatar above its siblings in drawing order so the text does not cover it.
            chatViewHolder.getProfileImage().bringToFront();

        }
    }

}
