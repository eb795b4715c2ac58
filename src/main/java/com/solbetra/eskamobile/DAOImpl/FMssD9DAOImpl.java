/*
 * Ties the FMSS_D9 model to the shared BaseDAO contract through BaseDAOImpl, with a constructor
 * that passes the Context up. Insert, update and delete each return false and readAll returns
 * null, without building any SQL.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FMssD9Model;

import java.util.ArrayList;

public class FMssD9DAOImpl extends BaseDAOImpl implements BaseDAO<FMssD9Model> {
    public FMssD9DAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(FMssD9Model objectModel) {
        return false;
    }

    @Override
    public boolean update(FMssD9Model objectModel) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public ArrayList<FMssD9Model> readAll() {
        return null;
    }
}
