/*
 * Looks up STORAGE_FILE rows by FILE_NAME, through the inherited query helpers. It either fetches
 * the row as a StorageFileModel or only asks whether one exists.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.StorageFileModel;

import java.util.ArrayList;

public class StorageFileDAOImpl extends BaseDAOImpl implements BaseDAO<StorageFileModel>{
    public StorageFileDAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(StorageFileModel model) {
        return false;
    }

    @Override
    public boolean update(StorageFileModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public ArrayList<StorageFileModel> readAll() {
        return null;
    }

    public StorageFileModel read(String FileName){
        StorageFileModel result = new StorageFileModel();

        // The model built first is replaced, so the caller receives what fieldToObject returns for
        // the exact file name. exist below runs the same WHERE clause.
        String querySQL = "SELECT * FROM STORAGE_FILE WHERE FILE_NAME = '" + FileName + "' ";
        result = fieldToObject(querySQL, StorageFileModel.class);

        return result;
    }

    public boolean exist(String FileName){
        return runSQLExist("SELECT * FROM STORAGE_FILE WHERE FILE_NAME = '" + FileName + "' ");
    }
}
