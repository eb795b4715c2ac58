/*
 * Lists and checks FPREFIX_PONO rows. readPrefixAll returns every row as FPrefixPonoModel objects
 * through the inherited fieldToObjects, and isExist asks runSQLExist about one KODE passed as an
 * escaped literal.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FPrefixPonoModel;

import java.util.ArrayList;

public class FPrefixPonoDAOImpl extends BaseDAOImpl implements BaseDAO<FPrefixPonoModel> {

    public FPrefixPonoDAOImpl(Context context) {
        super(context);
    }

    /**
     * sqlEscapeString quotes the value and doubles inner single quotes. Null becomes 'null'.
     */
    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public boolean insert(FPrefixPonoModel object) {
        return false;
    }

    @Override
    public boolean update(FPrefixPonoModel object) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public ArrayList<FPrefixPonoModel> readAll() {
        return null;
    }

    public ArrayList<FPrefixPonoModel> readPrefixAll(){
        ArrayList<FPrefixPonoModel> fPrefixPonoModels = new ArrayList<>();
        return fieldToObjects("SELECT * FROM FPREFIX_PONO", FPrefixPonoModel.class);
    }

    /**
     * KODE is compared with =, not LIKE, so wildcard characters in kode match only themselves.
     */
    public boolean isExist(String kode){
        return runSQLExist("SELECT * FROM FPREFIX_PONO WHERE KODE = " + quote(kode));
    }
}
