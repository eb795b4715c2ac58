/*
 * Reads FLOCATION rows, either the whole table as a list or one row by KODE, through inherited
 * BaseDAOImpl helpers that build FLocationModel objects. Insert, delete and update carry no SQL
 * and return false.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FLocationModel;

import java.util.ArrayList;

public class FLocationDAOImpl  extends BaseDAOImpl implements BaseDAO<FLocationModel>{
    public FLocationDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FLocationModel> readAll() {
        
        ArrayList<FLocationModel> models = new ArrayList<>();

        models      = fieldToObjects("SELECT * FROM FLOCATION", FLocationModel.class);

        return models;
    }

    /**
     * Filters on KODE alone; fieldToObject turns the match into one FLocationModel.
     */
    public FLocationModel read(String kode) {
        
        FLocationModel models = new FLocationModel();

        models      = fieldToObject("SELECT * FROM FLOCATION WHERE KODE = '"+kode+"'", FLocationModel.class);

        return models;
    }

    @Override
    public boolean insert(FLocationModel object) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public boolean update(FLocationModel object) {
        return false;
    }
}
