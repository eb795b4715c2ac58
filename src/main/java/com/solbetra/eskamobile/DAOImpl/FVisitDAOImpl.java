/*
 * Keeps FVISIT, which the code treats as a single record. insertTimeGo adds a row with TMGO,
 * KM_START, FOTO_START and FLAG_START 'A'. updateTimeDistri, updateTimeBack, updateFlagStart and
 * updateResend then change that row in place. None of these updates filters on a key, so each one
 * touches every row it matches, and none has any effect until a row has been inserted. The send
 * lists pick rows by their FLAG_START value.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FVisitModel;

import java.util.ArrayList;

public class FVisitDAOImpl extends BaseDAOImpl implements BaseDAO<FVisitModel> {

    public FVisitDAOImpl(Context appContext) {
        super(appContext);
    }

    @Override
    public ArrayList<FVisitModel> readAll() {
        String query;
        ArrayList<FVisitModel> object = new ArrayList<>();
        query = "SELECT * FROM FVISIT";
        object = fieldToObjects(query, FVisitModel.class);
        return object;
    }

    /**
     * Has no filter, so when several rows exist, the one returned is whichever fieldToObject takes
     * from SQLite's result.
     */
    public FVisitModel read() {
        String query;
        FVisitModel object = new FVisitModel();
        query = "SELECT * FROM FVISIT";
        object = fieldToObject(query, FVisitModel.class);
        return object;
    }

    /**
     * Selects every row, the same as readAll.
     */
    public ArrayList<FVisitModel> readSendList() {
        String query;
        ArrayList<FVisitModel> object = new ArrayList<>();
        query = "SELECT * FROM FVISIT ";
        object = fieldToObjects(query, FVisitModel.class);
        return object;
    }

    /**
     * Picks rows whose FLAG_START is 'P' or 'A', the two values that updateResend moves between.
     */
    public ArrayList<FVisitModel> readDoneSendList() {
        String query;
        ArrayList<FVisitModel> object = new ArrayList<>();
        query = "SELECT * FROM FVISIT WHERE FLAG_START IN ('P', 'A') ";
        object = fieldToObjects(query, FVisitModel.class);
        return object;
    }

    public boolean updateFlagStart(String flagStart) {
        String query;
        boolean result;
        query = "UPDATE FVISIT SET FLAG_START = '"+flagStart+"'";
        result = runSQL(query);
        return result;
    }

    /**
     * Moves every row flagged 'P' back to 'A'. Rows holding 'K' or any other value keep their
     * flag.
     */
    public boolean updateResend() {
        String query;
        boolean result;
        query = "UPDATE FVISIT SET FLAG_START = 'A' WHERE FLAG_START = 'P'";
        result = runSQL(query);
        return result;
    }


    /**
     * Writes only TMDistri, KM_END and FOTO_END from the model, and sets FLAG_START back to 'A' on
     * every row.
     */
    public boolean updateTimeDistri(FVisitModel fVisitModel) {
        String query;
        boolean result;
        query = "UPDATE FVISIT SET TMDistri = '"+fVisitModel.getTMDistri()+"', KM_END = '"+fVisitModel.getKM_END()+"', FOTO_END = '"+fVisitModel.getFOTO_END()+"', FLAG_START = 'A'";
        result = runSQL(query);
        return result;
    }

    /**
     * Writes only TMBCK and sets FLAG_START to 'K', which leaves the row out of readDoneSendList.
     */
    public boolean updateTimeBack(FVisitModel fVisitModel) {
        String query;
        boolean result;
        query = "UPDATE FVISIT SET TMBCK = '"+fVisitModel.getTMBCK()+"', FLAG_START = 'K'";
        result = runSQL(query);
        return result;
    }

    /**
     * Names its columns directly instead of using createInsertQuery, so no other field of the
     * model is written.
     */
    public boolean insertTimeGo(FVisitModel fVisitModel) {
        String query;
        boolean result;
        query = "INSERT INTO FVISIT (TMGO, KM_START, FOTO_START, FLAG_START) VALUES " +
                "('" + fVisitModel.getTMGO() + "', '" + fVisitModel.getKM_START() + "', '" + fVisitModel.getFOTO_START() + "', 'A')";
        result = runSQL(query);
        return result;
    }

    @Override
    public boolean delete() {
        String query;
        boolean result;
        query = "DELETE FROM FVISIT";
        result = runSQL(query);
        return result;
    }

    @Override
    public boolean insert(FVisitModel fVisitModel) {
        String query;
        boolean result;
        query = createInsertQuery(fVisitModel, FVisitModel.class);
        result = runSQL(query);
        return result;
    }

    @Override
    public boolean update(FVisitModel fVisitModel) {
        return false;
    }

    /**
     * True once any row exists, which the in-place updates need before they can change anything.
     */
    public boolean isExist() {
        String query;
        boolean result;
        query = "SELECT * FROM FVISIT";
        result = runSQLExist(query);
        return result;
    }
}
