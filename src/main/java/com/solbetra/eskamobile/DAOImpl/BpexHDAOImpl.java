/*
 * Reads BPEX_H header rows for a customer, matched by customer code or customer group, within one
 * principal. One method returns a single row also filtered by id, and the other returns every
 * match. Queries are built as strings with text escaped by quote and run through the inherited
 * fieldToObject or fieldToObjects.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.BpexHModel;

import java.util.ArrayList;

public class BpexHDAOImpl extends BaseDAOImpl implements BaseDAO<BpexHModel> {
    public BpexHDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<BpexHModel> readAll() {
        return null;
    }

    /**
     * A row must match the customer code or the group, and also the principal and the id; the
     * bppId argument is compared with the BPH_ID column. The single result comes from
     * fieldToObject.
     */
    public BpexHModel read(long bppId, String custCode, String custGroupCode, String principalCode) {
        BpexHModel item = new BpexHModel();
        String sql = "SELECT * FROM BPEX_H " +
                "WHERE (CUST_CODE = " +quote(custCode)+ " " +
                "OR CUSTGROUP_CODE = " +quote(custGroupCode)+ ") " +
                "AND PRINCIPAL_CODE = " +quote(principalCode)+ " " +
                "AND BPH_ID = '" +bppId+ "'";
        item = fieldToObject(sql, BpexHModel.class);
        return item;
    }

    /**
     * The brackets around the OR make the principal test apply to both customer checks, so a row
     * matching CUST_CODE under another principal is left out.
     */
    public ArrayList<BpexHModel> readAll(String custCode, String custGroupCode, String principalCode) {
        ArrayList<BpexHModel> arrayList = new ArrayList<>();
        String sql = "SELECT * FROM BPEX_H " +
                "WHERE (CUST_CODE = " +quote(custCode)+ " " +
                "OR CUSTGROUP_CODE = " +quote(custGroupCode)+ ") " +
                "AND (PRINCIPAL_CODE = " +quote(principalCode)+ ")";
        arrayList = fieldToObjects(sql, BpexHModel.class);
        return arrayList;
    }

    /**
     * sqlEscapeString wraps the text in single quotes and doubles those inside, so X'Y becomes
     * 'X''Y'; null turns into 'null'.
     */
    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public boolean insert(BpexHModel model) {
        return false;
    }

    @Override
    public boolean update(BpexHModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
