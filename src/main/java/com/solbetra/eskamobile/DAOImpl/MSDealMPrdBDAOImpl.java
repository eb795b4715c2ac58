/*
 * Reads one M_SDEAL_M_PRD_B row identified by a deal id and an M_PRD_ROW_ID, through the inherited
 * fieldToObject helper. The BaseDAO methods return constants and do not touch the table.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.MSDealMPrdBModel;

import java.util.ArrayList;

public class MSDealMPrdBDAOImpl extends BaseDAOImpl implements BaseDAO<MSDealMPrdBModel> {

    public MSDealMPrdBDAOImpl(Context context) {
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
    public boolean insert(MSDealMPrdBModel row) {
        return false;
    }

    @Override
    public ArrayList<MSDealMPrdBModel> readAll() {
        return null;
    }

    public MSDealMPrdBModel read(String sdId, int mPrdId) {
        MSDealMPrdBModel result;
        // Only sdId is quoted; mPrdId is an int and is appended as a bare number. For example, D1
        // and 3 give SD_ID = 'D1' AND M_PRD_ROW_ID = 3.
        String sql = "SELECT * FROM M_SDEAL_M_PRD_B WHERE SD_ID = " + sqlString(sdId) + " AND M_PRD_ROW_ID = " + mPrdId;
        result = fieldToObject(sql, MSDealMPrdBModel.class);
        return result;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public boolean update(MSDealMPrdBModel model) {
        return false;
    }
}
