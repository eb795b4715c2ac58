/*
 * Looks up FMASTER_UOM rows by PCODE through the BaseDAOImpl query helpers, and readAll returns
 * the whole table. Insert, update and delete return false without running any SQL, so this class
 * only reads the table.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FMasterUomModel;

import java.util.ArrayList;

public class FMasterUOMDAOImpl extends BaseDAOImpl implements BaseDAO<FMasterUomModel> {

    public FMasterUOMDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FMasterUomModel> readAll() {
        ArrayList<FMasterUomModel> fMasterUomModelList = new ArrayList<>();

        String query = "SELECT * FROM FMASTER_UOM";

        return fieldToObjects(query, FMasterUomModel.class);
    }

    @Override
    public boolean insert(FMasterUomModel data) {
        return false;
    }

    @Override
    public boolean update(FMasterUomModel data) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    public FMasterUomModel read(String pcode) {
        FMasterUomModel fMasterUomModel = new FMasterUomModel();
        // Returns the row that fieldToObject maps for this PCODE; isExist below runs the same
        // WHERE clause.
        String query = "SELECT * FROM FMASTER_UOM WHERE PCODE = '" + escapeLiteral(pcode) + "'";

        return fieldToObject(query, FMasterUomModel.class);
    }

    public boolean isExist(String pcode) {
        String query = "SELECT * FROM FMASTER_UOM WHERE PCODE = '" + escapeLiteral(pcode) + "'";
        return runSQLExist(query);
    }

    /**
     * Doubles single quotes so the value can sit inside a quoted SQL literal. A null becomes the
     * text null in the query.
     */
    private static String escapeLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

}
