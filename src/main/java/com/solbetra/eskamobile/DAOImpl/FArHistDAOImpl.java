/*
 * Writes FArHistModel rows through createInsertQuery and runSQL. Only insert, of which there are
 * two overloads, issues SQL; readAll, update and delete issue none.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FArHistModel;
import com.solbetra.eskamobile.Model.FArModel;

import java.util.ArrayList;

public class FArHistDAOImpl extends BaseDAOImpl implements BaseDAO<FArHistModel> {
    public FArHistDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FArHistModel> readAll() {
        return null;
    }

    //region INSERT

    @Override
    public boolean insert(FArHistModel object) {
        String query = createInsertQuery(object, FArHistModel.class);
        return super.runSQL(query);
    }

    /**
     * Accepts an FArModel yet passes FArHistModel.class to createInsertQuery, so the class named
     * for the query differs from the object's own type.
     */
    public boolean insert(FArModel arModel) {
        String query = createInsertQuery(arModel, FArHistModel.class);
        return super.runSQL(query);
    }

    //endregion

    //region UPDATE

    @Override
    public boolean update(FArHistModel object) {
        return false;
    }

    //endregion

    //region DELETE

    @Override
    public boolean delete() {
        return false;
    }

    //endregion

}
