/*
 * Reads FPLANOGRAM_H header rows as FPlanogramHModel objects: all of them, those of one GROUPOUT,
 * or the row matching a KODE with or without a GROUPOUT check. Queries are built from literals
 * escaped by quote and passed with the model class to the inherited fieldToObjects or
 * fieldToObject.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FPlanogramHModel;

import java.util.ArrayList;

public class FPlanogramHDAOImpl extends BaseDAOImpl implements BaseDAO<FPlanogramHModel> {

    public FPlanogramHDAOImpl(Context context) {
        super(context);
    }

    /**
     * sqlEscapeString doubles any single quote inside the value and wraps it in quotes, so it
     * stays one literal. String.valueOf turns null into 'null'.
     */
    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public boolean insert(FPlanogramHModel object) {
        return false;
    }

    @Override
    public boolean update(FPlanogramHModel object) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public ArrayList<FPlanogramHModel> readAll() {
        ArrayList<FPlanogramHModel> list = new ArrayList<>();
        return fieldToObjects("SELECT * FROM FPLANOGRAM_H", FPlanogramHModel.class);
    }

    public FPlanogramHModel read(String kode){
        FPlanogramHModel list = new FPlanogramHModel();
        return fieldToObject("SELECT * FROM FPLANOGRAM_H WHERE KODE = " + quote(kode), FPlanogramHModel.class);
    }

    /**
     * Adds GROUPOUT to the KODE match, so a header whose KODE matches but whose GROUPOUT differs
     * from groupOut is not returned.
     */
    public FPlanogramHModel read(String kode, String groupOut){
        FPlanogramHModel list = new FPlanogramHModel();
        return fieldToObject("SELECT * FROM FPLANOGRAM_H WHERE KODE = " + quote(kode) + " AND GROUPOUT = " + quote(groupOut), FPlanogramHModel.class);
    }

    public ArrayList<FPlanogramHModel> readAll(String groupOut){
        ArrayList<FPlanogramHModel> list = new ArrayList<>();
        return fieldToObjects("SELECT * FROM FPLANOGRAM_H WHERE GROUPOUT = " + quote(groupOut), FPlanogramHModel.class);
    }
}
