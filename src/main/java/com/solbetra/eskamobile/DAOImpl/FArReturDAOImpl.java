/*
 * Stores and queries FARRETUR rows, each of which ties a RETURNO to an invoice and a customer and
 * carries a USEDAMOUNT. Queries are assembled as strings with quoted arguments and run through the
 * inherited helpers. readSummaryAllocation totals USEDAMOUNT across every invoice for one RETURNO.
 * The isExist overloads check a return against a customer, or against both a customer and an
 * invoice.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FArReturModel;

import java.util.ArrayList;

public class FArReturDAOImpl extends BaseDAOImpl implements BaseDAO<FArReturModel> {

    public FArReturDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FArReturModel> readAll() {
        ArrayList<FArReturModel> FArReturModel = new ArrayList<FArReturModel>();
        String query = "SELECT * FROM FARRETUR";
        FArReturModel = fieldToObjects(query,FArReturModel.class);
        return FArReturModel;
    }

    @Override
    public boolean insert(FArReturModel object) {
        return runSQL(createInsertQuery(object,FArReturModel.class));
    }

    @Override
    public boolean update(FArReturModel object) {
        String query ="";
        // Key columns and values are matched index by index (RETURNO, INVNO, CUSTNO), so both
        // arrays must change together.
        String[] params = {"RETURNO", "INVNO","CUSTNO"};
        Object[] values = {
                object.getRETURNO(),
                object.getINVNO(),
                object.getCUSTNO()
        };
        query = createUpdateQuery(object,FArReturModel.class,params,values);
        return runSQL(query);
    }

    @Override
    public boolean delete() {
        return runSQL("DELETE FROM FARRETUR");
    }

    public boolean isExist(String aReturNo, String custNo) {
        // Only the WHERE clause decides which rows match; selecting KODE rather than * has no
        // bearing on that.
        String query = "SELECT KODE FROM FARRETUR " +
                "WHERE RETURNO = "+quote(aReturNo)+" " +
                "AND CUSTNO = "+quote(custNo);
        return runSQLExist(query);
    }

    /**
     * This overload of readAll limits rows to one INVNO across all customers, while the
     * no-argument readAll returns the whole table.
     */
    public ArrayList<FArReturModel> readAll(String invno) {
        ArrayList<FArReturModel> FArReturModel = new ArrayList<FArReturModel>();
        String query = "SELECT * FROM FARRETUR WHERE INVNO = "+quote(invno);
        FArReturModel = fieldToObjects(query,FArReturModel.class);
        return FArReturModel;
    }

    public ArrayList<FArReturModel> readAPaymentReturList(String inv_number, String cst_number) {
        ArrayList<FArReturModel> arReturModelArrayList = new ArrayList<>();
        String query = "SELECT * FROM FARRETUR WHERE INVNO = "+quote(inv_number)+" AND CUSTNO = "+quote(cst_number);
        arReturModelArrayList = fieldToObjects(query,FArReturModel.class);
        return arReturModelArrayList;
    }

    public double readSummaryAllocation(String aReturNo)
    {
        // IFNULL turns the NULL that SUM gives for no matching rows into 0. For example,
        // USEDAMOUNT 30 on INV1 and 20 on INV2 under the same RETURNO give 50, and an unknown
        // RETURNO gives 0.
        String query = "SELECT IFNULL(SUM(USEDAMOUNT),0) AS SUMMARY FROM FARRETUR WHERE RETURNO = "+quote(aReturNo);
        double sum = fieldToDouble(query,"SUMMARY");
        return sum;
    }

    /**
     * Removes one return's allocation to a single invoice and leaves the same RETURNO's rows on
     * other invoices in place.
     */
    public boolean delete(String return_number, String invno, String cust_number) {
        return runSQL("DELETE FROM FARRETUR WHERE RETURNO = "+quote(return_number)+" " +
                "AND INVNO = "+quote(invno)+" AND CUSTNO = "+quote(cust_number));
    }

    public boolean isExist(String return_number, String inv_number, String cust_number) {
        // The signature takes return, invoice, then customer, while the SQL tests CUSTNO before
        // INVNO; clause order does not change which rows match.
        return runSQLExist("SELECT INVNO FROM FARRETUR WHERE RETURNO = "+quote(return_number)+" AND " +
                "CUSTNO = "+quote(cust_number)+" AND INVNO ="+quote(inv_number));
    }

    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
}
