/*
 * Reads the GM_CUST_CAT category table. It can return the whole table, one row by exact
 * CTG_CUST_TYPE, the rows matching a keyword in type or description, or whether the table has any
 * row.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.GMCustCatModel;

import java.util.ArrayList;

public class GMCustCatDAOImpl extends BaseDAOImpl implements BaseDAO<GMCustCatModel> {
    public GMCustCatDAOImpl(Context appContext) {
        super(appContext);
    }

    @Override
    public ArrayList<GMCustCatModel> readAll() {
        String query;
        ArrayList<GMCustCatModel> object = new ArrayList<>();
        query = "SELECT * FROM GM_CUST_CAT";
        object = fieldToObjects(query, GMCustCatModel.class);
        return object;
    }

    /**
     * DatabaseUtils.sqlEscapeString wraps the pattern in single quotes and doubles any quote
     * inside it, so the keyword o'r becomes '%o''r%'. The pattern is tested against both
     * CTG_CUST_TYPE and CTG_CUST_DESC, and a match in either returns the row. SQLite's LIKE
     * ignores ASCII case by default, and a % or _ in the keyword still acts as a wildcard. An
     * empty keyword gives '%%', which matches every non-NULL value.
     */
    public ArrayList<GMCustCatModel> readAll(String keyword) {
        String query;
        ArrayList<GMCustCatModel> object = new ArrayList<>();
        String pattern = DatabaseUtils.sqlEscapeString("%" + keyword + "%");
        query = "SELECT * FROM GM_CUST_CAT WHERE CTG_CUST_TYPE LIKE " + pattern + " OR CTG_CUST_DESC LIKE " + pattern;
        object = fieldToObjectsWithKeyword(query, GMCustCatModel.class);
        return object;
    }

    /**
     * Matches the category type exactly, unlike the keyword search above.
     */
    public GMCustCatModel read(String ctgCustType) {
        String query;
        GMCustCatModel object = new GMCustCatModel();
        query = "SELECT * FROM GM_CUST_CAT WHERE CTG_CUST_TYPE ='" + ctgCustType + "'";
        object = fieldToObject(query, GMCustCatModel.class);
        return object;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public boolean insert(GMCustCatModel fObject) {
        return false;
    }

    @Override
    public boolean update(GMCustCatModel fObject) {
        return false;
    }

    public boolean exist() {
        String query;
        boolean result;
        query = "SELECT * FROM GM_CUST_CAT";
        result = runSQLExist(query);
        return result;
    }
}
