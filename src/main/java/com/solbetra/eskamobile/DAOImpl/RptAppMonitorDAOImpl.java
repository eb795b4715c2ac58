/*
 * Writes, lists and clears the RPT_APP_MONITOR table with the SQL helpers inherited from
 * BaseDAOImpl. insert builds its statement from the model via createInsertQuery, readAll maps
 * every row into a model, and delete empties the whole table.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.RptAppMonitorModel;

import java.util.ArrayList;

public class RptAppMonitorDAOImpl extends BaseDAOImpl implements BaseDAO<RptAppMonitorModel> {
    public RptAppMonitorDAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(RptAppMonitorModel model) {
        String query = createInsertQuery(model, RptAppMonitorModel.class);
        return runSQL(query);
    }

    @Override
    public ArrayList<RptAppMonitorModel> readAll() {
        ArrayList<RptAppMonitorModel> rptAppMonitorModels = new ArrayList<>();
        rptAppMonitorModels = fieldToObjects("SELECT * FROM RPT_APP_MONITOR", RptAppMonitorModel.class);
        return rptAppMonitorModels;
    }

    @Override
    public boolean delete() {
        // No WHERE clause, so every row is removed in one statement.
        return runSQL("DELETE FROM RPT_APP_MONITOR");
    }

    @Override
    public boolean update(RptAppMonitorModel model) {
        return false;
    }
}
