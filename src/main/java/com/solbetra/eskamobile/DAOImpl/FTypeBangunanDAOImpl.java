/*
 * Reads the building-type lookup table FTYPE_BANGUNAN through a substring search, a single lookup
 * by KODE, and a check whether the table holds any row.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FTypeBangunanModel;

import java.util.ArrayList;

public class FTypeBangunanDAOImpl extends BaseDAOImpl implements BaseDAO<FTypeBangunanModel> {


    public FTypeBangunanDAOImpl(Context context){
        super(context);
    }

    /**
     * Produces a quoted SQL literal in which only single quotes are escaped.
     */
    private static String quote(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Matches the keyword anywhere in KODE or DESCRIPTION, so the keyword ab becomes '%ab%'. Only
     * quotes are escaped, so a % or _ in the keyword still acts as a LIKE wildcard. SQLite's LIKE
     * also ignores ASCII case.
     */
    public ArrayList<FTypeBangunanModel> readAll(String keyword) {
        String SQL;

        ArrayList<FTypeBangunanModel> fTypeBangunanModelArrayList = new ArrayList<>();
        SQL = "SELECT * FROM FTYPE_BANGUNAN"+
                " WHERE KODE LIKE " + quote("%" + keyword + "%") + " OR DESCRIPTION LIKE " + quote("%" + keyword + "%");
        fTypeBangunanModelArrayList = this.fieldToObjectsWithKeyword(SQL, FTypeBangunanModel.class);

        return fTypeBangunanModelArrayList;
    }

    public FTypeBangunanModel read(String kode){

        FTypeBangunanModel fTypeBangunanModel = new FTypeBangunanModel();
        String SQL;

        SQL = "SELECT * FROM FTYPE_BANGUNAN " +
                "WHERE KODE = " + quote(kode);

        fTypeBangunanModel = this.fieldToObject(SQL, FTypeBangunanModel.class);

        return fTypeBangunanModel;
    }

    public boolean exist() {
        String SQL;

        // Any row at all makes this true.
        SQL = "SELECT * FROM FTYPE_BANGUNAN";
        return runSQLExist(SQL);
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public boolean insert(FTypeBangunanModel fTypeBangunanModel) {
        return false;
    }

    @Override
    public ArrayList<FTypeBangunanModel> readAll() {
        return null;
    }

    @Override
    public boolean update(FTypeBangunanModel fTypeBangunanModel) {
        return false;
    }
}
