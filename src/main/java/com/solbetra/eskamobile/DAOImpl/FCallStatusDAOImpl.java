/*
 * Reads the FCALL_STATUS table in full or by KODE, and lists rows up to a given row's SDAY. It has
 * the same shape as FBalanceStsDAOImpl, with the KODE argument embedded via quote.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FCallStatusModel;

import java.util.ArrayList;

public class FCallStatusDAOImpl extends BaseDAOImpl implements BaseDAO<FCallStatusModel> {

    public FCallStatusDAOImpl(Context ctx) {
        super(ctx);
    }

    private static String quote(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public boolean insert(FCallStatusModel model) {
        return false;
    }

    @Override
    public boolean update(FCallStatusModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public ArrayList<FCallStatusModel> readAll() {
        ArrayList<FCallStatusModel> items = new ArrayList<>();
        String sql =
                "SELECT * FROM FCALL_STATUS";
        items = fieldToObjects(sql, FCallStatusModel.class);
        return items;
    }

    public ArrayList<FCallStatusModel> readAll(String kode) {
        ArrayList<FCallStatusModel> items = new ArrayList<>();
        String sql =
                "SELECT * FROM FCALL_STATUS WHERE KODE = "+quote(kode);
        items = fieldToObjects(sql, FCallStatusModel.class);
        return items;
    }
    public FCallStatusModel getDataTop(){
        FCallStatusModel item = new FCallStatusModel();
        // There is no filter or ordering, so getDataTop maps whichever row fieldToObject takes
        // from SQLite's scan order.
        String sql =
                "SELECT * FROM FCALL_STATUS";
        item = fieldToObject(sql, FCallStatusModel.class);
        return item;
    }

    public FCallStatusModel read(String kode) {
        FCallStatusModel item = new FCallStatusModel();
        String sql =
                "SELECT * FROM FCALL_STATUS WHERE KODE = "+quote(kode);
        item = fieldToObject(sql, FCallStatusModel.class);
        return item;
    }

    public ArrayList<FCallStatusModel> readAllBySday(String kode) {
        ArrayList<FCallStatusModel> items = new ArrayList<>();
        // The SDAY of the KODE row is the ceiling, and rows at or below it are kept. GROUP BY SDAY
        // leaves one row per value, so a ceiling of 2 gives at most one row for each SDAY up to 2.
        // An unmatched KODE makes the subquery NULL, and nothing passes.
        String sql =
                "SELECT * FROM FCALL_STATUS WHERE SDAY <= (SELECT SDAY FROM FCALL_STATUS WHERE KODE = "+quote(kode)+") GROUP BY SDAY";
        items = fieldToObjects(sql, FCallStatusModel.class);
        return items;
    }
}
