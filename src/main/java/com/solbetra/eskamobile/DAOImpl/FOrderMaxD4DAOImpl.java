/*
 * Looks up FORDER_MAX_D4 rows by branch code alone, through read and exist, which share one WHERE
 * clause. The BaseDAO methods return null or false without touching the database.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FOrderMaxD4Model;

import java.util.ArrayList;

public class FOrderMaxD4DAOImpl extends BaseDAOImpl implements BaseDAO<FOrderMaxD4Model> {

    public FOrderMaxD4DAOImpl(Context context) {
        super(context);
    }

    /**
     * A null branch code becomes the quoted text null.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public ArrayList<FOrderMaxD4Model> readAll() {
        // Returns null, not an empty list.
        return null;
    }

    @Override
    public boolean insert(FOrderMaxD4Model model) {
        return false;
    }

    @Override
    public boolean update(FOrderMaxD4Model model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    public FOrderMaxD4Model read(String kodeCabang) {
        // The initial model is replaced by fieldToObject's result for the branch code.
        FOrderMaxD4Model model = new FOrderMaxD4Model();

        String sql = "SELECT * FROM " +
                "FORDER_MAX_D4 " +
                "WHERE KODECABANG = " + sqlLiteral(kodeCabang);

        model = fieldToObject(sql, FOrderMaxD4Model.class);

        return model;

    }

    public boolean exist(String kodeCabang) {
        // Same single-key filter as read.
        String sql = "SELECT * FROM " +
                "FORDER_MAX_D4 " +
                "WHERE KODECABANG = " + sqlLiteral(kodeCabang);

        return runSQLExist(sql);
    }

}
