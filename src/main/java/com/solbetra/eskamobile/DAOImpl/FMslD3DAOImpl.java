/*
 * Data-access class for FMslD3Model that fits the BaseDAO interface, but none of its methods
 * touches the database: readAll returns null, and insert, update and delete each return false.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FMslD3Model;

import java.util.ArrayList;

public class FMslD3DAOImpl extends BaseDAOImpl implements BaseDAO<FMslD3Model> {

    public FMslD3DAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FMslD3Model> readAll() {
        return null;
    }

    @Override
    public boolean insert(FMslD3Model data) {
        return false;
    }

    @Override
    public boolean update(FMslD3Model data) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
