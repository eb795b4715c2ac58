/*
 * Stores and reads FCOMPETITIVE_TRX rows as FCompetitiveTrxModel objects, filtered by CUSTNO, by
 * CUSTNO and PROJECT_ID, or by CUSTNO and KODE. Inserts go through createInsertQuery. The delete
 * and resend methods build their own statements from a model's CUSTNO, PROJECT_ID and TGL, and
 * sometimes KODE, so the item passed in must carry the stored values of those fields. Every value
 * is quoted with sqlEscapeString and run by an inherited helper.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FCompetitiveTrxModel;

import java.util.ArrayList;

public class FCompetitiveTrxDAOImpl extends BaseDAOImpl implements BaseDAO<FCompetitiveTrxModel> {

    public FCompetitiveTrxDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FCompetitiveTrxModel> readAll() {
        ArrayList<FCompetitiveTrxModel> objects = new ArrayList<>();
        String sql = "SELECT * FROM FCOMPETITIVE_TRX";
        objects = (ArrayList<FCompetitiveTrxModel>) (ArrayList<?>) fieldToObjects (sql, FCompetitiveTrxModel.class);
        return objects;
    }

    @Override
    public boolean insert(FCompetitiveTrxModel model) {
        String query = createInsertQuery(model, FCompetitiveTrxModel.class);
        return runSQL(query);
    }

    @Override
    public boolean update(FCompetitiveTrxModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    public ArrayList<FCompetitiveTrxModel> readAll(String custno){
        ArrayList<FCompetitiveTrxModel> objects = new ArrayList<>();
        String sql = "SELECT * FROM FCOMPETITIVE_TRX WHERE CUSTNO = "+DatabaseUtils.sqlEscapeString(custno);
        objects = (ArrayList<FCompetitiveTrxModel>) (ArrayList<?>) fieldToObjects (sql, FCompetitiveTrxModel.class);
        return objects;
    }

    public ArrayList<FCompetitiveTrxModel> readAll(String custno, String project_id){
        ArrayList<FCompetitiveTrxModel> objects = new ArrayList<>();
        String sql = "SELECT * FROM FCOMPETITIVE_TRX WHERE CUSTNO = "+DatabaseUtils.sqlEscapeString(custno)+" AND PROJECT_ID = "+DatabaseUtils.sqlEscapeString(project_id);
        objects = (ArrayList<FCompetitiveTrxModel>) (ArrayList<?>) fieldToObjects (sql, FCompetitiveTrxModel.class);
        return objects;
    }

    public FCompetitiveTrxModel read(String custno, String kode){
        FCompetitiveTrxModel object = new FCompetitiveTrxModel();
        String sql = "SELECT * FROM FCOMPETITIVE_TRX WHERE CUSTNO = "+DatabaseUtils.sqlEscapeString(custno)+" AND KODE = "+DatabaseUtils.sqlEscapeString(kode);
        object = fieldToObject(sql, FCompetitiveTrxModel.class);
        return object;
    }

    /**
     * Uses the same filter as readAll(custno, project_id) but maps only one of the matching rows
     * through fieldToObject.
     */
    public FCompetitiveTrxModel getDataCekHis (String CUSTNO, String PROJECT_ID){
        FCompetitiveTrxModel data = new FCompetitiveTrxModel();
        String sql = "SELECT * FROM FCOMPETITIVE_TRX WHERE CUSTNO = "+DatabaseUtils.sqlEscapeString(CUSTNO)+" AND PROJECT_ID = "+DatabaseUtils.sqlEscapeString(PROJECT_ID);
        data = fieldToObject(sql, FCompetitiveTrxModel.class);
        return data;
    }

    public boolean delete(FCompetitiveTrxModel item) {
        // Each field goes through String.valueOf before escaping, so a null field becomes the text
        // 'null' and is compared with that string rather than with SQL NULL.
        String sql = "DELETE FROM FCOMPETITIVE_TRX WHERE CUSTNO = "+DatabaseUtils.sqlEscapeString(String.valueOf(item.getCUSTNO()))+
                " AND PROJECT_ID = "+DatabaseUtils.sqlEscapeString(String.valueOf(item.getPROJECT_ID()))+
                " AND KODE = "+DatabaseUtils.sqlEscapeString(String.valueOf(item.getKODE()))+
                " AND TGL = "+DatabaseUtils.sqlEscapeString(String.valueOf(item.getTGL()));
        return runSQL(sql);
    }

    public boolean updateResend (FCompetitiveTrxModel item){
        // Every row sharing the item's CUSTNO, PROJECT_ID and TGL receives the same KODE and RS.
        // KODE is not part of the WHERE, so all codes recorded for that customer, project and date
        // are overwritten together.
        String sql = "UPDATE FCOMPETITIVE_TRX SET KODE = "+DatabaseUtils.sqlEscapeString(String.valueOf(item.getKODE()))+
                ", RS = "+DatabaseUtils.sqlEscapeString(String.valueOf(item.getRS()))+
                " WHERE CUSTNO = "+DatabaseUtils.sqlEscapeString(String.valueOf(item.getCUSTNO()))+
                " AND PROJECT_ID = "+DatabaseUtils.sqlEscapeString(String.valueOf(item.getPROJECT_ID()))+
                " AND TGL = "+DatabaseUtils.sqlEscapeString(String.valueOf(item.getTGL()));
        return runSQL(sql);
    }

    public boolean deleteAll(FCompetitiveTrxModel item){
        // Unlike delete(item), this leaves KODE out of the match, so one statement removes every
        // code recorded for that customer, project and date.
        String sql = "DELETE FROM FCOMPETITIVE_TRX WHERE CUSTNO = "+DatabaseUtils.sqlEscapeString(String.valueOf(item.getCUSTNO()))+
                " AND PROJECT_ID = "+DatabaseUtils.sqlEscapeString(String.valueOf(item.getPROJECT_ID()))+
                " AND TGL = "+DatabaseUtils.sqlEscapeString(String.valueOf(item.getTGL()));
        return runSQL(sql);
    }

}
