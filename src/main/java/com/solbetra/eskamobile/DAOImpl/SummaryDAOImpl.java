/*
 * Runs SELECT queries over the local SQLite order, sale, consignment, route and visit tables and
 * turns each result into row objects, one summary object, a count or a total. Every method builds
 * its SQL string and hands it to a query helper this class inherits (fieldToObjects,
 * fieldToObject, runSQLCount, fieldToDouble or fieldToInt), then returns that helper's result. No
 * method calls another except escape, so the methods can be called in any order. Caller-supplied
 * strings go through escape before being placed inside quoted SQL literals. Several methods choose
 * between the PRC customer and focus tables and the plain ones by reading App.isUsingPrcTable() on
 * each call.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAO.SummaryDAO;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Model.FCustmstPrcModel;
import com.solbetra.eskamobile.Object.DetailEffectiveCallByProductObject;
import com.solbetra.eskamobile.Object.DetailEffectiveCallObject;
import com.solbetra.eskamobile.Object.SummaryObject;
import com.solbetra.eskamobile.Object.TodaySalesDetailObject;

import java.util.ArrayList;

public class SummaryDAOImpl extends BaseDAOImpl implements SummaryDAO {
private ArrayList<String> custlist = new ArrayList<>();
private ArrayList<String> custprclist = new ArrayList<>();

/**
 * Passes the Android Context up to BaseDAOImpl; the query helpers used below are inherited and are
 * not declared in this class.
 */
public SummaryDAOImpl(Context context) {
	super(context);
}

// Doubles single quotes so the value can sit inside a quoted SQL literal
private static String escape(Object value) {
	// String.valueOf turns a null argument into the four letters null, so a null customer or order
	// number is matched as that text and not as SQL NULL; any other object is quoted in its
	// toString form.
	return String.valueOf(value).replace("'", "''");
}

/**
 * Lists one customer's purchases per product across orders (FORDER tables) and sales (FJUAL
 * tables), one page at a time; a line whose PCODE has no FMASTER row drops out at the inner join.
 */
public ArrayList<DetailEffectiveCallObject> readTodaySalesHeaderList(String custNo, int startFrom, int range) {
	ArrayList<DetailEffectiveCallObject> datas = new ArrayList<>();
	// Each branch sums one table per PCODE, and the outer GROUP BY adds the two branch rows of a
	// product. UNION ALL keeps both branch rows even when they are equal in every column. So a
	// product with 100 in orders and 100 in sales, with the same name and file, ends as one row of
	// 200, while 100 and 50 give 150.
	String SQL2  = "SELECT PCODE, PCODENAME, SUM(AMOUNT) AS AMOUNT, FILE_NEW FROM (SELECT FORDER_D1.PCODE, SUM(FORDER_D1.AMOUNT) AS AMOUNT, FMASTER.PCODENAME, FMASTER.FILE_NEW FROM FORDER_D1 INNER JOIN FMASTER ON FMASTER.PCODE = FORDER_D1.PCODE WHERE FORDER_D1.ORDERNO IN (SELECT ORDERNO FROM FORDER_H WHERE CUSTNO = '" + escape(custNo) + "') GROUP BY FORDER_D1.PCODE UNION ALL SELECT FJUAL_D1.PCODE, SUM(FJUAL_D1.AMOUNT) AS AMOUNT, FMASTER.PCODENAME, FMASTER.FILE_NEW FROM FJUAL_D1 INNER JOIN FMASTER ON FMASTER.PCODE = FJUAL_D1.PCODE WHERE FJUAL_D1.ORDERNO IN (SELECT ORDERNO FROM FJUAL_H WHERE CUSTNO = '" + escape(custNo) + "') GROUP BY FJUAL_D1.PCODE )GROUP BY PCODE ORDER BY AMOUNT LIMIT " + startFrom + ", " + range;
	// ORDER BY AMOUNT has no DESC, so the smallest totals come first. LIMIT startFrom, range is
	// SQLite's offset-then-count form: startFrom 20 with range 10 returns the 21st to 30th
	// products, and a negative range removes the cap.
	datas = fieldToObjects(SQL2, DetailEffectiveCallObject.class);

	return datas;
}

/**
 * Lists one customer's documents in a single list: sale headers tagged C, order headers tagged T,
 * and consignment documents tagged F for FILL or P for PICK with a subtotal of 0. A consignment
 * TYPE that is neither value gets a NULL tag, because the CASE has no ELSE.
 */
public ArrayList<DetailEffectiveCallObject> readDetail(String custNo, int startFrom, int range) {
	ArrayList<DetailEffectiveCallObject> datas = new ArrayList<>();
	String SQL = "SELECT FJUAL_H.ORDERNO, FJUAL_H.SUBTOTALR, 'C' as TIPE FROM FJUAL_H WHERE CUSTNO = '" + escape(custNo) + "' UNION SELECT FORDER_H.ORDERNO, FORDER_H.SUBTOTALR,'T' as TIPE FROM FORDER_H WHERE CUSTNO = '" + escape(custNo) + "' UNION SELECT FSTOCK_KONSINYASI_TRX.DOCNO AS ORDERNO, 0 AS SUBTOTALR, CASE WHEN FSTOCK_KONSINYASI_TRX.TYPE = 'FILL' THEN 'F' WHEN FSTOCK_KONSINYASI_TRX.TYPE = 'PICK' THEN 'P' END TIPE FROM FSTOCK_KONSINYASI_TRX WHERE CUSTNO = '" + escape(custNo) + "' LIMIT " + startFrom + ", " + range;
	// Plain UNION drops rows that are equal in all three columns. A consignment document with
	// three FILL product lines therefore gives one F row, and a DOCNO holding both FILL and PICK
	// lines gives two. In SQLite the trailing LIMIT pages the whole compound result, not just its
	// last branch.
	datas = fieldToObjects(SQL, DetailEffectiveCallObject.class);

	return datas;
}

/**
 * Returns the product lines of one order from FORDER_D1, with name and bundling flag taken from
 * FMASTER. It matches the document numbers that readDetail tags T. Lines with no FMASTER row are
 * left out by the inner join.
 */
public ArrayList<DetailEffectiveCallByProductObject> readDetailOrder(String orderno, int startFrom, int range) {
	ArrayList<DetailEffectiveCallByProductObject> datas = new ArrayList<>();
	String SQL2  = "SELECT FORDER_D1.PCODE, FMASTER.PCODENAME, FMASTER.PRM_FLAG_BUNDLING, FORDER_D1.BRUTAMOUNT, FORDER_D1.XQTY FROM FORDER_D1 INNER JOIN FMASTER ON FMASTER.PCODE = FORDER_D1.PCODE WHERE FORDER_D1.ORDERNO = '" + escape(orderno) + "' LIMIT " + startFrom + ", " + range;
	datas = fieldToObjects(SQL2, DetailEffectiveCallByProductObject.class);

	return datas;
}

/**
 * Builds the product lines of one consignment document in the same columns as readDetailOrder, so
 * the same object class can hold them. BRUTAMOUNT is fixed at 0, and XQTY takes QTY_FILL on FILL
 * rows and QTY_PICK on PICK rows.
 */
public ArrayList<DetailEffectiveCallByProductObject> readDetailCons(String orderno, int startFrom, int range) {
	ArrayList<DetailEffectiveCallByProductObject> datas = new ArrayList<>();
	String SQL2  = "SELECT FSTOCK_KONSINYASI_TRX.PCODE, FMASTER.PCODENAME, FMASTER.PRM_FLAG_BUNDLING, 0 AS BRUTAMOUNT, CASE WHEN FSTOCK_KONSINYASI_TRX.TYPE = 'FILL' THEN FSTOCK_KONSINYASI_TRX.QTY_FILL WHEN FSTOCK_KONSINYASI_TRX.TYPE = 'PICK' THEN FSTOCK_KONSINYASI_TRX.QTY_PICK END XQTY,CASE WHEN FSTOCK_KONSINYASI_TRX.TYPE = 'FILL' THEN 'F' WHEN FSTOCK_KONSINYASI_TRX.TYPE = 'PICK' THEN 'P' END TYPE FROM FSTOCK_KONSINYASI_TRX INNER JOIN FMASTER ON FMASTER.PCODE = FSTOCK_KONSINYASI_TRX.PCODE WHERE FSTOCK_KONSINYASI_TRX.DOCNO = '" + escape(orderno) + "' LIMIT " + startFrom + ", " + range;
	// Example: a FILL row with QTY_FILL 6 and QTY_PICK 0 yields XQTY 6 and TYPE F. A row of any
	// other TYPE gets NULL in both columns, because neither CASE has an ELSE.
	datas = fieldToObjects(SQL2, DetailEffectiveCallByProductObject.class);

	return datas;
}

/**
 * Same shape as readDetailOrder but reads sale lines from FJUAL_D1, matching the document numbers
 * that readDetail tags C.
 */
public ArrayList<DetailEffectiveCallByProductObject> readDetailCanvas(String orderno, int startFrom, int range) {
	ArrayList<DetailEffectiveCallByProductObject> datas = new ArrayList<>();
	String SQL2  = "SELECT FJUAL_D1.PCODE, FMASTER.PCODENAME, FMASTER.PRM_FLAG_BUNDLING, FJUAL_D1.BRUTAMOUNT, FJUAL_D1.XQTY FROM FJUAL_D1 INNER JOIN FMASTER ON FMASTER.PCODE = FJUAL_D1.PCODE WHERE FJUAL_D1.ORDERNO = '" + escape(orderno) + "' LIMIT " + startFrom + ", " + range;
	datas = fieldToObjects(SQL2, DetailEffectiveCallByProductObject.class);

	return datas;
}

/**
 * Runs the same per-product query as readTodaySalesHeaderList, so both return the same rows for
 * the same arguments; only the class the rows are mapped into differs. A change to the grouping or
 * ordering in one has to be copied to the other to keep them in step.
 */
public ArrayList<TodaySalesDetailObject> readTodaySalesList(String custNo, int startFrom, int range) {
	ArrayList<TodaySalesDetailObject> datas = new ArrayList<>();
	String SQL2  = "SELECT PCODE, PCODENAME, SUM(AMOUNT) AS AMOUNT, FILE_NEW FROM (SELECT FORDER_D1.PCODE, SUM(FORDER_D1.AMOUNT) AS AMOUNT, FMASTER.PCODENAME, FMASTER.FILE_NEW FROM FORDER_D1 INNER JOIN FMASTER ON FMASTER.PCODE = FORDER_D1.PCODE WHERE FORDER_D1.ORDERNO IN (SELECT ORDERNO FROM FORDER_H WHERE CUSTNO = '" + escape(custNo) + "') GROUP BY FORDER_D1.PCODE UNION ALL SELECT FJUAL_D1.PCODE, SUM(FJUAL_D1.AMOUNT) AS AMOUNT, FMASTER.PCODENAME, FMASTER.FILE_NEW FROM FJUAL_D1 INNER JOIN FMASTER ON FMASTER.PCODE = FJUAL_D1.PCODE WHERE FJUAL_D1.ORDERNO IN (SELECT ORDERNO FROM FJUAL_H WHERE CUSTNO = '" + escape(custNo) + "') GROUP BY FJUAL_D1.PCODE )GROUP BY PCODE ORDER BY AMOUNT LIMIT " + startFrom + ", " + range;
	datas = fieldToObjects(SQL2, TodaySalesDetailObject.class);

	return datas;
}

