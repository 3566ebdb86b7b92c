/*
 * RecyclerView with a grid layout whose column count follows its measured width. init reads
 * android:columnWidth from XML, and each onMeasure divides the width by that value. Without the
 * attribute, the grid keeps one column.
 */
package bz.techlog.nichino.farmer.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AutofitRecyclerView extends RecyclerView {

    private GridLayoutManager manager;
    private int columnWidth = -1;

    public AutofitRecyclerView( Context context) {
        super( context);
        init(context, null);
    }

    public AutofitRecyclerView( Context context, AttributeSet attrs) {
        super( context, attrs);
        init(context, attrs);
    }

    public AutofitRecyclerView( Context context, AttributeSet attrs, int defStyle) {
        super( context, attrs, defStyle);
        init(context, attrs);
    }

    private void init( Context context, AttributeSet attrs) {
        if( attrs != null) {
            int[] attrsArray = {
                    android.R.attr.columnWidth
            };
            TypedArray array = context.obtainStyledAttributes( attrs, attrsArray);
            // A value of -1 means no column width was given, which turns off resizing in
            // onMeasure.
            columnWidth = array.getDimensionPixelSize( 0, -1);
            array.recycle();
        }

        manager = new GridLayoutManager(getContext(), 1);
        setLayoutManager(manager);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        if (columnWidth > 0) {
            // Integer division rounds the count down, e.g. 1080px wide with 300px columns gives 3.
            // A view narrower than one column gives 0, which is raised to 1.
            int spanCount = Math.max( 1, getMeasuredWidth() / columnWidth);
            manager.setSpanCount(spanCount);
        }
    }
}
