/*
 * X-axis renderer that shortens long labels and draws them shifted left of their tick position.
 */
package bz.techlog.nichino.farmer.fragments.chart;

import android.graphics.Canvas;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public class CustomYearXAxisRenderer extends XAxisRenderer {

    public CustomYearXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, xAxis, trans);
    }

    @Override
    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        List<String> lines = new ArrayList<>();
        // Labels over eight characters keep their first eight plus "...", so "ABCDEFGHIJ" is drawn
        // as "ABCDEFGH..."; labels of eight or fewer characters are drawn whole.
        if (formattedLabel.length() > 8) {
            lines.add(formattedLabel.substring(0, 8) + "...");
        } else {
            lines.add(formattedLabel);
        }
        // The label is drawn three text heights left of x, for example 30 units left at a text
        // size of 10, with the anchor and rotation left unchanged.
        Utils.drawXAxisValue(c, lines.get(0), x - 3 * mAxisLabelPaint.getTextSize(), y, mAxisLabelPaint, anchor, angleDegrees);
    }
}
