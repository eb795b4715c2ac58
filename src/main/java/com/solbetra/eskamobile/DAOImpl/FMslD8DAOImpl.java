/*
 * Data-access class for FMslD8Model that fits the BaseDAO interface, but none of its methods
 * touches the database: readAll returns null, and insert, update and delete each return false.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FMslD8Model;

import java.util.ArrayList;

public class FMslD8DAOImpl extends BaseDAOImpl implements BaseDAO<FMslD8Model> {

    public FMslD8DAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FMslD8Model> readAll() {
        return null;
    }

    @Override
    public boolean insert(FMslD8Model data) {
        return false;
    }

    @Override
    public boolean update(FMslD8Model data) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
