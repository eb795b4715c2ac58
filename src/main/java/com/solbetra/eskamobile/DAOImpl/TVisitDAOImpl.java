/*
 * Keeps the T_VISIT table, which the code treats as a single visit record. read runs an unfiltered
 * SELECT, and the flag and counter updates carry no WHERE clause, so they change every row. insert
 * and update go through the inherited query builders, with update keyed on MUID.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.TVisitModel;

import java.util.ArrayList;

public class TVisitDAOImpl extends BaseDAOImpl implements BaseDAO<TVisitModel> {
    public TVisitDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<TVisitModel> readAll() {
        ArrayList<TVisitModel> resultList = new ArrayList<>();

        String querySQL = "SELECT * FROM T_VISIT";
        resultList = fieldToObjects(querySQL, TVisitModel.class);

        return resultList;
    }

    @Override
    public boolean insert(TVisitModel model) {
        String querySQL = createInsertQuery(model, TVisitModel.class);
        return runSQL(querySQL);
    }

    @Override
    public boolean update(TVisitModel model) {
        // MUID is the only key column, and its value comes from the model, so it must be set
        // before calling update.
        String primaryKeys[] = {"MUID"};
        Object ids[] = {model.getMUID()};

        String querySQL = createUpdateQuery(model, TVisitModel.class, primaryKeys, ids);
        return runSQL(querySQL);
    }

    @Override
    public boolean delete() {
        String querySQL = "DELETE FROM T_VISIT";
        return runSQL(querySQL);
    }

    public TVisitModel read(){
        TVisitModel result = new TVisitModel();

        String querySQL = "SELECT * FROM T_VISIT";
        result = fieldToObject(querySQL, TVisitModel.class);

        return result;
    }

    public boolean updateFlagKirim(){
        String querySQL = "UPDATE T_VISIT SET FLAG_KIRIM = 'K'";

        return runSQL(querySQL);
    }

    public boolean updateIdleCount() {
        // IFNULL turns a NULL counter into 0 before adding, so NULL becomes 1 and 3 becomes 4. The
        // same statement sets FLAG_KIRIM back to 'A', as updateTNOO and updateResend also do;
        // updateFlagKirim sets 'K' instead.
        String querySQL = "UPDATE T_VISIT SET IDLE_COUNT = IFNULL(IDLE_COUNT,0) + 1, FLAG_KIRIM = 'A'";
        return runSQL(querySQL);
    }

    public boolean updateTNOO() {
        String querySQL = "UPDATE T_VISIT SET T_NOO = IFNULL(T_NOO,0) + 1, FLAG_KIRIM = 'A'";
        return runSQL(querySQL);
    }

    public boolean updateResend(){
        String querySQL = "UPDATE T_VISIT SET FLAG_KIRIM = 'A'";

        return runSQL(querySQL);
    }

    /**
     * True when the table holds any row at all, since the query has no filter.
     */
    public boolean isExist(){
        return runSQLExist("SELECT * FROM T_VISIT");
    }

}
