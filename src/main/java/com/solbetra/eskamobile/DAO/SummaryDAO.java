/*
 * Read-only aggregate queries. The int methods return counts and quantities, and the double
 * methods return totals. Only readSummaryAR, which takes a customer number, and
 * readSummaryOrderSales, which takes a salesman number, accept a filter.
 */
package com.solbetra.eskamobile.DAO;

public interface SummaryDAO {
    int readCallRoute();
    int readNonRoute();
    int readCallPlan();
    int readECRoute();
    int readCallNonRoute();
    int readECNonRoute();
    int readEC();
    int readCall();
    int readNotVisit();
    int readNotEC();
    int readSummaryQtySales();
    int readSummaryQtyOrder();
    int readSummaryQty();
    int readSummaryItemOrder();
    int readSummaryItem();
    int readSummaryItemSales();
    int readSummaryItemOrderFlagOrderItem();
    double readSummaryAR(String CUSTNO);
    double readSummarySales();
    double readSummaryOrderSales(String SLSNO);
    double readSummaryOrder();
    double readTargetFocus();
    double readActualFocus();
    double readActualOrder();
}
