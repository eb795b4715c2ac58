/*
 * Fetches every BP_DPROD_FIX row for one BPP_ID by passing the built query and the model class to
 * the inherited fieldToObjects.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.BpDprodFixModel;

import java.util.ArrayList;

public class BpDprodFixDAOImpl extends BaseDAOImpl implements BaseDAO<BpDprodFixModel> {
    public BpDprodFixDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<BpDprodFixModel> readAll() {
        return null;
    }

    public ArrayList<BpDprodFixModel> readAll(long bppId) {
        ArrayList<BpDprodFixModel> arrayList = new ArrayList<>();
        // bppId is concatenated inside single quotes, so 15 gives WHERE BPP_ID = '15', and every
        // matching row is returned.
        String sql = "SELECT * FROM BP_DPROD_FIX " +
                "WHERE BPP_ID = '" +bppId+ "'";
        arrayList = fieldToObjects(sql, BpDprodFixModel.class);
        return arrayList;
    }

    @Override
    public boolean insert(BpDprodFixModel model) {
        return false;
    }

    @Override
    public boolean update(BpDprodFixModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
