/*
 * Records which sub-brands each customer has ordered in Z_ORDEREDBRAND. Rows are added with
 * insert, probed by customer and sub-brand, and removed per customer.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.ZOrderedBrandModel;

import java.util.ArrayList;

public class ZOrderedBrandDAOImpl extends BaseDAOImpl implements BaseDAO<ZOrderedBrandModel> {
    public ZOrderedBrandDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<ZOrderedBrandModel> readAll() {
        ArrayList<ZOrderedBrandModel> resultList = new ArrayList<>();

        String querySQL = "SELECT * FROM Z_ORDEREDBRAND";
        resultList = fieldToObjects(querySQL, ZOrderedBrandModel.class);

        return resultList;
    }

    @Override
    public boolean insert(ZOrderedBrandModel model) {
        String querySQL = createInsertQuery(model, ZOrderedBrandModel.class);
        return runSQL(querySQL);
    }

    @Override
    public boolean update(ZOrderedBrandModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    public boolean isExist(String CustNo, String SubBrand){
        // Both CUSTNO and SUBBRAND must match, so the check is per customer and sub-brand pair,
        // not per customer.
        return runSQLExist("SELECT * FROM Z_ORDEREDBRAND WHERE CUSTNO = '" + CustNo + "' AND SUBBRAND = '" + SubBrand + "' ");
    }

    public boolean deleteByCustno(String CustNo){
        // Removes every sub-brand row for the customer in one statement; other customers' rows
        // stay.
        String querySQL = "DELETE FROM Z_ORDEREDBRAND WHERE CUSTNO = '" + CustNo + "'";
        return runSQL(querySQL);
    }

}
