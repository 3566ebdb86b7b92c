/*
 * Shows a two-series monthly bar chart of per-year totals for the activity's current farm. The top
 * year starts at the present year and the second year starts one year earlier. Each series keeps
 * its own Calendar and year string; the arrow buttons move these by whole years and then call
 * getGraphYear for that series. getGraphYear posts the year, farm id, device id and current filter
 * Condition, and on success mapMonthDataToChart refills the matching series and restyles the
 * grouped chart. The second series is drawn only while its check box is ticked, and views must be
 * bound and initTimeData run before any request.
 */
package bz.techlog.nichino.farmer.fragments.chart;

import android.graphics.Color;
import android.os.Bundle;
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
import bz.techlog.nichino.farmer.activities.chart.ChartActivity;
import bz.techlog.nichino.farmer.fragments.BaseFragment;
import bz.techlog.nichino.farmer.models.ChartYearBody;
import bz.techlog.nichino.farmer.models.Condition;
import bz.techlog.nichino.farmer.models.YearResponse;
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

public class ChartMonthFragment extends BaseFragment {

    /**
     * Pattern passed to DateTimeUtil to turn a calendar time into the four-digit year string that
     * is sent to the API and shown in the titles.
     */
    public static final String YEAR_FORMAT = "yyyy";
    public static final float MAX_VALUE = 100;

    @BindView(R.id.chartMonth)
    BarChart chart;
    @BindView(R.id.tvTitleChart)
    TextView tvTitleChart;
    @BindView(R.id.cbShowSecondChart)
    CheckBox cbShowSecondChart;
    @BindView(R.id.tvTitleChartSecond)
    TextView tvTitleChartSecond;

    /**
     * Grouped data holding mBarDataSet at index 0 and mBarDataSet1 at index 1; mapMonthDataToChart
     * reads the sets back from the chart by those indexes.
     */
    private BarData mDataSet;
    /**
     * Series for the top year, backed by barEntries.
     */
    private BarDataSet mBarDataSet;
    /**
     * Series for the second year, backed by barEntries1; kept hidden unless cbShowSecondChart is
     * checked.
     */
    private BarDataSet mBarDataSet1;

    // Calendar
    private String mYearCurrent, mYearPrevious;
    /**
     * Separate instances so the top and second years move independently; each is shifted in place,
     * and its year string is recomputed after every shift.
     */
    private Calendar mCalendarCurrent, mCalendarPrevious;

    /**
     * Supplies farmId, the loading dialog, error handling and the plant flag for the filter
     * dialog; it is cast in onViewCreated, so the host must be a ChartActivity.
     */
    private ChartActivity mParent;
    /**
     * Cleared and refilled on each top-year response, and the same list is handed to the top data
     * set.
     */
    private ArrayList<BarEntry> barEntries;
    private ArrayList<BarEntry> barEntries1;
    /**
     * Filter sent with every request; it starts with no plants and method 0, and is replaced whole
     * when the filter dialog returns.
     */
    private Condition mCondition;

    public static ChartMonthFragment newInstance() {
        return new ChartMonthFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chart_month, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast comes first because initTimeData uses the activity for strings and colours.
        mParent = (ChartActivity) getActivity();
        // Runs before the first request because getGraphYear reads the year strings and mCondition
        // that it sets up.
        initTimeData();
        initChart();
        // Only the top year loads on start; the second year is fetched when its check box is
        // ticked. An empty farm id skips the request and leaves the chart empty.
        if (!mParent.farmId.isEmpty()) {
            getGraphYear(mParent.farmId, true);
        }
    }

