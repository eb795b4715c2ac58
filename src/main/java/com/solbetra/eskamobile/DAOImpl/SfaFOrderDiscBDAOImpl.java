/*
 * Handles the bonus rows of SFA_FORDER_DISC_B for an order document: reads and deletes for the
 * whole table or one document, inserts built by createInsertQuery, and presence checks. Rows are
 * filtered on the SFA_ORDER_-prefixed columns, and each value is wrapped by quote before it joins
 * the SQL that the BaseDAOImpl helpers run.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.SfaFOrderDiscBModel;
import com.solbetra.eskamobile.Object.ProductPromoObject;
import com.solbetra.eskamobile.Object.SDealLvObject;

import java.util.ArrayList;

public class SfaFOrderDiscBDAOImpl extends BaseDAOImpl implements BaseDAO<SfaFOrderDiscBModel> {
    public SfaFOrderDiscBDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<SfaFOrderDiscBModel> readAll() {
        ArrayList<SfaFOrderDiscBModel> arrayList = new ArrayList<>();
        arrayList = fieldToObjects("SELECT * FROM SFA_FORDER_DISC_B", SfaFOrderDiscBModel.class);

        return arrayList;
    }

    @Override
    public boolean insert(SfaFOrderDiscBModel o) {
        return runSQL(createInsertQuery( o, SfaFOrderDiscBModel.class));
    }

    @Override
    public boolean update(SfaFOrderDiscBModel o) {
        return false;
    }

    @Override
    public boolean delete() {
        return runSQL("DELETE FROM SFA_FORDER_DISC_B");
    }

    public ArrayList<SfaFOrderDiscBModel> readAll(String docNo) {
        ArrayList<SfaFOrderDiscBModel> arrayList = new ArrayList<>();
        arrayList = fieldToObjects("SELECT * FROM SFA_FORDER_DISC_B WHERE SFA_ORDER_DOC_NO = " + quote(docNo), SfaFOrderDiscBModel.class);

        return arrayList;
    }

    public boolean delete(String docNo) {
        return runSQL("DELETE FROM SFA_FORDER_DISC_B WHERE SFA_ORDER_DOC_NO = " + quote(docNo));
    }

    public boolean exist() {
        return runSQLExist("SELECT * FROM SFA_FORDER_DISC_B");
    }

    /**
     * True only when one row matches all four values: the promo's ORDERNO as document, lv's SD_ID
     * as discount ID, lv's LV_ID as level, and the given bonus product code.
     */
    public boolean exist(SDealLvObject lv, ProductPromoObject promo, String bonusPCode) {
        return runSQLExist("SELECT * FROM SFA_FORDER_DISC_B WHERE SFA_ORDER_DOC_NO = " + quote(promo.getORDERNO()) + " AND SFA_ORDER_DISC_ID = " + quote(lv.getSD_ID()) + " AND SFA_ORDER_DISC_LEVEL = " + quote(lv.getLV_ID()) + " AND SFA_ORDER_DISC_BONUS_PCODE = " + quote(bonusPCode));
    }

    /**
     * Single-quotes any value and doubles embedded quotes, turning A'B into 'A''B'. A null
     * argument becomes the text null.
     */
    private static String quote(Object value) {
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }
}
