/*
 * Stores per-order product season rows in RPT_PROD_SEASON_R. read, exist and updateFreetext find a
 * row by SLSNO, CUSTNO, ORDERNO, PROD_TYPE, PRLIN and PCODE, while update also requires BID.
 * updateFreetext escapes its values through quote; the other queries place values inside single
 * quotes as given.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.RptProdSeasonRModel;

import java.util.ArrayList;

public class RptProdSeasonRDAOImpl extends BaseDAOImpl implements BaseDAO<RptProdSeasonRModel> {

    public RptProdSeasonRDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<RptProdSeasonRModel> readAll() {
        ArrayList<RptProdSeasonRModel> modelArrayList = new ArrayList<>();
        String query = "SELECT * FROM RPT_PROD_SEASON_R";
        modelArrayList = fieldToObjects(query, RptProdSeasonRModel.class);
        return modelArrayList;
    }
    /**
     * Matches the six-column key and returns whatever fieldToObject builds from the result; the
     * model created first is replaced by that return value.
     */
    public RptProdSeasonRModel read(RptProdSeasonRModel model){
        RptProdSeasonRModel modelItem = new RptProdSeasonRModel();
        String query = "SELECT * FROM RPT_PROD_SEASON_R WHERE SLSNO = '"+model.getSLSNO()+"' AND " +
                "CUSTNO = '"+model.getCUSTNO()+"' AND ORDERNO = '"+model.getORDERNO()+"' AND " +
                "PROD_TYPE = '"+model.getPROD_TYPE()+"' AND PRLIN = '"+model.getPRLIN()+"' AND " +
                "PCODE = '"+model.getPCODE()+"' ";
        modelItem = fieldToObject(query, RptProdSeasonRModel.class);
        return modelItem;
    }
    @Override
    public boolean insert(RptProdSeasonRModel model) {
        String query = createInsertQuery(model,RptProdSeasonRModel.class);
        return runSQL(query);
    }

    @Override
    public boolean update(RptProdSeasonRModel model) {
        // Seven key columns, including BID, so a row whose BID differs from the model's is not
        // updated even when the six columns checked by exist match.
        String value[] = {"BID","SLSNO","CUSTNO","ORDERNO","PCODE", "PRLIN", "PROD_TYPE"};
        Object whereValue[] = {model.getBID(),model.getSLSNO(),model.getCUSTNO(),model.getORDERNO()
        ,model.getPCODE(),model.getPRLIN(),model.getPROD_TYPE()};
        String query = createUpdateQuery(model,RptProdSeasonRModel.class,value,whereValue);
        return runSQL(query);
    }
    /**
     * Changes only FREETEKS, keyed on the same six columns as exist and read, and leaves the other
     * columns as stored.
     */
    public boolean updateFreetext(RptProdSeasonRModel model){
        String query = "UPDATE RPT_PROD_SEASON_R SET FREETEKS ="+quote(model.getFREETEKS())+" WHERE " +
                "SLSNO = "+quote(model.getSLSNO())+" AND " +
                "CUSTNO = "+quote(model.getCUSTNO())+" AND ORDERNO = "+quote(model.getORDERNO())+" AND " +
                "PROD_TYPE = "+quote(model.getPROD_TYPE())+" AND PRLIN = "+quote(model.getPRLIN())+" AND " +
                "PCODE = "+quote(model.getPCODE())+" ";
        return runSQL(query);
    }

    /**
     * sqlEscapeString wraps the text in single quotes and doubles any inner quote, so O'Brien
     * becomes 'O''Brien'. A null value turns into the text null through String.valueOf, so it is
     * compared or stored as that text, not as SQL NULL.
     */
    private static String quote(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public boolean delete() {
        String query = "DELETE FROM RPT_PROD_SEASON_R";
        return runSQL(query);
    }
    /**
     * Removes every product row of one order number, whatever the other key columns hold.
     */
    public boolean delete(String orderNumber) {
        String query = "DELETE FROM RPT_PROD_SEASON_R WHERE ORDERNO = '"+orderNumber+"'";
        return runSQL(query);
    }
    /**
     * Uses the same six-column filter as read, so true here means read finds the row.
     */
    public boolean exist(RptProdSeasonRModel model){
        String query = "SELECT * FROM RPT_PROD_SEASON_R WHERE SLSNO = '"+model.getSLSNO()+"' AND " +
                "CUSTNO = '"+model.getCUSTNO()+"' AND ORDERNO = '"+model.getORDERNO()+"' AND " +
                "PROD_TYPE = '"+model.getPROD_TYPE()+"' AND PRLIN = '"+model.getPRLIN()+"' AND " +
                "PCODE = '"+model.getPCODE()+"' ";
        return runSQLExist(query);
    }
}
