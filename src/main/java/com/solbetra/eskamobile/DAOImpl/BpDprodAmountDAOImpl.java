/*
 * Fetches every BP_DPROD_AMOUNT row tied to one BPP_ID by building the query text and passing it,
 * with the model class, to the inherited fieldToObjects.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.BpDprodAmountModel;

import java.util.ArrayList;

public class BpDprodAmountDAOImpl extends BaseDAOImpl implements BaseDAO<BpDprodAmountModel> {
    public BpDprodAmountDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<BpDprodAmountModel> readAll() {
        return null;
    }

    public ArrayList<BpDprodAmountModel> readAll(long bppId) {
        ArrayList<BpDprodAmountModel> arrayList = new ArrayList<>();
        // The long id is placed inside single quotes, so bppId 42 produces WHERE BPP_ID = '42';
        // the list holds each matching row.
        String sql = "SELECT * FROM BP_DPROD_AMOUNT " +
                "WHERE BPP_ID = '" +bppId+ "'";
        arrayList = fieldToObjects(sql, BpDprodAmountModel.class);
        return arrayList;
    }

    @Override
    public boolean insert(BpDprodAmountModel model) {
        return false;
    }

    @Override
    public boolean update(BpDprodAmountModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
