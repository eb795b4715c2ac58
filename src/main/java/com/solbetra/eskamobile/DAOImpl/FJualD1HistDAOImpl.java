/*
 * Writes and reads sales order history rows in FJUAL_D1_HIST. INSERT and UPDATE statements are
 * built from the model by the inherited query builders and run through runSQL.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FJualD1HistModel;

import java.util.ArrayList;

public class FJualD1HistDAOImpl extends BaseDAOImpl implements BaseDAO<FJualD1HistModel>{
    public FJualD1HistDAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(FJualD1HistModel model) {
        String query = createInsertQuery(model, FJualD1HistModel.class);
        return runSQL(query);
    }

    @Override
    public boolean update(FJualD1HistModel model) {
        // Key names and values are parallel arrays, so their order must match. ORDERNO, SLSNO and
        // CUSTNO together select the rows the update touches.
        String[] key = {"ORDERNO", "SLSNO", "CUSTNO"};
        Object[] value = {model.getORDERNO(), model.getSLSNO(), model.getCUSTNO()};
        String query = createUpdateQuery(model, FJualD1HistModel.class, key, value);
        return runSQL(query);
    }

    @Override
    public boolean delete() {
        // Removes every row in the table, not just one customer's.
        return runSQL("DELETE FROM FJUAL_D1_HIST");
    }

    @Override
    public ArrayList<FJualD1HistModel> readAll() {
        ArrayList<FJualD1HistModel> list = new ArrayList<>();
        list = fieldToObjects("SELECT * FROM FJUAL_D1_HIST", FJualD1HistModel.class);
        return list;
    }
}
