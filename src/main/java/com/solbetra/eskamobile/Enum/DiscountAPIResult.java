/*
 * Three result kinds whose ordinals follow declaration order, DISCOUNT 0 to MIX 2.
 */
package com.solbetra.eskamobile.Enum;

public enum DiscountAPIResult {
    DISCOUNT,
    FREEGOOD,
    MIX
}
