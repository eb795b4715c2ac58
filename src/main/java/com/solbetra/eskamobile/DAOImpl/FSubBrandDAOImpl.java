/*
 * Compares FSUBBRAND against Z_ORDEREDBRAND and RPT_PROD_NOTEC_BRAND for one customer. It lists
 * the sub-brands found in neither table for that customer and checks whether any such sub-brand
 * remains. The BaseDAO methods insert, update, delete and readAll do no work here.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FSubBrandModel;
import com.solbetra.eskamobile.Object.NotBuyBrandObject;

import java.util.ArrayList;

public class FSubBrandDAOImpl extends BaseDAOImpl implements BaseDAO<FSubBrandModel> {

    public FSubBrandDAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(FSubBrandModel model) {
        return false;
    }

    @Override
    public boolean update(FSubBrandModel model) {
        return false;
    }

    @Override
    public ArrayList<FSubBrandModel> readAll() {
        // Returns null rather than an empty list, so callers must check for null.
        return null;
    }

    @Override
    public boolean delete() {
        return false;
    }

    public ArrayList<NotBuyBrandObject> readNotBuyBrand(String custno)
    {
        ArrayList<NotBuyBrandObject> not = new ArrayList<>();
        // A sub-brand is left out when Z_ORDEREDBRAND holds it for this customer or
        // RPT_PROD_NOTEC_BRAND already has a row for it under the customer; the rest come back
        // ordered by SUBBRAND.
        not = this.fieldToObjects("SELECT * FROM FSUBBRAND WHERE FSUBBRAND.SUBBRAND NOT IN ("+
                "SELECT SUBBRAND FROM Z_ORDEREDBRAND WHERE FSUBBRAND.SUBBRAND = Z_ORDEREDBRAND.SUBBRAND AND Z_ORDEREDBRAND.CUSTNO = "+ sqlValue(custno) +" " +
                "UNION " +
                "SELECT SUBBRAND FROM RPT_PROD_NOTEC_BRAND WHERE CUSTNO = "+ sqlValue(custno) +") ORDER BY FSUBBRAND.SUBBRAND", NotBuyBrandObject.class);

        return not;
    }

    public boolean isEmptyBuyBrandReason(String custno)
    {
        // True when at least one sub-brand has neither a Z_ORDEREDBRAND row nor a
        // RPT_PROD_NOTEC_BRAND row for the customer.
        return this.runSQLExist("SELECT * FROM FSUBBRAND WHERE NOT EXISTS (SELECT * FROM RPT_PROD_NOTEC_BRAND WHERE FSUBBRAND.SUBBRAND = RPT_PROD_NOTEC_BRAND.SUBBRAND AND RPT_PROD_NOTEC_BRAND.CUSTNO = "+ sqlValue(custno) +")" +
                "AND NOT EXISTS (SELECT * FROM Z_ORDEREDBRAND WHERE FSUBBRAND.SUBBRAND = Z_ORDEREDBRAND.SUBBRAND AND Z_ORDEREDBRAND.CUSTNO = "+ sqlValue(custno) +")");
    }

    private static String sqlValue(Object value)
    {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

}
