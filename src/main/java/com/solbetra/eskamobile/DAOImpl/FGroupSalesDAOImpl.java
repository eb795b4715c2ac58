/*
 * Reads sales-group rows from the FGROUPSALES table for listing, keyword search, lookup by code
 * and an existence check, all as SQL passed to inherited BaseDAOImpl helpers.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FGroupSalesModel;

import java.util.ArrayList;

public class FGroupSalesDAOImpl extends BaseDAOImpl implements BaseDAO<FGroupSalesModel> {

    public FGroupSalesDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FGroupSalesModel> readAll() {
        ArrayList<FGroupSalesModel> fGroupSalesModels = new ArrayList<>();

        String sql = "SELECT * FROM FGROUPSALES";

        fGroupSalesModels = fieldToObjects(sql, FGroupSalesModel.class);

        return fGroupSalesModels;
    }

    /**
     * Matches the keyword anywhere in KODE or KET. The % wildcards are added before escaping so
     * they stay inside the quoted literal, so ab becomes '%ab%'. An empty keyword gives '%%',
     * which matches every non-null value, and a null keyword becomes '%null%'.
     */
    public ArrayList<FGroupSalesModel> readAll(String keyword) {
        ArrayList<FGroupSalesModel> fGroupSalesModels = new ArrayList<>();

        String sql = "SELECT * FROM FGROUPSALES WHERE " +
                "KODE LIKE " + DatabaseUtils.sqlEscapeString("%" + keyword + "%") + " " +
                "OR KET LIKE " + DatabaseUtils.sqlEscapeString("%" + keyword + "%");

        fGroupSalesModels = fieldToObjectsWithKeyword(sql, FGroupSalesModel.class);

        return fGroupSalesModels;
    }

    /**
     * Unlike the other lookups in these classes, the code is bound through a ? placeholder and a
     * String array instead of being spliced into the SQL text.
     */
    public FGroupSalesModel read(String code) {
        FGroupSalesModel fGroupSalesModel = new FGroupSalesModel();

        String sql = "SELECT * FROM FGROUPSALES WHERE KODE = ?";

        fGroupSalesModel = fieldToObject(sql, new String[]{code}, FGroupSalesModel.class);

        return fGroupSalesModel;
    }

    /**
     * Passes an unfiltered SELECT of the whole table to runSQLExist, so no row is excluded from
     * the check.
     */
    public boolean exist() {
        String sql = "SELECT * FROM FGROUPSALES";

        return  runSQLExist(sql);
    }

    @Override
    public boolean insert(FGroupSalesModel model) {
        return false;
    }

    @Override
    public boolean update(FGroupSalesModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
