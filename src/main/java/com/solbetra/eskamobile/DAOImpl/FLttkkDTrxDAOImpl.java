/*
 * Reads, inserts, updates and deletes FLTTKK_D_TRX rows, each method building one SQL string and
 * passing it to helpers inherited from BaseDAOImpl. Rows are located by the four columns SEQ,
 * CUSTNO, KODE_H and KODE_D, which update, the keyed delete and isExist all use together.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FLttkkDTrxModel;

import java.util.ArrayList;

public class FLttkkDTrxDAOImpl extends BaseDAOImpl implements BaseDAO<FLttkkDTrxModel> {
    public FLttkkDTrxDAOImpl(Context context) {
        super(context);
    }


    @Override
    public ArrayList<FLttkkDTrxModel> readAll() {
        ArrayList<FLttkkDTrxModel> list = new ArrayList<>();
        // The cast goes through ArrayList<?> so the helper's list can be retyped without a compile
        // error; element types are not checked here.
        list = (ArrayList<FLttkkDTrxModel>)(ArrayList<?>) fieldToObjects("SELECT * FROM FLTTKK_D_TRX", FLttkkDTrxModel.class);
        return list;
    }

    @Override
    public boolean insert(FLttkkDTrxModel model) {
        String query = createInsertQuery(model, FLttkkDTrxModel.class);
        return runSQL(query);
    }

    @Override
    public boolean update(FLttkkDTrxModel model) {
        // Names and selectionArgs are kept in the same order so each column pairs with the value
        // at the same index.
        String[] selection = {"SEQ", "CUSTNO", "KODE_H", "KODE_D"};
        Object[] selectionArgs = {model.getSEQ(), model.getCUSTNO(), model.getKODE_H(), model.getKODE_D()};
        String query = createUpdateQuery(model, FLttkkDTrxModel.class, selection, selectionArgs);
        return runSQL(query);
    }

    @Override
    public boolean delete() {
        // No WHERE clause, so every row of the table is removed.
        return runSQL("DELETE FROM FLTTKK_D_TRX");
    }

    public boolean delete(int SEQ, String custNo, String kodeH, String kodeD) {
        return runSQL("DELETE FROM FLTTKK_D_TRX WHERE SEQ = '"+SEQ+"' AND CUSTNO = '"+custNo+"' AND KODE_H = '"+kodeH+"' AND KODE_D = '"+kodeD+"'");
    }

    public boolean isExist(FLttkkDTrxModel model) {
        return runSQLExist("SELECT * FROM FLTTKK_D_TRX WHERE SEQ = '"+model.getSEQ()+"' AND CUSTNO = '"+model.getCUSTNO()+"' AND KODE_H = '"+model.getKODE_H()+"' AND KODE_D = '"+model.getKODE_D()+"'");
    }

}
