/*
 * Six page constants in declaration order, from OUTLET at ordinal 0 to SHIPTO at 5.
 */
package com.solbetra.eskamobile.Enum;

public enum NOOPageEnum {
    OUTLET,
    OWNER,
    PERSON_IN_CHARGE,
    DOCUMENT,
    ROUTE,
    SHIPTO
}
