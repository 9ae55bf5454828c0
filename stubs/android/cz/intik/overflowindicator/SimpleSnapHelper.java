// Stand-in for overflow-pager-indicator (cz.intik:overflow-pager-indicator, not served by Maven
// Central): written from the app's calls only. A PagerSnapHelper that tells the indicator which
// page the list snaps to.
package cz.intik.overflowindicator;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SimpleSnapHelper extends PagerSnapHelper {

    private final OverflowPagerIndicator overflowPagerIndicator;

    public SimpleSnapHelper(OverflowPagerIndicator overflowPagerIndicator) {
        this.overflowPagerIndicator = overflowPagerIndicator;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        int position = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
        if (position != RecyclerView.NO_POSITION) {
            overflowPagerIndicator.onPageSelected(position);
        }
        return position;
    }
}
