/*
 * Looks up FORDER_MIN_D11 rows matching a branch code, division, outlet type and CM_CUST_TYPE_2
 * value. read maps the match onto an FOrderMinD11Model and exist only tests for it. Both build the
 * same WHERE clause by concatenation, with each argument quoted through literal, and hand
 * execution to BaseDAOImpl.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FOrderMinD11Model;

import java.util.ArrayList;

public class FOrderMinD11DAOImpl extends BaseDAOImpl implements BaseDAO<FOrderMinD11Model> {
    public FOrderMinD11DAOImpl(Context context) {
        super(context);
    }

    /**
     * Wraps the value in single quotes and doubles any quote inside it, so O'Hara becomes
     * 'O''Hara'. A null argument turns into the text 'null' through String.valueOf, not into SQL
     * NULL.
     */
    private static String literal(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public boolean insert(FOrderMinD11Model obj) {
        return false;
    }

    @Override
    public ArrayList<FOrderMinD11Model> readAll() {
        return null;
    }

    /**
     * The parameters come in the order branch, division, outlet type, customer type, which is not
     * the order of the WHERE terms. This does not change the result, because AND is order-free.
     * The returned model is whatever fieldToObject produces for this query.
     */
    public FOrderMinD11Model read(String kodecabang, String divisi, String type_outlet, String cm_cust_type_2){
        FOrderMinD11Model fOrderMinD11Model = new FOrderMinD11Model();
        String sql = "SELECT * FROM FORDER_MIN_D11 " +
                "WHERE CM_CUST_TYPE_2 = " + literal(cm_cust_type_2) + " AND DIVISI = " + literal(divisi) + " AND TYPE_OUTLET = " + literal(type_outlet) + " " +
                "AND KODECABANG =" + literal(kodecabang) + " ";
        fOrderMinD11Model = fieldToObject(sql, FOrderMinD11Model.class);

        return fOrderMinD11Model;
    }

    /**
     * This repeats read's WHERE clause exactly, so the two methods agree on which row counts as
     * present. Change both together.
     */
    public boolean exist(String kodecabang, String divisi, String type_outlet, String cm_cust_type_2){
        String sql = "SELECT * FROM FORDER_MIN_D11 " +
                "WHERE CM_CUST_TYPE_2 = " + literal(cm_cust_type_2) + " AND DIVISI = " + literal(divisi) + " AND TYPE_OUTLET = " + literal(type_outlet) + " " +
                "AND KODECABANG =" + literal(kodecabang) + " ";
        return runSQLExist(sql);
    }

    @Override
    public boolean update(FOrderMinD11Model obj) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
