/*
 * Reads the facility type lookup table FSALESFACILITY_TYPE into FSalesFacilityTypeModel objects
 * through the inherited mapping helpers. There are four reads: all rows, a substring search over
 * ID and KET, a fetch by ID, and readId, which maps a KET text back to its ID.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FSalesFacilityTypeModel;

import java.util.ArrayList;

public class FSalesFacilityTypeDAOImpl extends BaseDAOImpl implements BaseDAO<FSalesFacilityTypeModel> {

    public FSalesFacilityTypeDAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(FSalesFacilityTypeModel obj) {
        return false;
    }

    @Override
    public boolean update(FSalesFacilityTypeModel obj) {
        return false;
    }

    @Override
    public ArrayList<FSalesFacilityTypeModel> readAll() {
        ArrayList<FSalesFacilityTypeModel> result = new ArrayList<>();

        String query = "SELECT * FROM FSALESFACILITY_TYPE" ;
        result = fieldToObjects(query, FSalesFacilityTypeModel.class);

        return result;
    }

    public ArrayList<FSalesFacilityTypeModel> readAll(String searchKey) {
        ArrayList<FSalesFacilityTypeModel> result = new ArrayList<>();

        // Each side of the OR uses the same '%key%' literal, so a key such as "ch" matches an ID
        // or a KET containing "ch" anywhere. The rows are ordered by ID.
        String query = "SELECT * FROM FSALESFACILITY_TYPE WHERE ID LIKE " + sqlLiteral("%" + searchKey + "%") + " OR KET LIKE " + sqlLiteral("%" + searchKey + "%") + " ORDER BY ID";
        result = fieldToObjectsWithKeyword(query, FSalesFacilityTypeModel.class);

        return result;
    }

    public FSalesFacilityTypeModel read(String ID) {
        FSalesFacilityTypeModel result = new FSalesFacilityTypeModel();

        String query = "SELECT * FROM FSALESFACILITY_TYPE WHERE ID = " + sqlLiteral(ID) + " ";
        result = fieldToObject(query, FSalesFacilityTypeModel.class);

        return result;
    }

    /**
     * Reverse of read: it takes an exact KET and gives back its ID. It returns "" when the loaded
     * model's ID is empty.
     */
    public String readId(String KET) {
        String result = "";

        FSalesFacilityTypeModel typeModel;
        String query = "SELECT * FROM FSALESFACILITY_TYPE WHERE KET = " + sqlLiteral(KET) + " ";
        typeModel = fieldToObject(query, FSalesFacilityTypeModel.class);

        if (!typeModel.getID().contentEquals("")) {
            result = typeModel.getID();
        }

        return result;
    }

    @Override
    public boolean delete() {
        return false;
    }

    /**
     * Wraps a value in single quotes and doubles any inner quote. null becomes 'null'.
     */
    private static String sqlLiteral(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
}
