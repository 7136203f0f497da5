/*
 * Derives calendar facts from a year and a 1-to-12 month. Each call builds a `Calendar` at
 * midnight of the month's 1st through `firstOfMonth`.
 */
package com.cm.hunshijie.business.widget.calendar;

import java.util.Calendar;

public class DateUtils {

    /**
     * Weekday of the month's 1st, Sunday being 1 and Saturday 7.
     */
    public static int getWeekDayFromDate(int year, int month) {
        return firstOfMonth(year, month).get(Calendar.DAY_OF_WEEK);
    }

    public static int getMonthDays(int year, int month) {
        // Works out leap years, so February gives 29 in 2024 and 28 in 2026.
        return firstOfMonth(year, month).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static boolean isToday(CustomDate date) {
        // Compares the fields with a fresh today on each call, so the result changes at midnight.
        CustomDate today = new CustomDate();
        return date.year == today.year && date.month == today.month && date.day == today.day;
    }

    static Calendar firstOfMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        // Clearing removes the current time of day, so only the date set below remains.
        c.clear();
        // `Calendar` months count from 0, so month 12 becomes 11.
        c.set(year, month - 1, 1);
        return c;
    }
}
