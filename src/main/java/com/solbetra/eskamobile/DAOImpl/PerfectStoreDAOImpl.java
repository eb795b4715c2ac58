/*
 * Keeps PERFECT_STORE rows, keyed by TANGGAL, SLSNO, CUSTNO and CHANNEL, through the BaseDAOImpl
 * SQL helpers. It also computes two per-customer counts from the stock, shelf and focus-product
 * tables. exist and update use the same four key columns, so a caller can test for a row and then
 * choose between insert and update for the same record.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.PerfectStoreModel;

import java.util.ArrayList;

public class PerfectStoreDAOImpl extends BaseDAOImpl implements BaseDAO<PerfectStoreModel> {
    public PerfectStoreDAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(PerfectStoreModel model) {
        String query = createInsertQuery(model, PerfectStoreModel.class);
        return runSQL(query);
    }

    @Override
    public ArrayList<PerfectStoreModel> readAll() {
        ArrayList<PerfectStoreModel> perfectStoreModels = new ArrayList<>();
        perfectStoreModels = fieldToObjects("SELECT * FROM PERFECT_STORE", PerfectStoreModel.class);
        return perfectStoreModels;
    }

    @Override
    public boolean delete() {
        // Removes every row of PERFECT_STORE; there is no filter by date, salesman or customer.
        return runSQL("DELETE FROM PERFECT_STORE");
    }

    @Override
    public boolean update(PerfectStoreModel model) {
        // These key columns are the same ones exist() tests, and the values array follows the same
        // order as whereField.
        String[] whereField = {"TANGGAL", "SLSNO", "CUSTNO", "CHANNEL"};
        String query = createUpdateQuery(model, PerfectStoreModel.class, whereField, new Object[]{model.getTANGGAL(), model.getSLSNO(), model.getCUSTNO(), model.getCHANNEL()});
        return runSQL(query);
    }

    /**
     * All four key parts must match. A true result means update would select at least one row. A
     * null part becomes the text null and matches only that literal text.
     */
    public boolean exist(PerfectStoreModel perfectStoreModel){
        return runSQLExist("SELECT * FROM PERFECT_STORE WHERE TANGGAL = " + DatabaseUtils.sqlEscapeString(String.valueOf(perfectStoreModel.getTANGGAL())) + " AND SLSNO = " + DatabaseUtils.sqlEscapeString(String.valueOf(perfectStoreModel.getSLSNO())) + " AND CUSTNO = " + DatabaseUtils.sqlEscapeString(String.valueOf(perfectStoreModel.getCUSTNO())) + " AND CHANNEL = " + DatabaseUtils.sqlEscapeString(String.valueOf(perfectStoreModel.getCHANNEL())));
    }

    /**
     * Counts distinct product codes that appear for this customer in any of FSTOKOUT, FSTOKOUT_SOH
     * or FSHELFING_D and are also listed in FFOCUS under the given TYPEOUT. Example: P1 is in
     * FSTOKOUT and FSHELFING_D, P2 is in FSTOKOUT_SOH, and P3 is absent from FFOCUS for that
     * TYPEOUT; the result is 2.
     */
    public int readFocusMD(String custno, String typeout) {
        // Both values are escaped once and reused in all three branches of the union.
        String quotedCustno = DatabaseUtils.sqlEscapeString(String.valueOf(custno));
        String quotedTypeout = DatabaseUtils.sqlEscapeString(String.valueOf(typeout));
        // UNION already drops duplicates across the three sources, and COUNT(DISTINCT) counts what
        // is left. The filters sit in the ON clause, which for an inner join keeps the same rows a
        // WHERE clause would.
        return fieldToInt("" +
                        "SELECT COUNT(DISTINCT (PCODE) ) AS SUMMARY " +
                        "FROM " +
                        "(" +
                        "SELECT FSTOKOUT.PCODE AS PCODE FROM FSTOKOUT INNER JOIN FFOCUS " +
                        "ON FFOCUS.PCODE = FSTOKOUT.PCODE " +
                        "AND FFOCUS.TYPEOUT = " + quotedTypeout + " " +
                        "AND FSTOKOUT.CUSTNO = " + quotedCustno + " " +
                        "UNION " +
                        "SELECT FSTOKOUT_SOH.PCODE AS PCODE FROM FSTOKOUT_SOH INNER JOIN FFOCUS " +
                        "ON FFOCUS.PCODE = FSTOKOUT_SOH.PCODE " +
                        "AND FFOCUS.TYPEOUT = " + quotedTypeout + " " +
                        "AND FSTOKOUT_SOH.CUSTNO = " + quotedCustno + " " +
                        "UNION " +
                        "SELECT FSHELFING_D.PCODE AS PCODE FROM FSHELFING_D INNER JOIN FFOCUS " +
                        "ON FFOCUS.PCODE = FSHELFING_D.PCODE " +
                        "AND FFOCUS.TYPEOUT = " + quotedTypeout + " " +
                        "AND FSHELFING_D.CUSTNO = " + quotedCustno +
                        ");" +
                        ""
                , "SUMMARY");
    }

    /**
     * Counts detail shelf rows for the customer whose header row, matched on CUSTNO, RAKID and
     * RAKNAME, has TYPE_RAK 'UMUM'. COUNT(FACING) skips rows whose FACING is NULL, and a detail
     * row that matches two header rows is counted twice. Example: three detail rows on a UMUM
     * rack, one with a NULL FACING, give 2.
     */
    public int readShelf(String custno) {
        return fieldToInt("" +
                        "SELECT COUNT(FSHELFING_D.FACING) AS SUMMARY " +
                        "FROM FSHELFING_D INNER JOIN FSHELFING_H " +
                        "ON FSHELFING_H.CUSTNO = FSHELFING_D.CUSTNO " +
                        "AND FSHELFING_H.RAKID = FSHELFING_D.RAKID " +
                        "AND FSHELFING_H.RAKNAME = FSHELFING_D.RAKNAME " +
                        "WHERE FSHELFING_D.CUSTNO = " + DatabaseUtils.sqlEscapeString(String.valueOf(custno)) + " " +
                        "AND FSHELFING_H.TYPE_RAK = 'UMUM'" +
                        ""
                , "SUMMARY");
    }
}
