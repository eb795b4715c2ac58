/*
 * Fetches the PRICE2_RP_PRODUCT row for one price list and product code, escaping both values and
 * mapping the row with the fieldToObject helper of BaseDAOImpl.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.Price2RpProductModel;

import java.util.ArrayList;

public class Price2RpDAOImpl extends BaseDAOImpl implements BaseDAO<Price2RpProductModel> {
    public Price2RpDAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(Price2RpProductModel model) {
        return false;
    }

    @Override
    public ArrayList<Price2RpProductModel> readAll() {
        return null;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public boolean update(Price2RpProductModel model) {
        return false;
    }

    /**
     * Both PRICE_ID and PCODE must match, and each is quoted by sqlEscapeString. A null argument
     * becomes the text null, which matches only a row that stores that literal text. The trailing
     * space in the SQL has no effect.
     */
    public Price2RpProductModel read(String priceId, String pCode){
        Price2RpProductModel price2RpProductModel = new Price2RpProductModel();
        price2RpProductModel = fieldToObject("SELECT * FROM PRICE2_RP_PRODUCT WHERE PRICE_ID = " + DatabaseUtils.sqlEscapeString(String.valueOf(priceId)) + " AND PCODE =" + DatabaseUtils.sqlEscapeString(String.valueOf(pCode)) + " ", Price2RpProductModel.class);
        return price2RpProductModel;
    }
}