/**
 * Computes every headline count in one statement and maps the single resulting row onto a
 * SummaryObject. Each CTE is an ungrouped COUNT, so it always yields exactly one row, with ID '1'
 * and a TOTAL. The final SELECT starts from a one-row SUMMARY table and left-joins every CTE on
 * that ID, so the result is always one row, and IFNULL turns any missing TOTAL into 0. None of the
 * CTEs refers to itself, so RECURSIVE adds no looping.
 */
public SummaryObject read() {
	// CALLROUTE and CALLNONROUTE count distinct visited customers in RPT_VISIT_AN_H whose
	// FCUSTCARD1 FLAG_PJP is R or N. The test on FLAG_PJP leaves out customers with no card row,
	// so CALL, which ignores the card, can exceed their sum. Visited customers A (R), B (N) and C
	// (no card) give 1, 1 and 3. NOTVISIT counts customers whose non-empty NOTEC has FNOTEC type
	// VISIT and whose FLAG_VISIT is N.
	SummaryObject summaryObjectList = new SummaryObject();
	// CALLPLAN counts joined FRUTE rows with FLAG R. It drops FLAGOUT D, and keeps NOO_INJECT Y
	// customers only when their card has FLAG_PJP R. NONROUTE takes FLAG N, or NOO_INJECT Y with
	// FLAG_PJP null or N. A FLAG R customer with NOO_INJECT Y and no FCUSTCARD1 row fails the
	// call-plan test, since NULL = 'R' is not true, and lands in NONROUTE. A customer missing from
	// FCUSTMST passes both ISNULL branches and counts in CALLPLAN.
	String SQL = "WITH RECURSIVE " +
			"CTE_CALLPLAN AS (" + // call plan
			"   SELECT '1' AS ID, " +
			"   COUNT(FRUTE.CUSTNO) " +
			"       AS TOTAL " +
			"   FROM " +
			"       FRUTE " +
			"   LEFT JOIN " +
			"       FCUSTCARD1 ON FCUSTCARD1.CUSTNO = FRUTE.CUSTNO " +
			"   LEFT JOIN " +
			"       FCUSTMST ON FCUSTMST.CUSTNO = FRUTE.CUSTNO " +
			"   WHERE " +
			"       FRUTE.FLAG = 'R' " +
			"       AND ((FCUSTMST.NOO_INJECT <> 'Y' OR FCUSTMST.NOO_INJECT ISNULL) OR FCUSTCARD1.FLAG_PJP = 'R')" +
			"       AND (FCUSTMST.FLAGOUT <> 'D' OR FCUSTMST.FLAGOUT ISNULL) " +
			"), " +
			"CTE_NONROUTE AS (" + // non route
			"   SELECT '1' AS ID, " +
			"   COUNT(FRUTE.CUSTNO) " +
			"       AS TOTAL " +
			"   FROM " +
			"       FRUTE " +
			"   LEFT JOIN " +
			"       FCUSTCARD1 ON FCUSTCARD1.CUSTNO = FRUTE.CUSTNO " +
			"   LEFT JOIN " +
			"       FCUSTMST ON FCUSTMST.CUSTNO = FRUTE.CUSTNO " +
			"   WHERE " +
			"       FRUTE.FLAG = 'N' " +
			"       OR (FCUSTMST.NOO_INJECT = 'Y' AND (FCUSTCARD1.FLAG_PJP ISNULL OR FCUSTCARD1.FLAG_PJP = 'N')) " +
			"), " +
			"CTE_CALLROUTE AS (" + // call route
			"   SELECT '1' AS ID, " +
			"   COUNT(CUSTNO) " +
			"       AS TOTAL " +
			"   FROM (" +
			"       SELECT RPT_VISIT_AN_H.CUSTNO " +
			"       FROM RPT_VISIT_AN_H " +
			"       LEFT JOIN FCUSTCARD1 ON FCUSTCARD1.CUSTNO = RPT_VISIT_AN_H.CUSTNO " +
			"       LEFT JOIN FCUSTMST ON FCUSTMST.CUSTNO = RPT_VISIT_AN_H.CUSTNO " +
			"       WHERE RPT_VISIT_AN_H.FLAG_VISIT = 'Y' AND FCUSTCARD1.FLAG_PJP = 'R' " +
			"       GROUP BY RPT_VISIT_AN_H.CUSTNO " +
			"   ) AS TOTAL " +
			"), " +
			"CTE_CALLNONROUTE AS (" + // call non route
			"   SELECT '1' AS ID, " +
			"   COUNT(CUSTNO) " +
			"       AS TOTAL " +
			"   FROM (" +
			"       SELECT RPT_VISIT_AN_H.CUSTNO " +
			"       FROM RPT_VISIT_AN_H " +
			"       LEFT JOIN FCUSTCARD1 ON FCUSTCARD1.CUSTNO = RPT_VISIT_AN_H.CUSTNO " +
			"       LEFT JOIN FCUSTMST ON FCUSTMST.CUSTNO = RPT_VISIT_AN_H.CUSTNO " +
			"       WHERE RPT_VISIT_AN_H.FLAG_VISIT = 'Y' AND FCUSTCARD1.FLAG_PJP = 'N' " +
			"       GROUP BY RPT_VISIT_AN_H.CUSTNO " +
			"   ) AS TOTAL" +
			"), " +
			"CTE_CALL AS (" + // call
			"   SELECT '1' AS ID, " +
			"   COUNT(CUSTNO) " +
			"       AS TOTAL " +
			"   FROM ( " +
			"       SELECT RPT_VISIT_AN_H.CUSTNO " +
			"       FROM RPT_VISIT_AN_H " +
			"       WHERE FLAG_VISIT = 'Y' " +
			"       GROUP BY CUSTNO" +
			"   ) AS TOTAL " +
			"), " +
			"CTE_NOTVISIT AS (" + // not visit
			"   SELECT '1' AS ID, " +
			"   COUNT(CUSTNO) " +
			"       AS TOTAL " +
			"   FROM ( " +
			"       SELECT FCUSTCARD.CUSTNO " +
			"       FROM FCUSTCARD " +
			"       LEFT JOIN FNOTEC ON FNOTEC.KODE = FCUSTCARD.NOTEC " +
			"       LEFT JOIN FCUSTCARD1 ON FCUSTCARD1.CUSTNO = FCUSTCARD.CUSTNO " +
			"       WHERE FCUSTCARD.NOTEC <> '' AND FCUSTCARD1.FLAG_VISIT = 'N' AND FNOTEC.TYPE = 'VISIT' " +
			"       GROUP BY FCUSTCARD.CUSTNO " +
			"   ) AS TOTAL " +
			"), " +
			"CTE_EC AS (" + // ec
			"   SELECT '1' AS ID, " +
			"   COUNT(CUSTNO) " +
			"       AS TOTAL " +
			"   FROM ( " +
			"       SELECT FCUSTMST.CUSTNO, " +
			"       FCUSTMST.CUSTNAME, " +
			"       IFNULL((SELECT SUM(FORDER_H.SUBTOTALR) " +
			"       FROM FORDER_H " +
			"       WHERE CUSTNO = FCUSTMST.CUSTNO), 0) " +
			"       + IFNULL((SELECT SUM(FJUAL_H.SUBTOTALR) " +
			"       FROM FJUAL_H " +
			"       WHERE CUSTNO = FCUSTMST.CUSTNO), 0) AS AMOUNT, " +
			"       FCUSTMST.RPP AS AVERAGE, " +
			"       FCUSTMST.FOTO_T AS PHOTO " +
			"       FROM FRUTE " +
			"       INNER JOIN FCUSTMST ON FCUSTMST.CUSTNO = FRUTE.CUSTNO " +
			"       LEFT JOIN FCUSTCARD1 ON FCUSTCARD1.CUSTNO = FRUTE.CUSTNO " +
			"       WHERE FRUTE.ST_VISIT = 'S' AND FRUTE.ST_VISIT IS NOT NULL AND FCUSTCARD1.FLAG_VISIT = 'Y' AND FCUSTCARD1.FLAG_EC = 'Y' " +
			"       GROUP BY FCUSTMST.CUSTNO" +
			"   ) AS TOTAL " +
			"), " +
			"CTE_ECROUTE AS (" + // route ec
			"   SELECT '1' AS ID, " +
			"   COUNT(CUSTNO) " +
			"       AS TOTAL " +
			"   FROM ( " +
			"       SELECT FCUSTMST.CUSTNO, " +
			"       FCUSTMST.CUSTNAME, " +
			"       IFNULL((SELECT SUM(FORDER_H.SUBTOTALR) " +
			"       FROM FORDER_H " +
			"       WHERE CUSTNO = FCUSTMST.CUSTNO), 0) " +
			"       + IFNULL((SELECT SUM(FJUAL_H.SUBTOTALR) " +
			"       FROM FJUAL_H " +
			"       WHERE CUSTNO = FCUSTMST.CUSTNO), 0) AS AMOUNT, " +
			"       FCUSTMST.RPP AS AVERAGE, " +
			"       FCUSTMST.FOTO_T AS PHOTO " +
			"       FROM FRUTE " +
			"       INNER JOIN FCUSTMST ON FCUSTMST.CUSTNO = FRUTE.CUSTNO " +
			"       LEFT JOIN FCUSTCARD1 ON FCUSTCARD1.CUSTNO = FRUTE.CUSTNO " +
			"       WHERE FRUTE.ST_VISIT = 'S' AND FRUTE.FLAG = 'R' AND FRUTE.ST_VISIT IS NOT NULL AND FCUSTCARD1.FLAG_VISIT = 'Y' AND FCUSTCARD1.FLAG_EC = 'Y' " +
			"       GROUP BY FCUSTMST.CUSTNO" +
			"   ) AS TOTAL " +
			"), " +
			"CTE_ECNONROUTE AS (" + // non route ec
			"   SELECT '1' AS ID, " +
			"   COUNT(CUSTNO) " +
			"       AS TOTAL " +
			"   FROM ( " +
			"       SELECT RPT_VISIT_AN_H.CUSTNO FROM RPT_VISIT_AN_H WHERE FLAG_EC = 'Y' AND FLAG_PJP = 'N' GROUP BY CUSTNO" +
			"   ) AS TOTAL " +
			") " +
			"SELECT IFNULL(CTE_CALLPLAN.TOTAL, 0) AS CALLPLAN, " +
			"IFNULL(CTE_NONROUTE.TOTAL, 0) AS NONROUTE, " +
			"IFNULL(CTE_CALLROUTE.TOTAL, 0) AS CALLROUTE, " +
			"IFNULL(CTE_CALLNONROUTE.TOTAL, 0) AS CALLNONROUTE, " +
			"IFNULL(CTE_CALL.TOTAL, 0) AS CALL, " +
			"IFNULL(CTE_NOTVISIT.TOTAL, 0) AS NOTVISIT, " +
			"IFNULL(CTE_EC.TOTAL, 0) AS EC, " +
			"IFNULL(CTE_ECROUTE.TOTAL, 0) AS ECROUTE, " +
			"IFNULL(CTE_ECNONROUTE.TOTAL, 0) AS ECNONROUTE from (SELECT '1' AS ID) AS SUMMARY " +
			"LEFT JOIN " +
			"CTE_CALLPLAN ON SUMMARY.ID = CTE_CALLPLAN.ID " +
			"LEFT JOIN " +
			"CTE_NONROUTE ON SUMMARY.ID = CTE_NONROUTE.ID " +
			"LEFT JOIN " +
			"CTE_CALLROUTE ON SUMMARY.ID = CTE_CALLROUTE.ID " +
			"LEFT JOIN " +
			"CTE_CALLNONROUTE ON SUMMARY.ID = CTE_CALLNONROUTE.ID " +
			"LEFT JOIN " +
			"CTE_CALL ON SUMMARY.ID = CTE_CALL.ID " +
			"LEFT JOIN " +
			"CTE_NOTVISIT ON SUMMARY.ID = CTE_NOTVISIT.ID " +
			"LEFT JOIN " +
			"CTE_EC ON SUMMARY.ID = CTE_EC.ID " +
			"LEFT JOIN " +
			"CTE_ECROUTE ON SUMMARY.ID = CTE_ECROUTE.ID " +
			"LEFT JOIN " +
			"CTE_ECNONROUTE ON SUMMARY.ID = CTE_ECNONROUTE.ID";

	// EC counts distinct FCUSTMST customers on the route with ST_VISIT S and both card flags
	// FLAG_VISIT and FLAG_EC set to Y; ECROUTE adds FRUTE.FLAG R. ECNONROUTE instead counts
	// RPT_VISIT_AN_H customers with FLAG_EC Y and FLAG_PJP N, so EC need not equal ECROUTE plus
	// ECNONROUTE. The aliases CALLPLAN to ECNONROUTE are the column names fieldToObject receives
	// along with SummaryObject.class.
	summaryObjectList = fieldToObject(SQL, SummaryObject.class);
	return summaryObjectList;
}

