/*
 * Reads the FMST_QR_OTHERS master table: every row, one row by KODE, or the codes that a given
 * customer has no dated transaction for in FQR_OTHERS_TRX.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FmstQrOthersModel;

import java.util.ArrayList;

public class FmstQrOthersDAOImpl extends BaseDAOImpl implements BaseDAO<FmstQrOthersModel> {

    public FmstQrOthersDAOImpl(Context appContext) {
        super(appContext);
    }

    @Override
    public ArrayList<FmstQrOthersModel> readAll() {
        String query;
        ArrayList<FmstQrOthersModel> object = new ArrayList<>();
        query = "SELECT * FROM FMST_QR_OTHERS ";
        object = fieldToObjects(query, FmstQrOthersModel.class);
        return object;
    }

    /**
     * The LEFT JOIN keeps every master row and attaches this customer's transaction row for the
     * same KODE when one exists. Keeping only rows with a NULL TRANSDATE then leaves codes with no
     * transaction row, plus codes whose row has no TRANSDATE. Example: for codes Q1 and Q2, with a
     * dated transaction only for Q1, only Q2 is returned. The customer test sits in ON rather than
     * WHERE, so other customers' transactions never hide a code.
     */
    public ArrayList<FmstQrOthersModel> readList(String custno){
        String query;
        ArrayList<FmstQrOthersModel> object = new ArrayList<>();
        query = "SELECT FMST_QR_OTHERS.* FROM FMST_QR_OTHERS "+
                "LEFT JOIN FQR_OTHERS_TRX "+
                "ON FQR_OTHERS_TRX.KODE = FMST_QR_OTHERS.KODE "+
                "AND FQR_OTHERS_TRX.CUSTNO = '"+custno+"' "+
                "WHERE FQR_OTHERS_TRX.TRANSDATE IS NULL ";
        object = fieldToObjects(query, FmstQrOthersModel.class);
        return object;
    }

    public FmstQrOthersModel read(String kode) {
        String query;
        FmstQrOthersModel object = new FmstQrOthersModel();
        query = "SELECT * FROM FMST_QR_OTHERS WHERE KODE = '" + kode + "' ";
        object = fieldToObject(query, FmstQrOthersModel.class);
        return object;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public boolean insert(FmstQrOthersModel fmstQrOthersModel) {
        return false;
    }

    @Override
    public boolean update(FmstQrOthersModel fmstQrOthersModel) {
        return false;
    }
}
