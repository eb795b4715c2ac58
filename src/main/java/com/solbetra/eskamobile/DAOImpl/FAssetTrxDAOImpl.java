/*
 * Reads and inserts FASSET_TRX rows. insert builds its statement with createInsertQuery and runs
 * it, while update and delete return false without touching the table. Lookups filter by CUSTNO,
 * and read also filters by KODE, with every value escaped through quote.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FAssetTrxModel;

import java.util.ArrayList;

public class FAssetTrxDAOImpl extends BaseDAOImpl implements BaseDAO<FAssetTrxModel>{

    public FAssetTrxDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FAssetTrxModel> readAll() {
        ArrayList<FAssetTrxModel> FAssetTrxModel = new ArrayList<>();
        String query = "SELECT * FROM FASSET_TRX";
        FAssetTrxModel = fieldToObjects(query,FAssetTrxModel.class);
        return FAssetTrxModel;
    }

    @Override
    public boolean insert(FAssetTrxModel object) {
        // Unlike update and delete in this class, insert is the only write that reaches the
        // database, through runSQL.
        return runSQL(createInsertQuery(object,FAssetTrxModel.class));
    }

    public ArrayList<FAssetTrxModel> readAll(String custNO) {
        ArrayList<FAssetTrxModel> FAssetTrxModel = new ArrayList<>();
        String query = "SELECT * FROM FASSET_TRX WHERE CUSTNO = "+quote(custNO)+" ";
        FAssetTrxModel = fieldToObjects(query,FAssetTrxModel.class);
        return FAssetTrxModel;
    }

    public FAssetTrxModel read(String custNO, String id) {
        FAssetTrxModel FAssetTrxModel = new FAssetTrxModel();
        // The parameters come customer first and id second, while the SQL tests KODE first; the
        // single result is whatever fieldToObject returns.
        String query = "SELECT * FROM FASSET_TRX WHERE KODE = "+quote(id)+" AND CUSTNO = "+quote(custNO);
        FAssetTrxModel = fieldToObject(query,FAssetTrxModel.class);
        return FAssetTrxModel;
    }

    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public boolean update(FAssetTrxModel object) {
        return false;
    }
    @Override
    public boolean delete() {
        return false;
    }
}
