/*
 * Reads product rows of M_SDEAL_M_PRD for one deal id in three ways: all rows for one hierarchy
 * code, the row whose MIN_BUY to MAX_BUY range holds a quantity, or every row that matches a
 * product at any of four hierarchy levels. The level lookup takes the product's codes from an
 * FMasterModel. Every query quotes text values through sqlString.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.MSDealMPrdModel;

import java.util.ArrayList;

public class MSDealMPrdDAOImpl extends BaseDAOImpl implements BaseDAO<MSDealMPrdModel> {

    public MSDealMPrdDAOImpl(Context context) {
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
    public boolean insert(MSDealMPrdModel row) {
        return false;
    }

    @Override
    public ArrayList<MSDealMPrdModel> readAll() {
        return null;
    }

    public ArrayList<MSDealMPrdModel> readAll(String sdId, String pcode) {
        ArrayList<MSDealMPrdModel> MSDealMPrdModel;
        // Returns every row of the deal for this code, whatever its hierarchy level or quantity
        // range.
        String sql = "SELECT * FROM M_SDEAL_M_PRD WHERE SD_ID = " + sqlString(sdId) + " AND PRD_HIER_CD = " + sqlString(pcode);
        MSDealMPrdModel = fieldToObjects(sql, MSDealMPrdModel.class);
        return MSDealMPrdModel;
    }
    public MSDealMPrdModel readBetween(String sdId, String pcode, double quantity) {
        MSDealMPrdModel result;

        // Both bounds are inclusive, and the double is appended as Java prints it, so 10 becomes
        // 10.0. With ranges 1 to 9 and 10 to 20, a quantity of 10 matches only the second. If
        // ranges overlap, only one model comes back.
        String sql = "SELECT * FROM M_SDEAL_M_PRD "
                + "WHERE SD_ID = " + sqlString(sdId) + " AND PRD_HIER_CD = " + sqlString(pcode) + " AND MIN_BUY <= " + quantity + " AND MAX_BUY >= " + quantity;

        result = fieldToObject(sql, MSDealMPrdModel.class);
        return result;
    }

    public ArrayList<MSDealMPrdModel> readListByLevel(String sdId, FMasterModel mFMaterModel) {
        ArrayList<MSDealMPrdModel> result;

        // Levels 0 to 3 are matched against PCODE, PRLIN, BRAND and SUBBRAND, in that order. Each
        // level compares only its own code, so a brand code matches only rows at level 2. UNION
        // drops identical rows, and the final ORDER BY sorts the whole union by highest PRD_ROW_ID
        // first.
        String sql = "SELECT * FROM M_SDEAL_M_PRD "
                + "WHERE SD_ID = " + sqlString(sdId) + " AND PRD_HIER_CD = " + sqlString(mFMaterModel.getPCODE()) + " AND PRD_HIER_LV = '0' "
                + "UNION SELECT * FROM M_SDEAL_M_PRD "
                + "WHERE SD_ID = " + sqlString(sdId) + " AND PRD_HIER_CD = " + sqlString(mFMaterModel.getPRLIN()) + " AND PRD_HIER_LV = '1' "
                + "UNION SELECT * FROM M_SDEAL_M_PRD "
                + "WHERE SD_ID = " + sqlString(sdId) + " AND PRD_HIER_CD = " + sqlString(mFMaterModel.getBRAND()) + " AND PRD_HIER_LV = '2' "
                + "UNION SELECT * FROM M_SDEAL_M_PRD "
                + "WHERE SD_ID = " + sqlString(sdId) + " AND PRD_HIER_CD = " + sqlString(mFMaterModel.getSUBBRAND()) + " AND PRD_HIER_LV = '3' "
                + "ORDER BY PRD_ROW_ID DESC ";
        result = fieldToObjects(sql, MSDealMPrdModel.class);
        return result;
    }


    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public boolean update(MSDealMPrdModel model) {
        return false;
    }
}
