/*
 * Maintains RPT_PROD_SEASON_H, where PROD_TYPE identifies a row: update and exist both key on it,
 * readAll lists the table, and delete empties it. SQL is built here and executed by the inherited
 * BaseDAOImpl helpers.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.RptProdSeasonHModel;

import java.util.ArrayList;

public class RptProdSeasonHDAOImpl extends BaseDAOImpl implements BaseDAO<RptProdSeasonHModel> {

    public RptProdSeasonHDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<RptProdSeasonHModel> readAll() {
        ArrayList<RptProdSeasonHModel> modelArrayList = new ArrayList<>();
        String query = "SELECT * FROM RPT_PROD_SEASON_H";
        modelArrayList = fieldToObjects(query,RptProdSeasonHModel.class);
        return modelArrayList;
    }

    @Override
    public boolean insert(RptProdSeasonHModel model) {
        String query = createInsertQuery(model,RptProdSeasonHModel.class);
        return runSQL(query);
    }

    @Override
    public boolean update(RptProdSeasonHModel model) {
        // Single-column key, so every row with this PROD_TYPE receives the model's values.
        String value[] = {"PROD_TYPE"};
        Object whereValue[] = {model.getPROD_TYPE()};
        String query = createUpdateQuery(model,RptProdSeasonHModel.class,value,whereValue);
        return runSQL(query);
    }

    @Override
    public boolean delete() {
        String query = "DELETE FROM RPT_PROD_SEASON_H";
        return runSQL(query);
    }

    /**
     * Checks for a row with the given PROD_TYPE, the same key update uses, so a caller can choose
     * between insert and update.
     */
    public boolean exist(String product_Type){
        String query = "SELECT * FROM RPT_PROD_SEASON_H WHERE PROD_TYPE = '" + product_Type + "'";
        return runSQLExist(query);
    }
}
