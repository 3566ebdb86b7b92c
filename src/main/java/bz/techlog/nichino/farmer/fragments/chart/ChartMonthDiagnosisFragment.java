/*
 * Shows a bar chart of monthly diagnosis totals for the host activity's farm, with an optional
 * second, comparison month. Two calendars hold the displayed months. The arrow handlers move them
 * one month at a time, refresh the titles and request data again. Every request goes through
 * getGraphYear, whose callback hands the returned list to mapMonthDataToChart, which pads it to
 * ten columns, groups the two bar sets and redraws. The filter dialog and the comparison checkbox
 * change the shared Condition or the request mode, then request data the same way, and
 * onViewCreated must run its setup in order because the request body needs the months and
 * condition built by initTimeData.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.chart.ChartDiagnosisActivity;
import bz.techlog.nichino.farmer.fragments.BaseFragment;
import bz.techlog.nichino.farmer.models.ChartMonthDiagnosisBody;
import bz.techlog.nichino.farmer.models.Condition;
import bz.techlog.nichino.farmer.models.YearsDiagnosisResponse;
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
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hosted only by ChartDiagnosisActivity: onViewCreated casts getActivity() to it, and the class
 * reads its farmId and mIsPlantOther and uses its loading, error and alert helpers.
 */
public class ChartMonthDiagnosisFragment extends BaseFragment {
    /**
     * Title pattern used when isJapanLanguage() is true; in all other cases titles use
     * YEAR_FORMAT_DATA.
     */
    public static final String YEAR_FORMAT_LABEL = "yyyy年M月";
    /**
     * Month key sent to the API, and also the title pattern for other languages: a four-digit
     * year, a slash and a two-digit month.
     */
    public static final String YEAR_FORMAT_DATA = "yyyy/MM";
    public static final float MAX_VALUE = 100f;
    /**
     * Argument key for the damage id list that newInstance stores and getInitData reads back.
     */
    public static final String KEY_DAMAGES = "KEY_DAMAGES";

    /**
     * The views below are bound by ButterKnife in onCreateView and can be used only after that
     * call.
     */
    @BindView(R.id.chartMonth)
    BarChart chart;
    @BindView(R.id.tvTitleChart)
    TextView tvTitleChart;
    @BindView(R.id.cbShowSecondChart)
    CheckBox cbShowSecondChart;
    @BindView(R.id.tvTitleChartSecond)
    TextView tvTitleChartSecond;

    /**
     * Month of the main bars; moved by imgNext and imgPrevious and formatted into mYearCurrent.
     */
    private Calendar mCalendarCurrent;
    /**
     * Comparison month; it starts one month before mCalendarCurrent, and the second arrows move it
     * on its own, so the two months can drift any distance apart.
     */
    private Calendar mCalendarPrevious;

    private ChartDiagnosisActivity mParent;

    /**
     * YEAR_FORMAT_DATA strings of the two calendars; they must be rebuilt whenever a calendar
     * changes, because getGraphYear reads only these strings and not the calendars.
     */
    private String mYearCurrent;
    private String mYearPrevious;
    /**
     * Damage ids from the arguments; when none were passed it stays empty and the Condition gets
     * no damages.
     */
    private List<Integer> mDamages = new ArrayList<>();
    /**
     * Filter state shared with ChartConditionDialog and sent with every request; it is created in
     * initTimeData, so it is null before onViewCreated.
     */
    private Condition mCondition;

