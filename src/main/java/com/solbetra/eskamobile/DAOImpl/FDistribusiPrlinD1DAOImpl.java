/*
 * Reads, counts, sums and rewrites the order lines kept in FDISTRIBUSI_PRLIN_D1. Each line belongs
 * to one ORDERNO and one PCODE, and FLAG_PROMO splits lines into regular ('N') and promo ('Y')
 * ones. Every method builds one SQL string and passes it to an inherited helper: row mappers,
 * single-value readers, a row counter, an existence check, or runSQL for writes. Two switches
 * shape many queries: App.isUsingPrcTable picks the *_PRC tables and columns, and the visibility
 * of the TO_DISCSUBMISSION form adds a customer or master discount to every net-amount formula.
 * The AMOUNT updaters recompute from BRUTAMOUNT, while updateTax builds on the current AMOUNT, so
 * the order of calls matters.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;
import android.text.TextUtils;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Model.FCustmstPrcModel;
import com.solbetra.eskamobile.Model.FDistribusiPrlinD1Model;
import com.solbetra.eskamobile.Object.LineSoldTodayObject;
import com.solbetra.eskamobile.Object.NotBuyFocusObject;
import com.solbetra.eskamobile.Object.ProductOrderObject;
import com.solbetra.eskamobile.Object.ProductPromoObject;

import java.util.ArrayList;

/**
 * Fulfils the generic BaseDAO contract for the order-line model and adds many order-specific reads
 * and writes on top of it. All SQL text is assembled inline in each method, so a column rename has
 * to be made in every query string that uses it.
 */
public class FDistribusiPrlinD1DAOImpl extends BaseDAOImpl implements BaseDAO<FDistribusiPrlinD1Model> {
    /**
     * super(context) supplies the inherited context field that later methods pass to
     * MFormConfigDAOImpl when they check the discount-submission setting.
     */
    public  FDistribusiPrlinD1DAOImpl(Context context) {
        super(context);
    }

    /**
     * Reads every order line in the table, across all orders; readAll(orderNo) is the form limited
     * to one order.
     */
    @Override
    public ArrayList<FDistribusiPrlinD1Model> readAll() {
        ArrayList<FDistribusiPrlinD1Model> objects = new ArrayList<>();

        String query = "SELECT * FROM FDISTRIBUSI_PRLIN_D1";
        objects = fieldToObjects(query, FDistribusiPrlinD1Model.class);

        return objects;
    }

    @Override
    public boolean insert(FDistribusiPrlinD1Model object) {
        // createInsertQuery builds the statement from the object and its class, and the result is
        // whatever runSQL reports for that single statement.
        String query = this.createInsertQuery(object, FDistribusiPrlinD1Model.class);
        return runSQL(query);
    }

    @Override
    public boolean update(FDistribusiPrlinD1Model object) {
        // Rows are matched on ORDERNO and PCODE only, not FLAG_PROMO, so when an order holds a
        // regular and a promo line for the same PCODE, both rows receive the new values.
        String[] whereKeys = {"ORDERNO", "PCODE"};
        Object [] whereValues = {object.getORDERNO(), object.getPCODE()};
        String query = this.createUpdateQuery(object, FDistribusiPrlinD1Model.class, whereKeys, whereValues);
        return runSQL(query);
    }

    @Override
    public boolean delete() {
        // Empties the whole table for every order at once; delete(orderNo) and delete(orderNo,
        // pcode) narrow the removal.
        String query = "DELETE FROM FDISTRIBUSI_PRLIN_D1";
        return runSQL(query);
    }

    public ArrayList<FDistribusiPrlinD1Model> readAll(String orderNo) {
        ArrayList<FDistribusiPrlinD1Model> objects = new ArrayList<>();

        // Returns all lines of one order, regular and promo alike, in the table's own row order.
        String query = "SELECT * FROM FDISTRIBUSI_PRLIN_D1 WHERE ORDERNO = '" + orderNo + "'";
        objects = fieldToObjects(query, FDistribusiPrlinD1Model.class);

        return objects;
    }

    public ArrayList<FDistribusiPrlinD1Model> readAll(String orderNo, int startFrom, int limit) {
        ArrayList<FDistribusiPrlinD1Model> objects = new ArrayList<>();

        // LIMIT takes the offset first and the row count second. For example, startFrom 20 with
        // limit 10 returns the 21st to 30th matching rows. The query has no ORDER BY, so the
        // contents of each page follow the table's row order.
        String query = "SELECT * FROM FDISTRIBUSI_PRLIN_D1 WHERE ORDERNO = '" + orderNo + "' LIMIT " + startFrom + ", " + limit;
        objects = fieldToObjects(query, FDistribusiPrlinD1Model.class);

        return objects;
    }

    public ArrayList<FDistribusiPrlinD1Model> readAllToGetDiscAPI(String orderNo) {
        ArrayList<FDistribusiPrlinD1Model> objects = new ArrayList<>();

        // Keeps only regular lines that do not yet carry a customer discount (CUST_RPDISC = 0).
        // Lines with a customer discount and all promo lines are left out of the set handed on for
        // the discount lookup.
        String query = "SELECT * FROM FDISTRIBUSI_PRLIN_D1 WHERE ORDERNO = '" + orderNo + "' AND CUST_RPDISC = 0 AND FLAG_PROMO = 'N'";
        objects = fieldToObjects(query, FDistribusiPrlinD1Model.class);

        return objects;
    }

    public ArrayList<ProductOrderObject> readSDealById(String orderNo, String id) {
        ArrayList<ProductOrderObject> objects = new ArrayList<>();

        // The product set comes from M_SDEAL_RP_PRODUCT rows with the given REL_ID, and only
        // regular lines count. Just PCODE, QTY, AMOUNT and BRUTAMOUNT are selected for
        // ProductOrderObject.
        String query = "SELECT FDISTRIBUSI_PRLIN_D1.PCODE, FDISTRIBUSI_PRLIN_D1.QTY," +
                "FDISTRIBUSI_PRLIN_D1.AMOUNT,FDISTRIBUSI_PRLIN_D1.BRUTAMOUNT FROM FDISTRIBUSI_PRLIN_D1 WHERE ORDERNO = '" + orderNo + "' AND PCODE IN (SELECT PCODE FROM M_SDEAL_RP_PRODUCT WHERE REL_ID = '" + id + "') AND FLAG_PROMO = 'N'";
        objects = fieldToObjects(query, ProductOrderObject.class);

        return objects;
    }

    public ArrayList<FDistribusiPrlinD1Model> readRegularList(String orderNo) {
        ArrayList<FDistribusiPrlinD1Model> objects = new ArrayList<>();

        // Returns the regular lines of one order; promo lines are filtered out by FLAG_PROMO =
        // 'N'.
        String query = "SELECT * FROM FDISTRIBUSI_PRLIN_D1 WHERE ORDERNO = '" + orderNo + "' AND FLAG_PROMO = 'N'";
        objects = fieldToObjects(query, FDistribusiPrlinD1Model.class);

        return objects;
    }

    public ArrayList<ProductPromoObject> readProductPromoObjectAll(String orderno) {
        ArrayList<ProductPromoObject> objects = new ArrayList<>();
        String query;

        // In PRC mode PCODEUCI is aliased to PCODE, so ProductPromoObject receives the same column
        // name in both modes.
        if(App.isUsingPrcTable())
            query = "SELECT ORDERNO, PCODEUCI AS PCODE, ";
        else
            query = "SELECT ORDERNO, PCODE, ";

        MFormConfigDAOImpl mFormConfigDAO = new MFormConfigDAOImpl(context);
        // With the discount-submission form visible, the net amount also subtracts the customer
        // discount when it is above zero, and the master discount otherwise. Example: BRUTAMOUNT
        // 1000, CUST_RPDISC 0, MST_RPDISC 50, RPDISC1 30 and the other RPDISC columns 0 gives
        // AMOUNT 920; with CUST_RPDISC 80 the same row gives 890.
        if (mFormConfigDAO.isVisible(MFormConfigEnum.TO_DISCSUBMISSION)) {
            query += "(BRUTAMOUNT - ((CASE WHEN CUST_RPDISC > 0 THEN CUST_RPDISC ELSE MST_RPDISC END) + RPDISC1 + RPDISC2 + RPDISC3 + RPDISC4 + RPDISC5 + RPDISC6 + RPDISC7 + RPDISC8 + RPDISC9 + RPDISC10 + RPDISC11 + RPDISC12) ) AS AMOUNT, ";
        } else {
            // Without that form only the twelve RPDISC columns are subtracted, so the example row
            // above gives 970.
            query += "(BRUTAMOUNT - (RPDISC1 + RPDISC2 + RPDISC3 + RPDISC4 + RPDISC5 + RPDISC6 + RPDISC7 + RPDISC8 + RPDISC9 + RPDISC10 + RPDISC11 + RPDISC12)) AS AMOUNT, ";
        }
        // This AMOUNT is computed at read time and ignores PROMOTVALUE and DISC_REBATE, so it can
        // differ from the stored AMOUNT written by updateAmountWithPromo or
        // updateAmountWithRebate.
        query += "QTY, XQTY, BRUTAMOUNT, SEQPCODE FROM FDISTRIBUSI_PRLIN_D1 WHERE ORDERNO = '" + orderno + "' AND FLAG_PROMO = 'N'";
        objects = fieldToObjects(query, ProductPromoObject.class);

        return objects;
    }

    /**
     * Lists product lines (PRLIN) that hold focus products for the customer's outlet type but have
     * no focus product ordered in this order. Reason code, reason text, free text and FLAG_FT are
     * joined in from any reason already recorded for that line in this order.
     */
    public ArrayList<NotBuyFocusObject> readNotBuyFocusList(String orderNo, FCustmstModel mCustmstModel, FCustmstPrcModel mCustmstPrcModel) {
        ArrayList<NotBuyFocusObject> objects = new ArrayList<>();
        String query;

        // Only one of the two customer models is read per branch: the PRC model in PRC mode, the
        // plain model otherwise.
        if (App.isUsingPrcTable()) {
            // The reason columns come through LEFT JOINs, so they are null until a reason is
            // stored in FREASON_TRX for this ORDERNO and PRLIN. The NOT IN subquery drops a
            // product line as soon as any line of this order, with a header in FORDER_H, holds one
            // of its focus products for the same TYPEOUT. GROUP BY leaves one row per product
            // line.
            query = "SELECT FMASTER.PRLIN, FPRLIN.PRLINAME AS PRLINNAME, " +
                    "FREASON_TRX.REASON AS KODE, FREASON_FOCUS.KET AS REASON, FREASON_TRX.FREETEKS AS NOTE," +
                    "FREASON_FOCUS.FLAG_FT AS FLAG_FT FROM FFOCUS_PRC " +
                    "INNER JOIN FMASTER ON FMASTER.PCODE = FFOCUS_PRC.PCODE " +
                    "INNER JOIN FPRLIN ON FPRLIN.PRLIN = FMASTER.PRLIN " +
                    "LEFT JOIN FREASON_TRX ON FREASON_TRX.PRLIN = FMASTER.PRLIN AND FREASON_TRX.ORDERNO = '" + orderNo + "' " +
                    "LEFT JOIN FREASON_FOCUS ON FREASON_FOCUS.KODE = FREASON_TRX.REASON WHERE FFOCUS_PRC.TYPEOUT = '" + mCustmstPrcModel.getINDUSID() + "' " +
                    "AND FMASTER.PRLIN NOT IN (SELECT M.PRLIN FROM FDISTRIBUSI_PRLIN_D1 " +
                    "INNER JOIN FORDER_H ON FORDER_H.ORDERNO = FDISTRIBUSI_PRLIN_D1.ORDERNO " +
                    "INNER JOIN FMASTER AS M ON M.PCODE = FDISTRIBUSI_PRLIN_D1.PCODE " +
                    "INNER JOIN FFOCUS_PRC AS F ON F.PCODE = FDISTRIBUSI_PRLIN_D1.PCODE AND F.TYPEOUT = '" + mCustmstPrcModel.getINDUSID() + "' " +
                    "WHERE FDISTRIBUSI_PRLIN_D1.ORDERNO = '" + orderNo + "') " +
                    "GROUP BY FMASTER.PRLIN";
        } else {
            // Same shape as the PRC query, but the focus table is FFOCUS and the outlet type comes
            // from getKODEINDUSTRI of the plain customer model.
            query = "SELECT FMASTER.PRLIN, FPRLIN.PRLINAME AS PRLINNAME, " +
                    "FREASON_TRX.REASON AS KODE, FREASON_FOCUS.KET AS REASON, FREASON_TRX.FREETEKS AS NOTE,FREASON_FOCUS.FLAG_FT AS FLAG_FT " +
                    "FROM FFOCUS INNER JOIN FMASTER ON FMASTER.PCODE = FFOCUS.PCODE " +
                    "INNER JOIN FPRLIN ON FPRLIN.PRLIN = FMASTER.PRLIN " +
                    "LEFT JOIN FREASON_TRX ON FREASON_TRX.PRLIN = FMASTER.PRLIN " +
                    "AND FREASON_TRX.ORDERNO = '" + orderNo + "' " +
                    "LEFT JOIN FREASON_FOCUS ON FREASON_FOCUS.KODE = FREASON_TRX.REASON " +
                    "WHERE FFOCUS.TYPEOUT = '" + mCustmstModel.getKODEINDUSTRI() + "' " +
                    "AND FMASTER.PRLIN NOT IN (SELECT M.PRLIN FROM FDISTRIBUSI_PRLIN_D1 " +
                    "INNER JOIN FORDER_H ON FORDER_H.ORDERNO = FDISTRIBUSI_PRLIN_D1.ORDERNO " +
                    "INNER JOIN FMASTER AS M ON M.PCODE = FDISTRIBUSI_PRLIN_D1.PCODE " +
                    "INNER JOIN FFOCUS AS F ON F.PCODE = FDISTRIBUSI_PRLIN_D1.PCODE " +
                    "AND F.TYPEOUT = '" + mCustmstModel.getKODEINDUSTRI() + "'" +
                    "WHERE FDISTRIBUSI_PRLIN_D1.ORDERNO = '" + orderNo + "') " +
                    "GROUP BY FMASTER.PRLIN";
        }

        objects = fieldToObjects(query, NotBuyFocusObject.class);

        return objects;
    }

