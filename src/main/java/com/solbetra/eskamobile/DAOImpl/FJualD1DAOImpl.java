/*
 * Reads and writes the order detail rows in FJUAL_D1 by building SQL text and handing it to the
 * helpers inherited from BaseDAOImpl. Beyond the BaseDAO basics it offers order-scoped lookups,
 * amount and quantity totals, existence checks, per-customer counts of flagged lines, and bulk
 * rewrites of the amount columns. Many queries pick the *_PRC tables or their plain counterparts
 * from App.isUsingPrcTable(). The amount, discount and rebate formulas add a customer-or-master
 * discount term only while the TO_DISCSUBMISSION form setting is visible. The update methods build
 * on one another: AMOUNT is rebuilt from BRUTAMOUNT, updateDiscRebate reads the current net, and
 * updateTax adds tax to whatever AMOUNT holds at that moment.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Model.FCustmstPrcModel;
import com.solbetra.eskamobile.Model.FJualD1Model;
import com.solbetra.eskamobile.Object.LineSoldTodayObject;
import com.solbetra.eskamobile.Object.NotBuyFocusObject;
import com.solbetra.eskamobile.Object.ProductOrderObject;
import com.solbetra.eskamobile.Object.ProductPromoObject;

import java.util.ArrayList;

/**
 * Inherits from BaseDAOImpl the query helpers used throughout (fieldToObjects, fieldToObject,
 * fieldToInt, fieldToDouble, runSQL, runSQLExist, runSQLCount) and the context that each formula
 * branch passes to MFormConfigDAOImpl.
 */
public class FJualD1DAOImpl extends BaseDAOImpl implements BaseDAO<FJualD1Model> {
    public FJualD1DAOImpl(Context context) {
        super(context);
    }

    /**
     * Returns every detail row of every order, with no filter or ordering, mapped by
     * fieldToObjects onto FJualD1Model.
     */
    @Override
    public ArrayList<FJualD1Model> readAll() {
        ArrayList<FJualD1Model> objects = new ArrayList<>();

        String query = "SELECT * FROM FJUAL_D1";

        objects = fieldToObjects(query, FJualD1Model.class);

        return objects;
    }

    /**
     * Builds the INSERT from the model's fields with createInsertQuery and returns the boolean
     * that runSQL reports.
     */
    @Override
    public boolean insert(FJualD1Model object) {
        String query = createInsertQuery(object, FJualD1Model.class);

        return runSQL(query);
    }

    /**
     * The column names and the values below are paired by position when they go to
     * createUpdateQuery, so a column added to one array needs its value at the same index in the
     * other. ORDERNO, PCODE, the three flags and SEQPCODE are the fields that tell apart several
     * lines of one product within an order.
     */
    @Override
    public boolean update(FJualD1Model object) {
        String colum[] = {"ORDERNO", "PCODE", "FLAG_PROMO", "FLAG_GIFT", "FLAG_SAMPLE", "SEQPCODE"};
        Object value[] = {object.getORDERNO(), object.getPCODE(), object.getFLAG_PROMO(), object.getFLAG_GIFT(), object.getFLAG_SAMPLE(), object.getSEQPCODE()};

        String query = createUpdateQuery(object, FJualD1Model.class, colum, value);

        return runSQL(query);
    }

    /**
     * Removes every row of FJUAL_D1 for all orders; the overloads further down limit the delete to
     * one order, one product or the promo rows.
     */
    @Override
    public boolean delete() {
        String query = "DELETE FROM FJUAL_D1";

        return runSQL(query);
    }

    /**
     * All lines of one order of every kind (regular, promo, gift and sample rows alike), in the
     * table's natural order.
     */
    public ArrayList<FJualD1Model> readAll(String orderno) {
        ArrayList<FJualD1Model> objects = new ArrayList<>();

        String query = "SELECT * FROM FJUAL_D1 " +
                "WHERE ORDERNO = '" + orderno + "'";

        objects = fieldToObjects(query, FJualD1Model.class);

        return objects;
    }

    /**
     * SQLite reads LIMIT a, b as offset a followed by row count b, so end is the page size: start
     * 20 with end 10 returns the 21st through 30th lines. No ORDER BY is given, so pages follow
     * the table's natural row order.
     */
    public ArrayList<FJualD1Model> readAll(String orderno, int start, int end) {
        ArrayList<FJualD1Model> objects = new ArrayList<>();

        String query = "SELECT * FROM FJUAL_D1 " +
                "WHERE ORDERNO = '" + orderno + "' LIMIT " + start + ", " + end;

        objects = fieldToObjects(query, FJualD1Model.class);

        return objects;
    }

    /**
     * Both flags are compared as exact strings, so the caller passes the literal flag values; a
     * row whose flag is NULL matches no value.
     */
    public ArrayList<FJualD1Model> readAllGiftSample(String orderno, String sample, String gift) {
        ArrayList<FJualD1Model> objects = new ArrayList<>();

        String query = "SELECT * FROM FJUAL_D1 " +
                "WHERE ORDERNO = '" + orderno + "' AND FLAG_SAMPLE = '" + sample + "' AND FLAG_GIFT = '" + gift + "' ";

        objects = fieldToObjects(query, FJualD1Model.class);

        return objects;
    }

    /**
     * Spans every order of the customer, not just one, and keeps the lines whose FLAG_CONS equals
     * the value passed in.
     */
    public ArrayList<FJualD1Model> readAllConsignment(String custno, String cons) {
        ArrayList<FJualD1Model> objects = new ArrayList<>();

        String query = "SELECT * FROM FJUAL_D1 " +
                "WHERE CUSTNO = '" + custno + "' AND FLAG_CONS = '" + cons + "' ";

        objects = fieldToObjects(query, FJualD1Model.class);

        return objects;
    }

    /**
     * Keeps only lines whose CUST_RPDISC is exactly 0. These are rows where the CASE expressions
     * elsewhere in this class fall back to MST_RPDISC.
     */
    public ArrayList<FJualD1Model> readAllToGetDiscAPI(String orderno) {
        ArrayList<FJualD1Model> objects = new ArrayList<>();

        String query = "SELECT * FROM FJUAL_D1 " +
                "WHERE ORDERNO = '" + orderno + "' AND CUST_RPDISC = 0";

        objects = fieldToObjects(query, FJualD1Model.class);

        return objects;
    }

    /**
     * Non-promo lines of the order whose product appears under the given REL_ID in
     * M_SDEAL_RP_PRODUCT. Only code, quantity, net and gross amounts are returned.
     */
    public ArrayList<ProductOrderObject> readSDealById(String orderno, String relid) {
        ArrayList<ProductOrderObject> objects = new ArrayList<>();

        String query = "SELECT FJUAL_D1.PCODE, FJUAL_D1.QTY, FJUAL_D1.AMOUNT, FJUAL_D1.BRUTAMOUNT FROM FJUAL_D1 WHERE ORDERNO = '" +
                orderno + "' AND PCODE IN (SELECT PCODE FROM M_SDEAL_RP_PRODUCT WHERE REL_ID = '" + relid + "') AND FLAG_PROMO = 'N'";

        objects = fieldToObjects(query, ProductOrderObject.class);

        return objects;
    }

    /**
     * Same shape as readSDealById, but the product set comes from M_SDEAL_SPI keyed by SD_ID.
     */
    public ArrayList<ProductOrderObject> readSDealSPIById(String orderno, String sdid) {
        ArrayList<ProductOrderObject> objects = new ArrayList<>();

        String query = "SELECT FJUAL_D1.PCODE, FJUAL_D1.QTY, FJUAL_D1.AMOUNT, FJUAL_D1.BRUTAMOUNT FROM FJUAL_D1 WHERE ORDERNO = '" +
                orderno + "' AND PCODE IN (SELECT PCODE FROM M_SDEAL_SPI WHERE SD_ID = '" + sdid + "') AND FLAG_PROMO = 'N'";

        objects = fieldToObjects(query, ProductOrderObject.class);

        return objects;
    }

    /**
     * Lines whose FLAG_PROMO is exactly 'N'. Gift and sample flags are not checked here, unlike
     * existNotPromo.
     */
    public ArrayList<FJualD1Model> readRegularList(String orderno) {
        ArrayList<FJualD1Model> objects = new ArrayList<>();

        String query = "SELECT * FROM FJUAL_D1 " +
                "WHERE ORDERNO = '" + orderno + "' AND FLAG_PROMO = 'N'";

        objects = fieldToObjects(query, FJualD1Model.class);

        return objects;
    }

    /**
     * Lines whose FLAG_PROMO is 'Y', across all products of the order.
     */
    public ArrayList<FJualD1Model> readProductPromo(String orderno) {
        ArrayList<FJualD1Model> objects = new ArrayList<>();

        String query = "SELECT * FROM FJUAL_D1 " +
                "WHERE ORDERNO = '" + orderno + "' AND FLAG_PROMO = 'Y'";

        objects = fieldToObjects(query, FJualD1Model.class);

        return objects;
    }

    /**
     * Joins every line to its order header and drops orders whose STATUS_APPR is 'R'. A NULL
     * STATUS_APPR also fails the <> test and is dropped. SELECT * carries the FJUAL_H columns too,
     * whereas the dated overload selects FJUAL_D1.* only.
     */
    public ArrayList<FJualD1Model> readTxt() {
        ArrayList<FJualD1Model> objects = new ArrayList<>();

        String query = "SELECT * FROM FJUAL_D1 INNER JOIN FJUAL_H ON FJUAL_H.ORDERNO = FJUAL_D1.ORDERNO " +
                "WHERE FJUAL_H.STATUS_APPR <> 'R' ";

        objects = fieldToObjects(query, FJualD1Model.class);

        return objects;
    }

    /**
     * ORDERDATE is compared as text, so currentdate must match the exact format stored in FJUAL_H.
     */
    public ArrayList<FJualD1Model> readTxt(String currentdate) {
        ArrayList<FJualD1Model> objects = new ArrayList<>();

        String query = "SELECT FJUAL_D1.* FROM FJUAL_D1 INNER JOIN FJUAL_H ON FJUAL_H.ORDERNO = FJUAL_D1.ORDERNO " +
                "WHERE FJUAL_H.STATUS_APPR <> 'R' AND FJUAL_H.ORDERDATE = '" + currentdate + "'";

        objects = fieldToObjects(query, FJualD1Model.class);

        return objects;
    }

