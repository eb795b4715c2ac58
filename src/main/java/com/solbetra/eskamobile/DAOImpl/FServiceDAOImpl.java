/*
 * Gives read-only access to FSERVICE rows, selected by code or by the SDAY limit of an FSEGMENT
 * row, and maps the results to FServiceModel through BaseDAOImpl helpers. The write methods that
 * BaseDAO requires return false without running any SQL.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FServiceModel;

import java.util.ArrayList;

public class FServiceDAOImpl extends BaseDAOImpl implements BaseDAO<FServiceModel> {

    public FServiceDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FServiceModel> readAll() {
        ArrayList<FServiceModel> fServiceModels = new ArrayList<>();
        String sql = "SELECT * FROM FSERVICE";
        fServiceModels = fieldToObjects(sql, FServiceModel.class);
        return fServiceModels;
    }

    public ArrayList<FServiceModel> readAll(String kode) {
        ArrayList<FServiceModel> fServiceModels = new ArrayList<>();
        String sql = "SELECT * FROM FSERVICE WHERE KODE = " + DatabaseUtils.sqlEscapeString(kode);
        fServiceModels = fieldToObjects(sql, FServiceModel.class);
        return fServiceModels;
    }

    /**
     * The subquery takes the SDAY of the FSEGMENT row with this code, and services with SDAY up to
     * that value are kept, one row per SDAY. A limit of 30 with services at 7, 14, 14 and 45 gives
     * rows for 7 and 14. If no segment matches, the subquery is NULL and no row qualifies.
     */
    public ArrayList<FServiceModel> readAllBySday(String kode) {
        ArrayList<FServiceModel> fServiceModels = new ArrayList<>();
        String sql = "SELECT * FROM FSERVICE WHERE SDAY <= (SELECT SDAY FROM FSEGMENT WHERE KODE = " + DatabaseUtils.sqlEscapeString(kode) + ") GROUP BY SDAY";
        fServiceModels = fieldToObjects(sql, FServiceModel.class);
        return fServiceModels;
    }

    /**
     * Uses the same filter as readAll(kode), but fieldToObject maps a single model from the
     * result.
     */
    public FServiceModel read(String kode) {
        FServiceModel fServiceModel = new FServiceModel();
        String sql = "SELECT * FROM FSERVICE WHERE KODE = " + DatabaseUtils.sqlEscapeString(kode);
        fServiceModel = fieldToObject(sql, FServiceModel.class);
        return fServiceModel;
    }

    /**
     * Returns false without touching the database, and update and delete below do the same.
     */
    @Override
    public boolean insert(FServiceModel model) {
        return false;
    }

    @Override
    public boolean update(FServiceModel fServiceModel) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
