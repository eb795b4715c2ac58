/*
 * Looks up FAKTIVITAS rows, either as a list by KODE or as a single row by KODE and KODEA. It also
 * checks whether any of those rows links through its KODE to a PRLIN entry flagged KOMPFLAG '*'.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FAktivitasModel;

import java.util.ArrayList;

public class FAktivitasDAOImpl extends BaseDAOImpl implements BaseDAO<FAktivitasModel> {
    public FAktivitasDAOImpl(Context context) {
        super(context);
    }

    public ArrayList<FAktivitasModel> readActivityList(String kode){
        ArrayList<FAktivitasModel> arrayList = new ArrayList<>();
        String sql = "SELECT * FROM FAKTIVITAS WHERE KODE = '"+kode+"'";
        arrayList = fieldToObjects(sql, FAktivitasModel.class);
        return arrayList;
    }

    public FAktivitasModel readActivity(String kode, String kodea){
        FAktivitasModel sender = new FAktivitasModel();
        // Both keys are compared as exact text. If the pair matches no row, the result depends on
        // what fieldToObject returns for an empty query.
        String sql = "SELECT * FROM FAKTIVITAS WHERE KODE = '"+kode+"' AND KODEA = '"+kodea+"'";
        sender = fieldToObject(sql, FAktivitasModel.class);
        return sender;
    }

    public boolean existMasterActivity(){
        String sql;
        // App.isUsingPrcTable() chooses FPRLIN_PRC or FPRLIN, the same switch the stock queries
        // use. The INNER JOIN means that FAKTIVITAS rows whose KODE has no PRLIN match, or whose
        // match is not flagged '*', do not count.
        if(App.isUsingPrcTable()){
            sql = "SELECT * FROM FAKTIVITAS INNER JOIN FPRLIN_PRC ON FPRLIN_PRC.PRLIN = FAKTIVITAS.KODE " +
                    "WHERE FPRLIN_PRC.KOMPFLAG = '*' ";
        }
        else{
            sql = "SELECT * FROM FAKTIVITAS INNER JOIN FPRLIN ON FPRLIN.PRLIN = FAKTIVITAS.KODE " +
                    "WHERE FPRLIN.KOMPFLAG = '*' ";
        }
        return runSQLExist(sql);
    }


    @Override
    public ArrayList<FAktivitasModel> readAll(){
        return null;
    }
    @Override
    public boolean insert(FAktivitasModel sender){
        return false;
    }
    @Override
    public boolean update(FAktivitasModel sender){
        return false;
    }
    @Override
    public boolean delete(){
        return false;
    }
}
