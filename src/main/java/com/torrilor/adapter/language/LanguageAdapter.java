/*
 * Renders a list of LanguageData rows as checkbox-and-label cells, where each row's isChecked flag
 * sets both the checkbox and the label colour (full white or half-alpha white). The adapter only
 * reads the list. It hands its VolumeListener to every LanguageViewHolder it creates, so selection
 * is reported from the holder, and the caller must update the flags and notify the adapter before
 * the styling changes.
 */
package com.torrilor.adapter.language;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.callback.volume.VolumeListener;

import com.torrilor.R;
import com.torrilor.model.settings.LanguageData;
import com.torrilor.utils.Fonts;
import com.torrilor.viewholder.language.LanguageViewHolder;

import java.util.ArrayList;

public class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<LanguageData> languages;
    private Context context;
    private VolumeListener selectionListener;


    public LanguageAdapter(Context context, ArrayList<LanguageData> languages, VolumeListener listener) {
        this.selectionListener = listener;
        this.context = context;
        this.languages = languages;
    }


    /**
     * Both branches set the checkbox and the colour explicitly, so a recycled holder never keeps
     * the previous row's state.
     */
    private void bindLanguage(LanguageViewHolder holder, int position) {

        if (languages.get(position).isChecked()) {
            holder.getCheckBox().setChecked(true);
            holder.getLabel().setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.getCheckBox().setChecked(false);
            holder.getLabel().setTextColor(context.getResources().getColor(R.color.fifty_alpha_white));
        }

        holder.getLabel().setText(languages.get(position).getLanguageName());

        holder.getLabel().setTypeface(Fonts.asapRegular());

    }


    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows, so the adapter can be built before the data
        // arrives.
        if (languages != null && languages.size() != 0) {
            return languages.size();
        } else {
            return 0;
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof LanguageViewHolder) {
            bindLanguage((LanguageViewHolder) holder, position);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Get the RecyclerView item layout
        View eventView = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.layout_language_item_cell, parent, false);
        return new LanguageViewHolder(eventView, selectionListener);
    }


}
