/*
 * Twenty-six service constants, most sharing a SEND_ prefix; inserting one mid-list shifts the
 * ordinals and values() order of every constant after it.
 */
package com.solbetra.eskamobile.Enum;

public enum MobileServiceEnum {
    DEPOSIT,
    FIREBASE,
    GPS,
    NOO,
    REQUEST_STOCKVAN,
    SEND_AR,
    SEND_CANVAS,
    SEND_CANVAS_APPROVAL,
    SEND_CONSIGNMENT,
    SEND_GR,
    SEND_INV_VERIFY,
    SEND_ORDER,
    SEND_ORDER_FEED,
    SEND_ORDER_FOOD,
    SEND_ORDER_SUGGESTION,
    SEND_REASON,
    SEND_REASONSF,
    SEND_RETURN_INVOICE,
    SEND_RETURN,
    SEND_RETURN_APPROVAL,
    SEND_SURVEY,
    SEND_TOPPINGUP,
    SEND_VISIT_ANALYST,
    SEND_VISIT_ANALYST_ACTIVITY,
    SEND_WARNING,
    SET_SR
}
