/*
 * Writes rows into RPT_VISIT_AN_S and offers two direct table operations: readLastSeq returns the
 * highest stored ID, and delete(kode) removes rows by KODE. Of the BaseDAO methods, insert is the
 * one that reaches the table, building its INSERT from the model through createInsertQuery.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.RptVisitAnSModel;

import java.util.ArrayList;

public class RptVisitAnSDAOImpl extends BaseDAOImpl implements BaseDAO<RptVisitAnSModel> {
    public RptVisitAnSDAOImpl(Context context) {
        super(context);
    }

    // Doubles single quotes so the value stays inside its SQL string literal.
    private static String escape(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    @Override
    public ArrayList<RptVisitAnSModel> readAll() {
        return null;
    }

    @Override
    public boolean insert(RptVisitAnSModel app) {
        return runSQL(createInsertQuery(app, RptVisitAnSModel.class));
    }

    @Override
    public boolean update(RptVisitAnSModel app) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }


    public int readLastSeq(){
        // Reads the ID of the first row in descending ID order, which is the largest.
        return fieldToInt("SELECT ID FROM RPT_VISIT_AN_S ORDER BY ID DESC LIMIT 1", "ID");
    }

    public boolean delete(String kode){
        // Removes every row with this KODE, however many there are.
        return runSQL("DELETE FROM RPT_VISIT_AN_S WHERE KODE = '" + escape(kode) + "'");
    }


}