/**
 * Uses the same filter as CALLPLAN in read(), but SELECT DISTINCT yields one row per route
 * customer, while read() counts joined rows. The two agree unless the joins or FRUTE give a
 * customer more than one row. The runSQLCount result is returned unchanged.
 */
@Override
public int readCallPlan() {
	int count = 0;

	String sql = "SELECT DISTINCT FRUTE.CUSTNO " +
			"FROM FRUTE " +
			"LEFT JOIN FCUSTCARD1 ON FCUSTCARD1.CUSTNO = FRUTE.CUSTNO " +
			"LEFT JOIN FCUSTMST ON FCUSTMST.CUSTNO = FRUTE.CUSTNO " +
			"WHERE FRUTE.FLAG = 'R' " +
			"AND ((FCUSTMST.NOO_INJECT <> 'Y' OR FCUSTMST.NOO_INJECT ISNULL) OR FCUSTCARD1.FLAG_PJP = 'R') " +
			"AND (FCUSTMST.FLAGOUT <> 'D' OR FCUSTMST.FLAGOUT ISNULL)";

	count = runSQLCount(sql);

	return count;
}

/**
 * Selects the rows that read() counts as NONROUTE, with no DISTINCT or GROUP BY, so a customer
 * appears once per joined row. Both a FRUTE FLAG N customer and a FLAG R customer with NOO_INJECT
 * Y and FLAG_PJP null or N qualify.
 */
@Override
public int readNonRoute() {
	int count = 0;
	String sql = "SELECT FRUTE.CUSTNO " +
			"FROM FRUTE " +
			"LEFT JOIN FCUSTCARD1 ON FCUSTCARD1.CUSTNO = FRUTE.CUSTNO " +
			"LEFT JOIN FCUSTMST ON FCUSTMST.CUSTNO = FRUTE.CUSTNO " +
			"WHERE FRUTE.FLAG = 'N' " +
			"OR (FCUSTMST.NOO_INJECT = 'Y' AND (FCUSTCARD1.FLAG_PJP ISNULL OR FCUSTCARD1.FLAG_PJP = 'N'))";

	count = runSQLCount(sql);

	return count;
}

/**
 * Yields one row per customer with at least one FLAG_VISIT Y report row; GROUP BY collapses repeat
 * visits, so three visit rows give one row. The alias TOTAL names the customer number column, not
 * a count.
 */
@Override
public int readCall() {
	int count = 0;
	String sql = "SELECT CUSTNO AS TOTAL FROM RPT_VISIT_AN_H WHERE FLAG_VISIT = 'Y' GROUP BY CUSTNO";

	count = runSQLCount(sql);

	return count;
}

/**
 * Yields one row per visited customer whose FCUSTCARD1 FLAG_PJP is R. Because the WHERE clause
 * tests a column of the left-joined card, customers with no card row are left out.
 */
@Override
public int readCallRoute() {
	int count = 0;

	String sql = "SELECT RPT_VISIT_AN_H.CUSTNO AS TOTAL " +
			"FROM RPT_VISIT_AN_H " +
			"LEFT JOIN FCUSTCARD1 ON FCUSTCARD1.CUSTNO = RPT_VISIT_AN_H.CUSTNO " +
			"LEFT JOIN FCUSTMST ON FCUSTMST.CUSTNO = RPT_VISIT_AN_H.CUSTNO " +
			"WHERE RPT_VISIT_AN_H.FLAG_VISIT = 'Y' AND FCUSTCARD1.FLAG_PJP = 'R' " +
			"GROUP BY RPT_VISIT_AN_H.CUSTNO";


	count = runSQLCount(sql);

	return count;
}

/**
 * Same as readCallRoute but with FLAG_PJP N, one row per visited customer that has a card row.
 */
@Override
public int readCallNonRoute() {
	int count = 0;

	String sql = "SELECT RPT_VISIT_AN_H.CUSTNO AS TOTAL " +
			"FROM RPT_VISIT_AN_H " +
			"LEFT JOIN FCUSTCARD1 ON FCUSTCARD1.CUSTNO = RPT_VISIT_AN_H.CUSTNO " +
			"WHERE RPT_VISIT_AN_H.FLAG_VISIT = 'Y' AND FCUSTCARD1.FLAG_PJP = 'N' " +
			"GROUP BY RPT_VISIT_AN_H.CUSTNO";


	count = runSQLCount(sql);

	return count;
}

/**
 * Unlike EC in read(), which starts from FRUTE and the card flags, this reads the visit report,
 * giving one row per customer with any FLAG_EC Y report row.
 */
@Override
public int readEC() {
	int count = 0;

	String sql = "SELECT * FROM RPT_VISIT_AN_H WHERE FLAG_EC = 'Y' GROUP BY CUSTNO";

	count = runSQLCount(sql);

	return count;
}

/**
 * FLAG_PJP here is the report table's own column, not FCUSTCARD1's as in readCallRoute, so the
 * route split follows what was stored on each report row.
 */
@Override
public int readECRoute() {
	int count = 0;

	String sql = "SELECT * FROM RPT_VISIT_AN_H WHERE FLAG_EC = 'Y' AND FLAG_PJP = 'R' GROUP BY CUSTNO";

	count = runSQLCount(sql);

	return count;
}

/**
 * Gives the same rows as the ECNONROUTE subquery in read(): one per CUSTNO having a report row
 * with FLAG_EC Y and FLAG_PJP N.
 */
@Override
public int readECNonRoute() {
	int count = 0;

	String sql = "SELECT * FROM RPT_VISIT_AN_H WHERE FLAG_EC = 'Y' AND FLAG_PJP = 'N' GROUP BY CUSTNO";

	count = runSQLCount(sql);

	return count;
}


/**
 * Counts every customer with a non-empty NOTEC on FCUSTCARD, whatever the note type; a NULL NOTEC
 * also fails the <> test, since a comparison with NULL is never true.
 */
@Override
public int readNotEC() {
	int count = 0;
	String sql = "SELECT CUSTNO FROM FCUSTCARD WHERE NOTEC <> '' GROUP BY CUSTNO";

	count = runSQLCount(sql);

	return count;
}

/**
 * Narrower than readNotEC: the note code must have FNOTEC type VISIT and the customer's FCUSTCARD1
 * FLAG_VISIT must be N. Both tests fail on NULL, so the left joins behave like inner joins. Gives
 * the same rows as NOTVISIT in read().
 */
@Override
public int readNotVisit() {
	int count = 0;
	String sql = "SELECT FCUSTCARD.CUSTNO " +
			"FROM FCUSTCARD " +
			"LEFT JOIN FNOTEC ON FNOTEC.KODE = FCUSTCARD.NOTEC " +
			"LEFT JOIN FCUSTCARD1 ON FCUSTCARD1.CUSTNO = FCUSTCARD.CUSTNO " +
			"WHERE FCUSTCARD.NOTEC <> '' AND FCUSTCARD1.FLAG_VISIT = 'N' AND FNOTEC.TYPE = 'VISIT' " +
			"GROUP BY FCUSTCARD.CUSTNO";

	count = runSQLCount(sql);

	return count;
}

/**
 * Totals SUBTOTALR over every order header. SUM over no rows gives NULL rather than 0, so an empty
 * FORDER_H yields whatever fieldToDouble makes of NULL. readSummaryOrder wraps the same sum in
 * IFNULL.
 */
@Override
public double readActualOrder() {
	double amount = 0;
	String SQL = "SELECT SUM(SUBTOTALR) AS AMOUNT FROM FORDER_H";

	amount = fieldToDouble(SQL, "AMOUNT");

	return amount;
}

/**
 * Pairs every route customer (FRUTE.FLAG R) with each focus row for its industry code: INDUSID in
 * the PRC tables, KODEINDUSTRI in FCUSTMST. Two route customers whose industry has three focus
 * rows therefore give six rows. The mode flag is read on every call, so switching it changes the
 * next result.
 */
@Override
public double readTargetFocus() {
	String SQL;

	if (App.isUsingPrcTable()) {
		SQL = "SELECT FRUTE.* FROM FRUTE " +
				"INNER JOIN FCUSTMST_PRC ON FCUSTMST_PRC.CUSTNO = FRUTE.CUSTNO " +
				"INNER JOIN FFOCUS_PRC ON FFOCUS_PRC.TYPEOUT = FCUSTMST_PRC.INDUSID ";
	} else {
		SQL = "SELECT FRUTE.* FROM FRUTE " +
				"INNER JOIN FCUSTMST ON FCUSTMST.CUSTNO = FRUTE.CUSTNO " +
				"INNER JOIN FFOCUS ON FFOCUS.TYPEOUT = FCUSTMST.KODEINDUSTRI ";
	}

	// The route filter is appended after whichever join was chosen, so both branches share it. The
	// trailing space in each branch string keeps the tokens apart.
	SQL += "WHERE FRUTE.FLAG = 'R'";

	// The integer from runSQLCount is widened to double for this method's return type.
	return runSQLCount(SQL);
}

