package com.solbetra.eskamobile.Enum;

/**
 * The NOO_PAGE keys cover only OUTLET, OWNER and ROUTE of NOOPageEnum's six pages.
 */
public enum MobileConfigEnum {
    PRINCIPLE_APP,

    /*-- SETTING PAGE AND APP PROCESS --*/
    NOO_PAGEOUTLET,
    NOO_PAGEOWNER,
    NOO_PAGEROUTE
}
