/*
 * Does calendar arithmetic in a time zone: it counts local days between two instants and builds an
 * instant from local fields.
 */
package common.lib.util.base;

import java.util.Calendar;
import java.util.TimeZone;

public class DateUtil {

    /**
     * Calendar days of the device's time zone from second to first: 0 on the same day, positive
     * while first is the later day.
     */
    public static long daysBetween(long first, long second) {
        return dayNumber(first) - dayNumber(second);
    }

    private static long dayNumber(long millis) {
        // Adds the zone's offset at that instant, then floorDiv counts whole local days, so -1 ms
        // in UTC is day -1 rather than 0.
        return Math.floorDiv(millis + TimeZone.getDefault().getOffset(millis), 86400000L);
    }

    /**
     * The month is 1-based: (zone, 2015, 6, 7, 9) is June 7 2015, 09:00 in that zone.
     */
    public static long getTimeInMillis(TimeZone zone, int year, int month, int day, int hour) {
        Calendar calendar = Calendar.getInstance(zone);
        // Without clear(), the milliseconds of the current time would stay, because set() doesn't
        // touch them.
        calendar.clear();
        calendar.set(year, month - 1, day, hour, 0, 0);
        return calendar.getTimeInMillis();
    }
}
