/*
 * Keeps per-customer brand rows in RPT_PROD_NOTEC_BRAND through the shared BaseDAOImpl query
 * helpers. Most lookups and deletes are scoped by CUSTNO, with SUBBRAND narrowing them further,
 * while update locates a row by CUSTNO, PRLIN and BRAND. The isExist methods let a caller check
 * for rows before choosing between insert and update, or before deleting.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.RptProdNotecBrandModel;

import java.util.ArrayList;

public class RptProdNotecBrandDaoImpl extends BaseDAOImpl implements BaseDAO<RptProdNotecBrandModel>{
    public RptProdNotecBrandDaoImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<RptProdNotecBrandModel> readAll() {
        ArrayList<RptProdNotecBrandModel> modelArrayList = new ArrayList<>();
        String query = "SELECT * FROM RPT_PROD_NOTEC_BRAND";
        modelArrayList = fieldToObjects(query, RptProdNotecBrandModel.class);
        return modelArrayList;
    }

    @Override
    public boolean insert(RptProdNotecBrandModel model) {
        String query = createInsertQuery(model, RptProdNotecBrandModel.class);
        return runSQL(query);
    }

    @Override
    public boolean update(RptProdNotecBrandModel model) {
        // Update matches on CUSTNO, PRLIN and BRAND, whereas deleteSubBrand and isExist key on
        // SUBBRAND instead, so the two groups of methods address rows by different column sets.
        String wayValue[] = {"CUSTNO","PRLIN","BRAND"};
        Object condition[] = {model.getCUSTNO(),model.getPRLIN(),model.getBRAND()};
        String query = createUpdateQuery(model, RptProdNotecBrandModel.class, wayValue, condition);
        return runSQL(query);
    }

    @Override
    public boolean delete() {
        String query = "DELETE FROM RPT_PROD_NOTEC_BRAND";
        return runSQL(query);
    }

    /**
     * Removes every row of the customer under that SUBBRAND, which may span several PRLIN or BRAND
     * rows.
     */
    public boolean deleteSubBrand(String custno, String subbrand){
        String query = "DELETE FROM RPT_PROD_NOTEC_BRAND WHERE SUBBRAND = '"+subbrand+"' " +
                "AND CUSTNO = '"+custno+"'";
        return runSQL(query);
    }
    /**
     * Clears all brand rows for one customer, while the no-argument delete() clears the whole
     * table.
     */
    public boolean deleteByCustno(String custno){
        String query = "DELETE FROM RPT_PROD_NOTEC_BRAND WHERE CUSTNO = '"+custno+"'";
        return runSQL(query);
    }

    /**
     * Asks runSQLExist whether the customer has any row under this SUBBRAND.
     */
    public boolean isExist(String custno, String subbrand){
        String query = "SELECT * FROM RPT_PROD_NOTEC_BRAND WHERE CUSTNO = '"+custno+"' AND " +
                "SUBBRAND = '"+subbrand+"' ";
        return runSQLExist(query);
    }
    public boolean isExistByCustno(String custno){
        String query = "SELECT * FROM RPT_PROD_NOTEC_BRAND WHERE CUSTNO = '"+custno+"'";
        return runSQLExist(query);
    }
    public ArrayList<RptProdNotecBrandModel> readReason(String custno, String reason){
        ArrayList<RptProdNotecBrandModel> modelArrayList = new ArrayList<>();
        String query = "SELECT * FROM RPT_PROD_NOTEC_BRAND WHERE CUSTNO = '"+custno+"'";
        modelArrayList = fieldToObjects(query, RptProdNotecBrandModel.class);
        return modelArrayList;
    }
    /**
     * Loads every brand row of one customer; there is no ORDER BY, so row order is whatever the
     * query yields.
     */
    public ArrayList<RptProdNotecBrandModel> read(String custno){
        ArrayList<RptProdNotecBrandModel> modelArrayList = new ArrayList<>();
        String query = "SELECT * FROM RPT_PROD_NOTEC_BRAND WHERE CUSTNO = '"+custno+"'";
        modelArrayList = fieldToObjects(query, RptProdNotecBrandModel.class);
        return modelArrayList;
    }
}
