/*
 * Reads shipping types from FSHIPPING_TYPE in three ways: all of them, one by ID, or a keyword
 * search limited to the types mapped to a sales order in FMAPPING_SO_SHIP. Insert, update and
 * delete return false without running SQL.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FShippingTypeModel;

import java.util.ArrayList;

public class FShippingTypeDAOImpl extends BaseDAOImpl implements BaseDAO<FShippingTypeModel> {
    public FShippingTypeDAOImpl(Context context) {
        super(context);
    }

    private static String sqlValue(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public ArrayList<FShippingTypeModel> readAll() {
        ArrayList<FShippingTypeModel> fShippingTypeModels = new ArrayList<>();
        String query = "" +
                "SELECT * FROM FSHIPPING_TYPE";

        return (ArrayList<FShippingTypeModel>) (ArrayList<?>) fieldToObjects(query, FShippingTypeModel.class);
    }

    public ArrayList<FShippingTypeModel> readAll(String keyword, String so) {
        ArrayList<FShippingTypeModel> fShippingTypeModels = new ArrayList<>();
        // The subquery keeps only IDs mapped to the given SO. The keyword is then wrapped in % on
        // both sides and matched against ID or NAME. An empty keyword gives '%%', which matches
        // any non-null value. A % or _ typed in the keyword acts as a wildcard, and a null keyword
        // becomes the search text null.
        String query = "" +
                "SELECT * FROM FSHIPPING_TYPE " +
                "WHERE ID IN (SELECT ID_SHIPPING FROM FMAPPING_SO_SHIP WHERE SO = " + sqlValue(so) + ") AND (ID LIKE " + sqlValue("%" + keyword + "%") + " OR NAME LIKE " + sqlValue("%" + keyword + "%") + ")";

        return (ArrayList<FShippingTypeModel>) (ArrayList<?>) fieldToObjectsWithKeyword(query, FShippingTypeModel.class);
    }

    public FShippingTypeModel read(String shipType) {
        FShippingTypeModel fShippingTypeModel = new FShippingTypeModel();
        // Matches the ID column exactly; shipType is the shipping type's ID.
        String query = "SELECT * FROM FSHIPPING_TYPE WHERE ID = " + sqlValue(shipType);

        return fieldToObject(query, FShippingTypeModel.class);
    }

    @Override
    public boolean insert(FShippingTypeModel fShippingTypeModel) {
        return false;
    }

    @Override
    public boolean update(FShippingTypeModel fShippingTypeModel) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
