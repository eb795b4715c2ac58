/*
 * Inserts, updates, deletes and checks FLTTKK_MARKETV_D_TRX rows through BaseDAOImpl helpers,
 * keyed by SEQ, CUSTNO, KODE_H and KODE_D; readAll loads the whole table.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FLttkkMarketVDTrxModel;

import java.util.ArrayList;

public class FLttkkMarketVDTrxDAOImpl extends BaseDAOImpl implements BaseDAO<FLttkkMarketVDTrxModel> {
    public FLttkkMarketVDTrxDAOImpl(Context context) {
        super(context);
    }


    @Override
    public ArrayList<FLttkkMarketVDTrxModel> readAll() {
        ArrayList<FLttkkMarketVDTrxModel> list = new ArrayList<>();
        // The ArrayList<?> step lets the helper's list be retyped unchecked; element types are not
        // verified here.
        list = (ArrayList<FLttkkMarketVDTrxModel>)(ArrayList<?>) fieldToObjects("SELECT * FROM FLTTKK_MARKETV_D_TRX", FLttkkMarketVDTrxModel.class);
        return list;
    }

    @Override
    public boolean insert(FLttkkMarketVDTrxModel model) {
        String query = createInsertQuery(model, FLttkkMarketVDTrxModel.class);
        return runSQL(query);
    }

    @Override
    public boolean update(FLttkkMarketVDTrxModel model) {
        // Column names and values stay in matching order so each index pairs a column with its
        // value.
        String[] selection = {"SEQ", "CUSTNO", "KODE_H", "KODE_D"};
        Object[] selectionArgs = {model.getSEQ(), model.getCUSTNO(), model.getKODE_H(), model.getKODE_D()};
        String query = createUpdateQuery(model, FLttkkMarketVDTrxModel.class, selection, selectionArgs);
        return runSQL(query);
    }

    @Override
    public boolean delete() {
        return false;
    }

    public boolean delete(int SEQ, String custNo, String kodeH, String kodeD) {
        // Uses the same four-column key as update and isExist, so a row found by one is the row
        // the others address.
        return runSQL("DELETE FROM FLTTKK_MARKETV_D_TRX WHERE SEQ = '"+SEQ+"' AND CUSTNO = '"+custNo+"' AND KODE_H = '"+kodeH+"' AND KODE_D = '"+kodeD+"'");
    }

    public boolean isExist(FLttkkMarketVDTrxModel model) {
        return runSQLExist("SELECT * FROM FLTTKK_MARKETV_D_TRX WHERE SEQ = '"+model.getSEQ()+"' AND CUSTNO = '"+model.getCUSTNO()+"' AND KODE_H = '"+model.getKODE_H()+"' AND KODE_D = '"+model.getKODE_D()+"'");
    }

}
