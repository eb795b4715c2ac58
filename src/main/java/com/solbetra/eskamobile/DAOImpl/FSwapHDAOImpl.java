/*
 * Reads and writes FSWAP_H header rows with SQL text run through the inherited helpers. Rows are
 * identified by RID, EID, BID, SLSNO, DOCNO and CUSTNO. The status columns FLAG, KIRIM and
 * APPROVEDATE are changed by DOCNO alone. The send lists pick headers by KIRIM and FLAG codes, by
 * the customer's ST_VISIT in FRUTE and by CREATEDATE. Every string value is quoted through
 * escapeLiteral.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FSwapHModel;

import java.util.ArrayList;

public class FSwapHDAOImpl extends BaseDAOImpl implements BaseDAO<FSwapHModel> {
    public FSwapHDAOImpl(Context context) {
        super(context);
    }

    public ArrayList<FSwapHModel> readAll() {
        ArrayList<FSwapHModel> fSwapHModels = new ArrayList<>();

        fSwapHModels = fieldToObjects("SELECT * FROM FSWAP_H", FSwapHModel.class);

        return fSwapHModels;
    }

    public ArrayList<FSwapHModel> readAll(String date){
        ArrayList<FSwapHModel> fSwapHModels = new ArrayList<>();

        fSwapHModels = fieldToObjects("SELECT * FROM FSWAP_H WHERE FSWAP_H.CREATEDATE = '"+escapeLiteral(date)+"'", FSwapHModel.class);

        return fSwapHModels;
    }

    public boolean insert(FSwapHModel object) {
        String query = createInsertQuery(object, FSwapHModel.class);

        return runSQL(query);
    }

    public boolean update(FSwapHModel object) {
        boolean status = false;

        // Names and values are paired by index, so both arrays must keep the same length and
        // order.
        String [] arrData = {

                "RID",
                "EID",
                "BID",
                "SLSNO",
                "DOCNO",
                "CUSTNO"

        };

        Object[] allData = {

                object.getRID(),
                object.getEID(),
                object.getBID(),
                object.getSLSNO(),
                object.getDOCNO(),
                object.getCUSTNO()

        };

        String query = createUpdateQuery(object, FSwapHModel.class, arrData, allData);
        status = runSQL(query);

        return status;
    }

    /**
     * Removes every row in FSWAP_H.
     */
    public boolean delete() {
        String query = "";
        query = "DELETE FROM FSWAP_H";

        return runSQL(query);
    }

    public ArrayList<FSwapHModel> readAll(String CUSTNO, String TRANSDATE, int position, int rowCount) {
        ArrayList<FSwapHModel> fSwapHModel = new ArrayList<>();

        // LIMIT takes an offset and then a count: position 0 with rowCount 15 gives the first 15
        // matching headers.
        fSwapHModel = fieldToObjects("SELECT * FROM FSWAP_H WHERE CUSTNO = '"+escapeLiteral(CUSTNO)+"' AND CREATEDATE = '"+escapeLiteral(TRANSDATE)+"' " +
                "LIMIT "+position+", "+rowCount
                , FSwapHModel.class);

        return fSwapHModel;
    }

    public FSwapHModel read(String DOCNO) {
        FSwapHModel fSwapHModel = new FSwapHModel();

        fSwapHModel = fieldToObject("SELECT * FROM FSWAP_H WHERE " +
                        "DOCNO = '"+escapeLiteral(DOCNO)+"'"
                , FSwapHModel.class);

        return fSwapHModel;
    }

    public ArrayList<FSwapHModel> readSendSwap(String RETUR_DATE) {
        ArrayList<FSwapHModel> fSwapHModel = new ArrayList<>();

        String query ="";
        // Selects headers with KIRIM 'A' on the given date whose customer has ST_VISIT 'S' in
        // FRUTE, excluding five FLAG codes. A header is returned once for each FRUTE row with its
        // CUSTNO.
        query += "SELECT FSWAP_H.* FROM FSWAP_H " +
                    "INNER JOIN FRUTE ON FRUTE.CUSTNO = FSWAP_H.CUSTNO " +
                    "WHERE " +
                    "FSWAP_H.KIRIM = 'A' AND " +
                    "FRUTE.ST_VISIT = 'S' AND " +
                    "FSWAP_H.FLAG NOT IN ('O', 'P', 'W', 'A', 'R') AND FSWAP_H.CREATEDATE = '"+escapeLiteral(RETUR_DATE)+"'";

        fSwapHModel = fieldToObjects(query, FSwapHModel.class);

        return fSwapHModel;
    }

    public ArrayList<FSwapHModel> readSendSwapTO(String RETUR_DATE) {
        ArrayList<FSwapHModel> fSwapHModel = new ArrayList<>();

        String query ="";
        // Same conditions as readSendSwap except that FLAG 'P' is no longer excluded, so headers
        // in that state are included too.
        query += "SELECT FSWAP_H.* FROM FSWAP_H " +
                "INNER JOIN FRUTE ON FRUTE.CUSTNO = FSWAP_H.CUSTNO " +
                "WHERE " +
                "FSWAP_H.KIRIM = 'A' AND " +
                "FRUTE.ST_VISIT = 'S' AND " +
                "FSWAP_H.FLAG NOT IN ('O', 'W', 'A', 'R') " +
                "AND FSWAP_H.CREATEDATE = '" + escapeLiteral(RETUR_DATE) + "'";

        fSwapHModel = fieldToObjects(query, FSwapHModel.class);

        return fSwapHModel;
    }

    public ArrayList<FSwapHModel> readSendSwapRequest(String RETUR_DATE) {
        ArrayList<FSwapHModel> fSwapHModel = new ArrayList<>();

        // Has no KIRIM or FRUTE condition: every header with FLAG 'P' on the date is returned.
        fSwapHModel = fieldToObjects("SELECT * FROM FSWAP_H WHERE FLAG = 'P' AND CREATEDATE = '"+escapeLiteral(RETUR_DATE)+"'", FSwapHModel.class);

        return fSwapHModel;
    }

    public ArrayList<FSwapHModel> readDoneSendList() {
        ArrayList<FSwapHModel> fSwapHModel = new ArrayList<>();

        // Not limited by date, so headers from any day with KIRIM 'P' or 'A' are listed.
        fSwapHModel = fieldToObjects("SELECT * FROM FSWAP_H WHERE KIRIM IN ('P', 'A') ", FSwapHModel.class);

        return fSwapHModel;
    }

    public void updateKirim(String DOCNO, String KIRIM) {
        // These three setters match on DOCNO only and discard the runSQL result.
        runSQL("UPDATE FSWAP_H SET KIRIM = '"+escapeLiteral(KIRIM)+"' WHERE DOCNO = '"+escapeLiteral(DOCNO)+"'");
    }

    public void updateFlag(String DOCNO, String FLAG) {
        runSQL("UPDATE FSWAP_H SET FLAG = '"+escapeLiteral(FLAG)+"' WHERE DOCNO = '"+escapeLiteral(DOCNO)+"'");
    }

    public void updateApprDate(String DOCNO, String DATE) {
        runSQL("UPDATE FSWAP_H SET APPROVEDATE = '"+escapeLiteral(DATE)+"' WHERE DOCNO = '"+escapeLiteral(DOCNO)+"'");
    }

    public boolean delete(FSwapHModel fSwapHModel) {
        boolean status = false;

        String query = "";
        query += "DELETE FROM FSWAP_H " +
                "WHERE RID = '"+escapeLiteral(fSwapHModel.getRID())+"' AND EID = '"+escapeLiteral(fSwapHModel.getEID())+"' " +
                "AND BID = '"+escapeLiteral(fSwapHModel.getBID())+"' AND SLSNO = '"+escapeLiteral(fSwapHModel.getSLSNO())+"' " +
                "AND DOCNO = '"+escapeLiteral(fSwapHModel.getDOCNO())+"' AND CUSTNO = '"+escapeLiteral(fSwapHModel.getCUSTNO())+"'";

        status = runSQL(query);

        return status;
    }

    /**
     * Checks CUSTNO only, so a header from any date counts.
     */
    public boolean exist(String CUSTNO) {
        String query = "";
        query += "SELECT * FROM FSWAP_H WHERE CUSTNO = '"+escapeLiteral(CUSTNO)+"'";

        return runSQLExist(query);
    }

    public boolean existByTransdate(String CUSTNO, String TRANSDATE) {
        String query = "";
        query += "SELECT * FROM FSWAP_H WHERE " +
                    "CUSTNO = '"+escapeLiteral(CUSTNO)+"' AND " +
                    "CREATEDATE ='"+escapeLiteral(TRANSDATE)+"'";

        return runSQLExist(query);
    }

    public boolean exist(String DOCNO, String TRANSDATE) {
        String query = "";
        query += "SELECT * FROM FSWAP_H WHERE " +
                "DOCNO = '"+escapeLiteral(DOCNO)+"' AND " +
                "CREATEDATE ='"+escapeLiteral(TRANSDATE)+"'";

        return runSQLExist(query);
    }

    /**
     * True when the customer has a header with FLAG 'P' on that date, which is the same FLAG value
     * readSendSwapRequest selects.
     */
    public boolean isNotComplete(String CUSTNO, String TRANSDATE) {
        String query = "";
        query += "SELECT * FROM FSWAP_H WHERE " +
                    "CUSTNO = '"+escapeLiteral(CUSTNO)+"' AND " +
                    "FLAG = 'P' AND " +
                    "CREATEDATE ='"+escapeLiteral(TRANSDATE)+"'";

        return runSQLExist(query);
    }

    private static String escapeLiteral(Object value) {
        return String.valueOf(value).replace("'", "''");
    }
}
