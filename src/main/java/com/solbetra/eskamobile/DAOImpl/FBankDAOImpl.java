/*
 * Reads the FBANK table through inherited mapping helpers. It splits banks by the FLAG_BANK_ASAL
 * column and fetches one bank by KODE.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FBankModel;

import java.util.ArrayList;

public class FBankDAOImpl extends BaseDAOImpl implements BaseDAO<FBankModel> {

    public FBankDAOImpl(Context ctx) {
        super(ctx);
    }

    private static String quote(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public boolean insert(FBankModel model) {
        return false;
    }

    public ArrayList<FBankModel> readCustomerBank(){
        ArrayList<FBankModel> banks = new ArrayList<>();
        // Only the exact value 'Y' matches here and only 'N' in readOurBank; a row with NULL or
        // any other flag appears in neither list.
        String sql = "SELECT * FROM FBANK WHERE FLAG_BANK_ASAL = 'Y'";
        banks = fieldToObjects(sql, FBankModel.class);
        return banks;
    }
    public ArrayList<FBankModel> readOurBank(){
        ArrayList<FBankModel> banks = new ArrayList<>();
        String sql = "SELECT * FROM FBANK WHERE FLAG_BANK_ASAL = 'N'";
        banks = fieldToObjects(sql, FBankModel.class);
        return banks;
    }
    public FBankModel read(String kode){
        FBankModel banks = new FBankModel();
        // KODE is embedded via quote, so an inner quote is doubled instead of ending the literal.
        String sql = "SELECT * FROM FBANK WHERE KODE = "+quote(kode);
        banks = fieldToObject(sql, FBankModel.class);
        return banks;
    }

    @Override
    public ArrayList<FBankModel> readAll() {
        return null;
    }

    @Override
    public boolean update(FBankModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

}
