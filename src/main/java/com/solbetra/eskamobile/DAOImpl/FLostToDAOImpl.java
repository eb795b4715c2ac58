/*
 * Reads FLOST_TO rows as FLostToModel objects, either all of them, those with one KODE, or those
 * whose SDAY does not exceed the SDAY of a given KODE. Each query is built here and passed to the
 * inherited fieldToObjects or fieldToObject. Writes from BaseDAO are not backed by SQL and report
 * false.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FLostToModel;

import java.util.ArrayList;

public class FLostToDAOImpl  extends BaseDAOImpl implements BaseDAO<FLostToModel> {
    public FLostToDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FLostToModel> readAll() {
        
        ArrayList<FLostToModel> models = new ArrayList<>();

        models      = fieldToObjects("SELECT * FROM FLOST_TO", FLostToModel.class);

        return models;
    }

    /**
     * Returns a list, so every row sharing the code comes back, unlike read, which yields one
     * model.
     */
    public ArrayList<FLostToModel> readAll(String kode) {
        
        ArrayList<FLostToModel> models = new ArrayList<>();

        models      = fieldToObjects("SELECT * FROM FLOST_TO WHERE KODE = '"+kode+"'", FLostToModel.class);

        return models;
    }

    /**
     * The subquery picks the SDAY of the given KODE, and GROUP BY SDAY keeps one row per distinct
     * SDAY not above it. For example, SDAY 2 returns one row for SDAY 1 and one for SDAY 2 where
     * those exist. An unknown code makes the subquery NULL and the list empty.
     */
    public ArrayList<FLostToModel> readAllBySday(String kode) {

        ArrayList<FLostToModel> models = new ArrayList<>();

        models = fieldToObjects(
                "SELECT * FROM FLOST_TO" +
                " WHERE SDAY <= (" +
                "SELECT SDAY FROM FLOST_TO WHERE KODE = '"+kode+"')" +
                " GROUP BY SDAY", FLostToModel.class
        );

        return models;
    }

    /**
     * Single-row lookup by KODE, handed to fieldToObject.
     */
    public FLostToModel read(String kode) {
        
        FLostToModel models = new FLostToModel();

        models      = fieldToObject("SELECT * FROM FLOST_TO WHERE KODE = '"+kode+"'", FLostToModel.class);

        return models;
    }

    @Override
    public boolean insert(FLostToModel object) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public boolean update(FLostToModel object) {
        return false;
    }
}
