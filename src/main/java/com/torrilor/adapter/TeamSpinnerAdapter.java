package com.torrilor.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torrilor.R;

import java.util.ArrayList;

/**
 * Spinner adapter for team names: a custom layout for the closed view and a check icon on the
 * selected entry in the drop-down.
 */
public class TeamSpinnerAdapter extends ArrayAdapter<String> {

    private Context context;

    ArrayList<String> items = new ArrayList<>();
    /**
     * -1 means no entry is selected, so no drop-down row gets the icon.
     */
    private int selectedPosition = -1;

    public TeamSpinnerAdapter(@NonNull Context context, int resource, @NonNull ArrayList<String> items) {
        super(context, resource, items);
        this.context = context;
        this.items = items;
    }


    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Redraws so the icon moves to the new position.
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

            // Row views are reused, so other rows clear this icon below and an old icon does not
            // stay on a recycled row.
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_spinner_selected, 0);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        // Return the modified view to be displayed
        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View mView ;

        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates a fresh view each call and ignores convertView.
        mView = layoutInflater.inflate(R.layout.spinner_background_teams, null, true);



        TextView txt =  mView.findViewById(R.id.title);
        txt.setText(items.get(position));


        return mView;

    }
}
