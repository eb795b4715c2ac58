/*
 * Keeps visit header rows in RPT_VISIT_AN_H, one per visit, with sale and order totals, visit,
 * activity and phone flags and a FLAG_KIRIM send status. Totals are written either column by
 * column or all at once through updateTransaction, which also puts the header back to 'A'.
 * updateProcessSend moves every 'A' header to 'P' in one statement. updateSend then marks a single
 * header 'K', or updateResend returns all 'P' headers to 'A'. readLast, readLastVisited and
 * readLastSeq treat the highest ID as the newest row.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.RptVisitAnHModel;

import java.util.ArrayList;

public class RptVisitAnHDAOImpl extends BaseDAOImpl implements BaseDAO<RptVisitAnHModel>{
    public RptVisitAnHDAOImpl(Context context) {
        super(context);
    }

    // Doubles single quotes so the value stays inside its SQL string literal.
    private static String escape(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    @Override
    public ArrayList<RptVisitAnHModel> readAll() {
        ArrayList<RptVisitAnHModel> listHeader = new ArrayList<>();
        listHeader = fieldToObjects("SELECT * FROM RPT_VISIT_AN_H", RptVisitAnHModel.class);
        return listHeader;
    }

    public ArrayList<RptVisitAnHModel> readSendList() {
        ArrayList<RptVisitAnHModel> modelSend = new ArrayList<>();
        modelSend = fieldToObjects("SELECT * FROM RPT_VISIT_AN_H WHERE FLAG_KIRIM = 'A'", RptVisitAnHModel.class);
        return modelSend;
    }

    public ArrayList<RptVisitAnHModel> readNotSendList() {
        ArrayList<RptVisitAnHModel> modelSend = new ArrayList<>();
        modelSend = fieldToObjects("SELECT * FROM RPT_VISIT_AN_H WHERE FLAG_KIRIM = 'A'", RptVisitAnHModel.class);
        // Uses the same 'A' filter as readSendList, so both return the same rows.
        return modelSend;
    }

    public ArrayList<RptVisitAnHModel> readNotFinishSendList() {
        ArrayList<RptVisitAnHModel> modelSend = new ArrayList<>();
        // Covers both 'A' and 'P', so headers that updateProcessSend has already moved are listed
        // too.
        modelSend = fieldToObjects("SELECT * FROM RPT_VISIT_AN_H WHERE FLAG_KIRIM IN ('A', 'P') ", RptVisitAnHModel.class);
        return modelSend;
    }

    @Override
    public boolean insert(RptVisitAnHModel app) {
        return runSQL(createInsertQuery(app, RptVisitAnHModel.class));
    }

    @Override
    public boolean update(RptVisitAnHModel app) {
        String[] setColumn = new String[]{"ID"};
        return runSQL(createUpdateQuery(app, RptVisitAnHModel.class, setColumn, new Object[]{app.getID()}));
    }

    @Override
    public boolean delete() {
        return runSQL("DELETE FROM RPT_VISIT_AN_H");
    }

    public RptVisitAnHModel read(int idHeader){
        RptVisitAnHModel headerModel = new RptVisitAnHModel();
        // Fetches one header by ID, with the int quoted in the SQL text like the other ID lookups
        // in this class.
        headerModel = fieldToObject("SELECT * FROM RPT_VISIT_AN_H WHERE ID = '" + idHeader + "'", RptVisitAnHModel.class);
        return headerModel;
    }

    public RptVisitAnHModel readLast(){
        RptVisitAnHModel headerModel = new RptVisitAnHModel();
        // Newest header by highest ID, whatever its customer or visit flag.
        headerModel = fieldToObject("SELECT * FROM RPT_VISIT_AN_H ORDER BY ID DESC LIMIT 1", RptVisitAnHModel.class);
        return headerModel;
    }

    public RptVisitAnHModel readLast(String custNo){
        RptVisitAnHModel headerModel = new RptVisitAnHModel();
        // Newest header of one customer, again by highest ID.
        headerModel = fieldToObject("SELECT * FROM RPT_VISIT_AN_H WHERE CUSTNO = '" + escape(custNo) + "' ORDER BY ID DESC LIMIT 1", RptVisitAnHModel.class);
        return headerModel;
    }

    public RptVisitAnHModel readLastVisited(){
        RptVisitAnHModel headerModel = new RptVisitAnHModel();
        // Newest header whose FLAG_VISIT is 'Y', skipping later rows with any other visit flag.
        headerModel = fieldToObject("SELECT * FROM RPT_VISIT_AN_H WHERE FLAG_VISIT = 'Y' ORDER BY ID DESC LIMIT 1", RptVisitAnHModel.class);
        return headerModel;
    }

    public int readLastSeq(){
        return fieldToInt("SELECT ID FROM RPT_VISIT_AN_H ORDER BY ID DESC LIMIT 1", "ID");
    }

    public boolean updateJualQty(int idHeader, int jualQty){
        // The value is spliced in as quoted text; for example, jualQty 12 and idHeader 7 give SET
        // JUAL_QTY = '12' WHERE ID = '7'.
        return runSQL("UPDATE RPT_VISIT_AN_H SET JUAL_QTY = '" + jualQty + "' WHERE ID = '" + idHeader + "'");
    }

    public boolean updateJualVal(int idHeader, double jualVal){
        // The double is turned into text by Java's string conversion, so 12500 arrives as
        // '12500.0' and 10000000 as '1.0E7'.
        return runSQL("UPDATE RPT_VISIT_AN_H SET JUAL_VAL = '" + jualVal + "' WHERE ID = '" + idHeader + "'");
    }

    public boolean updateOrderQty(int idHeader, int orderQty){
        return runSQL("UPDATE RPT_VISIT_AN_H SET ORDER_QTY = '" + orderQty + "' WHERE ID = '" + idHeader + "'");
    }

    public boolean updateOrderVal(int idHeader, double orderVal){
        return runSQL("UPDATE RPT_VISIT_AN_H SET ORDER_VAL = '" + orderVal + "' WHERE ID = '" + idHeader + "'");
    }

    public boolean updateTotalItem(int idHeader, double totalItem){
        // totalItem is a double, so an item count of 5 is written as '5.0'.
        return runSQL("UPDATE RPT_VISIT_AN_H SET TOTAL_ITEM = '" + totalItem + "' WHERE ID = '" + idHeader + "'");
    }

    public boolean updateProcessSend(){
        // Moves every header in 'A' to 'P' at once, so readSendList sees none of them until
        // updateResend, updateTransaction or updateFlagKirim sets 'A' again.
        return runSQL("UPDATE RPT_VISIT_AN_H SET FLAG_KIRIM = 'P' WHERE FLAG_KIRIM = 'A'");
    }

    public boolean updateFlagKirim(int idVisit, String stat){
        // Sets any status the caller gives on one header, with the ID compared unquoted.
        return runSQL("UPDATE RPT_VISIT_AN_H SET FLAG_KIRIM = '"+ escape(stat) +"' WHERE ID = " + idVisit);
    }

    public boolean updateResend(){
        return runSQL("UPDATE RPT_VISIT_AN_H SET FLAG_KIRIM = 'A' WHERE FLAG_KIRIM = 'P'");
    }

    public boolean updateSend(int idHeader){
        // Marks one header 'K' without checking its current flag. The detail and reason tables
        // differ here: their updateSent accepts only rows in 'P'.
        return runSQL("UPDATE RPT_VISIT_AN_H SET FLAG_KIRIM = 'K' WHERE ID = '" + idHeader + "'");
    }

    public boolean updateFlagActivity(RptVisitAnHModel header){
        // header must not be null, since its ID is read while the SQL is being built.
        return runSQL("UPDATE RPT_VISIT_AN_H SET FLAG_ACTIVITY = 'Y' WHERE ID = '" + header.getID() + "'");
    }

    public boolean updateTransaction(int idHeader, int jualQty, double jualVal, int orderQty, double orderVal, String flaEC){
        // An empty flaEC leaves FLAG_EC untouched, and any other value is written. TOTAL_ITEM is
        // the sum of the two quantities, so jualQty 3 and orderQty 5 store 8. Both branches reset
        // FLAG_KIRIM to 'A', so a header in 'P' or 'K' goes back into the send list. A null flaEC
        // throws NullPointerException at contentEquals.
        if (flaEC.contentEquals(""))
            return runSQL("UPDATE RPT_VISIT_AN_H SET " +
                    "JUAL_QTY = '" + jualQty + "', " +
                    "JUAL_VAL = '" + jualVal + "', " +
                    "ORDER_QTY = '" + orderQty + "', " +
                    "ORDER_VAL = '" + orderVal + "', " +
                    "TOTAL_ITEM = '" + (jualQty + orderQty) + "', " +
                    "FLAG_KIRIM = 'A' " +
                    "WHERE ID = '" + idHeader +"'");
        else
            return runSQL("UPDATE RPT_VISIT_AN_H SET " +
                    "JUAL_QTY = '" + jualQty + "', " +
                    "JUAL_VAL = '" + jualVal + "', " +
                    "ORDER_QTY = '" + orderQty + "', " +
                    "ORDER_VAL = '" + orderVal + "', " +
                    "TOTAL_ITEM = '" + (jualQty + orderQty) + "', " +
                    "FLAG_KIRIM = 'A', " +
                    "FLAG_EC = '"+escape(flaEC)+"' " +
                    "WHERE ID = '" + idHeader +"'");
    }

    public boolean updateFlagPhone(RptVisitAnHModel header, String flaPhone) {
        // The phone flag is escaped, while the ID comes from the model, so header must not be
        // null.
        return runSQL("UPDATE RPT_VISIT_AN_H SET FLAG_PHONE = '" + escape(flaPhone) + "' WHERE ID = '" + header.getID() + "'");
    }

    public boolean delete(RptVisitAnHModel header) {
        // Deletes only the header row; detail and reason rows that carry its ID are not touched by
        // this statement.
        return runSQL("DELETE FROM RPT_VISIT_AN_H WHERE ID = '" + header.getID() + "'");
    }

    public boolean isExist() {
        // True when the table holds any header at all.
        return runSQLExist("SELECT * FROM RPT_VISIT_AN_H");
    }

    public int readCountVisit(){
        // Counts headers with FLAG_VISIT 'Y' and a non-null CUSTNO, so a customer visited twice
        // counts twice.
        return fieldToInt("SELECT COUNT(CUSTNO) AS COUNT FROM RPT_VISIT_AN_H WHERE FLAG_VISIT = 'Y'", "COUNT");
    }
}
