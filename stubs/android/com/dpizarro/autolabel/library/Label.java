// Stand-in for AutoLabelUI (com.dpizarro.autolabel:library, jcenter only, not served by Maven
// Central): written from the app's calls only. One label chip: its text and a close mark; the
// chip's key ("position") is kept as its tag.
package com.dpizarro.autolabel.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Label extends LinearLayout {

    private final TextView textView;
    private final TextView closeView;

    Label(Context context, String text, int position, int textSizePx, int paddingPx) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setTag(position);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#DDDDDD"));
        background.setCornerRadius(paddingPx * 2f);
        setBackground(background);
        setPadding(paddingPx * 2, paddingPx, paddingPx, paddingPx);

        textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
        addView(textView);

        closeView = new TextView(context);
        closeView.setText("\u2715");
        closeView.setTextColor(Color.DKGRAY);
        closeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
        closeView.setPadding(paddingPx, 0, paddingPx, 0);
        addView(closeView);
    }

    public String getText() {
        return textView.getText().toString();
    }

    public void setText(String text) {
        textView.setText(text);
    }

    void setOnCloseClickListener(OnClickListener listener) {
        closeView.setOnClickListener(listener);
    }
}
