package app.tooltip;

import android.graphics.RectF;
import android.view.View;

/**
 * Where a view lies on the screen, in pixels. Part of the tooltip code (used by
 * SimpleTooltipOverlay and io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip).
 */
public final class ViewBounds {

    private ViewBounds() {
    }

    /**
     * The rect uses the measured size, so before the first layout pass it has zero width and
     * height. Example: a 100×50 view at (10, 20) gives (10, 20, 110, 70).
     */
    public static RectF computeBounds(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new RectF(location[0], location[1], location[0] + view.getMeasuredWidth(),
                location[1] + view.getMeasuredHeight());
    }
}
