/*
 * Keeps dashboard visit figures in DASHBOARD_VISIT. Insert and update build their SQL from the
 * model with createInsertQuery or createUpdateQuery and execute it with runSQL. read, readSendList
 * and isExist all query the whole table with no filter.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.DashboardVisitModel;

import java.util.ArrayList;

public class DashboardVisitDAOImpl extends BaseDAOImpl implements BaseDAO<DashboardVisitModel> {
    private Context context;
    public DashboardVisitDAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(DashboardVisitModel sender) {
        String sql = createInsertQuery(sender, DashboardVisitModel.class);
        return runSQL(sql);
    }

    @Override
    public ArrayList<DashboardVisitModel> readAll() {
        return null;
    }

    public DashboardVisitModel read(){
        DashboardVisitModel sender = new DashboardVisitModel();
        String sql = "SELECT * FROM DASHBOARD_VISIT";
        // There is no WHERE or ORDER BY, so when the table holds several rows, the row that comes
        // back is decided by fieldToObject and SQLite's scan order.
        sender = fieldToObject(sql, DashboardVisitModel.class);
        return sender;
    }

    public ArrayList<DashboardVisitModel> readSendList(){
        ArrayList<DashboardVisitModel> listrc = new ArrayList<>();
        String sql = "SELECT * FROM DASHBOARD_VISIT ";
        listrc = fieldToObjects(sql, DashboardVisitModel.class);
        return listrc;
    }

    @Override
    public boolean update(DashboardVisitModel sender) {
        // The row is matched on SLSNO, and the key value is taken from the model itself, so the
        // model must already carry the SLSNO of the row to change.
        String idFields[] = {"SLSNO"};
        String sql = createUpdateQuery(sender, DashboardVisitModel.class, idFields, new Object[]{sender.getSLSNO()});
        return runSQL(sql);
    }

    public boolean isExist(){
        String sql = "SELECT * FROM DASHBOARD_VISIT";
        // The query is unfiltered, so any row in the table counts toward the result of
        // runSQLExist.
        return runSQLExist(sql);
    }

    @Override
    public boolean delete() {
        return false;
    }
}
