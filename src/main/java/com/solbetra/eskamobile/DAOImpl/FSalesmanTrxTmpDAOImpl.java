/*
 * Holds a working copy of a salesman's plan in FSALESMAN_TRX_TMP, keyed by SLSNO, CUSTNO and TGL.
 * insert and update write it through createInsertQuery and createUpdateQuery with runSQL.
 * readSetPlanList maps rows onto CustomerListObject for a searchable customer list, and
 * readCustomerList returns full FSalesmanTrxTmpModel rows. The exist overloads check for a whole
 * plan or a single customer within it. Caller strings pass through esc before going into the SQL.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FSalesmanTrxTmpModel;
import com.solbetra.eskamobile.Object.CustomerListObject;

import java.util.ArrayList;

public class FSalesmanTrxTmpDAOImpl extends BaseDAOImpl implements BaseDAO<FSalesmanTrxTmpModel> {

    public FSalesmanTrxTmpDAOImpl(Context ctx) {
        super(ctx);
    }

    // Doubles single quotes so a value cannot leave its SQL string literal
    private static String esc(Object value) {
        return value == null ? null : value.toString().replace("'", "''");
    }

    @Override
    public ArrayList<FSalesmanTrxTmpModel> readAll() {
        return null;
    }

    //#################################################setter#################################################

    @Override
    public boolean insert(FSalesmanTrxTmpModel object) {
        // Any exception from building or running the insert comes back as false.
        try {
            return runSQL(
                    createInsertQuery(object, FSalesmanTrxTmpModel.class)
            );
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean update(FSalesmanTrxTmpModel object) {
        //KEY
        String[] key = {"SLSNO","CUSTNO","TGL"};
        // The key values are taken from the object being saved, so the update targets the row with
        // the model's own SLSNO, CUSTNO and TGL.
        Object[] ovalue = {object.getSLSNO(),object.getCUSTNO(), object.getTGL()};
        return runSQL(
                createUpdateQuery(object, FSalesmanTrxTmpModel.class, key, ovalue)
        );
    }

    @Override
    public boolean delete() {
        return false;
    }

    public ArrayList<CustomerListObject> readSetPlanList(String CUSTNAME, String SLSNO, String TGL) {
        ArrayList<CustomerListObject> data = new ArrayList<CustomerListObject>();
        // PHOTO is selected as a constant empty string, so every list entry has a blank photo. M1
        // to M4 and H1 to H7 are passed through unchanged for fieldToObjects to map.
        String _sqlSelect = "SELECT CUSTNO, CUSTNAME, '' AS PHOTO, " +
                "M1,M2,M3,M4, " +
                "H1,H2,H3,H4,H5,H6,H7 " +
                " FROM FSALESMAN_TRX_TMP" +
                " WHERE SLSNO = '" + esc(SLSNO) + "'" +
                " AND TGL ='" + esc(TGL) + "' ";
        // CUSTNAME must not be null. When it is non-empty, it narrows the salesman's plan for TGL
        // to customers whose number or name contains it. The parentheses keep the OR from
        // bypassing the SLSNO and TGL conditions.
        if (!CUSTNAME.contentEquals("")) {
            _sqlSelect += "AND (CUSTNO LIKE '%" + esc(CUSTNAME) + "%'" +
                    " OR CUSTNAME LIKE '%" + esc(CUSTNAME) + "%') ";
        }
        data = fieldToObjects(_sqlSelect, CustomerListObject.class);
        return data;
    }

    public ArrayList<FSalesmanTrxTmpModel> readCustomerList(String SLSNO, String TGL) {
        ArrayList<FSalesmanTrxTmpModel> data = new ArrayList<FSalesmanTrxTmpModel>();
        // Returns every customer row of one salesman's plan for a date, with all columns.
        String _sqlSelect= "SELECT * FROM FSALESMAN_TRX_TMP" +
                " WHERE SLSNO = '" + esc(SLSNO) + "'" +
                " AND TGL ='" + esc(TGL) + "' ";
        data = fieldToObjects(_sqlSelect, FSalesmanTrxTmpModel.class);
        return data;
    }

    public boolean exist(String TGL, String SLSNO, String CUSTNO) {
        // Checks a single customer within the plan. The answer comes from runSQLExist.
        String _sqlExist = "SELECT * FROM FSALESMAN_TRX_TMP" +
                " WHERE SLSNO = '" + esc(SLSNO) + "'" +
                " AND TGL = '" + esc(TGL) + "'" +
                " AND CUSTNO = '" + esc(CUSTNO) + "' ";
        return runSQLExist(_sqlExist);
    }

    public boolean exist(String TGL, String SLSNO) {
        // Drops the customer condition, so any row for the salesman and date counts, whichever
        // customer it holds.
        String _sqlExist = "SELECT * FROM FSALESMAN_TRX_TMP WHERE SLSNO = '" + esc(SLSNO) + "' AND TGL ='" + esc(TGL) + "' ";
        return runSQLExist(_sqlExist);
    }

}
