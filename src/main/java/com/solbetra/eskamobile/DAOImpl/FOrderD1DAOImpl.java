/*
 * Reads, totals and rewrites the order-detail rows in FORDER_D1. Each row has an ORDERNO and a
 * PCODE and is flagged as a regular line (FLAG_PROMO 'N') or a promotional line ('Y'). Every
 * method builds one SQL string from its arguments and passes it to an inherited helper:
 * fieldToObjects or fieldToObject map rows onto model objects, fieldToDouble and fieldToInt read
 * one named column, runSQLCount counts result rows, runSQLExist tests for any row, and runSQL runs
 * a write. App.isUsingPrcTable() switches many queries to the _PRC customer, focus and
 * product-code tables, and the TO_DISCSUBMISSION setting adds a CUST_RPDISC or MST_RPDISC
 * deduction to the twelve RPDISC columns. The update methods rewrite AMOUNT from BRUTAMOUNT in
 * place, so whichever one ran last for an order decides which deductions the stored AMOUNT
 * reflects.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.text.TextUtils;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Model.FCustmstPrcModel;
import com.solbetra.eskamobile.Model.FOrderD1Model;
import com.solbetra.eskamobile.Object.LineSoldTodayObject;
import com.solbetra.eskamobile.Object.NotBuyFocusObject;
import com.solbetra.eskamobile.Object.ProductOrderObject;
import com.solbetra.eskamobile.Object.ProductPromoObject;

import java.util.ArrayList;

/**
 * Extends BaseDAOImpl to get its query helpers and the inherited context. Implements BaseDAO for
 * FOrderD1Model, so generic callers can use readAll, insert, update and delete without knowing the
 * table.
 */
public class FOrderD1DAOImpl extends BaseDAOImpl implements BaseDAO<FOrderD1Model> {

    /**
     * The context is kept by BaseDAOImpl and later handed to each MFormConfigDAOImpl built for the
     * TO_DISCSUBMISSION check.
     */
    public FOrderD1DAOImpl(Context context) {
        super(context);
    }

    /**
     * Returns every detail row of every order, regular and promotional, with no filter or
     * ordering.
     */
    @Override
    public ArrayList<FOrderD1Model> readAll() {
        ArrayList<FOrderD1Model> models = new ArrayList<>();
        models = fieldToObjects("SELECT * FROM FORDER_D1", FOrderD1Model.class);

        return models;
    }

    /**
     * Returns every line of one order, both regular and promotional rows, in no set order.
     */
    public ArrayList<FOrderD1Model> readAll(String ORDERNO) {
        ArrayList<FOrderD1Model> models = new ArrayList<>();
        models = fieldToObjects("SELECT * FROM FORDER_D1 WHERE ORDERNO = '"+ORDERNO+"'", FOrderD1Model.class);

        return models;
    }

    /**
     * Same rows as the one-argument overload, with limit and offset written after LIMIT in the
     * form "limit, offset", in that order.
     */
    public ArrayList<FOrderD1Model> readAll(String ORDERNO, int limit, int offset) {
        ArrayList<FOrderD1Model> models = new ArrayList<>();
        models = fieldToObjects("SELECT * FROM FORDER_D1 WHERE ORDERNO = '"+ORDERNO+"' LIMIT "+limit+", "+offset, FOrderD1Model.class);

        return models;
    }

    /**
     * Returns only the regular lines of the order whose CUST_RPDISC is still exactly 0. A line
     * that already carries a customer discount, or any promotional line, is left out.
     */
    public ArrayList<FOrderD1Model> readAllToGetDiscAPI(String ORDERNO) {
        ArrayList<FOrderD1Model> models = new ArrayList<>();
        models = fieldToObjects("SELECT * FROM FORDER_D1 WHERE ORDERNO = '"+ORDERNO+"' AND CUST_RPDISC = 0 AND FLAG_PROMO = 'N'", FOrderD1Model.class);

        return models;
    }

    /**
     * Returns the regular lines of the order whose product appears under REL_ID in
     * M_SDEAL_RP_PRODUCT. Only PCODE, QTY, AMOUNT and BRUTAMOUNT are selected, so any other
     * ProductOrderObject field stays as the mapper leaves it. AMOUNT is the stored value, so it
     * reflects whichever update last ran for the order.
     */
    public ArrayList<ProductOrderObject> readSDealById(String ORDERNO, String REL_ID) {
        ArrayList<ProductOrderObject> models = new ArrayList<>();
        models = fieldToObjects("SELECT FORDER_D1.PCODE, FORDER_D1.QTY,FORDER_D1.AMOUNT,FORDER_D1.BRUTAMOUNT FROM FORDER_D1 WHERE ORDERNO = '"+ORDERNO+"' AND PCODE IN (SELECT PCODE FROM M_SDEAL_RP_PRODUCT WHERE REL_ID = '"+REL_ID+"') AND FLAG_PROMO = 'N'", ProductOrderObject.class);

        return models;
    }

    /**
     * Same shape as readSDealById, except that products are matched through M_SDEAL_SPI by SD_ID
     * instead of M_SDEAL_RP_PRODUCT by REL_ID.
     */
    public ArrayList<ProductOrderObject> readSDealSPIById(String ORDERNO, String SD_ID) {
        ArrayList<ProductOrderObject> models = new ArrayList<>();
        models = fieldToObjects("SELECT FORDER_D1.PCODE, FORDER_D1.QTY,FORDER_D1.AMOUNT,FORDER_D1.BRUTAMOUNT FROM FORDER_D1 WHERE ORDERNO = '"+ORDERNO+"' AND PCODE IN (SELECT PCODE FROM M_SDEAL_SPI WHERE SD_ID = '"+SD_ID+"') AND FLAG_PROMO = 'N'", ProductOrderObject.class);

        return models;
    }

    /**
     * Returns the regular lines of one order; promotional rows (FLAG_PROMO 'Y') are excluded.
     */
    public ArrayList<FOrderD1Model> readRegularList(String ORDERNO) {
        ArrayList<FOrderD1Model> models = new ArrayList<>();
        models = fieldToObjects("SELECT * FROM FORDER_D1 WHERE ORDERNO = '"+ORDERNO+"' AND FLAG_PROMO = 'N'", FOrderD1Model.class);

        return models;
    }

    /**
     * Builds ProductPromoObject rows for the regular lines, computing AMOUNT fresh instead of
     * reading the stored column, and PROMOTVALUE is never subtracted. Example: BRUTAMOUNT 100000,
     * RPDISC1 5000, RPDISC2 2000, CUST_RPDISC 0, MST_RPDISC 3000. With TO_DISCSUBMISSION visible,
     * 100000 - (3000 + 7000) = 90000; without it, 100000 - 7000 = 93000.
     */
    public ArrayList<ProductPromoObject> readProductPromoObjectAll(String ORDERNO) {
        ArrayList<ProductPromoObject> models = new ArrayList<>();

        String sql = "";
        // In price-table mode PCODEUCI is returned under the alias PCODE, so ProductPromoObject is
        // filled the same way in both modes.
        if (App.isUsingPrcTable()){
            sql = "SELECT ORDERNO, PCODEUCI AS PCODE, ";
        } else{
            sql = "SELECT ORDERNO, PCODE, ";
        }
        // A new MFormConfigDAOImpl is created on each call. The CASE uses CUST_RPDISC only when it
        // is above zero, so a zero or negative value falls back to MST_RPDISC.
        if (new MFormConfigDAOImpl(context).isVisible(MFormConfigEnum.TO_DISCSUBMISSION)) {
            sql += "(BRUTAMOUNT - ((CASE WHEN CUST_RPDISC > 0 THEN CUST_RPDISC ELSE MST_RPDISC END) + RPDISC1 + RPDISC2 + RPDISC3 + RPDISC4 + RPDISC5 + RPDISC6 + RPDISC7 + RPDISC8 + RPDISC9 + RPDISC10 + RPDISC11 + RPDISC12) ) AS AMOUNT, ";
        } else {
            sql += "(BRUTAMOUNT - (RPDISC1 + RPDISC2 + RPDISC3 + RPDISC4 + RPDISC5 + RPDISC6 + RPDISC7 + RPDISC8 + RPDISC9 + RPDISC10 + RPDISC11 + RPDISC12)) AS AMOUNT, ";
        }
        // The computed expression is aliased AMOUNT, so callers receive it in place of the stored
        // AMOUNT column.
        sql += "QTY, XQTY, BRUTAMOUNT, SEQPCODE FROM FORDER_D1 WHERE ORDERNO = '"+ORDERNO+"' AND FLAG_PROMO = 'N'";

        models = fieldToObjects(sql, ProductPromoObject.class);

        return models;
    }

    /**
     * Lists each product line (PRLIN) that holds focus products for the customer's industry code
     * but has no focus product ordered in this order. A line counts as bought as soon as any one
     * of its focus products appears in the order. The LEFT JOINs attach a reason already saved in
     * FREASON_TRX for that line and order; where none is saved, KODE, REASON, NOTE and FLAG_FT
     * come back null. GROUP BY PRLIN keeps one row per line.
     */
    public ArrayList<NotBuyFocusObject> readNotBuyFocusList(String ORDERNO, FCustmstModel FCustmstModel, FCustmstPrcModel custmstPrcModel) {
        ArrayList<NotBuyFocusObject> models = new ArrayList<>();

        String sql = "";
        // In price-table mode only custmstPrcModel.getINDUSID() is read, matched against
        // FFOCUS_PRC. The else branch reads only FCustmstModel.getKODEINDUSTRI(), matched against
        // FFOCUS, so only the model for the active mode is dereferenced.
        if (App.isUsingPrcTable()){
            sql = "SELECT FMASTER.PRLIN, FPRLIN.PRLINAME AS PRLINNAME, FREASON_TRX.REASON AS KODE, FREASON_FOCUS.KET AS REASON, FREASON_TRX.FREETEKS AS NOTE,FREASON_FOCUS.FLAG_FT AS FLAG_FT " +
                    "FROM FFOCUS_PRC INNER JOIN FMASTER ON FMASTER.PCODE = FFOCUS_PRC.PCODE " +
                    "INNER JOIN FPRLIN ON FPRLIN.PRLIN = FMASTER.PRLIN " +
                    "LEFT JOIN FREASON_TRX ON FREASON_TRX.PRLIN = FMASTER.PRLIN AND FREASON_TRX.ORDERNO = '"+ORDERNO+"' " +
                    "LEFT JOIN FREASON_FOCUS ON FREASON_FOCUS.KODE = FREASON_TRX.REASON " +
                    "WHERE FFOCUS_PRC.TYPEOUT = '"+custmstPrcModel.getINDUSID()+"' " +
                    "AND FMASTER.PRLIN NOT IN (SELECT M.PRLIN FROM FORDER_D1 " +
                    "INNER JOIN FORDER_H ON FORDER_H.ORDERNO = FORDER_D1.ORDERNO " +
                    "INNER JOIN FMASTER AS M ON M.PCODE = FORDER_D1.PCODE " +
                    "INNER JOIN FFOCUS_PRC AS F ON F.PCODE = FORDER_D1.PCODE AND F.TYPEOUT = '"+custmstPrcModel.getINDUSID()+"' " +
                    "WHERE FORDER_D1.ORDERNO = '"+ORDERNO+"') " +
                    "GROUP BY FMASTER.PRLIN";
        } else{
            // The subquery joins FFOCUS under the alias F with the same TYPEOUT, so only ordered
            // products that are themselves focus products mark their PRLIN as bought.
            sql = "SELECT FMASTER.PRLIN, FPRLIN.PRLINAME AS PRLINNAME, FREASON_TRX.REASON AS KODE, FREASON_FOCUS.KET AS REASON, FREASON_TRX.FREETEKS AS NOTE,FREASON_FOCUS.FLAG_FT AS FLAG_FT " +
                    "FROM FFOCUS INNER JOIN FMASTER ON FMASTER.PCODE = FFOCUS.PCODE " +
                    "INNER JOIN FPRLIN ON FPRLIN.PRLIN = FMASTER.PRLIN " +
                    "LEFT JOIN FREASON_TRX ON FREASON_TRX.PRLIN = FMASTER.PRLIN AND FREASON_TRX.ORDERNO = '"+ORDERNO+"' " +
                    "LEFT JOIN FREASON_FOCUS ON FREASON_FOCUS.KODE = FREASON_TRX.REASON " +
                    "WHERE FFOCUS.TYPEOUT = '"+FCustmstModel.getKODEINDUSTRI()+"' " +
                    "AND FMASTER.PRLIN NOT IN (SELECT M.PRLIN FROM FORDER_D1 " +
                    "INNER JOIN FORDER_H ON FORDER_H.ORDERNO = FORDER_D1.ORDERNO " +
                    "INNER JOIN FMASTER AS M ON M.PCODE = FORDER_D1.PCODE " +
                    "INNER JOIN FFOCUS AS F ON F.PCODE = FORDER_D1.PCODE AND F.TYPEOUT = '"+FCustmstModel.getKODEINDUSTRI()+"'" +
                    "WHERE FORDER_D1.ORDERNO = '"+ORDERNO+"') " +
                    "GROUP BY FMASTER.PRLIN";
        }

        models = fieldToObjects(sql, NotBuyFocusObject.class);

        return models;
    }

