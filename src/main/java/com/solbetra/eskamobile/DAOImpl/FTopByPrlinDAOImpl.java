/*
 * Looks up one FTOP_BY_PRLIN row by customer number and product line, mapped through
 * fieldToObject. Its write methods return false, and readAll returns null.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FTopByPrlinModel;

import java.util.ArrayList;

public class FTopByPrlinDAOImpl extends BaseDAOImpl implements BaseDAO<FTopByPrlinModel> {

    public FTopByPrlinDAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(FTopByPrlinModel dataObject) {
        return false;
    }

    @Override
    public ArrayList<FTopByPrlinModel> readAll() {
        return null;
    }

    public FTopByPrlinModel read(String CUSTNO, String PRLIN) {
        FTopByPrlinModel myObject = new FTopByPrlinModel();
        // Both keys are quoted inline, and a row is selected only when CUSTNO and PRLIN both
        // match.
        String SQL = "SELECT * FROM FTOP_BY_PRLIN WHERE CUSTNO = '" + CUSTNO + "' AND PRLIN = '" + PRLIN + "'";
        return fieldToObject(SQL, FTopByPrlinModel.class);
    }

    @Override
    public boolean update(FTopByPrlinModel dataObject) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
