/*
 * Stores shipping charges attached to orders in FSHIPPING_TYPE_TRX. Rows are added with insert,
 * cleared all at once with delete, and read back per ORDERNO either as a row or as a summed
 * SHIP_VALUE. Update returns false without running SQL.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FShippingTypeTrxModel;

import java.util.ArrayList;

public class FShippingTypeTrxDAOImpl extends BaseDAOImpl implements BaseDAO<FShippingTypeTrxModel> {
    public FShippingTypeTrxDAOImpl(Context context) {
        super(context);
    }

    private static String sqlValue(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public ArrayList<FShippingTypeTrxModel> readAll() {
        ArrayList<FShippingTypeTrxModel> fShippingTypeTrxModels = new ArrayList<>();
        String query = "" +
                "SELECT * FROM FSHIPPING_TYPE_TRX";

        return (ArrayList<FShippingTypeTrxModel>) (ArrayList<?>) fieldToObjects(query, FShippingTypeTrxModel.class);
    }

    @Override
    public boolean insert(FShippingTypeTrxModel fShippingTypeTrxModel) {
        return runSQL(createInsertQuery(fShippingTypeTrxModel, FShippingTypeTrxModel.class));
    }

    @Override
    public boolean update(FShippingTypeTrxModel fShippingType) {
        return false;
    }

    @Override
    public boolean delete() {
        return runSQL("DELETE FROM FSHIPPING_TYPE_TRX");
    }

    public double readValue(String orderNo) {
        // Adds up SHIP_VALUE over all rows of the order, so two rows of 15000 and 5000 give 20000.
        // With no rows, SUM yields NULL and the result is left to fieldToDouble.
        String query = "" +
                "SELECT SUM(SHIP_VALUE) AS VALUE FROM FSHIPPING_TYPE_TRX " +
                "WHERE ORDERNO = " + sqlValue(orderNo);
        return fieldToDouble(query, "VALUE");
    }

    public FShippingTypeTrxModel read(String orderno) {
        FShippingTypeTrxModel fShippingTypeTrxModel = new FShippingTypeTrxModel();
        // Filters only on ORDERNO, so an order with several rows still yields a single model from
        // fieldToObject.
        String query = "" +
                "SELECT * FROM FSHIPPING_TYPE_TRX " +
                "WHERE ORDERNO = " + sqlValue(orderno);
        return fieldToObject(query, FShippingTypeTrxModel.class);
    }
}
