/*
 * Finds the incentive mapping row in FINSENTIF_MAP_D1 whose value band contains a given dpp amount
 * for one map, period and detail.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FInsentifMapD1Model;

import java.util.ArrayList;

public class FInsentifMapD1DAOImpl extends BaseDAOImpl implements BaseDAO<FInsentifMapD1Model> {

    public FInsentifMapD1DAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FInsentifMapD1Model> readAll() {
        return null;
    }

    @Override
    public boolean insert(FInsentifMapD1Model model) {
        return false;
    }

    @Override
    public boolean update(FInsentifMapD1Model model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }


    /**
     * The band is open at MIN and closed at MAX: with MIN 1000 and MAX 5000, a dpp of 1000 does
     * not match but 5000 does. Adjacent bands 0 to 1000 and 1000 to 5000 therefore place 1000 only
     * in the lower one. The three string keys are escaped as quoted literals, and the double is
     * spliced in as Java prints it.
     */
    public FInsentifMapD1Model readRange(String idMap, String idPeriod, String detail, double dpp) {
        FInsentifMapD1Model FInsentifPercentModel = new FInsentifMapD1Model();

        String sql = "SELECT * FROM FINSENTIF_MAP_D1 " +
                "WHERE ID_MAP = " + DatabaseUtils.sqlEscapeString(String.valueOf(idMap)) + " " +
                "AND ID_PERIOD = " + DatabaseUtils.sqlEscapeString(String.valueOf(idPeriod)) + " " +
                "AND DETAIL = " + DatabaseUtils.sqlEscapeString(String.valueOf(detail)) + " " +
                "AND MIN < " + dpp + " " +
                "AND MAX >= " + dpp;

        FInsentifPercentModel = fieldToObject(sql, FInsentifMapD1Model.class);

        return FInsentifPercentModel;
    }
}
