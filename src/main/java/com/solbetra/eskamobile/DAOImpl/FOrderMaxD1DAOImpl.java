/*
 * Looks up FORDER_MAX_D1 rows by branch code, division and outlet type. read loads the row and
 * exist checks for it, and both use the same WHERE clause. The BaseDAO methods return null or
 * false and run no SQL.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FOrderMaxD1Model;

import java.util.ArrayList;

public class FOrderMaxD1DAOImpl extends BaseDAOImpl implements BaseDAO<FOrderMaxD1Model> {

    public FOrderMaxD1DAOImpl(Context context) {
        super(context);
    }

    /**
     * A null key becomes the quoted text null, not SQL NULL.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public ArrayList<FOrderMaxD1Model> readAll() {
        // Returns null, not an empty list.
        return null;
    }

    @Override
    public boolean insert(FOrderMaxD1Model model) {
        return false;
    }

    @Override
    public boolean update(FOrderMaxD1Model model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    public FOrderMaxD1Model read(String kodeCabang, String divisi, String typeOutlet) {
        // All three keys must match exactly. The model built here is replaced by fieldToObject's
        // result.
        FOrderMaxD1Model model = new FOrderMaxD1Model();

        String sql = "SELECT * FROM " +
                "FORDER_MAX_D1 " +
                "WHERE TYPE_OUTLET = " + sqlLiteral(typeOutlet) + " " +
                "AND DIVISI = " + sqlLiteral(divisi) + " " +
                "AND KODECABANG =" + sqlLiteral(kodeCabang) + " ";

        model = fieldToObject(sql, FOrderMaxD1Model.class);

        return model;
    }

    public boolean exist(String kodeCabang, String divisi, String typeOutlet) {
        // Same three-key filter as read.
        String sql = "SELECT * FROM " +
                "FORDER_MAX_D1 " +
                "WHERE TYPE_OUTLET = " + sqlLiteral(typeOutlet) + " " +
                "AND DIVISI = " + sqlLiteral(divisi) + " " +
                "AND KODECABANG =" + sqlLiteral(kodeCabang) + " ";

        return runSQLExist(sql);
    }
}
