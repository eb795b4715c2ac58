/*
 * Reads the FAXLE table in the same ways that FAttachmentDAOImpl reads FATTACHMENT: the whole
 * table, by KODE as a list or a single object, and one row per SDAY up to the SDAY of a given
 * KODE. The BaseDAO write methods return false without running any SQL.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FAxleModel;

import java.util.ArrayList;

public class FAxleDAOImpl extends BaseDAOImpl implements BaseDAO<FAxleModel> {

    public FAxleDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FAxleModel> readAll() {
        ArrayList<FAxleModel> FAxleModel = new ArrayList<FAxleModel>();
        String query = "SELECT * FROM FAXLE";
        FAxleModel = fieldToObjects(query,FAxleModel.class);
        return FAxleModel;
    }

    public ArrayList<FAxleModel> readAll(String id) {
        ArrayList<FAxleModel> FAxleModel = new ArrayList<FAxleModel>();
        String query = "SELECT * FROM FAXLE WHERE KODE = "+quote(id);
        FAxleModel = fieldToObjects(query,FAxleModel.class);
        return FAxleModel;
    }

    public ArrayList<FAxleModel> readAllBySday(String id) {
        ArrayList<FAxleModel> FAxleModel = new ArrayList<FAxleModel>();
        // With SELECT * and GROUP BY SDAY, SQLite returns one row per day whose other columns come
        // from one of that day's rows. Which KODE appears for a day with several rows is therefore
        // not fixed by this query.
        String query = "SELECT * FROM FAXLE WHERE SDAY <= (SELECT SDAY FROM FAXLE WHERE KODE = "+quote(id)+") " +
                "GROUP BY SDAY";
        FAxleModel = fieldToObjects(query,FAxleModel.class);
        return FAxleModel;
    }

    public FAxleModel read(String id) {
        FAxleModel FAxleModel = new FAxleModel();
        String query = "SELECT * FROM FAXLE WHERE KODE = "+quote(id);
        FAxleModel = fieldToObject(query,FAxleModel.class);
        return FAxleModel;
    }

    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public boolean insert(FAxleModel object) {
        return false;
    }
    @Override
    public boolean update(FAxleModel object) {
        return false;
    }
    @Override
    public boolean delete() {
        return false;
    }
}
