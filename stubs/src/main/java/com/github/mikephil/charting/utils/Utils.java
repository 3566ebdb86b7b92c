// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this project because no
// registry here serves it. Replaces the drawing helper the app's custom X axis renderers call.
package com.github.mikephil.charting.utils;

import android.graphics.Canvas;
import android.graphics.Paint;

public final class Utils {

    private Utils() {
    }

    /**
     * Draws text with its baseline start at (x, y), turned by angleDegrees around that point. The
     * anchor is not applied: the stand-in does no text alignment.
     */
    public static void drawXAxisValue(Canvas c, String text, float x, float y, Paint paint, MPPointF anchor, float angleDegrees) {
        if (angleDegrees == 0f) {
            c.drawText(text, x, y, paint);
            return;
        }
        c.save();
        c.rotate(angleDegrees, x, y);
        c.drawText(text, x, y, paint);
        c.restore();
    }
}
