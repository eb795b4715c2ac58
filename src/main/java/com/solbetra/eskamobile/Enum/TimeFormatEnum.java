/*
 * Two time format keys, HHMMSS and HHMM, differing only by the seconds part.
 */
package com.solbetra.eskamobile.Enum;

public enum TimeFormatEnum {
    HHMMSS,
    HHMM
}
