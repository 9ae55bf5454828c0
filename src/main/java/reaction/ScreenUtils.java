/*
 * Converts density-independent pixels to screen pixels from the context's display metrics.
 */
package reaction;

import android.content.Context;
import android.util.TypedValue;

/**
 * Screen unit conversions for the reaction popup.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static float dpToPx(Context context, float dp) {
        // Multiplies dp by display density, e.g. 10 dp at density 3.0 gives 30 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
