/*
 * Shows a calendar with one month per page for a farm and lets the user write and save a note for
 * a selected day. onCreate builds the pager from a base month about a hundred years back, jumps to
 * the current month, reads the farm id from the intent and wires keyboard handling. updateDate
 * records the chosen day's date and list index and fills the note box. The Keep button sends that
 * note to the server and hands the saved entry back to the current page at that index. The
 * Previous and Next buttons clear the note box and ask the newly shown page to check its dates.
 */
package bz.techlog.nichino.farmer.activities.calendar;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.BaseActivity;
import bz.techlog.nichino.farmer.fragments.calendar.MonthFragment;
import bz.techlog.nichino.farmer.models.DateResponse;
import bz.techlog.nichino.farmer.models.DateSubmitBody;
import bz.techlog.nichino.farmer.network.ApiRequest;
import bz.techlog.nichino.farmer.network.core.ApiError;
import bz.techlog.nichino.farmer.utils.DateTimeUtil;
import bz.techlog.nichino.farmer.utils.ErrorUtils;
import bz.techlog.nichino.farmer.utils.ExceptionHandler;
import bz.techlog.nichino.farmer.utils.SharedPreferencesUtil;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CalendarActivity extends BaseActivity {
    public static final String PATTERN_DATE = "yyyy-MM-dd";
    public static final String TAG = "FarmManageActivity";
    /**
     * These two month steps are used by initTimeOfDate: back one, then forward two, for a net move
     * of one month ahead.
     */
    public static final int MAX_DATE_LIMIT = -1;
    public static final int MAX_DATE_MONTH_LIMIT = 2;
    /**
     * Years added to the base calendar, so pager page 0 lies about a century before today.
     */
    public static final int YEAR_MONTH_LIMITED = -100;
    /**
     * Intent extra key that carries the farm id sent with each saved note.
     */
    public static final String KEY_FARM_ID = "key_farm_id";
    /**
     * Page index of today's month, set once in eventOnMoveMonthCurrent and passed to each page
     * after Previous or Next.
     */
    private int mCurrentIndex;
    Calendar mCalendar;
    CalendarPagerAdapter mAdapter;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.viewPagerCalendar)
    ViewPager viewPagerCalendar;
    @BindView(R.id.tvMonth)
    TextView tvMonth;
    @BindView(R.id.edtInputReport)
    EditText edtInputReport;
    @BindView(R.id.rlRootView)
    RelativeLayout rlRootView;
    /**
     * Date sent by the Keep button; it starts as today and is replaced by updateDate.
     */
    private String strDate;
    /**
     * List index of the selected day; when it is -1, a successful save skips updating the page.
     */
    private int mIndex;
    public String farmId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));

        setContentView(R.layout.activity_calendar);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar_title.setText(R.string.calendar_title_header);
        initViewPager();
        // Needs mCalendar and mAdapter, so it must run after initViewPager.
        eventOnMoveMonthCurrent();
        if (getIntent() != null) {
            farmId = getIntent().getStringExtra(KEY_FARM_ID);
        }

        setupUI(rlRootView);

        // While a finger is down in the note box, the parent may not intercept the gesture, so the
        // box can scroll its own text; ACTION_UP releases that. Returning false lets the EditText
        // handle the touch as usual.
        edtInputReport.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.edtInputReport) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_UP:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                    }
                }
                return false;
            }
        });
        // Default note date until a day is chosen.
        strDate = DateTimeUtil.convertTimeLongToStringYear(Calendar.getInstance().getTimeInMillis());
    }

    private void initViewPager() {
        mCalendar = Calendar.getInstance();
        initTimeOfDate(mCalendar);
        // Moves the base back 100 years, and adapter page 0 is this month.
        mCalendar.add(Calendar.YEAR, YEAR_MONTH_LIMITED);
        mAdapter = new CalendarPagerAdapter(getSupportFragmentManager(), mCalendar, isJapanLanguage());
        viewPagerCalendar.setAdapter(mAdapter);
        // ViewPager raises limits below 1 to 1, so the neighbouring pages are still kept.
        viewPagerCalendar.setOffscreenPageLimit(0);
        // Placeholder title from the base month; onPageSelected replaces it with the adapter's
        // title for the page shown.
        String monthTitle = DateTimeUtil.convertTimeLongToStringYear(mCalendar.getTimeInMillis());
        tvMonth.setText(monthTitle);
        viewPagerCalendar.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tvMonth.setText(mAdapter.getPageTitle(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @OnClick(R.id.imgPrevious)
    public void onPreviousClicked() {
        edtInputReport.setText("");
        // At the first or last page, setCurrentItem clamps the index, so the page stays put but
        // the note box is still cleared.
        int index = viewPagerCalendar.getCurrentItem();
        viewPagerCalendar.setCurrentItem(index - 1);
        // Because getItemPosition returns POSITION_NONE, this makes the adapter rebuild its pages;
        // instantiateItem then returns the fragment for the current position.
        mAdapter.notifyDataSetChanged();
        if (mAdapter.instantiateItem(viewPagerCalendar, viewPagerCalendar.getCurrentItem()) instanceof MonthFragment) {
            ((MonthFragment) mAdapter.instantiateItem(viewPagerCalendar, viewPagerCalendar.getCurrentItem())).checkDatePageClick(mCurrentIndex);
        }
    }

    @OnClick(R.id.imgNext)
    public void onNextClicked() {
        edtInputReport.setText("");
        int index = viewPagerCalendar.getCurrentItem();
        viewPagerCalendar.setCurrentItem(index + 1);
        mAdapter.notifyDataSetChanged();
        if (mAdapter.instantiateItem(viewPagerCalendar, viewPagerCalendar.getCurrentItem()) instanceof MonthFragment) {
            ((MonthFragment) mAdapter.instantiateItem(viewPagerCalendar, viewPagerCalendar.getCurrentItem())).checkDatePageClick(mCurrentIndex);
        }

    }

    @OnClick(R.id.btnKeep)
    public void onBtnSaveDateNote() {
        // A date shorter than 4 characters, such as an empty one, falls back to today's date.
        if(strDate.length() < 4){
            strDate = DateTimeUtil.formatDateToday();
        }

        updateDateNote(strDate, farmId, edtInputReport.getText().toString());
    }

    /**
     * Replaces the pending date and index together; a null response clears the note box instead of
     * keeping the previous day's text.
     */
    public void updateDate(String strDate, int index, DateResponse dateResponse) {
        this.strDate = strDate;
        this.mIndex = index;

        if(dateResponse != null){
            edtInputReport.setText(dateResponse.getNoteContent());
        }else{
            edtInputReport.setText("");
        }
    }

    /**
     * Moves the calendar to the last day of the month after the current one.
     * @param calendar calendar to adjust
     */
    private void initTimeOfDate(Calendar calendar) {
        // Example: from a day late in March, stepping back gives February, then its day 1, then
        // two months on gives April 1, then April's last day.
        calendar.add(Calendar.MONTH, MAX_DATE_LIMIT);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
        calendar.add(Calendar.MONTH, MAX_DATE_MONTH_LIMIT);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /**
     * Shows the page of the current month.
     */
    public void eventOnMoveMonthCurrent() {
        Calendar calendarCurrent = Calendar.getInstance();
        // The number of months from the base to today is also the page index of today's month,
        // matching the mapping in CalendarPagerAdapter.
        int monthCurrent = DateTimeUtil.getNumberMonthBetWeenTwoDays(mCalendar, calendarCurrent);
        viewPagerCalendar.setCurrentItem(monthCurrent);
        mCurrentIndex = viewPagerCalendar.getCurrentItem();
        if (mAdapter.instantiateItem(viewPagerCalendar, viewPagerCalendar.getCurrentItem()) instanceof MonthFragment) {
            ((MonthFragment) mAdapter.instantiateItem(viewPagerCalendar, viewPagerCalendar.getCurrentItem())).checkDateFirstInit();
        }
    }

    private void updateDateNote(String date, String farmId, String content) {
            showLoadingDialog();
        // The body holds the device id, farm id, date and text; farmId is null when the intent had
        // no such extra.
        ApiRequest.updateDateNote(new DateSubmitBody(SharedPreferencesUtil.getDeviceId(CalendarActivity.this), farmId, date, content), new Callback<DateResponse>() {
            @Override
            public void onResponse(Call<DateResponse> call, Response<DateResponse> response) {
                if (response.isSuccessful()) {
                    hideLoadingDialog();
                    if (response.body() != null) {
                        if (mIndex != -1) {
                            // The saved entry replaces the item at mIndex in the page now shown.
                            if (mAdapter.instantiateItem(viewPagerCalendar, viewPagerCalendar.getCurrentItem()) instanceof MonthFragment) {
                                ((MonthFragment) mAdapter.instantiateItem(viewPagerCalendar, viewPagerCalendar.getCurrentItem())).updateDateEventForList(response.body(), mIndex);
                            }
                        }
                    }
                } else {
                    hideLoadingDialog();
                    ApiError error = ErrorUtils.parseError(response);
                    handleAPIError(CalendarActivity.this, error, response.code());
                }
            }

            @Override
            public void onFailure(Call<DateResponse> call, Throwable t) {
                // Both failure paths hide the loading dialog.
                showErrorAlert();
                hideLoadingDialog();
            }
        });
    }

    /**
     * Recursively gives every view that is not an EditText a listener that hides the keyboard on
     * touch, replacing any touch listener it already had. Returning false leaves the touch to the
     * view.
     */
    public void setupUI(View view) {

        //Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {

            view.setOnTouchListener(new View.OnTouchListener() {

                public boolean onTouch(View v, MotionEvent event) {
                    hideSoftKeyboard(CalendarActivity.this);
                    return false;
                }
            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {

            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                View innerView = ((ViewGroup) view).getChildAt(i);

                setupUI(innerView);
            }
        }
    }
}
