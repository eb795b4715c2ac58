/*
 * Result kinds passed as the discountResultEnum argument of onFinishCalculate.
 */
package com.solbetra.mbslibraryv2.enumerator;

public enum DiscountResultEnum {
    DISCOUNT,
    FREEGOOD,
    MIX
}
