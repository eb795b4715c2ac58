/*
 * Local SQLite access for FSTOKOUT_GEN rows mapped to FStokoutGenModel. A row is identified by six
 * columns, RID, EID, BID, SLSNO, TRANSDATE and CUSTNO: update passes them as its column list and
 * delete(model) matches all six. The other deletes and the existence check go by CUSTNO alone.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FStokoutGenModel;

import java.util.ArrayList;

public class FStokoutGenDAOImpl extends BaseDAOImpl implements BaseDAO<FStokoutGenModel> {

    public FStokoutGenDAOImpl(Context activity) {
        super(activity);
    }

    @Override
    public boolean insert(FStokoutGenModel model) {
        return this.runSQL(this.createInsertQuery(model, FStokoutGenModel.class));
    }

    @Override
    public boolean update(FStokoutGenModel model) {
        // The six columns pair by index with the model's getters, so both arrays must keep the
        // same order.
        String[] column = new String[]{"RID", "EID", "BID", "SLSNO", "TRANSDATE", "CUSTNO"};
        Object[] value = new Object[]{model.getRID(), model.getEID(), model.getBID(), model.getSLSNO(), model.getTRANSDATE(), model.getCUSTNO()};

        return this.runSQL(this.createUpdateQuery(model, FStokoutGenModel.class, column, value));
    }

    public ArrayList<FStokoutGenModel> readAll() {
        ArrayList<FStokoutGenModel> object = new ArrayList<>();
        object = this.fieldToObjects("SELECT * FROM FSTOKOUT_GEN", FStokoutGenModel.class);
        return object;
    }

    public ArrayList<FStokoutGenModel> readAll(String custno, int from, int limit) {
        ArrayList<FStokoutGenModel> object = new ArrayList<>();
        // from is the SQLite offset and limit the row count.
        object = this.fieldToObjects("SELECT * FROM FSTOKOUT_GEN WHERE CUSTNO = "+ sqlValue(custno) +" LIMIT "+ from +", "+ limit, FStokoutGenModel.class);
        return object;
    }

    public boolean delete() {
        return this.runSQL("DELETE FROM FSTOKOUT_GEN");
    }

    public boolean delete(String custno) {
        // Removes every row of the customer, whatever its other key columns hold.
        return this.runSQL("DELETE FROM FSTOKOUT_GEN WHERE CUSTNO = "+ sqlValue(custno));
    }

    public boolean delete(FStokoutGenModel model) {
        // Each key value goes through sqlValue, so a null getter result becomes the quoted text
        // 'null' and cannot match a NULL column.
        return this.runSQL("DELETE FROM FSTOKOUT_GEN WHERE RID = "+ sqlValue(model.getRID()) +" AND EID = "+ sqlValue(model.getEID()) +" " +
                "AND BID = "+ sqlValue(model.getBID()) +" AND SLSNO = "+ sqlValue(model.getSLSNO()) +" AND TRANSDATE = "+ sqlValue(model.getTRANSDATE()) +" AND CUSTNO = "+ sqlValue(model.getCUSTNO()));
    }

    public boolean exist(String custno) {
        return this.runSQLExist("SELECT * FROM FSTOKOUT_GEN WHERE CUSTNO = "+ sqlValue(custno));
    }

    private static String sqlValue(Object value) {
        // Quotes and escapes the value with sqlEscapeString for inline SQL.
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

}
