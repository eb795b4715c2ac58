/*
 * Looks up the FINSENTIF_THRESHOLD band that a value falls into for a given incentive rule and
 * period.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FInsentifThresholdModel;

import java.util.ArrayList;

public class FInsentifThresholdDAOImpl extends BaseDAOImpl implements BaseDAO<FInsentifThresholdModel> {
    public FInsentifThresholdDAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(FInsentifThresholdModel model) {
        return false;
    }

    @Override
    public boolean update(FInsentifThresholdModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public ArrayList<FInsentifThresholdModel> readAll() {
        return null;
    }

    public FInsentifThresholdModel readBetween(String RULE, String PERIOD, double VALUE){
        FInsentifThresholdModel model = new FInsentifThresholdModel();
        // Picks the row with the largest MINIMAL that does not exceed VALUE. With minimals 0, 100
        // and 250 for the rule and period, VALUE 180 yields the 100 row and VALUE 250 yields the
        // 250 row. RULE and PERIOD are quoted by sqlEscapeString, while VALUE is concatenated as a
        // Java double.
        model = fieldToObject("SELECT * FROM FINSENTIF_THRESHOLD WHERE ID_RULE = " + DatabaseUtils.sqlEscapeString(RULE) +
                " AND ID_PERIOD = " + DatabaseUtils.sqlEscapeString(PERIOD) +
                " AND MINIMAL <= " + VALUE +
                " ORDER BY MINIMAL DESC" +
                " LIMIT 1", FInsentifThresholdModel.class);
        return model;
    }
}
