/*
 * Reads and updates the period-level sales target in FTRGT_SLM and adds live order totals from
 * FORDER_D1 to the stored actuals. Every query is built as a plain string and mapped through the
 * inherited fieldToObject or fieldToInt helpers. update goes through createUpdateQuery and runSQL.
 * insert and delete return false without touching the database, and readAll returns null.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FTargetSlmModel;

import java.util.ArrayList;

public class FTargetSlmDAOImpl extends BaseDAOImpl implements BaseDAO<FTargetSlmModel> {

    public FTargetSlmDAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(FTargetSlmModel dataObject) {
        return false;
    }

    @Override
    public ArrayList<FTargetSlmModel> readAll() {
        return null;
    }

    @Override
    public boolean update(FTargetSlmModel dataObject) {
        // PERIODE is the only key, so every stored row with the model's period receives the
        // model's values.
        String[] keyField = {"PERIODE"};
        Object[] whereClause = {dataObject.getPERIODE()};
        String SQL =  createUpdateQuery(dataObject, FTargetSlmModel.class, keyField, whereClause);
        return runSQL(SQL);
    }

    public FTargetSlmModel read() {
        FTargetSlmModel myObject = new FTargetSlmModel();
        // There is no filter, and the whole table is passed to a helper that returns one model.
        String SQL = "SELECT * FROM FTRGT_SLM ";
        return fieldToObject(SQL, FTargetSlmModel.class);
    }

    public int getSummaryQTY(){
        FTargetSlmModel myObject = new FTargetSlmModel();
        // The join matches on product code only, so an order line is added once for each target
        // row that carries its PCODE. A line of QTY 5 whose product appears in three customers'
        // target rows adds 15.
        String SQL = "SELECT SUM(FORDER_D1.QTY) AS ACT_QTY, FORDER_D1.PCODE, FTRGT_SLM_CST.PCODE " +
                "FROM FORDER_D1 " +
                "INNER JOIN FTRGT_SLM_CST ON FTRGT_SLM_CST.PCODE = FORDER_D1.PCODE " +
                "WHERE FORDER_D1.PCODE IN (SELECT FTRGT_SLM_CST.PCODE FROM FTRGT_SLM_CST)";
        return fieldToInt(SQL, "ACT_QTY");
    }

    public int getSummaryValue(){
        FTargetSlmModel myObject = new FTargetSlmModel();
        String SQL = "SELECT SUM(FORDER_D1.AMOUNT) AS ACT_VALUE, FORDER_D1.PCODE, FTRGT_SLM_CST.PCODE " +
                "FROM FORDER_D1 " +
                "INNER JOIN FTRGT_SLM_CST ON FTRGT_SLM_CST.PCODE = FORDER_D1.PCODE " +
                "WHERE FORDER_D1.PCODE IN (SELECT FTRGT_SLM_CST.PCODE FROM FTRGT_SLM_CST)";
        return fieldToInt(SQL, "ACT_VALUE");
    }

    public FTargetSlmModel getSummaryTarget(String STARTDATE) {
        FTargetSlmModel myObject = new FTargetSlmModel();
        // data_today is a single row whose periode is STARTDATE. Its total is the stored ACT_QTY
        // sum plus all FORDER_D1 quantities, combined with UNION ALL so that SUM skips whichever
        // side is NULL: a stored 100 plus orders of 25 gives 125, and no orders gives 100. data_ec
        // counts the distinct customers that have order lines. Both are joined on PERIODE =
        // STARTDATE, so STARTDATE must match the stored period text exactly. On rows that do not
        // match, ACT_QTY and ACT_VALUE fall back to the stored columns, and ACT_EC becomes NULL.
        String SQL =  "WITH recursive data_today AS (" +
                "SELECT " +
                " '"+STARTDATE+"' AS periode," +
                " (SELECT SUM(QTY) FROM (SELECT SUM(a.ACT_QTY) AS QTY FROM FTRGT_SLM a UNION ALL SELECT SUM(b.QTY) AS QTY " +
                " FROM FORDER_D1 b)) AS total," +
                " (SELECT SUM(AMOUNT) FROM (SELECT SUM(a.ACT_VALUE) AS AMOUNT FROM FTRGT_SLM a " +
                " UNION ALL SELECT SUM(b.AMOUNT) AS AMOUNT FROM FORDER_D1 b)) AS totalAmount " +
                " )," +
                " data_ec AS (" +
                " SELECT '"+STARTDATE+"' AS periode, COUNT(DISTINCT forder_d1.CUSTNO) AS totalEC " +
                " FROM FORDER_D1 " +
                " ) " +
                "SELECT act_ec + e.totalEC AS ACT_EC, " +
                " CASE WHEN d.total IS NOT NULL THEN d.total ELSE act_qty END AS ACT_QTY, " +
                " CASE WHEN d.totalAmount IS NOT NULL THEN d.totalAmount ELSE act_value END AS ACT_VALUE, " +
                " trgt_ec as TRGT_EC, " +
                " trgt_qty as TRGT_QTY, " +
                " trgt_value as TRGT_VALUE " +
                " FROM FTRGT_SLM " +
                " LEFT JOIN data_today d ON d.periode = FTRGT_SLM.PERIODE " +
                " LEFT JOIN data_ec e ON e.periode = FTRGT_SLM.PERIODE";
        return fieldToObject(SQL, FTargetSlmModel.class);
    }

    @Override
    public boolean delete() {
        return false;
    }
}
