/*
 * Manages the per-level discount summaries in SFA_FJUAL_DISC_H, one row per document, discount ID
 * and level. Besides direct inserts and reads, readSummaryFromDetail builds header-shaped models
 * by aggregating the lines of SFA_FJUAL_DISC_D, and readSummary totals the stored header amounts
 * for a document. Deletes work on the whole table, per document, or per document and level, and
 * every value is quoted into the SQL text.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.SfaFJualDiscHModel;

import java.util.ArrayList;

public class SfaFJualDiscHDAOImpl extends BaseDAOImpl implements BaseDAO<SfaFJualDiscHModel> {
    public SfaFJualDiscHDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<SfaFJualDiscHModel> readAll() {
        ArrayList<SfaFJualDiscHModel> arrayList = new ArrayList<>();
        arrayList = fieldToObjects("SELECT * FROM SFA_FJUAL_DISC_H", SfaFJualDiscHModel.class);

        return arrayList;
    }

    @Override
    public boolean insert(SfaFJualDiscHModel o) {
        return runSQL(createInsertQuery( o, SfaFJualDiscHModel.class));
    }

    @Override
    public boolean update(SfaFJualDiscHModel o) {
        return false;
    }

    @Override
    public boolean delete() {
        return runSQL("DELETE FROM SFA_FJUAL_DISC_H");
    }

    public boolean delete(String docNo, int discLevel) {
        // Clears one level of a document across every discount ID, because SFA_DISC_ID is not part
        // of the filter.
        return runSQL("DELETE FROM SFA_FJUAL_DISC_H WHERE SFA_DOC_NO = " + quote(docNo) + " AND SFA_DISC_LEVEL = '" + discLevel + "'");
    }

    public ArrayList<SfaFJualDiscHModel> readAll(String docNo) {
        ArrayList<SfaFJualDiscHModel> arrayList = new ArrayList<>();
        arrayList = fieldToObjects("SELECT * FROM SFA_FJUAL_DISC_H WHERE SFA_DOC_NO = " + quote(docNo), SfaFJualDiscHModel.class);

        return arrayList;
    }

    public ArrayList<SfaFJualDiscHModel> readSummaryFromDetail(String docNo) {
        ArrayList<SfaFJualDiscHModel> arrayList = new ArrayList<>();
        // Groups the document's detail lines by document, discount ID and level, then sums their
        // percentages and amounts per group. The CASE columns put the group's principal sum into
        // SFA_DISC_PRINCIPAL_AMT_PROMO when DISCTYPE is 'P' and into
        // SFA_DISC_PRINCIPAL_AMT_REGULER when it is 'R', with 0 in the other. For example, two 'P'
        // lines of principal 300 and 200 give 500 promo and 0 regular.
        arrayList = fieldToObjects("SELECT SFA_DOC_NO, SFA_DISC_ID, SFA_DISC_LEVEL, SUM(SFA_DISC_PRINCIPAL_PCT) AS SFA_DISC_PRINCIPAL_PCT, SUM(SFA_DISC_PRINCIPAL_AMT) AS SFA_DISC_PRINCIPAL_AMT, SUM(SFA_DISC_DIST_PCT) AS SFA_DISC_DIST_PCT, SUM(SFA_DISC_DIST_AMT) AS SFA_DISC_DIST_AMT, " +
                "CASE " +
                "WHEN DISCTYPE = 'P' " +
                "THEN SUM(SFA_DISC_PRINCIPAL_AMT) ELSE 0 END SFA_DISC_PRINCIPAL_AMT_PROMO, " +
                "CASE WHEN DISCTYPE = 'R' " +
                "THEN SUM(SFA_DISC_PRINCIPAL_AMT) ELSE 0 END SFA_DISC_PRINCIPAL_AMT_REGULER " +
                "FROM SFA_FJUAL_DISC_D WHERE SFA_DOC_NO = " + quote(docNo) + " GROUP BY SFA_DOC_NO, SFA_DISC_ID, SFA_DISC_LEVEL;", SfaFJualDiscHModel.class);

        return arrayList;
    }

    public SfaFJualDiscHModel readSummaryFromDetail(String docNo, String sDealID, int discLevel) {
        SfaFJualDiscHModel tempModel = new SfaFJualDiscHModel();
        // Uses the same aggregation narrowed to one discount ID and level, so at most one group
        // results, and it is mapped to a single model.
        tempModel = fieldToObject("SELECT SFA_DOC_NO, SFA_DISC_ID, SFA_DISC_LEVEL, SUM(SFA_DISC_PRINCIPAL_PCT) AS SFA_DISC_PRINCIPAL_PCT, SUM(SFA_DISC_PRINCIPAL_AMT) AS SFA_DISC_PRINCIPAL_AMT, SUM(SFA_DISC_DIST_PCT) AS SFA_DISC_DIST_PCT, SUM(SFA_DISC_DIST_AMT) AS SFA_DISC_DIST_AMT, " +
                "CASE " +
                "WHEN DISCTYPE = 'P' " +
                "THEN SUM(SFA_DISC_PRINCIPAL_AMT) ELSE 0 END SFA_DISC_PRINCIPAL_AMT_PROMO, " +
                "CASE WHEN DISCTYPE = 'R' " +
                "THEN SUM(SFA_DISC_PRINCIPAL_AMT) ELSE 0 END SFA_DISC_PRINCIPAL_AMT_REGULER " +
                "FROM SFA_FJUAL_DISC_D WHERE SFA_DOC_NO = " + quote(docNo) + " AND SFA_DISC_ID = " + quote(sDealID) + " AND SFA_DISC_LEVEL = '" + discLevel + "' GROUP BY SFA_DOC_NO, SFA_DISC_ID, SFA_DISC_LEVEL;", SfaFJualDiscHModel.class);

        return tempModel;
    }

    public double readSummary(String docNo) {
        // Adds principal and distributor amount within each header row before summing, so rows of
        // 400 + 100 and 250 + 0 total 750.
        return fieldToDouble("SELECT SUM(SFA_DISC_PRINCIPAL_AMT + SFA_DISC_DIST_AMT) AS TOTAL FROM SFA_FJUAL_DISC_H WHERE SFA_DOC_NO = " + quote(docNo), "TOTAL");
    }

    public boolean delete(String docNo) {
        return runSQL("DELETE FROM SFA_FJUAL_DISC_H WHERE SFA_DOC_NO = " + quote(docNo));
    }

    public boolean exist() {
        return runSQLExist("SELECT * FROM SFA_FJUAL_DISC_H");
    }

    private static String quote(Object value) {
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }
}
