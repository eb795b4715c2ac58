/*
 * Data-access class for FMslD9Model that fits the BaseDAO interface, but none of its methods
 * touches the database: readAll returns null, and insert, update and delete each return false.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FMslD9Model;

import java.util.ArrayList;

public class FMslD9DAOImpl extends BaseDAOImpl implements BaseDAO<FMslD9Model> {

    public FMslD9DAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FMslD9Model> readAll() {
        return null;
    }

    @Override
    public boolean insert(FMslD9Model data) {
        return false;
    }

    @Override
    public boolean update(FMslD9Model data) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
