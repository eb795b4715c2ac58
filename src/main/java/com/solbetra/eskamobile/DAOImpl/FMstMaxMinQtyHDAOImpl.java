/*
 * Finds the IDs of FMST_MAXMINQTY_H header rows that apply to one customer and one kind of
 * transaction. Each read method builds a single SQLite query in which CASE expressions rate every
 * header once per dimension. A header is rated 'Y' when its flag is 'Y', 'S' when the flag is 'N'
 * and the matching detail table holds the customer's value, and 'N' otherwise. Only headers rated
 * 'Y' or 'S' on every dimension are kept. App.isUsingPrcTable() decides whether customer values
 * come from FCustmstPrcModel or FCustmstModel, sqlLiteral quotes each one, and the inherited
 * fieldToStringList reads the ID column into the returned list.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Model.FCustmstPrcModel;
import com.solbetra.eskamobile.Model.FMstMaxMinQtyHModel;

import java.util.ArrayList;

/**
 * Instances hold no fields of their own, so each call builds its SQL only from its arguments and
 * the App setting read at that moment. The six five-dimension readers share one query shape and
 * differ only in the TRX_TYPE literal. readIdMinMaxList tests just two dimensions and sorts on one
 * key.
 */
public class FMstMaxMinQtyHDAOImpl extends BaseDAOImpl implements BaseDAO<FMstMaxMinQtyHModel> {

    /**
     * Passes the Context straight to BaseDAOImpl, which supplies the fieldToStringList helper that
     * every read method below relies on.
     */
    public FMstMaxMinQtyHDAOImpl(Context context) {
        super(context);
    }

    /**
     * Returns false and runs no SQL; update and delete below do the same and readAll returns null,
     * so the only queries this class issues come from the readId methods.
     */
    @Override
    public boolean insert(FMstMaxMinQtyHModel model) {
        return false;
    }

    @Override
    public ArrayList<FMstMaxMinQtyHModel> readAll() {
        return null;
    }