    /**
     * concatName is placed raw inside IN (...), so the caller must pass an already quoted,
     * comma-separated list such as 'A','B'. The method returns one row per PRLIN of products in
     * those FMSL_PRODUCT lists that have no line in this order for the customer. Any ordered
     * quantity counts as bought here; the MIN_QTY rule used by readNotBuyMSLList does not apply.
     */
    public ArrayList<NotBuyFocusObject> readNotBuyFocusMSLList(String ORDERNO, FCustmstModel FCustmstModel, FCustmstPrcModel custmstPrcModel, String concatName) {
        ArrayList<NotBuyFocusObject> models = new ArrayList<>();

        String sql = "";
        // The branches differ only in which model supplies CUSTNO for the ordered-products
        // subquery: custmstPrcModel in price-table mode, FCustmstModel otherwise.
        if (App.isUsingPrcTable()){
            sql = "SELECT FMASTER.PRLIN, FPRLIN.PRLINAME AS PRLINNAME, " +
                    "FREASON_TRX.REASON AS KODE, FREASON_FOCUS.KET AS REASON, FREASON_TRX.FREETEKS AS NOTE, FREASON_FOCUS.FLAG_FT AS FLAG_FT " +
                    "FROM FMASTER " +
                    "INNER JOIN FMSL_PRODUCT ON FMSL_PRODUCT.PCODE = FMASTER.PCODE " +
                    "INNER JOIN FPRLIN ON FPRLIN.PRLIN = FMASTER.PRLIN " +
                    "LEFT JOIN FREASON_TRX ON FREASON_TRX.PRLIN = FMASTER.PRLIN AND FREASON_TRX.ORDERNO = '"+ORDERNO+"' " +
                    "LEFT JOIN FREASON_FOCUS ON FREASON_FOCUS.KODE = FREASON_TRX.REASON " +
                    "WHERE FMSL_PRODUCT.ID IN ("+concatName+") " +
                    "AND FMASTER.PCODE NOT IN ( SELECT PCODE FROM FORDER_D1 WHERE ORDERNO = '"+ORDERNO+"' AND CUSTNO = '"+custmstPrcModel.getCUSTNO()+"') " +
                    "GROUP BY FMASTER.PRLIN";
        } else{
            sql = "SELECT FMASTER.PRLIN, FPRLIN.PRLINAME AS PRLINNAME, " +
                    "FREASON_TRX.REASON AS KODE, FREASON_FOCUS.KET AS REASON, FREASON_TRX.FREETEKS AS NOTE, FREASON_FOCUS.FLAG_FT AS FLAG_FT " +
                    "FROM FMASTER " +
                    "INNER JOIN FMSL_PRODUCT ON FMSL_PRODUCT.PCODE = FMASTER.PCODE " +
                    "INNER JOIN FPRLIN ON FPRLIN.PRLIN = FMASTER.PRLIN " +
                    "LEFT JOIN FREASON_TRX ON FREASON_TRX.PRLIN = FMASTER.PRLIN AND FREASON_TRX.ORDERNO = '"+ORDERNO+"' " +
                    "LEFT JOIN FREASON_FOCUS ON FREASON_FOCUS.KODE = FREASON_TRX.REASON " +
                    "WHERE FMSL_PRODUCT.ID IN ("+concatName+") " +
                    "AND FMASTER.PCODE NOT IN ( SELECT PCODE FROM FORDER_D1 WHERE ORDERNO = '"+ORDERNO+"' AND CUSTNO = '"+FCustmstModel.getCUSTNO()+"') " +
                    "GROUP BY FMASTER.PRLIN";
        }

        models = fieldToObjects(sql, NotBuyFocusObject.class);

        return models;
    }

    /**
     * Unions two result sets for the given MSL lists. Lists whose FMSL_H.REASONBY_PRODUCT is 'N'
     * give one row per PRLIN, with blank PCODE and PCODENAME and a reason looked up per line.
     * Lists marked 'Y' give one row per product, with the reason matched on line and PCODE. A
     * product counts as bought only when this order has a line for the customer with QTY at or
     * above MIN_QTY in a listed MSL; for example, with MIN_QTY 6, QTY 4 keeps the product listed
     * and QTY 6 removes it. The FPRICE join keeps only products priced under the customer's GHARGA
     * or INTGHARGA.
     */
    public ArrayList<NotBuyFocusObject> readNotBuyMSLList(String ORDERNO, FCustmstModel custmstModel, String INTGHARGA, String concatName) {
        ArrayList<NotBuyFocusObject> models = new ArrayList<>();

        String sql = "";
        // The constant '' columns give the first branch the same column list as the second, which
        // UNION requires. UNION also drops exact duplicate rows, such as those produced when both
        // price groups match the same product.
        sql = "SELECT '' AS PCODE, '' AS PCODENAME, FMASTER.PRLIN AS PRLIN, FPRLIN.PRLINAME AS PRLINNAME, " +
                "RPT_PROD_SEASON_R.REASON AS KODE, RPT_PROD_SEASON_R.FREETEKS AS NOTE, FNOTEC.KET AS REASON, FNOTEC.FLAG_FT AS FLAG_FT, FMSL_PRODUCT.ID AS KODE_REF " +
                "FROM FMASTER " +
                "INNER JOIN FMSL_PRODUCT ON FMSL_PRODUCT.PCODE = FMASTER.PCODE " +
                "INNER JOIN FMSL_H ON FMSL_H.ID = FMSL_PRODUCT.ID " +
                "INNER JOIN FPRLIN ON FPRLIN.PRLIN = FMASTER.PRLIN " +
                "INNER JOIN FPRICE ON FPRICE.PCODE = FMASTER.PCODE AND (FPRICE.GHARGA = '"+custmstModel.getGHARGA()+"' OR FPRICE.GHARGA = '"+INTGHARGA+"') " +
                "LEFT JOIN RPT_PROD_SEASON_R ON RPT_PROD_SEASON_R.PRLIN = FMASTER.PRLIN AND RPT_PROD_SEASON_R.ORDERNO = '"+ORDERNO+"' AND RPT_PROD_SEASON_R.PROD_TYPE = 'MSL' " +
                "LEFT JOIN FNOTEC ON FNOTEC.KODE = RPT_PROD_SEASON_R.REASON AND FNOTEC.TYPE = 'MSL' " +
                "WHERE FMSL_PRODUCT.ID IN ("+concatName+") AND FMSL_H.REASONBY_PRODUCT = 'N' " +
                "AND FMASTER.PCODE NOT IN (" +
                    "SELECT FORDER_D1.PCODE FROM FORDER_D1 " +
                    "LEFT JOIN FMSL_PRODUCT AS MSL ON MSL.ID IN ("+concatName+") AND MSL.PCODE = FORDER_D1.PCODE " +
                    "WHERE FORDER_D1.ORDERNO = '"+ORDERNO+"' AND FORDER_D1.CUSTNO = '"+custmstModel.getCUSTNO()+"' " +
                    "AND FORDER_D1.QTY >= MSL.MIN_QTY) " +
                "AND (FPRICE.SELPRICE1 > 0 OR FPRICE.SELPRICE2 > 0 OR FPRICE.SELPRICE3 > 0 OR FPRICE.SELPRICE4 > 0 OR FPRICE.SELPRICE5) " +
                "GROUP BY FMASTER.PRLIN " +
                "UNION " +
                "SELECT FMASTER.PCODE AS PCODE, FMASTER.PCODENAME AS PCODENAME, FMASTER.PRLIN AS PRLIN, FPRLIN.PRLINAME AS PRLINNAME, " +
                "RPT_PROD_SEASON_R.REASON AS KODE, RPT_PROD_SEASON_R.FREETEKS AS NOTE, FNOTEC.KET AS REASON, FNOTEC.FLAG_FT AS FLAG_FT, FMSL_PRODUCT.ID AS KODE_REF " +
                "FROM FMASTER " +
                "INNER JOIN FMSL_PRODUCT ON FMSL_PRODUCT.PCODE = FMASTER.PCODE " +
                "INNER JOIN FMSL_H ON FMSL_H.ID = FMSL_PRODUCT.ID " +
                "INNER JOIN FPRLIN ON FPRLIN.PRLIN = FMASTER.PRLIN " +
                "INNER JOIN FPRICE ON FPRICE.PCODE = FMASTER.PCODE AND (FPRICE.GHARGA = '"+custmstModel.getGHARGA()+"' OR FPRICE.GHARGA = '"+INTGHARGA+"') " +
                "LEFT JOIN RPT_PROD_SEASON_R ON RPT_PROD_SEASON_R.PRLIN = FMASTER.PRLIN AND RPT_PROD_SEASON_R.ORDERNO = '"+ORDERNO+"' AND RPT_PROD_SEASON_R.PROD_TYPE = 'MSL' AND RPT_PROD_SEASON_R.PCODE = FMASTER.PCODE " +
                "LEFT JOIN FNOTEC ON FNOTEC.KODE = RPT_PROD_SEASON_R.REASON AND FNOTEC.TYPE = 'MSL' " +
                "WHERE FMSL_PRODUCT.ID IN ("+concatName+") AND FMSL_H.REASONBY_PRODUCT = 'Y' " +
                "AND FMASTER.PCODE NOT IN (" +
                    "SELECT FORDER_D1.PCODE FROM FORDER_D1 " +
                    "LEFT JOIN FMSL_PRODUCT AS MSL ON MSL.ID IN ("+concatName+") AND MSL.PCODE = FORDER_D1.PCODE " +
                    "WHERE FORDER_D1.ORDERNO = '"+ORDERNO+"' AND FORDER_D1.CUSTNO = '"+custmstModel.getCUSTNO()+"' " +
                    "AND FORDER_D1.QTY >= MSL.MIN_QTY) " +
                "AND (FPRICE.SELPRICE1 > 0 OR FPRICE.SELPRICE2 > 0 OR FPRICE.SELPRICE3 > 0 OR FPRICE.SELPRICE4 > 0 OR FPRICE.SELPRICE5)";

        models = fieldToObjects(sql, NotBuyFocusObject.class);

        return models;
    }

    /**
     * Same union as the four-argument overload, plus a commodity exclusion and an optional
     * product-code filter. Both are appended after the second branch's WHERE, so they narrow only
     * the per-product rows; the per-line rows from the REASONBY_PRODUCT 'N' branch are not
     * affected by them.
     */
    public ArrayList<NotBuyFocusObject> readNotBuyMSLList(String ORDERNO, FCustmstModel custmstModel, String INTGHARGA, String concatName, ArrayList<String> pCodes) {
        ArrayList<NotBuyFocusObject> models = new ArrayList<>();

        String sql = "";
        sql = "SELECT '' AS PCODE, '' AS PCODENAME, FMASTER.PRLIN AS PRLIN, FPRLIN.PRLINAME AS PRLINNAME, " +
                "RPT_PROD_SEASON_R.REASON AS KODE, RPT_PROD_SEASON_R.FREETEKS AS NOTE, FNOTEC.KET AS REASON, FNOTEC.FLAG_FT AS FLAG_FT, FMSL_PRODUCT.ID AS KODE_REF " +
                "FROM FMASTER " +
                "INNER JOIN FMSL_PRODUCT ON FMSL_PRODUCT.PCODE = FMASTER.PCODE " +
                "INNER JOIN FMSL_H ON FMSL_H.ID = FMSL_PRODUCT.ID " +
                "INNER JOIN FPRLIN ON FPRLIN.PRLIN = FMASTER.PRLIN " +
                "INNER JOIN FPRICE ON FPRICE.PCODE = FMASTER.PCODE AND (FPRICE.GHARGA = '"+custmstModel.getGHARGA()+"' OR FPRICE.GHARGA = '"+INTGHARGA+"') " +
                "LEFT JOIN RPT_PROD_SEASON_R ON RPT_PROD_SEASON_R.PRLIN = FMASTER.PRLIN AND RPT_PROD_SEASON_R.ORDERNO = '"+ORDERNO+"' AND RPT_PROD_SEASON_R.PROD_TYPE = 'MSL' " +
                "LEFT JOIN FNOTEC ON FNOTEC.KODE = RPT_PROD_SEASON_R.REASON AND FNOTEC.TYPE = 'MSL' " +
                "WHERE FMSL_PRODUCT.ID IN ("+concatName+") AND FMSL_H.REASONBY_PRODUCT = 'N' " +
                "AND FMASTER.PCODE NOT IN (" +
                    "SELECT FORDER_D1.PCODE FROM FORDER_D1 " +
                    "LEFT JOIN FMSL_PRODUCT AS MSL ON MSL.ID IN ("+concatName+") AND MSL.PCODE = FORDER_D1.PCODE " +
                    "WHERE FORDER_D1.ORDERNO = '"+ORDERNO+"' AND FORDER_D1.CUSTNO = '"+custmstModel.getCUSTNO()+"' " +
                    "AND FORDER_D1.QTY >= MSL.MIN_QTY) " +
                "AND (FPRICE.SELPRICE1 > 0 OR FPRICE.SELPRICE2 > 0 OR FPRICE.SELPRICE3 > 0 OR FPRICE.SELPRICE4 > 0 OR FPRICE.SELPRICE5) " +
                "GROUP BY FMASTER.PRLIN " +
                "UNION " +
                "SELECT FMASTER.PCODE AS PCODE, FMASTER.PCODENAME AS PCODENAME, FMASTER.PRLIN AS PRLIN, FPRLIN.PRLINAME AS PRLINNAME, " +
                "RPT_PROD_SEASON_R.REASON AS KODE, RPT_PROD_SEASON_R.FREETEKS AS NOTE, FNOTEC.KET AS REASON, FNOTEC.FLAG_FT AS FLAG_FT, FMSL_PRODUCT.ID AS KODE_REF " +
                "FROM FMASTER " +
                "INNER JOIN FMSL_PRODUCT ON FMSL_PRODUCT.PCODE = FMASTER.PCODE " +
                "INNER JOIN FMSL_H ON FMSL_H.ID = FMSL_PRODUCT.ID " +
                "INNER JOIN FPRLIN ON FPRLIN.PRLIN = FMASTER.PRLIN " +
                "INNER JOIN FPRICE ON FPRICE.PCODE = FMASTER.PCODE AND (FPRICE.GHARGA = '"+custmstModel.getGHARGA()+"' OR FPRICE.GHARGA = '"+INTGHARGA+"') " +
                "LEFT JOIN RPT_PROD_SEASON_R ON RPT_PROD_SEASON_R.PRLIN = FMASTER.PRLIN AND RPT_PROD_SEASON_R.ORDERNO = '"+ORDERNO+"' AND RPT_PROD_SEASON_R.PROD_TYPE = 'MSL' AND RPT_PROD_SEASON_R.PCODE = FMASTER.PCODE " +
                "LEFT JOIN FNOTEC ON FNOTEC.KODE = RPT_PROD_SEASON_R.REASON AND FNOTEC.TYPE = 'MSL' " +
                "WHERE FMSL_PRODUCT.ID IN ("+concatName+") AND FMSL_H.REASONBY_PRODUCT = 'Y' " +
                "AND FMASTER.PCODE NOT IN (" +
                "SELECT FORDER_D1.PCODE FROM FORDER_D1 ";
        sql += "LEFT JOIN FMSL_PRODUCT AS MSL ON MSL.ID IN ("+concatName+") AND MSL.PCODE = FORDER_D1.PCODE " +
                "WHERE FORDER_D1.ORDERNO = '"+ORDERNO+"' AND FORDER_D1.CUSTNO = '"+custmstModel.getCUSTNO()+"' " +
                "AND FORDER_D1.QTY >= MSL.MIN_QTY) " +
                "AND (FPRICE.SELPRICE1 > 0 OR FPRICE.SELPRICE2 > 0 OR FPRICE.SELPRICE3 > 0 OR FPRICE.SELPRICE4 > 0 OR FPRICE.SELPRICE5) ";
        // Drops products whose COMMODITY_ID is mapped in FKOMODITI_TYPEOUT to the customer's
        // TYPEOUT. In price-table mode that TYPEOUT is looked up inside the SQL from FCUSTMST_PRC
        // by CUSTNO; otherwise it is taken from custmstModel.
        if (App.isUsingCommodity() && App.isUsingPrcTable()) {
            sql += "AND FMASTER.COMMODITY_ID NOT IN (SELECT ID FROM FKOMODITI_TYPEOUT WHERE TYPEOUT = (SELECT TYPEOUT FROM FCUSTMST_PRC WHERE CUSTNO = '"+custmstModel.getCUSTNO()+"')) ";
        } else if (App.isUsingCommodity()) {
            sql += "AND FMASTER.COMMODITY_ID NOT IN (SELECT ID FROM FKOMODITI_TYPEOUT WHERE TYPEOUT = '"+custmstModel.getTYPEOUT()+"') ";
        }

        // A null or empty list adds no filter. Otherwise each code is quoted and joined; for
        // example, [A1, B2] becomes AND FMASTER.PCODE IN ('A1','B2').
        if ((pCodes != null) && !pCodes.isEmpty()){
            sql += "AND FMASTER.PCODE IN ('" + TextUtils.join("','", pCodes) + "')";
        }

        models = fieldToObjects(sql, NotBuyFocusObject.class);

        return models;
    }