    // With the PRC tables in use, PCODEUCI is returned as PCODE
    public ArrayList<ProductPromoObject> readProductPromoObjectAll(String orderno) {
        // The query text is built in three steps: the code column, then the net amount expression,
        // then the remaining columns and the filter.
        ArrayList<ProductPromoObject> objects = new ArrayList<>();
        String query = "";

        if (App.isUsingPrcTable()) {
            query = "SELECT ORDERNO, PCODEUCI AS PCODE, ";
        } else {
            query = "SELECT ORDERNO, PCODE, ";
        }

        // A fresh MFormConfigDAOImpl is asked on every call, so the formula follows the setting as
        // it stands at the moment of the call.
        if (new MFormConfigDAOImpl(context).isVisible(MFormConfigEnum.TO_DISCSUBMISSION)) {
            // With the setting visible, one extra discount is taken off: CUST_RPDISC when
            // positive, otherwise MST_RPDISC. Example: BRUTAMOUNT 100000, CUST_RPDISC 0,
            // MST_RPDISC 5000, RPDISC1 2000 and the other RPDISC columns 0 give AMOUNT 93000. With
            // CUST_RPDISC 3000 the same line gives 95000.
            query = query + "(BRUTAMOUNT - ((CASE WHEN CUST_RPDISC > 0 THEN CUST_RPDISC ELSE MST_RPDISC END) + RPDISC1 + RPDISC2 + RPDISC3 + RPDISC4 + RPDISC5 + RPDISC6 + RPDISC7 + RPDISC8 + " +
                    "RPDISC9 + RPDISC10 + RPDISC11 + RPDISC12) ) AS AMOUNT, ";
        } else {
            // Without the setting only RPDISC1 to RPDISC12 come off, so the first example line
            // gives 98000. PROMOTVALUE is not subtracted in either branch.
            query = query + "(BRUTAMOUNT - (RPDISC1 + RPDISC2 + RPDISC3 + RPDISC4 + RPDISC5 + RPDISC6 + RPDISC7 + RPDISC8 + " +
                    "RPDISC9 + RPDISC10 + RPDISC11 + RPDISC12)) AS AMOUNT, ";
        }

        // The computed net takes the AMOUNT name in the result in place of the stored column. Only
        // non-promo lines are returned, each with its SEQPCODE.
        query = query + "QTY, XQTY,BRUTAMOUNT, SEQPCODE " +
                "FROM FJUAL_D1 " +
                "WHERE ORDERNO = '" + orderno + "' AND FLAG_PROMO = 'N'";

        objects = fieldToObjects(query, ProductPromoObject.class);

        return objects;
    }

    /**
     * Lists product lines that have focus products for the customer's code but none of whose focus
     * products are in this order. Each line carries any not-buy reason stored in FREASON_TRX for
     * the order. Only the model that matches App.isUsingPrcTable() is read: fCustmstPrcModel
     * supplies INDUSID in the PRC branch, and fCustmstModel supplies KODEINDUSTRI otherwise.
     */
    public ArrayList<NotBuyFocusObject> readNotBuyFocusList(String orderno, FCustmstModel fCustmstModel, FCustmstPrcModel fCustmstPrcModel) {
        ArrayList<NotBuyFocusObject> objects = new ArrayList<>();
        String query = "";

        // PRC tables variant
        if (App.isUsingPrcTable()) {
            // The LEFT JOINs keep lines that have no reason yet; for those lines KODE, REASON,
            // NOTE and FLAG_FT come back NULL. The NOT IN subquery collects the lines of ordered
            // products that are themselves focus products for the same code, so a line drops out
            // once any of its focus products is ordered. GROUP BY PRLIN returns one row per line.
            query = "SELECT FMASTER.PRLIN, FPRLIN.PRLINAME AS PRLINNAME, FREASON_TRX.REASON AS KODE, FREASON_FOCUS.KET AS REASON, FREASON_TRX.FREETEKS AS NOTE,FREASON_FOCUS.FLAG_FT AS FLAG_FT " +
                    "FROM FFOCUS_PRC " +
                    "INNER JOIN FMASTER ON FMASTER.PCODE = FFOCUS_PRC.PCODE " +
                    "INNER JOIN FPRLIN ON FPRLIN.PRLIN = FMASTER.PRLIN " +
                    "LEFT JOIN FREASON_TRX ON FREASON_TRX.PRLIN = FMASTER.PRLIN AND FREASON_TRX.ORDERNO = '" + orderno + "' " +
                    "LEFT JOIN FREASON_FOCUS ON FREASON_FOCUS.KODE = FREASON_TRX.REASON " +
                    "WHERE FFOCUS_PRC.TYPEOUT = '" + fCustmstPrcModel.getINDUSID() + "' " +
                    "AND FMASTER.PRLIN NOT IN " +
                    "(SELECT M.PRLIN " +
                    "FROM FJUAL_D1 " +
                    "INNER JOIN FJUAL_H ON FJUAL_H.ORDERNO = FJUAL_D1.ORDERNO " +
                    "INNER JOIN FMASTER AS M ON M.PCODE = FJUAL_D1.PCODE " +
                    "INNER JOIN FFOCUS_PRC AS F ON F.PCODE = FJUAL_D1.PCODE AND F.TYPEOUT = '" + fCustmstPrcModel.getINDUSID() + "' " +
                    "WHERE FJUAL_D1.ORDERNO = '" + orderno + "') " +
                    "GROUP BY FMASTER.PRLIN";
        } else {
            // Same query against FFOCUS, keyed by the customer's KODEINDUSTRI.
            query = "SELECT FMASTER.PRLIN, FPRLIN.PRLINAME AS PRLINNAME, FREASON_TRX.REASON AS KODE, FREASON_FOCUS.KET AS REASON, FREASON_TRX.FREETEKS AS NOTE,FREASON_FOCUS.FLAG_FT AS FLAG_FT " +
                    "FROM FFOCUS " +
                    "INNER JOIN FMASTER ON FMASTER.PCODE = FFOCUS.PCODE " +
                    "INNER JOIN FPRLIN ON FPRLIN.PRLIN = FMASTER.PRLIN " +
                    "LEFT JOIN FREASON_TRX ON FREASON_TRX.PRLIN = FMASTER.PRLIN AND FREASON_TRX.ORDERNO = '" + orderno + "' " +
                    "LEFT JOIN FREASON_FOCUS ON FREASON_FOCUS.KODE = FREASON_TRX.REASON " +
                    "WHERE FFOCUS.TYPEOUT = '" + fCustmstModel.getKODEINDUSTRI() + "' " +
                    "AND FMASTER.PRLIN NOT IN " +
                    "(SELECT M.PRLIN " +
                    "FROM FJUAL_D1 " +
                    "INNER JOIN FJUAL_H ON FJUAL_H.ORDERNO = FJUAL_D1.ORDERNO " +
                    "INNER JOIN FMASTER AS M ON M.PCODE = FJUAL_D1.PCODE " +
                    "INNER JOIN FFOCUS AS F ON F.PCODE = FJUAL_D1.PCODE AND F.TYPEOUT = '" + fCustmstModel.getKODEINDUSTRI() + "'" +
                    "WHERE FJUAL_D1.ORDERNO = '" + orderno + "') " +
                    "GROUP BY FMASTER.PRLIN";
        }

        objects = fieldToObjects(query, NotBuyFocusObject.class);

        return objects;
    }

    /**
     * Sums ordered quantity per product over all rows of FJUAL_D1, joined to FMASTER for name and
     * image, optionally filtered by a substring of code or name. keyword must not be null, because
     * contentEquals is called on it; an empty string skips the filter.
     */
    public ArrayList<LineSoldTodayObject> readLineSoldTodayList(String keyword, int start, int end) {
        ArrayList<LineSoldTodayObject> objects = new ArrayList<>();

        String query = "";

        if (!keyword.contentEquals("")) {
            // likePattern wraps the keyword in % and quotes it, so abc matches any code or name
            // containing abc. A % or _ inside the keyword still acts as a wildcard.
            query = "SELECT FJUAL_D1.PCODE, SUM(FJUAL_D1.QTY) AS QTY, FMASTER.PCODENAME, FMASTER.FILE_NEW " +
                    "FROM FJUAL_D1 " +
                    "INNER JOIN FMASTER ON FMASTER.PCODE = FJUAL_D1.PCODE " +
                    "WHERE (FJUAL_D1.PCODE LIKE " + likePattern(keyword) + " " +
                    "OR FMASTER.PCODENAME LIKE " + likePattern(keyword) + ") ";
        } else {
            query = "SELECT FJUAL_D1.PCODE, SUM(FJUAL_D1.QTY) AS QTY, FMASTER.PCODENAME, FMASTER.FILE_NEW " +
                    "FROM FJUAL_D1 " +
                    "INNER JOIN FMASTER ON FMASTER.PCODE = FJUAL_D1.PCODE ";
        }

        // LIMIT start, end means offset then count, as in the paged readAll. With no ORDER BY,
        // pages follow SQLite's grouping order.
        query = query +
                "GROUP BY FJUAL_D1.PCODE LIMIT " + start +", " + end;

        objects = fieldToObjectsWithKeyword(query, LineSoldTodayObject.class);

        return objects;
    }

    /**
     * Like readLineSoldTodayList, but keeps only products joined to the focus table. The PRC
     * branch matches FFOCUS_PRC on FMASTER.PCODEUCI; the other branch matches FFOCUS on
     * FMASTER.PCODE.
     */
    public ArrayList<LineSoldTodayObject> readProductFocusTodayActivityList(String keyword, int start, int end) {
        ArrayList<LineSoldTodayObject> objects = new ArrayList<>();

        String query = "";

        if (App.isUsingPrcTable()) {
            query = "SELECT FJUAL_D1.PCODE, SUM(FJUAL_D1.QTY) AS QTY, FMASTER.PCODENAME, FMASTER.FILE_NEW " +
                    "FROM FJUAL_D1 " +
                    "INNER JOIN FMASTER ON FMASTER.PCODE = FJUAL_D1.PCODE " +
                    "INNER JOIN FFOCUS_PRC ON FFOCUS_PRC.PCODE = FMASTER.PCODEUCI ";
        } else {
            query = "SELECT FJUAL_D1.PCODE, SUM(FJUAL_D1.QTY) AS QTY, FMASTER.PCODENAME, FMASTER.FILE_NEW " +
                    "FROM FJUAL_D1 " +
                    "INNER JOIN FMASTER ON FMASTER.PCODE = FJUAL_D1.PCODE " +
                    "INNER JOIN FFOCUS ON FFOCUS.PCODE = FMASTER.PCODE ";
        }

        // The optional WHERE is appended after the join is chosen and before GROUP BY, which is
        // the order SQL requires for these clauses.
        if (!keyword.contentEquals("")) {
            query = query +
                    "WHERE (FJUAL_D1.PCODE LIKE " + likePattern(keyword) + " " +
                    "OR FMASTER.PCODENAME LIKE " + likePattern(keyword) + ") ";
        }

        query = query +
                "GROUP BY FJUAL_D1.PCODE LIMIT " + start +", " + end;

        objects = fieldToObjectsWithKeyword(query, LineSoldTodayObject.class);

        return objects;
    }

