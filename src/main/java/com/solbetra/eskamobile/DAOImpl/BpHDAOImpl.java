/*
 * Reads BP_H header rows in three ways: all rows, all rows for one principal, or a single row
 * picked by principal and id. Each query is built as a string, with text escaped by quote, and run
 * through the inherited fieldToObjects or fieldToObject.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.BpHModel;

import java.util.ArrayList;

public class BpHDAOImpl extends BaseDAOImpl implements BaseDAO<BpHModel> {
    public BpHDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<BpHModel> readAll() {
        ArrayList<BpHModel> arrayList = new ArrayList<>();
        // No WHERE clause, so every BP_H row is returned.
        String sql = "SELECT * FROM BP_H ";
        arrayList = fieldToObjects(sql, BpHModel.class);
        return arrayList;
    }

    /**
     * The bppId argument is matched against the BPH_ID column, not a BPP_ID column, and the single
     * result comes from the inherited fieldToObject.
     */
    public BpHModel read(long bppId, String principalCode) {
        BpHModel item = new BpHModel();
        String sql = "SELECT * FROM BP_H " +
                "WHERE PRINCIPAL_CODE = " +quote(principalCode)+ " " +
                "AND BPH_ID = '" +bppId+ "'";
        item = fieldToObject(sql, BpHModel.class);
        return item;
    }

    /**
     * Returns every header whose PRINCIPAL_CODE equals the escaped argument; a null principalCode
     * is compared as the text 'null'.
     */
    public ArrayList<BpHModel> readAll(String principalCode) {
        ArrayList<BpHModel> arrayList = new ArrayList<>();
        String sql = "SELECT * FROM BP_H " +
                "WHERE PRINCIPAL_CODE = " +quote(principalCode)+ " ";
        arrayList = fieldToObjects(sql, BpHModel.class);
        return arrayList;
    }

    /**
     * sqlEscapeString adds surrounding single quotes and doubles embedded ones, so A'B becomes
     * 'A''B'.
     */
    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public boolean insert(BpHModel model) {
        return false;
    }

    @Override
    public boolean update(BpHModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
