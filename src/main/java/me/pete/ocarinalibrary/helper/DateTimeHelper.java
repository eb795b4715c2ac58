package me.pete.ocarinalibrary.helper;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import me.pete.ocarinalibrary.enumerator.DateFormatEnum;
import me.pete.ocarinalibrary.enumerator.OnTimeSetListener;
import me.pete.ocarinalibrary.enumerator.TimeFormatEnum;
import me.pete.ocarinalibrary.listener.OnDateSetListener;

/**
 * Dates travel as "yyyy-MM-dd", times as "HH:mm:ss" and date-times as "yyyy-MM-dd HH:mm:ss", all
 * in the device's time zone.
 */
public final class DateTimeHelper {
    private static final String DATE = "yyyy-MM-dd";
    private static final String TIME = "HH:mm:ss";
    private static final String DATE_TIME = DATE + " " + TIME;
    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    public static String getDateNow() {
        return format(new Date(), DATE);
    }

    public static String getTimeNow() {
        return format(new Date(), TIME);
    }

    public static String getTimeNow(TimeFormatEnum timeFormatEnum) {
        if (timeFormatEnum == TimeFormatEnum.HHMM) {
            return format(new Date(), "HH:mm");
        }
        return getTimeNow();
    }

    public static String getDateTimeNow() {
        return format(new Date(), DATE_TIME);
    }

    /**
     * Digits only, for file names: "20240105093015".
     */
    public static String getDateTimeStamp() {
        return format(new Date(), "yyyyMMddHHmmss");
    }

    /**
     * Reads the leading "yyyy-MM-dd" of the text, so a date-time works too. Text that is not a
     * date comes back unchanged.
     */
    public static String dateFormat(String date, DateFormatEnum dateFormatEnum) {
        String pattern;
        if (dateFormatEnum == DateFormatEnum.DDMMMMYYYY) {
            pattern = "dd MMMM yyyy";
        } else if (dateFormatEnum == DateFormatEnum.DDMMYYYY) {
            pattern = "dd-MM-yyyy";
        } else {
            pattern = DATE;
        }
        return convertDatePattern(date, DATE, pattern);
    }

    /**
     * convertDatePattern("2024-01-05", "yyyy-MM-dd", "dd MMMM yyyy") gives "05 January 2024" in
     * an English locale. Text that does not fit the source pattern comes back unchanged.
     */
    public static String convertDatePattern(String date, String fromPattern, String toPattern) {
        try {
            // Shown to the user, so month names follow the device language.
            return new SimpleDateFormat(toPattern, Locale.getDefault()).format(parse(date, fromPattern));
        } catch (Exception e) {
            return date;
        }
    }

