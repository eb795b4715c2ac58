/*
 * Two sort keys, CUSTNO at ordinal 0 and DINO at 1.
 */
package com.solbetra.eskamobile.Enum;

public enum InvVerifySortByEnum {
    CUSTNO,
    DINO
}
