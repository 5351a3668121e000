/*
 * Holds one lazily created instance that reports the device's default time zone name and the
 * current local date and time as text, logging each value.
 */
package com.alnorel.emran.alnorel.utility;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class CalendarUtility {
    private final String TAG = "CalendarUtility";
    private static CalendarUtility calendarUtility;

    private CalendarUtility() {
    }

    /**
     * Creates the instance on the first call and returns that same one on every later call.
     */
    public static CalendarUtility getInstance(){
        if (calendarUtility == null) {
            calendarUtility = new CalendarUtility();
        }
        return calendarUtility;
    }

    public String getCurentTimeZone() {
        Calendar cal = Calendar.getInstance();
        TimeZone tz = cal.getTimeZone();

        Log.d(TAG, "Time zone=" + tz.getDisplayName());
        return tz.getDisplayName();
    }

    public String getCurentDateTime() {
        // 20171231_12:00:00
        SimpleDateFormat s = new SimpleDateFormat("yyyyMMdd_HH:mm:ss");
        // Uses the default time zone and locale, with a 24-hour clock.
        String format = s.format(new Date());
        Log.d(TAG, "Time zone=" + format);
       return format;
    }



}
