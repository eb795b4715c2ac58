/*
 * Handles the header rows of FGIFT_PRODUCT_H, whose FLAG and KIRIM columns carry a document's
 * state and sending status. Lookups filter by customer, CREATEDATE, DOCNO or these codes.
 * updateKirim, updateFlag and updateApprDate change a single document by DOCNO. The exist methods
 * answer yes or no for a customer, a date or a document. Every value in hand-written SQL is quoted
 * by sqlLiteral.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FGiftProductHModel;

import java.util.ArrayList;

public class FGiftProductHDAOImpl extends BaseDAOImpl implements BaseDAO<FGiftProductHModel> {

    public FGiftProductHDAOImpl(Context context) {
        super(context);
    }

    /**
     * Quotes a value as an SQL literal with inner quotes doubled; null becomes the text 'null'.
     */
    private static String sqlLiteral(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public ArrayList<FGiftProductHModel> readAll() {
        ArrayList<FGiftProductHModel> retVal = new ArrayList<>();
        retVal = fieldToObjects("SELECT * FROM FGIFT_PRODUCT_H", FGiftProductHModel.class);
        return retVal;
    }

    public ArrayList<FGiftProductHModel> readAll(String createDate) {
        ArrayList<FGiftProductHModel> retVal = new ArrayList<>();
        retVal = fieldToObjects("SELECT * FROM FGIFT_PRODUCT_H WHERE FGIFT_PRODUCT_H.CREATEDATE = " + sqlLiteral(createDate), FGiftProductHModel.class);
        return retVal;
    }

    @Override
    public boolean insert(FGiftProductHModel model) {
        return runSQL(createInsertQuery(model, FGiftProductHModel.class));
    }

    @Override
    public boolean update(FGiftProductHModel model) {
        // Column names and values stay in matching order so each of the six key columns pairs with
        // its value.
        String[] param = new String[]{"RID", "EID", "BID", "SLSNO", "DOCNO", "CUSTNO"};
        Object[] value = new Object[]{model.getRID(), model.getEID(), model.getBID(), model.getSLSNO(), model.getDOCNO(), model.getCUSTNO()};
        return runSQL(createUpdateQuery(model, FGiftProductHModel.class, param, value));
    }

    @Override
    public boolean delete() {
        return runSQL("DELETE FROM FGIFT_PRODUCT_H");
    }

    public ArrayList<FGiftProductHModel> readAll(String custno, String createDate, int startAt, int limit) {
        ArrayList<FGiftProductHModel> retVal = new ArrayList<>();
        // One page of a customer's headers for a day: LIMIT startAt, limit skips startAt rows, so
        // 10 and 10 return rows 11 to 20.
        retVal = fieldToObjects("SELECT * FROM FGIFT_PRODUCT_H WHERE CUSTNO = " + sqlLiteral(custno) + " AND CREATEDATE = " + sqlLiteral(createDate) + " LIMIT " + startAt + ", " + limit, FGiftProductHModel.class);
        return retVal;
    }

    public FGiftProductHModel read(String transno) {
        FGiftProductHModel retVal = new FGiftProductHModel();
        // Looks up by DOCNO alone; if several headers share it, which one comes back depends on
        // fieldToObject.
        retVal = fieldToObject("SELECT * FROM FGIFT_PRODUCT_H WHERE DOCNO = " + sqlLiteral(transno), FGiftProductHModel.class);
        return retVal;
    }

    public ArrayList<FGiftProductHModel> readSendGift(String createDate) {
        ArrayList<FGiftProductHModel> retVal = new ArrayList<>();
        String sql = "SELECT FGIFT_PRODUCT_H.* FROM FGIFT_PRODUCT_H " +
                "INNER JOIN FRUTE ON FRUTE.CUSTNO = FGIFT_PRODUCT_H.CUSTNO WHERE FGIFT_PRODUCT_H.KIRIM = 'A' AND FRUTE.ST_VISIT = 'S' " +
                        "AND FGIFT_PRODUCT_H.FLAG NOT IN ('O', 'P', 'W', 'A', 'R') AND FGIFT_PRODUCT_H.CREATEDATE = "+sqlLiteral(createDate);
        retVal = fieldToObjects(sql, FGiftProductHModel.class);
        return retVal;
    }

    public ArrayList<FGiftProductHModel> readSendRequest() {
        ArrayList<FGiftProductHModel> retVal = new ArrayList<>();
        retVal = fieldToObjects("SELECT * FROM FGIFT_PRODUCT_H WHERE FLAG = 'P'", FGiftProductHModel.class);
        return retVal;
    }

    public ArrayList<FGiftProductHModel> readDoneSendList() {
        ArrayList<FGiftProductHModel> retVal = new ArrayList<>();
        // Headers whose KIRIM is 'P' or 'A', on any date.
        retVal = fieldToObjects("SELECT * FROM FGIFT_PRODUCT_H WHERE KIRIM IN ('P', 'A') ", FGiftProductHModel.class);
        return retVal;
    }

    public void updateKirim(String docno, String kirim) {
        // This setter and updateFlag below both match by DOCNO only and drop the result of runSQL.
        runSQL("UPDATE FGIFT_PRODUCT_H SET KIRIM = " + sqlLiteral(kirim) + " WHERE DOCNO = " + sqlLiteral(docno));
    }

    public void updateFlag(String docno, String flag) {
        runSQL("UPDATE FGIFT_PRODUCT_H SET FLAG = " + sqlLiteral(flag) + " WHERE DOCNO = " + sqlLiteral(docno));
    }

    public boolean updateApprDate(String docno, String date) {
        boolean retVal = false;
        // Unlike the two setters above, reports the result of runSQL to the caller.
        String sql = "UPDATE FGIFT_PRODUCT_H SET APPROVEDATE = " + sqlLiteral(date) + " WHERE DOCNO = " + sqlLiteral(docno) + " ";

        retVal = runSQL(sql);

        return retVal;
    }

    public boolean delete(FGiftProductHModel model) {
        return runSQL("DELETE FROM FGIFT_PRODUCT_H WHERE RID = " + sqlLiteral(model.getRID()) + " AND EID = " + sqlLiteral(model.getEID()) + " AND " +
                "BID = " + sqlLiteral(model.getBID()) + " AND SLSNO = " + sqlLiteral(model.getSLSNO()) + " AND DOCNO = " + sqlLiteral(model.getDOCNO()) + " AND CUSTNO = " + sqlLiteral(model.getCUSTNO()));
    }

    public boolean exist(String custno) {
        // True when the customer has a header on any date; existByTransdate narrows this to one
        // CREATEDATE.
        String sql = "SELECT * FROM FGIFT_PRODUCT_H WHERE CUSTNO = " + sqlLiteral(custno);
        return runSQLExist(sql);
    }

    public boolean existByTransdate(String custno, String createdate) {
        String sql = "SELECT * FROM FGIFT_PRODUCT_H WHERE CUSTNO = " + sqlLiteral(custno) + " AND CREATEDATE = " + sqlLiteral(createdate);
        return runSQLExist(sql);
    }

    public boolean exist(String docno, String createdate) {
        String sql = "SELECT * FROM FGIFT_PRODUCT_H WHERE DOCNO = " + sqlLiteral(docno) + " AND CREATEDATE = " + sqlLiteral(createdate);
        return runSQLExist(sql);
    }

    public boolean isNotComplete(String custno) {
        // True while the customer still has a header with FLAG 'P', the same code that
        // readSendRequest lists.
        String sql = "SELECT * FROM FGIFT_PRODUCT_H WHERE CUSTNO = " + sqlLiteral(custno) + " AND FLAG = 'P'";
        return runSQLExist(sql);
    }

}
