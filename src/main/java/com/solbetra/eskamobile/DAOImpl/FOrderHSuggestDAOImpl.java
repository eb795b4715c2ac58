/*
 * Stores FORDER_H_SUGGEST rows and moves them through three KIRIM values: updateResend writes 'A',
 * updateSending writes 'P' and updateSent writes 'K'. The three reads select by those same values,
 * so the update methods decide which rows each read returns. Every update, and the keyed delete,
 * acts on all of a customer's rows at once.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FOrderHSuggestModel;

import java.util.ArrayList;

public class FOrderHSuggestDAOImpl extends BaseDAOImpl implements BaseDAO<FOrderHSuggestModel> {

    public FOrderHSuggestDAOImpl(Context context) {
        super(context);
    }

    /**
     * Quotes and escapes a value for SQL, and a null becomes the quoted text null.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public ArrayList<FOrderHSuggestModel> readAll() {
        ArrayList<FOrderHSuggestModel> models = new ArrayList<FOrderHSuggestModel>();

        String sql = "SELECT * " +
                "FROM FORDER_H_SUGGEST";
        models = fieldToObjects(sql, FOrderHSuggestModel.class);

        return models;
    }

    @Override
    public boolean insert(FOrderHSuggestModel model) {
        String sql = createInsertQuery(model, FOrderHSuggestModel.class);

        return runSQL(sql);
    }

    @Override
    public boolean update(FOrderHSuggestModel model) {
        // Only CUSTNO is passed as a column and value pair to createUpdateQuery.
        String[] columns = {
                "CUSTNO",
        };

        Object[] values = {
                model.getCUSTNO(),
        };

        String sql = createUpdateQuery(model, FOrderHSuggestModel.class, columns, values);

        return runSQL(sql);
    }

    @Override
    public boolean delete() {
        // No WHERE clause, so the whole table is emptied.
        String sql = "DELETE FROM FORDER_H_SUGGEST";

        return runSQL(sql);
    }

    public ArrayList<FOrderHSuggestModel> readSendingAll() {
        ArrayList<FOrderHSuggestModel> models = new ArrayList<FOrderHSuggestModel>();

        // Returns only rows at 'A', the value updateResend writes.
        String sql = "SELECT * FROM " +
                "FORDER_H_SUGGEST " +
                "WHERE KIRIM = 'A'";
        models = fieldToObjects(sql, FOrderHSuggestModel.class);

        return models;
    }

    public ArrayList<FOrderHSuggestModel> readSendAll() {
        ArrayList<FOrderHSuggestModel> models = new ArrayList<FOrderHSuggestModel>();

        // Returns rows at 'A' or 'P', so rows already moved to 'K' are excluded.
        String sql = "SELECT * FROM " +
                "FORDER_H_SUGGEST " +
                "WHERE KIRIM = 'A' OR KIRIM = 'P'";
        models = fieldToObjects(sql, FOrderHSuggestModel.class);

        return models;
    }

    public ArrayList<FOrderHSuggestModel> readNotSendAll() {
        ArrayList<FOrderHSuggestModel> models = new ArrayList<FOrderHSuggestModel>();

        // Returns every row not at 'K', including values other than 'A' and 'P'. A null KIRIM
        // fails the <> test and is left out.
        String sql = "SELECT * FROM " +
                "FORDER_H_SUGGEST " +
                "WHERE KIRIM <> 'K'";
        models = fieldToObjects(sql, FOrderHSuggestModel.class);

        return models;
    }

    public boolean updateResend(String custno) {
        // Moves every row of the customer to 'A', including rows already at 'K', which puts them
        // back into all three reads.
        String sql = "UPDATE FORDER_H_SUGGEST " +
                "SET KIRIM = 'A' " +
                "WHERE CUSTNO = " + sqlLiteral(custno);

        return runSQL(sql);
    }

    public boolean updateSent(String custno) {
        String sql = "UPDATE FORDER_H_SUGGEST " +
                "SET KIRIM = 'K' " +
                "WHERE CUSTNO = " + sqlLiteral(custno);

        return runSQL(sql);
    }

    public boolean updateSending(String custno) {
        String sql = "UPDATE FORDER_H_SUGGEST " +
                "SET KIRIM = 'P' " +
                "WHERE CUSTNO = " + sqlLiteral(custno);

        return runSQL(sql);
    }

    public boolean delete(String custno) {
        // Removes all suggestion rows of the customer, not just one.
        String sql = "DELETE FROM " +
                "FORDER_H_SUGGEST " +
                "WHERE CUSTNO = " + sqlLiteral(custno);

        return runSQL(sql);
    }

}