    /**
     * Lists product lines that contain products of the given MSL ids not yet ordered by this
     * customer in this order. The exclusion works per PCODE, so a product line stays listed while
     * any one of its MSL products is missing. idList is pasted inside IN (...), so the caller
     * supplies ready SQL list text such as 'M1','M2'.
     */
    public ArrayList<NotBuyFocusObject> readNotBuyFocusMSLList(String orderNo, FCustmstModel mCustmstModel, FCustmstPrcModel mCustmstPrcModel, String idList) {
        ArrayList<NotBuyFocusObject> objects = new ArrayList<>();
        String query;

        // The two branches differ only in which customer model supplies CUSTNO for the exclusion
        // subquery.
        if(App.isUsingPrcTable())
            query = "SELECT FMASTER.PRLIN, FPRLIN.PRLINAME AS PRLINNAME, "
                + "FREASON_TRX.REASON AS KODE, FREASON_FOCUS.KET AS REASON, FREASON_TRX.FREETEKS AS NOTE, "
                + "FREASON_FOCUS.FLAG_FT AS FLAG_FT FROM FMASTER "
                + "INNER JOIN FMSL_PRODUCT ON FMSL_PRODUCT.PCODE = FMASTER.PCODE "
                + "INNER JOIN FPRLIN ON FPRLIN.PRLIN = FMASTER.PRLIN "
                + "LEFT JOIN FREASON_TRX ON FREASON_TRX.PRLIN = FMASTER.PRLIN AND FREASON_TRX.ORDERNO = '" + orderNo + "' "
                + "LEFT JOIN FREASON_FOCUS ON FREASON_FOCUS.KODE = FREASON_TRX.REASON "
                + "WHERE FMSL_PRODUCT.ID IN (" + idList + ") AND FMASTER.PCODE NOT IN ( SELECT PCODE FROM FDISTRIBUSI_PRLIN_D1 "
                + "WHERE ORDERNO = '" + orderNo + "' AND CUSTNO = '" + mCustmstPrcModel.getCUSTNO() + "') "
                + "GROUP BY FMASTER.PRLIN";
        else
            query = "SELECT FMASTER.PRLIN, FPRLIN.PRLINAME AS PRLINNAME, "
                + "FREASON_TRX.REASON AS KODE, FREASON_FOCUS.KET AS REASON, FREASON_TRX.FREETEKS AS NOTE, "
                + "FREASON_FOCUS.FLAG_FT AS FLAG_FT FROM FMASTER "
                + "INNER JOIN FMSL_PRODUCT ON FMSL_PRODUCT.PCODE = FMASTER.PCODE "
                + "INNER JOIN FPRLIN ON FPRLIN.PRLIN = FMASTER.PRLIN "
                + "LEFT JOIN FREASON_TRX ON FREASON_TRX.PRLIN = FMASTER.PRLIN AND FREASON_TRX.ORDERNO = '" + orderNo + "' "
                + "LEFT JOIN FREASON_FOCUS ON FREASON_FOCUS.KODE = FREASON_TRX.REASON "
                + "WHERE FMSL_PRODUCT.ID IN (" + idList + ") AND FMASTER.PCODE NOT IN ( SELECT PCODE FROM FDISTRIBUSI_PRLIN_D1 "
                + "WHERE ORDERNO = '" + orderNo + "' AND CUSTNO = '" + mCustmstModel.getCUSTNO() + "') "
                + "GROUP BY FMASTER.PRLIN";

        objects = fieldToObjects(query, NotBuyFocusObject.class);

        return objects;
    }

    /**
     * Builds the MSL "not bought" list as a UNION of two selects. Headers with REASONBY_PRODUCT
     * 'N' give one row per product line with blank PCODE and PCODENAME. Headers with 'Y' give one
     * row per product, with reasons matched on PCODE as well. UNION drops rows that are identical
     * across both parts.
     */
    public ArrayList<NotBuyFocusObject> readNotBuyMSLList(String orderNo, FCustmstModel mCustmstModel, String priceRange, String idMSL) {
        ArrayList<NotBuyFocusObject> objects = new ArrayList<>();

        // A product needs an FPRICE row in the customer's GHARGA or in priceRange. It counts as
        // bought only when this customer's line in this order reaches MSL.MIN_QTY. Example:
        // MIN_QTY 6 with 4 ordered keeps it listed; 6 ordered removes it. For an ordered PCODE
        // outside the MSL ids the LEFT JOIN leaves MIN_QTY null, the comparison is not true, and
        // that line never counts as bought.
        String query = "SELECT '' AS PCODE, '' AS PCODENAME, FMASTER.PRLIN AS PRLIN, FPRLIN.PRLINAME AS PRLINNAME, "
                + "RPT_PROD_SEASON_R.REASON AS KODE, RPT_PROD_SEASON_R.FREETEKS AS NOTE, FNOTEC.KET AS REASON, FNOTEC.FLAG_FT AS FLAG_FT, FMSL_PRODUCT.ID AS KODE_REF "
                + "FROM FMASTER "
                + "INNER JOIN FMSL_PRODUCT ON FMSL_PRODUCT.PCODE = FMASTER.PCODE "
                + "INNER JOIN FMSL_H ON FMSL_H.ID = FMSL_PRODUCT.ID "
                + "INNER JOIN FPRLIN ON FPRLIN.PRLIN = FMASTER.PRLIN "
                + "INNER JOIN FPRICE ON FPRICE.PCODE = FMASTER.PCODE AND (FPRICE.GHARGA = '" + mCustmstModel.getGHARGA() + "' OR FPRICE.GHARGA = '" + priceRange + "') "
                + "LEFT JOIN RPT_PROD_SEASON_R ON RPT_PROD_SEASON_R.PRLIN = FMASTER.PRLIN AND RPT_PROD_SEASON_R.ORDERNO = '" + orderNo + "' AND RPT_PROD_SEASON_R.PROD_TYPE = 'MSL' "
                + "LEFT JOIN FNOTEC ON FNOTEC.KODE = RPT_PROD_SEASON_R.REASON AND FNOTEC.TYPE = 'MSL' "
                + "WHERE FMSL_PRODUCT.ID IN (" + idMSL + ") AND FMSL_H.REASONBY_PRODUCT = 'N' AND FMASTER.PCODE NOT IN (SELECT FDISTRIBUSI_PRLIN_D1.PCODE FROM FDISTRIBUSI_PRLIN_D1 "
                + "LEFT JOIN FMSL_PRODUCT AS MSL ON MSL.ID IN (" + idMSL + ") AND MSL.PCODE = FDISTRIBUSI_PRLIN_D1.PCODE "
                + "WHERE FDISTRIBUSI_PRLIN_D1.ORDERNO = '" + orderNo + "' AND FDISTRIBUSI_PRLIN_D1.CUSTNO = '" + mCustmstModel.getCUSTNO() + "' "
                + "AND FDISTRIBUSI_PRLIN_D1.QTY >= MSL.MIN_QTY) AND (FPRICE.SELPRICE1 > 0 OR FPRICE.SELPRICE2 > 0 OR FPRICE.SELPRICE3 > 0 OR FPRICE.SELPRICE4 > 0 OR FPRICE.SELPRICE5) "
                + "GROUP BY FMASTER.PRLIN UNION "
                + "SELECT FMASTER.PCODE AS PCODE, FMASTER.PCODENAME AS PCODENAME, "
                + "FMASTER.PRLIN AS PRLIN, FPRLIN.PRLINAME AS PRLINNAME, "
                + "RPT_PROD_SEASON_R.REASON AS KODE, RPT_PROD_SEASON_R.FREETEKS AS NOTE, FNOTEC.KET AS REASON, FNOTEC.FLAG_FT AS FLAG_FT, FMSL_PRODUCT.ID AS KODE_REF "
                + "FROM FMASTER "
                + "INNER JOIN FMSL_PRODUCT ON FMSL_PRODUCT.PCODE = FMASTER.PCODE "
                + "INNER JOIN FMSL_H ON FMSL_H.ID = FMSL_PRODUCT.ID "
                + "INNER JOIN FPRLIN ON FPRLIN.PRLIN = FMASTER.PRLIN "
                + "INNER JOIN FPRICE ON FPRICE.PCODE = FMASTER.PCODE AND (FPRICE.GHARGA = '" + mCustmstModel.getGHARGA() + "' OR FPRICE.GHARGA = '" + priceRange + "') "
                + "LEFT JOIN RPT_PROD_SEASON_R ON RPT_PROD_SEASON_R.PRLIN = FMASTER.PRLIN AND RPT_PROD_SEASON_R.ORDERNO = '" + orderNo + "' AND RPT_PROD_SEASON_R.PROD_TYPE = 'MSL' AND RPT_PROD_SEASON_R.PCODE = FMASTER.PCODE "
                + "LEFT JOIN FNOTEC ON FNOTEC.KODE = RPT_PROD_SEASON_R.REASON AND FNOTEC.TYPE = 'MSL' "
                + "WHERE FMSL_PRODUCT.ID IN (" + idMSL + ") AND FMSL_H.REASONBY_PRODUCT = 'Y' AND FMASTER.PCODE NOT IN (SELECT FDISTRIBUSI_PRLIN_D1.PCODE FROM FDISTRIBUSI_PRLIN_D1 "
                + "LEFT JOIN FMSL_PRODUCT AS MSL ON MSL.ID IN (" + idMSL + ") AND MSL.PCODE = FDISTRIBUSI_PRLIN_D1.PCODE "
                + "WHERE FDISTRIBUSI_PRLIN_D1.ORDERNO = '" + orderNo + "' AND FDISTRIBUSI_PRLIN_D1.CUSTNO = '" + mCustmstModel.getCUSTNO() + "' "
                + "AND FDISTRIBUSI_PRLIN_D1.QTY >= MSL.MIN_QTY) AND (FPRICE.SELPRICE1 > 0 OR FPRICE.SELPRICE2 > 0 OR FPRICE.SELPRICE3 > 0 OR FPRICE.SELPRICE4 > 0 OR FPRICE.SELPRICE5)";

        objects = fieldToObjects(query, NotBuyFocusObject.class);

        return objects;
    }

    /**
     * Same two-part MSL list as the four-argument form, plus two filters that apply only to the
     * per-product part: a commodity exclusion and an optional PCODE list.
     */
    public ArrayList<NotBuyFocusObject> readNotBuyMSLList(String orderNo, FCustmstModel mCustmstModel, String priceRange, String idMSL, ArrayList<String> PCODE) {
        ArrayList<NotBuyFocusObject> objects = new ArrayList<>();

        String query = "SELECT '' AS PCODE, '' AS PCODENAME, FMASTER.PRLIN AS PRLIN, FPRLIN.PRLINAME AS PRLINNAME, "
                + "RPT_PROD_SEASON_R.REASON AS KODE, RPT_PROD_SEASON_R.FREETEKS AS NOTE, FNOTEC.KET AS REASON, FNOTEC.FLAG_FT AS FLAG_FT, FMSL_PRODUCT.ID AS KODE_REF "
                + "FROM FMASTER "
                + "INNER JOIN FMSL_PRODUCT ON FMSL_PRODUCT.PCODE = FMASTER.PCODE "
                + "INNER JOIN FMSL_H ON FMSL_H.ID = FMSL_PRODUCT.ID "
                + "INNER JOIN FPRLIN ON FPRLIN.PRLIN = FMASTER.PRLIN "
                + "INNER JOIN FPRICE ON FPRICE.PCODE = FMASTER.PCODE AND (FPRICE.GHARGA = '" + mCustmstModel.getGHARGA() + "' OR FPRICE.GHARGA = '" + priceRange + "') "
                + "LEFT JOIN RPT_PROD_SEASON_R ON RPT_PROD_SEASON_R.PRLIN = FMASTER.PRLIN AND RPT_PROD_SEASON_R.ORDERNO = '" + orderNo + "' AND RPT_PROD_SEASON_R.PROD_TYPE = 'MSL' "
                + "LEFT JOIN FNOTEC ON FNOTEC.KODE = RPT_PROD_SEASON_R.REASON AND FNOTEC.TYPE = 'MSL' "
                + "WHERE FMSL_PRODUCT.ID IN (" + idMSL + ") AND FMSL_H.REASONBY_PRODUCT = 'N' AND FMASTER.PCODE NOT IN (SELECT FDISTRIBUSI_PRLIN_D1.PCODE FROM FDISTRIBUSI_PRLIN_D1 ";

        // Holds the commodity clause; it stays empty and unused when commodity handling is off.
        String ab = "";
        // Finishes the first, per-product-line part exactly as in the four-argument form, then
        // opens the UNION.
        query += "LEFT JOIN FMSL_PRODUCT AS MSL ON MSL.ID IN (" + idMSL + ") AND MSL.PCODE = FDISTRIBUSI_PRLIN_D1.PCODE "
            + "WHERE FDISTRIBUSI_PRLIN_D1.ORDERNO = '" + orderNo + "' AND FDISTRIBUSI_PRLIN_D1.CUSTNO = '" + mCustmstModel.getCUSTNO() + "' "
            + "AND FDISTRIBUSI_PRLIN_D1.QTY >= MSL.MIN_QTY) AND (FPRICE.SELPRICE1 > 0 OR FPRICE.SELPRICE2 > 0 OR FPRICE.SELPRICE3 > 0 OR FPRICE.SELPRICE4 > 0 OR FPRICE.SELPRICE5) "
            + "GROUP BY FMASTER.PRLIN UNION ";

        // The per-product part ends after its header test on purpose, so the commodity clause can
        // be placed before the quantity exclusion that follows.
        query +="SELECT FMASTER.PCODE AS PCODE, FMASTER.PCODENAME AS PCODENAME, "
                + "FMASTER.PRLIN AS PRLIN, FPRLIN.PRLINAME AS PRLINNAME, "
                + "RPT_PROD_SEASON_R.REASON AS KODE, RPT_PROD_SEASON_R.FREETEKS AS NOTE, FNOTEC.KET AS REASON, FNOTEC.FLAG_FT AS FLAG_FT, FMSL_PRODUCT.ID AS KODE_REF "
                + "FROM FMASTER "
                + "INNER JOIN FMSL_PRODUCT ON FMSL_PRODUCT.PCODE = FMASTER.PCODE "
                + "INNER JOIN FMSL_H ON FMSL_H.ID = FMSL_PRODUCT.ID "
                + "INNER JOIN FPRLIN ON FPRLIN.PRLIN = FMASTER.PRLIN "
                + "INNER JOIN FPRICE ON FPRICE.PCODE = FMASTER.PCODE AND (FPRICE.GHARGA = '" + mCustmstModel.getGHARGA() + "' OR FPRICE.GHARGA = '" + priceRange + "') "
                + "LEFT JOIN RPT_PROD_SEASON_R ON RPT_PROD_SEASON_R.PRLIN = FMASTER.PRLIN AND RPT_PROD_SEASON_R.ORDERNO = '" + orderNo + "' AND RPT_PROD_SEASON_R.PROD_TYPE = 'MSL' AND RPT_PROD_SEASON_R.PCODE = FMASTER.PCODE "
                + "LEFT JOIN FNOTEC ON FNOTEC.KODE = RPT_PROD_SEASON_R.REASON AND FNOTEC.TYPE = 'MSL' "
                + "WHERE FMSL_PRODUCT.ID IN (" + idMSL + ") AND FMSL_H.REASONBY_PRODUCT = 'Y' ";

        // The commodity check drops products whose COMMODITY_ID is listed in FKOMODITI_TYPEOUT for
        // the customer's outlet type. It is appended after the UNION, so it narrows the
        // per-product rows only.
        if (App.isUsingCommodity()) {
            if (App.isUsingPrcTable()) {
                // In PRC mode the outlet type is looked up inside the SQL from FCUSTMST_PRC by
                // CUSTNO, rather than taken from the model as in the other branch.
                ab = "AND FMASTER.COMMODITY_ID NOT IN (SELECT ID FROM FKOMODITI_TYPEOUT WHERE TYPEOUT = (SELECT TYPEOUT FROM FCUSTMST_PRC WHERE CUSTNO = '" + mCustmstModel.getCUSTNO() + "')) ";
            } else {
                ab = "AND FMASTER.COMMODITY_ID NOT IN (SELECT ID FROM FKOMODITI_TYPEOUT WHERE TYPEOUT = '" + mCustmstModel.getTYPEOUT() + "') ";
            }
            query += ab;
        }

        // Same bought-enough exclusion and price check as in the first part, here applied to the
        // per-product rows.
        query +="AND FMASTER.PCODE NOT IN (SELECT FDISTRIBUSI_PRLIN_D1.PCODE FROM FDISTRIBUSI_PRLIN_D1 "
            + "LEFT JOIN FMSL_PRODUCT AS MSL ON MSL.ID IN (" + idMSL + ") AND MSL.PCODE = FDISTRIBUSI_PRLIN_D1.PCODE "
            + "WHERE FDISTRIBUSI_PRLIN_D1.ORDERNO = '" + orderNo + "' AND FDISTRIBUSI_PRLIN_D1.CUSTNO = '" + mCustmstModel.getCUSTNO() + "' "
            + "AND FDISTRIBUSI_PRLIN_D1.QTY >= MSL.MIN_QTY) AND (FPRICE.SELPRICE1 > 0 OR FPRICE.SELPRICE2 > 0 OR FPRICE.SELPRICE3 > 0 OR FPRICE.SELPRICE4 > 0 OR FPRICE.SELPRICE5)";

        // A null or empty list adds nothing. Otherwise the codes are joined with quote-comma-quote
        // and wrapped in quotes, so ["A1","B2"] becomes IN ('A1','B2'). Because it comes last, the
        // filter narrows the per-product part only.
        if(!(PCODE == null || PCODE.isEmpty())) {
            String listPCODE = TextUtils.join("','", PCODE);
            query += "AND FMASTER.PCODE IN ('" + listPCODE + "')";
        }
        objects = fieldToObjects(query, NotBuyFocusObject.class);

        return objects;
    }

