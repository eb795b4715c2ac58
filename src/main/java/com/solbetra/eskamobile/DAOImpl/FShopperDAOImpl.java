/*
 * Satisfies the BaseDAO contract for FShopperModel on top of BaseDAOImpl without reaching the
 * database: readAll returns null, and insert, update and delete each return false.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FShopperModel;

import java.util.ArrayList;

public class FShopperDAOImpl extends BaseDAOImpl implements BaseDAO<FShopperModel> {
    public FShopperDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FShopperModel> readAll() {
        return null;
    }

    @Override
    public boolean insert(FShopperModel fShopperModel) {
        return false;
    }

    @Override
    public boolean update(FShopperModel fShopperModel) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
