/*
 * Draws section headers over a RecyclerView's items and keeps the topmost visible section's header
 * pinned at the top until the next section's header pushes it up. headerProvider supplies a header
 * id per position (-1 for none) and creates and binds header holders. getHeaderViewHolder
 * measures, lays out and caches one holder per id. getItemOffsets reserves space above the first
 * item of each section, and onDrawOver paints one cached header per distinct id among the visible
 * children, at the position getHeaderOffset computes.
 */
package com.torrilor.utils;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.RecyclerAdapterCallbacks;

import java.util.HashMap;
import java.util.Map;

/**
 * Sticky header decoration for a RecyclerView.
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    private final RecyclerAdapterCallbacks headerProvider;
    /**
     * Keyed by header id and never cleared, so each header is bound once, with the first adapter
     * position seen for its id; later data changes for that id are not re-bound.
     */
    private final Map<Long, RecyclerView.ViewHolder> headerViewCache;
    /**
     * When true, headers take no space: item offsets are zero and headers overlay the items.
     */
    private final boolean fixedHeaders;
    private final int firstHeaderOffset;
    private final int headerOffset;
    /**
     * Holds the screen width when fullWidth is set and activity is non-null; otherwise each newly
     * built header overwrites it with its own measured width. With fullWidth true and a null
     * activity it stays 0, so headers are laid out zero pixels wide.
     */
    private int headerWidth;
    private final boolean fullWidth;

    /**
     * Creates a sticky header decoration for a recycler view. The header
     * will be scaled to the screen width if fullWidth is set to true.
     *
     * @param headerProvider The provider of header data.
     * @param headerOffset The offset of the headers, in pixels.
     * @param fullWidth True to scale header to width of screen, false to use header's width and keep it in the left.
     */
    public StickyHeaderDecoration(
            RecyclerAdapterCallbacks headerProvider,
            boolean fixedHeaders,
            int firstHeaderOffset,
            int headerOffset,
            Activity activity,
            boolean fullWidth) {

        this.headerProvider = headerProvider;
        headerViewCache = new HashMap<>();
        this.fixedHeaders = fixedHeaders;
        this.firstHeaderOffset = firstHeaderOffset;
        this.headerOffset = headerOffset;
        this.fullWidth = fullWidth;

        if (activity != null && fullWidth) {
            DisplayMetrics displaymetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            headerWidth = displaymetrics.widthPixels;
        }
    }

    private boolean isFirstInSection(int pos) {
            // For example, header ids 5, 5, 7 make positions 0 and 2 the section starts.
            return pos == 0 || headerProvider.getHeaderId(pos - 1) != headerProvider.getHeaderId(pos);
    }

    private int getHeaderHeight(final View view) {
            return fixedHeaders ? 0 : view.getHeight();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int position = parent.getChildAdapterPosition(view);

        // Only a section start with a header gets a top inset equal to its header's height, which
        // pushes the item down to leave room. This call may build and cache the header before any
        // draw happens.
        final int headerHeight = position != RecyclerView.NO_POSITION && hasHeader(position) && isFirstInSection(position)
                ? getHeaderHeight(getHeaderViewHolder(parent, position).itemView)
                : 0;

        outRect.set(0, headerHeight, 0, 0);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int count = parent.getChildCount();
        // Consecutive visible children from one section produce only one header; -1 never collides
        // here because children without a header are skipped.
        long previousHeaderId = -1;

        for (int layoutPos = 0; layoutPos < count; layoutPos++) {
            final View child = parent.getChildAt(layoutPos);
            final int adapterPos = parent.getChildAdapterPosition(child);

            if (adapterPos != RecyclerView.NO_POSITION && (hasHeader(adapterPos))) {

                final long headerId = headerProvider.getHeaderId(adapterPos);
                if (headerId != previousHeaderId) {
                    previousHeaderId = headerId;
                    final View headerView = getHeaderViewHolder(parent, adapterPos).itemView;
                    // save/restore limits the translation to this header, so the next header
                    // starts from the untranslated canvas.
                    c.save();

                    // Position the header horizontally at the start of the items
                    int left = 0;

                    if(!fullWidth){
                        left = child.getLeft();
                    }

                    // Determine the vertical position, pushing it upwards as the next header approaches.
                    final int top = getHeaderOffset(parent, child, headerView, adapterPos, layoutPos);

                    c.translate(left, top);
                    headerView.setTranslationX(left);
                    headerView.setTranslationY(top);
                    headerView.draw(c);
                    c.restore();
                }
            }
        }
    }

    private boolean hasHeader(int position) {
        return headerProvider.getHeaderId(position) != -1;
    }

    private RecyclerView.ViewHolder getHeaderViewHolder(RecyclerView parent, int adapterPos) {
        final long headerId = headerProvider.getHeaderId(adapterPos);

        if (headerViewCache.containsKey(headerId)) {
            return headerViewCache.get(headerId);
        } else {
            final RecyclerView.ViewHolder holder = headerProvider.onCreateHeaderViewHolder(parent);
            final View header = holder.itemView;

            //noinspection unchecked
            headerProvider.onBindHeaderViewHolder(holder, adapterPos);

            // Width is forced to the RecyclerView's measured width and height is left unspecified;
            // getChildMeasureSpec then subtracts padding and applies the header's layout params,
            // so header views must carry layout params.
            final int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getMeasuredWidth(), View.MeasureSpec.EXACTLY);
            final int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getMeasuredHeight(), View.MeasureSpec.UNSPECIFIED);

            final int childWidth = ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), header.getLayoutParams().width);
            final int childHeight = ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(), header.getLayoutParams().height);

            header.measure(childWidth, childHeight);

            if(!fullWidth){
                headerWidth = header.getMeasuredWidth();
            }

            header.layout(0, 0, headerWidth, header.getMeasuredHeight());

            headerViewCache.put(headerId, holder);

            return holder;
        }
    }

    private int getHeaderOffset(RecyclerView recyclerView, View currentHeader, View nextHeader, int childPos, int layoutPos) {

        // By default the header sits directly above its own item.
        int yPos = (int) currentHeader.getY() - getHeaderHeight(nextHeader);
        int firstChild = 1;

        // only the header of the topmost visible child sticks to the top
        if (layoutPos == 0) {
            final int count = recyclerView.getChildCount();
            final long currentId = headerProvider.getHeaderId(childPos);

            // find next header
            for (int i = firstChild; i < count; i++) {

                // The scan starts at the second visible child and stops at the first child whose
                // header id differs from the pinned one.
                final View otherChild = recyclerView.getChildAt(i);
                final int otherPosition = recyclerView.getChildAdapterPosition(otherChild);

                if (otherPosition != RecyclerView.NO_POSITION) {
                    final long nextId = headerProvider.getHeaderId(otherPosition);

                    if (nextId != currentId) {
                        final View next = getHeaderViewHolder(recyclerView, otherPosition).itemView;
                        final int headerHeight = getHeaderHeight(nextHeader);
                        // Example: a 40 px current header, a 40 px next header, and the next
                        // section's first child at y 60 give 60 - 80 = -20, so the pinned header
                        // is pushed 20 px above the top. With that child at y 100 the offset is 20
                        // and the header stays pinned.
                        final int offset = (int) otherChild.getY() - (headerHeight + next.getHeight());

                        // the next header pushes this one upwards
                        if (offset < 0) {
                            // Returned as is, without the header offsets added below.
                            return offset;
                        }
                        break;
                    }
                }
            }

            // Example: an item at y -30 with a 40 px header gives -70, which is clamped to 0 and
            // keeps the header pinned at the top.
            yPos = Math.max(0, yPos);
        }

        // Add an optional Y offset to the header's draw position.
        yPos += childPos == 0 ? firstHeaderOffset : headerOffset;

        return yPos;
    }

}
