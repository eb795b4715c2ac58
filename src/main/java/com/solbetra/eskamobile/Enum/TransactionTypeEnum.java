/*
 * Eleven transaction kinds; CONSIGNMENT, declared last, has ordinal 10 in values().
 */
package com.solbetra.eskamobile.Enum;

public enum TransactionTypeEnum {
    CANVAS,
    CASHIERPAYMENT,
    GIFT,
    DAILYSALES,
    LOADING,
    UNLOADING,
    PRINTINVOICE,
    SAMPLE,
    TAKINGORDER,
    TOPPINGUP,
    CONSIGNMENT
}