    /**
     * MSS counterpart of the MSL list. Here the commodity clause goes into the first,
     * per-product-line part, and the PCODE filter and the closing GROUP BY FMASTER.PCODE go into
     * the second, per-product part. FLAG_CUST decides which header a product is reported under
     * when it belongs to several.
     */
    public ArrayList<NotBuyFocusObject> readNotBuyMSSList(String orderNo, FCustmstModel mCustmstModel, String priceRange, String idMSS, ArrayList<String> PCODE) {
        ArrayList<NotBuyFocusObject> objects = new ArrayList<>();

        String query = "SELECT '' AS PCODE, '' AS PCODENAME, FMASTER.PRLIN AS PRLIN, FPRLIN.PRLINAME AS PRLINNAME, "
                + "RPT_PROD_SEASON_R.REASON AS KODE, RPT_PROD_SEASON_R.FREETEKS AS NOTE, FNOTEC.KET AS REASON, FNOTEC.FLAG_FT AS FLAG_FT, FMSS_PRODUCT.ID AS KODE_REF "
                + "FROM FMASTER "
                + "INNER JOIN FMSS_PRODUCT ON FMSS_PRODUCT.PCODE = FMASTER.PCODE "
                + "INNER JOIN FMSS_H ON FMSS_H.ID = FMSS_PRODUCT.ID "
                + "INNER JOIN FPRLIN ON FPRLIN.PRLIN = FMASTER.PRLIN "
                + "INNER JOIN FPRICE ON FPRICE.PCODE = FMASTER.PCODE AND (FPRICE.GHARGA = '" + mCustmstModel.getGHARGA() + "' OR FPRICE.GHARGA = '" + priceRange + "') "
                + "LEFT JOIN RPT_PROD_SEASON_R ON RPT_PROD_SEASON_R.PRLIN = FMASTER.PRLIN AND RPT_PROD_SEASON_R.ORDERNO = '" + orderNo + "' AND RPT_PROD_SEASON_R.PROD_TYPE = 'MSS' "
                + "LEFT JOIN FNOTEC ON FNOTEC.KODE = RPT_PROD_SEASON_R.REASON AND FNOTEC.TYPE = 'MSS' "
                + "WHERE FMSS_PRODUCT.ID IN (" + idMSS + ") AND FMSS_H.REASONBY_PRODUCT = 'N' ";

        // The commodity exclusion sits right after the REASONBY_PRODUCT = 'N' test, so it affects
        // only the per-product-line rows.
        if (App.isUsingCommodity()) {
            if (App.isUsingPrcTable()) {
                query += "AND FMASTER.COMMODITY_ID NOT IN (SELECT ID FROM FKOMODITI_TYPEOUT WHERE TYPEOUT = (SELECT TYPEOUT FROM FCUSTMST_PRC WHERE CUSTNO = '" + mCustmstModel.getCUSTNO() + "')) ";
            } else {
                query += "AND FMASTER.COMMODITY_ID NOT IN (SELECT ID FROM FKOMODITI_TYPEOUT WHERE TYPEOUT = '" + mCustmstModel.getTYPEOUT() + "') ";
            }
        }
        // A row survives the FLAG_CUST test when its own header has FLAG_CUST 'N', or when the
        // product belongs to no FLAG_CUST 'N' header among the ids. A product in both an 'N'
        // header and another header therefore keeps only its 'N' row. In the second part, KODE_REF
        // takes the FLAG_CUST 'N' header id when one exists. The second part's exclusion matches
        // lines on ORDERNO and REASONBY_PRODUCT 'Y' headers, without the CUSTNO test used in the
        // first part.
        query += "AND FMASTER.PCODE NOT IN (SELECT FDISTRIBUSI_PRLIN_D1.PCODE FROM FDISTRIBUSI_PRLIN_D1 "
            + "LEFT JOIN FMSS_PRODUCT AS MSS ON MSS.ID IN (" + idMSS + ") AND MSS.PCODE = FDISTRIBUSI_PRLIN_D1.PCODE "
            + "WHERE FDISTRIBUSI_PRLIN_D1.ORDERNO = '" + orderNo + "' AND FDISTRIBUSI_PRLIN_D1.CUSTNO = '" + mCustmstModel.getCUSTNO() + "' "
            + "AND FDISTRIBUSI_PRLIN_D1.QTY >= MSS.MIN_QTY) AND (FLAG_CUST = 'N' OR FMASTER.PCODE NOT IN (SELECT FMSS_PRODUCT.PCODE FROM FMSS_PRODUCT LEFT JOIN FMSS_H ON FMSS_H.ID = FMSS_PRODUCT.ID WHERE FMSS_PRODUCT.ID IN (" + idMSS + ") AND FMSS_PRODUCT.PCODE = FMASTER.PCODE AND FMSS_H.FLAG_CUST = 'N'))"
            + "AND (FPRICE.SELPRICE1 > 0 OR FPRICE.SELPRICE2 > 0 OR FPRICE.SELPRICE3 > 0 OR FPRICE.SELPRICE4 > 0 OR FPRICE.SELPRICE5) "
            + "GROUP BY FMASTER.PRLIN "
            + "UNION "
            + "SELECT FMASTER.PCODE AS PCODE, FMASTER.PCODENAME AS PCODENAME, "
            + "FMASTER.PRLIN AS PRLIN, FPRLIN.PRLINAME AS PRLINNAME, "
            + "RPT_PROD_SEASON_R.REASON AS KODE, RPT_PROD_SEASON_R.FREETEKS AS NOTE, FNOTEC.KET AS REASON, FNOTEC.FLAG_FT AS FLAG_FT, "
            + "CASE WHEN FMASTER.PCODE IN (SELECT P.PCODE FROM FMSS_PRODUCT AS P LEFT JOIN FMSS_H AS H ON H.ID = P.ID WHERE P.ID IN (" + idMSS + ") AND P.PCODE = FMASTER.PCODE AND H.FLAG_CUST = 'N') THEN (SELECT P.ID FROM FMSS_PRODUCT AS P LEFT JOIN FMSS_H AS H ON H.ID = P.ID WHERE P.ID IN (" + idMSS + ") AND P.PCODE = FMASTER.PCODE AND H.FLAG_CUST = 'N')"
            + " ELSE FMSS_PRODUCT.ID END KODE_REF "
            + "FROM FMASTER "
            + "INNER JOIN FMSS_PRODUCT ON FMSS_PRODUCT.PCODE = FMASTER.PCODE "
            + "INNER JOIN FMSS_H ON FMSS_H.ID = FMSS_PRODUCT.ID "
            + "INNER JOIN FPRLIN ON FPRLIN.PRLIN = FMASTER.PRLIN "
            + "INNER JOIN FPRICE ON FPRICE.PCODE = FMASTER.PCODE AND (FPRICE.GHARGA = '" + mCustmstModel.getGHARGA() + "' OR FPRICE.GHARGA = '" + priceRange + "') "
            + "LEFT JOIN RPT_PROD_SEASON_R ON RPT_PROD_SEASON_R.PRLIN = FMASTER.PRLIN AND RPT_PROD_SEASON_R.ORDERNO = '" + orderNo + "' AND RPT_PROD_SEASON_R.PROD_TYPE = 'MSS' AND RPT_PROD_SEASON_R.PCODE = FMASTER.PCODE "
            + "LEFT JOIN FNOTEC ON FNOTEC.KODE = RPT_PROD_SEASON_R.REASON AND FNOTEC.TYPE = 'MSS' "
            + "WHERE FMSS_PRODUCT.ID IN (" + idMSS + ") AND FMSS_H.REASONBY_PRODUCT = 'Y' AND FMASTER.PCODE NOT IN (SELECT O.PCODE FROM FDISTRIBUSI_PRLIN_D1 AS O "
            + "LEFT JOIN FMSS_PRODUCT AS MSS ON MSS.ID IN (" + idMSS + ") AND O.PCODE = MSS.PCODE "
            + "LEFT JOIN FMSS_H AS MSSH ON MSSH.ID = MSS.ID "
            + "WHERE MSSH.REASONBY_PRODUCT = 'Y' AND O.QTY >= MSS.MIN_QTY AND O.ORDERNO = '" + orderNo + "' AND (MSSH.FLAG_CUST = 'N' OR O.PCODE NOT IN (SELECT P.PCODE FROM FMSS_PRODUCT AS P LEFT JOIN FMSS_H AS H ON H.ID = P.ID WHERE P.ID IN (" + idMSS + ") AND P.PCODE = O.PCODE AND H.FLAG_CUST = 'N'))) "
            + "AND (FPRICE.SELPRICE1 > 0 OR FPRICE.SELPRICE2 > 0 OR FPRICE.SELPRICE3 > 0 OR FPRICE.SELPRICE4 > 0 OR FPRICE.SELPRICE5) ";

        // Appended before the GROUP BY, so the PCODE list narrows only the per-product part; a
        // null or empty list adds nothing.
        if(!(PCODE == null || PCODE.isEmpty())) {
            String listPCODE = TextUtils.join("','", PCODE);
            query += "AND FMASTER.PCODE IN ('" + listPCODE + "')";
        }
        // In a compound SELECT this GROUP BY binds to the last select, giving one row per product
        // in the per-product part.
        query += "GROUP BY FMASTER.PCODE";
        objects = fieldToObjects(query, NotBuyFocusObject.class);

        return objects;
    }

    /**
     * Same MSS UNION as the five-argument form, but without the commodity exclusion or a PCODE
     * filter.
     */
    public ArrayList<NotBuyFocusObject> readNotBuyMSSList(String orderNo, FCustmstModel mCustmstModel, String priceRange, String idMSS) {
        ArrayList<NotBuyFocusObject> objects = new ArrayList<>();

        String query = "SELECT '' AS PCODE, '' AS PCODENAME, FMASTER.PRLIN AS PRLIN, FPRLIN.PRLINAME AS PRLINNAME, "
                + "RPT_PROD_SEASON_R.REASON AS KODE, RPT_PROD_SEASON_R.FREETEKS AS NOTE, FNOTEC.KET AS REASON, FNOTEC.FLAG_FT AS FLAG_FT, FMSS_PRODUCT.ID AS KODE_REF "
                + "FROM FMASTER "
                + "INNER JOIN FMSS_PRODUCT ON FMSS_PRODUCT.PCODE = FMASTER.PCODE "
                + "INNER JOIN FMSS_H ON FMSS_H.ID = FMSS_PRODUCT.ID "
                + "INNER JOIN FPRLIN ON FPRLIN.PRLIN = FMASTER.PRLIN "
                + "INNER JOIN FPRICE ON FPRICE.PCODE = FMASTER.PCODE AND (FPRICE.GHARGA = '" + mCustmstModel.getGHARGA() + "' OR FPRICE.GHARGA = '" + priceRange + "') "
                + "LEFT JOIN RPT_PROD_SEASON_R ON RPT_PROD_SEASON_R.PRLIN = FMASTER.PRLIN AND RPT_PROD_SEASON_R.ORDERNO = '" + orderNo + "' AND RPT_PROD_SEASON_R.PROD_TYPE = 'MSS' "
                + "LEFT JOIN FNOTEC ON FNOTEC.KODE = RPT_PROD_SEASON_R.REASON AND FNOTEC.TYPE = 'MSS' "
                + "WHERE FMSS_PRODUCT.ID IN (" + idMSS + ") AND FMSS_H.REASONBY_PRODUCT = 'N' AND FMASTER.PCODE NOT IN (SELECT FDISTRIBUSI_PRLIN_D1.PCODE FROM FDISTRIBUSI_PRLIN_D1 "
                + "LEFT JOIN FMSS_PRODUCT AS MSS ON MSS.ID IN (" + idMSS + ") AND MSS.PCODE = FDISTRIBUSI_PRLIN_D1.PCODE "
                + "WHERE FDISTRIBUSI_PRLIN_D1.ORDERNO = '" + orderNo + "' AND FDISTRIBUSI_PRLIN_D1.CUSTNO = '" + mCustmstModel.getCUSTNO() + "' "
                + "AND FDISTRIBUSI_PRLIN_D1.QTY >= MSS.MIN_QTY) AND (FLAG_CUST = 'N' OR FMASTER.PCODE NOT IN (SELECT FMSS_PRODUCT.PCODE FROM FMSS_PRODUCT LEFT JOIN FMSS_H ON FMSS_H.ID = FMSS_PRODUCT.ID WHERE FMSS_PRODUCT.ID IN (" + idMSS + ") AND FMSS_PRODUCT.PCODE = FMASTER.PCODE AND FMSS_H.FLAG_CUST = 'N'))"
                + "AND (FPRICE.SELPRICE1 > 0 OR FPRICE.SELPRICE2 > 0 OR FPRICE.SELPRICE3 > 0 OR FPRICE.SELPRICE4 > 0 OR FPRICE.SELPRICE5) "
                + "GROUP BY FMASTER.PRLIN "
                + "UNION "
                + "SELECT FMASTER.PCODE AS PCODE, FMASTER.PCODENAME AS PCODENAME, "
                + "FMASTER.PRLIN AS PRLIN, FPRLIN.PRLINAME AS PRLINNAME, "
                + "RPT_PROD_SEASON_R.REASON AS KODE, RPT_PROD_SEASON_R.FREETEKS AS NOTE, FNOTEC.KET AS REASON, FNOTEC.FLAG_FT AS FLAG_FT, "
                + "CASE WHEN FMASTER.PCODE IN (SELECT P.PCODE FROM FMSS_PRODUCT AS P LEFT JOIN FMSS_H AS H ON H.ID = P.ID WHERE P.ID IN (" + idMSS + ") AND P.PCODE = FMASTER.PCODE AND H.FLAG_CUST = 'N') THEN (SELECT P.ID FROM FMSS_PRODUCT AS P LEFT JOIN FMSS_H AS H ON H.ID = P.ID WHERE P.ID IN (" + idMSS + ") AND P.PCODE = FMASTER.PCODE AND H.FLAG_CUST = 'N')"
                + " ELSE FMSS_PRODUCT.ID END KODE_REF "
                + "FROM FMASTER "
                + "INNER JOIN FMSS_PRODUCT ON FMSS_PRODUCT.PCODE = FMASTER.PCODE "
                + "INNER JOIN FMSS_H ON FMSS_H.ID = FMSS_PRODUCT.ID "
                + "INNER JOIN FPRLIN ON FPRLIN.PRLIN = FMASTER.PRLIN "
                + "INNER JOIN FPRICE ON FPRICE.PCODE = FMASTER.PCODE AND (FPRICE.GHARGA = '" + mCustmstModel.getGHARGA() + "' OR FPRICE.GHARGA = '" + priceRange + "') "
                + "LEFT JOIN RPT_PROD_SEASON_R ON RPT_PROD_SEASON_R.PRLIN = FMASTER.PRLIN AND RPT_PROD_SEASON_R.ORDERNO = '" + orderNo + "' AND RPT_PROD_SEASON_R.PROD_TYPE = 'MSS' AND RPT_PROD_SEASON_R.PCODE = FMASTER.PCODE "
                + "LEFT JOIN FNOTEC ON FNOTEC.KODE = RPT_PROD_SEASON_R.REASON AND FNOTEC.TYPE = 'MSS' "
                + "WHERE FMSS_PRODUCT.ID IN (" + idMSS + ") AND FMSS_H.REASONBY_PRODUCT = 'Y' AND FMASTER.PCODE NOT IN (SELECT O.PCODE FROM FDISTRIBUSI_PRLIN_D1 AS O "
                + "LEFT JOIN FMSS_PRODUCT AS MSS ON MSS.ID IN (" + idMSS + ") AND O.PCODE = MSS.PCODE "
                + "LEFT JOIN FMSS_H AS MSSH ON MSSH.ID = MSS.ID "
                + "WHERE MSSH.REASONBY_PRODUCT = 'Y' AND O.QTY >= MSS.MIN_QTY AND O.ORDERNO = '" + orderNo + "' AND (MSSH.FLAG_CUST = 'N' OR O.PCODE NOT IN (SELECT P.PCODE FROM FMSS_PRODUCT AS P LEFT JOIN FMSS_H AS H ON H.ID = P.ID WHERE P.ID IN (" + idMSS + ") AND P.PCODE = O.PCODE AND H.FLAG_CUST = 'N'))) "
                + "AND (FPRICE.SELPRICE1 > 0 OR FPRICE.SELPRICE2 > 0 OR FPRICE.SELPRICE3 > 0 OR FPRICE.SELPRICE4 > 0 OR FPRICE.SELPRICE5) "
                + "GROUP BY FMASTER.PCODE";
        objects = fieldToObjects(query, NotBuyFocusObject.class);

        return objects;
    }

