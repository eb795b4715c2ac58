/*
 * Reads FTARGET rows for a customer, either the whole row through read or a single QTY value for
 * one product through getTargetQty. Both use inherited helpers, with the values quoted by
 * escapeLiteral.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FTargetModel;

import java.util.ArrayList;

public class FTargetDAOImpl extends BaseDAOImpl implements BaseDAO<FTargetModel> {
    public FTargetDAOImpl(Context context) {
        super(context);
    }

    public FTargetModel read(String KODE) {
        FTargetModel fTargetModel = new FTargetModel();

        // The KODE argument is compared with the CUSTNO column.
        fTargetModel = fieldToObject("SELECT * FROM FTARGET WHERE CUSTNO = '"+escapeLiteral(KODE)+"'", FTargetModel.class);

        return fTargetModel;
    }

    public ArrayList<FTargetModel> readAll() {
        return null;
    }

    public boolean insert(FTargetModel object) {
        return false;
    }

    public boolean update(FTargetModel object) {
        return false;
    }

    public boolean delete() {
        return false;
    }

    public double getTargetQty(String CUSTNO, String PRODUCT_CODE) {
        String query = "";
        // Unlike readQty in the swap DAO, there is no IFNULL or SUM here, so the value comes
        // straight from the first matching QTY as read by fieldToDouble.
        query = "SELECT QTY FROM FTARGET WHERE CUSTNO = '"+escapeLiteral(CUSTNO)+"' AND PCODE ='"+escapeLiteral(PRODUCT_CODE)+"'";

        return fieldToDouble(query, "QTY");
    }

    private static String escapeLiteral(Object value) {
        return String.valueOf(value).replace("'", "''");
    }
}
