/*
 * Reads FCOMPETITIVE rows into FCompetitiveModel objects: the whole table, the rows for one KODE,
 * a single row by KODE, or a list bounded by the SDAY of a given KODE. Queries are built as
 * strings with sqlEscapeString quoting and executed by inherited BaseDAOImpl helpers.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FCompetitiveModel;

import java.util.ArrayList;

public class FCompetitiveDAOImpl extends BaseDAOImpl implements BaseDAO<FCompetitiveModel> {

    public FCompetitiveDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FCompetitiveModel> readAll() {
        ArrayList<FCompetitiveModel> objects = new ArrayList<>();
        String sql = "SELECT * FROM FCOMPETITIVE";
        objects = (ArrayList<FCompetitiveModel>) (ArrayList<?>) fieldToObjects (sql, FCompetitiveModel.class);
        return objects;
    }

    public ArrayList<FCompetitiveModel> readAll(String KODE) {
        ArrayList<FCompetitiveModel> objects = new ArrayList<>();
        String sql = "SELECT * FROM FCOMPETITIVE WHERE KODE = "+DatabaseUtils.sqlEscapeString(KODE);
        objects = (ArrayList<FCompetitiveModel>) (ArrayList<?>) fieldToObjects (sql, FCompetitiveModel.class);
        return objects;
    }

    public ArrayList<FCompetitiveModel> readAllBySday(String KODE) {
        ArrayList<FCompetitiveModel> objects = new ArrayList<>();
        // The subquery fetches the SDAY of the given KODE, the outer query keeps rows at or below
        // that value, and GROUP BY collapses each SDAY to one row. If the KODE has SDAY 3, the
        // result holds one row each for SDAY 1, 2 and 3 where present. An unknown KODE makes the
        // subquery NULL, so no row passes.
        String sql = "SELECT * FROM FCOMPETITIVE WHERE SDAY <= (SELECT SDAY FROM FCOMPETITIVE WHERE KODE = " + DatabaseUtils.sqlEscapeString(KODE) + ") GROUP BY SDAY";
        objects = (ArrayList<FCompetitiveModel>) (ArrayList<?>) fieldToObjects (sql, FCompetitiveModel.class);
        return objects;
    }

    public FCompetitiveModel read(String KODE){
        FCompetitiveModel object = new FCompetitiveModel();
        String sql = "SELECT * FROM FCOMPETITIVE WHERE KODE = "+DatabaseUtils.sqlEscapeString(KODE);
        object = fieldToObject(sql, FCompetitiveModel.class);
        return object;
    }

    @Override
    public boolean insert(FCompetitiveModel model) {
        return false;
    }

    @Override
    public boolean update(FCompetitiveModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
