/*
 * Looks up FORDER_MIN_D12 rows for a branch and division only. read maps the match to an
 * FOrderMinD12Model, and exist passes the same query to runSQLExist. Both methods quote their two
 * arguments with literal before concatenating them.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FOrderMinD12Model;

import java.util.ArrayList;

public class FOrderMinD12DAOImpl extends BaseDAOImpl implements BaseDAO<FOrderMinD12Model> {
    public FOrderMinD12DAOImpl(Context context) {
        super(context);
    }

    /**
     * Returns a quoted, quote-doubled SQL literal. A null value becomes the string 'null' and not
     * NULL.
     */
    private static String literal(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public boolean insert(FOrderMinD12Model obj) {
        return false;
    }

    @Override
    public ArrayList<FOrderMinD12Model> readAll() {
        return null;
    }

    /**
     * The arguments are branch first, then division, while the SQL filters on DIVISI first. The
     * model comes from fieldToObject.
     */
    public FOrderMinD12Model read(String kodecabang, String divisi){
        FOrderMinD12Model fOrderMinD12Model = new FOrderMinD12Model();
        String sql = "SELECT * FROM FORDER_MIN_D12 " +
                "WHERE DIVISI = " + literal(divisi) + " " +
                "AND KODECABANG = " + literal(kodecabang) + " ";
        fOrderMinD12Model = fieldToObject(sql, FOrderMinD12Model.class);
        return fOrderMinD12Model;
    }

    /**
     * Uses the same two-column filter as read, so a true here lines up with the row read would
     * return.
     */
    public boolean exist(String kodecabang, String divisi){
        String sql = "SELECT * FROM FORDER_MIN_D12 " +
                "WHERE DIVISI = " + literal(divisi) + " " +
                "AND KODECABANG = " + literal(kodecabang) + " ";
        return runSQLExist(sql);
    }

    @Override
    public boolean update(FOrderMinD12Model obj) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

}
