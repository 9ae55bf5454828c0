/*
 * Dims its whole area with a semi-transparent black layer and cuts a transparent rectangle or oval
 * around an anchor view, padded on every side. The result is cached in a bitmap the size of this
 * view. onLayout and setAnchorView mark it stale, and dispatchDraw rebuilds it before drawing when
 * it is stale, missing or recycled.
 */
package app.tooltip;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;

@SuppressLint("ViewConstructor")
public class SimpleTooltipOverlay extends View {

    private static final int overlayAlphaRes = IntegerRes.simpletooltip_overlay_alpha;

    private View anchorView;

    private final float padding;

    private final int shape;

    private Bitmap overlayBitmap;

    private boolean needsRebuild = true;

    public SimpleTooltipOverlay(Context context, View view, int shape, float padding) {
        super(context);
        this.anchorView = view;
        this.padding = padding;
        this.shape = shape;
    }

    private void rebuildOverlay() {
        final int width = this.getMeasuredWidth();
        final int height = this.getMeasuredHeight();
        // With no measured size yet nothing is built and needsRebuild stays true, so the next
        // dispatchDraw tries again.
        if (width > 0 && height > 0) {
            if (overlayBitmap != null && !overlayBitmap.isRecycled()) {
                overlayBitmap.recycle();
            }
            overlayBitmap = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            //create canvas
            Canvas canvas = new Canvas(overlayBitmap);
            //alloc whole screen for drawing overlay
            RectF canvasRect = new RectF(0, 0, width, height);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            //set paint color for drawing
            paint.setColor(Color.BLACK);
            paint.setAntiAlias(true);
            paint.setAlpha(getResources().getInteger(overlayAlphaRes)); //set alpha from res
            //draw overlay
            canvas.drawRect(canvasRect, paint);
            //set to void color
            paint.setColor(Color.TRANSPARENT);
            // blend focus area
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
            //get location of anchor view
            final RectF anchorViewBounds = ViewBounds.computeBounds(anchorView);
            final RectF overlayViewBounds = ViewBounds.computeBounds(this);
            // Subtracting this view's bounds from the anchor's puts the anchor in bitmap
            // coordinates: anchor left 200 over an overlay at 0, with width 100 and padding 10,
            // gives a hole from x 190 to 310.
            final float offsetX = anchorViewBounds.left - overlayViewBounds.left;
            final float offsetY = anchorViewBounds.top - overlayViewBounds.top;
            //draw focus area with blend
            final RectF rect = new RectF(offsetX - this.padding, offsetY - this.padding,
                    offsetX + anchorView.getMeasuredWidth() + this.padding,
                    offsetY + anchorView.getMeasuredHeight() + this.padding);
            // A transparent color drawn with SRC_OUT clears every pixel the shape covers, cutting
            // the hole through the black layer; shape 1 gives a rectangle and any other value an
            // oval.
            if (shape == 1) {
                canvas.drawRect(rect, paint);
            } else {
                canvas.drawOval(rect, paint);
            }
            needsRebuild = false;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // A recycled bitmap can no longer be drawn, so it forces a rebuild too.
        if (needsRebuild || (overlayBitmap == null || overlayBitmap.isRecycled())) {
            rebuildOverlay();
        }
        // The bitmap is still missing while the view has no size, and then nothing is drawn.
        if (overlayBitmap != null && !overlayBitmap.isRecycled()) {
            canvas.drawBitmap(overlayBitmap, 0, 0, null);
        }
    }

    public View getAnchorView() {
        return anchorView;
    }

    @Override
    public boolean isInEditMode() {
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        needsRebuild = true;
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
        needsRebuild = true;
        invalidate();
    }
}
