/*
 * Draws a sticky header over a RecyclerView, asking Callbacks which header belongs to the top
 * visible item and how to inflate and bind it. On each draw pass a new header view is inflated,
 * bound, measured to the list width and laid out at the top. If the item lying under the header's
 * bottom edge is itself a header, the sticky one is drawn shifted up so the incoming header
 * appears to push it away. Otherwise it is drawn at the top.
 */
package stickyheader;

import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    private Callbacks callbacks;

    public StickyHeaderDecoration(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * Inflating with the parent but without attaching gives the header layout params from the
     * RecyclerView, which measureAndLayout reads.
     */
    private View createHeaderView(int position, RecyclerView parent) {
        int headerPos = callbacks.getHeaderForPosition(position);
        int layoutRes = callbacks.getHeaderLayout(headerPos);
        View header = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        callbacks.bindHeader(header, headerPos);
        return header;
    }

    private void drawHeader(Canvas c, View header) {
        c.save();
        c.translate(0, 0);
        header.draw(c);
        c.restore();
    }

    private void drawPushedHeader(Canvas c, View header, View nextHeader) {
        c.save();
        // Shifts the header so its bottom meets the next header's top: with height 48 and the next
        // header's top at 30, it is drawn from -18 to 30.
        c.translate(0, nextHeader.getTop() - header.getHeight());
        header.draw(c);
        c.restore();
    }

    private View findChildUnder(RecyclerView parent, int y) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View childUnder = parent.getChildAt(i);
            // Returns the first child whose span covers y, with the top inclusive and the bottom
            // exclusive, or null if y falls in no child.
            if (childUnder.getBottom() > y && childUnder.getTop() <= y) {
                return childUnder;
            }
        }

        return null;
    }

    private void measureAndLayout(ViewGroup parent, View header) {
        // Width is fixed to the list's width and height is left unspecified; the list's padding is
        // then subtracted and the header's own layout params applied.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
        int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                parent.getPaddingLeft() + parent.getPaddingRight(),
                header.getLayoutParams().width);
        int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                parent.getPaddingTop() + parent.getPaddingBottom(),
                header.getLayoutParams().height);

        header.measure(childWidthSpec, childHeightSpec);
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        View topChild = parent.getChildAt(0);
        if (topChild == null) {
            return;
        }

        int topChildPosition = parent.getChildAdapterPosition(topChild);
        // A top child with no adapter position, such as one being removed, draws no header this
        // frame.
        if (topChildPosition == RecyclerView.NO_POSITION) {
            return;
        }

        View currentHeader = createHeaderView(topChildPosition, parent);
        measureAndLayout(parent, currentHeader);

        // If no child spans the header's bottom edge, nothing is drawn this frame.
        View childInContact = findChildUnder(parent, currentHeader.getBottom());
        if (childInContact == null) {
            return;
        }

        if (callbacks.isHeaderPosition(parent.getChildAdapterPosition(childInContact))) {
            drawPushedHeader(c, currentHeader, childInContact);
            return;
        }

        drawHeader(c, currentHeader);
    }

    /**
     * The value from getHeaderForPosition goes to getHeaderLayout and bindHeader, while
     * isHeaderPosition receives the adapter positions of visible children.
     */
    public  interface Callbacks {

        int getHeaderForPosition(int position);

        int getHeaderLayout(int headerPosition);

        void bindHeader(View header, int headerPosition);

        boolean isHeaderPosition(int position);
    }
}