    /**
     * Builds the not-bought list for the MSL programs in codeFocus as a UNION of two selects.
     * Programs whose FMSL_H.REASONBY_PRODUCT is 'N' give one row per product line, with empty
     * PCODE and PCODENAME; a line appears when any of its program products is unbought. Programs
     * with 'Y' give one row per product. codeFocus is pasted into each IN (...) as is, so it must
     * be a ready list of SQL literals such as 'A','B'.
     */
    public ArrayList<NotBuyFocusObject> readNotBuyMSLList(String orderno, FCustmstModel fCustmstModel, String subprice, String codeFocus) {
        ArrayList<NotBuyFocusObject> objects = new ArrayList<>();

        // A product counts as bought only when this order and customer have a line for it whose
        // QTY reaches MIN_QTY of a selected MSL entry. The LEFT JOIN leaves MIN_QTY NULL for
        // products outside the programs, so the >= test fails for them. The price join keeps
        // products priced in the customer's GHARGA group or in subprice, and the SELPRICE test
        // keeps those with a positive price. Reasons come from RPT_PROD_SEASON_R rows of type
        // 'MSL', matched by line in the first half and also by product in the second. UNION
        // removes exact duplicate rows.
        String query = "SELECT '' AS PCODE, '' AS PCODENAME, " +
                "FMASTER.PRLIN AS PRLIN, FPRLIN.PRLINAME AS PRLINNAME, " +
                "RPT_PROD_SEASON_R.REASON AS KODE, RPT_PROD_SEASON_R.FREETEKS AS NOTE, " +
                "FNOTEC.KET AS REASON, FNOTEC.FLAG_FT AS FLAG_FT, FMSL_PRODUCT.ID AS KODE_REF " +
                "FROM FMASTER " +
                "INNER JOIN FMSL_PRODUCT ON FMSL_PRODUCT.PCODE = FMASTER.PCODE " +
                "INNER JOIN FMSL_H ON FMSL_H.ID = FMSL_PRODUCT.ID " +
                "INNER JOIN FPRLIN ON FPRLIN.PRLIN = FMASTER.PRLIN " +
                "INNER JOIN FPRICE ON FPRICE.PCODE = FMASTER.PCODE AND (FPRICE.GHARGA = '" + fCustmstModel.getGHARGA() + "' OR FPRICE.GHARGA = '" + subprice + "') " +
                "LEFT JOIN RPT_PROD_SEASON_R ON RPT_PROD_SEASON_R.PRLIN = FMASTER.PRLIN " +
                "AND RPT_PROD_SEASON_R.ORDERNO = '" + orderno + "' AND RPT_PROD_SEASON_R.PROD_TYPE = 'MSL' " +
                "LEFT JOIN FNOTEC ON FNOTEC.KODE = RPT_PROD_SEASON_R.REASON " +
                "AND FNOTEC.TYPE = 'MSL' " +
                "WHERE FMSL_PRODUCT.ID IN (" + codeFocus +") " +
                "AND FMSL_H.REASONBY_PRODUCT = 'N' " +
                "AND FMASTER.PCODE NOT IN " +
                "(SELECT FJUAL_D1.PCODE FROM FJUAL_D1 " +
                    "LEFT JOIN FMSL_PRODUCT AS MSL ON MSL.ID IN (" + codeFocus + ") AND MSL.PCODE = FJUAL_D1.PCODE " +
                    "WHERE FJUAL_D1.ORDERNO = '" + orderno + "' AND FJUAL_D1.CUSTNO = '" + fCustmstModel.getCUSTNO() +"' " +
                    "AND FJUAL_D1.QTY >= MSL.MIN_QTY) " +
                "AND (FPRICE.SELPRICE1 > 0 OR FPRICE.SELPRICE2 > 0 OR FPRICE.SELPRICE3 > 0 OR FPRICE.SELPRICE4 > 0 OR FPRICE.SELPRICE5) " +
                "GROUP BY FMASTER.PRLIN " +
                "UNION " +
                "SELECT FMASTER.PCODE AS PCODE, FMASTER.PCODENAME AS PCODENAME, " +
                "FMASTER.PRLIN AS PRLIN, FPRLIN.PRLINAME AS PRLINNAME, " +
                "RPT_PROD_SEASON_R.REASON AS KODE, RPT_PROD_SEASON_R.FREETEKS AS NOTE, " +
                "FNOTEC.KET AS REASON, FNOTEC.FLAG_FT AS FLAG_FT, FMSL_PRODUCT.ID AS KODE_REF " +
                "FROM FMASTER " +
                "INNER JOIN FMSL_PRODUCT ON FMSL_PRODUCT.PCODE = FMASTER.PCODE " +
                "INNER JOIN FMSL_H ON FMSL_H.ID = FMSL_PRODUCT.ID " +
                "INNER JOIN FPRLIN ON FPRLIN.PRLIN = FMASTER.PRLIN " +
                "INNER JOIN FPRICE ON FPRICE.PCODE = FMASTER.PCODE AND (FPRICE.GHARGA = '" + fCustmstModel.getGHARGA() + "' OR FPRICE.GHARGA = '" + subprice + "') " +
                "LEFT JOIN RPT_PROD_SEASON_R ON RPT_PROD_SEASON_R.PRLIN = FMASTER.PRLIN " +
                "AND RPT_PROD_SEASON_R.ORDERNO = '" + orderno + "' AND RPT_PROD_SEASON_R.PROD_TYPE = 'MSL' " +
                "AND RPT_PROD_SEASON_R.PCODE = FMASTER.PCODE " +
                "LEFT JOIN FNOTEC ON FNOTEC.KODE = RPT_PROD_SEASON_R.REASON AND FNOTEC.TYPE = 'MSL' " +
                "WHERE FMSL_PRODUCT.ID IN (" + codeFocus +") " +
                "AND FMSL_H.REASONBY_PRODUCT = 'Y' " +
                "AND FMASTER.PCODE NOT IN " +
                "(SELECT FJUAL_D1.PCODE FROM FJUAL_D1 " +
                    "LEFT JOIN FMSL_PRODUCT AS MSL ON MSL.ID IN (" + codeFocus + ") AND MSL.PCODE = FJUAL_D1.PCODE " +
                    "WHERE FJUAL_D1.ORDERNO = '" + orderno + "' AND FJUAL_D1.CUSTNO = '" + fCustmstModel.getCUSTNO() +"' " +
                    "AND FJUAL_D1.QTY >= MSL.MIN_QTY) " +
                "AND (FPRICE.SELPRICE1 > 0 OR FPRICE.SELPRICE2 > 0 OR FPRICE.SELPRICE3 > 0 OR FPRICE.SELPRICE4 > 0 OR FPRICE.SELPRICE5) ";

        objects = fieldToObjects(query, NotBuyFocusObject.class);

        return objects;
    }

    /**
     * Same two-part layout as readNotBuyMSLList, built over the FMSS tables with reason type
     * 'MSS'. It adds FLAG_CUST rules from the program headers. codeFocus must again be a ready
     * list of SQL literals, because it is pasted into several IN (...) clauses.
     */
    public ArrayList<NotBuyFocusObject> readNotBuyMSSList(String orderno, FCustmstModel fCustmstModel, String subprice, String codeFocus) {
        ArrayList<NotBuyFocusObject> objects = new ArrayList<>();

        // In the per-line half, a row stays when FLAG_CUST is 'N' or when the product belongs to
        // no selected program with FLAG_CUST 'N'. In the per-product half, KODE_REF prefers the ID
        // of a selected FLAG_CUST 'N' program containing the product and otherwise falls back to
        // the joined FMSS_PRODUCT.ID. That half's bought check matches on order number only and
        // needs REASONBY_PRODUCT 'Y' and QTY of at least MIN_QTY. It also needs the line's program
        // to have FLAG_CUST 'N', or the product to be in no FLAG_CUST 'N' program. GROUP BY PCODE
        // returns one row per product.
        String query = "SELECT '' AS PCODE, '' AS PCODENAME, " +
                "FMASTER.PRLIN AS PRLIN, FPRLIN.PRLINAME AS PRLINNAME, " +
                "RPT_PROD_SEASON_R.REASON AS KODE, RPT_PROD_SEASON_R.FREETEKS AS NOTE, " +
                "FNOTEC.KET AS REASON, FNOTEC.FLAG_FT AS FLAG_FT, FMSS_PRODUCT.ID AS KODE_REF " +
                "FROM FMASTER " +
                "INNER JOIN FMSS_PRODUCT ON FMSS_PRODUCT.PCODE = FMASTER.PCODE " +
                "INNER JOIN FMSS_H ON FMSS_H.ID = FMSS_PRODUCT.ID " +
                "INNER JOIN FPRLIN ON FPRLIN.PRLIN = FMASTER.PRLIN " +
                "INNER JOIN FPRICE ON FPRICE.PCODE = FMASTER.PCODE AND (FPRICE.GHARGA = '" + fCustmstModel.getGHARGA() + "' OR FPRICE.GHARGA = '" + subprice + "') " +
                "LEFT JOIN RPT_PROD_SEASON_R ON RPT_PROD_SEASON_R.PRLIN = FMASTER.PRLIN " +
                "AND RPT_PROD_SEASON_R.ORDERNO = '" + orderno + "' AND RPT_PROD_SEASON_R.PROD_TYPE = 'MSS' " +
                "LEFT JOIN FNOTEC ON FNOTEC.KODE = RPT_PROD_SEASON_R.REASON " +
                "AND FNOTEC.TYPE = 'MSS' " +
                "WHERE FMSS_PRODUCT.ID IN (" + codeFocus +") " +
                "AND FMSS_H.REASONBY_PRODUCT = 'N' " +
                "AND FMASTER.PCODE NOT IN " +
                "(SELECT FJUAL_D1.PCODE FROM FJUAL_D1 " +
                "LEFT JOIN FMSS_PRODUCT AS MSS ON MSS.ID IN (" + codeFocus + ") AND MSS.PCODE = FJUAL_D1.PCODE " +
                "WHERE FJUAL_D1.ORDERNO = '" + orderno + "' AND FJUAL_D1.CUSTNO = '" + fCustmstModel.getCUSTNO() +"' " +
                "AND FJUAL_D1.QTY >= MSS.MIN_QTY) " +
                "AND (FLAG_CUST = 'N' OR FMASTER.PCODE NOT IN " +
                "(SELECT FMSS_PRODUCT.PCODE FROM FMSS_PRODUCT " +
                "LEFT JOIN FMSS_H ON FMSS_H.ID = FMSS_PRODUCT.ID " +
                "WHERE FMSS_PRODUCT.ID IN (" + codeFocus + ") " +
                "AND FMSS_PRODUCT.PCODE = FMASTER.PCODE " +
                "AND FMSS_H.FLAG_CUST = 'N'))" +
                "AND (FPRICE.SELPRICE1 > 0 OR FPRICE.SELPRICE2 > 0 OR FPRICE.SELPRICE3 > 0 OR FPRICE.SELPRICE4 > 0 OR FPRICE.SELPRICE5) " +
                "GROUP BY FMASTER.PRLIN " +
                "UNION " +
                "SELECT FMASTER.PCODE AS PCODE, FMASTER.PCODENAME AS PCODENAME, " +
                "FMASTER.PRLIN AS PRLIN, FPRLIN.PRLINAME AS PRLINNAME, " +
                "RPT_PROD_SEASON_R.REASON AS KODE, RPT_PROD_SEASON_R.FREETEKS AS NOTE, " +
                "FNOTEC.KET AS REASON, FNOTEC.FLAG_FT AS FLAG_FT, " +
                "CASE WHEN FMASTER.PCODE IN (" +
                    "SELECT P.PCODE FROM FMSS_PRODUCT AS P " +
                    "LEFT JOIN FMSS_H AS H ON H.ID = P.ID " +
                    "WHERE P.ID IN (" + codeFocus +") AND P.PCODE = FMASTER.PCODE AND H.FLAG_CUST = 'N') " +
                    "THEN (SELECT P.ID FROM FMSS_PRODUCT AS P " +
                    "LEFT JOIN FMSS_H AS H ON H.ID = P.ID " +
                    "WHERE P.ID IN (" + codeFocus +") AND P.PCODE = FMASTER.PCODE AND H.FLAG_CUST = 'N') " +
                    "ELSE FMSS_PRODUCT.ID " +
                    "END KODE_REF " +
                "FROM FMASTER " +
                "INNER JOIN FMSS_PRODUCT ON FMSS_PRODUCT.PCODE = FMASTER.PCODE " +
                "INNER JOIN FMSS_H ON FMSS_H.ID = FMSS_PRODUCT.ID " +
                "INNER JOIN FPRLIN ON FPRLIN.PRLIN = FMASTER.PRLIN " +
                "INNER JOIN FPRICE ON FPRICE.PCODE = FMASTER.PCODE AND (FPRICE.GHARGA = '" + fCustmstModel.getGHARGA() + "' OR FPRICE.GHARGA = '" + subprice + "') " +
                "LEFT JOIN RPT_PROD_SEASON_R ON RPT_PROD_SEASON_R.PRLIN = FMASTER.PRLIN " +
                "AND RPT_PROD_SEASON_R.ORDERNO = '" + orderno + "' AND RPT_PROD_SEASON_R.PROD_TYPE = 'MSS' " +
                "AND RPT_PROD_SEASON_R.PCODE = FMASTER.PCODE " +
                "LEFT JOIN FNOTEC ON FNOTEC.KODE = RPT_PROD_SEASON_R.REASON AND FNOTEC.TYPE = 'MSS' " +
                "WHERE FMSS_PRODUCT.ID IN (" + codeFocus +") " +
                "AND FMSS_H.REASONBY_PRODUCT = 'Y' " +
                "AND FMASTER.PCODE NOT IN " +
                "(SELECT O.PCODE FROM FJUAL_D1 AS O " +
                "LEFT JOIN FMSS_PRODUCT AS MSS ON MSS.ID IN (" + codeFocus + ") AND O.PCODE = MSS.PCODE " +
                "LEFT JOIN FMSS_H AS MSSH ON MSSH.ID = MSS.ID " +
                "WHERE MSSH.REASONBY_PRODUCT = 'Y' " +
                "AND O.QTY >= MSS.MIN_QTY AND O.ORDERNO = '" + orderno + "' " +
                "AND (MSSH.FLAG_CUST = 'N' OR O.PCODE NOT IN (" +
                "SELECT P.PCODE FROM FMSS_PRODUCT AS P " +
                "LEFT JOIN FMSS_H AS H ON H.ID = P.ID " +
                "WHERE P.ID IN (" + codeFocus +") AND P.PCODE = O.PCODE AND H.FLAG_CUST = 'N'" +
                "))) " +
                "AND (FPRICE.SELPRICE1 > 0 OR FPRICE.SELPRICE2 > 0 OR FPRICE.SELPRICE3 > 0 OR FPRICE.SELPRICE4 > 0 OR FPRICE.SELPRICE5) " +
                "GROUP BY FMASTER.PCODE";

        objects = fieldToObjects(query, NotBuyFocusObject.class);

        return objects;
    }

