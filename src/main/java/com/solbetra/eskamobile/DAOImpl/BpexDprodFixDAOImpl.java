/*
 * Fetches every BPEX_DPROD_FIX row for one BPP_ID by passing the built query and the model class
 * to the inherited fieldToObjects.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.BpexDprodFixModel;

import java.util.ArrayList;

public class BpexDprodFixDAOImpl extends BaseDAOImpl implements BaseDAO<BpexDprodFixModel> {
    public BpexDprodFixDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<BpexDprodFixModel> readAll() {
        return null;
    }

    public ArrayList<BpexDprodFixModel> readAll(long bppId) {
        ArrayList<BpexDprodFixModel> arrayList = new ArrayList<>();
        // bppId is concatenated inside single quotes, so 12 gives WHERE BPP_ID = '12', and all
        // matching rows are returned.
        String sql = "SELECT * FROM BPEX_DPROD_FIX " +
                "WHERE BPP_ID = '" +bppId+ "'";
        arrayList = fieldToObjects(sql, BpexDprodFixModel.class);
        return arrayList;
    }

    @Override
    public boolean insert(BpexDprodFixModel model) {
        return false;
    }

    @Override
    public boolean update(BpexDprodFixModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
