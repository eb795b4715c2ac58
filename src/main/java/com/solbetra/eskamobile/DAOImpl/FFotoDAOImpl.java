/*
 * Records photos in FFOTO by NAME and marks a photo as sent by setting FLAG to 'K'. updateSend
 * writes that mark, isSend reads it, isExist and exist test for one named photo or for any photo,
 * and delete empties the table.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FFotoModel;

import java.util.ArrayList;

public class FFotoDAOImpl extends BaseDAOImpl implements BaseDAO<FFotoModel> {
    public FFotoDAOImpl(Context context) {
        super(context);
    }

    private static String esc(Object value) {
        return String.valueOf(value).replace("'", "''");
    }

    @Override
    public boolean insert(FFotoModel pModel) {
        return runSQL(createInsertQuery(pModel, FFotoModel.class));
    }

    @Override
    public boolean update(FFotoModel pModel) {
        return false;
    }

    @Override
    public boolean delete() {
        // Removes every photo row, sent or not, since there is no filter.
        return  runSQL("DELETE FROM FFOTO");
    }

    @Override
    public ArrayList<FFotoModel> readAll() {
        return null;
    }

    public boolean updateSend(String name){
        // Marks the photo by writing 'K'. isSend looks for exactly that value, so the two must use
        // the same letter.
        return runSQL("UPDATE FFOTO SET FLAG = 'K' WHERE NAME = '"+ esc(name)+"'");
    }

    public boolean isExist(String name) {
        return runSQLExist("SELECT * FROM FFOTO WHERE NAME = '"+esc(name)+"'");
    }

    public boolean isSend(String name) {
        // A photo that exists but has any FLAG other than 'K' counts as not sent.
        return runSQLExist("SELECT * FROM FFOTO WHERE FLAG = 'K' AND NAME = '"+esc(name)+"'");
    }

    public boolean exist() {
        return runSQLExist("SELECT * FROM FFOTO");
    }

}
