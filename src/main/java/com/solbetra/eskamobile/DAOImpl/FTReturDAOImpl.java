/*
 * Looks up FTRETUR rows, either the whole table through readAll or a single row by KODE through
 * read. Both go through the inherited fieldToObjects and fieldToObject helpers with the KODE value
 * quoted by escapeLiteral.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FTReturModel;

import java.util.ArrayList;

public class FTReturDAOImpl extends BaseDAOImpl implements BaseDAO<FTReturModel> {
    public FTReturDAOImpl(Context context) {
        super(context);
    }

    public ArrayList<FTReturModel> readAll() {
        ArrayList<FTReturModel> fTReturModels = new ArrayList<>();

        fTReturModels = fieldToObjects("SELECT * FROM FTRETUR", FTReturModel.class);

        return fTReturModels;
    }

    public FTReturModel read(String KODE) {
        FTReturModel fTReturModel = new FTReturModel();

        // If several rows share a KODE, fieldToObject decides which one is returned.
        fTReturModel = fieldToObject("SELECT * FROM FTRETUR WHERE KODE = '"+escapeLiteral(KODE)+"'", FTReturModel.class);

        return fTReturModel;
    }

    public boolean insert(FTReturModel object) {
        return false;
    }

    public boolean update(FTReturModel object) {
        return false;
    }

    public boolean delete() {
        return false;
    }

    /**
     * Doubles single quotes, for example a'b becomes a''b. A null value becomes the text null.
     */
    private static String escapeLiteral(Object value) {
        return String.valueOf(value).replace("'", "''");
    }
}
