/*
 * Reads and writes FSELLOUT_D1 line rows, keyed by ORDERNO and PCODE, and computes per-order and
 * per-customer amounts from them. Each method assembles SQL with its text arguments quoted by
 * DatabaseUtils.sqlEscapeString and passes it to a BaseDAOImpl helper. That helper returns
 * FSellOutD1Model objects, StockComparisonObject rows, a number or a boolean. Lines reach their
 * customer through FSELLOUT_H by ORDERNO, and invoice totals also require matching FBO rows. The
 * stock comparison combines consignment stock, sell-out lines, the product master and stock-out
 * rows, and no method holds state of its own.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FSellOutD1Model;
import com.solbetra.eskamobile.Object.StockComparisonObject;

import java.util.ArrayList;

public class FSellOutD1DAOImpl extends BaseDAOImpl implements BaseDAO<FSellOutD1Model>{

    public FSellOutD1DAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FSellOutD1Model> readAll() {
        ArrayList<FSellOutD1Model> fSellOutD1Models = new ArrayList<>();
        String sql = "SELECT * FROM FSELLOUT_D1";
        fSellOutD1Models = fieldToObjects(sql, FSellOutD1Model.class);
        return fSellOutD1Models;
    }

    public ArrayList<FSellOutD1Model> readAll(String orderNo) {
        ArrayList<FSellOutD1Model> fSellOutD1Models = new ArrayList<>();
        String sql = "SELECT * FROM FSELLOUT_D1 WHERE ORDERNO = " + DatabaseUtils.sqlEscapeString(orderNo);
        fSellOutD1Models = fieldToObjects(sql, FSellOutD1Model.class);
        return fSellOutD1Models;
    }

    public ArrayList<FSellOutD1Model> readAll(String orderNo, int offset, int limit) {
        ArrayList<FSellOutD1Model> fSellOutD1Models = new ArrayList<>();
        // SQLite reads LIMIT offset, limit as skip offset rows, then return up to limit, so 0, 10
        // gives the first ten lines of the order.
        String sql = "SELECT * FROM FSELLOUT_D1 WHERE ORDERNO = " + DatabaseUtils.sqlEscapeString(orderNo) + " LIMIT " + offset + ", " + limit;
        fSellOutD1Models = fieldToObjects(sql, FSellOutD1Model.class);
        return fSellOutD1Models;
    }

    /**
     * Starts from every FSTOCK_KONSINYASI row of the customer. The LEFT JOINs keep a product even
     * when it has no sell-out line flagged FLAG_AUTOGENERATE 'Y', no master entry or no stock-out
     * rows, leaving those columns NULL. Grouping by product name gives one row per name, with
     * QTYWH the sum of the customer's FSTOKOUT quantities in that group, and products without a
     * master entry share one NULL-name group. Paging applies last, so offset 10 and limit 10 give
     * the second page of names.
     */
    public ArrayList<StockComparisonObject> readStockCompObj(String custNo, int offset, int limit) {
        ArrayList<StockComparisonObject> stockComparisonObjects = new ArrayList<>();
        String sql = "SELECT FSTOCK_KONSINYASI.CUSTNO AS CUSTNO, FSTOCK_KONSINYASI.PCODE AS PCODE, FSELLOUT_D1.QTY AS QTYOUT, FSTOCK_KONSINYASI.QTY_CONSIGNED AS QTY_BEG, FSELLOUT_D1.QTY_REMAIN AS QTY_REMAIN, SUM(FSTOKOUT.QTY) AS QTYWH, FMASTER.PCODENAME AS PCODENAME " +
                "FROM FSTOCK_KONSINYASI " +
                "LEFT JOIN FSELLOUT_D1 ON FSELLOUT_D1.PCODE = FSTOCK_KONSINYASI.PCODE AND FSELLOUT_D1.FLAG_AUTOGENERATE = 'Y' AND FSELLOUT_D1.CUSTNO = " + DatabaseUtils.sqlEscapeString(custNo) +
                "LEFT JOIN FMASTER ON FMASTER.PCODE = FSTOCK_KONSINYASI.PCODE " +
                "LEFT JOIN FSTOKOUT ON FSTOKOUT.PCODE = FSTOCK_KONSINYASI.PCODE AND FSTOKOUT.CUSTNO = " + DatabaseUtils.sqlEscapeString(custNo) +
                "WHERE FSTOCK_KONSINYASI.CUSTNO = " + DatabaseUtils.sqlEscapeString(custNo) + " " +
                "GROUP BY PCODENAME " +
                "LIMIT " + offset + ", " + limit;
        stockComparisonObjects = fieldToObjects(sql, StockComparisonObject.class);
        return stockComparisonObjects;
    }

    /**
     * The model's own class is passed to fieldToObject, and its result replaces the empty
     * placeholder.
     */
    public FSellOutD1Model read(String orderNo, String pcode) {
        FSellOutD1Model fSellOutD1Model = new FSellOutD1Model();
        String sql = "SELECT * FROM FSELLOUT_D1 "
                + "WHERE ORDERNO = " + DatabaseUtils.sqlEscapeString(orderNo) + " AND FSELLOUT_D1.PCODE = " + DatabaseUtils.sqlEscapeString(pcode) + " ";
        fSellOutD1Model = fieldToObject(sql, fSellOutD1Model.getClass());
        return fSellOutD1Model;
    }

    @Override
    public boolean insert(FSellOutD1Model fSellOutD1Model) {
        String sql = createInsertQuery(fSellOutD1Model, FSellOutD1Model.class);
        return runSQL(sql);
    }


    /**
     * ORDERNO and PCODE pair in order with getORDERNO() and getPCODE(), so only that one line of
     * the order is rewritten.
     */
    @Override
    public boolean update(FSellOutD1Model fSellOutD1Model) {
        String[] whereElements = {"ORDERNO", "PCODE"};
        String sql = createUpdateQuery(fSellOutD1Model, FSellOutD1Model.class, whereElements, fSellOutD1Model.getORDERNO(), fSellOutD1Model.getPCODE());
        return runSQL(sql);
    }

    @Override
    public boolean delete() {
        String sql = "DELETE FROM FSELLOUT_D1";
        return runSQL(sql);
    }

    /**
     * A plain SUM over the order's lines; an order with no lines makes SQL yield NULL, and
     * fieldToDouble decides the value returned.
     */
    public double readAmount(String orderNo) {
        String sql = "SELECT SUM(AMOUNT) AS AMOUNT FROM FSELLOUT_D1 WHERE ORDERNO = " + DatabaseUtils.sqlEscapeString(orderNo);
        return fieldToDouble(sql, "AMOUNT");
    }

    /**
     * Returns each matching line's AMOUNT ordered by ORDERNO instead of summing them, reaching the
     * customer through FSELLOUT_H; fieldToDouble reads the AMOUNT column from that result.
     */
    public double readAmount(String custNo, String pcode) {
        String sql = "SELECT FSELLOUT_D1.AMOUNT AS AMOUNT " +
                "FROM FSELLOUT_D1 " +
                "INNER JOIN FSELLOUT_H ON FSELLOUT_H.ORDERNO = FSELLOUT_D1.ORDERNO " +
                "WHERE FSELLOUT_H.CUSTNO = " + DatabaseUtils.sqlEscapeString(custNo) + " AND FSELLOUT_D1.PCODE = " + DatabaseUtils.sqlEscapeString(pcode) + " " +
                "ORDER BY FSELLOUT_D1.ORDERNO";
        return fieldToDouble(sql, "AMOUNT");
    }

    /**
     * A line counts only when FBO holds a row for the same order and product marked INVOICE or
     * DELIVERY, and EXISTS counts it once even when both markers exist. Each amount gains a tenth,
     * so 2000 adds 2200, and ifnull gives 0 when nothing matches.
     */
    public double readAmountInvoice() {
        String sql = "SELECT ifnull(SUM(AMOUNT), 0) AS AMOUNT FROM (" +
                "SELECT (FSELLOUT_D1.AMOUNT + (FSELLOUT_D1.AMOUNT * 0.1)) AS AMOUNT " +
                "FROM FSELLOUT_H " +
                "INNER JOIN FSELLOUT_D1 ON FSELLOUT_D1.ORDERNO = FSELLOUT_H.ORDERNO " +
                "WHERE EXISTS (SELECT 1 FROM FBO WHERE FBO.ORDERNO = FSELLOUT_H.ORDERNO AND FBO.PCODE = FSELLOUT_D1.PCODE AND (FBO.PESAN = 'INVOICE' OR FBO.PESAN = 'DELIVERY')))";
        return fieldToDouble(sql, "AMOUNT");
    }

    /**
     * The FBO join matches on order only, not product, and can repeat an order's row once per FBO
     * row, so grouping by ORDERNO keeps one row per order. SQLite takes AMOUNT from one row of
     * each group. An order whose line for this product is 2000, with two qualifying FBO rows, adds
     * 2200 once.
     */
    public double readAmountInvoice(String custNo, String pcode) {
        String sql = "SELECT ifnull(SUM(AMOUNT), 0) AS AMOUNT FROM ("+
                "SELECT (FSELLOUT_D1.AMOUNT + (FSELLOUT_D1.AMOUNT * 0.1)) AS AMOUNT " +
                "FROM FSELLOUT_H " +
                "INNER JOIN FBO ON FBO.ORDERNO = FSELLOUT_H.ORDERNO AND (FBO.PESAN = 'INVOICE' OR FBO.PESAN = 'DELIVERY') " +
                "INNER JOIN FSELLOUT_D1 ON FSELLOUT_D1.ORDERNO = FSELLOUT_H.ORDERNO AND FSELLOUT_D1.PCODE = " + DatabaseUtils.sqlEscapeString(pcode) + " " +
                "WHERE FSELLOUT_H.CUSTNO = " + DatabaseUtils.sqlEscapeString(custNo) + " " +
                "GROUP BY FSELLOUT_H.ORDERNO)";
        return fieldToDouble(sql, "AMOUNT");
    }

    /**
     * Sums the order's BRUTAMOUNT under the alias that fieldToDouble reads; SQL gives NULL when
     * the order has no lines.
     */
    public double readBrutAmount(String orderNo) {
        String sql = "SELECT SUM(BRUTAMOUNT) AS BRUTAMOUNT FROM FSELLOUT_D1 WHERE ORDERNO = " + DatabaseUtils.sqlEscapeString(orderNo);
        return fieldToDouble(sql, "BRUTAMOUNT");
    }

    /**
     * Sums the PPN column over the order's lines, aliased PPN so fieldToDouble can read it.
     */
    public double readTax(String orderNo) {
        String sql = "SELECT SUM(PPN) AS PPN FROM FSELLOUT_D1 WHERE ORDERNO = " + DatabaseUtils.sqlEscapeString(orderNo);
        return fieldToDouble(sql, "PPN");
    }

    /**
     * Sums PROMOTVALUE over the order's lines in the same way as the other per-order totals.
     */
    public double readPromo(String orderNo) {
        String sql = "SELECT SUM(PROMOTVALUE) AS PROMOTVALUE FROM FSELLOUT_D1 WHERE ORDERNO = " + DatabaseUtils.sqlEscapeString(orderNo);
        return fieldToDouble(sql, "PROMOTVALUE");
    }

    /**
     * The twelve RPDISC columns are added per line and then summed over the order; a NULL in any
     * of them makes that line's total NULL, and SUM skips it.
     */
    public double readDiscount(String orderNo) {
        String sql = "SELECT SUM(RPDISC1 + RPDISC2 + RPDISC3 + RPDISC4 + RPDISC5 + RPDISC6 + RPDISC7 + RPDISC8 + RPDISC9 + RPDISC10 + RPDISC11 + RPDISC12) AS DISCOUNT FROM FSELLOUT_D1 WHERE ORDERNO = " + DatabaseUtils.sqlEscapeString(orderNo);
        return fieldToDouble(sql, "DISCOUNT");
    }

    /**
     * GROUP BY PCODE leaves one row per product code across the customer's orders, so runSQLCount
     * counts distinct products.
     */
    public int readPcode(String custNo) {
        String sql = "SELECT * " +
                "FROM FSELLOUT_D1 " +
                "INNER JOIN FSELLOUT_H ON FSELLOUT_H.ORDERNO = FSELLOUT_D1.ORDERNO " +
                "WHERE FSELLOUT_H.CUSTNO = " + DatabaseUtils.sqlEscapeString(custNo) + " " +
                "GROUP BY FSELLOUT_D1.PCODE";
        return runSQLCount(sql);
    }

    /**
     * Removes every line of the order; this statement leaves the header row in FSELLOUT_H
     * untouched.
     */
    public boolean delete(String orderNo) {
        String sql = "DELETE FROM FSELLOUT_D1 WHERE ORDERNO = " + DatabaseUtils.sqlEscapeString(orderNo);
        return runSQL(sql);
    }

    public boolean delete(String orderNo, String pcode) {
        String sql = "DELETE FROM FSELLOUT_D1 WHERE ORDERNO = " + DatabaseUtils.sqlEscapeString(orderNo) + " AND PCODE = " + DatabaseUtils.sqlEscapeString(pcode);
        return runSQL(sql);
    }

    public boolean exist(String orderNo) {
        String sql = "SELECT * FROM FSELLOUT_D1 WHERE ORDERNO = " + DatabaseUtils.sqlEscapeString(orderNo);
        return runSQLExist(sql);
    }

    /**
     * Narrows the one-argument check to a single product line within the order.
     */
    public boolean exist(String orderNo, String pcode) {
        String sql = "SELECT * FROM FSELLOUT_D1 WHERE ORDERNO = " + DatabaseUtils.sqlEscapeString(orderNo) + " AND PCODE = " + DatabaseUtils.sqlEscapeString(pcode);
        return runSQLExist(sql);
    }
}
