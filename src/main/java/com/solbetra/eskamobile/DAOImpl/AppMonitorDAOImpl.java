/*
 * Reads rows from APP_MONITOR. readAll is the only method that queries the database, and the write
 * methods return false without running SQL.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.AppMonitorModel;

import java.util.ArrayList;

public class AppMonitorDAOImpl extends BaseDAOImpl implements BaseDAO<AppMonitorModel> {

    public AppMonitorDAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(AppMonitorModel appMonitorModel) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public boolean update(AppMonitorModel appMonitorModel) {
        return false;
    }

    @Override
    public ArrayList<AppMonitorModel> readAll() {
        ArrayList<AppMonitorModel> appMonitorModels = new ArrayList<>();
        // There is no WHERE clause, so every row in the table is mapped into the list.
        String sqlQuery =
                "SELECT * FROM APP_MONITOR";

        appMonitorModels = fieldToObjects(sqlQuery, AppMonitorModel.class);

        return appMonitorModels;
    }
}
