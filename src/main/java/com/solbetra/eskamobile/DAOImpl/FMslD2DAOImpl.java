/*
 * Data-access class for FMslD2Model that fits the BaseDAO interface, but none of its methods
 * touches the database: readAll returns null, and insert, update and delete each return false.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FMslD2Model;

import java.util.ArrayList;

public class FMslD2DAOImpl extends BaseDAOImpl implements BaseDAO<FMslD2Model> {

    public FMslD2DAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FMslD2Model> readAll() {
        return null;
    }

    @Override
    public boolean insert(FMslD2Model data) {
        return false;
    }

    @Override
    public boolean update(FMslD2Model data) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
