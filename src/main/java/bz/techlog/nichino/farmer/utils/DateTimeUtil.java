package bz.techlog.nichino.farmer.utils;

import android.text.TextUtils;

import bz.techlog.nichino.farmer.app.Constants;
import bz.techlog.nichino.farmer.models.LanguageResponse;

import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date conversions. Server times are Constants.DATE_SERVER_FORMAT in UTC; everything shown or
 * sent as a plain date is in the device's time zone.
 */
public class DateTimeUtil {
    /** Day of a calendar note, as the notes API and CalendarActivity use it. */
    private static final String FORMAT_DATE = "yyyy-MM-dd";
    /** Day of month of a calendar cell: a plain number. */
    private static final String FORMAT_DAY = "d";
    /** History filter dates (button text and created_min / created_max). */
    private static final String FORMAT_DATE_SLASH = "yyyy/MM/dd";
    private static final String FORMAT_DATE_TIME = "yyyy/MM/dd HH:mm";
    private static final String FORMAT_DATE_TIME_JP = "yyyy年M月d日 HH:mm";
    private static final String FORMAT_YEAR_MONTH_EN = "MMMM yyyy";
    private static final String FORMAT_YEAR_MONTH_JP = "yyyy年M月";

    /**
     * Day of month of the time, e.g. "7".
     */
    public static String convertTimeLongToString(long time) {
        return convertTimeLongToString(time, FORMAT_DAY);
    }

    public static String convertTimeLongToString(long time, String format) {
        return new SimpleDateFormat(format, Locale.US).format(new Date(time));
    }

    /**
     * The day as "yyyy-MM-dd".
     */
    public static String convertTimeLongToStringYear(long time) {
        return convertTimeLongToString(time, FORMAT_DATE);
    }

    /**
     * Today as "yyyy-MM-dd".
     */
    public static String formatDateToday() {
        return convertTimeLongToStringYear(System.currentTimeMillis());
    }

    /**
     * The day as "yyyy/MM/dd".
     */
    public static String formatDate(long time) {
        return convertTimeLongToString(time, FORMAT_DATE_SLASH);
    }

    /**
     * A server time shown in local time: "yyyy年M月d日 HH:mm" when the stored language (its JSON, as
     * SharedPreferencesUtil.getLanguage gives it) is Japanese or unknown, "yyyy/MM/dd HH:mm"
     * otherwise. null gives "", a time that can't be read is returned as it is.
     */
    public static String formatDate(String serverTime, String language) {
        if (TextUtils.isEmpty(serverTime)) {
            return "";
        }
        Long time = parseServerTime(serverTime);
        if (time == null) {
            return serverTime;
        }
        String format = isJapanese(language) ? FORMAT_DATE_TIME_JP : FORMAT_DATE_TIME;
        return convertTimeLongToString(time, format);
    }

    /**
     * A server time in milliseconds; 0 when it is missing or can't be read.
     */
    public static Long formatDateToTime(String serverTime) {
        Long time = TextUtils.isEmpty(serverTime) ? null : parseServerTime(serverTime);
        return time != null ? time : 0L;
    }

    /**
     * Parses date with format. A format ending in the literal 'Z' is read as UTC. A date that
     * can't be read gives the current time.
     */
    public static Calendar getCalendarByDateFormat(String date, String format) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.US);
        if (format.endsWith("'Z'")) {
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
        try {
            calendar.setTime(dateFormat.parse(date));
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        return calendar;
    }

    /**
     * Number of days in the month of calendar.
     */
    public static int getDaysYearMonth(Calendar calendar) {
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Cells before the 1st of calendar's month in a week row starting on Sunday (0 to 6).
     */
    public static int getDayPositionOffset(Calendar calendar) {
        Calendar first = (Calendar) calendar.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        return first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    /**
     * Months from the month of start to the month of end, e.g. 2024/11 to 2025/02 gives 3.
     */
    public static int getNumberMonthBetWeenTwoDays(Calendar start, Calendar end) {
        int years = end.get(Calendar.YEAR) - start.get(Calendar.YEAR);
        return years * 12 + end.get(Calendar.MONTH) - start.get(Calendar.MONTH);
    }

    /**
     * E.g. "March 2025".
     */
    public static String getFormattedYearMonthEn(Calendar calendar) {
        return new SimpleDateFormat(FORMAT_YEAR_MONTH_EN, Locale.ENGLISH).format(calendar.getTime());
    }

    /**
     * E.g. "2025年3月".
     */
    public static String getFormattedYearMonthJP(Calendar calendar) {
        return new SimpleDateFormat(FORMAT_YEAR_MONTH_JP, Locale.JAPAN).format(calendar.getTime());
    }

    private static Long parseServerTime(String serverTime) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(Constants.DATE_SERVER_FORMAT, Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return dateFormat.parse(serverTime).getTime();
        } catch (ParseException e) {
            return null;
        }
    }

    private static boolean isJapanese(String language) {
        if (TextUtils.isEmpty(language)) {
            return true;
        }
        try {
            LanguageResponse languageResponse = new Gson().fromJson(language, LanguageResponse.class);
            return languageResponse == null || languageResponse.getLanguageId() == null
                    || languageResponse.getLanguageId().equalsIgnoreCase("ja");
        } catch (Exception e) {
            return true;
        }
    }
}
