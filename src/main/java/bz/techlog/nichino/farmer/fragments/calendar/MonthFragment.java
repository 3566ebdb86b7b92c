/*
 * Shows one month as a seven-column grid of 42 day cells and attaches notes fetched from the
 * server to matching cells. onViewCreated reads the month calendar and page position from the
 * arguments, builds the day list, attaches the adapter and then requests notes. compareData
 * matches each response to a cell by formatted date. The adapter, the click listener and the event
 * handlers all index the same daysLocal list, so a cell index means the same day everywhere.
 * Selection changes reach the parent activity through updateDate, from clicks, CalendarEvents or
 * the delayed checks.
 */
package bz.techlog.nichino.farmer.fragments.calendar;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.calendar.CalendarActivity;
import bz.techlog.nichino.farmer.adapters.MonthAdapter;
import bz.techlog.nichino.farmer.bug.CalendarEvent;
import bz.techlog.nichino.farmer.fragments.BaseFragment;
import bz.techlog.nichino.farmer.models.DateBody;
import bz.techlog.nichino.farmer.models.DateData;
import bz.techlog.nichino.farmer.models.DateResponse;
import bz.techlog.nichino.farmer.network.ApiRequest;
import bz.techlog.nichino.farmer.network.core.ApiError;
import bz.techlog.nichino.farmer.utils.DateTimeUtil;
import bz.techlog.nichino.farmer.utils.ErrorUtils;
import bz.techlog.nichino.farmer.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MonthFragment extends BaseFragment {
    public static final String TAG = "MonthFragment";
    // Variables
    int pagePosition;
    /**
     * getListDayCalendar moves this calendar in place, so after initRecyclerView it holds the day
     * after the 42nd cell, not the month's first day, when it is handed to the adapter.
     */
    Calendar mCalendar;
    CalendarActivity mParent;

    // Views
    @BindView(R.id.recyclerViewMonth)
    RecyclerView recyclerViewMonth;

    // Adapter
    MonthAdapter mAdapter;

    /**
     * Holds the 42 cells; index 0 is the Sunday on or before the 1st. Built once in
     * initRecyclerView; events are later set on its entries in place.
     */
    private List<DateData> daysLocal;
    /**
     * Six weeks of seven days. Any month fits: a 31-day month starting on Saturday needs 6 leading
     * cells plus 31, which is 37.
     */
    private static final int NUMBER_OF_ITEM_CELL = 42;
    private static final int NUMBER_DAY_OF_WEEK = 7;

    // keys accept data from Bundle or extras
    public static final String KEY_PAGE_POSITION = "KEY_PAGE_POSITION";
    public static final String KEY_CALENDAR = "KEY_CALENDAR";

    public static MonthFragment newInstance(Calendar calendar, int position) {
        MonthFragment fragment = new MonthFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_PAGE_POSITION, position);
        args.putSerializable(KEY_CALENDAR, calendar);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_month, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Assumes the host is a CalendarActivity; any other host makes this cast throw.
        mParent = (CalendarActivity) getActivity();
        // Order matters: initData sets mCalendar for initRecyclerView, which fills daysLocal, and
        // getDataCalendar reads daysLocal.
        initData();
        initRecyclerView();
        getDataCalendar();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so CalendarEvents reach this fragment only while
        // it is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, and only while registered, from onStart to onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateView(CalendarEvent calendarEvent) {
        if (calendarEvent != null) {
            String date = calendarEvent.getDate();
            if (mAdapter != null) {
                // When the date is not in this month's cells, getPosition falls back to 0, so the
                // first cell is selected and its event is forwarded.
                mAdapter.setDateInitFirst(getPosition(date));
                mAdapter.notifyDataSetChanged();
                mParent.updateDate(date,
                        getPosition(date),
                        daysLocal.get(getPosition(date)).getEvent());
            }
        }
    }

    /**
     * Linear scan comparing formatted dates. The last matching index wins, and an empty list or no
     * match returns 0, the same as a match on the first cell.
     */
    private int getPosition(String date) {
        int position = 0;
        if (daysLocal.size() > 0) {

            for (int i = 0; i < daysLocal.size(); i++) {
                String dateTraverse = DateTimeUtil.convertTimeLongToStringYear(daysLocal.get(i).getDate().getTime());

                if (date.equals(dateTraverse)) {
                    position = i;
                }
            }
            return position;
        }
        return 0;
    }


    private void initData() {
        if (getArguments() != null) {
            mCalendar = (Calendar) getArguments().getSerializable(KEY_CALENDAR);
            pagePosition = getArguments().getInt(KEY_PAGE_POSITION);
        }
    }

    private void getDataCalendar() {
        // With no farm id, no request is sent and no loading dialog is shown.
        if (!TextUtils.isEmpty(mParent.farmId)) {
            // Index 20 always lies in the shown month: at most 6 cells come before the 1st, so
            // cell 20 is day 15 to 21.
            String date = DateTimeUtil.convertTimeLongToStringYear(daysLocal.get(20).getDate().getTime());
            getDateNotes(date, mParent.farmId);
        }
    }

    private void initRecyclerView() {
        daysLocal = getListDayCalendar(mCalendar);

        mAdapter = new MonthAdapter(mCalendar, daysLocal, mParent, new MonthAdapter.OnClickListener() {
            @Override
            public void onItemClicked(int selectedIndex) {
                String date = DateTimeUtil.convertTimeLongToStringYear(daysLocal.get(selectedIndex).getDate().getTime());
                mParent.updateDate(date, selectedIndex, daysLocal.get(selectedIndex).getEvent());
            }
        });

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mParent, NUMBER_DAY_OF_WEEK);
        recyclerViewMonth.setLayoutManager(gridLayoutManager);
        recyclerViewMonth.setAdapter(mAdapter);
        recyclerViewMonth.setHasFixedSize(true);
    }

    private List<DateData> getListDayCalendar(Calendar calendarSelected) {
        List<DateData> listDay = new ArrayList<>();

        // Set time is midnight
        setMidnight(calendarSelected);

        // Set day of month to 1
        calendarSelected.set(Calendar.DAY_OF_MONTH, 1);
        int day1 = calendarSelected.get(Calendar.DAY_OF_WEEK);
        // The value 1 is Calendar.SUNDAY. DAY_OF_WEEK read above does not depend on this setting.
        calendarSelected.setFirstDayOfWeek(1);

        // Move back to the first day of the week containing the 1st
        int firstDayOfWeek = calendarSelected.getFirstDayOfWeek();
        // Example: the 1st is a Wednesday (4) and the week starts on Sunday (1), so diff is 3 and
        // the calendar moves back three days to Sunday. With the first day fixed at 1, the wrap
        // branch is never taken.
        int diffDaySelected = (day1 < firstDayOfWeek ? day1 + NUMBER_DAY_OF_WEEK : day1) - firstDayOfWeek;
        calendarSelected.add(Calendar.DAY_OF_MONTH, -diffDaySelected);

        // Each pass stores a fresh Date from getTime, so later add calls do not change stored
        // cells. A cell is flagged true when its formatted date equals today's.
        do {
            Calendar toDay = Calendar.getInstance();
            String dateOfParent = DateTimeUtil.convertTimeLongToStringYear(calendarSelected.getTimeInMillis());
            String dateOfChild = DateTimeUtil.convertTimeLongToStringYear(toDay.getTimeInMillis());

            if (dateOfParent.equals(dateOfChild)) {
                listDay.add(new DateData(calendarSelected.getTime(), null, true));
            } else {
                listDay.add(new DateData(calendarSelected.getTime(), null, false));
            }
            calendarSelected.add(Calendar.DAY_OF_MONTH, 1);
        } while (listDay.size() < NUMBER_OF_ITEM_CELL);
        return listDay;
    }

    void setMidnight(Calendar calendar) {
        if (calendar != null) {
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
        }
    }

    /**
     * Index must be 0 to 41. Marks the cell selected as well, then redraws the grid and hides the
     * dialog.
     */
    public void updateDateEventForList(DateResponse event, int index) {
        daysLocal.get(index).setEvent(event);
        daysLocal.get(index).setSelected(true);
        mAdapter.notifyDataSetChanged();
        mParent.hideLoadingDialog();
    }

    /**
     * Only the fragment whose page matches acts. After one second it forwards the current cell, but
     * only when that cell already has an event, and then hides the dialog.
     */
    public void checkDatePageClick(int positionPage) {
        if (positionPage == pagePosition) {
            mParent.showLoadingDialog();
            // A Handler built without arguments posts to the current thread's Looper.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mAdapter != null) {
                        if (mAdapter.getCurrentData().getEvent() != null) {
                            String date = DateTimeUtil.convertTimeLongToStringYear(daysLocal.get(mAdapter.getIndex()).getDate().getTime());
                            mParent.updateDate(date, mAdapter.getIndex(), mAdapter.getCurrentData().getEvent());
                        }
                    }
                    mParent.hideLoadingDialog();
                }
            }, 1000);
        }
    }

    /**
     * Unlike checkDatePageClick, this runs for any page and always forwards a date after one
     * second. When the current cell has no event, it forwards the adapter's own date string with a
     * null event.
     */
    public void checkDateFirstInit() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mAdapter != null) {
                    if (mAdapter.getCurrentData().getEvent() != null) {
                        String date = DateTimeUtil.convertTimeLongToStringYear(daysLocal.get(mAdapter.getIndex()).getDate().getTime());
                        mParent.updateDate(date, mAdapter.getIndex(), mAdapter.getCurrentData().getEvent());
                    } else {
                        mParent.updateDate(mAdapter.getDate(), mAdapter.getIndex(), mAdapter.getCurrentData().getEvent());
                    }
                }
            }
        }, 1000);
    }

    /**
     * Shows the loading dialog; each callback path hides it again, with compareData hiding it on
     * success.
     */
    public void getDateNotes(String yearMonthDay, String farmId) {
        mParent.showLoadingDialog();
        String deviceId = SharedPreferencesUtil.getDeviceId(mParent);
        DateBody body = new DateBody(deviceId, farmId, yearMonthDay);
        ApiRequest.getDateNotes(body, new Callback<List<DateResponse>>() {
            @Override
            public void onResponse(Call<List<DateResponse>> call, Response<List<DateResponse>> response) {
                if (response.isSuccessful()) {
                    compareData(response.body());
                } else {
                    mParent.hideLoadingDialog();
                    ApiError error = ErrorUtils.parseError(response);
                    // The parsed error body and HTTP status go to the activity.
                    mParent.handleAPIError(getContext(), error, response.code());
                }
            }

            @Override
            public void onFailure(Call<List<DateResponse>> call, Throwable t) {
                // Network or conversion failures only show a generic alert; cells keep their
                // current events.
                mParent.showErrorAlert();
                mParent.hideLoadingDialog();
            }
        });
    }

    /**
     * Compares every cell with every response, 42 times n. When two responses share a date, the
     * later one wins. With an empty list, nothing changes, but the dialog is still hidden and the
     * grid redrawn.
     */
    private void compareData(List<DateResponse> listReviews) {
        if (listReviews.size() > 0 && daysLocal.size() > 0) {
            for (int i = 0; i < daysLocal.size(); i++) {
                String dateTraverse = DateTimeUtil.convertTimeLongToStringYear(daysLocal.get(i).getDate().getTime());
                for (int j = 0; j < listReviews.size(); j++) {
                    if (dateTraverse.equals(listReviews.get(j).getNoteDate())) {
                        daysLocal.get(i).setEvent(listReviews.get(j));
                    }
                }
            }
        }
        mParent.hideLoadingDialog();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
