/*
 * Manages RPT_VISIT_AN_D detail rows: writing them, moving their FLAG_KIRIM through a send cycle,
 * and summing them for their visit header. Totals are split by document kind: sale figures join on
 * FJUAL_H and order figures join on FORDER_H, each by matching ORDERNO to DOCNO. The flag methods
 * depend on order. updateSend marks a customer's rows 'A' and attaches the header, readSendList
 * picks 'A' rows, and updateSending marks 'P'. updateSent then acts only on rows already in 'P'.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.RptVisitAnDModel;

import java.util.ArrayList;

/**
 * Detail rows of a visit. They link to a header through ID_HEADER and to a sale or order document
 * through DOCNO. Below, updateSend moves FLAG_KIRIM from 'B' or 'P' to 'A', updateSending sets
 * 'P', updateResend moves 'P' back to 'A', and updateSent moves 'P' on to 'K'.
 */
public class RptVisitAnDDAOImpl extends BaseDAOImpl implements BaseDAO<RptVisitAnDModel> {

    public RptVisitAnDDAOImpl(Context context) {
        super(context);
    }

    // Doubles single quotes so the value stays inside its SQL string literal.
    private static String escape(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    @Override
    public ArrayList<RptVisitAnDModel> readAll() {
        ArrayList<RptVisitAnDModel> listDetail = new ArrayList<>();
        listDetail = fieldToObjects("SELECT * FROM RPT_VISIT_AN_D", RptVisitAnDModel.class);
        return listDetail;
    }

    @Override
    public boolean insert(RptVisitAnDModel app) {
        return runSQL(createInsertQuery(app, RptVisitAnDModel.class));
    }

    @Override
    public boolean update(RptVisitAnDModel app) {
        String[] setColumn = new String[]{"ID"};
        // Same ID-keyed update as the other visit tables: the ID column is passed with the model's
        // getID() value.
        return runSQL(createUpdateQuery(app, RptVisitAnDModel.class, setColumn, new Object[]{app.getID()}));
    }

    @Override
    public boolean delete() {
        return runSQL("DELETE FROM RPT_VISIT_AN_D");
    }

    public ArrayList<RptVisitAnDModel> readSendList() {
        ArrayList<RptVisitAnDModel> modelSend = new ArrayList<>();
        // Returns rows in 'A' only; rows left in 'B' or 'P' are not listed until updateSend or
        // updateResend moves them.
        modelSend = fieldToObjects("SELECT * FROM RPT_VISIT_AN_D WHERE FLAG_KIRIM = 'A'", RptVisitAnDModel.class);
        return modelSend;
    }

    public double readTotalJualValue(int idHeader){
        // Sums AMOUNT only over detail rows whose DOCNO is an ORDERNO in FJUAL_H, so order
        // documents are left out. For example, rows of 100 and 250 on sale documents and 400 on an
        // order document give 350.
        return fieldToDouble("SELECT SUM(AMOUNT) AS TOTAL FROM RPT_VISIT_AN_D INNER JOIN FJUAL_H ON FJUAL_H.ORDERNO = RPT_VISIT_AN_D.DOCNO WHERE ID_HEADER = '" + idHeader + "'", "TOTAL");
    }

    public double readTotalOrderValue(int idHeader){
        // The same sum restricted to documents found in FORDER_H; with the rows above it gives
        // 400.
        return fieldToDouble("SELECT SUM(AMOUNT) AS TOTAL FROM RPT_VISIT_AN_D INNER JOIN FORDER_H ON FORDER_H.ORDERNO = RPT_VISIT_AN_D.DOCNO WHERE ID_HEADER = '" + idHeader + "'", "TOTAL");
    }

    public int readIdHeaderByDocno(String docno) {
        // Maps a document number back to the ID_HEADER stored on its detail rows.
        return fieldToInt("SELECT ID_HEADER FROM RPT_VISIT_AN_D WHERE DOCNO = '" + escape(docno) + "'", "ID_HEADER");
    }

    public int readTotalOrderItem(int idHeader){
        // Counts rows with a non-null PCODE across every document of the header. There is no join,
        // so sale and order items are counted together.
        return fieldToInt("SELECT COUNT(PCODE) AS TOTAL_ITEM FROM RPT_VISIT_AN_D WHERE ID_HEADER = '" + idHeader + "'", "TOTAL_ITEM");
    }

    public int readTotalJualQty(int idHeader){
        // Quantity counterpart of readTotalJualValue: sums QTY over sale-document rows only.
        return fieldToInt("SELECT SUM(QTY) AS TOTAL_QTY FROM RPT_VISIT_AN_D INNER JOIN FJUAL_H ON FJUAL_H.ORDERNO = RPT_VISIT_AN_D.DOCNO WHERE ID_HEADER = '" + idHeader + "'", "TOTAL_QTY");
    }

    public int readTotalOrderQty(int idHeader){
        // Quantity counterpart of readTotalOrderValue: sums QTY over order-document rows only.
        return fieldToInt("SELECT SUM(QTY) AS TOTAL_QTY FROM RPT_VISIT_AN_D INNER JOIN FORDER_H ON FORDER_H.ORDERNO = RPT_VISIT_AN_D.DOCNO WHERE ID_HEADER = '" + idHeader + "'", "TOTAL_QTY");
    }

    public int readLastSeq(){
        return fieldToInt("SELECT ID FROM RPT_VISIT_AN_D ORDER BY ID DESC LIMIT 1", "ID");
    }

    public boolean updateResend(){
        // Moves every 'P' row in the table back to 'A', whatever its customer or header, so the
        // next readSendList picks them up again.
        return runSQL("UPDATE RPT_VISIT_AN_D SET FLAG_KIRIM = 'A' WHERE FLAG_KIRIM = 'P'");
    }

    public boolean updateResend(String custNo, int idHeader){
        // Narrower than the no-argument form, covering one customer and header only, but it also
        // lifts rows still in 'B'.
        return runSQL("UPDATE RPT_VISIT_AN_D SET FLAG_KIRIM = 'A' WHERE CUSTNO = '" + escape(custNo) + "' AND ID_HEADER = '" + idHeader + "' AND (FLAG_KIRIM = 'B' OR FLAG_KIRIM = 'P')");
    }

    public boolean updateSend(String custNo, int idHeader){
        // Rewrites ID_HEADER on every 'B' or 'P' row of the customer, whatever header it had
        // before, including '0', so all of them move to this header.
        return runSQL("UPDATE RPT_VISIT_AN_D SET FLAG_KIRIM = 'A', ID_HEADER = '" + idHeader + "' WHERE CUSTNO = '" + escape(custNo) + "' AND (FLAG_KIRIM = 'B' OR FLAG_KIRIM = 'P')");
    }

    public boolean updateSending(String custNo, int idHeader){
        // Marks the customer's rows under this header 'P' whatever their current flag, including
        // rows already in 'K'.
        return runSQL("UPDATE RPT_VISIT_AN_D SET FLAG_KIRIM = 'P' WHERE CUSTNO = '" + escape(custNo) + "' AND ID_HEADER = '" + idHeader + "'");
    }

    public boolean updateSent(int id){
        // Only a row still in 'P' goes to 'K'; one saved again since its post was built keeps its flag.
        return runSQL("UPDATE RPT_VISIT_AN_D SET FLAG_KIRIM = 'K' WHERE ID = ? AND FLAG_KIRIM = 'P'", new Object[]{id});
    }

    public boolean delete(String docNo) {
        // Removes every detail row of one document, across all its product codes.
        return runSQL("DELETE FROM RPT_VISIT_AN_D WHERE DOCNO = '" + escape(docNo) + "'");
    }

    public boolean exist(int idHeader) {
        // True when the header has at least one detail row.
        return runSQLExist("SELECT * FROM RPT_VISIT_AN_D WHERE ID_HEADER = '" + idHeader + "'");
    }
    public boolean isExist(String docno, String pcode) {
        return runSQLExist("SELECT * FROM RPT_VISIT_AN_D WHERE DOCNO = '" + escape(docno) + "' AND PCODE = '" + escape(pcode) + "'");
    }

    public boolean isExistOrder(String custno) {
        // Looks for the customer's rows whose ID_HEADER is '0'. If such a row's flag is 'B' or
        // 'P', updateSend would give it a header.
        return runSQLExist("SELECT * FROM RPT_VISIT_AN_D WHERE CUSTNO = '" + escape(custno) + "' AND ID_HEADER = '0'");
    }

    public boolean isSend(String docno) {
        // Tests for 'K' only; a document whose rows sit in different states can answer true here
        // and in isSending.
        return runSQLExist("SELECT * FROM RPT_VISIT_AN_D WHERE DOCNO = '" + escape(docno) + "' AND FLAG_KIRIM = 'K'");
    }

    public boolean isSending(String docno) {
        // Tests for 'P' only, the state set by updateSending and still held until updateSent or
        // updateResend.
        return runSQLExist("SELECT * FROM RPT_VISIT_AN_D WHERE DOCNO = '" + escape(docno) + "' AND FLAG_KIRIM = 'P'");
    }
}
