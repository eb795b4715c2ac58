/*
 * Reads per-customer sales targets from FTRGT_SLM_CST and sets them against the order lines in
 * FORDER_D1 for one customer number. Each query method builds a SQL string with the customer
 * number quoted inline and passes it to the inherited fieldToObject or fieldToInt helpers, which
 * map the row or the named alias. The insert, update and delete methods that BaseDAO requires do
 * nothing and return false, and readAll returns null, so callers can use this class only for
 * reads.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FTargetSlmCstModel;

import java.util.ArrayList;

public class FTargetSlmCstDAOImpl extends BaseDAOImpl implements BaseDAO<FTargetSlmCstModel> {

    public FTargetSlmCstDAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(FTargetSlmCstModel dataObject) {
        return false;
    }

    @Override
    public ArrayList<FTargetSlmCstModel> readAll() {
        return null;
    }

    public FTargetSlmCstModel read(String CUSTNO) {
        FTargetSlmCstModel myObject = new FTargetSlmCstModel();
        String SQL = "SELECT * FROM FTRGT_SLM_CST WHERE CUSTNO = '" + CUSTNO + "'";
        return fieldToObject(SQL, FTargetSlmCstModel.class);
    }

    public int getActQTY(String CUSTNO){
        // The inner join repeats each order line once for every target row of the customer, and
        // SUM(DISTINCT) collapses those repeats. It also merges different lines that have the same
        // quantity: lines of 5, 5 and 3 give 8, not 13. Only lines whose PCODE appears anywhere in
        // FTRGT_SLM_CST are counted. The two CUSTNO aliases are returned as well, but only ACT_QTY
        // is read.
        String SQL = "SELECT SUM(DISTINCT FORDER_D1.QTY) AS ACT_QTY, FORDER_D1.CUSTNO AS FORDER_CUSTNO, FTRGT_SLM_CST.CUSTNO AS FTRGT_CUSTNO " +
                    "FROM FORDER_D1 " +
                    "INNER JOIN FTRGT_SLM_CST ON FTRGT_SLM_CST.CUSTNO = FORDER_D1.CUSTNO " +
                    "WHERE FORDER_D1.CUSTNO = '"+CUSTNO+"' " +
                    "AND FORDER_D1.PCODE IN (SELECT PCODE FROM FTRGT_SLM_CST)";
        return fieldToInt(SQL,"ACT_QTY");
    }

    public int getActValue(String CUSTNO){
        // Built the same way as getActQTY, so equal AMOUNT values on different lines are counted
        // once.
        String SQL = "SELECT SUM(DISTINCT FORDER_D1.AMOUNT) AS ACT_VALUE, FORDER_D1.CUSTNO AS FORDER_CUSTNO, FTRGT_SLM_CST.CUSTNO AS FTRGT_CUSTNO " +
                "FROM FORDER_D1 " +
                "INNER JOIN FTRGT_SLM_CST ON FTRGT_SLM_CST.CUSTNO = FORDER_D1.CUSTNO " +
                "WHERE FORDER_D1.CUSTNO = '"+CUSTNO+"' " +
                "AND FORDER_D1.PCODE IN (SELECT PCODE FROM FTRGT_SLM_CST)";
        return fieldToInt(SQL,"ACT_VALUE");
    }

    public int getTargetQty(String CUSTNO){
        // Adds TRGT_QTY across every product row that belongs to the customer.
        String SQL = "SELECT SUM(FTRGT_SLM_CST.TRGT_QTY) AS TRGT_QTY " +
                     "FROM FTRGT_SLM_CST " +
                     "WHERE FTRGT_SLM_CST.CUSTNO = '"+CUSTNO+"'";
        return fieldToInt(SQL,"TRGT_QTY");
    }

    public int getTargetValue(String CUSTNO){
        String SQL = "SELECT SUM(FTRGT_SLM_CST.TRGT_VALUE) AS TRGT_VALUE " +
                "FROM FTRGT_SLM_CST " +
                "WHERE FTRGT_SLM_CST.CUSTNO = '"+CUSTNO+"'";
        return fieldToInt(SQL,"TRGT_VALUE");
    }

    public FTargetSlmCstModel getSummaryTargetCust(String CUSTNO) {
        FTargetSlmCstModel myObject = new FTargetSlmCstModel();
        // ACT_QTY is the customer's total ordered QTY over all products plus the summed stored
        // ACT_QTY. If the customer has no order lines, the subquery is NULL, the addition becomes
        // NULL, and COALESCE falls back to the stored sum. For example, orders 4+6 with a stored
        // 20 give 30, and no orders give 20. ACT_VALUE follows the same rule with AMOUNT. The left
        // join uses distinct CUSTNO/PCODE pairs, so each target row is matched at most once and
        // the target sums are not multiplied.
        String SQL = "SELECT COALESCE(" +
                "(SELECT SUM(FORDER_D1.QTY) FROM FORDER_D1 WHERE FORDER_D1.CUSTNO = '"+CUSTNO+"') + SUM(FTRGT_SLM_CST.ACT_QTY), " +
                "SUM(FTRGT_SLM_CST.ACT_QTY)) AS ACT_QTY, " +
                "COALESCE((SELECT SUM(FORDER_D1.AMOUNT) FROM FORDER_D1 WHERE FORDER_D1.CUSTNO = '"+CUSTNO+"') + SUM(FTRGT_SLM_CST.ACT_VALUE), SUM(FTRGT_SLM_CST.ACT_VALUE)) AS ACT_VALUE, " +
                "SUM(FTRGT_SLM_CST.TRGT_QTY) AS TRGT_QTY, " +
                "SUM(FTRGT_SLM_CST.TRGT_VALUE) AS TRGT_VALUE " +
                "FROM FTRGT_SLM_CST " +
                "LEFT JOIN (SELECT DISTINCT CUSTNO, PCODE FROM FORDER_D1) FORDER_D1 ON FORDER_D1.CUSTNO = FTRGT_SLM_CST.CUSTNO AND FORDER_D1.PCODE = FTRGT_SLM_CST.PCODE " +
                "WHERE FTRGT_SLM_CST.CUSTNO = '"+CUSTNO+"'";
        return fieldToObject(SQL, FTargetSlmCstModel.class);
    }

    @Override
    public boolean update(FTargetSlmCstModel dataObject) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
