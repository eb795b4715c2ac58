/*
 * Reads and updates FRUTE, the day's customer plan. In it, FLAG 'R' marks route customers and 'N'
 * non-route ones, and ST_VISIT holds visit progress: empty before a visit, 'M' while one is open,
 * 'T' when paused and 'S' when done. Each method builds one SQL string, usually joined with
 * FCUSTMST and visit, order or sale tables, and hands it to an inherited helper that returns rows,
 * one row, a flag or a count. updateAllNonRoute followed by updateRoute or updateRouteCollection
 * sets the plan, and the updateStVisit methods move a customer through its visit. The list, report
 * and count queries read those flags back, along with App settings and FPARAM.ACTCUST.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FRuteModel;
import com.solbetra.eskamobile.Object.ActualCallListObject;
import com.solbetra.eskamobile.Object.CallPlanListObject;
import com.solbetra.eskamobile.Object.EffectiveCallObject;
import com.solbetra.eskamobile.Object.RoutesListObject;
import com.solbetra.eskamobile.Object.TodaySalesObject;
import com.solbetra.eskamobile.Object.VisitFilterObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

/**
 * The overridden readAll, insert, update and delete serve the BaseDAO contract for FRuteModel; the
 * other methods are FRUTE-specific queries. All of them run through helpers inherited from
 * BaseDAOImpl, and the context field used for localized labels comes from that superclass as well.
 */
public class FRuteDAOImpl extends BaseDAOImpl implements BaseDAO<FRuteModel> {
    /**
     * The context is handed to BaseDAOImpl. The report queries later read localized labels through
     * it with getString, so it must be able to resolve this app's string resources.
     */
    public FRuteDAOImpl(Context context) {
        super(context);
    }

