/*
 * Ties the FNPD_D1 model to the shared BaseDAO contract through BaseDAOImpl, with a constructor
 * that passes the Context up. Insert, update and delete each return false and readAll returns
 * null, without building any SQL.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FNpdD1Model;

import java.util.ArrayList;

public class FNpdD1DAOImpl extends BaseDAOImpl implements BaseDAO<FNpdD1Model> {
    public FNpdD1DAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(FNpdD1Model objectModel) {
        return false;
    }

    @Override
    public boolean update(FNpdD1Model objectModel) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public ArrayList<FNpdD1Model> readAll() {
        return null;
    }
}
