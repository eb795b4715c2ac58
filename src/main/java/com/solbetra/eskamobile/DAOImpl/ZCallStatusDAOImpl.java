/*
 * Keeps call status per customer in Z_CALLSTATUS: an ISEC flag set to 1 or 0, plus the LVISITDATE
 * and LECDATE dates. Rows are inserted and updated whole through the inherited query builders,
 * keyed on period, branch and customer number. The flag and date setters key on CUSTNO alone.
 * readAllVisit depends on the transaction date held in App.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.ZCallStatusModel;

import java.util.ArrayList;

public class ZCallStatusDAOImpl extends BaseDAOImpl implements BaseDAO<ZCallStatusModel> {

    public ZCallStatusDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<ZCallStatusModel> readAll() {
        ArrayList<ZCallStatusModel> resultList = new ArrayList<>();

        String querySQL = "SELECT * FROM Z_CALLSTATUS";
        resultList = fieldToObjects(querySQL, ZCallStatusModel.class);

        return resultList;
    }

    public ArrayList<ZCallStatusModel> readAllVisit(){
        ArrayList<ZCallStatusModel> resultList = new ArrayList<>();

        // App.getfParamModel() must already hold the parameters, because its TRANSDATE is compared
        // as an exact string with LVISITDATE.
        String querySQL = "SELECT * FROM Z_CALLSTATUS WHERE LVISITDATE = '" + App.getfParamModel().getTRANSDATE() + "' ";
        resultList = fieldToObjects(querySQL, ZCallStatusModel.class);

        return resultList;
    }


    @Override
    public boolean insert(ZCallStatusModel model) {
        String querySQL = createInsertQuery(model, ZCallStatusModel.class);
        return runSQL(querySQL);
    }

    @Override
    public boolean update(ZCallStatusModel model) {
        // The key has three columns, and the values are taken from the model in the same order as
        // the names.
        String primaryKeys[] = {"PERIODE", "KODECABANG", "CUSTNO"};
        Object ids[] = {model.getPERIODE(), model.getKODECABANG(), model.getCUSTNO()};

        String querySQL = createUpdateQuery(model, ZCallStatusModel.class, primaryKeys, ids);
        return runSQL(querySQL);
    }

    @Override
    public boolean delete() {
        return false;
    }

    public boolean updateFlagISEC(String custNO){
        // Keyed on CUSTNO only, so every row for that customer, across periods and branches, gets
        // ISEC 1. updateFlagNotEC mirrors this with 0.
        String querySQL = "UPDATE Z_CALLSTATUS SET ISEC = 1 WHERE CUSTNO = '" + custNO + "'";

        return runSQL(querySQL);
    }

    public boolean updateFlagNotEC(String custNO){
        String querySQL = "UPDATE Z_CALLSTATUS SET ISEC = 0 WHERE CUSTNO = '" + custNO + "'";

        return runSQL(querySQL);
    }

    public boolean updateLVisitDate(String lvisitdate, String custNO){
        String querySQL = "UPDATE Z_CALLSTATUS SET LVISITDATE = '" + lvisitdate + "' WHERE CUSTNO = '" + custNO + "'";

        return runSQL(querySQL);
    }

    public boolean updateLECDate(String lvisitdate, String custNO){
        // Writes the date passed as lvisitdate into LECDATE, not LVISITDATE.
        String querySQL = "UPDATE Z_CALLSTATUS SET LECDATE = '" + lvisitdate + "' WHERE CUSTNO = '" + custNO + "'";

        return runSQL(querySQL);
    }


    public boolean exist(String custNo){
        return runSQLExist("SELECT * FROM Z_CALLSTATUS WHERE CUSTNO = '" + custNo + "' ");
    }

    public boolean existEC(String custNo){
        return runSQLExist("SELECT * FROM Z_CALLSTATUS WHERE CUSTNO = '" + custNo + "' AND ISEC = 1");
    }

    public ArrayList<ZCallStatusModel> readNotEC(){
        ArrayList<ZCallStatusModel> resultList = new ArrayList<>();

        // Only rows with ISEC 0 are returned; rows where ISEC is NULL do not match.
        String querySQL = "SELECT * FROM Z_CALLSTATUS WHERE ISEC = 0 ORDER BY CUSTNO";
        resultList = fieldToObjects(querySQL, ZCallStatusModel.class);

        return resultList;
    }



}
