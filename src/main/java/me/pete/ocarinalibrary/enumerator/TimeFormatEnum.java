/*
 * DateTimeHelper.getTimeNow uses "HH:mm:ss" instead when given null.
 */
package me.pete.ocarinalibrary.enumerator;

/**
 * HHMM gives "09:05".
 */
public enum TimeFormatEnum {
    HHMM
}
