/*
 * Reads, inserts and deletes rows of SFA_FORDER_DISC_H through the SQL helpers inherited from
 * BaseDAOImpl. It also builds header-shaped summaries by adding up rows of the SFA_FORDER_DISC_D
 * detail table. Each query is a string built inside its method: text arguments go through escape
 * and are placed inside single-quoted literals, while int arguments are joined in directly.
 * Mapping the results is left to fieldToObjects, fieldToObject and fieldToDouble, which are given
 * the model class or the column name to fill.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.SfaFOrderDiscHModel;

import java.util.ArrayList;

public class SfaFOrderDiscHDAOImpl extends BaseDAOImpl implements BaseDAO<SfaFOrderDiscHModel> {

    public SfaFOrderDiscHDAOImpl(Context context){
        super(context);
    }

    /**
     * Doubles each single quote, so a value like ab'c becomes ab''c and stays inside its SQL
     * literal. A null argument becomes the text null through String.valueOf, so it matches a
     * stored string null, not SQL NULL.
     */
    private static String escape(String value) {
        return String.valueOf(value).replace("'", "''");
    }

    @Override
    public ArrayList<SfaFOrderDiscHModel> readAll() {
        ArrayList<SfaFOrderDiscHModel> result = new ArrayList<SfaFOrderDiscHModel>();
        String query = "SELECT * FROM SFA_FORDER_DISC_H";
        result = fieldToObjects(query, SfaFOrderDiscHModel.class);
        return result;
    }

    @Override
    public boolean insert(SfaFOrderDiscHModel model) {
        boolean result = false;
        String query = createInsertQuery(model, SfaFOrderDiscHModel.class);
        result = runSQL(query);
        return result;
    }

    @Override
    public boolean delete() {
        boolean result = false;
        String query = "DELETE FROM SFA_FORDER_DISC_H";
        result = runSQL(query);
        return result;
    }

    public ArrayList<SfaFOrderDiscHModel> readAll(String sfaDocNo) {
        ArrayList<SfaFOrderDiscHModel> result = new ArrayList<SfaFOrderDiscHModel>();
        String query = "SELECT * FROM SFA_FORDER_DISC_H WHERE SFA_DOC_NO = '"+escape(sfaDocNo)+"'";
        result = fieldToObjects(query, SfaFOrderDiscHModel.class);
        return result;
    }

    public ArrayList<SfaFOrderDiscHModel> readSummaryFromDetail(String sfaDocNo) {
        ArrayList<SfaFOrderDiscHModel> result = new ArrayList<>();

        // Sums the detail rows per document, discount id and level, so each returned model stands
        // for one header row. The two CASE columns split the principal amount by DISCTYPE: for
        // example, a group of rows with amounts 1000 and 500 and DISCTYPE 'P' gives
        // SFA_DISC_PRINCIPAL_AMT 1500, PROMO 1500 and REGULER 0.
        String query = "SELECT SFA_DOC_NO, SFA_DISC_ID, SFA_DISC_LEVEL, " +
                "SUM(SFA_DISC_PRINCIPAL_PCT) AS SFA_DISC_PRINCIPAL_PCT, " +
                "SUM(SFA_DISC_PRINCIPAL_AMT) AS SFA_DISC_PRINCIPAL_AMT, " +
                "SUM(SFA_DISC_DIST_PCT) AS SFA_DISC_DIST_PCT, " +
                "SUM(SFA_DISC_DIST_AMT) AS SFA_DISC_DIST_AMT, " +
                "CASE WHEN DISCTYPE = 'P' THEN SUM(SFA_DISC_PRINCIPAL_AMT) ELSE 0 END SFA_DISC_PRINCIPAL_AMT_PROMO, " +
                "CASE WHEN DISCTYPE = 'R' THEN SUM(SFA_DISC_PRINCIPAL_AMT) ELSE 0 END SFA_DISC_PRINCIPAL_AMT_REGULER " +
                "FROM SFA_FORDER_DISC_D WHERE SFA_DOC_NO = '"+escape(sfaDocNo)+"' " +
                "GROUP BY SFA_DOC_NO, SFA_DISC_ID, SFA_DISC_LEVEL;";
        result = fieldToObjects(query, SfaFOrderDiscHModel.class);
        return result;
    }

    public SfaFOrderDiscHModel readSummaryFromDetail(String sfaDocNo, String sfaDiscId, int sfaDiscLevel) {
        SfaFOrderDiscHModel result = new SfaFOrderDiscHModel();
        // Uses the same sums but only for one discount id and level, so a single group comes back
        // and fieldToObject maps it to one model. The level is compared against a quoted text
        // literal.
        String query = "SELECT SFA_DOC_NO, SFA_DISC_ID, SFA_DISC_LEVEL, " +
                "SUM(SFA_DISC_PRINCIPAL_PCT) AS SFA_DISC_PRINCIPAL_PCT, " +
                "SUM(SFA_DISC_PRINCIPAL_AMT) AS SFA_DISC_PRINCIPAL_AMT, " +
                "SUM(SFA_DISC_DIST_PCT) AS SFA_DISC_DIST_PCT, " +
                "SUM(SFA_DISC_DIST_AMT) AS SFA_DISC_DIST_AMT, " +
                "CASE WHEN DISCTYPE = 'P' THEN SUM(SFA_DISC_PRINCIPAL_AMT) ELSE 0 END SFA_DISC_PRINCIPAL_AMT_PROMO, " +
                "CASE WHEN DISCTYPE = 'R' THEN SUM(SFA_DISC_PRINCIPAL_AMT) ELSE 0 END SFA_DISC_PRINCIPAL_AMT_REGULER " +
                "FROM SFA_FORDER_DISC_D WHERE SFA_DOC_NO = '"+escape(sfaDocNo)+"' AND SFA_DISC_ID = '"+escape(sfaDiscId)+"' AND SFA_DISC_LEVEL = '" +sfaDiscLevel+"'" +
                " GROUP BY SFA_DOC_NO, SFA_DISC_ID, SFA_DISC_LEVEL;";
        result = fieldToObject(query, SfaFOrderDiscHModel.class);
        return result;
    }

    public double readSummary(String sfaDocNo) {
        double result = 0;
        // Adds the two amount columns within each row and then sums over the document, so rows
        // (1000, 200) and (500, 0) give TOTAL 1700.
        String query = "SELECT SUM(SFA_DISC_PRINCIPAL_AMT + SFA_DISC_DIST_AMT) AS TOTAL FROM SFA_FORDER_DISC_H WHERE SFA_DOC_NO = '"+escape(sfaDocNo)+"'";
        result = fieldToDouble(query, "TOTAL");
        return result;
    }

    public boolean delete(String sfaDocNo) {
        boolean result = false;
        String query = "DELETE FROM SFA_FORDER_DISC_H WHERE SFA_DOC_NO = '"+escape(sfaDocNo)+"'";
        result = runSQL(query);
        return result;
    }

    public boolean delete(String sfaDocNo, int sfaDiscLevel) {
        boolean result = false;
        // Removes only the header rows of one discount level in the document and leaves the other
        // levels of that document in place.
        String query = "DELETE FROM SFA_FORDER_DISC_H WHERE SFA_DOC_NO = '"+escape(sfaDocNo)+"' AND SFA_DISC_LEVEL = '"+sfaDiscLevel+"'";
        result = runSQL(query);
        return result;
    }

    public boolean exist() {
        boolean result;
        String query = "SELECT * FROM SFA_FORDER_DISC_H";
        // Passes the unfiltered select to runSQLExist, so the check covers the whole table rather
        // than one document.
        result = runSQLExist(query);
        return result;
    }

    @Override
    public boolean update(SfaFOrderDiscHModel model) {
        return false;
    }
}
