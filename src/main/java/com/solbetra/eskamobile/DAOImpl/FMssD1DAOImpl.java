/*
 * Binds FMssD1Model to the BaseDAO contract on top of BaseDAOImpl, passing the Context up
 * unchanged. insert, update and delete return false and readAll returns null, so none of the four
 * overrides runs a query.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FMssD1Model;

import java.util.ArrayList;

public class FMssD1DAOImpl extends BaseDAOImpl implements BaseDAO<FMssD1Model> {

    public FMssD1DAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(FMssD1Model model) {
        return false;
    }

    @Override
    public boolean update(FMssD1Model model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public ArrayList<FMssD1Model> readAll() {
        return null;
    }
}
