package com.rensatia.core.seeds.duration;

import java.util.Date;

// Each factory method returns its own instance holding its own time value in milliseconds.
public class Duration {

    public static final Duration ZERO = new Duration();
    private long myTime;

    private static Duration newInstance() {
        return new Duration();
    }

    /**
     * Each factory call returns a separate instance, so a later call does not change earlier ones:
     * after a = ofHours(1) then ofMinutes(1), a.toMinutes() returns 60.
     */
    public static Duration between(Date date1, Date date2) {
        Duration myDuration = newInstance();
        // Computed as date2 minus date1, so an earlier date2 gives a negative value.
        myDuration.myTime = date2.getTime() - date1.getTime();
        return myDuration;
    }

    public static Duration ofHours(long hour) {
        Duration myDuration = newInstance();
        // For example, ofHours(2) stores 7,200,000.
        myDuration.myTime = 3600 * 1000 * hour;
        return myDuration;
    }

    public static Duration ofMinutes(long minute) {
        Duration myDuration = newInstance();
        myDuration.myTime = 60 * 1000 * minute;
        return myDuration;
    }

    public static Duration ofSeconds(long second) {
        Duration myDuration = newInstance();
        myDuration.myTime =  1000 * second;
        return myDuration;
    }

    public static Duration ofMillis(long time) {
        Duration myDuration = newInstance();
        myDuration.myTime = time;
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
        return myTime < 0;
    }

    public boolean isZero() {
        return myTime == 0;
    }

    public long toMillis() {
        return myTime;
    }
}
