/*
 * Reads FCOST_COMPONENT rows as FCostComponentModel objects: all rows, the rows for one FLAG_TEAM,
 * or a single FOOD row for a given debit flag. New rows are inserted through createInsertQuery and
 * runSQL.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FCostComponentModel;

import java.util.ArrayList;

public class FCostComponentDAOImpl extends BaseDAOImpl implements BaseDAO<FCostComponentModel> {

    public FCostComponentDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FCostComponentModel> readAll() {
        ArrayList<FCostComponentModel> objects = new ArrayList<>();
        String sql = "SELECT * FROM FCOST_COMPONENT";
        objects = (ArrayList<FCostComponentModel>) (ArrayList<?>) fieldToObjects (sql, FCostComponentModel.class);
        return objects;
    }

    @Override
    public boolean insert(FCostComponentModel model) {
        String query = createInsertQuery(model, FCostComponentModel.class);
        return runSQL(query);
    }

    @Override
    public boolean update(FCostComponentModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    public ArrayList<FCostComponentModel> readAll(String FLAG_TEAM){
        ArrayList<FCostComponentModel> objects = new ArrayList<>();
        // FLAG_TEAM is matched as a quoted literal built by sqlEscapeString.
        String sql = "SELECT * FROM FCOST_COMPONENT WHERE FLAG_TEAM = "+DatabaseUtils.sqlEscapeString(FLAG_TEAM);
        objects = (ArrayList<FCostComponentModel>) (ArrayList<?>) fieldToObjects (sql, FCostComponentModel.class);
        return objects;
    }

    public FCostComponentModel readbyFood(String FLAG_DEBIT){
        FCostComponentModel object = new FCostComponentModel();
        // Combines the caller's FLAG_DEBIT with the fixed PRLIN value 'FOOD'. Passing 'D' selects
        // a FOOD component flagged D, and only one row is mapped even if several match.
        String sql = "SELECT * FROM FCOST_COMPONENT WHERE FLAG_DEBIT = "+DatabaseUtils.sqlEscapeString(FLAG_DEBIT)+" AND PRLIN = 'FOOD'";
        object = fieldToObject(sql, FCostComponentModel.class);
        return object;
    }

}
