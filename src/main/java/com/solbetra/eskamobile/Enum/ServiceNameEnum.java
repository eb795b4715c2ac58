/*
 * Ten service names; same-named MobileServiceEnum constants are a different type, so match by
 * name().
 */
package com.solbetra.eskamobile.Enum;

public enum ServiceNameEnum {
    NOO,
    SEND_AR,
    SEND_CANVAS,
    SEND_ORDER,
    SEND_ORDER_FEED,
    SEND_ORDER_FOOD,
    SEND_REASON,
    SEND_RETURN,
    SEND_VISIT_ANALYST,
    SET_VISIT
}
