/*
 * Six payment kinds in declaration order, with OTHERS last at ordinal 5.
 */
package com.solbetra.eskamobile.Enum;

public enum PaymentTypeEnum {
    CASH,
    CHEQUE,
    GIRO,
    TRANSFER,
    CNDN,
    OTHERS
}
