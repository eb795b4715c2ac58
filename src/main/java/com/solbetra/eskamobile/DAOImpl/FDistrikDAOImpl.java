/*
 * Reads the FDISTRIK table by full listing, keyword search, existence check, or a single lookup by
 * KODE. The insert, update and delete methods required by BaseDAO return false without running any
 * SQL.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FDistrikModel;

import java.util.ArrayList;

public class FDistrikDAOImpl extends BaseDAOImpl implements BaseDAO<FDistrikModel> {
    public FDistrikDAOImpl(Context context) {
        super(context);
    }

    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public ArrayList<FDistrikModel> readAll() {
        ArrayList<FDistrikModel> fDistrikModels = new ArrayList<>();
        String query = "SELECT * FROM FDISTRIK";
        fDistrikModels = fieldToObjects(query, FDistrikModel.class);
        return fDistrikModels;
    }

    public ArrayList<FDistrikModel> readAll(String keyword){
        ArrayList<FDistrikModel> fDistrikModels = new ArrayList<>();
        // Matches rows whose KODE or KET contains the keyword. Only quotes are escaped, so % and _
        // in the keyword still act as wildcards, and a null keyword searches for the text null.
        String  query = "SELECT * FROM FDISTRIK WHERE " +
                "KODE LIKE " + quote("%" + keyword + "%") + " OR KET LIKE " + quote("%" + keyword + "%");
        fDistrikModels = fieldToObjectsWithKeyword(query, FDistrikModel.class);
        return fDistrikModels;
    }

    @Override
    public boolean insert(FDistrikModel fDistrikModel) {
        // Returns false without touching the database, as update and delete also do.
        return false;
    }

    @Override
    public boolean update(FDistrikModel fDistrikModel) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    public boolean exist(){
        String query = "SELECT * FROM FDISTRIK";
        return runSQLExist(query);
    }

    public FDistrikModel read(String kode){
        FDistrikModel fDistrikModel = new FDistrikModel();
        String query = "SELECT * FROM FDISTRIK WHERE KODE = " + quote(kode);
        fDistrikModel = fieldToObject(query, FDistrikModel.class);
        return fDistrikModel;
    }
}
