/*
 * Reads FCOUNTRY rows into FCountryModel objects: the whole table, the rows or a single row for
 * one KODE, the first returned row, or the rows whose SDAY does not exceed that of a given KODE.
 * Queries are built as strings with sqlEscapeString quoting and run by inherited helpers.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FCountryModel;

import java.util.ArrayList;

public class FCountryDAOImpl extends BaseDAOImpl implements BaseDAO<FCountryModel> {

    public FCountryDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FCountryModel> readAll() {
        ArrayList<FCountryModel> objects = new ArrayList<>();
        String sql = "SELECT * FROM FCOUNTRY";
        objects = (ArrayList<FCountryModel>) (ArrayList<?>) fieldToObjects (sql, FCountryModel.class);
        return objects;
    }

    @Override
    public boolean insert(FCountryModel model) {
        return false;
    }

    @Override
    public boolean update(FCountryModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    public ArrayList<FCountryModel> readAll(String KODE){
        ArrayList<FCountryModel> objects = new ArrayList<>();
        String sql = "SELECT * FROM FCOUNTRY WHERE KODE = "+DatabaseUtils.sqlEscapeString(KODE);
        objects = (ArrayList<FCountryModel>) (ArrayList<?>) fieldToObjects (sql, FCountryModel.class);
        return objects;
    }

    public ArrayList<FCountryModel> readAllBySday(String KODE){
        ArrayList<FCountryModel> objects = new ArrayList<>();
        // The subquery takes the SDAY of the given KODE, the outer filter keeps rows with a
        // smaller or equal SDAY, and GROUP BY leaves one row per SDAY. A KODE with SDAY 2 returns
        // one row for SDAY 1 and one for SDAY 2 where present, and an unknown KODE returns none.
        String sql = "SELECT * FROM FCOUNTRY WHERE SDAY <= (SELECT SDAY FROM FCOUNTRY WHERE KODE = " + DatabaseUtils.sqlEscapeString(KODE) + ") GROUP BY SDAY";
        objects = (ArrayList<FCountryModel>) (ArrayList<?>) fieldToObjects (sql, FCountryModel.class);
        return objects;
    }

    public FCountryModel readDataTop(){
        FCountryModel object = new FCountryModel();
        // With no WHERE or ORDER BY, the row that gets mapped depends on the order in which SQLite
        // returns the rows.
        String sql = "SELECT * FROM FCOUNTRY";
        object = fieldToObject(sql, FCountryModel.class);
        return object;
    }

    public FCountryModel read(String KODE){
        FCountryModel object = new FCountryModel();
        String sql = "SELECT * FROM FCOUNTRY WHERE KODE = "+DatabaseUtils.sqlEscapeString(KODE);
        object = fieldToObject(sql, FCountryModel.class);
        return object;
    }

}