/**
 * Selects the MSL headers in FMSL_H that apply to one customer and lists their products. Each
 * header is tested on five attributes, each with its own detail table: type (FMSL_D1), group (D2),
 * customer (D3), channel (D8) and class (D9).
 */
public double readTargetFocusMSL(FCustmstModel dataHeader, FCustmstPrcModel dataHeaderPrc) {

	String SQL;

	// For each attribute, a flag of Y gives Y and passes whatever the customer's value is. A flag
	// of N gives S only when the customer's value is listed in the matching detail table; anything
	// else gives N. A header is kept only if all five results are Y or S. Example: FLAG_CUST N
	// with the customer absent from FMSL_D3 makes CST N and drops the header, even if the other
	// four match. SQLite lets the WHERE clause use the TYP to CLS aliases of the same SELECT.
	if (App.isUsingPrcTable()) {
		SQL = " SELECT FMSL_PRODUCT.PCODE" +
				" FROM FMSL_PRODUCT" +
				" WHERE FMSL_PRODUCT.ID IN (" +
				" SELECT ID" +
				" FROM" +
				" (SELECT CASE" +
				" WHEN FMSL_H.FLAG_TYPEOUT = 'N' AND '" + escape(dataHeaderPrc.getTYPEOUT()) + "' IN (SELECT FMSL_D1.TYPEOUT FROM FMSL_D1 WHERE FMSL_D1.ID = FMSL_H.ID AND FMSL_D1.TYPEOUT = '" + escape(dataHeaderPrc.getTYPEOUT()) + "') THEN 'S'" +
				" WHEN FMSL_H.FLAG_TYPEOUT = 'Y' THEN 'Y'" +
				" ELSE 'N'" +
				" END AS TYP," +
				" CASE WHEN FMSL_H.FLAG_GROUPOUT = 'N' AND '" + escape(dataHeader.getGRUPOUT()) + "' IN (SELECT FMSL_D2.GROUPOUT FROM FMSL_D2 WHERE FMSL_D2.ID = FMSL_H.ID AND FMSL_D2.GROUPOUT = '" + escape(dataHeader.getGRUPOUT()) + "') THEN 'S'" +
				" WHEN FMSL_H.FLAG_GROUPOUT = 'Y' THEN 'Y'" +
				" ELSE 'N'" +
				" END AS GRP," +
				" CASE" +
				" WHEN FMSL_H.FLAG_CUST = 'N' AND '" + escape(dataHeaderPrc.getCUSTNO()) + "' IN (SELECT FMSL_D3.CUSTNO FROM FMSL_D3 WHERE FMSL_D3.ID = FMSL_H.ID AND FMSL_D3.CUSTNO = '" + escape(dataHeaderPrc.getCUSTNO()) + "') THEN 'S'" +
				" WHEN FMSL_H.FLAG_CUST = 'Y' THEN 'Y'" +
				" ELSE 'N'" +
				" END AS CST," +
				" CASE" +
				" WHEN FMSL_H.FLAG_CHAN = 'N' AND '" + escape(dataHeaderPrc.getINDUSID()) + "' IN (SELECT FMSL_D8.CHANNEL FROM FMSL_D8 WHERE FMSL_D8.ID = FMSL_H.ID AND FMSL_D8.CHANNEL = '" + escape(dataHeaderPrc.getINDUSID()) + "') THEN 'S'" +
				" WHEN FMSL_H.FLAG_CHAN = 'Y' THEN 'Y'" +
				" ELSE 'N'" +
				" END AS CHN," +
				" CASE" +
				" WHEN FMSL_H.FLAG_CLASS = 'N' AND '" + escape(dataHeaderPrc.getCLASSID()) + "' IN (SELECT FMSL_D9.CLASS FROM FMSL_D9 WHERE FMSL_D9.ID = FMSL_H.ID AND FMSL_D9.CLASS  = '" + escape(dataHeaderPrc.getCLASSID()) + "') THEN 'S'" +
				" WHEN FMSL_H.FLAG_CLASS = 'Y' THEN 'Y'" +
				" ELSE 'N'" +
				" END AS CLS," +
				" FMSL_H.ID" +
				" FROM FMSL_H" +
				" WHERE (TYP = 'Y' OR TYP = 'S')" +
				" AND (GRP = 'Y' OR GRP = 'S')" +
				" AND (CST = 'Y' OR CST = 'S')" +
				" AND (CHN = 'Y' OR CHN = 'S')" +
				" AND (CLS = 'Y' OR CLS = 'S') )) ";
	} else {
		// Here every value comes from dataHeader, with channel from KODEINDUSTRI and class from
		// KLASIFIKASI, so dataHeaderPrc is not read and may be null. In the PRC branch, group
		// still comes from dataHeader while the other four come from dataHeaderPrc, so both
		// arguments are dereferenced there.
		SQL = " SELECT FMSL_PRODUCT.PCODE" +
				" FROM FMSL_PRODUCT" +
				" WHERE FMSL_PRODUCT.ID IN (" +
				" SELECT ID" +
				" FROM" +
				" (SELECT CASE" +
				" WHEN FMSL_H.FLAG_TYPEOUT = 'N' AND '" + escape(dataHeader.getTYPEOUT()) + "' IN (SELECT FMSL_D1.TYPEOUT FROM FMSL_D1 WHERE FMSL_D1.ID = FMSL_H.ID AND FMSL_D1.TYPEOUT = '" + escape(dataHeader.getTYPEOUT()) + "') THEN 'S'" +
				" WHEN FMSL_H.FLAG_TYPEOUT = 'Y' THEN 'Y'" +
				" ELSE 'N'" +
				" END AS TYP," +
				" CASE WHEN FMSL_H.FLAG_GROUPOUT = 'N' AND '" + escape(dataHeader.getGRUPOUT()) + "' IN (SELECT FMSL_D2.GROUPOUT FROM FMSL_D2 WHERE FMSL_D2.ID = FMSL_H.ID AND FMSL_D2.GROUPOUT = '" + escape(dataHeader.getGRUPOUT()) + "') THEN 'S'" +
				" WHEN FMSL_H.FLAG_GROUPOUT = 'Y' THEN 'Y'" +
				" ELSE 'N'" +
				" END AS GRP," +
				" CASE" +
				" WHEN FMSL_H.FLAG_CUST = 'N' AND '" + escape(dataHeader.getCUSTNO()) + "' IN (SELECT FMSL_D3.CUSTNO FROM FMSL_D3 WHERE FMSL_D3.ID = FMSL_H.ID AND FMSL_D3.CUSTNO = '" + escape(dataHeader.getCUSTNO()) + "') THEN 'S'" +
				" WHEN FMSL_H.FLAG_CUST = 'Y' THEN 'Y'" +
				" ELSE 'N'" +
				" END AS CST," +
				" CASE" +
				" WHEN FMSL_H.FLAG_CHAN = 'N' AND '" + escape(dataHeader.getKODEINDUSTRI()) + "' IN (SELECT FMSL_D8.CHANNEL FROM FMSL_D8 WHERE FMSL_D8.ID = FMSL_H.ID AND FMSL_D8.CHANNEL = '" + escape(dataHeader.getKODEINDUSTRI()) + "' ) THEN 'S'" +
				" WHEN FMSL_H.FLAG_CHAN = 'Y' THEN 'Y'" +
				" ELSE 'N'" +
				" END AS CHN," +
				" CASE WHEN FMSL_H.FLAG_CLASS = 'N' AND '" + escape(dataHeader.getKLASIFIKASI()) + "' IN (SELECT FMSL_D9.CLASS FROM FMSL_D9 WHERE FMSL_D9.ID = FMSL_H.ID AND FMSL_D9.CLASS = '" + escape(dataHeader.getKLASIFIKASI()) + "') THEN 'S'" +
				" WHEN FMSL_H.FLAG_CLASS = 'Y' THEN 'Y'" +
				" ELSE 'N'" +
				" END AS CLS," +
				" FMSL_H.ID" +
				" FROM FMSL_H" +
				" WHERE (TYP = 'Y' OR TYP = 'S')" +
				" AND (GRP = 'Y' OR GRP = 'S')" +
				" AND (CST = 'Y' OR CST = 'S')" +
				" AND (CHN = 'Y' OR CHN = 'S')" +
				" AND (CLS = 'Y' OR CLS = 'S') )) ";
	}


	// No DISTINCT is applied, so a PCODE listed under two matching headers appears twice among the
	// rows handed to runSQLCount.
	double sum = runSQLCount(SQL);
	return sum;
}

/**
 * Same five-attribute header match as readTargetFocusMSL, applied to FNPD_H, its FNPD detail
 * tables and FNPD_PRODUCT. The PRC branch splits the values between dataHeader and dataHeaderPrc
 * in the same way.
 */
