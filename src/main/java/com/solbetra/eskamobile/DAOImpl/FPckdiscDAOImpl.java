/*
 * Reads FPCKDISC, which links a GDISC group to product codes. It can fetch the row for one group
 * and product pair as an FPckdiscModel, or list the PCODE values of a group as plain strings
 * through fieldToStringList.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FPckdiscModel;

import java.util.ArrayList;

public class FPckdiscDAOImpl extends BaseDAOImpl implements BaseDAO<FPckdiscModel> {
    public FPckdiscDAOImpl(Context context) {
        super(context);
    }

    /**
     * Escapes and quotes the value for SQL. A null becomes 'null'.
     */
    private static String literal(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public boolean insert(FPckdiscModel obj) {
        return false;
    }

    @Override
    public ArrayList<FPckdiscModel> readAll() {
        return null;
    }

    /**
     * Both GDISC and PCODE must match; fieldToObject maps the result.
     */
    public FPckdiscModel read(String gdisc, String pcode){
        FPckdiscModel fPckdiscModel = new FPckdiscModel();
        String sql = "SELECT * FROM FPCKDISC WHERE GDISC = " + literal(gdisc) + " AND PCODE = " + literal(pcode);
        fPckdiscModel = fieldToObject(sql, FPckdiscModel.class);
        return fPckdiscModel;
    }

    /**
     * Selects only the PCODE column and reads it by that name. A code that appears in several rows
     * of the group is listed each time, since there is no DISTINCT.
     */
    public ArrayList<String> readPcodeList(String gdisc){
        ArrayList<String> pcodes = new ArrayList<>();
        FPckdiscModel fPckdiscModel = new FPckdiscModel();
        String sql = "SELECT PCODE FROM FPCKDISC WHERE GDISC = " + literal(gdisc);
        pcodes = fieldToStringList(sql, "PCODE");
        return pcodes;
    }

    @Override
    public boolean update(FPckdiscModel obj) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

}
