/*
 * Keeps per-product stock rows in FSTOCKGUDANG. Insert and update go through BaseDAOImpl's query
 * builders, delete() clears the table, and read and exist look rows up by PCODE. ReadAll returns
 * null without touching the database.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FStockGudangModel;

import java.util.ArrayList;

public class FStockGudangDAOImpl extends BaseDAOImpl implements BaseDAO<FStockGudangModel> {
    public FStockGudangDAOImpl(Context context) {
        super(context);
    }

    private static String sqlValue(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public ArrayList<FStockGudangModel> readAll() {
        return null;
    }

    @Override
    public boolean insert(FStockGudangModel fStockGudangModel) {
        return runSQL(createInsertQuery(fStockGudangModel, FStockGudangModel.class));
    }

    @Override
    public boolean update(FStockGudangModel fStockGudangModel) {
        // The row to change is identified by four columns together, not by PCODE alone. Names and
        // values are parallel arrays and must stay in the same order.
        String[] columnkey = {"PCODE", "KG", "TGLSTOCK", "EXP_DATE"};
        Object o[] = {fStockGudangModel.getPCODE(), fStockGudangModel.getKG(), fStockGudangModel.getTGLSTOCK(), fStockGudangModel.getEXP_DATE()};
        return runSQL(createUpdateQuery(fStockGudangModel, FStockGudangModel.class, columnkey, o));
    }

    @Override
    public boolean delete() {
        return runSQL("DELETE FROM FSTOCKGUDANG");
    }

    public FStockGudangModel read(String pcode) {
        FStockGudangModel fStockGudangModel = new FStockGudangModel();
        // Looks up by PCODE alone, so fieldToObject returns one model even if several rows share
        // the code.
        String query = "SELECT * FROM FSTOCKGUDANG WHERE PCODE = " + sqlValue(pcode);

        return fieldToObject(query, FStockGudangModel.class);
    }

    public FStockGudangModel delete(String pcode) {
        FStockGudangModel fStockGudangModel = new FStockGudangModel();
        String query = "DELETE FROM FSTOCKGUDANG WHERE PCODE = " + sqlValue(pcode);

        return fieldToObject(query, FStockGudangModel.class);
    }

    public boolean exist(String pcode) {
        // Uses the same PCODE-only filter as read, so it answers for the product across all rows,
        // whatever their KG, TGLSTOCK or EXP_DATE.
        String query = "SELECT * FROM FSTOCKGUDANG WHERE PCODE = " + sqlValue(pcode);
        return runSQLExist(query);
    }
}
