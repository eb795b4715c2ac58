/*
 * Reads and writes rows of FTRANS_BANK and moves them between FLAG states. readNotSendList picks
 * rows with FLAG '0', updateApprove sets '1', updateApproveBySystem sets '2' and updateFlag sets
 * any given value. updateResend turns every '3' back into '0', so those rows are picked up again
 * by readNotSendList.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FTransBankModel;

import java.util.ArrayList;

public class FTransBankDAOImpl
        extends BaseDAOImpl implements BaseDAO<FTransBankModel> {

    public FTransBankDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FTransBankModel> readAll() {
        ArrayList<FTransBankModel> customerArrayList = new ArrayList<>();
        String query = "SELECT * FROM FTRANS_BANK";
        customerArrayList = fieldToObjects(query, FTransBankModel.class);
        return customerArrayList;
    }

    /**
     * Any exception thrown while building or running the insert is caught and reported as false,
     * so the caller cannot tell a bad model from a failed write.
     */
    @Override
    public boolean insert(FTransBankModel model) {
        boolean valueReturn;
        try {
            String query = createInsertQuery(model, FTransBankModel.class);
            valueReturn = runSQL(query);
        } catch (Exception e) {
            valueReturn = false;
        }
        return valueReturn;
    }

    /**
     * Matches on TRANSNO and INVNO together, so only rows for that transfer and invoice pair are
     * rewritten.
     */
    @Override
    public boolean update(FTransBankModel model) {
        String[] keys = {"TRANSNO", "INVNO"};
        Object[] selectorsValue = {model.getTRANSNO(), model.getINVNO()};
        String query = createUpdateQuery(model, FTransBankModel.class, keys, selectorsValue);
        return runSQL(query);
    }

    /**
     * Clears the whole table, not one row.
     */
    @Override
    public boolean delete() {
        String query = "DELETE FROM FTRANS_BANK";
        return runSQL(query);
    }

    /**
     * Uses SQLite's LIMIT offset, count form, so start 20 and count 10 return the 21st to 30th
     * rows. There is no ORDER BY, so a page follows the table's own row order. readDepositList
     * runs the same query.
     */
    public ArrayList<FTransBankModel> readAll(int start, int count) {
        ArrayList<FTransBankModel> customerArrayList = new ArrayList<>();
        String query = "SELECT * FROM FTRANS_BANK LIMIT " + start + ", " + count;
        customerArrayList = fieldToObjects(query, FTransBankModel.class);
        return customerArrayList;
    }

    /**
     * GROUP BY TRANSNO returns one row per transfer number. SQLite fills the other columns from
     * one row of each group, so per-invoice fields of the other rows are not returned.
     */
    public ArrayList<FTransBankModel> readNotSendList() {
        ArrayList<FTransBankModel> ftransBankList = new ArrayList<>();
        String query = "SELECT * FROM FTRANS_BANK WHERE FLAG = '0' GROUP BY TRANSNO";
        ftransBankList = fieldToObjects(query, FTransBankModel.class);
        return ftransBankList;
    }

    public ArrayList<FTransBankModel> readDepositList(int start, int count) {
        ArrayList<FTransBankModel> customerArrayList = new ArrayList<>();
        String query = "SELECT * FROM FTRANS_BANK LIMIT " + start + ", " + count;
        customerArrayList = fieldToObjects(query, FTransBankModel.class);
        return customerArrayList;
    }

    public FTransBankModel read(String TRANSNO, String INVNO) {
        FTransBankModel customer = new FTransBankModel();
        String query = "SELECT * FROM FTRANS_BANK WHERE " +
                "TRANSNO = '" + TRANSNO + "' AND " +
                "INVNO = '" + INVNO + "'";
        customer = fieldToObject(query, FTransBankModel.class);
        return customer;
    }

    /**
     * Narrows the update by CUSTNO as well. updateApproveBySystem and updateFlag, by contrast,
     * change every row with the TRANSNO, whatever its customer or invoice.
     */
    public boolean updateApprove(String TRANSNO, String CUSTNO) {
        String query = "UPDATE FTRANS_BANK SET " +
                "FLAG = '1'" +
                " WHERE " +
                "TRANSNO = '" + TRANSNO + "' AND " +
                "CUSTNO = '" + CUSTNO + "'";
        return runSQL(query);
    }

    public boolean updateApproveBySystem(String TRANSNO) {
        String query = "UPDATE FTRANS_BANK SET " +
                "FLAG = '2'" +
                " WHERE " +
                "TRANSNO = '" + TRANSNO + "'";
        return runSQL(query);
    }

    public boolean updateFlag(String TRANSNO, String FLAG) {
        String query = "UPDATE FTRANS_BANK SET " +
                "FLAG = '" + FLAG + "'" +
                " WHERE " +
                "TRANSNO = '" + TRANSNO + "'";
        return runSQL(query);
    }

    public boolean updateResend() {
        String query = "UPDATE FTRANS_BANK SET " +
                "FLAG = '0'" +
                " WHERE " +
                "FLAG = '3'";
        return runSQL(query);
    }

    public boolean isExist(String TRANSNO) {
        String query = "SELECT * FROM FTRANS_BANK WHERE TRANSNO = '" + TRANSNO + "'";
        boolean isExist = runSQLExist(query);
        return isExist;
    }

    /**
     * Checks by invoice rather than by transfer, so it is true if any row names this INVNO.
     */
    public boolean isExistByInvno(String invNo) {
        String query = "SELECT * FROM FTRANS_BANK WHERE INVNO = '" + invNo + "'";
        boolean isExist = runSQLExist(query);
        return isExist;
    }

    /**
     * Adds NOMINAL over every row, whatever its FLAG or customer.
     */
    public double getDeposited() {
        String query = "SELECT SUM(NOMINAL) AS NOMINAL FROM FTRANS_BANK";
        double nominal = fieldToDouble(query, "NOMINAL");
        return nominal;
    }

}
