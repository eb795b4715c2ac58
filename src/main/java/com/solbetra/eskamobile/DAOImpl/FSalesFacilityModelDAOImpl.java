/*
 * Looks up one FSALESFACILITY_MODEL row by ID and maps it to FSalesFacilityModelModel with the
 * inherited fieldToObject helper. The ID is quoted through sqlLiteral first.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FSalesFacilityModelModel;

import java.util.ArrayList;

public class FSalesFacilityModelDAOImpl extends BaseDAOImpl implements BaseDAO<FSalesFacilityModelModel> {

    public FSalesFacilityModelDAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(FSalesFacilityModelModel obj) {
        return false;
    }

    @Override
    public boolean update(FSalesFacilityModelModel obj) {
        return false;
    }

    @Override
    public ArrayList<FSalesFacilityModelModel> readAll() {
        return null;
    }

    public FSalesFacilityModelModel read(String ID) {
        FSalesFacilityModelModel result = new FSalesFacilityModelModel();

        // The comparison is exact, with no wildcards. The ID passes through sqlLiteral, so a quote
        // inside it cannot end the literal.
        String query = "SELECT * FROM FSALESFACILITY_MODEL WHERE ID = " + sqlLiteral(ID) + " ";
        result = fieldToObject(query, FSalesFacilityModelModel.class);

        return result;
    }

    @Override
    public boolean delete() {
        return false;
    }

    /**
     * String.valueOf turns null into the text null before sqlEscapeString adds quotes. A null ID
     * therefore matches the text 'null'.
     */
    private static String sqlLiteral(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
}
