/*
 * Reads customer title rows from GM_CUST_TITLE through the BaseDAOImpl query helpers. A list can
 * be all titles or those whose code or description contains a keyword. Two single-row lookups work
 * in opposite directions: read finds the row by its CT_CUST_TITLE_CODE, readCode finds it by its
 * CT_CUST_TITLE_DESC. All parameters pass through quote or likePattern before being concatenated
 * into the SQL.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.GMCustTitleModel;

import java.util.ArrayList;

public class GMCustTitleDAOImpl extends BaseDAOImpl implements BaseDAO<GMCustTitleModel> {
    public GMCustTitleDAOImpl(Context context) {
        super(context);
    }

    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Keyword ab becomes '%ab%'. Wildcard characters inside the keyword itself are left active.
     */
    private static String likePattern(String value) {
        return DatabaseUtils.sqlEscapeString("%" + value + "%");
    }

    @Override
    public boolean insert(GMCustTitleModel gmCustTitleModel) {
        return false;
    }

    public ArrayList<GMCustTitleModel> readAll() {
        ArrayList<GMCustTitleModel> arrayList = new ArrayList<>();
        return  arrayList = fieldToObjects("SELECT * FROM GM_CUST_TITLE",GMCustTitleModel.class);
    }

    public ArrayList<GMCustTitleModel> readAll(String key) {
        ArrayList<GMCustTitleModel> arrayList = new ArrayList<>();
        // Matches the keyword against both the code and the description, so a user can search by
        // either.
        return  arrayList = fieldToObjectsWithKeyword("SELECT * FROM GM_CUST_TITLE "+
                "WHERE CT_CUST_TITLE_CODE LIKE " + likePattern(key) + " "+
                "OR CT_CUST_TITLE_DESC LIKE "+ likePattern(key),GMCustTitleModel.class);
    }

    public GMCustTitleModel read(String custTitleCode) {
        GMCustTitleModel model = new GMCustTitleModel();
        // Equality on the code column, so the whole code must be supplied.
        return model  = fieldToObject("SELECT * FROM GM_CUST_TITLE WHERE "+
                "CT_CUST_TITLE_CODE = " + quote(custTitleCode),GMCustTitleModel.class);
    }

    public GMCustTitleModel readCode(String custTitleDesc) {
        GMCustTitleModel model = new GMCustTitleModel();
        // The reverse of read: given the exact description text it returns the matching row, from
        // which the caller can take the code. If several rows share a description, the query
        // itself does not pick one.
        return model  = fieldToObject("SELECT * FROM GM_CUST_TITLE WHERE "+
                "CT_CUST_TITLE_DESC = " + quote(custTitleDesc),GMCustTitleModel.class);
    }

    @Override
    public boolean update(GMCustTitleModel gmCustTitleModel) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