    /**
     * Same two-part layout as readNotBuyMSLList, over the FNPD tables with reason type 'NPD'. The
     * per-line half treats a product as bought only at QTY of at least MIN_QTY. The per-product
     * half treats any line of the product in this order and customer as bought, whatever its
     * quantity.
     */
    public ArrayList<NotBuyFocusObject> readNotBuyNPDList(String orderno, FCustmstModel fCustmstModel, String subprice, String codeFocus) {
        ArrayList<NotBuyFocusObject> objects = new ArrayList<>();

        String query = "SELECT '' AS PCODE, '' AS PCODENAME, " +
                "FMASTER.PRLIN AS PRLIN, FPRLIN.PRLINAME AS PRLINNAME, " +
                "RPT_PROD_SEASON_R.REASON AS KODE, RPT_PROD_SEASON_R.FREETEKS AS NOTE, " +
                "FNOTEC.KET AS REASON, FNOTEC.FLAG_FT AS FLAG_FT, FNPD_PRODUCT.ID AS KODE_REF " +
                "FROM FMASTER " +
                "INNER JOIN FNPD_PRODUCT ON FNPD_PRODUCT.PCODE = FMASTER.PCODE " +
                "INNER JOIN FNPD_H ON FNPD_H.ID = FNPD_PRODUCT.ID " +
                "INNER JOIN FPRLIN ON FPRLIN.PRLIN = FMASTER.PRLIN " +
                "INNER JOIN FPRICE ON FPRICE.PCODE = FMASTER.PCODE AND (FPRICE.GHARGA = '" + fCustmstModel.getGHARGA() + "' OR FPRICE.GHARGA = '" + subprice + "') " +
                "LEFT JOIN RPT_PROD_SEASON_R ON RPT_PROD_SEASON_R.PRLIN = FMASTER.PRLIN " +
                "AND RPT_PROD_SEASON_R.ORDERNO = '" + orderno + "'  AND RPT_PROD_SEASON_R.PROD_TYPE = 'NPD' " +
                "LEFT JOIN FNOTEC ON FNOTEC.KODE = RPT_PROD_SEASON_R.REASON " +
                "AND FNOTEC.TYPE = 'NPD' " +
                "WHERE FNPD_PRODUCT.ID IN (" + codeFocus +") " +
                "AND FNPD_H.REASONBY_PRODUCT = 'N' " +
                "AND FMASTER.PCODE NOT IN " +
                "(SELECT FJUAL_D1.PCODE FROM FJUAL_D1 " +
                "LEFT JOIN FNPD_PRODUCT AS NPD ON NPD.ID IN (" + codeFocus + ") AND NPD.PCODE = FJUAL_D1.PCODE " +
                "WHERE FJUAL_D1.ORDERNO = '" + orderno + "' AND FJUAL_D1.CUSTNO = '" + fCustmstModel.getCUSTNO() +"' " +
                "AND FJUAL_D1.QTY >= NPD.MIN_QTY) " +
                "AND (FPRICE.SELPRICE1 > 0 OR FPRICE.SELPRICE2 > 0 OR FPRICE.SELPRICE3 > 0 OR FPRICE.SELPRICE4 > 0 OR FPRICE.SELPRICE5) " +
                "GROUP BY FMASTER.PRLIN " +
                "UNION " +
                "SELECT FMASTER.PCODE AS PCODE, FMASTER.PCODENAME AS PCODENAME, " +
                "FMASTER.PRLIN AS PRLIN, FPRLIN.PRLINAME AS PRLINNAME, " +
                "RPT_PROD_SEASON_R.REASON AS KODE, RPT_PROD_SEASON_R.FREETEKS AS NOTE, " +
                "FNOTEC.KET AS REASON, FNOTEC.FLAG_FT AS FLAG_FT, FNPD_PRODUCT.ID AS KODE_REF " +
                "FROM FMASTER " +
                "INNER JOIN FNPD_PRODUCT ON FNPD_PRODUCT.PCODE = FMASTER.PCODE " +
                "INNER JOIN FNPD_H ON FNPD_H.ID = FNPD_PRODUCT.ID " +
                "INNER JOIN FPRLIN ON FPRLIN.PRLIN = FMASTER.PRLIN " +
                "INNER JOIN FPRICE ON FPRICE.PCODE = FMASTER.PCODE AND (FPRICE.GHARGA = '" + fCustmstModel.getGHARGA() + "' OR FPRICE.GHARGA = '" + subprice + "') " +
                "LEFT JOIN RPT_PROD_SEASON_R ON RPT_PROD_SEASON_R.PRLIN = FMASTER.PRLIN " +
                "AND RPT_PROD_SEASON_R.ORDERNO = '" + orderno + "' AND RPT_PROD_SEASON_R.PROD_TYPE = 'NPD' " +
                "AND RPT_PROD_SEASON_R.PCODE = FMASTER.PCODE " +
                "LEFT JOIN FNOTEC ON FNOTEC.KODE = RPT_PROD_SEASON_R.REASON AND FNOTEC.TYPE = 'NPD' " +
                "WHERE FNPD_PRODUCT.ID IN (" + codeFocus +") " +
                "AND FNPD_H.REASONBY_PRODUCT = 'Y' " +
                "AND FMASTER.PCODE NOT IN " +
                "(SELECT PCODE FROM FJUAL_D1 " +
                "WHERE ORDERNO = '" + orderno + "' AND CUSTNO = '" + fCustmstModel.getCUSTNO() +"') " +
                "AND (FPRICE.SELPRICE1 > 0 OR FPRICE.SELPRICE2 > 0 OR FPRICE.SELPRICE3 > 0 OR FPRICE.SELPRICE4 > 0 OR FPRICE.SELPRICE5) ";

        objects = fieldToObjects(query, NotBuyFocusObject.class);

        return objects;
    }

    /**
     * Matches on order and product without FLAG_PROMO, so a regular line and a promo line of the
     * same product can both qualify. Which one is returned then depends on row order.
     */
    public FJualD1Model read(String orderno, String pcode) {
        FJualD1Model object = new FJualD1Model();

        String query = "SELECT * FROM FJUAL_D1 " +
                "WHERE ORDERNO = '" + orderno + "' AND PCODE = '" + pcode + "'";

        object = fieldToObject(query, FJualD1Model.class);

        return object;
    }

    /**
     * Total quantity of the product over orders whose STATUS_APPR is 'Y' or empty, leaving out
     * lines with FLAG_CONS 'Y'. Lines with a NULL FLAG_CONS and orders with a NULL STATUS_APPR
     * also drop out, because comparisons with NULL are not true.
     */
    public int readJualFromPick(String pcode) {
        int result = 0;

        String query = "SELECT SUM(QTY) AS QTYJUAL FROM FJUAL_D1 INNER JOIN FJUAL_H ON FJUAL_H.ORDERNO = FJUAL_D1.ORDERNO " +
                "WHERE FJUAL_H.STATUS_APPR IN ('Y', '') AND FJUAL_D1.FLAG_CONS <> 'Y' AND FJUAL_D1.PCODE = '" + pcode + "' ";

        result = fieldToInt(query, "QTYJUAL");

        return result;
    }

    /**
     * The product's promo line on the order, FLAG_PROMO 'Y'.
     */
    public FJualD1Model readProductPromo(String orderno, String pcode) {
        FJualD1Model object = new FJualD1Model();

        String query = "SELECT * FROM FJUAL_D1 " +
                "WHERE ORDERNO = '" + orderno + "' AND PCODE = '" + pcode + "' " +
                "AND FLAG_PROMO = 'Y'";

        object = fieldToObject(query, FJualD1Model.class);

        return object;
    }

    /**
     * The product's regular line on the order, FLAG_PROMO 'N'.
     */
    public FJualD1Model readRegularProduct(String orderno, String pcode) {
        FJualD1Model object = new FJualD1Model();

        String query = "SELECT * FROM FJUAL_D1 " +
                "WHERE ORDERNO = '" + orderno + "' AND PCODE = '" + pcode + "' " +
                "AND FLAG_PROMO = 'N'";

        object = fieldToObject(query, FJualD1Model.class);

        return object;
    }

    /**
     * The product's sample line on the order, matched by FLAG_SAMPLE 'Y' whatever its promo flag.
     */
    public FJualD1Model readSample(String orderno, String pcode) {
        FJualD1Model object = new FJualD1Model();

        String query = "SELECT * FROM FJUAL_D1 " +
                "WHERE ORDERNO = '" + orderno + "' AND PCODE = '" + pcode + "' " +
                "AND FLAG_SAMPLE = 'Y'";

        object = fieldToObject(query, FJualD1Model.class);

        return object;
    }

