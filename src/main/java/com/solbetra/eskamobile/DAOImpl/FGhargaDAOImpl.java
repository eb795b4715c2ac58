/*
 * Reads FGHARGA rows into FGhargaModel in four ways: the whole table, a keyword search over GHARGA
 * and KET, one row by exact GHARGA, or a check for whether any row exists. Rows map through the
 * base class's fieldToObjects, fieldToObjectsWithKeyword and fieldToObject helpers.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FGhargaModel;

import java.util.ArrayList;

public class FGhargaDAOImpl extends BaseDAOImpl implements BaseDAO<FGhargaModel> {
    public FGhargaDAOImpl(Context context) {
        super(context);
    }

    private static String esc(Object value) {
        return String.valueOf(value).replace("'", "''");
    }

    @Override
    public boolean insert(FGhargaModel pModel) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public boolean update(FGhargaModel pModel) {
        return false;
    }

    @Override
    public ArrayList<FGhargaModel> readAll() {
        ArrayList<FGhargaModel> items = new ArrayList<>();
        items = fieldToObjects("SELECT * FROM FGHARGA", FGhargaModel.class);
        return items;
    }

    public ArrayList<FGhargaModel> readAll(String keyword) {
        ArrayList<FGhargaModel> items = new ArrayList<>();
        // Searches for the keyword as a substring of GHARGA or KET, so a row matching on both
        // columns is still returned once. An empty keyword matches every non-null value, and % or
        // _ inside the keyword act as wildcards because esc only doubles apostrophes.
        items = fieldToObjectsWithKeyword("SELECT * FROM FGHARGA WHERE GHARGA LIKE '%" + esc(keyword) + "%' OR KET LIKE '%" + esc(keyword) + "%'", FGhargaModel.class);
        return items;
    }

    public FGhargaModel read(String gharga) {
        FGhargaModel mdl = new FGhargaModel();
        // Exact match on GHARGA. A null argument is searched as the text 'null'.
        String sql = "SELECT * FROM FGHARGA WHERE GHARGA = '" + esc(gharga) + "'";
        mdl = fieldToObject(sql, FGhargaModel.class);
        return mdl;
    }

    public boolean exist() {
        return runSQLExist("SELECT * FROM FGHARGA");
    }
}
