/*
 * Fetches every BPEX_DPROD_AMOUNT row tied to one BPP_ID, building the query string and passing it
 * with the model class to the inherited fieldToObjects.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.BpexDprodAmountModel;

import java.util.ArrayList;

public class BpexDprodAmountDAOImpl extends BaseDAOImpl implements BaseDAO<BpexDprodAmountModel> {
    public BpexDprodAmountDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<BpexDprodAmountModel> readAll() {
        return null;
    }

    public ArrayList<BpexDprodAmountModel> readAll(long bppId) {
        ArrayList<BpexDprodAmountModel> arrayList = new ArrayList<>();
        // The id goes inside single quotes, so bppId 42 gives WHERE BPP_ID = '42', and the list
        // holds each matching row.
        String sql = "SELECT * FROM BPEX_DPROD_AMOUNT " +
                "WHERE BPP_ID = '" +bppId+ "'";
        arrayList = fieldToObjects(sql, BpexDprodAmountModel.class);
        return arrayList;
    }

    @Override
    public boolean insert(BpexDprodAmountModel model) {
        return false;
    }

    @Override
    public boolean update(BpexDprodAmountModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
