/*
 * Reads FULTIMATE_DEST rows into FUltimateDestModel objects with the inherited fieldToObjects and
 * fieldToObject helpers. Every filtered query concatenates a KODE that has first gone through
 * escape. There are three lookups: the list of rows with one KODE, a single model for a KODE, and
 * one row per SDAY value up to the SDAY of a given code. Insert, update and delete are not backed
 * by SQL and return false.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FUltimateDestModel;

import java.util.ArrayList;

public class FUltimateDestDAOImpl extends BaseDAOImpl implements BaseDAO<FUltimateDestModel> {

    public FUltimateDestDAOImpl(Context context) {
        super(context);
    }

    // Doubles single quotes so the value stays inside its SQL string literal
    private static String escape(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    @Override
    public ArrayList<FUltimateDestModel> readAll() {
        ArrayList<FUltimateDestModel> list = new ArrayList<>();
        list = fieldToObjects("SELECT * FROM FULTIMATE_DEST", FUltimateDestModel.class);
        return list;
    }

    public ArrayList<FUltimateDestModel> readAll(String kode) {
        ArrayList<FUltimateDestModel> list = new ArrayList<>();
        // A null kode becomes the text null in the query, so it only matches a KODE literally
        // spelled that way.
        list = fieldToObjects("SELECT * FROM FULTIMATE_DEST WHERE KODE = '" + escape(kode) + "'", FUltimateDestModel.class);
        return list;
    }

    public ArrayList<FUltimateDestModel> readAllBySday(String kode) {
        ArrayList<FUltimateDestModel> list = new ArrayList<>();
        // SQLite groups the rows whose SDAY is at or below the code's SDAY and returns one row per
        // group. If the code's SDAY is 3 and the table holds SDAYs 1, 2, 2, 3, 5, three rows come
        // back. A KODE that is not found makes the subquery NULL and the result empty.
        list = fieldToObjects("SELECT * FROM FULTIMATE_DEST WHERE SDAY <= (SELECT SDAY FROM FULTIMATE_DEST WHERE KODE = '"+ escape(kode) +"') GROUP BY SDAY", FUltimateDestModel.class);
        return list;
    }

    @Override
    public boolean insert(FUltimateDestModel model) {
        return false;
    }

    @Override
    public boolean update(FUltimateDestModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    public FUltimateDestModel read(String kode) {
        FUltimateDestModel model = new FUltimateDestModel();
        // The placeholder model is discarded, so the result is whatever fieldToObject gives for
        // this KODE.
        model = fieldToObject("SELECT * FROM FULTIMATE_DEST WHERE KODE = '" + escape(kode) + "'", FUltimateDestModel.class);
        return model;
    }
}