    /**
     * MSS counterpart of readNotBuyMSLList. Besides the list, product and order filters, it
     * applies a FLAG_CUST rule. The commodity exclusion here sits in the first (per-line) branch,
     * while the product-code filter and the closing GROUP BY PCODE attach to the second
     * (per-product) branch. In the second branch a product counts as bought when any line of this
     * order meets MIN_QTY under a REASONBY_PRODUCT 'Y' list; that subquery has no CUSTNO
     * condition.
     */
    public ArrayList<NotBuyFocusObject> readNotBuyMSSList(String ORDERNO, FCustmstModel custmstModel, String INTGHARGA, String concatName, ArrayList<String> pCodes) {
        ArrayList<NotBuyFocusObject> models = new ArrayList<>();

        String sql = "";
        sql = "SELECT '' AS PCODE, '' AS PCODENAME, FMASTER.PRLIN AS PRLIN, FPRLIN.PRLINAME AS PRLINNAME, " +
                "RPT_PROD_SEASON_R.REASON AS KODE, RPT_PROD_SEASON_R.FREETEKS AS NOTE, FNOTEC.KET AS REASON, FNOTEC.FLAG_FT AS FLAG_FT, FMSS_PRODUCT.ID AS KODE_REF " +
                "FROM FMASTER " +
                "INNER JOIN FMSS_PRODUCT ON FMSS_PRODUCT.PCODE = FMASTER.PCODE " +
                "INNER JOIN FMSS_H ON FMSS_H.ID = FMSS_PRODUCT.ID " +
                "INNER JOIN FPRLIN ON FPRLIN.PRLIN = FMASTER.PRLIN " +
                "INNER JOIN FPRICE ON FPRICE.PCODE = FMASTER.PCODE AND (FPRICE.GHARGA = '"+custmstModel.getGHARGA()+"' OR FPRICE.GHARGA = '"+INTGHARGA+"') " +
                "LEFT JOIN RPT_PROD_SEASON_R ON RPT_PROD_SEASON_R.PRLIN = FMASTER.PRLIN AND RPT_PROD_SEASON_R.ORDERNO = '"+ORDERNO+"' AND RPT_PROD_SEASON_R.PROD_TYPE = 'MSS' " +
                "LEFT JOIN FNOTEC ON FNOTEC.KODE = RPT_PROD_SEASON_R.REASON AND FNOTEC.TYPE = 'MSS' " +
                "WHERE FMSS_PRODUCT.ID IN ("+concatName+") AND FMSS_H.REASONBY_PRODUCT = 'N' " +
                "AND FMASTER.PCODE NOT IN (" +
                    "SELECT FORDER_D1.PCODE FROM FORDER_D1 ";
                    // A joined order line whose product is in no listed MSS gets a null MIN_QTY,
                    // so QTY >= MIN_QTY is not true and that line never marks a product as bought.
                    sql += "LEFT JOIN FMSS_PRODUCT AS MSS ON MSS.ID IN ("+concatName+") AND MSS.PCODE = FORDER_D1.PCODE " +
                    "WHERE FORDER_D1.ORDERNO = '"+ORDERNO+"' AND FORDER_D1.CUSTNO = '"+custmstModel.getCUSTNO()+"' " +
                    "AND FORDER_D1.QTY >= MSS.MIN_QTY) ";
                // This exclusion lands in the first branch only, ahead of the FLAG_CUST condition.
                if (App.isUsingCommodity() && App.isUsingPrcTable()) {
                    sql += "AND FMASTER.COMMODITY_ID NOT IN (SELECT ID FROM FKOMODITI_TYPEOUT WHERE TYPEOUT = (SELECT TYPEOUT FROM FCUSTMST_PRC WHERE CUSTNO = '"+custmstModel.getCUSTNO()+"')) ";
                } else if (App.isUsingCommodity()) {
                    sql += "AND FMASTER.COMMODITY_ID NOT IN (SELECT ID FROM FKOMODITI_TYPEOUT WHERE TYPEOUT = '"+custmstModel.getTYPEOUT()+"') ";
                }
                // A row is kept when its FLAG_CUST is 'N', or when the product belongs to no
                // listed MSS whose header has FLAG_CUST 'N'. A product in both kinds of list is
                // therefore reported only through the 'N' list.
                sql += "AND (FLAG_CUST = 'N' OR FMASTER.PCODE NOT IN (SELECT FMSS_PRODUCT.PCODE FROM FMSS_PRODUCT LEFT JOIN FMSS_H ON FMSS_H.ID = FMSS_PRODUCT.ID WHERE FMSS_PRODUCT.ID IN ("+concatName+") AND FMSS_PRODUCT.PCODE = FMASTER.PCODE AND FMSS_H.FLAG_CUST = 'N'))" +
                "AND (FPRICE.SELPRICE1 > 0 OR FPRICE.SELPRICE2 > 0 OR FPRICE.SELPRICE3 > 0 OR FPRICE.SELPRICE4 > 0 OR FPRICE.SELPRICE5) " +
                "GROUP BY FMASTER.PRLIN " +
                "UNION " +
                "SELECT FMASTER.PCODE AS PCODE, FMASTER.PCODENAME AS PCODENAME, FMASTER.PRLIN AS PRLIN, FPRLIN.PRLINAME AS PRLINNAME, " +
                "RPT_PROD_SEASON_R.REASON AS KODE, RPT_PROD_SEASON_R.FREETEKS AS NOTE, FNOTEC.KET AS REASON, FNOTEC.FLAG_FT AS FLAG_FT, " +
                "CASE WHEN " +
                "FMASTER.PCODE IN (" +
                    "SELECT P.PCODE FROM FMSS_PRODUCT AS P " +
                    "LEFT JOIN FMSS_H AS H ON H.ID = P.ID " +
                    "WHERE P.ID IN ("+concatName+") " +
                    "AND P.PCODE = FMASTER.PCODE AND H.FLAG_CUST = 'N'" +
                ") THEN (SELECT P.ID FROM FMSS_PRODUCT AS P LEFT JOIN FMSS_H AS H ON H.ID = P.ID WHERE P.ID IN ("+concatName+") AND P.PCODE = FMASTER.PCODE AND H.FLAG_CUST = 'N') " +
                "ELSE FMSS_PRODUCT.ID " +
                "END KODE_REF " +
                "FROM FMASTER " +
                "INNER JOIN FMSS_PRODUCT ON FMSS_PRODUCT.PCODE = FMASTER.PCODE " +
                "INNER JOIN FMSS_H ON FMSS_H.ID = FMSS_PRODUCT.ID " +
                "INNER JOIN FPRLIN ON FPRLIN.PRLIN = FMASTER.PRLIN " +
                "INNER JOIN FPRICE ON FPRICE.PCODE = FMASTER.PCODE AND (FPRICE.GHARGA = '"+custmstModel.getGHARGA()+"' OR FPRICE.GHARGA = '"+INTGHARGA+"') " +
                "LEFT JOIN RPT_PROD_SEASON_R ON RPT_PROD_SEASON_R.PRLIN = FMASTER.PRLIN AND RPT_PROD_SEASON_R.ORDERNO = '"+ORDERNO+"' AND RPT_PROD_SEASON_R.PROD_TYPE = 'MSS' AND RPT_PROD_SEASON_R.PCODE = FMASTER.PCODE " +
                "LEFT JOIN FNOTEC ON FNOTEC.KODE = RPT_PROD_SEASON_R.REASON AND FNOTEC.TYPE = 'MSS' " +
                "WHERE FMSS_PRODUCT.ID IN ("+concatName+") AND FMSS_H.REASONBY_PRODUCT = 'Y' " +
                "AND FMASTER.PCODE NOT IN (" +
                    "SELECT O.PCODE FROM FORDER_D1 AS O " +
                    "LEFT JOIN FMSS_PRODUCT AS MSS ON MSS.ID IN ("+concatName+") AND O.PCODE = MSS.PCODE " +
                    "LEFT JOIN FMSS_H AS MSSH ON MSSH.ID = MSS.ID " +
                    "WHERE MSSH.REASONBY_PRODUCT = 'Y' AND O.QTY >= MSS.MIN_QTY AND O.ORDERNO = '"+ORDERNO+"' " +
                    "AND (MSSH.FLAG_CUST = 'N' OR O.PCODE NOT IN (SELECT P.PCODE FROM FMSS_PRODUCT AS P LEFT JOIN FMSS_H AS H ON H.ID = P.ID WHERE P.ID IN ("+concatName+") AND P.PCODE = O.PCODE AND H.FLAG_CUST = 'N'))"+
                ") " +
                "AND (FPRICE.SELPRICE1 > 0 OR FPRICE.SELPRICE2 > 0 OR FPRICE.SELPRICE3 > 0 OR FPRICE.SELPRICE4 > 0 OR FPRICE.SELPRICE5) ";

        if ((pCodes != null) && !pCodes.isEmpty()){
            sql += "AND FMASTER.PCODE IN ('" + TextUtils.join("','", pCodes) + "')";
        }
        // Closes the second branch with one row per product, applied after any product-code
        // filter.
        sql += "GROUP BY FMASTER.PCODE";

        models = fieldToObjects(sql, NotBuyFocusObject.class);

        return models;
    }

    /**
     * Same union as the five-argument readNotBuyMSSList, without the commodity exclusion or the
     * product-code filter.
     */
    public ArrayList<NotBuyFocusObject> readNotBuyMSSList(String ORDERNO, FCustmstModel custmstModel, String INTGHARGA, String concatName) {
        ArrayList<NotBuyFocusObject> models = new ArrayList<>();

        String sql = "";
        sql = "SELECT '' AS PCODE, '' AS PCODENAME, FMASTER.PRLIN AS PRLIN, FPRLIN.PRLINAME AS PRLINNAME, " +
                "RPT_PROD_SEASON_R.REASON AS KODE, RPT_PROD_SEASON_R.FREETEKS AS NOTE, FNOTEC.KET AS REASON, FNOTEC.FLAG_FT AS FLAG_FT, FMSS_PRODUCT.ID AS KODE_REF " +
                "FROM FMASTER " +
                "INNER JOIN FMSS_PRODUCT ON FMSS_PRODUCT.PCODE = FMASTER.PCODE " +
                "INNER JOIN FMSS_H ON FMSS_H.ID = FMSS_PRODUCT.ID " +
                "INNER JOIN FPRLIN ON FPRLIN.PRLIN = FMASTER.PRLIN " +
                "INNER JOIN FPRICE ON FPRICE.PCODE = FMASTER.PCODE AND (FPRICE.GHARGA = '"+custmstModel.getGHARGA()+"' OR FPRICE.GHARGA = '"+INTGHARGA+"') " +
                "LEFT JOIN RPT_PROD_SEASON_R ON RPT_PROD_SEASON_R.PRLIN = FMASTER.PRLIN AND RPT_PROD_SEASON_R.ORDERNO = '"+ORDERNO+"' AND RPT_PROD_SEASON_R.PROD_TYPE = 'MSS' " +
                "LEFT JOIN FNOTEC ON FNOTEC.KODE = RPT_PROD_SEASON_R.REASON AND FNOTEC.TYPE = 'MSS' " +
                "WHERE FMSS_PRODUCT.ID IN ("+concatName+") AND FMSS_H.REASONBY_PRODUCT = 'N' " +
                "AND FMASTER.PCODE NOT IN (" +
                    "SELECT FORDER_D1.PCODE FROM FORDER_D1 " +
                    "LEFT JOIN FMSS_PRODUCT AS MSS ON MSS.ID IN ("+concatName+") AND MSS.PCODE = FORDER_D1.PCODE " +
                    "WHERE FORDER_D1.ORDERNO = '"+ORDERNO+"' AND FORDER_D1.CUSTNO = '"+custmstModel.getCUSTNO()+"' " +
                    "AND FORDER_D1.QTY >= MSS.MIN_QTY) " +
                "AND (FLAG_CUST = 'N' OR FMASTER.PCODE NOT IN (SELECT FMSS_PRODUCT.PCODE FROM FMSS_PRODUCT LEFT JOIN FMSS_H ON FMSS_H.ID = FMSS_PRODUCT.ID WHERE FMSS_PRODUCT.ID IN ("+concatName+") AND FMSS_PRODUCT.PCODE = FMASTER.PCODE AND FMSS_H.FLAG_CUST = 'N'))" +
                "AND (FPRICE.SELPRICE1 > 0 OR FPRICE.SELPRICE2 > 0 OR FPRICE.SELPRICE3 > 0 OR FPRICE.SELPRICE4 > 0 OR FPRICE.SELPRICE5) " +
                "GROUP BY FMASTER.PRLIN " +
                "UNION " +
                "SELECT FMASTER.PCODE AS PCODE, FMASTER.PCODENAME AS PCODENAME, FMASTER.PRLIN AS PRLIN, FPRLIN.PRLINAME AS PRLINNAME, " +
                "RPT_PROD_SEASON_R.REASON AS KODE, RPT_PROD_SEASON_R.FREETEKS AS NOTE, FNOTEC.KET AS REASON, FNOTEC.FLAG_FT AS FLAG_FT, " +
                "CASE WHEN " +
                        "FMASTER.PCODE IN (" +
                        "SELECT P.PCODE FROM FMSS_PRODUCT AS P " +
                        "LEFT JOIN FMSS_H AS H ON H.ID = P.ID " +
                        "WHERE P.ID IN ("+concatName+") " +
                        "AND P.PCODE = FMASTER.PCODE AND H.FLAG_CUST = 'N'" +
                        ") THEN (SELECT P.ID FROM FMSS_PRODUCT AS P LEFT JOIN FMSS_H AS H ON H.ID = P.ID WHERE P.ID IN ("+concatName+") AND P.PCODE = FMASTER.PCODE AND H.FLAG_CUST = 'N') " +
                "ELSE FMSS_PRODUCT.ID " +
                "END KODE_REF " +
                "FROM FMASTER " +
                "INNER JOIN FMSS_PRODUCT ON FMSS_PRODUCT.PCODE = FMASTER.PCODE " +
                "INNER JOIN FMSS_H ON FMSS_H.ID = FMSS_PRODUCT.ID " +
                "INNER JOIN FPRLIN ON FPRLIN.PRLIN = FMASTER.PRLIN " +
                "INNER JOIN FPRICE ON FPRICE.PCODE = FMASTER.PCODE AND (FPRICE.GHARGA = '"+custmstModel.getGHARGA()+"' OR FPRICE.GHARGA = '"+INTGHARGA+"') " +
                "LEFT JOIN RPT_PROD_SEASON_R ON RPT_PROD_SEASON_R.PRLIN = FMASTER.PRLIN AND RPT_PROD_SEASON_R.ORDERNO = '"+ORDERNO+"' AND RPT_PROD_SEASON_R.PROD_TYPE = 'MSS' AND RPT_PROD_SEASON_R.PCODE = FMASTER.PCODE " +
                "LEFT JOIN FNOTEC ON FNOTEC.KODE = RPT_PROD_SEASON_R.REASON AND FNOTEC.TYPE = 'MSS' " +
                "WHERE FMSS_PRODUCT.ID IN ("+concatName+") AND FMSS_H.REASONBY_PRODUCT = 'Y' " +
                "AND FMASTER.PCODE NOT IN (" +
                    "SELECT O.PCODE FROM FORDER_D1 AS O " +
                    "LEFT JOIN FMSS_PRODUCT AS MSS ON MSS.ID IN ("+concatName+") AND O.PCODE = MSS.PCODE " +
                    "LEFT JOIN FMSS_H AS MSSH ON MSSH.ID = MSS.ID " +
                    "WHERE MSSH.REASONBY_PRODUCT = 'Y' AND O.QTY >= MSS.MIN_QTY AND O.ORDERNO = '"+ORDERNO+"' " +
                    "AND (MSSH.FLAG_CUST = 'N' OR O.PCODE NOT IN (SELECT P.PCODE FROM FMSS_PRODUCT AS P LEFT JOIN FMSS_H AS H ON H.ID = P.ID WHERE P.ID IN ("+concatName+") AND P.PCODE = O.PCODE AND H.FLAG_CUST = 'N'))"+
                ") " +
                "AND (FPRICE.SELPRICE1 > 0 OR FPRICE.SELPRICE2 > 0 OR FPRICE.SELPRICE3 > 0 OR FPRICE.SELPRICE4 > 0 OR FPRICE.SELPRICE5) " +
                "GROUP BY FMASTER.PCODE";

        models = fieldToObjects(sql, NotBuyFocusObject.class);

        return models;
    }

