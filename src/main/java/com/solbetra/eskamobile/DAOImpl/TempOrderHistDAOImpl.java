/*
 * Stores order history rows in TEMP_ORDER_HIST and reads them back for one order number. The reads
 * add the distributor branch name and approval status from related tables. Rows are added with
 * insert, the whole table is cleared with delete, and exist probes the order, branch and
 * distributor key.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.TempOrderHistModel;
import com.solbetra.eskamobile.Object.TrackingOrderDetailHistoryObject;

import java.util.ArrayList;

public class TempOrderHistDAOImpl extends BaseDAOImpl implements BaseDAO<TempOrderHistModel> {
    public TempOrderHistDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<TempOrderHistModel> readAll() {
        return null;
    }

    @Override
    public boolean insert(TempOrderHistModel model) {
        String querySQL = createInsertQuery(model, TempOrderHistModel.class);
        return runSQL(querySQL);
    }

    @Override
    public boolean update(TempOrderHistModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        String querySQL = "DELETE FROM TEMP_ORDER_HIST";
        return runSQL(querySQL);
    }

    public ArrayList<TrackingOrderDetailHistoryObject> readAll(String OrderNo){
        ArrayList<TrackingOrderDetailHistoryObject> resultList = new ArrayList<>();

        // Both joins are LEFT, so every history row for the order is kept. STATUS_APPR falls back
        // to '' through IFNULL when no FORDER_H row matches on all three of order number, branch
        // and distributor. BNAME_DIST is NULL when the branch map has no entry. In FORDER_H the
        // distributor column is named DISTIDTO.
        String querySQL = "SELECT TEMP_ORDER_HIST.*, M_SCABANG_DIST_MAP.BNAME_DIST, IFNULL(FORDER_H.STATUS_APPR, '') AS STATUS_APPR FROM TEMP_ORDER_HIST " +
                "LEFT JOIN FORDER_H ON FORDER_H.ORDERNO = TEMP_ORDER_HIST.ORDERNO AND FORDER_H.KODECABANGTO = TEMP_ORDER_HIST.KODECABANGTO AND FORDER_H.DISTIDTO = TEMP_ORDER_HIST.DISTID " +
                "LEFT JOIN M_SCABANG_DIST_MAP ON M_SCABANG_DIST_MAP.DISTID = TEMP_ORDER_HIST.DISTID AND M_SCABANG_DIST_MAP.BID_DIST = TEMP_ORDER_HIST.KODECABANGTO WHERE TEMP_ORDER_HIST.ORDERNO = '" + OrderNo + "'";
        resultList = fieldToObjects(querySQL, TrackingOrderDetailHistoryObject.class);

        return resultList;
    }

    public boolean exist(String orderID, String branchCode, String distID){
        // Matches the same three columns that the FORDER_H join uses.
        String querySQL = "SELECT * FROM TEMP_ORDER_HIST WHERE ORDERNO = '" + orderID + "' AND KODECABANGTO = '" + branchCode + "' AND DISTID = '" + distID + "'";

        return runSQLExist(querySQL);
    }
}
