/*
 * Holds a label-and-value row and its separator view, looked up once so the adapter can set both
 * texts on each bind.
 */
package com.torrilor.viewholder.matchlist;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;

public class FieldRowViewHolder extends RecyclerView.ViewHolder {

    private TextView fieldName, fieldValue;
    private View separator;

    public FieldRowViewHolder(View itemView) {
        super(itemView);
        fieldName = itemView.findViewById(R.id.field_name);
        fieldValue = itemView.findViewById(R.id.field_value);
        separator = itemView.findViewById(R.id.seperator);
    }

    public TextView getFieldName() {
        return fieldName;
    }

    public TextView getFieldValue() {
        return fieldValue;
    }

    /**
     * Exposed as a plain View, so callers can change only generic View properties, such as
     * visibility, through it.
     */
    public View getSeparator() {
        return separator;
    }
}
