/*
 * Reads, inserts and deletes FKOMP_AV rows keyed by CUSTNO and PCODE. Each method builds its SQL
 * here and passes it to the inherited runSQL, runSQLExist, fieldToObjects or createInsertQuery.
 * Update is the only BaseDAO operation with no SQL behind it, and it reports false.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FKompAvModel;

import java.util.ArrayList;

public class FKompAvDAOImpl extends BaseDAOImpl implements BaseDAO<FKompAvModel>{
    public FKompAvDAOImpl(Context context) {
        super(context);
    }
    @Override
    public ArrayList<FKompAvModel> readAll(){
        ArrayList<FKompAvModel> models    = new ArrayList<>();
        String query    = "SELECT * FROM FKOMP_AV";
        models = fieldToObjects(query, FKompAvModel.class);
        return models;
    }

    @Override
    public boolean insert(FKompAvModel object) {
        // The INSERT text is generated by createInsertQuery from the object and its class, then
        // executed by runSQL, whose boolean is returned unchanged.
        return runSQL(createInsertQuery(object, FKompAvModel.class));
    }

    @Override
    public boolean update(FKompAvModel object) {
        return false;
    }

    @Override
    public boolean delete() {
        // Clears the table for every customer; delete(String) drops only one customer's rows.
        return runSQL("DELETE FROM FKOMP_AV");
    }

    public boolean delete(String cust) {
        return runSQL("DELETE FROM FKOMP_AV WHERE CUSTNO = '"+cust+"'");
    }

    /**
     * Checks one product for one customer; the single-argument overload below ignores PCODE and
     * matches any product of that customer.
     */
    public boolean exist(String pcode, String cust){
        return runSQLExist("SELECT * FROM FKOMP_AV WHERE PCODE = '"+pcode+"' AND CUSTNO = '"+cust+"'");
    }

    public boolean exist(String cust){
        return runSQLExist("SELECT * FROM FKOMP_AV WHERE CUSTNO = '"+cust+"'");
    }
}
