/*
 * Discount kinds, with NONE first at ordinal 0, then PERCENT and AMOUNT.
 */
package com.solbetra.eskamobile.Enum;

public enum DiscountTypeEnum {
    NONE,
    PERCENT,
    AMOUNT
}
