/*
 * Looks up a single FSTATUS_RET_SW row by ID; the BaseDAO methods return null or false without
 * issuing SQL.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FStatusRetSwModel;

import java.util.ArrayList;

public class FStatusRetSwDAOImpl extends BaseDAOImpl implements BaseDAO<FStatusRetSwModel> {
    public FStatusRetSwDAOImpl(Context context) {
        super(context);
    }

    /**
     * Quotes a value as an SQL string literal with embedded quotes doubled; null turns into the
     * text 'null'.
     */
    private static String sqlValue(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    public FStatusRetSwModel read(String id) {
        FStatusRetSwModel fStatusRetSwModel = new FStatusRetSwModel();
        // Exact match on ID; the quoted literal follows = directly, which SQL accepts without a
        // space.
        String query = "SELECT * FROM FSTATUS_RET_SW WHERE ID =" + sqlValue(id);
        return fieldToObject(query, FStatusRetSwModel.class);
    }

    @Override
    public ArrayList<FStatusRetSwModel> readAll() {
        return null;
    }

    @Override
    public boolean insert(FStatusRetSwModel fStatusRetSwModel) {
        return false;
    }

    @Override
    public boolean update(FStatusRetSwModel fStatusRetSwModel) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
