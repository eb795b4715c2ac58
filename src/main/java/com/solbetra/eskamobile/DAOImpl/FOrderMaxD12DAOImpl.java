/*
 * Looks up FORDER_MAX_D12 rows by branch code and division through read and exist, which build the
 * same WHERE clause. The BaseDAO methods are stubs that return null or false and run no SQL.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FOrderMaxD12Model;

import java.util.ArrayList;

public class FOrderMaxD12DAOImpl extends BaseDAOImpl implements BaseDAO<FOrderMaxD12Model> {

    public FOrderMaxD12DAOImpl(Context context) {
        super(context);
    }

    /**
     * A null key becomes the quoted text null, not SQL NULL.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public ArrayList<FOrderMaxD12Model> readAll() {
        // Returns null, not an empty list.
        return null;
    }

    @Override
    public boolean insert(FOrderMaxD12Model model) {
        return false;
    }

    @Override
    public boolean update(FOrderMaxD12Model model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    public FOrderMaxD12Model read(String kodeCabang, String divisi) {
        // Both keys must match exactly. The initial model is replaced by whatever fieldToObject
        // returns for the query.
        FOrderMaxD12Model model = new FOrderMaxD12Model();

        String sql = "SELECT * FROM " +
                "FORDER_MAX_D12 " +
                "WHERE DIVISI = " + sqlLiteral(divisi) + " " +
                "AND KODECABANG = " + sqlLiteral(kodeCabang) + " ";

        model = fieldToObject(sql, FOrderMaxD12Model.class);

        return model;
    }

    public boolean exist(String kodeCabang, String divisi) {
        // Same two-key filter as read.
        String sql = "SELECT * FROM " +
                "FORDER_MAX_D12 " +
                "WHERE DIVISI = " + sqlLiteral(divisi) + " " +
                "AND KODECABANG = " + sqlLiteral(kodeCabang) + " ";

        return runSQLExist(sql);
    }

}
