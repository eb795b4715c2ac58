/*
 * Looks up FORDER_MAX_D8 rows by five keys: KINDUS, division, outlet type, CM_CUST_TYPE_2 and
 * branch code. read loads the row and exist checks for it, and both build the same WHERE clause.
 * The BaseDAO methods are stubs that return null or false without running SQL.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FOrderMaxD8Model;

import java.util.ArrayList;

public class FOrderMaxD8DAOImpl extends BaseDAOImpl implements BaseDAO<FOrderMaxD8Model> {

    public FOrderMaxD8DAOImpl(Context context) {
        super(context);
    }

    /**
     * Each of the five keys is quoted here, and a null key becomes the quoted text null.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public ArrayList<FOrderMaxD8Model> readAll() {
        // Returns null rather than an empty list, so a caller must check before iterating.
        return null;
    }

    @Override
    public boolean insert(FOrderMaxD8Model model) {
        return false;
    }

    @Override
    public boolean update(FOrderMaxD8Model model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    public FOrderMaxD8Model read(String kodeCabang, String divisi, String typeOutlet, String cmCustType2, String kindus) {
        // All five keys must match exactly. The parameter order differs from the order of the
        // WHERE clause but does not affect the result. The new model is replaced by
        // fieldToObject's result.
        FOrderMaxD8Model model = new FOrderMaxD8Model();

        String sql = "SELECT * FROM " +
                "FORDER_MAX_D8 " +
                "WHERE KINDUS = " + sqlLiteral(kindus) + " " +
                "AND DIVISI = " + sqlLiteral(divisi) + " " +
                "AND TYPE_OUTLET = " + sqlLiteral(typeOutlet) + " " +
                "AND CM_CUST_TYPE_2 =" + sqlLiteral(cmCustType2) + " " +
                "AND KODECABANG =" + sqlLiteral(kodeCabang) + " ";

        model = fieldToObject(sql, FOrderMaxD8Model.class);

        return model;
    }

    public boolean exist(String kodeCabang, String divisi, String typeOutlet, String cmCustType2, String kindus) {
        // Same five-key filter as read, so it checks the exact row read would map.
        String sql = "SELECT * FROM " +
                "FORDER_MAX_D8 " +
                "WHERE KINDUS = " + sqlLiteral(kindus) + " " +
                "AND DIVISI = " + sqlLiteral(divisi) + " " +
                "AND TYPE_OUTLET = " + sqlLiteral(typeOutlet) + " " +
                "AND CM_CUST_TYPE_2 =" + sqlLiteral(cmCustType2) + " " +
                "AND KODECABANG =" + sqlLiteral(kodeCabang) + " ";

        return runSQLExist(sql);
    }

}