public double readTargetFocusNPD(FCustmstModel dataHeader, FCustmstPrcModel dataHeaderPrc) {

	String SQL;

	if (App.isUsingPrcTable()) {
		SQL = " SELECT FNPD_PRODUCT.PCODE" +
				" FROM FNPD_PRODUCT" +
				" WHERE FNPD_PRODUCT.ID IN (" +
				" SELECT ID" +
				" FROM" +
				" (SELECT CASE" +
				" WHEN FNPD_H.FLAG_TYPEOUT = 'N' AND '" + escape(dataHeaderPrc.getTYPEOUT()) + "' IN (SELECT FNPD_D1.TYPEOUT FROM FNPD_D1 WHERE FNPD_D1.ID = FNPD_H.ID AND FNPD_D1.TYPEOUT = '" + escape(dataHeaderPrc.getTYPEOUT()) + "') THEN 'S'" +
				" WHEN FNPD_H.FLAG_TYPEOUT = 'Y' THEN 'Y'" +
				" ELSE 'N'" +
				" END AS TYP," +
				" CASE WHEN FNPD_H.FLAG_GROUPOUT = 'N' AND '" + escape(dataHeader.getGRUPOUT()) + "' IN (SELECT FNPD_D2.GROUPOUT FROM FNPD_D2 WHERE FNPD_D2.ID = FNPD_H.ID AND FNPD_D2.GROUPOUT = '" + escape(dataHeader.getGRUPOUT()) + "') THEN 'S'" +
				" WHEN FNPD_H.FLAG_GROUPOUT = 'Y' THEN 'Y'" +
				" ELSE 'N'" +
				" END AS GRP," +
				" CASE" +
				" WHEN FNPD_H.FLAG_CUST = 'N' AND '" + escape(dataHeaderPrc.getCUSTNO()) + "' IN (SELECT FNPD_D3.CUSTNO FROM FNPD_D3 WHERE FNPD_D3.ID = FNPD_H.ID AND FNPD_D3.CUSTNO = '" + escape(dataHeaderPrc.getCUSTNO()) + "') THEN 'S'" +
				" WHEN FNPD_H.FLAG_CUST = 'Y' THEN 'Y'" +
				" ELSE 'N'" +
				" END AS CST," +
				" CASE" +
				" WHEN FNPD_H.FLAG_CHAN = 'N' AND '" + escape(dataHeaderPrc.getINDUSID()) + "' IN (SELECT FNPD_D8.CHANNEL FROM FNPD_D8 WHERE FNPD_D8.ID = FNPD_H.ID AND FNPD_D8.CHANNEL = '" + escape(dataHeaderPrc.getINDUSID()) + "') THEN 'S'" +
				" WHEN FNPD_H.FLAG_CHAN = 'Y' THEN 'Y'" +
				" ELSE 'N'" +
				" END AS CHN," +
				" CASE" +
				" WHEN FNPD_H.FLAG_CLASS = 'N' AND '" + escape(dataHeaderPrc.getCLASSID()) + "' IN (SELECT FNPD_D9.CLASS FROM FNPD_D9 WHERE FNPD_D9.ID = FNPD_H.ID AND FNPD_D9.CLASS  = '" + escape(dataHeaderPrc.getCLASSID()) + "') THEN 'S'" +
				" WHEN FNPD_H.FLAG_CLASS = 'Y' THEN 'Y'" +
				" ELSE 'N'" +
				" END AS CLS," +
				" FNPD_H.ID" +
				" FROM FNPD_H" +
				" WHERE (TYP = 'Y' OR TYP = 'S')" +
				" AND (GRP = 'Y' OR GRP = 'S')" +
				" AND (CST = 'Y' OR CST = 'S')" +
				" AND (CHN = 'Y' OR CHN = 'S')" +
				" AND (CLS = 'Y' OR CLS = 'S') )) ";
	} else {
		// Only dataHeader is read here. A header with FLAG_CHAN Y passes whatever KODEINDUSTRI the
		// customer has, while FLAG_CHAN N requires that code in FNPD_D8.
		SQL = " SELECT FNPD_PRODUCT.PCODE" +
				" FROM FNPD_PRODUCT" +
				" WHERE FNPD_PRODUCT.ID IN (" +
				" SELECT ID" +
				" FROM" +
				" (SELECT CASE" +
				" WHEN FNPD_H.FLAG_TYPEOUT = 'N' AND '" + escape(dataHeader.getTYPEOUT()) + "' IN (SELECT FNPD_D1.TYPEOUT FROM FNPD_D1 WHERE FNPD_D1.ID = FNPD_H.ID AND FNPD_D1.TYPEOUT = '" + escape(dataHeader.getTYPEOUT()) + "') THEN 'S'" +
				" WHEN FNPD_H.FLAG_TYPEOUT = 'Y' THEN 'Y'" +
				" ELSE 'N'" +
				" END AS TYP," +
				" CASE WHEN FNPD_H.FLAG_GROUPOUT = 'N' AND '" + escape(dataHeader.getGRUPOUT()) + "' IN (SELECT FNPD_D2.GROUPOUT FROM FNPD_D2 WHERE FNPD_D2.ID = FNPD_H.ID AND FNPD_D2.GROUPOUT = '" + escape(dataHeader.getGRUPOUT()) + "') THEN 'S'" +
				" WHEN FNPD_H.FLAG_GROUPOUT = 'Y' THEN 'Y'" +
				" ELSE 'N'" +
				" END AS GRP," +
				" CASE" +
				" WHEN FNPD_H.FLAG_CUST = 'N' AND '" + escape(dataHeader.getCUSTNO()) + "' IN (SELECT FNPD_D3.CUSTNO FROM FNPD_D3 WHERE FNPD_D3.ID = FNPD_H.ID AND FNPD_D3.CUSTNO = '" + escape(dataHeader.getCUSTNO()) + "') THEN 'S'" +
				" WHEN FNPD_H.FLAG_CUST = 'Y' THEN 'Y'" +
				" ELSE 'N'" +
				" END AS CST," +
				" CASE" +
				" WHEN FNPD_H.FLAG_CHAN = 'N' AND '" + escape(dataHeader.getKODEINDUSTRI()) + "' IN (SELECT FNPD_D8.CHANNEL FROM FNPD_D8 WHERE FNPD_D8.ID = FNPD_H.ID AND FNPD_D8.CHANNEL = '" + escape(dataHeader.getKODEINDUSTRI()) + "' ) THEN 'S'" +
				" WHEN FNPD_H.FLAG_CHAN = 'Y' THEN 'Y'" +
				" ELSE 'N'" +
				" END AS CHN," +
				" CASE WHEN FNPD_H.FLAG_CLASS = 'N' AND '" + escape(dataHeader.getKLASIFIKASI()) + "' IN (SELECT FNPD_D9.CLASS FROM FNPD_D9 WHERE FNPD_D9.ID = FNPD_H.ID AND FNPD_D9.CLASS = '" + escape(dataHeader.getKLASIFIKASI()) + "') THEN 'S'" +
				" WHEN FNPD_H.FLAG_CLASS = 'Y' THEN 'Y'" +
				" ELSE 'N'" +
				" END AS CLS," +
				" FNPD_H.ID" +
				" FROM FNPD_H" +
				" WHERE (TYP = 'Y' OR TYP = 'S')" +
				" AND (GRP = 'Y' OR GRP = 'S')" +
				" AND (CST = 'Y' OR CST = 'S')" +
				" AND (CHN = 'Y' OR CHN = 'S')" +
				" AND (CLS = 'Y' OR CLS = 'S') )) ";
	}


	// As in readTargetFocusMSL, duplicate PCODEs across matching headers are not merged before
	// runSQLCount receives the rows.
	double sum = runSQLCount(SQL);
	return sum;
}

/**
 * Totals QTY of non-promo order lines (FORDER_D1 with FLAG_PROMO N) whose product belongs to an
 * MSL header matching the route customers. The total covers all orders, not one customer, and
 * IFNULL returns 0 when no line matches.
 */
