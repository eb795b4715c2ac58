/*
 * Reads the FBILLTO table, either whole or limited to one CUSTNO, and maps rows to FBilltoModel
 * through the inherited fieldToObjects helper.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FBilltoModel;

import java.util.ArrayList;

public class FBilltoDAOImpl extends BaseDAOImpl implements BaseDAO<FBilltoModel> {

    public FBilltoDAOImpl(Context ctx) {
        super(ctx);
    }

    private static String quote(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public boolean insert(FBilltoModel model) {
        return false;
    }

    @Override
    public ArrayList<FBilltoModel> readAll() {
        ArrayList<FBilltoModel> billtos = new ArrayList<>();
        String sql = "SELECT * FROM FBILLTO";
        billtos = fieldToObjects(sql, FBilltoModel.class);
        return billtos;
    }

    public ArrayList<FBilltoModel> readAll(String custNo) {
        ArrayList<FBilltoModel> billtos = new ArrayList<>();
        // custNo is embedded via quote, which doubles any single quote and turns null into the
        // text null. A null custNo therefore matches only rows whose CUSTNO holds that text.
        String sql = "SELECT * FROM FBILLTO WHERE CUSTNO = "+quote(custNo);
        billtos = fieldToObjects(sql, FBilltoModel.class);
        return billtos;
    }

    @Override
    public boolean update(FBilltoModel model) {

        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

}
