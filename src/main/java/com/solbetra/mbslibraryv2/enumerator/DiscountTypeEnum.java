/*
 * Kinds passed as the discountTypeEnum argument of onFinishCalculate.
 */
package com.solbetra.mbslibraryv2.enumerator;

public enum DiscountTypeEnum {
    HEADER,
    DETAIL
}
