/*
 * Maps pager positions to months counted from a base calendar, creating a MonthFragment and a
 * title for each position. Both methods subtract the number of months from the base to now from
 * the position, so the mapping follows the current time. For example, if that count is 1200,
 * position 1200 is this month and 1199 is the month before.
 */
package bz.techlog.nichino.farmer.activities.calendar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import bz.techlog.nichino.farmer.fragments.calendar.MonthFragment;
import bz.techlog.nichino.farmer.utils.DateTimeUtil;

import java.util.Calendar;

public class CalendarPagerAdapter extends FragmentStatePagerAdapter {

    private Calendar localCalendar;
    private Boolean isJapanFormat;

    private static final int MAX_YEAR_LIMIT = 2100;
    private static final int MAX_MONTH_LIMIT = 12;

    public CalendarPagerAdapter(FragmentManager supportFragmentManager, Calendar calendar, Boolean isJapanFormat1) {
        super(supportFragmentManager);
        localCalendar = calendar;
        isJapanFormat = isJapanFormat1;
    }

    @Override
    public Fragment getItem(int position) {
        Calendar monthCurrent = Calendar.getInstance();
        Calendar calendarCurrent = Calendar.getInstance();
        int month = DateTimeUtil.getNumberMonthBetWeenTwoDays(localCalendar, calendarCurrent);
        monthCurrent.add(Calendar.MONTH, position - month);
        return MonthFragment.newInstance(monthCurrent, position);
    }

    @Override
    public int getCount() {
        Calendar calendarMonthEnd = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so 12 is one past December; the default lenient calendar
        // resolves it to January of the next year, and the page count runs up to that month.
        calendarMonthEnd.set(Calendar.MONTH, MAX_MONTH_LIMIT);
        calendarMonthEnd.set(Calendar.YEAR, MAX_YEAR_LIMIT);
        return DateTimeUtil.getNumberMonthBetWeenTwoDays(localCalendar, calendarMonthEnd);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Calendar monthCurrent = Calendar.getInstance();
        Calendar calendarCurrent = Calendar.getInstance();
        int month = DateTimeUtil.getNumberMonthBetWeenTwoDays(localCalendar, calendarCurrent);
        String monthString;
        monthCurrent.add(Calendar.MONTH, position - month);
        // Unboxes the Boolean given to the constructor, so it must not be null.
        if (isJapanFormat) {
            monthString = DateTimeUtil.getFormattedYearMonthJP(monthCurrent);
        } else {
            monthString = DateTimeUtil.getFormattedYearMonthEn(monthCurrent);
        }
        return monthString;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes notifyDataSetChanged drop and recreate all pages
        // instead of keeping the old fragments.
        return POSITION_NONE;
    }
}