    /**
     * NPD counterpart of the MSL and MSS lists; idMSL is matched against FNPD_PRODUCT.ID here. The
     * per-product-line part removes a product only when its ordered quantity reaches NPD.MIN_QTY.
     * The per-product part removes it as soon as this customer has any line for that PCODE in the
     * order, whatever the quantity.
     */
    public ArrayList<NotBuyFocusObject> readNotBuyNPDList(String orderNo, FCustmstModel mCustmstModel, String priceRange, String idMSL, ArrayList<String> PCODE) {
        ArrayList<NotBuyFocusObject> objects = new ArrayList<>();

        String query = "SELECT '' AS PCODE, '' AS PCODENAME, FMASTER.PRLIN AS PRLIN, FPRLIN.PRLINAME AS PRLINNAME, "
                + "RPT_PROD_SEASON_R.REASON AS KODE, RPT_PROD_SEASON_R.FREETEKS AS NOTE, FNOTEC.KET AS REASON, FNOTEC.FLAG_FT AS FLAG_FT, FNPD_PRODUCT.ID AS KODE_REF "
                + "FROM FMASTER "
                + "INNER JOIN FNPD_PRODUCT ON FNPD_PRODUCT.PCODE = FMASTER.PCODE "
                + "INNER JOIN FNPD_H ON FNPD_H.ID = FNPD_PRODUCT.ID "
                + "INNER JOIN FPRLIN ON FPRLIN.PRLIN = FMASTER.PRLIN "
                + "INNER JOIN FPRICE ON FPRICE.PCODE = FMASTER.PCODE AND (FPRICE.GHARGA = '" + mCustmstModel.getGHARGA() + "' OR FPRICE.GHARGA = '" + priceRange + "') ";

        // The commodity clause is appended directly after the FPRICE join's ON condition, so it
        // becomes part of that INNER JOIN. For an inner join that filters the same as a WHERE
        // test, and it touches only the first select.
        if (App.isUsingCommodity()) {
            if (App.isUsingPrcTable()) {
                query += "AND FMASTER.COMMODITY_ID NOT IN (SELECT ID FROM FKOMODITI_TYPEOUT WHERE TYPEOUT = (SELECT TYPEOUT FROM FCUSTMST_PRC WHERE CUSTNO = '" + mCustmstModel.getCUSTNO() + "')) ";
            } else {
                query += "AND FMASTER.COMMODITY_ID NOT IN (SELECT ID FROM FKOMODITI_TYPEOUT WHERE TYPEOUT = '" + mCustmstModel.getTYPEOUT() + "') ";
            }
        }
        // The reason columns here are matched per product line, because RPT_PROD_SEASON_R is
        // joined without a PCODE test in this part.
        query += "LEFT JOIN RPT_PROD_SEASON_R ON RPT_PROD_SEASON_R.PRLIN = FMASTER.PRLIN AND RPT_PROD_SEASON_R.ORDERNO = '" + orderNo + "'  "
                + "AND RPT_PROD_SEASON_R.PROD_TYPE = 'NPD' "
                + "LEFT JOIN FNOTEC ON FNOTEC.KODE = RPT_PROD_SEASON_R.REASON AND FNOTEC.TYPE = 'NPD' "
                + "WHERE FNPD_PRODUCT.ID IN (" + idMSL + ") AND FNPD_H.REASONBY_PRODUCT = 'N' AND FMASTER.PCODE NOT IN (SELECT FDISTRIBUSI_PRLIN_D1.PCODE FROM FDISTRIBUSI_PRLIN_D1 "
                + "LEFT JOIN FNPD_PRODUCT AS NPD ON NPD.ID IN (" + idMSL + ") AND NPD.PCODE = FDISTRIBUSI_PRLIN_D1.PCODE "
                + "WHERE FDISTRIBUSI_PRLIN_D1.ORDERNO = '" + orderNo + "' AND FDISTRIBUSI_PRLIN_D1.CUSTNO = '" + mCustmstModel.getCUSTNO() + "' "
                + "AND FDISTRIBUSI_PRLIN_D1.QTY >= NPD.MIN_QTY) AND (FPRICE.SELPRICE1 > 0 OR FPRICE.SELPRICE2 > 0 OR FPRICE.SELPRICE3 > 0 OR FPRICE.SELPRICE4 > 0 OR FPRICE.SELPRICE5) "
                + "GROUP BY FMASTER.PRLIN "
                + "UNION "
                + "SELECT FMASTER.PCODE AS PCODE, FMASTER.PCODENAME AS PCODENAME, "
                + "FMASTER.PRLIN AS PRLIN, FPRLIN.PRLINAME AS PRLINNAME, "
                + "RPT_PROD_SEASON_R.REASON AS KODE, RPT_PROD_SEASON_R.FREETEKS AS NOTE, FNOTEC.KET AS REASON, FNOTEC.FLAG_FT AS FLAG_FT, FNPD_PRODUCT.ID AS KODE_REF "
                + "FROM FMASTER "
                + "INNER JOIN FNPD_PRODUCT ON FNPD_PRODUCT.PCODE = FMASTER.PCODE "
                + "INNER JOIN FNPD_H ON FNPD_H.ID = FNPD_PRODUCT.ID "
                + "INNER JOIN FPRLIN ON FPRLIN.PRLIN = FMASTER.PRLIN "
                + "INNER JOIN FPRICE ON FPRICE.PCODE = FMASTER.PCODE AND (FPRICE.GHARGA = '" + mCustmstModel.getGHARGA() + "' OR FPRICE.GHARGA = '" + priceRange + "') "
                + "LEFT JOIN RPT_PROD_SEASON_R ON RPT_PROD_SEASON_R.PRLIN = FMASTER.PRLIN AND RPT_PROD_SEASON_R.ORDERNO = '" + orderNo + "' "
                + "AND RPT_PROD_SEASON_R.PROD_TYPE = 'NPD' AND RPT_PROD_SEASON_R.PCODE = FMASTER.PCODE "
                + "LEFT JOIN FNOTEC ON FNOTEC.KODE = RPT_PROD_SEASON_R.REASON AND FNOTEC.TYPE = 'NPD' "
                + "WHERE FNPD_PRODUCT.ID IN (" + idMSL + ") AND FNPD_H.REASONBY_PRODUCT = 'Y' AND FMASTER.PCODE NOT IN (SELECT PCODE FROM FDISTRIBUSI_PRLIN_D1 "
                + "WHERE ORDERNO = '" + orderNo + "' AND CUSTNO = '" + mCustmstModel.getCUSTNO() + "')"
                + "AND (FPRICE.SELPRICE1 > 0 OR FPRICE.SELPRICE2 > 0 OR FPRICE.SELPRICE3 > 0 OR FPRICE.SELPRICE4 > 0 OR FPRICE.SELPRICE5)";

        // Appended after the UNION, so the PCODE list narrows only the per-product NPD rows; a
        // null or empty list adds nothing.
        if(!(PCODE == null || PCODE.isEmpty())) {
            String listPCODE = TextUtils.join("','", PCODE);
            query += "AND FMASTER.PCODE IN ('" + listPCODE + "')";
        }
        objects = fieldToObjects(query, NotBuyFocusObject.class);

        return objects;
    }

    /**
     * Same NPD UNION as the five-argument form, without the commodity exclusion or a PCODE filter.
     */
    public ArrayList<NotBuyFocusObject> readNotBuyNPDList(String orderNo, FCustmstModel mCustmstModel, String priceRange, String idMSL) {
        ArrayList<NotBuyFocusObject> objects = new ArrayList<>();

        String query = "SELECT '' AS PCODE, '' AS PCODENAME, FMASTER.PRLIN AS PRLIN, FPRLIN.PRLINAME AS PRLINNAME, "
                + "RPT_PROD_SEASON_R.REASON AS KODE, RPT_PROD_SEASON_R.FREETEKS AS NOTE, FNOTEC.KET AS REASON, FNOTEC.FLAG_FT AS FLAG_FT, FNPD_PRODUCT.ID AS KODE_REF "
                + "FROM FMASTER "
                + "INNER JOIN FNPD_PRODUCT ON FNPD_PRODUCT.PCODE = FMASTER.PCODE "
                + "INNER JOIN FNPD_H ON FNPD_H.ID = FNPD_PRODUCT.ID "
                + "INNER JOIN FPRLIN ON FPRLIN.PRLIN = FMASTER.PRLIN "
                + "INNER JOIN FPRICE ON FPRICE.PCODE = FMASTER.PCODE AND (FPRICE.GHARGA = '" + mCustmstModel.getGHARGA() + "' OR FPRICE.GHARGA = '" + priceRange + "') "
                + "LEFT JOIN RPT_PROD_SEASON_R ON RPT_PROD_SEASON_R.PRLIN = FMASTER.PRLIN AND RPT_PROD_SEASON_R.ORDERNO = '" + orderNo + "'  "
                + "AND RPT_PROD_SEASON_R.PROD_TYPE = 'NPD' "
                + "LEFT JOIN FNOTEC ON FNOTEC.KODE = RPT_PROD_SEASON_R.REASON AND FNOTEC.TYPE = 'NPD' "
                + "WHERE FNPD_PRODUCT.ID IN (" + idMSL + ") AND FNPD_H.REASONBY_PRODUCT = 'N' AND FMASTER.PCODE NOT IN (SELECT FDISTRIBUSI_PRLIN_D1.PCODE FROM FDISTRIBUSI_PRLIN_D1 "
                + "LEFT JOIN FNPD_PRODUCT AS NPD ON NPD.ID IN (" + idMSL + ") AND NPD.PCODE = FDISTRIBUSI_PRLIN_D1.PCODE "
                + "WHERE FDISTRIBUSI_PRLIN_D1.ORDERNO = '" + orderNo + "' AND FDISTRIBUSI_PRLIN_D1.CUSTNO = '" + mCustmstModel.getCUSTNO() + "' "
                + "AND FDISTRIBUSI_PRLIN_D1.QTY >= NPD.MIN_QTY) AND (FPRICE.SELPRICE1 > 0 OR FPRICE.SELPRICE2 > 0 OR FPRICE.SELPRICE3 > 0 OR FPRICE.SELPRICE4 > 0 OR FPRICE.SELPRICE5) "
                + "GROUP BY FMASTER.PRLIN "
                + "UNION "
                + "SELECT FMASTER.PCODE AS PCODE, FMASTER.PCODENAME AS PCODENAME, "
                + "FMASTER.PRLIN AS PRLIN, FPRLIN.PRLINAME AS PRLINNAME, "
                + "RPT_PROD_SEASON_R.REASON AS KODE, RPT_PROD_SEASON_R.FREETEKS AS NOTE, FNOTEC.KET AS REASON, FNOTEC.FLAG_FT AS FLAG_FT, FNPD_PRODUCT.ID AS KODE_REF "
                + "FROM FMASTER "
                + "INNER JOIN FNPD_PRODUCT ON FNPD_PRODUCT.PCODE = FMASTER.PCODE "
                + "INNER JOIN FNPD_H ON FNPD_H.ID = FNPD_PRODUCT.ID "
                + "INNER JOIN FPRLIN ON FPRLIN.PRLIN = FMASTER.PRLIN "
                + "INNER JOIN FPRICE ON FPRICE.PCODE = FMASTER.PCODE AND (FPRICE.GHARGA = '" + mCustmstModel.getGHARGA() + "' OR FPRICE.GHARGA = '" + priceRange + "') "
                + "LEFT JOIN RPT_PROD_SEASON_R ON RPT_PROD_SEASON_R.PRLIN = FMASTER.PRLIN AND RPT_PROD_SEASON_R.ORDERNO = '" + orderNo + "' "
                + "AND RPT_PROD_SEASON_R.PROD_TYPE = 'NPD' AND RPT_PROD_SEASON_R.PCODE = FMASTER.PCODE "
                + "LEFT JOIN FNOTEC ON FNOTEC.KODE = RPT_PROD_SEASON_R.REASON AND FNOTEC.TYPE = 'NPD' "
                + "WHERE FNPD_PRODUCT.ID IN (" + idMSL + ") AND FNPD_H.REASONBY_PRODUCT = 'Y' AND FMASTER.PCODE NOT IN (SELECT PCODE FROM FDISTRIBUSI_PRLIN_D1 "
                + "WHERE ORDERNO = '" + orderNo + "' AND CUSTNO = '" + mCustmstModel.getCUSTNO() + "')"
                + "AND (FPRICE.SELPRICE1 > 0 OR FPRICE.SELPRICE2 > 0 OR FPRICE.SELPRICE3 > 0 OR FPRICE.SELPRICE4 > 0 OR FPRICE.SELPRICE5)";
        objects = fieldToObjects(query, NotBuyFocusObject.class);

        return objects;
    }

