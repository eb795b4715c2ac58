/*
 * Fetches every BP_DPROD_BONUS row for one BPP_ID by handing the built query and the model class
 * to the inherited fieldToObjects.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.BpDprodBonusModel;

import java.util.ArrayList;

public class BpDprodBonusDAOImpl extends BaseDAOImpl implements BaseDAO<BpDprodBonusModel> {
    public BpDprodBonusDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<BpDprodBonusModel> readAll() {
        return null;
    }

    public ArrayList<BpDprodBonusModel> readAll(long bppId) {
        ArrayList<BpDprodBonusModel> arrayList = new ArrayList<>();
        // The numeric id is written as a quoted literal, so bppId 8 produces WHERE BPP_ID = '8';
        // all rows that match are returned.
        String sql = "SELECT * FROM BP_DPROD_BONUS " +
                "WHERE BPP_ID = '" +bppId+ "'";
        arrayList = fieldToObjects(sql, BpDprodBonusModel.class);
        return arrayList;
    }

    @Override
    public boolean insert(BpDprodBonusModel model) {
        return false;
    }

    @Override
    public boolean update(BpDprodBonusModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
