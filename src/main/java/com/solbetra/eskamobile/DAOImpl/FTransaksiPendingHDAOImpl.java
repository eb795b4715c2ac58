/*
 * Reads pending transaction headers from FTRANSAKSI_PENDING_H. Only readAll and exist query the
 * table; insert, update and delete return false without touching it.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FTransaksiPendingHModel;

import java.util.ArrayList;

public class FTransaksiPendingHDAOImpl
        extends BaseDAOImpl implements BaseDAO<FTransaksiPendingHModel> {

    public FTransaksiPendingHDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FTransaksiPendingHModel> readAll() {
        ArrayList<FTransaksiPendingHModel> customerArrayList = new ArrayList<>();
        String query = "SELECT * FROM FTRANSAKSI_PENDING_H";
        customerArrayList = fieldToObjects(query, FTransaksiPendingHModel.class);
        return customerArrayList;
    }

    @Override
    public boolean insert(FTransaksiPendingHModel model) {
        return false;
    }

    @Override
    public boolean update(FTransaksiPendingHModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    /**
     * Runs an unfiltered select, so it answers for the table as a whole, not for any document or
     * customer.
     */
    public boolean exist() {
        String query = "SELECT * FROM FTRANSAKSI_PENDING_H";
        return runSQLExist(query);
    }

}
