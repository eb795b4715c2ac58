/*
 * Reads and writes the FORDER_H order-header table in the local SQLite database. Each method
 * builds SQL text and hands it to an inherited helper: fieldToObjects, fieldToObjectsWithKeyword,
 * fieldToObject, fieldToDouble, runSQL or runSQLExist. Caller strings pass through sqlLiteral
 * before being concatenated, except in the one query that binds its argument. Paging ints are
 * appended as plain numbers. Several reads join FCUSTMST, FCUSTCARD, FBO, FORDER_D1 and FMASTER to
 * fill list objects, and several exist methods repeat the filter of a matching read so a caller
 * can check for rows before loading them.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FOrderHModel;
import com.solbetra.eskamobile.Object.OrderObject;
import com.solbetra.eskamobile.Object.TakingOrderListObject;
import com.solbetra.eskamobile.Object.TodaySalesTargetDetailObject;
import com.solbetra.eskamobile.Object.TodaySalesTargetObject;
import com.solbetra.eskamobile.Object.ToppingUpSalesListObject;

import java.util.ArrayList;

public class FOrderHDAOImpl extends BaseDAOImpl implements BaseDAO<FOrderHModel> {

    public FOrderHDAOImpl(Context context) {
        super(context);
    }

    /**
     * Turns any value into a single-quoted SQLite literal: DatabaseUtils.sqlEscapeString wraps the
     * text in quotes and doubles embedded quotes, so a'b becomes 'a''b'. String.valueOf runs
     * first, so a null argument becomes the quoted text null and never matches SQL NULL.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public ArrayList<FOrderHModel> readAll() {
        ArrayList<FOrderHModel> models = new ArrayList<FOrderHModel>();

        String sql = "SELECT * FROM FORDER_H";
        models = fieldToObjects(sql, FOrderHModel.class);

        return models;
    }

    @Override
    public boolean insert(FOrderHModel model) {
        // The INSERT text is generated from the model's fields by createInsertQuery, and the
        // result is whatever runSQL reports for it.
        String sql = createInsertQuery(model, FOrderHModel.class);

        return runSQL(sql);
    }

    @Override
    public boolean update(FOrderHModel model) {
        // The two arrays are listed in the same order, each column name beside the getter that
        // supplies it, and they are passed together to createUpdateQuery, so keep them aligned
        // when adding a column.
        String[] columns = {
                "ORDERNO",
                "SLSNO",
                "CUSTNO",
        };

        Object[] values = {
                model.getORDERNO(),
                model.getSLSNO(),
                model.getCUSTNO(),
        };

        String sql = createUpdateQuery(model, FOrderHModel.class, columns, values);

        return runSQL(sql);
    }

    @Override
    public boolean delete() {
        // Has no WHERE clause and empties the whole table, unlike delete(String), which removes a
        // single order.
        String sql = "DELETE FROM FORDER_H";

        return runSQL(sql);
    }

    public ArrayList<FOrderHModel> readAll(String custno) {
        ArrayList<FOrderHModel> models = new ArrayList<FOrderHModel>();

        String sql = "SELECT * FROM " +
                "FORDER_H " +
                "WHERE CUSTNO = " + sqlLiteral(custno);

        models = fieldToObjects(sql, FOrderHModel.class);

        return models;
    }

    /**
     * Matches the keyword as a substring of either the customer number or the order number. Only
     * quotes are escaped, so a % or _ inside the keyword still acts as a LIKE wildcard, and a null
     * keyword searches for the text null. The FCUSTMST join adds no selected columns.
     */
    public ArrayList<FOrderHModel> readAll(String keyword, int limit, int offset) {
        ArrayList<FOrderHModel> models = new ArrayList<FOrderHModel>();

        String sql = "SELECT FORDER_H.* " +
                "FROM FORDER_H " +
                "LEFT JOIN FCUSTMST ON FCUSTMST.CUSTNO = FORDER_H.CUSTNO " +
                "WHERE (FORDER_H.CUSTNO LIKE " + sqlLiteral("%" + keyword + "%") + " OR FORDER_H.ORDERNO LIKE " + sqlLiteral("%" + keyword + "%") + ") " +
                "LIMIT " + limit + ", " + offset;

        models = fieldToObjectsWithKeyword(sql, FOrderHModel.class);

        return models;
    }

    public ArrayList<ToppingUpSalesListObject> readAllTopupNotConfirm() {
        ArrayList<ToppingUpSalesListObject> models = new ArrayList<ToppingUpSalesListObject>();

        // The LEFT JOIN keeps orders whose customer has no FCUSTMST row, and for those CUSTNAME
        // comes back null. SUBTOTALR is renamed AMOUNT so it fills that field of the result
        // object. A null TOPPINGUP_CONFIRM is not equal to 'N', so that row is left out.
        String sql = "SELECT " +
                "FORDER_H.CUSTNO, " +
                "FCUSTMST.CUSTNAME, " +
                "FORDER_H.ORDERNO, " +
                "FORDER_H.SUBTOTALR AS AMOUNT " +
                "FROM FORDER_H " +
                "LEFT JOIN FCUSTMST ON FCUSTMST.CUSTNO = FORDER_H.CUSTNO " +
                "WHERE FORDER_H.TOPPINGUP_CONFIRM = 'N'";

        models = fieldToObjects(sql, ToppingUpSalesListObject.class);

        return models;
    }

    public ArrayList<TakingOrderListObject> readTakingOrderList(String custno, int limit, int offset) {
        ArrayList<TakingOrderListObject> models = new ArrayList<TakingOrderListObject>();

        // The INNER JOIN on both order number and customer keeps only orders that have a FCUSTCARD
        // row whose DOCNO is the order number. An order with several such card rows appears once
        // per card row. Only headers with FLAGTOPPINGUP 'N' are listed.
        String sql = "SELECT " +
                "FORDER_H.ORDERNO, " +
                "FORDER_H.SUBTOTALR, " +
                "FCUSTCARD.KIRIM, " +
                "FORDER_H.COMPLETE " +
                "FROM " +
                "FORDER_H " +
                "INNER JOIN FCUSTCARD ON FCUSTCARD.DOCNO = FORDER_H.ORDERNO AND FCUSTCARD.CUSTNO = FORDER_H.CUSTNO " +
                "WHERE " +
                "FORDER_H.CUSTNO = " + sqlLiteral(custno) + " " +
                "AND FORDER_H.FLAGTOPPINGUP = 'N' " +
                "LIMIT " + limit + ", " + offset;

        models = fieldToObjects(sql, TakingOrderListObject.class);

        return models;
    }

    public ArrayList<TakingOrderListObject> readTakingOrderToppingUpList(String custno, int limit, int offset) {
        ArrayList<TakingOrderListObject> models = new ArrayList<TakingOrderListObject>();

        // Same columns and join as readTakingOrderList, but filtered on TOPPINGUP_CONFIRM
        // differing from 'N'. A null TOPPINGUP_CONFIRM fails that test, so the row is left out.
        String sql = "SELECT " +
                "FORDER_H.ORDERNO, " +
                "FORDER_H.SUBTOTALR, " +
                "FCUSTCARD.KIRIM, " +
                "FORDER_H.COMPLETE " +
                "FROM " +
                "FORDER_H " +
                "INNER JOIN FCUSTCARD ON FCUSTCARD.DOCNO = FORDER_H.ORDERNO AND FCUSTCARD.CUSTNO = FORDER_H.CUSTNO " +
                "WHERE " +
                "FORDER_H.CUSTNO = " + sqlLiteral(custno) + " " +
                "AND FORDER_H.TOPPINGUP_CONFIRM <> 'N'" +
                "LIMIT " + limit + ", " + offset;

        models = fieldToObjects(sql, TakingOrderListObject.class);

        return models;
    }

    public ArrayList<TakingOrderListObject> readToppingUpList(String custno, int limit, int offset) {
        ArrayList<TakingOrderListObject> models = new ArrayList<TakingOrderListObject>();

        // Same shape as readTakingOrderList with the flag set to 'Y'. Between the two methods a
        // customer's card-backed orders are split by FLAGTOPPINGUP, and rows holding any other
        // value in that column appear in neither.
        String sql = "SELECT " +
                "FORDER_H.ORDERNO, " +
                "FORDER_H.SUBTOTALR, " +
                "FCUSTCARD.KIRIM, " +
                "FORDER_H.COMPLETE " +
                "FROM " +
                "FORDER_H " +
                "INNER JOIN FCUSTCARD ON FCUSTCARD.DOCNO = FORDER_H.ORDERNO AND FCUSTCARD.CUSTNO = FORDER_H.CUSTNO " +
                "WHERE " +
                "FORDER_H.CUSTNO = " + sqlLiteral(custno) + " " +
                "AND FORDER_H.FLAGTOPPINGUP = 'Y' " +
                "LIMIT " + limit + ", " + offset;

        models = fieldToObjects(sql, TakingOrderListObject.class);

        return models;
    }

    public ArrayList<FOrderHModel> readToppingUpList() {
        ArrayList<FOrderHModel> models = new ArrayList<FOrderHModel>();

        // Unlike the paged overload, this has no customer filter, no FCUSTCARD join and no paging.
        // It returns full FOrderHModel rows for every order flagged FLAGTOPPINGUP 'Y'.
        String sql = "SELECT * " +
                "FROM FORDER_H " +
                "WHERE FORDER_H.FLAGTOPPINGUP = 'Y' ";

        models = fieldToObjects(sql, FOrderHModel.class);

        return models;
    }

    public ArrayList<FOrderHModel> readToppingUpSendList() {
        ArrayList<FOrderHModel> models = new ArrayList<FOrderHModel>();

        // A row qualifies when FLAGTOPPINGUP is 'Y' and ORDERNO_TOPUP differs from the empty text.
        // It must also have either COMPLETE 'N' with TOPPINGUP_CONFIRM empty, or TOPPINGUP_CONFIRM
        // 'Y' whatever COMPLETE holds. A null in ORDERNO_TOPUP or TOPPINGUP_CONFIRM makes its
        // comparisons unknown, so that row is always left out.
        String sql = "SELECT * FROM FORDER_H " +
                "WHERE FLAGTOPPINGUP = 'Y' AND ORDERNO_TOPUP <> '' " +
                "AND ((COMPLETE = 'N' AND TOPPINGUP_CONFIRM = '') OR TOPPINGUP_CONFIRM = 'Y')";

        models = fieldToObjects(sql, FOrderHModel.class);

        return models;
    }

    public ArrayList<TodaySalesTargetObject> readTodaySalesTargetList(String custno, int limit, int offset) {
        ArrayList<TodaySalesTargetObject> models = new ArrayList<TodaySalesTargetObject>();

        // Groups by customer and sums SUBTOTALR over all of that customer's orders. A customer
        // with one FCUSTMST row and orders of 50 and 70 gets one row with SUBTOTALR 120. The INNER
        // JOIN drops orders whose customer has no master row. FOTO_T is unqualified, so SQLite
        // resolves it only if exactly one of the joined tables has that column.
        String sql = "SELECT " +
                "FORDER_H.CUSTNO, " +
                "SUM(SUBTOTALR) AS SUBTOTALR, " +
                "FCUSTMST.CUSTNAME, " +
                "FOTO_T AS PHOTO " +
                "FROM FORDER_H " +
                "INNER JOIN FCUSTMST ON FCUSTMST.CUSTNO = FORDER_H.CUSTNO " +
                "GROUP BY FORDER_H.CUSTNO " +
                "LIMIT " + limit + ", " + offset;

        models = fieldToObjects(sql, TodaySalesTargetObject.class);

        return models;
    }

    public ArrayList<TodaySalesTargetDetailObject> readTodaySalesTargetDetailList(String custno, String kindus, int limit, int offset) {
        ArrayList<TodaySalesTargetDetailObject> models = new ArrayList<TodaySalesTargetDetailObject>();

        // Sums FORDER_D1.AMOUNT per product code across every detail line of every order the
        // customer has. Lines of 10 and 15 for the same PCODE in two orders give one row with
        // AMOUNT 25. Detail lines whose PCODE has no FMASTER row are dropped by the INNER JOIN.
        String sql = "SELECT " +
                "FORDER_D1.PCODE, " +
                "SUM(FORDER_D1.AMOUNT) AS AMOUNT, " +
                "FMASTER.PCODENAME, " +
                "FMASTER.FILE_NEW " +
                "FROM FORDER_D1 " +
                "INNER JOIN FMASTER ON FMASTER.PCODE = FORDER_D1.PCODE " +
                "WHERE FORDER_D1.ORDERNO IN " +
                "(SELECT ORDERNO FROM FORDER_H " +
                "WHERE CUSTNO = " + sqlLiteral(custno) + ") " +
                "GROUP BY FORDER_D1.PCODE " +
                "LIMIT " + limit + ", " + offset;

        models = fieldToObjects(sql, TodaySalesTargetDetailObject.class);

        return models;
    }

    public ArrayList<OrderObject> readReferenceOrder(String custno) {
        ArrayList<OrderObject> models = new ArrayList<OrderObject>();

        // Lists the customer's orders whose STATUS_APPR is 'P' or 'S', selecting only three
        // columns into OrderObject.
        String sql = "SELECT " +
                "ORDERNO, " +
                "CUSTNO, " +
                "STATUS_APPR " +
                "FROM FORDER_H " +
                "WHERE CUSTNO = " + sqlLiteral(custno) + " " +
                "AND STATUS_APPR IN ('P', 'S') ";

        models = fieldToObjects(sql, OrderObject.class);

        return models;
    }

    public FOrderHModel read(String orderno) {
        FOrderHModel model = new FOrderHModel();

        String sql = "SELECT * FROM " +
                "FORDER_H " +
                "WHERE ORDERNO = " + sqlLiteral(orderno);

        // The freshly built model is replaced by fieldToObject's result, so what a missing order
        // yields depends on fieldToObject and not on this initial value.
        model = fieldToObject(sql, FOrderHModel.class);

        return model;
    }

    public FOrderHModel readToppingUpExist(String orderno, String custno) {
        FOrderHModel model = new FOrderHModel();

        // Finds the top-up header that points at orderno through ORDERNO_TOPUP, for the given
        // customer. It does not look up the header whose own ORDERNO is orderno.
        String sql = "SELECT * FROM " +
                "FORDER_H " +
                "WHERE " +
                "FLAGTOPPINGUP = 'Y' " +
                "AND ORDERNO_TOPUP = " + sqlLiteral(orderno) + " " +
                "AND CUSTNO = " + sqlLiteral(custno);

        model = fieldToObject(sql, FOrderHModel.class);

        return model;
    }

    public double readSubtotalR(String custno) {
        double result = 0;

        // SUM over no rows gives SQL NULL, so for a customer without orders the result depends on
        // how fieldToDouble reads a null TOTINV. readSubtotalRInvoice avoids this with IFNULL.
        String sql = "SELECT " +
                "SUM(SUBTOTALR) AS TOTINV " +
                "FROM FORDER_H " +
                "WHERE CUSTNO = " + sqlLiteral(custno);
        result = fieldToDouble(sql, "TOTINV");

        return result;
    }

    public double readSubtotalRInvoice(String custno) {
        double result = 0;

        // The inner query keeps orders that have at least one FBO row whose PESAN is INVOICE or
        // DELIVERY. GROUP BY ORDERNO collapses the join back to one row per order, so each
        // subtotal is counted once: an order of 100 with both an INVOICE and a DELIVERY row adds
        // 100, not 200. IFNULL turns the empty case into 0.
        String sql = "SELECT " +
                "IFNULL(SUM(SUBTOTALR), 0) AS TOTINV " +
                "FROM (" +
                "SELECT FORDER_H.SUBTOTALR " +
                "FROM FORDER_H " +
                "INNER JOIN FBO ON FBO.ORDERNO = FORDER_H.ORDERNO " +
                "AND (FBO.PESAN = 'INVOICE' OR FBO.PESAN = 'DELIVERY') " +
                "WHERE FORDER_H.CUSTNO = " + sqlLiteral(custno) + " " +
                "GROUP BY FORDER_H.ORDERNO" +
                ")";
        result = fieldToDouble(sql, "TOTINV");

        return result;
    }

    public double readSubtotalRExcl(String orderno, String custno) {
        double result = 0;

        // Totals the customer's orders other than orderno: with order A of 100 and order B of 40,
        // excluding A gives 40. If orderno is the customer's only order, SUM yields NULL, as in
        // readSubtotalR.
        String sql = "SELECT " +
                "SUM(SUBTOTALR) AS TOTINV " +
                "FROM FORDER_H " +
                "WHERE ORDERNO <> " + sqlLiteral(orderno) + " " +
                "AND CUSTNO = " + sqlLiteral(custno);
        result = fieldToDouble(sql, "TOTINV");

        return result;
    }

    public boolean updateCetak(String orderno) {
        String sql = "UPDATE FORDER_H " +
                "SET FLAG_CETAK = 'Y' " +
                "WHERE ORDERNO = " + sqlLiteral(orderno) + " ";

        return runSQL(sql);
    }

    public boolean updateComplete(String orderno, String stat) {
        // Stores stat as given in COMPLETE. The reads test that column for 'N', 'Y' and anything
        // other than 'Y', so the stored value decides which of them see the order.
        String sql = "UPDATE FORDER_H " +
                "SET COMPLETE = " + sqlLiteral(stat) + " " +
                "WHERE ORDERNO = " + sqlLiteral(orderno) + " ";

        return runSQL(sql);
    }

    public boolean updateTopupConfirm(String orderno) {
        // Setting 'Y' takes the order out of readAllTopupNotConfirm, which needs 'N', and lets it
        // meet the confirmed branch of readToppingUpSendList.
        String sql = "UPDATE FORDER_H " +
                "SET TOPPINGUP_CONFIRM = 'Y' " +
                "WHERE ORDERNO = " + sqlLiteral(orderno) + " ";

        return runSQL(sql);
    }

    public boolean updateStatusAppr(String orderno, String orderdate, String type) {
        // Matches on ORDERNO and ORDERDATE together, so orderdate must equal the stored text
        // exactly, and any other date format updates nothing. The value written here is what
        // readReferenceOrder ('P', 'S') and existRejected ('R') filter on.
        String sql = "UPDATE FORDER_H " +
                "SET STATUS_APPR = " + sqlLiteral(type) + " " +
                "WHERE ORDERNO = " + sqlLiteral(orderno) + " " +
                "AND ORDERDATE = " + sqlLiteral(orderdate);

        return runSQL(sql);
    }

    public boolean updateFlagPriceFood(String orderno, String cabangType, String nasionalType) {
        String sql = "UPDATE FORDER_H " +
                "SET FLAG_CABANG = " + sqlLiteral(cabangType) + ", FLAG_NASIONAL = " + sqlLiteral(nasionalType) + " " +
                "WHERE ORDERNO = " + sqlLiteral(orderno) + " ";

        return runSQL(sql);
    }

    public boolean updateFlagPriceFeed(String orderno, String underpriceType) {
        String sql = "UPDATE FORDER_H " +
                "SET FLAG_UNDERPRICE = " + sqlLiteral(underpriceType) + " " +
                "WHERE ORDERNO = " + sqlLiteral(orderno) + " ";

        return runSQL(sql);
    }

    public boolean delete(String orderno) {
        // Removes only the header row; no statement here touches FORDER_D1 or the other tables
        // keyed by ORDERNO.
        String sql = "DELETE FROM " +
                "FORDER_H " +
                "WHERE ORDERNO = " + sqlLiteral(orderno);

        return runSQL(sql);
    }

    public boolean exist(String custno) {
        // Checks for any header of the customer with no flag filter; existOrderToppingUp runs this
        // same query.
        String sql = "SELECT * FROM " +
                "FORDER_H " +
                "WHERE CUSTNO = " + sqlLiteral(custno);

        return runSQLExist(sql);
    }

    public boolean existOOS(String custno) {
        String sql = "SELECT * FROM " +
                "FORDER_H " +
                "WHERE CUSTNO = " + sqlLiteral(custno) + " " +
                "AND FLAG_OOS = 'Y'";

        return runSQLExist(sql);
    }

    public boolean existOrder(String custno) {
        // Looks only at headers with FLAGTOPPINGUP 'N', the set readTakingOrderList pages through,
        // but without needing a FCUSTCARD row.
        String sql = "SELECT * FROM " +
                "FORDER_H " +
                "WHERE CUSTNO = " + sqlLiteral(custno) + " " +
                "AND FLAGTOPPINGUP = 'N'";

        return runSQLExist(sql);
    }

    public boolean existOrderNotComplete(String custno) {
        // COMPLETE <> 'Y' treats 'N' and any other value as incomplete, but a null COMPLETE fails
        // the test and is not counted.
        String sql = "SELECT * FROM " +
                "FORDER_H " +
                "WHERE CUSTNO = " + sqlLiteral(custno) + " " +
                "AND FLAGTOPPINGUP = 'N' " +
                "AND COMPLETE <> 'Y'";

        return runSQLExist(sql);
    }

    public boolean existOrderDetailEmpty(String custno) {
        // Finds the customer's headers that have no FORDER_D1 line. Here custno is bound to the ?
        // placeholder instead of going through sqlLiteral, which is why the overload of
        // runSQLExist that takes arguments is called.
        String sql = "SELECT * " +
                "FROM FORDER_H " +
                "WHERE CUSTNO = ? " +
                "AND ORDERNO " +
                "NOT IN (" +
                "SELECT ORDERNO FROM FORDER_D1" +
                ")";

        return runSQLExist(sql, new String[]{custno});
    }

    public boolean existToppingUp(String custno) {
        String sql = "SELECT * " +
                "FROM FORDER_H " +
                "WHERE CUSTNO = " + sqlLiteral(custno) + " " +
                "AND FLAGTOPPINGUP = 'Y'";

        return runSQLExist(sql);
    }

    public boolean existToppingUp(String orderno, String custno) {
        // Uses the same filter as readToppingUpExist, as a yes/no check instead of loading the
        // row.
        String sql = "SELECT * " +
                "FROM FORDER_H " +
                "WHERE ORDERNO_TOPUP = " + sqlLiteral(orderno) + " " +
                "AND CUSTNO = " + sqlLiteral(custno) + " " +
                "AND FLAGTOPPINGUP = 'Y'";

        return runSQLExist(sql);
    }

    public boolean existOrderToppingUp(String custno) {
        // Filters on CUSTNO alone with no FLAGTOPPINGUP condition, so it gives the same answer as
        // exist(String).
        String sql = "SELECT * FROM FORDER_H " +
                "WHERE CUSTNO = " + sqlLiteral(custno) + " ";

        return runSQLExist(sql);
    }

    public boolean existRejected() {
        // Checks across all customers for any header with STATUS_APPR 'R', a value
        // updateStatusAppr can write.
        String sql = "SELECT * FROM " +
                "FORDER_H " +
                "WHERE STATUS_APPR = 'R'";

        return runSQLExist(sql);
    }

    public boolean existTodaySalesTarget() {
        // Runs the grouping query of readTodaySalesTargetList without paging, so the check covers
        // the full result and not one page.
        String sql = "SELECT " +
                "FORDER_H.CUSTNO, " +
                "SUM(SUBTOTALR) AS SUBTOTALR, " +
                "FCUSTMST.CUSTNAME, " +
                "FOTO_T AS PHOTO " +
                "FROM FORDER_H " +
                "INNER JOIN FCUSTMST ON FCUSTMST.CUSTNO = FORDER_H.CUSTNO " +
                "GROUP BY FORDER_H.CUSTNO ";

        return runSQLExist(sql);
    }

    public boolean existTodaySalesTargetDetail(String custno) {
        // Mirrors readTodaySalesTargetDetailList for the same customer, without paging.
        String sql = "SELECT " +
                "FORDER_D1.PCODE, " +
                "SUM(FORDER_D1.AMOUNT) AS AMOUNT, " +
                "FMASTER.PCODENAME, " +
                "FMASTER.FILE_NEW " +
                "FROM FORDER_D1 " +
                "INNER JOIN FMASTER ON FMASTER.PCODE = FORDER_D1.PCODE " +
                "WHERE FORDER_D1.ORDERNO IN " +
                "(SELECT ORDERNO FROM FORDER_H " +
                "WHERE CUSTNO = " + sqlLiteral(custno) + ") " +
                "GROUP BY FORDER_D1.PCODE ";

        return runSQLExist(sql);
    }
}
