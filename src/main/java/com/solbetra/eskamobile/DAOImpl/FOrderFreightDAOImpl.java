/*
 * Keeps the freight lines of orders in FORDER_FREIGHT. insert builds its statement from the model
 * through the inherited createInsertQuery. Rows are read or deleted either all at once or for one
 * ORDERNO. update runs no SQL and returns false, so this class stores a changed line only through
 * delete and insert.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FOrderFreightModel;

import java.util.ArrayList;

public class FOrderFreightDAOImpl extends BaseDAOImpl implements BaseDAO<FOrderFreightModel> {
    public FOrderFreightDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FOrderFreightModel> readAll() {
        ArrayList<FOrderFreightModel> outputArrayList = new ArrayList<>();

        String sql = "SELECT * FROM FORDER_FREIGHT";

        outputArrayList = fieldToObjects(sql, FOrderFreightModel.class);
        return outputArrayList;
    }

    @Override
    public boolean insert(FOrderFreightModel input) {
        String sql = "";
        sql = super.createInsertQuery(input, FOrderFreightModel.class);

        boolean x = runSQL(sql);
        return x;
    }

    @Override
    public boolean update(FOrderFreightModel input) {
        return false;
    }

    @Override
    public boolean delete() {
        String sql = "DELETE FROM FORDER_FREIGHT";

        return runSQL(sql);
    }

    /**
     * Matches ORDERNO exactly and maps every column of each matching row onto FOrderFreightModel
     * through fieldToObjects.
     */
    public ArrayList<FOrderFreightModel> readAll(String inputORDERNO) {
        ArrayList<FOrderFreightModel> outputArrayList = new ArrayList<>();
        String sql = "";

        sql = "SELECT * FROM FORDER_FREIGHT WHERE ORDERNO = '" + inputORDERNO + "'";

        outputArrayList = fieldToObjects(sql, FOrderFreightModel.class);
        return outputArrayList;
    }

    /**
     * Removes only the freight lines of the given order, while delete() empties the whole table.
     */
    public boolean delete(String ORDERNO) {
        String sql = "DELETE FROM FORDER_FREIGHT WHERE ORDERNO = '" + ORDERNO + "'";
        return runSQL(sql);
    }
}
