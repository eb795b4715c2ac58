/*
 * Gives read access to the whole FLOCSLS table as FLocSlsModel objects through the inherited
 * fieldToObjects. There is no filtered read, and insert, delete and update issue no SQL and report
 * false.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FLocSlsModel;

import java.util.ArrayList;

public class FLocSlsDAOImpl extends BaseDAOImpl implements BaseDAO<FLocSlsModel> {
    public FLocSlsDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FLocSlsModel> readAll() {

        ArrayList<FLocSlsModel> models = new ArrayList<>();

        // Unfiltered, so every row of the table is returned on each call.
        models      = fieldToObjects("SELECT * FROM FLOCSLS", FLocSlsModel.class);

        return models;
    }

    @Override
    public boolean insert(FLocSlsModel object) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public boolean update(FLocSlsModel object) {
        return false;
    }
}