    /**
     * The product's gift line on the order, matched by FLAG_GIFT 'Y' whatever its promo flag.
     */
    public FJualD1Model readGift(String orderno, String pcode) {
        FJualD1Model object = new FJualD1Model();

        String query = "SELECT * FROM FJUAL_D1 " +
                "WHERE ORDERNO = '" + orderno + "' AND PCODE = '" + pcode + "' " +
                "AND FLAG_GIFT = 'Y'";

        object = fieldToObject(query, FJualD1Model.class);

        return object;
    }

    /**
     * Sums AMOUNT over all the order's lines, promo, gift and sample rows included. SUM yields
     * NULL when the order has no lines, since this query has no IFNULL.
     */
    public double readAmount(String orderno) {
        double result = 0;

        String query = "SELECT SUM(AMOUNT) AS AMOUNT FROM FJUAL_D1 " +
                "WHERE ORDERNO = '" + orderno + "'";

        result = fieldToDouble(query, "AMOUNT");

        return result;
    }

    /**
     * orderno is pasted into IN (...), so it must be a ready list such as 'A1','A2'. The customer
     * comes from App.getfCustmstModel(), so a current customer has to be set before this is
     * called.
     */
    public double readAmountCons(String orderno) {
        double result = 0;

        String query = "SELECT SUM(AMOUNT) AS AMOUNT FROM FJUAL_D1 " +
                "WHERE ORDERNO IN (" + orderno + ") AND CUSTNO = '" + App.getfCustmstModel().getCUSTNO() + "' " +
                "AND FLAG_CONS = 'Y' ";

        result = fieldToDouble(query, "AMOUNT");

        return result;
    }

    /**
     * Not filtered by FLAG_PROMO, so a promo line of the same product can also match;
     * readAmountRegular restricts the match to FLAG_PROMO 'N'.
     */
    public double readAmount(String orderno, String pcode) {
        double result = 0;

        String query = "SELECT FJUAL_D1.AMOUNT AS AMOUNT FROM FJUAL_D1 " +
                "WHERE ORDERNO = '" + orderno + "' AND PCODE = '" + pcode + "' ";

        result = fieldToDouble(query, "AMOUNT");

        return result;
    }

    public double readAmountRegular(String orderno, String pcode) {
        double result = 0;

        String query = "SELECT FJUAL_D1.AMOUNT AS AMOUNT FROM FJUAL_D1 " +
                "WHERE ORDERNO = '" + orderno + "' AND PCODE = '" + pcode + "' " +
                "AND FLAG_PROMO = 'N'";

        result = fieldToDouble(query, "AMOUNT");

        return result;
    }

    /**
     * Recomputes the net instead of reading AMOUNT: BRUTAMOUNT less RPDISC1 to RPDISC12. The
     * customer/master discount, PROMOTVALUE and rebate are not taken off. Example: BRUTAMOUNT
     * 50000 with RPDISC1 1000 and RPDISC2 500 gives 48500.
     */
    public double readAmountCalculateDiscPromo(String orderno, String pcode) {
        double result = 0;

        String query = "SELECT (BRUTAMOUNT - (RPDISC1 + RPDISC2 + RPDISC3 + RPDISC4 + RPDISC5 + RPDISC6 + " +
                "RPDISC7 + RPDISC8 + RPDISC9 + RPDISC10 + RPDISC11 + RPDISC12)) AS AMOUNT " +
                "FROM FJUAL_D1 " +
                "WHERE FJUAL_D1.ORDERNO = '" + orderno + "' AND FJUAL_D1.PCODE = '" + pcode + "' " +
                "AND FJUAL_D1.FLAG_PROMO = 'N' ORDER BY FJUAL_D1.ORDERNO";

        result = fieldToDouble(query, "AMOUNT");

        return result;
    }

    /**
     * Gross total of every line on the order, before any discount.
     */
    public double readBrutAmount(String orderno) {
        double result = 0;

        String query = "SELECT SUM(BRUTAMOUNT) AS BRUTAMOUNT FROM FJUAL_D1 " +
                "WHERE ORDERNO = '" + orderno + "'";

        result = fieldToDouble(query, "BRUTAMOUNT");

        return result;
    }

    /**
     * orderno is an IN list, as in readAmountCons, but this query has no customer filter.
     */
    public double readBrutAmountCons(String orderno) {
        double result = 0;

        String query = "SELECT SUM(BRUTAMOUNT) AS BRUTAMOUNT FROM FJUAL_D1 " +
                "WHERE ORDERNO IN (" + orderno + ") AND FLAG_CONS = 'Y'";

        result = fieldToDouble(query, "BRUTAMOUNT");

        return result;
    }

    /**
     * Adds a tenth to each line amount (50000 becomes 55000) and sums the lines whose order and
     * product have an FBO row with PESAN 'INVOICE' or 'DELIVERY'. EXISTS counts each line once
     * even when several FBO rows match, and IFNULL turns an empty sum into 0.
     */
    public double readAmountInvoice() {
        double result = 0;

        String query = "SELECT ifnull(SUM(AMOUNT), 0) AS AMOUNT FROM (SELECT (FJUAL_D1.AMOUNT + (FJUAL_D1.AMOUNT * 0.1)) AS AMOUNT " +
                "FROM FJUAL_H " +
                "INNER JOIN FJUAL_D1 ON FJUAL_D1.ORDERNO = FJUAL_H.ORDERNO " +
                "WHERE EXISTS (SELECT 1 FROM FBO WHERE FBO.ORDERNO = FJUAL_H.ORDERNO " +
                "AND FBO.PCODE = FJUAL_D1.PCODE " +
                "AND (FBO.PESAN = 'INVOICE' OR FBO.PESAN = 'DELIVERY')))";

        result = fieldToDouble(query, "AMOUNT");

        return result;
    }

    /**
     * Here FBO is joined rather than tested with EXISTS, so one order can yield several joined
     * rows. GROUP BY ORDERNO collapses them to one row per order, and SQLite fills the ungrouped
     * AMOUNT from one row of each group. Example: an order with a 20000 line of the product and
     * two matching FBO rows adds 22000, not 44000.
     */
    public double readAmountInvoice(String custno, String pcode) {
        double result = 0;

        String query = "SELECT ifnull(SUM(AMOUNT), 0) AS AMOUNT FROM (SELECT (FJUAL_D1.AMOUNT + (FJUAL_D1.AMOUNT * 0.1)) AS AMOUNT " +
                "FROM FJUAL_H " +
                "INNER JOIN FBO ON FBO.ORDERNO = FJUAL_H.ORDERNO " +
                "AND (FBO.PESAN = 'INVOICE' OR FBO.PESAN = 'DELIVERY') " +
                "INNER JOIN FJUAL_D1 ON FJUAL_D1.ORDERNO = FJUAL_H.ORDERNO AND FJUAL_D1.PCODE = '" + pcode + "' " +
                "WHERE FJUAL_H.CUSTNO = '" + custno + "' GROUP BY FJUAL_H.ORDERNO)";

        result = fieldToDouble(query, "AMOUNT");

        return result;
    }

    /**
     * Total discount over the order's lines. With TO_DISCSUBMISSION visible, each line also adds
     * CUST_RPDISC when positive, else MST_RPDISC. Example: two lines with RPDISC1 of 1000 and 2000
     * and MST_RPDISC of 500 each give 4000 with the setting and 3000 without it.
     */
    public double readDiscount(String orderno) {
        double result = 0;

        String query = "";

        if (new MFormConfigDAOImpl(context).isVisible(MFormConfigEnum.TO_DISCSUBMISSION)){
            query = "SELECT SUM((CASE WHEN CUST_RPDISC > 0 THEN CUST_RPDISC ELSE MST_RPDISC END) + RPDISC1 + RPDISC2 + RPDISC3 + RPDISC4 + RPDISC5 + " +
                    "RPDISC6 + RPDISC7 + RPDISC8 + RPDISC9 + RPDISC10 + RPDISC11 + RPDISC12) AS DISCOUNT ";
        } else {
            query = "SELECT SUM(RPDISC1 + RPDISC2 + RPDISC3 + RPDISC4 + RPDISC5 + " +
                    "RPDISC6 + RPDISC7 + RPDISC8 + RPDISC9 + RPDISC10 + RPDISC11 + RPDISC12) AS DISCOUNT ";
        }

        query = query + "FROM FJUAL_D1 " +
                "WHERE ORDERNO = '" + orderno + "'";

        result = fieldToDouble(query, "DISCOUNT");

        return result;
    }

    /**
     * Sum of PROMOTVALUE over the order; updateAmountWithPromo and updateAmountWithoutPromo reset
     * these values to 0.
     */
    public double readPromo(String orderno) {
        double result = 0;

        String query = "SELECT SUM(PROMOTVALUE) AS PROMOTVALUE FROM FJUAL_D1 " +
                "WHERE ORDERNO = '" + orderno + "'";

        result = fieldToDouble(query, "PROMOTVALUE");

        return result;
    }

    /**
     * orderno is a ready IN list, as in readAmountCons.
     */
    public double readPromoCons(String orderno) {
        double result = 0;

        String query = "SELECT SUM(PROMOTVALUE) AS PROMOTVALUE FROM FJUAL_D1 " +
                "WHERE ORDERNO IN (" + orderno + ")";

        result = fieldToDouble(query, "PROMOTVALUE");

        return result;
    }

    /**
     * Gross total of the order's non-promo lines in the REL_ID product set, less the distributor
     * and principal discount amounts of SFA_FJUAL_DISC_D rows whose SFA_DISC_LEVEL is below level.
     * That subquery reads every such row without an order filter. Example: gross 200000 and 15000
     * of lower-level discounts give 185000. IFNULL turns both an empty sum and an empty discount
     * set into 0.
     */
    public double readSDealByValueHeader(String orderno, String relid, int level) {
        double result = 0;

        String query = "SELECT (IFNULL(SUM(BRUTAMOUNT), 0) - IFNULL((SELECT SUM(IFNULL(SFA_DISC_DIST_AMT, 0) + IFNULL(SFA_DISC_PRINCIPAL_AMT, 0)) AS SDEAL " +
                "FROM SFA_FJUAL_DISC_D WHERE SFA_DISC_LEVEL < " + level + "), 0)) AS NOMINAL " +
                "FROM FJUAL_D1 WHERE ORDERNO = '" + orderno + "' AND PCODE IN (SELECT PCODE FROM M_SDEAL_RP_PRODUCT " +
                "WHERE REL_ID = '" + relid + "') AND FLAG_PROMO = 'N'";

        result = fieldToDouble(query, "NOMINAL");

        return result;
    }

    /**
     * Gross total of the same REL_ID product set, with no earlier-level discounts taken off.
     */
    public double readSDealByValueHeaderBrutAmount(String orderno, String relid, int level) {
        double result = 0;

        String query = "SELECT (IFNULL(SUM(BRUTAMOUNT), 0)) AS NOMINAL " +
                "FROM FJUAL_D1 WHERE ORDERNO = '" + orderno + "' AND PCODE IN (SELECT PCODE FROM M_SDEAL_RP_PRODUCT " +
                "WHERE REL_ID = '" + relid + "') AND FLAG_PROMO = 'N'";

        result = fieldToDouble(query, "NOMINAL");

        return result;
    }

