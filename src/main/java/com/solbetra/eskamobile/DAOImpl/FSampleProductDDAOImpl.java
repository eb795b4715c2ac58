/*
 * Reads and writes the product lines in FSAMPLE_PRODUCT_D that belong to a FSAMPLE_PRODUCT_H
 * header. Each method builds one SQL string and hands it to a BaseDAOImpl helper: fieldToObjects,
 * fieldToObject, fieldToInt, runSQL or runSQLExist. Many methods tie lines to a header through its
 * six columns RID, EID, BID, SLSNO, DOCNO and CUSTNO, and add PCODE where one product line is
 * meant. Status moves header-wide: updateAutoReceive sets FLAG 'Y' and updateReject sets FLAG 'R'.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FSampleProductDModel;
import com.solbetra.eskamobile.Model.FSampleProductHModel;

import java.util.ArrayList;

public class FSampleProductDDAOImpl extends BaseDAOImpl implements BaseDAO<FSampleProductDModel> {

    public FSampleProductDDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FSampleProductDModel> readAll() {
        ArrayList<FSampleProductDModel> list = new ArrayList<>();
        list = fieldToObjects("SELECT * FROM FSAMPLE_PRODUCT_D", FSampleProductDModel.class);
        return list;
    }

    public ArrayList<FSampleProductDModel> readAll(String transdate) {
        ArrayList<FSampleProductDModel> list = new ArrayList<>();
        // Joins each line to its header on DOCNO alone and keeps lines whose header CREATEDATE
        // equals transdate as text, so transdate must have the stored format. If two headers share
        // a DOCNO and the date, their lines come back once per header.
        list = fieldToObjects("SELECT * FROM FSAMPLE_PRODUCT_D INNER JOIN  FSAMPLE_PRODUCT_H ON FSAMPLE_PRODUCT_H.DOCNO = FSAMPLE_PRODUCT_D.DOCNO WHERE FSAMPLE_PRODUCT_H.CREATEDATE = '" + transdate + "'", FSampleProductDModel.class);
        return list;
    }

    @Override
    public boolean insert(FSampleProductDModel obj) {
        return runSQL(createInsertQuery(obj, FSampleProductDModel.class));
    }

    @Override
    public boolean update(FSampleProductDModel obj) {
        // The names and values are parallel arrays: the header's six keys plus PCODE, each lined
        // up with its getter. A key added to one array must go at the same index in the other.
        String[] fieldNames = new String[]{"RID", "EID", "BID", "SLSNO", "DOCNO", "CUSTNO", "PCODE"};
        Object[] fieldValues = new Object[]{obj.getRID(), obj.getEID(), obj.getBID(), obj.getSLSNO(), obj.getDOCNO(), obj.getCUSTNO(), obj.getPCODE()};
        return runSQL(createUpdateQuery(obj, FSampleProductDModel.class, fieldNames, fieldValues));
    }

    @Override
    public boolean delete() {
        // Removes every line in the table, for all headers.
        return runSQL("DELETE FROM FSAMPLE_PRODUCT_D");
    }

    public ArrayList<FSampleProductDModel> readAll(FSampleProductHModel objH) {
        ArrayList<FSampleProductDModel> list = new ArrayList<>();
        // Returns every product line of the given header, matching all six header key columns.
        list = fieldToObjects("SELECT * FROM FSAMPLE_PRODUCT_D WHERE RID = '" + objH.getRID() +
                "' AND EID = '" + objH.getEID() +
                "' AND BID = '" + objH.getBID() +
                "' AND SLSNO = '" + objH.getSLSNO() +
                "' AND DOCNO = '" + objH.getDOCNO() +
                "' AND CUSTNO = '" + objH.getCUSTNO() + "'", FSampleProductDModel.class);
        return list;
    }

    public ArrayList<FSampleProductDModel> readAll(FSampleProductHModel objH, int from, int limit) {
        ArrayList<FSampleProductDModel> list = new ArrayList<>();
        // Uses the same filter as the unpaged overload. SQLite reads LIMIT from, limit as offset
        // then count, so from 20 and limit 10 give the 21st to 30th matches. No ORDER BY is given,
        // so rows come in the order SQLite returns them.
        list = fieldToObjects("SELECT * FROM FSAMPLE_PRODUCT_D WHERE RID = '" + objH.getRID() +
                "' AND EID = '" + objH.getEID() +
                "' AND BID = '" + objH.getBID() +
                "' AND SLSNO = '" + objH.getSLSNO() +
                "' AND DOCNO = '" + objH.getDOCNO() +
                "' AND CUSTNO = '" + objH.getCUSTNO() + "' LIMIT " + from + ", " + limit, FSampleProductDModel.class);
        return list;
    }

    public ArrayList<FSampleProductDModel> readAll(String docno, String custno) {
        ArrayList<FSampleProductDModel> list = new ArrayList<>();
        // Matches DOCNO and CUSTNO only, so lines with other RID, EID, BID or SLSNO values are
        // included.
        list = fieldToObjects("SELECT * FROM FSAMPLE_PRODUCT_D WHERE DOCNO = '" + docno + "' AND CUSTNO = '" + custno + "' ", FSampleProductDModel.class);
        return list;
    }

    public FSampleProductDModel read(FSampleProductHModel objH, String pcode) {
        FSampleProductDModel obj = new FSampleProductDModel();
        // Picks one line of the header by adding PCODE to the six header keys.
        obj = fieldToObject("SELECT * FROM FSAMPLE_PRODUCT_D WHERE RID = '" + objH.getRID() +
                "' AND EID = '" + objH.getEID() +
                "' AND BID = '" + objH.getBID() +
                "' AND SLSNO = '" + objH.getSLSNO() +
                "' AND DOCNO = '" + objH.getDOCNO() +
                "' AND CUSTNO = '" + objH.getCUSTNO() +
                "' AND PCODE = '" + pcode + "'", FSampleProductDModel.class);
        return obj;
    }

    public int readQty(String pcode) {
        // Sums QTY_RECEIVE over the lines for pcode whose DOCNO-joined header has FLAG 'Y' or an
        // empty FLAG; a NULL FLAG does not match IN. Lines received as 5 and 3 give 8. IFNULL
        // turns the SUM of no rows into 0.
        return fieldToInt("SELECT IFNULL(SUM(FSAMPLE_PRODUCT_D.QTY_RECEIVE), 0) AS QTY FROM FSAMPLE_PRODUCT_D INNER JOIN FSAMPLE_PRODUCT_H ON FSAMPLE_PRODUCT_H.DOCNO = FSAMPLE_PRODUCT_D.DOCNO WHERE FSAMPLE_PRODUCT_D.PCODE = '" + pcode + "' AND FSAMPLE_PRODUCT_H.FLAG IN ('Y', '') ", "QTY");
    }

    public boolean updateAutoReceive(FSampleProductHModel obj) {
        // For every line of the header, copies each requested quantity into both the approved and
        // the received columns and sets FLAG 'Y'. For example, QTY 12 gives QTY_APPROVE 12 and
        // QTY_RECEIVE 12.
        return runSQL("UPDATE FSAMPLE_PRODUCT_D SET QTY_APPROVE = QTY, " +
                "FLAG ='Y', " +
                "XQTY_APPROVE = XQTY, " +
                "QTY_APPR_MAIN = QTY_MAIN, " +
                "QTY_APPR_MAIN_1 = QTY_MAIN_1, " +
                "QTY_APPR_MAIN_2 = QTY_MAIN_2, " +
                "QTY_APPR_MAIN_3 = QTY_MAIN_3, " +
                "QTY_APPR_MAIN_4 = QTY_MAIN_4, " +
                "QTY_APPR_MAIN_5 = QTY_MAIN_5, " +
                "QTY_RECEIVE = QTY, " +
                "XQTY_RECEIVE = XQTY, " +
                "QTY_RECEIVE_MAIN = QTY_MAIN, " +
                "QTY_RECEIVE_MAIN_1 = QTY_MAIN_1, " +
                "QTY_RECEIVE_MAIN_2 = QTY_MAIN_2, " +
                "QTY_RECEIVE_MAIN_3 = QTY_MAIN_3, " +
                "QTY_RECEIVE_MAIN_4 = QTY_MAIN_4, " +
                "QTY_RECEIVE_MAIN_5 = QTY_MAIN_5 " +
                "WHERE RID = '" + obj.getRID() + "' AND EID = '" + obj.getEID() + "' AND BID = '" + obj.getBID() + "' AND SLSNO = '" + obj.getSLSNO() + "' AND DOCNO = '" + obj.getDOCNO() + "' AND CUSTNO = '" + obj.getCUSTNO() + "'");
    }

    public boolean updateReject(FSampleProductHModel obj) {
        // Sets FLAG 'R', zeroes the approved quantities and blanks XQTY_APPROVE on every line of
        // the header. The QTY_RECEIVE columns keep their values.
        return runSQL("UPDATE FSAMPLE_PRODUCT_D SET QTY_APPROVE = 0, " +
                "FLAG = 'R', " +
                "XQTY_APPROVE = '', " +
                "QTY_APPR_MAIN = 0, " +
                "QTY_APPR_MAIN_1 = 0, " +
                "QTY_APPR_MAIN_2 = 0, " +
                "QTY_APPR_MAIN_3 = 0, " +
                "QTY_APPR_MAIN_4 = 0, " +
                "QTY_APPR_MAIN_5 = 0 " +
                "WHERE RID = '" + obj.getRID() + "' AND EID = '" + obj.getEID() + "' AND BID = '" + obj.getBID() + "' AND SLSNO = '" + obj.getSLSNO() + "' AND DOCNO = '" + obj.getDOCNO() + "' AND CUSTNO = '" + obj.getCUSTNO() + "'");
    }

    public void updateFlag(String pDocno, String flag) {
        // Matches DOCNO only, so every line with that document number changes whatever its other
        // keys are. The runSQL result is dropped.
        runSQL("UPDATE FSAMPLE_PRODUCT_D SET FLAG = '" + flag + "' WHERE DOCNO = '" + pDocno + "'");
    }

    public boolean exists(FSampleProductDModel obj) {
        // True when a line exists with the same header keys and PCODE as obj.
        return runSQLExist("SELECT * FROM FSAMPLE_PRODUCT_D WHERE RID = '" + obj.getRID() +
                "' AND EID = '" + obj.getEID() +
                "' AND BID = '" + obj.getBID() +
                "' AND SLSNO = '" + obj.getSLSNO() +
                "' AND DOCNO = '" + obj.getDOCNO() +
                "' AND CUSTNO = '" + obj.getCUSTNO() +
                "' AND PCODE = '" + obj.getPCODE() + "'");
    }

    public boolean existsNeedApprove(FSampleProductHModel obj) {
        // True when at least one line of the header has FLAG_MINMAX or FLAG_OVERSTOCK set to 'Y'.
        return runSQLExist("SELECT * FROM FSAMPLE_PRODUCT_D WHERE RID = '" + obj.getRID() +
                "' AND EID = '" + obj.getEID() +
                "' AND BID = '" + obj.getBID() +
                "' AND SLSNO = '" + obj.getSLSNO() +
                "' AND DOCNO = '" + obj.getDOCNO() +
                "' AND CUSTNO = '" + obj.getCUSTNO() + "' AND (FLAG_MINMAX = 'Y' OR FLAG_OVERSTOCK = 'Y') ");
    }

    public boolean existsNeedReceive(FSampleProductHModel obj) {
        // True when any line of the header has XQTY_RECEIVE empty or NULL; ISNULL is SQLite's
        // postfix form of IS NULL.
        return runSQLExist("SELECT * FROM FSAMPLE_PRODUCT_D WHERE RID = '" + obj.getRID() +
                "' AND EID = '" + obj.getEID() +
                "' AND BID = '" + obj.getBID() +
                "' AND SLSNO = '" + obj.getSLSNO() +
                "' AND DOCNO = '" + obj.getDOCNO() +
                "' AND CUSTNO = '" + obj.getCUSTNO() +
                "' AND (XQTY_RECEIVE = '' OR XQTY_RECEIVE ISNULL) ");
    }

    public boolean delete(FSampleProductDModel obj) {
        // Removes the single line keyed by the six header columns plus PCODE.
        return runSQL("DELETE FROM FSAMPLE_PRODUCT_D WHERE RID = '" + obj.getRID() +
                "' AND EID = '" + obj.getEID() +
                "' AND BID = '" + obj.getBID() +
                "' AND SLSNO = '" + obj.getSLSNO() +
                "' AND DOCNO = '" + obj.getDOCNO() +
                "' AND CUSTNO = '" + obj.getCUSTNO() +
                "' AND PCODE = '" + obj.getPCODE() + "'");
    }

    public boolean delete(FSampleProductHModel obj) {
        // Has no PCODE condition, so every line of the header is removed.
        return runSQL("DELETE FROM FSAMPLE_PRODUCT_D WHERE RID = '" + obj.getRID() +
                "' AND EID = '" + obj.getEID() +
                "' AND BID = '" + obj.getBID() +
                "' AND SLSNO = '" + obj.getSLSNO() +
                "' AND DOCNO = '" + obj.getDOCNO() +
                "' AND CUSTNO = '" + obj.getCUSTNO() + "'");
    }
}