    // Doubles single quotes so a value can be embedded in a quoted SQL literal
    private static String escapeSqlLiteral(String value) {
        // A null value stays null, and Java string concatenation then writes it as the letters
        // null between the quotes, so a null argument is compared against that text and not
        // against SQL NULL. For example, it's becomes it''s, which SQL reads back as it's. Only
        // quotes are touched; LIKE wildcards pass through unchanged.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Returns every FRUTE row, whatever its FLAG or ST_VISIT, as FRuteModel objects.
     */
    @Override
    public ArrayList<FRuteModel> readAll() {
        ArrayList<FRuteModel> list = new ArrayList<>();
        String query = "SELECT * FROM FRUTE";
        return fieldToObjects(query, FRuteModel.class);
    }

    @Override
    public boolean insert(FRuteModel item) {
        // The INSERT is built from the item's values by the inherited createInsertQuery, and the
        // result of runSQL for it is returned.
        String query = createInsertQuery(item, FRuteModel.class);
        return runSQL(query);
    }

    @Override
    public boolean update(FRuteModel item) {
        String query;
        // key and val are parallel one-element arrays. key[0] names the column CUSTNO and val[0]
        // holds this item's customer number, and together they are the key handed to
        // createUpdateQuery.
        String[] key = new String[1];
        Object[] val = new Object[1];

        key[0] = "CUSTNO";
        val[0] = item.getCUSTNO();
        query = createUpdateQuery(item, FRuteModel.class, key, val);

        return runSQL(query);
    }

    @Override
    public boolean delete() {
        // Empties FRUTE completely; delete(String) removes only the rows of one FLAG.
        String query = "DELETE FROM FRUTE";
        return runSQL(query);
    }

    public boolean delete(String flag) {
        // Removes only rows whose FLAG equals the argument exactly, for example 'N' to drop
        // non-route customers while keeping the 'R' rows.
        String query = "DELETE FROM FRUTE WHERE FLAG = '" + escapeSqlLiteral(flag) + "' ";
        return runSQL(query);
    }

    public ArrayList<FRuteModel> readList(String flag) {
        ArrayList<FRuteModel> list = new ArrayList<>();
        // Same filter as delete(String), but the matching rows are returned instead of removed;
        // FLAG must match exactly.
        String query = "SELECT * FROM FRUTE WHERE FLAG = '" + escapeSqlLiteral(flag) + "' ";
        return fieldToObjects(query, FRuteModel.class);
    }

    public ArrayList<FRuteModel> readAllCompleteList() {
        ArrayList<FRuteModel> list = new ArrayList<>();
        // Only rows finished with ST_VISIT 'S' are returned, route and non-route alike.
        String query = "SELECT * FROM FRUTE WHERE ST_VISIT = 'S'";
        return fieldToObjects(query, FRuteModel.class);
    }

    public ArrayList<FRuteModel> readAllVisited() {
        ArrayList<FRuteModel> list = new ArrayList<>();
        // A row qualifies when its ST_VISIT is non-empty, so 'M', 'T' and 'S' all count, or when
        // its CUSTNO starts with D. A NULL ST_VISIT makes the first test unknown, so such rows
        // appear only through the CUSTNO prefix.
        String query = "SELECT * FROM FRUTE WHERE ST_VISIT <> '' OR CUSTNO LIKE 'D%'";
        return fieldToObjects(query, FRuteModel.class);
    }

    public ArrayList<CallPlanListObject> readCallPlanList() {
        ArrayList<CallPlanListObject> list = new ArrayList<>();
        // The CASE tests run in order and the first true one wins. With the LEFT JOIN, a route
        // customer lacking an FCUSTCARD1 row has a NULL FLAG_VISIT, so an ST_VISIT of 'S' fails
        // the first two tests and, being non-empty, lands on ON PROGRESS. 'M', 'T' and NULL land
        // there too, and only an empty ST_VISIT reaches NOT YET VISITED. The labels are fixed
        // English text, unlike in the report variant.
        String query = "SELECT FCUSTMST.CUSTNO, FCUSTMST.CUSTNAME, " +
                "CASE " +
                "WHEN FRUTE.ST_VISIT = 'S' AND FCUSTCARD1.FLAG_VISIT = 'N' " +
                "THEN 'REASON NOT VISIT' " +
                "WHEN FRUTE.ST_VISIT = 'S' AND FCUSTCARD1.FLAG_VISIT = 'Y' " +
                "THEN 'VISITED' " +
                "WHEN FRUTE.ST_VISIT <> '' OR FRUTE.ST_VISIT IS NULL " +
                "THEN 'ON PROGRESS' " +
                "ELSE 'NOT YET VISITED' " +
                "END AS STATUS " +
                "FROM FRUTE " +
                "INNER JOIN FCUSTMST " +
                "ON FCUSTMST.CUSTNO = FRUTE.CUSTNO " +
                "LEFT JOIN FCUSTCARD1 " +
                "ON FCUSTCARD1.CUSTNO = FCUSTMST.CUSTNO " +
                "WHERE FRUTE.FLAG = 'R'";
        return fieldToObjects(query, CallPlanListObject.class);
    }

    public ArrayList<CallPlanListObject> readCallPlanReportList() {
        ArrayList<CallPlanListObject> list = new ArrayList<>();
        // Report form of readCallPlanList. The labels come from string resources and are placed
        // inside quoted SQL literals, and a paused row ('T' with FLAG_VISIT 'Y') gets its own
        // label before the catch-all in-progress test. Rows are also narrowed: a customer with
        // NOO_INJECT 'Y' stays only if its FCUSTCARD1.FLAG_PJP is 'R', and customers with FLAGOUT
        // 'D' are dropped. A NULL in either FCUSTMST column counts as not set.
        String query = "SELECT FCUSTMST.CUSTNO, FCUSTMST.CUSTNAME, " +
                "CASE " +
                "WHEN FRUTE.ST_VISIT = 'S' AND FCUSTCARD1.FLAG_VISIT = 'N' " +
                "THEN '" + context.getString(R.string.not_visit) + "' " +
                "WHEN FRUTE.ST_VISIT = 'S' AND FCUSTCARD1.FLAG_VISIT = 'Y' " +
                "THEN '" + context.getString(R.string.visited) + "' " +
                "WHEN FRUTE.ST_VISIT = 'T' AND FCUSTCARD1.FLAG_VISIT = 'Y' " +
                "THEN '" + context.getString(R.string.on_pause) + "' " +
                "WHEN FRUTE.ST_VISIT <> '' OR FRUTE.ST_VISIT IS NULL " +
                "THEN '" + context.getString(R.string.on_visit) + "' " +
                "ELSE '" + context.getString(R.string.not_yet_visit) + "' " +
                "END AS STATUS " +
                "FROM FRUTE " +
                "INNER JOIN FCUSTMST " +
                "ON FCUSTMST.CUSTNO = FRUTE.CUSTNO " +
                "LEFT JOIN FCUSTCARD1 " +
                "ON FCUSTCARD1.CUSTNO = FCUSTMST.CUSTNO " +
                "WHERE FRUTE.FLAG = 'R' " +
                "AND ((FCUSTMST.NOO_INJECT <> 'Y' OR FCUSTMST.NOO_INJECT ISNULL) " +
                "OR FCUSTCARD1.FLAG_PJP = 'R') " +
                "AND (FCUSTMST.FLAGOUT <> 'D' OR FCUSTMST.FLAGOUT ISNULL)";
        return fieldToObjects(query, CallPlanListObject.class);
    }

    public ArrayList<CallPlanListObject> readNonRouteStatusList() {
        ArrayList<CallPlanListObject> list = new ArrayList<>();
        // Non-route counterpart with no FCUSTCARD1 join, so any 'S' row reads VISITED regardless
        // of FLAG_VISIT. 'M', 'T' and NULL read ON PROGRESS, and an empty ST_VISIT reads NOT YET
        // VISITED.
        String query = "SELECT FCUSTMST.CUSTNO, FCUSTMST.CUSTNAME, " +
                "CASE WHEN FRUTE.ST_VISIT = 'S'" +
                " THEN 'VISITED'" +
                " WHEN FRUTE.ST_VISIT <> '' OR FRUTE.ST_VISIT IS NULL" +
                " THEN 'ON PROGRESS'" +
                " ELSE 'NOT YET VISITED'" +
                " END AS STATUS " +
                "FROM FRUTE " +
                "INNER JOIN FCUSTMST " +
                "ON FCUSTMST.CUSTNO = FRUTE.CUSTNO " +
                "WHERE FRUTE.FLAG = 'N'";
        return fieldToObjects(query, CallPlanListObject.class);
    }

    public ArrayList<CallPlanListObject> readNonRouteReportList() {
        ArrayList<CallPlanListObject> list = new ArrayList<>();
        // Includes every FLAG 'N' row, plus any row, route ones too, whose customer has NOO_INJECT
        // 'Y' and an FCUSTCARD1.FLAG_PJP that is NULL or 'N'. A route customer with NOO_INJECT 'Y'
        // and FLAG_PJP NULL or 'N' therefore drops out of readCallPlanReportList and appears here
        // instead. Unlike the route report, this query does not filter out FLAGOUT 'D' customers.
        String query = "SELECT FCUSTMST.CUSTNO, FCUSTMST.CUSTNAME, " +
                "CASE " +
                "WHEN FRUTE.ST_VISIT = 'S' " +
                "THEN '" + context.getString(R.string.visited) + "' " +
                "WHEN FRUTE.ST_VISIT <> '' OR FRUTE.ST_VISIT IS NULL " +
                "THEN '" + context.getString(R.string.on_visit) + "' " +
                "ELSE '" + context.getString(R.string.not_yet_visit) + "' " +
                "END AS STATUS " +
                "FROM FRUTE " +
                "INNER JOIN FCUSTMST " +
                "ON FCUSTMST.CUSTNO = FRUTE.CUSTNO " +
                "LEFT JOIN FCUSTCARD1 " +
                "ON FCUSTCARD1.CUSTNO = FCUSTMST.CUSTNO " +
                "WHERE FRUTE.FLAG = 'N' OR " +
                "(FCUSTMST.NOO_INJECT = 'Y' AND " +
                "(FCUSTCARD1.FLAG_PJP ISNULL " +
                "OR FCUSTCARD1.FLAG_PJP = 'N'))";
        return fieldToObjects(query, CallPlanListObject.class);
    }

    public ArrayList<CallPlanListObject> readNonRouteReportList( int limit, int offset) {
        ArrayList<CallPlanListObject> list = new ArrayList<>();
        // Same query as readNonRouteReportList, with paging appended. In the LIMIT a, b form, the
        // first number is how many rows are skipped and the second the most rows returned, so the
        // limit argument is the skip count and offset the page size: limit 20 with offset 10
        // yields rows 21 to 30.
        String query = "SELECT FCUSTMST.CUSTNO, FCUSTMST.CUSTNAME, " +
                "CASE " +
                "WHEN FRUTE.ST_VISIT = 'S' " +
                "THEN '" + context.getString(R.string.visited) + "' " +
                "WHEN FRUTE.ST_VISIT <> '' OR FRUTE.ST_VISIT IS NULL " +
                "THEN '" + context.getString(R.string.on_visit) + "' " +
                "ELSE '" + context.getString(R.string.not_yet_visit) + "' " +
                "END AS STATUS " +
                "FROM FRUTE " +
                "INNER JOIN FCUSTMST " +
                "ON FCUSTMST.CUSTNO = FRUTE.CUSTNO " +
                "LEFT JOIN FCUSTCARD1 " +
                "ON FCUSTCARD1.CUSTNO = FCUSTMST.CUSTNO " +
                "WHERE FRUTE.FLAG = 'N' OR " +
                "(FCUSTMST.NOO_INJECT = 'Y' AND " +
                "(FCUSTCARD1.FLAG_PJP ISNULL " +
                "OR FCUSTCARD1.FLAG_PJP = 'N')) " +
                "LIMIT " + limit + ", " + offset;
        return fieldToObjects(query, CallPlanListObject.class);
    }

    public ArrayList<CallPlanListObject> readActualCallList() {
        ArrayList<CallPlanListObject> list = new ArrayList<>();
        // Lists route customers whose visit has started and whose FCUSTCARD1 row has FLAG_VISIT
        // 'Y'; filtering on FCUSTCARD1 in the WHERE drops customers with no card row despite the
        // LEFT JOIN. The FORDER_H join yields one row per order, and GROUP BY collapses them to
        // one row per customer, where SUM totals all order subtotals. A total above zero on a
        // finished visit reads EFFECTIVE CALL. With no orders SUM is NULL and the test is not
        // true, so a FLAG_EC 'N' visit shows the FNOTEC reason text of TYPE 'BUY' instead.
        String query = "SELECT FCUSTMST.CUSTNO, FCUSTMST.CUSTNAME, " +
                "CASE " +
                "WHEN FRUTE.ST_VISIT = 'S' AND SUM(FORDER_H.SUBTOTALR) > 0 " +
                "THEN 'EFFECTIVE CALL' " +
                "WHEN FRUTE.ST_VISIT = 'S' AND FCUSTCARD1.FLAG_EC = 'N' AND " +
                "FCUSTCARD1.FLAG_VISIT = 'Y' " +
                "THEN FNOTEC.KET " +
                "WHEN FRUTE.ST_VISIT = 'S' " +
                "THEN 'VISITED' " +
                "WHEN FRUTE.ST_VISIT <> '' AND FRUTE.ST_VISIT IS NOT NULL AND " +
                "FCUSTCARD1.FLAG_VISIT = 'Y' " +
                "THEN 'ON PROGRESS' " +
                "END AS STATUS " +
                "FROM FRUTE " +
                "INNER JOIN FCUSTMST " +
                "ON FCUSTMST.CUSTNO = FRUTE.CUSTNO " +
                "LEFT JOIN FORDER_H " +
                "ON FORDER_H.CUSTNO = FRUTE.CUSTNO " +
                "LEFT JOIN FCUSTCARD1 " +
                "ON FCUSTCARD1.CUSTNO = FRUTE.CUSTNO " +
                "LEFT JOIN FCUSTCARD " +
                "ON FCUSTCARD.CUSTNO = FRUTE.CUSTNO " +
                "LEFT JOIN FNOTEC " +
                "ON FNOTEC.KODE = FCUSTCARD.NOTEC AND FNOTEC.TYPE = 'BUY' " +
                "WHERE FRUTE.FLAG = 'R' AND " +
                "FRUTE.ST_VISIT <> '' AND " +
                "FRUTE.ST_VISIT IS NOT NULL AND " +
                "FCUSTCARD1.FLAG_VISIT = 'Y' " +
                "GROUP BY FCUSTMST.CUSTNO";
        return fieldToObjects(query, CallPlanListObject.class);
    }

    public ArrayList<ActualCallListObject> readActualRouteReportList() {
        ArrayList<ActualCallListObject> list = new ArrayList<>();
        // Report form of the route actual-call list; route membership is taken from
        // FCUSTCARD1.FLAG_PJP 'R' rather than FRUTE.FLAG. After the effective, not-buy and visited
        // tests, an open visit ('M') reads on_visit and any other started state, such as 'T',
        // reads pause. TIMEIN and TIMEOUT keep only the text after the first space: 'X 08:15'
        // gives '08:15'. A value with no space comes back whole, since instr returns 0 and substr
        // then starts at 1. Rows are ordered by the full stored FCUSTCARD1.TIMEIN, not by the
        // trimmed alias.
        String query = "SELECT FCUSTMST.CUSTNO, FCUSTMST.CUSTNAME, " +
                "CASE " +
                "WHEN FRUTE.ST_VISIT = 'S' AND SUM(FORDER_H.SUBTOTALR) > 0 " +
                "THEN '" + context.getString(R.string.effective_call) + "' " +
                "WHEN FRUTE.ST_VISIT = 'S' AND FCUSTCARD1.FLAG_EC = 'N' AND " +
                "FCUSTCARD1.FLAG_VISIT = 'Y' " +
                "THEN '" + context.getString(R.string.not_buy) + "' " +
                "WHEN FRUTE.ST_VISIT = 'S' " +
                "THEN '" + context.getString(R.string.visited) + "' " +
                "WHEN FRUTE.ST_VISIT <> '' AND FRUTE.ST_VISIT IS NOT NULL AND " +
                "FCUSTCARD1.FLAG_VISIT = 'Y' " +
                "AND FRUTE.ST_VISIT = 'M' " +
                "THEN '" + context.getString(R.string.on_visit) + "' " +
                "WHEN FRUTE.ST_VISIT <> '' AND FRUTE.ST_VISIT IS NOT NULL AND " +
                "FCUSTCARD1.FLAG_VISIT = 'Y' " +
                "THEN '" + context.getString(R.string.pause) + "' " +
                "END AS STATUS, " +
                "substr(FCUSTCARD1.TIMEIN, instr(FCUSTCARD1.TIMEIN, ' ') + 1) AS TIMEIN, " +
                "substr(FCUSTCARD1.TIMEOUT, instr(FCUSTCARD1.TIMEOUT, ' ') + 1) AS TIMEOUT, " +
                "FCUSTMST.FOTO_T AS IMAGE " +
                "FROM FRUTE " +
                "INNER JOIN FCUSTMST " +
                "ON FCUSTMST.CUSTNO = FRUTE.CUSTNO " +
                "LEFT JOIN FORDER_H " +
                "ON FORDER_H.CUSTNO = FRUTE.CUSTNO " +
                "LEFT JOIN FCUSTCARD1 " +
                "ON FCUSTCARD1.CUSTNO = FRUTE.CUSTNO " +
                "LEFT JOIN FCUSTCARD " +
                "ON FCUSTCARD.CUSTNO = FRUTE.CUSTNO " +
                "LEFT JOIN FNOTEC " +
                "ON FNOTEC.KODE = FCUSTCARD.NOTEC AND FNOTEC.TYPE = 'BUY' " +
                "WHERE FCUSTCARD1.FLAG_PJP = 'R' AND " +
                "FRUTE.ST_VISIT <> '' AND " +
                "FRUTE.ST_VISIT IS NOT NULL AND " +
                "FCUSTCARD1.FLAG_VISIT = 'Y' " +
                "GROUP BY FCUSTMST.CUSTNO ORDER BY FCUSTCARD1.TIMEIN";
        return fieldToObjects(query, ActualCallListObject.class);
    }

    public ArrayList<CallPlanListObject> readActualNonRouteList() {
        ArrayList<CallPlanListObject> list = new ArrayList<>();
        // Non-route version of readActualCallList, selecting customers by FCUSTCARD1.FLAG_PJP 'N'
        // instead of FRUTE.FLAG. The WHERE guarantees a started visit with FLAG_VISIT 'Y', so the
        // last WHEN catches every row the earlier ones miss. STATUS is NULL only when the reason
        // branch picks an FNOTEC.KET that is NULL or has no matching FNOTEC row.
        String query = "SELECT FCUSTMST.CUSTNO, FCUSTMST.CUSTNAME, " +
                "CASE " +
                "WHEN FRUTE.ST_VISIT = 'S' AND SUM(FORDER_H.SUBTOTALR) > 0 " +
                "THEN 'EFFECTIVE CALL' " +
                "WHEN FRUTE.ST_VISIT = 'S' AND FCUSTCARD1.FLAG_EC = 'N' AND " +
                "FCUSTCARD1.FLAG_VISIT = 'Y' " +
                "THEN FNOTEC.KET " +
                "WHEN FRUTE.ST_VISIT = 'S' " +
                "THEN 'VISITED' " +
                "WHEN FRUTE.ST_VISIT <> '' AND FRUTE.ST_VISIT IS NOT NULL AND " +
                "FCUSTCARD1.FLAG_VISIT = 'Y' " +
                "THEN 'ON PROGRESS' " +
                "END AS STATUS " +
                "FROM FRUTE " +
                "INNER JOIN FCUSTMST " +
                "ON FCUSTMST.CUSTNO = FRUTE.CUSTNO " +
                "LEFT JOIN FORDER_H " +
                "ON FORDER_H.CUSTNO = FRUTE.CUSTNO " +
                "LEFT JOIN FCUSTCARD1 " +
                "ON FCUSTCARD1.CUSTNO = FRUTE.CUSTNO " +
                "LEFT JOIN FCUSTCARD " +
                "ON FCUSTCARD.CUSTNO = FRUTE.CUSTNO " +
                "LEFT JOIN FNOTEC " +
                "ON FNOTEC.KODE = FCUSTCARD.NOTEC AND FNOTEC.TYPE = 'BUY' " +
                "WHERE FCUSTCARD1.FLAG_PJP = 'N' AND " +
                "FRUTE.ST_VISIT <> '' AND " +
                "FRUTE.ST_VISIT IS NOT NULL AND " +
                "FCUSTCARD1.FLAG_VISIT = 'Y' " +
                "GROUP BY FCUSTMST.CUSTNO";
        return fieldToObjects(query, CallPlanListObject.class);
    }

    public ArrayList<ActualCallListObject> readActualNonRouteReportList() {
        ArrayList<ActualCallListObject> list = new ArrayList<>();
        // Same as readActualRouteReportList but restricted to FCUSTCARD1.FLAG_PJP 'N', with the
        // same label order, time trimming and TIMEIN ordering.
        String query = "SELECT FCUSTMST.CUSTNO, FCUSTMST.CUSTNAME, " +
                "CASE " +
                "WHEN FRUTE.ST_VISIT = 'S' AND SUM(FORDER_H.SUBTOTALR) > 0 " +
                "THEN '" + context.getString(R.string.effective_call) + "' " +
                "WHEN FRUTE.ST_VISIT = 'S' AND FCUSTCARD1.FLAG_EC = 'N' AND " +
                "FCUSTCARD1.FLAG_VISIT = 'Y' " +
                "THEN '" + context.getString(R.string.not_buy) + "' " +
                "WHEN FRUTE.ST_VISIT = 'S' " +
                "THEN '" + context.getString(R.string.visited) + "' " +
                "WHEN FRUTE.ST_VISIT <> '' AND FRUTE.ST_VISIT IS NOT NULL AND " +
                "FCUSTCARD1.FLAG_VISIT = 'Y' " +
                "AND FRUTE.ST_VISIT = 'M' " +
                "THEN '" + context.getString(R.string.on_visit) + "' " +
                "WHEN FRUTE.ST_VISIT <> '' AND FRUTE.ST_VISIT IS NOT NULL AND " +
                "FCUSTCARD1.FLAG_VISIT = 'Y' " +
                "THEN '" + context.getString(R.string.pause) + "' " +
                "END AS STATUS, " +
                "substr(FCUSTCARD1.TIMEIN, instr(FCUSTCARD1.TIMEIN, ' ') + 1) AS TIMEIN, " +
                "substr(FCUSTCARD1.TIMEOUT, instr(FCUSTCARD1.TIMEOUT, ' ') + 1) AS TIMEOUT, " +
                "FCUSTMST.FOTO_T AS IMAGE " +
                "FROM FRUTE " +
                "INNER JOIN FCUSTMST " +
                "ON FCUSTMST.CUSTNO = FRUTE.CUSTNO " +
                "LEFT JOIN FORDER_H " +
                "ON FORDER_H.CUSTNO = FRUTE.CUSTNO " +
                "LEFT JOIN FCUSTCARD1 " +
                "ON FCUSTCARD1.CUSTNO = FRUTE.CUSTNO " +
                "LEFT JOIN FCUSTCARD " +
                "ON FCUSTCARD.CUSTNO = FRUTE.CUSTNO " +
                "LEFT JOIN FNOTEC " +
                "ON FNOTEC.KODE = FCUSTCARD.NOTEC AND FNOTEC.TYPE = 'BUY' " +
                "WHERE FCUSTCARD1.FLAG_PJP = 'N' AND " +
                "FRUTE.ST_VISIT <> '' AND " +
                "FRUTE.ST_VISIT IS NOT NULL AND " +
                "FCUSTCARD1.FLAG_VISIT = 'Y' " +
                "GROUP BY FCUSTMST.CUSTNO ORDER BY FCUSTCARD1.TIMEIN";
        return fieldToObjects(query, ActualCallListObject.class);
    }

    public ArrayList<CallPlanListObject> readTotalCallList() {
        ArrayList<CallPlanListObject> list = new ArrayList<>();
        // Like readActualCallList with no route filter, so route and non-route customers with a
        // started visit and FLAG_VISIT 'Y' are listed together.
        String query = "SELECT FCUSTMST.CUSTNO, FCUSTMST.CUSTNAME, " +
                "CASE " +
                "WHEN FRUTE.ST_VISIT = 'S' AND SUM(FORDER_H.SUBTOTALR) > 0 " +
                "THEN 'EFFECTIVE CALL' " +
                "WHEN FRUTE.ST_VISIT = 'S' AND FCUSTCARD1.FLAG_EC = 'N' AND " +
                "FCUSTCARD1.FLAG_VISIT = 'Y' " +
                "THEN FNOTEC.KET " +
                "WHEN FRUTE.ST_VISIT = 'S' " +
                "THEN 'VISITED' " +
                "WHEN FRUTE.ST_VISIT <> '' AND FRUTE.ST_VISIT IS NOT NULL AND " +
                "FCUSTCARD1.FLAG_VISIT = 'Y' " +
                "THEN 'ON PROGRESS' " +
                "END AS STATUS " +
                "FROM FRUTE " +
                "INNER JOIN FCUSTMST " +
                "ON FCUSTMST.CUSTNO = FRUTE.CUSTNO " +
                "LEFT JOIN FORDER_H " +
                "ON FORDER_H.CUSTNO = FRUTE.CUSTNO " +
                "LEFT JOIN FCUSTCARD1 " +
                "ON FCUSTCARD1.CUSTNO = FRUTE.CUSTNO " +
                "LEFT JOIN FCUSTCARD " +
                "ON FCUSTCARD.CUSTNO = FRUTE.CUSTNO " +
                "LEFT JOIN FNOTEC " +
                "ON FNOTEC.KODE = FCUSTCARD.NOTEC AND FNOTEC.TYPE = 'BUY' " +
                "WHERE FRUTE.ST_VISIT <> '' AND " +
                "FRUTE.ST_VISIT IS NOT NULL AND " +
                "FCUSTCARD1.FLAG_VISIT = 'Y' " +
                "GROUP BY FCUSTMST.CUSTNO";
        return fieldToObjects(query, CallPlanListObject.class);
    }

    public ArrayList<ActualCallListObject> readTotalCallReportList() {
        ArrayList<ActualCallListObject> list = new ArrayList<>();
        // Report form of readTotalCallList. The labels, the TIMEIN and TIMEOUT trimming and the
        // ordering match readActualRouteReportList, but there is no FLAG_PJP filter.
        String query = "SELECT FCUSTMST.CUSTNO, FCUSTMST.CUSTNAME, " +
                "CASE " +
                "WHEN FRUTE.ST_VISIT = 'S' AND SUM(FORDER_H.SUBTOTALR) > 0 " +
                "THEN '" + context.getString(R.string.effective_call) + "' " +
                "WHEN FRUTE.ST_VISIT = 'S' AND FCUSTCARD1.FLAG_EC = 'N' AND " +
                "FCUSTCARD1.FLAG_VISIT = 'Y' " +
                "THEN '" + context.getString(R.string.not_buy) + "' " +
                "WHEN FRUTE.ST_VISIT = 'S' " +
                "THEN '" + context.getString(R.string.visited) + "' " +
                "WHEN FRUTE.ST_VISIT <> '' AND FRUTE.ST_VISIT IS NOT NULL AND " +
                "FCUSTCARD1.FLAG_VISIT = 'Y' " +
                "AND FRUTE.ST_VISIT = 'M' " +
                "THEN '" + context.getString(R.string.on_visit) + "' " +
                "WHEN FRUTE.ST_VISIT <> '' AND FRUTE.ST_VISIT IS NOT NULL AND " +
                "FCUSTCARD1.FLAG_VISIT = 'Y' " +
                "THEN '" + context.getString(R.string.pause) + "' " +
                "END AS STATUS, " +
                "substr(FCUSTCARD1.TIMEIN, instr(FCUSTCARD1.TIMEIN, ' ') + 1) AS TIMEIN, " +
                "substr(FCUSTCARD1.TIMEOUT, instr(FCUSTCARD1.TIMEOUT, ' ') + 1) AS TIMEOUT, " +
                "FCUSTMST.FOTO_T AS IMAGE " +
                "FROM FRUTE " +
                "INNER JOIN FCUSTMST " +
                "ON FCUSTMST.CUSTNO = FRUTE.CUSTNO " +
                "LEFT JOIN FORDER_H " +
                "ON FORDER_H.CUSTNO = FRUTE.CUSTNO " +
                "LEFT JOIN FCUSTCARD1 " +
                "ON FCUSTCARD1.CUSTNO = FRUTE.CUSTNO " +
                "LEFT JOIN FCUSTCARD " +
                "ON FCUSTCARD.CUSTNO = FRUTE.CUSTNO " +
                "LEFT JOIN FNOTEC " +
                "ON FNOTEC.KODE = FCUSTCARD.NOTEC AND FNOTEC.TYPE = 'BUY' " +
                "WHERE FRUTE.ST_VISIT <> '' AND " +
                "FRUTE.ST_VISIT IS NOT NULL AND " +
                "FCUSTCARD1.FLAG_VISIT = 'Y' " +
                "GROUP BY FCUSTMST.CUSTNO ORDER BY FCUSTCARD1.TIMEIN";
        return fieldToObjects(query, ActualCallListObject.class);
    }

    public ArrayList<CallPlanListObject> readNotVisitList() {
        ArrayList<CallPlanListObject> list = new ArrayList<>();
        // Lists customers whose visit started but whose FCUSTCARD1 row has FLAG_VISIT 'N', showing
        // as STATUS the FNOTEC text of TYPE 'VISIT' matched through FCUSTCARD.NOTEC; with no
        // match, STATUS is NULL. GROUP BY keeps one row per customer even when the FORDER_H join
        // repeats it once per order.
        String query = "SELECT FCUSTMST.CUSTNO, FCUSTMST.CUSTNAME, " +
                "FNOTEC.KET AS STATUS " +
                "FROM FRUTE " +
                "INNER JOIN FCUSTMST " +
                "ON FCUSTMST.CUSTNO = FRUTE.CUSTNO " +
                "LEFT JOIN FORDER_H " +
                "ON FORDER_H.CUSTNO = FRUTE.CUSTNO " +
                "LEFT JOIN FCUSTCARD1 " +
                "ON FCUSTCARD1.CUSTNO = FRUTE.CUSTNO " +
                "LEFT JOIN FCUSTCARD " +
                "ON FCUSTCARD.CUSTNO = FRUTE.CUSTNO " +
                "LEFT JOIN FNOTEC " +
                "ON FNOTEC.KODE = FCUSTCARD.NOTEC AND FNOTEC.TYPE = 'VISIT' " +
                "WHERE FRUTE.ST_VISIT <> '' AND " +
                "FRUTE.ST_VISIT IS NOT NULL AND " +
                "FCUSTCARD1.FLAG_VISIT = 'N' " +
                "GROUP BY FCUSTMST.CUSTNO";
        return fieldToObjects(query, CallPlanListObject.class);
    }

    public ArrayList<CallPlanListObject> readTotalECList() {
        ArrayList<CallPlanListObject> list = new ArrayList<>();
        // The amount is built with two correlated subqueries rather than joins, so each header
        // table is summed on its own and neither multiplies the other: orders of 150 and 50 with
        // no sales give 200 + 0 = 200. IFNULL turns the NULL sum of a customer with no rows into
        // 0. The total is aliased STATUS, the column the other CallPlanListObject queries fill
        // with a label. Only finished visits flagged FLAG_VISIT 'Y' and FLAG_EC 'Y' qualify.
        String query = "SELECT FCUSTMST.CUSTNO, FCUSTMST.CUSTNAME, " +
                "IFNULL((SELECT SUM(FORDER_H.SUBTOTALR) FROM FORDER_H " +
                "WHERE CUSTNO = FCUSTMST.CUSTNO), 0) + " +
                "IFNULL((SELECT SUM(FJUAL_H.SUBTOTALR) FROM FJUAL_H " +
                "WHERE CUSTNO = FCUSTMST.CUSTNO), 0) AS STATUS " +
                "FROM FRUTE " +
                "INNER JOIN FCUSTMST " +
                "ON FCUSTMST.CUSTNO = FRUTE.CUSTNO " +
                "LEFT JOIN FCUSTCARD1 " +
                "ON FCUSTCARD1.CUSTNO = FRUTE.CUSTNO " +
                "WHERE FRUTE.ST_VISIT = 'S' AND " +
                "FRUTE.ST_VISIT IS NOT NULL AND " +
                "FCUSTCARD1.FLAG_VISIT = 'Y' AND " +
                "FCUSTCARD1.FLAG_EC = 'Y' " +
                "GROUP BY FCUSTMST.CUSTNO";
        return fieldToObjects(query, CallPlanListObject.class);
    }

    public ArrayList<EffectiveCallObject> readTotalECReportList() {
        ArrayList<EffectiveCallObject> list = new ArrayList<>();
        // Same customers and total as readTotalECList, but shaped for EffectiveCallObject: the
        // total as AMOUNT, FCUSTMST.RPP as AVERAGE and FCUSTMST.FOTO_T as PHOTO.
        String query = "SELECT FCUSTMST.CUSTNO, FCUSTMST.CUSTNAME, " +
                "IFNULL((SELECT SUM(FORDER_H.SUBTOTALR) FROM FORDER_H " +
                "WHERE CUSTNO = FCUSTMST.CUSTNO), 0) + " +
                "IFNULL((SELECT SUM(FJUAL_H.SUBTOTALR) FROM FJUAL_H " +
                "WHERE CUSTNO = FCUSTMST.CUSTNO), 0) AS AMOUNT, " +
                "FCUSTMST.RPP AS AVERAGE, " +
                "FCUSTMST.FOTO_T AS PHOTO " +
                "FROM FRUTE " +
                "INNER JOIN FCUSTMST " +
                "ON FCUSTMST.CUSTNO = FRUTE.CUSTNO " +
                "LEFT JOIN FCUSTCARD1 " +
                "ON FCUSTCARD1.CUSTNO = FRUTE.CUSTNO " +
                "WHERE FRUTE.ST_VISIT = 'S' AND " +
                "FRUTE.ST_VISIT IS NOT NULL AND " +
                "FCUSTCARD1.FLAG_VISIT = 'Y' AND " +
                "FCUSTCARD1.FLAG_EC = 'Y' " +
                "GROUP BY FCUSTMST.CUSTNO";
        return fieldToObjects(query, EffectiveCallObject.class);
    }

    public ArrayList<CallPlanListObject> readTotalECRouteList() {
        ArrayList<CallPlanListObject> list = new ArrayList<>();
        // readTotalECList limited to FLAG 'R' rows.
        String query = "SELECT FCUSTMST.CUSTNO, FCUSTMST.CUSTNAME, " +
                "IFNULL((SELECT SUM(FORDER_H.SUBTOTALR) FROM FORDER_H " +
                "WHERE CUSTNO = FCUSTMST.CUSTNO), 0) + " +
                "IFNULL((SELECT SUM(FJUAL_H.SUBTOTALR) FROM FJUAL_H " +
                "WHERE CUSTNO = FCUSTMST.CUSTNO), 0) AS STATUS " +
                "FROM FRUTE " +
                "INNER JOIN FCUSTMST " +
                "ON FCUSTMST.CUSTNO = FRUTE.CUSTNO " +
                "LEFT JOIN FCUSTCARD1 " +
                "ON FCUSTCARD1.CUSTNO = FRUTE.CUSTNO " +
                "WHERE FRUTE.ST_VISIT = 'S' AND " +
                "FRUTE.FLAG = 'R' AND " +
                "FRUTE.ST_VISIT IS NOT NULL AND " +
                "FCUSTCARD1.FLAG_VISIT = 'Y' AND " +
                "FCUSTCARD1.FLAG_EC = 'Y' " +
                "GROUP BY FCUSTMST.CUSTNO";
        return fieldToObjects(query, CallPlanListObject.class);
    }

    public ArrayList<EffectiveCallObject> readTotalECRouteReportList() {
        ArrayList<EffectiveCallObject> list = new ArrayList<>();
        // readTotalECReportList limited to FLAG 'R' rows.
        String query = "SELECT FCUSTMST.CUSTNO, FCUSTMST.CUSTNAME, " +
                "IFNULL((SELECT SUM(FORDER_H.SUBTOTALR) FROM FORDER_H " +
                "WHERE CUSTNO = FCUSTMST.CUSTNO), 0) + " +
                "IFNULL((SELECT SUM(FJUAL_H.SUBTOTALR) FROM FJUAL_H " +
                "WHERE CUSTNO = FCUSTMST.CUSTNO), 0) AS AMOUNT, " +
                "FCUSTMST.RPP AS AVERAGE, " +
                "FCUSTMST.FOTO_T AS PHOTO " +
                "FROM FRUTE " +
                "INNER JOIN FCUSTMST " +
                "ON FCUSTMST.CUSTNO = FRUTE.CUSTNO " +
                "LEFT JOIN FCUSTCARD1 " +
                "ON FCUSTCARD1.CUSTNO = FRUTE.CUSTNO " +
                "WHERE FRUTE.ST_VISIT = 'S' AND " +
                "FRUTE.FLAG = 'R' AND " +
                "FRUTE.ST_VISIT IS NOT NULL AND " +
                "FCUSTCARD1.FLAG_VISIT = 'Y' AND " +
                "FCUSTCARD1.FLAG_EC = 'Y' " +
                "GROUP BY FCUSTMST.CUSTNO";
        return fieldToObjects(query, EffectiveCallObject.class);
    }

    public ArrayList<CallPlanListObject> readTotalECNonRouteList() {
        ArrayList<CallPlanListObject> list = new ArrayList<>();
        // readTotalECList limited to FLAG 'N' rows.
        String query = "SELECT FCUSTMST.CUSTNO, FCUSTMST.CUSTNAME, " +
                "IFNULL((SELECT SUM(FORDER_H.SUBTOTALR) FROM FORDER_H " +
                "WHERE CUSTNO = FCUSTMST.CUSTNO), 0) + " +
                "IFNULL((SELECT SUM(FJUAL_H.SUBTOTALR) FROM FJUAL_H " +
                "WHERE CUSTNO = FCUSTMST.CUSTNO), 0) AS STATUS " +
                "FROM FRUTE " +
                "INNER JOIN FCUSTMST " +
                "ON FCUSTMST.CUSTNO = FRUTE.CUSTNO " +
                "LEFT JOIN FCUSTCARD1 " +
                "ON FCUSTCARD1.CUSTNO = FRUTE.CUSTNO " +
                "WHERE FRUTE.ST_VISIT = 'S' AND " +
                "FRUTE.FLAG = 'N' AND " +
                "FRUTE.ST_VISIT IS NOT NULL AND " +
                "FCUSTCARD1.FLAG_VISIT = 'Y' AND " +
                "FCUSTCARD1.FLAG_EC = 'Y' " +
                "GROUP BY FCUSTMST.CUSTNO";
        return fieldToObjects(query, CallPlanListObject.class);
    }

    public ArrayList<EffectiveCallObject> readTotalECNonRouteReportList() {
        ArrayList<EffectiveCallObject> list = new ArrayList<>();
        // readTotalECReportList limited to FLAG 'N' rows.
        String query = "SELECT FCUSTMST.CUSTNO, FCUSTMST.CUSTNAME, " +
                "IFNULL((SELECT SUM(FORDER_H.SUBTOTALR) FROM FORDER_H " +
                "WHERE CUSTNO = FCUSTMST.CUSTNO), 0) + " +
                "IFNULL((SELECT SUM(FJUAL_H.SUBTOTALR) FROM FJUAL_H " +
                "WHERE CUSTNO = FCUSTMST.CUSTNO), 0) AS AMOUNT, " +
                "FCUSTMST.RPP AS AVERAGE, " +
                "FCUSTMST.FOTO_T AS PHOTO " +
                "FROM FRUTE " +
                "INNER JOIN FCUSTMST " +
                "ON FCUSTMST.CUSTNO = FRUTE.CUSTNO " +
                "LEFT JOIN FCUSTCARD1 " +
                "ON FCUSTCARD1.CUSTNO = FRUTE.CUSTNO " +
                "WHERE FRUTE.ST_VISIT = 'S' AND " +
                "FRUTE.FLAG = 'N' AND " +
                "FRUTE.ST_VISIT IS NOT NULL AND " +
                "FCUSTCARD1.FLAG_VISIT = 'Y' AND " +
                "FCUSTCARD1.FLAG_EC = 'Y' " +
                "GROUP BY FCUSTMST.CUSTNO";
        return fieldToObjects(query, EffectiveCallObject.class);
    }

    public ArrayList<RoutesListObject> readRoutesList() {
        ArrayList<RoutesListObject> list = new ArrayList<>();
        // Route rows in planned order. SEQ_ROUTE and NORUTEGENERATE are cast to integers so they
        // sort by value, since as text '10' would come before '2'. Ties are broken by visit state:
        // 'M' first, then empty, then 'T', then everything else, including 'S' and NULL, which
        // matches none of the WHEN tests. CUSTNO breaks any remaining tie.
        String query = "SELECT FRUTE.CUSTNO, FCUSTMST.CUSTNAME, FRUTE.FLAG, " +
                "FRUTE.ST_VISIT, FCUSTMST.INFO1 AS OVERDUE, FRUTE.TODAY_TARGET, FRUTE.TORDER, FCUSTMST.RPP, " +
                "FCUSTMST.LSALES, FCUSTMST.LASTDATETRS " +
                "FROM FRUTE " +
                "INNER JOIN FCUSTMST " +
                "ON " +
                "FCUSTMST.CUSTNO = FRUTE.CUSTNO " +
                "WHERE " +
                "FRUTE.FLAG = 'R' " +
                "ORDER BY CAST(FRUTE.SEQ_ROUTE AS INT), CAST(FRUTE.NORUTEGENERATE AS INT), " +
                "CASE WHEN FRUTE.ST_VISIT = 'M' THEN 1 " +
                " WHEN FRUTE.ST_VISIT = '' THEN 2" +
                " WHEN FRUTE.ST_VISIT = 'T' THEN 3" +
                " ELSE 4 " +
                "END, " +
                "FCUSTMST.CUSTNO";
        return fieldToObjects(query, RoutesListObject.class);
    }

    /**
     * Builds one page of route customers from several independent switches. isInject adds the
     * ONEID column and its join, and App's MSS settings pick the TARGET and ACTUAL source.
     * isLimited keeps rows whose JAM_BUKA, read as a number, is at most GPS, and the filter object
     * adds keyword and status conditions. App.getRouteSortBy chooses the ordering. filterObject
     * and its keyword must be non-null, with an empty keyword meaning no text filter, and birthday
     * is read only when the birthday filter is set.
     */
    public ArrayList<RoutesListObject> readRoutesList(VisitFilterObject filterObject, String birthday, boolean isLimited, int GPS, boolean isInject, int limit, int offset) {
        ArrayList<RoutesListObject> list = new ArrayList<>();
        String query;
        // The two SELECT lists are identical except that the isInject form adds FMAP_QR.ONEID,
        // which is valid only because the FMAP_QR join is added under the same flag further down.
        // Each list ends without a comma, so every later column fragment opens with one.
        if (isInject) {
            query = "SELECT FRUTE.NORUTEGENERATE, " +
                    "FRUTE.CUSTNO, " +
                    "FCUSTMST.CUSTNAME, " +
                    "FCUSTMST.TTL, " +
                    "FCUSTMST.NFC_CODE, " +
                    "FCUSTMST.LEGEND_CUST, " +
                    "REPLACE (FCUSTMST.JAM_BUKA, ':', '') AS JAM_BUKAINT, " +
                    "FRUTE.FLAG, " +
                    "FRUTE.ST_VISIT, " +
                    "FCUSTMST.INFO1 AS OVERDUE, " +
                    "FRUTE.TODAY_TARGET, " +
                    "FRUTE.TORDER, " +
                    "FCUSTMST.RPP, " +
                    "FCUSTMST.LSALES, " +
                    "FCUSTMST.LASTDATETRS, " +
                    "FCUSTMST.FOTO_T AS PHOTO, " +
                    "CASE WHEN FRUTE.ST_VISIT = 'M' THEN 1 ELSE 0 END AS ONVISIT, " +
                    "FCUSTMST.RPP_QTY, " +
                    "FCUSTMST.LASTORDERQTY, " +
                    "FCUSTMST.FLAG_BLACKLIST, " +
                    "FTARGET_D3.TARGET_QTY AS TODAY_TARGET_QTY, " +
                    "FOUTLET_TAG.NAMA_OUTLETTAG AS TAG, " +
                    "FRUTE_NOT_VISIT.CUSTNO AS CUSTNONOTVISIT, " +
                    "FMAP_QR.ONEID ";
        } else {
            query = "SELECT FRUTE.NORUTEGENERATE, " +
                    "FRUTE.CUSTNO, " +
                    "FCUSTMST.CUSTNAME, " +
                    "FCUSTMST.TTL, " +
                    "FCUSTMST.NFC_CODE, " +
                    "FCUSTMST.LEGEND_CUST, " +
                    "REPLACE (FCUSTMST.JAM_BUKA, ':', '') AS JAM_BUKAINT, " +
                    "FRUTE.FLAG, " +
                    "FRUTE.ST_VISIT, " +
                    "FCUSTMST.INFO1 AS OVERDUE, " +
                    "FRUTE.TODAY_TARGET, " +
                    "FRUTE.TORDER, " +
                    "FCUSTMST.RPP, " +
                    "FCUSTMST.LSALES, " +
                    "FCUSTMST.LASTDATETRS, " +
                    "FCUSTMST.FOTO_T AS PHOTO, " +
                    "CASE WHEN FRUTE.ST_VISIT = 'M' THEN 1 ELSE 0 END AS ONVISIT, " +
                    "FCUSTMST.RPP_QTY, " +
                    "FCUSTMST.LASTORDERQTY, " +
                    "FCUSTMST.FLAG_BLACKLIST, " +
                    "FTARGET_D3.TARGET_QTY AS TODAY_TARGET_QTY, " +
                    "FOUTLET_TAG.NAMA_OUTLETTAG AS TAG, " +
                    "FRUTE_NOT_VISIT.CUSTNO AS CUSTNONOTVISIT ";
        }
        // When App reports MSS outlets in use, TARGET and ACTUAL come from suggestion detail rows
        // of the same customer flagged FLAG_MSS and FLAG_MSS_OUTLET 'Y'; otherwise they are
        // constant zeros. If MSS is in use but neither the canvas branch nor any of the three To
        // checks holds, neither column is added to the SELECT.
        if (App.isUsingMSSOutlet()) {
            if (App.isCanvasExist()) {
                // With canvas present, the figures are read from FJUAL_D1_SUGGEST. TARGET sums
                // TARGET_MSS, while ACTUAL sums each row's QTY_BUY capped at its TARGET_MSS. A row
                // with target 10 therefore adds 10 when 12 were bought and 4 when 4 were bought,
                // so buying over target on one item cannot make up for another. IFNULL gives 0
                // when no row matches.
                query += ",(SELECT IFNULL(SUM(TARGET_MSS),0) AS TARGET FROM FJUAL_D1_SUGGEST WHERE CUSTNO = FRUTE.CUSTNO AND FLAG_MSS = 'Y' AND FLAG_MSS_OUTLET = 'Y' ) AS TARGET " +
                        ",(SELECT IFNULL(SUM((CASE WHEN QTY_BUY > TARGET_MSS THEN TARGET_MSS ELSE QTY_BUY END)), 0) AS ACTUAL FROM FJUAL_D1_SUGGEST WHERE CUSTNO = FRUTE.CUSTNO AND FLAG_MSS = 'Y' AND FLAG_MSS_OUTLET = 'Y') AS ACTUAL ";
            } else if (App.isToExist() || (App.isToFeedExist()) || (App.isToFoodExist())) {
                // Otherwise, if App.isToExist, isToFeedExist or isToFoodExist holds, the same two
                // sums are taken from FORDER_D1_SUGGEST. The canvas check runs first, so it takes
                // precedence when both kinds exist.
                query += ",(SELECT IFNULL(SUM(TARGET_MSS),0) AS TARGET FROM FORDER_D1_SUGGEST WHERE CUSTNO = FRUTE.CUSTNO AND FLAG_MSS = 'Y' AND FLAG_MSS_OUTLET = 'Y' ) AS TARGET " +
                        ",(SELECT IFNULL(SUM((CASE WHEN QTY_BUY > TARGET_MSS THEN TARGET_MSS ELSE QTY_BUY END)), 0) AS ACTUAL FROM FORDER_D1_SUGGEST WHERE CUSTNO = FRUTE.CUSTNO AND FLAG_MSS = 'Y' AND FLAG_MSS_OUTLET = 'Y') AS ACTUAL ";
            }
        } else {
            // The zero columns give the result the same TARGET and ACTUAL columns as in the MSS
            // case.
            query += ", 0 AS TARGET " +
                    ", 0 AS ACTUAL ";
        }
        // Only FCUSTMST is an inner join, so a FRUTE row without a customer master is never
        // listed. FTARGET_D3, FOUTLET_TAG and FRUTE_NOT_VISIT are left joins that supply NULLs
        // when missing, and the outlet tag is matched on FCUSTMST.KODEPASAR.
        query += "FROM FRUTE " +
                "INNER JOIN FCUSTMST " +
                "ON FCUSTMST.CUSTNO = FRUTE.CUSTNO " +
                "LEFT JOIN FTARGET_D3 " +
                "ON FTARGET_D3.CUSTNO = FRUTE.CUSTNO " +
                "LEFT JOIN FOUTLET_TAG ON FCUSTMST.KODEPASAR = FOUTLET_TAG.ID " +
                "LEFT JOIN FRUTE_NOT_VISIT " +
                "ON FRUTE_NOT_VISIT.CUSTNO = FRUTE.CUSTNO ";
        // Must follow the same isInject choice as the SELECT list above, since FMAP_QR.ONEID is
        // named there only in that case.
        if (isInject) {
            query += "LEFT JOIN FMAP_QR ON FMAP_QR.CUSTNO = FCUSTMST.CUSTNO ";
        }
        // The FRUTE_NOT_VISIT left join combined with CUSTNONOTVISIT ISNULL acts as an exclusion.
        // Any customer listed in FRUTE_NOT_VISIT gets a non-null CUSTNONOTVISIT and is dropped;
        // readNotVisitedList shows those customers instead. Customers with FLAGOUT 'D' are
        // dropped, and those with a NULL FLAGOUT are kept.
        query += "WHERE " +
                "FRUTE.FLAG = 'R' AND " +
                "(FCUSTMST.FLAGOUT <> 'D' OR FCUSTMST.FLAGOUT ISNULL) " +
                "AND CUSTNONOTVISIT ISNULL " +
                "";
        // JAM_BUKAINT is FCUSTMST.JAM_BUKA with its colons removed, cast here to an integer and
        // compared with GPS. With GPS 900, '08:30' becomes 830 and is kept, while '10:00' becomes
        // 1000 and is dropped. GPS is an int, so it is concatenated as plain digits.
        if (isLimited) {
            query += "AND CAST(JAM_BUKAINT AS INTEGER) <= " + GPS + " ";
        }
        // The keyword is matched anywhere inside CUSTNO or CUSTNAME. Quotes are doubled by
        // escapeSqlLiteral, but % and _ typed in the keyword still act as LIKE wildcards.
        // getKeyword must not return null, since contentEquals is called on it.
        if (!filterObject.getKeyword().contentEquals("")) {
            query += "AND (FRUTE.CUSTNO LIKE '%" + escapeSqlLiteral(filterObject.getKeyword()) + "%' OR " +
                    "FCUSTMST.CUSTNAME LIKE '%" + escapeSqlLiteral(filterObject.getKeyword()) + "%') ";
        }
        // Opens the bracket group that the status and birthday clauses fill. When birthday is
        // combined with any status flag, a second bracket is opened, so the statuses are ORed
        // inside it and birthday is ANDed after it. With ready and birthday set, for example, the
        // result is AND ( ( (FRUTE.ST_VISIT IS NULL OR FRUTE.ST_VISIT = '') ) AND (FCUSTMST.TTL
        // <birthday>) ). The same five-flag test further down closes the outer bracket, so both
        // tests must stay identical.
        if (filterObject.isReadyToVisit() || filterObject.isOnVisit() || filterObject.isOnPause() || filterObject.isOnComplete() || filterObject.isOnBirthday()) {
            query += filterObject.isOnBirthday() && (filterObject.isReadyToVisit() || filterObject.isOnVisit() || filterObject.isOnPause() || filterObject.isOnComplete()) ? "AND ( ( " : "AND ( ";
        }
        // Not-started rows are those with an empty or NULL ST_VISIT. This is the first status
        // clause, so it never needs a leading OR.
        if (filterObject.isReadyToVisit()) {
            query += "(FRUTE.ST_VISIT IS NULL OR FRUTE.ST_VISIT = '') ";
        }
        // Each later status clause starts with OR only when an earlier flag already wrote a
        // clause, which keeps the group valid for any combination. On visit means the row is the
        // customer held in FPARAM.ACTCUST; if FPARAM yields no value, the comparison is NULL and
        // matches nothing.
        if (filterObject.isOnVisit()) {
            if (filterObject.isReadyToVisit()) {
                query += "OR FRUTE.CUSTNO = (SELECT ACTCUST FROM FPARAM) ";
            } else {
                query += " FRUTE.CUSTNO = (SELECT ACTCUST FROM FPARAM) ";
            }
        }
        // Paused rows exclude the FPARAM.ACTCUST customer, so the active customer is left out of
        // the paused set even when its ST_VISIT is 'T'. The != test against a NULL ACTCUST is
        // never true, so with an empty FPARAM this clause matches no rows.
        if (filterObject.isOnPause()) {
            if (filterObject.isReadyToVisit() || filterObject.isOnVisit()) {
                query += "OR (FRUTE.ST_VISIT = 'T' AND FRUTE.CUSTNO != (SELECT ACTCUST FROM FPARAM)) ";
            } else {
                query += "(FRUTE.ST_VISIT = 'T' AND FRUTE.CUSTNO != (SELECT ACTCUST FROM FPARAM)) ";
            }
        }
        // Finished rows. The = 'S' test already rules out NULL and empty, so the extra tests do
        // not change which rows match.
        if (filterObject.isOnComplete()) {
            if (filterObject.isReadyToVisit() || filterObject.isOnVisit() || filterObject.isOnPause()) {
                query += "OR (FRUTE.ST_VISIT = 'S' AND FRUTE.ST_VISIT NOT NULL AND FRUTE.ST_VISIT <> '' ) ";
            } else {
                query += "(FRUTE.ST_VISIT = 'S' AND FRUTE.ST_VISIT NOT NULL AND FRUTE.ST_VISIT <> '' ) ";
            }
        }
        // birthday is raw SQL appended right after FCUSTMST.TTL and inserted as given, so the
        // caller must pass a complete comparison tail, operator and value included. With status
        // flags set, this first closes the inner status bracket and then ANDs the birthday test;
        // otherwise the birthday test is the group's only clause.
        if (filterObject.isOnBirthday()) {
            if (filterObject.isReadyToVisit() || filterObject.isOnVisit() || filterObject.isOnPause() || filterObject.isOnComplete()) {
                query += ") AND (FCUSTMST.TTL " + birthday + ") ";
            } else {
                query += "(FCUSTMST.TTL " + birthday + ") ";
            }
        }
        // Closes the outer bracket opened above. Its condition has to stay the same as the opening
        // one, or the statement is left unbalanced.
        if (filterObject.isReadyToVisit() || filterObject.isOnVisit() || filterObject.isOnPause() || filterObject.isOnComplete() || filterObject.isOnBirthday()) {
            query += ") ";
        }

        query += "ORDER BY ";
        // The sort setting from App is switched on as a String, so it must not be null. Both
        // branches start with ONVISIT DESC, which brings rows whose ST_VISIT is 'M' to the top,
        // followed by the integer-cast route sequence and generated number. Mode L adds the state
        // ranking of readRoutesList() and CUSTNO as further tie-breakers, while any other value
        // stops after the two casts.
        switch (App.getRouteSortBy()) {
            case "L":
                query += "ONVISIT DESC, CAST(FRUTE.SEQ_ROUTE AS INT), CAST(FRUTE.NORUTEGENERATE AS INT) ";
                query += ", CASE WHEN FRUTE.ST_VISIT = 'M' THEN 1 " +
                        " WHEN FRUTE.ST_VISIT = '' THEN 2" +
                        " WHEN FRUTE.ST_VISIT = 'T' THEN 3" +
                        " ELSE 4 " +
                        "END, " +
                        "FCUSTMST.CUSTNO ";
                break;
            default:
                query+= "ONVISIT DESC, CAST(FRUTE.SEQ_ROUTE AS INT), CAST(FRUTE.NORUTEGENERATE AS INT) ";
        }
        // Paging as elsewhere: the limit argument is the number of rows skipped, and offset is the
        // most rows returned.
        query += "LIMIT " + limit + ", " + offset;
        return fieldToObjectsWithKeyword(query, RoutesListObject.class);
    }

    /**
     * Non-route (FLAG 'N') counterpart of the filtered route list, with the same filter, MSS and
     * paging logic. It has no opening-time limit, no FTARGET_D3 join and no TORDER column, and the
     * on-visit flag is aliased ONVIST, the name its ORDER BY uses.
     */
    public ArrayList<RoutesListObject> readNonRoutesList(VisitFilterObject filterObject, String birthday, boolean isInject, int limit, int offset) {
        ArrayList<RoutesListObject> list = new ArrayList<>();
        String query;
        // As in the route list, only the isInject form selects FMAP_QR.ONEID, and it must be
        // paired with the FMAP_QR join added below.
        if (isInject) {
            query = "SELECT FRUTE.NORUTEGENERATE, " +
                    "FRUTE.CUSTNO, " +
                    "FCUSTMST.CUSTNAME, " +
                    "FCUSTMST.TTL, " +
                    "FCUSTMST.NFC_CODE, " +
                    "FCUSTMST.LEGEND_CUST, " +
                    "FRUTE.FLAG, " +
                    "FRUTE.ST_VISIT, " +
                    "FCUSTMST.INFO1 AS OVERDUE, " +
                    "FRUTE.TODAY_TARGET, " +
                    "FCUSTMST.RPP, " +
                    "FCUSTMST.LSALES, " +
                    "FCUSTMST.LASTDATETRS, " +
                    "FCUSTMST.FOTO_T AS PHOTO, " +
                    "CASE WHEN FRUTE.ST_VISIT = 'M' THEN 1 ELSE 0 END AS ONVIST, " +
                    "FOUTLET_TAG.NAMA_OUTLETTAG AS TAG, " +
                    "FRUTE_NOT_VISIT.CUSTNO AS CUSTNONOTVISIT, " +
                    "FMAP_QR.ONEID ";
        } else {
            query = "SELECT FRUTE.NORUTEGENERATE, " +
                    "FRUTE.CUSTNO, " +
                    "FCUSTMST.CUSTNAME, " +
                    "FCUSTMST.TTL, " +
                    "FCUSTMST.NFC_CODE, " +
                    "FCUSTMST.LEGEND_CUST, " +
                    "FRUTE.FLAG, " +
                    "FRUTE.ST_VISIT, " +
                    "FCUSTMST.INFO1 AS OVERDUE, " +
                    "FRUTE.TODAY_TARGET, " +
                    "FCUSTMST.RPP, " +
                    "FCUSTMST.LSALES, " +
                    "FCUSTMST.LASTDATETRS, " +
                    "FCUSTMST.FOTO_T AS PHOTO, " +
                    "CASE WHEN FRUTE.ST_VISIT = 'M' THEN 1 ELSE 0 END AS ONVIST, " +
                    "FOUTLET_TAG.NAMA_OUTLETTAG AS TAG, " +
                    "FRUTE_NOT_VISIT.CUSTNO AS CUSTNONOTVISIT ";
        }

        // Same TARGET and ACTUAL choice as in the route list: FJUAL_D1_SUGGEST when canvas exists,
        // otherwise FORDER_D1_SUGGEST when a To check holds, and zeros when MSS is off. With MSS
        // on and neither source available, no such columns are added.
        if (App.isUsingMSSOutlet()) {
            if (App.isCanvasExist()) {
                query += ",(SELECT IFNULL(SUM(TARGET_MSS),0) AS TARGET FROM FJUAL_D1_SUGGEST WHERE CUSTNO = FRUTE.CUSTNO AND FLAG_MSS = 'Y' AND FLAG_MSS_OUTLET = 'Y' ) AS TARGET " +
                        ",(SELECT IFNULL(SUM((CASE WHEN QTY_BUY > TARGET_MSS THEN TARGET_MSS ELSE QTY_BUY END)), 0) AS ACTUAL FROM FJUAL_D1_SUGGEST WHERE CUSTNO = FRUTE.CUSTNO AND FLAG_MSS = 'Y' AND FLAG_MSS_OUTLET = 'Y') AS ACTUAL ";
            } else if (App.isToExist() || (App.isToFeedExist()) || (App.isToFoodExist())) {
                query += ",(SELECT IFNULL(SUM(TARGET_MSS),0) AS TARGET FROM FORDER_D1_SUGGEST WHERE CUSTNO = FRUTE.CUSTNO AND FLAG_MSS = 'Y' AND FLAG_MSS_OUTLET = 'Y' ) AS TARGET " +
                        ",(SELECT IFNULL(SUM((CASE WHEN QTY_BUY > TARGET_MSS THEN TARGET_MSS ELSE QTY_BUY END)), 0) AS ACTUAL FROM FORDER_D1_SUGGEST WHERE CUSTNO = FRUTE.CUSTNO AND FLAG_MSS = 'Y' AND FLAG_MSS_OUTLET = 'Y') AS ACTUAL ";
            }
        } else {
            query += ", 0 AS TARGET " +
                    ", 0 AS ACTUAL ";
        }

        // FRUTE_NOT_VISIT is left-joined so that the WHERE below can exclude the customers it
        // lists.
        query += "FROM FRUTE " +
                "INNER JOIN FCUSTMST " +
                "ON FCUSTMST.CUSTNO = FRUTE.CUSTNO " +
                "LEFT JOIN FOUTLET_TAG " +
                "ON FCUSTMST.KODEPASAR = FOUTLET_TAG.ID " +
                "LEFT JOIN FRUTE_NOT_VISIT " +
                "ON FRUTE_NOT_VISIT.CUSTNO = FRUTE.CUSTNO ";
        if (isInject) {
            query += "LEFT JOIN FMAP_QR ON FMAP_QR.CUSTNO = FCUSTMST.CUSTNO ";
        }
        // Keeps FLAG 'N' rows, and drops FLAGOUT 'D' customers and any customer found in
        // FRUTE_NOT_VISIT.
        query += "WHERE " +
                "FRUTE.FLAG = 'N' AND " +
                "(FCUSTMST.FLAGOUT <> 'D' OR FCUSTMST.FLAGOUT ISNULL) " +
                "AND CUSTNONOTVISIT ISNULL ";

        // Keyword match on CUSTNO or CUSTNAME. % and _ in the keyword act as LIKE wildcards, and a
        // null keyword would throw at contentEquals.
        if (!filterObject.getKeyword().contentEquals("")) {
            query += "AND (FRUTE.CUSTNO LIKE '%" + escapeSqlLiteral(filterObject.getKeyword()) + "%' OR " +
                    "FCUSTMST.CUSTNAME LIKE '%" + escapeSqlLiteral(filterObject.getKeyword()) + "%') ";
        }
        // Same bracket scheme as the route list: a second bracket opens only when birthday is
        // combined with a status flag, and the matching test below closes the outer one.
        if (filterObject.isReadyToVisit() || filterObject.isOnVisit() || filterObject.isOnPause() || filterObject.isOnComplete() || filterObject.isOnBirthday()) {
            query += filterObject.isOnBirthday() && (filterObject.isReadyToVisit() || filterObject.isOnVisit() || filterObject.isOnPause() || filterObject.isOnComplete()) ? "AND ( ( " : "AND ( ";
        }
        if (filterObject.isReadyToVisit()) {
            query += "(FRUTE.ST_VISIT IS NULL OR FRUTE.ST_VISIT = '') ";
        }
        if (filterObject.isOnVisit()) {
            if (filterObject.isReadyToVisit()) {
                query += "OR (FRUTE.CUSTNO = (SELECT ACTCUST FROM FPARAM)) ";
            } else {
                query += "(FRUTE.CUSTNO = (SELECT ACTCUST FROM FPARAM)) ";
            }
        }
        if (filterObject.isOnPause()) {
            if (filterObject.isReadyToVisit() || filterObject.isOnVisit()) {
                query += "OR (FRUTE.ST_VISIT = 'T' AND FRUTE.CUSTNO != (SELECT ACTCUST FROM FPARAM)) ";
            } else {
                query += "(FRUTE.ST_VISIT = 'T' AND FRUTE.CUSTNO != (SELECT ACTCUST FROM FPARAM)) ";
            }
        }
        if (filterObject.isOnComplete()) {
            if (filterObject.isReadyToVisit() || filterObject.isOnVisit() || filterObject.isOnPause()) {
                query += "OR (FRUTE.ST_VISIT = 'S' AND FRUTE.ST_VISIT NOT NULL AND FRUTE.ST_VISIT <> '' ) ";
            } else {
                query += "(FRUTE.ST_VISIT = 'S' AND FRUTE.ST_VISIT NOT NULL AND FRUTE.ST_VISIT <> '' ) ";
            }
        }
        // birthday is spliced in as given right after FCUSTMST.TTL and must be a full comparison
        // tail.
        if (filterObject.isOnBirthday()) {
            if (filterObject.isReadyToVisit() || filterObject.isOnVisit() || filterObject.isOnPause() || filterObject.isOnComplete()) {
                query += ") AND (FCUSTMST.TTL " + birthday + ") ";
            } else {
                query += "(FCUSTMST.TTL " + birthday + ") ";
            }
        }
        if (filterObject.isReadyToVisit() || filterObject.isOnVisit() || filterObject.isOnPause() || filterObject.isOnComplete() || filterObject.isOnBirthday()) {
            query += ") ";
        }

        query += "ORDER BY ";
        // Sort mode L adds the state ranking and CUSTNO; any other value orders by ONVIST, route
        // sequence and generated number only. A null sort setting would throw in the String
        // switch.
        switch (App.getRouteSortBy()) {
            case "L":
                query += "ONVIST DESC, CAST(FRUTE.SEQ_ROUTE AS INT), CAST(FRUTE.NORUTEGENERATE AS INT) ";
                query += ", CASE WHEN FRUTE.ST_VISIT = 'M' THEN 1 " +
                        " WHEN FRUTE.ST_VISIT = '' THEN 2" +
                        " WHEN FRUTE.ST_VISIT = 'T' THEN 3" +
                        " ELSE 4 " +
                        "END, " +
                        "FCUSTMST.CUSTNO ";
                break;
            default:
                query+= "ONVIST DESC, CAST(FRUTE.SEQ_ROUTE AS INT), CAST(FRUTE.NORUTEGENERATE AS INT) ";
        }
        // The first LIMIT number skips rows and the second caps how many are returned.
        query += "LIMIT " + limit + ", " + offset;
        return fieldToObjectsWithKeyword(query, RoutesListObject.class);
    }

    /**
     * Lists customers that do appear in FRUTE_NOT_VISIT, through an inner join, which is the set
     * the filtered route and non-route lists exclude. No FLAG condition is applied, so route and
     * non-route rows are mixed, while FLAGOUT 'D' customers are dropped.
     */
    public ArrayList<RoutesListObject> readNotVisitedList(VisitFilterObject filterObject, int limit, int offset) {
        ArrayList<RoutesListObject> list = new ArrayList<>();
        String query;
        // The two branches differ only in the keyword condition; a non-empty keyword is matched
        // anywhere in CUSTNO or CUSTNAME.
        if (!filterObject.getKeyword().contentEquals("")) {
            query = "SELECT FRUTE.NORUTEGENERATE, FRUTE.CUSTNO, FCUSTMST.CUSTNAME, FCUSTMST.TTL, FRUTE.FLAG, FRUTE.ST_VISIT, FCUSTMST.INFO1 AS OVERDUE, FRUTE.TODAY_TARGET, FCUSTMST.RPP, " +
                    "FCUSTMST.LSALES, FCUSTMST.LASTDATETRS, FCUSTMST.FOTO_T AS PHOTO, FCUSTMST.FLAGOUT, CASE WHEN FRUTE.ST_VISIT = 'M' THEN 1 ELSE 0 END AS ONVIST, FOUTLET_TAG.NAMA_OUTLETTAG AS TAG, " +
                    "FRUTE_NOT_VISIT.CUSTNO AS CUSTNONOTVISIT " +
                    "FROM FRUTE " +
                    "INNER JOIN FCUSTMST " +
                    "ON " +
                    "FCUSTMST.CUSTNO = FRUTE.CUSTNO " +
                    "INNER JOIN FRUTE_NOT_VISIT " +
                    "ON FRUTE_NOT_VISIT.CUSTNO = FRUTE.CUSTNO " +
                    "LEFT JOIN FOUTLET_TAG " +
                    "ON FCUSTMST.KODEPASAR = FOUTLET_TAG.ID " +
                    "WHERE (FCUSTMST.FLAGOUT <> 'D' OR FCUSTMST.FLAGOUT ISNULL) " +
                    "AND (FRUTE.CUSTNO LIKE '%" + escapeSqlLiteral(filterObject.getKeyword()) + "%' OR " +
                    "FCUSTMST.CUSTNAME LIKE '%" + escapeSqlLiteral(filterObject.getKeyword()) + "%') ";
        } else {
            query = "SELECT FRUTE.NORUTEGENERATE, FRUTE.CUSTNO, FCUSTMST.CUSTNAME, FCUSTMST.TTL, FRUTE.FLAG, FRUTE.ST_VISIT, FCUSTMST.INFO1 AS OVERDUE, FRUTE.TODAY_TARGET, FCUSTMST.RPP, " +
                    "FCUSTMST.LSALES, FCUSTMST.LASTDATETRS, FCUSTMST.FOTO_T AS PHOTO, FCUSTMST.FLAGOUT, CASE WHEN FRUTE.ST_VISIT = 'M' THEN 1 ELSE 0 END AS ONVIST, FOUTLET_TAG.NAMA_OUTLETTAG AS TAG, " +
                    "FRUTE_NOT_VISIT.CUSTNO AS CUSTNONOTVISIT " +
                    "FROM FRUTE " +
                    "INNER JOIN FCUSTMST " +
                    "ON " +
                    "FCUSTMST.CUSTNO = FRUTE.CUSTNO " +
                    "INNER JOIN FRUTE_NOT_VISIT " +
                    "ON FRUTE_NOT_VISIT.CUSTNO = FRUTE.CUSTNO " +
                    "LEFT JOIN FOUTLET_TAG " +
                    "ON FCUSTMST.KODEPASAR = FOUTLET_TAG.ID " +
                    "WHERE (FCUSTMST.FLAGOUT <> 'D' OR FCUSTMST.FLAGOUT ISNULL) ";
        }


        // Status filters are combined as in the other filtered lists. There is no birthday option,
        // so a single bracket suffices, and the test that closes it below must match this one.
        if (filterObject.isReadyToVisit() || filterObject.isOnVisit() || filterObject.isOnPause() || filterObject.isOnComplete()) {
            query += "AND ( ";
        }
        if (filterObject.isReadyToVisit()) {
            query += "(FRUTE.ST_VISIT IS NULL OR FRUTE.ST_VISIT = '') ";
        }
        if (filterObject.isOnVisit()) {
            if (filterObject.isReadyToVisit()) {
                query += "OR (FRUTE.CUSTNO = (SELECT ACTCUST FROM FPARAM)) ";
            } else {
                query += "(FRUTE.CUSTNO = (SELECT ACTCUST FROM FPARAM)) ";
            }
        }
        if (filterObject.isOnPause()) {
            if (filterObject.isReadyToVisit() || filterObject.isOnVisit()) {
                query += "OR (FRUTE.ST_VISIT = 'T' AND FRUTE.CUSTNO != (SELECT ACTCUST FROM FPARAM)) ";
            } else {
                query += "(FRUTE.ST_VISIT = 'T' AND FRUTE.CUSTNO != (SELECT ACTCUST FROM FPARAM)) ";
            }
        }
        if (filterObject.isOnComplete()) {
            if (filterObject.isReadyToVisit() || filterObject.isOnVisit() || filterObject.isOnPause()) {
                query += "OR (FRUTE.ST_VISIT = 'S' AND FRUTE.ST_VISIT NOT NULL AND FRUTE.ST_VISIT <> '' ) ";
            } else {
                query += "(FRUTE.ST_VISIT = 'S' AND FRUTE.ST_VISIT NOT NULL AND FRUTE.ST_VISIT <> '' ) ";
            }
        }

        if (filterObject.isReadyToVisit() || filterObject.isOnVisit() || filterObject.isOnPause() || filterObject.isOnComplete()) {
            query += ") ";
        }

        // Ordering follows App.getRouteSortBy as in readNonRoutesList; the ONVIST alias is defined
        // in both SELECT branches above.
        query += "ORDER BY ";
        switch (App.getRouteSortBy()) {
            case "L":
                query += "ONVIST DESC, CAST(FRUTE.SEQ_ROUTE AS INT), CAST(FRUTE.NORUTEGENERATE AS INT) ";
                query += ", CASE WHEN FRUTE.ST_VISIT = 'M' THEN 1 " +
                        " WHEN FRUTE.ST_VISIT = '' THEN 2" +
                        " WHEN FRUTE.ST_VISIT = 'T' THEN 3" +
                        " ELSE 4 " +
                        "END, " +
                        "FCUSTMST.CUSTNO ";
                break;
            default:
                query += "ONVIST DESC, CAST(FRUTE.SEQ_ROUTE AS INT), CAST(FRUTE.NORUTEGENERATE AS INT) ";

        }
        query += "LIMIT " + limit + ", " + offset;
        return fieldToObjectsWithKeyword(query, RoutesListObject.class);
    }

    /**
     * A simpler paged route list, filtered only by an optional keyword. It has no ONVISIT column,
     * so ordering starts with the integer-cast route sequence and generated number, and mode L
     * appends the state ranking and CUSTNO.
     */
    public ArrayList<RoutesListObject> readRoutesList(String key, int limit, int offset) {
        ArrayList<RoutesListObject> list = new ArrayList<>();
        String query;
        // A non-empty key adds a LIKE match on CUSTNO or CUSTNAME, while an empty key returns all
        // route rows. key must not be null.
        if (!key.contentEquals("")) {
            query = "SELECT FRUTE.NORUTEGENERATE, " +
                    "FRUTE.CUSTNO, " +
                    "FCUSTMST.CUSTNAME, " +
                    "FRUTE.FLAG, " +
                    "FRUTE.ST_VISIT, " +
                    "FCUSTMST.INFO1 AS OVERDUE, " +
                    "FRUTE.TODAY_TARGET, " +
                    "FCUSTMST.RPP, " +
                    "FCUSTMST.LSALES, " +
                    "FCUSTMST.LASTDATETRS, " +
                    "FCUSTMST.FOTO_T AS PHOTO " +
                    "FROM FRUTE " +
                    "INNER JOIN FCUSTMST " +
                    "ON " +
                    "FCUSTMST.CUSTNO = FRUTE.CUSTNO " +
                    "WHERE " +
                    "FRUTE.FLAG = 'R' AND " +
                    "(FRUTE.CUSTNO LIKE '%" + escapeSqlLiteral(key) + "%' OR " +
                    "FCUSTMST.CUSTNAME LIKE '%" + escapeSqlLiteral(key) + "%') ";
        } else {
            query = "SELECT FRUTE.NORUTEGENERATE, " +
                    "FRUTE.CUSTNO, " +
                    "FCUSTMST.CUSTNAME, " +
                    "FRUTE.FLAG, " +
                    "FRUTE.ST_VISIT, " +
                    "FCUSTMST.INFO1 AS OVERDUE, " +
                    "FRUTE.TODAY_TARGET, " +
                    "FCUSTMST.RPP, " +
                    "FCUSTMST.LSALES, " +
                    "FCUSTMST.LASTDATETRS, " +
                    "FCUSTMST.FOTO_T AS PHOTO " +
                    "FROM FRUTE " +
                    "INNER JOIN FCUSTMST " +
                    "ON " +
                    "FCUSTMST.CUSTNO = FRUTE.CUSTNO " +
                    "WHERE " +
                    "FRUTE.FLAG = 'R' ";
        }
        query += "ORDER BY CAST(FRUTE.SEQ_ROUTE AS INT), CAST(FRUTE.NORUTEGENERATE AS INT) ";
        // Only mode L adds clauses here. With no default branch, any other setting keeps the two
        // casts as the whole ordering, and a null setting throws in the String switch.
        switch (App.getRouteSortBy()) {
            case "L":
                query += ", CASE WHEN FRUTE.ST_VISIT = 'M' THEN 1  WHEN FRUTE.ST_VISIT = '' THEN 2 WHEN FRUTE.ST_VISIT = 'T' THEN 3 ELSE 4 END, FCUSTMST.CUSTNO ";
                break;
        }
        // limit rows are skipped and at most offset rows returned, so limit 0 with offset 20 gives
        // the first 20 rows.
        query += "LIMIT " + limit + ", " + offset;
        return fieldToObjectsWithKeyword(query, RoutesListObject.class);
    }

    /**
     * Route rows not yet started (ST_VISIT NULL or empty), optionally narrowed by key, with the
     * same ordering and paging as readRoutesList(String, int, int). Because every row returned has
     * an empty or NULL ST_VISIT, the mode L state ranking only separates empty (rank 2) from NULL
     * (rank 4).
     */
    public ArrayList<RoutesListObject> readRoutesNotYetVisitList(String key, int limit, int offset) {
        ArrayList<RoutesListObject> list = new ArrayList<>();
        String query;
        if (!key.contentEquals("")) {
            query = "SELECT FRUTE.NORUTEGENERATE, " +
                    "FRUTE.CUSTNO, " +
                    "FCUSTMST.CUSTNAME, " +
                    "FRUTE.FLAG, " +
                    "FRUTE.ST_VISIT, " +
                    "FCUSTMST.INFO1 AS OVERDUE, " +
                    "FRUTE.TODAY_TARGET, " +
                    "FCUSTMST.RPP, " +
                    "FCUSTMST.LSALES, " +
                    "FCUSTMST.LASTDATETRS, " +
                    "FCUSTMST.FOTO_T AS PHOTO " +
                    "FROM FRUTE " +
                    "INNER JOIN FCUSTMST " +
                    "ON " +
                    "FCUSTMST.CUSTNO = FRUTE.CUSTNO " +
                    "WHERE " +
                    "FRUTE.FLAG = 'R' AND " +
                    "(ST_VISIT IS NULL OR ST_VISIT = '') AND " +
                    "(FRUTE.CUSTNO LIKE '%" + escapeSqlLiteral(key) + "%' OR " +
                    "FCUSTMST.CUSTNAME LIKE '%" + escapeSqlLiteral(key) + "%') ";
        } else {
            query = "SELECT FRUTE.NORUTEGENERATE, " +
                    "FRUTE.CUSTNO, " +
                    "FCUSTMST.CUSTNAME, " +
                    "FRUTE.FLAG, " +
                    "FRUTE.ST_VISIT, " +
                    "FCUSTMST.INFO1 AS OVERDUE, " +
                    "FRUTE.TODAY_TARGET, " +
                    "FCUSTMST.RPP, " +
                    "FCUSTMST.LSALES, " +
                    "FCUSTMST.LASTDATETRS, " +
                    "FCUSTMST.FOTO_T AS PHOTO " +
                    "FROM FRUTE " +
                    "INNER JOIN FCUSTMST " +
                    "ON " +
                    "FCUSTMST.CUSTNO = FRUTE.CUSTNO " +
                    "WHERE " +
                    "FRUTE.FLAG = 'R' AND " +
                    "(ST_VISIT IS NULL OR ST_VISIT = '') ";
        }
        query += "ORDER BY CAST(FRUTE.SEQ_ROUTE AS INT), CAST(FRUTE.NORUTEGENERATE AS INT) ";
        switch (App.getRouteSortBy()) {
            case "L":
                query += ", CASE WHEN FRUTE.ST_VISIT = 'M' THEN 1  WHEN FRUTE.ST_VISIT = '' THEN 2 WHEN FRUTE.ST_VISIT = 'T' THEN 3 ELSE 4 END, FCUSTMST.CUSTNO ";
                break;
        }
        query += "LIMIT " + limit + ", " + offset;
        return fieldToObjectsWithKeyword(query, RoutesListObject.class);
    }

    /**
     * Route rows with ST_VISIT 'T' or 'M', so both paused rows and rows in visit count as on pause
     * here. Under mode L, 'M' rows sort before 'T' rows among rows with the same sequence and
     * generated number.
     */
    public ArrayList<RoutesListObject> readRoutesOnPauseList(String key, int limit, int offset) {
        ArrayList<RoutesListObject> list = new ArrayList<>();
        String query;
        if (!key.contentEquals("")) {
            query = "SELECT FRUTE.NORUTEGENERATE, " +
                    "FRUTE.CUSTNO, " +
                    "FCUSTMST.CUSTNAME, " +
                    "FRUTE.FLAG, " +
                    "FRUTE.ST_VISIT, " +
                    "FCUSTMST.INFO1 AS OVERDUE, " +
                    "FRUTE.TODAY_TARGET, " +
                    "FCUSTMST.RPP, " +
                    "FCUSTMST.LSALES, " +
                    "FCUSTMST.LASTDATETRS, " +
                    "FCUSTMST.FOTO_T AS PHOTO " +
                    "FROM FRUTE " +
                    "INNER JOIN FCUSTMST " +
                    "ON " +
                    "FCUSTMST.CUSTNO = FRUTE.CUSTNO " +
                    "WHERE " +
                    "FRUTE.FLAG = 'R' AND " +
                    "(ST_VISIT = 'T' OR ST_VISIT = 'M') AND " +
                    "(FRUTE.CUSTNO LIKE '%" + escapeSqlLiteral(key) + "%' OR " +
                    "FCUSTMST.CUSTNAME LIKE '%" + escapeSqlLiteral(key) + "%') ";
        } else {
            query = "SELECT FRUTE.NORUTEGENERATE, " +
                    "FRUTE.CUSTNO, " +
                    "FCUSTMST.CUSTNAME, " +
                    "FRUTE.FLAG, " +
                    "FRUTE.ST_VISIT, " +
                    "FCUSTMST.INFO1 AS OVERDUE, " +
                    "FRUTE.TODAY_TARGET, " +
                    "FCUSTMST.RPP, " +
                    "FCUSTMST.LSALES, " +
                    "FCUSTMST.LASTDATETRS, " +
                    "FCUSTMST.FOTO_T AS PHOTO " +
                    "FROM FRUTE " +
                    "INNER JOIN FCUSTMST " +
                    "ON " +
                    "FCUSTMST.CUSTNO = FRUTE.CUSTNO " +
                    "WHERE " +
                    "FRUTE.FLAG = 'R' AND " +
                    "(ST_VISIT = 'T' OR ST_VISIT = 'M') ";
        }
        query += "ORDER BY CAST(FRUTE.SEQ_ROUTE AS INT), CAST(FRUTE.NORUTEGENERATE AS INT) ";
        switch (App.getRouteSortBy()) {
            case "L":
                query += ", CASE WHEN FRUTE.ST_VISIT = 'M' THEN 1  WHEN FRUTE.ST_VISIT = '' THEN 2 WHEN FRUTE.ST_VISIT = 'T' THEN 3 ELSE 4 END, FCUSTMST.CUSTNO ";
                break;
        }
        query += "LIMIT " + limit + ", " + offset;
        return fieldToObjectsWithKeyword(query, RoutesListObject.class);
    }

    /**
     * Route rows finished with 'S'. The mode L state ranking puts them all at rank 4, so it only
     * adds CUSTNO as a further tie-breaker.
     */
    public ArrayList<RoutesListObject> readRoutesOnCompleteList(String key, int limit, int offset) {
        ArrayList<RoutesListObject> list = new ArrayList<>();
        String query;
        if (!key.contentEquals("")) {
            query = "SELECT FRUTE.NORUTEGENERATE, " +
                    "FRUTE.CUSTNO, " +
                    "FCUSTMST.CUSTNAME, " +
                    "FRUTE.FLAG, " +
                    "FRUTE.ST_VISIT, " +
                    "FCUSTMST.INFO1 AS OVERDUE, " +
                    "FRUTE.TODAY_TARGET, " +
                    "FCUSTMST.RPP, " +
                    "FCUSTMST.LSALES, " +
                    "FCUSTMST.LASTDATETRS, " +
                    "FCUSTMST.FOTO_T AS PHOTO " +
                    "FROM FRUTE " +
                    "INNER JOIN FCUSTMST " +
                    "ON " +
                    "FCUSTMST.CUSTNO = FRUTE.CUSTNO " +
                    "WHERE " +
                    "FRUTE.FLAG = 'R' AND " +
                    "ST_VISIT = 'S' AND " +
                    "(FRUTE.CUSTNO LIKE '%" + escapeSqlLiteral(key) + "%' OR " +
                    "FCUSTMST.CUSTNAME LIKE '%" + escapeSqlLiteral(key) + "%') ";
        } else {
            query = "SELECT FRUTE.NORUTEGENERATE, " +
                    "FRUTE.CUSTNO, " +
                    "FCUSTMST.CUSTNAME, " +
                    "FRUTE.FLAG, " +
                    "FRUTE.ST_VISIT, " +
                    "FCUSTMST.INFO1 AS OVERDUE, " +
                    "FRUTE.TODAY_TARGET, " +
                    "FCUSTMST.RPP, " +
                    "FCUSTMST.LSALES, " +
                    "FCUSTMST.LASTDATETRS, " +
                    "FCUSTMST.FOTO_T AS PHOTO " +
                    "FROM FRUTE " +
                    "INNER JOIN FCUSTMST " +
                    "ON " +
                    "FCUSTMST.CUSTNO = FRUTE.CUSTNO " +
                    "WHERE " +
                    "FRUTE.FLAG = 'R' AND " +
                    "ST_VISIT = 'S' ";
        }
        query += "ORDER BY CAST(FRUTE.SEQ_ROUTE AS INT), CAST(FRUTE.NORUTEGENERATE AS INT) ";
        switch (App.getRouteSortBy()) {
            case "L":
                query += ", CASE WHEN FRUTE.ST_VISIT = 'M' THEN 1  WHEN FRUTE.ST_VISIT = '' THEN 2 WHEN FRUTE.ST_VISIT = 'T' THEN 3 ELSE 4 END, FCUSTMST.CUSTNO ";
                break;
        }
        query += "LIMIT " + limit + ", " + offset;
        return fieldToObjectsWithKeyword(query, RoutesListObject.class);
    }

    /**
     * Route rows whose visit has started but not finished (ST_VISIT non-empty and not 'S'), plus
     * the FPARAM.ACTCUST customer whatever its state. A NULL ST_VISIT fails the != 'S' test as
     * well as NOT NULL, so such rows come in only as the active customer.
     */
    public ArrayList<RoutesListObject> readRoutesOnTransactionList(String key, int limit, int offset) {
        ArrayList<RoutesListObject> list = new ArrayList<>();
        String query;
        if (!key.contentEquals("")) {
            query = "SELECT FRUTE.NORUTEGENERATE, " +
                    "FRUTE.CUSTNO, " +
                    "FCUSTMST.CUSTNAME, " +
                    "FRUTE.FLAG, " +
                    "FRUTE.ST_VISIT, " +
                    "FCUSTMST.INFO1 AS OVERDUE, " +
                    "FRUTE.TODAY_TARGET, " +
                    "FCUSTMST.RPP, " +
                    "FCUSTMST.LSALES, " +
                    "FCUSTMST.LASTDATETRS, " +
                    "FCUSTMST.FOTO_T AS PHOTO " +
                    "FROM FRUTE " +
                    "INNER JOIN FCUSTMST " +
                    "ON " +
                    "FCUSTMST.CUSTNO = FRUTE.CUSTNO " +
                    "WHERE " +
                    "FRUTE.FLAG = 'R' AND " +
                    "((" +
                    "ST_VISIT != 'S' " +
                    "AND ST_VISIT NOT NULL " +
                    "AND ST_VISIT <> ''" +
                    ") OR " +
                    "FRUTE.CUSTNO = (SELECT ACTCUST FROM FPARAM)) AND " +
                    "(FRUTE.CUSTNO LIKE '%" + escapeSqlLiteral(key) + "%' OR " +
                    "FCUSTMST.CUSTNAME LIKE '%" + escapeSqlLiteral(key) + "%') ";
        } else {
            query = "SELECT FRUTE.NORUTEGENERATE, " +
                    "FRUTE.CUSTNO, " +
                    "FCUSTMST.CUSTNAME, " +
                    "FRUTE.FLAG, " +
                    "FRUTE.ST_VISIT, " +
                    "FCUSTMST.INFO1 AS OVERDUE, " +
                    "FRUTE.TODAY_TARGET, " +
                    "FCUSTMST.RPP, " +
                    "FCUSTMST.LSALES, " +
                    "FCUSTMST.LASTDATETRS, " +
                    "FCUSTMST.FOTO_T AS PHOTO " +
                    "FROM FRUTE " +
                    "INNER JOIN FCUSTMST " +
                    "ON " +
                    "FCUSTMST.CUSTNO = FRUTE.CUSTNO " +
                    "WHERE " +
                    "FRUTE.FLAG = 'R' AND " +
                    "((" +
                    "ST_VISIT != 'S' " +
                    "AND ST_VISIT NOT NULL " +
                    "AND ST_VISIT <> ''" +
                    ") OR " +
                    "FRUTE.CUSTNO = (SELECT ACTCUST FROM FPARAM)) ";
        }
        query += "ORDER BY CAST(FRUTE.SEQ_ROUTE AS INT), CAST(FRUTE.NORUTEGENERATE AS INT) ";
        switch (App.getRouteSortBy()) {
            case "L":
                query += ", CASE WHEN FRUTE.ST_VISIT = 'M' THEN 1  WHEN FRUTE.ST_VISIT = '' THEN 2 WHEN FRUTE.ST_VISIT = 'T' THEN 3 ELSE 4 END, FCUSTMST.CUSTNO ";
                break;
        }
        query += "LIMIT " + limit + ", " + offset;
        return fieldToObjectsWithKeyword(query, RoutesListObject.class);
    }

    /**
     * Non-route list with an optional key. Unlike the route versions, it ignores
     * App.getRouteSortBy and always orders by the two integer casts.
     */
    public ArrayList<RoutesListObject> readNonRoutesList(String key, int limit, int offset) {
        ArrayList<RoutesListObject> list = new ArrayList<>();
        String query;
        if (!key.contentEquals("")) {
            query = "SELECT FRUTE.NORUTEGENERATE, " +
                    "FRUTE.CUSTNO, " +
                    "FCUSTMST.CUSTNAME, " +
                    "FRUTE.FLAG, " +
                    "FRUTE.ST_VISIT, " +
                    "FCUSTMST.INFO1 AS OVERDUE, " +
                    "FRUTE.TODAY_TARGET, " +
                    "FCUSTMST.RPP, " +
                    "FCUSTMST.LSALES, " +
                    "FCUSTMST.LASTDATETRS, " +
                    "FCUSTMST.FOTO_T AS PHOTO " +
                    "FROM FRUTE " +
                    "INNER JOIN FCUSTMST " +
                    "ON " +
                    "FCUSTMST.CUSTNO = FRUTE.CUSTNO " +
                    "WHERE " +
                    "FRUTE.FLAG = 'N' AND " +
                    "(FRUTE.CUSTNO LIKE '%" + escapeSqlLiteral(key) + "%' OR " +
                    "FCUSTMST.CUSTNAME LIKE '%" + escapeSqlLiteral(key) + "%') ";
        } else {
            query = "SELECT FRUTE.NORUTEGENERATE, " +
                    "FRUTE.CUSTNO, " +
                    "FCUSTMST.CUSTNAME, " +
                    "FRUTE.FLAG, " +
                    "FRUTE.ST_VISIT, " +
                    "FCUSTMST.INFO1 AS OVERDUE, " +
                    "FRUTE.TODAY_TARGET, " +
                    "FCUSTMST.RPP, " +
                    "FCUSTMST.LSALES, " +
                    "FCUSTMST.LASTDATETRS, " +
                    "FCUSTMST.FOTO_T AS PHOTO " +
                    "FROM FRUTE " +
                    "INNER JOIN FCUSTMST " +
                    "ON " +
                    "FCUSTMST.CUSTNO = FRUTE.CUSTNO " +
                    "WHERE " +
                    "FRUTE.FLAG = 'N' ";
        }
        query += "ORDER BY CAST(FRUTE.SEQ_ROUTE AS INT), CAST(FRUTE.NORUTEGENERATE AS INT) ";
        query += "LIMIT " + limit + ", " + offset;
        return fieldToObjectsWithKeyword(query, RoutesListObject.class);
    }

    /**
     * Non-route rows not yet started (ST_VISIT NULL or empty), keyword-filtered when key is
     * non-empty, ordered by sequence and generated number only.
     */
    public ArrayList<RoutesListObject> readNonRoutesNotYetVisitList(String key, int limit, int offset) {
        ArrayList<RoutesListObject> list = new ArrayList<>();
        String query;
        if (!key.contentEquals("")) {
            query = "SELECT FRUTE.NORUTEGENERATE, " +
                    "FRUTE.CUSTNO, " +
                    "FCUSTMST.CUSTNAME, " +
                    "FRUTE.FLAG, " +
                    "FRUTE.ST_VISIT, " +
                    "FCUSTMST.INFO1 AS OVERDUE, " +
                    "FRUTE.TODAY_TARGET, " +
                    "FCUSTMST.RPP, " +
                    "FCUSTMST.LSALES, " +
                    "FCUSTMST.LASTDATETRS, " +
                    "FCUSTMST.FOTO_T AS PHOTO " +
                    "FROM FRUTE " +
                    "INNER JOIN FCUSTMST " +
                    "ON " +
                    "FCUSTMST.CUSTNO = FRUTE.CUSTNO " +
                    "WHERE " +
                    "FRUTE.FLAG = 'N' AND " +
                    "(ST_VISIT IS NULL OR ST_VISIT = '') AND " +
                    "(FRUTE.CUSTNO LIKE '%" + escapeSqlLiteral(key) + "%' OR " +
                    "FCUSTMST.CUSTNAME LIKE '%" + escapeSqlLiteral(key) + "%') ";
        } else {
            query = "SELECT FRUTE.NORUTEGENERATE, " +
                    "FRUTE.CUSTNO, " +
                    "FCUSTMST.CUSTNAME, " +
                    "FRUTE.FLAG, " +
                    "FRUTE.ST_VISIT, " +
                    "FCUSTMST.INFO1 AS OVERDUE, " +
                    "FRUTE.TODAY_TARGET, " +
                    "FCUSTMST.RPP, " +
                    "FCUSTMST.LSALES, " +
                    "FCUSTMST.LASTDATETRS, " +
                    "FCUSTMST.FOTO_T AS PHOTO " +
                    "FROM FRUTE " +
                    "INNER JOIN FCUSTMST " +
                    "ON " +
                    "FCUSTMST.CUSTNO = FRUTE.CUSTNO " +
                    "WHERE " +
                    "FRUTE.FLAG = 'N' AND " +
                    "(ST_VISIT IS NULL OR ST_VISIT = '') ";
        }
        query += "ORDER BY CAST(FRUTE.SEQ_ROUTE AS INT), CAST(FRUTE.NORUTEGENERATE AS INT) ";
        query += "LIMIT " + limit + ", " + offset;
        return fieldToObjectsWithKeyword(query, RoutesListObject.class);
    }

    /**
     * Non-route rows paused or in visit ('T' or 'M'), ordered without the sort-mode ranking.
     */
    public ArrayList<RoutesListObject> readNonRoutesOnPauseList(String key, int limit, int offset) {
        ArrayList<RoutesListObject> list = new ArrayList<>();
        String query;
        if (!key.contentEquals("")) {
            query = "SELECT FRUTE.NORUTEGENERATE, " +
                    "FRUTE.CUSTNO, " +
                    "FCUSTMST.CUSTNAME, " +
                    "FRUTE.FLAG, " +
                    "FRUTE.ST_VISIT, " +
                    "FCUSTMST.INFO1 AS OVERDUE, " +
                    "FRUTE.TODAY_TARGET, " +
                    "FCUSTMST.RPP, " +
                    "FCUSTMST.LSALES, " +
                    "FCUSTMST.LASTDATETRS, " +
                    "FCUSTMST.FOTO_T AS PHOTO " +
                    "FROM FRUTE " +
                    "INNER JOIN FCUSTMST " +
                    "ON " +
                    "FCUSTMST.CUSTNO = FRUTE.CUSTNO " +
                    "WHERE " +
                    "FRUTE.FLAG = 'N' AND " +
                    "(ST_VISIT = 'T' OR ST_VISIT = 'M') AND " +
                    "(FRUTE.CUSTNO LIKE '%" + escapeSqlLiteral(key) + "%' OR " +
                    "FCUSTMST.CUSTNAME LIKE '%" + escapeSqlLiteral(key) + "%') ";
        } else {
            query = "SELECT FRUTE.NORUTEGENERATE, " +
                    "FRUTE.CUSTNO, " +
                    "FCUSTMST.CUSTNAME, " +
                    "FRUTE.FLAG, " +
                    "FRUTE.ST_VISIT, " +
                    "FCUSTMST.INFO1 AS OVERDUE, " +
                    "FRUTE.TODAY_TARGET, " +
                    "FCUSTMST.RPP, " +
                    "FCUSTMST.LSALES, " +
                    "FCUSTMST.LASTDATETRS, " +
                    "FCUSTMST.FOTO_T AS PHOTO " +
                    "FROM FRUTE " +
                    "INNER JOIN FCUSTMST " +
                    "ON " +
                    "FCUSTMST.CUSTNO = FRUTE.CUSTNO " +
                    "WHERE " +
                    "FRUTE.FLAG = 'N' AND " +
                    "(ST_VISIT = 'T' OR ST_VISIT = 'M') ";
        }
        query += "ORDER BY CAST(FRUTE.SEQ_ROUTE AS INT), CAST(FRUTE.NORUTEGENERATE AS INT) ";
        query += "LIMIT " + limit + ", " + offset;
        return fieldToObjectsWithKeyword(query, RoutesListObject.class);
    }

    /**
     * Non-route rows finished with 'S', ordered by the two integer casts.
     */
    public ArrayList<RoutesListObject> readNonRoutesOnCompleteList(String key, int limit, int offset) {
        ArrayList<RoutesListObject> list = new ArrayList<>();
        String query;
        if (!key.contentEquals("")) {
            query = "SELECT FRUTE.NORUTEGENERATE, " +
                    "FRUTE.CUSTNO, " +
                    "FCUSTMST.CUSTNAME, " +
                    "FRUTE.FLAG, " +
                    "FRUTE.ST_VISIT, " +
                    "FCUSTMST.INFO1 AS OVERDUE, " +
                    "FRUTE.TODAY_TARGET, " +
                    "FCUSTMST.RPP, " +
                    "FCUSTMST.LSALES, " +
                    "FCUSTMST.LASTDATETRS, " +
                    "FCUSTMST.FOTO_T AS PHOTO " +
                    "FROM FRUTE " +
                    "INNER JOIN FCUSTMST " +
                    "ON " +
                    "FCUSTMST.CUSTNO = FRUTE.CUSTNO " +
                    "WHERE " +
                    "FRUTE.FLAG = 'N' AND " +
                    "ST_VISIT = 'S' AND " +
                    "(FRUTE.CUSTNO LIKE '%" + escapeSqlLiteral(key) + "%' OR " +
                    "FCUSTMST.CUSTNAME LIKE '%" + escapeSqlLiteral(key) + "%') ";
        } else {
            query = "SELECT FRUTE.NORUTEGENERATE, " +
                    "FRUTE.CUSTNO, " +
                    "FCUSTMST.CUSTNAME, " +
                    "FRUTE.FLAG, " +
                    "FRUTE.ST_VISIT, " +
                    "FCUSTMST.INFO1 AS OVERDUE, " +
                    "FRUTE.TODAY_TARGET, " +
                    "FCUSTMST.RPP, " +
                    "FCUSTMST.LSALES, " +
                    "FCUSTMST.LASTDATETRS, " +
                    "FCUSTMST.FOTO_T AS PHOTO " +
                    "FROM FRUTE " +
                    "INNER JOIN FCUSTMST " +
                    "ON " +
                    "FCUSTMST.CUSTNO = FRUTE.CUSTNO " +
                    "WHERE " +
                    "FRUTE.FLAG = 'N' AND " +
                    "ST_VISIT = 'S' ";
        }
        query += "ORDER BY CAST(FRUTE.SEQ_ROUTE AS INT), CAST(FRUTE.NORUTEGENERATE AS INT) ";
        query += "LIMIT " + limit + ", " + offset;
        return fieldToObjectsWithKeyword(query, RoutesListObject.class);
    }

    /**
     * Non-route rows that have started but not finished, or the FPARAM.ACTCUST customer. This
     * follows readRoutesOnTransactionList but uses FLAG 'N' and a fixed ordering.
     */
    public ArrayList<RoutesListObject> readNonRoutesOnTransactionList(String key, int limit, int offset) {
        ArrayList<RoutesListObject> list = new ArrayList<>();
        String query;
        if (!key.contentEquals("")) {
            query = "SELECT FRUTE.NORUTEGENERATE, " +
                    "FRUTE.CUSTNO, " +
                    "FCUSTMST.CUSTNAME, " +
                    "FRUTE.FLAG, " +
                    "FRUTE.ST_VISIT, " +
                    "FCUSTMST.INFO1 AS OVERDUE, " +
                    "FRUTE.TODAY_TARGET, " +
                    "FCUSTMST.RPP, " +
                    "FCUSTMST.LSALES, " +
                    "FCUSTMST.LASTDATETRS, " +
                    "FCUSTMST.FOTO_T AS PHOTO " +
                    "FROM FRUTE " +
                    "INNER JOIN FCUSTMST " +
                    "ON " +
                    "FCUSTMST.CUSTNO = FRUTE.CUSTNO " +
                    "WHERE " +
                    "FRUTE.FLAG = 'N' AND " +
                    "((" +
                    "ST_VISIT != 'S' " +
                    "AND ST_VISIT NOT NULL " +
                    "AND ST_VISIT <> ''" +
                    ") OR " +
                    "FRUTE.CUSTNO = (SELECT ACTCUST FROM FPARAM)) AND " +
                    "(FRUTE.CUSTNO LIKE '%" + escapeSqlLiteral(key) + "%' OR " +
                    "FCUSTMST.CUSTNAME LIKE '%" + escapeSqlLiteral(key) + "%') ";
        } else {
            query = "SELECT FRUTE.NORUTEGENERATE, " +
                    "FRUTE.CUSTNO, " +
                    "FCUSTMST.CUSTNAME, " +
                    "FRUTE.FLAG, " +
                    "FRUTE.ST_VISIT, " +
                    "FCUSTMST.INFO1 AS OVERDUE, " +
                    "FRUTE.TODAY_TARGET, " +
                    "FCUSTMST.RPP, " +
                    "FCUSTMST.LSALES, " +
                    "FCUSTMST.LASTDATETRS, " +
                    "FCUSTMST.FOTO_T AS PHOTO " +
                    "FROM FRUTE " +
                    "INNER JOIN FCUSTMST " +
                    "ON " +
                    "FCUSTMST.CUSTNO = FRUTE.CUSTNO " +
                    "WHERE " +
                    "FRUTE.FLAG = 'N' AND " +
                    "((" +
                    "ST_VISIT != 'S' " +
                    "AND ST_VISIT NOT NULL " +
                    "AND ST_VISIT <> ''" +
                    ") OR " +
                    "FRUTE.CUSTNO = (SELECT ACTCUST FROM FPARAM)) ";
        }
        query += "ORDER BY CAST(FRUTE.SEQ_ROUTE AS INT), CAST(FRUTE.NORUTEGENERATE AS INT) ";
        query += "LIMIT " + limit + ", " + offset;
        return fieldToObjectsWithKeyword(query, RoutesListObject.class);
    }

    /**
     * Collects customers whose work is not closed using four tests ORed together. It is paged like
     * the other lists but read through fieldToObjects.
     */
    public ArrayList<RoutesListObject> readNotCompleteTransactionList(int limit, int offset) {
        ArrayList<RoutesListObject> list = new ArrayList<>();
        // A route row matches while its ST_VISIT is anything but 'S', including empty but not
        // NULL; a non-route row matches only once started and unfinished. Any customer whose
        // FCUSTCARD1 TIMEOUT is empty matches regardless of state, and one with a TIMEOUT matches
        // while unfinished. A non-route row with an empty ST_VISIT and no card row fails all four
        // tests and is left out, while a route row finished with 'S' but with an empty TIMEOUT is
        // still returned.
        String query = "SELECT FRUTE.NORUTEGENERATE, " +
                "FRUTE.CUSTNO, " +
                "FCUSTMST.CUSTNAME, " +
                "FRUTE.FLAG, " +
                "FRUTE.ST_VISIT, " +
                "FCUSTMST.INFO1 AS OVERDUE, " +
                "FRUTE.TODAY_TARGET, " +
                "FCUSTMST.RPP, " +
                "FCUSTMST.LSALES, " +
                "FCUSTMST.LASTDATETRS, " +
                "FCUSTMST.FOTO_T AS PHOTO " +
                "FROM FRUTE " +
                "INNER JOIN FCUSTMST " +
                "ON " +
                "FCUSTMST.CUSTNO = FRUTE.CUSTNO " +
                "LEFT JOIN FCUSTCARD1 " +
                "ON FCUSTCARD1.CUSTNO = FRUTE.CUSTNO " +
                "WHERE " +
                "(FRUTE.FLAG = 'R' AND FRUTE.ST_VISIT <> 'S') " +
                "OR (FRUTE.FLAG = 'N' AND FRUTE.ST_VISIT <> '' AND FRUTE.ST_VISIT <> 'S') " +
                "OR FCUSTCARD1.TIMEOUT = '' " +
                "OR (FCUSTCARD1.TIMEOUT <> '' AND FRUTE.ST_VISIT <> 'S') ";
        query += "ORDER BY CAST(FRUTE.SEQ_ROUTE AS INT), CAST(FRUTE.NORUTEGENERATE AS INT) ";
        query += "LIMIT " + limit + ", " + offset;
        return fieldToObjects(query, RoutesListObject.class);
    }

    public ArrayList<TodaySalesObject> readTodaySalesList() {
        ArrayList<TodaySalesObject> list = new ArrayList<>();
        // Finished visits flagged FLAG_VISIT 'Y' and FLAG_EC 'Y', each with its order-plus-sale
        // total computed as in readTotalECList and its FOTO_T as PHOTO, for TodaySalesObject.
        // GROUP BY keeps one row per customer even if FCUSTCARD1 repeats it.
        String query = "SELECT FCUSTMST.CUSTNO, FCUSTMST.CUSTNAME, " +
                "IFNULL((SELECT SUM(FORDER_H.SUBTOTALR) FROM FORDER_H " +
                "WHERE CUSTNO = FCUSTMST.CUSTNO), 0) + " +
                "IFNULL((SELECT SUM(FJUAL_H.SUBTOTALR) FROM FJUAL_H " +
                "WHERE CUSTNO = FCUSTMST.CUSTNO), 0) AS AMOUNT, " +
                "FCUSTMST.FOTO_T AS PHOTO " +
                "FROM FRUTE " +
                "INNER JOIN FCUSTMST " +
                "ON FCUSTMST.CUSTNO = FRUTE.CUSTNO " +
                "LEFT JOIN FCUSTCARD1 " +
                "ON FCUSTCARD1.CUSTNO = FRUTE.CUSTNO " +
                "WHERE FRUTE.ST_VISIT = 'S' AND " +
                "FRUTE.ST_VISIT IS NOT NULL AND " +
                "FCUSTCARD1.FLAG_VISIT = 'Y' AND " +
                "FCUSTCARD1.FLAG_EC = 'Y' " +
                "GROUP BY FCUSTMST.CUSTNO";
        return fieldToObjects(query, TodaySalesObject.class);
    }

    public FRuteModel read(String CUSTNO) {
        FRuteModel item = new FRuteModel();
        // Looks up the customer's FRUTE row by exact CUSTNO, after its quotes are doubled.
        String query = "SELECT * FROM FRUTE WHERE CUSTNO = '" + escapeSqlLiteral(CUSTNO) + "'";
        return fieldToObject(query, FRuteModel.class);
    }

    public RoutesListObject readRouteList(String CUSTNO) {
        RoutesListObject item = new RoutesListObject();
        // Single-customer form of a route list row, adding the FTARGET_D3 target quantity and the
        // outlet tag. It has no FLAG, FLAGOUT or FRUTE_NOT_VISIT condition, so it returns the
        // customer in any state.
        String query = "SELECT FRUTE.NORUTEGENERATE, " +
                "FRUTE.CUSTNO, " +
                "FCUSTMST.CUSTNAME, " +
                "FRUTE.FLAG, " +
                "FRUTE.ST_VISIT, " +
                "FCUSTMST.INFO1 AS OVERDUE, " +
                "FRUTE.TODAY_TARGET, " +
                "FCUSTMST.RPP, " +
                "FCUSTMST.LSALES, " +
                "FCUSTMST.LASTDATETRS, " +
                "FCUSTMST.FOTO_T AS PHOTO, " +
                "FTARGET_D3.TARGET_QTY AS TODAY_TARGET_QTY, " +
                "FOUTLET_TAG.NAMA_OUTLETTAG AS TAG " +
                "FROM FRUTE " +
                "INNER JOIN FCUSTMST " +
                "ON FCUSTMST.CUSTNO = FRUTE.CUSTNO " +
                "LEFT JOIN FTARGET_D3 ON FTARGET_D3.CUSTNO = FRUTE.CUSTNO " +
                "LEFT JOIN FOUTLET_TAG ON FCUSTMST.KODEPASAR = FOUTLET_TAG.ID " +
                "WHERE FRUTE.CUSTNO = '" + escapeSqlLiteral(CUSTNO) + "'";
        return fieldToObject(query, RoutesListObject.class);
    }

    public boolean updateAllNonRoute() {
        // Sets every row to non-route. updateRoute and updateRouteCollection only ever set 'R', so
        // calling this first is what drops customers that no longer meet the current week and
        // month.
        String query = "UPDATE FRUTE SET FLAG = 'N'";
        return runSQL(query);
    }

    public boolean updateClearVisited() {
        // Resets the visit state of every row to empty, NULL rows included, which the
        // not-yet-visited filters and existRouteNotVisited treat as not started.
        String query = "UPDATE FRUTE SET ST_VISIT = ''";
        return runSQL(query);
    }

    public boolean updateNoruteGenerate(String cust, String nouguenerate) {
        // Stores the generated route number for one customer as text; readLastNoruteRoute reads
        // the highest such value back. Both values have their quotes doubled.
        String query = "UPDATE FRUTE SET NORUTEGENERATE = '" + escapeSqlLiteral(nouguenerate) + "' WHERE CUSTNO = '" + escapeSqlLiteral(cust) + "'";
        return runSQL(query);
    }

    public boolean updateRoute(int week, int month) {
        // Column names are built from the numbers: week 3 and month 2 give WHERE H3 = 'Y' AND M2 =
        // 'Y'. A number with no matching column makes the statement fail. Rows that do not match
        // keep their current FLAG.
        String query = "UPDATE FRUTE SET FLAG = 'R' " +
                "WHERE " + "H" + week + " = 'Y' AND " +
                "M" + month + " = 'Y'";
        return runSQL(query);

    }

    public boolean updateRouteCollection() {
        // Also marks as route every customer with an FPIUTANG row whose FLAG_VERIFIKASI is 'Y', on
        // top of whatever updateRoute set.
        String query = "UPDATE FRUTE SET FLAG = 'R' " +
                "WHERE CUSTNO IN (SELECT CUSTNO FROM FPIUTANG WHERE FLAG_VERIFIKASI = 'Y')";
        return runSQL(query);

    }

    public boolean updateStVisitIn(String CUSTNO) {
        // Opens a visit by setting ST_VISIT to 'M', the state the on-visit ordering ranks first.
        String query = "UPDATE FRUTE SET ST_VISIT = 'M' WHERE CUSTNO = '" + escapeSqlLiteral(CUSTNO) + "'";
        return runSQL(query);
    }

    public boolean updateStVisitPause(String CUSTNO) {
        // Pauses the visit with 'T'; updateStVisitIn sets it to 'M' again whatever it held.
        String query = "UPDATE FRUTE SET ST_VISIT = 'T' WHERE CUSTNO = '" + escapeSqlLiteral(CUSTNO) + "'";
        return runSQL(query);
    }

    public boolean updateStVisitComplete(String CUSTNO) {
        // Marks the visit finished with 'S', the value that complete, readAllCompleteList and the
        // effective-call queries test for.
        String query = "UPDATE FRUTE SET ST_VISIT = 'S' WHERE CUSTNO = '" + escapeSqlLiteral(CUSTNO) + "'";
        return runSQL(query);
    }

    public boolean complete(String CUSTNO) {
        // Returns runSQLExist's answer for whether this customer has a row with ST_VISIT 'S'.
        String query = "SELECT * FROM FRUTE WHERE CUSTNO = '" + escapeSqlLiteral(CUSTNO) + "' AND ST_VISIT = 'S'";
        return runSQLExist(query);
    }

    public boolean existRouteNotVisited() {
        // Checks for a route customer not yet started. Only an exactly empty ST_VISIT counts, not
        // a NULL one, and customers with FLAGOUT 'D' or no FCUSTMST row are ignored.
        String query = "SELECT FRUTE.CUSTNO FROM FRUTE " +
                "INNER JOIN FCUSTMST " +
                "ON FCUSTMST.CUSTNO = FRUTE.CUSTNO " +
                "WHERE FRUTE.FLAG = 'R' AND " +
                "FRUTE.ST_VISIT = '' AND " +
                "(FCUSTMST.FLAGOUT <> 'D' OR FCUSTMST.FLAGOUT ISNULL)";
        return runSQLExist(query);
    }

    public boolean exist(String CUSTNO) {
        // Checks for a FRUTE row with this CUSTNO, in any FLAG or state.
        String query = "SELECT * FROM FRUTE WHERE CUSTNO = '" + escapeSqlLiteral(CUSTNO) + "'";
        return runSQLExist(query);
    }

    public boolean existNoRute(String NORUTE) {
        // Matches on NORUTE, not on the NORUTEGENERATE column that the ordering and
        // updateNoruteGenerate use.
        String query = "SELECT * FROM FRUTE WHERE NORUTE = '" + escapeSqlLiteral(NORUTE) + "' ";
        return runSQLExist(query);
    }

    public boolean existbyStVisit(String CUSTNO) {
        // True only for a row of this customer whose ST_VISIT is exactly empty; NULL does not
        // count.
        String query = "SELECT * FROM FRUTE WHERE CUSTNO = '" + escapeSqlLiteral(CUSTNO) + "' AND FRUTE.ST_VISIT = '' ";
        return runSQLExist(query);
    }

    public boolean existonPause() {
        // Checks for any customer, route or not, with a visit paused ('T') or open ('M'). A FRUTE
        // row without an FCUSTMST match is not considered.
        String query = "SELECT FRUTE.* FROM FRUTE " +
                "INNER JOIN FCUSTMST " +
                "ON FCUSTMST.CUSTNO = FRUTE.CUSTNO " +
                "WHERE (ST_VISIT = 'T' OR ST_VISIT = 'M') ";
        return runSQLExist(query);
    }

    public int countRoutePlan() {
        // runSQLCount is given the rows of the FCUSTMST inner join, so route rows without a
        // customer master are not counted.
        String query = "SELECT * FROM FRUTE " +
                "INNER JOIN FCUSTMST " +
                "ON FCUSTMST.CUSTNO = FRUTE.CUSTNO " +
                "WHERE FRUTE.FLAG = 'R'";
        return runSQLCount(query);
    }

    public int countNonRoutePlan() {
        // Non-route counterpart of countRoutePlan, with the same inner-join rule.
        String query = "SELECT * FROM FRUTE " +
                "INNER JOIN FCUSTMST " +
                "ON FCUSTMST.CUSTNO = FRUTE.CUSTNO " +
                "WHERE FRUTE.FLAG = 'N'";
        return runSQLCount(query);
    }

    public int countRouteCall() {
        // Route rows with any non-empty ST_VISIT, started or finished. NULL fails the <> '' test
        // and is not counted.
        String query = "SELECT * FROM FRUTE " +
                "INNER JOIN FCUSTMST " +
                "ON FCUSTMST.CUSTNO = FRUTE.CUSTNO " +
                "WHERE FRUTE.FLAG = 'R' AND " +
                "FRUTE.ST_VISIT <> ''";
        return runSQLCount(query);
    }

    public int countNonRouteCall() {
        // Non-route counterpart of countRouteCall; NULL ST_VISIT rows are not counted.
        String query = "SELECT * FROM FRUTE " +
                "INNER JOIN FCUSTMST " +
                "ON FCUSTMST.CUSTNO = FRUTE.CUSTNO " +
                "WHERE FRUTE.FLAG = 'N' AND " +
                "FRUTE.ST_VISIT <> ''";
        return runSQLCount(query);
    }

    public int countECRoute() {
        // A route customer enters the result when it has at least one FORDER_H or FJUAL_H header.
        // runSQLCount is handed the rows of this double left join.
        String query = "SELECT FRUTE.CUSTNO, FORDER_H.ORDERNO, FJUAL_H.ORDERNO AS JUALNO " +
                "FROM FRUTE " +
                "INNER JOIN FCUSTMST " +
                "ON FCUSTMST.CUSTNO = FRUTE.CUSTNO " +
                "LEFT JOIN FORDER_H " +
                "ON FORDER_H.CUSTNO = FRUTE.CUSTNO " +
                "LEFT JOIN FJUAL_H " +
                "ON FJUAL_H.CUSTNO = FRUTE.CUSTNO " +
                "WHERE FRUTE.FLAG = 'R' AND " +
                "(FORDER_H.ORDERNO IS NOT NULL OR FJUAL_H.ORDERNO IS NOT NULL) ";
        return runSQLCount(query);
    }

    public int readLastNoruteRoute() {
        // The cast makes the maximum numeric, since as text '9' would sort above '10'. Only route
        // rows are considered.
        String query = "SELECT CAST(FRUTE.NORUTEGENERATE AS INT) AS NORUTEGENERATE FROM FRUTE " +
                "WHERE FLAG = 'R' ORDER BY CAST(FRUTE.NORUTEGENERATE AS INT) DESC LIMIT 1";
        // The next number is one above the highest: with 12 as the largest value, the method
        // returns 13. When no route row exists, the result depends on what fieldToInt returns for
        // an empty result.
        return fieldToInt(query, "NORUTEGENERATE") + 1;
    }

}
