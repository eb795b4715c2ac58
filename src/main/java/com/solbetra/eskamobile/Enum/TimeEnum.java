/*
 * Three time units, ordered from largest, HOURS, to smallest, SECONDS.
 */
package com.solbetra.eskamobile.Enum;

public enum TimeEnum {
    HOURS,
    MINUTES,
    SECONDS
}
