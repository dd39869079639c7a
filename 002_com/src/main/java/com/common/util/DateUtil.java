/*
 * Reads date parts from a fresh default-zone Calendar on each call. Tomorrow adds one day, which
 * rolls the month and year over as needed.
 */
package com.common.util;

import java.util.Calendar;

/**
 * Today's and tomorrow's date parts; months run from 1 to 12.
 */
public class DateUtil {
    private static Calendar tomorrow() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 1);
        return c;
    }

    public static int getCurrentYear() { return Calendar.getInstance().get(Calendar.YEAR); }
    /**
     * Calendar.MONTH counts from 0, hence the + 1.
     */
    public static int getCurrentMonth() { return Calendar.getInstance().get(Calendar.MONTH) + 1; }
    public static int getCurrentDay() { return Calendar.getInstance().get(Calendar.DAY_OF_MONTH); }
    public static int getTomorrowYear() { return tomorrow().get(Calendar.YEAR); }
    public static int getTomorrowMonth() { return tomorrow().get(Calendar.MONTH) + 1; }
    public static int getTomorrowDay() { return tomorrow().get(Calendar.DAY_OF_MONTH); }

    public static int getDaysInMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        // clear drops the current time, so only the given year and month matter. A month from 1 to
        // 12 becomes Calendar's 0 to 11, and February gives 29 in a leap year and 28 otherwise.
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
