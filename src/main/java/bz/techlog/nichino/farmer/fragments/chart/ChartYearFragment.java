/*
 * Shows a bar chart of yearly totals for the parent ChartActivity's farm over a window of years
 * that starts at the current year and carries five labels. onViewCreated sets up the year window
 * and the chart axes. When the parent has a non-empty farmId, getGraphYears posts the window and
 * the current Condition, and mapYearDataToChart draws the returned totals. The next and previous
 * buttons shift the window by YEAR_LIMIT years, rebuild the x-axis labels and reload, and the
 * filter dialog replaces the Condition and reloads. Bars sit at even x positions (0, 2, 4, ...)
 * and the x-axis formatters divide by two to pick the year label, so bar positions and labels must
 * stay in step.
 */
package bz.techlog.nichino.farmer.fragments.chart;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.chart.ChartActivity;
import bz.techlog.nichino.farmer.fragments.BaseFragment;
import bz.techlog.nichino.farmer.models.ChartYearsBody;
import bz.techlog.nichino.farmer.models.Condition;
import bz.techlog.nichino.farmer.models.YearsResponse;
import bz.techlog.nichino.farmer.network.ApiRequest;
import bz.techlog.nichino.farmer.network.core.ApiError;
import bz.techlog.nichino.farmer.utils.DateTimeUtil;
import bz.techlog.nichino.farmer.utils.ErrorUtils;
import bz.techlog.nichino.farmer.utils.SharedPreferencesUtil;
import bz.techlog.nichino.farmer.views.ChartConditionDialog;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChartYearFragment extends BaseFragment {
    /**
     * Pattern passed to DateTimeUtil so that mStartYear and mEndYear hold four-digit year strings
     * that Integer.parseInt can read back.
     */
    public static final String YEAR_FORMAT = "yyyy";
    @BindView(R.id.chartYear)
    BarChart chart;
    /**
     * Host activity, cast in onViewCreated; it supplies farmId, the dialogs, strings and error
     * handling, so the fragment expects to sit in a ChartActivity.
     */
    ChartActivity mParent;
    @BindView(R.id.tvTitleChart)
    TextView tvTitleChart;
    private Condition mCondition;
    /**
     * Window bounds as year strings; both are sent in the request body and both ends are labelled,
     * so a window from Y to Y+4 shows five labels.
     */
    private String mStartYear, mEndYear;
    /**
     * Shared calendar; the paging methods reset its year from the window strings before shifting,
     * so an earlier shift doesn't carry into the next window.
     */
    private Calendar mCalendar;
    /**
     * Width of the window in years; the end year is the start year plus this value.
     */
    public static final int YEAR_LIMIT = 4;

    public static ChartYearFragment newInstance() {
        return new ChartYearFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chart_year, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This must run before initTimeData, which reads strings through mParent.
        mParent = (ChartActivity) getActivity();
        initTimeData();
        initChartView();
        // Without a farm id no request is made and the chart stays empty, though the title and
        // axes are still set up.
        if (!mParent.farmId.isEmpty()) {
            getGraphYears(mParent.farmId);
        }
    }

    private void initTimeData() {
        // range starts at the current year
        mCondition = new Condition();
        // Default filter is method 0 with an empty plant list.
        mCondition.setMethod(0);
        mCondition.setPlants(new ArrayList<>());
        mCalendar = Calendar.getInstance();
        Date date = new Date(mCalendar.getTimeInMillis());
        mStartYear = DateTimeUtil.convertTimeLongToString(date.getTime(), YEAR_FORMAT);
        // End year = start year + YEAR_LIMIT, so a start of Y gives an end of Y+4.
        mCalendar.add(Calendar.YEAR, YEAR_LIMIT);
        Date endDate = new Date(mCalendar.getTimeInMillis());
        mEndYear = DateTimeUtil.convertTimeLongToString(endDate.getTime(), YEAR_FORMAT);
        tvTitleChart.setText(mParent.getString(R.string.chart_title_years_hear, mStartYear, mEndYear));
    }

    /**
     * Applies fixed chart styling and the x-axis year labels; it runs after initTimeData because
     * the labels are built from mStartYear and mEndYear. Touch is disabled, so the window moves
     * only through the buttons.
     */
    private void initChartView() {
        chart.setPinchZoom(false);
        chart.setDrawBarShadow(false);
        chart.setDrawGridBackground(false);
        chart.getDescription().setEnabled(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setGranularity(1f); // only intervals of 1
        xAxis.setCenterAxisLabels(false);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineWidth(2f);
        xAxis.setAxisLineColor(Color.BLACK);
        xAxis.setGranularityEnabled(true);
        xAxis.setDrawLabels(true);
        xAxis.setYOffset(10f);
        chart.setExtraBottomOffset(10f);

        xAxis.setDrawAxisLine(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        int xAxisStart = Integer.parseInt(mStartYear);
        int xAxisEnd = Integer.parseInt(mEndYear);
        List<String> xAxisLabel = new ArrayList<>();
        // The loop is inclusive, so start Y and end Y+4 give five labels, indices 0 to 4.
        for (int i = xAxisStart; i <= xAxisEnd; i++) {
            xAxisLabel.add(String.valueOf(i));
        }
        xAxis.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Bars are placed two x units apart, so x 0, 2 and 4 map to labels 0, 1 and 2, and
                // x 3 truncates to index 1.
                int index = (int) value / 2;
                return xAxisLabel.get(index);
            }
        });

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setEnabled(true);
        leftAxis.setAxisMinimum(0);
        // Blank labels hide the y-axis numbers while the grid lines stay; each bar shows its own
        // value instead.
        leftAxis.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });
        leftAxis.setDrawAxisLine(false);
        leftAxis.setAxisLineWidth(2f);
        leftAxis.setSpaceTop(20);
        leftAxis.setAxisLineColor(Color.BLACK);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        chart.setTouchEnabled(false);

    }

    /**
     * Turns the response list into one bar per element, in response order, and replaces the chart
     * data. Positions go 0, 2, 4, ... so the axis formatter's division by two finds the year
     * label, which takes the response order as the year order.
     */
    private void mapYearDataToChart(List<YearsResponse> yearsResponses) {
        List<BarEntry> barEntries = new ArrayList<>();
        int startIndex = 0;
        int maxY = 0;
        for (YearsResponse yearsResponse : yearsResponses) {
            barEntries.add(new BarEntry(startIndex, yearsResponse.getTotal()));
            if (yearsResponse.getTotal() > maxY) {
                maxY = yearsResponse.getTotal();
            }
            startIndex += 2;
        }
        // update y axis
        YAxis leftAxis = chart.getAxisLeft();
        // Granularity 1 keeps y-axis steps at whole numbers, which matches integer totals.
        leftAxis.setGranularity(1f);
        leftAxis.setGranularityEnabled(true);
        leftAxis.setStartAtZero(true);
        BarDataSet set1 = new BarDataSet(barEntries, "BarDataSet");
        set1.setColor(ContextCompat.getColor(mParent, R.color.color_field_back_ground));
        set1.setDrawValues(true);
        set1.setValueTextSize(8f);
        set1.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Values drawn above the bars are cast to int, so a total of 12 shows as "12"
                // rather than "12.0".
                return String.valueOf((int) value);
            }
        });
        BarData data = new BarData(set1);
        // A width of 0.9 with bars 2 units apart leaves a gap of 1.1 units between bars.
        data.setBarWidth(0.9f); // set custom bar width
        chart.setData(data);
        chart.setFitBars(true);
        chart.getLegend().setEnabled(false);

        // Tells the chart and its data that the entries changed, then redraws.
        chart.notifyDataSetChanged();
        chart.getData().notifyDataChanged();
        chart.invalidate();
    }

    /**
     * Posts the device id, farm id, current window and Condition. The loading dialog is shown here
     * and hidden in both callbacks. On success with a body the chart is redrawn, while a null body
     * leaves the previous bars in place. Error responses go to the parent's handleAPIError with
     * the parsed ApiError and HTTP code, and network failures show a generic alert.
     */
    public void getGraphYears(String farmId) {
        mParent.showLoadingDialog();
        String deviceId = SharedPreferencesUtil.getDeviceId(mParent);
        ChartYearsBody body = new ChartYearsBody(deviceId, farmId, mStartYear, mEndYear, mCondition);
        ApiRequest.getGraphYears(body, new Callback<List<YearsResponse>>() {
            @Override
            public void onResponse(Call<List<YearsResponse>> call, Response<List<YearsResponse>> response) {
                mParent.hideLoadingDialog();
                if (response.isSuccessful()) {
                    List<YearsResponse> yearsResponses = response.body();
                    if (yearsResponses != null) {
                        mapYearDataToChart(yearsResponses);
                    }
                } else {
                    mParent.hideLoadingDialog();
                    ApiError apiError = ErrorUtils.parseError(response);
                    mParent.handleAPIError(getContext(), apiError, response.code());
                }
            }

            @Override
            public void onFailure(Call<List<YearsResponse>> call, Throwable t) {
                mParent.showErrorAlert();
                mParent.hideLoadingDialog();
            }
        });
    }

    @OnClick(R.id.imgNext)
    public void onNextClicked() {
        // The window and labels change before the request, so the new years are sent and the axis
        // already reads them when the data arrives.
        addNextYear();

        if (!mParent.farmId.isEmpty()) {
            getGraphYears(mParent.farmId);
        }
    }

    @OnClick(R.id.imgPrevious)
    public void onPreviousClicked() {
        subPreviousYear();

        if (!mParent.farmId.isEmpty()) {
            getGraphYears(mParent.farmId);
        }
    }

    @OnClick(R.id.btnFilter)
    public void onFilterClicked() {
        // The dialog receives the current Condition; on confirm the callback builds a fresh
        // Condition rather than editing the old one.
        ChartConditionDialog conditionDialog = new ChartConditionDialog(mParent, mParent, mParent.mIsPlantOther, mCondition, new ChartConditionDialog.OnClickListenerCondition() {
            @Override
            public void onItemClicked(List<String> plants, int method) {
                mCondition = new Condition();
                mCondition.setMethod(method);
                // With no plants chosen, setPlants isn't called, so the new Condition keeps
                // whatever plant list it starts with, unlike initTimeData, which sets an empty
                // list.
                if (!plants.isEmpty()) {
                    mCondition.setPlants(plants);
                }
                // refresh view
                if (!mParent.farmId.isEmpty()) {
                    getGraphYears(mParent.farmId);
                }
            }
        });
        conditionDialog.setCancelable(true);
        conditionDialog.show();
    }

    /**
     * Moves the window forward: the old end becomes the new start, so consecutive windows share
     * one year and Y..Y+4 becomes Y+4..Y+8.
     */
    private void addNextYear() {
        mStartYear = mEndYear;
        // Resetting the calendar year from the string bases the shift on the displayed window
        // rather than on earlier calendar moves.
        mCalendar.set(Calendar.YEAR, Integer.parseInt(mStartYear));
        mCalendar.add(Calendar.YEAR, YEAR_LIMIT);
        Date date = new Date(mCalendar.getTimeInMillis());
        mEndYear = DateTimeUtil.convertTimeLongToString(date.getTime(), YEAR_FORMAT);
        tvTitleChart.setText(mParent.getString(R.string.chart_title_years_hear, mStartYear, mEndYear));
        updateOXLabel();
    }

    /**
     * Mirror of addNextYear: the old start becomes the new end, so Y..Y+4 becomes Y-4..Y.
     */
    private void subPreviousYear() {
        mEndYear = mStartYear;
        mCalendar.set(Calendar.YEAR, Integer.parseInt(mEndYear));
        mCalendar.add(Calendar.YEAR, -YEAR_LIMIT);
        Date date = new Date(mCalendar.getTimeInMillis());
        mStartYear = DateTimeUtil.convertTimeLongToString(date.getTime(), YEAR_FORMAT);
        tvTitleChart.setText(mParent.getString(R.string.chart_title_years_hear, mStartYear, mEndYear));
        updateOXLabel();
    }

    /**
     * Rebuilds the label list for the current window and installs a fresh formatter with the same
     * even-position mapping as initChartView. This method doesn't redraw the chart; the invalidate
     * in mapYearDataToChart does that after a reload.
     */
    private void updateOXLabel() {
        int xAxisStart = Integer.parseInt(mStartYear);
        int xAxisEnd = Integer.parseInt(mEndYear);
        List<String> xAxisLabel = new ArrayList<>();
        for (int i = xAxisStart; i <= xAxisEnd; i++) {
            xAxisLabel.add(String.valueOf(i));
        }
        XAxis xAxis = chart.getXAxis();
        xAxis.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int index = (int) value / 2;
                return xAxisLabel.get(index);
            }
        });
    }
}
