/*
 * X-axis renderer that splits a label at newlines and draws only the first two lines, the second
 * offset from the first; a label without a newline is drawn as a single line at the usual
 * position.
 */
package bz.techlog.nichino.farmer.fragments.chart;

import android.graphics.Canvas;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class CustomXAxisRenderer extends XAxisRenderer {

    public CustomXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, xAxis, trans);
    }

    @Override
    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        String[] lines = formattedLabel.split("\n");
        Utils.drawXAxisValue(c, lines[0], x, y, mAxisLabelPaint, anchor, angleDegrees);
        if (lines.length > 1) {
            //X label multiple lines
            Utils.drawXAxisValue(c, lines[1], x + mAxisLabelPaint.getTextSize() + 20, y + mAxisLabelPaint.getTextSize(),
                    mAxisLabelPaint, anchor, angleDegrees);
        }
    }
}