    /**
     * Returns one row per MSL product, not per product line, with reasons matched on PCODE and
     * FNOTEC TYPE 'MSL'. The two branches use different "not bought" rules, so results can differ
     * between modes for the same order.
     */
    public ArrayList<NotBuyFocusObject> readNotBuyFocusMSLByProductList(String orderNo, FCustmstModel mCustmstModel, FCustmstPrcModel mCustmstPrcModel, String idList) {
        ArrayList<NotBuyFocusObject> objects = new ArrayList<>();
        String query;

        // In PRC mode FMASTER.PCODEUCI links to FMASTER_PRC, whose PCODE is the key in
        // FMSL_PRODUCT. A product drops out once this customer has any line for it in the order.
        if(App.isUsingPrcTable())
            query = "SELECT FMASTER.PCODE AS PCODE, FMASTER.PCODENAME AS PCODENAME, " +
                    "FMASTER.PRLIN, FPRLIN.PRLINAME AS PRLINNAME, " +
                    "RPT_PROD_SEASON_R.REASON AS KODE, RPT_PROD_SEASON_R.FREETEKS AS NOTE, " +
                    "FNOTEC.KET AS REASON, FNOTEC.FLAG_FT AS FLAG_FT, FMSL_PRODUCT.ID AS KODE_REF FROM FMASTER " +
                    "INNER JOIN FMASTER_PRC ON FMASTER_PRC.PCODE = FMASTER.PCODEUCI " +
                    "INNER JOIN FMSL_PRODUCT ON FMSL_PRODUCT.PCODE = FMASTER_PRC.PCODE " +
                    "INNER JOIN FPRLIN ON FPRLIN.PRLIN = FMASTER.PRLIN " +
                    "LEFT JOIN RPT_PROD_SEASON_R ON RPT_PROD_SEASON_R.PCODE = FMASTER.PCODE AND RPT_PROD_SEASON_R.ORDERNO = '" + orderNo + "' " +
                    "LEFT JOIN FNOTEC ON FNOTEC.KODE = RPT_PROD_SEASON_R.REASON AND FNOTEC.TYPE = 'MSL' " +
                    "WHERE FMSL_PRODUCT.ID IN (" + idList + ") AND FMASTER.PCODE NOT IN ( SELECT PCODE FROM FDISTRIBUSI_PRLIN_D1 " +
                    "WHERE ORDERNO = '" + orderNo + "' AND CUSTNO = '" + mCustmstPrcModel.getCUSTNO() + "')";
        else
            query = "SELECT FMASTER.PCODE AS PCODE, FMASTER.PCODENAME AS PCODENAME, " +
                    "FMASTER.PRLIN, FPRLIN.PRLINAME AS PRLINNAME, " +
                    "RPT_PROD_SEASON_R.REASON AS KODE, RPT_PROD_SEASON_R.FREETEKS AS NOTE, " +
                    "FNOTEC.KET AS REASON, FNOTEC.FLAG_FT AS FLAG_FT, FMSL_PRODUCT.ID AS KODE_REF FROM FMASTER " +
                    "INNER JOIN FMSL_PRODUCT ON FMSL_PRODUCT.PCODE = FMASTER.PCODE " +
                    "INNER JOIN FPRLIN ON FPRLIN.PRLIN = FMASTER.PRLIN " +
                    "LEFT JOIN RPT_PROD_SEASON_R ON RPT_PROD_SEASON_R.PCODE = FMASTER.PCODE AND RPT_PROD_SEASON_R.ORDERNO = '" + orderNo + "' " +
                    "LEFT JOIN FNOTEC ON FNOTEC.KODE = RPT_PROD_SEASON_R.REASON AND FNOTEC.TYPE = 'MSL' " +
                    "LEFT JOIN FDISTRIBUSI_PRLIN_D1 ON FDISTRIBUSI_PRLIN_D1.PCODE = FMASTER.PCODE AND FDISTRIBUSI_PRLIN_D1.ORDERNO = '" + orderNo + "' " +
                    "WHERE FMSL_PRODUCT.ID IN (" + idList + ") AND IFNULL(FDISTRIBUSI_PRLIN_D1.QTY, 0) < IFNULL(FMSL_PRODUCT.MIN_BUY, 0)";

        objects = fieldToObjects(query, NotBuyFocusObject.class);

        return objects;
    }

    /**
     * Totals ordered quantity per product across every order in the table, with product name and
     * FILE_NEW from FMASTER. An optional keyword is matched anywhere in the code or name, and the
     * result is paged. Calling this with a null keyword throws NullPointerException at
     * contentEquals; an empty keyword skips the filter.
     */
    public ArrayList<LineSoldTodayObject> readLineSoldTodayList(String keyword, int startFrom, int size) {
        ArrayList<LineSoldTodayObject> objects = new ArrayList<>();

        String query;
        if (!keyword.contentEquals("")) {
            // sqlEscapeString wraps the text in single quotes and doubles any quote inside it.
            // Keyword ab becomes '%ab%' and matches it at any position.
            String likePattern = DatabaseUtils.sqlEscapeString("%" + keyword + "%");
            query = "SELECT FDISTRIBUSI_PRLIN_D1.PCODE, SUM(FDISTRIBUSI_PRLIN_D1.QTY) AS QTY, FMASTER.PCODENAME, FMASTER.FILE_NEW FROM FDISTRIBUSI_PRLIN_D1 " +
                    "INNER JOIN FMASTER ON FMASTER.PCODE = FDISTRIBUSI_PRLIN_D1.PCODE WHERE (FDISTRIBUSI_PRLIN_D1.PCODE LIKE " + likePattern + " OR FMASTER.PCODENAME LIKE " + likePattern + ") ";
        }
        else
            query = "SELECT FDISTRIBUSI_PRLIN_D1.PCODE, SUM(FDISTRIBUSI_PRLIN_D1.QTY) AS QTY, FMASTER.PCODENAME, FMASTER.FILE_NEW FROM FDISTRIBUSI_PRLIN_D1 " +
                    "INNER JOIN FMASTER ON FMASTER.PCODE = FDISTRIBUSI_PRLIN_D1.PCODE ";
        // Grouping by PCODE gives one summed row per product. startFrom is the row offset and size
        // the page length.
        query += "GROUP BY FDISTRIBUSI_PRLIN_D1.PCODE LIMIT " + startFrom + ", " + size;

        objects = fieldToObjectsWithKeyword(query, LineSoldTodayObject.class);

        return objects;
    }

    /**
     * Same paged per-product totals as readLineSoldTodayList, but only for products that appear in
     * the focus table. The focus join is by product only, with no outlet-type test.
     */
    public ArrayList<LineSoldTodayObject> readProductFocusTodayActivityList(String keyword, int startFrom, int size) {
        ArrayList<LineSoldTodayObject> objects = new ArrayList<>();
        String query;

        // PRC mode matches FFOCUS_PRC on FMASTER.PCODEUCI; the other mode matches FFOCUS on
        // FMASTER.PCODE.
        if (App.isUsingPrcTable())
            query = "SELECT FDISTRIBUSI_PRLIN_D1.PCODE, SUM(FDISTRIBUSI_PRLIN_D1.QTY) AS QTY, FMASTER.PCODENAME, FMASTER.FILE_NEW FROM FDISTRIBUSI_PRLIN_D1 " +
                    "INNER JOIN FMASTER ON FMASTER.PCODE = FDISTRIBUSI_PRLIN_D1.PCODE " +
                    "INNER JOIN FFOCUS_PRC ON FFOCUS_PRC.PCODE = FMASTER.PCODEUCI ";
        else
            query = "SELECT FDISTRIBUSI_PRLIN_D1.PCODE, SUM(FDISTRIBUSI_PRLIN_D1.QTY) AS QTY, FMASTER.PCODENAME, FMASTER.FILE_NEW FROM FDISTRIBUSI_PRLIN_D1 " +
                    "INNER JOIN FMASTER ON FMASTER.PCODE = FDISTRIBUSI_PRLIN_D1.PCODE " +
                    "INNER JOIN FFOCUS ON FFOCUS.PCODE = FMASTER.PCODE ";

        // Here the keyword filter is the first WHERE clause, because the focus join above adds no
        // condition of its own.
        if (!keyword.contentEquals("")) {
            String likePattern = DatabaseUtils.sqlEscapeString("%" + keyword + "%");
            query += "WHERE (FDISTRIBUSI_PRLIN_D1.PCODE LIKE " + likePattern + " OR FMASTER.PCODENAME LIKE " + likePattern + ") ";
        }

        query += "GROUP BY FDISTRIBUSI_PRLIN_D1.PCODE LIMIT " + startFrom + ", " + size;
        objects = fieldToObjectsWithKeyword(query, LineSoldTodayObject.class);

        return objects;
    }

    /**
     * Returns the distinct TOP values used in one order; only TOP is selected, so each model
     * carries just that column.
     */
    public ArrayList<FDistribusiPrlinD1Model> readPTOPList(String orderNo) {
        ArrayList<FDistribusiPrlinD1Model> objects = new ArrayList<>();

        String query = "SELECT DISTINCT TOP FROM FDISTRIBUSI_PRLIN_D1 WHERE ORDERNO = '" + orderNo + "' ";
        objects = fieldToObjects(query, FDistribusiPrlinD1Model.class);

        return objects;
    }

    /**
     * Matches on ORDERNO and PCODE without FLAG_PROMO, so it does not choose between a regular and
     * a promo line for the same product. readRegularProduct and readProductPromo make that choice.
     */
    public FDistribusiPrlinD1Model read(String orderNo, String pcode) {
        FDistribusiPrlinD1Model object = new FDistribusiPrlinD1Model();

        String query = "SELECT * FROM FDISTRIBUSI_PRLIN_D1 WHERE ORDERNO = '" + orderNo + "' AND PCODE = '" + pcode + "'";
        object = fieldToObject(query, FDistribusiPrlinD1Model.class);

        return object;
    }

    /**
     * The line is returned only when FTRGT_SLM_CST holds a row for the same customer and product;
     * without such a row nothing matches.
     */
    public FDistribusiPrlinD1Model readActualQty(String orderNo, String pcode, String CUSTNO) {
        FDistribusiPrlinD1Model object = new FDistribusiPrlinD1Model();

        String query = "SELECT D1.* FROM FDISTRIBUSI_PRLIN_D1 D1 INNER JOIN FTRGT_SLM_CST CST ON D1.CUSTNO = CST.CUSTNO " +
                "AND D1.PCODE = CST.PCODE WHERE D1.ORDERNO = '" + orderNo + "' AND D1.PCODE = '" + pcode + "' AND D1.CUSTNO = '" + CUSTNO + "'";
        object = fieldToObject(query, FDistribusiPrlinD1Model.class);

        return object;
    }

    /**
     * Picks the promo line (FLAG_PROMO 'Y') for a product in one order.
     */
    public FDistribusiPrlinD1Model readProductPromo(String orderNo, String pcode) {
        FDistribusiPrlinD1Model object = new FDistribusiPrlinD1Model();

        String query = "SELECT * FROM FDISTRIBUSI_PRLIN_D1 WHERE ORDERNO = '" + orderNo + "' AND PCODE = '" + pcode + "' AND FLAG_PROMO = 'Y'";
        object = fieldToObject(query, FDistribusiPrlinD1Model.class);

        return object;
    }

    /**
     * Picks the regular line (FLAG_PROMO 'N') for a product in one order.
     */
    public FDistribusiPrlinD1Model readRegularProduct(String orderNo, String pcode) {
        FDistribusiPrlinD1Model object = new FDistribusiPrlinD1Model();

        String query = "SELECT * FROM FDISTRIBUSI_PRLIN_D1 WHERE ORDERNO = '" + orderNo + "' AND PCODE = '" + pcode + "' AND FLAG_PROMO = 'N'";
        object = fieldToObject(query, FDistribusiPrlinD1Model.class);

        return object;
    }

    /**
     * Sums stored AMOUNT over all lines of the order, promo included. With no lines, SUM yields
     * SQL NULL instead of the 0 that the IFNULL-wrapped queries below produce.
     */
    public double readAmount(String orderNo) {
        String query = "SELECT SUM(AMOUNT) AS AMOUNT FROM FDISTRIBUSI_PRLIN_D1 WHERE ORDERNO = '" + orderNo + "'";

        return fieldToDouble(query, "AMOUNT");
    }

    /**
     * Reads one line's stored AMOUNT without a FLAG_PROMO test. When both a regular and a promo
     * line exist for the product, readAmountRegular is the form that picks the regular one.
     */
    public double readAmount(String orderNo, String pcode) {
        String query = "SELECT FDISTRIBUSI_PRLIN_D1.AMOUNT AS AMOUNT FROM FDISTRIBUSI_PRLIN_D1 WHERE ORDERNO = '" + orderNo + "' AND PCODE = '" + pcode + "' ";

        return fieldToDouble(query, "AMOUNT");
    }

    public double readAmountRegular(String orderNo, String pcode) {
        String query = "SELECT FDISTRIBUSI_PRLIN_D1.AMOUNT AS AMOUNT FROM FDISTRIBUSI_PRLIN_D1 WHERE ORDERNO = '" + orderNo + "' AND PCODE = '" + pcode + "' AND FLAG_PROMO = 'N'";

        return fieldToDouble(query, "AMOUNT");
    }

    public boolean existAmountMoreThan(String orderNo, double nominal) {
        return false;
    }

    /**
     * Despite the AMOUNT alias, this totals PROMOTVALUE of promo lines, not their stored AMOUNT.
     */
    public double readAmountPromo(String orderNo) {
        String query = "SELECT SUM(PROMOTVALUE) AS AMOUNT FROM FDISTRIBUSI_PRLIN_D1 WHERE ORDERNO = '" + orderNo + "' AND FLAG_PROMO = 'Y' ";

        return fieldToDouble(query, "AMOUNT");
    }

