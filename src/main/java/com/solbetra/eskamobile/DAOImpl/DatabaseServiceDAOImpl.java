/*
 * Exposes schema lookups through the DatabaseServiceDAO interface: the table list, the field list
 * of one table and a check for whether a field exists. Each call is passed unchanged to the
 * BaseDAOImpl implementation.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.DatabaseServiceDAO;

import java.util.ArrayList;

public class DatabaseServiceDAOImpl extends BaseDAOImpl implements DatabaseServiceDAO {

    public DatabaseServiceDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<String> readAllTable() {
        return super.readAllTable();
    }

    @Override
    public ArrayList<String> readAllField(String TableName) {
        return super.readAllField(TableName);
    }

    @Override
    public boolean isExistField(String TableName, String FieldName) {
        return super.isExistField(TableName, FieldName);
    }
}