    @OnCheckedChanged(R.id.cbShowSecondChart)
    public void onShowSecondChart(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (!mParent.farmId.isEmpty()) {
                getGraphYear(mParent.farmId, false);
            }
        } else {
            mBarDataSet1.setVisible(false);
            chart.invalidate();
        }
    }

    @OnClick(R.id.btnFilter)
    public void onFilterClicked() {
        // The dialog gets the current condition, and its callback builds a fresh Condition. The
        // chosen method is always set, but plants are set only when the list is non-empty. Only
        // the top year reloads, so the second series keeps data fetched under the old filter until
        // it is requested again.
        ChartConditionDialog mDialog = new ChartConditionDialog(mParent, mParent, mParent.mIsPlantOther, mCondition, new ChartConditionDialog.OnClickListenerCondition() {
            @Override
            public void onItemClicked(List<String> list, int method) {
                mCondition = new Condition();
                mCondition.setMethod(method);
                if (!list.isEmpty()) {
                    mCondition.setPlants(list);
                }
                if (!mParent.farmId.isEmpty()) {
                    getGraphYear(mParent.farmId, true);
                }
            }
        });
        mDialog.setCancelable(true);
        mDialog.show();
    }

    @OnClick(R.id.imgNext)
    public void onNextClicked() {
        // Moves the top year forward one year, then reloads the top series for it.
        addNextYear(true);
        if (!mParent.farmId.isEmpty()) {
            getGraphYear(mParent.farmId, true);
        }
    }

    @OnClick(R.id.imgPrevious)
    public void onPreviousClicked() {
        subPreviousYear(true);
        if (!mParent.farmId.isEmpty()) {
            getGraphYear(mParent.farmId, true);
        }
    }

    @OnClick(R.id.imgNextSecond)
    public void onNextSecondClicked() {
        // While the second series is hidden, these arrows leave its year unchanged and send no
        // request.
        if (!cbShowSecondChart.isChecked()) {
            return;
        }
        addNextYear(false);
        if (!mParent.farmId.isEmpty()) {
            getGraphYear(mParent.farmId, false);
        }
    }

    @OnClick(R.id.imgPreviousSecond)
    public void onPreviousSecondClicked() {
        if (!cbShowSecondChart.isChecked()) {
            return;
        }
        subPreviousYear(false);
        if (!mParent.farmId.isEmpty()) {
            getGraphYear(mParent.farmId, false);
        }
    }

    /**
     * isTop true moves mCalendarCurrent and the top title; false moves mCalendarPrevious and the
     * second title. Calendar.add keeps the month and day, clamping Feb 29 to Feb 28 in a non-leap
     * year, and only the year string is used afterwards.
     */
    private void addNextYear(boolean isTop) {
        if (isTop) {
            //Add year, show on title
            mCalendarCurrent.add(Calendar.YEAR, 1);
            mYearCurrent = DateTimeUtil.convertTimeLongToString(mCalendarCurrent.getTimeInMillis(), YEAR_FORMAT);
            tvTitleChart.setText(mParent.getString(R.string.chart_title_year_hear, mYearCurrent));
        } else {
            mCalendarPrevious.add(Calendar.YEAR, 1);
            mYearPrevious = DateTimeUtil.convertTimeLongToString(mCalendarPrevious.getTimeInMillis(), YEAR_FORMAT);
            tvTitleChartSecond.setText(mParent.getString(R.string.chart_title_year_hear, mYearPrevious));
        }
    }

    /**
     * Mirrors addNextYear but moves the chosen calendar back one year. The two series can end up
     * on any years, including the same year, or the top year below the second.
     */
    private void subPreviousYear(boolean isTop) {
        if (isTop) {
            //subtract year, show on title
            mCalendarCurrent.add(Calendar.YEAR, -1);
            mYearCurrent = DateTimeUtil.convertTimeLongToString(mCalendarCurrent.getTimeInMillis(), YEAR_FORMAT);
            tvTitleChart.setText(mParent.getString(R.string.chart_title_year_hear, mYearCurrent));
        } else {
            mCalendarPrevious.add(Calendar.YEAR, -1);
            mYearPrevious = DateTimeUtil.convertTimeLongToString(mCalendarPrevious.getTimeInMillis(), YEAR_FORMAT);
            tvTitleChartSecond.setText(mParent.getString(R.string.chart_title_year_hear, mYearPrevious));
        }
    }

    /**
     * Entry i gets x = i and the response total as y, and groupBars later moves it into month
     * group i. Only the isTop series is refilled; the other list is left as it was, yet both sets
     * are pushed to the chart each time.
     */
    private void mapMonthDataToChart(List<YearResponse> yearResponses, boolean isTop) {
        int maxValue = 0;
        if (isTop) {
            barEntries.clear();
            for (int i = 0; i < yearResponses.size(); i++) {
                barEntries.add(new BarEntry(i, yearResponses.get(i).getTotal()));
                if (yearResponses.get(i).getTotal() > maxValue) {
                    maxValue = yearResponses.get(i).getTotal();
                }
            }
        } else {
            barEntries1.clear();
            for (int i = 0; i < yearResponses.size(); i++) {
                barEntries1.add(new BarEntry(i, yearResponses.get(i).getTotal()));
                if (yearResponses.get(i).getTotal() > maxValue) {
                    maxValue = yearResponses.get(i).getTotal();
                }
            }
        }
        // After the first setData the chart already holds data, so the existing sets are fetched
        // by index and given the refilled lists. Otherwise the sets and BarData are rebuilt with
        // the same labels and colours as in initTimeData.
        if (chart.getData() != null) {

            mBarDataSet = (BarDataSet) chart.getData().getDataSetByIndex(0);
            mBarDataSet1 = (BarDataSet) chart.getData().getDataSetByIndex(1);
            mBarDataSet.setValues(barEntries);
            mBarDataSet1.setValues(barEntries1);

            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {

            mBarDataSet = new BarDataSet(barEntries, "DATA SET 1");
            mBarDataSet.setColor(ContextCompat.getColor(mParent, R.color.color_field_back_ground));

            mBarDataSet1 = new BarDataSet(barEntries1, "DATA SET 2");
            mBarDataSet1.setColor(ContextCompat.getColor(mParent, R.color.color_chart_column_second));

            mDataSet = new BarData(mBarDataSet, mBarDataSet1);
            mDataSet.setValueTextSize(8f);
        }
        // Bar value labels show the value cast to int, so 12.0 reads "12" and 12.7 also reads
        // "12".
        mBarDataSet.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) value);
            }
        });
        mBarDataSet1.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) value);
            }
        });
        chart.setData(mDataSet);
        mDataSet.setDrawValues(true);

        // The second series is hidden on every rebuild and shown again below only when its box is
        // ticked, so a top-year reload does not reveal it.
        mBarDataSet1.setVisible(false);

        String[] month;
        // Month labels are chosen by the language code from BaseFragment, and any code not listed
        // falls back to three-letter English names. Every array has twelve entries, one per group.
        switch (getLanguageCode()) {
            case "hi":
                month = new String[]{"\u091c\u0928\u0970", "\u092b\u093c\u0930\u0970", "\u092e\u093e\u0930\u094d\u091a",
                        "\u0905\u092a\u094d\u0930\u0948\u0932", "\u092e\u0908", "\u091c\u0942\u0928",
                        "\u091c\u0941\u0932\u0970", "\u0905\u0917\u0970", "\u0938\u093f\u0924\u0970",
                        "\u0905\u0915\u094d\u0924\u0942\u0970", "\u0928\u0935\u0970", "\u0926\u093f\u0938\u0970"};
                break;
            case "ja":
                month = new String[]{"1月", "2月", "3月", "4月", "5月", "6月",
                        "7月", "8月", "9月", "10月", "11月", "12月"};
                break;
            case "ko":
                month = new String[]{"1월", "2월", "3월", "4월", "5월", "6월",
                        "7월", "8월", "9월", "10월", "11월", "12월"};
                break;
            case "vn":
                month = new String[]{"thg 1", "thg 2", "thg 3", "thg 4", "thg 5", "thg 6",
                        "thg 7", "thg 8", "thg 9", "thg 10", "thg 11", "thg 12"};
                break;
            case "zh_tw":
                month = new String[]{"1月", "2月", "3月", "4月", "5月", "6月",
                        "7月", "8月", "9月", "10月", "11月", "12月"};
                break;
            default: {
                month = new String[]{"Jan", "Feb", "Mar", "Apr", "May", "Jun",
                        "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
            }
        }
        XAxis xAxis = chart.getXAxis();
        xAxis.setGranularityEnabled(true);
        // IndexAxisValueFormatter maps an x value to month[index], so label i names group i.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(month));
        xAxis.setAxisLineWidth(2f);
        xAxis.setLabelRotationAngle(-90f);
        xAxis.setDrawLabels(true);
        xAxis.setEnabled(true);
        xAxis.setLabelCount(12);
        xAxis.setYOffset(10f);
        xAxis.setDrawAxisLine(false);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setGranularity(1f);
        leftAxis.setStartAtZero(true);
        leftAxis.setGranularityEnabled(true);
        chart.setTouchEnabled(false);

        chart.getXAxis().setAxisMinimum(0f);
        float barSpace = 0.02f;
        float groupSpace = 0.06f;
        // The bar width must be set before getGroupWidth, which uses it. Two sets give 2 × (0.45 +
        // 0.02) + 0.06 = 1.0 per group, so the axis maximum is 1.0 × 12 = 12 and each month fills
        // one unit from 0 to 12.
        mDataSet.setBarWidth(0.45f);
        chart.getXAxis().setAxisMaximum(0f + chart.getBarData().getGroupWidth(groupSpace, barSpace) * 12);
        // groupBars places group i from x = i to i + 1 with the two bars side by side; the centred
        // labels from initChart then fall in the middle of each group.
        chart.groupBars(0f, groupSpace, barSpace);
        chart.getLegend().setEnabled(false);

        // A ticked box makes the second series visible with its values; otherwise it stays hidden
        // from the step above.
        if (cbShowSecondChart.isChecked()) {
            mBarDataSet1.setVisible(true);
            mBarDataSet1.setDrawValues(true);
        }
        //refresh
        chart.getData().notifyDataChanged();
        chart.notifyDataSetChanged();
        chart.invalidate();
    }

    /**
     * Must run after binding, because it writes the title views, and before any request, because
     * it creates the lists, years and default filter.
     */
    private void initTimeData() {
        barEntries = new ArrayList<>();
        barEntries1 = new ArrayList<>();
        // The top year starts at the current year; the calendar below starts the second year one
        // year earlier.
        mCalendarCurrent = Calendar.getInstance();
        mYearCurrent = DateTimeUtil.convertTimeLongToString(mCalendarCurrent.getTimeInMillis(), YEAR_FORMAT);

        mCondition = new Condition();
        mCondition.setPlants(new ArrayList<String>());
        mCondition.setMethod(0);

        tvTitleChart.setText(mParent.getString(R.string.chart_title_year_hear, mYearCurrent));
        mCalendarPrevious = Calendar.getInstance();
        mCalendarPrevious.add(Calendar.YEAR, -1);
        mYearPrevious = DateTimeUtil.convertTimeLongToString(mCalendarPrevious.getTimeInMillis(), YEAR_FORMAT);
        tvTitleChartSecond.setText(mParent.getString(R.string.chart_title_year_hear, mYearPrevious));


        // These sets hold the still-empty lists, and the chart is not given data here, so
        // chart.getData() stays null until mapMonthDataToChart calls setData.
        mBarDataSet = new BarDataSet(barEntries, "DATA SET 1");
        mBarDataSet.setColor(ContextCompat.getColor(mParent, R.color.color_field_back_ground));

        mBarDataSet1 = new BarDataSet(barEntries1, "DATA SET 2");
        mBarDataSet1.setColor(ContextCompat.getColor(mParent, R.color.color_chart_column_second));

        mDataSet = new BarData(mBarDataSet, mBarDataSet1);
        mDataSet = new BarData(mBarDataSet, mBarDataSet1);
    }

    /**
     * Applies styling that does not depend on data; mapMonthDataToChart later adds further x-axis
     * settings such as label drawing, rotation and count.
     */
    private void initChart() {
        chart.setPinchZoom(false);
        chart.setDrawBarShadow(false);
        chart.setDrawGridBackground(false);
        chart.getDescription().setEnabled(false);
        List<String> labelList = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            labelList.add(i + "月");
        }

        // X軸
        XAxis xAxis = chart.getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        // Centred labels sit between grid positions, which matches grouped bars that each span a
        // whole unit.
        xAxis.setCenterAxisLabels(true);
        xAxis.setDrawAxisLine(false);
        xAxis.setAxisLineWidth(2f);
        xAxis.setAxisLineColor(Color.BLACK);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // 左側Y軸
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisLineWidth(2f);
        leftAxis.setEnabled(true);
        leftAxis.setAxisLineColor(Color.BLACK);
        // The empty string hides the left-axis numbers while its horizontal grid lines are still
        // drawn; bar values carry the numbers instead.
        leftAxis.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });
        leftAxis.setDrawAxisLine(false);
        // Adds 20 percent of the axis range as space above the top value.
        leftAxis.setSpaceTop(20f);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        chart.setExtraBottomOffset(10f);
    }

    /**
     * The loading dialog is shown at once and hidden in every outcome. A successful reply with a
     * body is mapped to the isTop series, and a null body changes nothing. An error reply is
     * parsed and passed to the activity with its status code, and a network failure shows a
     * generic alert.
     */
    public void getGraphYear(String farmId, boolean isTop) {
        mParent.showLoadingDialog();
        String token = SharedPreferencesUtil.getDeviceId(mParent);
        // The year is read when the request is built, so a later arrow press does not change a
        // request already sent.
        String year = isTop ? mYearCurrent : mYearPrevious;
        ApiRequest.getGraphYear(new ChartYearBody(token, farmId, year, mCondition), new Callback<List<YearResponse>>() {
            @Override
            public void onResponse(Call<List<YearResponse>> call, Response<List<YearResponse>> response) {
                mParent.hideLoadingDialog();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        mapMonthDataToChart(response.body(), isTop);
                    }
                } else {
                    mParent.hideLoadingDialog();
                    ApiError error = ErrorUtils.parseError(response);
                    mParent.handleAPIError(getContext(), error, response.code());
                }
            }

            @Override
            public void onFailure(Call<List<YearResponse>> call, Throwable t) {
                mParent.showErrorAlert();
                mParent.hideLoadingDialog();
            }
        });
    }
}