    /**
     * addDate("2024-01-30", 3) gives "2024-02-02"; a negative count goes back.
     */
    public static String addDate(String date, int days) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parse(date, DATE));
            calendar.add(Calendar.DAY_OF_MONTH, days);
            return format(calendar.getTime(), DATE);
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * Day of the week from Monday = 1 to Sunday = 7, or 0 for text that is not a date.
     */
    public static int getDay(String date) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(parse(date, DATE));
            // Calendar counts from Sunday = 1.
            int day = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            return day == 0 ? 7 : day;
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Days from the first date to the second: differenceInDay("2024-01-01", "2024-01-03") gives
     * 2, and swapping them gives -2. Either text may be a date-time; only the date counts.
     */
    public static double differenceInDay(String fromDate, String toDate) {
        try {
            // Read as UTC midnights so a daylight-saving hour cannot shift the count.
            return (parse(toDate, DATE, UTC).getTime() - parse(fromDate, DATE, UTC).getTime()) / 86400000d;
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Time from the first date-time to the second as "HH:mm:ss", with a leading "-" when the
     * second is earlier: ("2024-01-05 08:00:00", "2024-01-05 09:30:15") gives "01:30:15". Hours
     * go past 24 for longer spans. Unreadable text gives "00:00:00".
     */
    public static String differenceInTime(String fromDateTime, String toDateTime) {
        try {
            return duration(parse(toDateTime, DATE_TIME).getTime() - parse(fromDateTime, DATE_TIME).getTime());
        } catch (ParseException e) {
            return duration(0);
        }
    }

    /**
     * As differenceInTime, but both stamps are read as UTC wall-clock times, so the device's time
     * zone and its daylight-saving changes play no part: the result is the plain gap between the
     * two clock readings.
     */
    public static String differenceInTimeDiffTimeZone(String fromDateTime, String toDateTime) {
        try {
            return duration(parse(toDateTime, DATE_TIME, UTC).getTime() - parse(fromDateTime, DATE_TIME, UTC).getTime());
        } catch (ParseException e) {
            return duration(0);
        }
    }

    /**
     * Compares two times of day ("HH:mm" or "HH:mm:ss"): 1 when the first is later, -1 when it is
     * earlier, 0 when they are equal or unreadable.
     */
    public static int compareTime(String firstTime, String secondTime) {
        int first = secondsOfDay(firstTime);
        int second = secondsOfDay(secondTime);
        if (first < 0 || second < 0) {
            return 0;
        }
        return Integer.compare(first, second);
    }

    public static void dialogDatePickerLight(AppCompatActivity activity, String title, OnDateSetListener onDateSetListener, boolean isMinToday) {
        dialogDatePicker(activity, title, onDateSetListener, isMinToday, -1);
    }

    /**
     * @param maxDay how many days after today can be picked at most
     */
    public static void dialogDatePickerLight(AppCompatActivity activity, String title, OnDateSetListener onDateSetListener, boolean isMinToday, int maxDay) {
        dialogDatePicker(activity, title, onDateSetListener, isMinToday, maxDay);
    }

    public static void dialogDatePickerLight(Fragment fragment, String title, OnDateSetListener onDateSetListener, boolean isMinToday) {
        dialogDatePicker(fragment.requireContext(), title, onDateSetListener, isMinToday, -1);
    }

    /**
     * Hands back the picked time as "HH:mm".
     */
    public static void dialogTimePickerLight(Fragment fragment, String title, final OnTimeSetListener onTimeSetListener, boolean is24Hour) {
        Calendar now = Calendar.getInstance();
        TimePickerDialog timePickerDialog = new TimePickerDialog(fragment.requireContext(), android.R.style.Theme_DeviceDefault_Light_Dialog,
                (view, hourOfDay, minute) -> onTimeSetListener.onTimeSet(String.format(Locale.US, "%02d:%02d", hourOfDay, minute)),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), is24Hour);
        if (title != null && !title.isEmpty()) {
            timePickerDialog.setTitle(title);
        }
        timePickerDialog.show();
    }

    /**
     * Opens on today. With isMinToday no earlier day can be picked; a maxDay of 0 or more caps
     * the pick at today plus that many days. The pick comes back as "yyyy-MM-dd".
     */
    private static void dialogDatePicker(Context context, String title, final OnDateSetListener onDateSetListener, boolean isMinToday, int maxDay) {
        Calendar now = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, android.R.style.Theme_DeviceDefault_Light_Dialog,
                (view, year, month, dayOfMonth) -> onDateSetListener.onDateSet(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth)),
                now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        if (isMinToday) {
            datePickerDialog.getDatePicker().setMinDate(now.getTimeInMillis() - 1000);
        }
        if (maxDay >= 0) {
            Calendar max = Calendar.getInstance();
            max.add(Calendar.DAY_OF_MONTH, maxDay);
            datePickerDialog.getDatePicker().setMaxDate(max.getTimeInMillis());
        }
        if (title != null && !title.isEmpty()) {
            datePickerDialog.setTitle(title);
        }
        datePickerDialog.show();
    }

    private static String duration(long millis) {
        long seconds = Math.abs(millis) / 1000;
        return (millis < 0 ? "-" : "") + String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60);
    }

    private static int secondsOfDay(String time) {
        try {
            String[] parts = time.trim().split(":");
            int seconds = Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60;
            return parts.length > 2 ? seconds + Integer.parseInt(parts[2]) : seconds;
        } catch (Exception e) {
            return -1;
        }
    }

    private static Date parse(String text, String pattern) throws ParseException {
        return parse(text, pattern, TimeZone.getDefault());
    }

    /**
     * Parses the start of the text, so "2024-01-05 09:30:00" reads as a "yyyy-MM-dd" date.
     */
    private static Date parse(String text, String pattern, TimeZone timeZone) throws ParseException {
        if (text == null) {
            throw new ParseException("null", 0);
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.US);
        simpleDateFormat.setLenient(false);
        simpleDateFormat.setTimeZone(timeZone);
        return simpleDateFormat.parse(text.trim());
    }

    /**
     * Stored values use ASCII digits whatever the device language.
     */
    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }
}
