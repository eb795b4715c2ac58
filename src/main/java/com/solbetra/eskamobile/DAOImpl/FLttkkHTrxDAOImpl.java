/*
 * Stores FLTTKK_H_TRX rows and computes score totals for a customer over this table and
 * FLTTKK_D_TRX together. Writes go through BaseDAOImpl helpers, keyed by SEQ, CUSTNO and KODE_H;
 * each total is a single integer read by fieldToInt from the TOTAL column.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FLttkkHTrxModel;

import java.util.ArrayList;

public class FLttkkHTrxDAOImpl extends BaseDAOImpl implements BaseDAO<FLttkkHTrxModel> {
    public FLttkkHTrxDAOImpl(Context context) {
        super(context);
    }


    @Override
    public ArrayList<FLttkkHTrxModel> readAll() {
        ArrayList<FLttkkHTrxModel> list = new ArrayList<>();
        list = (ArrayList<FLttkkHTrxModel>)(ArrayList<?>) fieldToObjects("SELECT * FROM FLTTKK_H_TRX", FLttkkHTrxModel.class);
        return list;
    }

    @Override
    public boolean insert(FLttkkHTrxModel model) {
        String query = createInsertQuery(model, FLttkkHTrxModel.class);
        return runSQL(query);
    }

    @Override
    public boolean update(FLttkkHTrxModel model) {
        // Three-column row key, paired by index with selectionArgs.
        String[] selection = {"SEQ", "CUSTNO", "KODE_H"};
        Object[] selectionArgs = {model.getSEQ(), model.getCUSTNO(), model.getKODE_H()};
        String query = createUpdateQuery(model, FLttkkHTrxModel.class, selection, selectionArgs);
        return runSQL(query);
    }

    @Override
    public boolean delete() {
        // No filter, so every row is removed.
        return runSQL("DELETE FROM FLTTKK_H_TRX");
    }

    /**
     * Adds SCORE1+SCORE2+SCORE3 over the customer's rows for one KODE_H in both tables. UNION ALL
     * keeps equal subtotals that plain UNION would merge (5 and 5 would give 5, not 10). A table
     * with no match yields NULL, which the outer SUM skips, and IFNULL turns an all-NULL result
     * into 0; a row with any NULL score adds nothing. Example: header row (1,0,2) and detail rows
     * (0,1,0) and (1,1,1) give 3+1+3 = 7.
     */
    public int readSubTotalScoreByKode(String kode, String custno) {
        return fieldToInt("SELECT IFNULL(SUM(SUMMARY),0) AS TOTAL FROM(SELECT SUM(SCORE1 + SCORE2 + SCORE3) AS SUMMARY FROM FLTTKK_H_TRX WHERE KODE_H = '"+kode+"' AND CUSTNO = '"+custno+"' UNION ALL SELECT SUM(SCORE1 + SCORE2 + SCORE3) AS SUMMARY FROM FLTTKK_D_TRX WHERE KODE_H = '"+kode+"' AND CUSTNO = '"+custno+"')", "TOTAL");
    }

    /**
     * Same two-table pattern over every KODE_H of the customer, summing SCORE1 only; the next two
     * methods do this for SCORE2 and SCORE3.
     */
    public int readTotalBadScoreByKode(String custno) {
        return fieldToInt("SELECT IFNULL(SUM(SUMMARY),0) AS TOTAL FROM(SELECT SUM(SCORE1) AS SUMMARY FROM FLTTKK_H_TRX WHERE CUSTNO = '"+custno+"' UNION ALL SELECT SUM(SCORE1) AS SUMMARY FROM FLTTKK_D_TRX WHERE CUSTNO = '"+custno+"')", "TOTAL");
    }

    public int readTotalEnoughScoreByKode(String custno) {
        return fieldToInt("SELECT IFNULL(SUM(SUMMARY),0) AS TOTAL FROM(SELECT SUM(SCORE2) AS SUMMARY FROM FLTTKK_H_TRX WHERE CUSTNO = '"+custno+"' UNION ALL SELECT SUM(SCORE2) AS SUMMARY FROM FLTTKK_D_TRX WHERE CUSTNO = '"+custno+"')", "TOTAL");
    }

    public int readTotalGoodScoreByKode(String custno) {
        return fieldToInt("SELECT IFNULL(SUM(SUMMARY),0) AS TOTAL FROM(SELECT SUM(SCORE3) AS SUMMARY FROM FLTTKK_H_TRX WHERE CUSTNO = '"+custno+"' UNION ALL SELECT SUM(SCORE3) AS SUMMARY FROM FLTTKK_D_TRX WHERE CUSTNO = '"+custno+"')", "TOTAL");
    }

    /**
     * Equals the three single-column totals added together only when no score is NULL, since a
     * NULL drops its whole row here.
     */
    public int readTotalScoreByKode(String custno) {
        return fieldToInt("SELECT IFNULL(SUM(SUMMARY),0) AS TOTAL FROM(SELECT SUM(SCORE1 + SCORE2 + SCORE3) AS SUMMARY FROM FLTTKK_H_TRX WHERE CUSTNO = '"+custno+"' UNION ALL SELECT SUM(SCORE1 + SCORE2 + SCORE3) AS SUMMARY FROM FLTTKK_D_TRX WHERE CUSTNO = '"+custno+"')" , "TOTAL");
    }

    public boolean delete(int SEQ, String custNo, String kodeH) {
        return runSQL("DELETE FROM FLTTKK_H_TRX WHERE SEQ = '"+SEQ+"' AND CUSTNO = '"+custNo+"' AND KODE_H = '"+kodeH+"'");
    }

    public boolean isExist(FLttkkHTrxModel model) {
        return runSQLExist("SELECT * FROM FLTTKK_H_TRX WHERE SEQ = '"+model.getSEQ()+"' AND CUSTNO = '"+model.getCUSTNO()+"' AND KODE_H = '"+model.getKODE_H()+"'");
    }

    /**
     * Filters by CUSTNO alone, so any row of the customer counts.
     */
    public boolean isExist(String custno) {
        return runSQLExist("SELECT * FROM FLTTKK_H_TRX WHERE CUSTNO = '"+custno+"'");
    }
}
