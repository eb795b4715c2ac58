/*
 * Finds the M_SDEAL_R row of a deal whose MIN_BUY to MAX_BUY range holds a given quantity, through
 * the inherited fieldToObject helper. The BaseDAO methods return constants and do not touch the
 * table.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.MSDealRModel;

import java.util.ArrayList;

public class MSDealRDAOImpl extends BaseDAOImpl implements BaseDAO<MSDealRModel> {

    public MSDealRDAOImpl(Context context) {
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
    public boolean insert(MSDealRModel row) {
        return false;
    }

    @Override
    public ArrayList<MSDealRModel> readAll() {
        return null;
    }

    public MSDealRModel readBetween(String sdId, double quantity) {
        MSDealRModel result = new MSDealRModel();
        // Both bounds are inclusive. A quantity of 5 gives MIN_BUY <= 5.0 AND MAX_BUY >= 5.0,
        // which matches a 1 to 5 range and a 5 to 10 range alike, yet only one model comes back.
        String sql = "SELECT * FROM M_SDEAL_R WHERE "
                + "MIN_BUY <= " + quantity + " AND MAX_BUY >= " + quantity + " AND SD_ID = " + sqlString(sdId);
        result = fieldToObject(sql, MSDealRModel.class);
        return result;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public boolean update(MSDealRModel model) {
        return false;
    }
}
