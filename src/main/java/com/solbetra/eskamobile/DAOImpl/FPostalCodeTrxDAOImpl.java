/*
 * Checks and reads FPOSTALCODE_TRX rows through the inherited runSQLExist and fieldToObjects. Each
 * SELECT is built with caller values escaped by quote.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FPostalCodeTrxModel;

import java.util.ArrayList;

public class FPostalCodeTrxDAOImpl extends BaseDAOImpl implements BaseDAO<FPostalCodeTrxModel> {

    public FPostalCodeTrxDAOImpl(Context context) {
        super(context);
    }

    /**
     * sqlEscapeString quotes the value and doubles inner single quotes. A null value becomes
     * 'null'.
     */
    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public boolean insert(FPostalCodeTrxModel object) {
        return false;
    }

    @Override
    public boolean update(FPostalCodeTrxModel object) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public ArrayList<FPostalCodeTrxModel> readAll() {
        ArrayList<FPostalCodeTrxModel> list = new ArrayList<>();
        return fieldToObjects("SELECT * FROM FPOSTALCODE_TRX", FPostalCodeTrxModel.class);
    }

    /**
     * Looks for one postal code, passed as a quoted literal. The exist method below takes no
     * argument and only asks whether the table holds any row at all.
     */
    public boolean exists(String postalCode){
        return runSQLExist("SELECT * FROM FPOSTALCODE_TRX WHERE POSTALCODE = " + quote(postalCode));
    }

    public boolean exist(){
        return runSQLExist("SELECT * FROM FPOSTALCODE_TRX ");
    }
}
