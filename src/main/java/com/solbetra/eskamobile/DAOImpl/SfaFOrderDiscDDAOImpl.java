/*
 * Stores and queries the per-product discount lines of SFA_FORDER_DISC_D, keyed by document
 * number, discount ID, level and product code, the same four columns update matches on. Beyond
 * reading and deleting by document, it lists lines by discount and level and lists a product's
 * percentage-bearing lines in level order. It also derives per-product totals: combined amounts,
 * summed principal percentage and summed distributor percentage. readLastLevel sorts a product's
 * lines in Java to pick one by numeric level, and all values are quoted into SQL text run by
 * BaseDAOImpl helpers.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.SfaFOrderDiscDModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class SfaFOrderDiscDDAOImpl extends BaseDAOImpl implements BaseDAO<SfaFOrderDiscDModel> {
    public SfaFOrderDiscDDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<SfaFOrderDiscDModel> readAll() {
        ArrayList<SfaFOrderDiscDModel> arrayList = new ArrayList<>();
        arrayList = fieldToObjects("SELECT * FROM SFA_FORDER_DISC_D", SfaFOrderDiscDModel.class);

        return arrayList;
    }

    @Override
    public boolean insert(SfaFOrderDiscDModel o) {
        return runSQL(createInsertQuery( o, SfaFOrderDiscDModel.class));
    }

    @Override
    public boolean update(SfaFOrderDiscDModel o) {
        // The row is matched on document, discount ID, level and product code (SFA_DISC_PCODE).
        String[] primaryKey = {"SFA_DOC_NO", "SFA_DISC_ID", "SFA_DISC_LEVEL", "SFA_DISC_PCODE"};
        // The values match the key names above one for one and come from o itself, so o's key
        // fields choose which row is rewritten.
        Object[] values = {o.getSFA_DOC_NO(),o.getSFA_DISC_ID(),o.getSFA_DISC_LEVEL(),o.getSFA_DISC_PCODE()};
        return runSQL(createUpdateQuery(o, SfaFOrderDiscDModel.class, primaryKey, values));
    }

    @Override
    public boolean delete() {
        return runSQL("DELETE FROM SFA_FORDER_DISC_D");
    }

    public ArrayList<SfaFOrderDiscDModel> readAll(String docNo) {
        ArrayList<SfaFOrderDiscDModel> arrayList = new ArrayList<>();
        arrayList = fieldToObjects("SELECT * FROM SFA_FORDER_DISC_D WHERE SFA_DOC_NO = " + quote(docNo), SfaFOrderDiscDModel.class);

        return arrayList;
    }

    public ArrayList<SfaFOrderDiscDModel> readAll(String docNo, String sDealID, int discLevel) {
        ArrayList<SfaFOrderDiscDModel> arrayList = new ArrayList<>();
        arrayList = fieldToObjects("SELECT * FROM SFA_FORDER_DISC_D WHERE SFA_DOC_NO = " + quote(docNo) + " AND SFA_DISC_ID = " + quote(sDealID) + " AND SFA_DISC_LEVEL = '" + discLevel + "'", SfaFOrderDiscDModel.class);

        return arrayList;
    }

    public ArrayList<SfaFOrderDiscDModel> readPctList(String docNo, String pCode) {
        ArrayList<SfaFOrderDiscDModel> arrayList = new ArrayList<>();
        // Drops lines whose principal and distributor percentages are both zero, negative or NULL,
        // keeping only lines that apply a percentage, and orders the rest by SFA_DISC_LEVEL.
        arrayList = fieldToObjects("SELECT * FROM SFA_FORDER_DISC_D WHERE SFA_DOC_NO = " + quote(docNo) + " AND SFA_DISC_PCODE = " + quote(pCode) + " AND (SFA_DISC_PRINCIPAL_PCT > 0  OR SFA_DISC_DIST_PCT > 0 )" + "ORDER BY SFA_DISC_LEVEL", SfaFOrderDiscDModel.class);

        return arrayList;
    }

    public double readSummary(String docNo, String pCode) {
        // Adds principal and distributor amount per line, then sums over the product's lines on
        // the document, so lines of 100 + 20 and 50 + 5 give 175.
        return fieldToDouble("SELECT SUM(SFA_DISC_PRINCIPAL_AMT + SFA_DISC_DIST_AMT) AS TOTAL FROM SFA_FORDER_DISC_D WHERE SFA_DOC_NO = " + quote(docNo) + " AND SFA_DISC_PCODE = " + quote(pCode), "TOTAL");
    }

    public float readSummaryPrincipalPct(String docNo, String pCode) {
        // Percentages are added, not compounded: lines of 5 and 2 percent principal report 7.
        return fieldToFloat("SELECT SUM(SFA_DISC_PRINCIPAL_PCT) AS TOTAL FROM SFA_FORDER_DISC_D WHERE SFA_DOC_NO = " + quote(docNo) + " AND SFA_DISC_PCODE = " + quote(pCode), "TOTAL");
    }

    public float readSummaryDistPct(String docNo, String pCode) {
        return fieldToFloat("SELECT SUM(SFA_DISC_DIST_PCT) AS TOTAL FROM SFA_FORDER_DISC_D WHERE SFA_DOC_NO = " + quote(docNo) + " AND SFA_DISC_PCODE = " + quote(pCode), "TOTAL");
    }

    public boolean delete(String docNo) {
        return runSQL("DELETE FROM SFA_FORDER_DISC_D WHERE SFA_DOC_NO = " + quote(docNo));
    }

    public boolean delete(String docNo, int discLevel, String pCode) {
        return runSQL("DELETE FROM SFA_FORDER_DISC_D WHERE SFA_DOC_NO =" + quote(docNo) + " AND SFA_DISC_LEVEL = " + discLevel + " AND SFA_DISC_PCODE = " + quote(pCode));
    }

    public double getTotalDiscount(String docNo, String pCode) {
        // Principal is cast to FLOAT and a missing distributor amount counts as 0 on each line, so
        // a line with principal 1000 and distributor NULL adds 1000.
        return fieldToDouble("SELECT SUM(CAST(SFA_DISC_PRINCIPAL_AMT AS FLOAT) + IFNULL(SFA_DISC_DIST_AMT, 0)) AS TOTAL FROM SFA_FORDER_DISC_D WHERE SFA_DOC_NO = " + quote(docNo) + " AND SFA_DISC_PCODE = " + quote(pCode), "TOTAL");
    }

    /**
     * Takes the product's line with the smallest numeric level: the ascending sort puts it first
     * and element 0 is returned, so levels 2, 3, 1 yield the level 1 line. With no lines, an empty
     * model comes back instead of null.
     */
    public SfaFOrderDiscDModel readLastLevel(String docNo, String pCode) {
        ArrayList<SfaFOrderDiscDModel> arrayList = new ArrayList<>();
        arrayList = fieldToObjects("SELECT * FROM SFA_FORDER_DISC_D WHERE SFA_DOC_NO = " + quote(docNo) + " AND SFA_DISC_PCODE = " + quote(pCode), SfaFOrderDiscDModel.class);

        if (!arrayList.isEmpty()) {
            Collections.sort(arrayList, new Comparator<SfaFOrderDiscDModel>() {
                @Override
                public int compare(SfaFOrderDiscDModel o1, SfaFOrderDiscDModel o2) {
                    // A level that is not an integer string makes parseInt throw
                    // NumberFormatException during the sort.
                    int order1 = Integer.parseInt(o1.getSFA_DISC_LEVEL());
                    int order2 = Integer.parseInt(o2.getSFA_DISC_LEVEL());
                    if (order1 < order2)
                        return -1;
                    else if (order1 > order2)
                        return 1;
                    return 0;
                }
            });

            return arrayList.get(0);
        } else {
            return new SfaFOrderDiscDModel();
        }
    }

    public boolean exist() {
        return runSQLExist("SELECT * FROM SFA_FORDER_DISC_D");
    }

    public boolean exist(String docNo, int discLevel, String pCode) {
        // Tells whether a product already has a line at the given level on the document.
        return runSQLExist("SELECT * FROM SFA_FORDER_DISC_D WHERE SFA_DOC_NO = " + quote(docNo) + " AND SFA_DISC_LEVEL = '" + discLevel + "' AND SFA_DISC_PCODE = " + quote(pCode) + " ");
    }

    private static String quote(Object value) {
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }
}
