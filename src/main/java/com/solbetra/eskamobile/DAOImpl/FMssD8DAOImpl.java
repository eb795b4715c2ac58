/*
 * Ties the FMSS_D8 model to the shared BaseDAO contract through BaseDAOImpl, with a constructor
 * that passes the Context up. Insert, update and delete each return false and readAll returns
 * null, without building any SQL.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FMssD8Model;

import java.util.ArrayList;

public class FMssD8DAOImpl extends BaseDAOImpl implements BaseDAO<FMssD8Model> {
    public FMssD8DAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(FMssD8Model objectModel) {
        return false;
    }

    @Override
    public boolean update(FMssD8Model objectModel) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public ArrayList<FMssD8Model> readAll() {
        return null;
    }
}