public double actualFocusMSL() {
	String SQL;

	// Each attribute value comes from the route customers (FRUTE.FLAG R) through a subquery
	// instead of from one customer's fields. The subquery on the left of IN acts as a single
	// value, and SQLite uses the first row it returns. When route customers differ in type, say A
	// and B, only one of those values is compared with the detail table.
	if (App.isUsingPrcTable()) {
		SQL = "SELECT IFNULL(SUM(QTY),0) AS SUMMARY FROM FORDER_D1 WHERE FLAG_PROMO = 'N' AND" +
				" PCODE IN (" +
				" SELECT DISTINCT FMSL_PRODUCT.PCODE" +
				" FROM FMSL_PRODUCT" +
				" WHERE FMSL_PRODUCT.ID IN (" +
				" SELECT ID" +
				" FROM" +
				" (SELECT CASE" +
				" WHEN FMSL_H.FLAG_TYPEOUT = 'N' AND (SELECT DISTINCT FCUSTMST_PRC.TYPEOUT FROM FCUSTMST_PRC " +
				"       INNER JOIN FRUTE ON FRUTE.CUSTNO = FCUSTMST_PRC.CUSTNO WHERE FRUTE.FLAG = 'R')" +
				"           IN (SELECT FMSL_D1.TYPEOUT FROM FMSL_D1 WHERE FMSL_D1.ID = FMSL_H.ID AND FMSL_D1.TYPEOUT" +
				" IN (SELECT DISTINCT FCUSTMST_PRC.TYPEOUT FROM FCUSTMST_PRC INNER JOIN FRUTE ON FRUTE.CUSTNO = FCUSTMST_PRC.CUSTNO" +
				" WHERE FRUTE.FLAG = 'R')) THEN 'S'" +
				" WHEN FMSL_H.FLAG_TYPEOUT = 'Y' THEN 'Y'" +
				" ELSE 'N'" +
				" END AS TYP," +
				" CASE WHEN FMSL_H.FLAG_GROUPOUT = 'N' AND (SELECT DISTINCT FCUSTMST.GRUPOUT FROM FCUSTMST INNER JOIN FRUTE" +
				" ON FRUTE.CUSTNO = FCUSTMST.CUSTNO WHERE FRUTE.FLAG = 'R') IN (SELECT FMSL_D2.GROUPOUT FROM FMSL_D2 WHERE FMSL_D2.ID = FMSL_H.ID AND FMSL_D2.GROUPOUT" +
				" IN (SELECT DISTINCT FCUSTMST.GRUPOUT FROM FCUSTMST INNER JOIN FRUTE ON FRUTE.CUSTNO = FCUSTMST.CUSTNO WHERE FRUTE.FLAG = 'R')) THEN 'S'" +
				" WHEN FMSL_H.FLAG_GROUPOUT = 'Y' THEN 'Y'" +
				" ELSE 'N'" +
				" END AS GRP," +
				" CASE" +
				" WHEN FMSL_H.FLAG_CUST = 'N' AND (SELECT DISTINCT FCUSTMST_PRC.CUSTNO FROM FCUSTMST_PRC INNER JOIN FRUTE ON FRUTE.CUSTNO = FCUSTMST_PRC.CUSTNO WHERE FRUTE.FLAG = 'R')" +
				" IN (SELECT FMSL_D3.CUSTNO FROM FMSL_D3 WHERE FMSL_D3.ID = FMSL_H.ID AND FMSL_D3.CUSTNO IN (SELECT DISTINCT FCUSTMST_PRC.CUSTNO FROM FCUSTMST_PRC INNER JOIN FRUTE ON FRUTE.CUSTNO = FCUSTMST_PRC.CUSTNO WHERE FRUTE.FLAG = 'R')) THEN 'S'" +
				" WHEN FMSL_H.FLAG_CUST = 'Y' THEN 'Y'" +
				" ELSE 'N'" +
				" END AS CST," +
				" CASE" +
				" WHEN FMSL_H.FLAG_CHAN = 'N' AND (SELECT DISTINCT FCUSTMST_PRC.INDUSID FROM FCUSTMST_PRC INNER JOIN FRUTE ON FRUTE.CUSTNO = FCUSTMST_PRC.CUSTNO WHERE FRUTE.FLAG = 'R')" +
				" IN (SELECT FMSL_D8.CHANNEL FROM FMSL_D8 WHERE FMSL_D8.ID = FMSL_H.ID AND FMSL_D8.CHANNEL IN (SELECT DISTINCT FCUSTMST_PRC.INDUSID FROM FCUSTMST_PRC INNER JOIN FRUTE ON FRUTE.CUSTNO = FCUSTMST_PRC.CUSTNO WHERE FRUTE.FLAG = 'R')) THEN 'S'" +
				" WHEN FMSL_H.FLAG_CHAN = 'Y' THEN 'Y'" +
				" ELSE 'N'" +
				" END AS CHN," +
				" CASE" +
				" WHEN FMSL_H.FLAG_CLASS = 'N' AND (SELECT DISTINCT FCUSTMST_PRC.CLASSID FROM FCUSTMST_PRC INNER JOIN FRUTE ON FRUTE.CUSTNO = FCUSTMST_PRC.CUSTNO WHERE FRUTE.FLAG = 'R') " +
				" IN (SELECT FMSL_D9.CLASS FROM FMSL_D9 WHERE " +
				" FMSL_D9.ID = FMSL_H.ID AND FMSL_D9.CLASS IN (SELECT DISTINCT FCUSTMST_PRC.CLASSID FROM FCUSTMST_PRC INNER JOIN FRUTE ON FRUTE.CUSTNO = FCUSTMST_PRC.CUSTNO WHERE FRUTE.FLAG = 'R')) THEN 'S'" +
				" WHEN FMSL_H.FLAG_CLASS = 'Y' THEN 'Y'" +
				" ELSE 'N'" +
				" END AS CLS," +
				" FMSL_H.ID" +
				" FROM FMSL_H" +
				" WHERE (TYP = 'Y' OR TYP = 'S')" +
				" AND (GRP = 'Y' OR GRP = 'S')" +
				" AND (CST = 'Y' OR CST = 'S')" +
				" AND (CHN = 'Y' OR CHN = 'S')" +
				" AND (CLS = 'Y' OR CLS = 'S') )) )";
	} else {
		// This branch reads all five attributes from FCUSTMST: TYPEOUT, GRUPOUT, CUSTNO,
		// KODEINDUSTRI and KLASIFIKASI. The PRC branch takes the group from FCUSTMST and the other
		// four from FCUSTMST_PRC.
		SQL = "SELECT IFNULL(SUM(QTY),0) AS SUMMARY FROM FORDER_D1 WHERE FLAG_PROMO = 'N' AND" +
				" PCODE IN (" +
				" SELECT DISTINCT FMSL_PRODUCT.PCODE" +
				" FROM FMSL_PRODUCT" +
				" WHERE FMSL_PRODUCT.ID IN (" +
				" SELECT ID" +
				" FROM" +
				" (SELECT CASE" +
				" WHEN FMSL_H.FLAG_TYPEOUT = 'N' AND (SELECT DISTINCT FCUSTMST.TYPEOUT FROM FCUSTMST INNER JOIN FRUTE" +
				" ON FRUTE.CUSTNO = FCUSTMST.CUSTNO WHERE FRUTE.FLAG = 'R')" +
				" IN (SELECT FMSL_D1.TYPEOUT FROM FMSL_D1 WHERE FMSL_D1.ID = FMSL_H.ID AND FMSL_D1.TYPEOUT" +
				" IN (SELECT DISTINCT FCUSTMST.TYPEOUT FROM FCUSTMST INNER JOIN FRUTE ON FRUTE.CUSTNO = FCUSTMST.CUSTNO" +
				" WHERE FRUTE.FLAG = 'R')) THEN 'S'" +
				" WHEN FMSL_H.FLAG_TYPEOUT = 'Y' THEN 'Y'" +
				" ELSE 'N'" +
				" END AS TYP," +
				" CASE" +
				" WHEN FMSL_H.FLAG_GROUPOUT = 'N' AND (SELECT DISTINCT FCUSTMST.GRUPOUT FROM FCUSTMST INNER JOIN FRUTE" +
				" ON FRUTE.CUSTNO = FCUSTMST.CUSTNO WHERE FRUTE.FLAG = 'R') IN" +
				" (SELECT FMSL_D2.GROUPOUT FROM FMSL_D2 WHERE FMSL_D2.ID = FMSL_H.ID AND FMSL_D2.GROUPOUT" +
				" IN (SELECT DISTINCT FCUSTMST.GRUPOUT FROM FCUSTMST INNER JOIN FRUTE ON FRUTE.CUSTNO = FCUSTMST.CUSTNO WHERE FRUTE.FLAG = 'R')) THEN 'S'" +
				" WHEN FMSL_H.FLAG_GROUPOUT = 'Y' THEN 'Y'" +
				" ELSE 'N'" +
				" END AS GRP," +
				" CASE" +
				" WHEN FMSL_H.FLAG_CUST = 'N' AND (SELECT DISTINCT FCUSTMST.CUSTNO FROM FCUSTMST INNER JOIN FRUTE ON FRUTE.CUSTNO = FCUSTMST.CUSTNO WHERE FRUTE.FLAG = 'R')" +
				" IN (SELECT FMSL_D3.CUSTNO FROM FMSL_D3 WHERE FMSL_D3.ID = FMSL_H.ID AND FMSL_D3.CUSTNO IN " +
				" (SELECT DISTINCT FCUSTMST.CUSTNO FROM FCUSTMST INNER JOIN FRUTE ON FRUTE.CUSTNO = FCUSTMST.CUSTNO WHERE FRUTE.FLAG = 'R')) THEN 'S'" +
				" WHEN FMSL_H.FLAG_CUST = 'Y' THEN 'Y'" +
				" ELSE 'N'" +
				" END AS CST," +
				" CASE" +
				" WHEN FMSL_H.FLAG_CHAN = 'N' AND (SELECT DISTINCT FCUSTMST.KODEINDUSTRI FROM FCUSTMST INNER JOIN FRUTE ON FRUTE.CUSTNO = FCUSTMST.CUSTNO WHERE FRUTE.FLAG = 'R')" +
				" IN (SELECT FMSL_D8.CHANNEL FROM FMSL_D8 WHERE FMSL_D8.ID = FMSL_H.ID AND FMSL_D8.CHANNEL" +
				" IN (SELECT DISTINCT FCUSTMST.KODEINDUSTRI FROM FCUSTMST INNER JOIN FRUTE ON FRUTE.CUSTNO = FCUSTMST.CUSTNO WHERE FRUTE.FLAG = 'R')) THEN 'S'" +
				" WHEN FMSL_H.FLAG_CHAN = 'Y' THEN 'Y'" +
				" ELSE 'N'" +
				" END AS CHN," +
				" CASE WHEN FMSL_H.FLAG_CLASS = 'N' AND (SELECT DISTINCT FCUSTMST.KLASIFIKASI FROM FCUSTMST INNER JOIN FRUTE ON FRUTE.CUSTNO = FCUSTMST.CUSTNO WHERE FRUTE.FLAG = 'R')" +
				" IN (SELECT FMSL_D9.CLASS FROM FMSL_D9 WHERE FMSL_D9.ID = FMSL_H.ID AND FMSL_D9.CLASS" +
				" IN (SELECT DISTINCT FCUSTMST.KLASIFIKASI FROM FCUSTMST INNER JOIN FRUTE ON FRUTE.CUSTNO = FCUSTMST.CUSTNO WHERE FRUTE.FLAG = 'R')) THEN 'S'" +
				" WHEN FMSL_H.FLAG_CLASS = 'Y' THEN 'Y'" +
				" ELSE 'N'" +
				" END AS CLS," +
				" FMSL_H.ID" +
				" FROM FMSL_H" +
				" WHERE (TYP = 'Y' OR TYP = 'S')" +
				" AND (GRP = 'Y' OR GRP = 'S')" +
				" AND (CST = 'Y' OR CST = 'S')" +
				" AND (CHN = 'Y' OR CHN = 'S')" +
				" AND (CLS = 'Y' OR CLS = 'S') )) )";
	}


	// The total comes back under the alias SUMMARY, which is the column name passed to
	// fieldToDouble.
	return fieldToDouble(SQL, "SUMMARY");
}

/**
 * Same total as actualFocusMSL, computed over the NPD header, detail and product tables: non-promo
 * order quantity of products in an NPD header that matches the route customers, or 0 when nothing
 * matches.
 */
