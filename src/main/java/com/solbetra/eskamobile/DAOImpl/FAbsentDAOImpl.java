/*
 * Reads and writes FABSENT rows, whose FLAG_BACK column separates 'N' rows from 'Y' rows.
 * isAbsentGo and isAbsentHome test whether a row of each kind is present, read(String) fetches a
 * row by its flag, insert builds its SQL from the model with createInsertQuery, and delete empties
 * the table.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FAbsentModel;

import java.util.ArrayList;

public class FAbsentDAOImpl extends BaseDAOImpl implements BaseDAO<FAbsentModel> {
    public FAbsentDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FAbsentModel> readAll(){
        ArrayList<FAbsentModel> arrayList = new ArrayList<>();
        String sql = "SELECT * FROM FABSENT";
        arrayList = fieldToObjects(sql, FAbsentModel.class);
        return arrayList;
    }
    @Override
    public boolean insert(FAbsentModel sender){
        String sql = createInsertQuery(sender, FAbsentModel.class);
        return runSQL(sql);
    }
    @Override
    public boolean update(FAbsentModel sender){
        return false;
    }
    @Override
    public boolean delete(){

        // There is no WHERE clause, so this removes every row, both 'N' and 'Y'.
        String sql = "DELETE FROM FABSENT";
        return runSQL(sql);
    }

    public FAbsentModel read(String flag_back){
        FAbsentModel sender = new FAbsentModel();
        // The flag is compared as exact text. If several rows share the flag, the one returned is
        // decided by fieldToObject.
        String sql = "SELECT * FROM FABSENT WHERE FLAG_BACK = '"+flag_back+"'";
        sender = fieldToObject(sql, FAbsentModel.class);
        return sender;
    }

    public boolean isAbsentGo(){
        String sql = "SELECT * FROM FABSENT WHERE FLAG_BACK = 'N'";
        return runSQLExist(sql);
    }


    public boolean isAbsentHome(){
        String sql = "SELECT * FROM FABSENT WHERE FLAG_BACK = 'Y'";
        return runSQLExist(sql);
    }

}
