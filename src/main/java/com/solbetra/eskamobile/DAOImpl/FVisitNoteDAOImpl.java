/*
 * Reads and writes FVISITNOTE rows. insert adds a row built by createInsertQuery, update goes
 * through createUpdateQuery with CUSTNO as the identifying column, and updateFlagKirim rewrites
 * only FLAG_KIRIM for a customer. The send lists pick rows by FLAG_KIRIM, so changing that flag
 * moves a note between the not-sent and done-send results.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FVisitNoteModel;

import java.util.ArrayList;

public class FVisitNoteDAOImpl extends BaseDAOImpl implements BaseDAO<FVisitNoteModel> {

    public FVisitNoteDAOImpl(Context appContext) {
        super(appContext);
    }

    @Override
    public ArrayList<FVisitNoteModel> readAll() {
        String query;
        ArrayList<FVisitNoteModel> object = new ArrayList<>();
        query = "SELECT * FROM FVISITNOTE";
        object = fieldToObjects(query, FVisitNoteModel.class);
        return object;
    }

    /**
     * Only 'A' counts as not sent here. readDoneSend widens this to 'A' and 'P', so an 'A' row
     * shows up in both lists.
     */
    public ArrayList<FVisitNoteModel> readNotSend() {
        String query;
        ArrayList<FVisitNoteModel> object = new ArrayList<>();
        query = "SELECT * FROM FVISITNOTE WHERE FLAG_KIRIM = 'A' ";
        object = fieldToObjects(query, FVisitNoteModel.class);
        return object;
    }

    public ArrayList<FVisitNoteModel> readDoneSend() {
        String query;
        ArrayList<FVisitNoteModel> object = new ArrayList<>();
        query = "SELECT * FROM FVISITNOTE WHERE FLAG_KIRIM IN ('A', 'P') ";
        object = fieldToObjects(query, FVisitNoteModel.class);
        return object;
    }

    /**
     * Filters on CUSTNO alone, the same key that update and updateFlagKirim use.
     */
    public FVisitNoteModel read(String custNo) {
        String query;
        FVisitNoteModel object = new FVisitNoteModel();
        query = "SELECT * FROM FVISITNOTE WHERE CUSTNO = '" + custNo + "'";
        object = fieldToObject(query, FVisitNoteModel.class);
        return object;
    }

    /**
     * Orders by SEQ descending, so the row with the highest SEQ leads the result that
     * fieldToObject reads: rows with SEQ 1, 4 and 2 come back as 4, 2, 1.
     */
    public FVisitNoteModel read() {
        String query;
        FVisitNoteModel object = new FVisitNoteModel();
        query = "SELECT * FROM FVISITNOTE ORDER BY SEQ DESC";
        object = fieldToObject(query, FVisitNoteModel.class);
        return object;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public boolean insert(FVisitNoteModel fVisitNoteModel) {
        String query;
        boolean result;
        query = createInsertQuery(fVisitNoteModel, FVisitNoteModel.class);
        result = runSQL(query);
        return result;
    }


    /**
     * CUSTNO, with the model's value, is handed to createUpdateQuery as the only identifying
     * column and value.
     */
    @Override
    public boolean update(FVisitNoteModel fVisitNoteModel) {
        String query;
        boolean result;
        String[] columnNames = new String[]{"CUSTNO"};
        Object[] columnValues = new Object[]{fVisitNoteModel.getCUSTNO()};
        query = createUpdateQuery(fVisitNoteModel, FVisitNoteModel.class, columnNames, columnValues);
        result = runSQL(query);
        return result;
    }

    /**
     * Changes the flag on every row for the customer, whatever its SEQ.
     */
    public boolean updateFlagKirim(String custno, String flagKirim) {
        String query;
        boolean result;
        query = "UPDATE FVISITNOTE SET FLAG_KIRIM = '"+flagKirim+"' WHERE CUSTNO = '"+custno+"'";
        result = runSQL(query);
        return result;
    }

    public boolean exist(String custNo) {
        String query;
        boolean result;
        query = "SELECT * FROM FVISITNOTE WHERE CUSTNO = '" + custNo + "'";
        result = runSQLExist(query);
        return result;
    }

    /**
     * Checks for any row at all, without regard to customer.
     */
    public boolean exist() {
        String query;
        boolean result;
        query = "SELECT * FROM FVISITNOTE ";
        result = runSQLExist(query);
        return result;
    }
}
