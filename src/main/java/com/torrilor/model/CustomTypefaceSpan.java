/*
 * Applies one typeface to a span of text both when the text is measured and when it is drawn, so
 * the laid-out width matches the drawn glyphs. Both callbacks go through one static helper that
 * also fakes any bold or italic the old font had but the new typeface lacks.
 */
package com.torrilor.model;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Draws the spanned text with the given typeface (keeping a bold or italic style the text
 * already had when the typeface lacks it).
 */
public class CustomTypefaceSpan extends MetricAffectingSpan {
    private final String family;
    private final Typeface typeface;

    public CustomTypefaceSpan(String family, Typeface typeface) {
        this.family = family;
        this.typeface = typeface;
    }

    public String getFamily() {
        return family;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        applyTypeface(paint, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypeface(paint, typeface);
    }

    private static void applyTypeface(Paint paint, Typeface typeface) {
        // A null typeface leaves the paint unchanged.
        if (typeface == null) {
            return;
        }
        Typeface old = paint.getTypeface();
        int oldStyle = old == null ? 0 : old.getStyle();
        // These are the styles the old font had and the new one lacks. For example, old
        // BOLD_ITALIC (3) with a plain typeface (0) gives 3, so both fake bold and skew get set.
        int fake = oldStyle & ~typeface.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((fake & Typeface.ITALIC) != 0) {
            // A negative horizontal skew slants the glyphs, which imitates italic.
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(typeface);
    }
}