    @Override
    public boolean update(FMstMaxMinQtyHModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    /**
     * Turns any value into a quoted SQLite string literal. String.valueOf runs first, so a null
     * argument becomes the four-letter text null rather than SQL NULL.
     * DatabaseUtils.sqlEscapeString then wraps the text in single quotes and doubles each quote
     * inside it. Example: AB'C becomes 'AB''C', so the inner quote stays part of the literal
     * instead of ending it. Every model value and the TRX_TYPE argument reach the SQL only through
     * this method.
     */
    private static String sqlLiteral(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Returns IDs of headers that apply on two dimensions only: the customer, checked against
     * FMST_MAXMINQTY_D3, and the transaction type, checked against
     * FMST_MAXMINQTY_TYPETRX.TYPE_TRANSAKSI. Unlike the other readers, it does not filter on the
     * header's own TRX_TYPE column. Only the model chosen by App.isUsingPrcTable() is
     * dereferenced, so the other argument may be null without failing here.
     */
    public ArrayList<String> readIdMinMaxList(FCustmstModel mstModel, FCustmstPrcModel prcModel, String TRX_TYPE) {
        ArrayList<String> list = new ArrayList<>();

        String sql;
        // The branch only picks where the customer number comes from: CUSTNO_PRC from prcModel
        // when the setting is on, CUSTNO from mstModel otherwise. The rest of the SQL text is the
        // same in both arms, so an edit to one arm has to be copied to the other.
        if (App.isUsingPrcTable()) {
            // The inner SELECT rates each header. MAXMINCUST is 'S' only when FLAG_CUST is 'N' and
            // a D3 row with the same ID carries this customer number. It is 'Y' when FLAG_CUST is
            // 'Y', and 'N' for anything else, including 'N' with no matching row. TYPE is rated
            // the same way from FLAG_TYPE and TYPETRX. Example: FLAG_CUST 'N' with a D3 row for
            // the customer, plus FLAG_TYPE 'Y', gives ('S','Y'), which passes the outer WHERE.
            sql = "SELECT ID "
                    + "FROM( "
                    + "SELECT "
                    + "FMST_MAXMINQTY_H.ID, "
                    + "CASE WHEN FMST_MAXMINQTY_H.FLAG_CUST = 'N' "
                    + "AND EXISTS (SELECT FMST_MAXMINQTY_D3.ID FROM FMST_MAXMINQTY_D3 WHERE FMST_MAXMINQTY_D3.ID = FMST_MAXMINQTY_H.ID AND FMST_MAXMINQTY_D3.CUSTNO = " + sqlLiteral(prcModel.getCUSTNO_PRC()) + ") "
                    + "THEN 'S' WHEN FMST_MAXMINQTY_H.FLAG_CUST = 'Y' THEN 'Y' ELSE 'N' END AS MAXMINCUST, "
                    + "CASE WHEN FMST_MAXMINQTY_H.FLAG_TYPE = 'N' "
                    + "AND EXISTS (SELECT FMST_MAXMINQTY_TYPETRX.ID FROM FMST_MAXMINQTY_TYPETRX WHERE FMST_MAXMINQTY_TYPETRX.ID = FMST_MAXMINQTY_H.ID AND FMST_MAXMINQTY_TYPETRX.TYPE_TRANSAKSI = " + sqlLiteral(TRX_TYPE) + ")"
                    + "THEN 'S' WHEN FMST_MAXMINQTY_H.FLAG_TYPE = 'Y' THEN 'Y' ELSE 'N' END AS TYPE "
                    + "FROM FMST_MAXMINQTY_H "
                    + " "
                    + ") "
                    + "WHERE(MAXMINCUST = 'Y'OR MAXMINCUST = 'S') "
                    + "AND(TYPE = 'Y'OR TYPE = 'S') "
                    + "ORDER BY MAXMINCUST DESC ";
        } else {
            // In both arms, ORDER BY MAXMINCUST DESC puts 'Y' ahead of 'S', so headers rated 'Y'
            // on the customer come before headers that list this customer in D3. This is the only
            // sort key, so SQL fixes no order among headers with the same rating. Adding a
            // tie-breaker means appending it to both ORDER BY clauses.
            sql = "SELECT ID "
                    + "FROM( "
                    + "SELECT "
                    + "FMST_MAXMINQTY_H.ID, "
                    + "CASE WHEN FMST_MAXMINQTY_H.FLAG_CUST = 'N' "
                    + "AND EXISTS (SELECT FMST_MAXMINQTY_D3.ID FROM FMST_MAXMINQTY_D3 WHERE FMST_MAXMINQTY_D3.ID = FMST_MAXMINQTY_H.ID AND FMST_MAXMINQTY_D3.CUSTNO = " + sqlLiteral(mstModel.getCUSTNO()) + ") "
                    + "THEN 'S' WHEN FMST_MAXMINQTY_H.FLAG_CUST = 'Y' THEN 'Y' ELSE 'N' END AS MAXMINCUST, "
                    + "CASE WHEN FMST_MAXMINQTY_H.FLAG_TYPE = 'N' "
                    + "AND EXISTS (SELECT FMST_MAXMINQTY_TYPETRX.ID FROM FMST_MAXMINQTY_TYPETRX WHERE FMST_MAXMINQTY_TYPETRX.ID = FMST_MAXMINQTY_H.ID AND FMST_MAXMINQTY_TYPETRX.TYPE_TRANSAKSI = " + sqlLiteral(TRX_TYPE) + ")"
                    + "THEN 'S' WHEN FMST_MAXMINQTY_H.FLAG_TYPE = 'Y' THEN 'Y' ELSE 'N' END AS TYPE "
                    + "FROM FMST_MAXMINQTY_H "
                    + " "
                    + ") "
                    + "WHERE(MAXMINCUST = 'Y'OR MAXMINCUST = 'S') "
                    + "AND(TYPE = 'Y'OR TYPE = 'S') "
                    + "ORDER BY MAXMINCUST DESC ";
        }
        // The result of the inherited fieldToStringList for the ID column replaces the empty list
        // created above. Whatever that helper returns is exactly what the caller receives.
        list = fieldToStringList(sql, "ID");

        return list;
    }

    /**
     * Returns IDs of headers whose own TRX_TYPE is 'TO' and that pass five tests: TYPEOUT against
     * D1, GROUPOUT against D2, CUSTNO against D3, CHANNEL against D8 and CLASS against D9. A
     * header is kept only when all five ratings are 'Y' or 'S'; a single 'N' drops it. The
     * unqualified TRX_TYPE in the inner WHERE can only mean the header column, because
     * FMST_MAXMINQTY_H is the only table in that FROM.
     */
    public ArrayList<String> readIdTakingOrderList(FCustmstModel mstModel, FCustmstPrcModel prcModel) {
        ArrayList<String> list = new ArrayList<>();

        String sql;
        // In this arm prcModel supplies TYPEOUT, CUSTNO_PRC and CLASSID. The GROUPOUT and CHANNEL
        // tests compare against fixed literals instead of a model value, so their ratings are the
        // same for every customer.
        if (App.isUsingPrcTable()) {
            // Each test has the form value IN (SELECT col FROM Dn WHERE Dn.ID = H.ID AND col =
            // value). It is true exactly when at least one detail row of this header holds that
            // value, so the IN adds nothing beyond an existence check. The 'S' case also requires
            // the flag to be 'N', so a header flagged 'Y' is rated 'Y' without its detail rows
            // being read.
            sql = "SELECT ID "
                    + "FROM( "
                    + "SELECT "
                    + "CASE WHEN FMST_MAXMINQTY_H.FLAG_TYPEOUT = 'N' AND " + sqlLiteral(prcModel.getTYPEOUT()) + " IN (SELECT FMST_MAXMINQTY_D1.TYPEOUT FROM FMST_MAXMINQTY_D1 WHERE FMST_MAXMINQTY_D1.ID = FMST_MAXMINQTY_H.ID AND FMST_MAXMINQTY_D1.TYPEOUT = " + sqlLiteral(prcModel.getTYPEOUT()) + ") THEN 'S' "
                    + "WHEN FMST_MAXMINQTY_H.FLAG_TYPEOUT = 'Y' THEN 'Y' ELSE 'N' END AS MAXMINTYPEOUT, "
                    + "CASE WHEN FMST_MAXMINQTY_H.FLAG_GROUPOUT = 'N' AND '' IN (SELECT FMST_MAXMINQTY_D2.GROUPOUT FROM FMST_MAXMINQTY_D2 WHERE FMST_MAXMINQTY_D2.ID = FMST_MAXMINQTY_H.ID AND FMST_MAXMINQTY_D2.GROUPOUT = '') THEN 'S' "
                    + "WHEN FMST_MAXMINQTY_H.FLAG_GROUPOUT = 'Y' THEN 'Y' ELSE 'N' END AS MAXMINGROUPOUT, "
                    + "CASE WHEN FMST_MAXMINQTY_H.FLAG_CUST = 'N' AND " + sqlLiteral(prcModel.getCUSTNO_PRC()) + " IN (SELECT FMST_MAXMINQTY_D3.CUSTNO FROM FMST_MAXMINQTY_D3 WHERE FMST_MAXMINQTY_D3.ID = FMST_MAXMINQTY_H.ID AND FMST_MAXMINQTY_D3.CUSTNO = " + sqlLiteral(prcModel.getCUSTNO_PRC()) + ") THEN 'S' "
                    + "WHEN FMST_MAXMINQTY_H.FLAG_CUST = 'Y' THEN 'Y' ELSE 'N' END AS MAXMINCUST, "
                    + "CASE WHEN FMST_MAXMINQTY_H.FLAG_CHAN = 'N' AND '' IN (SELECT FMST_MAXMINQTY_D8.CHANNEL FROM FMST_MAXMINQTY_D8 WHERE FMST_MAXMINQTY_D8.ID = FMST_MAXMINQTY_H.ID AND FMST_MAXMINQTY_D8.CHANNEL = '') THEN 'S' "
                    + "WHEN FMST_MAXMINQTY_H.FLAG_CHAN = 'Y' THEN 'Y' ELSE 'N' END AS MAXMINCHAN, "
                    + "CASE WHEN FMST_MAXMINQTY_H.FLAG_CLASS = 'N' AND " + sqlLiteral(prcModel.getCLASSID()) + " IN (SELECT FMST_MAXMINQTY_D9.CLASS FROM FMST_MAXMINQTY_D9 WHERE FMST_MAXMINQTY_D9.ID = FMST_MAXMINQTY_H.ID AND FMST_MAXMINQTY_D9.CLASS = " + sqlLiteral(prcModel.getCLASSID()) + ") THEN 'S' "
                    + "WHEN FMST_MAXMINQTY_H.FLAG_CLASS = 'Y' THEN 'Y' ELSE 'N' END AS MAXMINCLASS, "
                    + "FMST_MAXMINQTY_H.ID "
                    + "FROM FMST_MAXMINQTY_H "
                    + "WHERE TRX_TYPE = 'TO' "
                    + ") "
                    + "WHERE (MAXMINTYPEOUT = 'Y' OR MAXMINTYPEOUT = 'S') "
                    + " AND (MAXMINGROUPOUT = 'Y' OR MAXMINGROUPOUT = 'S') "
                    + " AND (MAXMINCUST = 'Y' OR MAXMINCUST = 'S') "
                    + " AND (MAXMINCHAN = 'Y' OR MAXMINCHAN = 'S') "
                    + " AND (MAXMINCLASS = 'Y' OR MAXMINCLASS = 'S') "
                    + "ORDER BY MAXMINCUST DESC, MAXMINCLASS DESC, MAXMINTYPEOUT DESC, MAXMINGROUPOUT DESC, MAXMINCHAN DESC";
        } else {
            // In the mstModel arm all five tests use values from the customer record. GRUPOUT is
            // compared with D2.GROUPOUT, KODEINDUSTRI with D8.CHANNEL and KLASIFIKASI with
            // D9.CLASS. TYPEOUT and CUSTNO go to D1 and D3 under the same names.
            sql = "SELECT ID "
                    + "FROM( "
                    + "SELECT "
                    + "CASE WHEN FMST_MAXMINQTY_H.FLAG_TYPEOUT = 'N' AND " + sqlLiteral(mstModel.getTYPEOUT()) + " IN (SELECT FMST_MAXMINQTY_D1.TYPEOUT FROM FMST_MAXMINQTY_D1 WHERE FMST_MAXMINQTY_D1.ID = FMST_MAXMINQTY_H.ID AND FMST_MAXMINQTY_D1.TYPEOUT = " + sqlLiteral(mstModel.getTYPEOUT()) + ") THEN 'S' "
                    + "WHEN FMST_MAXMINQTY_H.FLAG_TYPEOUT = 'Y' THEN 'Y' ELSE 'N' END AS MAXMINTYPEOUT, "
                    + "CASE WHEN FMST_MAXMINQTY_H.FLAG_GROUPOUT = 'N' AND " + sqlLiteral(mstModel.getGRUPOUT()) + " IN (SELECT FMST_MAXMINQTY_D2.GROUPOUT FROM FMST_MAXMINQTY_D2 WHERE FMST_MAXMINQTY_D2.ID = FMST_MAXMINQTY_H.ID AND FMST_MAXMINQTY_D2.GROUPOUT = " + sqlLiteral(mstModel.getGRUPOUT()) + ") THEN 'S' "
                    + "WHEN FMST_MAXMINQTY_H.FLAG_GROUPOUT = 'Y' THEN 'Y' ELSE 'N' END AS MAXMINGROUPOUT, "
                    + "CASE WHEN FMST_MAXMINQTY_H.FLAG_CUST = 'N' AND " + sqlLiteral(mstModel.getCUSTNO()) + " IN (SELECT FMST_MAXMINQTY_D3.CUSTNO FROM FMST_MAXMINQTY_D3 WHERE FMST_MAXMINQTY_D3.ID = FMST_MAXMINQTY_H.ID AND FMST_MAXMINQTY_D3.CUSTNO = " + sqlLiteral(mstModel.getCUSTNO()) + ") THEN 'S' "
                    + "WHEN FMST_MAXMINQTY_H.FLAG_CUST = 'Y' THEN 'Y' ELSE 'N' END AS MAXMINCUST, "
                    + "CASE WHEN FMST_MAXMINQTY_H.FLAG_CHAN = 'N' AND " + sqlLiteral(mstModel.getKODEINDUSTRI()) + " IN (SELECT FMST_MAXMINQTY_D8.CHANNEL FROM FMST_MAXMINQTY_D8 WHERE FMST_MAXMINQTY_D8.ID = FMST_MAXMINQTY_H.ID AND FMST_MAXMINQTY_D8.CHANNEL = " + sqlLiteral(mstModel.getKODEINDUSTRI()) + ") THEN 'S' "
                    + "WHEN FMST_MAXMINQTY_H.FLAG_CHAN = 'Y' THEN 'Y' ELSE 'N' END AS MAXMINCHAN, "
                    + "CASE WHEN FMST_MAXMINQTY_H.FLAG_CLASS = 'N' AND " + sqlLiteral(mstModel.getKLASIFIKASI()) + " IN (SELECT FMST_MAXMINQTY_D9.CLASS FROM FMST_MAXMINQTY_D9 WHERE FMST_MAXMINQTY_D9.ID = FMST_MAXMINQTY_H.ID AND FMST_MAXMINQTY_D9.CLASS = " + sqlLiteral(mstModel.getKLASIFIKASI()) + ") THEN 'S' "
                    + "WHEN FMST_MAXMINQTY_H.FLAG_CLASS = 'Y' THEN 'Y' ELSE 'N' END AS MAXMINCLASS, "
                    + "FMST_MAXMINQTY_H.ID "
                    + "FROM FMST_MAXMINQTY_H "
                    + "WHERE TRX_TYPE = 'TO' "
                    + ") "
                    + "WHERE (MAXMINTYPEOUT = 'Y' OR MAXMINTYPEOUT = 'S') "
                    + " AND (MAXMINGROUPOUT = 'Y' OR MAXMINGROUPOUT = 'S') "
                    + " AND (MAXMINCUST = 'Y' OR MAXMINCUST = 'S') "
                    + " AND (MAXMINCHAN = 'Y' OR MAXMINCHAN = 'S') "
                    + " AND (MAXMINCLASS = 'Y' OR MAXMINCLASS = 'S') "
                    + "ORDER BY MAXMINCUST DESC, MAXMINCLASS DESC, MAXMINTYPEOUT DESC, MAXMINGROUPOUT DESC, MAXMINCHAN DESC";
        }

        // Rows are sorted by MAXMINCUST, then MAXMINCLASS, MAXMINTYPEOUT, MAXMINGROUPOUT and
        // MAXMINCHAN, each descending, so 'Y' sorts above 'S' and an earlier key always decides
        // first. Example: header A is rated customer 'S', class 'Y' and header B is rated customer
        // 'Y', class 'S'. B comes first because the customer key is compared before class. The
        // helper's list then replaces the empty one created above.
        list = fieldToStringList(sql, "ID");

        return list;
    }

    /**
     * Same five tests, inputs and sort order as readIdTakingOrderList, but restricted to headers
     * whose TRX_TYPE is 'SO'. The two methods can return different IDs only because of this
     * literal.
     */
    public ArrayList<String> readIdCanvasList(FCustmstModel mstModel, FCustmstPrcModel prcModel) {
        ArrayList<String> list = new ArrayList<>();

        String sql;
        // A header whose flag column is NULL never matches = 'N' or = 'Y', so the CASE falls to
        // ELSE and rates it 'N'. That excludes the header, whichever arm runs.
        if (App.isUsingPrcTable()) {
            // The result rows come from FMST_MAXMINQTY_H alone, and the detail tables are read
            // only inside the CASE subqueries. Several matching D1, D3 or D9 rows for one header
            // therefore still yield that header's ID once, rated 'S'.
            sql = "SELECT ID "
                    + "FROM( "
                    + "SELECT "
                    + "CASE WHEN FMST_MAXMINQTY_H.FLAG_TYPEOUT = 'N' AND " + sqlLiteral(prcModel.getTYPEOUT()) + " IN (SELECT FMST_MAXMINQTY_D1.TYPEOUT FROM FMST_MAXMINQTY_D1 WHERE FMST_MAXMINQTY_D1.ID = FMST_MAXMINQTY_H.ID AND FMST_MAXMINQTY_D1.TYPEOUT = " + sqlLiteral(prcModel.getTYPEOUT()) + ") THEN 'S' "
                    + "WHEN FMST_MAXMINQTY_H.FLAG_TYPEOUT = 'Y' THEN 'Y' ELSE 'N' END AS MAXMINTYPEOUT, "
                    + "CASE WHEN FMST_MAXMINQTY_H.FLAG_GROUPOUT = 'N' AND '' IN (SELECT FMST_MAXMINQTY_D2.GROUPOUT FROM FMST_MAXMINQTY_D2 WHERE FMST_MAXMINQTY_D2.ID = FMST_MAXMINQTY_H.ID AND FMST_MAXMINQTY_D2.GROUPOUT = '') THEN 'S' "
                    + "WHEN FMST_MAXMINQTY_H.FLAG_GROUPOUT = 'Y' THEN 'Y' ELSE 'N' END AS MAXMINGROUPOUT, "
                    + "CASE WHEN FMST_MAXMINQTY_H.FLAG_CUST = 'N' AND " + sqlLiteral(prcModel.getCUSTNO_PRC()) + " IN (SELECT FMST_MAXMINQTY_D3.CUSTNO FROM FMST_MAXMINQTY_D3 WHERE FMST_MAXMINQTY_D3.ID = FMST_MAXMINQTY_H.ID AND FMST_MAXMINQTY_D3.CUSTNO = " + sqlLiteral(prcModel.getCUSTNO_PRC()) + ") THEN 'S' "
                    + "WHEN FMST_MAXMINQTY_H.FLAG_CUST = 'Y' THEN 'Y' ELSE 'N' END AS MAXMINCUST, "
                    + "CASE WHEN FMST_MAXMINQTY_H.FLAG_CHAN = 'N' AND '' IN (SELECT FMST_MAXMINQTY_D8.CHANNEL FROM FMST_MAXMINQTY_D8 WHERE FMST_MAXMINQTY_D8.ID = FMST_MAXMINQTY_H.ID AND FMST_MAXMINQTY_D8.CHANNEL = '') THEN 'S' "
                    + "WHEN FMST_MAXMINQTY_H.FLAG_CHAN = 'Y' THEN 'Y' ELSE 'N' END AS MAXMINCHAN, "
                    + "CASE WHEN FMST_MAXMINQTY_H.FLAG_CLASS = 'N' AND " + sqlLiteral(prcModel.getCLASSID()) + " IN (SELECT FMST_MAXMINQTY_D9.CLASS FROM FMST_MAXMINQTY_D9 WHERE FMST_MAXMINQTY_D9.ID = FMST_MAXMINQTY_H.ID AND FMST_MAXMINQTY_D9.CLASS = " + sqlLiteral(prcModel.getCLASSID()) + ") THEN 'S' "
                    + "WHEN FMST_MAXMINQTY_H.FLAG_CLASS = 'Y' THEN 'Y' ELSE 'N' END AS MAXMINCLASS, "
                    + "FMST_MAXMINQTY_H.ID "
                    + "FROM FMST_MAXMINQTY_H "
                    + "WHERE TRX_TYPE = 'SO' "
                    + ") "
                    + "WHERE (MAXMINTYPEOUT = 'Y' OR MAXMINTYPEOUT = 'S') "
                    + " AND (MAXMINGROUPOUT = 'Y' OR MAXMINGROUPOUT = 'S') "
                    + " AND (MAXMINCUST = 'Y' OR MAXMINCUST = 'S') "
                    + " AND (MAXMINCHAN = 'Y' OR MAXMINCHAN = 'S') "
                    + " AND (MAXMINCLASS = 'Y' OR MAXMINCLASS = 'S') "
                    + "ORDER BY MAXMINCUST DESC, MAXMINCLASS DESC, MAXMINTYPEOUT DESC, MAXMINGROUPOUT DESC, MAXMINCHAN DESC";
        } else {
            // If a getter such as getKLASIFIKASI() returns null, sqlLiteral sends the text 'null'.
            // The matching test is then true only for detail rows that literally store that text.
            // For a header flagged 'N' on that dimension, the usual result is an 'N' rating and
            // exclusion.
            sql = "SELECT ID "
                    + "FROM( "
                    + "SELECT "
                    + "CASE WHEN FMST_MAXMINQTY_H.FLAG_TYPEOUT = 'N' AND " + sqlLiteral(mstModel.getTYPEOUT()) + " IN (SELECT FMST_MAXMINQTY_D1.TYPEOUT FROM FMST_MAXMINQTY_D1 WHERE FMST_MAXMINQTY_D1.ID = FMST_MAXMINQTY_H.ID AND FMST_MAXMINQTY_D1.TYPEOUT = " + sqlLiteral(mstModel.getTYPEOUT()) + ") THEN 'S' "
                    + "WHEN FMST_MAXMINQTY_H.FLAG_TYPEOUT = 'Y' THEN 'Y' ELSE 'N' END AS MAXMINTYPEOUT, "
                    + "CASE WHEN FMST_MAXMINQTY_H.FLAG_GROUPOUT = 'N' AND " + sqlLiteral(mstModel.getGRUPOUT()) + " IN (SELECT FMST_MAXMINQTY_D2.GROUPOUT FROM FMST_MAXMINQTY_D2 WHERE FMST_MAXMINQTY_D2.ID = FMST_MAXMINQTY_H.ID AND FMST_MAXMINQTY_D2.GROUPOUT = " + sqlLiteral(mstModel.getGRUPOUT()) + ") THEN 'S' "
                    + "WHEN FMST_MAXMINQTY_H.FLAG_GROUPOUT = 'Y' THEN 'Y' ELSE 'N' END AS MAXMINGROUPOUT, "
                    + "CASE WHEN FMST_MAXMINQTY_H.FLAG_CUST = 'N' AND " + sqlLiteral(mstModel.getCUSTNO()) + " IN (SELECT FMST_MAXMINQTY_D3.CUSTNO FROM FMST_MAXMINQTY_D3 WHERE FMST_MAXMINQTY_D3.ID = FMST_MAXMINQTY_H.ID AND FMST_MAXMINQTY_D3.CUSTNO = " + sqlLiteral(mstModel.getCUSTNO()) + ") THEN 'S' "
                    + "WHEN FMST_MAXMINQTY_H.FLAG_CUST = 'Y' THEN 'Y' ELSE 'N' END AS MAXMINCUST, "
                    + "CASE WHEN FMST_MAXMINQTY_H.FLAG_CHAN = 'N' AND " + sqlLiteral(mstModel.getKODEINDUSTRI()) + " IN (SELECT FMST_MAXMINQTY_D8.CHANNEL FROM FMST_MAXMINQTY_D8 WHERE FMST_MAXMINQTY_D8.ID = FMST_MAXMINQTY_H.ID AND FMST_MAXMINQTY_D8.CHANNEL = " + sqlLiteral(mstModel.getKODEINDUSTRI()) + ") THEN 'S' "
                    + "WHEN FMST_MAXMINQTY_H.FLAG_CHAN = 'Y' THEN 'Y' ELSE 'N' END AS MAXMINCHAN, "
                    + "CASE WHEN FMST_MAXMINQTY_H.FLAG_CLASS = 'N' AND " + sqlLiteral(mstModel.getKLASIFIKASI()) + " IN (SELECT FMST_MAXMINQTY_D9.CLASS FROM FMST_MAXMINQTY_D9 WHERE FMST_MAXMINQTY_D9.ID = FMST_MAXMINQTY_H.ID AND FMST_MAXMINQTY_D9.CLASS = " + sqlLiteral(mstModel.getKLASIFIKASI()) + ") THEN 'S' "
                    + "WHEN FMST_MAXMINQTY_H.FLAG_CLASS = 'Y' THEN 'Y' ELSE 'N' END AS MAXMINCLASS, "
                    + "FMST_MAXMINQTY_H.ID "
                    + "FROM FMST_MAXMINQTY_H "
                    + "WHERE TRX_TYPE = 'SO' "
                    + ") "
                    + "WHERE (MAXMINTYPEOUT = 'Y' OR MAXMINTYPEOUT = 'S') "
                    + " AND (MAXMINGROUPOUT = 'Y' OR MAXMINGROUPOUT = 'S') "
                    + " AND (MAXMINCUST = 'Y' OR MAXMINCUST = 'S') "
                    + " AND (MAXMINCHAN = 'Y' OR MAXMINCHAN = 'S') "
                    + " AND (MAXMINCLASS = 'Y' OR MAXMINCLASS = 'S') "
                    + "ORDER BY MAXMINCUST DESC, MAXMINCLASS DESC, MAXMINTYPEOUT DESC, MAXMINGROUPOUT DESC, MAXMINCHAN DESC";
        }

        // When no header passes all five tests, the query yields no rows, and the method returns
        // whatever fieldToStringList produces for an empty result.
        list = fieldToStringList(sql, "ID");

        return list;
    }

    /**
     * Returns IDs of headers with TRX_TYPE 'SW', tested on the same five dimensions as the other
     * five-dimension readers. The arms differ in the same way: prcModel in one, mstModel in the
     * other.
     */
    public ArrayList<String> readIdSwapList(FCustmstModel mstModel, FCustmstPrcModel prcModel) {
        ArrayList<String> list = new ArrayList<>();

        String sql;
        // App.isUsingPrcTable() is read again on every call, so changing that setting between
        // calls changes which model the next query reads.
        if (App.isUsingPrcTable()) {
            // The outer SELECT, WHERE and ORDER BY refer to the inner query's aliases and to its
            // ID column. Renaming an alias, or dropping FMST_MAXMINQTY_H.ID from the inner select
            // list, breaks the outer query unless every reference is changed with it.
            sql = "SELECT ID "
                    + "FROM( "
                    + "SELECT "
                    + "CASE WHEN FMST_MAXMINQTY_H.FLAG_TYPEOUT = 'N' AND " + sqlLiteral(prcModel.getTYPEOUT()) + " IN (SELECT FMST_MAXMINQTY_D1.TYPEOUT FROM FMST_MAXMINQTY_D1 WHERE FMST_MAXMINQTY_D1.ID = FMST_MAXMINQTY_H.ID AND FMST_MAXMINQTY_D1.TYPEOUT = " + sqlLiteral(prcModel.getTYPEOUT()) + ") THEN 'S' "
                    + "WHEN FMST_MAXMINQTY_H.FLAG_TYPEOUT = 'Y' THEN 'Y' ELSE 'N' END AS MAXMINTYPEOUT, "
                    + "CASE WHEN FMST_MAXMINQTY_H.FLAG_GROUPOUT = 'N' AND '' IN (SELECT FMST_MAXMINQTY_D2.GROUPOUT FROM FMST_MAXMINQTY_D2 WHERE FMST_MAXMINQTY_D2.ID = FMST_MAXMINQTY_H.ID AND FMST_MAXMINQTY_D2.GROUPOUT = '') THEN 'S' "
                    + "WHEN FMST_MAXMINQTY_H.FLAG_GROUPOUT = 'Y' THEN 'Y' ELSE 'N' END AS MAXMINGROUPOUT, "
                    + "CASE WHEN FMST_MAXMINQTY_H.FLAG_CUST = 'N' AND " + sqlLiteral(prcModel.getCUSTNO_PRC()) + " IN (SELECT FMST_MAXMINQTY_D3.CUSTNO FROM FMST_MAXMINQTY_D3 WHERE FMST_MAXMINQTY_D3.ID = FMST_MAXMINQTY_H.ID AND FMST_MAXMINQTY_D3.CUSTNO = " + sqlLiteral(prcModel.getCUSTNO_PRC()) + ") THEN 'S' "
                    + "WHEN FMST_MAXMINQTY_H.FLAG_CUST = 'Y' THEN 'Y' ELSE 'N' END AS MAXMINCUST, "
                    + "CASE WHEN FMST_MAXMINQTY_H.FLAG_CHAN = 'N' AND '' IN (SELECT FMST_MAXMINQTY_D8.CHANNEL FROM FMST_MAXMINQTY_D8 WHERE FMST_MAXMINQTY_D8.ID = FMST_MAXMINQTY_H.ID AND FMST_MAXMINQTY_D8.CHANNEL = '') THEN 'S' "
                    + "WHEN FMST_MAXMINQTY_H.FLAG_CHAN = 'Y' THEN 'Y' ELSE 'N' END AS MAXMINCHAN, "
                    + "CASE WHEN FMST_MAXMINQTY_H.FLAG_CLASS = 'N' AND " + sqlLiteral(prcModel.getCLASSID()) + " IN (SELECT FMST_MAXMINQTY_D9.CLASS FROM FMST_MAXMINQTY_D9 WHERE FMST_MAXMINQTY_D9.ID = FMST_MAXMINQTY_H.ID AND FMST_MAXMINQTY_D9.CLASS = " + sqlLiteral(prcModel.getCLASSID()) + ") THEN 'S' "
                    + "WHEN FMST_MAXMINQTY_H.FLAG_CLASS = 'Y' THEN 'Y' ELSE 'N' END AS MAXMINCLASS, "
                    + "FMST_MAXMINQTY_H.ID "
                    + "FROM FMST_MAXMINQTY_H "
                    + "WHERE TRX_TYPE = 'SW' "
                    + ") "
                    + "WHERE (MAXMINTYPEOUT = 'Y' OR MAXMINTYPEOUT = 'S') "
                    + " AND (MAXMINGROUPOUT = 'Y' OR MAXMINGROUPOUT = 'S') "
                    + " AND (MAXMINCUST = 'Y' OR MAXMINCUST = 'S') "
                    + " AND (MAXMINCHAN = 'Y' OR MAXMINCHAN = 'S') "
                    + " AND (MAXMINCLASS = 'Y' OR MAXMINCLASS = 'S') "
                    + "ORDER BY MAXMINCUST DESC, MAXMINCLASS DESC, MAXMINTYPEOUT DESC, MAXMINGROUPOUT DESC, MAXMINCHAN DESC";
        } else {
            // Each concatenated fragment ends with a space or a bracket that separates it from the
            // next one. An edited fragment has to keep that separator, or adjacent words such as
            // AS and the next CASE run together into one token.
            sql = "SELECT ID "
                    + "FROM( "
                    + "SELECT "
                    + "CASE WHEN FMST_MAXMINQTY_H.FLAG_TYPEOUT = 'N' AND " + sqlLiteral(mstModel.getTYPEOUT()) + " IN (SELECT FMST_MAXMINQTY_D1.TYPEOUT FROM FMST_MAXMINQTY_D1 WHERE FMST_MAXMINQTY_D1.ID = FMST_MAXMINQTY_H.ID AND FMST_MAXMINQTY_D1.TYPEOUT = " + sqlLiteral(mstModel.getTYPEOUT()) + ") THEN 'S' "
                    + "WHEN FMST_MAXMINQTY_H.FLAG_TYPEOUT = 'Y' THEN 'Y' ELSE 'N' END AS MAXMINTYPEOUT, "
                    + "CASE WHEN FMST_MAXMINQTY_H.FLAG_GROUPOUT = 'N' AND " + sqlLiteral(mstModel.getGRUPOUT()) + " IN (SELECT FMST_MAXMINQTY_D2.GROUPOUT FROM FMST_MAXMINQTY_D2 WHERE FMST_MAXMINQTY_D2.ID = FMST_MAXMINQTY_H.ID AND FMST_MAXMINQTY_D2.GROUPOUT = " + sqlLiteral(mstModel.getGRUPOUT()) + ") THEN 'S' "
                    + "WHEN FMST_MAXMINQTY_H.FLAG_GROUPOUT = 'Y' THEN 'Y' ELSE 'N' END AS MAXMINGROUPOUT, "
                    + "CASE WHEN FMST_MAXMINQTY_H.FLAG_CUST = 'N' AND " + sqlLiteral(mstModel.getCUSTNO()) + " IN (SELECT FMST_MAXMINQTY_D3.CUSTNO FROM FMST_MAXMINQTY_D3 WHERE FMST_MAXMINQTY_D3.ID = FMST_MAXMINQTY_H.ID AND FMST_MAXMINQTY_D3.CUSTNO = " + sqlLiteral(mstModel.getCUSTNO()) + ") THEN 'S' "
                    + "WHEN FMST_MAXMINQTY_H.FLAG_CUST = 'Y' THEN 'Y' ELSE 'N' END AS MAXMINCUST, "
                    + "CASE WHEN FMST_MAXMINQTY_H.FLAG_CHAN = 'N' AND " + sqlLiteral(mstModel.getKODEINDUSTRI()) + " IN (SELECT FMST_MAXMINQTY_D8.CHANNEL FROM FMST_MAXMINQTY_D8 WHERE FMST_MAXMINQTY_D8.ID = FMST_MAXMINQTY_H.ID AND FMST_MAXMINQTY_D8.CHANNEL = " + sqlLiteral(mstModel.getKODEINDUSTRI()) + ") THEN 'S' "
                    + "WHEN FMST_MAXMINQTY_H.FLAG_CHAN = 'Y' THEN 'Y' ELSE 'N' END AS MAXMINCHAN, "
                    + "CASE WHEN FMST_MAXMINQTY_H.FLAG_CLASS = 'N' AND " + sqlLiteral(mstModel.getKLASIFIKASI()) + " IN (SELECT FMST_MAXMINQTY_D9.CLASS FROM FMST_MAXMINQTY_D9 WHERE FMST_MAXMINQTY_D9.ID = FMST_MAXMINQTY_H.ID AND FMST_MAXMINQTY_D9.CLASS = " + sqlLiteral(mstModel.getKLASIFIKASI()) + ") THEN 'S' "
                    + "WHEN FMST_MAXMINQTY_H.FLAG_CLASS = 'Y' THEN 'Y' ELSE 'N' END AS MAXMINCLASS, "
                    + "FMST_MAXMINQTY_H.ID "
                    + "FROM FMST_MAXMINQTY_H "
                    + "WHERE TRX_TYPE = 'SW' "
                    + ") "
                    + "WHERE (MAXMINTYPEOUT = 'Y' OR MAXMINTYPEOUT = 'S') "
                    + " AND (MAXMINGROUPOUT = 'Y' OR MAXMINGROUPOUT = 'S') "
                    + " AND (MAXMINCUST = 'Y' OR MAXMINCUST = 'S') "
                    + " AND (MAXMINCHAN = 'Y' OR MAXMINCHAN = 'S') "
                    + " AND (MAXMINCLASS = 'Y' OR MAXMINCLASS = 'S') "
                    + "ORDER BY MAXMINCUST DESC, MAXMINCLASS DESC, MAXMINTYPEOUT DESC, MAXMINGROUPOUT DESC, MAXMINCHAN DESC";
        }
        // As in the other readers, the list built at the top is replaced by the helper's result
        // for the ID column.
        list = fieldToStringList(sql, "ID");

        return list;
    }

    /**
     * Returns IDs of headers with TRX_TYPE 'SS'. Their ratings and ordering are worked out exactly
     * as in readIdTakingOrderList.
     */
    public ArrayList<String> readIdSampleList(FCustmstModel mstModel, FCustmstPrcModel prcModel) {
        ArrayList<String> list = new ArrayList<>();

        String sql;
        // Any flag value other than 'Y' or 'N' falls to ELSE and yields 'N', so such a header is
        // never returned, whatever its detail rows hold.
        if (App.isUsingPrcTable()) {
            // The 'S' rating needs a detail row for that header. Example: a header with FLAG_CLASS
            // 'N' and no D9 rows at all is rated MAXMINCLASS 'N', so this query never returns it,
            // even if the other four ratings pass.
            sql = "SELECT ID "
                    + "FROM( "
                    + "SELECT "
                    + "CASE WHEN FMST_MAXMINQTY_H.FLAG_TYPEOUT = 'N' AND " + sqlLiteral(prcModel.getTYPEOUT()) + " IN (SELECT FMST_MAXMINQTY_D1.TYPEOUT FROM FMST_MAXMINQTY_D1 WHERE FMST_MAXMINQTY_D1.ID = FMST_MAXMINQTY_H.ID AND FMST_MAXMINQTY_D1.TYPEOUT = " + sqlLiteral(prcModel.getTYPEOUT()) + ") THEN 'S' "
                    + "WHEN FMST_MAXMINQTY_H.FLAG_TYPEOUT = 'Y' THEN 'Y' ELSE 'N' END AS MAXMINTYPEOUT, "
                    + "CASE WHEN FMST_MAXMINQTY_H.FLAG_GROUPOUT = 'N' AND '' IN (SELECT FMST_MAXMINQTY_D2.GROUPOUT FROM FMST_MAXMINQTY_D2 WHERE FMST_MAXMINQTY_D2.ID = FMST_MAXMINQTY_H.ID AND FMST_MAXMINQTY_D2.GROUPOUT = '') THEN 'S' "
                    + "WHEN FMST_MAXMINQTY_H.FLAG_GROUPOUT = 'Y' THEN 'Y' ELSE 'N' END AS MAXMINGROUPOUT, "
                    + "CASE WHEN FMST_MAXMINQTY_H.FLAG_CUST = 'N' AND " + sqlLiteral(prcModel.getCUSTNO_PRC()) + " IN (SELECT FMST_MAXMINQTY_D3.CUSTNO FROM FMST_MAXMINQTY_D3 WHERE FMST_MAXMINQTY_D3.ID = FMST_MAXMINQTY_H.ID AND FMST_MAXMINQTY_D3.CUSTNO = " + sqlLiteral(prcModel.getCUSTNO_PRC()) + ") THEN 'S' "
                    + "WHEN FMST_MAXMINQTY_H.FLAG_CUST = 'Y' THEN 'Y' ELSE 'N' END AS MAXMINCUST, "
                    + "CASE WHEN FMST_MAXMINQTY_H.FLAG_CHAN = 'N' AND '' IN (SELECT FMST_MAXMINQTY_D8.CHANNEL FROM FMST_MAXMINQTY_D8 WHERE FMST_MAXMINQTY_D8.ID = FMST_MAXMINQTY_H.ID AND FMST_MAXMINQTY_D8.CHANNEL = '') THEN 'S' "
                    + "WHEN FMST_MAXMINQTY_H.FLAG_CHAN = 'Y' THEN 'Y' ELSE 'N' END AS MAXMINCHAN, "
                    + "CASE WHEN FMST_MAXMINQTY_H.FLAG_CLASS = 'N' AND " + sqlLiteral(prcModel.getCLASSID()) + " IN (SELECT FMST_MAXMINQTY_D9.CLASS FROM FMST_MAXMINQTY_D9 WHERE FMST_MAXMINQTY_D9.ID = FMST_MAXMINQTY_H.ID AND FMST_MAXMINQTY_D9.CLASS = " + sqlLiteral(prcModel.getCLASSID()) + ") THEN 'S' "
                    + "WHEN FMST_MAXMINQTY_H.FLAG_CLASS = 'Y' THEN 'Y' ELSE 'N' END AS MAXMINCLASS, "
                    + "FMST_MAXMINQTY_H.ID "
                    + "FROM FMST_MAXMINQTY_H "
                    + "WHERE TRX_TYPE = 'SS' "
                    + ") "
                    + "WHERE (MAXMINTYPEOUT = 'Y' OR MAXMINTYPEOUT = 'S') "
                    + " AND (MAXMINGROUPOUT = 'Y' OR MAXMINGROUPOUT = 'S') "
                    + " AND (MAXMINCUST = 'Y' OR MAXMINCUST = 'S') "
                    + " AND (MAXMINCHAN = 'Y' OR MAXMINCHAN = 'S') "
                    + " AND (MAXMINCLASS = 'Y' OR MAXMINCLASS = 'S') "
                    + "ORDER BY MAXMINCUST DESC, MAXMINCLASS DESC, MAXMINTYPEOUT DESC, MAXMINGROUPOUT DESC, MAXMINCHAN DESC";
        } else {
            // Example: the customer record has KODEINDUSTRI equal to K1. A header with FLAG_CHAN
            // 'N' and a D8 row (same ID, CHANNEL K1) is rated 'S'. A header with FLAG_CHAN 'N'
            // whose D8 rows hold only other channels is rated 'N' and dropped. A header with
            // FLAG_CHAN 'Y' is rated 'Y' whatever D8 holds.
            sql = "SELECT ID "
                    + "FROM( "
                    + "SELECT "
                    + "CASE WHEN FMST_MAXMINQTY_H.FLAG_TYPEOUT = 'N' AND " + sqlLiteral(mstModel.getTYPEOUT()) + " IN (SELECT FMST_MAXMINQTY_D1.TYPEOUT FROM FMST_MAXMINQTY_D1 WHERE FMST_MAXMINQTY_D1.ID = FMST_MAXMINQTY_H.ID AND FMST_MAXMINQTY_D1.TYPEOUT = " + sqlLiteral(mstModel.getTYPEOUT()) + ") THEN 'S' "
                    + "WHEN FMST_MAXMINQTY_H.FLAG_TYPEOUT = 'Y' THEN 'Y' ELSE 'N' END AS MAXMINTYPEOUT, "
                    + "CASE WHEN FMST_MAXMINQTY_H.FLAG_GROUPOUT = 'N' AND " + sqlLiteral(mstModel.getGRUPOUT()) + " IN (SELECT FMST_MAXMINQTY_D2.GROUPOUT FROM FMST_MAXMINQTY_D2 WHERE FMST_MAXMINQTY_D2.ID = FMST_MAXMINQTY_H.ID AND FMST_MAXMINQTY_D2.GROUPOUT = " + sqlLiteral(mstModel.getGRUPOUT()) + ") THEN 'S' "
                    + "WHEN FMST_MAXMINQTY_H.FLAG_GROUPOUT = 'Y' THEN 'Y' ELSE 'N' END AS MAXMINGROUPOUT, "
                    + "CASE WHEN FMST_MAXMINQTY_H.FLAG_CUST = 'N' AND " + sqlLiteral(mstModel.getCUSTNO()) + " IN (SELECT FMST_MAXMINQTY_D3.CUSTNO FROM FMST_MAXMINQTY_D3 WHERE FMST_MAXMINQTY_D3.ID = FMST_MAXMINQTY_H.ID AND FMST_MAXMINQTY_D3.CUSTNO = " + sqlLiteral(mstModel.getCUSTNO()) + ") THEN 'S' "
                    + "WHEN FMST_MAXMINQTY_H.FLAG_CUST = 'Y' THEN 'Y' ELSE 'N' END AS MAXMINCUST, "
                    + "CASE WHEN FMST_MAXMINQTY_H.FLAG_CHAN = 'N' AND " + sqlLiteral(mstModel.getKODEINDUSTRI()) + " IN (SELECT FMST_MAXMINQTY_D8.CHANNEL FROM FMST_MAXMINQTY_D8 WHERE FMST_MAXMINQTY_D8.ID = FMST_MAXMINQTY_H.ID AND FMST_MAXMINQTY_D8.CHANNEL = " + sqlLiteral(mstModel.getKODEINDUSTRI()) + ") THEN 'S' "
                    + "WHEN FMST_MAXMINQTY_H.FLAG_CHAN = 'Y' THEN 'Y' ELSE 'N' END AS MAXMINCHAN, "
                    + "CASE WHEN FMST_MAXMINQTY_H.FLAG_CLASS = 'N' AND " + sqlLiteral(mstModel.getKLASIFIKASI()) + " IN (SELECT FMST_MAXMINQTY_D9.CLASS FROM FMST_MAXMINQTY_D9 WHERE FMST_MAXMINQTY_D9.ID = FMST_MAXMINQTY_H.ID AND FMST_MAXMINQTY_D9.CLASS = " + sqlLiteral(mstModel.getKLASIFIKASI()) + ") THEN 'S' "
                    + "WHEN FMST_MAXMINQTY_H.FLAG_CLASS = 'Y' THEN 'Y' ELSE 'N' END AS MAXMINCLASS, "
                    + "FMST_MAXMINQTY_H.ID "
                    + "FROM FMST_MAXMINQTY_H "
                    + "WHERE TRX_TYPE = 'SS' "
                    + ") "
                    + "WHERE (MAXMINTYPEOUT = 'Y' OR MAXMINTYPEOUT = 'S') "
                    + " AND (MAXMINGROUPOUT = 'Y' OR MAXMINGROUPOUT = 'S') "
                    + " AND (MAXMINCUST = 'Y' OR MAXMINCUST = 'S') "
                    + " AND (MAXMINCHAN = 'Y' OR MAXMINCHAN = 'S') "
                    + " AND (MAXMINCLASS = 'Y' OR MAXMINCLASS = 'S') "
                    + "ORDER BY MAXMINCUST DESC, MAXMINCLASS DESC, MAXMINTYPEOUT DESC, MAXMINGROUPOUT DESC, MAXMINCHAN DESC";
        }

        // Returns the helper's ID list for the 'SS' headers in the order given by the five-key
        // ORDER BY.
        list = fieldToStringList(sql, "ID");

        return list;
    }

    /**
     * Returns IDs of headers with TRX_TYPE 'SG', using the same five tests and the same five-key
     * ordering as the readers above.
     */
    public ArrayList<String> readIdGiftList(FCustmstModel mstModel, FCustmstPrcModel prcModel) {
        ArrayList<String> list = new ArrayList<>();

        String sql;
        // Only prcModel is dereferenced in the first arm and only mstModel in the second, so the
        // model that is not selected may be null here.
        if (App.isUsingPrcTable()) {
            // Example of one header in this arm: flags TYPEOUT 'Y', GROUPOUT 'Y', CUST 'N', CHAN
            // 'Y', CLASS 'N'. It has a D3 row matching CUSTNO_PRC and a D9 row matching CLASSID.
            // The ratings are Y, Y, S, Y, S, so the header passes. Without the D9 row, MAXMINCLASS
            // would be 'N' and it would be dropped.
            sql = "SELECT ID "
                    + "FROM( "
                    + "SELECT "
                    + "CASE WHEN FMST_MAXMINQTY_H.FLAG_TYPEOUT = 'N' AND " + sqlLiteral(prcModel.getTYPEOUT()) + " IN (SELECT FMST_MAXMINQTY_D1.TYPEOUT FROM FMST_MAXMINQTY_D1 WHERE FMST_MAXMINQTY_D1.ID = FMST_MAXMINQTY_H.ID AND FMST_MAXMINQTY_D1.TYPEOUT = " + sqlLiteral(prcModel.getTYPEOUT()) + ") THEN 'S' "
                    + "WHEN FMST_MAXMINQTY_H.FLAG_TYPEOUT = 'Y' THEN 'Y' ELSE 'N' END AS MAXMINTYPEOUT, "
                    + "CASE WHEN FMST_MAXMINQTY_H.FLAG_GROUPOUT = 'N' AND '' IN (SELECT FMST_MAXMINQTY_D2.GROUPOUT FROM FMST_MAXMINQTY_D2 WHERE FMST_MAXMINQTY_D2.ID = FMST_MAXMINQTY_H.ID AND FMST_MAXMINQTY_D2.GROUPOUT = '') THEN 'S' "
                    + "WHEN FMST_MAXMINQTY_H.FLAG_GROUPOUT = 'Y' THEN 'Y' ELSE 'N' END AS MAXMINGROUPOUT, "
                    + "CASE WHEN FMST_MAXMINQTY_H.FLAG_CUST = 'N' AND " + sqlLiteral(prcModel.getCUSTNO_PRC()) + " IN (SELECT FMST_MAXMINQTY_D3.CUSTNO FROM FMST_MAXMINQTY_D3 WHERE FMST_MAXMINQTY_D3.ID = FMST_MAXMINQTY_H.ID AND FMST_MAXMINQTY_D3.CUSTNO = " + sqlLiteral(prcModel.getCUSTNO_PRC()) + ") THEN 'S' "
                    + "WHEN FMST_MAXMINQTY_H.FLAG_CUST = 'Y' THEN 'Y' ELSE 'N' END AS MAXMINCUST, "
                    + "CASE WHEN FMST_MAXMINQTY_H.FLAG_CHAN = 'N' AND '' IN (SELECT FMST_MAXMINQTY_D8.CHANNEL FROM FMST_MAXMINQTY_D8 WHERE FMST_MAXMINQTY_D8.ID = FMST_MAXMINQTY_H.ID AND FMST_MAXMINQTY_D8.CHANNEL = '') THEN 'S' "
                    + "WHEN FMST_MAXMINQTY_H.FLAG_CHAN = 'Y' THEN 'Y' ELSE 'N' END AS MAXMINCHAN, "
                    + "CASE WHEN FMST_MAXMINQTY_H.FLAG_CLASS = 'N' AND " + sqlLiteral(prcModel.getCLASSID()) + " IN (SELECT FMST_MAXMINQTY_D9.CLASS FROM FMST_MAXMINQTY_D9 WHERE FMST_MAXMINQTY_D9.ID = FMST_MAXMINQTY_H.ID AND FMST_MAXMINQTY_D9.CLASS = " + sqlLiteral(prcModel.getCLASSID()) + ") THEN 'S' "
                    + "WHEN FMST_MAXMINQTY_H.FLAG_CLASS = 'Y' THEN 'Y' ELSE 'N' END AS MAXMINCLASS, "
                    + "FMST_MAXMINQTY_H.ID "
                    + "FROM FMST_MAXMINQTY_H "
                    + "WHERE TRX_TYPE = 'SG' "
                    + ") "
                    + "WHERE (MAXMINTYPEOUT = 'Y' OR MAXMINTYPEOUT = 'S') "
                    + " AND (MAXMINGROUPOUT = 'Y' OR MAXMINGROUPOUT = 'S') "
                    + " AND (MAXMINCUST = 'Y' OR MAXMINCUST = 'S') "
                    + " AND (MAXMINCHAN = 'Y' OR MAXMINCHAN = 'S') "
                    + " AND (MAXMINCLASS = 'Y' OR MAXMINCLASS = 'S') "
                    + "ORDER BY MAXMINCUST DESC, MAXMINCLASS DESC, MAXMINTYPEOUT DESC, MAXMINGROUPOUT DESC, MAXMINCHAN DESC";
        } else {
            // The mstModel arm for 'SG' builds the same query as the other mstModel arms. Because
            // the header filter is a literal inside the string, a shared builder would have to
            // take that literal as a parameter to keep the behaviour unchanged.
            sql = "SELECT ID "
                    + "FROM( "
                    + "SELECT "
                    + "CASE WHEN FMST_MAXMINQTY_H.FLAG_TYPEOUT = 'N' AND " + sqlLiteral(mstModel.getTYPEOUT()) + " IN (SELECT FMST_MAXMINQTY_D1.TYPEOUT FROM FMST_MAXMINQTY_D1 WHERE FMST_MAXMINQTY_D1.ID = FMST_MAXMINQTY_H.ID AND FMST_MAXMINQTY_D1.TYPEOUT = " + sqlLiteral(mstModel.getTYPEOUT()) + ") THEN 'S' "
                    + "WHEN FMST_MAXMINQTY_H.FLAG_TYPEOUT = 'Y' THEN 'Y' ELSE 'N' END AS MAXMINTYPEOUT, "
                    + "CASE WHEN FMST_MAXMINQTY_H.FLAG_GROUPOUT = 'N' AND " + sqlLiteral(mstModel.getGRUPOUT()) + " IN (SELECT FMST_MAXMINQTY_D2.GROUPOUT FROM FMST_MAXMINQTY_D2 WHERE FMST_MAXMINQTY_D2.ID = FMST_MAXMINQTY_H.ID AND FMST_MAXMINQTY_D2.GROUPOUT = " + sqlLiteral(mstModel.getGRUPOUT()) + ") THEN 'S' "
                    + "WHEN FMST_MAXMINQTY_H.FLAG_GROUPOUT = 'Y' THEN 'Y' ELSE 'N' END AS MAXMINGROUPOUT, "
                    + "CASE WHEN FMST_MAXMINQTY_H.FLAG_CUST = 'N' AND " + sqlLiteral(mstModel.getCUSTNO()) + " IN (SELECT FMST_MAXMINQTY_D3.CUSTNO FROM FMST_MAXMINQTY_D3 WHERE FMST_MAXMINQTY_D3.ID = FMST_MAXMINQTY_H.ID AND FMST_MAXMINQTY_D3.CUSTNO = " + sqlLiteral(mstModel.getCUSTNO()) + ") THEN 'S' "
                    + "WHEN FMST_MAXMINQTY_H.FLAG_CUST = 'Y' THEN 'Y' ELSE 'N' END AS MAXMINCUST, "
                    + "CASE WHEN FMST_MAXMINQTY_H.FLAG_CHAN = 'N' AND " + sqlLiteral(mstModel.getKODEINDUSTRI()) + " IN (SELECT FMST_MAXMINQTY_D8.CHANNEL FROM FMST_MAXMINQTY_D8 WHERE FMST_MAXMINQTY_D8.ID = FMST_MAXMINQTY_H.ID AND FMST_MAXMINQTY_D8.CHANNEL = " + sqlLiteral(mstModel.getKODEINDUSTRI()) + ") THEN 'S' "
                    + "WHEN FMST_MAXMINQTY_H.FLAG_CHAN = 'Y' THEN 'Y' ELSE 'N' END AS MAXMINCHAN, "
                    + "CASE WHEN FMST_MAXMINQTY_H.FLAG_CLASS = 'N' AND " + sqlLiteral(mstModel.getKLASIFIKASI()) + " IN (SELECT FMST_MAXMINQTY_D9.CLASS FROM FMST_MAXMINQTY_D9 WHERE FMST_MAXMINQTY_D9.ID = FMST_MAXMINQTY_H.ID AND FMST_MAXMINQTY_D9.CLASS = " + sqlLiteral(mstModel.getKLASIFIKASI()) + ") THEN 'S' "
                    + "WHEN FMST_MAXMINQTY_H.FLAG_CLASS = 'Y' THEN 'Y' ELSE 'N' END AS MAXMINCLASS, "
                    + "FMST_MAXMINQTY_H.ID "
                    + "FROM FMST_MAXMINQTY_H "
                    + "WHERE TRX_TYPE = 'SG' "
                    + ") "
                    + "WHERE (MAXMINTYPEOUT = 'Y' OR MAXMINTYPEOUT = 'S') "
                    + " AND (MAXMINGROUPOUT = 'Y' OR MAXMINGROUPOUT = 'S') "
                    + " AND (MAXMINCUST = 'Y' OR MAXMINCUST = 'S') "
                    + " AND (MAXMINCHAN = 'Y' OR MAXMINCHAN = 'S') "
                    + " AND (MAXMINCLASS = 'Y' OR MAXMINCLASS = 'S') "
                    + "ORDER BY MAXMINCUST DESC, MAXMINCLASS DESC, MAXMINTYPEOUT DESC, MAXMINGROUPOUT DESC, MAXMINCHAN DESC";
        }

        // Returns the helper's ID list for 'SG' headers that passed all five tests.
        list = fieldToStringList(sql, "ID");

        return list;
    }

    /**
     * Returns IDs of headers with TRX_TYPE 'SR'. Like the four readers before it, it repeats the
     * readIdTakingOrderList query except for that literal.
     */
    public ArrayList<String> readIdReturnList(FCustmstModel mstModel, FCustmstPrcModel prcModel) {
        ArrayList<String> list = new ArrayList<>();

        String sql;
        // The branch decides both the model that is read and whether the GROUPOUT and CHANNEL
        // tests use customer values or fixed literals.
        if (App.isUsingPrcTable()) {
            // With prcModel, only three values come from the customer: TYPEOUT, CUSTNO_PRC and
            // CLASSID. Each is inserted twice per test, once before IN and once inside the
            // subquery, so both copies have to change together.
            sql = "SELECT ID "
                    + "FROM( "
                    + "SELECT "
                    + "CASE WHEN FMST_MAXMINQTY_H.FLAG_TYPEOUT = 'N' AND " + sqlLiteral(prcModel.getTYPEOUT()) + " IN (SELECT FMST_MAXMINQTY_D1.TYPEOUT FROM FMST_MAXMINQTY_D1 WHERE FMST_MAXMINQTY_D1.ID = FMST_MAXMINQTY_H.ID AND FMST_MAXMINQTY_D1.TYPEOUT = " + sqlLiteral(prcModel.getTYPEOUT()) + ") THEN 'S' "
                    + "WHEN FMST_MAXMINQTY_H.FLAG_TYPEOUT = 'Y' THEN 'Y' ELSE 'N' END AS MAXMINTYPEOUT, "
                    + "CASE WHEN FMST_MAXMINQTY_H.FLAG_GROUPOUT = 'N' AND '' IN (SELECT FMST_MAXMINQTY_D2.GROUPOUT FROM FMST_MAXMINQTY_D2 WHERE FMST_MAXMINQTY_D2.ID = FMST_MAXMINQTY_H.ID AND FMST_MAXMINQTY_D2.GROUPOUT = '') THEN 'S' "
                    + "WHEN FMST_MAXMINQTY_H.FLAG_GROUPOUT = 'Y' THEN 'Y' ELSE 'N' END AS MAXMINGROUPOUT, "
                    + "CASE WHEN FMST_MAXMINQTY_H.FLAG_CUST = 'N' AND " + sqlLiteral(prcModel.getCUSTNO_PRC()) + " IN (SELECT FMST_MAXMINQTY_D3.CUSTNO FROM FMST_MAXMINQTY_D3 WHERE FMST_MAXMINQTY_D3.ID = FMST_MAXMINQTY_H.ID AND FMST_MAXMINQTY_D3.CUSTNO = " + sqlLiteral(prcModel.getCUSTNO_PRC()) + ") THEN 'S' "
                    + "WHEN FMST_MAXMINQTY_H.FLAG_CUST = 'Y' THEN 'Y' ELSE 'N' END AS MAXMINCUST, "
                    + "CASE WHEN FMST_MAXMINQTY_H.FLAG_CHAN = 'N' AND '' IN (SELECT FMST_MAXMINQTY_D8.CHANNEL FROM FMST_MAXMINQTY_D8 WHERE FMST_MAXMINQTY_D8.ID = FMST_MAXMINQTY_H.ID AND FMST_MAXMINQTY_D8.CHANNEL = '') THEN 'S' "
                    + "WHEN FMST_MAXMINQTY_H.FLAG_CHAN = 'Y' THEN 'Y' ELSE 'N' END AS MAXMINCHAN, "
                    + "CASE WHEN FMST_MAXMINQTY_H.FLAG_CLASS = 'N' AND " + sqlLiteral(prcModel.getCLASSID()) + " IN (SELECT FMST_MAXMINQTY_D9.CLASS FROM FMST_MAXMINQTY_D9 WHERE FMST_MAXMINQTY_D9.ID = FMST_MAXMINQTY_H.ID AND FMST_MAXMINQTY_D9.CLASS = " + sqlLiteral(prcModel.getCLASSID()) + ") THEN 'S' "
                    + "WHEN FMST_MAXMINQTY_H.FLAG_CLASS = 'Y' THEN 'Y' ELSE 'N' END AS MAXMINCLASS, "
                    + "FMST_MAXMINQTY_H.ID "
                    + "FROM FMST_MAXMINQTY_H "
                    + "WHERE TRX_TYPE = 'SR' "
                    + ") "
                    + "WHERE (MAXMINTYPEOUT = 'Y' OR MAXMINTYPEOUT = 'S') "
                    + " AND (MAXMINGROUPOUT = 'Y' OR MAXMINGROUPOUT = 'S') "
                    + " AND (MAXMINCUST = 'Y' OR MAXMINCUST = 'S') "
                    + " AND (MAXMINCHAN = 'Y' OR MAXMINCHAN = 'S') "
                    + " AND (MAXMINCLASS = 'Y' OR MAXMINCLASS = 'S') "
                    + "ORDER BY MAXMINCUST DESC, MAXMINCLASS DESC, MAXMINTYPEOUT DESC, MAXMINGROUPOUT DESC, MAXMINCHAN DESC";
        } else {
            // The mstModel arm passes each of the five customer values through sqlLiteral twice. A
            // value containing a quote is doubled in both places, so the test compares the same
            // text on both sides.
            sql = "SELECT ID "
                    + "FROM( "
                    + "SELECT "
                    + "CASE WHEN FMST_MAXMINQTY_H.FLAG_TYPEOUT = 'N' AND " + sqlLiteral(mstModel.getTYPEOUT()) + " IN (SELECT FMST_MAXMINQTY_D1.TYPEOUT FROM FMST_MAXMINQTY_D1 WHERE FMST_MAXMINQTY_D1.ID = FMST_MAXMINQTY_H.ID AND FMST_MAXMINQTY_D1.TYPEOUT = " + sqlLiteral(mstModel.getTYPEOUT()) + ") THEN 'S' "
                    + "WHEN FMST_MAXMINQTY_H.FLAG_TYPEOUT = 'Y' THEN 'Y' ELSE 'N' END AS MAXMINTYPEOUT, "
                    + "CASE WHEN FMST_MAXMINQTY_H.FLAG_GROUPOUT = 'N' AND " + sqlLiteral(mstModel.getGRUPOUT()) + " IN (SELECT FMST_MAXMINQTY_D2.GROUPOUT FROM FMST_MAXMINQTY_D2 WHERE FMST_MAXMINQTY_D2.ID = FMST_MAXMINQTY_H.ID AND FMST_MAXMINQTY_D2.GROUPOUT = " + sqlLiteral(mstModel.getGRUPOUT()) + ") THEN 'S' "
                    + "WHEN FMST_MAXMINQTY_H.FLAG_GROUPOUT = 'Y' THEN 'Y' ELSE 'N' END AS MAXMINGROUPOUT, "
                    + "CASE WHEN FMST_MAXMINQTY_H.FLAG_CUST = 'N' AND " + sqlLiteral(mstModel.getCUSTNO()) + " IN (SELECT FMST_MAXMINQTY_D3.CUSTNO FROM FMST_MAXMINQTY_D3 WHERE FMST_MAXMINQTY_D3.ID = FMST_MAXMINQTY_H.ID AND FMST_MAXMINQTY_D3.CUSTNO = " + sqlLiteral(mstModel.getCUSTNO()) + ") THEN 'S' "
                    + "WHEN FMST_MAXMINQTY_H.FLAG_CUST = 'Y' THEN 'Y' ELSE 'N' END AS MAXMINCUST, "
                    + "CASE WHEN FMST_MAXMINQTY_H.FLAG_CHAN = 'N' AND " + sqlLiteral(mstModel.getKODEINDUSTRI()) + " IN (SELECT FMST_MAXMINQTY_D8.CHANNEL FROM FMST_MAXMINQTY_D8 WHERE FMST_MAXMINQTY_D8.ID = FMST_MAXMINQTY_H.ID AND FMST_MAXMINQTY_D8.CHANNEL = " + sqlLiteral(mstModel.getKODEINDUSTRI()) + ") THEN 'S' "
                    + "WHEN FMST_MAXMINQTY_H.FLAG_CHAN = 'Y' THEN 'Y' ELSE 'N' END AS MAXMINCHAN, "
                    + "CASE WHEN FMST_MAXMINQTY_H.FLAG_CLASS = 'N' AND " + sqlLiteral(mstModel.getKLASIFIKASI()) + " IN (SELECT FMST_MAXMINQTY_D9.CLASS FROM FMST_MAXMINQTY_D9 WHERE FMST_MAXMINQTY_D9.ID = FMST_MAXMINQTY_H.ID AND FMST_MAXMINQTY_D9.CLASS = " + sqlLiteral(mstModel.getKLASIFIKASI()) + ") THEN 'S' "
                    + "WHEN FMST_MAXMINQTY_H.FLAG_CLASS = 'Y' THEN 'Y' ELSE 'N' END AS MAXMINCLASS, "
                    + "FMST_MAXMINQTY_H.ID "
                    + "FROM FMST_MAXMINQTY_H "
                    + "WHERE TRX_TYPE = 'SR' "
                    + ") "
                    + "WHERE (MAXMINTYPEOUT = 'Y' OR MAXMINTYPEOUT = 'S') "
                    + " AND (MAXMINGROUPOUT = 'Y' OR MAXMINGROUPOUT = 'S') "
                    + " AND (MAXMINCUST = 'Y' OR MAXMINCUST = 'S') "
                    + " AND (MAXMINCHAN = 'Y' OR MAXMINCHAN = 'S') "
                    + " AND (MAXMINCLASS = 'Y' OR MAXMINCLASS = 'S') "
                    + "ORDER BY MAXMINCUST DESC, MAXMINCLASS DESC, MAXMINTYPEOUT DESC, MAXMINGROUPOUT DESC, MAXMINCHAN DESC";
        }

        // The list returned for 'SR' comes straight from fieldToStringList over the ID column,
        // ordered by the descending five-key sort.
        list = fieldToStringList(sql, "ID");

        return list;
    }
}
