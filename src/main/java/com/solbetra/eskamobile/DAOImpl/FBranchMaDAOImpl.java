/*
 * Reads the FBRANCH_MA table, either all rows or the row whose DISTID_MA matches, through
 * inherited mapping helpers.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FBranchMaModel;

import java.util.ArrayList;

public class FBranchMaDAOImpl extends BaseDAOImpl implements BaseDAO<FBranchMaModel> {

    public FBranchMaDAOImpl(Context ctx) {
        super(ctx);
    }

    private static String quote(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public boolean insert(FBranchMaModel model) {
        return false;
    }

    @Override
    public ArrayList<FBranchMaModel> readAll() {
        ArrayList<FBranchMaModel> entitys = new ArrayList<>();
        String sql = "SELECT * FROM FBRANCH_MA";
        entitys = fieldToObjects(sql, FBranchMaModel.class);
        return entitys;
    }

    public FBranchMaModel read(String distId){
        FBranchMaModel item = new FBranchMaModel();
        // The match is on DISTID_MA. With several matches, the row mapped is left to
        // fieldToObject, and with none the result is whatever fieldToObject returns for an empty
        // query.
        String sql = "SELECT * FROM FBRANCH_MA WHERE DISTID_MA = "+quote(distId);
        item = fieldToObject(sql, FBranchMaModel.class);
        return item;
    }

    @Override
    public boolean update(FBranchMaModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

}
