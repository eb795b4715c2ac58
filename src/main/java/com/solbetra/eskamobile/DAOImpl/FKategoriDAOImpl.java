/*
 * Reads category rows from FKATEGORI: either all of them, or those whose KODE or KET contains a
 * keyword. Insert, update and delete are stubs that return false without touching the table.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FKategoriModel;

import java.util.ArrayList;

public class FKategoriDAOImpl extends BaseDAOImpl implements BaseDAO<FKategoriModel> {

    public FKategoriDAOImpl(Context context)
    {
        super(context);
    }

    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public ArrayList<FKategoriModel> readAll() {
        ArrayList<FKategoriModel> result = new ArrayList<FKategoriModel>();

        String SQL = "SELECT * FROM FKATEGORI";
        result = fieldToObjects(SQL, FKategoriModel.class);

        return result;
    }

    public ArrayList<FKategoriModel> readAll(String keyword) {
        ArrayList<FKategoriModel> result = new ArrayList<FKategoriModel>();

        // Both patterns wrap keyword in %, and sqlEscapeString only doubles quotes, so % or _
        // inside keyword act as wildcards. A row matches when either KODE or KET matches.
        String SQL = "SELECT * FROM FKATEGORI WHERE KODE LIKE " + sqlLiteral("%" + keyword + "%") + " OR KET LIKE " + sqlLiteral("%" + keyword + "%");
        result = fieldToObjectsWithKeyword(SQL, FKategoriModel.class);

        return result;
    }

    @Override
    public boolean insert(FKategoriModel data) {
        return false;
    }

    @Override
    public boolean update(FKategoriModel data) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
