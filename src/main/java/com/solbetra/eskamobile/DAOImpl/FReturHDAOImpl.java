/*
 * Reads and writes return headers in FRETUR_H, keyed by RETURNO and owned by a CUSTNO. KIRIM holds
 * a send state: readNotSendList picks A or NULL, readDoneSendList picks S, updateResend turns P
 * back into A, and updateKirim sets any value. STATUS_APPR tracks approval and is read and set by
 * the approval methods. The methods that also match MODIFIED change or find a header only while
 * its MODIFIED value still equals the one supplied.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FReturHModel;

import java.util.ArrayList;

public class FReturHDAOImpl extends BaseDAOImpl implements BaseDAO<FReturHModel> {

    public FReturHDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FReturHModel> readAll() {
        ArrayList<FReturHModel> object = new ArrayList<>();

        String query = "SELECT FRETUR_H.* FROM FRETUR_H";
        return fieldToObjects(query, FReturHModel.class);
    }

    public ArrayList<FReturHModel> readAll(String returDate) {
        ArrayList<FReturHModel> object = new ArrayList<>();

        String query = "SELECT FRETUR_H.* FROM FRETUR_H " +
                "WHERE FRETUR_H.RETURDATE = '" + returDate + "'";
        return fieldToObjects(query, FReturHModel.class);
    }

    @Override
    public boolean insert(FReturHModel model) {
        String query = createInsertQuery(model, FReturHModel.class);
        return runSQL(query);
    }

    @Override
    public boolean update(FReturHModel model) {
        String[] whereField = { "RETURNO" };
        Object[] whereValue = { model.getRETURNO() };

        String query = createUpdateQuery(model, FReturHModel.class, whereField, whereValue);
        return runSQL(query);
    }

    @Override
    public boolean delete() {
        String query = "DELETE FROM FRETUR_H";
        return runSQL(query);
    }

    public ArrayList<FReturHModel> readNotSendList(String returDate) {
        ArrayList<FReturHModel> object = new ArrayList<>();

        // Only headers whose customer has an FRUTE row with ST_VISIT S are listed. There is no
        // DISTINCT, so a header appears once for each such FRUTE row of its customer.
        String query = "SELECT FRETUR_H.* FROM FRETUR_H " +
                "INNER JOIN FRUTE ON FRUTE.CUSTNO = FRETUR_H.CUSTNO " +
                "WHERE (FRETUR_H.KIRIM = 'A' OR FRETUR_H.KIRIM IS NULL) " +
                "AND FRUTE.ST_VISIT = 'S' " +
                "AND FRETUR_H.RETURDATE = '" + returDate + "'";
        return fieldToObjects(query, FReturHModel.class);
    }

    public ArrayList<FReturHModel> readDoneSendList() {
        ArrayList<FReturHModel> object = new ArrayList<>();

        // DISTINCT is needed because the join with FRETUR_D repeats a header once per detail line.
        // The inner join also drops headers that have no lines, and no date filter applies.
        String query = "SELECT DISTINCT FRETUR_H.* FROM FRETUR_H " +
                "INNER JOIN FRETUR_D ON FRETUR_H.RETURNO = FRETUR_D.RETURNO " +
                "INNER JOIN FRUTE ON FRUTE.CUSTNO = FRETUR_H.CUSTNO " +
                "WHERE FRETUR_H.KIRIM = 'S' " +
                "AND FRUTE.ST_VISIT = 'S'";
        return fieldToObjects(query, FReturHModel.class);
    }

    public ArrayList<FReturHModel> readNotSendApprList(String returDate) {
        ArrayList<FReturHModel> object = new ArrayList<>();

        // STATUS_APPR P marks headers still awaiting approval. As in readDoneSendList, headers
        // without detail lines are excluded.
        String query = "SELECT DISTINCT FRETUR_H.* FROM FRETUR_H " +
                "INNER JOIN FRETUR_D ON FRETUR_H.RETURNO = FRETUR_D.RETURNO " +
                "WHERE STATUS_APPR = 'P' " +
                "AND FRETUR_H.RETURDATE = '" + returDate + "'";
        return fieldToObjects(query, FReturHModel.class);
    }

    public ArrayList<FReturHModel> readAll(String custno, String returDate, int offset, int limit) {
        ArrayList<FReturHModel> object = new ArrayList<>();

        String query = "SELECT * FROM FRETUR_H " +
                "WHERE CUSTNO = '" + custno + "' " +
                "AND RETURDATE = '" + returDate + "' " +
                "LIMIT " + offset + ", " + limit;
        return fieldToObjects(query, FReturHModel.class);
    }

    public ArrayList<FReturHModel> readPaymentReturn(String custno, int offset, int limit) {
        ArrayList<FReturHModel> object = new ArrayList<>();

        // Lists only returns whose STATUS_APPR is S or Y, whose TYPE is C and whose SUBTOTALR is
        // positive. A zero subtotal is left out. LIMIT offset, limit skips offset rows and returns
        // limit rows.
        String query = "SELECT * FROM FRETUR_H " +
                "WHERE CUSTNO = '" + custno + "' " +
                "AND STATUS_APPR IN ('S', 'Y') " +
                "AND TYPE = 'C' " +
                "AND SUBTOTALR > 0 LIMIT " + offset + ", " + limit;
        return fieldToObjects(query, FReturHModel.class);
    }

    public FReturHModel read(String custno) {
        FReturHModel object = new FReturHModel();

        // The query has no ORDER BY, so when a customer has several headers the order of the rows
        // is up to SQLite.
        String query = "SELECT * FROM FRETUR_H " +
                "WHERE CUSTNO = '" + custno + "'";
        return fieldToObject(query, FReturHModel.class);
    }

    public FReturHModel read(String returno, String custno){
        FReturHModel object = new FReturHModel();

        String query = "SELECT * FROM FRETUR_H " +
                "WHERE RETURNO = '" + returno + "' " +
                "AND CUSTNO = '" + custno + "'";
        return fieldToObject(query, FReturHModel.class);
    }

    public double readSummary(String custno) {
        // Adds up SUBTOTALR over all of the customer's headers across every date. IFNULL returns 0
        // when the customer has none.
        String query = "SELECT IFNULL(SUM(SUBTOTALR),0) AS SUMMARY FROM FRETUR_H " +
                "WHERE CUSTNO = '" + custno + "'";
        return fieldToDouble(query, "SUMMARY");
    }

    public boolean updateKirim(String returno, String kirim) {
        String query = "UPDATE FRETUR_H SET KIRIM = '" + kirim + "' " +
                "WHERE RETURNO = '" + returno + "'";
        return runSQL(query);
    }

    public boolean updateResend() {
        // Turns every header in state P back to A, which makes it eligible for readNotSendList
        // again.
        String query = "UPDATE FRETUR_H SET KIRIM = 'A' WHERE KIRIM = 'P'";
        return runSQL(query);
    }

    public boolean updateTimeIn(String returno, String timeIn) {
        String query = "UPDATE FRETUR_H SET TIMEIN = '" + timeIn + "' " +
                "WHERE RETURNO = '" + returno + "'";
        return runSQL(query);
    }

    public boolean updateStatusApprovRespond(String custno, String returno, String statusAppr, String modified){
        // MODIFIED is part of the match, so a header whose MODIFIED no longer equals the given
        // value is left unchanged.
        String query = "UPDATE FRETUR_H SET STATUS_APPR = '" + statusAppr + "' " +
                "WHERE RETURNO = '" + returno + "' " +
                "AND CUSTNO = '" + custno + "' " +
                "AND MODIFIED = '" + modified + "'";
        return runSQL(query);
    }

    public boolean updateStatusApprov(String returno, String statusAppr){
        String query = "UPDATE FRETUR_H SET STATUS_APPR = '" + statusAppr + "' " +
                "WHERE RETURNO = '" + returno + "'";
        return runSQL(query);
    }

    public boolean updateApprDate(String custno, String returno, String modified, String approveDate){
        // Uses the same RETURNO, CUSTNO and MODIFIED match as updateStatusApprovRespond.
        String query = "UPDATE FRETUR_H SET APPROVEDATE = '" + approveDate + "' " +
                "WHERE RETURNO = '" + returno + "' " +
                "AND CUSTNO = '" + custno + "' " +
                "AND MODIFIED = '" + modified + "' ";
        return runSQL(query);
    }

    public boolean isApprExist(String custno, String returDate) {
        // True when the customer has a header with STATUS_APPR A on that date.
        String query = "SELECT * FROM FRETUR_H " +
                "WHERE CUSTNO = '" + custno + "' " +
                "AND STATUS_APPR = 'A' " +
                "AND RETURDATE = '" + returDate + "'";
        return runSQLExist(query);
    }

    public boolean delete(String custno) {
        // Removes every header of the customer, on every date.
        String query = "DELETE FROM FRETUR_H WHERE CUSTNO = '" + custno + "'";
        return runSQL(query);
    }

    public boolean delete(String returno, String custno) {
        String query = "DELETE FROM FRETUR_H WHERE RETURNO = '" + returno + "' AND CUSTNO ='" + custno + "'";
        return runSQL(query);
    }

    /**
     * True when the customer has any header on that date, whatever its send or approval state.
     */
    public boolean exist(String custno, String returDate) {
        String query = "SELECT * FROM FRETUR_H " +
                "WHERE CUSTNO = '" + custno + "' " +
                "AND RETURDATE = '" + returDate + "'";
        return runSQLExist(query);
    }

    public boolean existReturno(String returno) {
        String query = "SELECT * FROM FRETUR_H " +
                "WHERE RETURNO = '" + returno + "'";
        return runSQLExist(query);
    }

    public boolean existResponse(String custno, String returno, String modified){
        String query = "SELECT * FROM FRETUR_H " +
                "WHERE RETURNO = '" + returno + "' " +
                "AND CUSTNO = '" + custno + "' " +
                "AND MODIFIED = '" + modified + "'";
        return runSQLExist(query);
    }

}
