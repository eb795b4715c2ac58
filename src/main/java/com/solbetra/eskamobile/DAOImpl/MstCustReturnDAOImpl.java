/*
 * Looks up the MST_CUST_RETURN row for a customer number, and tests whether that customer has
 * FLAG_EDIT_PRICE set to 'Y', using the query helpers inherited from BaseDAOImpl.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.MstCustReturnModel;

import java.util.ArrayList;

public class MstCustReturnDAOImpl extends BaseDAOImpl implements BaseDAO<MstCustReturnModel> {
    public MstCustReturnDAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(MstCustReturnModel model) {
        return false;
    }

    @Override
    public ArrayList<MstCustReturnModel> readAll() {
        return null;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public boolean update(MstCustReturnModel model) {
        return false;
    }

    /**
     * CUSTNO is quoted by sqlEscapeString, and the row found is mapped by fieldToObject into a
     * MstCustReturnModel.
     */
    public MstCustReturnModel read(String custNo){
        MstCustReturnModel mstCustReturnModel = new MstCustReturnModel();
        mstCustReturnModel = fieldToObject("SELECT * FROM MST_CUST_RETURN WHERE CUSTNO = " + DatabaseUtils.sqlEscapeString(String.valueOf(custNo)), MstCustReturnModel.class);
        return mstCustReturnModel;
    }

    /**
     * Both conditions must hold: a row for the customer exists and its FLAG_EDIT_PRICE is exactly
     * 'Y'. A value such as 'y' or 'N' gives no match.
     */
    public boolean isExistEditPrice(String custNo){
        return runSQLExist("SELECT * FROM MST_CUST_RETURN WHERE CUSTNO = " + DatabaseUtils.sqlEscapeString(String.valueOf(custNo)) + " AND FLAG_EDIT_PRICE = 'Y'");
    }
}
