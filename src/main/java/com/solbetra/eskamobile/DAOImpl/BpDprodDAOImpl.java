/*
 * Selects BP_DPROD rows that match a product category, subgroup or product, limited to one BPH_ID.
 * The text arguments are escaped by quote, and the finished SQL runs through the inherited
 * fieldToObjects.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.BpDprodModel;

import java.util.ArrayList;

public class BpDprodDAOImpl extends BaseDAOImpl implements BaseDAO<BpDprodModel> {
    public BpDprodDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<BpDprodModel> readAll() {
        return null;
    }

    public ArrayList<BpDprodModel> readAll(long productCateg, String productGroup, String product, String bphIdList) {
        ArrayList<BpDprodModel> arrayList = new ArrayList<>();
        // The parentheses matter: AND binds tighter than OR, so without them a row matching only
        // PRODUCT would pass whatever its BPH_ID; productCateg is a long written in quotes, so 3
        // becomes '3'.
        String sql = "SELECT * FROM BP_DPROD " +
                "WHERE (PRDGROUP_CODE = '" +productCateg+ "' " +
                "OR PRDSUBGRP_CODE = " +quote(productGroup)+ " " +
                "OR PRODUCT = " +quote(product)+ ") " +
                "AND BPH_ID = " +quote(bphIdList);
        arrayList = fieldToObjects(sql, BpDprodModel.class);
        return arrayList;
    }

    /**
     * Wraps the value in single quotes and doubles any quotes inside it; null becomes the text
     * null before quoting.
     */
    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public boolean insert(BpDprodModel model) {
        return false;
    }

    @Override
    public boolean update(BpDprodModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
