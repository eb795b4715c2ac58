/*
 * Answers whether FCREDITCONTRABON holds any row for a customer number; isExist(String) is the
 * only method here that builds and runs a query.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FCreditContrabonModel;

import java.util.ArrayList;

public class FCreditContrabonDAOImpl extends BaseDAOImpl implements BaseDAO<FCreditContrabonModel> {

    public FCreditContrabonDAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(FCreditContrabonModel model) {
        return false;
    }

    @Override
    public boolean update(FCreditContrabonModel model) {
        return false;
    }

    @Override
    public ArrayList<FCreditContrabonModel> readAll() {
        return null;
    }

    public boolean isExist(String CUSTNO){
        // The CUSTNO is quoted with sqlEscapeString, and the presence check itself is left to the
        // inherited runSQLExist.
        String sql = "SELECT * FROM FCREDITCONTRABON WHERE CUSTNO = " + DatabaseUtils.sqlEscapeString(CUSTNO);
        return runSQLExist(sql);
    }

    @Override
    public boolean delete() {
        return false;
    }
}
