/*
 * Keeps reason rows in RPT_VISIT_AN_R, each tied to a customer and reason type and, through
 * ID_HEADER, to a visit header. FLAG_KIRIM follows a cycle like the detail table's. 'B' rows
 * become 'A' when updateSend attaches them to a header, readSendList picks 'A' rows, updateSending
 * marks one row 'P', and updateSent then marks it 'K'. Rows are deleted by customer and reason
 * type, optionally narrowed to one document, or by header.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.RptVisitAnRModel;

import java.util.ArrayList;

public class RptVisitAnRDAOImpl extends BaseDAOImpl implements BaseDAO<RptVisitAnRModel> {
    public RptVisitAnRDAOImpl(Context context) {
        super(context);
    }

    // Doubles single quotes so the value stays inside its SQL string literal.
    private static String escape(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    @Override
    public ArrayList<RptVisitAnRModel> readAll() {
        ArrayList<RptVisitAnRModel> listSf = new ArrayList<>();
        listSf = fieldToObjects("SELECT * FROM RPT_VISIT_AN_R", RptVisitAnRModel.class);
        return listSf;
    }


    @Override
    public boolean insert(RptVisitAnRModel app) {
        return runSQL(createInsertQuery(app, RptVisitAnRModel.class));
    }

    @Override
    public boolean update(RptVisitAnRModel app) {
        String[] setColumn = new String[]{"ID"};
        return runSQL(createUpdateQuery(app, RptVisitAnRModel.class, setColumn, new Object[]{app.getID()}));
    }

    @Override
    public boolean delete() {
        return runSQL("DELETE FROM RPT_VISIT_AN_R");
    }

    public ArrayList<RptVisitAnRModel> readSendList() {
        ArrayList<RptVisitAnRModel> modelSend = new ArrayList<>();
        modelSend = fieldToObjects("SELECT * FROM RPT_VISIT_AN_R WHERE FLAG_KIRIM = 'A'", RptVisitAnRModel.class);
        return modelSend;
    }

    public int readLastSeq(){
        return fieldToInt("SELECT ID FROM RPT_VISIT_AN_R ORDER BY ID DESC LIMIT 1", "ID");
    }

    public boolean updateResend(){
        // Returns every 'P' reason row to 'A' across all customers.
        return runSQL("UPDATE RPT_VISIT_AN_R SET FLAG_KIRIM = 'A' WHERE FLAG_KIRIM = 'P'");
    }

    public boolean updateResend(int idHeader){
        // The value is matched against the ID column, not ID_HEADER, and 'A' is set whatever the
        // current flag.
        return runSQL("UPDATE RPT_VISIT_AN_R SET FLAG_KIRIM = 'A' WHERE ID = '" + idHeader + "'");
    }

    public boolean updateSend(String custNo, int idHeader){
        // Only 'B' rows move here; unlike the detail table's updateSend, rows already in 'P' keep
        // both their flag and their header.
        return runSQL("UPDATE RPT_VISIT_AN_R SET FLAG_KIRIM = 'A', ID_HEADER = '" + idHeader + "' WHERE CUSTNO = '" + escape(custNo) + "' AND FLAG_KIRIM = 'B'");

    }

    public boolean updateSending(int idHeader){
        // Matches the ID column, so it marks one reason row 'P', the state updateSent requires.
        return runSQL("UPDATE RPT_VISIT_AN_R SET FLAG_KIRIM = 'P' WHERE ID = '" + idHeader + "'");
    }

    public boolean updateSent(int id){
        // Only a row still in 'P' goes to 'K'; one saved again since its post was built keeps its flag.
        return runSQL("UPDATE RPT_VISIT_AN_R SET FLAG_KIRIM = 'K' WHERE ID = ? AND FLAG_KIRIM = 'P'", new Object[]{id});
    }

    public boolean delete(String custNo, String reasonType) {
        // Removes every reason of this type for the customer across all documents; the
        // three-argument form narrows this to one document.
        return runSQL("DELETE FROM RPT_VISIT_AN_R WHERE CUSTNO = '" + escape(custNo) + "' AND REASON_TYPE = '" + escape(reasonType) + "'");
    }

    public boolean delete(String custNo, String reasonType, String docNo) {
        return runSQL("DELETE FROM RPT_VISIT_AN_R WHERE CUSTNO = '" + escape(custNo) + "' AND REASON_TYPE = '" + escape(reasonType) + "' AND DOCNO = '" + escape(docNo) + "'");
    }

    public boolean deleteByIdHeader(int idHeader) {
        // Clears the reasons attached to one header.
        return runSQL("DELETE FROM RPT_VISIT_AN_R WHERE ID_HEADER = '" + idHeader + "'");
    }


}
