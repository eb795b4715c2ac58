/*
 * Stores and looks up FPRICE_FEED rows identified by PCODE and PERIOD. insert and update build SQL
 * from the model with the inherited createInsertQuery and createUpdateQuery and run it through
 * runSQL. read and the two exist checks use SELECTs whose values are escaped by quote.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FPriceFeedModel;

import java.util.ArrayList;

public class FPriceFeedDAOImpl extends BaseDAOImpl implements BaseDAO<FPriceFeedModel> {

    public FPriceFeedDAOImpl(Context context) {
        super(context);
    }

    /**
     * sqlEscapeString quotes the value and doubles inner single quotes. Null becomes 'null'.
     */
    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public boolean insert(FPriceFeedModel object) {
        return runSQL(createInsertQuery(object, FPriceFeedModel.class));
    }

    @Override
    public boolean update(FPriceFeedModel object) {
        // Names and values are matched by position, so keyField and keyObject must list PCODE and
        // PERIOD in the same order.
        String[] keyField = { "PCODE", "PERIOD" };

        Object[] keyObject = {
                object.getPCODE(),
                object.getPERIOD()
        };
        return runSQL(createUpdateQuery(object, FPriceFeedModel.class, keyField, keyObject));
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public ArrayList<FPriceFeedModel> readAll() {
        return null;
    }

    /**
     * Takes period first, while exist(pcode, period) takes pcode first. A call with the arguments
     * swapped compares each value against the other column.
     */
    public FPriceFeedModel read(String period, String pcode) {
        FPriceFeedModel fPriceFeedModel = new FPriceFeedModel();

        StringBuilder sql = new StringBuilder();
        sql.append("SELECT * FROM FPRICE_FEED ");
        sql.append("WHERE ");
        sql.append("PERIOD = " + quote(period) + " ");
        sql.append("AND PCODE = " + quote(pcode) + " ");
        return fieldToObject(sql.toString(), FPriceFeedModel.class);
    }

    /**
     * Matches the product in any period.
     */
    public boolean exist(String pcode) {
        return runSQLExist("SELECT * FROM FPRICE_FEED WHERE PCODE = " + quote(pcode) + " ");
    }

    public boolean exist(String pcode, String period) {
        return runSQLExist("SELECT * FROM FPRICE_FEED WHERE PCODE = " + quote(pcode) + " AND PERIOD = " + quote(period) + " ");
    }

}
