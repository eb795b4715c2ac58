/*
 * Ties the BaseDAO contract for FPouHModel to BaseDAOImpl, and no method here sends SQL. The
 * FPOU_H table is read in FPouProductDAOImpl's joins, which check its BEGDATE and ENDDATE.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FPouHModel;

import java.util.ArrayList;

public class FPouHDAOImpl extends BaseDAOImpl implements BaseDAO<FPouHModel> {

    public FPouHDAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(FPouHModel object) {
        return false;
    }

    @Override
    public boolean update(FPouHModel object) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public ArrayList<FPouHModel> readAll() {
        return null;
    }
}
