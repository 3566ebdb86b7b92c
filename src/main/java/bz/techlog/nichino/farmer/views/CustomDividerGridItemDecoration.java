/*
 * Computes per-item offsets so a grid RecyclerView shows equal gaps of a fixed pixel size between
 * columns, at both outer edges and above every row. The spacing is converted from dp once in the
 * constructor. getItemOffsets then takes each item's column from its adapter position and splits
 * the spacing so every column gives up the same width. The column count must match the layout's
 * span count and be above zero, since it is used as a divisor.
 */
package bz.techlog.nichino.farmer.views;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import bz.techlog.nichino.farmer.utils.ScreenUtil;

public class CustomDividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private int mSizeGridSpacingPx;
    private int mGridSize;

    /**
     * Set only by a first-column item and cleared by every other one; because it is shared across
     * calls, it only reflects the most recently measured item.
     */
    private boolean mNeedLeftSpacing = false;

    public CustomDividerGridItemDecoration(Context context, int gridSpacingDp, int gridSize) {
        mSizeGridSpacingPx = ScreenUtil.convertDpToPixel(context, gridSpacingDp);
        mGridSize = gridSize;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // difference between an equal share of the width and the item width left after the spacing
        int spacing = parent.getWidth() / mGridSize - (int) ((parent.getWidth() - (float) mSizeGridSpacingPx * (mGridSize - 1)) / mGridSize);
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
        // The column comes from the adapter position alone, so every item is assumed to fill
        // exactly one cell.
        int column = position % mGridSize;
        parent.getAdapter().getItemCount();
        outRect.top = mSizeGridSpacingPx;

        // Every branch matches left = S − column·S/G and right = (column+1)·S/G. With S = 12 and G
        // = 3, columns 0, 1 and 2 get left/right of 12/4, 8/8 and 4/12, so each item gives up 16
        // px and the inner gaps are 4+8 = 8+4 = 12.
        if (position % mGridSize == 0) {
            mNeedLeftSpacing = true;
            outRect.left = mSizeGridSpacingPx;
            outRect.right = mSizeGridSpacingPx / mGridSize;

        } else if ((position + 1) % mGridSize == 0) {
            mNeedLeftSpacing = false;
            outRect.right = mSizeGridSpacingPx;
            outRect.left = mSizeGridSpacingPx - (mGridSize - 1) * mSizeGridSpacingPx / mGridSize;

        } else if (mNeedLeftSpacing) {
            mNeedLeftSpacing = false;
            outRect.left = mSizeGridSpacingPx - column * mSizeGridSpacingPx / mGridSize;

            if ((position + 2) % mGridSize == 0) {
                outRect.right = (column + 1) * mSizeGridSpacingPx / mGridSize;
            } else {
                outRect.right = (column + 1) * mSizeGridSpacingPx / mGridSize;
            }

        } else {
            if ((position + 2) % mGridSize == 0) {
                mNeedLeftSpacing = false;
                outRect.left = mSizeGridSpacingPx - column * mSizeGridSpacingPx / mGridSize;
                outRect.right = (column + 1) * mSizeGridSpacingPx / mGridSize;

            } else {
                mNeedLeftSpacing = false;
                outRect.left = mSizeGridSpacingPx - column * mSizeGridSpacingPx / mGridSize;
                outRect.right = (column + 1) * mSizeGridSpacingPx / mGridSize;
            }
        }

        // Rows are separated only by the top offset, so the first row also gets S above it and the
        // last row gets nothing below.
        outRect.bottom = 0;
    }
}
