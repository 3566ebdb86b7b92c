/*
 * A RelativeLayout that keeps whatever width its parent offers and forces its height to three
 * quarters of it, giving a 4:3 box. Only onMeasure is changed; the constructors pass straight to
 * RelativeLayout.
 */
package bz.techlog.nichino.farmer.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RectangleRelativeLayout extends RelativeLayout {
    private static final double WIDTH_RATIO = 4.0;
    private static final double HEIGHT_RATIO = 3.0;

    public RectangleRelativeLayout(Context context) {
        super(context);
    }

    public RectangleRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RectangleRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RectangleRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is fixed at 3/4 of the measured width (4:3 aspect)
        int newHeightSpec = MeasureSpec.makeMeasureSpec(
                (int) (MeasureSpec.getSize(widthMeasureSpec) * 0.75),
                MeasureSpec.EXACTLY);
        // The int cast truncates, so a width of 401 px gives 300.75 and a height of 300. If the
        // width spec carries a size of 0, as it can with an unspecified mode, the height becomes
        // 0. The width spec is passed on unchanged.
        super.onMeasure(widthMeasureSpec, newHeightSpec);
    }
}
