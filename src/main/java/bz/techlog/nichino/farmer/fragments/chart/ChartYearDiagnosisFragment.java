/*
 * Shows a bar chart of yearly diagnosis totals for the farm chosen in the host activity, and can
 * also compare the main year with a second year. Damage ids come in through the fragment arguments
 * and seed a shared Condition, which the filter dialog later edits in place. Two Calendars hold
 * the selected years, and their "yyyy" strings go into each request. Every checkbox, arrow or
 * filter action refetches through getGraphYear, whose callback hands the list to
 * mapYearDataToChart to pad, style and redraw the bars. Views must be bound and the time data set
 * up before any request, and onViewCreated keeps that order.
 */
package bz.techlog.nichino.farmer.fragments.chart;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.chart.ChartDiagnosisActivity;
import bz.techlog.nichino.farmer.fragments.BaseFragment;
import bz.techlog.nichino.farmer.models.ChartYearsDiagnosisBody;
import bz.techlog.nichino.farmer.models.Condition;
import bz.techlog.nichino.farmer.models.YearsDiagnosisResponse;
import bz.techlog.nichino.farmer.network.ApiRequest;
import bz.techlog.nichino.farmer.network.core.ApiError;
import bz.techlog.nichino.farmer.utils.DateTimeUtil;
import bz.techlog.nichino.farmer.utils.ErrorUtils;
import bz.techlog.nichino.farmer.utils.SharedPreferencesUtil;
import bz.techlog.nichino.farmer.views.ChartConditionDialog;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChartYearDiagnosisFragment extends BaseFragment {

    /**
     * Bundle key under which newInstance stores the damage id list and getInitData reads it back.
     */
    public static final String KEY_DAMAGES = "KEY_DAMAGES";

    /**
     * Pattern for the year strings sent in the request body; titles also use it when the language
     * is not Japanese.
     */
    public static final String YEAR_FORMAT_DATA = "yyyy";
    /**
     * Title pattern used when isJapanLanguage() is true, adding 年 after the year digits.
     */
    public static final String YEAR_FORMAT_LABEL = "yyyy年";

    public static final float MAX_VALUE = 100f;

    @BindView(R.id.chartYear)
    BarChart chart;

    @BindView(R.id.tvTitleChart)
    TextView tvTitleChart;

    @BindView(R.id.cbShowSecondChart)
    CheckBox cbShowSecondChart;

    @BindView(R.id.tvTitleChartSecond)
    TextView tvTitleChartSecond;

    /**
     * Year of the main chart, moved by imgNext and imgPrevious; each move also rewrites
     * mYearCurrent.
     */
    private Calendar mCalendarCurrent;
    /**
     * Comparison year, one year before now at start; only the second pair of arrows moves it, and
     * only while the checkbox is checked.
     */
    private Calendar mCalendarPrevious;

    /**
     * Host activity that supplies farmId, the loading dialog and error handling; onViewCreated
     * sets it by cast, so the fragment must be hosted by ChartDiagnosisActivity.
     */
    private ChartDiagnosisActivity mParent;

    private String mYearCurrent;
    private String mYearPrevious;

    /**
     * Filter sent with every request; created in initTimeData and changed in place by the filter
     * dialog, so a filter choice survives year navigation.
     */
    private Condition mCondition;


    /**
     * Damage ids copied from the arguments; stays empty when the argument is missing or empty.
     */
    private List<Integer> mDamages = new ArrayList<>();

    public ChartYearDiagnosisFragment() {
    }


    /**
     * Putting the list in the arguments bundle lets it be restored when the fragment is
     * re-created.
     */
    public static ChartYearDiagnosisFragment newInstance(ArrayList<Integer> mDamageNameTemp) {
        ChartYearDiagnosisFragment fragmentFirst = new ChartYearDiagnosisFragment();
        Bundle bundle = new Bundle();
        bundle.putIntegerArrayList(KEY_DAMAGES, mDamageNameTemp);
        fragmentFirst.setArguments(bundle);
        return fragmentFirst;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chart_year_diagnosis, container, false);
        // Binding fills the chart, title and checkbox fields and attaches the click handlers;
        // every later method relies on these fields being set.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mParent = (ChartDiagnosisActivity) getActivity();
        // getInitData must run before initTimeData, which copies mDamages into the Condition; both
        // must run before the first request, which reads mYearCurrent and mCondition.
        getInitData();
        initTimeData();
        initChart();
        // With an empty farmId no request is made and the chart stays empty; the first load is
        // single-year mode.
        if (!mParent.farmId.isEmpty())
            getGraphYear(mParent.farmId, true);
    }

    @OnCheckedChanged(R.id.cbShowSecondChart)
    public void onShowSecondChart(CompoundButton button, boolean checked) {
        // Checked means compare mode, so check=false sends both years; unchecking fetches the
        // single year again.
        if (!mParent.farmId.isEmpty())
            getGraphYear(mParent.farmId, !checked);
    }

    @OnClick(R.id.btnFilter)
    public void onFilterClicked() {
        ChartConditionDialog dialog;
        // The dialog gets the live mCondition; on confirm, plants and method are overwritten while
        // damages stay as set, and the graph reloads in the mode that matches the checkbox.
        dialog = new ChartConditionDialog(mParent, mParent, mParent.mIsPlantOther, mCondition, new ChartConditionDialog.OnClickListenerCondition() {
            @Override
            public void onItemClicked(List<String> rootNames, int method) {
                mCondition.setPlants(rootNames);
                mCondition.setMethod(method);
                if (!mParent.farmId.isEmpty()) {
                    if (cbShowSecondChart.isChecked()) {
                        getGraphYear(mParent.farmId, false);
                    } else {
                        getGraphYear(mParent.farmId, true);
                    }
                }

            }
        });
        dialog.setCancelable(true);
        dialog.show();
    }

    @OnClick(R.id.imgNext)
    public void onNextClicked() {
        // The year moves before the request so the body carries the new mYearCurrent.
        addNextYear(true);
        if (!mParent.farmId.isEmpty())
            getGraphYear(mParent.farmId, !cbShowSecondChart.isChecked());
    }

    @OnClick(R.id.imgPrevious)
    public void onPreviousClicked() {
        subPreviousYear(true);
        if (!mParent.farmId.isEmpty())
            getGraphYear(mParent.farmId, !cbShowSecondChart.isChecked());
    }

    @OnClick(R.id.imgNextSecond)
    public void onNextSecondClicked() {
        // The second-year arrows do nothing while comparison is off, so mYearPrevious cannot drift
        // while hidden.
        if (!cbShowSecondChart.isChecked()) return;
        addNextYear(false);
        if (!mParent.farmId.isEmpty())
            getGraphYear(mParent.farmId, false);
    }

    @OnClick(R.id.imgPreviousSecond)
    public void onPreviousSecondClicked() {
        if (!cbShowSecondChart.isChecked()) return;
        subPreviousYear(false);
        if (!mParent.farmId.isEmpty())
            getGraphYear(mParent.farmId, false);
    }


    /**
     * Copies only a non-empty list; an absent or empty argument leaves mDamages empty, and the
     * Condition then gets no damages.
     */
    private void getInitData() {
        if (getArguments() != null) {
            ArrayList<Integer> damageTemp = getArguments().getIntegerArrayList(KEY_DAMAGES);
            if (damageTemp != null && !damageTemp.isEmpty()) {
                mDamages.clear();
                mDamages.addAll(damageTemp);
            }
        }

    }

    /**
     * Moves one calendar forward a year and refreshes both its request string and its title;
     * isCurrent picks the main year (true) or the comparison year (false). For year Y the request
     * string becomes Y+1, and in Japanese the title gains 年.
     */
    private void addNextYear(boolean isCurrent) {
        if (isCurrent) {
            mCalendarCurrent.add(Calendar.YEAR, +1);
            mYearCurrent = DateTimeUtil.convertTimeLongToString(mCalendarCurrent.getTimeInMillis(), YEAR_FORMAT_DATA);

            String time = isJapanLanguage() ?
                    DateTimeUtil.convertTimeLongToString(mCalendarCurrent.getTimeInMillis(), YEAR_FORMAT_LABEL)
                    :
                    DateTimeUtil.convertTimeLongToString(mCalendarCurrent.getTimeInMillis(), YEAR_FORMAT_DATA);
            tvTitleChart.setText(time);
        } else {
            mCalendarPrevious.add(Calendar.YEAR, +1);
            mYearPrevious = DateTimeUtil.convertTimeLongToString(mCalendarPrevious.getTimeInMillis(), YEAR_FORMAT_DATA);
            String timePrevious = isJapanLanguage() ?
                    DateTimeUtil.convertTimeLongToString(mCalendarPrevious.getTimeInMillis(), YEAR_FORMAT_LABEL)
                    :
                    DateTimeUtil.convertTimeLongToString(mCalendarPrevious.getTimeInMillis(), YEAR_FORMAT_DATA);
            tvTitleChartSecond.setText(timePrevious);
        }
    }

    /**
     * Mirror of addNextYear, stepping the chosen calendar one year back and refreshing the same
     * string and title.
     */
    private void subPreviousYear(boolean isCurrent) {
        if (isCurrent) {
            mCalendarCurrent.add(Calendar.YEAR, -1);
            mYearCurrent = DateTimeUtil.convertTimeLongToString(mCalendarCurrent.getTimeInMillis(), YEAR_FORMAT_DATA);

            String time = isJapanLanguage() ?
                    DateTimeUtil.convertTimeLongToString(mCalendarCurrent.getTimeInMillis(), YEAR_FORMAT_LABEL)
                    :
                    DateTimeUtil.convertTimeLongToString(mCalendarCurrent.getTimeInMillis(), YEAR_FORMAT_DATA);
            tvTitleChart.setText(time);
        } else {
            mCalendarPrevious.add(Calendar.YEAR, -1);
            mYearPrevious = DateTimeUtil.convertTimeLongToString(mCalendarPrevious.getTimeInMillis(), YEAR_FORMAT_DATA);

            String time = isJapanLanguage() ?
                    DateTimeUtil.convertTimeLongToString(mCalendarPrevious.getTimeInMillis(), YEAR_FORMAT_LABEL)
                    :
                    DateTimeUtil.convertTimeLongToString(mCalendarPrevious.getTimeInMillis(), YEAR_FORMAT_DATA);
            tvTitleChartSecond.setText(time);
        }
    }

    /**
     * Builds one bar set from getTotal and, when check is false, one from getTotalCompare. Each is
     * padded to 10 slots, and the two are grouped side by side. Whether the second set is drawn
     * depends on the checkbox, not on check.
     */
    private void mapYearDataToChart(List<YearsDiagnosisResponse> data, boolean check) {
        ArrayList<BarEntry> dataSets = new ArrayList<>();
        ArrayList<BarEntry> dataSetsCompare = new ArrayList<>();
        ArrayList<String> xVales = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            dataSets.add(new BarEntry(i, data.get(i).getTotal()));
            // Names longer than 8 characters are cut; an 11-character name becomes its first 8
            // characters plus "...", and shorter names stay unchanged.
            String name = data.get(i).getName().length() > 8 ? data.get(i).getName().substring(0, 8) + "..." : data.get(i).getName();
            xVales.add(name);
        }

        // Pad to 10 slots with near-zero placeholder bars, centering the real entries
        if (dataSets.size() > 0 && dataSets.size() < 10) {
            List<BarEntry> yValues = new ArrayList<>();
            List<String> xValues = new ArrayList<>();
            // With 3 results, length = (10 - 3) / 2 = 3 leading slots, then 3 real bars, then the
            // trailing loop fills up to 10, adding 4. An odd remainder goes to the end. Empty data
            // or 10 or more results skip padding.
            int length = (10 - dataSets.size()) / 2;
            for (int i = 0; i < length; i++) {
                // 0.0001f is used instead of 0 because the value formatters match this exact value
                // to blank its label.
                yValues.add(new BarEntry(i, 0.0001f));
                xValues.add("");
            }
            yValues.addAll(dataSets);
            xValues.addAll(xVales);
            for (int i = yValues.size(); i < 10; i++) {
                yValues.add(new BarEntry(i, 0.0001f));
                xValues.add("");
            }
            dataSets.clear();
            dataSets.addAll(yValues);

            xVales.clear();
            xVales.addAll(xValues);
        }
        // Comparison bars are built only in compare mode and padded the same way, without labels,
        // since the x labels come from the first set; otherwise set2 stays empty.
        if (!check) {
            for (int i = 0; i < data.size(); i++) {
                dataSetsCompare.add(new BarEntry(i, data.get(i).getTotalCompare()));
            }
            if (dataSetsCompare.size() > 0 && dataSetsCompare.size() < 10) {
                List<BarEntry> yValues = new ArrayList<>();
                int length = (10 - dataSetsCompare.size()) / 2;
                for (int i = 0; i < length; i++) {
                    yValues.add(new BarEntry(i, 0.0001f));
                }
                yValues.addAll(dataSetsCompare);
                for (int i = yValues.size(); i < 10; i++) {
                    yValues.add(new BarEntry(i, 0.0001f));
                }
                dataSetsCompare.clear();
                dataSetsCompare.addAll(yValues);
            }
        }


        BarDataSet set1 = new BarDataSet(dataSets, "DATA SET 1");
        set1.setColor(ContextCompat.getColor(mParent, R.color.color_field_back_ground));
        set1.setHighlightEnabled(false);
        // set2 is always created, even empty, so BarData always holds two sets for groupBars to
        // pair.
        BarDataSet set2 = new BarDataSet(dataSetsCompare, "DATA SET 2");
        set2.setColor(ContextCompat.getColor(mParent, R.color.color_chart_column_second));
        set2.setHighlightEnabled(false);
        BarData barData = new BarData(set1, set2);
        barData.setValueTextSize(8);
        barData.setDrawValues(true);
        // With groupBars below, group width is (0.45 + 0.02) * 2 + 0.06 = 1.0, so each pair fills
        // one x unit and lines up with its index label.
        barData.setBarWidth(0.45f);

        set1.setVisible(true);
        // The second set starts hidden and is shown below only while the checkbox is checked.
        set2.setVisible(false);
        chart.setData(barData);
        chart.groupBars(0f, 0.06f, 0.02f);
        XAxis xAxis = chart.getXAxis();
        // One label per slot; after padding this is 10.
        xAxis.setLabelCount(xVales.size());
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xVales));
        chart.getXAxis().setAxisMinimum(0);
        chart.setHorizontalScrollBarEnabled(true);
        chart.fitScreen();
        // Shows at most 10 x units at once; more than 10 results must be scrolled horizontally.
        chart.setVisibleXRangeMaximum(10);
        // The chart is clickable only with 8 or more results.
        if (data.size() < 8) {
            chart.setClickable(false);
        } else {
            chart.setClickable(true);
        }
        set1.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Placeholder bars get an empty label; real values print truncated to int, so 12.7
                // shows as "12".
                if (value == 0.0001f) return "";
                return String.valueOf((int) value);
            }
        });

        if (cbShowSecondChart.isChecked()) {
            set2.setVisible(true);
            set2.setValueFormatter(new IndexAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    if (value == 0.0001f) return "";
                    return String.valueOf((int) value);
                }
            });
        }

        // Data and chart are notified before invalidate so bounds are recalculated first;
        // moveViewToX(0) returns the view to the first group after each load.
        chart.getData().notifyDataChanged();
        chart.notifyDataSetChanged();
        chart.invalidate();
        chart.moveViewToX(0);
    }


    /**
     * Sets both years from the current time, writes their titles and builds the default Condition.
     */
    private void initTimeData() {
        mCalendarCurrent = Calendar.getInstance();
        mYearCurrent = DateTimeUtil.convertTimeLongToString(mCalendarCurrent.getTimeInMillis(), YEAR_FORMAT_DATA);

        mCondition = new Condition();
        if (!mDamages.isEmpty()) {
            mCondition.setDamages(mDamages);
        }
        // Method 0 and an empty plant list are the defaults until the filter dialog changes them.
        mCondition.setMethod(0);
        mCondition.setPlants(new ArrayList<>());

        String time = isJapanLanguage() ?
                DateTimeUtil.convertTimeLongToString(mCalendarCurrent.getTimeInMillis(), YEAR_FORMAT_LABEL)
                :
                DateTimeUtil.convertTimeLongToString(mCalendarCurrent.getTimeInMillis(), YEAR_FORMAT_DATA);
        tvTitleChart.setText(time);

        mCalendarPrevious = Calendar.getInstance();
        // The comparison year starts exactly one year before the main year.
        mCalendarPrevious.add(Calendar.YEAR, -1);
        mYearPrevious = DateTimeUtil.convertTimeLongToString(mCalendarPrevious.getTimeInMillis(), YEAR_FORMAT_DATA);

        String timePrevious = isJapanLanguage() ?
                DateTimeUtil.convertTimeLongToString(mCalendarPrevious.getTimeInMillis(), YEAR_FORMAT_LABEL)
                :
                DateTimeUtil.convertTimeLongToString(mCalendarPrevious.getTimeInMillis(), YEAR_FORMAT_DATA);
        tvTitleChartSecond.setText(timePrevious);
    }

    /**
     * One-time axis, legend and gesture styling; mapYearDataToChart later changes only data,
     * labels and visibility.
     */
    private void initChart() {
        XAxis xAxis = chart.getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineWidth(2);
        xAxis.setLabelRotationAngle(-50);
        xAxis.setAxisLineColor(Color.BLACK);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextSize(8);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setGranularity(1f);
        leftAxis.setGranularityEnabled(true);
        leftAxis.setDrawGridLines(true);
        leftAxis.setEnabled(true);
        leftAxis.setAxisMinimum(0);
        leftAxis.setAxisLineWidth(2);
        leftAxis.setAxisLineColor(Color.BLACK);
        leftAxis.setSpaceTop(20f);
        leftAxis.setDrawAxisLine(false);
        // Y-axis labels are blanked; values appear above the bars instead.
        leftAxis.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });

        chart.setPinchZoom(false);
        chart.setDrawBarShadow(false);
        chart.setDrawGridBackground(false);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
        chart.getDescription().setEnabled(false);
        chart.setExtraBottomOffset(35);
        Legend legend = chart.getLegend();
        legend.setEnabled(false);


        chart.setHighlightPerTapEnabled(false);
        // Zoom gestures are off, so the viewport is set only by code.
        chart.setScaleEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setFitBars(true);
        chart.fitScreen();
    }


    /**
     * check true sends only the main year; false also sends the comparison year. The loading
     * dialog opens here and each callback path hides it.
     */
    public void getGraphYear(String farmId, boolean check) {
        mParent.showLoadingDialog();
        String deviceId = SharedPreferencesUtil.getDeviceId(mParent);

        ChartYearsDiagnosisBody body;

        if (check) {
            body = new ChartYearsDiagnosisBody(deviceId, farmId, mYearCurrent, mCondition);
        } else {
            body = new ChartYearsDiagnosisBody(deviceId, farmId, mYearCurrent, mYearPrevious, mCondition);
        }
        ApiRequest.getDiagnosisGraphYear(body, new Callback<List<YearsDiagnosisResponse>>() {
            @Override
            public void onResponse(Call<List<YearsDiagnosisResponse>> call, Response<List<YearsDiagnosisResponse>> response) {
                mParent.hideLoadingDialog();
                if (response.isSuccessful()) {
                    // A successful response with a null body hides the dialog and leaves the chart
                    // as it was.
                    if (response.body() != null) {
                        Log.d("TAG11", "xx  = " + response.body().size());
                        mapYearDataToChart(response.body(), check);
                    }
                } else {
                    mParent.hideLoadingDialog();
                    // On a non-success status the error body is parsed and passed with the HTTP
                    // code to the activity's handler.
                    ApiError error = ErrorUtils.parseError(response);
                    mParent.handleAPIError(getContext(), error, response.code());
                }

            }

            @Override
            public void onFailure(Call<List<YearsDiagnosisResponse>> call, Throwable t) {
                // Retrofit calls this when the request could not complete, such as on a network
                // error; the user sees a generic alert.
                mParent.showErrorAlert();
                mParent.hideLoadingDialog();
            }
        });
    }
}
