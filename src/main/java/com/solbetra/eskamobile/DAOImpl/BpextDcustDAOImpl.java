/*
 * Looks up BPEXT_DCUST rows for a customer and returns every row that matches its code, group,
 * grade or type. The query is built as a string and run through the inherited fieldToObjects.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.BpextDcustModel;

import java.util.ArrayList;

public class BpextDcustDAOImpl extends BaseDAOImpl implements BaseDAO<BpextDcustModel> {
    public BpextDcustDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<BpextDcustModel> readAll() {
        return null;
    }

    public ArrayList<BpextDcustModel> readAll(String custCode, String custGroupCode, String custTypeId, long gradeId) {
        ArrayList<BpextDcustModel> arrayList = new ArrayList<>();
        // All four tests are joined by OR, so one match is enough; gradeId is placed inside
        // quotes, so 7 becomes GRADE_ID = '7'.
        String sql = "SELECT * FROM BPEXT_DCUST " +
                "WHERE (CUST_CODE = " +quote(custCode)+ " " +
                "OR CUSTGROUP_CODE = " +quote(custGroupCode)+ " " +
                "OR GRADE_ID = '" +gradeId+ "' " +
                "OR TYPE_ID = " +quote(custTypeId)+ ")";
        arrayList = fieldToObjects(sql, BpextDcustModel.class);
        return arrayList;
    }

    /**
     * Escapes by wrapping in single quotes and doubling embedded ones, so O'Neil becomes
     * 'O''Neil'; a null value becomes the text null before quoting.
     */
    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public boolean insert(BpextDcustModel model) {
        return false;
    }

    @Override
    public boolean update(BpextDcustModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
