/*
 * Stores and reads FDISPLAY rows. insert builds its statement with createInsertQuery, delete()
 * empties the whole table, and delete(String) removes rows by DOCNO. Reads return all rows or one
 * customer's rows, with or without paging.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FDisplayModel;

import java.util.ArrayList;

public class FDisplayDAOImpl extends BaseDAOImpl implements BaseDAO<FDisplayModel> {

    public FDisplayDAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(FDisplayModel model) {
        return runSQL(createInsertQuery(model, FDisplayModel.class));
    }

    @Override
    public boolean update(FDisplayModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        // No WHERE clause, so every FDISPLAY row is removed.
        return runSQL("DELETE FROM FDISPLAY");
    }

    @Override
    public ArrayList<FDisplayModel> readAll() {
        ArrayList<FDisplayModel> list = new ArrayList<>();
        String sql = "SELECT * FROM FDISPLAY";

        return fieldToObjects(sql, FDisplayModel.class);
    }

    public ArrayList<FDisplayModel> readAllByCustno(String custno, int offset, int recsPerPage) {
        ArrayList<FDisplayModel> list = new ArrayList<>();
        // Pages through one customer's rows: an offset of 0 with recsPerPage 15 gives the first 15
        // rows, and an offset of 15 gives the next 15.
        String sql = "SELECT * FROM FDISPLAY WHERE CUSTNO = '" + custno + "' LIMIT " + offset + ", " + recsPerPage;

        return fieldToObjects(sql, FDisplayModel.class);
    }

    public ArrayList<FDisplayModel> readAllByCustno(String custno) {
        ArrayList<FDisplayModel> list = new ArrayList<>();
        String sql = "SELECT * FROM FDISPLAY WHERE CUSTNO = '" + custno + "' ";

        return fieldToObjects(sql, FDisplayModel.class);
    }

    public boolean delete(String docno) {
        // Removes every row carrying this DOCNO, so duplicates of a document number are all
        // deleted together.
        return runSQL("DELETE FROM FDISPLAY WHERE DOCNO = '" + docno + "' ");
    }
}
