/*
 * The tests check the date and time helpers against the stored "yyyy-MM-dd HH:mm:ss" style
 * strings. They cover current stamps, display formats, adding and counting days, and time
 * differences. The default locale is set to US around each test so that month names are English,
 * and restored afterwards so later tests see the original.
 */
package me.pete.ocarinalibrary.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Locale;

import me.pete.ocarinalibrary.enumerator.DateFormatEnum;
import me.pete.ocarinalibrary.enumerator.TimeFormatEnum;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class DateTimeHelperTest {
    /**
     * The default locale in place before this test, so tearDown can put it back.
     */
    private Locale locale;

    @Before
    public void setUp() {
        locale = Locale.getDefault();
        Locale.setDefault(Locale.US);
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
    }

    @Test
    public void stampsHaveTheStoredPatterns() {
        // Current values change with the clock, so only their shape is checked.
        assertTrue(DateTimeHelper.getDateNow().matches("\\d{4}-\\d{2}-\\d{2}"));
        assertTrue(DateTimeHelper.getTimeNow().matches("\\d{2}:\\d{2}:\\d{2}"));
        assertTrue(DateTimeHelper.getTimeNow(TimeFormatEnum.HHMM).matches("\\d{2}:\\d{2}"));
        assertTrue(DateTimeHelper.getDateTimeNow().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        // Fourteen digits with no separators.
        assertTrue(DateTimeHelper.getDateTimeStamp().matches("\\d{14}"));
    }

    @Test
    public void storedDatesAreShownInTheScreenFormats() {
        assertEquals("05 January 2024", DateTimeHelper.dateFormat("2024-01-05", DateFormatEnum.DDMMMMYYYY));
        // A time part on the stored value is dropped from the output.
        assertEquals("05-01-2024", DateTimeHelper.dateFormat("2024-01-05 10:11:12", DateFormatEnum.DDMMYYYY));
        assertEquals("2024-01-05", DateTimeHelper.dateFormat("2024-01-05 10:11:12", DateFormatEnum.YYYYMMDD));
        assertEquals("29 February 2024", DateTimeHelper.convertDatePattern("2024-02-29", "yyyy-MM-dd", "dd MMMM yyyy"));
        // Empty input gives empty output rather than an error.
        assertEquals("", DateTimeHelper.dateFormat("", DateFormatEnum.DDMMMMYYYY));
    }

    @Test
    public void daysAreCountedAcrossMonthsAndYears() {
        // Adding days crosses into the next year.
        assertEquals("2025-01-02", DateTimeHelper.addDate("2024-12-30", 3));
        // 2024 is a leap year, so the day before March 1 is February 29.
        assertEquals("2024-02-29", DateTimeHelper.addDate("2024-03-01", -1));
        // Route days run from Monday = 1 to Sunday = 7.
        assertEquals(1, DateTimeHelper.getDay("2024-01-01"));
        assertEquals(7, DateTimeHelper.getDay("2024-01-07"));
        // An expiry before the transaction date is a positive count.
        assertEquals(2, DateTimeHelper.differenceInDay("2024-01-01", "2024-01-03"), 0);
        // The time part is ignored, and an earlier second date gives a negative count.
        assertEquals(-30, DateTimeHelper.differenceInDay("2024-03-31 10:00:00", "2024-03-01"), 0);
    }

    @Test
    public void visitDurationsAndTimesCompare() {
        assertEquals("01:30:15", DateTimeHelper.differenceInTime("2024-01-05 08:00:00", "2024-01-05 09:30:15"));
        // When the second time is earlier, the result gets a minus sign.
        assertEquals("-00:05:00", DateTimeHelper.differenceInTime("2024-01-05 08:05:00", "2024-01-05 08:00:00"));
        // Hours run past 24 instead of being counted as days: 26 hours from 23:00 to 01:00 two
        // days later, plus one second.
        assertEquals("26:00:01", DateTimeHelper.differenceInTimeDiffTimeZone("2024-01-05 23:00:00", "2024-01-07 01:00:01"));
        assertEquals(1, DateTimeHelper.compareTime("10:00", "09:59:59"));
        // A missing seconds part counts as zero.
        assertEquals(0, DateTimeHelper.compareTime("08:00", "08:00:00"));
        assertEquals(-1, DateTimeHelper.compareTime("07:00", "08:00"));
    }
}
