/*
 * Ties the BaseDAO contract for FPouD3Model to BaseDAOImpl, and no method here sends SQL. The
 * FPOU_D3 table is read in the joins that FPouProductDAOImpl builds, where it limits products to
 * listed customers.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FPouD3Model;

import java.util.ArrayList;

public class FPouD3DAOImpl extends BaseDAOImpl implements BaseDAO<FPouD3Model> {

    public FPouD3DAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(FPouD3Model object) {
        return false;
    }

    @Override
    public boolean update(FPouD3Model object) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public ArrayList<FPouD3Model> readAll() {
        return null;
    }
}
