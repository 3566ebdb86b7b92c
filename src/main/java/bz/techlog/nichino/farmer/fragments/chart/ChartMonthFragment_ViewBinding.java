/*
 * Connects ChartMonthFragment to its inflated layout. The constructor looks up each required view,
 * stores the chart, title and check-box views in the fragment's fields, and attaches listeners
 * that forward check changes and clicks to the fragment's handlers. Views that carry listeners are
 * also kept here so unbind can detach them. unbind clears the fragment's fields and may be called
 * only once.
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

public class ChartMonthFragment_ViewBinding implements Unbinder {
  /**
   * The fragment receiving the views; unbind sets it to null, which marks the binding as cleared.
   */
  private ChartMonthFragment target;

  /**
   * Kept only so unbind can remove the listeners attached to these views.
   */
  private View cbShowSecondChartView;
  private View btnFilterView;
  private View imgNextView;
  private View imgPreviousView;
  private View imgNextSecondView;
  private View imgPreviousSecondView;

  public ChartMonthFragment_ViewBinding(final ChartMonthFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted description if the id is absent or the view has
    // another type, so every listed id must exist in the layout.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chartMonth, "field 'chart'", BarChart.class);
    target.tvTitleChart = Utils.findRequiredViewAsType(source, R.id.tvTitleChart, "field 'tvTitleChart'", TextView.class);
    View view;
    // The check box is looked up once as a plain View, then cast for the field and reused for the
    // listener.
    view = Utils.findRequiredView(source, R.id.cbShowSecondChart, "field 'cbShowSecondChart' and method 'onShowSecondChart'");
    target.cbShowSecondChart = Utils.castView(view, R.id.cbShowSecondChart, "field 'cbShowSecondChart'", CheckBox.class);
    // Every check change, whether by touch or by setChecked, is forwarded with its new state to
    // onShowSecondChart.
    cbShowSecondChartView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onShowSecondChart(buttonView, isChecked);
      }
    });
    target.tvTitleChartSecond = Utils.findRequiredViewAsType(source, R.id.tvTitleChartSecond, "field 'tvTitleChartSecond'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnFilter, "method 'onFilterClicked'");
    btnFilterView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has finished
    // handling the previous one, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFilterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgNext, "method 'onNextClicked'");
    imgNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgPrevious, "method 'onPreviousClicked'");
    imgPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPreviousClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgNextSecond, "method 'onNextSecondClicked'");
    imgNextSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNextSecondClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgPreviousSecond, "method 'onPreviousSecondClicked'");
    imgPreviousSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPreviousSecondClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChartMonthFragment target = this.target;
    // A second unbind throws here, because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart = null;
    target.tvTitleChart = null;
    target.cbShowSecondChart = null;
    target.tvTitleChartSecond = null;

    ((CompoundButton) cbShowSecondChartView).setOnCheckedChangeListener(null);
    // Listeners are removed before the references are dropped, so these views no longer call into
    // the fragment.
    cbShowSecondChartView = null;
    btnFilterView.setOnClickListener(null);
    btnFilterView = null;
    imgNextView.setOnClickListener(null);
    imgNextView = null;
    imgPreviousView.setOnClickListener(null);
    imgPreviousView = null;
    imgNextSecondView.setOnClickListener(null);
    imgNextSecondView = null;
    imgPreviousSecondView.setOnClickListener(null);
    imgPreviousSecondView = null;
  }
}
