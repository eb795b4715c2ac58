/*
 * Reads the FASSET table, either in full or for one CUSTNO, through fieldToObjects with a quoted
 * customer number. The insert, update and delete methods from BaseDAO return false without
 * building or running any SQL, so no write to FASSET goes through this class.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FAssetModel;

import java.util.ArrayList;

public class FAssetDAOIpml extends BaseDAOImpl implements BaseDAO<FAssetModel> {

    public FAssetDAOIpml(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FAssetModel> readAll() {
        ArrayList<FAssetModel> assetModels = new ArrayList<FAssetModel>();
        String query = "SELECT * FROM FASSET";
        assetModels = fieldToObjects(query,FAssetModel.class);
        return assetModels;
    }

    public ArrayList<FAssetModel> readAll(String custNo) {
        ArrayList<FAssetModel> assetModels = new ArrayList<FAssetModel>();
        // A null custNo is quoted as the text 'null', so it matches only rows holding that literal
        // rather than rows whose CUSTNO is NULL.
        String query = "SELECT * FROM FASSET WHERE CUSTNO = "+quote(custNo);
        assetModels = fieldToObjects(query,FAssetModel.class);
        return assetModels;
    }

    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public boolean insert(FAssetModel object) {
        return false;
    }

    @Override
    public boolean update(FAssetModel object) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
