/*
 * Stores and queries FMAP_QR_TRX rows as FMapQRTrxModel objects through inherited helpers. readAll
 * and isExist build SELECT text, insert gets its INSERT statement from createInsertQuery using the
 * model, and delete clears the table. update returns false.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FMapQRTrxModel;

import java.util.ArrayList;

public class FMapQRTrxDAOImpl extends BaseDAOImpl implements BaseDAO<FMapQRTrxModel> {

    public FMapQRTrxDAOImpl(Context appContext) {
        super(appContext);
    }

    @Override
    public ArrayList<FMapQRTrxModel> readAll() {
        ArrayList<FMapQRTrxModel> listFMapQRTrx = new ArrayList<>();
        String sql = "SELECT * FROM FMAP_QR_TRX ";
        listFMapQRTrx = fieldToObjects(sql, FMapQRTrxModel.class);
        return listFMapQRTrx;
    }


    @Override
    public boolean insert(FMapQRTrxModel fMapQRTrxModel) {
        // Any exception from building or running the insert is caught and returned as false, so
        // callers cannot tell it apart from a runSQL failure.
        try {
            String sql = createInsertQuery(fMapQRTrxModel, FMapQRTrxModel.class);
            return runSQL(sql);
        }
        catch (Exception e){
            return false;
        }
    }

    @Override
    public boolean update(FMapQRTrxModel fMapQRTrxModel) {
        return false;
    }

    @Override
    public boolean delete() {
        // There is no WHERE clause, so every row in FMAP_QR_TRX is removed.
        String sql = "DELETE FROM FMAP_QR_TRX";
        return runSQL(sql);
    }
    public boolean isExist(String qrcode){
        boolean exist = false;
        // Double single quotes so the code stays inside its SQL string literal
        String safeQrcode = qrcode == null ? null : qrcode.replace("'", "''");
        // This matches QRCODE only, not ONEID as the FMAP_QR lookups do. A null code becomes the
        // text null.
        String sql = "SELECT * FROM FMAP_QR_TRX WHERE QRCODE = '"+safeQrcode+"' ";
        exist = runSQLExist(sql);
        return exist;
    }

}
