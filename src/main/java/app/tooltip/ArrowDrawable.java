/*
 * Draws a filled triangle in one color that spans the drawable's bounds and points to one of four
 * sides. Its Path is rebuilt on every bounds change, or lazily in draw when none exists yet.
 * Color, alpha and color filter all go to the shared Paint, which getOpacity inspects.
 */
package app.tooltip;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;

public class ArrowDrawable extends ColorDrawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final int direction;

    private Path path;

    private final int background;

    public ArrowDrawable(int color, int direction) {
        super();
        this.background = Color.TRANSPARENT;
        paint.setColor(color);
        this.direction = direction;
    }

    /**
     * Points are measured from 0,0 across the bounds' width and height, and the tip's middle
     * coordinate uses integer division, so a height of 15 puts a left-pointing tip at y 7. A
     * direction outside 0 to 3 matches no case and leaves an empty path.
     */
    private synchronized void buildPath(Rect bounds) {
        path = new Path();
        // direction: 0 = left, 1 = top, 2 = right, 3 = bottom
        switch (direction) {
            case 0:
                path.moveTo(bounds.width(), bounds.height());
                path.lineTo(0f, bounds.height() / 2);
                path.lineTo(bounds.width(), 0f);
                path.lineTo(bounds.width(), bounds.height());
                break;
            case 1:
                path.moveTo(0f, bounds.height());
                path.lineTo(bounds.width() / 2, 0f);
                path.lineTo(bounds.width(), bounds.height());
                path.lineTo(0f, bounds.height());
                break;
            case 2:
                path.moveTo(0f, 0f);
                path.lineTo(bounds.width(), bounds.height() / 2);
                path.lineTo(0f, bounds.height());
                path.lineTo(0f, 0f);
                break;
            case 3:
                path.moveTo(0f, 0f);
                path.lineTo(bounds.width() / 2, bounds.height());
                path.lineTo(bounds.width(), 0f);
                path.lineTo(0f, 0f);
                break;
        }
        path.close();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawColor(background);
        if (path == null) {
            buildPath(getBounds());
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public int getOpacity() {
        // A color filter can change alpha per pixel, so opacity can't be read from the color
        // alone.
        if (paint.getColorFilter() != null) {
            return PixelFormat.TRANSLUCENT;
        }

        // The unsigned shift takes the top byte of the ARGB color: 0x80FF0000 gives 128, which is
        // TRANSLUCENT.
        int alpha = (paint.getColor() >>> 24);
        if (alpha == 255) {
            return PixelFormat.OPAQUE;
        } else if (alpha == 0) {
            return PixelFormat.TRANSPARENT;
        }

        return PixelFormat.TRANSLUCENT;

    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        buildPath(bounds);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    @Override
    public void setColor(int color) {
        paint.setColor(color);
    }
}
