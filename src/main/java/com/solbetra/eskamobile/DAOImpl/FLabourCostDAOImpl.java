/*
 * Reads FLABOUR_COST rows, either all of them, those with one KODE, or those whose SDAY does not
 * exceed the SDAY of a given KODE. Results are mapped into FLabourCostModel by inherited helpers.
 * Insert, delete and update issue no SQL and return false.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FLabourCostModel;

import java.util.ArrayList;

public class FLabourCostDAOImpl  extends BaseDAOImpl implements BaseDAO<FLabourCostModel>{
    public FLabourCostDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FLabourCostModel> readAll() {
        
        ArrayList<FLabourCostModel> models = new ArrayList<>();

        models      = fieldToObjects("SELECT * FROM FLABOUR_COST", FLabourCostModel.class);

        return models;
    }

    /**
     * Returns a list, so every row sharing the code comes back, unlike read, which yields one
     * model.
     */
    public ArrayList<FLabourCostModel> readAll(String kode) {
        
        ArrayList<FLabourCostModel> models = new ArrayList<>();

        models      = fieldToObjects("SELECT * FROM FLABOUR_COST WHERE KODE = '"+kode+"'", FLabourCostModel.class);

        return models;
    }

    /**
     * The subquery takes the SDAY of the given KODE, and GROUP BY SDAY keeps one row per distinct
     * SDAY at or below it. For example, if the code has SDAY 3, one row each comes back for SDAY
     * 1, 2 and 3 where those values exist. If the code is absent, the subquery is NULL, the
     * comparison is never true, and the list is empty.
     */
    public ArrayList<FLabourCostModel> readAllBySday(String kode) {

        ArrayList<FLabourCostModel> models = new ArrayList<>();

        models = fieldToObjects(
                "SELECT * FROM FLABOUR_COST" +
                        " WHERE SDAY <= (" +
                        "SELECT SDAY FROM FLABOUR_COST WHERE KODE = '"+kode+"')" +
                        " GROUP BY SDAY", FLabourCostModel.class
        );

        return models;
    }

    /**
     * Single-row lookup by KODE; see readAll(String) when several rows may share a code.
     */
    public FLabourCostModel read(String kode) {
        
        FLabourCostModel models = new FLabourCostModel();

        models      = fieldToObject("SELECT * FROM FLABOUR_COST WHERE KODE = '"+kode+"'", FLabourCostModel.class);

        return models;
    }

    @Override
    public boolean insert(FLabourCostModel object) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public boolean update(FLabourCostModel object) {
        return false;
    }
}
