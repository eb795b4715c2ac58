/*
 * Reads Z_PERFORMANCE rows into ZPerformanceModel. Reads go either with no filter or by a
 * four-part key built from invoice, user, date and period values.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.ZPerformanceModel;

import java.util.ArrayList;

public class ZPerformanceDAOImpl extends BaseDAOImpl implements BaseDAO<ZPerformanceModel> {
    public ZPerformanceDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<ZPerformanceModel> readAll() {
        return null;
    }

    @Override
    public boolean insert(ZPerformanceModel model) {
        return false;
    }

    @Override
    public boolean update(ZPerformanceModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    public ZPerformanceModel read(){
        ZPerformanceModel result = new ZPerformanceModel();

        // No WHERE clause, so the result is whatever fieldToObject makes of the unfiltered rows.
        String querySQL = "SELECT * FROM Z_PERFORMANCE";
        result = fieldToObject(querySQL, ZPerformanceModel.class);

        return result;
    }

    public ZPerformanceModel readInvoice(String INVNO, String ADDUSER, String TRANSDATE, String PERIODE){
        ZPerformanceModel result = new ZPerformanceModel();

        // The parameters map to differently named columns: INVNO to RID, ADDUSER to EID, TRANSDATE
        // to BID, and PERIODE to PERIODE. All four must match as exact strings.
        String querySQL = "SELECT * FROM Z_PERFORMANCE " +
                "WHERE RID = '" + INVNO + "' AND EID = '" + ADDUSER + "' AND BID = '" + TRANSDATE + "' AND PERIODE = '" + PERIODE + "'";
        result = fieldToObject(querySQL, ZPerformanceModel.class);

        return result;
    }
}