    /**
     * Sum of the PPN column that updateTax fills in.
     */
    public double readTax(String orderno) {
        double result = 0;

        String query = "SELECT SUM(PPN) AS PPN FROM FJUAL_D1 " +
                "WHERE ORDERNO = '" + orderno + "'";

        result = fieldToDouble(query, "PPN");

        return result;
    }

    /**
     * Quantity of the order's non-promo lines whose product is listed under REL_ID.
     */
    public double readQtySDealByRelId(String orderno, String relid) {
        double result = 0;

        String query = "SELECT SUM(QTY) AS QTY FROM FJUAL_D1 " +
                "WHERE ORDERNO = '" + orderno + "' AND PCODE IN (SELECT PCODE FROM M_SDEAL_RP_PRODUCT " +
                "WHERE REL_ID = '" + relid + "') AND FLAG_PROMO = 'N' ";

        result = fieldToDouble(query, "QTY");

        return result;
    }

    /**
     * Total quantity over every order of the customer, with all line kinds included.
     */
    public int readQty(String custno) {
        int result = 0;

        String query = "SELECT SUM(QTY) AS SUMMARY FROM FJUAL_D1 INNER JOIN FJUAL_H ON FJUAL_H.ORDERNO = FJUAL_D1.ORDERNO " +
                "WHERE FJUAL_H.CUSTNO = '" + custno + "'";

        result = fieldToInt(query, "SUMMARY");

        return result;
    }

    /**
     * Quantity already on the order for the product's regular lines; readQtyExist sums rather than
     * reads a single row, so several regular lines add up.
     */
    public int readQtyExist(String orderno, String pcode) {
        int result = 0;

        String query = "SELECT SUM(QTY) AS SUMMARY FROM FJUAL_D1 WHERE ORDERNO = '" + orderno +
                "' AND PCODE = '" + pcode + "' AND FLAG_PROMO = 'N'";

        result = fieldToInt(query, "SUMMARY");

        return  result;
    }

    /**
     * The grouped query yields one row per distinct regular product the customer has ordered in
     * any order, and runSQLCount receives that query.
     */
    public int readPcode(String custno) {
        int result = 0;

        String query = "SELECT * FROM FJUAL_D1 INNER JOIN FJUAL_H ON FJUAL_H.ORDERNO = FJUAL_D1.ORDERNO " +
                "WHERE FJUAL_H.CUSTNO = '" + custno + "' AND FLAG_PROMO = 'N' GROUP BY FJUAL_D1.PCODE";

        result = runSQLCount(query);

        return result;
    }

    /**
     * Grouped per product, like readPcode, after joining the customer and focus tables. The focus
     * join matches only on the customer's code (INDUSID or KODEINDUSTRI), so a line passes when
     * any focus row exists for that code.
     */
    public int readProductFocus(String custno) {
        int result = 0;

        // PRC tables variant
        String query;
        if (App.isUsingPrcTable()) {
            query = "SELECT * FROM FJUAL_D1 INNER JOIN FJUAL_H ON FJUAL_H.ORDERNO = FJUAL_D1.ORDERNO " +
                    "INNER JOIN FMASTER ON FMASTER.PCODE = FJUAL_D1.PCODE " +
                    "INNER JOIN FCUSTMST_PRC ON FCUSTMST_PRC.CUSTNO = FJUAL_H.CUSTNO " +
                    "INNER JOIN FFOCUS_PRC ON FFOCUS_PRC.TYPEOUT = FCUSTMST_PRC.INDUSID ";
        } else {
            query = "SELECT * FROM FJUAL_D1 INNER JOIN FJUAL_H ON FJUAL_H.ORDERNO = FJUAL_D1.ORDERNO " +
                    "INNER JOIN FMASTER ON FMASTER.PCODE = FJUAL_D1.PCODE " +
                    "INNER JOIN FCUSTMST ON FCUSTMST.CUSTNO = FJUAL_H.CUSTNO " +
                    "INNER JOIN FFOCUS ON FFOCUS.TYPEOUT = FCUSTMST.KODEINDUSTRI ";
        }

        query = query + "WHERE FJUAL_H.CUSTNO = '" + custno + "' " +
                "AND FJUAL_D1.FLAG_PROMO = 'N' GROUP BY FJUAL_D1.PCODE";

        result = runSQLCount(query);

        return result;
    }

    /**
     * Counts distinct regular products of the customer that the derived table flags as new. A
     * product is new when FMASTERNEW.TYPEOUT is 'Y', or when it is 'N' and FMASTERNEW_D1 lists the
     * customer's TYPEOUT for that product. A product with no FMASTERNEW row gets NULL there and is
     * flagged 'N'.
     */
    public int readNewProduct(String custno) {
        int result = 0;

        // PRC tables variant
        String query;
        if (App.isUsingPrcTable()) {
            query = "SELECT * FROM FJUAL_D1 INNER JOIN FJUAL_H ON FJUAL_H.ORDERNO = FJUAL_D1.ORDERNO " +
                    "INNER JOIN FMASTER ON FMASTER.PCODE = FJUAL_D1.PCODE " +
                    "INNER JOIN FCUSTMST_PRC ON FCUSTMST_PRC.CUSTNO = FJUAL_H.CUSTNO ";
        } else {
            query = "SELECT * FROM FJUAL_D1 INNER JOIN FJUAL_H ON FJUAL_H.ORDERNO = FJUAL_D1.ORDERNO " +
                    "INNER JOIN FMASTER ON FMASTER.PCODE = FJUAL_D1.PCODE " +
                    "INNER JOIN FCUSTMST ON FCUSTMST.CUSTNO = FJUAL_H.CUSTNO ";
        }
        // This piece opens IN ( and the append after the next branch closes it, so the pieces must
        // keep the parentheses balanced.
        query = query + "WHERE FJUAL_H.CUSTNO = '" + custno + "' " +
                "AND FJUAL_D1.PCODE IN (";
        // This second isUsingPrcTable() check has to land on the same side as the first, because
        // the inner CASE refers to whichever customer table the first branch joined.
        if (App.isUsingPrcTable()) {
            query = query + "SELECT PCODE FROM (SELECT M.PCODE, CASE WHEN FMASTERNEW.TYPEOUT = 'N' " +
                    "AND FCUSTMST_PRC.TYPEOUT IN (SELECT TYPEOUT FROM FMASTERNEW_D1 WHERE TYPEOUT = FCUSTMST_PRC.TYPEOUT AND PCODE = M.PCODE) THEN 'Y' " +
                    "WHEN FMASTERNEW.TYPEOUT = 'Y' THEN 'Y' ELSE 'N' END AS FLAGNEW " +
                    "FROM FMASTER AS M LEFT JOIN FMASTERNEW ON FMASTERNEW.PCODE = M.PCODE) " +
                    "WHERE FLAGNEW = 'Y' ";
        } else {
            query = query + "SELECT PCODE FROM (SELECT M.PCODE, CASE WHEN FMASTERNEW.TYPEOUT = 'N' " +
                    "AND FCUSTMST.TYPEOUT IN (SELECT TYPEOUT FROM FMASTERNEW_D1 WHERE TYPEOUT = FCUSTMST.TYPEOUT AND PCODE = M.PCODE) THEN 'Y' " +
                    "WHEN FMASTERNEW.TYPEOUT = 'Y' THEN 'Y' ELSE 'N' END AS FLAGNEW " +
                    "FROM FMASTER AS M LEFT JOIN FMASTERNEW ON FMASTERNEW.PCODE = M.PCODE) " +
                    "WHERE FLAGNEW = 'Y' ";
        }
        query = query + ") " +
                "AND FJUAL_D1.FLAG_PROMO = 'N' GROUP BY FJUAL_D1.PCODE";

        result = runSQLCount(query);

        return result;
    }

    /**
     * IFNULL returns 0 when the order has no matching lines.
     */
    public int readSDealByQtyHeader(String orderno, String sdid) {
        int result = 0;

        String query = "SELECT IFNULL(SUM(QTY), 0) AS QTY FROM FJUAL_D1 " +
                "WHERE ORDERNO = '" + orderno + "' AND PCODE IN (SELECT PCODE FROM M_SDEAL_SPI " +
                "WHERE SD_ID = '" + sdid + "') AND FLAG_PROMO = 'N'";

        result = fieldToInt(query, "QTY");

        return result;
    }

    /**
     * Number of distinct orders in which the customer has regular lines flagged FLAG_MSL 'Y'.
     */
    public int readOrderMSL(String custno) {
        int result = 0;

        String query = "SELECT FJUAL_D1.ORDERNO FROM FJUAL_D1 " +
                "WHERE FJUAL_D1.FLAG_MSL = 'Y' AND FJUAL_D1.CUSTNO = '" + custno + "' AND FJUAL_D1.FLAG_PROMO = 'N' GROUP BY FJUAL_D1.ORDERNO";

        result = runSQLCount(query);

        return result;
    }

    /**
     * There is no GROUP BY, so the count is one row per matching line; a product ordered in two
     * orders counts twice.
     */
    public int readProductMSLAndGroupByOrderno(String custno) {
        int result = 0;

        String query = "SELECT FJUAL_D1.PCODE FROM FJUAL_D1 " +
                "WHERE FJUAL_D1.FLAG_MSL = 'Y' AND FJUAL_D1.FLAG_PROMO = 'N' AND FJUAL_D1.CUSTNO = '" + custno + "'";

        result = runSQLCount(query);

        return result;
    }

    /**
     * Grouped by FMASTER.PRLIN, so the count is the number of product lines among the customer's
     * MSL lines.
     */
    public int readProductMSLAndGroupByOrdernoAndPrlin(String custno) {
        int result = 0;

        String query = "SELECT FJUAL_D1.PCODE FROM FJUAL_D1 INNER JOIN FMASTER ON FMASTER.PCODE = FJUAL_D1.PCODE " +
                "WHERE FJUAL_D1.FLAG_MSL = 'Y' AND FJUAL_D1.FLAG_PROMO = 'N' AND FJUAL_D1.CUSTNO = '" + custno + "' GROUP BY FMASTER.PRLIN";

        result = runSQLCount(query);

        return result;
    }

    /**
     * Filters the customer on FJUAL_D1.CUSTNO; the inner join to FJUAL_H drops lines that have no
     * header row.
     */
    public int readQtyMSL(String custno) {
        int result = 0;

        String query = "SELECT IFNULL(SUM(QTY), 0) AS SUMMARY FROM FJUAL_D1 INNER JOIN FJUAL_H ON FJUAL_H.ORDERNO = FJUAL_D1.ORDERNO " +
                "WHERE FJUAL_D1.CUSTNO = '" + custno + "' AND FJUAL_D1.FLAG_MSL = 'Y' AND FJUAL_D1.FLAG_PROMO = 'N'";

        result = fieldToInt(query, "SUMMARY");

        return result;
    }

    /**
     * Number of distinct orders in which the customer has regular lines flagged FLAG_MSS 'Y'.
     */
    public int readOrderMSS(String custno) {
        int result = 0;

        String query = "SELECT FJUAL_D1.ORDERNO FROM FJUAL_D1 " +
                "WHERE FJUAL_D1.FLAG_MSS = 'Y' AND FJUAL_D1.CUSTNO = '" + custno + "' AND FJUAL_D1.FLAG_PROMO = 'N' GROUP BY FJUAL_D1.ORDERNO";

        result = runSQLCount(query);

        return result;
    }

