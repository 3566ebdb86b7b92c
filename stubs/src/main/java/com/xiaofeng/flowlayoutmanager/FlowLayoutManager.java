// Stand-in for the flow layout manager library (com.xiaofeng.flowlayoutmanager), written for this
// project because no registry here serves it. Replaces FlowLayoutManager: items flow left to right
// in rows, a new row starting when the next item does not fit, and the rows scroll vertically.
// All items are laid out at once (the tag lists it serves are short).
package com.xiaofeng.flowlayoutmanager;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FlowLayoutManager extends RecyclerView.LayoutManager {

    public enum Alignment { LEFT, RIGHT, CENTER }

    private Alignment mAlignment = Alignment.LEFT;
    private int mScrollY;
    private int mContentHeight;

    /** Where each row's leftover width goes. */
    public FlowLayoutManager setAlignment(Alignment alignment) {
        mAlignment = alignment;
        requestLayout();
        return this;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int top = getPaddingTop() - mScrollY;
        int rowWidth = 0;
        int rowHeight = 0;
        List<View> row = new ArrayList<>();
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int width = widthOf(child);
            // A zero width means the width is not known yet (unspecified), so nothing wraps.
            if (!row.isEmpty() && right > left && left + rowWidth + width > right) {
                layoutRow(row, left, right, top, rowWidth);
                top += rowHeight;
                rowWidth = 0;
                rowHeight = 0;
                row.clear();
            }
            row.add(child);
            rowWidth += width;
            rowHeight = Math.max(rowHeight, heightOf(child));
        }
        layoutRow(row, left, right, top, rowWidth);
        mContentHeight = top + rowHeight + mScrollY - getPaddingTop();
        // Content may have shrunk below the scrolled position: scroll back into range.
        int excess = mScrollY - maxScroll();
        if (excess > 0) {
            mScrollY -= excess;
            offsetChildrenVertical(excess);
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int consumed = Math.max(-mScrollY, Math.min(dy, maxScroll() - mScrollY));
        mScrollY += consumed;
        offsetChildrenVertical(-consumed);
        return consumed;
    }

    private int maxScroll() {
        return Math.max(0, mContentHeight - (getHeight() - getPaddingTop() - getPaddingBottom()));
    }

    private void layoutRow(List<View> row, int left, int right, int top, int rowWidth) {
        int x = left;
        if (mAlignment == Alignment.RIGHT) {
            x += Math.max(0, right - left - rowWidth);
        } else if (mAlignment == Alignment.CENTER) {
            x += Math.max(0, right - left - rowWidth) / 2;
        }
        for (View child : row) {
            int width = widthOf(child);
            layoutDecoratedWithMargins(child, x, top, x + width, top + heightOf(child));
            x += width;
        }
    }

    private int widthOf(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
    }

    private int heightOf(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
    }
}
