/*
 * Three sales mode constants, TAKING_ORDER, TOPPING_UP and CANVAS, at ordinals 0 to 2.
 */
package com.solbetra.eskamobile.Enum;

public enum PromoSalesEnum {
    TAKING_ORDER,
    TOPPING_UP,
    CANVAS
}
