/*
 * Looks up the FORDER_MIN_D4 setting for a single branch code. read maps the match onto an
 * FOrderMinD4Model, and exist sends the same query to runSQLExist.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FOrderMinD4Model;

import java.util.ArrayList;

public class FOrderMinD4DAOImpl extends BaseDAOImpl implements BaseDAO<FOrderMinD4Model> {
    public FOrderMinD4DAOImpl(Context context) {
        super(context);
    }

    /**
     * Produces a quoted SQL string literal with inner quotes doubled. A null input becomes the
     * literal 'null'.
     */
    private static String literal(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public boolean insert(FOrderMinD4Model obj) {
        return false;
    }

    @Override
    public ArrayList<FOrderMinD4Model> readAll() {
        return null;
    }

    /**
     * Filters on KODECABANG alone. Any other column of the table plays no part in which row
     * fieldToObject maps.
     */
    public FOrderMinD4Model read(String kodecabang){
        FOrderMinD4Model fOrderMinD4Model = new FOrderMinD4Model();
        String sql = "SELECT * FROM FORDER_MIN_D4 " +
                "WHERE KODECABANG = " + literal(kodecabang);
        fOrderMinD4Model = fieldToObject(sql, FOrderMinD4Model.class);
        return fOrderMinD4Model;
    }

    /**
     * Uses the same branch-only filter as read.
     */
    public boolean exist(String kodecabang){
        String sql = "SELECT * FROM FORDER_MIN_D4 " +
                "WHERE KODECABANG = " + literal(kodecabang);
        return runSQLExist(sql);
    }

    @Override
    public boolean update(FOrderMinD4Model obj) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

}
