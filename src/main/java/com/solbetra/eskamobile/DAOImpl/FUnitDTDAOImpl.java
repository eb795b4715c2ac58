/*
 * Reads FUNIT_DT rows into FUnitDTModel objects through the inherited fieldToObjects and
 * fieldToObject helpers, concatenating an escaped KODE into each filtered SELECT. Callers can list
 * the rows for one KODE, fetch a single model, or list one row per SDAY up to the SDAY held by a
 * given code. The write overrides execute nothing and report false.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FUnitDTModel;

import java.util.ArrayList;

public class FUnitDTDAOImpl extends BaseDAOImpl implements BaseDAO<FUnitDTModel> {

    public FUnitDTDAOImpl(Context context) {
        super(context);
    }

    // Doubles single quotes so the value stays inside its SQL string literal
    private static String escape(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    @Override
    public ArrayList<FUnitDTModel> readAll() {
        ArrayList<FUnitDTModel> list = new ArrayList<>();
        list = fieldToObjects("SELECT * FROM FUNIT_DT", FUnitDTModel.class);
        return list;
    }

    public ArrayList<FUnitDTModel> readAll(String kode) {
        ArrayList<FUnitDTModel> list = new ArrayList<>();
        // A null kode is written into the query as the text null, not as SQL NULL.
        list = fieldToObjects("SELECT * FROM FUNIT_DT WHERE KODE = '" + escape(kode) + "'", FUnitDTModel.class);
        return list;
    }

    public ArrayList<FUnitDTModel> readAllBySday(String kode) {
        ArrayList<FUnitDTModel> list = new ArrayList<>();
        // The scalar subquery fixes an upper bound from the given code's SDAY, and GROUP BY
        // returns one row per SDAY value. For example, a bound of 2 over SDAYs 1, 1, 2, 4 yields
        // two rows. An unmatched code yields NULL, so no row passes the comparison.
        list = fieldToObjects("SELECT * FROM FUNIT_DT WHERE SDAY <= (SELECT SDAY FROM FUNIT_DT WHERE KODE = '"+ escape(kode) +"') GROUP BY SDAY", FUnitDTModel.class);
        return list;
    }

    @Override
    public boolean insert(FUnitDTModel model) {
        return false;
    }

    @Override
    public boolean update(FUnitDTModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    public FUnitDTModel read(String kode) {
        FUnitDTModel model = new FUnitDTModel();
        // The new model above is replaced by the result of fieldToObject.
        model = fieldToObject("SELECT * FROM FUNIT_DT WHERE KODE = '" + escape(kode) + "'", FUnitDTModel.class);
        return model;
    }
}
