/*
 * Keeps month-to-date supervisor card-visit rows in RPT_CARDVISIT_SPV_MTD, each identified by
 * SLSNO, KODECABANG, YEARS and MONTH, through the BaseDAOImpl helpers. update and exist share that
 * four-part key. readAll with a salesman and a year returns that salesman's rows for every branch
 * and month of the year.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.RptCardVisitSpvMtdModel;

import java.util.ArrayList;

public class RptCardVisitSpvMtdDAOImpl extends BaseDAOImpl implements BaseDAO<RptCardVisitSpvMtdModel> {

    public RptCardVisitSpvMtdDAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(RptCardVisitSpvMtdModel model) {
        String query = createInsertQuery(model, RptCardVisitSpvMtdModel.class);
        return runSQL(query);
    }

    @Override
    public ArrayList<RptCardVisitSpvMtdModel> readAll() {
        return null;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public boolean update(RptCardVisitSpvMtdModel model) {
        // The key names follow the same order as the values array passed beside them.
        String[] whereField = {"SLSNO", "KODECABANG", "YEARS", "MONTH"};
        String query = createUpdateQuery(model, RptCardVisitSpvMtdModel.class, whereField, new Object[]{model.getSLSNO(), model.getKODECABANG(), model.getYEARS(), model.getMONTH()});
        return runSQL(query);
    }

    /**
     * Filters only on SLSNO and YEARS, so a salesman's rows for every KODECABANG and MONTH of that
     * year are returned together. Both values are escaped and quoted.
     */
    public ArrayList<RptCardVisitSpvMtdModel> readAll(String slsno, String years){
        ArrayList<RptCardVisitSpvMtdModel> rptCardVisitSpvMtdModels = new ArrayList<>();
        rptCardVisitSpvMtdModels = fieldToObjects("SELECT * FROM RPT_CARDVISIT_SPV_MTD WHERE SLSNO = " + DatabaseUtils.sqlEscapeString(String.valueOf(slsno)) + " AND YEARS = " + DatabaseUtils.sqlEscapeString(String.valueOf(years)), RptCardVisitSpvMtdModel.class);
        return rptCardVisitSpvMtdModels;
    }

    /**
     * Tests the same four columns that update uses in its WHERE clause, so true means update would
     * select at least one row. A null key part is compared as the text null.
     */
    public boolean exist(RptCardVisitSpvMtdModel rptCardVisitSpvMtdModel){
        return runSQLExist("SELECT * FROM RPT_CARDVISIT_SPV_MTD WHERE SLSNO = " + DatabaseUtils.sqlEscapeString(String.valueOf(rptCardVisitSpvMtdModel.getSLSNO())) + " AND KODECABANG = " + DatabaseUtils.sqlEscapeString(String.valueOf(rptCardVisitSpvMtdModel.getKODECABANG())) + " AND YEARS = " + DatabaseUtils.sqlEscapeString(String.valueOf(rptCardVisitSpvMtdModel.getYEARS())) + " AND MONTH = " + DatabaseUtils.sqlEscapeString(String.valueOf(rptCardVisitSpvMtdModel.getMONTH())) + " ");
    }
}