    /**
     * One row per matching line with no grouping, as in readProductMSLAndGroupByOrderno.
     */
    public int readProductMSSAndGroupByOrderno(String custno) {
        int result = 0;

        String query = "SELECT FJUAL_D1.PCODE FROM FJUAL_D1 " +
                "WHERE FJUAL_D1.FLAG_MSS = 'Y' AND FJUAL_D1.FLAG_PROMO = 'N' AND FJUAL_D1.CUSTNO = '" + custno + "'";

        result = runSQLCount(query);

        return result;
    }

    /**
     * Counts product lines (PRLIN groups) among the customer's MSS lines.
     */
    public int readProductMSSAndGroupByOrdernoAndPrlin(String custno) {
        int result = 0;

        String query = "SELECT FJUAL_D1.PCODE FROM FJUAL_D1 INNER JOIN FMASTER ON FMASTER.PCODE = FJUAL_D1.PCODE " +
                "WHERE FJUAL_D1.FLAG_MSS = 'Y' AND FJUAL_D1.FLAG_PROMO = 'N' AND FJUAL_D1.CUSTNO = '" + custno + "' GROUP BY FMASTER.PRLIN";

        result = runSQLCount(query);

        return result;
    }

    /**
     * Filters the customer on FJUAL_H.CUSTNO, whereas readQtyMSL filters on FJUAL_D1.CUSTNO.
     */
    public int readQtyMSS(String custno) {
        int result = 0;

        String query = "SELECT IFNULL(SUM(QTY), 0) AS SUMMARY FROM FJUAL_D1 INNER JOIN FJUAL_H ON FJUAL_H.ORDERNO = FJUAL_D1.ORDERNO " +
                "WHERE FJUAL_H.CUSTNO = '" + custno + "' AND FJUAL_D1.FLAG_MSS = 'Y' AND FJUAL_D1.FLAG_PROMO = 'N'";

        result = fieldToInt(query, "SUMMARY");

        return result;
    }

    /**
     * Number of distinct orders in which the customer has regular lines flagged FLAG_NPD 'Y'.
     */
    public int readOrderNPD(String custno) {
        int result = 0;

        String query = "SELECT FJUAL_D1.ORDERNO FROM FJUAL_D1 " +
                "WHERE FJUAL_D1.FLAG_NPD = 'Y' AND FJUAL_D1.CUSTNO = '" + custno + "' AND FJUAL_D1.FLAG_PROMO = 'N' GROUP BY FJUAL_D1.ORDERNO";

        result = runSQLCount(query);

        return result;
    }

    /**
     * One row per matching line with no grouping, as in readProductMSLAndGroupByOrderno.
     */
    public int readProductNPDAndGroupByOrderno(String custno) {
        int result = 0;

        String query = "SELECT FJUAL_D1.PCODE FROM FJUAL_D1 " +
                "WHERE FJUAL_D1.FLAG_NPD = 'Y' AND FJUAL_D1.FLAG_PROMO = 'N' AND FJUAL_D1.CUSTNO = '" + custno + "'";

        result = runSQLCount(query);

        return result;
    }

    /**
     * Counts product lines (PRLIN groups) among the customer's NPD lines.
     */
    public int readProductNPDAndGroupByOrdernoAndPrlin(String custno) {
        int result = 0;

        String query = "SELECT FJUAL_D1.PCODE FROM FJUAL_D1 INNER JOIN FMASTER ON FMASTER.PCODE = FJUAL_D1.PCODE " +
                "WHERE FJUAL_D1.FLAG_NPD = 'Y' AND FJUAL_D1.FLAG_PROMO = 'N' AND FJUAL_D1.CUSTNO = '" + custno + "' GROUP BY FMASTER.PRLIN";

        result = runSQLCount(query);

        return result;
    }

    /**
     * Customer filter on FJUAL_H.CUSTNO, as in readQtyMSS; IFNULL gives 0 when nothing matches.
     */
    public int readQtyNPD(String custno) {
        int result = 0;

        String query = "SELECT IFNULL(SUM(QTY), 0) AS SUMMARY FROM FJUAL_D1 INNER JOIN FJUAL_H ON FJUAL_H.ORDERNO = FJUAL_D1.ORDERNO " +
                "WHERE FJUAL_H.CUSTNO = '" + custno + "' AND FJUAL_D1.FLAG_NPD = 'Y' AND FJUAL_D1.FLAG_PROMO = 'N'";

        result = fieldToInt(query, "SUMMARY");

        return result;
    }

    /**
     * Rebuilds AMOUNT as the net after all discounts and PROMOTVALUE, and zeroes both promo fields
     * in the same statement. SQLite evaluates every SET expression against the row as it stood
     * before the update, so the subtraction uses the old PROMOTVALUE. Example: BRUTAMOUNT 100000,
     * RPDISC1 2000 and PROMOTVALUE 3000 give AMOUNT 95000 and PROMOTVALUE 0. A second call then
     * gives 98000.
     */
    public boolean updateAmountWithPromo(String orderno) {
        boolean result = false;

        String query = "";

        if (new MFormConfigDAOImpl(context).isVisible(MFormConfigEnum.TO_DISCSUBMISSION))
            query = "UPDATE FJUAL_D1 SET AMOUNT = (BRUTAMOUNT - ((CASE WHEN CUST_RPDISC > 0 THEN CUST_RPDISC ELSE MST_RPDISC END) + RPDISC1 + RPDISC2 + RPDISC3 + RPDISC4 + RPDISC5 + RPDISC6 + RPDISC7 + RPDISC8 + " +
                    "RPDISC9 + RPDISC10 + RPDISC11 + RPDISC12 + PROMOTVALUE)), ";
        else query = "UPDATE FJUAL_D1 SET AMOUNT = (BRUTAMOUNT - (RPDISC1 + RPDISC2 + RPDISC3 + RPDISC4 + RPDISC5 + RPDISC6 + RPDISC7 + RPDISC8 + " +
                "RPDISC9 + RPDISC10 + RPDISC11 + RPDISC12 + PROMOTVALUE)), ";

        query = query + "PROMOTPERCENT = 0, PROMOTVALUE = 0 " +
                "WHERE ORDERNO = '" + orderno + "'";

        result = runSQL(query);

        return result;
    }

    /**
     * Same rebuild, but PROMOTVALUE is left out of the subtraction and the promo fields are
     * cleared. The example line gives 98000.
     */
    public boolean updateAmountWithoutPromo(String orderno) {
        boolean result = false;

        String query = "";

        if (new MFormConfigDAOImpl(context).isVisible(MFormConfigEnum.TO_DISCSUBMISSION))
            query = "UPDATE FJUAL_D1 SET AMOUNT = (BRUTAMOUNT - ((CASE WHEN CUST_RPDISC > 0 THEN CUST_RPDISC ELSE MST_RPDISC END) + RPDISC1 + RPDISC2 + RPDISC3 + RPDISC4 + RPDISC5 + RPDISC6 + RPDISC7 + RPDISC8 + " +
                    "RPDISC9 + RPDISC10 + RPDISC11 + RPDISC12)), ";
        else query = "UPDATE FJUAL_D1 SET AMOUNT = (BRUTAMOUNT - (RPDISC1 + RPDISC2 + RPDISC3 + RPDISC4 + RPDISC5 + RPDISC6 + RPDISC7 + RPDISC8 + " +
                "RPDISC9 + RPDISC10 + RPDISC11 + RPDISC12)), ";

        query = query + "PROMOTPERCENT = 0, PROMOTVALUE = 0 " +
                "WHERE ORDERNO = '" + orderno + "'";

        result = runSQL(query);

        return result;
    }

    /**
     * Subtracts PROMOTVALUE and keeps it, and sets DISC_REBATE to 0. The rebate is not in this
     * AMOUNT formula, so an earlier rebate leaves both columns.
     */
    public boolean updateAmountWithoutRebate(String orderno) {
        boolean result = false;

        String query = "";

        if (new MFormConfigDAOImpl(context).isVisible(MFormConfigEnum.TO_DISCSUBMISSION))
            query = "UPDATE FJUAL_D1 SET AMOUNT = (BRUTAMOUNT - ((CASE WHEN CUST_RPDISC > 0 THEN CUST_RPDISC ELSE MST_RPDISC END) + RPDISC1 + RPDISC2 + RPDISC3 + RPDISC4 + RPDISC5 + RPDISC6 + RPDISC7 + RPDISC8 + " +
                    "RPDISC9 + RPDISC10 + RPDISC11 + RPDISC12 + PROMOTVALUE)), ";
        else query = "UPDATE FJUAL_D1 SET AMOUNT = (BRUTAMOUNT - (RPDISC1 + RPDISC2 + RPDISC3 + RPDISC4 + RPDISC5 + RPDISC6 + RPDISC7 + RPDISC8 + " +
                "RPDISC9 + RPDISC10 + RPDISC11 + RPDISC12 + PROMOTVALUE)), ";

        query = query + "DISC_REBATE = 0 " +
                "WHERE ORDERNO = '" + orderno + "'";

        result = runSQL(query);

        return result;
    }

    /**
     * Also subtracts DISC_REBATE, so updateDiscRebate has to run first for a rebate to show in
     * AMOUNT. Example: BRUTAMOUNT 100000, RPDISC1 2000, PROMOTVALUE 3000 and DISC_REBATE 1900 give
     * 93100.
     */
    public boolean updateAmountWithRebate(String orderno) {
        boolean result = false;

        String query = "";

        if (new MFormConfigDAOImpl(context).isVisible(MFormConfigEnum.TO_DISCSUBMISSION))
            query = "UPDATE FJUAL_D1 SET AMOUNT = (BRUTAMOUNT - ((CASE WHEN CUST_RPDISC > 0 THEN CUST_RPDISC ELSE MST_RPDISC END) + RPDISC1 + RPDISC2 + RPDISC3 + RPDISC4 + RPDISC5 + RPDISC6 + RPDISC7 + RPDISC8 + " +
                    "RPDISC9 + RPDISC10 + RPDISC11 + RPDISC12 + PROMOTVALUE + DISC_REBATE)) ";
        else query = "UPDATE FJUAL_D1 SET AMOUNT = (BRUTAMOUNT - (RPDISC1 + RPDISC2 + RPDISC3 + RPDISC4 + RPDISC5 + RPDISC6 + RPDISC7 + RPDISC8 + " +
                "RPDISC9 + RPDISC10 + RPDISC11 + RPDISC12 + PROMOTVALUE + DISC_REBATE)) ";

        query = query + "WHERE ORDERNO = '" + orderno + "'";

        result = runSQL(query);

        return result;
    }

    /**
     * Clears the master discount code and writes zero into the two master discount columns on
     * every line of the order; the zeroes are given as text literals.
     */
    public boolean updateClearDiscAPI(String orderno) {
        boolean result = false;

        String query = "UPDATE FJUAL_D1 SET MST_CODEDISC = '', MST_PRODISC = '0', MST_RPDISC = '0' " +
                "WHERE ORDERNO = '" + orderno + "'";

        result = runSQL(query);

        return result;
    }

