/*
 * Reads the FPRODUCT_ADS table into FProductAdsModel lists, either whole or one page at a time,
 * through fieldToObjects. insert, update and delete return false without running SQL.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FProductAdsModel;

import java.util.ArrayList;

public class FProductAdsDAOImpl extends BaseDAOImpl implements BaseDAO<FProductAdsModel> {
    public FProductAdsDAOImpl(Context base) {
        super(base);
    }

    @Override
    public ArrayList<FProductAdsModel> readAll() {
        ArrayList<FProductAdsModel> objects = new ArrayList<FProductAdsModel>();
        String sqlItem = "SELECT * FROM FPRODUCT_ADS";

        objects = fieldToObjects(sqlItem, FProductAdsModel.class);

        return objects;
    }

    /**
     * The two integers are concatenated straight into LIMIT offset, count. For example, startIndex
     * 0 and totalItems 10 give the first ten rows, and startIndex 10 gives the next ten. Because
     * they are ints, they need no quoting.
     */
    public ArrayList<FProductAdsModel> readAll(int startIndex, int totalItems) {
        ArrayList<FProductAdsModel> objects = new ArrayList<FProductAdsModel>();
        String sqlItem = "SELECT * FROM FPRODUCT_ADS LIMIT " + startIndex + ", " + totalItems;

        objects = fieldToObjects(sqlItem, FProductAdsModel.class);

        return objects;
    }

    @Override
    public boolean insert(FProductAdsModel object) {
        return false;
    }

    @Override
    public boolean update(FProductAdsModel object) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
