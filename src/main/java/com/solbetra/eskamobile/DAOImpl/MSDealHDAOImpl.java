/*
 * Looks up a single header row of M_SDEAL_H by its ID through the inherited fieldToObject helper.
 * The BaseDAO methods return constants and do not touch the table.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.MSDealHModel;

import java.util.ArrayList;

public class MSDealHDAOImpl extends BaseDAOImpl implements BaseDAO<MSDealHModel> {

    public MSDealHDAOImpl(Context context) {
        super(context);
    }

    /**
     * Quotes a value as an SQL string literal and doubles inner quotes; null becomes the quoted
     * text null.
     */
    private static String sqlString(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public boolean insert(MSDealHModel row) {
        return false;
    }

    @Override
    public ArrayList<MSDealHModel> readAll() {
        return null;
    }

    public MSDealHModel read(String ID) {
        MSDealHModel result = new MSDealHModel();
        // The ID always passes through sqlString, so it is compared as a quoted text literal.
        String sql = "SELECT * FROM M_SDEAL_H WHERE ID = " + sqlString(ID);
        result = fieldToObject(sql, MSDealHModel.class);
        return result;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public boolean update(MSDealHModel model) {
        return false;
    }
}