    /**
     * Net value of the regular line from the twelve RPDISC columns only. It never subtracts
     * CUST_RPDISC or MST_RPDISC, whatever the form setting. Example: BRUTAMOUNT 500, RPDISC1 20,
     * RPDISC2 5 gives 475.
     */
    public double readAmountCalculateDiscPromo(String orderNo, String regularPcode) {
        String query = "SELECT (BRUTAMOUNT - (RPDISC1 + RPDISC2 + RPDISC3 + RPDISC4 + RPDISC5 + RPDISC6 + RPDISC7 + RPDISC8 + RPDISC9 + RPDISC10 + RPDISC11 + RPDISC12)) AS AMOUNT " +
                "FROM FDISTRIBUSI_PRLIN_D1 WHERE FDISTRIBUSI_PRLIN_D1.ORDERNO = '" + orderNo +
                "' AND FDISTRIBUSI_PRLIN_D1.PCODE = '" + regularPcode + "' AND FDISTRIBUSI_PRLIN_D1.FLAG_PROMO = 'N' ORDER BY FDISTRIBUSI_PRLIN_D1.ORDERNO";

        return fieldToDouble(query, "AMOUNT");
    }

    /**
     * Gross total of the order before any discount, summed over regular and promo lines.
     */
    public double readBrutAmount(String orderNo) {
        String query = "SELECT SUM(BRUTAMOUNT) AS BRUTAMOUNT FROM FDISTRIBUSI_PRLIN_D1 WHERE ORDERNO = '" + orderNo + "'";

        return fieldToDouble(query, "BRUTAMOUNT");
    }

    //Menampilkan amount dengan tax
    public double readAmountInvoice() {
        // Spans every order. A line counts when FBO has a row for the same order and PCODE with
        // PESAN INVOICE or DELIVERY. EXISTS keeps each line to a single count even when several
        // FBO rows match. Each AMOUNT is raised by a tenth of itself, for example 1000 becomes
        // 1100. IFNULL returns 0 when nothing matches.
        String query =  "SELECT ifnull(SUM(AMOUNT), 0) AS AMOUNT FROM ("
                + "SELECT (FDISTRIBUSI_PRLIN_D1.AMOUNT + (FDISTRIBUSI_PRLIN_D1.AMOUNT * 0.1)) AS AMOUNT "
                + "FROM FORDER_H "
                + "INNER JOIN FDISTRIBUSI_PRLIN_D1 ON FDISTRIBUSI_PRLIN_D1.ORDERNO = FORDER_H.ORDERNO "
                + "WHERE EXISTS (SELECT 1 FROM FBO WHERE FBO.ORDERNO = FORDER_H.ORDERNO AND FBO.PCODE = FDISTRIBUSI_PRLIN_D1.PCODE AND (FBO.PESAN = 'INVOICE' OR FBO.PESAN = 'DELIVERY'))"
                + ")";

        return fieldToDouble(query, "AMOUNT");
    }

    /**
     * Limited to one customer and one product. FBO is matched per order, not per PCODE, and the
     * inner GROUP BY ORDERNO leaves one row per order, so several matching FBO rows do not
     * multiply an order's value. Each value is raised by a tenth, for example 200 becomes 220.
     */
    public double readAmountInvoice(String custno, String pcode) {
        String query =  "SELECT ifnull(SUM(AMOUNT), 0) AS AMOUNT FROM ("
                + "SELECT (FDISTRIBUSI_PRLIN_D1.AMOUNT + (FDISTRIBUSI_PRLIN_D1.AMOUNT * 0.1)) AS AMOUNT "
                + "FROM FORDER_H "
                + "INNER JOIN FBO ON FBO.ORDERNO = FORDER_H.ORDERNO AND (FBO.PESAN = 'INVOICE' OR FBO.PESAN = 'DELIVERY') "
                + "INNER JOIN FDISTRIBUSI_PRLIN_D1 ON FDISTRIBUSI_PRLIN_D1.ORDERNO = FORDER_H.ORDERNO AND FDISTRIBUSI_PRLIN_D1.PCODE = '" + pcode +"' "
                + "WHERE FORDER_H.CUSTNO = '" + custno + "' "
                + "GROUP BY FORDER_H.ORDERNO)";

        return fieldToDouble(query, "AMOUNT");
    }

    /**
     * Totals all line discounts of the order. Example with the form visible: one line with
     * CUST_RPDISC 0, MST_RPDISC 50, RPDISC1 30 and another with CUST_RPDISC 80, MST_RPDISC 50 give
     * 80 + 80 = 160. With the form hidden only the RPDISC columns count, giving 30.
     */
    public double readDiscount(String orderNo) {
        String query = "";

        MFormConfigDAOImpl mFormConfigDAO = new MFormConfigDAOImpl(context);
        if (mFormConfigDAO.isVisible(MFormConfigEnum.TO_DISCSUBMISSION)) {
            query = "SELECT SUM((CASE WHEN CUST_RPDISC > 0 THEN CUST_RPDISC ELSE MST_RPDISC END) + RPDISC1 + RPDISC2 + RPDISC3 + RPDISC4 + RPDISC5 + RPDISC6 + RPDISC7 + RPDISC8 + RPDISC9 + RPDISC10 + RPDISC11 + RPDISC12) AS DISCOUNT ";
        } else {
            query = "SELECT SUM(RPDISC1 + RPDISC2 + RPDISC3 + RPDISC4 + RPDISC5 + RPDISC6 + RPDISC7 + RPDISC8 + RPDISC9 + RPDISC10 + RPDISC11 + RPDISC12) AS DISCOUNT ";
        }
        query += "FROM FDISTRIBUSI_PRLIN_D1 WHERE ORDERNO = '" + orderNo + "'";

        return fieldToDouble(query, "DISCOUNT");
    }

    /**
     * Sums PROMOTVALUE over every line of the order, whatever its FLAG_PROMO.
     */
    public double readPromo(String orderNo) {
        String query = "SELECT SUM(PROMOTVALUE) AS PROMOTVALUE FROM FDISTRIBUSI_PRLIN_D1 WHERE ORDERNO = '" + orderNo + "'";

        return fieldToDouble(query, "PROMOTVALUE");
    }

    /**
     * The <> test also leaves out lines whose FLAG_PROMO is NULL, because NULL <> 'Y' is not true
     * in SQL.
     */
    public double readPromoWithOutProductPromo(String orderNo) {
        String query = "SELECT SUM(PROMOTVALUE) AS PROMOTVALUE FROM FDISTRIBUSI_PRLIN_D1 WHERE ORDERNO = '" + orderNo + "' AND FLAG_PROMO <> 'Y'";

        return fieldToDouble(query, "PROMOTVALUE");
    }

    /**
     * Gross of the regular lines in the deal's product set, minus distributor and principal
     * discount amounts recorded at levels below index. Example: gross 2000 and one level-1 row of
     * 100 plus 50 give 1850 for index 2, and 2000 for index 1. The deduction subquery reads
     * SFA_FORDER_DISC_D without an ORDERNO test.
     */
    public double readSDealByValueHeader(String orderNo, String id, int index) {
        String query = "SELECT (IFNULL(SUM(BRUTAMOUNT), 0) - IFNULL((SELECT SUM(IFNULL(SFA_DISC_DIST_AMT, 0) + IFNULL(SFA_DISC_PRINCIPAL_AMT, 0)) AS SDEAL FROM SFA_FORDER_DISC_D WHERE SFA_DISC_LEVEL < " + index + "), 0)) AS NOMINAL FROM FDISTRIBUSI_PRLIN_D1 WHERE ORDERNO = '" + orderNo + "'" +
                " AND PCODE IN (SELECT PCODE FROM M_SDEAL_RP_PRODUCT WHERE REL_ID = '" + id + "') AND FLAG_PROMO = 'N'";

        return fieldToDouble(query, "NOMINAL");
    }

    /**
     * Same product set and regular-line rule as readSDealByValueHeader, without the lower-level
     * deduction; index is not used in the query.
     */
    public double readSDealByValueHeaderBrutAmount(String orderNo, String id, int index) {
        String query = "SELECT IFNULL(SUM(BRUTAMOUNT), 0) AS NOMINAL FROM FDISTRIBUSI_PRLIN_D1 WHERE ORDERNO = '" + orderNo + "'" +
                " AND PCODE IN (SELECT PCODE FROM M_SDEAL_RP_PRODUCT WHERE REL_ID = '" + id + "') AND FLAG_PROMO = 'N'";

        return fieldToDouble(query, "NOMINAL");
    }


    /**
     * Sums the PPN values that updateTax writes for each line.
     */
    public double readTax(String orderNo) {
        String query = "SELECT SUM(PPN) AS PPN FROM FDISTRIBUSI_PRLIN_D1 WHERE ORDERNO = '" + orderNo + "'";

        return fieldToDouble(query, "PPN");
    }

    /**
     * Regular-line quantity of the products under REL_ID in M_SDEAL_RP_PRODUCT, returned as a
     * double.
     */
    public double readQtySDealByRelId(String orderNo, String relId) {
        String field = "QTY";

        String query = "SELECT SUM(QTY) AS QTY FROM FDISTRIBUSI_PRLIN_D1 WHERE ORDERNO = '" + orderNo + "'" +
                " AND PCODE IN (SELECT PCODE FROM M_SDEAL_RP_PRODUCT WHERE REL_ID = '" + relId + "') AND FLAG_PROMO = 'N' ";

        return fieldToDouble(query, field);
    }

    /**
     * Totals this product's quantity over every other order, because ORDERNO <> excludes the given
     * one. Promo lines are included.
     */
    public int readQtyByPcode(String pcode, String orderNo) {
        String field = "SUMMARY";

        String query = "SELECT SUM(QTY) AS SUMMARY FROM FDISTRIBUSI_PRLIN_D1 WHERE PCODE = '" + pcode + "' AND ORDERNO <> '" + orderNo + "'";

        return fieldToInt(query, field);
    }

    /**
     * Totals quantity over all orders of one customer. The header join means lines whose ORDERNO
     * has no FORDER_H row are not counted.
     */
    public int readQty(String custNo) {
        String field = "SUMMARY";

        String query = "SELECT SUM(QTY) AS SUMMARY FROM FDISTRIBUSI_PRLIN_D1 INNER JOIN FORDER_H ON FORDER_H.ORDERNO = FDISTRIBUSI_PRLIN_D1.ORDERNO WHERE FORDER_H.CUSTNO = '" + custNo + "'";

        return fieldToInt(query, field);
    }

    /**
     * Total quantity of one order, counted only when its FORDER_H header exists.
     */
    public int readQtyByOrderno(String orderNo) {
        String field = "SUMMARY";

        String query = "SELECT SUM(QTY) AS SUMMARY FROM FDISTRIBUSI_PRLIN_D1 INNER JOIN FORDER_H ON FORDER_H.ORDERNO = FDISTRIBUSI_PRLIN_D1.ORDERNO WHERE FORDER_H.ORDERNO = '" + orderNo + "'";

        return fieldToInt(query, field);
    }

    /**
     * Same as readQtyByOrderno but restricted to regular lines.
     */
    public int readQtyByOrdernoNonPromo(String orderNo) {
        String field = "SUMMARY";

        String query = "SELECT SUM(QTY) AS SUMMARY FROM FDISTRIBUSI_PRLIN_D1 INNER JOIN FORDER_H ON FORDER_H.ORDERNO = FDISTRIBUSI_PRLIN_D1.ORDERNO WHERE FORDER_H.ORDERNO = '" + orderNo + "' AND FDISTRIBUSI_PRLIN_D1.FLAG_PROMO = 'N'";

        return fieldToInt(query, field);
    }

    /**
     * Regular quantity already on the order for one product.
     */
    public int readQtyExist(String orderNo, String pcode) {
        String field = "SUMMARY";

        String query = "SELECT SUM(QTY) AS SUMMARY FROM FDISTRIBUSI_PRLIN_D1 WHERE ORDERNO = '" + orderNo + "' AND PCODE = '" + pcode + "' AND FLAG_PROMO = 'N'";

        return fieldToInt(query, field);
    }

    /**
     * IFNULL turns an empty match into 0. This query filters on the line's own CUSTNO, while
     * readQtyMSS and readQtyNPD filter on FORDER_H.CUSTNO.
     */
    public int readQtyMSL(String custNo) {
        String field = "SUMMARY";

        String query = "SELECT IFNULL(SUM(QTY), 0) AS SUMMARY FROM FDISTRIBUSI_PRLIN_D1 INNER JOIN FORDER_H ON FORDER_H.ORDERNO = FDISTRIBUSI_PRLIN_D1.ORDERNO WHERE FDISTRIBUSI_PRLIN_D1.CUSTNO = '" + custNo + "' AND FDISTRIBUSI_PRLIN_D1.FLAG_MSL = 'Y' AND FDISTRIBUSI_PRLIN_D1.FLAG_PROMO = 'N'";

        return fieldToInt(query, field);
    }

    /**
     * Regular MSS-flagged quantity over the customer's orders, 0 when none match.
     */
    public int readQtyMSS(String custNo) {
        String field = "SUMMARY";

        String query = "SELECT IFNULL(SUM(QTY), 0) AS SUMMARY FROM FDISTRIBUSI_PRLIN_D1 INNER JOIN FORDER_H ON FORDER_H.ORDERNO = FDISTRIBUSI_PRLIN_D1.ORDERNO WHERE FORDER_H.CUSTNO = '" + custNo + "' AND FDISTRIBUSI_PRLIN_D1.FLAG_MSS = 'Y' AND FDISTRIBUSI_PRLIN_D1.FLAG_PROMO = 'N'";

        return fieldToInt(query, field);
    }

    /**
     * Regular NPD-flagged quantity over the customer's orders, 0 when none match.
     */
    public int readQtyNPD(String custNo) {
        String field = "SUMMARY";

        String query = "SELECT IFNULL(SUM(QTY), 0) AS SUMMARY FROM FDISTRIBUSI_PRLIN_D1 INNER JOIN FORDER_H ON FORDER_H.ORDERNO = FDISTRIBUSI_PRLIN_D1.ORDERNO WHERE FORDER_H.CUSTNO = '" + custNo + "' AND FDISTRIBUSI_PRLIN_D1.FLAG_NPD = 'Y' AND FDISTRIBUSI_PRLIN_D1.FLAG_PROMO = 'N'";

        return fieldToInt(query, field);
    }

    /**
     * Grouping by PCODE leaves one result row per product, so the count is the number of distinct
     * regular products across the customer's orders.
     */
    public int readPcode(String custNo) {
        String query = "SELECT * FROM FDISTRIBUSI_PRLIN_D1 INNER JOIN FORDER_H ON FORDER_H.ORDERNO = FDISTRIBUSI_PRLIN_D1.ORDERNO WHERE FORDER_H.CUSTNO = '" + custNo + "' AND FLAG_PROMO = 'N' GROUP BY FDISTRIBUSI_PRLIN_D1.PCODE";

        return runSQLCount(query);
    }

