/*
 * Reads and writes the FTOPPING_UP_H header table through the SQL helpers inherited from
 * BaseDAOImpl. Reads map result rows onto FToppingUpHModel or ToppingUpListObject through
 * fieldToObjects or fieldToObject, writes build an SQL string and pass it to runSQL, and totals
 * come back through fieldToDouble. Headers are found either by customer (CUSTNO) or by document
 * (ORDERNO), and every string argument is quoted by sqlLiteral before it goes into a query.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FToppingUpHModel;
import com.solbetra.eskamobile.Object.ToppingUpListObject;

import java.util.ArrayList;

public class FToppingUpHDAOImpl extends BaseDAOImpl implements BaseDAO<FToppingUpHModel> {

    public FToppingUpHDAOImpl(Context mContext) {
        super(mContext);
    }

    @Override
    public ArrayList<FToppingUpHModel> readAll() {
        ArrayList<FToppingUpHModel> mToppingUpModels = new ArrayList<>();
        mToppingUpModels = fieldToObjects("SELECT * FROM FTOPPING_UP_H", FToppingUpHModel.class);
        return mToppingUpModels;
    }

    @Override
    public boolean insert(FToppingUpHModel object) {
        String sql;
        sql = createInsertQuery(object, FToppingUpHModel.class);
        return runSQL(sql);
    }

    @Override
    public boolean update(FToppingUpHModel object) {
        String dbSQL;
        // The row to change is chosen by the object's own ORDERNO, passed to createUpdateQuery as
        // a key name and value pair.
        String[] fieldName = new String[] { "ORDERNO" };
        Object[] fieldValue = new Object[] { object.getORDERNO() };
        dbSQL = createUpdateQuery(object, FToppingUpHModel.class, fieldName, fieldValue);
        return runSQL(dbSQL);
    }

    @Override
    public boolean delete() {
        // Removes every header row, while delete(String) removes only one order.
        return runSQL("DELETE FROM FTOPPING_UP_H");
    }

    public ArrayList<FToppingUpHModel> readAll(String custno) {
        ArrayList<FToppingUpHModel> mToppingUpModels = new ArrayList<>();
        mToppingUpModels = fieldToObjects("SELECT * FROM FTOPPING_UP_H WHERE CUSTNO = " + sqlLiteral(custno), FToppingUpHModel.class);
        return mToppingUpModels;
    }

    /**
     * An INNER JOIN gives one row for each matching FCUSTCARD row. With no ORDER BY, the page
     * order is whatever SQLite returns.
     */
    public ArrayList<ToppingUpListObject> readToppingUpList(String custno, int offset, int rows) {
        ArrayList<ToppingUpListObject> mToppingUpList = new ArrayList<>();
        // LIMIT offset, rows skips offset rows and returns at most rows, so offset 20 with rows 10
        // gives the 21st to 30th. Headers with no FCUSTCARD row for the same document and customer
        // are left out.
        mToppingUpList = fieldToObjects("SELECT FTOPPING_UP_H.ORDERNO, FTOPPING_UP_H.SUBTOTALR, FCUSTCARD.KIRIM FROM FTOPPING_UP_H INNER JOIN FCUSTCARD ON FCUSTCARD.DOCNO = FTOPPING_UP_H.ORDERNO AND FCUSTCARD.CUSTNO = FTOPPING_UP_H.CUSTNO WHERE FTOPPING_UP_H.CUSTNO = " + sqlLiteral(custno) + " LIMIT " + offset + ", " + rows, ToppingUpListObject.class);
        return mToppingUpList;
    }

    public FToppingUpHModel read(String orderno) {
        FToppingUpHModel mToppingUpModel = new FToppingUpHModel();
        mToppingUpModel = fieldToObject("SELECT * FROM FTOPPING_UP_H WHERE ORDERNO = " + sqlLiteral(orderno), FToppingUpHModel.class);
        return mToppingUpModel;
    }

    public double readSubtotalR(String custno) {
        // There is no IFNULL here, so a customer with no headers makes SUM yield SQL NULL, and how
        // that reads depends on fieldToDouble.
        return fieldToDouble("Select sum(SUBTOTALR) as TOTINV FROM FTOPPING_UP_H WHERE CUSTNO = " + sqlLiteral(custno), "TOTINV");
    }

    public double readSubtotalRInvoice(String custno) {
        // Only headers with an FBO row of the same ORDERNO marked INVOICE or DELIVERY count. The
        // inner GROUP BY keeps one row per order, so an order of 100 with both kinds of FBO row
        // adds 100, not 200. IFNULL turns no match into 0.
        return fieldToDouble("SELECT IFNULL(SUM(SUBTOTALR), 0) AS SUBTOTALR FROM (SELECT FTOPPING_UP_H.SUBTOTALR FROM FTOPPING_UP_H INNER JOIN FBO ON FBO.ORDERNO = FTOPPING_UP_H.ORDERNO AND (FBO.PESAN = 'INVOICE' OR FBO.PESAN = 'DELIVERY') WHERE FTOPPING_UP_H.CUSTNO = " + sqlLiteral(custno) + " GROUP BY FTOPPING_UP_H.ORDERNO)", "SUBTOTALR");
    }

    public boolean delete(String orderno) {
        return runSQL("DELETE FROM FTOPPING_UP_H WHERE ORDERNO = " + sqlLiteral(orderno));
    }

    public boolean exist(String custno) {
        return runSQLExist("SELECT * FROM FTOPPING_UP_H WHERE CUSTNO = " + sqlLiteral(custno));
    }

    /**
     * sqlEscapeString wraps the text in single quotes and doubles any quote inside it, so A'B
     * becomes 'A''B'. String.valueOf turns null into the text null, which is then matched as text
     * and not as SQL NULL.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
}
