/*
 * Keeps rows of RPT_VISIT_AN_A, each tied to a visit header by ID_HEADER and told apart within it
 * by KODE. Rows whose KIRIM is 'A' form the list that readSendList returns, and updateSending
 * rewrites KIRIM on one row by its ID with whatever status the caller passes. isExist and
 * delete(int, String) share the ID_HEADER and KODE pair, so a caller can test for a row before
 * removing or replacing it.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.RptVisitAnAModel;

import java.util.ArrayList;

public class RptVisitAnADAOImpl extends BaseDAOImpl implements BaseDAO<RptVisitAnAModel> {

    public RptVisitAnADAOImpl(Context context) {
        super(context);
    }

    // Doubles single quotes so the value stays inside its SQL string literal.
    private static String escape(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    @Override
    public ArrayList<RptVisitAnAModel> readAll() {
        ArrayList<RptVisitAnAModel> listHeader = new ArrayList<>();
        listHeader = fieldToObjects("SELECT * FROM RPT_VISIT_AN_A", RptVisitAnAModel.class);
        return listHeader;
    }

    public RptVisitAnAModel read(int id){
        RptVisitAnAModel headerModel = new RptVisitAnAModel();
        // Integer IDs are spliced in unquoted here, so the WHERE compares numbers directly.
        headerModel = fieldToObject("SELECT * FROM RPT_VISIT_AN_A WHERE ID = "+id, RptVisitAnAModel.class);
        return headerModel;
    }

    @Override
    public boolean insert(RptVisitAnAModel app) {
        return runSQL(createInsertQuery(app, RptVisitAnAModel.class));
    }

    @Override
    public boolean update(RptVisitAnAModel app) {
        String[] setColumn = new String[]{"ID"};
        // Hands createUpdateQuery the ID column paired with this model's own ID.
        return runSQL(createUpdateQuery(app, RptVisitAnAModel.class, setColumn, new Object[]{app.getID()}));
    }

    @Override
    public boolean delete() {
        return runSQL("DELETE FROM RPT_VISIT_AN_A");
    }

    public boolean delete(int idHeader, String kode){
        return runSQL("DELETE FROM RPT_VISIT_AN_A WHERE ID_HEADER = "+idHeader +" AND KODE ='"+escape(kode)+"'");
    }

    public ArrayList<RptVisitAnAModel> readSendList() {
        ArrayList<RptVisitAnAModel> modelSend = new ArrayList<>();
        // Picks only rows whose KIRIM is exactly 'A'; rows under any other status are left out.
        modelSend = fieldToObjects("SELECT * FROM RPT_VISIT_AN_A WHERE KIRIM = 'A' ", RptVisitAnAModel.class);
        return modelSend;
    }

    public boolean updateSending(int idVisit, String sending){
        // Writes any status text the caller gives, escaped, onto the single row with this ID.
        return runSQL("UPDATE RPT_VISIT_AN_A SET KIRIM = '"+ escape(sending) + "' WHERE ID =" + idVisit);
    }

    public int readLastSeq(){
        // Returns the largest ID stored, taken from the first row of a descending sort.
        return fieldToInt("SELECT ID FROM RPT_VISIT_AN_A ORDER BY ID DESC LIMIT 1", "ID");
    }
    public boolean isExist(int id, String kode) {
        return runSQLExist("SELECT * FROM RPT_VISIT_AN_A WHERE ID_HEADER = "+id +" AND KODE ='"+escape(kode)+"'");
    }

}
