// Stands in for the JPush (JiGuang push) wake-up statistics helper (not served): no push service
// runs here, so the process was never pulled up by it; first open today is kept per day.
package com.push;

import java.util.Calendar;

public final class JPushStatisticUtil {
    private static int lastOpenDay = -1;

    private JPushStatisticUtil() {
    }

    public static boolean isProcessLive() {
        return false;
    }

    public static synchronized boolean isFirstOpenToday() {
        Calendar now = Calendar.getInstance();
        int day = now.get(Calendar.YEAR) * 1000 + now.get(Calendar.DAY_OF_YEAR);
        boolean first = day != lastOpenDay;
        lastOpenDay = day;
        return first;
    }

    /** No push broadcast is ever received. */
    public static String getBroadcastState() {
        return "none";
    }
}
