/*
 * Reads rows of M_SDEAL_R_PRD for a deal id and a hierarchy code, either all of them or the one
 * whose MIN_BUY to MAX_BUY range holds a quantity. Both lookups quote their text values with
 * sqlString and use the inherited query helpers.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.MSDealRPrdModel;

import java.util.ArrayList;

public class MSDealRPrdDAOImpl extends BaseDAOImpl implements BaseDAO<MSDealRPrdModel> {

    public MSDealRPrdDAOImpl(Context context) {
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
    public boolean insert(MSDealRPrdModel row) {
        return false;
    }

    @Override
    public ArrayList<MSDealRPrdModel> readAll() {
        return null;
    }

    public ArrayList<MSDealRPrdModel> readAll(String sdId, String pcode) {
        ArrayList<MSDealRPrdModel> mSDealRPrdModels;
        // Returns every row for the deal and code, with no quantity filter and no set order.
        String sql = "SELECT * FROM M_SDEAL_R_PRD WHERE SD_ID = " + sqlString(sdId) + " AND PRD_HIER_CD = " + sqlString(pcode);
        mSDealRPrdModels = fieldToObjects(sql, MSDealRPrdModel.class);
        return mSDealRPrdModels;
    }

    public MSDealRPrdModel readBetween(String sdId, String pcode, double quantity) {
        MSDealRPrdModel result;

        // Both bounds are inclusive, and the quantity is appended as Java prints a double, so 3
        // becomes 3.0. A range of 3 to 6 therefore matches quantities 3 through 6, and overlapping
        // ranges still yield one model.
        String sql = "SELECT * FROM M_SDEAL_R_PRD "
                + "WHERE SD_ID = " + sqlString(sdId) + " AND PRD_HIER_CD = " + sqlString(pcode) + " AND MIN_BUY <= " + quantity + " AND MAX_BUY >= " + quantity;

        result = fieldToObject(sql, MSDealRPrdModel.class);
        return result;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public boolean update(MSDealRPrdModel model) {
        return false;
    }
}
