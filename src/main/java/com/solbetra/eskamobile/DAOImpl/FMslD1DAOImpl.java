/*
 * Data-access class for FMslD1Model that fits the BaseDAO interface, but none of its methods
 * touches the database: readAll returns null, and insert, update and delete each return false.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FMslD1Model;

import java.util.ArrayList;

public class FMslD1DAOImpl extends BaseDAOImpl implements BaseDAO<FMslD1Model> {

    public FMslD1DAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FMslD1Model> readAll() {
        return null;
    }

    @Override
    public boolean insert(FMslD1Model data) {
        return false;
    }

    @Override
    public boolean update(FMslD1Model data) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
