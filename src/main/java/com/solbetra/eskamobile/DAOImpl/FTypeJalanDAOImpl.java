/*
 * Reads the street-type lookup table FTYPE_JALAN through a substring search over code and
 * description, a single lookup by KODE, and a check whether the table holds any row.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FTypeJalanModel;

import java.util.ArrayList;

public class FTypeJalanDAOImpl extends BaseDAOImpl implements BaseDAO<FTypeJalanModel> {


    public FTypeJalanDAOImpl(Context context){
        super(context);
    }

    /**
     * Produces a quoted SQL literal in which only single quotes are escaped.
     */
    private static String quote(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Matches the keyword anywhere in KODE or DESCRIPTION, so xy becomes '%xy%'. A % or _ in the
     * keyword stays a wildcard, and SQLite's LIKE ignores ASCII case.
     */
    public ArrayList<FTypeJalanModel> readAll(String keyword) {
        String SQL;

        ArrayList<FTypeJalanModel> fTypeJalanModelArrayList = new ArrayList<>();
        SQL = "SELECT * FROM FTYPE_JALAN "+
                "WHERE KODE LIKE " + quote("%" + keyword + "%") +
                " OR DESCRIPTION LIKE " + quote("%" + keyword + "%");
        fTypeJalanModelArrayList = this.fieldToObjectsWithKeyword(SQL, FTypeJalanModel.class);

        return fTypeJalanModelArrayList;
    }

    public FTypeJalanModel read(String kode){

        FTypeJalanModel fTypeJalanModel = new FTypeJalanModel();
        String SQL;

        SQL = "SELECT * FROM FTYPE_JALAN " +
                "WHERE KODE = " + quote(kode);

        fTypeJalanModel = this.fieldToObject(SQL, FTypeJalanModel.class);

        return fTypeJalanModel;
    }

    public boolean exist() {
        String SQL;

        // True as soon as the table has any row.
        SQL = "SELECT * FROM FTYPE_JALAN";
        return runSQLExist(SQL);
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public boolean insert(FTypeJalanModel fTypeJalanModel) {
        return false;
    }

    @Override
    public ArrayList<FTypeJalanModel> readAll() {
        return null;
    }

    @Override
    public boolean update(FTypeJalanModel fTypeJalanModel) {
        return false;
    }
}
