/*
 * Insets each row to leave room for a line, then paints the line into that room once the rows are
 * drawn. getItemOffsets and onDrawOver test the same two conditions, so each gap reserved is a gap
 * that gets painted. A line goes above a row unless it is the first row without the first-line
 * flag, and below the last row when that flag is set. Both methods measure the line with
 * dividerHeight, so the reserved space and the painted band are the same size.
 */
package bz.techlog.nichino.farmer.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import bz.techlog.nichino.farmer.R;

/**
 * Horizontal divider lines between the rows of a vertical list. A null divider means the app's
 * drawble_divider. The two flags add a line above the first row and below the last row.
 */
public class CustomDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * One drawable instance serves every line, because its bounds are reset before each draw call.
     */
    private final Drawable mDivider;
    private final boolean mShowFirstDivider;
    private final boolean mShowLastDivider;

    public CustomDividerItemDecoration(Context context, Drawable divider, boolean showFirstDivider, boolean showLastDivider) {
        mDivider = divider != null ? divider : ContextCompat.getDrawable(context, R.drawable.drawble_divider);
        mShowFirstDivider = showFirstDivider;
        mShowLastDivider = showLastDivider;
    }

    /**
     * A shape without a size reports -1, which is read as a 1 px line.
     */
    private int dividerHeight() {
        // A reported height of 0 also becomes 1, so a gap is always at least one pixel tall.
        return Math.max(1, mDivider.getIntrinsicHeight());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Rows being removed, or not yet bound, report NO_POSITION and get no offset.
        int position = parent.getChildAdapterPosition(view);
        if (mDivider == null || position == RecyclerView.NO_POSITION) {
            return;
        }
        // With the first-line flag off, positions 1 to n get a top gap. A 3-row list then shows 2
        // lines, above rows 1 and 2.
        if (position > 0 || mShowFirstDivider) {
            outRect.top = dividerHeight();
        }
        // getItemCount is the adapter's count in this layout pass, so only the last adapter item
        // gets the bottom gap, not the last row on screen.
        if (mShowLastDivider && position == state.getItemCount() - 1) {
            outRect.bottom = dividerHeight();
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        // Lines span the list's width inside its left and right padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int height = dividerHeight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The row's outer top edge, including its margin and any animated shift, so a line
            // moves with its row during item animations.
            int top = child.getTop() - params.topMargin + Math.round(child.getTranslationY());
            if (position > 0 || mShowFirstDivider) {
                // Fills the band just above the row, which is the band getItemOffsets reserved as
                // the row's top offset.
                mDivider.setBounds(left, top - height, right, top);
                mDivider.draw(c);
            }
            if (mShowLastDivider && position == state.getItemCount() - 1) {
                // Mirrors the top case: the band starts at the row's outer bottom edge and runs
                // one divider height down.
                int bottom = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                mDivider.setBounds(left, bottom, right, bottom + height);
                mDivider.draw(c);
            }
        }
    }
}
