/*
 * Reads FTYPEOUT rows into FTypeoutModel through the inherited query helpers. Single reads and the
 * one-bill check match TYPE exactly, while the keyword list matches a substring of either TYPE or
 * TYPENAME. The write overrides run no SQL and return false.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FTypeoutModel;

import java.util.ArrayList;

public class FTypeoutDAOImpl extends BaseDAOImpl  implements BaseDAO<FTypeoutModel> {

    public FTypeoutDAOImpl(Context context) {
        super(context);
    }

    // Doubles single quotes so the value stays inside its SQL string literal
    private static String escape(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    @Override
    public ArrayList<FTypeoutModel> readAll() {
        ArrayList<FTypeoutModel> model = new ArrayList<>();
        model = fieldToObjects("SELECT * FROM FTYPEOUT", FTypeoutModel.class);
        return model;
    }

    public ArrayList<FTypeoutModel> readAll(String type) {
        ArrayList<FTypeoutModel> model = new ArrayList<>();
        // Quotes are doubled but % and _ are not, so they still act as LIKE wildcards. An empty
        // type matches every row whose TYPE or TYPENAME is not NULL, and a row matching both
        // columns still appears once.
        model = fieldToObjectsWithKeyword("SELECT * FROM FTYPEOUT WHERE TYPE LIKE '%"+escape(type)+"%' OR TYPENAME LIKE '%"+escape(type)+"%'", FTypeoutModel.class);
        return model;
    }

    public FTypeoutModel read(String type) {
        FTypeoutModel model = new FTypeoutModel();
        model = fieldToObject("SELECT * FROM FTYPEOUT WHERE TYPE = '" + escape(type) + "'", FTypeoutModel.class);
        return model;
    }

    public boolean exist() {
        // Selects every row with no filter, so the check concerns the table as a whole.
        return runSQLExist("SELECT * FROM FTYPEOUT");
    }

    public boolean existFlagOneBill(String type) {
        // Needs both the exact TYPE and ONEBILL_FLAG set to Y; a type that exists without that
        // flag gives false.
        return runSQLExist("SELECT * FROM FTYPEOUT WHERE ONEBILL_FLAG ='Y' AND TYPE ='"+escape(type)+"'");
    }

    @Override
    public boolean insert(FTypeoutModel model) {
        return false;
    }

    @Override
    public boolean update(FTypeoutModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
