/*
 * Reads one row of M_SDEAL_M for a given SD_ID through the inherited fieldToObject helper. The
 * BaseDAO methods return constants and do not touch the table.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.MSDealMModel;

import java.util.ArrayList;

public class MSDealMDAOImpl extends BaseDAOImpl implements BaseDAO<MSDealMModel> {

    public MSDealMDAOImpl(Context context) {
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
    public boolean insert(MSDealMModel row) {
        return false;
    }

    @Override
    public ArrayList<MSDealMModel> readAll() {
        return null;
    }

    public MSDealMModel read(String SdId) {
        MSDealMModel result = new MSDealMModel();
        // A single model is returned even if several rows share this SD_ID.
        String sql = "SELECT * FROM M_SDEAL_M WHERE SD_ID = " + sqlString(SdId);
        result = fieldToObject(sql, MSDealMModel.class);
        return result;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public boolean update(MSDealMModel model) {
        return false;
    }
}
