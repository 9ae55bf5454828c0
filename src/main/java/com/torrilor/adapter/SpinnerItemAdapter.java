package com.torrilor.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torrilor.R;

import java.util.ArrayList;

/**
 * Same drop-down styling as TeamSpinnerAdapter, but the closed view keeps the layout passed in as
 * resource.
 */
public class SpinnerItemAdapter extends ArrayAdapter<String> {

    private Context context;

    /**
     * -1 marks no selection, so no row gets the selected icon.
     */
    private int selectedPosition = -1;

    public SpinnerItemAdapter(@NonNull Context context, int resource, @NonNull ArrayList<String> items) {
        super(context, resource, items);
        this.context = context;

    }


    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Inflate or create a view for item at given position.
        View view = super.getDropDownView(position, convertView, parent);

        TextView textView = view.findViewById(R.id.text1);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        view.setBackgroundResource(R.drawable.spinner_item_border);

        // Check if the context has been set and if the position is the selectedPosition
        if (context != null && position == selectedPosition) {

            // Puts the check icon at the right end of the text; recycled rows are cleared below, so
            // the icon appears on one row only.
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_spinner_selected, 0);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        // Return the modified view to be displayed
        return view;
    }


}
