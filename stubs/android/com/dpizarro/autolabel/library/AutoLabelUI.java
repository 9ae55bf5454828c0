// Stand-in for AutoLabelUI (com.dpizarro.autolabel:library, jcenter only, not served by Maven
// Central): written from the app's calls only. A view group that lays label chips out in rows,
// wrapping to the next row when one is full. Each chip is keyed by the "position" given to
// addLabel; tapping a chip's close mark removes it and tells OnRemoveLabelListener, and
// OnLabelsEmptyListener hears when the last chip is gone.
package com.dpizarro.autolabel.library;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class AutoLabelUI extends ViewGroup {

    public interface OnRemoveLabelListener {
        void onRemoveLabel(View removedLabel, int position);
    }

    public interface OnLabelsEmptyListener {
        void onLabelsEmpty();
    }

    public interface OnLabelsCompletedListener {
        void onLabelsCompleted();
    }

    private final List<Label> labels = new ArrayList<>();
    private int textSizePx;
    private int labelPaddingPx;
    private int maxLabels = -1;
    private OnRemoveLabelListener onRemoveLabelListener;
    private OnLabelsEmptyListener onLabelsEmptyListener;
    private OnLabelsCompletedListener onLabelsCompletedListener;

    public AutoLabelUI(Context context) {
        this(context, null);
    }

    public AutoLabelUI(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoLabelUI(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textSizePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics());
        labelPaddingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics());
    }

    /** Text size of the chips, in pixels. */
    public void setTextSize(int textSizePx) {
        this.textSizePx = textSizePx;
    }

    /** Padding inside and between the chips, in pixels. */
    public void setLabelPadding(int paddingPx) {
        this.labelPaddingPx = paddingPx;
        requestLayout();
    }

    public void setMaxLabels(int maxLabels) {
        this.maxLabels = maxLabels;
    }

    public void setOnRemoveLabelListener(OnRemoveLabelListener listener) {
        onRemoveLabelListener = listener;
    }

    public void setOnLabelsEmptyListener(OnLabelsEmptyListener listener) {
        onLabelsEmptyListener = listener;
    }

    public void setOnLabelsCompletedListener(OnLabelsCompletedListener listener) {
        onLabelsCompletedListener = listener;
    }

    public boolean addLabel(String text) {
        return addLabel(text, labels.size());
    }

    /** Adds a chip keyed by position; false when the maximum number of labels is reached. */
    public boolean addLabel(String text, int position) {
        if (maxLabels > 0 && labels.size() >= maxLabels) {
            return false;
        }
        final Label label = new Label(getContext(), text, position, textSizePx, labelPaddingPx);
        label.setOnCloseClickListener(v -> {
            removeLabelView(label);
            if (onRemoveLabelListener != null) {
                onRemoveLabelListener.onRemoveLabel(label, (Integer) label.getTag());
            }
            notifyIfEmpty();
        });
        labels.add(label);
        addView(label);
        if (maxLabels > 0 && labels.size() == maxLabels && onLabelsCompletedListener != null) {
            onLabelsCompletedListener.onLabelsCompleted();
        }
        return true;
    }

    /** Removes the chip keyed by position; false when there is none. */
    public boolean removeLabel(int position) {
        for (Label label : labels) {
            if ((Integer) label.getTag() == position) {
                removeLabelView(label);
                notifyIfEmpty();
                return true;
            }
        }
        return false;
    }

    public void clear() {
        labels.clear();
        removeAllViews();
        notifyIfEmpty();
    }

    public List<Label> getLabels() {
        return labels;
    }

    public Label getLabel(int position) {
        for (Label label : labels) {
            if ((Integer) label.getTag() == position) {
                return label;
            }
        }
        return null;
    }

    private void removeLabelView(Label label) {
        labels.remove(label);
        removeView(label);
    }

    private void notifyIfEmpty() {
        if (labels.isEmpty() && onLabelsEmptyListener != null) {
            onLabelsEmptyListener.onLabelsEmpty();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int gap = labelPaddingPx;
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(maxWidth, 0), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = child.getMeasuredWidth();
            if (x > 0 && x + w > maxWidth) {
                height += rowHeight + gap;
                x = 0;
                rowHeight = 0;
            }
            x += w + gap;
            widest = Math.max(widest, x - gap);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        height += rowHeight;
        int wantedWidth = widest + getPaddingLeft() + getPaddingRight();
        int wantedHeight = height + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec),
                resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int gap = labelPaddingPx;
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + gap;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + gap;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
