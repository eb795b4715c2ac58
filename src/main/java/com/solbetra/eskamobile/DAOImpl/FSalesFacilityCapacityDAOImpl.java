/*
 * Reads the facility capacity lookup table FSALESFACILITY_SIZE into FSalesFacilityCapacityModel
 * objects through the inherited row-mapping helpers. read finds a row by ID, readId finds the ID
 * for a KET text, and readAll can either list every row or filter them by a search term.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FSalesFacilityCapacityModel;

import java.util.ArrayList;

public class FSalesFacilityCapacityDAOImpl extends BaseDAOImpl implements BaseDAO<FSalesFacilityCapacityModel> {

    public FSalesFacilityCapacityDAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(FSalesFacilityCapacityModel obj) {
        return false;
    }

    @Override
    public boolean update(FSalesFacilityCapacityModel obj) {
        return false;
    }

    @Override
    public ArrayList<FSalesFacilityCapacityModel> readAll() {
        ArrayList<FSalesFacilityCapacityModel> result = new ArrayList<>();

        String query = "SELECT * FROM FSALESFACILITY_SIZE" ;
        result = fieldToObjects(query, FSalesFacilityCapacityModel.class);

        return result;
    }

    public ArrayList<FSalesFacilityCapacityModel> readAll(String searchKey) {
        ArrayList<FSalesFacilityCapacityModel> result = new ArrayList<>();

        // The term gets % on both sides before quoting, so it matches anywhere in ID or KET. For
        // example, "10" becomes '%10%' and matches "A10" or "100". Rows come back sorted by ID.
        String query = "SELECT * FROM FSALESFACILITY_SIZE WHERE ID LIKE " + sqlLiteral("%" + searchKey + "%") + " OR KET LIKE " + sqlLiteral("%" + searchKey + "%") + " ORDER BY ID";
        result = fieldToObjectsWithKeyword(query, FSalesFacilityCapacityModel.class);

        return result;
    }

    public FSalesFacilityCapacityModel read(String ID) {
        FSalesFacilityCapacityModel result = new FSalesFacilityCapacityModel();

        String query = "SELECT * FROM FSALESFACILITY_SIZE WHERE ID = " + sqlLiteral(ID) + " ";
        result = fieldToObject(query, FSalesFacilityCapacityModel.class);

        return result;
    }

    /**
     * Finds the ID for an exact KET match. It returns "" when the loaded model's ID is empty.
     */
    public String readId(String KET) {
        String result = "";

        FSalesFacilityCapacityModel capacityModel;
        String query = "SELECT * FROM FSALESFACILITY_SIZE WHERE KET = " + sqlLiteral(KET) + " ";
        capacityModel = fieldToObject(query, FSalesFacilityCapacityModel.class);

        if (!capacityModel.getID().contentEquals("")) {
            result = capacityModel.getID();
        }

        return result;
    }

    @Override
    public boolean delete() {
        return false;
    }

    /**
     * String.valueOf turns null into the text null. sqlEscapeString then wraps the value in single
     * quotes and doubles any inner quote, so it's becomes 'it''s'.
     */
    private static String sqlLiteral(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
}
