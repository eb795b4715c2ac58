/*
 * Three product code constants, MSL, MSS and NPD, with ordinals 0 to 2.
 */
package com.solbetra.eskamobile.Enum;

public enum ProductSeasonEnum {
    MSL,
    MSS,
    NPD
}
