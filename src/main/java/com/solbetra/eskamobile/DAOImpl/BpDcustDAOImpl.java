/*
 * Looks up BP_DCUST rows for a customer and returns every row that matches its code, group, type
 * or grade. The SQL is built as a string and run through the inherited fieldToObjects.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.BpDcustModel;

import java.util.ArrayList;

public class BpDcustDAOImpl extends BaseDAOImpl implements BaseDAO<BpDcustModel> {
    public BpDcustDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<BpDcustModel> readAll() {
        return null;
    }

    public ArrayList<BpDcustModel> readAll(String custCode, String custGroupCode, String custTypeId, long gradeId) {
        ArrayList<BpDcustModel> arrayList = new ArrayList<>();
        // The conditions are joined by OR, so matching any one is enough; gradeId is placed inside
        // quotes, so 7 becomes GRADE_ID = '7'.
        String sql = "SELECT * FROM BP_DCUST " +
                "WHERE (CUST_CODE = "+quote(custCode)+" " +
                "OR CUSTGROUP_CODE = "+quote(custGroupCode)+" " +
                "OR TYPE_ID = "+quote(custTypeId)+" " +
                "OR GRADE_ID = '"+gradeId+"')";
        arrayList = fieldToObjects(sql, BpDcustModel.class);
        return arrayList;
    }

    /**
     * sqlEscapeString wraps the text in single quotes and doubles any quote inside it, so O'Neil
     * becomes 'O''Neil'; a null argument first becomes the text null, which compares as 'null'.
     */
    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public boolean insert(BpDcustModel model) {
        return false;
    }

    @Override
    public boolean update(BpDcustModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

}
