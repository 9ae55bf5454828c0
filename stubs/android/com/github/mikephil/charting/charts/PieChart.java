// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, JitPack only, not served by Maven
// Central): written from the app's calls only. A View that draws the slices of its PieData from the
// top clockwise, with entry labels, value texts (inside or outside the slices), an optional hole,
// legend and description; animateX/animateY sweep the slices in.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

/**
 * Draws the pie, hole, value texts, legend and description in one onDraw pass from the stored
 * PieData. Unlike MPAndroidChart, it handles no touch, so slices can be neither tapped to
 * highlight nor dragged to rotate, and no translucent ring is drawn around the hole.
 */
public class PieChart extends View {

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint entryLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint infoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final DecimalFormat defaultFormat = new DecimalFormat("###,###,##0.0");

    private PieData data;
    private boolean usePercentValues;
    private boolean drawHole = true;
    private boolean drawSlicesUnderHole;
    private boolean highlightPerTap = true;
    private boolean drawEntryLabels = true;
    private float holeRadiusPercent = 50f;
    private float rotationAngle = 270f;
    private float phase = 1f;
    private String noDataText = "No chart data available.";

    public PieChart(Context context) {
        super(context);
        init();
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        holePaint.setColor(Color.WHITE);
        entryLabelPaint.setColor(Color.WHITE);
        entryLabelPaint.setTextAlign(Paint.Align.CENTER);
        entryLabelPaint.setTextSize(dp(13f));
        valuePaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dp(1f));
        infoPaint.setColor(Color.DKGRAY);
        infoPaint.setTextSize(dp(10f));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public void clear() {
        data = null;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
    }

    public void setHoleColor(int color) {
        holePaint.setColor(color);
    }

    public void setDrawSlicesUnderHole(boolean enabled) {
        drawSlicesUnderHole = enabled;
    }

    /**
     * This flag is only stored, since nothing here reacts to taps; the library highlights a tapped
     * slice and shifts it out by the data set's selection shift.
     */
    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTap;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    /** Size in dp. */
    public void setEntryLabelTextSize(float size) {
        entryLabelPaint.setTextSize(dp(size));
    }

