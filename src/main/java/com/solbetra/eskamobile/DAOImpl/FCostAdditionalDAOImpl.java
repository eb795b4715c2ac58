/*
 * Manages additional cost lines in FCOST_ADDITIONAL, keyed by ORDERNO. Lines are inserted with
 * createInsertQuery, listed or fetched per order, deleted per order or as a whole table, and
 * totalled by debit or credit flag. Each query is built as a string with sqlEscapeString quoting
 * and run through an inherited BaseDAOImpl helper.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FCostAdditionalModel;

import java.util.ArrayList;

public class FCostAdditionalDAOImpl extends BaseDAOImpl implements BaseDAO<FCostAdditionalModel> {

    public FCostAdditionalDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FCostAdditionalModel> readAll() {
        ArrayList<FCostAdditionalModel> objects = new ArrayList<>();
        String sql = "SELECT * FROM FCOST_ADDITIONAL";
        objects = (ArrayList<FCostAdditionalModel>) (ArrayList<?>) fieldToObjects (sql, FCostAdditionalModel.class);
        return objects;
    }

    @Override
    public boolean insert(FCostAdditionalModel model) {
        String query = createInsertQuery(model, FCostAdditionalModel.class);
        return runSQL(query);
    }

    @Override
    public boolean update(FCostAdditionalModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        // Removes every row, whatever its order.
        String query = "DELETE FROM FCOST_ADDITIONAL";
        return runSQL(query);
    }

    public boolean delete(String ORDERNO) {
        String query = "DELETE FROM FCOST_ADDITIONAL WHERE ORDERNO = " +DatabaseUtils.sqlEscapeString(ORDERNO);
        return runSQL(query);
    }

    public double readDebitValue (String ORDERNO){
        // Sums COST_VALUE over the order's rows flagged 'D' and reads the VALUE alias through
        // fieldToDouble. Two debit rows of 5000 and 2500 give 7500, and credit rows are left out.
        String sql = "SELECT SUM(COST_VALUE) AS VALUE FROM FCOST_ADDITIONAL WHERE ORDERNO = "+ DatabaseUtils.sqlEscapeString(ORDERNO) +" AND FLAG_DEBIT = 'D'";
        return fieldToDouble(sql, "VALUE");
    }

    public double readCreditValue (String ORDERNO){
        // Runs the same sum restricted to FLAG_DEBIT 'C', so the debit and credit totals for an
        // order come from two separate queries.
        String sql = "SELECT SUM(COST_VALUE) AS VALUE FROM FCOST_ADDITIONAL WHERE ORDERNO = "+ DatabaseUtils.sqlEscapeString(ORDERNO) +" AND FLAG_DEBIT = 'C'";
        return fieldToDouble(sql, "VALUE");
    }

    public ArrayList<FCostAdditionalModel> readAll(String ORDERNO){
        ArrayList<FCostAdditionalModel> objects = new ArrayList<>();
        String sql = "SELECT * FROM FCOST_ADDITIONAL WHERE ORDERNO = "+DatabaseUtils.sqlEscapeString(ORDERNO);
        objects = (ArrayList<FCostAdditionalModel>) (ArrayList<?>) fieldToObjects (sql, FCostAdditionalModel.class);
        return objects;
    }

    public FCostAdditionalModel read(String COSTID, String ORDERNO){
        FCostAdditionalModel object = new FCostAdditionalModel();
        // A cost line is identified by its COSTID within an ORDERNO.
        String sql = "SELECT * FROM FCOST_ADDITIONAL WHERE COSTID = "+DatabaseUtils.sqlEscapeString(COSTID)+" AND ORDERNO = "+DatabaseUtils.sqlEscapeString(ORDERNO);
        object = fieldToObject(sql, FCostAdditionalModel.class);
        return object;
    }

    public FCostAdditionalModel readbyFood(String COSTID, String ORDERNO){
        FCostAdditionalModel object = new FCostAdditionalModel();
        // Runs the same COSTID and ORDERNO query as read.
        String sql = "SELECT * FROM FCOST_ADDITIONAL WHERE COSTID = "+DatabaseUtils.sqlEscapeString(COSTID)+" AND ORDERNO = "+DatabaseUtils.sqlEscapeString(ORDERNO);
        object = fieldToObject(sql, FCostAdditionalModel.class);
        return object;
    }

}
