/*
 * Reads and writes FSELLOUT_H header rows, one per ORDERNO, together with customer totals, sending
 * status and existence checks. Each method builds SQL with its text arguments quoted by
 * DatabaseUtils.sqlEscapeString and hands it to a BaseDAOImpl helper. That helper maps the result
 * to FSellOutHModel, SellingOutListObject, a number or a boolean. FLAG_KIRIM carries sending
 * status: readNotSent selects headers not marked 'K' for customers with an FRUTE row whose
 * ST_VISIT is 'S', and updateFlagSend moves all headers from one flag value to another in a single
 * statement.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FSellOutHModel;
import com.solbetra.eskamobile.Object.SellingOutListObject;

import java.util.ArrayList;

public class FSellOutHDAOImpl extends BaseDAOImpl implements BaseDAO<FSellOutHModel>{

    public FSellOutHDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FSellOutHModel> readAll() {
        ArrayList<FSellOutHModel> fSellOutHModels = new ArrayList<>();
        String sql = "SELECT * FROM FSELLOUT_H";
        fSellOutHModels = fieldToObjects(sql, FSellOutHModel.class);
        return fSellOutHModels;
    }

    /**
     * The inner join keeps only headers with an FCUSTCARD row for the same document and customer.
     * FLAG_KIRIM is renamed KIRIM_OUT so it does not clash with FCUSTCARD.KIRIM in the mapped
     * object.
     */
    public ArrayList<SellingOutListObject> readSellingOutList(String custNo, int offset, int limit) {
        ArrayList<SellingOutListObject> sellingOutListObjects = new ArrayList<>();
        // SQLite applies LIMIT offset, limit as skip then take, and there is no ORDER BY, so each
        // page follows the table's scan order.
        String sql = "SELECT FSELLOUT_H.ORDERNO, FSELLOUT_H.SUBTOTALR, FSELLOUT_H.FLAG_KIRIM AS KIRIM_OUT, FCUSTCARD.KIRIM " +
                "FROM FSELLOUT_H " +
                "INNER JOIN FCUSTCARD ON FCUSTCARD.DOCNO = FSELLOUT_H.ORDERNO AND FCUSTCARD.CUSTNO = FSELLOUT_H.CUSTNO " +
                "WHERE FSELLOUT_H.CUSTNO = " + DatabaseUtils.sqlEscapeString(custNo) + " " +
                "LIMIT " + offset + ", " + limit;
        sellingOutListObjects = fieldToObjects(sql, SellingOutListObject.class);
        return sellingOutListObjects;
    }

    public FSellOutHModel read(String orderNo) {
        FSellOutHModel fSellOutHModel = new FSellOutHModel();
        String sql = "SELECT * FROM FSELLOUT_H WHERE ORDERNO = " + DatabaseUtils.sqlEscapeString(orderNo);
        fSellOutHModel = fieldToObject(sql, FSellOutHModel.class);
        return fSellOutHModel;
    }

    /**
     * A NULL FLAG_KIRIM is excluded, because NULL <> 'K' is not true in SQL. A header is returned
     * once for each FRUTE row of its customer with ST_VISIT 'S'.
     */
    public ArrayList<FSellOutHModel> readNotSent() {
        ArrayList<FSellOutHModel> fSellOutHModels = new ArrayList<>();
        String sql = "SELECT FSELLOUT_H.* FROM FSELLOUT_H INNER JOIN FRUTE ON FRUTE.CUSTNO = FSELLOUT_H.CUSTNO WHERE FSELLOUT_H.FLAG_KIRIM <> 'K' AND FRUTE.ST_VISIT = 'S'";
        fSellOutHModels = fieldToObjects(sql, FSellOutHModel.class);
        return fSellOutHModels;
    }

    /**
     * Aliased TOTINV for fieldToDouble; with no headers for the customer, SUM yields NULL.
     */
    public double readSubtotalR(String custNo) {
        String sql = "SELECT SUM(SUBTOTALR) AS TOTINV FROM FSELLOUT_H WHERE CUSTNO = " + DatabaseUtils.sqlEscapeString(custNo);
        return fieldToDouble(sql, "TOTINV");
    }

    /**
     * Grouping by ORDERNO counts each header once despite several FBO rows, so a SUBTOTALR of 800
     * with INVOICE and DELIVERY rows adds 800. IFNULL gives 0 when nothing matches.
     */
    public double readSubtotalRInvoice(String custNo) {
        String sql = "SELECT IFNULL(SUM(SUBTOTALR), 0) AS SUBTOTALR FROM (" +
                "SELECT FSELLOUT_H.SUBTOTALR " +
                "FROM FSELLOUT_H " +
                "INNER JOIN FBO ON FBO.ORDERNO = FSELLOUT_H.ORDERNO AND (FBO.PESAN = 'INVOICE' OR FBO.PESAN = 'DELIVERY') " +
                "WHERE FSELLOUT_H.CUSTNO = " + DatabaseUtils.sqlEscapeString(custNo) + " " +
                "GROUP BY FSELLOUT_H.ORDERNO)";
        return fieldToDouble(sql, "SUBTOTALR");
    }

    @Override
    public boolean insert(FSellOutHModel model) {
        String sql = createInsertQuery(model, FSellOutHModel.class);
        return runSQL(sql);
    }

    /**
     * ORDERNO alone keys the update, so the model's order number picks the header to rewrite.
     */
    @Override
    public boolean update(FSellOutHModel fSellOutHModel) {
        String[] whereElements = {"ORDERNO"};
        String sql = createUpdateQuery(fSellOutHModel, FSellOutHModel.class, whereElements, fSellOutHModel.getORDERNO());
        return runSQL(sql);
    }

    @Override
    public boolean delete() {
        String sql = "DELETE FROM FSELLOUT_H";
        return runSQL(sql);
    }

    /**
     * Every header whose flag equals oldFlagSend takes newFlagSend; headers with a NULL flag never
     * match and are left unchanged.
     */
    public boolean updateFlagSend(String oldFlagSend, String newFlagSend) {
        String sql = "UPDATE FSELLOUT_H SET FLAG_KIRIM = " + DatabaseUtils.sqlEscapeString(newFlagSend) + " WHERE FLAG_KIRIM = " + DatabaseUtils.sqlEscapeString(oldFlagSend);
        return runSQL(sql);
    }

    public boolean delete(String orderNo) {
        String sql = "DELETE FROM FSELLOUT_H WHERE ORDERNO = " + DatabaseUtils.sqlEscapeString(orderNo);
        return runSQL(sql);
    }

    /**
     * The argument is compared with CUSTNO, so this reports whether that customer has any header.
     */
    public boolean exist(String orderNo) {
        String sql = "SELECT * FROM FSELLOUT_H WHERE CUSTNO = " + DatabaseUtils.sqlEscapeString(orderNo);
        return runSQLExist(sql);
    }

    /**
     * Uses the same CUSTNO match, narrowed to headers whose FLAG_KIRIM is 'K'.
     */
    public boolean existKirim(String orderNo) {
        String sql = "SELECT * FROM FSELLOUT_H WHERE CUSTNO = " + DatabaseUtils.sqlEscapeString(orderNo) + " AND FLAG_KIRIM = 'K'";
        return runSQLExist(sql);
    }

    /**
     * The first argument is matched against CUSTNO and the second against ORDERNO, so both must
     * belong to the same header for this to hold.
     */
    public boolean exist(String orderNo, String docno) {
        String sql = "SELECT * FROM FSELLOUT_H WHERE CUSTNO = " + DatabaseUtils.sqlEscapeString(orderNo) + " AND ORDERNO = " + DatabaseUtils.sqlEscapeString(docno);
        return runSQLExist(sql);
    }
}
