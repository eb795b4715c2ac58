/*
 * Keeps daily supervisor card-visit rows in RPT_CARDVISIT_SPV_DAILY, each identified by SLSNO,
 * KODECABANG, YEARS, MONTH and DATE, using the BaseDAOImpl SQL helpers. update and exist use that
 * same five-part key, so a caller can test for a row before choosing insert or update. readAll
 * narrows only by salesman, year and month.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.RptCardVisitSpvDailyModel;

import java.util.ArrayList;

public class RptCardVisitSpvDailyDAOImpl extends BaseDAOImpl implements BaseDAO<RptCardVisitSpvDailyModel> {

    public RptCardVisitSpvDailyDAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(RptCardVisitSpvDailyModel model) {
        String query = createInsertQuery(model, RptCardVisitSpvDailyModel.class);
        return runSQL(query);
    }

    @Override
    public ArrayList<RptCardVisitSpvDailyModel> readAll() {
        return null;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public boolean update(RptCardVisitSpvDailyModel model) {

        // The five key names are listed in the same order as the five values passed beside them.
        String[] whereField = {"SLSNO", "KODECABANG", "YEARS", "MONTH", "DATE"};
        String query = createUpdateQuery(model, RptCardVisitSpvDailyModel.class, whereField, new Object[]{model.getSLSNO(), model.getKODECABANG(), model.getYEARS(), model.getMONTH(), model.getDATE()});
        return runSQL(query);
    }

    /**
     * Filters on SLSNO, YEARS and MONTH only, so rows for every KODECABANG and every DATE in that
     * month come back together. Each value is escaped and quoted, and a null becomes the text
     * null.
     */
    public ArrayList<RptCardVisitSpvDailyModel> readAll(String slsno, String years, String month){
        ArrayList<RptCardVisitSpvDailyModel> rptCardVisitSpvDailyModels = new ArrayList<>();
        rptCardVisitSpvDailyModels = fieldToObjects("SELECT * FROM RPT_CARDVISIT_SPV_DAILY WHERE SLSNO = " + DatabaseUtils.sqlEscapeString(String.valueOf(slsno)) + " AND YEARS = " + DatabaseUtils.sqlEscapeString(String.valueOf(years)) + " AND MONTH = " + DatabaseUtils.sqlEscapeString(String.valueOf(month)), RptCardVisitSpvDailyModel.class);
        return rptCardVisitSpvDailyModels;
    }

    /**
     * Tests the same five columns that update puts in its WHERE clause, so true means update would
     * select at least one row. The trailing space in the SQL has no effect.
     */
    public boolean exist(RptCardVisitSpvDailyModel rptCardVisitSpvDailyModel){
        return runSQLExist("SELECT * FROM RPT_CARDVISIT_SPV_DAILY WHERE SLSNO = " + DatabaseUtils.sqlEscapeString(String.valueOf(rptCardVisitSpvDailyModel.getSLSNO())) + " AND KODECABANG = " + DatabaseUtils.sqlEscapeString(String.valueOf(rptCardVisitSpvDailyModel.getKODECABANG())) + " AND YEARS = " + DatabaseUtils.sqlEscapeString(String.valueOf(rptCardVisitSpvDailyModel.getYEARS())) + " AND MONTH = " + DatabaseUtils.sqlEscapeString(String.valueOf(rptCardVisitSpvDailyModel.getMONTH())) + " AND DATE = " + DatabaseUtils.sqlEscapeString(String.valueOf(rptCardVisitSpvDailyModel.getDATE())) + " ");
    }
}