    /**
     * NPD counterpart of readNotBuyMSLList. In the REASONBY_PRODUCT 'N' branch a product counts as
     * bought only when its ordered QTY reaches NPD.MIN_QTY. In the 'Y' branch any line for the
     * customer in this order counts, whatever the quantity. The product-code filter is appended
     * after the second branch, so it narrows only the per-product rows.
     */
    public ArrayList<NotBuyFocusObject> readNotBuyNPDList(String ORDERNO, FCustmstModel custmstModel, String INTGHARGA, String concatName, ArrayList<String> pCodes) {
        ArrayList<NotBuyFocusObject> models = new ArrayList<>();

        String sql = "";
        sql = "SELECT '' AS PCODE, '' AS PCODENAME, FMASTER.PRLIN AS PRLIN, FPRLIN.PRLINAME AS PRLINNAME, " +
                "RPT_PROD_SEASON_R.REASON AS KODE, RPT_PROD_SEASON_R.FREETEKS AS NOTE, FNOTEC.KET AS REASON, FNOTEC.FLAG_FT AS FLAG_FT, FNPD_PRODUCT.ID AS KODE_REF " +
                "FROM FMASTER " +
                "INNER JOIN FNPD_PRODUCT ON FNPD_PRODUCT.PCODE = FMASTER.PCODE " +
                "INNER JOIN FNPD_H ON FNPD_H.ID = FNPD_PRODUCT.ID " +
                "INNER JOIN FPRLIN ON FPRLIN.PRLIN = FMASTER.PRLIN " +
                "INNER JOIN FPRICE ON FPRICE.PCODE = FMASTER.PCODE AND (FPRICE.GHARGA = '"+custmstModel.getGHARGA()+"' OR FPRICE.GHARGA = '"+INTGHARGA+"') ";
        // This text continues the ON condition of the FPRICE INNER JOIN. Products whose commodity
        // maps to the customer's TYPEOUT therefore find no price row and drop out of the first
        // branch.
        if (App.isUsingCommodity() && App.isUsingPrcTable()) {
            sql += "AND FMASTER.COMMODITY_ID NOT IN (SELECT ID FROM FKOMODITI_TYPEOUT WHERE TYPEOUT = (SELECT TYPEOUT FROM FCUSTMST_PRC WHERE CUSTNO = '"+custmstModel.getCUSTNO()+"')) ";
        } else if (App.isUsingCommodity()) {
            sql += "AND FMASTER.COMMODITY_ID NOT IN (SELECT ID FROM FKOMODITI_TYPEOUT WHERE TYPEOUT = '"+custmstModel.getTYPEOUT()+"') ";
        }
        // The reason join is per PRLIN and NPD type, so every product of one line shares the same
        // saved reason in this branch.
        sql += "LEFT JOIN RPT_PROD_SEASON_R ON RPT_PROD_SEASON_R.PRLIN = FMASTER.PRLIN AND RPT_PROD_SEASON_R.ORDERNO = '"+ORDERNO+"' " +
                " AND RPT_PROD_SEASON_R.PROD_TYPE = 'NPD' " +
                "LEFT JOIN FNOTEC ON FNOTEC.KODE = RPT_PROD_SEASON_R.REASON AND FNOTEC.TYPE = 'NPD' " +
                "WHERE FNPD_PRODUCT.ID IN ("+concatName+") AND FNPD_H.REASONBY_PRODUCT = 'N' " +
                "AND FMASTER.PCODE NOT IN (" +
                    "SELECT FORDER_D1.PCODE FROM FORDER_D1 " +
                    "LEFT JOIN FNPD_PRODUCT AS NPD ON NPD.ID IN ("+concatName+") AND NPD.PCODE = FORDER_D1.PCODE " +
                    "WHERE FORDER_D1.ORDERNO = '"+ORDERNO+"' AND FORDER_D1.CUSTNO = '"+custmstModel.getCUSTNO()+"' " +
                    "AND FORDER_D1.QTY >= NPD.MIN_QTY) " +
                "AND (FPRICE.SELPRICE1 > 0 OR FPRICE.SELPRICE2 > 0 OR FPRICE.SELPRICE3 > 0 OR FPRICE.SELPRICE4 > 0 OR FPRICE.SELPRICE5) " +
                "GROUP BY FMASTER.PRLIN " +
                "UNION " +
                "SELECT FMASTER.PCODE AS PCODE, FMASTER.PCODENAME AS PCODENAME, FMASTER.PRLIN AS PRLIN, FPRLIN.PRLINAME AS PRLINNAME, " +
                "RPT_PROD_SEASON_R.REASON AS KODE, RPT_PROD_SEASON_R.FREETEKS AS NOTE, FNOTEC.KET AS REASON, FNOTEC.FLAG_FT AS FLAG_FT, FNPD_PRODUCT.ID AS KODE_REF " +
                "FROM FMASTER " +
                "INNER JOIN FNPD_PRODUCT ON FNPD_PRODUCT.PCODE = FMASTER.PCODE " +
                "INNER JOIN FNPD_H ON FNPD_H.ID = FNPD_PRODUCT.ID " +
                "INNER JOIN FPRLIN ON FPRLIN.PRLIN = FMASTER.PRLIN " +
                "INNER JOIN FPRICE ON FPRICE.PCODE = FMASTER.PCODE AND (FPRICE.GHARGA = '"+custmstModel.getGHARGA()+"' OR FPRICE.GHARGA = '"+INTGHARGA+"') " +
                "LEFT JOIN RPT_PROD_SEASON_R ON RPT_PROD_SEASON_R.PRLIN = FMASTER.PRLIN AND RPT_PROD_SEASON_R.ORDERNO = '"+ORDERNO+"' AND RPT_PROD_SEASON_R.PROD_TYPE = 'NPD' AND RPT_PROD_SEASON_R.PCODE = FMASTER.PCODE " +
                "LEFT JOIN FNOTEC ON FNOTEC.KODE = RPT_PROD_SEASON_R.REASON AND FNOTEC.TYPE = 'NPD' " +
                "WHERE FNPD_PRODUCT.ID IN ("+concatName+") AND FNPD_H.REASONBY_PRODUCT = 'Y' " +
                "AND FMASTER.PCODE NOT IN (SELECT PCODE FROM FORDER_D1 WHERE ORDERNO = '"+ORDERNO+"' AND CUSTNO = '"+custmstModel.getCUSTNO()+"')" +
                "AND (FPRICE.SELPRICE1 > 0 OR FPRICE.SELPRICE2 > 0 OR FPRICE.SELPRICE3 > 0 OR FPRICE.SELPRICE4 > 0 OR FPRICE.SELPRICE5)";

        if ((pCodes != null) && !pCodes.isEmpty()){
            sql += "AND FMASTER.PCODE IN ('" + TextUtils.join("','", pCodes) + "')";
        }

        models = fieldToObjects(sql, NotBuyFocusObject.class);

        return models;
    }

    /**
     * Same union as the five-argument readNotBuyNPDList, without the commodity exclusion or the
     * product-code filter.
     */
    public ArrayList<NotBuyFocusObject> readNotBuyNPDList(String ORDERNO, FCustmstModel custmstModel, String INTGHARGA, String concatName) {
        ArrayList<NotBuyFocusObject> models = new ArrayList<>();

        String sql = "";
        sql = "SELECT '' AS PCODE, '' AS PCODENAME, FMASTER.PRLIN AS PRLIN, FPRLIN.PRLINAME AS PRLINNAME, " +
                "RPT_PROD_SEASON_R.REASON AS KODE, RPT_PROD_SEASON_R.FREETEKS AS NOTE, FNOTEC.KET AS REASON, FNOTEC.FLAG_FT AS FLAG_FT, FNPD_PRODUCT.ID AS KODE_REF " +
                "FROM FMASTER " +
                "INNER JOIN FNPD_PRODUCT ON FNPD_PRODUCT.PCODE = FMASTER.PCODE " +
                "INNER JOIN FNPD_H ON FNPD_H.ID = FNPD_PRODUCT.ID " +
                "INNER JOIN FPRLIN ON FPRLIN.PRLIN = FMASTER.PRLIN " +
                "INNER JOIN FPRICE ON FPRICE.PCODE = FMASTER.PCODE AND (FPRICE.GHARGA = '"+custmstModel.getGHARGA()+"' OR FPRICE.GHARGA = '"+INTGHARGA+"') " +
                "LEFT JOIN RPT_PROD_SEASON_R ON RPT_PROD_SEASON_R.PRLIN = FMASTER.PRLIN AND RPT_PROD_SEASON_R.ORDERNO = '"+ORDERNO+"' " +
                " AND RPT_PROD_SEASON_R.PROD_TYPE = 'NPD' " +
                "LEFT JOIN FNOTEC ON FNOTEC.KODE = RPT_PROD_SEASON_R.REASON AND FNOTEC.TYPE = 'NPD' " +
                "WHERE FNPD_PRODUCT.ID IN ("+concatName+") AND FNPD_H.REASONBY_PRODUCT = 'N' " +
                "AND FMASTER.PCODE NOT IN (" +
                "SELECT FORDER_D1.PCODE FROM FORDER_D1 " +
                "LEFT JOIN FNPD_PRODUCT AS NPD ON NPD.ID IN ("+concatName+") AND NPD.PCODE = FORDER_D1.PCODE " +
                "WHERE FORDER_D1.ORDERNO = '"+ORDERNO+"' AND FORDER_D1.CUSTNO = '"+custmstModel.getCUSTNO()+"' " +
                "AND FORDER_D1.QTY >= NPD.MIN_QTY) " +
                "AND (FPRICE.SELPRICE1 > 0 OR FPRICE.SELPRICE2 > 0 OR FPRICE.SELPRICE3 > 0 OR FPRICE.SELPRICE4 > 0 OR FPRICE.SELPRICE5) " +
                "GROUP BY FMASTER.PRLIN " +
                "UNION " +
                "SELECT FMASTER.PCODE AS PCODE, FMASTER.PCODENAME AS PCODENAME, FMASTER.PRLIN AS PRLIN, FPRLIN.PRLINAME AS PRLINNAME, " +
                "RPT_PROD_SEASON_R.REASON AS KODE, RPT_PROD_SEASON_R.FREETEKS AS NOTE, FNOTEC.KET AS REASON, FNOTEC.FLAG_FT AS FLAG_FT, FNPD_PRODUCT.ID AS KODE_REF " +
                "FROM FMASTER " +
                "INNER JOIN FNPD_PRODUCT ON FNPD_PRODUCT.PCODE = FMASTER.PCODE " +
                "INNER JOIN FNPD_H ON FNPD_H.ID = FNPD_PRODUCT.ID " +
                "INNER JOIN FPRLIN ON FPRLIN.PRLIN = FMASTER.PRLIN " +
                "INNER JOIN FPRICE ON FPRICE.PCODE = FMASTER.PCODE AND (FPRICE.GHARGA = '"+custmstModel.getGHARGA()+"' OR FPRICE.GHARGA = '"+INTGHARGA+"') " +
                "LEFT JOIN RPT_PROD_SEASON_R ON RPT_PROD_SEASON_R.PRLIN = FMASTER.PRLIN AND RPT_PROD_SEASON_R.ORDERNO = '"+ORDERNO+"' AND RPT_PROD_SEASON_R.PROD_TYPE = 'NPD' AND RPT_PROD_SEASON_R.PCODE = FMASTER.PCODE " +
                "LEFT JOIN FNOTEC ON FNOTEC.KODE = RPT_PROD_SEASON_R.REASON AND FNOTEC.TYPE = 'NPD' " +
                "WHERE FNPD_PRODUCT.ID IN ("+concatName+") AND FNPD_H.REASONBY_PRODUCT = 'Y' " +
                "AND FMASTER.PCODE NOT IN (SELECT PCODE FROM FORDER_D1 WHERE ORDERNO = '"+ORDERNO+"' AND CUSTNO = '"+custmstModel.getCUSTNO()+"')" +
                "AND (FPRICE.SELPRICE1 > 0 OR FPRICE.SELPRICE2 > 0 OR FPRICE.SELPRICE3 > 0 OR FPRICE.SELPRICE4 > 0 OR FPRICE.SELPRICE5)";

        models = fieldToObjects(sql, NotBuyFocusObject.class);

        return models;
    }

