/*
 * Fetches every BPEX_DPROD_BONUS row for one BPP_ID by handing the built query and the model class
 * to the inherited fieldToObjects.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.BpexDprodBonusModel;

import java.util.ArrayList;

public class BpexDprodBonusDAOImpl extends BaseDAOImpl implements BaseDAO<BpexDprodBonusModel> {
    public BpexDprodBonusDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<BpexDprodBonusModel> readAll() {
        return null;
    }

    public ArrayList<BpexDprodBonusModel> readAll(long bppId) {
        ArrayList<BpexDprodBonusModel> arrayList = new ArrayList<>();
        // The long is written as a quoted literal, so bppId 5 produces WHERE BPP_ID = '5'; all
        // rows that match are returned.
        String sql = "SELECT * FROM BPEX_DPROD_BONUS " +
                "WHERE BPP_ID = '" +bppId+ "'";
        arrayList = fieldToObjects(sql, BpexDprodBonusModel.class);
        return arrayList;
    }

    @Override
    public boolean insert(BpexDprodBonusModel model) {
        return false;
    }

    @Override
    public boolean update(BpexDprodBonusModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