public double actualNPD() {
	String SQL;

	if (App.isUsingPrcTable()) {
		SQL = "SELECT IFNULL(SUM(QTY),0) AS SUMMARY FROM FORDER_D1 WHERE FLAG_PROMO = 'N' AND" +
				" PCODE IN (" +
				" SELECT DISTINCT FNPD_PRODUCT.PCODE" +
				" FROM FNPD_PRODUCT" +
				" WHERE FNPD_PRODUCT.ID IN (" +
				" SELECT ID" +
				" FROM" +
				" (SELECT CASE" +
				" WHEN FNPD_H.FLAG_TYPEOUT = 'N' AND (SELECT DISTINCT FCUSTMST_PRC.TYPEOUT FROM FCUSTMST_PRC INNER JOIN FRUTE ON FRUTE.CUSTNO = FCUSTMST_PRC.CUSTNO" +
				" WHERE FRUTE.FLAG = 'R') IN (SELECT FNPD_D1.TYPEOUT FROM FNPD_D1 WHERE FNPD_D1.ID = FNPD_H.ID AND FNPD_D1.TYPEOUT IN (SELECT DISTINCT FCUSTMST_PRC.TYPEOUT" +
				" FROM FCUSTMST_PRC INNER JOIN FRUTE ON FRUTE.CUSTNO = FCUSTMST_PRC.CUSTNO WHERE FRUTE.FLAG = 'R')) THEN 'S'" +
				" WHEN FNPD_H.FLAG_TYPEOUT = 'Y' THEN 'Y'" +
				" ELSE 'N'" +
				" END AS TYP," +
				" CASE WHEN FNPD_H.FLAG_GROUPOUT = 'N' AND (SELECT DISTINCT FCUSTMST.GRUPOUT FROM FCUSTMST INNER JOIN FRUTE ON FRUTE.CUSTNO = FCUSTMST.CUSTNO WHERE FRUTE.FLAG = 'R')" +
				" IN (SELECT FNPD_D2.GROUPOUT FROM FNPD_D2 WHERE FNPD_D2.ID = FNPD_H.ID AND FNPD_D2.GROUPOUT IN (SELECT DISTINCT FCUSTMST.GRUPOUT FROM FCUSTMST INNER JOIN FRUTE" +
				" ON FRUTE.CUSTNO = FCUSTMST.CUSTNO WHERE FRUTE.FLAG = 'R')) THEN 'S'" +
				" WHEN FNPD_H.FLAG_GROUPOUT = 'Y' THEN 'Y'" +
				" ELSE 'N'" +
				" END AS GRP," +
				" CASE" +
				" WHEN FNPD_H.FLAG_CUST = 'N' AND (SELECT DISTINCT FCUSTMST_PRC.CUSTNO FROM FCUSTMST_PRC INNER JOIN FRUTE ON FRUTE.CUSTNO = FCUSTMST_PRC.CUSTNO" +
				" WHERE FRUTE.FLAG = 'R') IN (SELECT FNPD_D3.CUSTNO FROM FNPD_D3 WHERE FNPD_D3.ID = FNPD_H.ID AND FNPD_D3.CUSTNO IN (SELECT DISTINCT FCUSTMST_PRC.CUSTNO FROM FCUSTMST_PRC" +
				" INNER JOIN FRUTE ON FRUTE.CUSTNO = FCUSTMST_PRC.CUSTNO WHERE FRUTE.FLAG = 'R')) THEN 'S'" +
				" WHEN FNPD_H.FLAG_CUST = 'Y' THEN 'Y'" +
				" ELSE 'N'" +
				" END AS CST," +
				" CASE" +
				" WHEN FNPD_H.FLAG_CHAN = 'N' AND (SELECT DISTINCT FCUSTMST_PRC.INDUSID FROM FCUSTMST_PRC INNER JOIN FRUTE ON FRUTE.CUSTNO = FCUSTMST_PRC.CUSTNO" +
				" WHERE FRUTE.FLAG = 'R') IN (SELECT FNPD_D8.CHANNEL FROM FNPD_D8 WHERE FNPD_D8.ID = FNPD_H.ID AND FNPD_D8.CHANNEL IN (SELECT DISTINCT FCUSTMST_PRC.INDUSID FROM " +
				" FCUSTMST_PRC INNER JOIN FRUTE ON FRUTE.CUSTNO = FCUSTMST_PRC.CUSTNO WHERE FRUTE.FLAG = 'R')) THEN 'S'" +
				" WHEN FNPD_H.FLAG_CHAN = 'Y' THEN 'Y'" +
				" ELSE 'N'" +
				" END AS CHN," +
				" CASE" +
				" WHEN FNPD_H.FLAG_CLASS = 'N' AND (SELECT DISTINCT FCUSTMST_PRC.CLASSID FROM FCUSTMST_PRC INNER JOIN FRUTE ON FRUTE.CUSTNO = FCUSTMST_PRC.CUSTNO WHERE" +
				" FRUTE.FLAG = 'R') IN (SELECT FNPD_D9.CLASS FROM FNPD_D9 WHERE FNPD_D9.ID = FNPD_H.ID AND FNPD_D9.CLASS IN (SELECT DISTINCT FCUSTMST_PRC.CLASSID FROM FCUSTMST_PRC INNER JOIN FRUTE" +
				" ON FRUTE.CUSTNO = FCUSTMST_PRC.CUSTNO WHERE FRUTE.FLAG = 'R')) THEN 'S'" +
				" WHEN FNPD_H.FLAG_CLASS = 'Y' THEN 'Y'" +
				" ELSE 'N'" +
				" END AS CLS," +
				" FNPD_H.ID" +
				" FROM FNPD_H" +
				" WHERE (TYP = 'Y' OR TYP = 'S')" +
				" AND (GRP = 'Y' OR GRP = 'S')" +
				" AND (CST = 'Y' OR CST = 'S')" +
				" AND (CHN = 'Y' OR CHN = 'S')" +
				" AND (CLS = 'Y' OR CLS = 'S') )) )";
	} else {
		// Example: if all five flags on an NPD header are Y, every product of that header counts,
		// so non-promo order lines of 4 and 6 for such a product add 10 to the total.
		SQL = "SELECT IFNULL(SUM(QTY),0) AS SUMMARY FROM FORDER_D1 WHERE FLAG_PROMO = 'N' AND" +
				" PCODE IN (" +
				" SELECT DISTINCT FNPD_PRODUCT.PCODE" +
				" FROM FNPD_PRODUCT" +
				" WHERE FNPD_PRODUCT.ID IN (" +
				" SELECT ID" +
				" FROM" +
				" (SELECT CASE" +
				" WHEN FNPD_H.FLAG_TYPEOUT = 'N' AND (SELECT DISTINCT FCUSTMST.TYPEOUT FROM FCUSTMST INNER JOIN FRUTE ON FRUTE.CUSTNO = FCUSTMST.CUSTNO" +
				" WHERE FRUTE.FLAG = 'R') IN (SELECT FNPD_D1.TYPEOUT FROM FNPD_D1 WHERE FNPD_D1.ID = FNPD_H.ID AND FNPD_D1.TYPEOUT" +
				" IN (SELECT DISTINCT FCUSTMST.TYPEOUT FROM FCUSTMST INNER JOIN FRUTE ON FRUTE.CUSTNO = FCUSTMST.CUSTNO WHERE FRUTE.FLAG = 'R')) THEN 'S'" +
				" WHEN FNPD_H.FLAG_TYPEOUT = 'Y' THEN 'Y'" +
				" ELSE 'N'" +
				" END AS TYP, CASE WHEN FNPD_H.FLAG_GROUPOUT = 'N' AND (SELECT DISTINCT FCUSTMST.GRUPOUT FROM FCUSTMST INNER JOIN FRUTE ON FRUTE.CUSTNO = FCUSTMST.CUSTNO" +
				" WHERE FRUTE.FLAG = 'R') IN (SELECT FNPD_D2.GROUPOUT FROM FNPD_D2 WHERE FNPD_D2.ID = FNPD_H.ID AND FNPD_D2.GROUPOUT IN (SELECT DISTINCT FCUSTMST.GRUPOUT FROM FCUSTMST" +
				" INNER JOIN FRUTE ON FRUTE.CUSTNO = FCUSTMST.CUSTNO WHERE FRUTE.FLAG = 'R')) THEN 'S'" +
				" WHEN FNPD_H.FLAG_GROUPOUT = 'Y' THEN 'Y'" +
				" ELSE 'N'" +
				" END AS GRP," +
				" CASE" +
				" WHEN FNPD_H.FLAG_CUST = 'N' AND (SELECT DISTINCT FCUSTMST.CUSTNO FROM FCUSTMST INNER JOIN FRUTE" +
				" ON FRUTE.CUSTNO = FCUSTMST.CUSTNO WHERE FRUTE.FLAG = 'R') IN (SELECT FNPD_D3.CUSTNO FROM FNPD_D3" +
				" WHERE FNPD_D3.ID = FNPD_H.ID AND FNPD_D3.CUSTNO IN (SELECT DISTINCT FCUSTMST.CUSTNO FROM FCUSTMST" +
				" INNER JOIN FRUTE ON FRUTE.CUSTNO = FCUSTMST.CUSTNO WHERE FRUTE.FLAG = 'R')) THEN 'S'" +
				" WHEN FNPD_H.FLAG_CUST = 'Y' THEN 'Y'" +
				" ELSE 'N'" +
				" END AS CST," +
				" CASE" +
				" WHEN FNPD_H.FLAG_CHAN = 'N' AND (SELECT DISTINCT FCUSTMST.KODEINDUSTRI FROM FCUSTMST INNER JOIN FRUTE" +
				" ON FRUTE.CUSTNO = FCUSTMST.CUSTNO WHERE FRUTE.FLAG = 'R') IN (SELECT FNPD_D8.CHANNEL FROM FNPD_D8 WHERE FNPD_D8.ID = FNPD_H.ID AND FNPD_D8.CHANNEL" +
				" IN (SELECT DISTINCT FCUSTMST.KODEINDUSTRI FROM FCUSTMST INNER JOIN FRUTE ON FRUTE.CUSTNO = FCUSTMST.CUSTNO WHERE FRUTE.FLAG = 'R')) THEN 'S'" +
				" WHEN FNPD_H.FLAG_CHAN = 'Y' THEN 'Y'" +
				" ELSE 'N'" +
				" END AS CHN," +
				" CASE WHEN FNPD_H.FLAG_CLASS = 'N' AND (SELECT DISTINCT FCUSTMST.KLASIFIKASI FROM FCUSTMST INNER JOIN FRUTE ON FRUTE.CUSTNO = FCUSTMST.CUSTNO" +
				" WHERE FRUTE.FLAG = 'R') IN (SELECT FNPD_D9.CLASS FROM FNPD_D9 WHERE FNPD_D9.ID = FNPD_H.ID AND FNPD_D9.CLASS IN (SELECT DISTINCT FCUSTMST.KLASIFIKASI FROM FCUSTMST" +
				" INNER JOIN FRUTE ON FRUTE.CUSTNO = FCUSTMST.CUSTNO WHERE FRUTE.FLAG = 'R')) THEN 'S'" +
				" WHEN FNPD_H.FLAG_CLASS = 'Y' THEN 'Y'" +
				" ELSE 'N'" +
				" END AS CLS," +
				" FNPD_H.ID" +
				" FROM FNPD_H" +
				" WHERE (TYP = 'Y' OR TYP = 'S')" +
				" AND (GRP = 'Y' OR GRP = 'S')" +
				" AND (CST = 'Y' OR CST = 'S')" +
				" AND (CHN = 'Y' OR CHN = 'S')" +
				" AND (CLS = 'Y' OR CLS = 'S') )) )";
	}


	return fieldToDouble(SQL, "SUMMARY");
}

/**
 * Counts distinct combinations of product, industry and customer where an order or sale line
 * carries a focus product for the buying customer's industry. Each branch groups by those three
 * columns, and UNION merges combinations that appear in both orders and sales.
 */
@Override
public double readActualFocus() {
	String SQL;

	if (App.isUsingPrcTable()) {
		// Example: customer C buying focus product P in an order and again in a sale gives one
		// combination; P ordered twice by C still gives one; two customers buying P give two.
		// Lines whose customer INDUSID differs from the focus TYPEOUT drop out at the join.
		SQL = "SELECT COUNT(PCODE) AS SUMMARY FROM" +
				" (SELECT PCODE FROM (SELECT FORDER_D1.PCODE, FFOCUS_PRC.TYPEOUT, FORDER_H.CUSTNO" +
				" FROM FORDER_D1 INNER JOIN FFOCUS_PRC ON FFOCUS_PRC.PCODE = FORDER_D1.PCODE" +
				" INNER JOIN FORDER_H ON FORDER_H.ORDERNO = FORDER_D1.ORDERNO" +
				" INNER JOIN FCUSTMST_PRC ON FCUSTMST_PRC.CUSTNO = FORDER_H.CUSTNO AND FCUSTMST_PRC.INDUSID = FFOCUS_PRC.TYPEOUT" +
				" GROUP BY FORDER_D1.PCODE, FFOCUS_PRC.TYPEOUT, FORDER_H.CUSTNO" +
				" UNION SELECT FJUAL_D1.PCODE, FFOCUS_PRC.TYPEOUT, FJUAL_H.CUSTNO FROM FJUAL_D1" +
				" INNER JOIN FFOCUS_PRC ON FFOCUS_PRC.PCODE = FJUAL_D1.PCODE" +
				" INNER JOIN FJUAL_H ON FJUAL_H.ORDERNO = FJUAL_D1.ORDERNO" +
				" INNER JOIN FCUSTMST_PRC ON FCUSTMST_PRC.CUSTNO = FJUAL_H.CUSTNO AND FCUSTMST_PRC.INDUSID = FFOCUS_PRC.TYPEOUT" +
				" GROUP BY FJUAL_D1.PCODE, FFOCUS_PRC.TYPEOUT, FJUAL_H.CUSTNO))";
	} else {
		// This branch does the same with FFOCUS and FCUSTMST, joining on KODEINDUSTRI instead of
		// INDUSID.
		SQL = "SELECT COUNT(PCODE) AS SUMMARY FROM" +
				" (SELECT PCODE FROM (SELECT FORDER_D1.PCODE, FFOCUS.TYPEOUT, FORDER_H.CUSTNO" +
				" FROM FORDER_D1 INNER JOIN FFOCUS ON FFOCUS.PCODE = FORDER_D1.PCODE" +
				" INNER JOIN FORDER_H ON FORDER_H.ORDERNO = FORDER_D1.ORDERNO" +
				" INNER JOIN FCUSTMST ON FCUSTMST.CUSTNO = FORDER_H.CUSTNO AND FCUSTMST.KODEINDUSTRI = FFOCUS.TYPEOUT" +
				" GROUP BY FORDER_D1.PCODE, FFOCUS.TYPEOUT, FORDER_H.CUSTNO" +
				" UNION SELECT FJUAL_D1.PCODE, FFOCUS.TYPEOUT, FJUAL_H.CUSTNO FROM FJUAL_D1" +
				" INNER JOIN FFOCUS ON FFOCUS.PCODE = FJUAL_D1.PCODE" +
				" INNER JOIN FJUAL_H ON FJUAL_H.ORDERNO = FJUAL_D1.ORDERNO" +
				" INNER JOIN FCUSTMST ON FCUSTMST.CUSTNO = FJUAL_H.CUSTNO AND FCUSTMST.KODEINDUSTRI = FFOCUS.TYPEOUT" +
				" GROUP BY FJUAL_D1.PCODE, FFOCUS.TYPEOUT, FJUAL_H.CUSTNO))";
	}

	double amount = fieldToDouble(SQL, "SUMMARY");

	return amount;
}