    /**
     * Counts the customer's regular products in grouped rows. In PRC mode the customer is tied to
     * FFOCUS_PRC through FCUSTMST_PRC.INDUSID; otherwise to FFOCUS through FCUSTMST.KODEINDUSTRI.
     */
    public int readProductFocus(String custNo) {
        String query = "";

        if (App.isUsingPrcTable())
            query = "SELECT * FROM FDISTRIBUSI_PRLIN_D1 INNER JOIN FORDER_H ON FORDER_H.ORDERNO = FDISTRIBUSI_PRLIN_D1.ORDERNO " +
                    "INNER JOIN FMASTER ON FMASTER.PCODE = FDISTRIBUSI_PRLIN_D1.PCODE " +
                    "INNER JOIN FCUSTMST_PRC ON FCUSTMST_PRC.CUSTNO = FORDER_H.CUSTNO " +
                    "INNER JOIN FFOCUS_PRC ON FFOCUS_PRC.TYPEOUT = FCUSTMST_PRC.INDUSID ";
        else
            query = "SELECT * FROM FDISTRIBUSI_PRLIN_D1 INNER JOIN FORDER_H ON FORDER_H.ORDERNO = FDISTRIBUSI_PRLIN_D1.ORDERNO " +
                    "INNER JOIN FMASTER ON FMASTER.PCODE = FDISTRIBUSI_PRLIN_D1.PCODE " +
                    "INNER JOIN FCUSTMST ON FCUSTMST.CUSTNO = FORDER_H.CUSTNO " +
                    "INNER JOIN FFOCUS ON FFOCUS.TYPEOUT = FCUSTMST.KODEINDUSTRI ";

        query += "WHERE FORDER_H.CUSTNO = '" + custNo + "' ";
        query += "AND FDISTRIBUSI_PRLIN_D1.FLAG_PROMO = 'N' GROUP BY FDISTRIBUSI_PRLIN_D1.PCODE";

        return runSQLCount(query);
    }

    /**
     * No GROUP BY is applied, so each regular MSL line of the customer is one row; the same PCODE
     * in two orders counts twice.
     */
    public int readProductMSLAndGroupByOrderno(String custNo) {
        String query = "SELECT FDISTRIBUSI_PRLIN_D1.PCODE FROM FDISTRIBUSI_PRLIN_D1 WHERE FDISTRIBUSI_PRLIN_D1.FLAG_MSL = 'Y' AND FDISTRIBUSI_PRLIN_D1.FLAG_PROMO = 'N' AND FDISTRIBUSI_PRLIN_D1.CUSTNO = '" + custNo + "'";

        return runSQLCount(query);
    }

    /**
     * No GROUP BY here either: each regular MSS line of the customer adds one to the count.
     */
    public int readProductMSSAndGroupByOrderno(String custNo) {
        String query = "SELECT FDISTRIBUSI_PRLIN_D1.PCODE FROM FDISTRIBUSI_PRLIN_D1 WHERE FDISTRIBUSI_PRLIN_D1.FLAG_MSS = 'Y' AND FDISTRIBUSI_PRLIN_D1.FLAG_PROMO = 'N' AND FDISTRIBUSI_PRLIN_D1.CUSTNO = '" + custNo + "'";

        return runSQLCount(query);
    }

    /**
     * Each regular NPD line of the customer adds one to the count.
     */
    public int readProductNPDAndGroupByOrderno(String custNo) {
        String query = "SELECT FDISTRIBUSI_PRLIN_D1.PCODE FROM FDISTRIBUSI_PRLIN_D1 WHERE FDISTRIBUSI_PRLIN_D1.FLAG_NPD = 'Y' AND FDISTRIBUSI_PRLIN_D1.FLAG_PROMO = 'N' AND FDISTRIBUSI_PRLIN_D1.CUSTNO = '" + custNo + "'";

        return runSQLCount(query);
    }

    /**
     * Grouping by FMASTER.PRLIN makes the count the number of distinct product lines that hold a
     * regular MSL line for the customer.
     */
    public int readProductMSLAndGroupByOrdernoAndPrlin(String custNo) {
        String query = "SELECT FDISTRIBUSI_PRLIN_D1.PCODE FROM FDISTRIBUSI_PRLIN_D1 INNER JOIN FMASTER ON FMASTER.PCODE = FDISTRIBUSI_PRLIN_D1.PCODE WHERE FDISTRIBUSI_PRLIN_D1.FLAG_MSL = 'Y' AND FDISTRIBUSI_PRLIN_D1.FLAG_PROMO = 'N' AND FDISTRIBUSI_PRLIN_D1.CUSTNO = '" + custNo + "' GROUP BY FMASTER.PRLIN";

        return runSQLCount(query);
    }

    /**
     * Counts distinct product lines holding a regular MSS line for the customer.
     */
    public int readProductMSSAndGroupByOrdernoAndPrlin(String custNo) {
        String query = "SELECT FDISTRIBUSI_PRLIN_D1.PCODE FROM FDISTRIBUSI_PRLIN_D1 INNER JOIN FMASTER ON FMASTER.PCODE = FDISTRIBUSI_PRLIN_D1.PCODE WHERE FDISTRIBUSI_PRLIN_D1.FLAG_MSS = 'Y' AND FDISTRIBUSI_PRLIN_D1.FLAG_PROMO = 'N' AND FDISTRIBUSI_PRLIN_D1.CUSTNO = '" + custNo + "' GROUP BY FMASTER.PRLIN";

        return runSQLCount(query);
    }

    /**
     * Counts distinct product lines holding a regular NPD line for the customer.
     */
    public int readProductNPDAndGroupByOrdernoAndPrlin(String custNo) {
        String query = "SELECT FDISTRIBUSI_PRLIN_D1.PCODE FROM FDISTRIBUSI_PRLIN_D1 INNER JOIN FMASTER ON FMASTER.PCODE = FDISTRIBUSI_PRLIN_D1.PCODE WHERE FDISTRIBUSI_PRLIN_D1.FLAG_NPD = 'Y' AND FDISTRIBUSI_PRLIN_D1.FLAG_PROMO = 'N' AND FDISTRIBUSI_PRLIN_D1.CUSTNO = '" + custNo + "' GROUP BY FMASTER.PRLIN";

        return runSQLCount(query);
    }

    /**
     * Counts the customer's distinct regular products that qualify as new. The customer table is
     * joined so that the inner subquery can read the customer's TYPEOUT.
     */
    public int readNewProduct(String custNo) {
        String query = "";

        if (App.isUsingPrcTable())
            query = "SELECT * FROM FDISTRIBUSI_PRLIN_D1 INNER JOIN FORDER_H ON FORDER_H.ORDERNO = FDISTRIBUSI_PRLIN_D1.ORDERNO " +
                    "INNER JOIN FMASTER ON FMASTER.PCODE = FDISTRIBUSI_PRLIN_D1.PCODE " +
                    "INNER JOIN FCUSTMST_PRC ON FCUSTMST_PRC.CUSTNO = FORDER_H.CUSTNO ";
        else
            query = "SELECT * FROM FDISTRIBUSI_PRLIN_D1 INNER JOIN FORDER_H ON FORDER_H.ORDERNO = FDISTRIBUSI_PRLIN_D1.ORDERNO " +
                    "INNER JOIN FMASTER ON FMASTER.PCODE = FDISTRIBUSI_PRLIN_D1.PCODE " +
                    "INNER JOIN FCUSTMST ON FCUSTMST.CUSTNO = FORDER_H.CUSTNO ";

        query += "WHERE FORDER_H.CUSTNO = '" + custNo + "' ";
        query += "AND FDISTRIBUSI_PRLIN_D1.PCODE IN (";

        // FLAGNEW is 'Y' when FMASTERNEW.TYPEOUT is 'Y', or when it is 'N' and FMASTERNEW_D1 lists
        // the customer's TYPEOUT for that PCODE. A product with no FMASTERNEW row gets a null
        // TYPEOUT and falls to 'N'. The inner query refers to the outer customer table, so it is
        // evaluated per outer row.
        if (App.isUsingPrcTable())
            query += "SELECT PCODE " +
                    "FROM (SELECT M.PCODE, CASE " +
                    "WHEN FMASTERNEW.TYPEOUT = 'N' AND FCUSTMST_PRC.TYPEOUT IN (SELECT TYPEOUT FROM FMASTERNEW_D1 WHERE TYPEOUT = FCUSTMST_PRC.TYPEOUT AND PCODE = M.PCODE) THEN 'Y' " +
                    "WHEN FMASTERNEW.TYPEOUT = 'Y' THEN 'Y' ELSE 'N' END AS FLAGNEW " +
                    "FROM FMASTER AS M " +
                    "LEFT JOIN FMASTERNEW ON FMASTERNEW.PCODE = M.PCODE) " +
                    "WHERE FLAGNEW = 'Y' ";
        else
            query += "SELECT PCODE " +
                    "FROM (SELECT M.PCODE, CASE " +
                    "WHEN FMASTERNEW.TYPEOUT = 'N' AND FCUSTMST.TYPEOUT IN (SELECT TYPEOUT FROM FMASTERNEW_D1 WHERE TYPEOUT = FCUSTMST.TYPEOUT AND PCODE = M.PCODE) THEN 'Y' " +
                    "WHEN FMASTERNEW.TYPEOUT = 'Y' THEN 'Y' ELSE 'N' END AS FLAGNEW " +
                    "FROM FMASTER AS M " +
                    "LEFT JOIN FMASTERNEW ON FMASTERNEW.PCODE = M.PCODE) " +
                    "WHERE FLAGNEW = 'Y' ";
        // Closes the IN list, then groups so that each qualifying product counts once.
        query += ") AND FDISTRIBUSI_PRLIN_D1.FLAG_PROMO = 'N' GROUP BY FDISTRIBUSI_PRLIN_D1.PCODE";

        return runSQLCount(query);
    }

    /**
     * This product set comes from M_SDEAL_SPI keyed by SD_ID, unlike the M_SDEAL_RP_PRODUCT/REL_ID
     * set used by the value readers. IFNULL gives 0 when nothing matches.
     */
    public int readSDealByQtyHeader(String orderNo, String id) {
        String query = "SELECT IFNULL(SUM(QTY), 0) AS QTY FROM FDISTRIBUSI_PRLIN_D1 WHERE ORDERNO = '" + orderNo + "'" +
                " AND PCODE IN (SELECT PCODE FROM M_SDEAL_SPI WHERE SD_ID = '" + id + "') AND FLAG_PROMO = 'N'";

        return fieldToInt(query, "QTY");
    }

    /**
     * Grouping by ORDERNO counts the customer's orders that contain at least one regular MSL line.
     */
    public int readOrderMSL(String custNo) {
        String query = "SELECT FDISTRIBUSI_PRLIN_D1.ORDERNO FROM FDISTRIBUSI_PRLIN_D1 WHERE FDISTRIBUSI_PRLIN_D1.FLAG_MSL = 'Y' AND FDISTRIBUSI_PRLIN_D1.CUSTNO = '" + custNo + "' AND FDISTRIBUSI_PRLIN_D1.FLAG_PROMO = 'N' GROUP BY FDISTRIBUSI_PRLIN_D1.ORDERNO";

        return runSQLCount(query);
    }

    /**
     * Counts the customer's orders containing a regular MSS line.
     */
    public int readOrderMSS(String custNo) {
        String query = "SELECT FDISTRIBUSI_PRLIN_D1.ORDERNO FROM FDISTRIBUSI_PRLIN_D1 WHERE FDISTRIBUSI_PRLIN_D1.FLAG_MSS = 'Y' AND FDISTRIBUSI_PRLIN_D1.CUSTNO = '" + custNo + "' AND FDISTRIBUSI_PRLIN_D1.FLAG_PROMO = 'N' GROUP BY FDISTRIBUSI_PRLIN_D1.ORDERNO";

        return runSQLCount(query);
    }

    /**
     * Counts the customer's orders containing a regular NPD line.
     */
    public int readOrderNPD(String custNo) {
        String query = "SELECT FDISTRIBUSI_PRLIN_D1.ORDERNO FROM FDISTRIBUSI_PRLIN_D1 WHERE FDISTRIBUSI_PRLIN_D1.FLAG_NPD = 'Y' AND FDISTRIBUSI_PRLIN_D1.CUSTNO = '" + custNo + "' AND FDISTRIBUSI_PRLIN_D1.FLAG_PROMO = 'N' GROUP BY FDISTRIBUSI_PRLIN_D1.ORDERNO";

        return runSQLCount(query);
    }

    /**
     * Resets every line of the order to its gross amount, discarding any earlier discount, promo
     * or rebate in AMOUNT. PPN is left as it was.
     */
    public boolean updateAmountFromBrutamount(String orderNo) {
        String query = "UPDATE FDISTRIBUSI_PRLIN_D1 SET AMOUNT = BRUTAMOUNT WHERE ORDERNO = '" + orderNo + "'";

        return runSQL(query);
    }

    /**
     * Stores net amount after discounts and promo for every line of the order, promo lines
     * included. Example with the form hidden: BRUTAMOUNT 1000, RPDISC1 30, PROMOTVALUE 70 gives
     * 900. DISC_REBATE is not subtracted here.
     */
    public boolean updateAmountWithPromo(String orderNo) {
        String query = "";

        MFormConfigDAOImpl mFormConfigDAO = new MFormConfigDAOImpl(context);
        if (mFormConfigDAO.isVisible(MFormConfigEnum.TO_DISCSUBMISSION)) {
            query = "UPDATE FDISTRIBUSI_PRLIN_D1 SET AMOUNT = (BRUTAMOUNT - ((CASE WHEN CUST_RPDISC > 0 " +
                    "THEN CUST_RPDISC ELSE MST_RPDISC END) + RPDISC1 + RPDISC2 + RPDISC3 + RPDISC4 + RPDISC5 + RPDISC6 + RPDISC7 + RPDISC8 + RPDISC9 + RPDISC10 + RPDISC11 + RPDISC12 + PROMOTVALUE)) ";
        } else {
            query = "UPDATE FDISTRIBUSI_PRLIN_D1 SET AMOUNT = (BRUTAMOUNT - (RPDISC1 + RPDISC2 + RPDISC3 + RPDISC4 + RPDISC5 + RPDISC6 + RPDISC7 + RPDISC8 + RPDISC9 + RPDISC10 + RPDISC11 + RPDISC12 + PROMOTVALUE)) ";
        }
        query += "WHERE ORDERNO = '" + orderNo + "'";

        return runSQL(query);
    }

    /**
     * All SET expressions read the row's old values, so clearing PROMOTVALUE in the same statement
     * does not affect the AMOUNT formula, which leaves promo out anyway.
     */
    public boolean updateAmountWithoutPromo(String orderNo) {
        String query = "";

        MFormConfigDAOImpl mFormConfigDAO = new MFormConfigDAOImpl(context);
        if (mFormConfigDAO.isVisible(MFormConfigEnum.TO_DISCSUBMISSION)) {
            query = "UPDATE FDISTRIBUSI_PRLIN_D1 SET AMOUNT = (BRUTAMOUNT - ((CASE WHEN CUST_RPDISC > 0 " +
                    "THEN CUST_RPDISC ELSE MST_RPDISC END) + RPDISC1 + RPDISC2 + RPDISC3 + RPDISC4 + RPDISC5 + RPDISC6 + RPDISC7 + RPDISC8 + RPDISC9 + RPDISC10 + RPDISC11 + RPDISC12)), ";
        } else {
            query = "UPDATE FDISTRIBUSI_PRLIN_D1 SET AMOUNT = (BRUTAMOUNT - (RPDISC1 + RPDISC2 + RPDISC3 + RPDISC4 + RPDISC5 + RPDISC6 + RPDISC7 + RPDISC8 + RPDISC9 + RPDISC10 + RPDISC11 + RPDISC12)), ";
        }
        query += "PROMOTPERCENT = 0, PROMOTVALUE = 0 WHERE ORDERNO = '" + orderNo + "'";

        return runSQL(query);
    }

