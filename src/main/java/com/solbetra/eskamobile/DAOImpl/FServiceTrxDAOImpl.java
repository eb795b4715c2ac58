/*
 * Reads FSERVICE_TRX rows into FServiceTrxModel objects. It builds SELECT strings and hands them
 * to the inherited fieldToObjects or fieldToObject, and returns their results unchanged. Every
 * value a caller supplies goes through quote before it is spliced into the SQL.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FServiceTrxModel;

import java.util.ArrayList;

public class FServiceTrxDAOImpl extends BaseDAOImpl implements BaseDAO<FServiceTrxModel> {

    public FServiceTrxDAOImpl(Context c) {
        super(c);
    }

    @Override
    public ArrayList<FServiceTrxModel> readAll() {
        ArrayList<FServiceTrxModel> arrayList = new ArrayList<>();

        String sql = "SELECT * FROM FSERVICE_TRX";
        arrayList = fieldToObjects(sql, FServiceTrxModel.class);

        return arrayList;
    }

    public ArrayList<FServiceTrxModel> readAll(String kode) {
        ArrayList<FServiceTrxModel> arrayList = new ArrayList<>();

        String sql = "SELECT * FROM FSERVICE_TRX " +
                "WHERE KODE = " + quote(kode);

        arrayList = fieldToObjects(sql, FServiceTrxModel.class);

        return arrayList;
    }

    /**
     * Keeps rows whose SDAY is at or below the SDAY of the FSEGMENT row with this KODE. If no
     * segment row has that KODE, the subquery gives NULL and no row matches. GROUP BY SDAY makes
     * SQLite return one row per distinct SDAY, with the other columns taken from one row of that
     * group.
     */
    public ArrayList<FServiceTrxModel> readAllBySday(String kode) {
        ArrayList<FServiceTrxModel> arrayList = new ArrayList<>();

        String sql = "SELECT * FROM FSERVICE_TRX " +
                "WHERE SDAY <= (SELECT SDAY FROM FSEGMENT WHERE KODE = " + quote(kode) + ") " +
                "GROUP BY SDAY";
        arrayList = fieldToObjects(sql, FServiceTrxModel.class);

        return arrayList;
    }

    /**
     * Uses the same filter as readAll(String), but builds a single model through fieldToObject.
     */
    public FServiceTrxModel read(String fs) {
        FServiceTrxModel entity = new FServiceTrxModel();

        String sql = "SELECT * " +
                "FROM FSERVICE_TRX " +
                "WHERE KODE = " + quote(fs);

        entity = fieldToObject(sql, FServiceTrxModel.class);

        return entity;
    }

    @Override
    public boolean insert(FServiceTrxModel entity) {
        boolean isInsert = false;


        return isInsert;
    }

    @Override
    public boolean update(FServiceTrxModel entity) {
        boolean isUpdate = false;


        return isUpdate;
    }

    @Override
    public boolean delete() {
        boolean isDelete = false;


        return isDelete;
    }

    /**
     * sqlEscapeString wraps the text in single quotes and doubles any quotes inside, so O'Neil
     * becomes 'O''Neil'. String.valueOf turns null into the text null, which then matches that
     * literal string rather than SQL NULL.
     */
    private static String quote(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
}
