/*
 * Reads and writes rows of the FPRICE_FOOD table, located by the columns DISTID_MA, WHID and
 * PCODE. Each method builds its SQL as a string, quoting every text argument through literal, and
 * passes it to an inherited helper. Reads go to fieldToObjects or fieldToObject, writes to runSQL,
 * and existence checks to runSQLExist. insert and update get their column list from
 * FPriceFoodModel through createInsertQuery and createUpdateQuery. update hands the same three key
 * columns that read and exist filter on to createUpdateQuery.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FPriceFoodModel;

import java.util.ArrayList;

public class FPriceFoodHistoriDAOImpl extends BaseDAOImpl implements BaseDAO<FPriceFoodModel> {

    public FPriceFoodHistoriDAOImpl(Context base) {
        super(base);
    }

    @Override
    public ArrayList<FPriceFoodModel> readAll() {
        return null;
    }

    @Override
    public boolean insert(FPriceFoodModel object) {
        String query = createInsertQuery(object, FPriceFoodModel.class);

        return runSQL(query);
    }

    @Override
    public boolean update(FPriceFoodModel object) {
        // The two arrays are parallel: the column name at each index pairs with the getter value
        // at the same index, so DISTID_MA goes with getDISTID_MA(). Reordering one array without
        // the other would mismatch names and values.
        String[] field = new String[]{"DISTID_MA", "WHID", "PCODE"};
        Object[] value = new Object[]{object.getDISTID_MA(), object.getWHID(), object.getPCODE()};

        String query = createUpdateQuery(object, FPriceFoodModel.class, field, value);

        return runSQL(query);
    }

    @Override
    public boolean delete() {
        return false;
    }

    /**
     * WHID is left out of the filter, so every row with this DISTID_MA and PCODE comes back,
     * whatever its WHID. For example, PCODE 'P1' under two WHID values yields two models.
     */
    public ArrayList<FPriceFoodModel> read(String distidma, String pcode) {
        ArrayList<FPriceFoodModel> objects = new ArrayList<FPriceFoodModel>();
        String sqlItem = "SELECT * " +
                "FROM FPRICE_FOOD " +
                "WHERE " + "DISTID_MA" + " = " + literal(distidma) + " " +
                "AND " + "PCODE" + " = " + literal(pcode) + " ";

        objects = fieldToObjects(sqlItem, FPriceFoodModel.class);

        return objects;
    }

    /**
     * Filters on all three key columns and maps the match through fieldToObject. The empty model
     * created first is replaced by that call's result.
     */
    public FPriceFoodModel read(String distidma, String whid, String pcode) {
        FPriceFoodModel objects = new FPriceFoodModel();
        String sqlItem = "SELECT * " +
                "FROM FPRICE_FOOD " +
                "WHERE " + "DISTID_MA" + " = " + literal(distidma) + " " +
                "AND " + "WHID" + " = " + literal(whid) + " " +
                "AND " + "PCODE" + " = " + literal(pcode) + " ";

        objects = fieldToObject(sqlItem, FPriceFoodModel.class);

        return objects;
    }

    public boolean exist(String distidma, String whid, String pcode) {
        String sqlItem = "SELECT * " +
                "FROM FPRICE_FOOD " +
                "WHERE " + "DISTID_MA" + " = " + literal(distidma) + " " +
                "AND " + "WHID" + " = " + literal(whid) + " " +
                "AND " + "PCODE" + " = " + literal(pcode) + " ";

        return runSQLExist(sqlItem);
    }

    /**
     * Uses the same filter as the three-argument exist, plus FLAG_STATUS, so only a row in that
     * status counts. This last clause needs no trailing space because nothing follows it.
     */
    public boolean exist(String distidma, String whid, String pcode, String flagstatus) {
        String sqlItem = "SELECT * " +
                "FROM FPRICE_FOOD " +
                "WHERE " + "DISTID_MA" + " = " + literal(distidma) + " " +
                "AND " + "WHID" + " = " + literal(whid) + " " +
                "AND " + "PCODE" + " = " + literal(pcode) + " " +
                "AND " + "FLAG_STATUS" + " = " + literal(flagstatus);

        return runSQLExist(sqlItem);
    }

    /**
     * Makes a quoted SQL literal: sqlEscapeString wraps the text in single quotes and doubles
     * inner quotes, so O'Neil becomes 'O''Neil'. String.valueOf turns a null argument into the
     * text null, which is then compared as 'null' and not as SQL NULL.
     */
    private static String literal(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }


}
