/*
 * Reads, sums, updates and deletes FARCNDN rows keyed by CNDNNO, INVNO and CUSTNO, which also
 * carry USEDAMOUNT, AR_OUT and DINO, DIDATE and DOCDATE. AR_OUT splits the rows into two groups
 * used by different methods. readArOut and isExistArOut look only at rows with AR_OUT > 0,
 * updateFarCndn touches only rows with AR_OUT = 0, and deleteAr clears a mix decided by both
 * AR_OUT and USEDAMOUNT. Every filter value is quoted by sqlText before concatenation.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FArCndnModel;

import java.util.ArrayList;

public class FArCndnDAOImpl extends BaseDAOImpl implements BaseDAO<FArCndnModel> {
    public FArCndnDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FArCndnModel> readAll() {
        ArrayList<FArCndnModel> dataList = new ArrayList<>();
        String query = "SELECT * FROM FARCNDN";
        dataList = fieldToObjects(query, FArCndnModel.class);
        return dataList;
    }

    /**
     * Filters on INVNO alone, so rows of every customer with that invoice number come back.
     * readAPaymentCndnList adds CUSTNO.
     */
    public ArrayList<FArCndnModel> readAll(String invno) {
        ArrayList<FArCndnModel> dataList = new ArrayList<>();
        String query = "SELECT * FROM FARCNDN WHERE INVNO = "+sqlText(invno);
        dataList = fieldToObjects(query, FArCndnModel.class);
        return dataList;
    }

    public FArCndnModel read(String cndnno, String custno) {
        FArCndnModel dataObject = new FArCndnModel();
        String query = "SELECT * FROM FARCNDN WHERE CNDNNO = " + sqlText(cndnno) + " AND CUSTNO = " + sqlText(custno);
        dataObject = fieldToObject(query, FArCndnModel.class);
        return dataObject;
    }

    public FArCndnModel readArOut(String cndnno) {
        FArCndnModel dataObject = new FArCndnModel();
        // Only rows with a positive AR_OUT qualify. Those with AR_OUT of 0 or below are skipped
        // even when the CNDNNO matches.
        String query = "SELECT * FROM FARCNDN WHERE CNDNNO = " + sqlText(cndnno) + " AND AR_OUT > 0";
        dataObject = fieldToObject(query, FArCndnModel.class);
        return dataObject;
    }

    @Override
    public boolean insert(FArCndnModel object) {
        String query = createInsertQuery(object, FArCndnModel.class);
        return super.runSQL(query);
    }

    @Override
    public boolean update(FArCndnModel object) {
        // The key columns pair with args by position; reorder both arrays together.
        String[] keys = {"CNDNNO", "INVNO", "CUSTNO"};
        Object[] args = {object.getCNDNNO(), object.getINVNO(), object.getCUSTNO()};
        String query = createUpdateQuery(object, FArCndnModel.class, keys, args);
        return super.runSQL(query);
    }

    public boolean updateFarCndn(String cndnNo, String dino, String didate, String docdate) {
        String query;
        // Only rows with AR_OUT = 0 change, so rows that readArOut can return keep their old DINO,
        // DIDATE and DOCDATE. The CNDNNO match is not limited by customer.
        query = "UPDATE FARCNDN SET DINO = " + sqlText(dino) + ", DIDATE = " + sqlText(didate) + ", DOCDATE = " + sqlText(docdate) + " WHERE CNDNNO = " + sqlText(cndnNo) + " AND AR_OUT = 0";
        return super.runSQL(query);
    }

    @Override
    public boolean delete() {
        String query = "DELETE FROM FARCNDN";
        return super.runSQL(query);
    }

    public boolean delete(String cndnno, String custno) {
        String query = "DELETE FROM FARCNDN WHERE CNDNNO = " + sqlText(cndnno) + " AND CUSTNO = " + sqlText(custno);
        return super.runSQL(query);
    }

    public boolean deleteAr() {
        // Worked example: AR_OUT 30 is deleted whatever USEDAMOUNT is. AR_OUT 0 with USEDAMOUNT 0
        // is deleted because the two are equal. AR_OUT 0 with USEDAMOUNT 50 is kept.
        String query = "DELETE FROM FARCNDN WHERE AR_OUT = USEDAMOUNT OR AR_OUT > 0";
        return super.runSQL(query);
    }

    public boolean delete(String cndnno, String invno, String custno) {
        String query = "DELETE FROM FARCNDN WHERE CNDNNO = " + sqlText(cndnno) + " AND INVNO = " + sqlText(invno) + " AND CUSTNO = " + sqlText(custno);
        return super.runSQL(query);
    }

    public boolean isExistArOut(String cndnno) {
        boolean isExistArOut = false;
        String query = "SELECT * FROM FARCNDN WHERE CNDNNO = " + sqlText(cndnno) + " AND AR_OUT > 0";
        isExistArOut = super.runSQLExist(query);
        return isExistArOut;
    }

    public boolean isExist(String cndnno, String custno) {
        String query = "SELECT * FROM FARCNDN WHERE CNDNNO = " + sqlText(cndnno) + " AND CUSTNO = " + sqlText(custno);
        return super.runSQLExist(query);
    }

    public boolean isExist(String cndnNo, String invno, String cusNo) {
        String query = "SELECT * FROM FARCNDN WHERE CNDNNO = " + sqlText(cndnNo) + " AND "
                + "INVNO = " + sqlText(invno) + " AND CUSTNO =" + sqlText(cusNo);

        return super.runSQLExist(query);
    }

    public boolean isExistByInvno(String invno, String custno) {
        String query = "SELECT * FROM FARCNDN WHERE INVNO = " + sqlText(invno) + " AND CUSTNO = " + sqlText(custno);
        return super.runSQLExist(query);
    }

    /**
     * Same filter as isExistByInvno, returning the rows instead of a flag.
     */
    public ArrayList<FArCndnModel> readAPaymentCndnList(String invno, String custno) {
        ArrayList<FArCndnModel> paymentCndnList = new ArrayList<>();
        String query;
        query = "SELECT * FROM FARCNDN WHERE INVNO = " + sqlText(invno) + " AND CUSTNO = " + sqlText(custno);
        paymentCndnList = fieldToObjects(query, FArCndnModel.class);
        return paymentCndnList;
    }

    public double readSummaryAllocation(String cndnno) {

        // IFNULL turns the NULL that SUM gives over zero matching rows into 0. A CNDNNO with no
        // rows therefore reads 0, and this total spans all customers and invoices.
        String query = "SELECT IFNULL(SUM(USEDAMOUNT),0) AS SUMMARY FROM FARCNDN WHERE CNDNNO = " + sqlText(cndnno);
        return fieldToDouble(query, "SUMMARY");
    }

    public double getUsedAmount(String cndnno, String custno) {
        double usedAmount = 0;
        // Unlike readSummaryAllocation there is no IFNULL, so with no matching row the summed
        // column is NULL when handed to fieldToDouble.
        String query = "SELECT SUM(USEDAMOUNT) AS USEDAMOUNT FROM FARCNDN WHERE CNDNNO = " + sqlText(cndnno) + " AND CUSTNO = " + sqlText(custno);
        usedAmount = fieldToDouble(query, "USEDAMOUNT");
        return usedAmount;
    }

    public double getUsedAmount(String cndnno, String custno, String invno) {
        double usedAmount = 0;
        // Narrows getUsedAmount(cndnno, custno) to one invoice. For 70 on INV1 and 30 on INV2,
        // passing INV1 gives 70 where the two-argument form gives 100.
        String query = "SELECT SUM(USEDAMOUNT) AS USEDAMOUNT FROM FARCNDN WHERE CNDNNO = " + sqlText(cndnno) + " AND CUSTNO = " + sqlText(custno) + " AND INVNO =" + sqlText(invno);
        usedAmount = fieldToDouble(query, "USEDAMOUNT");
        return usedAmount;
    }

    public double getAmountPaid(String invno, String custno){
        double amountPaid = 0;
        // Totals every CNDNNO applied to this invoice for the customer.
        String query = "SELECT SUM(USEDAMOUNT) AS USEDAMOUNT FROM FARCNDN WHERE INVNO = " + sqlText(invno) + " AND CUSTNO = " + sqlText(custno);
        amountPaid = fieldToDouble(query, "USEDAMOUNT");
        return amountPaid;
    }

    private static String sqlText(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
}
