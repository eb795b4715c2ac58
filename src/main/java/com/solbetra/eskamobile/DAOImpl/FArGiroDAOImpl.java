/*
 * Reads, sums and deletes FARGIRO rows, each linking a CEKNO to an INVNO and a CUSTNO with a
 * USEDAMOUNT and a NOSEQ. Its methods mirror those of FArCheqDAOImpl over a separate table. Filter
 * values are quoted by sqlText and concatenated, except for the CUSTNO in
 * readUsedAmountWithoutInvno, which is bound as a query argument.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FArGiroModel;

import java.util.ArrayList;

public class FArGiroDAOImpl extends BaseDAOImpl implements BaseDAO<FArGiroModel> {
    public FArGiroDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FArGiroModel> readAll() {
        ArrayList<FArGiroModel> dataList = new ArrayList<>();
        String query = "SELECT * FROM FARGIRO";
        dataList = fieldToObjects(query, FArGiroModel.class);
        return dataList;
    }

    @Override
    public boolean insert(FArGiroModel object) {
        String query = createInsertQuery(object, FArGiroModel.class);
        return super.runSQL(query);
    }

    @Override
    public boolean update(FArGiroModel object) {
        // CEKNO, INVNO and CUSTNO pair with args by position; reorder both arrays together.
        String[] keys = {"CEKNO", "INVNO", "CUSTNO"};
        Object[] args = {object.getCEKNO(), object.getINVNO(), object.getCUSTNO()};
        String query = createUpdateQuery(object, FArGiroModel.class, keys, args);
        return super.runSQL(query);
    }

    @Override
    public boolean delete() {
        String query = "DELETE FROM FARGIRO";
        return super.runSQL(query);
    }

    public ArrayList<FArGiroModel> readAll(String invno, String custno) {
        ArrayList<FArGiroModel> infoParts = new ArrayList<>();
        String query = "SELECT * FROM FARGIRO WHERE INVNO = " + sqlText(invno) + " AND CUSTNO = " + sqlText(custno);
        infoParts = fieldToObjects(query, FArGiroModel.class);
        return infoParts;
    }

    public FArGiroModel read(String invno, String custno, String cekNo) {
        FArGiroModel arGiro = new FArGiroModel();
        // No ORDER BY, so if several rows share these values, which one is returned is up to
        // SQLite.
        String query = "SELECT * FROM FARGIRO WHERE INVNO = " + sqlText(invno) + " AND CUSTNO = " + sqlText(custno) + " AND CEKNO = " + sqlText(cekNo);
        arGiro = fieldToObject(query, FArGiroModel.class);
        return arGiro;
    }

    public int readNoSeq(String invno, String custno, String cekNo) {
        int noseq = 0;
        // Selects NOSEQ for one CEKNO, INVNO and CUSTNO combination. fieldToInt receives no column
        // name, so this query should keep selecting NOSEQ as its only column.
        String query = "SELECT NOSEQ FROM FARGIRO WHERE INVNO = " + sqlText(invno) + " AND CUSTNO = " + sqlText(custno) + " AND CEKNO = " + sqlText(cekNo);
        noseq = fieldToInt(query);
        return noseq;
    }

    /**
     * Sums this giro's usage on the customer's other invoices, as in FArCheqDAOImpl. For example,
     * with 100 on INV1 and 40 on INV2, passing INV1 gives 40.
     */
    public double readUsedAmountWithoutInvno(String cekNo, String invno, String custno) {
        double usedAmount = 0;
        String query = "SELECT SUM(USEDAMOUNT) AS USEDAMOUNT FROM FARGIRO ";
        query += "WHERE CEKNO = " + sqlText(cekNo) + " ";
        query += "AND INVNO <> " + sqlText(invno) + " ";
        // The one "?" placeholder is filled from the String array passed with the query. Adding
        // another placeholder needs a matching array entry in the same order.
        query += "AND CUSTNO = ?";
        usedAmount = fieldToDouble(query, new String[]{custno}, "USEDAMOUNT");
        return usedAmount;
    }

    public double getAmountPaid(String invno, String custno){
        double amountPaid = 0;
        // Totals every CEKNO on this invoice for the customer. For 100 and 40 from two CEKNOs on
        // INV1, this gives 140.
        String query = "SELECT SUM(USEDAMOUNT) AS USEDAMOUNT FROM FARGIRO WHERE INVNO = " + sqlText(invno) + " AND CUSTNO = " + sqlText(custno);
        amountPaid = fieldToDouble(query, "USEDAMOUNT");
        return amountPaid;
    }

    public double getUsedAmount(String cekNo, String custno){
        double usedAmount = 0;
        // Totals one CEKNO across all invoices of the customer. The three-argument overload below
        // narrows it to a single invoice.
        String query = "SELECT SUM(USEDAMOUNT) AS USEDAMOUNT FROM FARGIRO WHERE CEKNO = " + sqlText(cekNo) + " AND CUSTNO = " + sqlText(custno);
        usedAmount = fieldToDouble(query, "USEDAMOUNT");
        return usedAmount;
    }

    public double getUsedAmount(String cekNo, String custno, String invno){
        double usedAmount = 0;
        String query = "SELECT SUM(USEDAMOUNT) AS USEDAMOUNT FROM FARGIRO WHERE CEKNO = " + sqlText(cekNo) + " AND CUSTNO = " + sqlText(custno) + " AND INVNO ="+ sqlText(invno);
        usedAmount = fieldToDouble(query, "USEDAMOUNT");
        return usedAmount;
    }

    public boolean delete(String cekNo, String custno) {
        String query = "DELETE FROM FARGIRO WHERE CEKNO = " + sqlText(cekNo) + " AND CUSTNO = " + sqlText(custno);
        return super.runSQL(query);
    }

    public boolean delete(String cekNo, String invno, String custno) {
        String query = "DELETE FROM FARGIRO WHERE CEKNO = " + sqlText(cekNo) + " AND INVNO = " + sqlText(invno) + " AND CUSTNO = " + sqlText(custno);
        return super.runSQL(query);
    }

    /**
     * Not limited by customer, so matching rows of every CUSTNO are removed.
     */
    public boolean deleteByInvno(String invno) {
        String query = "DELETE FROM FARGIRO WHERE INVNO = " + sqlText(invno);
        return super.runSQL(query);
    }

    public boolean isExist(String cekNo, String custno) {
        String query = "SELECT * FROM FARGIRO WHERE CEKNO = " + sqlText(cekNo) + " AND CUSTNO = " + sqlText(custno);
        return super.runSQLExist(query);
    }

    public boolean isExist(String cekNo, String invno, String custno) {
        String query = "SELECT * FROM FARGIRO WHERE CEKNO = " + sqlText(cekNo) + " AND INVNO = " + sqlText(invno) + " AND CUSTNO = " + sqlText(custno);
        return super.runSQLExist(query);
    }

    /**
     * True when the customer has any row on the invoice, whatever the CEKNO.
     */
    public boolean isExistByInvno(String invno, String custno) {
        String query = "SELECT * FROM FARGIRO WHERE INVNO = " + sqlText(invno) + " AND CUSTNO = " + sqlText(custno);
        return super.runSQLExist(query);
    }

    private static String sqlText(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
}
