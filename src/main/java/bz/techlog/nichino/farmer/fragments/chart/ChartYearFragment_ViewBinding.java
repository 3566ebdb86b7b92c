/*
 * Connects ChartYearFragment's annotated fields and click handlers to views under the given root.
 * The constructor fills chart and tvTitleChart and attaches debounced click listeners that call
 * onNextClicked, onPreviousClicked and onFilterClicked. The clicked views are kept in fields so
 * that unbind can detach the listeners and clear every reference.
 */
package bz.techlog.nichino.farmer.fragments.chart;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

import com.github.mikephil.charting.charts.BarChart;

public class ChartYearFragment_ViewBinding implements Unbinder {
    private ChartYearFragment target;

    private View view7f09008f;
    private View view7f0901bb;
    private View view7f0901be;

    public ChartYearFragment_ViewBinding(final ChartYearFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the quoted field description if the id is missing or
        // has another type, so the layout must contain both views.
        target.chart = Utils.findRequiredViewAsType(source, R.id.chartYear, "field 'chart'", BarChart.class);
        target.tvTitleChart = Utils.findRequiredViewAsType(source, R.id.tvTitleChart, "field 'tvTitleChart'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imgNext, "method 'onNextClicked'");
        view7f0901bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.imgPrevious, "method 'onPreviousClicked'");
        view7f0901be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPreviousClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnFilter, "method 'onFilterClicked'");
        view7f09008f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFilterClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ChartYearFragment target = this.target;
        // A second unbind throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chart = null;
        target.tvTitleChart = null;

        // Removing the listeners stops clicks that come after unbind from reaching a fragment
        // whose views are now null.
        view7f0901bb.setOnClickListener(null);
        view7f0901bb = null;
        view7f0901be.setOnClickListener(null);
        view7f0901be = null;
        view7f09008f.setOnClickListener(null);
        view7f09008f = null;
    }
}
