package bz.techlog.nichino.farmer.utils;

import android.content.Context;

public class ScreenUtil {
    /**
     * dp to pixels at the screen density, rounded: 10dp at density 2.0 gives 20.
     */
    public static int convertDpToPixel(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Width of the screen in pixels.
     */
    public static int getWidthScreen(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
