/*
 * Binds FMssD2Model to the BaseDAO contract on top of BaseDAOImpl, passing the Context up
 * unchanged. insert, update and delete return false and readAll returns null, so none of the four
 * overrides runs a query.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FMssD2Model;

import java.util.ArrayList;

public class FMssD2DAOImpl extends BaseDAOImpl implements BaseDAO<FMssD2Model> {

    public FMssD2DAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(FMssD2Model model) {
        return false;
    }

    @Override
    public boolean update(FMssD2Model model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public ArrayList<FMssD2Model> readAll() {
        return null;
    }
}
