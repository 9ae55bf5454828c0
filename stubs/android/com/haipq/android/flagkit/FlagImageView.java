// Stand-in for FlagKit for Android (com.github.haipq05:flagkit-android, JitPack only, not served by
// Maven Central): written from the app's calls only. The real view shows the flag image of an
// ISO 3166 country code; without the flag artwork this one shows a placeholder: a tile in a colour
// derived from the code, with the upper-case code written on it. An empty or null code clears it.
package com.haipq.android.flagkit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import android.widget.ImageView;

import java.util.Locale;

public class FlagImageView extends ImageView {

    private String countryCode;

    public FlagImageView(Context context) {
        super(context);
    }

    public FlagImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlagImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
        if (countryCode == null || countryCode.trim().isEmpty()) {
            setImageDrawable(null);
            return;
        }
        setImageDrawable(new PlaceholderFlag(countryCode.trim().toUpperCase(Locale.ROOT)));
    }

    /** A 4:3 tile with the country code on it. */
    static final class PlaceholderFlag extends Drawable {

        private final String code;
        private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();

        PlaceholderFlag(String code) {
            this.code = code;
            float[] hsv = {(code.hashCode() & 0x7fffffff) % 360, 0.55f, 0.55f};
            fill.setColor(Color.HSVToColor(hsv));
            text.setColor(Color.WHITE);
            text.setTextAlign(Paint.Align.CENTER);
            text.setFakeBoldText(true);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            rect.set(b);
            float corner = Math.min(b.width(), b.height()) * 0.12f;
            canvas.drawRoundRect(rect, corner, corner, fill);
            text.setTextSize(Math.min(b.height() * 0.5f, b.width() * 0.4f));
            float y = b.exactCenterY() - (text.descent() + text.ascent()) / 2f;
            canvas.drawText(code, b.exactCenterX(), y, text);
        }

        @Override
        public int getIntrinsicWidth() {
            return 64;
        }

        @Override
        public int getIntrinsicHeight() {
            return 48;
        }

        @Override
        public void setAlpha(int alpha) {
            fill.setAlpha(alpha);
            text.setAlpha(alpha);
            invalidateSelf();
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            fill.setColorFilter(colorFilter);
            invalidateSelf();
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
