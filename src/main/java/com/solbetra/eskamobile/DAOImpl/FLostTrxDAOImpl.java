/*
 * Reads FLOST_TRX rows as FLostTrxModel objects, either all of them, those with one KODE, or those
 * whose SDAY does not exceed the SDAY of a given KODE. Each query is built here and passed to the
 * inherited fieldToObjects or fieldToObject. Insert, delete and update issue no SQL and return
 * false.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FLostTrxModel;

import java.util.ArrayList;

public class FLostTrxDAOImpl  extends BaseDAOImpl implements BaseDAO<FLostTrxModel> {
    public FLostTrxDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FLostTrxModel> readAll() {
        
        ArrayList<FLostTrxModel> models = new ArrayList<>();

        models      = fieldToObjects("SELECT * FROM FLOST_TRX", FLostTrxModel.class);

        return models;
    }

    /**
     * Returns a list, so every row carrying the code comes back, unlike read, which yields a
     * single model.
     */
    public ArrayList<FLostTrxModel> readAll(String kode) {
        
        ArrayList<FLostTrxModel> models = new ArrayList<>();

        models      = fieldToObjects("SELECT * FROM FLOST_TRX WHERE KODE = '"+kode+"'", FLostTrxModel.class);

        return models;
    }

    /**
     * The subquery takes the SDAY of the given KODE, and GROUP BY SDAY keeps one row per distinct
     * SDAY at or below it. For example, SDAY 4 yields one row each for SDAY 1 to 4 where present,
     * while an unknown code makes the subquery NULL and the result empty.
     */
    public ArrayList<FLostTrxModel> readAllBySday(String kode) {

        ArrayList<FLostTrxModel> models = new ArrayList<>();

        models = fieldToObjects(
                "SELECT * FROM FLOST_TRX" +
                        " WHERE SDAY <= (" +
                        "SELECT SDAY FROM FLOST_TRX WHERE KODE = '"+kode+"')" +
                        " GROUP BY SDAY", FLostTrxModel.class
        );

        return models;
    }

    /**
     * Single-row lookup by KODE, handed to fieldToObject.
     */
    public FLostTrxModel read(String kode) {
        
        FLostTrxModel models = new FLostTrxModel();

        models      = fieldToObject("SELECT * FROM FLOST_TRX WHERE KODE = '"+kode+"'", FLostTrxModel.class);

        return models;
    }

    @Override
    public boolean insert(FLostTrxModel object) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public boolean update(FLostTrxModel object) {
        return false;
    }
}
