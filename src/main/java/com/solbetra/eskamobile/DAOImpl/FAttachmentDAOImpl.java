/*
 * Reads the FATTACHMENT table in four ways: all rows, a list of rows for one KODE, a single row
 * for one KODE, and a per-SDAY listing bounded by the SDAY of a given KODE. Each query is a string
 * with quoted arguments, passed to fieldToObjects or fieldToObject. insert, update and delete
 * return false without running any SQL.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FAttachmentModel;

import java.util.ArrayList;

public class FAttachmentDAOImpl extends BaseDAOImpl implements BaseDAO<FAttachmentModel> {

    public FAttachmentDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FAttachmentModel> readAll() {
        ArrayList<FAttachmentModel> FAttachmentModel = new ArrayList<FAttachmentModel>();
        String query = "SELECT * FROM FATTACHMENT";
        FAttachmentModel = fieldToObjects(query,FAttachmentModel.class);
        return FAttachmentModel;
    }

    public ArrayList<FAttachmentModel> readAll(String id) {
        ArrayList<FAttachmentModel> FAttachmentModel = new ArrayList<FAttachmentModel>();
        String query = "SELECT * FROM FATTACHMENT WHERE KODE = "+quote(id);
        FAttachmentModel = fieldToObjects(query,FAttachmentModel.class);
        return FAttachmentModel;
    }

    public ArrayList<FAttachmentModel> readAllBySday(String id) {
        ArrayList<FAttachmentModel> FAttachmentModels = new ArrayList<FAttachmentModel>();
        // The subquery finds the SDAY of the row with this KODE, and the outer query keeps every
        // row whose SDAY is at most that. GROUP BY then leaves one row per SDAY: days 1, 2, 2 and
        // 3 with the KODE row on day 2 give two rows. An unknown KODE makes the subquery NULL, so
        // no row passes.
        String query = "SELECT * FROM FATTACHMENT WHERE SDAY <= (SELECT SDAY FROM FATTACHMENT WHERE KODE = "+quote(id)+") " +
                "GROUP BY SDAY";
        FAttachmentModels = fieldToObjects(query,FAttachmentModel.class);
        return FAttachmentModels;
    }

    public FAttachmentModel read(String id) {
        FAttachmentModel FAttachmentModel = new FAttachmentModel();
        String query = "SELECT * FROM FATTACHMENT WHERE KODE = "+quote(id);
        FAttachmentModel = fieldToObject(query,FAttachmentModel.class);
        return FAttachmentModel;
    }

    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public boolean insert(FAttachmentModel object) {
        return false;
    }
    @Override
    public boolean update(FAttachmentModel object) {
        return false;
    }
    @Override
    public boolean delete() {
        return false;
    }
}