    public void setEntryLabelColor(int color) {
        entryLabelPaint.setColor(color);
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    /**
     * animateX and animateY both run the same 0-to-1 sweep, which scales every slice angle; the
     * library animates separate X and Y phases.
     */
    public void animateY(int durationMillis) {
        animatePhase(durationMillis);
    }

    public void animateX(int durationMillis) {
        animatePhase(durationMillis);
    }

    private void animatePhase(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phase = (Float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        PieDataSet set = data == null ? null : data.getDataSet();
        if (set == null || set.getEntryCount() == 0) {
            canvas.drawText(noDataText, getWidth() / 2f - infoPaint.measureText(noDataText) / 2f,
                    getHeight() / 2f, infoPaint);
            return;
        }
        float legendHeight = legend.isEnabled() ? dp(20f) : 0f;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom() - legendHeight;
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE
                || set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float radius = Math.min(width, height) / 2f * (outside ? 0.65f : 0.95f);
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        float sum = set.getYValueSum();
        float angle = rotationAngle;
        float[] starts = new float[set.getEntryCount()];
        float[] sweeps = new float[set.getEntryCount()];
        for (int i = 0; i < set.getEntryCount(); i++) {
            float value = Math.abs(set.getEntryForIndex(i).getValue());
            float sweep = sum == 0f ? 0f : value / sum * 360f * phase;
            starts[i] = angle;
            sweeps[i] = sweep;
            slicePaint.setColor(set.getColor(i));
            // The slice space is used here as an angle in degrees, capped at half the slice's
            // sweep and cut from the slice. The library converts it from dp to a pixel gap
            // instead.
            float gap = Math.min(set.getSliceSpace(), sweep / 2f);
            canvas.drawArc(oval, angle + gap / 2f, sweep - gap, true, slicePaint);
            angle += sweep;
        }
        if (drawHole) {
            canvas.drawCircle(cx, cy, radius * holeRadiusPercent / 100f, holePaint);
        }

        ValueFormatter formatter = data.getValueFormatter();
        valuePaint.setTextSize(dp(data.getValueTextSize()));
        valuePaint.setColor(set.getValueTextColor());
        linePaint.setColor(set.getValueLineColor());
        float labelRadius = drawHole && !drawSlicesUnderHole
                ? radius * (1f + holeRadiusPercent / 100f) / 2f : radius * 0.6f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            if (sweeps[i] <= 0f) {
                continue;
            }
            PieEntry entry = set.getEntryForIndex(i);
            double mid = Math.toRadians(starts[i] + sweeps[i] / 2f);
            float cos = (float) Math.cos(mid);
            float sin = (float) Math.sin(mid);
            float value = usePercentValues && sum != 0f
                    ? Math.abs(entry.getValue()) / sum * 100f : entry.getValue();
            String valueText = formatter != null ? formatter.getPieLabel(value, entry)
                    : defaultFormat.format(value);
            String label = drawEntryLabels ? entry.getLabel() : null;

            if (outside) {
                float x1 = cx + radius * cos;
                float y1 = cy + radius * sin;
                float x2 = cx + radius * (1f + set.getValueLinePart1Length()) * cos;
                float y2 = cy + radius * (1f + set.getValueLinePart1Length()) * sin;
                float x3 = x2 + (cos >= 0 ? 1 : -1) * radius * set.getValueLinePart2Length() * 0.5f;
                canvas.drawLine(x1, y1, x2, y2, linePaint);
                canvas.drawLine(x2, y2, x3, y2, linePaint);
                Paint.Align align = cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT;
                valuePaint.setTextAlign(align);
                entryLabelPaint.setTextAlign(align);
                float tx = x3 + (cos >= 0 ? dp(2f) : -dp(2f));
                if (label != null && set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE) {
                    canvas.drawText(label, tx, y2 - dp(2f), entryLabelPaint);
                    canvas.drawText(valueText, tx, y2 + valuePaint.getTextSize(), valuePaint);
                } else {
                    canvas.drawText(valueText, tx, y2 + valuePaint.getTextSize() / 3f, valuePaint);
                    if (label != null) {
                        entryLabelPaint.setTextAlign(Paint.Align.CENTER);
                        canvas.drawText(label, cx + labelRadius * cos, cy + labelRadius * sin,
                                entryLabelPaint);
                    }
                }
            } else {
                valuePaint.setTextAlign(Paint.Align.CENTER);
                entryLabelPaint.setTextAlign(Paint.Align.CENTER);
                float x = cx + labelRadius * cos;
                float y = cy + labelRadius * sin;
                if (label != null) {
                    canvas.drawText(label, x, y, entryLabelPaint);
                    canvas.drawText(valueText, x, y + valuePaint.getTextSize(), valuePaint);
                } else {
                    canvas.drawText(valueText, x, y, valuePaint);
                }
            }
        }

        if (legend.isEnabled()) {
            float x = getPaddingLeft();
            float y = getHeight() - getPaddingBottom() - legendHeight / 2f;
            float box = dp(8f);
            for (int i = 0; i < set.getEntryCount(); i++) {
                slicePaint.setColor(set.getColor(i));
                canvas.drawRect(x, y - box / 2f, x + box, y + box / 2f, slicePaint);
                x += box + dp(4f);
                String text = set.getEntryForIndex(i).getLabel();
                if (text != null) {
                    canvas.drawText(text, x, y + infoPaint.getTextSize() / 3f, infoPaint);
                    x += infoPaint.measureText(text) + dp(10f);
                }
            }
        }
        if (description.isEnabled() && description.getText() != null) {
            String text = description.getText();
            canvas.drawText(text, getWidth() - getPaddingRight() - infoPaint.measureText(text) - dp(5f),
                    getHeight() - getPaddingBottom() - dp(5f), infoPaint);
        }
    }
}
