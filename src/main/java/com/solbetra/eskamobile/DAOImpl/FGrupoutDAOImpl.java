/*
 * Reads outlet-group rows from FGRUPOUT: the whole table, a keyword search over GROUPOUT and
 * GROUPNAME, one row by GROUPOUT, and a whole-table existence check, each as SQL handed to
 * inherited BaseDAOImpl helpers.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FGrupoutModel;

import java.util.ArrayList;

public class FGrupoutDAOImpl extends BaseDAOImpl implements BaseDAO<FGrupoutModel> {

    public FGrupoutDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FGrupoutModel> readAll() {
        ArrayList<FGrupoutModel> FGrupoutModels = new ArrayList<>();

        String sql = "SELECT * FROM FGRUPOUT";

        FGrupoutModels = fieldToObjects(sql, FGrupoutModel.class);

        return FGrupoutModels;
    }

    /**
     * The keyword is wrapped in % before sqlEscapeString, so the wildcards sit inside the literal.
     * A keyword of 12 becomes '%12%' and matches any GROUPOUT or GROUPNAME containing 12, and a
     * null keyword becomes '%null%'.
     */
    public ArrayList<FGrupoutModel> readAll(String keyword) {
        ArrayList<FGrupoutModel> FGrupoutModels = new ArrayList<>();

        String sql = "SELECT * FROM FGRUPOUT WHERE GROUPOUT LIKE " + DatabaseUtils.sqlEscapeString("%" + keyword + "%") + " OR GROUPNAME LIKE " + DatabaseUtils.sqlEscapeString("%" + keyword + "%");

        FGrupoutModels = fieldToObjectsWithKeyword(sql, FGrupoutModel.class);

        return FGrupoutModels;
    }

    /**
     * String.valueOf turns a null groupout into the text null, so the query then looks for that
     * literal rather than SQL NULL.
     */
    public FGrupoutModel read(String groupout) {
        FGrupoutModel FGrupoutModel = new FGrupoutModel();

        String sql = "SELECT * FROM FGRUPOUT WHERE GROUPOUT = " + DatabaseUtils.sqlEscapeString(String.valueOf(groupout));

        FGrupoutModel = fieldToObject(sql, FGrupoutModel.class);

        return FGrupoutModel;
    }

    /**
     * The SELECT has no WHERE clause, so runSQLExist is given every row of the table.
     */
    public boolean exist() {
        String sql = "SELECT * FROM FGRUPOUT";

        return  runSQLExist(sql);
    }

    @Override
    public boolean insert(FGrupoutModel model) {
        return false;
    }

    @Override
    public boolean update(FGrupoutModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
