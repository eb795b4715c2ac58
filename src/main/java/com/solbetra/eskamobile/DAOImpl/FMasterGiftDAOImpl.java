package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FMasterGiftModel;

import java.util.ArrayList;

/**
 * FMASTER_GIFT is the master of the gift products the salesman carries; only their stock is
 * written here, as gifts are handed out.
 */
public class FMasterGiftDAOImpl extends BaseDAOImpl implements BaseDAO<FMasterGiftModel> {

    public FMasterGiftDAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(FMasterGiftModel model) {
        return false;
    }

    @Override
    public boolean update(FMasterGiftModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public ArrayList<FMasterGiftModel> readAll() {
        return null;
    }

    public boolean updateStock(String pcode, double stock) {
        return runSQL("UPDATE FMASTER_GIFT SET STOCK = ? WHERE PCODE = ?", new Object[]{stock, pcode});
    }
}
