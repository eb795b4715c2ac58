/*
 * Reads and changes the FPARAM table, which the code treats as one shared settings row. Most
 * single-column setters run an UPDATE without a WHERE clause, then reload the row through a fresh
 * FParamDAOImpl and store it with App.setfParamModel, so the app-wide copy follows the database.
 * updateTransdate and updateFlagGPS skip that reload. update goes through createUpdateQuery keyed
 * on SLSNO.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FParamModel;

import java.util.ArrayList;

public class FParamDAOImpl extends BaseDAOImpl implements BaseDAO<FParamModel> {
    public FParamDAOImpl(Context context) {
        super(context);
    }

    /**
     * Returns the value as a quoted SQL literal with quotes doubled. A null becomes 'null'.
     */
    private static String literal(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public boolean insert(FParamModel obj) {
        return false;
    }

    @Override
    public ArrayList<FParamModel> readAll() {
        ArrayList<FParamModel> fParamModels = new ArrayList<>();
        String sql = "SELECT * FROM FPARAM";
        fParamModels = fieldToObjects(sql, FParamModel.class);
        return fParamModels;
    }

    @Override
    public boolean update(FParamModel obj) {
        String sql = "";
        // The key column SLSNO and its value come from the same object, so the generated UPDATE
        // targets the row with this model's SLSNO.
        sql = createUpdateQuery(obj, FParamModel.class, new String[]{"SLSNO"}, new Object[]{obj.getSLSNO()});
        return runSQL(sql);
    }

    public FParamModel read(){
        FParamModel model = new FParamModel();
        String sql = "SELECT * FROM FPARAM";
        model = fieldToObject(sql, FParamModel.class);
        return model;
    }

    /**
     * ACTCUST is returned only when the mapped row has a non-empty SLSNO; with SLSNO "" the result
     * is the empty string.
     */
    public String readActcust(){
        String x = "";
        FParamModel model = new FParamModel();
        String sql = "SELECT * FROM FPARAM";
        model = fieldToObject(sql, FParamModel.class);

        if (!model.getSLSNO().contentEquals("")){
            x = model.getACTCUST();
        }

        return x;
    }

    /**
     * The UPDATE has no WHERE, so it sets ACTCUST on every FPARAM row. The reload below runs even
     * if runSQL reported false.
     */
    public boolean updateActcust(String actcust){
        try {
            // The escaped value sets ACTCUST in every row of FPARAM.
            String sql = "UPDATE FPARAM SET ACTCUST = " + literal(actcust);
            boolean x = runSQL(sql);

            // Reloads through a new instance built on the inherited context and republishes the
            // row via App, so readers of App see the new ACTCUST without their own query.
            FParamDAOImpl fParamDAO = new FParamDAOImpl(context);
            FParamModel fParamModel = fParamDAO.read();

            App.setfParamModel(fParamModel);
            return x;
        } catch (Exception e){
            return false;
        }
    }

    public boolean updateCollFlag(String collflag){
        try {
            String sql = "UPDATE FPARAM SET COLL_FLAG = " + literal(collflag);
            boolean x = runSQL(sql);

            FParamDAOImpl fParamDAO = new FParamDAOImpl(context);
            FParamModel fParamModel = fParamDAO.read();

            App.setfParamModel(fParamModel);
            return x;
        } catch (Exception e){
            return false;
        }
    }

    public boolean updateDummyno(String dummyNo){
        try {
            String sql = "UPDATE FPARAM SET DUMMYNO = " + literal(dummyNo);
            boolean x = runSQL(sql);

            FParamDAOImpl fParamDAO = new FParamDAOImpl(context);
            FParamModel fParamModel = fParamDAO.read();

            App.setfParamModel(fParamModel);
            return x;
        } catch (Exception e){
            return false;
        }
    }

    public boolean updateNRuteno(String runteNo){
        try {
            String sql = "UPDATE FPARAM SET NRUTENO = " + literal(runteNo);
            boolean x = runSQL(sql);

            FParamDAOImpl fParamDAO = new FParamDAOImpl(context);
            FParamModel fParamModel = fParamDAO.read();

            App.setfParamModel(fParamModel);
            return x;
        } catch (Exception e){
            return false;
        }
    }

    public boolean updateRuteno(String rute){
        try {
            String sql = "UPDATE FPARAM SET RUTENO = " + literal(rute);
            boolean x = runSQL(sql);

            FParamDAOImpl fParamDAO = new FParamDAOImpl(context);
            FParamModel fParamModel = fParamDAO.read();

            App.setfParamModel(fParamModel);
            return x;
        } catch (Exception e){
            return false;
        }
    }

    /**
     * Unlike the other single-column setters, this one does not reload the row or call
     * App.setfParamModel. App's copy keeps the old TRANSDATE until some other method refreshes it.
     */
    public boolean updateTransdate(String date){
        String sql = "UPDATE FPARAM SET TRANSDATE = " + literal(date);
        boolean x = runSQL(sql);
        return x;
    }

    public boolean updateFlagGPS(String flaggps){
        boolean x;
        String sql;
        // An empty flag writes the literal '' directly; any other value goes through literal.
        // Neither branch refreshes App's copy.
        if (flaggps.contentEquals("")){
            sql = "UPDATE FPARAM SET FLAG_GPS = ''";
            x = runSQL(sql);
        } else {
            sql = "UPDATE FPARAM SET FLAG_GPS = " + literal(flaggps);
            x = runSQL(sql);
        }
        return x;
    }

    public boolean updateWedadd(String webadd){
        try {
            String sql = "UPDATE FPARAM SET WEBADD = " + literal(webadd);
            boolean x = runSQL(sql);

            FParamDAOImpl fParamDAO = new FParamDAOImpl(context);
            FParamModel fParamModel = fParamDAO.read();

            App.setfParamModel(fParamModel);
            return x;
        } catch (Exception e){
            return false;
        }
    }

    /**
     * SQL <> '' is not true for a NULL ACTCUST, so only rows holding a non-empty string count.
     */
    public boolean existActcust(){
        String sql = "SELECT * FROM FPARAM WHERE ACTCUST <> ''";
        return runSQLExist(sql);
    }

    /**
     * Compares ACTCUST with the escaped customer code, for example ACTCUST = 'C001'.
     */
    public boolean existActcust(String custCode){
        String sql = "SELECT * FROM FPARAM WHERE ACTCUST = " + literal(custCode);
        return runSQLExist(sql);
    }

    @Override
    public boolean delete() {
        return false;
    }
}
