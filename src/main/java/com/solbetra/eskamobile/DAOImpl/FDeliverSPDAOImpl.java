/*
 * Checks FDELIVER_SP for a row matching one delivery, taking DOCNO, NOSEQ, SONO, CUSTNO and
 * WAREHOUSE from a DeliveryObject and passing the built query to the inherited runSQLExist. Each
 * key value is escaped before it is placed in a quoted literal.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FDeliverSPModel;
import com.solbetra.eskamobile.Object.DeliveryObject;

import java.util.ArrayList;

public class FDeliverSPDAOImpl extends BaseDAOImpl implements BaseDAO<FDeliverSPModel> {

    public FDeliverSPDAOImpl(Context context) {
        super(context);
    }

    private static String escape(Object value) {
        return String.valueOf(value).replace("'", "''");
    }

    public boolean exist(DeliveryObject object){
        // All five keys must match. A null getter value is compared as the text null, not as SQL
        // NULL.
        String query = "SELECT * FROM FDELIVER_SP WHERE " +
                "DOCNO = '"+escape(object.getDOCNO())+"' " +
                "AND NOSEQ = '"+escape(object.getNOSEQ())+"' " +
                "AND SONO = '"+escape(object.getSONO())+"' " +
                "AND CUSTNO = '"+escape(object.getCUSTNO())+"' " +
                "AND WAREHOUSE = '"+escape(object.getWAREHOUSE())+"'";
        return runSQLExist(query);
    }

    @Override
    public ArrayList<FDeliverSPModel> readAll() {
        return null;
    }

    @Override
    public boolean insert(FDeliverSPModel object) {
        return false;
    }

    @Override
    public boolean update(FDeliverSPModel object) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
