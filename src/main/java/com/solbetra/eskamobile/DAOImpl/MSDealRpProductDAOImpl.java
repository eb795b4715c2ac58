/*
 * Reads rows of M_SDEAL_RP_PRODUCT linked by REL_ID. readAll(String) lists every product under one
 * REL_ID, and exist checks whether a given PCODE is among them. Both quote their values through
 * sqlString.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.MSDealRpProductModel;

import java.util.ArrayList;

public class MSDealRpProductDAOImpl extends BaseDAOImpl implements BaseDAO<MSDealRpProductModel> {

    public MSDealRpProductDAOImpl(Context context) {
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
    public boolean insert(MSDealRpProductModel row) {
        return false;
    }

    @Override
    public ArrayList<MSDealRpProductModel> readAll() {
        return null;
    }

    public ArrayList<MSDealRpProductModel> readAll(String relId) {
        ArrayList<MSDealRpProductModel> result;
        // Returns every product row under this REL_ID, in no set order since the query has no
        // ORDER BY.
        String sql = "SELECT * FROM M_SDEAL_RP_PRODUCT WHERE REL_ID = " + sqlString(relId);
        result = fieldToObjects(sql, MSDealRpProductModel.class);
        return result;
    }

    public boolean exist(String pcode, String relId) {
        // pcode comes first in the signature, but relId fills the REL_ID test. Swapping the two
        // arguments at a call site would check the wrong pair without any error.
        String sql = "SELECT * FROM M_SDEAL_RP_PRODUCT WHERE REL_ID = " + sqlString(relId) + " AND PCODE = " + sqlString(pcode);
        return runSQLExist(sql);
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public boolean update(MSDealRpProductModel model) {
        return false;
    }
}
