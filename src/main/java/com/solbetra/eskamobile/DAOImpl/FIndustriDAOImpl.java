/*
 * Reads industry rows from FINDUSTRI: all rows, a keyword search, one row by KODE, and a check
 * over the whole table, each built as SQL for the inherited BaseDAOImpl helpers.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FIndustriModel;

import java.util.ArrayList;

public class FIndustriDAOImpl extends BaseDAOImpl implements BaseDAO<FIndustriModel> {

    public FIndustriDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FIndustriModel> readAll() {
        ArrayList<FIndustriModel> FIndustriModels = new ArrayList<>();

        String sql = "SELECT * FROM FINDUSTRI";

        FIndustriModels = fieldToObjects(sql, FIndustriModel.class);

        return FIndustriModels;
    }

    /**
     * Matches rows whose KODE or KET contains the keyword anywhere. % is added around the keyword
     * before sqlEscapeString, so a quote in the keyword, as in a'b, is doubled inside '%a''b%' and
     * cannot end the literal early.
     */
    public ArrayList<FIndustriModel> readAll(String keyword) {
        ArrayList<FIndustriModel> FIndustriModels = new ArrayList<>();

        String sql = "SELECT * FROM FINDUSTRI WHERE " +
                "KODE LIKE " + DatabaseUtils.sqlEscapeString("%" + keyword + "%") + " " +
                "OR KET LIKE " + DatabaseUtils.sqlEscapeString("%" + keyword + "%");

        FIndustriModels = fieldToObjectsWithKeyword(sql, FIndustriModel.class);

        return FIndustriModels;
    }

    /**
     * Looks up one row by KODE through fieldToObject; the constructed model is replaced by that
     * call's result.
     */
    public FIndustriModel read(String kode) {
        FIndustriModel FIndustriModel = new FIndustriModel();

        String sql = "SELECT * FROM FINDUSTRI WHERE KODE = " + DatabaseUtils.sqlEscapeString(String.valueOf(kode));

        FIndustriModel = fieldToObject(sql, FIndustriModel.class);

        return FIndustriModel;
    }

    /**
     * The SELECT carries no filter, so runSQLExist looks at the entire table.
     */
    public boolean exist() {
        String sql = "SELECT * FROM FINDUSTRI";

        return  runSQLExist(sql);
    }

    @Override
    public boolean insert(FIndustriModel model) {
        return false;
    }

    @Override
    public boolean update(FIndustriModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
