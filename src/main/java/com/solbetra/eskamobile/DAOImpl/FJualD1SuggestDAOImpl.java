/*
 * Stores and queries suggested order lines in FJUAL_D1_SUGGEST. Rows are removed whole or per
 * customer, and read by customer, by order date, or through a paged keyword search that joins
 * FCUSTMST for customer names. They are also summed into amount, capped actual and target totals.
 * The MSSFilterEnum argument adds a FLAG_MSS_OUTLET = 'Y' condition only when it is MSS_OUTLET;
 * any other value leaves rows unfiltered by outlet.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.BottomSheet.MSSFilterBottomSheet;
import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FJualD1SuggestModel;

import java.util.ArrayList;

public class FJualD1SuggestDAOImpl extends BaseDAOImpl implements BaseDAO<FJualD1SuggestModel> {
    public FJualD1SuggestDAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(FJualD1SuggestModel model){
        String query = createInsertQuery(model, FJualD1SuggestModel.class);
        return runSQL(query);
    }

    /**
     * The key is the row's ORDERDATE, CUSTNO, SLSNO and PCODE, so only that one product row of the
     * customer is updated.
     */
    @Override
    public boolean update(FJualD1SuggestModel model){
        String[] key = {"ORDERDATE", "CUSTNO", "SLSNO", "PCODE"};
        Object[] value = {model.getORDERDATE(), model.getCUSTNO(), model.getSLSNO(), model.getPCODE()};
        String query = createUpdateQuery(model, FJualD1SuggestModel.class, key, value);
        return runSQL(query);
    }

    @Override
    public boolean delete(){
        return runSQL("DELETE FROM FJUAL_D1_SUGGEST");
    }

    public boolean exists(String CUST_NO){
        return runSQLExist("SELECT * FROM FJUAL_D1_SUGGEST WHERE CUSTNO = " + DatabaseUtils.sqlEscapeString(CUST_NO));
    }

    @Override
    public ArrayList<FJualD1SuggestModel> readAll(){
        ArrayList<FJualD1SuggestModel> list = new ArrayList<>();
        list = fieldToObjects("SELECT * FROM FJUAL_D1_SUGGEST", FJualD1SuggestModel.class);
        return list;
    }

    public ArrayList<FJualD1SuggestModel> readAll(String CUST_NO){
        ArrayList<FJualD1SuggestModel> list = new ArrayList<>();
        list = fieldToObjects("SELECT * FROM FJUAL_D1_SUGGEST WHERE CUSTNO = " + DatabaseUtils.sqlEscapeString(CUST_NO), FJualD1SuggestModel.class);
        return list;
    }

    public ArrayList<FJualD1SuggestModel> readByKeyword(String KEYWORD, MSSFilterBottomSheet.MSSFilterEnum FILTER, int START, int COUNT){
        ArrayList<FJualD1SuggestModel> list = new ArrayList<>();
        // The keyword is wrapped in % wildcards before escaping, so "ABC" matches any CUSTNO or
        // CUSTNAME containing ABC. The same quoted pattern is reused for both LIKE tests.
        String pattern = DatabaseUtils.sqlEscapeString("%" + KEYWORD + "%");
        // The LEFT JOIN keeps suggestion rows whose customer is absent from FCUSTMST; those can
        // then match only through CUSTNO. The OR is parenthesised so the outlet condition appended
        // below applies to both keyword tests.
        String stmt = "SELECT FJUAL_D1_SUGGEST.* FROM FJUAL_D1_SUGGEST " +
                "LEFT JOIN FCUSTMST ON FCUSTMST.CUSTNO = FJUAL_D1_SUGGEST.CUSTNO " +
                "WHERE (FJUAL_D1_SUGGEST.CUSTNO LIKE " + pattern + " " +
                "OR FCUSTMST.CUSTNAME LIKE " + pattern + ") ";
        if (FILTER == MSSFilterBottomSheet.MSSFilterEnum.MSS_OUTLET)
        {
            stmt = stmt + "AND FJUAL_D1_SUGGEST.FLAG_MSS_OUTLET = 'Y' ";
        }
        // LIMIT must come after the optional outlet condition. START is the number of rows skipped
        // and COUNT is the page size.
        stmt = stmt + "LIMIT " + START + ", " + COUNT;
        list = fieldToObjectsWithKeyword(stmt, FJualD1SuggestModel.class);
        return list;
    }

    public double readTotalAmount(String CUST_NO){
        // The sum covers every suggestion row of the customer and is read back through the AMOUNT
        // alias.
        return fieldToDouble("SELECT SUM(AMOUNT) AS AMOUNT FROM FJUAL_D1_SUGGEST WHERE CUSTNO = " + DatabaseUtils.sqlEscapeString(CUST_NO), "AMOUNT");
    }

    public int readTotalActualMSS(MSSFilterBottomSheet.MSSFilterEnum FILTER){
        // Each row contributes at most its target. QTY_BUY 12 with TARGET_MSS 10 adds 10, and
        // QTY_BUY 4 with TARGET_MSS 10 adds 4, so the two rows total 14 rather than 16. Only rows
        // flagged FLAG_MSS = 'Y' are summed.
        String stmt = "SELECT SUM((CASE WHEN QTY_BUY > TARGET_MSS THEN TARGET_MSS ELSE QTY_BUY END)) AS ACTUAL FROM FJUAL_D1_SUGGEST WHERE FLAG_MSS = 'Y' ";
        if (FILTER == MSSFilterBottomSheet.MSSFilterEnum.MSS_OUTLET)
        {
            stmt = stmt + "AND FLAG_MSS_OUTLET = 'Y' ";
        }

        return fieldToInt(stmt, "ACTUAL");
    }

    public int readTotalActualMSS(String CUST_NO, MSSFilterBottomSheet.MSSFilterEnum FILTER){
        // Same capped sum as above, restricted to one customer.
        String stmt = "SELECT SUM((CASE WHEN QTY_BUY > TARGET_MSS THEN TARGET_MSS ELSE QTY_BUY END)) AS ACTUAL FROM FJUAL_D1_SUGGEST WHERE CUSTNO = " + DatabaseUtils.sqlEscapeString(CUST_NO) + " AND FLAG_MSS = 'Y' ";
        if (FILTER == MSSFilterBottomSheet.MSSFilterEnum.MSS_OUTLET)
        {
            stmt = stmt + "AND FLAG_MSS_OUTLET = 'Y' ";
        }
        return fieldToInt(stmt, "ACTUAL");
    }

    public int readTotalTargetMSS(MSSFilterBottomSheet.MSSFilterEnum FILTER){
        // Uses the same FLAG_MSS and outlet conditions as the actual total, so for a given filter
        // both totals cover the same rows.
        String stmt = "SELECT SUM(TARGET_MSS) AS TARGET FROM FJUAL_D1_SUGGEST WHERE FLAG_MSS = 'Y' ";
        if (FILTER == MSSFilterBottomSheet.MSSFilterEnum.MSS_OUTLET)
        {
            stmt = stmt + "AND FLAG_MSS_OUTLET = 'Y' ";
        }
        return fieldToInt(stmt, "TARGET");
    }

    public int readTotalTargetMSS(String CUST_NO, MSSFilterBottomSheet.MSSFilterEnum FILTER){
        String stmt = "SELECT SUM(TARGET_MSS) AS TARGET FROM FJUAL_D1_SUGGEST WHERE CUSTNO = " + DatabaseUtils.sqlEscapeString(CUST_NO) + " AND FLAG_MSS = 'Y' ";
        if (FILTER == MSSFilterBottomSheet.MSSFilterEnum.MSS_OUTLET)
        {
            stmt = stmt + "AND FLAG_MSS_OUTLET = 'Y' ";
        }
        return fieldToInt(stmt, "TARGET");
    }

    public boolean delete(String CUST_NO){
        // Removes only that customer's rows, unlike delete(), which empties the table.
        return runSQL("DELETE FROM FJUAL_D1_SUGGEST WHERE CUSTNO = " + DatabaseUtils.sqlEscapeString(CUST_NO));
    }

    public ArrayList<FJualD1SuggestModel> readAllByTransdate(String DATE){
        ArrayList<FJualD1SuggestModel> list = new ArrayList<>();
        // DATE is compared for equality against ORDERDATE as a quoted string, so it must be in the
        // same text form the column holds.
        list = fieldToObjects("SELECT * FROM FJUAL_D1_SUGGEST WHERE ORDERDATE = " + DatabaseUtils.sqlEscapeString(DATE), FJualD1SuggestModel.class);
        return list;
    }
}
