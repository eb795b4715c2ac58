/*
 * Reads and writes sales-order header rows in FJUAL_H through the query helpers inherited from
 * BaseDAOImpl, and joins them to customer, product, receivable and payment tables for list
 * screens. Most methods build one SQL string, quoting caller text with sqlLiteral
 * (existOrderDetailEmpty binds a ? parameter instead), and hand it to fieldToObjects,
 * fieldToObject, fieldToDouble, fieldToStringList, runSQL or runSQLExist. The paged readers use
 * SQLite's "LIMIT offset, count" form. Several exist methods repeat a reader's filter without
 * paging. Status columns such as STATUS_APPR, COMPLETE and FLAG_CONS are compared against fixed
 * one-letter codes.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FJualHModel;
import com.solbetra.eskamobile.Object.CanvasListObject;
import com.solbetra.eskamobile.Object.DailySalesListObject;
import com.solbetra.eskamobile.Object.OrderObject;
import com.solbetra.eskamobile.Object.TodaySalesTargetDetailObject;
import com.solbetra.eskamobile.Object.TodaySalesTargetObject;

import java.util.ArrayList;

public class FJualHDAOImpl extends BaseDAOImpl implements BaseDAO<FJualHModel> {

    public FJualHDAOImpl(Context context)
    {
        super(context);
    }

    /**
     * Turns a value into an SQL string literal: sqlEscapeString wraps it in single quotes and
     * doubles any quote inside, so AB'C becomes 'AB''C'. String.valueOf turns a null argument into
     * the text null, so a null is compared as that text and never as SQL NULL.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public ArrayList<FJualHModel> readAll() {
        ArrayList<FJualHModel> result = new ArrayList<FJualHModel>();

        String SQL = "SELECT * FROM FJUAL_H" ;
        result = fieldToObjects(SQL, FJualHModel.class);

        return result;
    }

    @Override
    public boolean insert(FJualHModel data) {
        String SQL = createInsertQuery(data, FJualHModel.class);
        return runSQL(SQL);
    }

    @Override
    public boolean update(FJualHModel data) {
        // The row is matched on ORDERNO, SLSNO and CUSTNO read from the model itself, so changing
        // any of these three in the model makes the statement target a different row or none.
        String[] whereClausNames = {"ORDERNO", "SLSNO", "CUSTNO"};
        Object[] whereClaussValuesToCompare = {data.getORDERNO(), data.getSLSNO(), data.getCUSTNO()};
        String SQL = createUpdateQuery(data, FJualHModel.class, whereClausNames, whereClaussValuesToCompare);
        return runSQL(SQL);
    }

    @Override
    public boolean delete() {
        // Removes every header row, unlike delete(String), which removes one order.
        String SQL = "DELETE FROM FJUAL_H";
        return runSQL(SQL);
    }

    public ArrayList<FJualHModel> readAll(String cust_no) {
        ArrayList<FJualHModel> result = new ArrayList<FJualHModel>();

        String SQL = "SELECT * FROM FJUAL_H " +
                "WHERE CUSTNO = " + sqlLiteral(cust_no);
        result = fieldToObjects(SQL, FJualHModel.class);

        return result;
    }

    public ArrayList<FJualHModel> readAll(String cust_no, String transdate) {
        ArrayList<FJualHModel> result = new ArrayList<FJualHModel>();

        String SQL = "SELECT * FROM FJUAL_H " +
                "WHERE CUSTNO = " + sqlLiteral(cust_no) + " AND ORDERDATE = " + sqlLiteral(transdate);
        result = fieldToObjects(SQL, FJualHModel.class);

        return result;
    }

    /**
     * In SQLite's LIMIT offset, count form, currentPage is the number of rows skipped, not a page
     * index: currentPage 20 with countPerPage 10 returns the 21st to 30th joined rows.
     */
    public ArrayList<CanvasListObject> readCanvasList(String cust_no, String transdate, int currentPage, int countPerPage)
    {
        ArrayList<CanvasListObject> result = new ArrayList<CanvasListObject>();

        // The INNER JOIN leaves out orders with no FCUSTCARD row for the same document and
        // customer. An order with several such rows appears once per row.
        String SQL = "SELECT FJUAL_H.ORDERNO, FJUAL_H.SUBTOTALR, FCUSTCARD.KIRIM, FJUAL_H.COMPLETE, FJUAL_H.FLAG_CONS FROM FJUAL_H " +
                "INNER JOIN FCUSTCARD ON FCUSTCARD.DOCNO = FJUAL_H.ORDERNO AND FCUSTCARD.CUSTNO = FJUAL_H.CUSTNO " +
                "WHERE FJUAL_H.CUSTNO = " + sqlLiteral(cust_no) + " AND FJUAL_H.ORDERDATE = " + sqlLiteral(transdate) +
                 " LIMIT " + currentPage + ", " + countPerPage;

        result = fieldToObjects(SQL, CanvasListObject.class);

        return result;
    }

    public ArrayList<TodaySalesTargetObject> readTodaySalesTargetList(String cust_no, int currentPage, int countPerPage)
    {
        ArrayList<TodaySalesTargetObject> result = new ArrayList<TodaySalesTargetObject>();

        // Sums SUBTOTALR over every stored order of each customer, giving one row per customer
        // number; customers without an FCUSTMST row are dropped by the INNER JOIN.
        String SQL = "SELECT FJUAL_H.CUSTNO, SUM(SUBTOTALR) AS SUBTOTALR, FCUSTMST.CUSTNAME, FOTO_T AS PHOTO FROM FJUAL_H " +
                "INNER JOIN FCUSTMST ON FCUSTMST.CUSTNO = FJUAL_H.CUSTNO " +
                "GROUP BY FJUAL_H.CUSTNO" +
                " LIMIT " + currentPage + ", " + countPerPage;

        result = fieldToObjects(SQL, TodaySalesTargetObject.class);

        return result;
    }

    public ArrayList<TodaySalesTargetDetailObject> readTodaySalesTargetDetailList(String cust_no, String transdate, int currentPage, int countPerPage)
    {
        ArrayList<TodaySalesTargetDetailObject> result = new ArrayList<TodaySalesTargetDetailObject>();

        // Totals AMOUNT per product code over the FJUAL_D1 lines of all orders belonging to the
        // customer; products without an FMASTER row are left out by the INNER JOIN.
        String SQL = "SELECT FJUAL_D1.PCODE, SUM(FJUAL_D1.AMOUNT) AS AMOUNT, FMASTER.PCODENAME, FMASTER.FILE_NEW FROM FJUAL_D1 " +
                "INNER JOIN FMASTER ON FMASTER.PCODE = FJUAL_D1.PCODE " +
                "WHERE FJUAL_D1.ORDERNO IN (SELECT ORDERNO FROM FJUAL_H WHERE CUSTNO = " + sqlLiteral(cust_no) + ") " +
                "GROUP BY FJUAL_D1.PCODE " +
                "LIMIT " + currentPage + ", " + countPerPage;

        result = fieldToObjects(SQL, TodaySalesTargetDetailObject.class);

        return result;
    }

    /**
     * Lists only orders that have at least one FPIUTANG row for the same customer, because that
     * join is INNER while the payment tables are LEFT joined and may be absent. Grouping by
     * ORDERNO and CUSTNO gives one row per order, which the SUMs in the status CASE need. Paging
     * uses the same offset rule as readCanvasList.
     */
    public ArrayList<DailySalesListObject> readDailySalesList(int currentPage, int countPerPage)
    {
        ArrayList<DailySalesListObject> result = new ArrayList<DailySalesListObject>();

        // The CASE branches are tried in order and the first true one names the status. A FAR row
        // whose CASTAMOUNT equals REALINV gives TUNAI even when a balance is open. Otherwise an
        // open balance gives KREDIT: REALINV 100000 minus AMOUNTPAID 40000 leaves 60000 > 0.
        // Transfer, giro, cheque and other payment rows then give TF, BG, CQ and O. When no branch
        // holds, STATUS is NULL.
        String SQL = "SELECT FJUAL_H.ORDERNO, " +
                "FJUAL_H.SUBTOTALR, " +
                "FJUAL_H.CUSTNO, " +
                "CASE " +
                "  WHEN FAR.INVNO IS NOT NULL AND FAR.INVNO <> '' AND FAR.CASTAMOUNT = FAR.REALINV " +
                "    THEN 'TUNAI' " +
                "  WHEN (SUM(FPIUTANG.REALINV) - SUM(FPIUTANG.AMOUNTPAID)) > 0 " +
                "    THEN 'KREDIT' " +
                "  WHEN FARTRANS.INVNO IS NOT NULL AND FARTRANS.INVNO <> '' " +
                "    THEN 'TF' " +
                "  WHEN FARGIRO.INVNO IS NOT NULL AND FARGIRO.INVNO <> '' " +
                "    THEN 'BG' " +
                "  WHEN FARCHEQ.INVNO IS NOT NULL AND FARCHEQ.INVNO <> '' " +
                "    THEN 'CQ' " +
                "  WHEN FAR_OTHERS.INVNO IS NOT NULL AND FAR_OTHERS.INVNO <> '' " +
                "    THEN 'O' " +
                "  END AS STATUS " +
                "FROM FJUAL_H " +
                "INNER JOIN FPIUTANG ON FPIUTANG.INVNO = FJUAL_H.ORDERNO AND FPIUTANG.CUSTNO = FJUAL_H.CUSTNO " +
                "LEFT JOIN FAR ON FAR.INVNO = FJUAL_H.ORDERNO AND FAR.CUSTNO = FJUAL_H.CUSTNO " +
                "LEFT JOIN FARTRANS ON FARTRANS.INVNO = FJUAL_H.ORDERNO AND FARTRANS.CUSTNO = FJUAL_H.CUSTNO " +
                "LEFT JOIN FARCHEQ ON FARCHEQ.INVNO = FJUAL_H.ORDERNO AND FARCHEQ.CUSTNO = FJUAL_H.CUSTNO " +
                "LEFT JOIN FARGIRO ON FARGIRO.INVNO = FJUAL_H.ORDERNO AND FARGIRO.CUSTNO = FJUAL_H.CUSTNO " +
                "LEFT JOIN FAR_OTHERS ON FAR_OTHERS.INVNO = FJUAL_H.ORDERNO AND FAR_OTHERS.CUSTNO = FJUAL_H.CUSTNO " +
                "GROUP BY FJUAL_H.ORDERNO, FJUAL_H.CUSTNO " +
                "LIMIT " + currentPage + ", " + countPerPage;

        result = fieldToObjects(SQL, DailySalesListObject.class);

        return result;
    }

    public ArrayList<FJualHModel> readTxt() {
        ArrayList<FJualHModel> result = new ArrayList<FJualHModel>();

        // STATUS_APPR <> 'R' also drops rows whose STATUS_APPR is NULL, since a comparison with
        // NULL is never true in SQL.
        String SQL = "SELECT * FROM FJUAL_H " +
                "WHERE FJUAL_H.STATUS_APPR <> 'R' ";
        result = fieldToObjects(SQL, FJualHModel.class);

        return result;
    }

    public ArrayList<FJualHModel> readTxt(String transDate) {
        ArrayList<FJualHModel> result = new ArrayList<FJualHModel>();

        // This is the readTxt() filter narrowed to one ORDERDATE. The date is sent as a quoted
        // literal and compared for equality, so its format must match what ORDERDATE stores.
        String SQL = "SELECT * FROM FJUAL_H " +
                "WHERE FJUAL_H.STATUS_APPR <> 'R' AND FJUAL_H.ORDERDATE = " + sqlLiteral(transDate);
        result = fieldToObjects(SQL, FJualHModel.class);

        return result;
    }

    public ArrayList<FJualHModel> readNeedApproval(String transdate) {
        ArrayList<FJualHModel> result = new ArrayList<FJualHModel>();

        // Only code P is selected here, while the exist methods below also count W, and in one
        // case O, as awaiting approval.
        String SQL = "SELECT * FROM FJUAL_H WHERE STATUS_APPR = 'P' AND FJUAL_H.ORDERDATE = " + sqlLiteral(transdate);

        result = fieldToObjects(SQL, FJualHModel.class);

        return result;
    }

    public ArrayList<OrderObject> readReferenceOrder(String custno) {
        ArrayList<OrderObject> result = new ArrayList<OrderObject>();

        String SQL = "SELECT ORDERNO, CUSTNO, STATUS_APPR FROM FJUAL_H WHERE CUSTNO = " + sqlLiteral(custno) + " AND STATUS_APPR IN ('Y') ";
        result = fieldToObjects(SQL, OrderObject.class);

        return result;
    }

    public ArrayList<String> readAllCons(String cust_no) {
        ArrayList<String> result = new ArrayList<String>();

        // Returns just the ORDERNO column as strings, for the customer's orders whose FLAG_CONS is
        // Y.
        String SQL = "SELECT ORDERNO FROM FJUAL_H WHERE CUSTNO = " + sqlLiteral(cust_no) + " AND FLAG_CONS = 'Y' ";
        result = fieldToStringList(SQL, "ORDERNO");

        return result;
    }

    public FJualHModel read(String orderno) {
        FJualHModel result = new FJualHModel();

        String SQL = "SELECT * FROM FJUAL_H WHERE ORDERNO = " + sqlLiteral(orderno);
        result = fieldToObject(SQL, FJualHModel.class);

        return result;
    }

    public double readSubtotalR(String cust_no) {
        double result;

        // Unlike readSubtotalRInvoice, the SUM is not wrapped in IFNULL, so a customer with no
        // orders yields a NULL TOTINV, and the result is whatever fieldToDouble makes of NULL.
        String SQL = "SELECT SUM(SUBTOTALR) AS TOTINV FROM FJUAL_H WHERE CUSTNO = " + sqlLiteral(cust_no);
        result = fieldToDouble(SQL, "TOTINV");

        return result;
    }

    public double readSubtotalRInvoice(String cust_no) {
        double result;

        // The inner query keeps orders with an FBO row whose PESAN is INVOICE or DELIVERY and
        // groups them by ORDERNO, so an order with both rows counts once: SUBTOTALR 500 with two
        // FBO rows adds 500, not 1000. IFNULL turns the no-match case into 0.
        String SQL = "SELECT IFNULL(SUM(SUBTOTALR), 0) AS TOTINV FROM (" +
                "SELECT FJUAL_H.SUBTOTALR FROM FJUAL_H " +
                "INNER JOIN FBO ON FBO.ORDERNO = FJUAL_H.ORDERNO AND (FBO.PESAN = 'INVOICE' OR FBO.PESAN = 'DELIVERY') " +
                "WHERE FJUAL_H.CUSTNO = " + sqlLiteral(cust_no) + " " +
                "GROUP BY FJUAL_H.ORDERNO)";
        result = fieldToDouble(SQL, "TOTINV");

        return result;
    }

    public double readSubtotalRExcl(String orderno, String cust_no) {
        double result;

        // Totals SUBTOTALR over the customer's orders other than orderno; as in readSubtotalR
        // there is no IFNULL, so with no other orders TOTINV is NULL.
        String SQL = "SELECT SUM(SUBTOTALR) AS TOTINV FROM FJUAL_H WHERE ORDERNO <> " + sqlLiteral(orderno) + " AND CUSTNO = " + sqlLiteral(cust_no);
        result = fieldToDouble(SQL, "TOTINV");

        return result;
    }

    public boolean updateCetak(String orderno) {
        // CAST makes FLAG_CETAK an integer before adding 1, so a stored '2' becomes 3; a NULL
        // FLAG_CETAK stays NULL, because NULL + 1 is NULL.
        String SQL = "UPDATE FJUAL_H SET FLAG_CETAK = CAST(FLAG_CETAK AS INT) + 1 WHERE ORDERNO = " + sqlLiteral(orderno);
        return runSQL(SQL);
    }

    public boolean updateComplete(String orderno, String complete) {
        String SQL = "UPDATE FJUAL_H SET COMPLETE = " + sqlLiteral(complete) + " WHERE ORDERNO = " + sqlLiteral(orderno) + " ";
        return runSQL(SQL);
    }

    public boolean updateStatusApproval(String orderno, String statusAppr) {
        String SQL = "UPDATE FJUAL_H SET STATUS_APPR = " + sqlLiteral(statusAppr) + " WHERE ORDERNO = " + sqlLiteral(orderno);
        return runSQL(SQL);
    }

    public boolean updateApprDate(String cust_no, String orderno, String modified, String approveDate) {
        // Requiring MODIFIED to equal the given value means the update only touches the row while
        // it still carries that value; a row with any other MODIFIED is left unchanged.
        String SQL = "UPDATE FJUAL_H SET APPROVEDATE = " + sqlLiteral(approveDate) + " WHERE ORDERNO = " + sqlLiteral(orderno) + " AND CUSTNO = " + sqlLiteral(cust_no) + " AND MODIFIED = " + sqlLiteral(modified) + " ";
        return runSQL(SQL);
    }

    public boolean updateStatusApprovRespond(String cust_no, String orderno, String statusAppr, String modified) {
        // Uses the same MODIFIED match as updateApprDate, so a status response applies only to the
        // matching version of the order.
        String SQL = "UPDATE FJUAL_H SET STATUS_APPR = " + sqlLiteral(statusAppr) + " WHERE ORDERNO = " + sqlLiteral(orderno) + " AND CUSTNO = " + sqlLiteral(cust_no) + " AND MODIFIED = " + sqlLiteral(modified);
        return runSQL(SQL);
    }

    public boolean updateAdditonaldocno(String orderno, boolean isGift, String docno) {
        // isGift picks the column: true writes docno to DOCNO_GIFT and false writes it to
        // DOCNO_SAMPLE, in both cases for the single ORDERNO.
        String SQL = isGift ? "UPDATE FJUAL_H SET DOCNO_GIFT = " + sqlLiteral(docno) + " WHERE ORDERNO = " + sqlLiteral(orderno) :
                "UPDATE FJUAL_H SET DOCNO_SAMPLE = " + sqlLiteral(docno) + " WHERE ORDERNO = " + sqlLiteral(orderno);
        return runSQL(SQL);
    }

    public boolean delete(String orderno) {
        String SQL = "DELETE FROM FJUAL_H WHERE ORDERNO = " + sqlLiteral(orderno);
        return runSQL(SQL);
    }

    public boolean exist(String cust_no, String transdate) {
        String SQL = "SELECT * FROM FJUAL_H WHERE CUSTNO = " + sqlLiteral(cust_no) + " AND ORDERDATE = " + sqlLiteral(transdate);
        return runSQLExist(SQL);
    }

    public boolean existByOrderno(String orderno) {
        String SQL = "SELECT * FROM FJUAL_H WHERE ORDERNO = " + sqlLiteral(orderno);
        return runSQLExist(SQL);
    }

    public boolean existByCustnoOrderno(String cust_no, String orderno) {
        String SQL = "SELECT * FROM FJUAL_H WHERE CUSTNO = " + sqlLiteral(cust_no) + " AND ORDERNO =" + sqlLiteral(orderno);
        return runSQLExist(SQL);
    }

    public boolean existOrderNotComplete(String cust_no, String transdate) {
        // COMPLETE NOT IN ('Y', 'P') does not match rows whose COMPLETE is NULL, so such orders
        // are not counted here.
        String SQL = "SELECT * FROM FJUAL_H WHERE CUSTNO = " + sqlLiteral(cust_no) + " AND ORDERDATE = " + sqlLiteral(transdate) + " AND COMPLETE NOT IN ('Y', 'P')";
        return runSQLExist(SQL);
    }

    public boolean existOrderNotAproved(String cust_no, String transdate) {
        // Counts P, W and O as not yet approved, one code more than existNeedApprovalByTransDate.
        String SQL = "SELECT * FROM FJUAL_H WHERE CUSTNO = " + sqlLiteral(cust_no) + " AND ORDERDATE = " + sqlLiteral(transdate) + " AND STATUS_APPR IN ('P', 'W', 'O')";
        return runSQLExist(SQL);
    }

    public boolean existOrderDetailEmpty(String cust_no) {
        // This is the only query in the class that binds its argument through a ? placeholder. It
        // finds the customer's headers that have no FJUAL_D1 detail line.
        String SQL = "SELECT * FROM FJUAL_H WHERE CUSTNO = ? AND ORDERNO NOT IN (SELECT ORDERNO FROM FJUAL_D1)";
        return runSQLExist(SQL, new String[]{cust_no});
    }

    public boolean existTodaySalesTarget()
    {
        // Runs the same query as readTodaySalesTargetList, without the LIMIT.
        String SQL = "SELECT FJUAL_H.CUSTNO, SUM(SUBTOTALR) AS SUBTOTALR, FCUSTMST.CUSTNAME, FOTO_T AS PHOTO FROM FJUAL_H " +
                "INNER JOIN FCUSTMST ON FCUSTMST.CUSTNO = FJUAL_H.CUSTNO " +
                "GROUP BY FJUAL_H.CUSTNO ";
        return runSQLExist(SQL);
    }

    public boolean existTodaySalesTargetDetail(String cust_no)
    {
        // Runs the same query as readTodaySalesTargetDetailList, without the LIMIT.
        String SQL = "SELECT FJUAL_D1.PCODE, SUM(FJUAL_D1.AMOUNT) AS AMOUNT, FMASTER.PCODENAME, FMASTER.FILE_NEW FROM FJUAL_D1 " +
                "INNER JOIN FMASTER ON FMASTER.PCODE = FJUAL_D1.PCODE " +
                "WHERE FJUAL_D1.ORDERNO IN (SELECT ORDERNO FROM FJUAL_H WHERE CUSTNO = " + sqlLiteral(cust_no) + ") " +
                "GROUP BY FJUAL_D1.PCODE ";
        return runSQLExist(SQL);
    }

    public boolean existResponse(String cust_no, String orderno, String modified) {
        String SQL = "SELECT * FROM FJUAL_H WHERE ORDERNO = " + sqlLiteral(orderno) + " AND CUSTNO = " + sqlLiteral(cust_no) + " AND MODIFIED = " + sqlLiteral(modified);
        return runSQLExist(SQL);
    }

    public boolean existNeedApprovalByTransDate(String cust_no, String transDate) {
        String SQL = "SELECT * FROM FJUAL_H WHERE STATUS_APPR IN ('P', 'W') AND CUSTNO = " + sqlLiteral(cust_no) + " AND ORDERDATE = " + sqlLiteral(transDate);
        return runSQLExist(SQL);
    }

    public boolean existNeedApproval(String orderno, String cust_no) {
        // Looks only at the customer's other orders, those whose ORDERNO differs, that are still
        // in P or W.
        String SQL = "SELECT * FROM FJUAL_H WHERE ORDERNO != " + sqlLiteral(orderno) + " AND CUSTNO = " + sqlLiteral(cust_no) + " AND STATUS_APPR IN ('P', 'W')";
        return runSQLExist(SQL);
    }

    public boolean existReceive(String orderno, String cust_no) {
        String SQL = "SELECT * FROM FJUAL_H WHERE ORDERNO = " + sqlLiteral(orderno) + " AND CUSTNO = " + sqlLiteral(cust_no) + " AND STATUS_APPR = 'Y'";
        return runSQLExist(SQL);
    }

    public boolean existTranstypeAndPaytype(String transtype, String paytype) {
        String SQL = "SELECT * FROM FJUAL_H WHERE  TRANSTYPE = " + sqlLiteral(transtype) + " AND PAYTYPE = " + sqlLiteral(paytype);
        return runSQLExist(SQL);
    }
}
