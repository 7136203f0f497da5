package com.cm.hunshijie.business.widget.calendar;

import java.util.Calendar;

/**
 * A day of the calendar: year, month (1 to 12) and day of the month.
 */
public class CustomDate {

    public int year;
    public int month;
    public int day;

    /**
     * Today.
     */
    public CustomDate() {
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        // Calendar counts months from 0, while this class counts from 1.
        month = c.get(Calendar.MONTH) + 1;
        day = c.get(Calendar.DAY_OF_MONTH);
    }

    public CustomDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /**
     * The given day of date's month; a day before the 1st or past the month's end is the real date
     * in the month before or after (day 0 is the previous month's last day).
     */
    public static CustomDate modifiDayForObject(CustomDate date, int day) {
        Calendar c = DateUtils.firstOfMonth(date.year, date.month);
        // Calendar.add rolls over into neighbouring months and years. From the 1st, adding 31 days
        // for day 32 of month 12 lands on day 1 of month 1 of the next year.
        c.add(Calendar.DAY_OF_MONTH, day - 1);
        return new CustomDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * As yyyy-MM-dd, the form in which dates are sent to the server.
     */
    @Override
    public String toString() {
        // Two-digit padding: month 3 and day 5 print as 03 and 05.
        return String.format("%d-%02d-%02d", year, month, day);
    }
}
