/*
 * Reads the lookup table FSTATUS_KEPEMILIKAN in three ways: a keyword search over KODE and
 * DESCRIPTION, an exact lookup by KODE, and a whole-table check through exist. The BaseDAO methods
 * return null or false without running SQL.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FStatusKepemilikanModel;

import java.util.ArrayList;

public class FStatusKepemilikanDAOImpl extends BaseDAOImpl implements BaseDAO<FStatusKepemilikanModel> {
    public FStatusKepemilikanDAOImpl(Context context) {
        super(context);
    }

    private static String sqlValue(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    public ArrayList<FStatusKepemilikanModel> readAll(String keyword) {
        ArrayList<FStatusKepemilikanModel> fStatusKepemilikanModels = new ArrayList<>();
        // The keyword is wrapped in % and matched against either column with OR, so 'ab' finds
        // KODE 'XAB1' or any description containing 'ab'. SQLite's LIKE ignores ASCII case. An
        // empty keyword matches every row with a non-null KODE or DESCRIPTION.
        String query = "" +
                "SELECT * FROM FSTATUS_KEPEMILIKAN " +
                "WHERE KODE LIKE " + sqlValue("%" + keyword + "%") + " " +
                "OR DESCRIPTION LIKE " + sqlValue("%" + keyword + "%");
        return (ArrayList<FStatusKepemilikanModel>) (ArrayList<?>) fieldToObjectsWithKeyword(query, FStatusKepemilikanModel.class);
    }

    public FStatusKepemilikanModel read(String kode) {
        FStatusKepemilikanModel fStatusKepemilikanModel = new FStatusKepemilikanModel();
        String query = "SELECT * FROM FSTATUS_KEPEMILIKAN WHERE KODE = " + sqlValue(kode);
        return fieldToObject(query, FStatusKepemilikanModel.class);
    }

    public boolean exist() {
        // The query has no WHERE clause, so it concerns the whole table rather than any one code.
        return runSQLExist("SELECT * FROM FSTATUS_KEPEMILIKAN");
    }

    @Override
    public ArrayList<FStatusKepemilikanModel> readAll() {
        return null;
    }

    @Override
    public boolean insert(FStatusKepemilikanModel fStatusKepemilikanModel) {
        return false;
    }

    @Override
    public boolean update(FStatusKepemilikanModel fStatusKepemilikanModel) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