    /**
     * Returns one row per MSL product, with no grouping, together with any reason saved against
     * that PCODE in RPT_PROD_SEASON_R for the order. The reason join has no PROD_TYPE condition.
     */
    public ArrayList<NotBuyFocusObject> readNotBuyFocusMSLByProductList(String ORDERNO, FCustmstModel FCustmstModel, FCustmstPrcModel custmstPrcModel, String concatName) {
        ArrayList<NotBuyFocusObject> models = new ArrayList<>();

        String sql = "";
        // Price-table mode links FMASTER to FMASTER_PRC through PCODEUCI and matches MSL products
        // on the price-table code. A product is dropped once any line for the customer exists in
        // this order, whatever the quantity.
        if (App.isUsingPrcTable()){
            sql = "SELECT FMASTER.PCODE AS PCODE, FMASTER.PCODENAME AS PCODENAME, " +
                    "FMASTER.PRLIN, FPRLIN.PRLINAME AS PRLINNAME, " +
                    "RPT_PROD_SEASON_R.REASON AS KODE, RPT_PROD_SEASON_R.FREETEKS AS NOTE, FNOTEC.KET AS REASON, FNOTEC.FLAG_FT AS FLAG_FT, FMSL_PRODUCT.ID AS KODE_REF " +
                    "FROM FMASTER " +
                    "INNER JOIN FMASTER_PRC ON FMASTER_PRC.PCODE = FMASTER.PCODEUCI " +
                    "INNER JOIN FMSL_PRODUCT ON FMSL_PRODUCT.PCODE = FMASTER_PRC.PCODE " +
                    "INNER JOIN FPRLIN ON FPRLIN.PRLIN = FMASTER.PRLIN " +
                    "LEFT JOIN RPT_PROD_SEASON_R ON RPT_PROD_SEASON_R.PCODE = FMASTER.PCODE AND RPT_PROD_SEASON_R.ORDERNO = '"+ORDERNO+"' " +
                    "LEFT JOIN FNOTEC ON FNOTEC.KODE = RPT_PROD_SEASON_R.REASON AND FNOTEC.TYPE = 'MSL' " +
                    "WHERE FMSL_PRODUCT.ID IN ("+concatName+") " +
                    "AND FMASTER.PCODE NOT IN ( SELECT PCODE FROM FORDER_D1 WHERE ORDERNO = '"+ORDERNO+"' AND CUSTNO = '"+custmstPrcModel.getCUSTNO()+"')";
        } else{
            // Without the price table the order line is LEFT JOINed, and the product stays listed
            // while the ordered QTY is below MIN_BUY, with a missing value counted as 0. For
            // example, MIN_BUY 10 and QTY 3 gives 3 < 10, so the product is listed; an unordered
            // product gives 0 < 10, so it is listed. A null MIN_BUY gives 0 < 0, so the product is
            // never listed.
            sql = "SELECT FMASTER.PCODE AS PCODE, FMASTER.PCODENAME AS PCODENAME, " +
                    "FMASTER.PRLIN, FPRLIN.PRLINAME AS PRLINNAME, " +
                    "RPT_PROD_SEASON_R.REASON AS KODE, RPT_PROD_SEASON_R.FREETEKS AS NOTE, FNOTEC.KET AS REASON, FNOTEC.FLAG_FT AS FLAG_FT, FMSL_PRODUCT.ID AS KODE_REF " +
                    "FROM FMASTER " +
                    "INNER JOIN FMSL_PRODUCT ON FMSL_PRODUCT.PCODE = FMASTER.PCODE " +
                    "INNER JOIN FPRLIN ON FPRLIN.PRLIN = FMASTER.PRLIN " +
                    "LEFT JOIN RPT_PROD_SEASON_R ON RPT_PROD_SEASON_R.PCODE = FMASTER.PCODE AND RPT_PROD_SEASON_R.ORDERNO = '"+ORDERNO+"' " +
                    "LEFT JOIN FNOTEC ON FNOTEC.KODE = RPT_PROD_SEASON_R.REASON AND FNOTEC.TYPE = 'MSL' " +
                    "LEFT JOIN FORDER_D1 ON FORDER_D1.PCODE = FMASTER.PCODE AND FORDER_D1.ORDERNO = '"+ORDERNO+"' " +
                    "WHERE FMSL_PRODUCT.ID IN ("+concatName+") " +
                    "AND IFNULL(FORDER_D1.QTY, 0) < IFNULL(FMSL_PRODUCT.MIN_BUY, 0)";
        }

        models = fieldToObjects(sql, NotBuyFocusObject.class);

        return models;
    }

    /**
     * Totals QTY per product over every FORDER_D1 row, across all orders in the table, and joins
     * FMASTER for the name and FILE_NEW. keyword must not be null. An empty keyword skips the
     * WHERE clause; otherwise PCODE or PCODENAME must contain it.
     */
    public ArrayList<LineSoldTodayObject> readLineSoldTodayList(String keyword, int limit, int offset) {
        ArrayList<LineSoldTodayObject> models = new ArrayList<>();

        String sql = "";
        if (!keyword.contentEquals("")) {
            // Doubling each single quote keeps the keyword inside its SQL literal; for example,
            // O'Neil becomes O''Neil.
            sql = "SELECT FORDER_D1.PCODE, SUM(FORDER_D1.QTY) AS QTY, FMASTER.PCODENAME, FMASTER.FILE_NEW " +
                    "FROM FORDER_D1 " +
                    "INNER JOIN FMASTER ON FMASTER.PCODE = FORDER_D1.PCODE " +
                    "WHERE (FORDER_D1.PCODE LIKE '%"+keyword.replace("'", "''")+"%' OR FMASTER.PCODENAME LIKE '%"+keyword.replace("'", "''")+"%') ";
        } else {
            sql = "SELECT FORDER_D1.PCODE, SUM(FORDER_D1.QTY) AS QTY, FMASTER.PCODENAME, FMASTER.FILE_NEW " +
                    "FROM FORDER_D1 " +
                    "INNER JOIN FMASTER ON FMASTER.PCODE = FORDER_D1.PCODE ";
        }
        // Both branches end with a space, so GROUP BY joins cleanly whether or not a WHERE clause
        // was added.
        sql += "GROUP BY FORDER_D1.PCODE " +
                "LIMIT "+limit+", "+offset;


        models = fieldToObjectsWithKeyword(sql, LineSoldTodayObject.class);

        return models;
    }

    /**
     * Same totals and keyword handling as readLineSoldTodayList, limited by an INNER JOIN to
     * products present in the focus table for the active mode.
     */
    public ArrayList<LineSoldTodayObject> readProductFocusTodayActivityList(String keyword, int limit, int offset) {
        ArrayList<LineSoldTodayObject> models = new ArrayList<>();

        String sql = "";
        // Price-table mode matches FFOCUS_PRC on FMASTER.PCODEUCI; the other mode matches FFOCUS
        // on FMASTER.PCODE.
        if (App.isUsingPrcTable()){
            if (!keyword.contentEquals("")) {
                sql = "SELECT FORDER_D1.PCODE, SUM(FORDER_D1.QTY) AS QTY, FMASTER.PCODENAME, FMASTER.FILE_NEW " +
                        "FROM FORDER_D1 " +
                        "INNER JOIN FMASTER ON FMASTER.PCODE = FORDER_D1.PCODE " +
                        "INNER JOIN FFOCUS_PRC ON FFOCUS_PRC.PCODE = FMASTER.PCODEUCI " +
                        "WHERE (FORDER_D1.PCODE LIKE '%"+keyword.replace("'", "''")+"%' OR FMASTER.PCODENAME LIKE '%"+keyword.replace("'", "''")+"%') ";
            } else {
                sql = "SELECT FORDER_D1.PCODE, SUM(FORDER_D1.QTY) AS QTY, FMASTER.PCODENAME, FMASTER.FILE_NEW " +
                        "FROM FORDER_D1 " +
                        "INNER JOIN FMASTER ON FMASTER.PCODE = FORDER_D1.PCODE " +
                        "INNER JOIN FFOCUS_PRC ON FFOCUS_PRC.PCODE = FMASTER.PCODEUCI ";
            }
        } else{
            if (!keyword.contentEquals("")) {
                sql = "SELECT FORDER_D1.PCODE, SUM(FORDER_D1.QTY) AS QTY, FMASTER.PCODENAME, FMASTER.FILE_NEW " +
                        "FROM FORDER_D1 " +
                        "INNER JOIN FMASTER ON FMASTER.PCODE = FORDER_D1.PCODE " +
                        "INNER JOIN FFOCUS ON FFOCUS.PCODE = FMASTER.PCODE " +
                        "WHERE (FORDER_D1.PCODE LIKE '%"+keyword.replace("'", "''")+"%' OR FMASTER.PCODENAME LIKE '%"+keyword.replace("'", "''")+"%') ";
            } else {
                sql = "SELECT FORDER_D1.PCODE, SUM(FORDER_D1.QTY) AS QTY, FMASTER.PCODENAME, FMASTER.FILE_NEW " +
                        "FROM FORDER_D1 " +
                        "INNER JOIN FMASTER ON FMASTER.PCODE = FORDER_D1.PCODE " +
                        "INNER JOIN FFOCUS ON FFOCUS.PCODE = FMASTER.PCODE ";
            }
        }
        sql += "GROUP BY FORDER_D1.PCODE " +
                "LIMIT "+limit+", "+offset;

        models = fieldToObjectsWithKeyword(sql, LineSoldTodayObject.class);

        return models;
    }

    /**
     * Returns one model per distinct TOP value in the order. Only TOP is selected, so every other
     * field of each model stays as the mapper leaves it.
     */
    public ArrayList<FOrderD1Model> readPTOPList(String ORDERNO) {
        ArrayList<FOrderD1Model> models = new ArrayList<>();
        models = fieldToObjects("SELECT DISTINCT TOP FROM FORDER_D1 WHERE ORDERNO = '"+ORDERNO+"' ", FOrderD1Model.class);

        return models;
    }

    /**
     * Matches on ORDERNO and PCODE only. If a product has both a regular and a promotional row,
     * the query does not choose between them, because it has no FLAG_PROMO condition or ordering.
     */
    public FOrderD1Model read(String ORDERNO, String PCODE) {
        FOrderD1Model model = new FOrderD1Model();
        model = fieldToObject("SELECT * FROM FORDER_D1 WHERE ORDERNO = '"+ORDERNO+"' AND PCODE = '"+PCODE+"'", FOrderD1Model.class);

        return model;
    }

    /**
     * Restricts the lookup to the regular line (FLAG_PROMO 'N') of the product in this order.
     */
    public FOrderD1Model readNotPromo(String ORDERNO, String PCODE) {
        FOrderD1Model model = new FOrderD1Model();
        model = fieldToObject("SELECT * FROM FORDER_D1 WHERE ORDERNO = '"+ORDERNO+"' AND PCODE = '"+PCODE+"' AND FLAG_PROMO = 'N'", FOrderD1Model.class);

        return model;
    }

    /**
     * Returns the order line only when FTRGT_SLM_CST holds a row for the same customer and
     * product. Without such a target row nothing matches, even if the product was ordered.
     */
    public FOrderD1Model readActualQty(String ORDERNO, String PCODE, String CUSTNO) {
        FOrderD1Model model = new FOrderD1Model();
        model = fieldToObject("SELECT D1.* FROM FORDER_D1 D1 " +
                "INNER JOIN FTRGT_SLM_CST CST ON D1.CUSTNO = CST.CUSTNO " +
                "AND D1.PCODE = CST.PCODE " +
                "WHERE D1.ORDERNO = '"+ORDERNO+"' AND D1.PCODE = '"+PCODE+"' AND D1.CUSTNO = '"+CUSTNO+"'", FOrderD1Model.class);

        return model;
    }

    /**
     * Returns the promotional row (FLAG_PROMO 'Y') for the product in this order.
     */
    public FOrderD1Model readProductPromo(String ORDERNO, String PCODE) {
        FOrderD1Model model = new FOrderD1Model();
        model = fieldToObject("SELECT * FROM FORDER_D1 WHERE ORDERNO = '"+ORDERNO+"' AND PCODE = '"+PCODE+"' AND FLAG_PROMO = 'Y'", FOrderD1Model.class);

        return model;
    }

    /**
     * Returns the regular row of the product; the query text is the same as the one in
     * readNotPromo.
     */
    public FOrderD1Model readRegularProduct(String ORDERNO, String PCODE) {
        FOrderD1Model model = new FOrderD1Model();
        model = fieldToObject("SELECT * FROM FORDER_D1 WHERE ORDERNO = '"+ORDERNO+"' AND PCODE = '"+PCODE+"' AND FLAG_PROMO = 'N'", FOrderD1Model.class);

        return model;
    }

    /**
     * Sums the stored AMOUNT of every line of the order, promotional rows included. The result
     * therefore depends on which update method last rewrote AMOUNT.
     */
    public double readAmount(String ORDERNO) {
        double amount = fieldToDouble("SELECT SUM(AMOUNT) AS AMOUNT FROM FORDER_D1 WHERE ORDERNO = '"+ORDERNO+"'", "AMOUNT");

        return amount;
    }

    /**
     * Reads the stored AMOUNT for the product in this order, with no FLAG_PROMO condition.
     */
    public double readAmount(String ORDERNO, String PCODE) {
        double amount = fieldToDouble("SELECT FORDER_D1.AMOUNT AS AMOUNT FROM FORDER_D1 WHERE ORDERNO = '"+ORDERNO+"' AND PCODE = '"+PCODE+"' ", "AMOUNT");

        return amount;
    }

    /**
     * Reads the stored AMOUNT of the product's regular line only.
     */
    public double readAmountRegular(String ORDERNO, String PCODE) {
        double amount = fieldToDouble("SELECT FORDER_D1.AMOUNT AS AMOUNT FROM FORDER_D1 WHERE ORDERNO = '"+ORDERNO+"' AND PCODE = '"+PCODE+"' AND FLAG_PROMO = 'N'", "AMOUNT");

        return amount;
    }

