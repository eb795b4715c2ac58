/*
 * Reads FMAP_BRANCH rows: all of them, those with one BID, or one row per BID_IDS value. Each
 * result is retyped to a list of FMapBranchModel.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FMapBranchModel;

import java.util.ArrayList;

public class FMapBranchDAOImpl extends BaseDAOImpl implements BaseDAO<FMapBranchModel> {
    public FMapBranchDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FMapBranchModel> readAll() {
        ArrayList<FMapBranchModel> list = new ArrayList<>();
        list = (ArrayList<FMapBranchModel>)(ArrayList<?>) fieldToObjects("SELECT * FROM FMAP_BRANCH", FMapBranchModel.class);
        return list;
    }

    public ArrayList<FMapBranchModel> readAll(String bid) {
        ArrayList<FMapBranchModel> list = new ArrayList<>();
        // Exact equality on BID, with bid placed inside single quotes as text; no wildcard
        // matching.
        list = (ArrayList<FMapBranchModel>)(ArrayList<?>) fieldToObjects("SELECT * FROM FMAP_BRANCH WHERE BID = '"+bid+"'", FMapBranchModel.class);
        return list;
    }

    public ArrayList<FMapBranchModel> readAllGroupByDistributor() {
        ArrayList<FMapBranchModel> list = new ArrayList<>();
        // With SELECT * and GROUP BY, SQLite returns one row per distinct BID_IDS and takes the
        // other columns from some row of that group, so rows sharing a BID_IDS collapse into one.
        list = (ArrayList<FMapBranchModel>)(ArrayList<?>) fieldToObjects("SELECT * FROM FMAP_BRANCH GROUP BY BID_IDS", FMapBranchModel.class);
        return list;
    }


    @Override
    public boolean insert(FMapBranchModel model) {
        return false;
    }

    @Override
    public boolean update(FMapBranchModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
