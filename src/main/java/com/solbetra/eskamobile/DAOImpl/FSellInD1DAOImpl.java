/*
 * Reads and writes FSELLIN_D1 line rows, keyed by ORDERNO and PCODE, for lists, totals and
 * existence checks. Each method builds one SQL string, quoting every text argument with
 * DatabaseUtils.sqlEscapeString, and hands it to a helper inherited from BaseDAOImpl. That helper
 * runs the SQL and maps the result to FSellInD1Model objects, a number or a boolean.
 * Customer-level reads reach the customer through FSELLOUT_H by ORDERNO, and invoice totals also
 * consult FBO. No method keeps state of its own, so calls may come in any order.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FSellInD1Model;

import java.util.ArrayList;

public class FSellInD1DAOImpl extends BaseDAOImpl implements BaseDAO<FSellInD1Model>{

    public FSellInD1DAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FSellInD1Model> readAll() {
        ArrayList<FSellInD1Model> fSellInD1Models = new ArrayList<>();
        String sql = "SELECT * FROM FSELLIN_D1";
        fSellInD1Models = fieldToObjects(sql, FSellInD1Model.class);
        return fSellInD1Models;
    }

    public ArrayList<FSellInD1Model> readAll(String orderNo) {
        ArrayList<FSellInD1Model> fSellInD1Models = new ArrayList<>();
        // sqlEscapeString wraps the value in single quotes and doubles any quote inside it, so an
        // order number O'1 becomes 'O''1' and cannot end the literal early.
        String sql = "SELECT * FROM FSELLIN_D1 WHERE ORDERNO = " + DatabaseUtils.sqlEscapeString(orderNo);
        fSellInD1Models = fieldToObjects(sql, FSellInD1Model.class);
        return fSellInD1Models;
    }

    public ArrayList<FSellInD1Model> readAll(String orderNo, int offset, int limit) {
        ArrayList<FSellInD1Model> fSellInD1Models = new ArrayList<>();
        // SQLite reads "LIMIT a, b" as skip a rows, then return up to b, so offset 20 and limit 10
        // give the 21st to 30th matching lines; there is no ORDER BY, so each page follows the
        // table's scan order.
        String sql = "SELECT * FROM FSELLIN_D1 WHERE ORDERNO = " + DatabaseUtils.sqlEscapeString(orderNo) + " LIMIT " + offset + ", " + limit;
        fSellInD1Models = fieldToObjects(sql, FSellInD1Model.class);
        return fSellInD1Models;
    }

    public FSellInD1Model read(String orderNo, String pcode) {
        FSellInD1Model fSellInD1Model = new FSellInD1Model();
        String sql = "SELECT * FROM FSELLIN_D1 "
                + "WHERE ORDERNO = " + DatabaseUtils.sqlEscapeString(orderNo) + " AND FSELLIN_D1.PCODE = " + DatabaseUtils.sqlEscapeString(pcode) + " ";
        // The class token is taken from the freshly built model, and the result of fieldToObject
        // replaces that placeholder object.
        fSellInD1Model = fieldToObject(sql, fSellInD1Model.getClass());
        return fSellInD1Model;
    }

    @Override
    public boolean insert(FSellInD1Model fSellInD1Model) {
        String sql = createInsertQuery(fSellInD1Model, FSellInD1Model.class);
        return runSQL(sql);
    }

    /**
     * SUM over no matching rows yields NULL rather than 0, and fieldToInt decides what that
     * becomes; the alias QTY is the column name it reads.
     */
    public int readTotalSellin(String custNo, String pcode) {
        String sql = "SELECT SUM(QTY) AS QTY FROM FSELLIN_D1 WHERE CUSTNO = " + DatabaseUtils.sqlEscapeString(custNo) + " AND PCODE = " + DatabaseUtils.sqlEscapeString(pcode) + " ";
        return fieldToInt(sql, "QTY");
    }

    public double readAmount(String orderNo) {
        String sql = "SELECT SUM(AMOUNT) AS AMOUNT FROM FSELLIN_D1 WHERE ORDERNO = " + DatabaseUtils.sqlEscapeString(orderNo);
        return fieldToDouble(sql, "AMOUNT");
    }

    /**
     * Lines are tied to the customer through FSELLOUT_H, and the query returns each matching
     * line's AMOUNT ordered by ORDERNO instead of a sum; fieldToDouble reads the AMOUNT column
     * from that result.
     */
    public double readAmount(String custNo, String pcode) {
        String sql = "SELECT FSELLIN_D1.AMOUNT AS AMOUNT " +
                "FROM FSELLIN_D1 " +
                "INNER JOIN FSELLOUT_H ON FSELLOUT_H.ORDERNO = FSELLIN_D1.ORDERNO " +
                "WHERE FSELLOUT_H.CUSTNO = " + DatabaseUtils.sqlEscapeString(custNo) + " AND FSELLIN_D1.PCODE = " + DatabaseUtils.sqlEscapeString(pcode) + " " +
                "ORDER BY FSELLIN_D1.ORDERNO";
        return fieldToDouble(sql, "AMOUNT");
    }

    /**
     * A line counts only if FBO has a row for the same order and product marked INVOICE or
     * DELIVERY, and EXISTS counts it once even when both markers exist. Each amount is raised by a
     * tenth, so a line of 1000 adds 1100. ifnull turns an empty result into 0.
     */
    public double readAmountInvoice() {
        String sql = "SELECT ifnull(SUM(AMOUNT), 0) AS AMOUNT FROM (" +
                "SELECT (FSELLIN_D1.AMOUNT + (FSELLIN_D1.AMOUNT * 0.1)) AS AMOUNT " +
                "FROM FSELLOUT_H " +
                "INNER JOIN FSELLIN_D1 ON FSELLIN_D1.ORDERNO = FSELLOUT_H.ORDERNO " +
                "WHERE EXISTS (SELECT 1 FROM FBO WHERE FBO.ORDERNO = FSELLOUT_H.ORDERNO AND FBO.PCODE = FSELLIN_D1.PCODE AND (FBO.PESAN = 'INVOICE' OR FBO.PESAN = 'DELIVERY')))";
        return fieldToDouble(sql, "AMOUNT");
    }

    /**
     * The FBO join can repeat an order's row once per qualifying FBO row, so grouping by ORDERNO
     * keeps one row per order, and SQLite takes the bare AMOUNT from one row of each group. For
     * example, an order whose line for this product is 1000, with both an INVOICE and a DELIVERY
     * row, contributes 1100 once.
     */
    public double readAmountInvoice(String custNo, String pcode) {
        String sql = "SELECT ifnull(SUM(AMOUNT), 0) AS AMOUNT FROM ("+
                "SELECT (FSELLIN_D1.AMOUNT + (FSELLIN_D1.AMOUNT * 0.1)) AS AMOUNT " +
                "FROM FSELLOUT_H " +
                "INNER JOIN FBO ON FBO.ORDERNO = FSELLOUT_H.ORDERNO AND (FBO.PESAN = 'INVOICE' OR FBO.PESAN = 'DELIVERY') " +
                "INNER JOIN FSELLIN_D1 ON FSELLIN_D1.ORDERNO = FSELLOUT_H.ORDERNO AND FSELLIN_D1.PCODE = " + DatabaseUtils.sqlEscapeString(pcode) + " " +
                "WHERE FSELLOUT_H.CUSTNO = " + DatabaseUtils.sqlEscapeString(custNo) + " " +
                "GROUP BY FSELLOUT_H.ORDERNO)";
        return fieldToDouble(sql, "AMOUNT");
    }

    /**
     * The twelve RPDISC columns are added per line before SUM adds up the lines; a NULL in any of
     * them makes that line's total NULL, and SUM then skips the line.
     */
    public double readDiscount(String orderNo) {
        String sql = "SELECT SUM(RPDISC1 + RPDISC2 + RPDISC3 + RPDISC4 + RPDISC5 + RPDISC6 + RPDISC7 + RPDISC8 + RPDISC9 + RPDISC10 + RPDISC11 + RPDISC12) AS DISCOUNT FROM FSELLIN_D1 WHERE ORDERNO = " + DatabaseUtils.sqlEscapeString(orderNo);
        return fieldToDouble(sql, "DISCOUNT");
    }

    /**
     * GROUP BY PCODE leaves one row per product code across this customer's orders, so the count
     * taken by runSQLCount is the number of distinct products.
     */
    public int readPcode(String custNo) {
        String sql = "SELECT * " +
                "FROM FSELLIN_D1 " +
                "INNER JOIN FSELLOUT_H ON FSELLOUT_H.ORDERNO = FSELLIN_D1.ORDERNO " +
                "WHERE FSELLOUT_H.CUSTNO = " + DatabaseUtils.sqlEscapeString(custNo) + " " +
                "GROUP BY FSELLIN_D1.PCODE";
        return runSQLCount(sql);
    }

    /**
     * The where column names pair in order with the values after them, ORDERNO with getORDERNO()
     * and PCODE with getPCODE(), so only that one order line is rewritten.
     */
    @Override
    public boolean update(FSellInD1Model fSellInD1Model) {
        String[] whereElements = {"ORDERNO", "PCODE"};
        String sql = createUpdateQuery(fSellInD1Model, FSellInD1Model.class, whereElements, fSellInD1Model.getORDERNO(), fSellInD1Model.getPCODE());
        return runSQL(sql);
    }

    /**
     * There is no filter, so every row in FSELLIN_D1 is removed.
     */
    @Override
    public boolean delete() {
        String sql = "DELETE FROM FSELLIN_D1";
        return runSQL(sql);
    }

    public boolean delete(String orderNo) {
        String sql = "DELETE FROM FSELLIN_D1 WHERE ORDERNO = " + DatabaseUtils.sqlEscapeString(orderNo);
        return runSQL(sql);
    }

    public boolean delete(String orderNo, String pcode) {
        String sql = "DELETE FROM FSELLIN_D1 WHERE ORDERNO = " + DatabaseUtils.sqlEscapeString(orderNo) + " AND PCODE = " + DatabaseUtils.sqlEscapeString(pcode);
        return runSQL(sql);
    }

    /**
     * Checks for any line in the order; the two-argument form below narrows the check to one
     * product.
     */
    public boolean exist(String orderNo) {
        String sql = "SELECT * FROM FSELLIN_D1 WHERE ORDERNO = " + DatabaseUtils.sqlEscapeString(orderNo);
        return runSQLExist(sql);
    }

    public boolean exist(String orderNo, String pcode) {
        String sql = "SELECT * FROM FSELLIN_D1 WHERE ORDERNO = " + DatabaseUtils.sqlEscapeString(orderNo) + " AND PCODE = " + DatabaseUtils.sqlEscapeString(pcode);
        return runSQLExist(sql);
    }
}
