/*
 * Reads and writes the FDISTRIBUSI_PRLIN order table. Each method builds one SQL string, passes it
 * to a helper inherited from BaseDAOImpl, and returns that helper's mapped objects, a double, or a
 * success or exists flag. Reads join FCUSTMST for customer names, FCUSTCARD for its KIRIM column,
 * FBO for PESAN values, and FORDER_D1 with FMASTER for product lines. Rows are split into normal
 * and topping-up orders by FLAGTOPPINGUP 'N' or 'Y'. String arguments go through quote before
 * concatenation, except in existOrderDetailEmpty, which binds its argument; paging ints are
 * concatenated as they are.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FDistribusiPrlinModel;
import com.solbetra.eskamobile.Object.OrderObject;
import com.solbetra.eskamobile.Object.TakingOrderListObject;
import com.solbetra.eskamobile.Object.TodaySalesTargetDetailObject;
import com.solbetra.eskamobile.Object.TodaySalesTargetObject;
import com.solbetra.eskamobile.Object.ToppingUpSalesListObject;

import java.util.ArrayList;

public class FDistribusiPrlinDAOImpl extends BaseDAOImpl implements BaseDAO<FDistribusiPrlinModel> {
    public FDistribusiPrlinDAOImpl(Context context) {
        super(context);
    }

    /**
     * Wraps the value in single quotes and doubles any quote inside it, using Android's escaping
     * helper. String.valueOf turns a null argument into the text null, so a null customer number
     * matches the literal string 'null' and not SQL NULL.
     */
    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public ArrayList<FDistribusiPrlinModel> readAll() {
        ArrayList<FDistribusiPrlinModel> fDistribusiPrlinModels = new ArrayList<>();
        String query = "SELECT * FROM FDISTRIBUSI_PRLIN";
        fDistribusiPrlinModels = fieldToObjects(query, FDistribusiPrlinModel.class);
        return fDistribusiPrlinModels;
    }

    @Override
    public boolean insert(FDistribusiPrlinModel fDistribusiPrlinModel) {
        String query = createInsertQuery(fDistribusiPrlinModel, FDistribusiPrlinModel.class);
        return runSQL(query);
    }

    @Override
    public boolean update(FDistribusiPrlinModel fDistribusiPrlinModel) {
        // The row is matched on SLSNO, CUSTNO and ORDERNO together. The keys and values are
        // written in the same order, so each column name pairs with the model value at the same
        // index.
        String[] keys = {"SLSNO", "CUSTNO", "ORDERNO"};
        Object[] values = {fDistribusiPrlinModel.getSLSNO(), fDistribusiPrlinModel.getCUSTNO(), fDistribusiPrlinModel.getORDERNO()};
        String query = createUpdateQuery(fDistribusiPrlinModel, FDistribusiPrlinModel.class, keys, values);
        return runSQL(query);
    }

    @Override
    public boolean delete() {
        // Empties the whole table; delete(String) removes a single order instead.
        String query = "DELETE FROM FDISTRIBUSI_PRLIN";
        return runSQL(query);
    }

    public ArrayList<FDistribusiPrlinModel> readAll(String custno){
        ArrayList<FDistribusiPrlinModel> fDistribusiPrlinModels = new ArrayList<>();
        String  query = "SELECT * FROM FDISTRIBUSI_PRLIN WHERE CUSTNO = " + quote(custno);
        fDistribusiPrlinModels = fieldToObjects(query, FDistribusiPrlinModel.class);
        return fDistribusiPrlinModels;
    }

    public ArrayList<FDistribusiPrlinModel> readAll(String keyword, int start, int limit){
        ArrayList<FDistribusiPrlinModel> fDistribusiPrlinModels = new ArrayList<>();
        // SQLite reads LIMIT a, b as offset a, then count b, so start 20 and limit 10 return the
        // 21st to 30th matches. Only quotes are escaped, so a % or _ inside the keyword still acts
        // as a LIKE wildcard. Only the order table's columns are selected; the customer join adds
        // none.
        String  query = "SELECT FDISTRIBUSI_PRLIN.* FROM FDISTRIBUSI_PRLIN " +
                "LEFT JOIN FCUSTMST ON FCUSTMST.CUSTNO = FDISTRIBUSI_PRLIN.CUSTNO " +
                "WHERE (FDISTRIBUSI_PRLIN.CUSTNO LIKE " + quote("%" + keyword + "%") + " OR FDISTRIBUSI_PRLIN.ORDERNO LIKE " + quote("%" + keyword + "%") + ") " +
                "LIMIT " + start + ", " + limit;
        fDistribusiPrlinModels = fieldToObjectsWithKeyword(query, FDistribusiPrlinModel.class);
        return fDistribusiPrlinModels;
    }

    public ArrayList<ToppingUpSalesListObject> readAllTopupNotConfirm(){
        ArrayList<ToppingUpSalesListObject> toppingUpSalesListObjects = new ArrayList<>();
        // The LEFT JOIN keeps orders that have no customer master row and leaves CUSTNAME null for
        // them. SUBTOTALR comes back under the name AMOUNT. Only the exact value 'N' passes the
        // filter, so rows whose TOPPINGUP_CONFIRM is NULL or empty are left out.
        String query = "SELECT FDISTRIBUSI_PRLIN.CUSTNO, FCUSTMST.CUSTNAME, " +
                "FDISTRIBUSI_PRLIN.ORDERNO, FDISTRIBUSI_PRLIN.SUBTOTALR AS AMOUNT " +
                "FROM FDISTRIBUSI_PRLIN " +
                "LEFT JOIN FCUSTMST ON FCUSTMST.CUSTNO = FDISTRIBUSI_PRLIN.CUSTNO " +
                "WHERE FDISTRIBUSI_PRLIN.TOPPINGUP_CONFIRM = 'N'";
        toppingUpSalesListObjects = fieldToObjects(query, ToppingUpSalesListObject.class);
        return toppingUpSalesListObjects;
    }

    public ArrayList<TakingOrderListObject> readTakingOrderList(String custNo, int start, int limit){
        ArrayList<TakingOrderListObject> fDistribusiPrlinModels = new ArrayList<>();
        // The INNER JOIN drops any order that has no FCUSTCARD row with DOCNO equal to the order
        // number for the same customer. Only FLAGTOPPINGUP 'N' rows are listed here.
        String query = "SELECT FDISTRIBUSI_PRLIN.ORDERNO, FDISTRIBUSI_PRLIN.SUBTOTALR, " +
                "FCUSTCARD.KIRIM, FDISTRIBUSI_PRLIN.COMPLETE " +
                "FROM FDISTRIBUSI_PRLIN " +
                "INNER JOIN FCUSTCARD ON FCUSTCARD.DOCNO = FDISTRIBUSI_PRLIN.ORDERNO " +
                "AND FCUSTCARD.CUSTNO = FDISTRIBUSI_PRLIN.CUSTNO " +
                "WHERE FDISTRIBUSI_PRLIN.CUSTNO = " + quote(custNo) + " " +
                "AND FDISTRIBUSI_PRLIN.FLAGTOPPINGUP = 'N' " +
                "LIMIT " + start + ", " + limit;
        fDistribusiPrlinModels = fieldToObjects(query, TakingOrderListObject.class);
        return fDistribusiPrlinModels;
    }

    public ArrayList<FDistribusiPrlinModel> readDisplayPrlinList(String custNo, int start, int limit){
        ArrayList<FDistribusiPrlinModel> fDistribusiPrlinModels = new ArrayList<>();
        String query = "SELECT * " +
                "FROM FDISTRIBUSI_PRLIN " +
                "WHERE FDISTRIBUSI_PRLIN.CUSTNO = " + quote(custNo) + " " +
                "LIMIT " + start + ", " + limit;
        fDistribusiPrlinModels = fieldToObjects(query, FDistribusiPrlinModel.class);
        return fDistribusiPrlinModels;
    }

    public ArrayList<TakingOrderListObject> readToppingUpList(String custNo, int start, int limit){
        ArrayList<TakingOrderListObject> fDistribusiPrlinModels = new ArrayList<>();
        // Same joins and paging as readTakingOrderList, but this lists FLAGTOPPINGUP 'Y' rows.
        String query = "SELECT FDISTRIBUSI_PRLIN.ORDERNO, FDISTRIBUSI_PRLIN.SUBTOTALR, " +
                "FCUSTCARD.KIRIM, FDISTRIBUSI_PRLIN.COMPLETE " +
                "FROM FDISTRIBUSI_PRLIN " +
                "INNER JOIN FCUSTCARD ON FCUSTCARD.DOCNO = FDISTRIBUSI_PRLIN.ORDERNO " +
                "AND FCUSTCARD.CUSTNO = FDISTRIBUSI_PRLIN.CUSTNO " +
                "WHERE FDISTRIBUSI_PRLIN.CUSTNO = " + quote(custNo) + " " +
                "AND FDISTRIBUSI_PRLIN.FLAGTOPPINGUP = 'Y' " +
                "LIMIT " + start + ", " + limit;
        fDistribusiPrlinModels = fieldToObjects(query, TakingOrderListObject.class);
        return fDistribusiPrlinModels;
    }

    public ArrayList<FDistribusiPrlinModel> readToppingUpList(){
        ArrayList<FDistribusiPrlinModel> fDistribusiPrlinModels = new ArrayList<>();
        String  query = "SELECT * " +
                "FROM FDISTRIBUSI_PRLIN " +
                "WHERE FDISTRIBUSI_PRLIN.FLAGTOPPINGUP = 'Y' ";
        fDistribusiPrlinModels = fieldToObjects(query, FDistribusiPrlinModel.class);
        return fDistribusiPrlinModels;
    }

    public ArrayList<FDistribusiPrlinModel> readToppingUpSendList(){
        ArrayList<FDistribusiPrlinModel> fDistribusiPrlinModels = new ArrayList<>();
        // A row qualifies when it is a topping-up with a non-empty ORDERNO_TOPUP, and it is either
        // incomplete with an empty confirm (COMPLETE 'N', TOPPINGUP_CONFIRM '') or already
        // confirmed 'Y'. NULL in ORDERNO_TOPUP or TOPPINGUP_CONFIRM fails these comparisons, so
        // such rows are excluded. For example, a row with COMPLETE 'Y' and confirm '' is left out.
        String  query = "SELECT * " +
                "FROM FDISTRIBUSI_PRLIN " +
                "WHERE FLAGTOPPINGUP = 'Y' " +
                "AND ORDERNO_TOPUP <> '' " +
                "AND ((COMPLETE = 'N' AND TOPPINGUP_CONFIRM = '') OR TOPPINGUP_CONFIRM = 'Y')";
        fDistribusiPrlinModels = fieldToObjects(query, FDistribusiPrlinModel.class);
        return fDistribusiPrlinModels;
    }

    public ArrayList<TodaySalesTargetObject> readTodaySalesTargetList(String custNo, int start, int limit){
        ArrayList<TodaySalesTargetObject> todaySalesTargetObjects = new ArrayList<>();
        // Groups the orders by customer and sums SUBTOTALR for each one. For example, orders of
        // 100 and 250 for one customer give a single row with 350. The INNER JOIN drops customers
        // that have no FCUSTMST row.
        String query = "SELECT FDISTRIBUSI_PRLIN.CUSTNO, SUM(SUBTOTALR) AS SUBTOTALR, " +
                "FCUSTMST.CUSTNAME, FOTO_T AS PHOTO " +
                "FROM FDISTRIBUSI_PRLIN " +
                "INNER JOIN FCUSTMST ON FCUSTMST.CUSTNO = FDISTRIBUSI_PRLIN.CUSTNO " +
                "GROUP BY FDISTRIBUSI_PRLIN.CUSTNO " +
                "LIMIT " + start + ", " + limit;
        todaySalesTargetObjects = fieldToObjects(query, TodaySalesTargetObject.class);
        return todaySalesTargetObjects;
    }

    public ArrayList<TodaySalesTargetDetailObject> readTodaySalesTargetDetailList(String custNo, String orderno, int start, int limit){
        ArrayList<TodaySalesTargetDetailObject> todaySalesTargetDetailObjects = new ArrayList<>();
        // Totals FORDER_D1.AMOUNT per product code across every order the customer has in
        // FDISTRIBUSI_PRLIN, and adds the FMASTER name and FILE_NEW. Products missing from FMASTER
        // are dropped by the INNER JOIN.
        String query = "SELECT FORDER_D1.PCODE, SUM(FORDER_D1.AMOUNT) AS AMOUNT, " +
                "FMASTER.PCODENAME, FMASTER.FILE_NEW " +
                "FROM FORDER_D1 " +
                "INNER JOIN FMASTER ON FMASTER.PCODE = FORDER_D1.PCODE " +
                "WHERE FORDER_D1.ORDERNO IN (SELECT ORDERNO FROM FDISTRIBUSI_PRLIN " +
                "WHERE CUSTNO = " + quote(custNo) + ") " +
                "GROUP BY FORDER_D1.PCODE " +
                "LIMIT " + start + ", " + limit;
        todaySalesTargetDetailObjects = fieldToObjects(query, TodaySalesTargetDetailObject.class);
        return todaySalesTargetDetailObjects;
    }

    public ArrayList<OrderObject> readReferenceOrder(String custNo){
        ArrayList<OrderObject> orderObjects = new ArrayList<>();
        // Only orders whose STATUS_APPR is 'P' or 'S' are returned.
        String  query = "SELECT ORDERNO, CUSTNO, STATUS_APPR " +
                "FROM FDISTRIBUSI_PRLIN " +
                "WHERE CUSTNO = " + quote(custNo) + " " +
                "AND STATUS_APPR IN ('P', 'S') ";
        orderObjects = fieldToObjects(query, OrderObject.class);
        return orderObjects;
    }

    public FDistribusiPrlinModel read(String orderNo){
        FDistribusiPrlinModel fDistribusiPrlinModel = new FDistribusiPrlinModel();
        String query = "SELECT * FROM FDISTRIBUSI_PRLIN WHERE ORDERNO = " + quote(orderNo);
        fDistribusiPrlinModel = fieldToObject(query, FDistribusiPrlinModel.class);
        return fDistribusiPrlinModel;
    }

    public FDistribusiPrlinModel readToppingUpExist(String orderNoTopup, String custno){
        FDistribusiPrlinModel fDistribusiPrlinModel = new FDistribusiPrlinModel();
        // A row is found only when FLAGTOPPINGUP is 'Y' and both ORDERNO_TOPUP and CUSTNO match.
        String  query = "SELECT * " +
                "FROM FDISTRIBUSI_PRLIN " +
                "WHERE FLAGTOPPINGUP = 'Y' " +
                "AND ORDERNO_TOPUP = " + quote(orderNoTopup) + " " +
                "AND CUSTNO = " + quote(custno);
        fDistribusiPrlinModel = fieldToObject(query, FDistribusiPrlinModel.class);
        return fDistribusiPrlinModel;
    }

    public double readSubtotalR(String custNo){
        // SQL SUM over zero rows gives NULL, not 0. For a customer with no orders, the result
        // therefore depends on how fieldToDouble reads a NULL TOTINV; readSubtotalRInvoice avoids
        // this with IFNULL.
        String  query = "SELECT SUM(SUBTOTALR) AS TOTINV " +
                "FROM FDISTRIBUSI_PRLIN " +
                "WHERE CUSTNO = " + quote(custNo);
        return fieldToDouble(query, "TOTINV");
    }

    public double readSubtotalRInvoice(String custNo){
        // The inner query keeps orders that have an FBO row with PESAN INVOICE or DELIVERY, then
        // groups by ORDERNO so each order counts once. For example, an order of 100 with two
        // matching FBO rows becomes one row of 100, so TOTINV is 100 and not 200. IFNULL returns 0
        // when no order qualifies.
        String  query = "SELECT IFNULL(SUM(SUBTOTALR), 0) AS TOTINV " +
                "FROM (" +
                    "SELECT FDISTRIBUSI_PRLIN.SUBTOTALR FROM FDISTRIBUSI_PRLIN " +
                    "INNER JOIN FBO ON FBO.ORDERNO = FDISTRIBUSI_PRLIN.ORDERNO " +
                    "AND (FBO.PESAN = 'INVOICE' OR FBO.PESAN = 'DELIVERY') " +
                    "WHERE FDISTRIBUSI_PRLIN.CUSTNO = " + quote(custNo) + " " +
                    "GROUP BY FDISTRIBUSI_PRLIN.ORDERNO" +
                ")";
        return fieldToDouble(query, "TOTINV");
    }

    public double readSubtotalRExcl(String orderNo, String custNo){
        // Sums the customer's other orders and leaves out orderNo. When there is no other order,
        // SUM gives NULL, as in readSubtotalR.
        String  query = "SELECT SUM(SUBTOTALR) AS TOTINV " +
                "FROM FDISTRIBUSI_PRLIN " +
                "WHERE ORDERNO <> " + quote(orderNo) + " " +
                "AND CUSTNO = " + quote(custNo);
        return fieldToDouble(query, "TOTINV");
    }

    public boolean updateCetak(String orderNo){
        String query = "UPDATE FDISTRIBUSI_PRLIN SET FLAG_CETAK = 'Y' WHERE ORDERNO = " + quote(orderNo) + " ";
        return runSQL(query);
    }

    public boolean updateTopupConfirm(String orderNo){
        String query = "UPDATE FDISTRIBUSI_PRLIN SET TOPPINGUP_CONFIRM = 'Y' " +
                "WHERE ORDERNO = " + quote(orderNo) + " ";
        return runSQL(query);
    }

    public boolean updateStatusAppr(String orderNo, String date, String status){
        // The row must match both ORDERNO and ORDERDATE. The date argument must equal the stored
        // ORDERDATE text exactly, or no row is updated.
        String  query = "UPDATE FDISTRIBUSI_PRLIN " +
                "SET STATUS_APPR = " + quote(status) + " " +
                "WHERE ORDERNO = " + quote(orderNo) + " " +
                "AND ORDERDATE = " + quote(date);
        return runSQL(query);
    }

    public boolean updateFlagPriceFood(String orderNo, String flagCabang, String flagNasional){
        String query = "UPDATE FDISTRIBUSI_PRLIN SET FLAG_CABANG = " + quote(flagCabang) + ", " +
                "FLAG_NASIONAL = " + quote(flagNasional) + " " +
                "WHERE ORDERNO = " + quote(orderNo) + " ";
        return runSQL(query);
    }

    public boolean updateFlagPriceFeed(String orderNo, String flagUnderPrice){
        String query = "UPDATE FDISTRIBUSI_PRLIN SET FLAG_UNDERPRICE = " + quote(flagUnderPrice) + " " +
                "WHERE ORDERNO = " + quote(orderNo) + " ";
        return runSQL(query);
    }

    public boolean delete(String orderNo){
        String query = "DELETE FROM FDISTRIBUSI_PRLIN WHERE ORDERNO = " + quote(orderNo);
        return runSQL(query);
    }

    public boolean exist(String custno){
        String query = "SELECT * FROM FDISTRIBUSI_PRLIN WHERE CUSTNO = " + quote(custno);
        return runSQLExist(query);
    }

    public boolean existPrlin(String custno, String prlin){
        String query = "SELECT * FROM FDISTRIBUSI_PRLIN WHERE CUSTNO = " + quote(custno) + " AND PRLIN = " + quote(prlin);
        return runSQLExist(query);
    }

    public boolean existOrder(String custno){
        // Checks only normal orders (FLAGTOPPINGUP 'N'); exist(String) and existOrderToppingUp
        // accept any flag.
        String query = "SELECT * FROM FDISTRIBUSI_PRLIN WHERE CUSTNO = " + quote(custno) + " AND FLAGTOPPINGUP = 'N'";
        return runSQLExist(query);
    }

    public boolean existOrderNotComplete(String custNo){
        // COMPLETE <> 'Y' is not true for NULL, so orders with a NULL COMPLETE do not count as
        // incomplete.
        String query = "SELECT * FROM FDISTRIBUSI_PRLIN " +
                "WHERE CUSTNO = " + quote(custNo) + " " +
                "AND FLAGTOPPINGUP = 'N' AND COMPLETE <> 'Y'";
        return runSQLExist(query);
    }

    public boolean existOrderDetailEmpty(String custNo){
        // Looks for orders of the customer that have no FORDER_D1 line. Here custNo goes to the
        // runSQLExist overload as a bound ? argument instead of through quote.
        String  query = "SELECT * " +
                "FROM FDISTRIBUSI_PRLIN " +
                "WHERE CUSTNO = ? " +
                "AND ORDERNO NOT IN (SELECT ORDERNO FROM FORDER_D1)";
        return runSQLExist(query, new String[]{custNo});
    }

    public boolean existToppingUp(String custNo){
        String query = "SELECT * " +
                "FROM FDISTRIBUSI_PRLIN " +
                "WHERE CUSTNO = " + quote(custNo) + " " +
                "AND FLAGTOPPINGUP = 'Y'";
        return runSQLExist(query);
    }

    /**
     * Unlike existToppingUp(String), this also requires ORDERNO_TOPUP to match.
     */
    public boolean existToppingUp(String orderNoTopup, String custNo){
        String  query = "SELECT * " +
                "FROM FDISTRIBUSI_PRLIN " +
                "WHERE ORDERNO_TOPUP = " + quote(orderNoTopup) + " " +
                "AND CUSTNO = " + quote(custNo) + " " +
                "AND FLAGTOPPINGUP = 'Y'";
        return runSQLExist(query);
    }

    public boolean existOrderToppingUp(String custNo){
        String query = "SELECT * " +
                "FROM FDISTRIBUSI_PRLIN " +
                "WHERE CUSTNO = " + quote(custNo) + " ";
        return runSQLExist(query);
    }

    public boolean existRejected(){
        // True when any row, for any customer, has STATUS_APPR 'R'.
        String query = "SELECT * FROM FDISTRIBUSI_PRLIN WHERE STATUS_APPR = 'R'";
        return runSQLExist(query);
    }

    public boolean existTodaySalesTarget(){
        // Uses the same grouping as readTodaySalesTargetList but without paging, so it is true
        // once any order has a matching FCUSTMST row.
        String query = "SELECT FDISTRIBUSI_PRLIN.CUSTNO, SUM(SUBTOTALR) AS SUBTOTALR, FCUSTMST.CUSTNAME, FOTO_T AS PHOTO " +
                "FROM FDISTRIBUSI_PRLIN " +
                "INNER JOIN FCUSTMST ON FCUSTMST.CUSTNO = FDISTRIBUSI_PRLIN.CUSTNO " +
                "GROUP BY FDISTRIBUSI_PRLIN.CUSTNO ";
        return runSQLExist(query);
    }

    public boolean existTodaySalesTargetDetail(String custNo){
        // Mirrors readTodaySalesTargetDetailList without paging. It is true when any of the
        // customer's orders has a FORDER_D1 line whose PCODE exists in FMASTER.
        String  query = "SELECT FORDER_D1.PCODE, SUM(FORDER_D1.AMOUNT) AS AMOUNT, " +
                "FMASTER.PCODENAME, FMASTER.FILE_NEW " +
                "FROM FORDER_D1 " +
                "INNER JOIN FMASTER ON FMASTER.PCODE = FORDER_D1.PCODE " +
                "WHERE FORDER_D1.ORDERNO IN (SELECT ORDERNO FROM FDISTRIBUSI_PRLIN " +
                    "WHERE CUSTNO = " + quote(custNo) + ") " +
                "GROUP BY FORDER_D1.PCODE ";
        return runSQLExist(query);
    }
}
