/*
 * Gives read access to FDISPLAY_MST: a full list, a list filtered by ID, and a single row by ID,
 * all mapped to FDisplayMstModel. The insert, update and delete overrides return false without
 * running SQL.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FDisplayMstModel;

import java.util.ArrayList;

public class FDisplayMstDAOImpl extends BaseDAOImpl implements BaseDAO<FDisplayMstModel> {

    public FDisplayMstDAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(FDisplayMstModel model) {
        return false;
    }

    @Override
    public boolean update(FDisplayMstModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public ArrayList<FDisplayMstModel> readAll() {
        ArrayList<FDisplayMstModel> list = new ArrayList<>();
        String sql = "SELECT * FROM FDISPLAY_MST";

        return fieldToObjects(sql, FDisplayMstModel.class);
    }

    public ArrayList<FDisplayMstModel> readIDList(String custno) {
        ArrayList<FDisplayMstModel> list = new ArrayList<>();
        // The argument, named custno, is matched against the ID column. Every matching row is
        // returned, whereas read(String) runs the same filter but yields one model.
        String sql = "SELECT * FROM FDISPLAY_MST WHERE ID = '" + custno + "'";

        return fieldToObjects(sql, FDisplayMstModel.class);
    }

    public FDisplayMstModel read(String id) {
        FDisplayMstModel model = new FDisplayMstModel();
        String sql = "SELECT * FROM FDISPLAY_MST WHERE ID = '" + id + "'";

        // fieldToObject builds one FDisplayMstModel from the query result for this ID.
        return fieldToObject(sql, FDisplayMstModel.class);
    }
}
