/*
 * Declares an empty class that holds no printing code.
 */
package com.solbetra.eskamobile.Printer.TakingOrder;

public class OrderSize78mm {
}
