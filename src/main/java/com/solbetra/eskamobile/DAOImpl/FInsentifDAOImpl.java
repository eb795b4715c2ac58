/*
 * Reads every row of the FINSENTIF table as FInsentifModel objects; it offers no filtered lookup.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FInsentifModel;

import java.util.ArrayList;

public class FInsentifDAOImpl extends BaseDAOImpl implements BaseDAO<FInsentifModel> {

    public FInsentifDAOImpl(Context context) {
        super(context);
    }

    /**
     * Maps the unfiltered SELECT * result onto FInsentifModel through the inherited
     * fieldToObjects, one object per row.
     */
    @Override
    public ArrayList<FInsentifModel> readAll() {
        ArrayList<FInsentifModel> FInsentifModels = new ArrayList<>();

        String sql = "SELECT * FROM FINSENTIF";

        FInsentifModels = fieldToObjects(sql, FInsentifModel.class);

        return FInsentifModels;
    }

    @Override
    public boolean insert(FInsentifModel model) {
        return false;
    }

    @Override
    public boolean update(FInsentifModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
