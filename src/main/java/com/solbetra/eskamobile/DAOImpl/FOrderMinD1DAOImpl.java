/*
 * Looks up FORDER_MIN_D1 rows keyed by branch code, division and outlet type. It offers a read
 * that maps the row onto an FOrderMinD1Model and an exist check that sends the identical query to
 * runSQLExist. Each argument is escaped by literal before it is joined into the SQL text.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FOrderMinD1Model;

import java.util.ArrayList;

public class FOrderMinD1DAOImpl extends BaseDAOImpl implements BaseDAO<FOrderMinD1Model> {
    public FOrderMinD1DAOImpl(Context context) {
        super(context);
    }

    /**
     * Escapes through DatabaseUtils.sqlEscapeString, which adds the surrounding quotes.
     * String.valueOf makes a null become 'null'.
     */
    private static String literal(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public boolean insert(FOrderMinD1Model obj) {
        return false;
    }

    @Override
    public ArrayList<FOrderMinD1Model> readAll() {
        return null;
    }

    /**
     * The caller passes branch, division, outlet type; the WHERE tests TYPE_OUTLET, DIVISI, then
     * KODECABANG. The result is what fieldToObject returns for that query.
     */
    public FOrderMinD1Model read(String kodecabang, String divisi, String type_outlet){
        FOrderMinD1Model fOrderMinD1Model = new FOrderMinD1Model();
        String sql = "SELECT * FROM FORDER_MIN_D1 " +
                "WHERE TYPE_OUTLET = " + literal(type_outlet) + " AND DIVISI = " + literal(divisi) + " " +
                "AND KODECABANG =" + literal(kodecabang) + " ";
        fOrderMinD1Model = fieldToObject(sql, FOrderMinD1Model.class);

        return fOrderMinD1Model;
    }

    /**
     * Mirrors read's three-column filter word for word. Edits to one filter must be copied to the
     * other.
     */
    public boolean exist(String kodecabang, String divisi, String type_outlet){
        String sql = "SELECT * FROM FORDER_MIN_D1 " +
                "WHERE TYPE_OUTLET = " + literal(type_outlet) + " AND DIVISI = " + literal(divisi) + " " +
                "AND KODECABANG =" + literal(kodecabang) + " ";
        return runSQLExist(sql);
    }

    @Override
    public boolean update(FOrderMinD1Model obj) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

}
