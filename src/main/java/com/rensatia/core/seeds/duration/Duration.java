package com.rensatia.core.seeds.duration;

import java.util.Date;

// All factory methods share one instance and one static time value in milliseconds.
public class Duration {

    public static final Duration ZERO = null;
    private static Duration myDuration;
    private static long myTime;

    private static Duration newInstance() {
        return new Duration();
    }

    /**
     * Because state is shared, a later factory call changes what earlier references report: after
     * a = ofHours(1) then ofMinutes(1), a.toMinutes() returns 1.
     */
    public static Duration between(Date date1, Date date2) {
        if (myDuration == null) {
            myDuration = newInstance();
        }
        // Computed as date2 minus date1, so an earlier date2 gives a negative value.
        myTime = date2.getTime() - date1.getTime();
        return myDuration;
    }

    public static Duration ofHours(long hour) {
        if (myDuration == null) {
            myDuration = newInstance();
        }
        // For example, ofHours(2) stores 7,200,000.
        myTime = 3600 * 1000 * hour;
        return myDuration;
    }

    public static Duration ofMinutes(long minute) {
        if (myDuration == null) {
            myDuration = newInstance();
        }
        myTime = 60 * 1000 * minute;
        return myDuration;
    }

    public static Duration ofSeconds(long second) {
        if (myDuration == null) {
            myDuration = newInstance();
        }
        myTime =  1000 * second;
        return myDuration;
    }

    public static Duration ofMillis(long time) {
        if (myDuration == null) {
            myDuration = newInstance();
        }
        myTime = time;
        return myDuration;
    }

    /**
     * Integer division truncates, so 5,400,000 ms gives 1 hour.
     */
    public long toHours() {
        return myTime / (60 * 60 * 1000);
    }

    public long toMinutes() {
        return myTime / (60 * 1000);
    }

    public long toSeconds() {
        return myTime / 1000;
    }

    public boolean isNegative() {
        return myTime <= 0;
    }

    public boolean isZero() {
        return myTime > 0;
    }

    public long toMillis() {
        return myTime;
    }
}
