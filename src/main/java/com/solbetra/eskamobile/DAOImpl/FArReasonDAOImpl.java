/*
 * Manages the FAR_REASON table, whose rows are keyed by CUSTNO and INVNO, using SQL strings built
 * here and run by the inherited helpers. updateFlag sets the FLAG column for one invoice and
 * customer, and updateResend moves every row flagged P to A in a single statement. Values are
 * escaped through quote before they are concatenated.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FArReasonModel;

import java.util.ArrayList;

public class FArReasonDAOImpl extends BaseDAOImpl implements BaseDAO<FArReasonModel>{
    public FArReasonDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FArReasonModel> readAll() {
        ArrayList<FArReasonModel> arReasonModels = new ArrayList<>();
        String query = "SELECT * FROM FAR_REASON";
        arReasonModels = fieldToObjects(query, FArReasonModel.class);
        return arReasonModels;
    }

    @Override
    public boolean insert(FArReasonModel object) {
        return runSQL(createInsertQuery(object, FArReasonModel.class));
    }

    @Override
    public boolean update(FArReasonModel object) {
        String query ="";
        // Names and values pair by position, CUSTNO first and then INVNO, so both arrays must keep
        // the same order.
        String[] params = {"CUSTNO", "INVNO"};
        Object[] values = {
                object.getCUSTNO(),
                object.getINVNO()
        };
        query = createUpdateQuery(object,FArReasonModel.class,params,values);
        return runSQL(query);
    }

    @Override
    public boolean delete() {
        return runSQL("DELETE FROM FAR_REASON");
    }

    public FArReasonModel read(String inv_number) {
        FArReasonModel arReasonModel = new FArReasonModel();
        // Filters on INVNO only, without CUSTNO, unlike the other keyed lookups and deletes in
        // this class.
        String query = "SELECT * FROM FAR_REASON WHERE INVNO = "+quote(inv_number);
        arReasonModel = fieldToObject(query, FArReasonModel.class);
        return arReasonModel;
    }

    public boolean updateFlag(String inv_number, String custno, String flag) {
        return runSQL("UPDATE FAR_REASON SET FLAG = "+quote(flag)+" WHERE INVNO = "+quote(inv_number)+" AND " +
                "CUSTNO = "+quote(custno));
    }

    public boolean updateResend() {
        // For example, rows flagged P, P and S become A, A and S. Both values are fixed literals,
        // so nothing here goes through quote.
        return runSQL("UPDATE FAR_REASON SET FLAG = 'A' WHERE FLAG = 'P'");
    }

    /**
     * The arguments come customer first and then invoice, which is the reverse of updateFlag.
     */
    public boolean delete(String cst_number, String inv_number) {
        return runSQL("DELETE FROM FAR_REASON WHERE CUSTNO = "+quote(cst_number)+" AND INVNO = "+quote(inv_number));
    }

    public boolean isExist(String flag) {
        // The argument is compared with CUSTNO despite its name, so this reports whether the
        // customer has any row at all.
        return runSQLExist("SELECT * FROM FAR_REASON WHERE CUSTNO = "+quote(flag));
    }

    public boolean isExist(String cstno, String invno) {
        return runSQLExist("SELECT * FROM FAR_REASON WHERE CUSTNO = "+quote(cstno)+" AND INVNO = "+quote(invno));
    }

    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
}
