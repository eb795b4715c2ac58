/*
 * Reads FTYPE_UNIT rows into FTypeUnitModel objects through the inherited fieldToObjects and
 * fieldToObject helpers. Each SELECT is built by concatenating caller values after passing them
 * through escape. Rows are looked up by KODE, either as a list, as a single model, or as every
 * SDAY group up to the SDAY of the given code. The insert, update and delete overrides run no SQL
 * and return false.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FTypeUnitModel;

import java.util.ArrayList;

public class FTypeUnitDAOImpl extends BaseDAOImpl implements BaseDAO<FTypeUnitModel> {

    public FTypeUnitDAOImpl(Context context) {
        super(context);
    }

    // Doubles single quotes so the value stays inside its SQL string literal
    private static String escape(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    @Override
    public ArrayList<FTypeUnitModel> readAll() {
        ArrayList<FTypeUnitModel> list = new ArrayList<>();
        // The empty list built above is replaced, so the caller gets whatever fieldToObjects
        // returns.
        list = fieldToObjects("SELECT * FROM FTYPE_UNIT", FTypeUnitModel.class);
        return list;
    }

    @Override
    public boolean insert(FTypeUnitModel model) {
        return false;
    }

    @Override
    public boolean update(FTypeUnitModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    public ArrayList<FTypeUnitModel> readAll(String kode) {
        ArrayList<FTypeUnitModel> list = new ArrayList<>();
        // A null kode is concatenated as the text null, so it matches KODE = 'null' and not SQL
        // NULL.
        list = fieldToObjects("SELECT * FROM FTYPE_UNIT WHERE KODE = '" + escape(kode) + "'", FTypeUnitModel.class);
        return list;
    }

    public ArrayList<FTypeUnitModel> readAllBySday(String kode) {
        ArrayList<FTypeUnitModel> list = new ArrayList<>();
        // The subquery takes the SDAY of the row with this KODE, and SQLite keeps one row per SDAY
        // at or below it: SDAYs 1, 1, 2, 3 with the code on 2 give two rows, and an unknown code
        // makes the subquery NULL so nothing matches.
        list = fieldToObjects("SELECT * FROM FTYPE_UNIT WHERE SDAY <= (SELECT SDAY FROM FTYPE_UNIT WHERE KODE = '"+ escape(kode) +"') GROUP BY SDAY", FTypeUnitModel.class);
        return list;
    }

    public FTypeUnitModel read(String kode) {
        FTypeUnitModel model = new FTypeUnitModel();
        model = fieldToObject("SELECT * FROM FTYPE_UNIT WHERE KODE = '" + escape(kode) + "'", FTypeUnitModel.class);
        return model;
    }
}
