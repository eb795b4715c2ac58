/*
 * Reads FEATURE_MONITOR rows keyed by their FEATURE value. It can list the whole table, read the
 * row for one feature, or check whether a feature has a row.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FeatureMonitorModel;

import java.util.ArrayList;

public class FeatureMonitorDAOImpl extends BaseDAOImpl implements BaseDAO<FeatureMonitorModel> {
    public FeatureMonitorDAOImpl(Context appContext) {
        super(appContext);
    }

    @Override
    public ArrayList<FeatureMonitorModel> readAll() {
        String query;
        ArrayList<FeatureMonitorModel> object = new ArrayList<>();
        query = "SELECT * FROM FEATURE_MONITOR";
        object = fieldToObjects(query, FeatureMonitorModel.class);
        return object;
    }

    /**
     * Shares its FEATURE filter with isExist, so isExist can tell beforehand whether read has a
     * row to map.
     */
    public FeatureMonitorModel read(String feature) {
        String query;
        FeatureMonitorModel object = new FeatureMonitorModel();
        query = "SELECT * FROM FEATURE_MONITOR WHERE FEATURE = '" + feature + "'";
        object = fieldToObject(query, FeatureMonitorModel.class);
        return object;
    }

    public boolean isExist(String feature) {
        String query;
        boolean result;
        query = "SELECT * FROM FEATURE_MONITOR WHERE FEATURE = '" + feature + "'";
        result = runSQLExist(query);
        return result;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public boolean update(FeatureMonitorModel featureMonitorModel) {
        return false;
    }

    @Override
    public boolean insert(FeatureMonitorModel featureMonitorModel) {
        return false;
    }
}
