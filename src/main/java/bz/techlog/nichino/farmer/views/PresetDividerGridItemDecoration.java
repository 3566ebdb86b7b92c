/*
 * Pads every item by the same space on all four sides, so neighbouring items end up two spaces
 * apart and outer edges get one; e.g. space 8 gives 16 between items and 8 at the border.
 */
package bz.techlog.nichino.farmer.views;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PresetDividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public PresetDividerGridItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;
        outRect.top = space;
    }
}