    /**
     * Net amount including promo but excluding rebate; DISC_REBATE is zeroed in the same
     * statement, so a later updateAmountWithRebate subtracts nothing.
     */
    public boolean updateAmountWithoutRebate(String orderNo) {
        String query = "";

        MFormConfigDAOImpl mFormConfigDAO = new MFormConfigDAOImpl(context);
        if (mFormConfigDAO.isVisible(MFormConfigEnum.TO_DISCSUBMISSION)) {
            query = "UPDATE FDISTRIBUSI_PRLIN_D1 SET AMOUNT = (BRUTAMOUNT - ((CASE WHEN CUST_RPDISC > 0 THEN CUST_RPDISC ELSE MST_RPDISC END) + RPDISC1 + RPDISC2 + RPDISC3 + RPDISC4 + RPDISC5 + RPDISC6 + RPDISC7 + RPDISC8 + RPDISC9 + RPDISC10 + RPDISC11 + RPDISC12 + PROMOTVALUE)), ";
        } else {
            query = "UPDATE FDISTRIBUSI_PRLIN_D1 SET AMOUNT = (BRUTAMOUNT - (RPDISC1 + RPDISC2 + RPDISC3 + RPDISC4 + RPDISC5 + RPDISC6 + RPDISC7 + RPDISC8 + RPDISC9 + RPDISC10 + RPDISC11 + RPDISC12 + PROMOTVALUE)), ";
        }
        query += "DISC_REBATE = 0 WHERE ORDERNO = '" + orderNo + "'";

        return runSQL(query);
    }

    /**
     * Subtracts DISC_REBATE as currently stored, so updateDiscRebate must run first. Example:
     * BRUTAMOUNT 1000, RPDISC1 30, PROMOTVALUE 70, DISC_REBATE 18 gives 882.
     */
    public boolean updateAmountWithRebate(String orderNo) {
        String query = "";

        MFormConfigDAOImpl mFormConfigDAO = new MFormConfigDAOImpl(context);
        if (mFormConfigDAO.isVisible(MFormConfigEnum.TO_DISCSUBMISSION)) {
            query = "UPDATE FDISTRIBUSI_PRLIN_D1 SET AMOUNT = (BRUTAMOUNT - ((CASE WHEN CUST_RPDISC > 0 THEN CUST_RPDISC ELSE MST_RPDISC END) + RPDISC1 + RPDISC2 + RPDISC3 + RPDISC4 + RPDISC5 + RPDISC6 + RPDISC7 + RPDISC8 + RPDISC9 + RPDISC10 + RPDISC11 + RPDISC12 + PROMOTVALUE + DISC_REBATE)) ";
        } else {
            query = "UPDATE FDISTRIBUSI_PRLIN_D1 SET AMOUNT = (BRUTAMOUNT - (RPDISC1 + RPDISC2 + RPDISC3 + RPDISC4 + RPDISC5 + RPDISC6 + RPDISC7 + RPDISC8 + RPDISC9 + RPDISC10 + RPDISC11 + RPDISC12 + PROMOTVALUE + DISC_REBATE)) ";
        }
        query += "WHERE ORDERNO = '" + orderNo + "'";

        return runSQL(query);
    }

    /**
     * After MST_CODEDISC becomes '', deletePromoAPI no longer matches these rows. Lines meant to
     * be removed by code therefore have to be deleted before this call.
     */
    public boolean updateClearDiscAPI(String orderNo) {
        String query = "UPDATE FDISTRIBUSI_PRLIN_D1 SET MST_CODEDISC = '', MST_PRODISC = '0', MST_RPDISC = '0' WHERE ORDERNO = '" + orderNo + "'";

        return runSQL(query);
    }

    /**
     * The rebate is a percentage of net amount after discounts and promo; the CASTs force real
     * division. Example: net 900 with rebate 2.5 stores 22.5. The Java double is pasted straight
     * into the SQL text.
     */
    public boolean updateDiscRebate(String orderNo, double rebate) {
        String query = "";

        MFormConfigDAOImpl mFormConfigDAO = new MFormConfigDAOImpl(context);
        if (mFormConfigDAO.isVisible(MFormConfigEnum.TO_DISCSUBMISSION)) {
            query = "UPDATE FDISTRIBUSI_PRLIN_D1 SET DISC_REBATE = ((BRUTAMOUNT - ((CASE WHEN CUST_RPDISC > 0 THEN CUST_RPDISC ELSE MST_RPDISC END) + RPDISC1 + RPDISC2 + RPDISC3 + RPDISC4 + RPDISC5 + RPDISC6 + RPDISC7 + RPDISC8 + RPDISC9 + RPDISC10 + RPDISC11 + RPDISC12 + PROMOTVALUE)) * (CAST(" + rebate + " as float))/CAST(100 as float)) ";
        } else {
            query = "UPDATE FDISTRIBUSI_PRLIN_D1 SET DISC_REBATE = ((BRUTAMOUNT - (RPDISC1 + RPDISC2 + RPDISC3 + RPDISC4 + RPDISC5 + RPDISC6 + RPDISC7 + RPDISC8 + RPDISC9 + RPDISC10 + RPDISC11 + RPDISC12 + PROMOTVALUE)) * (CAST(" + rebate + " as float))/CAST(100 as float)) ";
        }
        query += "WHERE ORDERNO = '" + orderNo + "'";

        return runSQL(query);
    }

    /**
     * Same statement as updateAmountFromBrutamount: AMOUNT goes back to BRUTAMOUNT for the whole
     * order.
     */
    public boolean updateResetAmount(String orderNo) {
        String query = "UPDATE FDISTRIBUSI_PRLIN_D1 SET AMOUNT = BRUTAMOUNT WHERE ORDERNO = '" + orderNo + "'";

        return runSQL(query);
    }

    /**
     * sPPN is a column of the row, divided by 10000.0. Both SET expressions read the old AMOUNT.
     * Example: sPPN 1100 and AMOUNT 1000 give PPN 110 and AMOUNT 1110. A second call adds tax
     * again on the raised AMOUNT, so AMOUNT should be recomputed from BRUTAMOUNT first.
     */
    public boolean updateTax(String orderNo) {
        String query = "";

        query = "UPDATE FDISTRIBUSI_PRLIN_D1 SET AMOUNT = AMOUNT + (AMOUNT * (CAST(sPPN as DECIMAL(9,2))/10000.0)), PPN = (AMOUNT * (CAST(sPPN as DECIMAL(9,2))/10000.0)) ";
        query += "WHERE ORDERNO = '" + orderNo + "'";

        return runSQL(query);
    }

    /**
     * Writes the same TIME_IN text to every line of the order.
     */
    public boolean updateTimeIn(String orderNo, String timeIn) {
        String query = "UPDATE FDISTRIBUSI_PRLIN_D1 SET TIME_IN = '" + timeIn + "' WHERE ORDERNO = '" + orderNo + "'";

        return runSQL(query);
    }

    /**
     * Removes every line of the order, regular and promo.
     */
    public boolean delete(String orderNo) {
        String query = "DELETE FROM FDISTRIBUSI_PRLIN_D1 WHERE ORDERNO = '" + orderNo + "'";

        return runSQL(query);
    }

    /**
     * Removes both the regular and the promo line of this product, since FLAG_PROMO is not tested.
     */
    public boolean delete(String orderNo, String pcode) {
        String query = "DELETE FROM FDISTRIBUSI_PRLIN_D1 WHERE ORDERNO = '" + orderNo + "' AND PCODE = '" + pcode + "'";

        return runSQL(query);
    }

    /**
     * Removes only the promo lines, leaving regular lines and their amounts untouched.
     */
    public boolean deletePromo(String orderNo) {
        String query = "DELETE FROM FDISTRIBUSI_PRLIN_D1 WHERE ORDERNO = '" + orderNo + "' AND FLAG_PROMO = 'Y'";

        return runSQL(query);
    }

    /**
     * Targets the promo line whose SEQPCODEPROMO equals seq; the number is written as a quoted
     * value.
     */
    public boolean deletePromo(String orderNo, int seq) {
        String query = "DELETE FROM FDISTRIBUSI_PRLIN_D1 WHERE ORDERNO = '" + orderNo + "' AND SEQPCODEPROMO = '" + seq + "' AND FLAG_PROMO = 'Y'";

        return runSQL(query);
    }

    /**
     * Removes the promo line of one product under one promo code.
     */
    public boolean deletePromo(String orderNo, String pcode, String kode_promo) {
        String query = "DELETE FROM FDISTRIBUSI_PRLIN_D1 WHERE ORDERNO = '" + orderNo + "' AND PCODE = '" + pcode + "' AND KODE_PROMO = '" + kode_promo + "' AND FLAG_PROMO = 'Y'";

        return runSQL(query);
    }

    /**
     * Removes regular lines that carry a master discount code, meaning non-null and non-empty
     * MST_CODEDISC. Promo lines and uncoded lines stay.
     */
    public boolean deletePromoAPI(String orderNo) {
        String query = "DELETE FROM FDISTRIBUSI_PRLIN_D1 WHERE MST_CODEDISC <> '' AND MST_CODEDISC IS NOT NULL AND FLAG_PROMO = 'N' AND ORDERNO = '" + orderNo + "'";

        return runSQL(query);
    }

    /**
     * True when the order has at least one line of any kind.
     */
    public boolean exist(String orderNo) {
        String query = "SELECT * FROM FDISTRIBUSI_PRLIN_D1 WHERE ORDERNO = '" + orderNo + "'";

        return runSQLExist(query);
    }

    /**
     * True when any line of the order is flagged FLAG_MINMAX 'Y'.
     */
    public boolean existMinMax(String orderNo) {
        String query = "SELECT * FROM FDISTRIBUSI_PRLIN_D1 WHERE ORDERNO = '" + orderNo + "' AND FLAG_MINMAX = 'Y'";

        return runSQLExist(query);
    }

    /**
     * Checks for a product in the order whether it is a regular or a promo line.
     */
    public boolean exist(String orderNo, String pcode) {
        String query = "SELECT * FROM FDISTRIBUSI_PRLIN_D1 WHERE ORDERNO = '" + orderNo + "' AND PCODE = '" + pcode + "'";

        return runSQLExist(query);
    }

    /**
     * Checks only for the regular line of the product.
     */
    public boolean existNotPromo(String orderNo, String pcode) {
        String query = "SELECT * FROM FDISTRIBUSI_PRLIN_D1 WHERE ORDERNO = '" + orderNo + "' AND PCODE = '" + pcode + "' AND FLAG_PROMO = 'N'";

        return runSQLExist(query);
    }

    /**
     * Checks for a promo line by its SEQPCODEPROMO, the same rule deletePromo(orderNo, seq) uses.
     */
    public boolean existPromo(String orderNo, int seq) {
        String query = "SELECT * FROM FDISTRIBUSI_PRLIN_D1 WHERE ORDERNO = '" + orderNo + "' AND SEQPCODEPROMO = '" + seq + "' AND FLAG_PROMO = 'Y'";

        return runSQLExist(query);
    }

    /**
     * Unlike deletePromo with the same arguments, FLAG_PROMO is not tested, so a regular line with
     * this KODE_PROMO also makes the result true.
     */
    public boolean existPromo(String orderNo, String pcode, String kode_promo) {
        String query = "SELECT * FROM FDISTRIBUSI_PRLIN_D1 WHERE ORDERNO = '" + orderNo + "' AND PCODE = '" + pcode + "' AND KODE_PROMO = '" + kode_promo + "'";

        return runSQLExist(query);
    }

    /**
     * True once updateDiscRebate has left a positive DISC_REBATE on any line of the order.
     */
    public boolean existRebate(String orderNo) {
        String query = "SELECT * FROM FDISTRIBUSI_PRLIN_D1 WHERE ORDERNO = '" + orderNo + "' AND DISC_REBATE > 0";

        return runSQLExist(query);
    }

    /**
     * Same grouping as readLineSoldTodayList without keyword or paging: true when any line has a
     * matching FMASTER product, across all orders.
     */
    public boolean existLineSoldToday() {
        String query = "SELECT FDISTRIBUSI_PRLIN_D1.PCODE, SUM(FDISTRIBUSI_PRLIN_D1.QTY) AS QTY, FMASTER.PCODENAME, FMASTER.FILE_NEW FROM FDISTRIBUSI_PRLIN_D1 " +
                "INNER JOIN FMASTER ON FMASTER.PCODE = FDISTRIBUSI_PRLIN_D1.PCODE GROUP BY FDISTRIBUSI_PRLIN_D1.PCODE ";

        return runSQLExist(query);
    }

    /**
     * Mirrors readProductFocusTodayActivityList without keyword or paging, with the same PRC and
     * non-PRC focus joins.
     */
    public boolean existProductFocusToday() {
        String query = "";

        if (App.isUsingPrcTable())
            query = "SELECT FDISTRIBUSI_PRLIN_D1.PCODE, SUM(FDISTRIBUSI_PRLIN_D1.QTY) AS QTY, FMASTER.PCODENAME, FMASTER.FILE_NEW FROM FDISTRIBUSI_PRLIN_D1 " +
                    "INNER JOIN FMASTER ON FMASTER.PCODE = FDISTRIBUSI_PRLIN_D1.PCODE " +
                    "INNER JOIN FFOCUS_PRC ON FFOCUS_PRC.PCODE = FMASTER.PCODEUCI ";
        else
            query = "SELECT FDISTRIBUSI_PRLIN_D1.PCODE, SUM(FDISTRIBUSI_PRLIN_D1.QTY) AS QTY, FMASTER.PCODENAME, FMASTER.FILE_NEW FROM FDISTRIBUSI_PRLIN_D1 " +
                    "INNER JOIN FMASTER ON FMASTER.PCODE = FDISTRIBUSI_PRLIN_D1.PCODE " +
                    "INNER JOIN FFOCUS ON FFOCUS.PCODE = FMASTER.PCODE ";
        query += "GROUP BY FDISTRIBUSI_PRLIN_D1.PCODE ";

        return runSQLExist(query);
    }

    /**
     * True when any line of the order is marked FLAG_CUST_DISC 'Y'.
     */
    public boolean existSubmissionDiscount(String orderNo) {
        String query = "SELECT * FROM FDISTRIBUSI_PRLIN_D1 WHERE ORDERNO = '" + orderNo + "' AND FLAG_CUST_DISC = 'Y'";

        return runSQLExist(query);
    }
}
