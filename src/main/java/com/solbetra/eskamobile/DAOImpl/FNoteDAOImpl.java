/*
 * Reads the FNOTE row for one customer number into an FNoteModel. The BaseDAO write and list
 * methods return false or null without running SQL.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FNoteModel;

import java.util.ArrayList;

public class FNoteDAOImpl extends BaseDAOImpl implements BaseDAO<FNoteModel> {
    public FNoteDAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(FNoteModel objectModel) {
        return false;
    }

    @Override
    public boolean update(FNoteModel objectModel) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public ArrayList<FNoteModel> readAll() {
        return null;
    }

    /**
     * The customer number is quoted directly into the WHERE clause, and mapping the row to the
     * model is left to the inherited fieldToObject.
     */
    public FNoteModel read(String strCustno) {
        FNoteModel fNoteModel = new FNoteModel();
        String strSQL = "SELECT * FROM FNOTE WHERE CUSTNO = '" + strCustno + "'";
        return fieldToObject(strSQL, FNoteModel.class);
    }
}
