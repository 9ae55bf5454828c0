// Stand-in for overflow-pager-indicator (cz.intik:overflow-pager-indicator, not served by Maven
// Central): written from the app's calls only. A row of page dots for a RecyclerView: one dot per
// item, at most MAX_INDICATORS shown; when there are more, the dots at the ends of the visible
// window are drawn smaller to show that the list goes on. The selected page is reported by
// SimpleSnapHelper through onPageSelected.
package cz.intik.overflowindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class OverflowPagerIndicator extends View {

    private static final int MAX_INDICATORS = 9;

    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotSize;
    private final float dotMargin;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter<?> observedAdapter;
    private int indicatorCount;
    private int lastSelected;
    private int windowStart;

    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateIndicatorsCount();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateIndicatorsCount();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateIndicatorsCount();
        }
    };

    public OverflowPagerIndicator(Context context) {
        this(context, null);
    }

    public OverflowPagerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverflowPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dotSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics());
        dotMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics());
        selectedPaint.setColor(Color.WHITE);
        dotPaint.setColor(Color.argb(128, 255, 255, 255));
    }

    /** Follows the adapter of recyclerView: one dot per item. */
    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (observedAdapter != null) {
            observedAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        this.recyclerView = recyclerView;
        observedAdapter = recyclerView.getAdapter();
        if (observedAdapter != null) {
            observedAdapter.registerAdapterDataObserver(dataObserver);
        }
        lastSelected = 0;
        windowStart = 0;
        updateIndicatorsCount();
    }

    public void updateIndicatorsCount() {
        RecyclerView.Adapter<?> adapter = recyclerView == null ? null : recyclerView.getAdapter();
        indicatorCount = adapter == null ? 0 : adapter.getItemCount();
        if (lastSelected >= indicatorCount) {
            lastSelected = Math.max(0, indicatorCount - 1);
        }
        moveWindowTo(lastSelected);
        requestLayout();
        invalidate();
    }

    public void onPageSelected(int position) {
        if (position < 0 || position >= indicatorCount) {
            return;
        }
        lastSelected = position;
        moveWindowTo(position);
        invalidate();
    }

    private void moveWindowTo(int position) {
        int visible = Math.min(indicatorCount, MAX_INDICATORS);
        if (position < windowStart + 1) {
            windowStart = Math.max(0, position - 1);
        } else if (position > windowStart + visible - 2) {
            windowStart = Math.min(indicatorCount - visible, position - visible + 2);
        }
        windowStart = Math.max(0, Math.min(windowStart, indicatorCount - visible));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int visible = Math.min(indicatorCount, MAX_INDICATORS);
        int width = (int) (visible * (dotSize + 2 * dotMargin)) + getPaddingLeft() + getPaddingRight();
        int height = (int) (dotSize + 2 * dotMargin) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int visible = Math.min(indicatorCount, MAX_INDICATORS);
        if (visible <= 1) {
            return;
        }
        float step = dotSize + 2 * dotMargin;
        float startX = (getWidth() - visible * step) / 2f + step / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < visible; i++) {
            int index = windowStart + i;
            float radius = dotSize / 2f;
            boolean moreBefore = i == 0 && windowStart > 0;
            boolean moreAfter = i == visible - 1 && windowStart + visible < indicatorCount;
            if (moreBefore || moreAfter) {
                radius *= 0.5f;
            }
            canvas.drawCircle(startX + i * step, cy, radius, index == lastSelected ? selectedPaint : dotPaint);
        }
    }
}