    /**
     * Sets AMOUNT back to the gross amount, dropping all discounts, promo, rebate and tax from it;
     * updateResetAmount runs the same statement.
     */
    public boolean updateAmountFromBrutamount(String orderno) {
        boolean result = false;

        String query = "UPDATE FJUAL_D1 SET AMOUNT = BRUTAMOUNT " +
                "WHERE ORDERNO = '" + orderno + "'";

        result = runSQL(query);

        return result;
    }

    /**
     * percent is concatenated as a Java double, so 2 arrives as 2.0, and the division by 100 is
     * done in floating point. The base is the net after discounts and PROMOTVALUE: BRUTAMOUNT
     * 100000, RPDISC1 2000 and PROMOTVALUE 3000 at 2 percent give DISC_REBATE 1900. AMOUNT keeps
     * its value until updateAmountWithRebate runs.
     */
    public boolean updateDiscRebate(String orderno, double percent) {
        boolean result = false;

        String query = "";

        if (new MFormConfigDAOImpl(context).isVisible(MFormConfigEnum.TO_DISCSUBMISSION))
            query = "UPDATE FJUAL_D1 SET DISC_REBATE = ((BRUTAMOUNT - ((CASE WHEN CUST_RPDISC > 0 THEN CUST_RPDISC ELSE MST_RPDISC END) + RPDISC1 + RPDISC2 + RPDISC3 + RPDISC4 + RPDISC5 + RPDISC6 + RPDISC7 + RPDISC8 + " +
                    "RPDISC9 + RPDISC10 + RPDISC11 + RPDISC12 + PROMOTVALUE)) * (CAST(" + percent + " as float))/CAST(100 as float)) ";
        else query = "UPDATE FJUAL_D1 SET DISC_REBATE = ((BRUTAMOUNT - (RPDISC1 + RPDISC2 + RPDISC3 + RPDISC4 + RPDISC5 + RPDISC6 + RPDISC7 + RPDISC8 + " +
                "RPDISC9 + RPDISC10 + RPDISC11 + RPDISC12 + PROMOTVALUE)) * (CAST(" + percent + " as float))/CAST(100 as float)) ";

        query = query + "WHERE ORDERNO = '" + orderno + "'";

        result = runSQL(query);

        return result;
    }

    /**
     * Adds tax to whatever AMOUNT holds and stores the tax in PPN. sPPN and SPPN name the same
     * column, because SQLite column names ignore case, and the value is divided by 10000.0, so
     * SPPN 1000 gives a factor of 0.1. Both SET expressions read the pre-update AMOUNT: 93000
     * becomes 102300, with PPN 9300. A second call adds tax again on the taxed amount.
     */
    public boolean updateTax(String orderno) {
        boolean result = false;

        String query = "UPDATE FJUAL_D1 SET AMOUNT = AMOUNT + (AMOUNT * (CAST(sPPN as DECIMAL(9,2))/10000.0)), PPN = (AMOUNT * (CAST(SPPN as DECIMAL(9,2))/10000.0)) " +
                "WHERE ORDERNO = '" + orderno + "'";

        result = runSQL(query);

        return result;
    }

    /**
     * Removes every line of one order, of all kinds.
     */
    public boolean delete(String orderno) {
        boolean result = false;

        String query = "DELETE FROM FJUAL_D1 " +
                "WHERE ORDERNO = '" + orderno + "'";

        result = runSQL(query);

        return result;
    }

    /**
     * Removes only the product's regular line; promo rows of the same product on the order stay.
     */
    public boolean delete(String orderno, String pcode) {
        boolean result = false;

        String query = "DELETE FROM FJUAL_D1 " +
                "WHERE ORDERNO = '" + orderno + "' AND PCODE = '" + pcode + "' AND FLAG_PROMO = 'N'";

        result = runSQL(query);

        return result;
    }

    /**
     * Removes every promo line of the order, leaving regular lines untouched.
     */
    public boolean deletePromo(String orderno) {
        boolean result = false;

        String query = "DELETE FROM FJUAL_D1 " +
                "WHERE ORDERNO = '" + orderno + "' AND FLAG_PROMO = 'Y'";

        result = runSQL(query);

        return result;
    }

    /**
     * Removes the promo lines tied to one SEQPCODEPROMO value; the int is written into the SQL
     * inside quotes.
     */
    public boolean deletePromo(String orderno, int seqpcodepromo) {
        boolean result = false;

        String query = "DELETE FROM FJUAL_D1 " +
                "WHERE ORDERNO = '" + orderno + "' AND SEQPCODEPROMO = '" + seqpcodepromo + "' AND FLAG_PROMO = 'Y'";

        result = runSQL(query);

        return result;
    }

    /**
     * Deletes the order's non-promo lines that carry a non-empty MST_CODEDISC; lines whose code is
     * empty or NULL stay.
     */
    public boolean deletePromoAPI(String orderno) {
        boolean result = false;

        String query = "DELETE FROM FJUAL_D1 WHERE MST_CODEDISC <> '' AND MST_CODEDISC IS NOT NULL " +
                "AND FLAG_PROMO = 'N' AND ORDERNO = '" + orderno + "'";

        result = runSQL(query);

        return result;
    }

    /**
     * True when the order has at least one line of any kind.
     */
    public boolean exist(String orderno) {
        boolean exist = false;

        String query = "SELECT * FROM FJUAL_D1 " +
                "WHERE ORDERNO = '" + orderno + "'";

        exist = runSQLExist(query);

        return exist;
    }

    /**
     * True when any line of the order has FLAG_MINMAX 'Y'.
     */
    public boolean existMinMax(String orderno) {
        boolean exist = false;
        String query = "SELECT * FROM FJUAL_D1 " +
                "WHERE ORDERNO = '" + orderno + "' AND FLAG_MINMAX = 'Y'";

        exist = runSQLExist(query);

        return exist;
    }

    /**
     * True for any line of the product on the order, regular or promo, gift or sample.
     */
    public boolean exist(String orderno, String pcode) {
        boolean result = false;

        String query = "SELECT * FROM FJUAL_D1 " +
                "WHERE ORDERNO = '" + orderno + "' AND PCODE = '" + pcode + "'";

        result = runSQLExist(query);

        return result;
    }

    /**
     * FLAG_GIFT and FLAG_SAMPLE have to be non-NULL and not 'Y'. A NULL flag makes the <> test
     * unknown, so that row does not count.
     */
    public boolean existNotPromo(String orderno, String pcode) {
        boolean result = false;

        String query = "SELECT * FROM FJUAL_D1 " +
                "WHERE ORDERNO = '" + orderno + "' AND PCODE = '" + pcode + "' " +
                "AND FLAG_PROMO = 'N' AND FLAG_GIFT <> 'Y' AND FLAG_SAMPLE <> 'Y'";

        result = runSQLExist(query);

        return result;
    }

    /**
     * True when the product has a line on the order carrying the given KODE_PROMO, whatever its
     * promo flag.
     */
    public boolean existPromo(String orderno, String pcode, String kodepromo) {
        boolean result = false;

        String query = "SELECT * FROM FJUAL_D1 " +
                "WHERE ORDERNO = '" + orderno + "' AND PCODE = '" + pcode + "' " +
                "AND KODE_PROMO = '" + kodepromo + "'";

        result = runSQLExist(query);

        return result;
    }

    /**
     * True once any line of the order has a positive DISC_REBATE, which updateDiscRebate sets.
     */
    public boolean existRebate(String orderno) {
        boolean result = false;

        String query = "SELECT * FROM FJUAL_D1 " +
                "WHERE ORDERNO = '" + orderno + "' AND DISC_REBATE > 0";

        result = runSQLExist(query);

        return result;
    }

    /**
     * Looks at every line in the table, with no date or order filter. It is true once any line's
     * product exists in FMASTER.
     */
    public boolean existLineSoldToday() {
        boolean result = false;

        String query = "SELECT FJUAL_D1.PCODE, SUM(FJUAL_D1.QTY) AS QTY, FMASTER.PCODENAME, FMASTER.FILE_NEW " +
                "FROM FJUAL_D1 " +
                "INNER JOIN FMASTER ON FMASTER.PCODE = FJUAL_D1.PCODE " +
                "GROUP BY FJUAL_D1.PCODE ";

        result = runSQLExist(query);

        return result;
    }

    /**
     * Same test as existLineSoldToday, restricted to products joined to FFOCUS_PRC through
     * PCODEUCI, or to FFOCUS through PCODE.
     */
    public boolean existProductFocusToday() {
        boolean result = false;

        String query = "";

        // PRC tables variant
        if (App.isUsingPrcTable()) {
            query = "SELECT FJUAL_D1.PCODE, SUM(FJUAL_D1.QTY) AS QTY, FMASTER.PCODENAME, FMASTER.FILE_NEW " +
                    "FROM FJUAL_D1 " +
                    "INNER JOIN FMASTER ON FMASTER.PCODE = FJUAL_D1.PCODE " +
                    "INNER JOIN FFOCUS_PRC ON FFOCUS_PRC.PCODE = FMASTER.PCODEUCI ";
        } else {
            query = "SELECT FJUAL_D1.PCODE, SUM(FJUAL_D1.QTY) AS QTY, FMASTER.PCODENAME, FMASTER.FILE_NEW " +
                    "FROM FJUAL_D1 " +
                    "INNER JOIN FMASTER ON FMASTER.PCODE = FJUAL_D1.PCODE " +
                    "INNER JOIN FFOCUS ON FFOCUS.PCODE = FMASTER.PCODE ";
        }

        query = query + "GROUP BY FJUAL_D1.PCODE ";

        result = runSQLExist(query);

        return result;
    }

    /**
     * True when any line of the order has FLAG_CUST_DISC 'Y'.
     */
    public boolean existSubmissionDiscount(String orderno) {
        boolean exist = false;

        String query = "SELECT * FROM FJUAL_D1 " +
                "WHERE ORDERNO = '" + orderno + "' AND FLAG_CUST_DISC = 'Y'";

        exist = runSQLExist(query);

        return exist;
    }

    /**
     * True when the order has a gift line for the product.
     */
    public boolean existGift(String orderno, String pcode) {
        boolean exist = false;

        String query = "SELECT * FROM FJUAL_D1 " +
                "WHERE ORDERNO = '" + orderno + "' AND PCODE = '" + pcode + "' " +
                "AND FLAG_GIFT = 'Y'";

        exist = runSQLExist(query);

        return exist;
    }

    /**
     * True when the order has a sample line for the product.
     */
    public boolean existSample(String orderno, String pcode) {
        boolean exist = false;

        String query = "SELECT * FROM FJUAL_D1 " +
                "WHERE ORDERNO = '" + orderno + "' AND PCODE = '" + pcode + "' " +
                "AND FLAG_SAMPLE = 'Y'";

        exist = runSQLExist(query);

        return exist;
    }

    /**
     * Same statement as updateAmountFromBrutamount: AMOUNT becomes BRUTAMOUNT for every line of
     * the order.
     */
    public boolean updateResetAmount(String orderno) {
        String query = "UPDATE FJUAL_D1 SET AMOUNT = BRUTAMOUNT " +
                "WHERE ORDERNO = '" + orderno + "'";

        return runSQL(query);
    }

    /**
     * sqlEscapeString quotes the pattern and doubles any single quote inside it, so ab'c becomes
     * '%ab''c%' and can be placed straight after LIKE.
     */
    private static String likePattern(String keyword) {
        return DatabaseUtils.sqlEscapeString("%" + keyword + "%");
    }
}
