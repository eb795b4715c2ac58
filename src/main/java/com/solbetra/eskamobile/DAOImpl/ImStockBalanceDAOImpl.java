/*
 * Reads stock balance rows from IM_STOCK_BALANCE, keyed by product master code, through the query
 * helpers inherited from BaseDAOImpl. Only read and exist touch the table; the other BaseDAO
 * methods return constants.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.ImStockBalanceModel;

import java.util.ArrayList;

public class ImStockBalanceDAOImpl extends BaseDAOImpl implements BaseDAO<ImStockBalanceModel> {

    public ImStockBalanceDAOImpl(Context context) {
        super(context);
    }

    /**
     * Turns any value into a quoted SQL text literal: String.valueOf, then sqlEscapeString, which
     * wraps it in single quotes and doubles inner quotes, so it's becomes 'it''s'. A null value
     * becomes the text null, quoted, so it matches only a row holding that text.
     */
    private static String sqlString(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public boolean insert(ImStockBalanceModel row) {
        return false;
    }

    @Override
    public ArrayList<ImStockBalanceModel> readAll() {
        return null;
    }

    public ImStockBalanceModel read(String masterCode) {
        ImStockBalanceModel result = new ImStockBalanceModel();
        // fieldToObject maps the matching row into a model, and that result replaces the empty
        // model built above.
        String sql = "SELECT * FROM  IM_STOCK_BALANCE WHERE WLB_PRD_MASTER_CODE = " + sqlString(masterCode) + " ";
        result = fieldToObject(sql, ImStockBalanceModel.class);
        return result;
    }

    public boolean exist(String masterCode) {
        String sql = "SELECT * FROM  IM_STOCK_BALANCE WHERE WLB_PRD_MASTER_CODE = " + sqlString(masterCode) + " ";
        // Uses the same filter as read, but only asks runSQLExist whether any row matches.
        return runSQLExist(sql);
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public boolean update(ImStockBalanceModel model) {
        return false;
    }
}
