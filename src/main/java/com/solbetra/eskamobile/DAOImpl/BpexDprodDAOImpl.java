/*
 * Selects BPEX_DPROD rows that match a product category, subgroup or product, limited to one
 * BPH_ID. Text values pass through quote, and the finished SQL runs via the inherited
 * fieldToObjects.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.BpexDprodModel;

import java.util.ArrayList;

public class BpexDprodDAOImpl extends BaseDAOImpl implements BaseDAO<BpexDprodModel> {
    public BpexDprodDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<BpexDprodModel> readAll() {
        return null;
    }

    public ArrayList<BpexDprodModel> readAll(long bphId, String productCateg, String productGroup, String product) {
        ArrayList<BpexDprodModel> arrayList = new ArrayList<>();
        // The brackets keep the three OR tests together so the BPH_ID filter applies to every row;
        // without them AND would bind only to the PRODUCT test. bphId 4 is written as '4'.
        String sql = "SELECT * FROM BPEX_DPROD " +
                "WHERE (PRDGROUP_CODE = " +quote(productCateg)+ " " +
                "OR PRDSUBGRP_CODE = " +quote(productGroup)+ " " +
                "OR PRODUCT = " +quote(product)+ ") " +
                "AND BPH_ID = '" +bphId+ "'";
        arrayList = fieldToObjects(sql, BpexDprodModel.class);
        return arrayList;
    }

    /**
     * Wraps the value in single quotes and doubles any inside; a null argument becomes the literal
     * 'null'.
     */
    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public boolean insert(BpexDprodModel model) {
        return false;
    }

    @Override
    public boolean update(BpexDprodModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
