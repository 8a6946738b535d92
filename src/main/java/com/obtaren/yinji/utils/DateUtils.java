package com.obtaren.yinji.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates for display and requests. Inputs are the server's "yyyy-MM-dd HH:mm:ss", a plain
 * "yyyy-MM-dd" or epoch milliseconds; text that is none of these is shown as it is.
 */
public class DateUtils {
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private static Date parse(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        text = text.trim();
        if (text.matches("\\d{10,}")) {
            return new Date(Long.parseLong(text));
        }
        for (String pattern : PATTERNS) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    private static String format(String pattern, String text) {
        Date date = parse(text);
        return date == null ? (text == null ? "" : text) : format(pattern, date);
    }

    private static Calendar daysFromToday(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, days);
        return calendar;
    }

    private static String weekOf(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** Today, "yyyy-MM-dd". */
    public static String getCurrentTime_Today_1() {
        return format("yyyy-MM-dd", new Date());
    }

    /** Tomorrow, "yyyy-MM-dd". */
    public static String getCurrentTime_After() {
        return format("yyyy-MM-dd", daysFromToday(1).getTime());
    }

    /** The day days from today, "yyyy-MM-dd". */
    public static String getCurrentTime_MM(int days) {
        return format("yyyy-MM-dd", daysFromToday(days).getTime());
    }

    /** The day days from today, "MM-dd". */
    public static String getCurrentTime_Select(int days) {
        return format("MM-dd", daysFromToday(days).getTime());
    }

    /** Weekday of the day days from today, e.g. "周三". */
    public static String getWeek(int days) {
        return weekOf(daysFromToday(days).getTime());
    }

    /** Now, "yyyy-MM-dd HH:mm:ss" (read back by getTimeMillis). */
    public static String getTodayDateTime() {
        return format("yyyy-MM-dd HH:mm:ss", new Date());
    }

    /** Now, "yyyy-MM-dd HH:mm". */
    public static String getTodayDateTimes() {
        return format("yyyy-MM-dd HH:mm", new Date());
    }

    public static long getTimeMillis(String time) {
        Date date = parse(time);
        return date == null ? 0 : date.getTime();
    }

    /**
     * Day of the month of today; with getCurrentMonthDay() this is today's index in CalendarList
     * (month header, blanks for the weekdays before the 1st, then the days).
     */
    public static int getCurrentDayTime() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /** Blanks before the 1st of this month in a week that starts on Sunday. */
    public static int getCurrentMonthDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    /** This time yesterday: days up to yesterday are past and cannot be picked. */
    public static Date getDateBefore() {
        return daysFromToday(-1).getTime();
    }

    /** Nights between two "yyyy-MM-dd" dates. */
    public static int getCutDay(String start, String end) {
        Date s = parse(start);
        Date e = parse(end);
        if (s == null || e == null) {
            return 0;
        }
        return (int) Math.round((e.getTime() - s.getTime()) / 86400000d);
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** 1..12. */
    public static int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public static int getHourOfDay() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    public static int getMinute() {
        return Calendar.getInstance().get(Calendar.MINUTE);
    }

    public static boolean isToday(String time) {
        Date date = parse(time);
        return date != null && format("yyyy-MM-dd", date).equals(getCurrentTime_Today_1());
    }

    /** "dd". */
    public static String Day(String date) {
        return format("dd", date);
    }

    /** "MM月". */
    public static String Month(String date) {
        return format("MM月", date);
    }

    /** "周六". */
    public static String week(String date) {
        Date d = parse(date);
        return d == null ? "" : weekOf(d);
    }

    /** "今天", "明天", else the weekday. */
    public static String week2(String date) {
        if (getCurrentTime_Today_1().equals(date)) {
            return "今天";
        }
        if (getCurrentTime_After().equals(date)) {
            return "明天";
        }
        return week(date);
    }

    /** "MM月dd日". */
    public static String getMD(String date) {
        return format("MM月dd日", date);
    }

    /** "yyyy年MM月". */
    public static String getMD1(String date) {
        return format("yyyy年MM月", date);
    }

    /** "MM月dd日". */
    public static String getMD2(String date) {
        return format("MM月dd日", date);
    }

    /** "yyyy.MM.dd". */
    public static String getYMD(String date) {
        return format("yyyy.MM.dd", date);
    }

    /** "yyyy-MM-dd". */
    public static String getYMDS(String date) {
        return format("yyyy-MM-dd", date);
    }

    /** "yyyy年MM月dd日". */
    public static String getYMD_1(String date) {
        return format("yyyy年MM月dd日", date);
    }

    /** "MM-dd HH:mm". */
    public static String getIntegralDate2(String date) {
        return format("MM-dd HH:mm", date);
    }

    /**
     * Time of a chat: "HH:mm" today, "昨天 HH:mm" yesterday, "MM-dd" this year, else "yyyy-MM-dd".
     */
    public static String timedateLimit(String millis) {
        Date date = parse(millis);
        if (date == null) {
            return millis == null ? "" : millis;
        }
        String day = format("yyyy-MM-dd", date);
        if (day.equals(getCurrentTime_Today_1())) {
            return format("HH:mm", date);
        }
        if (day.equals(format("yyyy-MM-dd", getDateBefore()))) {
            return "昨天 " + format("HH:mm", date);
        }
        if (day.startsWith(String.valueOf(getYear()))) {
            return format("MM-dd", date);
        }
        return day;
    }
}
