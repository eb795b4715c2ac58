/*
 * Reads FUNIT_OT rows into FUnitOTModel objects with the inherited fieldToObjects and
 * fieldToObject helpers, each filtered query embedding a KODE that has passed through escape. It
 * offers a per-KODE list, a single model for a KODE, and one row per SDAY value up to that of a
 * given code. The insert, update and delete overrides run no SQL and return false.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FUnitOTModel;

import java.util.ArrayList;

public class FUnitOTDAOImpl extends BaseDAOImpl implements BaseDAO<FUnitOTModel> {

    public FUnitOTDAOImpl(Context context) {
        super(context);
    }

    // Doubles single quotes so the value stays inside its SQL string literal
    private static String escape(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    @Override
    public ArrayList<FUnitOTModel> readAll() {
        ArrayList<FUnitOTModel> list = new ArrayList<>();
        list = fieldToObjects("SELECT * FROM FUNIT_OT", FUnitOTModel.class);
        return list;
    }

    public ArrayList<FUnitOTModel> readAll(String kode) {
        ArrayList<FUnitOTModel> list = new ArrayList<>();
        // A null kode turns into the literal text null inside the quotes.
        list = fieldToObjects("SELECT * FROM FUNIT_OT WHERE KODE = '" + escape(kode) + "'", FUnitOTModel.class);
        return list;
    }

    public ArrayList<FUnitOTModel> readAllBySday(String kode) {
        ArrayList<FUnitOTModel> list = new ArrayList<>();
        // Rows with SDAY up to the given code's SDAY are grouped so each SDAY appears once. A code
        // on SDAY 3 over SDAYs 1, 3, 3, 4 gives two rows. An unknown code leaves the bound NULL,
        // and the list comes back empty.
        list = fieldToObjects("SELECT * FROM FUNIT_OT WHERE SDAY <= (SELECT SDAY FROM FUNIT_OT WHERE KODE = '"+ escape(kode) +"') GROUP BY SDAY", FUnitOTModel.class);
        return list;
    }

    @Override
    public boolean insert(FUnitOTModel model) {
        return false;
    }

    @Override
    public boolean update(FUnitOTModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    public FUnitOTModel read(String kode) {
        FUnitOTModel model = new FUnitOTModel();
        // What fieldToObject returns replaces the freshly built model.
        model = fieldToObject("SELECT * FROM FUNIT_OT WHERE KODE = '" + escape(kode) + "'", FUnitOTModel.class);
        return model;
    }
}
