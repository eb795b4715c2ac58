/*
 * Ties the BaseDAO contract for FPluModel to BaseDAOImpl. The constructor only forwards the
 * Android Context, and no method here sends SQL to the database.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FPluModel;

import java.util.ArrayList;

public class FPluDAOImpl extends BaseDAOImpl implements BaseDAO<FPluModel>{

    public FPluDAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(FPluModel object) {
        return false;
    }

    @Override
    public boolean update(FPluModel object) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public ArrayList<FPluModel> readAll() {
        return null;
    }
}
