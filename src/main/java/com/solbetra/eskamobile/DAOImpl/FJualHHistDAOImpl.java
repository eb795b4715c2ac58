/*
 * Stores and reads order-header history rows in FJUAL_H_HIST with the inherited query builders,
 * offering just the four BaseDAO operations and the same three-column key as FJualHDAOImpl.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FJualHHistModel;

import java.util.ArrayList;

public class FJualHHistDAOImpl extends BaseDAOImpl implements BaseDAO<FJualHHistModel> {

    public FJualHHistDAOImpl(Context context)
    {
        super(context);
    }

    @Override
    public ArrayList<FJualHHistModel> readAll() {
        ArrayList<FJualHHistModel> result = new ArrayList<FJualHHistModel>();

        String SQL = "SELECT * FROM FJUAL_H_HIST" ;
        result = fieldToObjects(SQL, FJualHHistModel.class);

        return result;
    }

    @Override
    public boolean insert(FJualHHistModel data) {
        String SQL = createInsertQuery(data, FJualHHistModel.class);
        return runSQL(SQL);
    }

    @Override
    public boolean update(FJualHHistModel data) {
        // The row is matched on ORDERNO, SLSNO and CUSTNO from the model, so these three must hold
        // the stored values when update is called.
        String[] whereClausNames = {"ORDERNO", "SLSNO", "CUSTNO"};
        Object[] whereClaussValuesToCompare = {data.getORDERNO(), data.getSLSNO(), data.getCUSTNO()};
        String SQL = createUpdateQuery(data, FJualHHistModel.class, whereClausNames, whereClaussValuesToCompare);
        return runSQL(SQL);
    }

    @Override
    public boolean delete() {
        String SQL = "DELETE FROM FJUAL_H_HIST";
        return runSQL(SQL);
    }
}
