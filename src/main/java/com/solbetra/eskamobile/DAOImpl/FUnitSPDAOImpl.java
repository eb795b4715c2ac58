/*
 * Reads FUNIT_SP rows into FUnitSPModel objects using the inherited fieldToObjects and
 * fieldToObject helpers. Filtered queries concatenate a KODE after escape doubles its quotes.
 * There are three lookups: by KODE as a list, by KODE as a single model, and one row per SDAY up
 * to a given code's SDAY. Writes are not implemented in SQL and return false.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FUnitSPModel;

import java.util.ArrayList;

public class FUnitSPDAOImpl extends BaseDAOImpl implements BaseDAO<FUnitSPModel> {

    public FUnitSPDAOImpl(Context context) {
        super(context);
    }

    // Doubles single quotes so the value stays inside its SQL string literal
    private static String escape(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    @Override
    public ArrayList<FUnitSPModel> readAll() {
        ArrayList<FUnitSPModel> list = new ArrayList<>();
        list = fieldToObjects("SELECT * FROM FUNIT_SP", FUnitSPModel.class);
        return list;
    }

    @Override
    public boolean insert(FUnitSPModel model) {
        return false;
    }

    @Override
    public boolean update(FUnitSPModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    public ArrayList<FUnitSPModel> readAll(String kode) {
        ArrayList<FUnitSPModel> list = new ArrayList<>();
        // When kode is null it is written as the text null, so it does not match SQL NULL.
        list = fieldToObjects("SELECT * FROM FUNIT_SP WHERE KODE = '" + escape(kode) + "'", FUnitSPModel.class);
        return list;
    }

    public ArrayList<FUnitSPModel> readAllBySday(String kode) {
        ArrayList<FUnitSPModel> list = new ArrayList<>();
        // GROUP BY SDAY leaves one row for each SDAY value not above the code's own. SDAYs 2, 2,
        // 3, 6 with a bound of 3 give two rows. A missing code gives a NULL bound and no rows.
        list = fieldToObjects("SELECT * FROM FUNIT_SP WHERE SDAY <= (SELECT SDAY FROM FUNIT_SP WHERE KODE = '"+ escape(kode) +"') GROUP BY SDAY", FUnitSPModel.class);
        return list;
    }

    public FUnitSPModel read(String kode) {
        FUnitSPModel model = new FUnitSPModel();
        // The model created above is overwritten by the lookup result.
        model = fieldToObject("SELECT * FROM FUNIT_SP WHERE KODE = '" + escape(kode) + "'", FUnitSPModel.class);
        return model;
    }
}
