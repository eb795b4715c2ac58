/*
 * Fetches every BPEX_DPROD_QTY row for one BPP_ID, building the query text and handing it with the
 * model class to the inherited fieldToObjects.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.BpexDprodQtyModel;

import java.util.ArrayList;

public class BpexDprodQtyDAOImpl extends BaseDAOImpl implements BaseDAO<BpexDprodQtyModel> {
    public BpexDprodQtyDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<BpexDprodQtyModel> readAll() {
        return null;
    }

    public ArrayList<BpexDprodQtyModel> readAll(long bppId) {
        ArrayList<BpexDprodQtyModel> arrayList = new ArrayList<>();
        // The numeric id becomes a quoted literal, so bppId 3 yields WHERE BPP_ID = '3'; each
        // matching row is returned.
        String sql = "SELECT * FROM BPEX_DPROD_QTY " +
                "WHERE BPP_ID = '" +bppId+ "'";
        arrayList = fieldToObjects(sql, BpexDprodQtyModel.class);
        return arrayList;
    }

    @Override
    public boolean insert(BpexDprodQtyModel model) {
        return false;
    }

    @Override
    public boolean update(BpexDprodQtyModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
