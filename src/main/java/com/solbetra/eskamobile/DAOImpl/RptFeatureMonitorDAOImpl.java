/*
 * Keeps a history of feature states in RPT_FEATURE_MONITOR: insert appends rows, delete empties
 * the table, readAll lists it, and getLastStatus reads back the most recent ISACTIVE value for one
 * feature.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.RptFeatureMonitorModel;

import java.util.ArrayList;

public class RptFeatureMonitorDAOImpl extends BaseDAOImpl implements BaseDAO<RptFeatureMonitorModel> {

    public RptFeatureMonitorDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<RptFeatureMonitorModel> readAll() {
        ArrayList<RptFeatureMonitorModel> modelArrayList = new ArrayList<>();
        String query = "SELECT * FROM RPT_FEATURE_MONITOR";
        modelArrayList = fieldToObjects(query, RptFeatureMonitorModel.class);
        return modelArrayList;
    }

    @Override
    public boolean insert(RptFeatureMonitorModel model) {
        String query = createInsertQuery(model, RptFeatureMonitorModel.class);
        return runSQL(query);
    }

    @Override
    public boolean update(RptFeatureMonitorModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        String query = "DELETE FROM RPT_FEATURE_MONITOR";
        return runSQL(query);
    }

    /**
     * The newest row for a feature is taken to be the one with the highest ID. For example, IDs 4
     * and 9 for the same feature return the ISACTIVE of ID 9, read as text through fieldToString.
     */
    public String getLastStatus(String feature){
        String query = "SELECT ISACTIVE FROM RPT_FEATURE_MONITOR WHERE FEATURE = '"+feature+"' " +
                "ORDER BY ID DESC LIMIT 1";
        return fieldToString(query);
    }
}
