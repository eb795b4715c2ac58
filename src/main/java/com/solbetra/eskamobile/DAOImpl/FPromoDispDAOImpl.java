/*
 * Reads the FPROMO_DISP table for one KODECABANG, SLSNO and CUSTNO combination: readAll pages the
 * matching rows into FPromoDispModel, and exist reports through runSQLExist whether any match. The
 * three text values are quoted through literal. The BaseDAO overrides run no SQL.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FPromoDispModel;

import java.util.ArrayList;

public class FPromoDispDAOImpl extends BaseDAOImpl implements BaseDAO<FPromoDispModel> {

    public FPromoDispDAOImpl(Context base) {
        super(base);
    }

    /**
     * All three filters must match. start is the LIMIT offset and total the largest number of rows
     * returned, so start 0 and total 20 give the first twenty matches.
     */
    public ArrayList<FPromoDispModel> readAll(String kodeCabang, String slsNo, String CUSTNO, int start, int total) {
        ArrayList<FPromoDispModel> object = new ArrayList<>();

        String q = "SELECT * FROM FPROMO_DISP WHERE " + "KODECABANG" + " = " + literal(kodeCabang) + " AND " +
                "SLSNO" + " = " + literal(slsNo) + " AND " +
                "CUSTNO" + " = " + literal(CUSTNO) + " LIMIT " + start + ", " + total ;
        object = fieldToObjects(q, FPromoDispModel.class);

        return object;
    }

    /**
     * Uses the same three-column filter as readAll but without LIMIT, so it tests the whole set of
     * matching rows.
     */
    public boolean exist(String kodeCabang, String slsNo, String CUSTNO) {
        ArrayList<FPromoDispModel> object = new ArrayList<>();

        String q = "SELECT * FROM FPROMO_DISP WHERE " + "KODECABANG" + " = " + literal(kodeCabang) + " AND " +
                "SLSNO" + " = " + literal(slsNo) + " AND " +
                "CUSTNO" + " = " + literal(CUSTNO) ;
        return runSQLExist(q);
    }

    /**
     * Each of the three filter values passes through here, so a quote in any of them is doubled
     * inside its literal.
     */
    private static String literal(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public ArrayList<FPromoDispModel> readAll() {
        return null;
    }

    @Override
    public boolean insert(FPromoDispModel object) {
        return false;
    }

    @Override
    public boolean update(FPromoDispModel object) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
