/*
 * Visit status constants, with ALL first at ordinal 0 before four specific states.
 */
package com.solbetra.eskamobile.Enum;

public enum StVisitEnum {
    ALL,
    NOT_YET_VISITED,
    PAUSE,
    COMPLETE,
    TRANSACTION
}
