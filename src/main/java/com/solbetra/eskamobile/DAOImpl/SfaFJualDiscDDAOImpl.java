/*
 * Keeps the per-product discount lines of SFA_FJUAL_DISC_D, each identified by document number,
 * discount ID, level and product code. Besides whole-table and per-document reads and deletes, it
 * filters lines by discount and level, totals one product's discounts on a document, and picks the
 * lowest-numbered level row for a product. All SQL is built as text, with values passed through
 * quote, and run through fieldToObjects, fieldToDouble, runSQL and runSQLExist from BaseDAOImpl.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.SfaFJualDiscDModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class SfaFJualDiscDDAOImpl extends BaseDAOImpl implements BaseDAO<SfaFJualDiscDModel> {
    public SfaFJualDiscDDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<SfaFJualDiscDModel> readAll() {
        ArrayList<SfaFJualDiscDModel> arrayList = new ArrayList<>();
        arrayList = fieldToObjects("SELECT * FROM SFA_FJUAL_DISC_D", SfaFJualDiscDModel.class);

        return arrayList;
    }

    @Override
    public boolean insert(SfaFJualDiscDModel o) {
        return runSQL(createInsertQuery( o, SfaFJualDiscDModel.class));
    }

    @Override
    public boolean update(SfaFJualDiscDModel o) {
        // The row is matched on document, discount ID, level and product code.
        String[] primaryKey = {"SFA_DOC_NO", "SFA_DISC_ID", "SFA_DISC_LEVEL", "SFA_DISC_PCODE"};
        // The values follow the same order as the key column names above, and each one is taken
        // from o itself, so o's key fields choose which row is rewritten.
        Object[] values = {o.getSFA_DOC_NO(),o.getSFA_DISC_ID(),o.getSFA_DISC_LEVEL(),o.getSFA_DISC_PCODE()};
        return runSQL(createUpdateQuery(o, SfaFJualDiscDModel.class, primaryKey, values));
    }

    @Override
    public boolean delete() {
        return runSQL("DELETE FROM SFA_FJUAL_DISC_D");
    }

    public boolean delete(String docNo, int discLevel, String pCode) {
        // Removes one product's line at a single level; the document's other levels and products
        // stay.
        return runSQL("DELETE FROM SFA_FJUAL_DISC_D WHERE SFA_DOC_NO =" + quote(docNo) + " AND SFA_DISC_LEVEL = " + discLevel + " AND SFA_DISC_PCODE = " + quote(pCode));
    }

    public ArrayList<SfaFJualDiscDModel> readAll(String docNo) {
        ArrayList<SfaFJualDiscDModel> arrayList = new ArrayList<>();
        arrayList = fieldToObjects("SELECT * FROM SFA_FJUAL_DISC_D WHERE SFA_DOC_NO = " + quote(docNo), SfaFJualDiscDModel.class);

        return arrayList;
    }

    public ArrayList<SfaFJualDiscDModel> readAll(String docNo, String sDealID, int discLevel) {
        ArrayList<SfaFJualDiscDModel> arrayList = new ArrayList<>();
        arrayList = fieldToObjects("SELECT * FROM SFA_FJUAL_DISC_D WHERE SFA_DOC_NO = " + quote(docNo) + " AND SFA_DISC_ID = " + quote(sDealID) + " AND SFA_DISC_LEVEL = '" + discLevel + "'", SfaFJualDiscDModel.class);

        return arrayList;
    }

    public boolean delete(String docNo) {
        return runSQL("DELETE FROM SFA_FJUAL_DISC_D WHERE SFA_DOC_NO = " + quote(docNo));
    }

    public double getTotalDiscount(String docNo, String pCode) {
        // Each SUM is wrapped in IFNULL, so a product with no lines, or with only NULL amounts in
        // one column, gives 0 for that part instead of NULL. For example, principal 1000 and 500
        // with distributor 200 and NULL gives 1500 + 200 = 1700.
        return fieldToDouble("SELECT IFNULL(SUM(SFA_DISC_PRINCIPAL_AMT), 0) + IFNULL(SUM(SFA_DISC_DIST_AMT), 0) AS TOTAL FROM SFA_FJUAL_DISC_D WHERE SFA_DOC_NO = " + quote(docNo) + " AND SFA_DISC_PCODE = " + quote(pCode) + " ", "TOTAL");
    }

    /**
     * Returns the product's line with the numerically smallest SFA_DISC_LEVEL: the sort is
     * ascending and element 0 is taken, so levels 3, 1, 2 yield the level 1 row. When there are no
     * lines it returns a fresh empty model rather than null.
     */
    public SfaFJualDiscDModel readLastLevel(String docNo, String pCode) {
        ArrayList<SfaFJualDiscDModel> arrayList = new ArrayList<>();
        arrayList = fieldToObjects("SELECT * FROM SFA_FJUAL_DISC_D WHERE SFA_DOC_NO = " + quote(docNo) + " AND SFA_DISC_PCODE = " + quote(pCode), SfaFJualDiscDModel.class);

        if (!arrayList.isEmpty()) {
            Collections.sort(arrayList, new Comparator<SfaFJualDiscDModel>() {
                @Override
                public int compare(SfaFJualDiscDModel o1, SfaFJualDiscDModel o2) {
                    // Every stored level must parse as an int, or the sort throws
                    // NumberFormatException. Parsing makes 2 sort before 10, which plain text
                    // order would not do.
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
            return new SfaFJualDiscDModel();
        }
    }

    public boolean exist() {
        return runSQLExist("SELECT * FROM SFA_FJUAL_DISC_D");
    }

    public boolean exist(String docNo, int discLevel, String pCode) {
        return runSQLExist("SELECT * FROM SFA_FJUAL_DISC_D WHERE SFA_DOC_NO = " + quote(docNo) + " AND SFA_DISC_LEVEL = '" + discLevel + "' AND SFA_DISC_PCODE = " + quote(pCode) + " ");
    }

    private static String quote(Object value) {
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }
}
