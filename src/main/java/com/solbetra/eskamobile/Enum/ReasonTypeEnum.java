/*
 * Eight reason kinds; MSL, MSS and NPD share names with ProductSeasonEnum but are distinct types.
 */
package com.solbetra.eskamobile.Enum;

public enum ReasonTypeEnum {
    BUY,
    BUY_BRAND,
    PAUSE,
    VISIT,
    MSL,
    MSS,
    NPD,
    SWAP
}
