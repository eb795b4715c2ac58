/*
 * Two currency constants, RUPIAH at ordinal 0 and DOLLAR at 1.
 */
package com.solbetra.eskamobile.Enum;

public enum CurrencyEnum {
    RUPIAH,
    DOLLAR
}
