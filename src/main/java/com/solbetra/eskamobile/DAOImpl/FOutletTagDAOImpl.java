/*
 * Searches and probes FOUTLET_TAG. The keyword readAll matches the term anywhere in ID or
 * NAMA_OUTLETTAG through fieldToObjectsWithKeyword. exist sends an unfiltered query to
 * runSQLExist.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FOutletTagModel;

import java.util.ArrayList;

public class FOutletTagDAOImpl extends BaseDAOImpl implements BaseDAO<FOutletTagModel> {
    public FOutletTagDAOImpl(Context context) {
        super(context);
    }

    /**
     * Adds quotes and doubles inner quotes. Note that null becomes 'null'.
     */
    private static String literal(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public boolean insert(FOutletTagModel obj) {
        return false;
    }

    @Override
    public ArrayList<FOutletTagModel> readAll() {
        return null;
    }

    /**
     * The % signs are added before escaping, so they stay wildcards while quotes in the keyword
     * are doubled. For example, keyword ab gives LIKE '%ab%' on both columns. A % or _ typed by
     * the user also acts as a wildcard, and an empty keyword gives '%%'.
     */
    public ArrayList<FOutletTagModel> readAll(String keyword){
        ArrayList<FOutletTagModel> fOutletTagModels = new ArrayList<>();
        String sql = "SELECT * FROM FOUTLET_TAG WHERE ID LIKE " + literal("%" + keyword + "%") + " OR NAMA_OUTLETTAG LIKE " + literal("%" + keyword + "%");
        fOutletTagModels = fieldToObjectsWithKeyword(sql, FOutletTagModel.class);
        return fOutletTagModels;
    }

    @Override
    public boolean update(FOutletTagModel obj) {
        return false;
    }

    /**
     * With no WHERE clause, the answer concerns the table as a whole and not any single tag.
     */
    public boolean exist(){
        String sql = "SELECT * FROM FOUTLET_TAG";
        return runSQLExist(sql);
    }

    @Override
    public boolean delete() {
        return false;
    }
}
