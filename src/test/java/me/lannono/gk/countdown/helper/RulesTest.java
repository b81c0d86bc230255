/*
 * Checks the date rules and small helpers the countdown rests on: the exam instant, the day count
 * shown to the user, the stored device id and the MD5 helper. Instances come from the RoboGuice
 * application injector through get, so each test sees the same objects and preferences the app
 * itself uses.
 */
package me.lannono.gk.countdown.helper;

import static org.junit.Assert.assertEquals;

import android.preference.PreferenceManager;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.TimeZone;

import me.lannono.gk.countdown.AppTest;

import org.junit.Test;

import roboguice.RoboGuice;

public class RulesTest extends AppTest {

    private static <T> T get(Class<T> type) {
        return RoboGuice.getBaseApplicationInjector(app()).getInstance(type);
    }

    @Test
    public void theExamIsJuneSevenAtNineInShanghaiWhateverTheDevicesZone() {
        // A zone far from Shanghai makes the check meaningful: the expected instant is pinned to
        // Asia/Shanghai, so getExamTimeMillis must not depend on the default zone.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Los_Angeles"));
        assertEquals(ZonedDateTime.of(2027, 6, 7, 9, 0, 0, 0, ZoneId.of("Asia/Shanghai")).toInstant().toEpochMilli(),
                PreferencesManager.getExamTimeMillis(2027));
    }

    @Test
    public void daysLeftCountCalendarDaysOfTheDevicesZoneAndNeverGoBelowZero() {
        int year = PreferencesManager.getExamYear();
        long exam = PreferencesManager.getExamTimeMillis(year);
        // 23:50 and 00:10 sit ten minutes either side of midnight, so a count of elapsed 24-hour
        // blocks, instead of calendar dates, would disagree with the expectation in one of the two
        // runs.
        for (int[] time : new int[][] {{23, 50}, {0, 10}}) {
            zoneWhereNowIs(time[0], time[1]);
            // The zone is rebuilt from the raw offset, which leaves out daylight saving, and the
            // expected count is the number of dates between today and the exam date in it; e.g. at
            // 23:50 on June 6 with the exam at 09:00 on June 7 it is 1.
            ZoneId zone = ZoneOffset.ofTotalSeconds(TimeZone.getDefault().getRawOffset() / 1000);
            long expected = ChronoUnit.DAYS.between(LocalDate.now(zone),
                    java.time.Instant.ofEpochMilli(exam).atZone(zone).toLocalDate());
            assertEquals(expected, get(CountdownCalculator.class).getDaysLeft());
        }

        // The year is stored as a string; 2020 lies in the past, so the raw count would be
        // negative and the assertion requires it to stop at 0.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putString("exam_year", "2020").commit();
        assertEquals(0, get(CountdownCalculator.class).getDaysLeft());
    }

    @Test
    public void theDeviceIdIsStoredOnceAndReadBack() {
        // The first read must leave the id under manager_imei, and a second, separately injected
        // instance must read back the same value.
        String id = get(PreferencesManager.class).getImei();
        assertEquals(id, PreferenceManager.getDefaultSharedPreferences(app()).getString("manager_imei", null));
        assertEquals(id, get(PreferencesManager.class).getImei());
    }

    @Test
    public void md5HexIsLowerCaseHex() throws Exception {
        // The well-known MD5 digest of "abc", as 32 lower-case hex digits.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Util.md5Hex("abc"));
    }
}