    /**
     * Sums PROMOTVALUE, not AMOUNT, and only over promotional rows.
     */
    public double readAmountPromo(String ORDERNO) {
        double amount = fieldToDouble("SELECT SUM(PROMOTVALUE) AS AMOUNT FROM FORDER_D1 WHERE ORDERNO = '"+ORDERNO+"' AND FLAG_PROMO = 'Y' ", "AMOUNT");

        return amount;
    }

    /**
     * Recomputes the regular line's net from BRUTAMOUNT minus the twelve RPDISC columns only,
     * leaving out CUST_RPDISC, MST_RPDISC and PROMOTVALUE. For example, BRUTAMOUNT 50000 with
     * RPDISC1 2500 gives 47500.
     */
    public double readAmountCalculateDiscPromo(String ORDERNO, String PCODE) {
        double amount = fieldToDouble("SELECT (BRUTAMOUNT - (RPDISC1 + RPDISC2 + RPDISC3 + RPDISC4 + RPDISC5 + RPDISC6 + RPDISC7 + RPDISC8 + RPDISC9 + RPDISC10 + RPDISC11 + RPDISC12)) AS AMOUNT FROM FORDER_D1 WHERE FORDER_D1.ORDERNO = '"+ORDERNO+"' AND FORDER_D1.PCODE = '"+PCODE+"' AND FORDER_D1.FLAG_PROMO = 'N' ORDER BY FORDER_D1.ORDERNO", "AMOUNT");

        return amount;
    }

    /**
     * Sums BRUTAMOUNT over every line of the order, promotional rows included.
     */
    public double readBrutAmount(String ORDERNO) {
        double amount = fieldToDouble("SELECT SUM(BRUTAMOUNT) AS BRUTAMOUNT FROM FORDER_D1 WHERE ORDERNO = '"+ORDERNO+"'", "BRUTAMOUNT");

        return amount;
    }

    /**
     * Covers every order. It adds each line whose product has an FBO row for the same order with
     * PESAN 'INVOICE' or 'DELIVERY', increased by a tenth of itself; for example, an AMOUNT of
     * 200000 contributes 220000. EXISTS counts each line once even when several FBO rows match,
     * and IFNULL returns 0 when nothing qualifies.
     */
    public double readAmountInvoice() {
        double amount = fieldToDouble("SELECT ifnull(SUM(AMOUNT), 0) AS AMOUNT FROM (SELECT (FORDER_D1.AMOUNT + (FORDER_D1.AMOUNT * 0.1)) AS AMOUNT " +
                "FROM FORDER_H " +
                "INNER JOIN FORDER_D1 ON FORDER_D1.ORDERNO = FORDER_H.ORDERNO "+
                "WHERE EXISTS (SELECT 1 FROM FBO WHERE FBO.ORDERNO = FORDER_H.ORDERNO AND FBO.PCODE = FORDER_D1.PCODE AND (FBO.PESAN = 'INVOICE' OR FBO.PESAN = 'DELIVERY')))", "AMOUNT");

        return amount;
    }

    /**
     * Limited to one customer and one product. FBO is matched by order only, and the inner GROUP
     * BY ORDERNO leaves one row per qualifying order, so several FBO rows for an order do not
     * multiply its line. The outer SUM adds these per-order values, each increased by a tenth, and
     * IFNULL turns no match into 0.
     */
    public double readAmountInvoice(String CUSTNO, String PCODE) {
        double amount = fieldToDouble("SELECT ifnull(SUM(AMOUNT), 0) AS AMOUNT FROM (SELECT (FORDER_D1.AMOUNT + (FORDER_D1.AMOUNT * 0.1)) AS AMOUNT " +
                "FROM FORDER_H " +
                "INNER JOIN FBO ON FBO.ORDERNO = FORDER_H.ORDERNO AND (FBO.PESAN = 'INVOICE' OR FBO.PESAN = 'DELIVERY') "+
                "INNER JOIN FORDER_D1 ON FORDER_D1.ORDERNO = FORDER_H.ORDERNO AND FORDER_D1.PCODE = '"+PCODE+"' " +
                "WHERE FORDER_H.CUSTNO = '"+CUSTNO+"' " +
                "GROUP BY FORDER_H.ORDERNO)", "AMOUNT");

        return amount;
    }

    /**
     * Sums every deduction except PROMOTVALUE over all lines of the order. The CUST_RPDISC or
     * MST_RPDISC term is included only when TO_DISCSUBMISSION is visible. For example, RPDISC1
     * 5000 and MST_RPDISC 3000 give 8000 with the setting and 5000 without it.
     */
    public double readDiscount(String ORDERNO) {
        String sql = "";
        if (new MFormConfigDAOImpl(context).isVisible(MFormConfigEnum.TO_DISCSUBMISSION)) {
            sql = "SELECT SUM((CASE WHEN CUST_RPDISC > 0 THEN CUST_RPDISC ELSE MST_RPDISC END) + RPDISC1 + RPDISC2 + RPDISC3 + RPDISC4 + RPDISC5 + RPDISC6 + RPDISC7 + RPDISC8 + RPDISC9 + RPDISC10 + RPDISC11 + RPDISC12) AS DISCOUNT ";
        } else {
            sql = "SELECT SUM(RPDISC1 + RPDISC2 + RPDISC3 + RPDISC4 + RPDISC5 + RPDISC6 + RPDISC7 + RPDISC8 + RPDISC9 + RPDISC10 + RPDISC11 + RPDISC12) AS DISCOUNT ";
        }

        sql += "FROM FORDER_D1 WHERE ORDERNO = '"+ORDERNO+"'";

        double discount = fieldToDouble(sql, "DISCOUNT");

        return discount;
    }

    /**
     * Sums PROMOTVALUE over every line of the order, whatever its FLAG_PROMO.
     */
    public double readPromo(String ORDERNO) {
        double promo = fieldToDouble("SELECT SUM(PROMOTVALUE) AS PROMOTVALUE FROM FORDER_D1 WHERE ORDERNO = '"+ORDERNO+"'", "PROMOTVALUE");

        return promo;
    }

    /**
     * Sums PROMOTVALUE over lines whose FLAG_PROMO is not 'Y'. A row with a null FLAG_PROMO is
     * also left out, because <> against null is not true.
     */
    public double readPromoWithOutProductPromo(String ORDERNO) {
        double promo = fieldToDouble("SELECT SUM(PROMOTVALUE) AS PROMOTVALUE FROM FORDER_D1 WHERE ORDERNO = '"+ORDERNO+"' AND FLAG_PROMO <> 'Y'", "PROMOTVALUE");

        return promo;
    }

    /**
     * Takes the gross of the regular lines of REL_ID products and subtracts the distributor plus
     * principal discount amounts of every SFA_FORDER_DISC_D row with a level below SDEAL_LEVEL.
     * For example, gross 1000000 and one level-1 row of 30000 + 20000, with SDEAL_LEVEL 2, gives
     * 950000. IFNULL turns missing sums into 0.
     */
    public double readSDealByValueHeader(String ORDERNO, String REL_ID, int SDEAL_LEVEL) {
        double amount = fieldToDouble("SELECT (IFNULL(SUM(BRUTAMOUNT), 0) - IFNULL((SELECT SUM(IFNULL(SFA_DISC_DIST_AMT, 0) + IFNULL(SFA_DISC_PRINCIPAL_AMT, 0)) AS SDEAL FROM SFA_FORDER_DISC_D WHERE SFA_DISC_LEVEL < "+SDEAL_LEVEL+"), 0)) AS NOMINAL FROM FORDER_D1 WHERE ORDERNO = '"+ORDERNO+"' AND PCODE IN (SELECT PCODE FROM M_SDEAL_RP_PRODUCT WHERE REL_ID = '"+REL_ID+"') AND FLAG_PROMO = 'N'", "NOMINAL");

        return amount;
    }

    /**
     * Gross only, with no deduction of earlier levels; IFNULL returns 0 when no regular line
     * matches.
     */
    public double readSDealByValueHeaderBrutAmount(String ORDERNO, String REL_ID, int SDEAL_LEVEL) {
        double amount = fieldToDouble("SELECT IFNULL(SUM(BRUTAMOUNT), 0) AS NOMINAL FROM FORDER_D1 WHERE ORDERNO = '"+ORDERNO+"' AND PCODE IN (SELECT PCODE FROM M_SDEAL_RP_PRODUCT WHERE REL_ID = '"+REL_ID+"') AND FLAG_PROMO = 'N'", "NOMINAL");

        return amount;
    }

    /**
     * Sums the PPN column, which updateTax fills.
     */
    public double readTax(String ORDERNO) {
        double amount = fieldToDouble("SELECT SUM(PPN) AS PPN FROM FORDER_D1 WHERE ORDERNO = '"+ORDERNO+"'", "PPN");

        return amount;
    }

    /**
     * Sums QTY of the regular lines whose product is listed under REL_ID in M_SDEAL_RP_PRODUCT.
     */
    public double readQtySDealByRelId(String ORDERNO, String REL_ID) {
       double qty = fieldToDouble("SELECT SUM(QTY) AS QTY FROM FORDER_D1 WHERE ORDERNO = '"+ORDERNO+"' AND PCODE IN (SELECT PCODE FROM M_SDEAL_RP_PRODUCT WHERE REL_ID = '"+REL_ID+"') AND FLAG_PROMO = 'N' ", "QTY");

       return qty;
    }

    /**
     * Totals the product's quantity in every other order: rows of ORDERNO itself are excluded by
     * the <> condition.
     */
    public int readQtyByPcode(String PCODE, String ORDERNO) {
        int qty = fieldToInt("SELECT SUM(QTY) AS SUMMARY FROM FORDER_D1 WHERE PCODE = '"+PCODE+"' AND ORDERNO <> '"+ORDERNO+"'", "SUMMARY");

        return qty;
    }

    /**
     * Totals every line quantity, promotional ones included, across all orders whose FORDER_H
     * header belongs to the customer.
     */
    public int readQty(String CUSTNO) {
        int qty = fieldToInt("SELECT SUM(QTY) AS SUMMARY FROM FORDER_D1 " +
                "INNER JOIN FORDER_H ON FORDER_H.ORDERNO = FORDER_D1.ORDERNO " +
                "WHERE FORDER_H.CUSTNO = '"+CUSTNO+"'", "SUMMARY");

        return qty;
    }

    /**
     * The FORDER_H join means lines without a matching header are not counted.
     */
    public int readQtyByOrderno(String ORDERNO) {
        int qty = fieldToInt("SELECT SUM(QTY) AS SUMMARY FROM FORDER_D1 " +
                "INNER JOIN FORDER_H ON FORDER_H.ORDERNO = FORDER_D1.ORDERNO " +
                "WHERE FORDER_H.ORDERNO = '"+ORDERNO+"'", "SUMMARY");

        return qty;
    }

    /**
     * Same total as readQtyByOrderno, restricted to regular lines.
     */
    public int readQtyByOrdernoNonPromo(String ORDERNO) {
        int qty = fieldToInt("SELECT SUM(QTY) AS SUMMARY FROM FORDER_D1 " +
                "INNER JOIN FORDER_H ON FORDER_H.ORDERNO = FORDER_D1.ORDERNO " +
                "WHERE FORDER_H.ORDERNO = '"+ORDERNO+"' AND FORDER_D1.FLAG_PROMO = 'N'", "SUMMARY");

        return qty;
    }

    /**
     * Sums the quantity of the product's regular line or lines in this order.
     */
    public int readQtyExist(String ORDERNO, String PCODE) {
        int qty = fieldToInt("SELECT SUM(QTY) AS SUMMARY " +
                "FROM FORDER_D1 " +
                "WHERE ORDERNO = '" + ORDERNO+ "' " +
                "AND PCODE = '" + PCODE + "' " +
                "AND FLAG_PROMO = 'N'", "SUMMARY");

        return qty;
    }

    /**
     * Filters on FORDER_D1.CUSTNO, while the MSS and NPD versions filter on FORDER_H.CUSTNO. The
     * inner join still requires a header row. IFNULL returns 0 when no line matches.
     */
    public int readQtyMSL(String CUSTNO) {
        int summary = fieldToInt("SELECT IFNULL(SUM(QTY), 0) AS SUMMARY " +
                "FROM FORDER_D1 " +
                "INNER JOIN FORDER_H ON FORDER_H.ORDERNO = FORDER_D1.ORDERNO " +
                "WHERE FORDER_D1.CUSTNO = '"+CUSTNO+"' AND FORDER_D1.FLAG_MSL = 'Y' AND FORDER_D1.FLAG_PROMO = 'N'", "SUMMARY");

        return summary;
    }

    /**
     * Same as readQtyMSL for FLAG_MSS, with the customer taken from FORDER_H.
     */
    public int readQtyMSS(String CUSTNO) {
        int summary = fieldToInt("SELECT IFNULL(SUM(QTY), 0) AS SUMMARY " +
                "FROM FORDER_D1 " +
                "INNER JOIN FORDER_H ON FORDER_H.ORDERNO = FORDER_D1.ORDERNO " +
                "WHERE FORDER_H.CUSTNO = '"+CUSTNO+"' AND FORDER_D1.FLAG_MSS = 'Y' AND FORDER_D1.FLAG_PROMO = 'N'", "SUMMARY");

        return summary;
    }

    /**
     * Same as readQtyMSL for FLAG_NPD, with the customer taken from FORDER_H.
     */
    public int readQtyNPD(String CUSTNO) {
        int summary = fieldToInt("SELECT IFNULL(SUM(QTY), 0) AS SUMMARY " +
                "FROM FORDER_D1 " +
                "INNER JOIN FORDER_H ON FORDER_H.ORDERNO = FORDER_D1.ORDERNO " +
                "WHERE FORDER_H.CUSTNO = '"+CUSTNO+"' AND FORDER_D1.FLAG_NPD = 'Y' AND FORDER_D1.FLAG_PROMO = 'N'", "SUMMARY");

        return summary;
    }

    /**
     * runSQLCount counts the grouped rows, so the result is the number of distinct regular
     * products the customer ordered across orders that have a header.
     */
    public int readPcode(String CUSTNO) {
        int count = runSQLCount("SELECT * " +
                "FROM FORDER_D1 " +
                "INNER JOIN FORDER_H ON FORDER_H.ORDERNO = FORDER_D1.ORDERNO " +
                "WHERE FORDER_H.CUSTNO = '"+CUSTNO+"' AND FLAG_PROMO = 'N' " +
                "GROUP BY FORDER_D1.PCODE");

        return count;
    }

