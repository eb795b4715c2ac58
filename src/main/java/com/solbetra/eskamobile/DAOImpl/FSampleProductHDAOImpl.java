/*
 * Reads and updates header rows of FSAMPLE_PRODUCT_H, one SQL string per method, through the
 * BaseDAOImpl helpers. Rows are picked either by the six keys RID, EID, BID, SLSNO, DOCNO and
 * CUSTNO, or by DOCNO, CUSTNO or CREATEDATE alone. The status columns FLAG and KIRIM are set
 * through updateFlag and updateKirim. readSendSample, readSendRequest and readDoneSendList filter
 * on those two columns to choose which headers to list.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FSampleProductHModel;

import java.util.ArrayList;

public class FSampleProductHDAOImpl extends BaseDAOImpl implements BaseDAO<FSampleProductHModel> {

    public FSampleProductHDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FSampleProductHModel> readAll() {
        ArrayList<FSampleProductHModel> list = new ArrayList<>();
        list = fieldToObjects("SELECT * FROM FSAMPLE_PRODUCT_H", FSampleProductHModel.class);
        return list;
    }

    public ArrayList<FSampleProductHModel> readAll(String transdate) {
        ArrayList<FSampleProductHModel> list = new ArrayList<>();
        list = fieldToObjects("SELECT * FROM FSAMPLE_PRODUCT_H WHERE FSAMPLE_PRODUCT_H.CREATEDATE = '" + transdate + "'", FSampleProductHModel.class);
        return list;
    }

    @Override
    public boolean insert(FSampleProductHModel obj) {
        return runSQL(createInsertQuery(obj, FSampleProductHModel.class));
    }

    @Override
    public boolean update(FSampleProductHModel obj) {
        // Parallel arrays of the six key columns and their values; they must stay aligned index by
        // index.
        String[] fieldNames = new String[]{"RID", "EID", "BID", "SLSNO", "DOCNO", "CUSTNO"};
        Object[] fieldValues = new Object[]{obj.getRID(), obj.getEID(), obj.getBID(), obj.getSLSNO(), obj.getDOCNO(), obj.getCUSTNO()};
        return runSQL(createUpdateQuery(obj, FSampleProductHModel.class, fieldNames, fieldValues));
    }

    @Override
    public boolean delete() {
        // Clears every header row; this statement leaves the rows in FSAMPLE_PRODUCT_D as they
        // are.
        return runSQL("DELETE FROM FSAMPLE_PRODUCT_H");
    }

    public ArrayList<FSampleProductHModel> readAll(String custno, String transdate, int from, int limit) {
        ArrayList<FSampleProductHModel> list = new ArrayList<>();
        // In SQLite, LIMIT from, limit means offset then count, so from 0 and limit 10 return the
        // first ten headers for that customer and date.
        list = fieldToObjects("SELECT * FROM FSAMPLE_PRODUCT_H WHERE CUSTNO = '" + custno + "' AND CREATEDATE = '" + transdate + "' LIMIT " + from + ", " + limit, FSampleProductHModel.class);
        return list;
    }

    public FSampleProductHModel read(String docno) {
        FSampleProductHModel obj = new FSampleProductHModel();
        // Looks the header up by DOCNO alone and ignores the other key columns.
        obj = fieldToObject("SELECT * FROM FSAMPLE_PRODUCT_H WHERE DOCNO = '" + docno + "'", FSampleProductHModel.class);
        return obj;
    }

    public ArrayList<FSampleProductHModel> readSendSample(String transdate) {
        ArrayList<FSampleProductHModel> list = new ArrayList<>();
        // Keeps headers with KIRIM 'A', CREATEDATE equal to transdate and FLAG not in O, P, W, A
        // or R, whose customer has a FRUTE row with ST_VISIT 'S'. A NULL FLAG fails NOT IN and is
        // left out. A header repeats once for each such FRUTE row.
        list = fieldToObjects("SELECT * FROM FSAMPLE_PRODUCT_H INNER JOIN FRUTE ON FRUTE.CUSTNO = FSAMPLE_PRODUCT_H.CUSTNO WHERE FSAMPLE_PRODUCT_H.KIRIM = 'A' AND FRUTE.ST_VISIT = 'S' AND FSAMPLE_PRODUCT_H.FLAG NOT IN ('O', 'P', 'W', 'A', 'R') AND FSAMPLE_PRODUCT_H.CREATEDATE = '" + transdate + "'", FSampleProductHModel.class);
        return list;
    }

    public ArrayList<FSampleProductHModel> readSendRequest(String transdate) {
        ArrayList<FSampleProductHModel> list = new ArrayList<>();
        // Lists only headers still at FLAG 'P' that were created on transdate.
        list = fieldToObjects("SELECT * FROM FSAMPLE_PRODUCT_H WHERE FLAG = 'P' AND CREATEDATE = '" + transdate + "'", FSampleProductHModel.class);
        return list;
    }

    public ArrayList<FSampleProductHModel> readDoneSendList() {
        ArrayList<FSampleProductHModel> list = new ArrayList<>();
        // Has no date filter: returns every header with KIRIM 'P' or 'A'.
        list = fieldToObjects("SELECT * FROM FSAMPLE_PRODUCT_H WHERE KIRIM IN ('P', 'A') ", FSampleProductHModel.class);
        return list;
    }

    public void updateKirim(String pDocno, String pKirim) {
        // updateKirim and updateFlag both match DOCNO only and drop the runSQL result.
        runSQL("UPDATE FSAMPLE_PRODUCT_H SET KIRIM = '" + pKirim + "' WHERE DOCNO = '" + pDocno + "'");
    }

    public void updateFlag(String pDocno, String pFlag) {
        runSQL("UPDATE FSAMPLE_PRODUCT_H SET FLAG = '" + pFlag + "' WHERE DOCNO = '" + pDocno + "'");
    }

    public boolean updateApprDate(String pDocno, String pApprDate) {
        return runSQL("UPDATE FSAMPLE_PRODUCT_H SET APPROVEDATE = '" + pApprDate + "' WHERE DOCNO = '" + pDocno + "' ");
    }

    public boolean delete(FSampleProductHModel obj) {
        // Removes header rows only; detail lines with the same keys are left in FSAMPLE_PRODUCT_D.
        return runSQL("DELETE FROM FSAMPLE_PRODUCT_H WHERE RID = '" + obj.getRID() +
                "' AND EID = '" + obj.getEID() +
                "' AND BID = '" + obj.getBID() +
                "' AND SLSNO = '" + obj.getSLSNO() +
                "' AND DOCNO = '" + obj.getDOCNO() +
                "' AND CUSTNO = '" + obj.getCUSTNO() + "'");
    }

    public boolean exist(String custno) {
        // True if the customer has any header, whatever its date or status.
        return runSQLExist("SELECT * FROM FSAMPLE_PRODUCT_H WHERE CUSTNO = '" + custno + "'");
    }

    public boolean existByTransdate(String custno, String transdate) {
        return runSQLExist("SELECT * FROM FSAMPLE_PRODUCT_H WHERE CUSTNO = '" + custno + "' AND CREATEDATE = '" + transdate + "'");
    }

    public boolean exist(String docno, String transdate) {
        // Matches DOCNO and CREATEDATE only.
        return runSQLExist("SELECT * FROM FSAMPLE_PRODUCT_H WHERE DOCNO = '" + docno + "' AND CREATEDATE = '" + transdate + "'");
    }

    public boolean isNotComplete(String custno) {
        // True while the customer has any header at FLAG 'P', the flag readSendRequest lists.
        return runSQLExist("SELECT * FROM FSAMPLE_PRODUCT_H WHERE CUSTNO = '" + custno + "' AND FLAG = 'P'");
    }
}
