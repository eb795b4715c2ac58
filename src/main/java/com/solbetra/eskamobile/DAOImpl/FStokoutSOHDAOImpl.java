/*
 * Local SQLite access for FSTOKOUT_SOH rows, one per CUSTNO and PCODE pair, mapped to
 * FStokoutSOHModel. update, read, the two-argument delete and the two-argument exist use that
 * pair. The paged read, the product count and the one-argument exist look only at CUSTNO. insert
 * and update turn any exception into false.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FStokoutSOHModel;

import java.util.ArrayList;

public class FStokoutSOHDAOImpl extends BaseDAOImpl implements BaseDAO<FStokoutSOHModel> {

    public FStokoutSOHDAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(FStokoutSOHModel model) {
        // An exception while building or running the insert is caught and returned as false, so
        // its cause does not reach the caller.
        try
        {
            return this.runSQL(this.createInsertQuery(model, FStokoutSOHModel.class));
        } catch (Exception e){
            return false;
        }
    }

    @Override
    public boolean update(FStokoutSOHModel model) {
        try
        {
            // CUSTNO and PCODE pair by index with the model's values.
            String[] column = new String[]{"CUSTNO", "PCODE"};
            Object[] value = new Object[]{model.getCUSTNO(), model.getPCODE()};

            return this.runSQL(this.createUpdateQuery(model, FStokoutSOHModel.class, column, value));
        } catch (Exception e){
            return false;
        }
    }

    public ArrayList<FStokoutSOHModel> readAll() {
        ArrayList<FStokoutSOHModel> object = new ArrayList<>();
        object = this.fieldToObjects("SELECT * FROM FSTOKOUT_SOH", FStokoutSOHModel.class);
        return object;
    }

    public ArrayList<FStokoutSOHModel> readAll(String custno, int from, int limit) {
        ArrayList<FStokoutSOHModel> object = new ArrayList<>();
        // LIMIT takes offset then count: from=10, limit=5 gives the 11th to 15th matches.
        object = this.fieldToObjects("SELECT * FROM FSTOKOUT_SOH WHERE CUSTNO = "+ sqlValue(custno) +" LIMIT "+ from +", "+ limit, FStokoutSOHModel.class);

        return object;
    }

    public FStokoutSOHModel read(String custno, String pcode) {
        FStokoutSOHModel stokoutSOH = new FStokoutSOHModel();
        stokoutSOH = this.fieldToObject("SELECT * FROM FSTOKOUT_SOH " +
                "WHERE CUSTNO = "+ sqlValue(custno) +" AND PCODE = "+ sqlValue(pcode), FStokoutSOHModel.class);
        return stokoutSOH;
    }

    public int readPcode(String custno)
    {
        // Yields one grouped row per distinct PCODE of the customer, so duplicate product rows
        // count once.
        return this.runSQLCount("SELECT * FROM FSTOKOUT_SOH WHERE CUSTNO = "+ sqlValue(custno) +" GROUP BY PCODE");
    }

    public boolean delete() {
        return this.runSQL("DELETE FROM FSTOKOUT_SOH");
    }

    public boolean delete(String custno, String pcode) {
        // Removes only the one customer and product pair.
        return this.runSQL("DELETE FROM FSTOKOUT_SOH " +
                "WHERE CUSTNO = "+ sqlValue(custno) +" AND PCODE = "+ sqlValue(pcode));
    }

    public boolean exist(String custno) {
        return this.runSQLExist("SELECT * FROM FSTOKOUT_SOH " +
                "WHERE CUSTNO = "+ sqlValue(custno));
    }

    public boolean exist(String custno, String pcode) {
        return this.runSQLExist("SELECT * FROM FSTOKOUT_SOH " +
                "WHERE CUSTNO = "+ sqlValue(custno) +" AND PCODE = "+ sqlValue(pcode));
    }

    private static String sqlValue(Object value) {
        // A null becomes the quoted text 'null' through String.valueOf.
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

}
