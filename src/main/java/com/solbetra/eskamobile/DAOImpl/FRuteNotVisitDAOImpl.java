/*
 * Keeps one FRUTE_NOT_VISIT row per customer, located by CUSTNO in update, updateFlagVisit and
 * isExist. Queries are built as SQL text and passed to BaseDAOImpl's runSQL, runSQLExist or
 * fieldToObjects.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FRuteNotVisitModel;

import java.util.ArrayList;

public class FRuteNotVisitDAOImpl extends BaseDAOImpl implements BaseDAO<FRuteNotVisitModel> {

    public FRuteNotVisitDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FRuteNotVisitModel> readAll() {
        ArrayList<FRuteNotVisitModel> object = new ArrayList<>();

        String query = "SELECT * FROM FRUTE_NOT_VISIT";
        return fieldToObjects(query, FRuteNotVisitModel.class);
    }

    @Override
    public boolean insert(FRuteNotVisitModel model) {
        String query = createInsertQuery(model, FRuteNotVisitModel.class);
        return runSQL(query);
    }

    @Override
    public boolean update(FRuteNotVisitModel model) {
        // Only CUSTNO locates the row, so the model's other values overwrite whatever that
        // customer's row held.
        String[] whereField = { "CUSTNO" };
        Object[] whereValue = { model.getCUSTNO() };

        String query = createUpdateQuery(model, FRuteNotVisitModel.class, whereField, whereValue);
        return runSQL(query);
    }

    @Override
    public boolean delete() {
        String query = "DELETE FROM FRUTE_NOT_VISIT";
        return runSQL(query);
    }

    public boolean updateFlagVisit(String custno, String flagVisit) {
        // Changes only FLAG_VISIT. Other columns of the customer's row stay as they were.
        String query = "UPDATE FRUTE_NOT_VISIT SET FLAG_VISIT = '" + flagVisit + "' WHERE CUSTNO = '" + custno + "'";
        return runSQL(query);
    }

    public boolean isExist(String custno) {
        String query = "SELECT * FROM FRUTE_NOT_VISIT WHERE CUSTNO = '" + custno + "'";
        return runSQLExist(query);
    }

}