    /**
     * Counts distinct regular products ordered by the customer. The FFOCUS or FFOCUS_PRC join is
     * matched on the customer's industry code (INDUSID or KODEINDUSTRI) as TYPEOUT, and its row
     * set limits the count.
     */
    public int readProductFocus(String CUSTNO) {
        String sql = "";
        if (App.isUsingPrcTable()){
            sql = "SELECT * FROM FORDER_D1 " +
                    "INNER JOIN FORDER_H ON FORDER_H.ORDERNO = FORDER_D1.ORDERNO " +
                    "INNER JOIN FMASTER ON FMASTER.PCODE = FORDER_D1.PCODE " +
                    "INNER JOIN FCUSTMST_PRC ON FCUSTMST_PRC.CUSTNO = FORDER_H.CUSTNO " +
                    "INNER JOIN FFOCUS_PRC ON FFOCUS_PRC.TYPEOUT = FCUSTMST_PRC.INDUSID ";
        } else{
            sql = "SELECT * FROM FORDER_D1 " +
                    "INNER JOIN FORDER_H ON FORDER_H.ORDERNO = FORDER_D1.ORDERNO " +
                    "INNER JOIN FMASTER ON FMASTER.PCODE = FORDER_D1.PCODE " +
                    "INNER JOIN FCUSTMST ON FCUSTMST.CUSTNO = FORDER_H.CUSTNO " +
                    "INNER JOIN FFOCUS ON FFOCUS.TYPEOUT = FCUSTMST.KODEINDUSTRI ";
        }
        // Both branches end with a space, so the shared WHERE clause can be appended to either.
        sql += "WHERE FORDER_H.CUSTNO = '"+CUSTNO+"' ";

        int count = runSQLCount(sql + "AND FORDER_D1.FLAG_PROMO = 'N' GROUP BY FORDER_D1.PCODE");

        return count;
    }

    /**
     * No GROUP BY is applied, so every matching line counts; the same product in two orders counts
     * twice.
     */
    public int readProductMSLAndGroupByOrderno(String CUSTNO) {
        int count = runSQLCount("SELECT FORDER_D1.PCODE " +
                "FROM FORDER_D1 " +
                "WHERE FORDER_D1.FLAG_MSL = 'Y' AND FORDER_D1.FLAG_PROMO = 'N' AND FORDER_D1.CUSTNO = '" + CUSTNO + "'");

        return count;
    }

    /**
     * Counts every regular FLAG_MSS line of the customer, one per line, with no grouping.
     */
    public int readProductMSSAndGroupByOrderno(String CUSTNO) {
        int count = runSQLCount("SELECT FORDER_D1.PCODE " +
                "FROM FORDER_D1 " +
                "WHERE FORDER_D1.FLAG_MSS = 'Y' AND FORDER_D1.FLAG_PROMO = 'N' AND FORDER_D1.CUSTNO = '" + CUSTNO + "'");

        return count;
    }

    /**
     * Counts every regular FLAG_NPD line of the customer, one per line, with no grouping.
     */
    public int readProductNPDAndGroupByOrderno(String CUSTNO) {
        int count = runSQLCount("SELECT FORDER_D1.PCODE " +
                "FROM FORDER_D1 " +
                "WHERE FORDER_D1.FLAG_NPD = 'Y' AND FORDER_D1.FLAG_PROMO = 'N' AND FORDER_D1.CUSTNO = '" + CUSTNO + "'");

        return count;
    }

    /**
     * Grouping by FMASTER.PRLIN makes the count the number of distinct product lines with a
     * regular MSL-flagged line for the customer.
     */
    public int readProductMSLAndGroupByOrdernoAndPrlin(String CUSTNO) {
        int count = runSQLCount("SELECT FORDER_D1.PCODE " +
                "FROM FORDER_D1 " +
                "INNER JOIN FMASTER ON FMASTER.PCODE = FORDER_D1.PCODE " +
                "WHERE FORDER_D1.FLAG_MSL = 'Y' AND FORDER_D1.FLAG_PROMO = 'N' AND FORDER_D1.CUSTNO = '" + CUSTNO + "' " +
                "GROUP BY FMASTER.PRLIN");

        return count;
    }

    /**
     * Number of distinct PRLIN values among the customer's regular FLAG_MSS lines.
     */
    public int readProductMSSAndGroupByOrdernoAndPrlin(String CUSTNO) {
        int count = runSQLCount("SELECT FORDER_D1.PCODE " +
                "FROM FORDER_D1 " +
                "INNER JOIN FMASTER ON FMASTER.PCODE = FORDER_D1.PCODE " +
                "WHERE FORDER_D1.FLAG_MSS = 'Y' AND FORDER_D1.FLAG_PROMO = 'N' AND FORDER_D1.CUSTNO = '" + CUSTNO + "' " +
                "GROUP BY FMASTER.PRLIN");

        return count;
    }

    /**
     * Number of distinct PRLIN values among the customer's regular FLAG_NPD lines.
     */
    public int readProductNPDAndGroupByOrdernoAndPrlin(String CUSTNO) {
        int count = runSQLCount("SELECT FORDER_D1.PCODE " +
                "FROM FORDER_D1 " +
                "INNER JOIN FMASTER ON FMASTER.PCODE = FORDER_D1.PCODE " +
                "WHERE FORDER_D1.FLAG_NPD = 'Y' AND FORDER_D1.FLAG_PROMO = 'N' AND FORDER_D1.CUSTNO = '" + CUSTNO + "' " +
                "GROUP BY FMASTER.PRLIN");

        return count;
    }

    /**
     * Counts distinct regular products ordered by the customer that qualify as new. FLAGNEW is 'Y'
     * when FMASTERNEW.TYPEOUT is 'Y'. It is also 'Y' when FMASTERNEW.TYPEOUT is 'N' and the
     * customer's TYPEOUT is listed in FMASTERNEW_D1 for that product. A product absent from
     * FMASTERNEW gets 'N'.
     */
    public int readNewProduct(String CUSTNO) {
        String sql = "";
        if (App.isUsingPrcTable()){
            sql = "SELECT * " +
                    "FROM FORDER_D1 " +
                    "INNER JOIN FORDER_H ON FORDER_H.ORDERNO = FORDER_D1.ORDERNO " +
                    "INNER JOIN FMASTER ON FMASTER.PCODE = FORDER_D1.PCODE " +
                    "INNER JOIN FCUSTMST_PRC ON FCUSTMST_PRC.CUSTNO = FORDER_H.CUSTNO ";
        } else{
            sql = "SELECT * " +
                    "FROM FORDER_D1 " +
                    "INNER JOIN FORDER_H ON FORDER_H.ORDERNO = FORDER_D1.ORDERNO " +
                    "INNER JOIN FMASTER ON FMASTER.PCODE = FORDER_D1.PCODE " +
                    "INNER JOIN FCUSTMST ON FCUSTMST.CUSTNO = FORDER_H.CUSTNO ";
        }
        sql += "WHERE FORDER_H.CUSTNO = '" + CUSTNO + "' " +
                "AND FORDER_D1.PCODE IN (";

        // The subquery reads TYPEOUT from the outer query's customer table, FCUSTMST_PRC or
        // FCUSTMST, so it must match the table joined above for the same mode.
        if (App.isUsingPrcTable()) {
            sql += "SELECT PCODE FROM (SELECT M.PCODE, " +
                    "CASE WHEN FMASTERNEW.TYPEOUT = 'N' AND FCUSTMST_PRC.TYPEOUT IN (SELECT TYPEOUT FROM FMASTERNEW_D1 WHERE TYPEOUT = FCUSTMST_PRC.TYPEOUT AND PCODE = M.PCODE) THEN 'Y' " +
                    "WHEN FMASTERNEW.TYPEOUT = 'Y' THEN 'Y' " +
                    "ELSE 'N' END AS FLAGNEW " +
                    "FROM FMASTER AS M " +
                    "LEFT JOIN FMASTERNEW ON FMASTERNEW.PCODE = M.PCODE) " +
                    "WHERE FLAGNEW = 'Y' ";


        } else {
            sql += "SELECT PCODE FROM (SELECT M.PCODE, " +
                    "CASE WHEN FMASTERNEW.TYPEOUT = 'N' AND FCUSTMST.TYPEOUT IN (SELECT TYPEOUT FROM FMASTERNEW_D1 WHERE TYPEOUT = FCUSTMST.TYPEOUT AND PCODE = M.PCODE) THEN 'Y' " +
                    "WHEN FMASTERNEW.TYPEOUT = 'Y' THEN 'Y' " +
                    "ELSE 'N' END AS FLAGNEW " +
                    "FROM FMASTER AS M " +
                    "LEFT JOIN FMASTERNEW ON FMASTERNEW.PCODE = M.PCODE) " +
                    "WHERE FLAGNEW = 'Y' ";
        }
        // Closes the IN (...) opened after the WHERE clause; grouping by PCODE makes runSQLCount
        // count distinct products.
        sql += ") AND FORDER_D1.FLAG_PROMO = 'N' GROUP BY FORDER_D1.PCODE";
        int count = runSQLCount(sql);

        return count;
    }

    /**
     * Sums QTY of the regular lines whose product is listed under SD_ID in M_SDEAL_SPI; IFNULL
     * returns 0 when none match.
     */
    public int readSDealByQtyHeader(String ORDERNO, String SD_ID) {
        int qty = fieldToInt("SELECT IFNULL(SUM(QTY), 0) AS QTY FROM FORDER_D1 WHERE ORDERNO = '"+ORDERNO+"' AND PCODE IN (SELECT PCODE FROM M_SDEAL_SPI WHERE SD_ID = '"+SD_ID+"') AND FLAG_PROMO = 'N'", "QTY");

        return qty;
    }

    /**
     * Counts distinct orders of the customer that contain at least one regular MSL-flagged line.
     */
    public int readOrderMSL(String CUSTNO) {
        int count = runSQLCount("SELECT FORDER_D1.ORDERNO " +
                "FROM FORDER_D1 " +
                "WHERE FORDER_D1.FLAG_MSL = 'Y' AND FORDER_D1.CUSTNO = '"+CUSTNO+"' AND FORDER_D1.FLAG_PROMO = 'N' " +
                "GROUP BY FORDER_D1.ORDERNO");

        return count;
    }

    /**
     * Counts distinct orders of the customer with at least one regular FLAG_MSS line.
     */
    public int readOrderMSS(String CUSTNO) {
        int count = runSQLCount("SELECT FORDER_D1.ORDERNO " +
                "FROM FORDER_D1 " +
                "WHERE FORDER_D1.FLAG_MSS = 'Y' AND FORDER_D1.CUSTNO = '"+CUSTNO+"' AND FORDER_D1.FLAG_PROMO = 'N' " +
                "GROUP BY FORDER_D1.ORDERNO");

        return count;
    }

    /**
     * Counts distinct orders of the customer with at least one regular FLAG_NPD line.
     */
    public int readOrderNPD(String CUSTNO) {
        int count = runSQLCount("SELECT FORDER_D1.ORDERNO " +
                "FROM FORDER_D1 " +
                "WHERE FORDER_D1.FLAG_NPD = 'Y' AND FORDER_D1.CUSTNO = '"+CUSTNO+"' AND FORDER_D1.FLAG_PROMO = 'N' " +
                "GROUP BY FORDER_D1.ORDERNO");

        return count;
    }

    /**
     * Sets AMOUNT back to gross for every line of the order, dropping all deductions from the
     * stored value; the statement is the same as updateResetAmount.
     */
    public boolean updateAmountFromBrutamount(String ORDERNO) {
        String sql = "UPDATE FORDER_D1 SET AMOUNT = BRUTAMOUNT WHERE ORDERNO = '"+ORDERNO+"'";
        return runSQL(sql);
    }

    /**
     * Stores AMOUNT as gross minus the RPDISC columns, minus the customer or master discount when
     * TO_DISCSUBMISSION is visible, minus PROMOTVALUE. For example, BRUTAMOUNT 100000, RPDISC
     * total 7000, MST_RPDISC 3000 and PROMOTVALUE 5000 gives 85000 with the setting and 88000
     * without it.
     */
    public boolean updateAmountWithPromo(String ORDERNO) {
        String sql = "";
        if (new MFormConfigDAOImpl(context).isVisible(MFormConfigEnum.TO_DISCSUBMISSION)) {
            sql = "UPDATE FORDER_D1 SET AMOUNT = (BRUTAMOUNT - ((CASE WHEN CUST_RPDISC > 0 THEN CUST_RPDISC ELSE MST_RPDISC END) + RPDISC1 + RPDISC2 + RPDISC3 + RPDISC4 + RPDISC5 + RPDISC6 + RPDISC7 + RPDISC8 + RPDISC9 + RPDISC10 + RPDISC11 + RPDISC12 + PROMOTVALUE)) ";
        } else {
            sql = "UPDATE FORDER_D1 SET AMOUNT = (BRUTAMOUNT - (RPDISC1 + RPDISC2 + RPDISC3 + RPDISC4 + RPDISC5 + RPDISC6 + RPDISC7 + RPDISC8 + RPDISC9 + RPDISC10 + RPDISC11 + RPDISC12 + PROMOTVALUE)) ";
        }

        sql += "WHERE ORDERNO = '"+ORDERNO+"'";

        return runSQL(sql);
    }

    /**
     * Recomputes AMOUNT without PROMOTVALUE and zeroes PROMOTPERCENT and PROMOTVALUE in the same
     * statement. Calling it undoes updateAmountWithPromo for every line of the order.
     */
    public boolean updateAmountWithoutPromo(String ORDERNO) {
        String sql = "";
        if (new MFormConfigDAOImpl(context).isVisible(MFormConfigEnum.TO_DISCSUBMISSION)) {
            sql = "UPDATE FORDER_D1 SET AMOUNT = (BRUTAMOUNT - ((CASE WHEN CUST_RPDISC > 0 THEN CUST_RPDISC ELSE MST_RPDISC END) + RPDISC1 + RPDISC2 + RPDISC3 + RPDISC4 + RPDISC5 + RPDISC6 + RPDISC7 + RPDISC8 + RPDISC9 + RPDISC10 + RPDISC11 + RPDISC12)), ";
        } else {
            sql = "UPDATE FORDER_D1 SET AMOUNT = (BRUTAMOUNT - (RPDISC1 + RPDISC2 + RPDISC3 + RPDISC4 + RPDISC5 + RPDISC6 + RPDISC7 + RPDISC8 + RPDISC9 + RPDISC10 + RPDISC11 + RPDISC12)), ";
        }
        sql += "PROMOTPERCENT = 0, PROMOTVALUE = 0 " +
                "WHERE ORDERNO = '"+ORDERNO+"'";

        return runSQL(sql);
    }

