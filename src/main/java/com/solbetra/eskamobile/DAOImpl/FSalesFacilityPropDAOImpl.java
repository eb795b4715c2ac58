/*
 * Looks up one FSALESFACILITY_PROP row by its ID and returns it as an FSalesFacilityPropModel
 * built by the inherited fieldToObject helper. The ID is quoted through sqlLiteral.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FSalesFacilityPropModel;

import java.util.ArrayList;

public class FSalesFacilityPropDAOImpl extends BaseDAOImpl implements BaseDAO<FSalesFacilityPropModel> {

    public FSalesFacilityPropDAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(FSalesFacilityPropModel obj) {
        return false;
    }

    @Override
    public boolean update(FSalesFacilityPropModel obj) {
        return false;
    }

    @Override
    public ArrayList<FSalesFacilityPropModel> readAll() {
        return null;
    }

    public FSalesFacilityPropModel read(String ID) {
        FSalesFacilityPropModel result = new FSalesFacilityPropModel();

        // Exact match on ID. The quoted literal keeps an apostrophe in the ID from breaking the
        // statement.
        String query = "SELECT * FROM FSALESFACILITY_PROP WHERE ID = " + sqlLiteral(ID) + " ";
        result = fieldToObject(query, FSalesFacilityPropModel.class);

        return result;
    }

    @Override
    public boolean delete() {
        return false;
    }

    /**
     * null becomes the text 'null', and inner single quotes are doubled, for example it's becomes
     * 'it''s'.
     */
    private static String sqlLiteral(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
}
