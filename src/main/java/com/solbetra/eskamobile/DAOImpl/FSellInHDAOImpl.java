/*
 * Reads and writes FSELLIN_H header rows, one per ORDERNO, and the customer totals drawn from
 * them. Each method builds SQL with its text arguments quoted by DatabaseUtils.sqlEscapeString and
 * passes it to a BaseDAOImpl helper. That helper maps the result to FSellInHModel,
 * SellingInListObject, a number or a boolean. Sending status lives in FLAG_KIRIM: readNotSent
 * picks headers whose flag is not 'K' for customers whose FRUTE row has ST_VISIT 'S', and
 * updateFlagSend rewrites the flag across all matching headers at once.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FSellInHModel;
import com.solbetra.eskamobile.Object.SellingInListObject;

import java.util.ArrayList;

public class FSellInHDAOImpl extends BaseDAOImpl implements BaseDAO<FSellInHModel>{

    public FSellInHDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FSellInHModel> readAll() {
        ArrayList<FSellInHModel> fSellInHModels = new ArrayList<>();
        String sql = "SELECT * FROM FSELLIN_H";
        fSellInHModels = fieldToObjects(sql, FSellInHModel.class);
        return fSellInHModels;
    }

    /**
     * Lists this customer's selling-in headers. The inner join drops headers that have no
     * FCUSTCARD row for the same document and customer. SQLite reads the LIMIT as offset first,
     * then count.
     */
    public ArrayList<SellingInListObject> readSellingOutList(String custNo, int offset, int limit) {
        ArrayList<SellingInListObject> sellingInListObjects = new ArrayList<>();
        String sql = "SELECT FSELLIN_H.ORDERNO, FSELLIN_H.SUBTOTALR, FCUSTCARD.KIRIM, FSELLIN_H.FLAG_KIRIM " +
                "FROM FSELLIN_H " +
                "INNER JOIN FCUSTCARD ON FCUSTCARD.DOCNO = FSELLIN_H.ORDERNO AND FCUSTCARD.CUSTNO = FSELLIN_H.CUSTNO " +
                "WHERE FSELLIN_H.CUSTNO = " + DatabaseUtils.sqlEscapeString(custNo) + " " +
                "LIMIT " + offset + ", " + limit;
        sellingInListObjects = fieldToObjects(sql, SellingInListObject.class);
        return sellingInListObjects;
    }

    /**
     * A header with a NULL FLAG_KIRIM is left out, because NULL <> 'K' is not true in SQL. A
     * header appears once for each FRUTE row of its customer that has ST_VISIT 'S'.
     */
    public ArrayList<FSellInHModel> readNotSent() {
        ArrayList<FSellInHModel> fSellInHModelArrayList = new ArrayList<>();
        String sql = "SELECT FSELLIN_H.* FROM FSELLIN_H INNER JOIN FRUTE ON FRUTE.CUSTNO = FSELLIN_H.CUSTNO WHERE FSELLIN_H.FLAG_KIRIM <> 'K' AND FRUTE.ST_VISIT = 'S'";
        fSellInHModelArrayList = fieldToObjects(sql, FSellInHModel.class);
        return fSellInHModelArrayList;
    }

    public FSellInHModel read(String orderNo) {
        FSellInHModel fSellInHModel = new FSellInHModel();
        String sql = "SELECT * FROM FSELLIN_H WHERE ORDERNO = " + DatabaseUtils.sqlEscapeString(orderNo);
        fSellInHModel = fieldToObject(sql, FSellInHModel.class);
        return fSellInHModel;
    }

    /**
     * The sum is aliased TOTINV, the name fieldToDouble reads; a customer with no headers makes
     * SUM give NULL.
     */
    public double readSubtotalR(String custNo) {
        String sql = "SELECT SUM(SUBTOTALR) AS TOTINV FROM FSELLIN_H WHERE CUSTNO = " + DatabaseUtils.sqlEscapeString(custNo);
        return fieldToDouble(sql, "TOTINV");
    }

    /**
     * The FBO join repeats a header once per qualifying FBO row, so grouping by ORDERNO leaves one
     * row per order before summing. A header with SUBTOTALR 500 and three INVOICE or DELIVERY rows
     * adds 500, not 1500, and IFNULL returns 0 when nothing matches.
     */
    public double readSubtotalRInvoice(String custNo) {
        String sql = "SELECT IFNULL(SUM(SUBTOTALR), 0) AS SUBTOTALR FROM (" +
                "SELECT FSELLIN_H.SUBTOTALR " +
                "FROM FSELLIN_H " +
                "INNER JOIN FBO ON FBO.ORDERNO = FSELLIN_H.ORDERNO AND (FBO.PESAN = 'INVOICE' OR FBO.PESAN = 'DELIVERY') " +
                "WHERE FSELLIN_H.CUSTNO = " + DatabaseUtils.sqlEscapeString(custNo) + " " +
                "GROUP BY FSELLIN_H.ORDERNO)";
        return fieldToDouble(sql, "SUBTOTALR");
    }

    @Override
    public boolean insert(FSellInHModel model) {
        String sql = createInsertQuery(model, FSellInHModel.class);
        return runSQL(sql);
    }

    /**
     * Only ORDERNO keys the update, so the model's order number selects the single header that is
     * rewritten.
     */
    @Override
    public boolean update(FSellInHModel fSellInHModel) {
        String[] whereElements = {"ORDERNO"};
        String sql = createUpdateQuery(fSellInHModel, FSellInHModel.class, whereElements, fSellInHModel.getORDERNO());
        return runSQL(sql);
    }

    @Override
    public boolean delete() {
        String sql = "DELETE FROM FSELLIN_H";
        return runSQL(sql);
    }

    /**
     * Every header whose flag equals oldFlagSend gets newFlagSend in one statement; headers with a
     * NULL flag never match the equality and stay as they are.
     */
    public boolean updateFlagSend(String oldFlagSend, String newFlagSend) {
        String sql = "UPDATE FSELLIN_H SET FLAG_KIRIM = " + DatabaseUtils.sqlEscapeString(newFlagSend) + " WHERE FLAG_KIRIM = " + DatabaseUtils.sqlEscapeString(oldFlagSend);
        return runSQL(sql);
    }

    public boolean delete(String orderNo) {
        String sql = "DELETE FROM FSELLIN_H WHERE ORDERNO = " + DatabaseUtils.sqlEscapeString(orderNo);
        return runSQL(sql);
    }

    /**
     * The argument is compared with CUSTNO, so this reports whether the customer has any header at
     * all.
     */
    public boolean exist(String custno) {
        String sql = "SELECT * FROM FSELLIN_H WHERE CUSTNO = " + DatabaseUtils.sqlEscapeString(custno);
        return runSQLExist(sql);
    }
}
