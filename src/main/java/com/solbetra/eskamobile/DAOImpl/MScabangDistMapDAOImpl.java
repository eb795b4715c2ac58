/*
 * Reads rows of M_SCABANG_DIST_MAP through the query helpers inherited from BaseDAOImpl. Each row
 * pairs a DISTID with a BID_DIST. The class only builds the SQL text and names the model class
 * that each row is mapped into. Lookups go by the DISTID and BID_DIST pair, or by which pairs a
 * given order has not yet used.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.MScabangDistMapModel;

import java.util.ArrayList;

public class MScabangDistMapDAOImpl extends BaseDAOImpl implements BaseDAO<MScabangDistMapModel> {
    public MScabangDistMapDAOImpl(Context ctx) {
        super(ctx);
    }

    @Override
    public boolean insert(MScabangDistMapModel model) {
        return false;
    }

    @Override
    public ArrayList<MScabangDistMapModel> readAll() {
        ArrayList<MScabangDistMapModel> mScabangDistMapModels = new ArrayList<>();
        mScabangDistMapModels = fieldToObjects("SELECT * FROM M_SCABANG_DIST_MAP", MScabangDistMapModel.class);
        return mScabangDistMapModels;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public boolean update(MScabangDistMapModel model) {
        return false;
    }

    /**
     * Keeps the map rows whose BID_DIST has not yet been used as a KODECABANGTO in TEMP_ORDER_HIST
     * for this order and the same DISTID. Example: history for order A1 holds (D1, B2), and the
     * map holds (D1,B1), (D1,B2) and (D2,B2); the result is (D1,B1) and (D2,B2). By SQL rules, a
     * NULL KODECABANGTO among the matched history rows makes NOT IN drop every row of that DISTID.
     */
    public ArrayList<MScabangDistMapModel> readAllNotSelected(String orderNo){
        ArrayList<MScabangDistMapModel> mScabangDistMapModels = new ArrayList<>();
        mScabangDistMapModels = fieldToObjects("" +
                "SELECT * FROM M_SCABANG_DIST_MAP " +
                "WHERE BID_DIST NOT IN (" +
                    "SELECT KODECABANGTO FROM TEMP_ORDER_HIST " +
                    "WHERE ORDERNO = " + DatabaseUtils.sqlEscapeString(String.valueOf(orderNo)) + " AND DISTID = M_SCABANG_DIST_MAP.DISTID" +
                ")" +
            "", MScabangDistMapModel.class);
        return mScabangDistMapModels;
    }

    /**
     * Looks up one row by its DISTID and BID_DIST pair. sqlEscapeString wraps each value in single
     * quotes and doubles any quote inside it. String.valueOf turns a null argument into the text
     * null, which matches only a row that holds that literal text.
     */
    public MScabangDistMapModel read(String distId, String bidDist){
        MScabangDistMapModel mScabangDistMapModel = null;
        mScabangDistMapModel = fieldToObject("SELECT * FROM M_SCABANG_DIST_MAP WHERE DISTID = " + DatabaseUtils.sqlEscapeString(String.valueOf(distId)) + " AND BID_DIST = " + DatabaseUtils.sqlEscapeString(String.valueOf(bidDist)), MScabangDistMapModel.class);
        return mScabangDistMapModel;
    }
}
