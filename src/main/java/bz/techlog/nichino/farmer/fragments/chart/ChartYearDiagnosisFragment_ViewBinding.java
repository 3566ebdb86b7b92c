/*
 * Connects ChartYearDiagnosisFragment to its inflated layout. The constructor looks up each
 * required view from the source view, stores the chart, titles and checkbox into the fragment's
 * fields, and wires the checkbox and five click targets to the fragment's handler methods. It
 * keeps its own references to the listened views so unbind can detach the listeners and clear the
 * fragment's fields. unbind may run once; a second call throws.
 */
package bz.techlog.nichino.farmer.fragments.chart;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

import com.github.mikephil.charting.charts.BarChart;

public class ChartYearDiagnosisFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the bindings; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private ChartYearDiagnosisFragment target;

  /**
   * This and the next view fields hold the views whose listeners the constructor sets, kept only
   * so unbind can remove them.
   */
  private View view7f0900f1;

  private View view7f09008f;

  private View view7f0901bb;

  private View view7f0901be;

  private View view7f0901bc;

  private View view7f0901bf;

  public ChartYearDiagnosisFragment_ViewBinding(final ChartYearDiagnosisFragment target,
      View source) {
    this.target = target;

    View view;
    // The required lookups throw when the id is absent from the layout, so a layout missing any of
    // these views fails at bind time.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chartYear, "field 'chart'", BarChart.class);
    target.tvTitleChart = Utils.findRequiredViewAsType(source, R.id.tvTitleChart, "field 'tvTitleChart'", TextView.class);
    // One lookup serves both the checkbox field and its change listener; the view is cast to
    // CheckBox for the field and to CompoundButton for the listener.
    view = Utils.findRequiredView(source, R.id.cbShowSecondChart, "field 'cbShowSecondChart' and method 'onShowSecondChart'");
    target.cbShowSecondChart = Utils.castView(view, R.id.cbShowSecondChart, "field 'cbShowSecondChart'", CheckBox.class);
    view7f0900f1 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onShowSecondChart(button, checked);
      }
    });
    target.tvTitleChartSecond = Utils.findRequiredViewAsType(source, R.id.tvTitleChartSecond, "field 'tvTitleChartSecond'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnFilter, "method 'onFilterClicked'");
    view7f09008f = view;
    // Debouncing drops a click that arrives right after another, so a quick double tap does not
    // run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFilterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgNext, "method 'onNextClicked'");
    view7f0901bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgPrevious, "method 'onPreviousClicked'");
    view7f0901be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPreviousClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgNextSecond, "method 'onNextSecondClicked'");
    view7f0901bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNextSecondClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgPreviousSecond, "method 'onPreviousSecondClicked'");
    view7f0901bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPreviousSecondClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChartYearDiagnosisFragment target = this.target;
    // target is null only after a previous unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the fragment from holding views of a destroyed layout.
    target.chart = null;
    target.tvTitleChart = null;
    target.cbShowSecondChart = null;
    target.tvTitleChartSecond = null;

    ((CompoundButton) view7f0900f1).setOnCheckedChangeListener(null);
    view7f0900f1 = null;
    view7f09008f.setOnClickListener(null);
    view7f09008f = null;
    view7f0901bb.setOnClickListener(null);
    view7f0901bb = null;
    view7f0901be.setOnClickListener(null);
    view7f0901be = null;
    view7f0901bc.setOnClickListener(null);
    view7f0901bc = null;
    view7f0901bf.setOnClickListener(null);
    view7f0901bf = null;
  }
}
