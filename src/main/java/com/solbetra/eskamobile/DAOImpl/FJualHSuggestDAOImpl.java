/*
 * Keeps suggested order headers in FJUAL_H_SUGGEST and tracks their sending state in the KIRIM
 * column. updateResend sets A, updateSending sets P and updateSent sets K. The read methods select
 * rows by those codes. Updates, deletes and the exists check are keyed on CUSTNO alone, and caller
 * text is quoted with sqlLiteral before being joined into the SQL.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FJualHSuggestModel;

import java.util.ArrayList;

public class FJualHSuggestDAOImpl extends BaseDAOImpl implements BaseDAO<FJualHSuggestModel> {

    public FJualHSuggestDAOImpl(Context context)
    {
        super(context);
    }

    /**
     * Quotes exactly as FJualHDAOImpl does: embedded quotes are doubled, and a null argument
     * becomes the text null.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public ArrayList<FJualHSuggestModel> readAll() {
        ArrayList<FJualHSuggestModel> result = new ArrayList<FJualHSuggestModel>();

        String SQL = "SELECT * FROM FJUAL_H_SUGGEST" ;
        result = fieldToObjects(SQL, FJualHSuggestModel.class);

        return result;
    }

    public ArrayList<FJualHSuggestModel> readAll(String transdate) {
        ArrayList<FJualHSuggestModel> result = new ArrayList<FJualHSuggestModel>();

        String SQL = "SELECT * FROM FJUAL_H_SUGGEST WHERE ORDERDATE = " + sqlLiteral(transdate) ;
        result = fieldToObjects(SQL, FJualHSuggestModel.class);

        return result;
    }

    @Override
    public boolean insert(FJualHSuggestModel data) {
        String SQL = createInsertQuery(data, FJualHSuggestModel.class);
        return runSQL(SQL);
    }

    @Override
    public boolean update(FJualHSuggestModel data) {
        // Only CUSTNO is in the where clause, so every suggestion row of that customer receives
        // the model's values, whatever its ORDERDATE.
        String[] whereClausNames = {"CUSTNO"};
        Object[] whereClaussValuesToCompare = {data.getCUSTNO()};
        String SQL = createUpdateQuery(data, FJualHSuggestModel.class, whereClausNames, whereClaussValuesToCompare);
        return runSQL(SQL);
    }

    @Override
    public boolean delete() {
        String SQL = "DELETE FROM FJUAL_H_SUGGEST";
        return runSQL(SQL);
    }

    public boolean exists(String custno)
    {
        String SQL = "SELECT * FROM FJUAL_H_SUGGEST WHERE CUSTNO = " + sqlLiteral(custno);
        return runSQLExist(SQL);
    }

    public ArrayList<FJualHSuggestModel> readSendingAll(String transdate) {
        ArrayList<FJualHSuggestModel> result = new ArrayList<FJualHSuggestModel>();

        // Selects rows still in state A for one order date, which updateResend produces.
        String SQL = "SELECT * FROM FJUAL_H_SUGGEST WHERE KIRIM = 'A' AND ORDERDATE = " + sqlLiteral(transdate) ;
        result = fieldToObjects(SQL, FJualHSuggestModel.class);

        return result;
    }

    public ArrayList<FJualHSuggestModel> readSendAll() {
        ArrayList<FJualHSuggestModel> result = new ArrayList<FJualHSuggestModel>();

        // Takes states A and P together, across all order dates.
        String SQL = "SELECT * FROM FJUAL_H_SUGGEST WHERE KIRIM = 'A' OR KIRIM = 'P'" ;
        result = fieldToObjects(SQL, FJualHSuggestModel.class);

        return result;
    }

    public ArrayList<FJualHSuggestModel> readNotSendAll() {
        ArrayList<FJualHSuggestModel> result = new ArrayList<FJualHSuggestModel>();

        // KIRIM <> 'K' excludes rows marked sent, and also rows whose KIRIM is NULL, because the
        // comparison with NULL is not true.
        String SQL = "SELECT * FROM FJUAL_H_SUGGEST WHERE KIRIM <> 'K'" ;
        result = fieldToObjects(SQL, FJualHSuggestModel.class);

        return result;
    }

    public boolean updateResend(String custno) {
        String SQL = "UPDATE FJUAL_H_SUGGEST SET KIRIM = 'A' WHERE CUSTNO = " + sqlLiteral(custno);
        return runSQL(SQL);
    }

    public boolean updateSent(String custno) {
        String SQL = "UPDATE FJUAL_H_SUGGEST SET KIRIM = 'K' WHERE CUSTNO = " + sqlLiteral(custno);
        return runSQL(SQL);
    }

    public boolean updateSending(String custno) {
        String SQL = "UPDATE FJUAL_H_SUGGEST SET KIRIM = 'P' WHERE CUSTNO = " + sqlLiteral(custno);
        return runSQL(SQL);
    }

    public boolean delete(String custno) {
        // Removes every suggestion row of the customer, not a single order.
        String SQL = "DELETE FROM FJUAL_H_SUGGEST WHERE CUSTNO = " + sqlLiteral(custno);
        return runSQL(SQL);
    }
}
