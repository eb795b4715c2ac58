/*
 * Reads FGDISC rows into FGdiscModel in four ways: the whole table, a keyword search over GDISC
 * and GDISCNAME, one row by exact GDISC, or a check for whether any row exists. Lists use the base
 * class's fieldToObjects or fieldToObjectsWithKeyword, and single rows use fieldToObject.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FGdiscModel;

import java.util.ArrayList;

public class FGdiscDAOImpl extends BaseDAOImpl implements BaseDAO<FGdiscModel> {
    public FGdiscDAOImpl(Context context) {
        super(context);
    }

    private static String esc(Object value) {
        return String.valueOf(value).replace("'", "''");
    }

    @Override
    public boolean insert(FGdiscModel pModel) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public boolean update(FGdiscModel pModel) {
        return false;
    }

    @Override
    public ArrayList<FGdiscModel> readAll() {
        ArrayList<FGdiscModel> items = new ArrayList<>();
        items = fieldToObjects("SELECT * FROM FGDISC", FGdiscModel.class);
        return items;
    }

    public ArrayList<FGdiscModel> readAll(String keyword) {
        ArrayList<FGdiscModel> items = new ArrayList<>();
        // Matches the keyword anywhere in either column, so "10" finds a code such as "A10B" as
        // well as names containing "10". An empty keyword gives '%%', which matches every non-null
        // value. esc doubles apostrophes but leaves % and _ acting as wildcards.
        items = fieldToObjectsWithKeyword("SELECT * FROM FGDISC WHERE GDISC LIKE '%" + esc(keyword) + "%' OR GDISCNAME LIKE '%" + esc(keyword) + "%'", FGdiscModel.class);
        return items;
    }

    public FGdiscModel read(String gdisc) {
        FGdiscModel mdl = new FGdiscModel();
        // Exact, whole-value match on GDISC, unlike the substring search in readAll(String).
        String sql = "SELECT * FROM FGDISC WHERE GDISC = '" + esc(gdisc) + "'";
        mdl = fieldToObject(sql, FGdiscModel.class);
        return mdl;
    }

    public boolean exist() {
        return runSQLExist("SELECT * FROM FGDISC ");
    }
}
