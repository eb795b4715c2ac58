/*
 * Looks up FORDER_MAX_D11 rows by four keys: branch code, division, outlet type and
 * CM_CUST_TYPE_2. read and exist share an identical WHERE clause. The four BaseDAO methods return
 * null or false without touching the database.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FOrderMaxD11Model;

import java.util.ArrayList;

public class FOrderMaxD11DAOImpl extends BaseDAOImpl implements BaseDAO<FOrderMaxD11Model> {

    public FOrderMaxD11DAOImpl(Context context) {
        super(context);
    }

    /**
     * Each key is quoted here, so a null key is compared as the text null.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public ArrayList<FOrderMaxD11Model> readAll() {
        // Returns null rather than an empty list, so a caller must check before iterating.
        return null;
    }

    @Override
    public boolean insert(FOrderMaxD11Model model) {
        return false;
    }

    @Override
    public boolean update(FOrderMaxD11Model model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    public FOrderMaxD11Model read(String kodeCabang, String divisi, String typeOutlet, String cmCustType2) {
        // All four keys must match exactly. The new model is replaced by fieldToObject's result,
        // so what a missing row yields depends on fieldToObject.
        FOrderMaxD11Model model = new FOrderMaxD11Model();

        String sql = "SELECT * FROM " +
                "FORDER_MAX_D11 " +
                "WHERE CM_CUST_TYPE_2 = " + sqlLiteral(cmCustType2) + " " +
                "AND DIVISI = " + sqlLiteral(divisi) + " " +
                "AND TYPE_OUTLET = " + sqlLiteral(typeOutlet) + " " +
                "AND KODECABANG =" + sqlLiteral(kodeCabang) + " ";

        model = fieldToObject(sql, FOrderMaxD11Model.class);

        return model;
    }

    public boolean exist(String kodeCabang, String divisi, String typeOutlet, String cmCustType2) {
        // Uses the same filter as read, so it checks the exact row that read would map.
        String sql = "SELECT * FROM " +
                "FORDER_MAX_D11 " +
                "WHERE CM_CUST_TYPE_2 = " + sqlLiteral(cmCustType2) + " " +
                "AND DIVISI = " + sqlLiteral(divisi) + " " +
                "AND TYPE_OUTLET = " + sqlLiteral(typeOutlet) + " " +
                "AND KODECABANG =" + sqlLiteral(kodeCabang) + " ";

        return runSQLExist(sql);
    }

}
