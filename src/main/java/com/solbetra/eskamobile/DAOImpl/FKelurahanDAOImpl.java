/*
 * Reads rows from the FKELURAHAN table and hands each SQL string with FKelurahanModel.class to
 * inherited BaseDAOImpl helpers that build the model objects. Rows are found by KECAMATAN_ID, by
 * the KECAMATAN_ID and KELURAHAN_ID pair, by a keyword inside one kecamatan, or by POSTAL_CODE.
 * The BaseDAO overrides issue no SQL and return false or null.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FKelurahanModel;

import java.util.ArrayList;

public class FKelurahanDAOImpl extends BaseDAOImpl implements BaseDAO<FKelurahanModel> {
    public FKelurahanDAOImpl(Context context) {
        super(context);
    }

    /**
     * Keyword search inside one KECAMATAN_ID. DatabaseUtils.sqlEscapeString quotes the pattern and
     * doubles embedded quotes, so keyword ja becomes '%ja%' and matches any ID or name containing
     * ja. An empty keyword gives '%%' and matches every row of that kecamatan with a non-null ID
     * or name.
     */
    public ArrayList<FKelurahanModel> readAll(String keyword, String kecamatan){
        ArrayList<FKelurahanModel> models = new ArrayList<>();
        String pattern  = DatabaseUtils.sqlEscapeString("%"+ keyword +"%");
        String query    = "SELECT * FROM FKELURAHAN WHERE KECAMATAN_ID ='"+ kecamatan +"'" +
                " AND (KELURAHAN_ID LIKE "+ pattern +" OR KELURAHAN_NAME LIKE "+ pattern +") ";
        models          = fieldToObjectsWithKeyword(query, FKelurahanModel.class);
        return models;
    }

    /**
     * Lists every row of one kecamatan without a keyword filter.
     */
    public ArrayList<FKelurahanModel> readList(String kecamatan){
        ArrayList<FKelurahanModel> models = new ArrayList<>();
        models          = fieldToObjects("SELECT * FROM FKELURAHAN " +
                "WHERE KECAMATAN_ID = '"+ kecamatan +"'", FKelurahanModel.class);
        return models;
    }

    /**
     * Uses both IDs, so a KELURAHAN_ID that repeats under another kecamatan is not returned.
     */
    public FKelurahanModel read(String kecamatan, String kelurahan){
        FKelurahanModel models = new FKelurahanModel();
        models          = fieldToObject("SELECT * FROM FKELURAHAN " +
                "WHERE KECAMATAN_ID = '"+ kecamatan +"' " +
                "AND KELURAHAN_ID = '"+ kelurahan +"'", FKelurahanModel.class);
        return models;
    }

    /**
     * Returns the matching rows rather than a boolean. An empty list means no row carries the
     * code, and several rows can share one postal code.
     */
    public ArrayList<FKelurahanModel> existPostalCode(String code){
        ArrayList<FKelurahanModel> models = new ArrayList<>();
        models          = fieldToObjects("SELECT * FROM FKELURAHAN " +
                "WHERE POSTAL_CODE = '"+ code +"'", FKelurahanModel.class);
        return models;
    }

    /**
     * Uses the same filter as existPostalCode but goes through fieldToObject, so when several rows
     * share the code only the one the helper takes is returned.
     */
    public FKelurahanModel readByPostalCode(String code){
        FKelurahanModel models = new FKelurahanModel();
        models          = fieldToObject("SELECT * FROM FKELURAHAN " +
                "WHERE POSTAL_CODE = '"+ code +"'", FKelurahanModel.class);
        return models;
    }

    /**
     * Runs an unfiltered SELECT, so the result concerns the whole table.
     */
    public boolean exist(){
        return runSQLExist("SELECT * FROM FKELURAHAN");
    }

    @Override
    public boolean insert(FKelurahanModel object) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public ArrayList<FKelurahanModel> readAll() {
        return null;
    }

    @Override
    public boolean update(FKelurahanModel object) {
        return false;
    }
}
