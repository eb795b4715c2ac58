/*
 * Manages planned and joint-visit rows in FSALESMAN_TRX, keyed by salesman, customer, date (TGL)
 * and a FLAG column. Rows move between flag values through bulk UPDATEs: pending N and X rows are
 * either reset to empty, or saved with X becoming Y and N becoming D, and cancelling a visit sets
 * D. isNotSaved reports whether N or X rows remain. Only Y rows feed the grouped joint-visit list,
 * whose per-visit detail comes from readJointList joined to FSALESMAN and FCUSTMST. Caller strings
 * pass through esc before going into the SQL.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FSalesmanTrxModel;
import com.solbetra.eskamobile.Object.JointVisitAddListObject;
import com.solbetra.eskamobile.Object.JointVisitObject;

import java.util.ArrayList;

public class FSalesmanTrxDAOImpl extends BaseDAOImpl implements BaseDAO<FSalesmanTrxModel> {

    public FSalesmanTrxDAOImpl(Context ctx) {
        super(ctx);
    }

    // Doubles single quotes so a value cannot leave its SQL string literal
    private static String esc(Object value) {
        return value == null ? null : value.toString().replace("'", "''");
    }

    @Override
    public ArrayList<FSalesmanTrxModel> readAll() {
        ArrayList<FSalesmanTrxModel> data = new ArrayList<FSalesmanTrxModel>();
        String _sqlSelect= "SELECT * FROM FSALESMAN_TRX ";
        data = fieldToObjects(_sqlSelect, FSalesmanTrxModel.class);
        return data;
    }

    //#################################################setter#################################################

    @Override
    public boolean insert(FSalesmanTrxModel object) {
        try {
            return runSQL(
                    createInsertQuery(object, FSalesmanTrxModel.class)
            );
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean update(FSalesmanTrxModel object) {
        //KEY
        String[] key = {"SLSNO","CUSTNO","TGL","FLAG","DISTID"};
        // The five key values are read from the object itself, so the row matched carries the same
        // SLSNO, CUSTNO, TGL, FLAG and DISTID as the model.
        Object[] ovalue = {object.getSLSNO(),object.getCUSTNO(),object.getTGL(),object.getFLAG(),object.getDISTID()};
        return runSQL(
                createUpdateQuery(object, FSalesmanTrxModel.class, key, ovalue)
        );
    }

    @Override
    public boolean delete() {
        // Has no WHERE clause, so every row of FSALESMAN_TRX is removed.
        String _sqlDeleteHeader= "DELETE FROM FSALESMAN_TRX";
        return runSQL(_sqlDeleteHeader);
    }

    public ArrayList<JointVisitObject> readGroupByList(int offset, int limit) {
        ArrayList<JointVisitObject> data = new ArrayList<JointVisitObject>();
        // Groups Y rows into one entry per salesman and date. The inner join drops any row whose
        // SLSNO has no FSALESMAN entry. SQLite reads LIMIT a, b as offset a then count b, so
        // offset 20 and limit 10 give entries 21 to 30. Both values are ints and go in unquoted.
        String query = "SELECT FSALESMAN_TRX.SLSNO, FSALESMAN.SLSNAME, FSALESMAN_TRX.TGL " +
                " FROM FSALESMAN_TRX INNER JOIN FSALESMAN ON FSALESMAN.SLSNO = FSALESMAN_TRX.SLSNO " +
                " WHERE FLAG = 'Y'" +
                " GROUP BY FSALESMAN_TRX.SLSNO, FSALESMAN_TRX.TGL LIMIT " + offset + ", " + limit;
        data = fieldToObjects(query, JointVisitObject.class);
        return data;
    }

    public ArrayList<JointVisitAddListObject> readJointList(String SLSNO, String TGL, int offset, int limit) {
        ArrayList<JointVisitAddListObject> data = new ArrayList<JointVisitAddListObject>();
        // The aliases fix the column names handed to fieldToObjects, and FOTO_T is exposed as
        // PHOTO. A row appears only when both joins find a match, and rows of any FLAG are listed.
        String _sqlSelect = "SELECT FSALESMAN_TRX.CUSTNO AS CUSTNO, " +
                "FCUSTMST.CUSTNAME AS CUSTNAME, " +
                "FCUSTMST.FOTO_T AS PHOTO, " +
                "FSALESMAN_TRX.FLAG AS FLAG " +
                "FROM FSALESMAN_TRX " +
                "INNER JOIN FSALESMAN ON FSALESMAN.SLSNO = FSALESMAN_TRX.SLSNO " +
                "INNER JOIN FCUSTMST ON FCUSTMST.CUSTNO = FSALESMAN_TRX.CUSTNO " +
                "WHERE FSALESMAN_TRX.SLSNO = '" + esc(SLSNO) + "'" +
                " AND FSALESMAN_TRX.TGL = '" + esc(TGL) + "'" +
                " LIMIT " + offset + ", " + limit;

        data = fieldToObjects(_sqlSelect, JointVisitAddListObject.class);
        return data;
    }

    public ArrayList<FSalesmanTrxModel> readSetPlanList(String TGL, int offset, int limit) {
        ArrayList<FSalesmanTrxModel> data = new ArrayList<FSalesmanTrxModel>();
        // Lists rows dated on or after TGL, oldest first, one page at a time using the same
        // offset, count order as above.
        String _sqlSelect = "SELECT * FROM FSALESMAN_TRX WHERE TGL >= '" + esc(TGL) + "' ORDER BY TGL ASC LIMIT " + offset + ", " + limit;
        data = fieldToObjects(_sqlSelect, FSalesmanTrxModel.class);
        return data;
    }

    public FSalesmanTrxModel read(String SLSNO, String CUSTNO, String TGL) {
        FSalesmanTrxModel data = new FSalesmanTrxModel();
        String _sqlSelect= "SELECT * FROM FSALESMAN_TRX WHERE SLSNO = '" + esc(SLSNO) + "' AND CUSTNO = '" + esc(CUSTNO) + "' AND TGL = '" + esc(TGL) + "'";
        data = fieldToObject(_sqlSelect, FSalesmanTrxModel.class);
        return data;
    }

    public FSalesmanTrxModel read(String CUSTNO, String TGL) {
        FSalesmanTrxModel data = new FSalesmanTrxModel();
        // Unlike the three-argument read, this ignores SLSNO and returns whichever row
        // fieldToObject yields for the customer and date.
        String _sqlSelect= "SELECT * FROM FSALESMAN_TRX WHERE CUSTNO = '" + esc(CUSTNO) + "' AND TGL = '" + esc(TGL) + "'";
        data = fieldToObject(_sqlSelect, FSalesmanTrxModel.class);
        return data;
    }

    public boolean updateCancelAllChangesJointVisit() {
        // Clears pending rows back to an empty FLAG. This undoes uncommitted changes, which
        // updateSaveVisitedChangesJointVisit and updateSaveNotVisitedChangesJointVisit would
        // otherwise commit.
        String _sqlSelect= "UPDATE FSALESMAN_TRX SET FLAG = '' WHERE FLAG = 'N' OR FLAG = 'X'";
        return runSQL(_sqlSelect);
    }

    public boolean updateCancelJointVisit(String SLSNO, String TGL) {
        // Marks every customer row of one salesman's visit on that date as D; rows are kept, not
        // deleted.
        String _sqlSelect= "UPDATE FSALESMAN_TRX SET FLAG = 'D' WHERE SLSNO = '" + esc(SLSNO) + "' AND TGL = '" + esc(TGL) + "'";
        return runSQL(_sqlSelect);
    }

    public boolean updateCancelJointVisitByDate(String TGL) {
        String _sqlSelect= "UPDATE FSALESMAN_TRX SET FLAG = 'D' WHERE TGL = '" + esc(TGL) + "'";
        return runSQL(_sqlSelect);
    }

    public boolean updateSaveVisitedChangesJointVisit() {
        String _sqlSelect= "UPDATE FSALESMAN_TRX SET FLAG = 'Y' WHERE FLAG = 'X'";
        return runSQL(_sqlSelect);
    }

    public boolean updateSaveNotVisitedChangesJointVisit() {
        String _sqlSelect= "UPDATE FSALESMAN_TRX SET FLAG = 'D' WHERE FLAG = 'N'";
        return runSQL(_sqlSelect);
    }

    public boolean delete(String SLSNO, String TGL) {
        String _sqlDeleteHeader = "DELETE FROM FSALESMAN_TRX WHERE SLSNO = '" + esc(SLSNO) + "' AND TGL = '" + esc(TGL) + "'";
        return runSQL(_sqlDeleteHeader);
    }

    /**
     * The parameters arrive as TGL, SLSNO, CUSTNO, an order that differs from the WHERE clause and
     * from delete(String, String), so callers must pass the date first.
     */
    public boolean delete(String TGL, String SLSNO, String CUSTNO) {
        String _sqlDeleteHeader = "DELETE FROM FSALESMAN_TRX WHERE SLSNO = '" + esc(SLSNO) + "' AND TGL = '" + esc(TGL) + "' AND CUSTNO = '" + esc(CUSTNO) + "'";
        return runSQL(_sqlDeleteHeader);
    }

    public boolean delete(FSalesmanTrxModel _data) {
        // Also requires FLAG to match, so a model whose flag has changed since it was read deletes
        // nothing.
        String _sqlDeleteHeader = "DELETE FROM FSALESMAN_TRX" +
                " WHERE SLSNO = '" + esc(_data.getSLSNO()) + "'" +
                " AND TGL ='" + esc(_data.getTGL()) + "'" +
                " AND CUSTNO ='" + esc(_data.getCUSTNO()) + "'" +
                " AND FLAG = '" + esc(_data.getFLAG()) + "' ";
        return runSQL(_sqlDeleteHeader);
    }

    public boolean exists(String TGL) {
        String _sqlExist = "SELECT * FROM FSALESMAN_TRX WHERE TGL = '" + esc(TGL) + "'";
        return runSQLExist(_sqlExist);
    }

    public boolean existsActive(String TGL) {
        String _sqlExist = "SELECT * FROM FSALESMAN_TRX WHERE TGL = '" + esc(TGL) + "' AND FLAG = 'Y'";
        return runSQLExist(_sqlExist);
    }

    public boolean isNotSaved() {
        // Its answer lets callers see whether pending changes remain unsaved.
        String _sqlExist = "SELECT * FROM FSALESMAN_TRX WHERE FLAG = 'N' OR FLAG = 'X'";
        return runSQLExist(_sqlExist);
    }

    public boolean exist(String TGL, String CUSTNO) {
        String _sqlExist = "SELECT * FROM FSALESMAN_TRX WHERE TGL = '" + esc(TGL) + "' AND CUSTNO = '" + esc(CUSTNO) + "' ";
        return runSQLExist(_sqlExist);
    }

    public boolean existPlan(String TGL, String SLSNO, String CUSTNO) {
        // Same match as exist(TGL, SLSNO, CUSTNO, FLAG) without the flag, so any flag value
        // counts.
        String _sqlExist = "SELECT * FROM FSALESMAN_TRX" +
                " WHERE SLSNO = '" + esc(SLSNO) + "'" +
                " AND TGL ='" + esc(TGL) + "'" +
                " AND CUSTNO ='" + esc(CUSTNO) + "' ";
        return runSQLExist(_sqlExist);
    }

    public boolean exist(String TGL, String SLSNO, String CUSTNO, String FLAG) {
        String _sqlExist = "SELECT * FROM FSALESMAN_TRX" +
                " WHERE SLSNO = '" + esc(SLSNO) + "'" +
                " AND TGL ='" + esc(TGL) + "'" +
                " AND CUSTNO ='" + esc(CUSTNO) + "'" +
                " AND FLAG = '" + esc(FLAG) + "' ";
        return runSQLExist(_sqlExist);
    }

    public boolean exist(FSalesmanTrxModel _data) {
        // Matches on TGL_RUTE in place of CUSTNO, so rows for different customers with equal route
        // date and flag count as the same.
        String _sqlExist = "SELECT * FROM FSALESMAN_TRX" +
                " WHERE SLSNO = '" + esc(_data.getSLSNO()) + "'" +
                " AND TGL ='" + esc(_data.getTGL()) + "'" +
                " AND TGL_RUTE ='" + esc(_data.getTGL_RUTE()) + "'" +
                " AND FLAG = '" + esc(_data.getFLAG()) + "' ";
        return runSQLExist(_sqlExist);
    }

}