    /**
     * The damages go into the arguments Bundle rather than a field, so they come back when the
     * system recreates the fragment.
     */
    public static ChartMonthDiagnosisFragment newInstance(ArrayList<Integer> mDamages) {
        ChartMonthDiagnosisFragment fragment = new ChartMonthDiagnosisFragment();
        Bundle bundle = new Bundle();
        bundle.putIntegerArrayList(KEY_DAMAGES, mDamages);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chart_month_diagnosis, container, false);
        // Binds the annotated views and click handlers; every view access in this class depends on
        // this call having run.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Throws ClassCastException if the host is any other activity.
        mParent = (ChartDiagnosisActivity) getActivity();
        // getInitData must run before initTimeData, which copies mDamages into the new Condition,
        // and both must run before the request, which needs mYearCurrent and mCondition.
        getInitData();
        initTimeData();
        initChart();
        // An empty farmId skips loading, which leaves the chart empty.
        if (!mParent.farmId.isEmpty()) {
            getGraphYear(mParent.farmId, true);
        }
    }

    /**
     * Checking the box requests both months (isSecond false); unchecking it requests the current
     * month only.
     */
    @OnCheckedChanged(R.id.cbShowSecondChart)
    public void onShowSecondChart(CompoundButton buttonView, boolean isChecked) {
        if (!mParent.farmId.isEmpty()) {
            getGraphYear(mParent.farmId, !isChecked);
        }
    }

    @OnClick(R.id.btnFilter)
    public void onFilterClicked() {
        // open dialog filter
        ChartConditionDialog chartConditionDialog = new ChartConditionDialog(mParent, mParent, mParent.mIsPlantOther,mCondition,
                new ChartConditionDialog.OnClickListenerCondition() {
                    // The dialog's selections overwrite the shared Condition before the new
                    // request, so later arrow navigation keeps the filter.
                    @Override
                    public void onItemClicked(List<String> selectedPlants, int diagnosis) {
                        mCondition.setPlants(selectedPlants);
                        mCondition.setMethod(diagnosis);
                        if (!mParent.farmId.isEmpty()) {
                            // A checked box means comparison mode, which is isSecond false.
                            if (cbShowSecondChart.isChecked()) {
                                getGraphYear(mParent.farmId, false);
                            } else {
                                getGraphYear(mParent.farmId, true);
                            }
                        }
                    }
                });
        chartConditionDialog.setCancelable(true);
        chartConditionDialog.show();
    }

    @OnClick(R.id.imgNext)
    public void onNextClicked() {
        // Moves the main month forward by one month, not one year.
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
        // The second-month arrows do nothing while the comparison is hidden, so mCalendarPrevious
        // moves only when its bars are visible.
        if (!cbShowSecondChart.isChecked())
            return;
        addNextYear(false);
        if (!mParent.farmId.isEmpty())
            getGraphYear(mParent.farmId, false);
    }

    @OnClick(R.id.imgPreviousSecond)
    public void onPreviousSecondClicked() {
        if (!cbShowSecondChart.isChecked())
            return;
        subPreviousYear(false);
        if (!mParent.farmId.isEmpty())
            getGraphYear(mParent.farmId, false);
    }

    private void getInitData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            ArrayList<Integer> list = bundle.getIntegerArrayList(KEY_DAMAGES);
            // A null or empty list leaves mDamages unchanged rather than clearing it.
            if (list != null && !list.isEmpty()) {
                mDamages.clear();
                mDamages.addAll(list);
            }
        }
    }

    private void addNextYear(boolean current) {
        if (current) {
            // Calendar.add carries into the year, so December plus one month becomes January of
            // the next year; the API key and the title are then both rebuilt from the moved
            // calendar.
            mCalendarCurrent.add(Calendar.MONTH, 1);
            mYearCurrent = DateTimeUtil.convertTimeLongToString(mCalendarCurrent.getTimeInMillis(), YEAR_FORMAT_DATA);
            String yearCurrent = isJapanLanguage() ? DateTimeUtil.convertTimeLongToString(mCalendarCurrent.getTimeInMillis(),
                    YEAR_FORMAT_LABEL) : DateTimeUtil.convertTimeLongToString(mCalendarCurrent.getTimeInMillis(),
                    YEAR_FORMAT_DATA);
            tvTitleChart.setText(yearCurrent);
        } else {
            mCalendarPrevious.add(Calendar.MONTH, 1);
            mYearPrevious = DateTimeUtil.convertTimeLongToString(mCalendarPrevious.getTimeInMillis(), YEAR_FORMAT_DATA);
            String yearPrevious = isJapanLanguage() ? DateTimeUtil.convertTimeLongToString(mCalendarPrevious.getTimeInMillis(),
                    YEAR_FORMAT_LABEL) : DateTimeUtil.convertTimeLongToString(mCalendarPrevious.getTimeInMillis(),
                    YEAR_FORMAT_DATA);
            tvTitleChartSecond.setText(yearPrevious);
        }

    }

    /**
     * Mirror of addNextYear that steps back one month; January minus one month becomes December of
     * the previous year.
     */
    private void subPreviousYear(boolean current) {
        if (current) {
            mCalendarCurrent.add(Calendar.MONTH, -1);
            mYearCurrent = DateTimeUtil.convertTimeLongToString(mCalendarCurrent.getTimeInMillis(), YEAR_FORMAT_DATA);
            String yearCurrent = isJapanLanguage() ? DateTimeUtil.convertTimeLongToString(mCalendarCurrent.getTimeInMillis(),
                    YEAR_FORMAT_LABEL) : DateTimeUtil.convertTimeLongToString(mCalendarCurrent.getTimeInMillis(),
                    YEAR_FORMAT_DATA);
            tvTitleChart.setText(yearCurrent);
        } else {
            mCalendarPrevious.add(Calendar.MONTH, -1);
            mYearPrevious = DateTimeUtil.convertTimeLongToString(mCalendarPrevious.getTimeInMillis(), YEAR_FORMAT_DATA);
            String yearPrevious = isJapanLanguage() ? DateTimeUtil.convertTimeLongToString(mCalendarPrevious.getTimeInMillis(),
                    YEAR_FORMAT_LABEL) : DateTimeUtil.convertTimeLongToString(mCalendarPrevious.getTimeInMillis(),
                    YEAR_FORMAT_DATA);
            tvTitleChartSecond.setText(yearPrevious);
        }
    }

    /**
     * Map data to chart
     *
     * @param data     Data unit graph
     * @param isSecond true when only the current month is shown, false when the comparison data is shown too
     */
    private void mapMonthDataToChart(List<YearsDiagnosisResponse> data, boolean isSecond) {
        // Builds the current-month entries and labels in response order; the list index decides
        // the column.
        ArrayList<BarEntry> yCurrentValues = new ArrayList<>();
        ArrayList<BarEntry> yPreviousValues = new ArrayList<>();
        ArrayList<String> labelValues = new ArrayList<>();

        for (int i = 0; i < data.size(); i++) {
            yCurrentValues.add(new BarEntry(i, data.get(i).getTotal()));
            // Names longer than 8 characters are cut to their first 8 characters plus "...", so a
            // 10-character name keeps 8 characters followed by the dots.
            labelValues.add(data.get(i).getName().length() > 8 ? (data.get(i).getName().substring(0, 8) + "...") : data.get(i).getName());
        }

        //For handle case data less than 10 entries, we fill it with fake data (value = 0.0001),
        //so the chart's columns will be always displayed as expected
        if (yCurrentValues.size() > 0 && yCurrentValues.size() < 10) {
            List<BarEntry> yCurrentValuesTemp = new ArrayList<>();
            List<String> labelValuesTemp = new ArrayList<>();

            // Half the shortfall, rounded down, goes before the real data and the rest goes after
            // it, which centres the bars: 4 entries give (10 - 4) / 2 = 3 fillers before and 3
            // after, and 7 entries give 1 before and 2 after. Empty lists and lists of 10 or more
            // are not padded.
            int countAddNull = (10 - yCurrentValues.size()) / 2;
            for (int i = 0; i < countAddNull; i++) {
                // Filler x values overlap those of real entries, but groupBars below sets every
                // entry's x from its index, so only the list order places a column.
                yCurrentValuesTemp.add(new BarEntry(i, 0.0001f));
                labelValuesTemp.add("");
            }
            yCurrentValuesTemp.addAll(yCurrentValues);
            labelValuesTemp.addAll(labelValues);

            // Trailing fillers continue from the current size until there are ten entries.
            for (int i = yCurrentValuesTemp.size(); i < 10; i++) {
                yCurrentValuesTemp.add(new BarEntry(i, 0.0001f));
                labelValuesTemp.add("");
            }
            yCurrentValues.clear();
            yCurrentValues.addAll(yCurrentValuesTemp);

            // The labels get the same padding, so each label index matches its bar column.
            labelValues.clear();
            labelValues.addAll(labelValuesTemp);
        }

        if (!isSecond) {
            // Comparison values come from getTotalCompare of the same items and are padded the
            // same way, so their columns line up with the current ones; set1's labels serve both
            // sets.
            for (int i = 0; i < data.size(); i++) {
                yPreviousValues.add(new BarEntry(i, data.get(i).getTotalCompare()));
            }

            //For handle case data less than 10 entries, we fill it with fake data (value = 0.0001),
            //so the chart's columns will be always displayed as expected
            if (yPreviousValues.size() > 0 && yPreviousValues.size() < 10) {
                List<BarEntry> yPreviousValuesTemp = new ArrayList<>();

                int countAddNull = (10 - yPreviousValues.size()) / 2;
                for (int i = 0; i < countAddNull; i++) {
                    yPreviousValuesTemp.add(new BarEntry(i, 0.0001f));
                }
                yPreviousValuesTemp.addAll(yPreviousValues);

                for (int i = yPreviousValuesTemp.size(); i < 10; i++) {
                    yPreviousValuesTemp.add(new BarEntry(i, 0.0001f));
                }
                yPreviousValues.clear();
                yPreviousValues.addAll(yPreviousValuesTemp);
            }
        }

        BarDataSet set1 = new BarDataSet(yCurrentValues, "DATA SET 1");
        set1.setColor(ContextCompat.getColor(mParent, R.color.color_field_back_ground));
        set1.setHighlightEnabled(false);

        // set2 is always built, and stays empty in current-only mode, so groupBars always has two
        // sets to group.
        BarDataSet set2 = new BarDataSet(yPreviousValues, "DATA SET 2");
        set2.setColor(ContextCompat.getColor(mParent, R.color.color_chart_column_second));
        set2.setHighlightEnabled(false);

        BarData barData = new BarData(set1, set2);
        barData.setValueTextSize(8);
        barData.setDrawValues(true);
        // With bar width 0.45, bar space 0.02 and group space 0.06, each group spans 2 × (0.45 +
        // 0.02) + 0.06 = 1.0 x units, so group i sits at index i and lines up with the index label
        // formatter.
        barData.setBarWidth(0.45f); // set custom bar width

        set1.setVisible(true);
        // set2 starts hidden and is shown below only if the checkbox is checked when the response
        // arrives.
        set2.setVisible(false);

        chart.setData(barData);
        chart.groupBars(0f, 0.06f, 0.02f);

        XAxis xAxis = chart.getXAxis();
        // One label per column; padding gives at least ten, and with more than ten the chart
        // scrolls.
        xAxis.setLabelCount(labelValues.size());
        IndexAxisValueFormatter axisFormatter = new IndexAxisValueFormatter(labelValues);
        xAxis.setValueFormatter(axisFormatter);
        chart.getXAxis().setAxisMinimum(0);
        chart.setHorizontalScrollBarEnabled(true);
        // fitScreen resets any earlier viewport before the visible range is limited to ten groups.
        chart.fitScreen();
        chart.setVisibleXRangeMaximum(10);

        // The chart is clickable only when there are at least 8 real items.
        if (data.size() < 8) {
            chart.setClickable(false);
        } else {
            chart.setClickable(true);
        }

        // Filler bars show no value text, and real values are truncated to int, so 12.9 shows as
        // 12.
        set1.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return value == 0.0001f ? "" : String.valueOf((int) value);
            }
        });

        if (cbShowSecondChart.isChecked()) {
            set2.setVisible(true);
            set2.setValueFormatter(new IndexAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return value == 0.0001f ? "" : String.valueOf((int) value);
                }
            });
        }

        // Both the data and the chart must be notified before invalidate so the new sets and axis
        // range take effect; moveViewToX(0) then scrolls back to the first column.
        chart.getData().notifyDataChanged();
        chart.notifyDataSetChanged();
        chart.invalidate();
        chart.moveViewToX(0);
    }

    /**
     * One-time axis and interaction setup, run before any data arrives, so mapMonthDataToChart
     * only supplies data, labels and ranges.
     */
    private void initChart() {
        XAxis xAxis = chart.getXAxis();
        // Granularity 1 keeps the x labels on whole group indices.
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineWidth(2f);
        // Labels are rotated -50 degrees, and setExtraBottomOffset(30) below leaves room for them.
        xAxis.setLabelRotationAngle(-50);
        xAxis.setAxisLineColor(Color.BLACK);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextSize(8f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setGranularity(1f);
        leftAxis.setGranularityEnabled(true);
        leftAxis.setDrawGridLines(true);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisLineWidth(2f);
        leftAxis.setAxisLineColor(Color.BLACK);
        leftAxis.setSpaceTop(20f);
        leftAxis.setDrawAxisLine(false);
        // The left axis keeps its grid lines but blanks its tick labels, so values are read only
        // from the text on the bars.
        leftAxis.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });
        chart.setPinchZoom(false);
        chart.setDrawBarShadow(false);
        chart.setDrawGridBackground(false);
        chart.getAxisRight().setEnabled(false);
        chart.getDescription().setEnabled(false);
        chart.setExtraBottomOffset(30f);
        chart.getLegend().setEnabled(false);
        chart.setHighlightPerTapEnabled(false);
        // Scaling, pinch zoom and double-tap zoom are off, leaving horizontal scrolling as the
        // only chart gesture.
        chart.setScaleEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);

        chart.setFitBars(true);
        chart.fitScreen();
    }

    /**
     * Init time data for graph month
     */
    private void initTimeData() {
        // Both months start from the device clock: the current month now, and the previous month
        // one month earlier below.
        mCalendarCurrent = Calendar.getInstance();
        mYearCurrent = DateTimeUtil.convertTimeLongToString(mCalendarCurrent.getTimeInMillis(), YEAR_FORMAT_DATA);
        mCondition = new Condition();
        if (!mDamages.isEmpty())
            mCondition.setDamages(mDamages);
        // Method 0 and an empty plant list form the starting filter until the dialog replaces
        // them.
        mCondition.setMethod(0);
        mCondition.setPlants(new ArrayList<>());
        String yearCurrent = isJapanLanguage() ? DateTimeUtil.convertTimeLongToString(mCalendarCurrent.getTimeInMillis(),
                YEAR_FORMAT_LABEL) : DateTimeUtil.convertTimeLongToString(mCalendarCurrent.getTimeInMillis(),
                YEAR_FORMAT_DATA);
        tvTitleChart.setText(yearCurrent);

        mCalendarPrevious = Calendar.getInstance();
        mCalendarPrevious.add(Calendar.MONTH, -1);
        mYearPrevious = DateTimeUtil.convertTimeLongToString(mCalendarPrevious.getTimeInMillis(), YEAR_FORMAT_DATA);
        String yearProvious = isJapanLanguage() ? DateTimeUtil.convertTimeLongToString(mCalendarPrevious.getTimeInMillis(),
                YEAR_FORMAT_LABEL) : DateTimeUtil.convertTimeLongToString(mCalendarPrevious.getTimeInMillis(),
                YEAR_FORMAT_DATA);
        tvTitleChartSecond.setText(yearProvious);
    }

    /**
     * Call API get data month
     *
     * @param farmId   current farm code
     * @param isSecond true to request only the current month, false to request the comparison month too
     */
    public void getGraphYear(String farmId, boolean isSecond) {
        // The loading dialog is hidden on every callback path.
        mParent.showLoadingDialog();
        // The device id from shared preferences is sent as the authentication value in the body.
        String authentication = SharedPreferencesUtil.getDeviceId(mParent);
        ChartMonthDiagnosisBody body;
        // The short constructor sends only the current month; the long one adds mYearPrevious for
        // the comparison.
        if (isSecond) {
            body = new ChartMonthDiagnosisBody(authentication, farmId, mYearCurrent, mCondition);
        } else {
            body = new ChartMonthDiagnosisBody(authentication, farmId, mYearCurrent, mYearPrevious, mCondition);
        }
        ApiRequest.getDiagnosisGraphMonth((body), new Callback<List<YearsDiagnosisResponse>>() {
            @Override
            public void onResponse(@NonNull Call<List<YearsDiagnosisResponse>> call, @NonNull Response<List<YearsDiagnosisResponse>> response) {
                mParent.hideLoadingDialog();
                // A successful response with a null body leaves the chart as it was.
                if (response.isSuccessful()){
                    if (response.body() != null) {
                        Log.d("TAG11" ,"xx  = " + response.body().size() );
                        // isSecond is the value captured when the request was made, while set2's
                        // visibility reads the checkbox when the response arrives.
                        mapMonthDataToChart((response.body()), isSecond);
                    }
                } else {
                    mParent.hideLoadingDialog();
                    // Error responses are parsed into an ApiError and passed to the host along
                    // with the HTTP status code.
                    ApiError error = ErrorUtils.parseError(response);
                    mParent.handleAPIError(getContext(), error, response.code());
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<YearsDiagnosisResponse>> call, @NonNull Throwable t) {
                // On a network or conversion failure the host shows a generic alert, and the chart
                // keeps its last data.
                mParent.showErrorAlert();
                mParent.hideLoadingDialog();
            }
        });
    }
}