/**
 * Each FPIUTANG row of the customer adds INVAMOUNT minus AMOUNTPAID, so invoices of 500 paid 200
 * and 300 paid 300 give 300. With no rows SUM is NULL, as there is no IFNULL here.
 */
@Override
public double readSummaryAR(String custNo) {
	double summaryAR = 0;
	String SQL = "SELECT SUM(INVAMOUNT - AMOUNTPAID) AS SUMMARY FROM FPIUTANG WHERE CUSTNO = '" + escape(custNo) + "'";

	summaryAR = fieldToDouble(SQL, "SUMMARY");

	return summaryAR;
}
/**
 * Adds the customer's order SUBTOTALR total to the INVAMOUNT total of its sale headers. Each side
 * is wrapped in IFNULL, so orders of 100 with no sales give 100 rather than NULL. Sales are summed
 * by INVAMOUNT here but by SUBTOTALR in readSummarySales, so the two need not agree.
 */
@Override
public double readSummaryOrderSales(String custNo) {
	double summaryTotal = 0;
	String SQL = "SELECT ((SELECT IFNULL(SUM(SUBTOTALR),0) FROM FORDER_H WHERE CUSTNO = '"+escape(custNo)+"') + (SELECT IFNULL(SUM(INVAMOUNT),0) FROM FJUAL_H  WHERE CUSTNO = '" + escape(custNo) + "')) AS SUMMARY";

	summaryTotal = fieldToDouble(SQL, "SUMMARY");


	return summaryTotal;
}

/**
 * Sums SUBTOTALR over all order headers; IFNULL gives 0 when FORDER_H is empty.
 */
@Override
public double readSummaryOrder() {
	double summaryOrder = 0;
	String SQL = "SELECT IFNULL(SUM(SUBTOTALR),0) AS SUMMARY FROM FORDER_H";

	summaryOrder = fieldToDouble(SQL, "SUMMARY");

	return summaryOrder;
}

/**
 * Sums SUBTOTALR over all sale headers; IFNULL gives 0 when FJUAL_H is empty.
 */
@Override
public double readSummarySales() {
	double summarySales = 0;
	String SQL = "SELECT IFNULL(SUM(SUBTOTALR),0) AS SUMMARY FROM FJUAL_H";

	summarySales = fieldToDouble(SQL, "SUMMARY");

	return summarySales;
}

/**
 * Adds non-promo order quantity to the non-promo sale quantity of products that never appear on a
 * non-promo order line, so a product bought both ways counts only its order quantity. Example:
 * orders of P1 qty 5 and sales of P1 qty 3 and P2 qty 4 give 5 + 4 = 9.
 */
@Override
public int readSummaryQty() {
	int summaryQty = 0;
	int orderQty = 0;
	int salesQty = 0;

	String SQL1 = "SELECT SUM(QTY) AS SUMMARY FROM FORDER_D1 WHERE FLAG_PROMO = 'N'";
	String SQL2 = "SELECT SUM(QTY) AS SUMMARY FROM FJUAL_D1 WHERE PCODE NOT IN (SELECT PCODE AS SUMMARY FROM FORDER_D1 WHERE FLAG_PROMO = 'N') AND  FLAG_PROMO = 'N'";

	// Neither SUM has IFNULL, so an empty side reaches fieldToInt as NULL, and the total depends
	// on how that helper reads it.
	orderQty = fieldToInt(SQL1,"SUMMARY");
	salesQty = fieldToInt(SQL2,"SUMMARY");
	summaryQty = orderQty + salesQty;

	return summaryQty;
}

/**
 * Adds both sides without leaving out shared products, each wrapped in IFNULL; the readSummaryQty
 * example gives 5 + 3 + 4 = 12 here.
 */
public int readSummaryQtyOrderSales() {
	int summaryQty = 0;
	String SQL = "SELECT (IFNULL((SELECT SUM(QTY) AS SUMMARY FROM FORDER_D1 WHERE FLAG_PROMO = 'N'), 0) + IFNULL((SELECT SUM(QTY) AS SUMMARY FROM FJUAL_D1 WHERE FLAG_PROMO = 'N'), 0) ) AS SUMMARY";

	summaryQty = fieldToInt(SQL,"SUMMARY");

	return summaryQty;
}
/**
 * Limits the same sum to one customer, filtering CUSTNO on the FORDER_D1 and FJUAL_D1 line tables
 * themselves rather than through the header tables.
 */
public int readSummaryQtyOrderSales(String custNo) {
	int summaryQty = 0;
	String SQL = "SELECT (IFNULL((SELECT SUM(QTY) AS SUMMARY FROM FORDER_D1 WHERE FLAG_PROMO = 'N' AND CUSTNO = '"+escape(custNo)+"'), 0) + IFNULL((SELECT SUM(QTY) AS SUMMARY FROM FJUAL_D1 WHERE FLAG_PROMO = 'N' AND CUSTNO = '"+escape(custNo)+"'), 0) ) AS SUMMARY";

	summaryQty = fieldToInt(SQL,"SUMMARY");

	return summaryQty;
}

/**
 * Returns non-promo order quantity alone; SUM over an empty FORDER_D1 gives NULL.
 */
@Override
public int readSummaryQtyOrder() {
	int summaryQty = 0;
	String SQL1 = "SELECT SUM(QTY) AS SUMMARY FROM FORDER_D1 WHERE FLAG_PROMO = 'N'";

	summaryQty = fieldToInt(SQL1,"SUMMARY");

	return summaryQty;
}

/**
 * Returns non-promo sale quantity alone, summed over every product, including ones also ordered.
 */
@Override
public int readSummaryQtySales() {
	int summaryQty = 0;
	String SQL2 = "SELECT SUM(QTY) AS SUMMARY FROM FJUAL_D1 WHERE FLAG_PROMO = 'N'";

	summaryQty = fieldToInt(SQL2,"SUMMARY");

	return summaryQty;
}

/**
 * Counts distinct non-promo products across orders and sales: distinct order products plus
 * distinct sale products not among them. Example: orders of P1 and P2 and sales of P2 and P3 give
 * 2 + 1 = 3, the size of the union. COUNT returns 0 on no rows, so no IFNULL is needed.
 */
@Override
public int readSummaryItem() {
	int summaryItem = 0;
	int orderItem = 0;
	int salesItem = 0;

	String SQL1 = "SELECT COUNT(DISTINCT(PCODE)) AS SUMMARY FROM FORDER_D1 WHERE FLAG_PROMO = 'N'";
	String SQL2 = "SELECT COUNT(DISTINCT(PCODE)) AS SUMMARY FROM FJUAL_D1 WHERE PCODE NOT IN (SELECT PCODE AS SUMMARY FROM FORDER_D1 WHERE FLAG_PROMO = 'N') AND FLAG_PROMO = 'N'";

	orderItem = fieldToInt(SQL1,"SUMMARY");
	salesItem = fieldToInt(SQL2,"SUMMARY");
	summaryItem = orderItem + salesItem;

	return summaryItem;
}

/**
 * Counts non-promo order lines, not products: an order listing P1 on two lines gives 2, where
 * readSummaryItemOrder gives 1.
 */
@Override
public int readSummaryItemOrderFlagOrderItem() {
	int summaryItem = 0;

	String SQL1 = "SELECT COUNT(PCODE) AS SUMMARY FROM FORDER_D1 WHERE FLAG_PROMO = 'N'";

	summaryItem = fieldToInt(SQL1,"SUMMARY");

	return summaryItem;
}

/**
 * Counts distinct products on non-promo order lines.
 */
@Override
public int readSummaryItemOrder() {
	int summaryItem = 0;

	String SQL1 = "SELECT COUNT(DISTINCT(PCODE)) AS SUMMARY FROM FORDER_D1 WHERE FLAG_PROMO = 'N'";

	summaryItem = fieldToInt(SQL1,"SUMMARY");

	return summaryItem;
}

/**
 * Counts distinct products on non-promo sale lines; readSummaryItem differs by leaving out
 * products already ordered.
 */
@Override
public int readSummaryItemSales() {
	int summaryItem = 0;

	String SQL2 = "SELECT COUNT(DISTINCT(PCODE)) AS SUMMARY FROM FJUAL_D1 WHERE FLAG_PROMO = 'N'";

	summaryItem = fieldToInt(SQL2,"SUMMARY");

	return summaryItem;
}

/**
 * Counts non-promo sale lines, one per line even for a repeated product, the sale-side match to
 * readSummaryItemOrderFlagOrderItem.
 */
public int readSummaryItemOrderFlagSalesItem() {
	int summaryItem = 0;

	String SQL2 = "SELECT COUNT(PCODE) AS SUMMARY FROM FJUAL_D1 WHERE FLAG_PROMO = 'N'";

	summaryItem = fieldToInt(SQL2,"SUMMARY");

	return summaryItem;
}

/**
 * Adds BRUTAMOUNT over all FSELLOUT_D1 lines to BRUTAMOUNT over all FORDER_D1 lines, each
 * defaulting to 0 when its table is empty; FJUAL_D1 sale lines are not part of this gross.
 */
public double readGross() {
	double gross = 0;
	double sellOutGross = 0;
	double orderGross = 0;
	String SQL = "SELECT IFNULL(SUM(BRUTAMOUNT),0) AS SUMMARY FROM FSELLOUT_D1";
	String SQL1 = "SELECT IFNULL(SUM(BRUTAMOUNT),0) AS SUMMARY FROM FORDER_D1";

	sellOutGross = fieldToDouble(SQL, "SUMMARY");

	orderGross = fieldToDouble(SQL1, "SUMMARY");

	gross = sellOutGross + orderGross;

	return gross;
}

}
