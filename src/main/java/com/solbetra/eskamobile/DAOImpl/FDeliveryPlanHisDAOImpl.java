/*
 * Implements BaseDAO for FDeliveryPlanHisModel on top of BaseDAOImpl, but none of its four methods
 * runs SQL: the write methods return false and readAll returns null.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FDeliveryPlanHisModel;

import java.util.ArrayList;

public class FDeliveryPlanHisDAOImpl extends BaseDAOImpl implements BaseDAO<FDeliveryPlanHisModel> {

    public FDeliveryPlanHisDAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(FDeliveryPlanHisModel model) {
        return false;
    }

    @Override
    public boolean update(FDeliveryPlanHisModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public ArrayList<FDeliveryPlanHisModel> readAll() {
        // Callers get null here, not an empty list, so they must check the result before
        // iterating.
        return null;
    }
}
