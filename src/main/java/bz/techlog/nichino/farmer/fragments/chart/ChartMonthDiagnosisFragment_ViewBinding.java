/*
 * Binds the month chart fragment's view fields by id and connects its checkbox and buttons to the
 * fragment's handler methods, and unbind undoes all of it. The constructor looks up each view in
 * the inflated layout and keeps the views that carry listeners in fields. unbind uses those fields
 * to detach the listeners and drop the references, and it may run only once, since a second call
 * throws.
 */
package bz.techlog.nichino.farmer.fragments.chart;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

import com.github.mikephil.charting.charts.BarChart;

public class ChartMonthDiagnosisFragment_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null value marks the binding as already released.
     */
    private ChartMonthDiagnosisFragment target;

    /**
     * These views are kept so unbind can remove the listeners set on them.
     */
    private View viewCbShowSecondChart;
    private View viewBtnFilter;
    private View viewImgNext;
    private View viewImgPrevious;
    private View viewImgNextSecond;
    private View viewImgPreviousSecond;

    @UiThread
    public ChartMonthDiagnosisFragment_ViewBinding(ChartMonthDiagnosisFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the quoted description when the id is missing from
        // the layout or the view has the wrong type.
        target.chart = Utils.findRequiredViewAsType(source, R.id.chartMonth, "field 'chart'", BarChart.class);
        target.tvTitleChart = Utils.findRequiredViewAsType(source, R.id.tvTitleChart, "field 'tvTitleChart'", TextView.class);
        // The checkbox is looked up once and serves as both the bound field and the listener
        // target.
        View cbShowSecondChart = Utils.findRequiredView(source, R.id.cbShowSecondChart, "field 'cbShowSecondChart' and method 'onShowSecondChart'");
        target.cbShowSecondChart = Utils.castView(cbShowSecondChart, R.id.cbShowSecondChart, "field 'cbShowSecondChart'", CheckBox.class);
        viewCbShowSecondChart = cbShowSecondChart;
        ((CompoundButton) cbShowSecondChart).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                // Forwards every check change, including one made by setChecked in code, to
                // onShowSecondChart.
                target.onShowSecondChart(p0, p1);
            }
        });
        target.tvTitleChartSecond = Utils.findRequiredViewAsType(source, R.id.tvTitleChartSecond, "field 'tvTitleChartSecond'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.btnFilter, "method 'onFilterClicked'");
        viewBtnFilter = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession before
        // passing the click on to the handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFilterClicked();
            }
        });
        // The arrow buttons are bound the same way; each handler decides for itself whether a new
        // request is needed.
        view = Utils.findRequiredView(source, R.id.imgNext, "method 'onNextClicked'");
        viewImgNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.imgPrevious, "method 'onPreviousClicked'");
        viewImgPrevious = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPreviousClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.imgNextSecond, "method 'onNextSecondClicked'");
        viewImgNextSecond = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextSecondClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.imgPreviousSecond, "method 'onPreviousSecondClicked'");
        viewImgPreviousSecond = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPreviousSecondClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChartMonthDiagnosisFragment target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the fragment's references to its views so they are not held after unbind.
        target.chart = null;
        target.tvTitleChart = null;
        target.cbShowSecondChart = null;
        target.tvTitleChartSecond = null;

        ((CompoundButton) viewCbShowSecondChart).setOnCheckedChangeListener(null);
        viewCbShowSecondChart = null;
        // Each listener is removed before its view reference is dropped, because the listeners
        // hold the fragment as target.
        viewBtnFilter.setOnClickListener(null);
        viewBtnFilter = null;
        viewImgNext.setOnClickListener(null);
        viewImgNext = null;
        viewImgPrevious.setOnClickListener(null);
        viewImgPrevious = null;
        viewImgNextSecond.setOnClickListener(null);
        viewImgNextSecond = null;
        viewImgPreviousSecond.setOnClickListener(null);
        viewImgPreviousSecond = null;
    }
}
