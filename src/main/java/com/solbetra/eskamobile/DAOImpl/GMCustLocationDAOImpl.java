/*
 * Reads customer location rows from GM_CUST_LOCATION, either all at once, filtered by a keyword,
 * or as the single row with a given CL_CUST_LOCATION code. Queries are plain SQL strings that
 * fieldToObjects, fieldToObjectsWithKeyword, fieldToObject and runSQLExist from BaseDAOImpl run
 * against the model class. Keyword and code values are escaped by the local quote and likePattern
 * helpers before being concatenated in.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.GMCustLocationModel;

import java.util.ArrayList;

public class GMCustLocationDAOImpl extends BaseDAOImpl implements BaseDAO<GMCustLocationModel> {

    public GMCustLocationDAOImpl(Context pContext) {
        super(pContext);
    }

    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * A null key becomes '%null%' because string concatenation writes null as text.
     */
    private static String likePattern(String value) {
        return DatabaseUtils.sqlEscapeString("%" + value + "%");
    }


    @Override
    public boolean insert(GMCustLocationModel pModel) {
        return false;
    }

    public ArrayList<GMCustLocationModel> readAll() {
        ArrayList<GMCustLocationModel> object = new ArrayList<GMCustLocationModel>();
        return object = fieldToObjects("SELECT * FROM GM_CUST_LOCATION"
                , GMCustLocationModel.class);
    }
    public ArrayList<GMCustLocationModel> readAll(String key) {
        ArrayList<GMCustLocationModel> object = new ArrayList<GMCustLocationModel>();
        // A row is returned if the keyword occurs in the location code or in its description, for
        // example key JK matches code JKT01.
        return object = fieldToObjectsWithKeyword("SELECT * FROM GM_CUST_LOCATION "+
                "WHERE CL_CUST_LOCATION LIKE " + likePattern(key) + " " +
                "OR CL_CUST_LOCATION_DESC LIKE " + likePattern(key), GMCustLocationModel.class);
    }
    public GMCustLocationModel read(String pValue) {
        GMCustLocationModel object = new GMCustLocationModel();
        // Exact match on the location code, so the value must be given in full and not as a
        // fragment.
        return object = fieldToObject("SELECT * FROM GM_CUST_LOCATION WHERE " +
                "CL_CUST_LOCATION = " + quote(pValue), GMCustLocationModel.class);
    }
    public boolean exist(){
        return runSQLExist("SELECT * FROM GM_CUST_LOCATION ");
    }
    @Override
    public boolean update(GMCustLocationModel pModel) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
