// Stands in for the missing framework class com.calrenor.kduck.base.core.util.DateUtils.
package com.calrenor.kduck.base.core.util;

import java.util.Calendar;
import java.util.Date;

/**
 * Day bounds of a date.
 */
public class DateUtils {

    private DateUtils() {
    }

    /** 00:00:00.000 of the date's day. */
    public static Date getDayMinDate(Date date) {
        return dayAt(date, 0, 0, 0, 0);
    }

    /** 23:59:59.999 of the date's day. */
    public static Date getDayMaxDate(Date date) {
        return dayAt(date, 23, 59, 59, 999);
    }

    private static Date dayAt(Date date, int hour, int minute, int second, int millis) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, second);
        c.set(Calendar.MILLISECOND, millis);
        return c.getTime();
    }
}
