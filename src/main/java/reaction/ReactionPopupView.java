/*
 * Shows a row of reactions in a relative layout whose first child must be a LinearLayout of
 * reaction views, each holding a text view with id reaction_pop_text_view. Finger moves drive the
 * highlight: the slot under the finger is scaled to twice its size and shifted with its text
 * shown, while any other enlarged slot is put back. Lifting the finger runs hide, which shrinks
 * every reaction with a staggered delay and later tells the listener, if one is set, that the
 * popup closed. selectedIndex and the highlighted array carry the highlight state between these
 * paths.
 */
package reaction;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torrilor.R;

public class ReactionPopupView extends RelativeLayout {
    private int selectedIndex;

    public ReactionPopupView(Context context) {
        super(context);
        // Wraps its content and turns off child and padding clipping, so reactions scaled to twice
        // their size can draw outside the layout's bounds.
        RelativeLayout.LayoutParams lp = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        setLayoutParams(lp);
        setClipChildren(false);
        setClipToPadding(false);
        selectedIndex = -1;
        above = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // After this handling the event still goes to super, so children keep receiving touches.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                hide();
                break;
            case MotionEvent.ACTION_MOVE:
                updateHighlight(event.getX(), event.getY());
                break;
        }

        return super.dispatchTouchEvent(event);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    // Private
    private boolean[] highlighted;
    private Rect bounds = new Rect();
    private ReactionCallback listener;
    private boolean above;

    private void updateHighlight(float x, float y) {
        // Reset first, so a touch outside the bounds leaves no selection and the loop below puts
        // every enlarged reaction back.
        selectedIndex = -1;
        // The event coordinates are already in this view's own frame.
        if (highlighted == null) {
            // Sized once, from the row's child count on the first move; reactions added later get
            // no slot.
            highlighted = new boolean[((LinearLayout) getChildAt(0)).getChildCount()];
        }
        bounds.set(0, 0, getWidth(), getHeight());

        boolean shouldHighlight;

        if (bounds.contains((int) x, (int) y)) {
            // The width is split into equal integer slots: with width 300 and 5 reactions each
            // slot is 60 px, so x = 130 gives floor(2.17) = 2, the third reaction.
            selectedIndex = (int) Math.floor(x / (getWidth() / highlighted.length));

            if (selectedIndex == -1) {
                return;
            }

            // A touch in the leftover pixels after the last full slot can give an index equal to
            // the count, for example width 302 and x = 301 gives 5. Returning here also skips the
            // reset loop.
            if (selectedIndex >= highlighted.length) {
                return;
            }

            // Only a slot not yet highlighted is animated, so repeated moves inside one slot do
            // not restart its animation.
            shouldHighlight = !highlighted[selectedIndex];
            if (shouldHighlight) {
                highlighted[selectedIndex] = true;
                View toHighlight = ((LinearLayout) getChildAt(0)).getChildAt(selectedIndex);
                TextView textView = toHighlight.findViewById(R.id.reaction_pop_text_view);
                textView.setVisibility(View.VISIBLE);
                toHighlight
                        .animate()
                        .translationY(above ? toHighlight.getHeight() : -1 * toHighlight.getHeight())
                        .scaleX(2)
                        .scaleY(2)
                        .setDuration(150)
                        .setStartDelay(0)
                        .setInterpolator(null)
                        .start();
            }
        }

        // Every other slot still marked as highlighted is cleared, has its text hidden again and
        // animates back to its resting position and size.
        for (int i = 0; i < highlighted.length; i++) {
            if (i == selectedIndex) {
                continue;
            }

            shouldHighlight = !highlighted[i];
            if (shouldHighlight) {
                continue;
            }

            highlighted[i] = false;
            View toHighlight = ((LinearLayout) getChildAt(0)).getChildAt(i);
            TextView textView = toHighlight.findViewById(R.id.reaction_pop_text_view);
            textView.setVisibility(View.INVISIBLE);
            toHighlight
                    .animate()
                    .translationY(0)
                    .scaleX(1)
                    .scaleY(1)
                    .setDuration(150)
                    .setStartDelay(0)
                    .setInterpolator(null)
                    .start();
        }
    }

    /**
     * Sets each reaction's scale to 1 and cancels its running animation, then shrinks it to zero
     * over 100 ms, starting 80 ms after the previous one; 5 reactions start at 0, 80, 160, 240 and
     * 320 ms.
     */
    public void hide() {
        LinearLayout lay = (LinearLayout) getChildAt(0);


        for (int i = 0; i < lay.getChildCount(); i++) {
            View view = lay.getChildAt(i);
            view.setScaleX(1);
            view.setScaleY(1);
            view.animate().cancel();
            view
                    .animate()
                    .translationY(above ? -1 * view.getHeight() : view.getHeight())
                    .scaleX(0)
                    .scaleY(0)
                    .setDuration(100)
                    .setStartDelay(i * 80)
                    .setInterpolator(null)
                    .start();
        }

        // The dismiss callback is posted to the current thread's looper after 10 ms per reaction,
        // which is 50 ms for 5.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        }, lay.getChildCount() * 10);
    }
}