    /**
     * Stores AMOUNT with the promotion deducted and zeroes DISC_REBATE in the same statement. Any
     * rebate applied earlier disappears from both the stored amount and the rebate column.
     */
    public boolean updateAmountWithoutRebate(String ORDERNO) {
        String sql = "";
        if (new MFormConfigDAOImpl(context).isVisible(MFormConfigEnum.TO_DISCSUBMISSION)) {
            sql = "UPDATE FORDER_D1 SET AMOUNT = (BRUTAMOUNT - ((CASE WHEN CUST_RPDISC > 0 THEN CUST_RPDISC ELSE MST_RPDISC END) + RPDISC1 + RPDISC2 + RPDISC3 + RPDISC4 + RPDISC5 + RPDISC6 + RPDISC7 + RPDISC8 + RPDISC9 + RPDISC10 + RPDISC11 + RPDISC12 + PROMOTVALUE)), ";
        } else {
            sql = "UPDATE FORDER_D1 SET AMOUNT = (BRUTAMOUNT - (RPDISC1 + RPDISC2 + RPDISC3 + RPDISC4 + RPDISC5 + RPDISC6 + RPDISC7 + RPDISC8 + RPDISC9 + RPDISC10 + RPDISC11 + RPDISC12 + PROMOTVALUE)), ";
        }
        sql += "DISC_REBATE = 0 " +
                "WHERE ORDERNO = '"+ORDERNO+"'";

        return runSQL(sql);
    }

    /**
     * Subtracts DISC_REBATE on top of the promotion deduction. DISC_REBATE has to be set first by
     * updateDiscRebate; otherwise the previous value, or 0, is used. Example: net after promotion
     * 90000 and DISC_REBATE 2250 gives AMOUNT 87750.
     */
    public boolean updateAmountWithRebate(String ORDERNO) {
        String sql = "";
        if (new MFormConfigDAOImpl(context).isVisible(MFormConfigEnum.TO_DISCSUBMISSION)) {
            sql = "UPDATE FORDER_D1 SET AMOUNT = (BRUTAMOUNT - ((CASE WHEN CUST_RPDISC > 0 THEN CUST_RPDISC ELSE MST_RPDISC END) + RPDISC1 + RPDISC2 + RPDISC3 + RPDISC4 + RPDISC5 + RPDISC6 + RPDISC7 + RPDISC8 + RPDISC9 + RPDISC10 + RPDISC11 + RPDISC12 + PROMOTVALUE + DISC_REBATE)) ";
        } else {
            sql = "UPDATE FORDER_D1 SET AMOUNT = (BRUTAMOUNT - (RPDISC1 + RPDISC2 + RPDISC3 + RPDISC4 + RPDISC5 + RPDISC6 + RPDISC7 + RPDISC8 + RPDISC9 + RPDISC10 + RPDISC11 + RPDISC12 + PROMOTVALUE + DISC_REBATE)) ";
        }
        sql += "WHERE ORDERNO = '"+ORDERNO+"'";

        return runSQL(sql);
    }

    /**
     * Blanks MST_CODEDISC and writes the text '0' into MST_PRODISC and MST_RPDISC for every line
     * of the order. With TO_DISCSUBMISSION visible, later amount calculations then fall back to
     * CUST_RPDISC only when it is positive.
     */
    public boolean updateClearDiscAPI(String ORDERNO) {
        String sql = "UPDATE FORDER_D1 SET MST_CODEDISC = '', MST_PRODISC = '0', MST_RPDISC = '0' WHERE ORDERNO = '"+ORDERNO+"'";
        return runSQL(sql);
    }

    /**
     * Sets DISC_REBATE to DISC_PERCENT percent of the net after discounts and promotion, and
     * leaves AMOUNT unchanged. For example, a net of 90000 at 2.5 gives 90000 × 2.5 / 100 = 2250.
     * The double is written into the SQL as Java prints it, and both operands are cast to float so
     * the division is not integer division.
     */
    public boolean updateDiscRebate(String ORDERNO, double DISC_PERCENT) {
        String sql = "";
        if (new MFormConfigDAOImpl(context).isVisible(MFormConfigEnum.TO_DISCSUBMISSION)) {
            sql = "UPDATE FORDER_D1 SET DISC_REBATE = ((BRUTAMOUNT - ((CASE WHEN CUST_RPDISC > 0 THEN CUST_RPDISC ELSE MST_RPDISC END) + RPDISC1 + RPDISC2 + RPDISC3 + RPDISC4 + RPDISC5 + RPDISC6 + RPDISC7 + RPDISC8 + RPDISC9 + RPDISC10 + RPDISC11 + RPDISC12 + PROMOTVALUE)) * (CAST("+ DISC_PERCENT +" as float))/CAST(100 as float)) ";
        } else {
            sql = "UPDATE FORDER_D1 SET DISC_REBATE = ((BRUTAMOUNT - (RPDISC1 + RPDISC2 + RPDISC3 + RPDISC4 + RPDISC5 + RPDISC6 + RPDISC7 + RPDISC8 + RPDISC9 + RPDISC10 + RPDISC11 + RPDISC12 + PROMOTVALUE)) * (CAST("+ DISC_PERCENT +" as float))/CAST(100 as float)) ";
        }
        sql += "WHERE ORDERNO = '"+ORDERNO+"'";

        return runSQL(sql);
    }

    /**
     * Restores AMOUNT to BRUTAMOUNT for every line of the order.
     */
    public boolean updateResetAmount(String ORDERNO) {
        String sql = "UPDATE FORDER_D1 SET AMOUNT = BRUTAMOUNT WHERE ORDERNO = '"+ORDERNO+"'";
        return runSQL(sql);
    }

    /**
     * Both SET expressions read the AMOUNT from before the update, so PPN is computed on the
     * untaxed amount. For example, sPPN 1100 gives a factor of 1100 / 10000.0 = 0.11, so AMOUNT
     * 100000 becomes 111000 and PPN becomes 11000. A second call taxes the already taxed AMOUNT
     * again.
     */
    public boolean updateTax(String ORDERNO) {
        String sql = "UPDATE FORDER_D1 SET AMOUNT = AMOUNT + (AMOUNT * (CAST(sPPN as DECIMAL(9,2))/10000.0)), PPN = (AMOUNT * (CAST(sPPN as DECIMAL(9,2))/10000.0)) WHERE ORDERNO = '"+ORDERNO+"'";
        return runSQL(sql);
    }

    /**
     * Writes the same TIME_IN text to every line of the order.
     */
    public boolean updateTimeIn(String ORDERNO, String TIME_IN) {
        String sql = "UPDATE FORDER_D1 SET TIME_IN = '"+TIME_IN+"' WHERE ORDERNO = '"+ORDERNO+"'";
        return runSQL(sql);
    }

    /**
     * Removes every row of FORDER_D1, for all orders.
     */
    @Override
    public boolean delete() {
        return runSQL("DELETE FROM FORDER_D1");
    }

    /**
     * Removes every line of the order, regular and promotional.
     */
    public boolean delete(String ORDERNO) {
        return runSQL("DELETE FROM FORDER_D1 WHERE ORDERNO = '"+ORDERNO+"'");
    }

    /**
     * Removes only the product's regular line; any promotional row for the same product stays.
     */
    public boolean delete(String ORDERNO, String PCODE) {
        return runSQL("DELETE FROM FORDER_D1 WHERE ORDERNO = '"+ORDERNO+"' AND PCODE = '"+PCODE+"' AND FLAG_PROMO = 'N'");
    }

    /**
     * Removes every promotional row of the order and leaves its regular lines in place.
     */
    public boolean deletePromo(String ORDERNO) {
        return runSQL("DELETE FROM FORDER_D1 WHERE ORDERNO = '" + ORDERNO + "' AND FLAG_PROMO = 'Y'");
    }

    /**
     * Removes the promotional rows whose SEQPCODEPROMO matches; the int is written as a quoted
     * literal.
     */
    public boolean deletePromo(String ORDERNO, int SEQPCODEPROMO) {
        return runSQL("DELETE FROM FORDER_D1 WHERE ORDERNO = '" + ORDERNO + "' AND SEQPCODEPROMO = '"+SEQPCODEPROMO+"' AND FLAG_PROMO = 'Y'");
    }

    /**
     * Removes the promotional row for this product and promotion code.
     */
    public boolean deletePromo(String ORDERNO, String PCODE, String KODE_PROMO) {
        return runSQL("DELETE FROM FORDER_D1 WHERE ORDERNO = '" + ORDERNO + "' AND PCODE = '" + PCODE + "' AND KODE_PROMO = '" + KODE_PROMO + "' AND FLAG_PROMO = 'Y'");
    }

    /**
     * Removes the regular lines of the order that carry a non-empty, non-null MST_CODEDISC. Lines
     * without such a code, and every promotional row, stay.
     */
    public boolean deletePromoAPI(String ORDERNO) {
        return runSQL("DELETE FROM FORDER_D1 WHERE MST_CODEDISC <> '' AND MST_CODEDISC IS NOT NULL AND FLAG_PROMO = 'N' AND ORDERNO = '"+ORDERNO+"'");
    }

    /**
     * True when the order has at least one line of any kind.
     */
    public boolean exist(String ORDERNO) {
        return runSQLExist("SELECT * FROM FORDER_D1 WHERE ORDERNO = '" + ORDERNO + "'");
    }

    /**
     * True when any line of the order has FLAG_MINMAX 'Y'.
     */
    public boolean existMinMax(String ORDERNO) {
        return runSQLExist("SELECT * FROM FORDER_D1 WHERE ORDERNO = '" + ORDERNO + "' AND FLAG_MINMAX = 'Y'");
    }

    /**
     * True when the product has a line in the order, whether regular or promotional.
     */
    public boolean exist(String ORDERNO, String PCODE) {
        return runSQLExist("SELECT * FROM FORDER_D1 WHERE ORDERNO = '" + ORDERNO + "' AND PCODE = '"+PCODE+"'");
    }

    /**
     * True only when the product has a regular line (FLAG_PROMO 'N') in the order.
     */
    public boolean existNotPromo(String ORDERNO, String PCODE) {
        return runSQLExist("SELECT * FROM FORDER_D1 WHERE ORDERNO = '" + ORDERNO + "' AND PCODE = '"+PCODE+"' AND FLAG_PROMO = 'N'");
    }

    /**
     * True when a promotional row with this SEQPCODEPROMO exists in the order.
     */
    public boolean existPromo(String ORDERNO, int SEQPCODEPROMO) {
        return runSQLExist("SELECT * FROM FORDER_D1 WHERE ORDERNO = '" + ORDERNO + "' AND SEQPCODEPROMO = '"+SEQPCODEPROMO+"' AND FLAG_PROMO = 'Y'");
    }

    /**
     * Has no FLAG_PROMO condition, so a regular row carrying the same KODE_PROMO also makes this
     * true.
     */
    public boolean existPromo(String ORDERNO, String PCODE, String KODE_PROMO) {
        return runSQLExist("SELECT * FROM FORDER_D1 WHERE ORDERNO = '" + ORDERNO + "' AND PCODE = '"+PCODE+"' AND KODE_PROMO = '" + KODE_PROMO + "'");
    }

    /**
     * True when any line of the order has a positive DISC_REBATE, as set by updateDiscRebate.
     */
    public boolean existRebate(String ORDERNO) {
        return runSQLExist("SELECT * FROM FORDER_D1 WHERE ORDERNO = '" + ORDERNO + "' AND DISC_REBATE > 0");
    }

    /**
     * True when FORDER_D1 has any row whose product exists in FMASTER, across all orders; it uses
     * the same grouping as readLineSoldTodayList without a keyword.
     */
    public boolean existLineSoldToday() {
        return runSQLExist("SELECT FORDER_D1.PCODE, SUM(FORDER_D1.QTY) AS QTY, FMASTER.PCODENAME, FMASTER.FILE_NEW " +
                "FROM FORDER_D1 " +
                "INNER JOIN FMASTER ON FMASTER.PCODE = FORDER_D1.PCODE " +
                "GROUP BY FORDER_D1.PCODE ");
    }

    /**
     * True when any ordered product is present in the focus table for the active mode, matched the
     * same way as in readProductFocusTodayActivityList.
     */
    public boolean existProductFocusToday() {
        String sql = "";
        if (App.isUsingPrcTable()){
            sql = "SELECT FORDER_D1.PCODE, SUM(FORDER_D1.QTY) AS QTY, FMASTER.PCODENAME, FMASTER.FILE_NEW " +
                    "FROM FORDER_D1 " +
                    "INNER JOIN FMASTER ON FMASTER.PCODE = FORDER_D1.PCODE " +
                    "INNER JOIN FFOCUS_PRC ON FFOCUS_PRC.PCODE = FMASTER.PCODEUCI ";
        } else{
            sql = "SELECT FORDER_D1.PCODE, SUM(FORDER_D1.QTY) AS QTY, FMASTER.PCODENAME, FMASTER.FILE_NEW " +
                    "FROM FORDER_D1 " +
                    "INNER JOIN FMASTER ON FMASTER.PCODE = FORDER_D1.PCODE " +
                    "INNER JOIN FFOCUS ON FFOCUS.PCODE = FMASTER.PCODE ";
        }
        sql += "GROUP BY FORDER_D1.PCODE ";

        return runSQLExist(sql);
    }

    /**
     * The INSERT is generated from the model's fields by createInsertQuery, so the model must
     * already hold ORDERNO, PCODE and the other values to be stored.
     */
    @Override
    public boolean insert(FOrderD1Model model) {
        String sql = createInsertQuery(model, FOrderD1Model.class);
        return runSQL(sql);
    }

    /**
     * ORDERNO, PCODE, FLAG_PROMO and SEQPCODE identify the row to update, and the values come from
     * the model itself. Changing any of these four on the model before the call therefore targets
     * a different row.
     */
    @Override
    public boolean update(FOrderD1Model model) {
        String[] column = {"ORDERNO", "PCODE", "FLAG_PROMO", "SEQPCODE"};
        Object[] value = {model.getORDERNO(), model.getPCODE(), model.getFLAG_PROMO(), model.getSEQPCODE()};

        String sql = createUpdateQuery(model, FOrderD1Model.class, column, value);
        return runSQL(sql);
    }

    public boolean existAmountMoreThan(String ORDERNO, double AMOUNT) {
        return false;
    }

    /**
     * True when any line of the order has FLAG_CUST_DISC 'Y'.
     */
    public boolean existSubmissionDiscount(String ORDERNO) {
        return runSQLExist("SELECT * FROM FORDER_D1 WHERE ORDERNO = '" + ORDERNO + "' AND FLAG_CUST_DISC = 'Y'");
    }
}
