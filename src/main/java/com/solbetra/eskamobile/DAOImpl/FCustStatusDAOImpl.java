/*
 * Looks up customer status codes in the FCUST_STATUS table, either all of them, by KODE, or by
 * SDAY relative to a given KODE. Every query is plain text built here and turned into
 * FCustStatusModel objects by the inherited fieldToObjects and fieldToObject helpers. insert,
 * update and delete return false and never touch the table.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FCustStatusModel;

import java.util.ArrayList;

public class FCustStatusDAOImpl extends BaseDAOImpl implements BaseDAO<FCustStatusModel> {

    public FCustStatusDAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(FCustStatusModel model) {
        return false;
    }

    @Override
    public boolean update(FCustStatusModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public ArrayList<FCustStatusModel> readAll() {
        ArrayList<FCustStatusModel> modelArrayList = new ArrayList<>();
        modelArrayList = fieldToObjects("SELECT * FROM FCUST_STATUS", FCustStatusModel.class);
        return modelArrayList;
    }

    public ArrayList<FCustStatusModel> readAll(String kode) {
        ArrayList<FCustStatusModel> modelArrayList = new ArrayList<>();
        // Same filter as read(kode), but every matching row is returned as a list instead of a
        // single model.
        modelArrayList = fieldToObjects("SELECT * FROM FCUST_STATUS WHERE KODE = " + DatabaseUtils.sqlEscapeString(kode), FCustStatusModel.class);
        return modelArrayList;
    }

    public FCustStatusModel readDataTop() {
        FCustStatusModel model = new FCustStatusModel();
        // With no WHERE or ORDER BY, which row becomes the model depends on fieldToObject and on
        // SQLite's scan order, not on any column value.
        model = fieldToObject("SELECT * FROM FCUST_STATUS", FCustStatusModel.class);
        return model;
    }

    /**
     * Reads FCUST_STATUS rows whose SDAY is at most the SDAY of the given KODE, one row per SDAY. An
     * unknown KODE makes the subquery NULL and the result empty.
     */
    public ArrayList<FCustStatusModel> readAllBySday(String kode) {
        ArrayList<FCustStatusModel> modelArrayList = new ArrayList<>();
        // SELECT * with GROUP BY SDAY makes SQLite take the other columns from one row of each
        // SDAY group. For example, with rows A(SDAY 0), B(SDAY 0), C(SDAY 30) and D(SDAY 60),
        // passing C gives SDAY <= 30, so there are two groups (0 and 30) and two models, one of
        // them A or B.
        modelArrayList = fieldToObjects("SELECT * FROM FCUST_STATUS WHERE SDAY <= (SELECT SDAY FROM FCUST_STATUS WHERE KODE = " + DatabaseUtils.sqlEscapeString(kode) + ") GROUP BY SDAY", FCustStatusModel.class);
        return modelArrayList;
    }

    public FCustStatusModel read(String kode) {
        FCustStatusModel model = new FCustStatusModel();
        model = fieldToObject("SELECT * FROM FCUST_STATUS WHERE KODE = " + DatabaseUtils.sqlEscapeString(kode), FCustStatusModel.class);
        return model;
    }

}
