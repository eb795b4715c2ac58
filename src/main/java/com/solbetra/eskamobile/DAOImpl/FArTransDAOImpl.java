/*
 * Handles the FARTRANS table, where each row records how much of a TRANSNO a customer uses against
 * an invoice. Reads, writes, deletes and existence checks are composed as SQL strings with quoted
 * values and run through the inherited helpers. Several sum queries split USEDAMOUNT in different
 * ways. getAmountPaid sums by invoice and customer. getUsedAmount sums by transaction and
 * customer, optionally narrowed to one invoice. readUsedAmountWithoutInvno sums by transaction
 * while excluding the current invoice.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FArTransModel;

import java.util.ArrayList;

public class FArTransDAOImpl extends BaseDAOImpl implements BaseDAO<FArTransModel> {

    public FArTransDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FArTransModel> readAll() {
        ArrayList<FArTransModel> arTransModel = new ArrayList<FArTransModel>();
        String query = "SELECT * FROM FARTRANS";
        arTransModel = fieldToObjects(query,FArTransModel.class);
        return arTransModel;
    }

    @Override
    public boolean insert(FArTransModel object) {
        return runSQL(createInsertQuery(object,FArTransModel.class));
    }

    @Override
    public boolean update(FArTransModel object) {
        String query ="";
        // Names and values align by index (TRANSNO, INVNO, CUSTNO); reordering one array without
        // the other mismatches the key.
        String[] params = {"TRANSNO", "INVNO", "CUSTNO"};
        Object[] values = {
                object.getTRANSNO(),
                object.getINVNO(),
                object.getCUSTNO()
        };
        query = createUpdateQuery(object,FArTransModel.class,params,values);
        return runSQL(query);
    }

    @Override
    public boolean delete() {
        return runSQL("DELETE FROM FARTRANS");
    }

    /**
     * This overload of readAll is restricted to one invoice and customer, while the no-argument
     * readAll returns the whole table.
     */
    public ArrayList<FArTransModel> readAll(String inv_number, String Cstno) {
        ArrayList<FArTransModel> FArTransModel = new ArrayList<FArTransModel>();
        String query = "SELECT * FROM FARTRANS WHERE INVNO = "+quote(inv_number)+" AND CUSTNO = "+quote(Cstno);
        FArTransModel = fieldToObjects(query,FArTransModel.class);
        return FArTransModel;
    }

    public FArTransModel read(String inv_number, String cst_number, String trans_number) {
        FArTransModel arTrans = new FArTransModel();
        String query = "SELECT * FROM FARTRANS WHERE INVNO = "+quote(inv_number)+" AND CUSTNO = "+quote(cst_number)+" AND TRANSNO = "+quote(trans_number);
        arTrans = fieldToObject(query,FArTransModel.class);
        return arTrans;
    }

    public int readNoSeq(String inv_number, String custno, String giro_number)
    {
        String query = "SELECT NOSEQ FROM FARGIRO WHERE INVNO = "+quote(inv_number)+" AND CUSTNO = "+quote(custno)+" AND TRANSNO = "+quote(giro_number);
        int nosep = fieldToInt(query);
        return nosep;
    }

    public double readUsedAmountWithoutInvno(String trans_number, String current_inv_number, String cust_number) {
        // Sums the transaction's use on the customer's other invoices, as in FArCheqDAOImpl. For
        // example, 100 on INV1 and 40 on INV2 with INV1 current gives 40. Rows with a NULL INVNO
        // also drop out, because <> against NULL is never true. With no other rows, SUM yields NULL.
        String query = "SELECT SUM(USEDAMOUNT) AS USEDAMOUNT FROM FARTRANS WHERE TRANSNO = "+quote(trans_number)+" AND INVNO <> "+quote(current_inv_number)+" AND CUSTNO = ?";
        // Only CUSTNO is bound through the ? placeholder, from the one-element array; TRANSNO and
        // INVNO are escaped inline with quote instead.
        double sum = fieldToDouble(query, new String[]{cust_number}, "USEDAMOUNT");
        return sum;
    }

    public double getAmountPaid(String invno, String custno) {
        // For example, USEDAMOUNT 60 and 15 from two transactions on the same invoice and customer
        // give 75.
        String query = "SELECT SUM(USEDAMOUNT) AS USEDAMOUNT FROM FARTRANS WHERE INVNO = "+quote(invno)+" AND CUSTNO = "+quote(custno);
        return fieldToDouble(query,"USEDAMOUNT");
    }

    public double getUsedAmount(String trans_number, String cst_number) {
        // Totals one transaction's use by the customer over every invoice. Subtracting the
        // three-argument overload's result for one invoice leaves the use on the other invoices.
        String query = "SELECT SUM(USEDAMOUNT) AS USEDAMOUNT FROM FARTRANS WHERE TRANSNO = "+quote(trans_number)+" AND CUSTNO = "+quote(cst_number);
        return fieldToDouble(query,"USEDAMOUNT");
    }

    public double getUsedAmount(String trans_number, String cst_number, String invno) {
        String query = "SELECT SUM(USEDAMOUNT) AS USEDAMOUNT FROM FARTRANS WHERE TRANSNO = "+quote(trans_number)+" AND CUSTNO = "+quote(cst_number)+" AND INVNO ="+quote(invno);
        return fieldToDouble(query,"USEDAMOUNT");
    }

    public boolean delete(String trans_number, String cust_number)
    {
        // Removes the transaction's rows for the customer on every invoice, whereas the
        // three-argument overload removes only one invoice's row.
        String query = "DELETE FROM FARTRANS WHERE TRANSNO = "+quote(trans_number)+" AND CUSTNO = "+quote(cust_number);
        return runSQL(query);
    }

    public boolean delete(String trans_number, String inv_number, String cust_number) {
        String query = "DELETE FROM FARTRANS WHERE TRANSNO = "+quote(trans_number)+" AND INVNO = "+quote(inv_number)+" AND CUSTNO = "+quote(cust_number);
        return runSQL(query);
    }

    public boolean deleteByInvno(String inv_number) {
        // Matches on INVNO alone, so rows for every customer and transaction on that invoice are
        // deleted.
        return runSQL("DELETE FROM FARTRANS WHERE INVNO = "+quote(inv_number));
    }

    public boolean isExist(String trans_number, String custno)
    {
        String query ="SELECT * FROM FARTRANS WHERE TRANSNO = "+quote(trans_number)+" AND CUSTNO = "+quote(custno);
        return runSQLExist(query);
    }

    public boolean isExist(String trans_number, String invno, String custno) {
        String query ="SELECT * FROM FARTRANS WHERE TRANSNO = "+quote(trans_number)+" AND INVNO = "+quote(invno)+" AND CUSTNO = "+quote(custno);
        return runSQLExist(query);
    }

    public boolean isExistByInvno(String invno, String custno) {
        String query ="SELECT * FROM FARTRANS WHERE INVNO = "+quote(invno)+" AND CUSTNO = "+quote(custno);
        return runSQLExist(query);
    }

    /**
     * Wraps the value in single quotes and doubles any inner quote. A null value first becomes the
     * text null, which is then quoted like any other string.
     */
    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
}
