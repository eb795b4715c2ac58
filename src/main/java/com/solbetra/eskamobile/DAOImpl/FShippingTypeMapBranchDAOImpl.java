/*
 * Looks up one row of FSHIPPING_TYPE_MAP_BRANCH by REF_ID and DISTID. Every BaseDAO method returns
 * null or false without touching the database.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FShippingTypeMapBranchModel;

import java.util.ArrayList;

public class FShippingTypeMapBranchDAOImpl extends BaseDAOImpl implements BaseDAO<FShippingTypeMapBranchModel> {
    public FShippingTypeMapBranchDAOImpl(Context context) {
        super(context);
    }

    /**
     * Quotes a value as an SQL string literal through DatabaseUtils.sqlEscapeString.
     */
    private static String sqlValue(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    public FShippingTypeMapBranchModel read(String refId, String distid) {
        FShippingTypeMapBranchModel fShippingTypeMapBranchModel = new FShippingTypeMapBranchModel();
        // Both values must match. Because sqlValue quotes each one, a null argument is compared as
        // the text 'null' and matches only a row storing that text.
        String query = "SELECT * FROM FSHIPPING_TYPE_MAP_BRANCH " +
                "WHERE REF_ID = " + sqlValue(refId) + " AND DISTID = " + sqlValue(distid);

        return fieldToObject(query, FShippingTypeMapBranchModel.class);
    }

    @Override
    public ArrayList<FShippingTypeMapBranchModel> readAll() {
        return null;
    }

    @Override
    public boolean insert(FShippingTypeMapBranchModel fShippingTypeMapBranchModel) {
        return false;
    }

    @Override
    public boolean update(FShippingTypeMapBranchModel fShippingTypeMapBranchModel) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
