/*
 * Reads FPLANT rows as FPlantModel objects: all rows, rows by KODE, or rows by SDAY relative to
 * one KODE. Each SELECT is built with caller values escaped by quote and passed with the model
 * class to the inherited fieldToObjects or fieldToObject.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FPlantModel;

import java.util.ArrayList;

public class FPlantDAOImpl extends BaseDAOImpl implements BaseDAO<FPlantModel>{

    public FPlantDAOImpl(Context context) {
        super(context);
    }

    /**
     * sqlEscapeString puts the value in single quotes and doubles any inside. String.valueOf turns
     * null into 'null'.
     */
    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public boolean insert(FPlantModel object) {
        return false;
    }

    @Override
    public boolean update(FPlantModel object) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public ArrayList<FPlantModel> readAll() {
        ArrayList<FPlantModel> list = new ArrayList<>();
        return fieldToObjects("SELECT * FROM FPLANT", FPlantModel.class);
    }

    public ArrayList<FPlantModel> readAll(String kode){
        ArrayList<FPlantModel> list = new ArrayList<>();
        return fieldToObjects("SELECT * FROM FPLANT WHERE KODE = " + quote(kode), FPlantModel.class);
    }

    /**
     * The subquery takes the SDAY of the row with this kode, and GROUP BY keeps one row per SDAY
     * at or below it. SDAY values 1, 3, 4 with kode at 3 give one row for 1 and one for 3. With no
     * such kode the bound is NULL and no row matches.
     */
    public ArrayList<FPlantModel> readAllBySday(String kode){
        ArrayList<FPlantModel> list = new ArrayList<>();
        return fieldToObjects("SELECT * FROM FPLANT WHERE SDAY <= (SELECT SDAY FROM FPLANT WHERE KODE = " + quote(kode) + ") GROUP BY SDAY", FPlantModel.class);
    }

    public FPlantModel read(String kode){
        FPlantModel list = new FPlantModel();
        return fieldToObject("SELECT * FROM FPLANT WHERE KODE = " + quote(kode), FPlantModel.class);
    }

}
