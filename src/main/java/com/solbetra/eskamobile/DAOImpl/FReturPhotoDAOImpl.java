/*
 * Stores return photos in FRETUR_PHOTO. A photo is located by CUSTNO, SLSNO and RETURNO, or by
 * PHOTONAME when a single one is deleted. Reads map rows through fieldToObjects, and writes go
 * through runSQL.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FReturPhotoModel;

import java.util.ArrayList;

public class FReturPhotoDAOImpl extends BaseDAOImpl implements BaseDAO<FReturPhotoModel> {

    public FReturPhotoDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FReturPhotoModel> readAll() {
        ArrayList<FReturPhotoModel> object = new ArrayList<>();

        String query = "SELECT * FROM FRETUR_PHOTO";
        return fieldToObjects(query, FReturPhotoModel.class);
    }

    public ArrayList<FReturPhotoModel> readAll(int offset, int limit) {
        ArrayList<FReturPhotoModel> object = new ArrayList<>();

        // There is no ORDER BY, so the order of the rows is up to SQLite. LIMIT offset, limit
        // skips offset rows and returns limit rows.
        String query = "SELECT * FROM FRETUR_PHOTO " +
                "LIMIT " + offset + ", " + limit;
        return fieldToObjects(query, FReturPhotoModel.class);
    }

    public ArrayList<FReturPhotoModel> readAllByCustno(String custno) {
        ArrayList<FReturPhotoModel> object = new ArrayList<>();

        // Returns the photos of every return and salesman recorded for this customer.
        String query = "SELECT * FROM FRETUR_PHOTO WHERE CUSTNO = '" + custno + "' ";
        return fieldToObjects(query, FReturPhotoModel.class);
    }

    @Override
    public boolean insert(FReturPhotoModel model) {
        String query = createInsertQuery(model, FReturPhotoModel.class);
        return runSQL(query);
    }

    @Override
    public boolean update(FReturPhotoModel model) {
        // Several photos can share these three values, so one update rewrites every matching photo
        // row with the model's values.
        String[] whereField = { "CUSTNO", "SLSNO", "RETURNO" };
        Object[] whereValue = { model.getCUSTNO(), model.getSLSNO(), model.getRETURNO() };

        String query = createUpdateQuery(model, FReturPhotoModel.class, whereField, whereValue);
        return runSQL(query);
    }

    @Override
    public boolean delete() {
        String query = "DELETE FROM FRETUR_PHOTO";
        return runSQL(query);
    }

    public boolean delete(String photoname) {
        // Removes rows by PHOTONAME only, whatever the customer or return.
        String query = "DELETE FROM FRETUR_PHOTO WHERE PHOTONAME = '" + photoname + "'";
        return runSQL(query);
    }

    public boolean isExist(String custno, String slsno, String returno) {
        String query = "SELECT * FROM FRETUR_PHOTO WHERE " +
                "CUSTNO = '" + custno + "' " +
                "AND SLSNO = '" + slsno + "' " +
                "AND RETURNO = '" + returno + "'";
        return runSQLExist(query);
    }

    public ArrayList<FReturPhotoModel> read(String custno, String slsno, String returno) {
        ArrayList<FReturPhotoModel> object = new ArrayList<>();

        // Ordering by PHOTONAME gives the photos of one return a repeatable order.
        String query = "SELECT * FROM FRETUR_PHOTO WHERE " +
                "CUSTNO = '" + custno + "' " +
                "AND SLSNO = '" + slsno + "' " +
                "AND RETURNO = '" + returno + "' " +
                "ORDER BY PHOTONAME ASC";
        return fieldToObjects(query, FReturPhotoModel.class);
    }

    public ArrayList<FReturPhotoModel> read(String custno, String slsno, String returno, int offset, int limit) {
        ArrayList<FReturPhotoModel> object = new ArrayList<>();

        // Uses the same filter as the three-argument read, but without ORDER BY, so the pages
        // follow SQLite's row order.
        String query = "SELECT * FROM FRETUR_PHOTO WHERE " +
                "CUSTNO = '" + custno + "' " +
                "AND SLSNO = '" + slsno + "' " +
                "AND RETURNO = '" + returno + "'" +
                "LIMIT " + offset + ", " + limit;
        return fieldToObjects(query, FReturPhotoModel.class);
    }

    public boolean isExist() {
        return false;
    }
}
