/*
 * Reads the facility brand lookup table FSALESFACILITY_MERK into FSalesFacilityMerkModel objects
 * through the inherited mapping helpers. Rows can be fetched all at once, by substring search, by
 * ID, or by reverse lookup from the KET text to its ID.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FSalesFacilityMerkModel;

import java.util.ArrayList;

public class FSalesFacilityMerkDAOImpl extends BaseDAOImpl implements BaseDAO<FSalesFacilityMerkModel> {

    public FSalesFacilityMerkDAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(FSalesFacilityMerkModel obj) {
        return false;
    }

    @Override
    public boolean update(FSalesFacilityMerkModel obj) {
        return false;
    }

    @Override
    public ArrayList<FSalesFacilityMerkModel> readAll() {
        ArrayList<FSalesFacilityMerkModel> result = new ArrayList<>();

        String query = "SELECT * FROM FSALESFACILITY_MERK" ;
        result = fieldToObjects(query, FSalesFacilityMerkModel.class);

        return result;
    }

    public ArrayList<FSalesFacilityMerkModel> readAll(String searchKey) {
        ArrayList<FSalesFacilityMerkModel> result = new ArrayList<>();

        // The key is quoted as '%key%' and tested against both ID and KET, so a match in either
        // column is enough. An empty key gives '%%', which matches every row where ID or KET is
        // not NULL. Results are sorted by ID.
        String query = "SELECT * FROM FSALESFACILITY_MERK WHERE ID LIKE " + sqlLiteral("%" + searchKey + "%") + " OR KET LIKE " + sqlLiteral("%" + searchKey + "%") + " ORDER BY ID";
        result = fieldToObjectsWithKeyword(query, FSalesFacilityMerkModel.class);

        return result;
    }

    public FSalesFacilityMerkModel read(String ID) {
        FSalesFacilityMerkModel result = new FSalesFacilityMerkModel();

        String query = "SELECT * FROM FSALESFACILITY_MERK WHERE ID = " + sqlLiteral(ID) + " ";
        result = fieldToObject(query, FSalesFacilityMerkModel.class);

        return result;
    }

    /**
     * Gives the ID of the row whose KET equals the argument exactly. It returns "" when the loaded
     * model's ID is empty.
     */
    public String readId(String KET) {
        String result = "";

        FSalesFacilityMerkModel merkModel;
        String query = "SELECT * FROM FSALESFACILITY_MERK WHERE KET = " + sqlLiteral(KET) + " ";
        merkModel = fieldToObject(query, FSalesFacilityMerkModel.class);

        if (!merkModel.getID().contentEquals("")) {
            result = merkModel.getID();
        }

        return result;
    }

    @Override
    public boolean delete() {
        return false;
    }

    /**
     * Quotes any value as an SQLite string literal. null becomes 'null', and inner single quotes
     * are doubled.
     */
    private static String sqlLiteral(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
}
