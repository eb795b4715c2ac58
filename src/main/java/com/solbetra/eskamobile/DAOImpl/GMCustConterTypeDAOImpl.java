/*
 * Looks up customer counter types in the GM_CUST_COUNTER_TYPE table: all rows, rows whose code or
 * description contains a keyword, or the one row with a given code. Each method builds its SQL as
 * a string and passes it, with the model class, to the fieldToObjects, fieldToObjectsWithKeyword,
 * fieldToObject or runSQLExist method of BaseDAOImpl. Caller values reach the SQL only through
 * quote or likePattern.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.GMCustCounterTypeModel;

import java.util.ArrayList;

public class GMCustConterTypeDAOImpl extends BaseDAOImpl implements BaseDAO<GMCustCounterTypeModel> {
    public GMCustConterTypeDAOImpl(Context pContext) {
        super(pContext);
    }

    /**
     * Escapes with DatabaseUtils.sqlEscapeString, which wraps the text in single quotes and
     * doubles any quote inside it, so O'Neil becomes 'O''Neil'. String.valueOf turns a null
     * argument into the text null, so null matches only a stored string null, never SQL NULL.
     */
    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Turns the key into a contains-pattern: ab becomes '%ab%'. A % or _ typed in the key is not
     * escaped and still acts as a LIKE wildcard.
     */
    private static String likePattern(String value) {
        return DatabaseUtils.sqlEscapeString("%" + value + "%");
    }

    @Override
    public boolean insert(GMCustCounterTypeModel pModel) {
        return false;
    }

    public ArrayList<GMCustCounterTypeModel> readAll() {
        ArrayList<GMCustCounterTypeModel> objects = new ArrayList<>();
        return objects = fieldToObjects("SELECT * FROM GM_CUST_COUNTER_TYPE", GMCustCounterTypeModel.class);

    }
    public ArrayList<GMCustCounterTypeModel> readAll(String key) {
        ArrayList<GMCustCounterTypeModel> objects = new ArrayList<>();
        // The key is matched anywhere in either the code or the description column. An empty key
        // gives '%%', which matches every non-null value.
        return objects = fieldToObjectsWithKeyword("SELECT * FROM GM_CUST_COUNTER_TYPE "+
                "WHERE CCT_CUST_COUNTER_TYPE LIKE " + likePattern(key) + " "+
                "OR CCT_CUST_COUNTER_TYPE_DESC LIKE "+ likePattern(key), GMCustCounterTypeModel.class);
    }

    public GMCustCounterTypeModel read(String custCounterType) {
        GMCustCounterTypeModel object = new GMCustCounterTypeModel();
        return object = fieldToObject("SELECT * FROM GM_CUST_COUNTER_TYPE WHERE " +
                        "CCT_CUST_COUNTER_TYPE = " + quote(custCounterType)
                , GMCustCounterTypeModel.class);
    }

    public boolean exist(){
        return runSQLExist("SELECT * FROM GM_CUST_COUNTER_TYPE ");
    }

    @Override
    public boolean update(GMCustCounterTypeModel pModel) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
