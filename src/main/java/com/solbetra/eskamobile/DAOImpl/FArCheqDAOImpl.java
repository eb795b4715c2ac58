/*
 * Reads, sums and deletes FARCHEQ rows, each linking a CEKNO to an INVNO and a CUSTNO with a
 * USEDAMOUNT and a NOSEQ. Every filter value passes through sqlText before being concatenated into
 * the query. The SUM readers differ only in which of the three columns narrow the total, so
 * callers pick one by scope. Their parameter order is not uniform across overloads.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FArCheqModel;

import java.util.ArrayList;

public class FArCheqDAOImpl extends BaseDAOImpl implements BaseDAO<FArCheqModel> {
    public FArCheqDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FArCheqModel> readAll() {
        ArrayList<FArCheqModel> dataList = new ArrayList<>();
        String query = "SELECT * FROM FARCHEQ";
        dataList = fieldToObjects(query, FArCheqModel.class);
        return dataList;
    }

    @Override
    public boolean insert(FArCheqModel object) {
        String query = createInsertQuery(object, FArCheqModel.class);
        return super.runSQL(query);
    }

    @Override
    public boolean update(FArCheqModel object) {
        // CEKNO, INVNO and CUSTNO pair with args by position; reorder both arrays together.
        String[] keys = {"CEKNO", "INVNO", "CUSTNO"};
        Object[] args = {object.getCEKNO(), object.getINVNO(), object.getCUSTNO()};
        String query = createUpdateQuery(object, FArCheqModel.class, keys, args);
        return super.runSQL(query);
    }

    public ArrayList<FArCheqModel> readAll(String invno, String custno) {
        ArrayList<FArCheqModel> infoParts = new ArrayList<>();
        String query = "SELECT * FROM FARCHEQ WHERE INVNO = " + sqlText(invno) + " AND CUSTNO = " + sqlText(custno);
        infoParts = fieldToObjects(query, FArCheqModel.class);
        return infoParts;
    }

    public FArCheqModel read(String invno, String custno, String cekNo) {
        FArCheqModel arCheq = new FArCheqModel();
        // No ORDER BY, so if several rows share these three values, which one fieldToObject
        // receives is up to SQLite.
        String query = "SELECT * FROM FARCHEQ WHERE INVNO = " + sqlText(invno) + " AND CUSTNO = " + sqlText(custno) + " AND CEKNO = " + sqlText(cekNo);
        arCheq = fieldToObject(query, FArCheqModel.class);
        return arCheq;
    }

    public FArCheqModel readOrderSeqno(String invno, String custno, String cekNo) {
        FArCheqModel arCheq = new FArCheqModel();
        // Unlike read, this sorts the matches by NOSEQ descending and keeps one, so the row with
        // the highest NOSEQ comes back.
        String query = "SELECT * FROM FARCHEQ WHERE INVNO = " + sqlText(invno) + " AND CUSTNO = " + sqlText(custno) + " AND CEKNO = " + sqlText(cekNo) + " ORDER BY NOSEQ DESC LIMIT 1";
        arCheq = fieldToObject(query, FArCheqModel.class);
        return arCheq;
    }

    /**
     * Worked example: CEKNO C1 with 100 on INV1 and 40 on INV2 for customer A, and 25 on INV3 for
     * customer B. This overload gives 165, adding CUSTNO A gives 140, adding INVNO INV1 gives 100,
     * and readUsedAmountWithoutInvno(C1, INV1, A) gives 40.
     */
    public double readUsedAmount(String cekno) {
        String query = "SELECT SUM(USEDAMOUNT) AS USEDAMOUNT FROM FARCHEQ WHERE CEKNO = " + sqlText(cekno);
        return fieldToDouble(query, "USEDAMOUNT");
    }

    public double readUsedAmount(String cekno, String custno){
        String query = "SELECT SUM(USEDAMOUNT) AS USEDAMOUNT FROM FARCHEQ ";
        query += "WHERE CEKNO = "+sqlText(cekno)+" ";
        query += "AND CUSTNO = " +sqlText(custno)+" ";

        return fieldToDouble(query, "USEDAMOUNT");
    }

    /**
     * Argument order is cekno, custno, invno. readUsedAmountWithoutInvno takes invno second
     * instead, so check the order when switching between them.
     */
    public double readUsedAmount(String cekno, String custno, String invno){
        String query = "SELECT SUM(USEDAMOUNT) AS USEDAMOUNT FROM FARCHEQ ";
        query += "WHERE CEKNO = "+sqlText(cekno)+" ";
        query += "AND CUSTNO = " +sqlText(custno)+" ";
        query += "AND INVNO =" +sqlText(invno);

        return fieldToDouble(query, "USEDAMOUNT");
    }

    /**
     * Excludes only the given invoice. A row with NULL INVNO also drops out, since NULL <> x is
     * not true in SQL.
     */
    public double readUsedAmountWithoutInvno(String cekno, String invno, String custno) {
        String query = "SELECT SUM(USEDAMOUNT) AS USEDAMOUNT FROM FARCHEQ ";
        query += "WHERE CEKNO = " + sqlText(cekno) + " ";
        query += "AND INVNO <> " + sqlText(invno) + " ";
        query += "AND CUSTNO = " + sqlText(custno) + " ";

        return fieldToDouble(query, "USEDAMOUNT");
    }

    public int readNoSeq(String invno, String custno, String cekno) {
        int seq = 0;
        String query = "SELECT NOSEQ FROM FARCHEQ WHERE INVNO = " + sqlText(invno) + " AND CUSTNO = " + sqlText(custno) + " AND CEKNO = " + sqlText(cekno);
        seq = fieldToInt(query);
        return seq;
    }

    /**
     * Totals every CEKNO applied to this invoice. In the example above, getAmountPaid(INV1, A)
     * gives 100 plus whatever other CEKNOs put on INV1.
     */
    public double getAmountPaid(String invno, String custno){
        double amountPaid = 0;
        String query = "SELECT SUM(USEDAMOUNT) AS USEDAMOUNT FROM FARCHEQ WHERE INVNO = " + sqlText(invno) + " AND CUSTNO = " + sqlText(custno);
        amountPaid = fieldToDouble(query, "USEDAMOUNT");
        return amountPaid;
    }

    @Override
    public boolean delete() {
        String query = "DELETE FROM FARCHEQ";
        return super.runSQL(query);
    }

    /**
     * Removes this CEKNO from every invoice of the customer.
     */
    public boolean delete(String cekNo, String custno) {
        String query = "DELETE FROM FARCHEQ WHERE CEKNO = " + sqlText(cekNo) + " AND CUSTNO = " + sqlText(custno);
        return super.runSQL(query);
    }

    public boolean delete(String cekNo, String invno, String custno) {
        String query = "DELETE FROM FARCHEQ WHERE CEKNO = " + sqlText(cekNo) + " AND INVNO = " + sqlText(invno) + " AND CUSTNO = " + sqlText(custno);
        return super.runSQL(query);
    }

    /**
     * Not limited by customer, so matching rows of every CUSTNO go.
     */
    public boolean deleteByInvno(String invno) {
        String query = "DELETE FROM FARCHEQ WHERE INVNO = " + sqlText(invno);
        return super.runSQL(query);
    }

    public boolean isExist(String cekNo, String custno) {
        String query = "SELECT * FROM FARCHEQ WHERE CEKNO = " + sqlText(cekNo) + " AND CUSTNO = " + sqlText(custno);
        return super.runSQLExist(query);
    }

    public boolean isExist(String cekNo, String invno, String custno) {
        String query = "SELECT * FROM FARCHEQ WHERE CEKNO = " + sqlText(cekNo) + " AND INVNO = " + sqlText(invno) + " AND CUSTNO = " + sqlText(custno);
        return super.runSQLExist(query);
    }

    public boolean isExistByinvno(String invno, String custno) {
        String query = "SELECT * FROM FARCHEQ WHERE INVNO = " + sqlText(invno) + " AND CUSTNO = " + sqlText(custno);
        return super.runSQLExist(query);
    }

    /**
     * Same quoting as the other DAOs. A null value becomes the literal 'null', not SQL NULL.
     */
    private static String sqlText(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

}
