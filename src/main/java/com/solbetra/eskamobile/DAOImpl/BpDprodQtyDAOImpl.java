/*
 * Fetches every BP_DPROD_QTY row for one BPP_ID, building the query text and handing it to the
 * inherited fieldToObjects with the model class.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.BpDprodQtyModel;

import java.util.ArrayList;

public class BpDprodQtyDAOImpl extends BaseDAOImpl implements BaseDAO<BpDprodQtyModel> {
    public BpDprodQtyDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<BpDprodQtyModel> readAll() {
        return null;
    }

    public ArrayList<BpDprodQtyModel> readAll(long bppId) {
        ArrayList<BpDprodQtyModel> arrayList = new ArrayList<>();
        // The long is written as a quoted literal, so bppId 9 yields WHERE BPP_ID = '9'; all
        // matching rows come back.
        String sql = "SELECT * FROM BP_DPROD_QTY " +
                "WHERE BPP_ID = '" +bppId+ "'";
        arrayList = fieldToObjects(sql, BpDprodQtyModel.class);
        return arrayList;
    }

    @Override
    public boolean insert(BpDprodQtyModel model) {
        return false;
    }

    @Override
    public boolean update(BpDprodQtyModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
