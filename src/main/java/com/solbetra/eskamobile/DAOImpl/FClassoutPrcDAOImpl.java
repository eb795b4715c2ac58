/*
 * Fetches one FCLASSOUT_PRC row by its ID column and maps it to an FClassoutPrcModel through the
 * inherited fieldToObject helper; read(String) is the only method here that builds a query.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FClassoutPrcModel;

import java.util.ArrayList;

public class FClassoutPrcDAOImpl extends BaseDAOImpl implements BaseDAO<FClassoutPrcModel> {

    public FClassoutPrcDAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(FClassoutPrcModel model) {
        return false;
    }

    @Override
    public boolean update(FClassoutPrcModel model) {
        return false;
    }

    @Override
    public ArrayList<FClassoutPrcModel> readAll() {
        return null;
    }

    public FClassoutPrcModel read(String ID){
        FClassoutPrcModel fClassoutPrcModel = new FClassoutPrcModel();
        // The ID is compared as a quoted text literal, because sqlEscapeString wraps it in single
        // quotes and doubles any apostrophe inside it.
        String sql = "SELECT * FROM FCLASSOUT_PRC WHERE ID = " + DatabaseUtils.sqlEscapeString(ID);
        fClassoutPrcModel = fieldToObject(sql, FClassoutPrcModel.class);
        return fClassoutPrcModel;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
