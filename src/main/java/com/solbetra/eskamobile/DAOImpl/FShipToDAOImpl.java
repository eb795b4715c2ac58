/*
 * Reads ship-to rows from FSHIPPTO for one customer. The BaseDAO methods return null or false
 * without running any SQL, so only readAll(String) reaches the database.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FShipToModel;

import java.util.ArrayList;

public class FShipToDAOImpl extends BaseDAOImpl implements BaseDAO<FShipToModel> {

    public FShipToDAOImpl(Context context) {
        super(context);
    }

    /**
     * Quotes a value as an SQL string literal with embedded quotes doubled; null becomes the text
     * 'null'.
     */
    private static String sqlValue(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    public ArrayList<FShipToModel> readAll(String guid) {
        ArrayList<FShipToModel> fShipToModels = new ArrayList<>();
        // Returns every ship-to row whose CUSTNO equals the argument, possibly none.
        String query = "" +
                "SELECT * FROM FSHIPPTO " +
                "WHERE CUSTNO = " + sqlValue(guid) + " ";

        return (ArrayList<FShipToModel>)(ArrayList<?>) fieldToObjects(query, FShipToModel.class);
    }

    @Override
    public ArrayList<FShipToModel> readAll() {
        return null;
    }

    @Override
    public boolean insert(FShipToModel fShipToModel) {
        return false;
    }

    @Override
    public boolean update(FShipToModel fShipToModel) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
