/*
 * Looks up FORDER_MIN_D8 rows keyed on five values: branch, division, outlet type, CM_CUST_TYPE_2
 * and KINDUS. read maps the match onto an FOrderMinD8Model, and exist runs the identical query
 * through runSQLExist. Every argument is quoted by literal before concatenation, so the two
 * methods share one filter text.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FOrderMinD8Model;

import java.util.ArrayList;

public class FOrderMinD8DAOImpl extends BaseDAOImpl implements BaseDAO<FOrderMinD8Model> {
    public FOrderMinD8DAOImpl(Context context) {
        super(context);
    }

    /**
     * Quotes and escapes the value for direct use in SQL. A null is stringified to 'null'.
     */
    private static String literal(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public boolean insert(FOrderMinD8Model obj) {
        return false;
    }

    @Override
    public ArrayList<FOrderMinD8Model> readAll() {
        return null;
    }

    /**
     * kindus comes last in the parameter list but first in the WHERE clause. For example,
     * read("B1","D2","T3","C4","K5") builds KINDUS='K5' AND DIVISI='D2' AND TYPE_OUTLET='T3' AND
     * CM_CUST_TYPE_2='C4' AND KODECABANG='B1'.
     */
    public FOrderMinD8Model read(String kodecabang, String divisi, String type_outlet, String  cm_cust_type_2, String kindus){
        FOrderMinD8Model fOrderMinD8Model = new FOrderMinD8Model();
        String sql = "SELECT * FROM FORDER_MIN_D8 " +
                "WHERE KINDUS = " + literal(kindus) + " AND DIVISI = " + literal(divisi) + " " +
                "AND TYPE_OUTLET = " + literal(type_outlet) + " AND CM_CUST_TYPE_2 =" + literal(cm_cust_type_2) + " " +
                "AND KODECABANG =" + literal(kodecabang) + " ";
        fOrderMinD8Model = fieldToObject(sql, FOrderMinD8Model.class);

        return fOrderMinD8Model;
    }

    /**
     * Takes the same five arguments in the same order as read and builds the same WHERE clause.
     */
    public boolean exist(String kodecabang, String divisi, String type_outlet, String  cm_cust_type_2, String kindus){
        String sql = "SELECT * FROM FORDER_MIN_D8 " +
                "WHERE KINDUS = " + literal(kindus) + " AND DIVISI = " + literal(divisi) + " " +
                "AND TYPE_OUTLET = " + literal(type_outlet) + " AND CM_CUST_TYPE_2 =" + literal(cm_cust_type_2) + " " +
                "AND KODECABANG =" + literal(kodecabang) + " ";
        return runSQLExist(sql);
    }

    @Override
    public boolean update(FOrderMinD8Model obj) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

}
