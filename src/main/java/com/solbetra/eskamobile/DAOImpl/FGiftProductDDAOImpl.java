/*
 * Handles the line rows of FGIFT_PRODUCT_D. Each line belongs to an FGIFT_PRODUCT_H header through
 * RID, EID, BID, SLSNO, DOCNO and CUSTNO, and PCODE tells the lines of one header apart. Most
 * lookups take the header model and rebuild that six-column match, adding PCODE when one line is
 * meant. Approval and receipt are recorded by bulk updates that copy the ordered quantity columns
 * into the approved and received ones and set FLAG. readQty totals received quantities across
 * headers. Values in hand-written SQL are quoted by sqlLiteral.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FGiftProductDModel;
import com.solbetra.eskamobile.Model.FGiftProductHModel;

import java.util.ArrayList;

public class FGiftProductDDAOImpl extends BaseDAOImpl implements BaseDAO<FGiftProductDModel> {

    public FGiftProductDDAOImpl(Context context) {
        super(context);
    }

    /**
     * Wraps a value in single quotes with inner quotes doubled; null turns into the string 'null',
     * so a null key field matches only rows holding that text.
     */
    private static String sqlLiteral(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public ArrayList<FGiftProductDModel> readAll() {
        ArrayList<FGiftProductDModel> retVal = new ArrayList<>();
        retVal = fieldToObjects("SELECT * FROM FGIFT_PRODUCT_D", FGiftProductDModel.class);
        return retVal;
    }

    public ArrayList<FGiftProductDModel> readAll(String createDate) {
        ArrayList<FGiftProductDModel> retVal = new ArrayList<>();
        // The join is on DOCNO alone, so a line is returned once for each header with the given
        // date that shares its DOCNO. The rows carry the header's columns as well.
        retVal = fieldToObjects("SELECT * FROM FGIFT_PRODUCT_D " +
                "INNER JOIN " +
                " FGIFT_PRODUCT_H ON FGIFT_PRODUCT_H.DOCNO = FGIFT_PRODUCT_D.DOCNO " +
                "WHERE FGIFT_PRODUCT_H.CREATEDATE = " + sqlLiteral(createDate), FGiftProductDModel.class);
        return retVal;
    }

    @Override
    public boolean insert(FGiftProductDModel model) {
        return runSQL(createInsertQuery(model, FGiftProductDModel.class));
    }

    @Override
    public boolean update(FGiftProductDModel model) {
        // Names and values are listed in the same order so each column lines up with its value;
        // PCODE is included because one header holds many lines.
        String[] param = new String[]{"RID", "EID", "BID", "SLSNO", "DOCNO", "CUSTNO", "PCODE"};
        Object[] value = new Object[]{model.getRID(), model.getEID(), model.getBID(), model.getSLSNO(), model.getDOCNO(),
                model.getCUSTNO(), model.getPCODE()};
        return runSQL(createUpdateQuery(model, FGiftProductDModel.class, param, value));
    }

    @Override
    public boolean delete() {
        return runSQL("DELETE FROM FGIFT_PRODUCT_D");
    }

    public ArrayList<FGiftProductDModel> readAll(FGiftProductHModel hModel) {
        ArrayList<FGiftProductDModel> retVal = new ArrayList<>();
        // Returns every line of the given header; there is no ORDER BY, so row order is whatever
        // SQLite returns.
        retVal = fieldToObjects("SELECT * FROM FGIFT_PRODUCT_D WHERE RID = " + sqlLiteral(hModel.getRID()) + " AND EID = " + sqlLiteral(hModel.getEID()) + " AND " +
                "BID = " + sqlLiteral(hModel.getBID()) + " AND SLSNO = " + sqlLiteral(hModel.getSLSNO()) + " AND DOCNO = " + sqlLiteral(hModel.getDOCNO()) + " AND CUSTNO = " + sqlLiteral(hModel.getCUSTNO()), FGiftProductDModel.class);
        return retVal;
    }

    public ArrayList<FGiftProductDModel> readAll(FGiftProductHModel hModel, int startAt, int limit) {
        ArrayList<FGiftProductDModel> retVal = new ArrayList<>();
        // Same match as the method above, paged: LIMIT startAt, limit skips startAt lines and
        // returns up to limit, so 0 and 15 give the first 15.
        retVal = fieldToObjects("SELECT * FROM FGIFT_PRODUCT_D WHERE RID = " + sqlLiteral(hModel.getRID()) + " AND EID = " + sqlLiteral(hModel.getEID()) + " AND " +
                "BID = " + sqlLiteral(hModel.getBID()) + " AND SLSNO = " + sqlLiteral(hModel.getSLSNO()) + " AND DOCNO = " + sqlLiteral(hModel.getDOCNO()) + " AND CUSTNO = " + sqlLiteral(hModel.getCUSTNO()) + " LIMIT " + startAt + ", " + limit, FGiftProductDModel.class);
        return retVal;
    }

    public ArrayList<FGiftProductDModel> readAll(String transno, String custno) {
        ArrayList<FGiftProductDModel> retVal = new ArrayList<>();
        // Matches on DOCNO and CUSTNO only, so lines from headers that differ just in RID, EID,
        // BID or SLSNO are all returned.
        retVal = fieldToObjects("SELECT * FROM FGIFT_PRODUCT_D WHERE DOCNO = " + sqlLiteral(transno) + " AND CUSTNO = " + sqlLiteral(custno) + " ", FGiftProductDModel.class);
        return retVal;
    }

    public FGiftProductDModel read(FGiftProductHModel hModel, String pcode) {
        FGiftProductDModel retVal = new FGiftProductDModel();
        // Adds PCODE to the header match to pick one line; what comes back when no line matches is
        // decided by fieldToObject.
        retVal = fieldToObject("SELECT * FROM FGIFT_PRODUCT_D WHERE RID = " + sqlLiteral(hModel.getRID()) + " AND EID = " + sqlLiteral(hModel.getEID()) + " AND BID = " + sqlLiteral(hModel.getBID()) + " " +
                "AND SLSNO = " + sqlLiteral(hModel.getSLSNO()) + " AND DOCNO = " + sqlLiteral(hModel.getDOCNO()) + " AND CUSTNO = " + sqlLiteral(hModel.getCUSTNO()) + " AND PCODE = " + sqlLiteral(pcode), FGiftProductDModel.class);
        return retVal;
    }

    public int readQty(String pcode) {
        // Sums QTY_RECEIVE for the product over lines whose header FLAG is 'Y' or empty. A NULL
        // FLAG fails the IN test, and IFNULL turns an empty sum into 0. Example: lines of 3 and 5
        // under 'Y' headers and 4 under an 'R' header give 8.
        String sql = "SELECT IFNULL(SUM(FGIFT_PRODUCT_D.QTY_RECEIVE), 0) AS QTY FROM FGIFT_PRODUCT_D " +
                "INNER JOIN FGIFT_PRODUCT_H ON FGIFT_PRODUCT_H.DOCNO = FGIFT_PRODUCT_D.DOCNO " +
                "WHERE FGIFT_PRODUCT_D.PCODE = " + sqlLiteral(pcode) + " AND FGIFT_PRODUCT_H.FLAG IN ('Y', '')";
        return fieldToInt(sql, "QTY");
    }

    public boolean updateAutoReceive(FGiftProductHModel model) {
        // Marks every line of the header approved and received in one statement. FLAG becomes 'Y',
        // and each ordered column (QTY, XQTY, QTY_MAIN to QTY_MAIN_5) is copied into both its
        // approved and its received counterpart.
        String sql = "UPDATE FGIFT_PRODUCT_D" +
                " SET QTY_APPROVE = QTY, XQTY_APPROVE = XQTY, FLAG = 'Y', QTY_APPR_MAIN = QTY_MAIN, QTY_APPR_MAIN_1 = QTY_MAIN_1, QTY_APPR_MAIN_2 = QTY_MAIN_2, " +
                "QTY_APPR_MAIN_3 = QTY_MAIN_3, QTY_APPR_MAIN_4 = QTY_MAIN_4, QTY_APPR_MAIN_5 = QTY_MAIN_5, QTY_RECEIVE = QTY, XQTY_RECEIVE = XQTY, " +
                "QTY_RECEIVE_MAIN = QTY_MAIN, QTY_RECEIVE_MAIN_1 = QTY_MAIN_1, QTY_RECEIVE_MAIN_2 = QTY_MAIN_2, QTY_RECEIVE_MAIN_3 = QTY_MAIN_3, " +
                "QTY_RECEIVE_MAIN_4 = QTY_MAIN_4, QTY_RECEIVE_MAIN_5 = QTY_MAIN_5 " +
                "WHERE RID = " + sqlLiteral(model.getRID()) + " AND EID = " + sqlLiteral(model.getEID()) + " AND BID = " + sqlLiteral(model.getBID()) + " AND SLSNO = " + sqlLiteral(model.getSLSNO()) + " AND " +
                "DOCNO = " + sqlLiteral(model.getDOCNO()) + " AND CUSTNO = " + sqlLiteral(model.getCUSTNO());

        return runSQLExist(sql);
    }

    public boolean updateReject(FGiftProductHModel model) {
        // Unlike updateAutoReceive, sets FLAG to 'R' and fills only the approved columns from the
        // ordered ones; the received columns keep their values.
        String sql = "UPDATE FGIFT_PRODUCT_D " +
                "SET QTY_APPROVE = QTY, FLAG = 'R', XQTY_APPROVE = XQTY, QTY_APPR_MAIN = QTY_MAIN, QTY_APPR_MAIN_1 = QTY_MAIN_1, QTY_APPR_MAIN_2 = QTY_MAIN_2, " +
                "QTY_APPR_MAIN_3 = QTY_MAIN_3, QTY_APPR_MAIN_4 = QTY_MAIN_4, QTY_APPR_MAIN_5 = QTY_MAIN_5 " +
                "WHERE RID = " + sqlLiteral(model.getRID()) + " AND EID = " + sqlLiteral(model.getEID()) + " AND BID = " + sqlLiteral(model.getBID()) + " AND SLSNO = " + sqlLiteral(model.getSLSNO()) + " AND " +
                "DOCNO = " + sqlLiteral(model.getDOCNO()) + " AND CUSTNO = " + sqlLiteral(model.getCUSTNO());
        return runSQLExist(sql);
    }

    public void updateFlag(String docno, String flag) {
        // Keyed by DOCNO alone, and the result of runSQL is dropped, so callers cannot tell
        // whether anything changed.
        runSQL("UPDATE FGIFT_PRODUCT_D SET FLAG = " + sqlLiteral(flag) + " WHERE DOCNO = " + sqlLiteral(docno));
    }

    public boolean exists(FGiftProductDModel model) {
        // True when a line with the model's own six key columns and PCODE is present; exist below
        // does the same with a header and a separate product code.
        String sql = "SELECT * FROM FGIFT_PRODUCT_D WHERE RID = " + sqlLiteral(model.getRID()) + " AND EID = " + sqlLiteral(model.getEID()) + " AND " +
                "BID = " + sqlLiteral(model.getBID()) + " AND SLSNO = " + sqlLiteral(model.getSLSNO()) + " AND DOCNO = " + sqlLiteral(model.getDOCNO()) + " AND CUSTNO = " + sqlLiteral(model.getCUSTNO()) + " " +
                "AND PCODE = " + sqlLiteral(model.getPCODE()) + " ";

        return runSQLExist(sql);
    }

    public boolean existsNeedApprove(FGiftProductHModel hModel) {
        // True when any line of the header has FLAG_MINMAX or FLAG_OVERSTOCK set to 'Y'.
        String sql = "SELECT * FROM FGIFT_PRODUCT_D WHERE RID = " + sqlLiteral(hModel.getRID()) + " AND EID = " + sqlLiteral(hModel.getEID()) + " AND " +
                "BID = " + sqlLiteral(hModel.getBID()) + " AND SLSNO = " + sqlLiteral(hModel.getSLSNO()) + " AND DOCNO = " + sqlLiteral(hModel.getDOCNO()) + " AND CUSTNO = " + sqlLiteral(hModel.getCUSTNO()) + " " +
                "AND (FLAG_MINMAX = 'Y' OR FLAG_OVERSTOCK = 'Y')";
        return runSQLExist(sql);
    }

    public boolean existsNeedReceive(FGiftProductHModel hModel) {
        // True when any line of the header has no XQTY_RECEIVE yet, either empty text or NULL;
        // ISNULL is SQLite's postfix form of IS NULL.
        String sql = "SELECT * FROM FGIFT_PRODUCT_D WHERE RID = " + sqlLiteral(hModel.getRID()) + " AND EID = " + sqlLiteral(hModel.getEID()) + " AND " +
                "BID = " + sqlLiteral(hModel.getBID()) + " AND SLSNO = " + sqlLiteral(hModel.getSLSNO()) + " AND DOCNO = " + sqlLiteral(hModel.getDOCNO()) + " AND CUSTNO = " + sqlLiteral(hModel.getCUSTNO()) + " " +
                "AND (XQTY_RECEIVE = '' OR XQTY_RECEIVE ISNULL) ";
        return runSQLExist(sql);
    }

    public boolean exist(FGiftProductHModel model, String pcode) {
        String sql = "SELECT * FROM FGIFT_PRODUCT_D WHERE RID = " + sqlLiteral(model.getRID()) + " AND EID = " + sqlLiteral(model.getEID()) + " AND " +
                "BID = " + sqlLiteral(model.getBID()) + " AND SLSNO = " + sqlLiteral(model.getSLSNO()) + " AND DOCNO = " + sqlLiteral(model.getDOCNO()) + " AND CUSTNO = " + sqlLiteral(model.getCUSTNO()) + " " +
                "AND PCODE = " + sqlLiteral(pcode);
        return runSQLExist(sql);
    }

    public boolean delete(FGiftProductDModel model) {
        // Removes one line, matched by the six key columns plus PCODE.
        return runSQL("DELETE FROM FGIFT_PRODUCT_D WHERE RID = " + sqlLiteral(model.getRID()) + " AND EID = " + sqlLiteral(model.getEID()) + " AND " +
                "BID = " + sqlLiteral(model.getBID()) + " AND SLSNO = " + sqlLiteral(model.getSLSNO()) + " AND DOCNO = " + sqlLiteral(model.getDOCNO()) + " AND CUSTNO = " + sqlLiteral(model.getCUSTNO()) + " " +
                "AND PCODE = " + sqlLiteral(model.getPCODE()));
    }

    public boolean delete(FGiftProductHModel model) {
        // Removes all lines of the header; the FGIFT_PRODUCT_H row itself is not touched here.
        return runSQL("DELETE FROM FGIFT_PRODUCT_D WHERE RID = " + sqlLiteral(model.getRID()) + " AND EID = " + sqlLiteral(model.getEID()) + " AND " +
                "BID = " + sqlLiteral(model.getBID()) + " AND SLSNO = " + sqlLiteral(model.getSLSNO()) + " AND DOCNO = " + sqlLiteral(model.getDOCNO()) + " AND CUSTNO = " + sqlLiteral(model.getCUSTNO()));
    }
}
