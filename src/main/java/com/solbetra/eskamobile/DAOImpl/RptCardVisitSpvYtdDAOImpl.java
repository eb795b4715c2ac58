/*
 * Reads and writes RPT_CARDVISIT_SPV_YTD rows by building SQL text and passing it to the inherited
 * BaseDAOImpl helpers, which map result rows onto RptCardVisitSpvYtdModel and run inserts, updates
 * and existence checks. A row is identified by its SLSNO, KODECABANG and YEARS values, and both
 * update and exist use that key.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.RptCardVisitSpvYtdModel;

import java.util.ArrayList;

public class RptCardVisitSpvYtdDAOImpl extends BaseDAOImpl implements BaseDAO<RptCardVisitSpvYtdModel> {

    public RptCardVisitSpvYtdDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<RptCardVisitSpvYtdModel> readAll() {
        ArrayList<RptCardVisitSpvYtdModel> modelArrayList = new ArrayList<>();
        String query = "SELECT * FROM RPT_CARDVISIT_SPV_YTD";
        modelArrayList = fieldToObjects(query, RptCardVisitSpvYtdModel.class);
        return modelArrayList;
    }

    @Override
    public boolean insert(RptCardVisitSpvYtdModel model) {
        String query = createInsertQuery(model, RptCardVisitSpvYtdModel.class);
        return runSQL(query);
    }

    @Override
    public boolean update(RptCardVisitSpvYtdModel model) {
        // Column names and values are listed in matching order, so SLSNO pairs with getSLSNO(),
        // KODECABANG with getKODECABANG() and YEARS with getYEARS().
        String wayValue[] = {"SLSNO","KODECABANG","YEARS"};
        Object condition[] = {model.getSLSNO(),model.getKODECABANG(),model.getYEARS()};
        String query = createUpdateQuery(model, RptCardVisitSpvYtdModel.class, wayValue,
                condition);
        return runSQL(query);
    }


    @Override
    public boolean delete() {
        return false;
    }

    public ArrayList<RptCardVisitSpvYtdModel> readAll(String branchCode){
        ArrayList<RptCardVisitSpvYtdModel> modelArrayList = new ArrayList<>();
        // The argument is matched against the SLSNO column, so the result holds every row for that
        // SLSNO across all KODECABANG and YEARS values.
        String query = "SELECT * FROM RPT_CARDVISIT_SPV_YTD WHERE SLSNO = '"+ branchCode +"'";
        modelArrayList = fieldToObjects(query, RptCardVisitSpvYtdModel.class);
        return modelArrayList;
    }

    /**
     * Checks the same three key columns that update uses, so it tells a caller whether update
     * would find a matching row or an insert is needed.
     */
    public boolean exist(RptCardVisitSpvYtdModel model){
        String query = "SELECT * FROM RPT_CARDVISIT_SPV_YTD WHERE SLSNO = '"+model.getSLSNO()
                +"' AND KODECABANG = '"+model.getKODECABANG()+"' AND YEARS = '"+model.getYEARS()+"' ";
        return runSQLExist(query);
    }
}
