/*
 * Reads one M_SDEAL_R_PRD_B row identified by a deal id and an R_PRD_ROW_ID, through the inherited
 * fieldToObject helper. The BaseDAO methods return constants and do not touch the table.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.MSDealRPrdBModel;

import java.util.ArrayList;

public class MSDealRPrdBDAOImpl extends BaseDAOImpl implements BaseDAO<MSDealRPrdBModel> {

    public MSDealRPrdBDAOImpl(Context context) {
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
    public boolean insert(MSDealRPrdBModel row) {
        return false;
    }

    @Override
    public ArrayList<MSDealRPrdBModel> readAll() {
        return null;
    }

    public MSDealRPrdBModel read(String sdId, int rPrdId) {
        MSDealRPrdBModel result;
        // Only sdId is quoted; rPrdId is an int and is appended as a bare number. For example, D1
        // and 7 give SD_ID = 'D1' AND R_PRD_ROW_ID = 7.
        String sql = "SELECT * FROM M_SDEAL_R_PRD_B WHERE SD_ID = " + sqlString(sdId) + " AND R_PRD_ROW_ID = " + rPrdId;
        result = fieldToObject(sql, MSDealRPrdBModel.class);
        return result;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public boolean update(MSDealRPrdBModel model) {
        return false;
    }
}
