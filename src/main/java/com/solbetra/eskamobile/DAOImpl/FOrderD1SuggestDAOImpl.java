/*
 * Stores and reads suggested order lines in FORDER_D1_SUGGEST and totals their MSS figures. insert
 * and update turn a model into SQL through the inherited createInsertQuery and createUpdateQuery.
 * Rows are read back for one customer, as a keyword-filtered page, or as sums over rows flagged
 * FLAG_MSS = 'Y'. Each MSS reader takes an MSSFilterEnum, and only MSS_OUTLET narrows the rows, to
 * those with FLAG_MSS_OUTLET = 'Y'. The no-argument delete empties the table, while delete(CUSTNO)
 * clears one customer's rows.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.BottomSheet.MSSFilterBottomSheet;
import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FOrderD1SuggestModel;

import java.util.ArrayList;

public class FOrderD1SuggestDAOImpl extends BaseDAOImpl implements BaseDAO<FOrderD1SuggestModel> {
    public FOrderD1SuggestDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FOrderD1SuggestModel> readAll() {
        ArrayList<FOrderD1SuggestModel> outputArrayList = new ArrayList<>();

        String sql = "SELECT * FROM FORDER_D1_SUGGEST";

        outputArrayList = fieldToObjects(sql, FOrderD1SuggestModel.class);
        return outputArrayList;
    }

    @Override
    public boolean insert(FOrderD1SuggestModel input) {
        String sql = "";
        sql = super.createInsertQuery(input, FOrderD1SuggestModel.class);

        boolean x = runSQL(sql);
        return x;
    }

    /**
     * A row is identified by the composite key ORDERDATE, CUSTNO, SLSNO and PCODE. Column names
     * and values are paired by index, so both arrays must list the key parts in the same order and
     * have the same length.
     */
    @Override
    public boolean update(FOrderD1SuggestModel input) {
        String sql = "";

        String columnPrimaryKey[] = new String[4];

        columnPrimaryKey[0] = "ORDERDATE";
        columnPrimaryKey[1] = "CUSTNO";
        columnPrimaryKey[2] = "SLSNO";
        columnPrimaryKey[3] = "PCODE";

        Object valuePrimaryKey[] = new Object[4];

        valuePrimaryKey[0] = input.getORDERDATE();
        valuePrimaryKey[1] = input.getCUSTNO();
        valuePrimaryKey[2] = input.getSLSNO();
        valuePrimaryKey[3] = input.getPCODE();

        sql = super.createUpdateQuery(input, FOrderD1SuggestModel.class, columnPrimaryKey, valuePrimaryKey);

        boolean x = runSQL(sql);
        return x;
    }

    @Override
    public boolean delete() {
        String sql = "DELETE FROM FORDER_D1_SUGGEST";

        return runSQL(sql);
    }

    public ArrayList<FOrderD1SuggestModel> readAll(String CUSTNO) {
        ArrayList<FOrderD1SuggestModel> outputArrayList = new ArrayList<>();

        String sql = "SELECT * FROM FORDER_D1_SUGGEST WHERE CUSTNO = '" + CUSTNO + "'";

        outputArrayList = fieldToObjects(sql, FOrderD1SuggestModel.class);
        return outputArrayList;
    }

    public ArrayList<FOrderD1SuggestModel> readByKeyword(String keyword, MSSFilterBottomSheet.MSSFilterEnum mssFilterEnum, int offset, int limit) {
        ArrayList<FOrderD1SuggestModel> outputArrayList = new ArrayList<>();

        // sqlEscapeString doubles any single quote and wraps the pattern in quotes, so it is
        // spliced in below without quotes of its own. The % on each side lets LIKE match the
        // keyword anywhere in the text.
        String keywordPattern = DatabaseUtils.sqlEscapeString("%" + keyword + "%");

        // The LEFT JOIN keeps suggestion rows that have no FCUSTMST entry. For those rows CUSTNAME
        // is NULL, so only a CUSTNO match selects them.
        String sql = "" +
                "SELECT " +
                "FORDER_D1_SUGGEST.* " +
                "FROM FORDER_D1_SUGGEST " +
                "LEFT JOIN FCUSTMST ON FCUSTMST.CUSTNO = FORDER_D1_SUGGEST.CUSTNO " +
                "WHERE (FORDER_D1_SUGGEST.CUSTNO LIKE " + keywordPattern + " OR FCUSTMST.CUSTNAME LIKE " + keywordPattern + ") ";

        if (mssFilterEnum == MSSFilterBottomSheet.MSSFilterEnum.MSS_OUTLET) {
            sql += "AND FORDER_D1_SUGGEST.FLAG_MSS_OUTLET = 'Y' ";
        }

        // SQLite reads LIMIT a, b as "skip a rows and return at most b", so offset 20 and limit 10
        // give rows 21 to 30. The filter clause must be appended before this one.
        sql += "LIMIT " + offset + ", " + limit;

        outputArrayList = fieldToObjectsWithKeyword(sql, FOrderD1SuggestModel.class);
        return outputArrayList;
    }

    /**
     * Adds up AMOUNT across every suggestion row of one customer and reads it back through the
     * AMOUNT alias.
     */
    public double readTotalAmount(String CUSTNO) {
        String sql = "SELECT SUM(AMOUNT) AS AMOUNT FROM FORDER_D1_SUGGEST WHERE CUSTNO = '" + CUSTNO + "'";

        String columnName = "AMOUNT";

        double value = fieldToDouble(sql, columnName);

        return value;
    }

    public int readTotalActualMSS(MSSFilterBottomSheet.MSSFilterEnum mssFilterEnum) {
        // Each row counts at most its target, the lesser of QTY_BUY and TARGET_MSS. Example: rows
        // with buy 12 and target 10, and buy 4 and target 10, give 10 + 4 = 14, so buying past
        // target on one item cannot make up a shortfall on another.
        String sql = "SELECT SUM((CASE WHEN QTY_BUY > TARGET_MSS THEN TARGET_MSS ELSE QTY_BUY END)) AS ACTUAL FROM FORDER_D1_SUGGEST WHERE FLAG_MSS = 'Y' ";

        if (mssFilterEnum == MSSFilterBottomSheet.MSSFilterEnum.MSS_OUTLET) {
            // The MSS_OUTLET case replaces the whole statement with one that carries the extra
            // FLAG_MSS_OUTLET condition. The per-customer overloads append the condition instead,
            // and both give the same filter.
            sql = "SELECT SUM((CASE WHEN QTY_BUY > TARGET_MSS THEN TARGET_MSS ELSE QTY_BUY END)) AS ACTUAL FROM FORDER_D1_SUGGEST WHERE FLAG_MSS = 'Y' AND FLAG_MSS_OUTLET = 'Y' ";
        }

        String columnName = "ACTUAL";

        int value = fieldToInt(sql, columnName);

        return value;
    }

    /**
     * Same capped sum as the overload above, limited to one customer's rows.
     */
    public int readTotalActualMSS(String CUSTNO, MSSFilterBottomSheet.MSSFilterEnum mssFilterEnum) {
        String sql = "SELECT SUM((CASE WHEN QTY_BUY > TARGET_MSS THEN TARGET_MSS ELSE QTY_BUY END)) AS ACTUAL FROM FORDER_D1_SUGGEST WHERE CUSTNO = '" + CUSTNO + "' AND FLAG_MSS = 'Y' ";

        if (mssFilterEnum == MSSFilterBottomSheet.MSSFilterEnum.MSS_OUTLET) {
            sql += "AND FLAG_MSS_OUTLET = 'Y' ";
        }

        String columnName = "ACTUAL";

        int value = fieldToInt(sql, columnName);

        return value;
    }

    public int readTotalTargetMSS(MSSFilterBottomSheet.MSSFilterEnum mssFilterEnum) {
        // Sums raw TARGET_MSS over the same FLAG_MSS rows and filter as the matching
        // readTotalActualMSS overload, without any capping.
        String sql = "SELECT SUM(TARGET_MSS) AS TARGET FROM FORDER_D1_SUGGEST WHERE FLAG_MSS = 'Y' ";

        if (mssFilterEnum == MSSFilterBottomSheet.MSSFilterEnum.MSS_OUTLET) {
            sql = "SELECT SUM(TARGET_MSS) AS TARGET FROM FORDER_D1_SUGGEST WHERE FLAG_MSS = 'Y' AND FLAG_MSS_OUTLET = 'Y' ";
        }

        String columnName = "TARGET";

        int value = fieldToInt(sql, columnName);

        return value;
    }

    public int readTotalTargetMSS(String CUSTNO, MSSFilterBottomSheet.MSSFilterEnum mssFilterEnum) {
        String sql = "SELECT SUM(TARGET_MSS) AS TARGET FROM FORDER_D1_SUGGEST WHERE CUSTNO = '" + CUSTNO + "' AND FLAG_MSS = 'Y' ";

        if (mssFilterEnum == MSSFilterBottomSheet.MSSFilterEnum.MSS_OUTLET) {
            sql += "AND FLAG_MSS_OUTLET = 'Y' ";
        }

        String columnName = "TARGET";

        int value = fieldToInt(sql, columnName);

        return value;
    }

    /**
     * Unlike delete(), this removes only the given customer's suggestion rows.
     */
    public boolean delete(String CUSTNO) {
        String sql = "DELETE FROM FORDER_D1_SUGGEST WHERE CUSTNO = '" + CUSTNO + "'";

        return runSQL(sql);
    }
}
