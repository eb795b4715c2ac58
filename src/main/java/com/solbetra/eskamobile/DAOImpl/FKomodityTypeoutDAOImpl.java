/*
 * Binds FKomoditiTypeoutModel to the BaseDAO contract on top of BaseDAOImpl without any query of
 * its own. Insert, delete and update report false, and readAll returns null, so callers must check
 * for null before iterating.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FKomoditiTypeoutModel;

import java.util.ArrayList;

public class FKomodityTypeoutDAOImpl  extends BaseDAOImpl implements BaseDAO<FKomoditiTypeoutModel>  {
    public FKomodityTypeoutDAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(FKomoditiTypeoutModel object) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public ArrayList<FKomoditiTypeoutModel> readAll() {
        return null;
    }

    @Override
    public boolean update(FKomoditiTypeoutModel object) {
        return false;
    }
}
