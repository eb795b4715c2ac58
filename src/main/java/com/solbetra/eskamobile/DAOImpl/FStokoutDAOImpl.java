/*
 * Local SQLite access for FSTOKOUT rows, matched by CUSTNO, PCODE, TGL_EXP and FLAG_STOCKOUT. Most
 * reads, deletes and existence checks limit themselves to the flag held app-wide in
 * App.getFlagstockout(), so the same call returns different rows when that shared value changes.
 * Only readByFlag and the two sumQtyWh overloads take the flag as an argument. Rows map to
 * FStokoutModel through the base class, and each value is quoted by sqlValue before concatenation.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FStokoutModel;

import java.util.ArrayList;

public class FStokoutDAOImpl extends BaseDAOImpl implements BaseDAO<FStokoutModel> {

    public FStokoutDAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(FStokoutModel model) {
        // Any exception thrown while building or running the insert is caught and reported as
        // false, with no detail kept.
        try
        {
            return this.runSQL(this.createInsertQuery(model, FStokoutModel.class));
        } catch (Exception e){
            return false;
        }
    }

    @Override
    public boolean update(FStokoutModel model) {
        try
        {
            // Parallel arrays: CUSTNO, PCODE, TGL_EXP and FLAG_STOCKOUT pair with the model's
            // values at the same index.
            String[] column = new String[]{"CUSTNO", "PCODE", "TGL_EXP", "FLAG_STOCKOUT"};
            Object[] value = new Object[]{model.getCUSTNO(), model.getPCODE(), model.getTGL_EXP(), model.getFLAG_STOCKOUT()};

            return this.runSQL(this.createUpdateQuery(model, FStokoutModel.class, column, value));
        } catch (Exception e){
            return false;
        }
    }

    public ArrayList<FStokoutModel> readAll() {
        ArrayList<FStokoutModel> object = new ArrayList<>();
        object = this.fieldToObjects("SELECT * FROM FSTOKOUT", FStokoutModel.class);
        return object;
    }

    public ArrayList<FStokoutModel> readAll(String custno, int from, int limit) {
        ArrayList<FStokoutModel> object = new ArrayList<>();
        // The flag is read from App.getFlagstockout() at call time; from and limit are an SQLite
        // offset and count, so from=0, limit=10 gives the first ten matches.
        object = this.fieldToObjects("SELECT * FROM FSTOKOUT WHERE CUSTNO = "+ sqlValue(custno) +" AND FLAG_STOCKOUT = "+ sqlValue(App.getFlagstockout()) +" LIMIT "+ from +", "+ limit, FStokoutModel.class);
        return object;
    }

    public ArrayList<FStokoutModel> readWarehouseAll(String custno, int from, int limit)
    {
        ArrayList<FStokoutModel> object = new ArrayList<>();
        // Keeps only rows whose BAD_XQTY holds a value: both NULL and the empty string are
        // excluded.
        object = this.fieldToObjects("SELECT * FROM FSTOKOUT WHERE " +
                "CUSTNO = "+ sqlValue(custno) +" AND FLAG_STOCKOUT = "+ sqlValue(App.getFlagstockout()) +" AND (BAD_XQTY IS NOT NULL AND BAD_XQTY <> '') LIMIT "+ from +", "+ limit, FStokoutModel.class);
        return object;
    }

    public FStokoutModel read(String custno, String pcode, String spare) {
        FStokoutModel stokout = new FStokoutModel();
        // Matches on customer, product and the app-wide flag without TGL_EXP, so it can hit any of
        // several TGL_EXP rows of one product.
        stokout = this.fieldToObject("SELECT * FROM FSTOKOUT " +
                "WHERE CUSTNO = "+ sqlValue(custno) +" AND FLAG_STOCKOUT = "+ sqlValue(App.getFlagstockout()) +" AND PCODE = "+ sqlValue(pcode), FStokoutModel.class);
        return stokout;
    }

    public FStokoutModel read(String custno, String pcode, String tgl_exp, String fg_stokout) {
        FStokoutModel stokout = new FStokoutModel();
        // Adds TGL_EXP to the match; the flag still comes from App.getFlagstockout().
        stokout = this.fieldToObject("SELECT * FROM FSTOKOUT " +
                "WHERE CUSTNO = "+ sqlValue(custno) +" AND PCODE = "+ sqlValue(pcode) +" AND FLAG_STOCKOUT = "+ sqlValue(App.getFlagstockout()) +" AND TGL_EXP = "+ sqlValue(tgl_exp) +" ", FStokoutModel.class);
        return stokout;
    }

    public FStokoutModel readByFlag(String custno, String pcode, String fg_stockout) {
        FStokoutModel stokout = new FStokoutModel();
        // Unlike read, the flag here is the caller's fg_stockout, so it can reach rows outside the
        // current app-wide flag.
        stokout = this.fieldToObject("SELECT * FROM FSTOKOUT " +
                "WHERE CUSTNO = "+ sqlValue(custno) +" AND FLAG_STOCKOUT = "+ sqlValue(fg_stockout) +" AND PCODE = "+ sqlValue(pcode), FStokoutModel.class);
        return stokout;
    }

    public int readPcode(String custno)
    {
        // GROUP BY PCODE gives one row per distinct product of the customer across all flags, so
        // rows for products A, A and B collapse to two grouped rows.
        return this.runSQLCount("SELECT * FROM FSTOKOUT WHERE CUSTNO = "+ sqlValue(custno) +" GROUP BY PCODE");
    }

    public int sumQtyWh(String custno, String pcode, String fg_stockout) {
        // SUM adds QTY over the matching rows (rows with 3 and 5 give 8), read back through the
        // QTY alias as an int.
        return this.fieldToInt("SELECT SUM(QTY) AS QTY FROM FSTOKOUT WHERE " +
                "CUSTNO = "+ sqlValue(custno) +" AND FLAG_STOCKOUT = "+ sqlValue(fg_stockout) +" AND PCODE = "+ sqlValue(pcode) +" ", "QTY");
    }

    public double sumQtyWh(String custno, String fg_stockout) {
        // The same sum taken over all of the customer's products for the given flag, read back as
        // a double.
        return this.fieldToDouble("SELECT SUM(QTY) AS QTY FROM FSTOKOUT WHERE " +
                "CUSTNO = "+ sqlValue(custno) +" AND FLAG_STOCKOUT = "+ sqlValue(fg_stockout), "QTY");
    }

    public String readDocno(String custno, String spare)
    {
        // GROUP BY CUSTNO folds the customer's rows into one, and SQLite takes DOCNO from one row
        // of that group, so the value is only meaningful when all those rows share a DOCNO.
        return this.fieldToString("SELECT DOCNO FROM FSTOKOUT WHERE CUSTNO = "+ sqlValue(custno) +" AND FLAG_STOCKOUT = "+ sqlValue(App.getFlagstockout()) +" GROUP BY CUSTNO", "DOCNO");
    }

    public boolean delete() {
        // Removes every row regardless of customer or flag.
        return this.runSQL("DELETE FROM FSTOKOUT");
    }

    public boolean delete(String custno, String pcode, String spare) {
        // Deletes every TGL_EXP row of the product for the customer under the app-wide flag.
        return this.runSQL("DELETE FROM FSTOKOUT " +
                "WHERE CUSTNO = "+ sqlValue(custno) +" AND FLAG_STOCKOUT = "+ sqlValue(App.getFlagstockout()) +" AND PCODE = "+ sqlValue(pcode));
    }

    public boolean delete(String custno, String pcode, String tgl_exp, String fg_stokout) {
        return this.runSQL("DELETE FROM FSTOKOUT " +
                "WHERE CUSTNO = "+ sqlValue(custno) +" AND PCODE = "+ sqlValue(pcode) +" AND FLAG_STOCKOUT = "+ sqlValue(App.getFlagstockout()) +" AND TGL_EXP ="+ sqlValue(tgl_exp));
    }

    public boolean exist(String custno, String spare) {
        return this.runSQLExist("SELECT * FROM FSTOKOUT " +
                "WHERE CUSTNO = "+ sqlValue(custno) +" AND FLAG_STOCKOUT = "+ sqlValue(App.getFlagstockout()) +" ");
    }

    public boolean exist(String custno, String pcode, String spare) {
        return this.runSQLExist("SELECT * FROM FSTOKOUT " +
                "WHERE CUSTNO = "+ sqlValue(custno) +" AND FLAG_STOCKOUT = "+ sqlValue(App.getFlagstockout()) +" AND PCODE = "+ sqlValue(pcode));
    }

    public boolean exist(String custno, String pcode, String tgl_exp, String fg_stockout) {
        return this.runSQLExist("SELECT * FROM FSTOKOUT " +
                "WHERE CUSTNO = "+ sqlValue(custno) +" AND PCODE = "+ sqlValue(pcode) +" AND FLAG_STOCKOUT = "+ sqlValue(App.getFlagstockout()) +" AND TGL_EXP = "+ sqlValue(tgl_exp));
    }

    public boolean exist(String custno, String pcode, String tgl_exp, String tgl_exp_bad, String fg_stockout) {
        // The narrowest check: TGL_EXP_BAD must match as well.
        return this.runSQLExist("SELECT * FROM FSTOKOUT " +
                "WHERE CUSTNO = "+ sqlValue(custno) +" AND PCODE = "+ sqlValue(pcode) +" AND FLAG_STOCKOUT = "+ sqlValue(App.getFlagstockout()) +" " +
                "AND TGL_EXP = "+ sqlValue(tgl_exp) +" AND TGL_EXP_BAD = "+ sqlValue(tgl_exp_bad));
    }

    private static String sqlValue(Object value) {
        // String.valueOf turns null into the text null, which is then quoted as 'null', so a null
        // argument never matches an SQL NULL.
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

}
