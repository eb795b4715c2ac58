package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;
import android.text.TextUtils;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Model.FCustmstPrcModel;
import com.solbetra.eskamobile.Model.FDisplayPrlinD1Model;
import com.solbetra.eskamobile.Object.LineSoldTodayObject;
import com.solbetra.eskamobile.Object.NotBuyFocusObject;
import com.solbetra.eskamobile.Object.ProductOrderObject;
import com.solbetra.eskamobile.Object.ProductPromoObject;

import java.util.ArrayList;

public class FDisplayPrlinD1DAOImpl extends BaseDAOImpl implements BaseDAO<FDisplayPrlinD1Model> {

    /**
     * The context is kept by the base class and is reused by the methods that open an
     * MFormConfigDAOImpl to read the discount form setting.
     */
    public FDisplayPrlinD1DAOImpl(Context context) {
        super(context);
    }

    /**
     * Returns every line of every order in the table, with no filter or ordering.
     */
    @Override
    public ArrayList<FDisplayPrlinD1Model> readAll() {
        ArrayList<FDisplayPrlinD1Model> result = new ArrayList<>();
        result = fieldToObjects("SELECT * FROM FDISPLAY_PRLIN_D1", FDisplayPrlinD1Model.class);
        return result;
    }

    /**
     * Builds the INSERT from the model's fields via the inherited query builder and reports
     * runSQL's result.
     */
    @Override
    public boolean insert(FDisplayPrlinD1Model model) {
        return runSQL(createInsertQuery(model, FDisplayPrlinD1Model.class));
    }

    /**
     * Matches on ORDERNO and PCODE only, so every row with that pair is updated whatever its
     * FLAG_PROMO, which covers both a regular and a promo row for the same product.
     */
    @Override
    public boolean update(FDisplayPrlinD1Model model) {
        // The key column names here must stay in the same order as the values array passed next,
        // since they are paired by position.
        String[] where = new String[]{"ORDERNO", "PCODE"};
        return runSQL(createUpdateQuery(model, FDisplayPrlinD1Model.class, where, new Object[]{model.getORDERNO(), model.getPCODE()}));

    }

    /**
     * Clears the whole table across all orders; delete(orderno) removes one order only.
     */
    @Override
    public boolean delete() {
        return runSQL("DELETE FROM FDISPLAY_PRLIN_D1");
    }

    /**
     * All lines of one order, promo and regular alike, in the order SQLite returns them.
     */
    public ArrayList<FDisplayPrlinD1Model> readAll(String orderno){
        ArrayList<FDisplayPrlinD1Model> result = new ArrayList<>();
        String query = "SELECT * FROM FDISPLAY_PRLIN_D1 WHERE ORDERNO = '" + orderno + "'";
        result = fieldToObjects(query, FDisplayPrlinD1Model.class);
        return result;
    }

    /**
     * SQLite reads "LIMIT a, b" as skip a rows then take b, so offset 20 with limit 10 returns the
     * 21st to 30th line of the order. There is no ORDER BY, so pages follow SQLite's row order.
     */
    public ArrayList<FDisplayPrlinD1Model> readAll(String orderno, int offset, int limit){
        ArrayList<FDisplayPrlinD1Model> result = new ArrayList<>();
        String query = "SELECT * FROM FDISPLAY_PRLIN_D1 WHERE ORDERNO = '" + orderno + "'" + " LIMIT " + offset + ", " + limit;
        result = fieldToObjects(query, FDisplayPrlinD1Model.class);
        return result;
    }

    /**
     * Picks the regular lines of the order that carry no customer discount yet (CUST_RPDISC = 0),
     * which are the lines whose discount is still open to be filled in.
     */
    public ArrayList<FDisplayPrlinD1Model> readAllToGetDiscAPI(String orderno){
        ArrayList<FDisplayPrlinD1Model> result = new ArrayList<>();
        String query = "SELECT * FROM FDISPLAY_PRLIN_D1 WHERE ORDERNO = '" + orderno + "' AND CUST_RPDISC = 0 AND FLAG_PROMO = 'N'";
        result = fieldToObjects(query, FDisplayPrlinD1Model.class);
        return result;
    }

    /**
     * Returns PCODE, QTY, AMOUNT and BRUTAMOUNT of the regular lines whose product belongs to the
     * M_SDEAL_RP_PRODUCT group with REL_ID equal to id.
     */
    public ArrayList<ProductOrderObject> readSDealById(String orderno, String id){
        ArrayList<ProductOrderObject> result = new ArrayList<>();
        String query = "SELECT FDISPLAY_PRLIN_D1.PCODE, FDISPLAY_PRLIN_D1.QTY,FDISPLAY_PRLIN_D1.AMOUNT,FDISPLAY_PRLIN_D1.BRUTAMOUNT " +
                "FROM FDISPLAY_PRLIN_D1 " +
                "WHERE ORDERNO = '" + orderno + "' " +
                "AND PCODE IN (SELECT PCODE FROM M_SDEAL_RP_PRODUCT WHERE REL_ID = '" + id + "') " +
                "AND FLAG_PROMO = 'N'";
        result = fieldToObjects(query, ProductOrderObject.class);
        return result;
    }

    /**
     * Regular lines only; promo rows with FLAG_PROMO 'Y' are left out.
     */
    public ArrayList<FDisplayPrlinD1Model> readRegularList(String orderno){
        ArrayList<FDisplayPrlinD1Model> result = new ArrayList<>();
        String query = "SELECT * FROM FDISPLAY_PRLIN_D1 WHERE ORDERNO = '" + orderno + "' AND FLAG_PROMO = 'N'";
        result = fieldToObjects(query, FDisplayPrlinD1Model.class);
        return result;

        }

    /**
     * Builds regular line rows for promo evaluation with AMOUNT recomputed in SQL rather than read
     * from the stored column, so it always reflects BRUTAMOUNT less the discounts and never
     * includes PROMOTVALUE or DISC_REBATE.
     */
    public ArrayList<ProductPromoObject> readProductPromoObjectAll(String orderno){
        ArrayList<ProductPromoObject> result = new ArrayList<>();
        String query = "";
        MFormConfigDAOImpl formConfigDAO = new MFormConfigDAOImpl(context);
        // With the PRC tables in use the PCODEUCI column is aliased to PCODE, so the caller
        // receives that code in the PCODE field.
        if(App.isUsingPrcTable()){
            query = "SELECT ORDERNO, PCODEUCI AS PCODE, ";
        } else {
            query = "SELECT ORDERNO, PCODE, ";
        }
        // When the discount submission form is visible, the customer discount takes precedence if
        // positive, otherwise the master discount is used. Example: BRUTAMOUNT 100000, CUST_RPDISC
        // 0, MST_RPDISC 5000, RPDISC1 2000 and the rest 0 gives AMOUNT 93000.
        if(formConfigDAO.isVisible(MFormConfigEnum.TO_DISCSUBMISSION)){
            query += "(BRUTAMOUNT - ((CASE WHEN CUST_RPDISC > 0 THEN CUST_RPDISC ELSE MST_RPDISC END) + RPDISC1 + RPDISC2 + RPDISC3 + RPDISC4 + RPDISC5" +
                    " + RPDISC6 + RPDISC7 + RPDISC8 + RPDISC9 + RPDISC10 + RPDISC11 + RPDISC12) ) AS AMOUNT, ";
        } else {
            query += "(BRUTAMOUNT - (RPDISC1 + RPDISC2 + RPDISC3 + RPDISC4 + RPDISC5" +
                    " + RPDISC6 + RPDISC7 + RPDISC8 + RPDISC9 + RPDISC10 + RPDISC11 + RPDISC12)) AS AMOUNT, ";
        }
        query += "QTY, XQTY, BRUTAMOUNT, SEQPCODE FROM FDISPLAY_PRLIN_D1 WHERE ORDERNO = '" + orderno + "' AND FLAG_PROMO = 'N'";
        result = fieldToObjects(query, ProductPromoObject.class);
        return result;
    }

    /**
     * Lists the product lines (PRLIN) that hold focus products for the customer's outlet type but
     * have none of those focus products in this order, one row per line through GROUP BY. The LEFT
     * JOINs to FREASON_TRX and FREASON_FOCUS bring in a reason code, its text and free note if one
     * has already been saved for that line and order, and leave them null otherwise.
     */
    public ArrayList<NotBuyFocusObject> readNotBuyFocusList(String orderno, FCustmstModel custmstModel, FCustmstPrcModel custmstPrcModel){
        ArrayList<NotBuyFocusObject> result = new ArrayList<>();
        String query ="";
        // The PRC branch keys focus products by custmstPrcModel's INDUSID, the other by
        // custmstModel's KODEINDUSTRI, so only the model matching the current mode has to be
        // filled in.
        if(App.isUsingPrcTable()){
            query = "SELECT FMASTER.PRLIN, FPRLIN.PRLINAME AS PRLINNAME, FREASON_TRX.REASON AS KODE, FREASON_FOCUS.KET AS REASON, FREASON_TRX.FREETEKS AS NOTE," +
                    "FREASON_FOCUS.FLAG_FT AS FLAG_FT " +
                    "FROM FFOCUS_PRC " +
                    "INNER JOIN FMASTER ON FMASTER.PCODE = FFOCUS_PRC.PCODE " +
                    "INNER JOIN FPRLIN ON FPRLIN.PRLIN = FMASTER.PRLIN " +
                    "LEFT JOIN FREASON_TRX ON FREASON_TRX.PRLIN = FMASTER.PRLIN AND FREASON_TRX.ORDERNO = '" + orderno + "' " +
                    "LEFT JOIN FREASON_FOCUS ON FREASON_FOCUS.KODE = FREASON_TRX.REASON " +
                    "WHERE FFOCUS_PRC.TYPEOUT = '" + custmstPrcModel.getINDUSID() + "' AND FMASTER.PRLIN NOT IN (SELECT M.PRLIN FROM FDISPLAY_PRLIN_D1 " +
                    "INNER JOIN FORDER_H ON FORDER_H.ORDERNO = FDISPLAY_PRLIN_D1.ORDERNO " +
                    "INNER JOIN FMASTER AS M ON M.PCODE = FDISPLAY_PRLIN_D1.PCODE " +
                    "INNER JOIN FFOCUS_PRC AS F ON F.PCODE = FDISPLAY_PRLIN_D1.PCODE " +
                    "AND F.TYPEOUT = '" + custmstPrcModel.getINDUSID() + "' " +
                    "WHERE FDISPLAY_PRLIN_D1.ORDERNO = '" + orderno + "') GROUP BY FMASTER.PRLIN";
        } else {
            query = "SELECT FMASTER.PRLIN, FPRLIN.PRLINAME AS PRLINNAME, FREASON_TRX.REASON AS KODE, FREASON_FOCUS.KET AS REASON, FREASON_TRX.FREETEKS AS NOTE," +
                    "FREASON_FOCUS.FLAG_FT AS FLAG_FT " +
                    "FROM FFOCUS " +
                    "INNER JOIN FMASTER ON FMASTER.PCODE = FFOCUS.PCODE " +
                    "INNER JOIN FPRLIN ON FPRLIN.PRLIN = FMASTER.PRLIN " +
                    "LEFT JOIN FREASON_TRX ON FREASON_TRX.PRLIN = FMASTER.PRLIN AND FREASON_TRX.ORDERNO = '" + orderno + "' " +
                    "LEFT JOIN FREASON_FOCUS ON FREASON_FOCUS.KODE = FREASON_TRX.REASON " +
                    "WHERE FFOCUS.TYPEOUT = '" + custmstModel.getKODEINDUSTRI() + "' AND FMASTER.PRLIN NOT IN (SELECT M.PRLIN FROM FDISPLAY_PRLIN_D1 " +
                    "INNER JOIN FORDER_H ON FORDER_H.ORDERNO = FDISPLAY_PRLIN_D1.ORDERNO " +
                    "INNER JOIN FMASTER AS M ON M.PCODE = FDISPLAY_PRLIN_D1.PCODE " +
                    "INNER JOIN FFOCUS AS F ON F.PCODE = FDISPLAY_PRLIN_D1.PCODE " +
                    "AND F.TYPEOUT = '" + custmstModel.getKODEINDUSTRI() + "'" +
                    "WHERE FDISPLAY_PRLIN_D1.ORDERNO = '" + orderno + "') GROUP BY FMASTER.PRLIN";
        }

        result = fieldToObjects(query, NotBuyFocusObject.class);
        return result;
    }

    /**
     * Lists the product lines holding MSL products from mslIdList that were not ordered at all
     * under this order and customer, one row per PRLIN, with any saved FREASON_TRX reason joined
     * in. mslIdList is placed inside IN ( ) as given, so it must already be a comma separated list
     * of SQL values.
     */
    public ArrayList<NotBuyFocusObject> readNotBuyFocusMSLList(String orderno, FCustmstModel custmstModel, FCustmstPrcModel custmstPrcModel, String mslIdList){
        ArrayList<NotBuyFocusObject> result = new ArrayList<>();
        String query = "";
        // The two branches differ only in which model supplies CUSTNO for the exclusion subquery.
        if(App.isUsingPrcTable()){
            query = "SELECT FMASTER.PRLIN, FPRLIN.PRLINAME AS PRLINNAME, FREASON_TRX.REASON AS KODE, FREASON_FOCUS.KET AS REASON, FREASON_TRX.FREETEKS AS NOTE, " +
                    "FREASON_FOCUS.FLAG_FT AS FLAG_FT " +
                    "FROM FMASTER " +
                    "INNER JOIN FMSL_PRODUCT ON FMSL_PRODUCT.PCODE = FMASTER.PCODE " +
                    "INNER JOIN FPRLIN ON FPRLIN.PRLIN = FMASTER.PRLIN " +
                    "LEFT JOIN FREASON_TRX ON FREASON_TRX.PRLIN = FMASTER.PRLIN AND FREASON_TRX.ORDERNO = '" + orderno + "' " +
                    "LEFT JOIN FREASON_FOCUS ON FREASON_FOCUS.KODE = FREASON_TRX.REASON " +
                    "WHERE FMSL_PRODUCT.ID IN (" + mslIdList + ") AND FMASTER.PCODE NOT IN ( " +
                    "SELECT PCODE " +
                    "FROM FDISPLAY_PRLIN_D1 " +
                    "WHERE ORDERNO = '" + orderno + "' " +
                    "AND CUSTNO = '" + custmstPrcModel.getCUSTNO() + "') " +
                    "GROUP BY FMASTER.PRLIN";
        } else {
            query = "SELECT FMASTER.PRLIN, FPRLIN.PRLINAME AS PRLINNAME, FREASON_TRX.REASON AS KODE, FREASON_FOCUS.KET AS REASON, FREASON_TRX.FREETEKS AS NOTE, " +
                    "FREASON_FOCUS.FLAG_FT AS FLAG_FT " +
                    "FROM FMASTER " +
                    "INNER JOIN FMSL_PRODUCT ON FMSL_PRODUCT.PCODE = FMASTER.PCODE " +
                    "INNER JOIN FPRLIN ON FPRLIN.PRLIN = FMASTER.PRLIN " +
                    "LEFT JOIN FREASON_TRX ON FREASON_TRX.PRLIN = FMASTER.PRLIN AND FREASON_TRX.ORDERNO = '" + orderno + "' " +
                    "LEFT JOIN FREASON_FOCUS ON FREASON_FOCUS.KODE = FREASON_TRX.REASON " +
                    "WHERE FMSL_PRODUCT.ID IN (" + mslIdList + ") AND FMASTER.PCODE NOT IN ( " +
                    "SELECT PCODE " +
                    "FROM FDISPLAY_PRLIN_D1 " +
                    "WHERE ORDERNO = '" + orderno + "' " +
                    "AND CUSTNO = '" + custmstModel.getCUSTNO() + "') " +
                    "GROUP BY FMASTER.PRLIN";
        }
        result = fieldToObjects(query, NotBuyFocusObject.class);

        return result;
    }

    /**
     * Returns a UNION of two halves. MSL headers with REASONBY_PRODUCT 'N' give one row per
     * product line with blank PCODE and PCODENAME, and headers with 'Y' give one row per product,
     * so the caller can tell line-level from product-level reasons by the empty PCODE. A product
     * counts as bought only when its order line has QTY at or above the MSL MIN_QTY; a line with
     * QTY 2 against MIN_QTY 3 is still listed.
     */
    public ArrayList<NotBuyFocusObject> readNotBuyMSLList(String orderno, FCustmstModel model, String ghargaAlt, String mslIdList){
        ArrayList<NotBuyFocusObject> result = new ArrayList<>();
        // The FPRICE join keeps only products that have a price row under the customer's GHARGA or
        // under ghargaAlt with a selling price set. In the exclusion subquery the QTY >=
        // MSL.MIN_QTY test is in WHERE, so an order line with no matching MSL row compares against
        // null and is not treated as bought. UNION also drops exact duplicate rows between the two
        // halves.
        String query = "SELECT '' AS PCODE, '' AS PCODENAME, FMASTER.PRLIN AS PRLIN, FPRLIN.PRLINAME AS PRLINNAME, RPT_PROD_SEASON_R.REASON AS KODE, " +
                "RPT_PROD_SEASON_R.FREETEKS AS NOTE, FNOTEC.KET AS REASON, FNOTEC.FLAG_FT AS FLAG_FT, FMSL_PRODUCT.ID AS KODE_REF " +
                "FROM FMASTER " +
                "INNER JOIN FMSL_PRODUCT ON FMSL_PRODUCT.PCODE = FMASTER.PCODE " +
                "INNER JOIN FMSL_H ON FMSL_H.ID = FMSL_PRODUCT.ID " +
                "INNER JOIN FPRLIN ON FPRLIN.PRLIN = FMASTER.PRLIN " +
                "INNER JOIN FPRICE ON FPRICE.PCODE = FMASTER.PCODE AND (FPRICE.GHARGA = '" + model.getGHARGA() + "' OR FPRICE.GHARGA = '" + ghargaAlt + "') " +
                "LEFT JOIN RPT_PROD_SEASON_R ON RPT_PROD_SEASON_R.PRLIN = FMASTER.PRLIN AND RPT_PROD_SEASON_R.ORDERNO = '" + orderno + "' AND RPT_PROD_SEASON_R.PROD_TYPE = 'MSL' " +
                "LEFT JOIN FNOTEC ON FNOTEC.KODE = RPT_PROD_SEASON_R.REASON AND FNOTEC.TYPE = 'MSL' " +
                "WHERE FMSL_PRODUCT.ID IN (" + mslIdList + ") AND FMSL_H.REASONBY_PRODUCT = 'N' " +
                "AND FMASTER.PCODE NOT IN (SELECT FDISPLAY_PRLIN_D1.PCODE FROM FDISPLAY_PRLIN_D1 " +
                "LEFT JOIN FMSL_PRODUCT AS MSL ON MSL.ID IN (" + mslIdList + ") AND MSL.PCODE = FDISPLAY_PRLIN_D1.PCODE " +
                "WHERE FDISPLAY_PRLIN_D1.ORDERNO = '" + orderno + "' " +
                "AND FDISPLAY_PRLIN_D1.CUSTNO = '" + model.getCUSTNO() + "' " +
                "AND FDISPLAY_PRLIN_D1.QTY >= MSL.MIN_QTY) " +
                "AND (FPRICE.SELPRICE1 > 0 OR FPRICE.SELPRICE2 > 0 OR FPRICE.SELPRICE3 > 0 OR FPRICE.SELPRICE4 > 0 OR FPRICE.SELPRICE5) " +
                "GROUP BY FMASTER.PRLIN " +
                "UNION " +
                "SELECT FMASTER.PCODE AS PCODE, FMASTER.PCODENAME AS PCODENAME, FMASTER.PRLIN AS PRLIN, FPRLIN.PRLINAME AS PRLINNAME, RPT_PROD_SEASON_R.REASON AS KODE, " +
                "RPT_PROD_SEASON_R.FREETEKS AS NOTE, FNOTEC.KET AS REASON, FNOTEC.FLAG_FT AS FLAG_FT, FMSL_PRODUCT.ID AS KODE_REF " +
                "FROM FMASTER " +
                "INNER JOIN FMSL_PRODUCT ON FMSL_PRODUCT.PCODE = FMASTER.PCODE " +
                "INNER JOIN FMSL_H ON FMSL_H.ID = FMSL_PRODUCT.ID " +
                "INNER JOIN FPRLIN ON FPRLIN.PRLIN = FMASTER.PRLIN " +
                "INNER JOIN FPRICE ON FPRICE.PCODE = FMASTER.PCODE AND (FPRICE.GHARGA = '" + model.getGHARGA() + "' OR FPRICE.GHARGA = '" + ghargaAlt + "') " +
                "LEFT JOIN RPT_PROD_SEASON_R ON RPT_PROD_SEASON_R.PRLIN = FMASTER.PRLIN AND RPT_PROD_SEASON_R.ORDERNO = '" + orderno + "' " +
                "AND RPT_PROD_SEASON_R.PROD_TYPE = 'MSL' AND RPT_PROD_SEASON_R.PCODE = FMASTER.PCODE " +
                "LEFT JOIN FNOTEC ON FNOTEC.KODE = RPT_PROD_SEASON_R.REASON AND FNOTEC.TYPE = 'MSL' " +
                "WHERE FMSL_PRODUCT.ID IN (" + mslIdList + ") AND FMSL_H.REASONBY_PRODUCT = 'Y' " +
                "AND FMASTER.PCODE NOT IN (SELECT FDISPLAY_PRLIN_D1.PCODE FROM FDISPLAY_PRLIN_D1 " +
                "LEFT JOIN FMSL_PRODUCT AS MSL ON MSL.ID IN (" + mslIdList + ") AND MSL.PCODE = FDISPLAY_PRLIN_D1.PCODE " +
                "WHERE FDISPLAY_PRLIN_D1.ORDERNO = '" + orderno + "' " +
                "AND FDISPLAY_PRLIN_D1.CUSTNO = '" + model.getCUSTNO() + "' " +
                "AND FDISPLAY_PRLIN_D1.QTY >= MSL.MIN_QTY) " +
                "AND (FPRICE.SELPRICE1 > 0 OR FPRICE.SELPRICE2 > 0 OR FPRICE.SELPRICE3 > 0 OR FPRICE.SELPRICE4 > 0 OR FPRICE.SELPRICE5)";
        result = fieldToObjects(query, NotBuyFocusObject.class);
        return result;
    }

    /**
     * Same UNION as the four argument version, with an optional commodity filter and a PCODE
     * whitelist. Everything appended after the base string lands in the WHERE of the second, per
     * product half, because the first half already ends at its GROUP BY.
     */
    public ArrayList<NotBuyFocusObject> readNotBuyMSLList(String orderno, FCustmstModel model, String ghargaAlt, String mslIdList, ArrayList<String> pcodeList){
        ArrayList<NotBuyFocusObject> result = new ArrayList<>();
        String query = "SELECT '' AS PCODE, '' AS PCODENAME, FMASTER.PRLIN AS PRLIN, FPRLIN.PRLINAME AS PRLINNAME, RPT_PROD_SEASON_R.REASON AS KODE, " +
                "RPT_PROD_SEASON_R.FREETEKS AS NOTE, FNOTEC.KET AS REASON, FNOTEC.FLAG_FT AS FLAG_FT, FMSL_PRODUCT.ID AS KODE_REF " +
                "FROM FMASTER " +
                "INNER JOIN FMSL_PRODUCT ON FMSL_PRODUCT.PCODE = FMASTER.PCODE " +
                "INNER JOIN FMSL_H ON FMSL_H.ID = FMSL_PRODUCT.ID " +
                "INNER JOIN FPRLIN ON FPRLIN.PRLIN = FMASTER.PRLIN " +
                "INNER JOIN FPRICE ON FPRICE.PCODE = FMASTER.PCODE AND (FPRICE.GHARGA = '" + model.getGHARGA() + "' OR FPRICE.GHARGA = '" + ghargaAlt + "') " +
                "LEFT JOIN RPT_PROD_SEASON_R ON RPT_PROD_SEASON_R.PRLIN = FMASTER.PRLIN AND RPT_PROD_SEASON_R.ORDERNO = '" + orderno + "' AND RPT_PROD_SEASON_R.PROD_TYPE = 'MSL' " +
                "LEFT JOIN FNOTEC ON FNOTEC.KODE = RPT_PROD_SEASON_R.REASON AND FNOTEC.TYPE = 'MSL' " +
                "WHERE FMSL_PRODUCT.ID IN (" + mslIdList + ") AND FMSL_H.REASONBY_PRODUCT = 'N' " +
                "AND FMASTER.PCODE NOT IN (SELECT FDISPLAY_PRLIN_D1.PCODE FROM FDISPLAY_PRLIN_D1 " +
                "LEFT JOIN FMSL_PRODUCT AS MSL ON MSL.ID IN (" + mslIdList + ") AND MSL.PCODE = FDISPLAY_PRLIN_D1.PCODE " +
                "WHERE FDISPLAY_PRLIN_D1.ORDERNO = '" + orderno + "' " +
                "AND FDISPLAY_PRLIN_D1.CUSTNO = '" + model.getCUSTNO() + "' " +
                "AND FDISPLAY_PRLIN_D1.QTY >= MSL.MIN_QTY) " +
                "AND (FPRICE.SELPRICE1 > 0 OR FPRICE.SELPRICE2 > 0 OR FPRICE.SELPRICE3 > 0 OR FPRICE.SELPRICE4 > 0 OR FPRICE.SELPRICE5) " +
                "GROUP BY FMASTER.PRLIN " +
                "UNION " +
                "SELECT FMASTER.PCODE AS PCODE, FMASTER.PCODENAME AS PCODENAME, FMASTER.PRLIN AS PRLIN, FPRLIN.PRLINAME AS PRLINNAME, RPT_PROD_SEASON_R.REASON AS KODE, " +
                "RPT_PROD_SEASON_R.FREETEKS AS NOTE, FNOTEC.KET AS REASON, FNOTEC.FLAG_FT AS FLAG_FT, FMSL_PRODUCT.ID AS KODE_REF " +
                "FROM FMASTER " +
                "INNER JOIN FMSL_PRODUCT ON FMSL_PRODUCT.PCODE = FMASTER.PCODE " +
                "INNER JOIN FMSL_H ON FMSL_H.ID = FMSL_PRODUCT.ID " +
                "INNER JOIN FPRLIN ON FPRLIN.PRLIN = FMASTER.PRLIN " +
                "INNER JOIN FPRICE ON FPRICE.PCODE = FMASTER.PCODE AND (FPRICE.GHARGA = '" + model.getGHARGA() + "' OR FPRICE.GHARGA = '" + ghargaAlt + "') " +
                "LEFT JOIN RPT_PROD_SEASON_R ON RPT_PROD_SEASON_R.PRLIN = FMASTER.PRLIN AND RPT_PROD_SEASON_R.ORDERNO = '" + orderno + "' " +
                "AND RPT_PROD_SEASON_R.PROD_TYPE = 'MSL' AND RPT_PROD_SEASON_R.PCODE = FMASTER.PCODE " +
                "LEFT JOIN FNOTEC ON FNOTEC.KODE = RPT_PROD_SEASON_R.REASON AND FNOTEC.TYPE = 'MSL' " +
                "WHERE FMSL_PRODUCT.ID IN (" + mslIdList + ") AND FMSL_H.REASONBY_PRODUCT = 'Y' " +
                "AND FMASTER.PCODE NOT IN (SELECT FDISPLAY_PRLIN_D1.PCODE FROM FDISPLAY_PRLIN_D1 " +
                "LEFT JOIN FMSL_PRODUCT AS MSL ON MSL.ID IN (" + mslIdList + ") AND MSL.PCODE = FDISPLAY_PRLIN_D1.PCODE " +
                "WHERE FDISPLAY_PRLIN_D1.ORDERNO = '" + orderno + "' " +
                "AND FDISPLAY_PRLIN_D1.CUSTNO = '" + model.getCUSTNO() + "' " +
                "AND FDISPLAY_PRLIN_D1.QTY >= MSL.MIN_QTY) ";
        // With the PRC tables the customer's TYPEOUT is looked up in FCUSTMST_PRC by CUSTNO inside
        // SQL; otherwise the TYPEOUT on the passed model is used. Either way products whose
        // COMMODITY_ID is listed for that type in FKOMODITI_TYPEOUT are dropped.
        if(App.isUsingCommodity() && App.isUsingPrcTable()){
            query += "AND FMASTER.COMMODITY_ID NOT IN (SELECT ID FROM FKOMODITI_TYPEOUT WHERE TYPEOUT = (SELECT TYPEOUT FROM FCUSTMST_PRC WHERE CUSTNO = '" + model.getCUSTNO() + "')) ";
        } else if (App.isUsingCommodity()){
            query += "AND FMASTER.COMMODITY_ID NOT IN (SELECT ID FROM FKOMODITI_TYPEOUT WHERE TYPEOUT = '" + model.getTYPEOUT() + "') ";
        }
        // The price check must come after the commodity filter, because the commodity text ends
        // with a space and the whitelist below is appended directly after this clause.
        query += "AND (FPRICE.SELPRICE1 > 0 OR FPRICE.SELPRICE2 > 0 OR FPRICE.SELPRICE3 > 0 OR FPRICE.SELPRICE4 > 0 OR FPRICE.SELPRICE5)";
        // TextUtils.join puts "','" between items and the quotes are wrapped around the result, so
        // ["A1", "B2"] becomes IN ('A1','B2'). This join runs before the null check below, so
        // pcodeList must not be null.
        String joinPcode = TextUtils.join("','", pcodeList);

        // An empty list adds no PCODE filter, leaving all qualifying products.
        if (pcodeList != null && !pcodeList.isEmpty()) {
            query += "AND FMASTER.PCODE IN ('" + joinPcode + "')";
        }
        result = fieldToObjects(query, NotBuyFocusObject.class);
        return result;
    }

    /**
     * Like the MSL version but for MSS headers, with a FLAG_CUST rule and a final GROUP BY
     * FMASTER.PCODE. Here the commodity filter and FLAG_CUST rule are appended to the first, per
     * line half before its GROUP BY, while the PCODE whitelist lands in the second, per product
     * half.
     */
    public ArrayList<NotBuyFocusObject> readNotBuyMSSList(String orderno, FCustmstModel model, String ghargaAlt, String mssIdList, ArrayList<String> pcodeList){
        ArrayList<NotBuyFocusObject> result = new ArrayList<>();
        String query = "SELECT '' AS PCODE, '' AS PCODENAME, FMASTER.PRLIN AS PRLIN, FPRLIN.PRLINAME AS PRLINNAME, RPT_PROD_SEASON_R.REASON AS KODE, " +
                "RPT_PROD_SEASON_R.FREETEKS AS NOTE, FNOTEC.KET AS REASON, FNOTEC.FLAG_FT AS FLAG_FT, FMSS_PRODUCT.ID AS KODE_REF " +
                "FROM FMASTER " +
                "INNER JOIN FMSS_PRODUCT ON FMSS_PRODUCT.PCODE = FMASTER.PCODE " +
                "INNER JOIN FMSS_H ON FMSS_H.ID = FMSS_PRODUCT.ID " +
                "INNER JOIN FPRLIN ON FPRLIN.PRLIN = FMASTER.PRLIN " +
                "INNER JOIN FPRICE ON FPRICE.PCODE = FMASTER.PCODE AND (FPRICE.GHARGA = '" + model.getGHARGA() + "' OR FPRICE.GHARGA = '" + ghargaAlt + "') " +
                "LEFT JOIN RPT_PROD_SEASON_R ON RPT_PROD_SEASON_R.PRLIN = FMASTER.PRLIN AND RPT_PROD_SEASON_R.ORDERNO = '" + orderno + "' AND RPT_PROD_SEASON_R.PROD_TYPE = 'MSS' " +
                "LEFT JOIN FNOTEC ON FNOTEC.KODE = RPT_PROD_SEASON_R.REASON AND FNOTEC.TYPE = 'MSS' " +
                "WHERE FMSS_PRODUCT.ID IN (" + mssIdList + ") AND FMSS_H.REASONBY_PRODUCT = 'N' " +
                "AND FMASTER.PCODE NOT IN (SELECT FDISPLAY_PRLIN_D1.PCODE FROM FDISPLAY_PRLIN_D1 " +
                "LEFT JOIN FMSS_PRODUCT AS MSS ON MSS.ID IN (" + mssIdList + ") AND MSS.PCODE = FDISPLAY_PRLIN_D1.PCODE " +
                "WHERE FDISPLAY_PRLIN_D1.ORDERNO = '" + orderno + "' " +
                "AND FDISPLAY_PRLIN_D1.CUSTNO = '" + model.getCUSTNO() + "' " +
                "AND FDISPLAY_PRLIN_D1.QTY >= MSS.MIN_QTY) ";
        // Same commodity filter as readNotBuyMSLList, placed so it restricts the line-level half
        // of the UNION.
        if(App.isUsingCommodity() && App.isUsingPrcTable()){
            query += "AND FMASTER.COMMODITY_ID NOT IN (SELECT ID FROM FKOMODITI_TYPEOUT WHERE TYPEOUT = (SELECT TYPEOUT FROM FCUSTMST_PRC WHERE CUSTNO = '" + model.getCUSTNO() + "')) ";
        } else if (App.isUsingCommodity()){
            query += "AND FMASTER.COMMODITY_ID NOT IN (SELECT ID FROM FKOMODITI_TYPEOUT WHERE TYPEOUT = '" + model.getTYPEOUT() + "') ";
        }
        // A product kept here either sits under a header with FLAG_CUST 'N', or appears under no
        // FLAG_CUST 'N' header in mssIdList, so when a product is in both kinds of header only the
        // 'N' header's rows survive. The CASE below applies the same preference to KODE_REF: if
        // any FLAG_CUST 'N' header in the list holds the product, its ID is returned, else the
        // joined FMSS_PRODUCT.ID. The second half's exclusion filters order lines by ORDERNO only,
        // not by CUSTNO, and counts only lines under a REASONBY_PRODUCT 'Y' header meeting
        // MIN_QTY.
        query += "AND (FLAG_CUST = 'N' OR FMASTER.PCODE NOT IN (SELECT FMSS_PRODUCT.PCODE FROM FMSS_PRODUCT LEFT JOIN FMSS_H ON FMSS_H.ID = FMSS_PRODUCT.ID WHERE FMSS_PRODUCT.ID IN (" + mssIdList + ") AND FMSS_PRODUCT.PCODE = FMASTER.PCODE AND FMSS_H.FLAG_CUST = 'N'))" +
                "AND (FPRICE.SELPRICE1 > 0 OR FPRICE.SELPRICE2 > 0 OR FPRICE.SELPRICE3 > 0 OR FPRICE.SELPRICE4 > 0 OR FPRICE.SELPRICE5) " +
                "GROUP BY FMASTER.PRLIN " +
                "UNION " +
                "SELECT FMASTER.PCODE AS PCODE, FMASTER.PCODENAME AS PCODENAME, FMASTER.PRLIN AS PRLIN, FPRLIN.PRLINAME AS PRLINNAME, RPT_PROD_SEASON_R.REASON AS KODE, " +
                "RPT_PROD_SEASON_R.FREETEKS AS NOTE, FNOTEC.KET AS REASON, FNOTEC.FLAG_FT AS FLAG_FT, " +
                "CASE WHEN FMASTER.PCODE IN (" +
                "SELECT P.PCODE FROM FMSS_PRODUCT AS P " +
                "LEFT JOIN FMSS_H AS H ON H.ID = P.ID " +
                "WHERE P.ID IN (" + mssIdList + ") " +
                "AND P.PCODE = FMASTER.PCODE " +
                "AND H.FLAG_CUST = 'N') " +
                "THEN (" +
                "SELECT P.ID FROM FMSS_PRODUCT AS P " +
                "LEFT JOIN FMSS_H AS H ON H.ID = P.ID " +
                "WHERE P.ID IN (" + mssIdList + ") " +
                "AND P.PCODE = FMASTER.PCODE " +
                "AND H.FLAG_CUST = 'N') " +
                "ELSE FMSS_PRODUCT.ID " +
                "END " +
                "KODE_REF " +
                "FROM FMASTER " +
                "INNER JOIN FMSS_PRODUCT ON FMSS_PRODUCT.PCODE = FMASTER.PCODE " +
                "INNER JOIN FMSS_H ON FMSS_H.ID = FMSS_PRODUCT.ID " +
                "INNER JOIN FPRLIN ON FPRLIN.PRLIN = FMASTER.PRLIN " +
                "INNER JOIN FPRICE ON FPRICE.PCODE = FMASTER.PCODE AND (FPRICE.GHARGA = '" + model.getGHARGA() + "' OR FPRICE.GHARGA = '" + ghargaAlt + "') " +
                "LEFT JOIN RPT_PROD_SEASON_R ON RPT_PROD_SEASON_R.PRLIN = FMASTER.PRLIN AND RPT_PROD_SEASON_R.ORDERNO = '" + orderno + "' " +
                "AND RPT_PROD_SEASON_R.PROD_TYPE = 'MSS' AND RPT_PROD_SEASON_R.PCODE = FMASTER.PCODE " +
                "LEFT JOIN FNOTEC ON FNOTEC.KODE = RPT_PROD_SEASON_R.REASON AND FNOTEC.TYPE = 'MSS' " +
                "WHERE FMSS_PRODUCT.ID IN (" + mssIdList + ") AND FMSS_H.REASONBY_PRODUCT = 'Y' " +
                "AND FMASTER.PCODE NOT IN (SELECT O.PCODE FROM FDISPLAY_PRLIN_D1 AS O " +
                "LEFT JOIN FMSS_PRODUCT AS MSS ON MSS.ID IN (" + mssIdList + ") AND O.PCODE = MSS.PCODE " +
                "LEFT JOIN FMSS_H AS MSSH ON MSSH.ID = MSS.ID " +
                "WHERE MSSH.REASONBY_PRODUCT = 'Y' AND O.QTY >= MSS.MIN_QTY AND O.ORDERNO = '" + orderno + "' " +
                "AND (MSSH.FLAG_CUST = 'N' OR O.PCODE NOT IN (SELECT P.PCODE FROM FMSS_PRODUCT AS P LEFT JOIN FMSS_H AS H ON H.ID = P.ID WHERE P.ID IN (" + mssIdList + ") AND P.PCODE = O.PCODE AND H.FLAG_CUST = 'N'))) " +
                "AND (FPRICE.SELPRICE1 > 0 OR FPRICE.SELPRICE2 > 0 OR FPRICE.SELPRICE3 > 0 OR FPRICE.SELPRICE4 > 0 OR FPRICE.SELPRICE5) ";

        // TextUtils.join runs before the null check, so pcodeList must not be null; an empty list
        // skips the whitelist.
        String joinPcode = TextUtils.join("','", pcodeList);

        if (pcodeList != null && !pcodeList.isEmpty()) {
            query += "AND FMASTER.PCODE IN ('" + joinPcode + "')";
        }
        // This GROUP BY closes the second half of the UNION, giving one row per product; it must
        // stay after the optional whitelist clause.
        query +="GROUP BY FMASTER.PCODE";
        result = fieldToObjects(query, NotBuyFocusObject.class);
        return result;
    }

    /**
     * Same query as the five argument readNotBuyMSSList without the commodity filter and the PCODE
     * whitelist; both halves and the FLAG_CUST and KODE_REF rules are otherwise identical.
     */
    public ArrayList<NotBuyFocusObject> readNotBuyMSSList(String orderno, FCustmstModel model, String ghargaAlt, String mssIdList){
        ArrayList<NotBuyFocusObject> result = new ArrayList<>();
        String query = "SELECT '' AS PCODE, '' AS PCODENAME, FMASTER.PRLIN AS PRLIN, FPRLIN.PRLINAME AS PRLINNAME, RPT_PROD_SEASON_R.REASON AS KODE, " +
                "RPT_PROD_SEASON_R.FREETEKS AS NOTE, FNOTEC.KET AS REASON, FNOTEC.FLAG_FT AS FLAG_FT, FMSS_PRODUCT.ID AS KODE_REF " +
                "FROM FMASTER " +
                "INNER JOIN FMSS_PRODUCT ON FMSS_PRODUCT.PCODE = FMASTER.PCODE " +
                "INNER JOIN FMSS_H ON FMSS_H.ID = FMSS_PRODUCT.ID " +
                "INNER JOIN FPRLIN ON FPRLIN.PRLIN = FMASTER.PRLIN " +
                "INNER JOIN FPRICE ON FPRICE.PCODE = FMASTER.PCODE AND (FPRICE.GHARGA = '" + model.getGHARGA() + "' OR FPRICE.GHARGA = '" + ghargaAlt + "') " +
                "LEFT JOIN RPT_PROD_SEASON_R ON RPT_PROD_SEASON_R.PRLIN = FMASTER.PRLIN AND RPT_PROD_SEASON_R.ORDERNO = '" + orderno + "' AND RPT_PROD_SEASON_R.PROD_TYPE = 'MSS' " +
                "LEFT JOIN FNOTEC ON FNOTEC.KODE = RPT_PROD_SEASON_R.REASON AND FNOTEC.TYPE = 'MSS' " +
                "WHERE FMSS_PRODUCT.ID IN (" + mssIdList + ") AND FMSS_H.REASONBY_PRODUCT = 'N' " +
                "AND FMASTER.PCODE NOT IN (SELECT FDISPLAY_PRLIN_D1.PCODE FROM FDISPLAY_PRLIN_D1 " +
                "LEFT JOIN FMSS_PRODUCT AS MSS ON MSS.ID IN (" + mssIdList + ") AND MSS.PCODE = FDISPLAY_PRLIN_D1.PCODE " +
                "WHERE FDISPLAY_PRLIN_D1.ORDERNO = '" + orderno + "' " +
                "AND FDISPLAY_PRLIN_D1.CUSTNO = '" + model.getCUSTNO() + "' " +
                "AND FDISPLAY_PRLIN_D1.QTY >= MSS.MIN_QTY) " +
                "AND (FLAG_CUST = 'N' OR FMASTER.PCODE NOT IN (SELECT FMSS_PRODUCT.PCODE FROM FMSS_PRODUCT LEFT JOIN FMSS_H ON FMSS_H.ID = FMSS_PRODUCT.ID WHERE FMSS_PRODUCT.ID IN (" + mssIdList + ") AND FMSS_PRODUCT.PCODE = FMASTER.PCODE AND FMSS_H.FLAG_CUST = 'N'))" +
                "AND (FPRICE.SELPRICE1 > 0 OR FPRICE.SELPRICE2 > 0 OR FPRICE.SELPRICE3 > 0 OR FPRICE.SELPRICE4 > 0 OR FPRICE.SELPRICE5) " +
                "GROUP BY FMASTER.PRLIN " +
                "UNION " +
                "SELECT FMASTER.PCODE AS PCODE, FMASTER.PCODENAME AS PCODENAME, FMASTER.PRLIN AS PRLIN, FPRLIN.PRLINAME AS PRLINNAME, RPT_PROD_SEASON_R.REASON AS KODE, " +
                "RPT_PROD_SEASON_R.FREETEKS AS NOTE, FNOTEC.KET AS REASON, FNOTEC.FLAG_FT AS FLAG_FT, " +
                "CASE WHEN FMASTER.PCODE IN (" +
                "SELECT P.PCODE FROM FMSS_PRODUCT AS P " +
                "LEFT JOIN FMSS_H AS H ON H.ID = P.ID " +
                "WHERE P.ID IN (" + mssIdList + ") " +
                "AND P.PCODE = FMASTER.PCODE " +
                "AND H.FLAG_CUST = 'N') " +
                "THEN (" +
                "SELECT P.ID FROM FMSS_PRODUCT AS P " +
                "LEFT JOIN FMSS_H AS H ON H.ID = P.ID " +
                "WHERE P.ID IN (" + mssIdList + ") " +
                "AND P.PCODE = FMASTER.PCODE " +
                "AND H.FLAG_CUST = 'N') " +
                "ELSE FMSS_PRODUCT.ID " +
                "END " +
                "KODE_REF " +
                "FROM FMASTER " +
                "INNER JOIN FMSS_PRODUCT ON FMSS_PRODUCT.PCODE = FMASTER.PCODE " +
                "INNER JOIN FMSS_H ON FMSS_H.ID = FMSS_PRODUCT.ID " +
                "INNER JOIN FPRLIN ON FPRLIN.PRLIN = FMASTER.PRLIN " +
                "INNER JOIN FPRICE ON FPRICE.PCODE = FMASTER.PCODE AND (FPRICE.GHARGA = '" + model.getGHARGA() + "' OR FPRICE.GHARGA = '" + ghargaAlt + "') " +
                "LEFT JOIN RPT_PROD_SEASON_R ON RPT_PROD_SEASON_R.PRLIN = FMASTER.PRLIN AND RPT_PROD_SEASON_R.ORDERNO = '" + orderno + "' " +
                "AND RPT_PROD_SEASON_R.PROD_TYPE = 'MSS' AND RPT_PROD_SEASON_R.PCODE = FMASTER.PCODE " +
                "LEFT JOIN FNOTEC ON FNOTEC.KODE = RPT_PROD_SEASON_R.REASON AND FNOTEC.TYPE = 'MSS' " +
                "WHERE FMSS_PRODUCT.ID IN (" + mssIdList + ") AND FMSS_H.REASONBY_PRODUCT = 'Y' " +
                "AND FMASTER.PCODE NOT IN (SELECT O.PCODE FROM FDISPLAY_PRLIN_D1 AS O " +
                "LEFT JOIN FMSS_PRODUCT AS MSS ON MSS.ID IN (" + mssIdList + ") AND O.PCODE = MSS.PCODE " +
                "LEFT JOIN FMSS_H AS MSSH ON MSSH.ID = MSS.ID " +
                "WHERE MSSH.REASONBY_PRODUCT = 'Y' AND O.QTY >= MSS.MIN_QTY AND O.ORDERNO = '" + orderno + "' " +
                "AND (MSSH.FLAG_CUST = 'N' OR O.PCODE NOT IN (SELECT P.PCODE FROM FMSS_PRODUCT AS P LEFT JOIN FMSS_H AS H ON H.ID = P.ID WHERE P.ID IN (" + mssIdList + ") AND P.PCODE = O.PCODE AND H.FLAG_CUST = 'N'))) " +
                "AND (FPRICE.SELPRICE1 > 0 OR FPRICE.SELPRICE2 > 0 OR FPRICE.SELPRICE3 > 0 OR FPRICE.SELPRICE4 > 0 OR FPRICE.SELPRICE5) " +
                "GROUP BY FMASTER.PCODE";
        result = fieldToObjects(query, NotBuyFocusObject.class);
        return result;
    }

    /**
     * NPD version of the not-bought list with an optional PCODE whitelist. In the per line half an
     * order line counts as bought only when QTY reaches the NPD MIN_QTY, while in the per product
     * half any order line for the product under this order and customer excludes it.
     */
    public ArrayList<NotBuyFocusObject> readNotBuyNPDList(String orderno, FCustmstModel model, String ghargaAlt, String npdIdList, ArrayList<String> pcodeList){
        ArrayList<NotBuyFocusObject> result = new ArrayList<>();
        String query = "SELECT '' AS PCODE, '' AS PCODENAME, FMASTER.PRLIN AS PRLIN, FPRLIN.PRLINAME AS PRLINNAME, RPT_PROD_SEASON_R.REASON AS KODE, " +
                "RPT_PROD_SEASON_R.FREETEKS AS NOTE, FNOTEC.KET AS REASON, FNOTEC.FLAG_FT AS FLAG_FT, FNPD_PRODUCT.ID AS KODE_REF " +
                "FROM FMASTER " +
                "INNER JOIN FNPD_PRODUCT ON FNPD_PRODUCT.PCODE = FMASTER.PCODE " +
                "INNER JOIN FNPD_H ON FNPD_H.ID = FNPD_PRODUCT.ID " +
                "INNER JOIN FPRLIN ON FPRLIN.PRLIN = FMASTER.PRLIN " +
                "INNER JOIN FPRICE ON FPRICE.PCODE = FMASTER.PCODE AND (FPRICE.GHARGA = '" + model.getGHARGA() + "' OR FPRICE.GHARGA = '" + ghargaAlt + "') ";
        // This text is appended right after the FPRICE join condition, so the commodity filter
        // becomes part of that ON clause and takes effect through the inner join of FPRICE, and it
        // applies to the first half only.
        if(App.isUsingCommodity() && App.isUsingPrcTable()){
            query += "AND FMASTER.COMMODITY_ID NOT IN (SELECT ID FROM FKOMODITI_TYPEOUT WHERE TYPEOUT = (SELECT TYPEOUT FROM FCUSTMST_PRC WHERE CUSTNO = '" + model.getCUSTNO() + "')) ";
        } else if (App.isUsingCommodity()){
            query += "AND FMASTER.COMMODITY_ID NOT IN (SELECT ID FROM FKOMODITI_TYPEOUT WHERE TYPEOUT = '" + model.getTYPEOUT() + "') ";
        }
        // The rest of the first half and the whole second half follow here; the LEFT JOINs keep
        // products that have no saved reason yet, returning null KODE, NOTE and REASON for them.
        query += "LEFT JOIN RPT_PROD_SEASON_R ON RPT_PROD_SEASON_R.PRLIN = FMASTER.PRLIN AND RPT_PROD_SEASON_R.ORDERNO = '" + orderno + "'  AND RPT_PROD_SEASON_R.PROD_TYPE = 'NPD' " +
                "LEFT JOIN FNOTEC ON FNOTEC.KODE = RPT_PROD_SEASON_R.REASON AND FNOTEC.TYPE = 'NPD' " +
                "WHERE FNPD_PRODUCT.ID IN (" + npdIdList + ") AND FNPD_H.REASONBY_PRODUCT = 'N' " +
                "AND FMASTER.PCODE NOT IN (SELECT FDISPLAY_PRLIN_D1.PCODE FROM FDISPLAY_PRLIN_D1 " +
                "LEFT JOIN FNPD_PRODUCT AS NPD ON NPD.ID IN (" + npdIdList + ") AND NPD.PCODE = FDISPLAY_PRLIN_D1.PCODE " +
                "WHERE FDISPLAY_PRLIN_D1.ORDERNO = '" + orderno + "' " +
                "AND FDISPLAY_PRLIN_D1.CUSTNO = '" + model.getCUSTNO() + "' " +
                "AND FDISPLAY_PRLIN_D1.QTY >= NPD.MIN_QTY) " +
                "AND (FPRICE.SELPRICE1 > 0 OR FPRICE.SELPRICE2 > 0 OR FPRICE.SELPRICE3 > 0 OR FPRICE.SELPRICE4 > 0 OR FPRICE.SELPRICE5) " +
                "GROUP BY FMASTER.PRLIN " +
                "UNION " +
                "SELECT FMASTER.PCODE AS PCODE, FMASTER.PCODENAME AS PCODENAME, FMASTER.PRLIN AS PRLIN, FPRLIN.PRLINAME AS PRLINNAME, RPT_PROD_SEASON_R.REASON AS KODE, " +
                "RPT_PROD_SEASON_R.FREETEKS AS NOTE, FNOTEC.KET AS REASON, FNOTEC.FLAG_FT AS FLAG_FT, FNPD_PRODUCT.ID AS KODE_REF " +
                "FROM FMASTER " +
                "INNER JOIN FNPD_PRODUCT ON FNPD_PRODUCT.PCODE = FMASTER.PCODE " +
                "INNER JOIN FNPD_H ON FNPD_H.ID = FNPD_PRODUCT.ID " +
                "INNER JOIN FPRLIN ON FPRLIN.PRLIN = FMASTER.PRLIN " +
                "INNER JOIN FPRICE ON FPRICE.PCODE = FMASTER.PCODE AND (FPRICE.GHARGA = '" + model.getGHARGA() + "' OR FPRICE.GHARGA = '" + ghargaAlt + "') " +
                "LEFT JOIN RPT_PROD_SEASON_R ON RPT_PROD_SEASON_R.PRLIN = FMASTER.PRLIN AND RPT_PROD_SEASON_R.ORDERNO = '" + orderno + "'" +
                " AND RPT_PROD_SEASON_R.PROD_TYPE = 'NPD' AND RPT_PROD_SEASON_R.PCODE = FMASTER.PCODE " +
                "LEFT JOIN FNOTEC ON FNOTEC.KODE = RPT_PROD_SEASON_R.REASON AND FNOTEC.TYPE = 'NPD' " +
                "WHERE FNPD_PRODUCT.ID IN (" + npdIdList + ") AND FNPD_H.REASONBY_PRODUCT = 'Y' " +
                "AND FMASTER.PCODE NOT IN (SELECT PCODE FROM FDISPLAY_PRLIN_D1 WHERE ORDERNO = '" + orderno + "' AND CUSTNO = '" + model.getCUSTNO() + "')" +
                "AND (FPRICE.SELPRICE1 > 0 OR FPRICE.SELPRICE2 > 0 OR FPRICE.SELPRICE3 > 0 OR FPRICE.SELPRICE4 > 0 OR FPRICE.SELPRICE5)";
        // TextUtils.join runs before the null check, so pcodeList must not be null; the whitelist
        // lands in the second half's WHERE.
        String joinPcode = TextUtils.join("','", pcodeList);
        if (pcodeList != null && !pcodeList.isEmpty()) {
            query += "AND FMASTER.PCODE IN ('" + joinPcode + "')";
        }
        result = fieldToObjects(query, NotBuyFocusObject.class);
        return result;
    }

    /**
     * NPD not-bought list without commodity filter or PCODE whitelist; the two halves otherwise
     * match the five argument version.
     */
    public ArrayList<NotBuyFocusObject> readNotBuyNPDList(String orderno, FCustmstModel model, String ghargaAlt, String npdIdList){
        ArrayList<NotBuyFocusObject> result = new ArrayList<>();
        String query = "SELECT '' AS PCODE, '' AS PCODENAME, FMASTER.PRLIN AS PRLIN, FPRLIN.PRLINAME AS PRLINNAME, RPT_PROD_SEASON_R.REASON AS KODE, " +
                "RPT_PROD_SEASON_R.FREETEKS AS NOTE, FNOTEC.KET AS REASON, FNOTEC.FLAG_FT AS FLAG_FT, FNPD_PRODUCT.ID AS KODE_REF " +
                "FROM FMASTER " +
                "INNER JOIN FNPD_PRODUCT ON FNPD_PRODUCT.PCODE = FMASTER.PCODE " +
                "INNER JOIN FNPD_H ON FNPD_H.ID = FNPD_PRODUCT.ID " +
                "INNER JOIN FPRLIN ON FPRLIN.PRLIN = FMASTER.PRLIN " +
                "INNER JOIN FPRICE ON FPRICE.PCODE = FMASTER.PCODE AND (FPRICE.GHARGA = '" + model.getGHARGA() + "' OR FPRICE.GHARGA = '" + ghargaAlt + "') " +
                "LEFT JOIN RPT_PROD_SEASON_R ON RPT_PROD_SEASON_R.PRLIN = FMASTER.PRLIN AND RPT_PROD_SEASON_R.ORDERNO = '" + orderno + "'" +
                "  AND RPT_PROD_SEASON_R.PROD_TYPE = 'NPD' LEFT JOIN FNOTEC ON FNOTEC.KODE = RPT_PROD_SEASON_R.REASON AND FNOTEC.TYPE = 'NPD' " +
                "WHERE FNPD_PRODUCT.ID IN (" + npdIdList + ") AND FNPD_H.REASONBY_PRODUCT = 'N' " +
                "AND FMASTER.PCODE NOT IN (SELECT FDISPLAY_PRLIN_D1.PCODE FROM FDISPLAY_PRLIN_D1 " +
                "LEFT JOIN FNPD_PRODUCT AS NPD ON NPD.ID IN (" + npdIdList + ") AND NPD.PCODE = FDISPLAY_PRLIN_D1.PCODE " +
                "WHERE FDISPLAY_PRLIN_D1.ORDERNO = '" + orderno + "' " +
                "AND FDISPLAY_PRLIN_D1.CUSTNO = '" + model.getCUSTNO() + "' " +
                "AND FDISPLAY_PRLIN_D1.QTY >= NPD.MIN_QTY) " +
                "AND (FPRICE.SELPRICE1 > 0 OR FPRICE.SELPRICE2 > 0 OR FPRICE.SELPRICE3 > 0 OR FPRICE.SELPRICE4 > 0 OR FPRICE.SELPRICE5) " +
                "GROUP BY FMASTER.PRLIN " +
                "UNION " +
                "SELECT FMASTER.PCODE AS PCODE, FMASTER.PCODENAME AS PCODENAME, FMASTER.PRLIN AS PRLIN, FPRLIN.PRLINAME AS PRLINNAME, RPT_PROD_SEASON_R.REASON AS KODE, " +
                "RPT_PROD_SEASON_R.FREETEKS AS NOTE, FNOTEC.KET AS REASON, FNOTEC.FLAG_FT AS FLAG_FT, FNPD_PRODUCT.ID AS KODE_REF " +
                "FROM FMASTER " +
                "INNER JOIN FNPD_PRODUCT ON FNPD_PRODUCT.PCODE = FMASTER.PCODE " +
                "INNER JOIN FNPD_H ON FNPD_H.ID = FNPD_PRODUCT.ID " +
                "INNER JOIN FPRLIN ON FPRLIN.PRLIN = FMASTER.PRLIN " +
                "INNER JOIN FPRICE ON FPRICE.PCODE = FMASTER.PCODE AND (FPRICE.GHARGA = '" + model.getGHARGA() + "' OR FPRICE.GHARGA = '" + ghargaAlt + "') " +
                "LEFT JOIN RPT_PROD_SEASON_R ON RPT_PROD_SEASON_R.PRLIN = FMASTER.PRLIN AND RPT_PROD_SEASON_R.ORDERNO = '" + orderno + "'" +
                " AND RPT_PROD_SEASON_R.PROD_TYPE = 'NPD' AND RPT_PROD_SEASON_R.PCODE = FMASTER.PCODE " +
                "LEFT JOIN FNOTEC ON FNOTEC.KODE = RPT_PROD_SEASON_R.REASON AND FNOTEC.TYPE = 'NPD' " +
                "WHERE FNPD_PRODUCT.ID IN (" + npdIdList + ") AND FNPD_H.REASONBY_PRODUCT = 'Y' " +
                "AND FMASTER.PCODE NOT IN (SELECT PCODE FROM FDISPLAY_PRLIN_D1 WHERE ORDERNO = '" + orderno + "' AND CUSTNO = '" + model.getCUSTNO() + "')" +
                "AND (FPRICE.SELPRICE1 > 0 OR FPRICE.SELPRICE2 > 0 OR FPRICE.SELPRICE3 > 0 OR FPRICE.SELPRICE4 > 0 OR FPRICE.SELPRICE5)";
        result = fieldToObjects(query, NotBuyFocusObject.class);
        return result;
    }

    /**
     * Lists individual MSL products, not product lines, with KODE_REF set to the MSL ID and any
     * per product reason for this order joined from RPT_PROD_SEASON_R and FNOTEC.
     */
    public ArrayList<NotBuyFocusObject> readNotBuyFocusMSLByProductList(String orderno, FCustmstModel custmstModel, FCustmstPrcModel custmstPrcModel, String mslIdList){
        ArrayList<NotBuyFocusObject> result = new ArrayList<>();
        String query = "";
        // The PRC branch reaches FMSL_PRODUCT through FMASTER_PRC by PCODEUCI and drops any
        // product already present in the order for the customer, whatever the quantity.
        if(App.isUsingPrcTable()){
            query = "SELECT FMASTER.PCODE AS PCODE, FMASTER.PCODENAME AS PCODENAME, FMASTER.PRLIN, FPRLIN.PRLINAME AS PRLINNAME, " +
                    "RPT_PROD_SEASON_R.REASON AS KODE, RPT_PROD_SEASON_R.FREETEKS AS NOTE, FNOTEC.KET AS REASON, " +
                    "FNOTEC.FLAG_FT AS FLAG_FT, FMSL_PRODUCT.ID AS KODE_REF FROM FMASTER INNER JOIN FMASTER_PRC ON FMASTER_PRC.PCODE = FMASTER.PCODEUCI " +
                    "INNER JOIN FMSL_PRODUCT ON FMSL_PRODUCT.PCODE = FMASTER_PRC.PCODE " +
                    "INNER JOIN FPRLIN ON FPRLIN.PRLIN = FMASTER.PRLIN " +
                    "LEFT JOIN RPT_PROD_SEASON_R ON RPT_PROD_SEASON_R.PCODE = FMASTER.PCODE AND RPT_PROD_SEASON_R.ORDERNO = '" + orderno + "' " +
                    "LEFT JOIN FNOTEC ON FNOTEC.KODE = RPT_PROD_SEASON_R.REASON AND FNOTEC.TYPE = 'MSL' " +
                    "WHERE FMSL_PRODUCT.ID IN (" + mslIdList + ") AND FMASTER.PCODE NOT IN ( " +
                    "SELECT PCODE FROM FDISPLAY_PRLIN_D1 WHERE ORDERNO = '" + orderno + "' AND CUSTNO = '" + custmstPrcModel.getCUSTNO() + "')";
        } else {
            // The non-PRC branch left joins the order lines and keeps a product while its ordered
            // QTY is below MIN_BUY, both treated as 0 when null. Example: MIN_BUY 3 with 2 ordered
            // or none ordered lists it, 3 ordered drops it, and a null MIN_BUY never lists it
            // since 0 < 0 is false.
            query = "SELECT FMASTER.PCODE AS PCODE, FMASTER.PCODENAME AS PCODENAME, FMASTER.PRLIN, FPRLIN.PRLINAME AS PRLINNAME, " +
                    "RPT_PROD_SEASON_R.REASON AS KODE, RPT_PROD_SEASON_R.FREETEKS AS NOTE, FNOTEC.KET AS REASON, " +
                    "FNOTEC.FLAG_FT AS FLAG_FT, FMSL_PRODUCT.ID AS KODE_REF FROM FMASTER " +
                    "INNER JOIN FMSL_PRODUCT ON FMSL_PRODUCT.PCODE = FMASTER.PCODE " +
                    "INNER JOIN FPRLIN ON FPRLIN.PRLIN = FMASTER.PRLIN " +
                    "LEFT JOIN RPT_PROD_SEASON_R ON RPT_PROD_SEASON_R.PCODE = FMASTER.PCODE AND RPT_PROD_SEASON_R.ORDERNO = '" + orderno + "'" +
                    " LEFT JOIN FNOTEC ON FNOTEC.KODE = RPT_PROD_SEASON_R.REASON AND FNOTEC.TYPE = 'MSL' " +
                    "LEFT JOIN FDISPLAY_PRLIN_D1 ON FDISPLAY_PRLIN_D1.PCODE = FMASTER.PCODE AND FDISPLAY_PRLIN_D1.ORDERNO = '" + orderno + "' " +
                    "WHERE FMSL_PRODUCT.ID IN (" + mslIdList + ") " +
                    "AND IFNULL(FDISPLAY_PRLIN_D1.QTY, 0) < IFNULL(FMSL_PRODUCT.MIN_BUY, 0)";
        }
        result = fieldToObjects(query, NotBuyFocusObject.class);
        return result;
    }

    /**
     * Lists the products across all order lines with their summed QTY, name and FILE_NEW, one row
     * per PCODE, a page at a time. q must not be null; an empty q lists everything, otherwise
     * PCODE or PCODENAME must contain q.
     */
    public ArrayList<LineSoldTodayObject> readLineSoldTodayList(String q, int offset, int limit){
        ArrayList<LineSoldTodayObject> result = new ArrayList<>();
        String query = "";
        // likePattern escapes q and wraps it in %...%, so "ab" matches any code or name containing
        // ab, and quotes inside q cannot end the SQL literal.
        if(!q.contentEquals("")){
            query = "SELECT FDISPLAY_PRLIN_D1.PCODE, SUM(FDISPLAY_PRLIN_D1.QTY) AS QTY, FMASTER.PCODENAME, FMASTER.FILE_NEW " +
                    "FROM FDISPLAY_PRLIN_D1 " +
                    "INNER JOIN FMASTER ON FMASTER.PCODE = FDISPLAY_PRLIN_D1.PCODE " +
                    "WHERE (FDISPLAY_PRLIN_D1.PCODE LIKE " + likePattern(q) + " OR FMASTER.PCODENAME LIKE " + likePattern(q) + ") ";
        } else {
            query = "SELECT FDISPLAY_PRLIN_D1.PCODE, SUM(FDISPLAY_PRLIN_D1.QTY) AS QTY, FMASTER.PCODENAME, FMASTER.FILE_NEW FROM FDISPLAY_PRLIN_D1 " +
                    "INNER JOIN FMASTER ON FMASTER.PCODE = FDISPLAY_PRLIN_D1.PCODE ";
        }
        // GROUP BY must come before LIMIT; offset and limit follow SQLite's "skip, take" order.
        query += "GROUP BY FDISPLAY_PRLIN_D1.PCODE LIMIT " + offset + ", " + limit;
        result = fieldToObjectsWithKeyword(query, LineSoldTodayObject.class);
        return result;
    }

    /**
     * Same paging list as readLineSoldTodayList, restricted by an inner join to products found in
     * the focus table for the current mode (FFOCUS_PRC by PCODEUCI, or FFOCUS by PCODE).
     */
    public ArrayList<LineSoldTodayObject> readProductFocusTodayActivityList(String q, int offset, int limit){
        ArrayList<LineSoldTodayObject> result = new ArrayList<>();
        String query = "";
        if(App.isUsingPrcTable()){
            query = "SELECT FDISPLAY_PRLIN_D1.PCODE, SUM(FDISPLAY_PRLIN_D1.QTY) AS QTY, FMASTER.PCODENAME, FMASTER.FILE_NEW FROM FDISPLAY_PRLIN_D1 " +
                    "INNER JOIN FMASTER ON FMASTER.PCODE = FDISPLAY_PRLIN_D1.PCODE INNER JOIN FFOCUS_PRC ON FFOCUS_PRC.PCODE = FMASTER.PCODEUCI ";
        } else {
            query = "SELECT FDISPLAY_PRLIN_D1.PCODE, SUM(FDISPLAY_PRLIN_D1.QTY) AS QTY, FMASTER.PCODENAME, FMASTER.FILE_NEW FROM FDISPLAY_PRLIN_D1 " +
                    "INNER JOIN FMASTER ON FMASTER.PCODE = FDISPLAY_PRLIN_D1.PCODE INNER JOIN FFOCUS ON FFOCUS.PCODE = FMASTER.PCODE ";
        }
        // The WHERE is added only for a non-empty q and is placed after the joins so the GROUP BY
        // below still follows it.
        if(!q.contentEquals("")){
            query += "WHERE (FDISPLAY_PRLIN_D1.PCODE LIKE " + likePattern(q) + " OR FMASTER.PCODENAME LIKE " + likePattern(q) + ") ";
        }
        query +=  "GROUP BY FDISPLAY_PRLIN_D1.PCODE LIMIT " + offset + ", " + limit;
        result = fieldToObjectsWithKeyword(query, LineSoldTodayObject.class);
        return result;
    }

    /**
     * Only the TOP column is selected, so each returned model holds one distinct TOP value of the
     * order and its other fields are left unfilled.
     */
    public ArrayList<FDisplayPrlinD1Model> readPTOPList(String orderNo){
        ArrayList<FDisplayPrlinD1Model> result = new ArrayList<>();
        String query = "SELECT DISTINCT TOP FROM FDISPLAY_PRLIN_D1 WHERE ORDERNO = '" + orderNo + "' ";
        result = fieldToObjects(query, FDisplayPrlinD1Model.class);
        return result;
    }

    /**
     * Reads the line for one order and product; no FLAG_PROMO filter, so if both a regular and a
     * promo row exist the row returned is whichever the helper takes from the result.
     */
    public FDisplayPrlinD1Model read(String orderno, String pcode){
        FDisplayPrlinD1Model result = new FDisplayPrlinD1Model();
        String query = "SELECT * FROM FDISPLAY_PRLIN_D1 WHERE ORDERNO = '" + orderno + "' AND PCODE = '" + pcode + "'";
        result = fieldToObject(query, FDisplayPrlinD1Model.class);
        return result;
    }

    /**
     * Returns the order line only when FTRGT_SLM_CST holds a row for the same customer and
     * product, so products without such a row give no match even if ordered.
     */
    public FDisplayPrlinD1Model readActualQty(String orderno, String pcode, String custno){
        FDisplayPrlinD1Model result = new FDisplayPrlinD1Model();
        String query = "SELECT D1.* FROM FDISPLAY_PRLIN_D1 D1 " +
                "INNER JOIN FTRGT_SLM_CST CST ON D1.CUSTNO = CST.CUSTNO AND D1.PCODE = CST.PCODE " +
                "WHERE D1.ORDERNO = '" + orderno + "' " +
                "AND D1.PCODE = '" + pcode + "' " +
                "AND D1.CUSTNO = '" + custno + "'";
        result = fieldToObject(query, FDisplayPrlinD1Model.class);
        return result;
    }

    /**
     * The promo row (FLAG_PROMO 'Y') for the given order and product.
     */
    public FDisplayPrlinD1Model readProductPromo(String orderno, String pcode){
        FDisplayPrlinD1Model result = new FDisplayPrlinD1Model();
        String query = "SELECT * FROM FDISPLAY_PRLIN_D1 WHERE ORDERNO = '" + orderno + "' AND PCODE = '" + pcode + "' AND FLAG_PROMO = 'Y'";
        result = fieldToObject(query, FDisplayPrlinD1Model.class);
        return result;
    }

    /**
     * The regular row (FLAG_PROMO 'N') for the given order and product.
     */
    public FDisplayPrlinD1Model readRegularProduct(String orderno, String pcode){
        FDisplayPrlinD1Model result = new FDisplayPrlinD1Model();
        String query = "SELECT * FROM FDISPLAY_PRLIN_D1 WHERE ORDERNO = '" + orderno + "' AND PCODE = '" + pcode + "' AND FLAG_PROMO = 'N'";
        result = fieldToObject(query, FDisplayPrlinD1Model.class);
        return result;
    }

    /**
     * Sums the stored AMOUNT of all lines, promo rows included, so the result depends on which
     * update method last rewrote AMOUNT. SUM over no rows gives SQL null; what that becomes is up
     * to fieldToDouble.
     */
    public double readAmount(String orderno){
        double amount = 0;
        String query = "SELECT SUM(AMOUNT) AS AMOUNT FROM FDISPLAY_PRLIN_D1 WHERE ORDERNO = '" + orderno + "'";
        amount = fieldToDouble(query, "AMOUNT");
        return amount;
    }

    /**
     * Stored AMOUNT of one product line, with no FLAG_PROMO filter; readAmountRegular restricts to
     * the regular row.
     */
    public double readAmount(String orderNo, String pcode){
        double amount = 0;
        String query = "SELECT FDISPLAY_PRLIN_D1.AMOUNT AS AMOUNT FROM FDISPLAY_PRLIN_D1 WHERE ORDERNO = '" + orderNo + "' AND PCODE = '" + pcode + "' ";
        amount = fieldToDouble(query, "AMOUNT");
        return amount;

    }

    public double readAmountRegular(String orderNo, String pcode){
        double amount = 0;
        String query = "SELECT FDISPLAY_PRLIN_D1.AMOUNT AS AMOUNT FROM FDISPLAY_PRLIN_D1 WHERE ORDERNO = '" + orderNo + "' AND PCODE = '" + pcode + "' AND FLAG_PROMO = 'N'";
        amount = fieldToDouble(query, "AMOUNT");
        return amount;
    }

    /**
     * Total PROMOTVALUE carried on promo rows only.
     */
    public double readAmountPromo(String orderNo) {
        double amount = 0;
        String query = "SELECT SUM(PROMOTVALUE) AS AMOUNT FROM FDISPLAY_PRLIN_D1 WHERE ORDERNO = '" + orderNo + "' AND FLAG_PROMO = 'Y' ";
        amount = fieldToDouble(query, "AMOUNT");
        return amount;
    }

    /**
     * Net of BRUTAMOUNT less RPDISC1 to RPDISC12 for the regular line, leaving out CUST_RPDISC,
     * MST_RPDISC, PROMOTVALUE and DISC_REBATE. Example: BRUTAMOUNT 50000 with RPDISC1 5000 gives
     * 45000.
     */
    public double readAmountCalculateDiscPromo(String orderNo, String pcode){
        double amount = 0;
        String query = "SELECT (BRUTAMOUNT - (RPDISC1 + RPDISC2 + RPDISC3 + RPDISC4 + RPDISC5 + RPDISC6 + RPDISC7 + RPDISC8 + RPDISC9 + RPDISC10 + RPDISC11 + RPDISC12)) AS AMOUNT " +
                "FROM FDISPLAY_PRLIN_D1 " +
                "WHERE FDISPLAY_PRLIN_D1.ORDERNO = '" + orderNo + "' " +
                "AND FDISPLAY_PRLIN_D1.PCODE = '" + pcode + "' " +
                "AND FDISPLAY_PRLIN_D1.FLAG_PROMO = 'N' " +
                "ORDER BY FDISPLAY_PRLIN_D1.ORDERNO";
        amount = fieldToDouble(query, "AMOUNT");
        return amount;
    }

    /**
     * Gross total of all lines in the order, promo rows included.
     */
    public double readBrutAmount(String orderno){
        double brutAmount = 0;
        String query = "SELECT SUM(BRUTAMOUNT) AS BRUTAMOUNT FROM FDISPLAY_PRLIN_D1 WHERE ORDERNO = '" + orderno + "'";
        brutAmount = fieldToDouble(query, "BRUTAMOUNT");
        return brutAmount;
    }

    /**
     * Sums, over all orders, AMOUNT plus a tenth of AMOUNT for each line whose order and product
     * appear in FBO with PESAN 'INVOICE' or 'DELIVERY'; a line of 1000 adds 1100. EXISTS is used
     * instead of a join so a line with several FBO rows is still counted once, and IFNULL returns
     * 0 when nothing matches.
     */
    public double readAmountInvoice(){
        double amount = 0;
        String query = "SELECT ifnull(SUM(AMOUNT), 0) AS AMOUNT FROM (" +
                "SELECT (FDISPLAY_PRLIN_D1.AMOUNT + (FDISPLAY_PRLIN_D1.AMOUNT * 0.1)) AS AMOUNT FROM FORDER_H " +
                "INNER JOIN FDISPLAY_PRLIN_D1 ON FDISPLAY_PRLIN_D1.ORDERNO = FORDER_H.ORDERNO " +
                "WHERE EXISTS (SELECT 1 FROM FBO WHERE FBO.ORDERNO = FORDER_H.ORDERNO AND FBO.PCODE = FDISPLAY_PRLIN_D1.PCODE AND (FBO.PESAN = 'INVOICE' OR FBO.PESAN = 'DELIVERY'))" +
                ")";
        amount = fieldToDouble(query, "AMOUNT");
        return amount;
    }

    /**
     * Same AMOUNT plus a tenth, for one customer and one product. Joining FBO can repeat a line
     * once per matching FBO row, so the inner GROUP BY ORDERNO collapses each order to one row and
     * one AMOUNT before the outer SUM.
     */
    public double readAmountInvoice(String custNo, String pcode){
        double amount = 0;
        String query = "SELECT ifnull(SUM(AMOUNT), 0) AS AMOUNT FROM (" +
                "SELECT (FDISPLAY_PRLIN_D1.AMOUNT + (FDISPLAY_PRLIN_D1.AMOUNT * 0.1)) " +
                "AS AMOUNT FROM FORDER_H " +
                "INNER JOIN FBO ON FBO.ORDERNO = FORDER_H.ORDERNO AND (FBO.PESAN = 'INVOICE' OR FBO.PESAN = 'DELIVERY') " +
                "INNER JOIN FDISPLAY_PRLIN_D1 ON FDISPLAY_PRLIN_D1.ORDERNO = FORDER_H.ORDERNO AND FDISPLAY_PRLIN_D1.PCODE = '" + pcode + "' " +
                "WHERE FORDER_H.CUSTNO = '" + custNo + "' " +
                "GROUP BY FORDER_H.ORDERNO" +
                ")";
        amount = fieldToDouble(query, "AMOUNT");
        return amount;
    }

    /**
     * Total discount of the order as the sum of RPDISC1 to RPDISC12, plus the customer discount
     * when positive or else the master discount when the submission form is visible. It uses the
     * same branch as readProductPromoObjectAll, so BRUTAMOUNT minus this equals the sum of that
     * method's AMOUNT for the same lines.
     */
    public double readDiscount(String orderno){
        double discount = 0;
        String query = "";
        MFormConfigDAOImpl formConfigDAO = new MFormConfigDAOImpl(context);
        if(formConfigDAO.isVisible(MFormConfigEnum.TO_DISCSUBMISSION)){
            query = "SELECT SUM((CASE WHEN CUST_RPDISC > 0 THEN CUST_RPDISC ELSE MST_RPDISC END) + RPDISC1 + RPDISC2 + RPDISC3 + RPDISC4 + RPDISC5" +
                    " + RPDISC6 + RPDISC7 + RPDISC8 + RPDISC9 + RPDISC10 + RPDISC11 + RPDISC12) AS DISCOUNT ";
        } else {
            query = "SELECT SUM(RPDISC1 + RPDISC2 + RPDISC3 + RPDISC4 + RPDISC5" +
                    " + RPDISC6 + RPDISC7 + RPDISC8 + RPDISC9 + RPDISC10 + RPDISC11 + RPDISC12) AS DISCOUNT ";
        }
        query += "FROM FDISPLAY_PRLIN_D1 WHERE ORDERNO = '" + orderno + "'";
        discount = fieldToDouble(query, "DISCOUNT");
        return discount;
    }

    /**
     * Sums PROMOTVALUE over all lines of the order, promo and regular.
     */
    public double readPromo(String orderno){
        double promo = 0;
        String query = "SELECT SUM(PROMOTVALUE) AS PROMOTVALUE FROM FDISPLAY_PRLIN_D1 WHERE ORDERNO = '" + orderno + "'";
        promo = fieldToDouble(query, "PROMOTVALUE");
        return promo;
    }

    /**
     * SQL compares FLAG_PROMO <> 'Y' as null for rows whose FLAG_PROMO is null, so those rows are
     * left out along with the promo rows.
     */
    public double readPromoWithOutProductPromo(String orderno) {
        double promo = 0;
        String query = "SELECT SUM(PROMOTVALUE) AS PROMOTVALUE FROM FDISPLAY_PRLIN_D1 WHERE ORDERNO = '" + orderno + "' AND FLAG_PROMO <> 'Y'";
        promo = fieldToDouble(query, "PROMOTVALUE");
        return promo;
    }
    /**
     * Gross amount of the regular lines in the deal group, less all distributor and principal
     * discount amounts stored in SFA_FORDER_DISC_D at levels below levelBefore. Example:
     * BRUTAMOUNT 500000 with earlier levels 20000 and 5000 gives 475000; the subtraction is not
     * filtered by order and is 0 when there are no such rows.
     */
    public double readSDealByValueHeader(String orderno, String id, int levelBefore){
        double promo = 0;
        String query = "SELECT (IFNULL(SUM(BRUTAMOUNT), 0) - IFNULL((SELECT SUM(IFNULL(SFA_DISC_DIST_AMT, 0) + IFNULL(SFA_DISC_PRINCIPAL_AMT, 0)) AS SDEAL FROM SFA_FORDER_DISC_D WHERE SFA_DISC_LEVEL < " + levelBefore + "), 0)) AS NOMINAL " +
                "FROM FDISPLAY_PRLIN_D1 " +
                "WHERE ORDERNO = '" + orderno + "' " +
                "AND PCODE IN (SELECT PCODE FROM M_SDEAL_RP_PRODUCT WHERE REL_ID = '" + id + "') " +
                "AND FLAG_PROMO = 'N'";
        promo = fieldToDouble(query, "NOMINAL");
        return promo;
    }

    /**
     * Gross amount of the regular lines in the deal group, without the lower level deduction made
     * by readSDealByValueHeader; IFNULL gives 0 when no line matches.
     */
    public double readSDealByValueHeaderBrutAmount(String orderno, String id, int levelBefore){
        double promo = 0;
        String query = "SELECT IFNULL(SUM(BRUTAMOUNT), 0) AS NOMINAL " +
                "FROM FDISPLAY_PRLIN_D1 " +
                "WHERE ORDERNO = '" + orderno + "' " +
                "AND PCODE IN (SELECT PCODE FROM M_SDEAL_RP_PRODUCT WHERE REL_ID = '" + id + "') " +
                "AND FLAG_PROMO = 'N'";
        promo = fieldToDouble(query, "NOMINAL");
        return promo;
    }

    /**
     * Sums the PPN column, which updateTax fills in, so it reads 0 or stale values until that
     * update has run.
     */
    public double readTax(String orderno){
        double tax = 0;
        String query = "SELECT SUM(PPN) AS PPN FROM FDISPLAY_PRLIN_D1 WHERE ORDERNO = '" + orderno + "'";
        tax = fieldToDouble(query, "PPN");
        return tax;
    }

    /**
     * Quantity of regular lines whose product is in the M_SDEAL_RP_PRODUCT group of REL_ID;
     * readSDealByQtyHeader does the same against M_SDEAL_SPI by SD_ID.
     */
    public double readQtySDealByRelId(String orderno, String id){
        double qty = 0;
        String query = "SELECT SUM(QTY) AS QTY " +
                "FROM FDISPLAY_PRLIN_D1 " +
                "WHERE ORDERNO = '" + orderno + "' " +
                "AND PCODE IN (SELECT PCODE FROM M_SDEAL_RP_PRODUCT WHERE REL_ID = '" + id + "') " +
                "AND FLAG_PROMO = 'N' ";
        qty = fieldToDouble(query, "QTY");
        return qty;
    }


    /**
     * Quantity of the product across every other order, excluding orderNo, so the current order's
     * own line is not counted.
     */
    public int readQtyByPcode(String pcode, String orderNo){
        int qty = 0;
        String query = "SELECT SUM(QTY) AS SUMMARY FROM FDISPLAY_PRLIN_D1 WHERE PCODE = '" + pcode + "' AND ORDERNO <> '" + orderNo + "'";
        qty = fieldToInt(query, "SUMMARY");
        return qty;
    }

    /**
     * Total quantity, promo rows included, of every order whose FORDER_H header belongs to the
     * customer; lines without a header row are left out by the inner join.
     */
    public int readQty(String custNo){
        int qty = 0;
        String query = "SELECT SUM(QTY) AS SUMMARY FROM FDISPLAY_PRLIN_D1 INNER JOIN FORDER_H ON FORDER_H.ORDERNO = FDISPLAY_PRLIN_D1.ORDERNO WHERE FORDER_H.CUSTNO = '" + custNo + "'";
        qty = fieldToInt(query, "SUMMARY");
        return qty;
    }

    /**
     * Total quantity of the order, counted only when its FORDER_H header exists.
     */
    public int readQtyByOrderno(String orderNo){
        int qty = 0;
        String query = "SELECT SUM(QTY) AS SUMMARY FROM FDISPLAY_PRLIN_D1 INNER JOIN FORDER_H ON FORDER_H.ORDERNO = FDISPLAY_PRLIN_D1.ORDERNO WHERE FORDER_H.ORDERNO = '" + orderNo + "'";
        qty = fieldToInt(query, "SUMMARY");
        return qty;
    }

    /**
     * Like readQtyByOrderno but regular lines only.
     */
    public int readQtyByOrdernoNonPromo(String orderNo){
        int qty = 0;
        String query = "SELECT SUM(QTY) AS SUMMARY FROM FDISPLAY_PRLIN_D1 INNER JOIN FORDER_H ON FORDER_H.ORDERNO = FDISPLAY_PRLIN_D1.ORDERNO WHERE FORDER_H.ORDERNO = '" + orderNo + "' AND FDISPLAY_PRLIN_D1.FLAG_PROMO = 'N'";
        qty = fieldToInt(query, "SUMMARY");
        return qty;
    }

    /**
     * Quantity already on the regular line for this product, used to see whether and how much of
     * it is in the order.
     */
    public int readQtyExist(String orderNo, String pcode){
        int result = 0;
        String query = "SELECT SUM(QTY) AS SUMMARY FROM FDISPLAY_PRLIN_D1 WHERE ORDERNO = '" + orderNo + "' AND PCODE = '" + pcode + "' AND FLAG_PROMO = 'N'";
        result = fieldToInt(query, "SUMMARY");
        return result;
    }

    /**
     * Regular MSL quantity for the customer; this one filters on the line's own CUSTNO while the
     * MSS and NPD versions filter on the header's CUSTNO. IFNULL turns an empty sum into 0.
     */
    public int readQtyMSL(String custNo){
        int qty = 0;
        String query = "SELECT IFNULL(SUM(QTY), 0) AS SUMMARY FROM FDISPLAY_PRLIN_D1 INNER JOIN FORDER_H ON FORDER_H.ORDERNO = FDISPLAY_PRLIN_D1.ORDERNO " +
                "WHERE FDISPLAY_PRLIN_D1.CUSTNO = '" + custNo + "' AND FDISPLAY_PRLIN_D1.FLAG_MSL = 'Y' AND FDISPLAY_PRLIN_D1.FLAG_PROMO = 'N'";
        qty = fieldToInt(query, "SUMMARY");
        return qty;
    }

    /**
     * Regular MSS quantity across the customer's orders, 0 when there is none.
     */
    public int readQtyMSS(String custNo){
        int qty = 0;
        String query = "SELECT IFNULL(SUM(QTY), 0) AS SUMMARY FROM FDISPLAY_PRLIN_D1 INNER JOIN FORDER_H ON FORDER_H.ORDERNO = FDISPLAY_PRLIN_D1.ORDERNO " +
                "WHERE FORDER_H.CUSTNO = '" + custNo + "' AND FDISPLAY_PRLIN_D1.FLAG_MSS = 'Y' AND FDISPLAY_PRLIN_D1.FLAG_PROMO = 'N'";
        qty = fieldToInt(query, "SUMMARY");
        return qty;
    }

    /**
     * Regular NPD quantity across the customer's orders, 0 when there is none.
     */
    public int readQtyNPD(String custNo){
        int qty = 0;
        String query = "SELECT IFNULL(SUM(QTY), 0) AS SUMMARY FROM FDISPLAY_PRLIN_D1 INNER JOIN FORDER_H ON FORDER_H.ORDERNO = FDISPLAY_PRLIN_D1.ORDERNO " +
                "WHERE FORDER_H.CUSTNO = '" + custNo + "' AND FDISPLAY_PRLIN_D1.FLAG_NPD = 'Y' AND FDISPLAY_PRLIN_D1.FLAG_PROMO = 'N'";
        qty = fieldToInt(query, "SUMMARY");
        return qty;
    }

    /**
     * GROUP BY PCODE makes each distinct regular product of the customer's orders one result row,
     * and runSQLCount receives that grouped query, so a product ordered twice is one row.
     */
    public int readPcode(String custNo){
        int pcode = 0;
        String query = "SELECT * FROM FDISPLAY_PRLIN_D1 INNER JOIN FORDER_H ON FORDER_H.ORDERNO = FDISPLAY_PRLIN_D1.ORDERNO " +
                "WHERE FORDER_H.CUSTNO = '" + custNo + "' AND FLAG_PROMO = 'N' " +
                "GROUP BY FDISPLAY_PRLIN_D1.PCODE";
        pcode = runSQLCount(query);
        return pcode;
    }

    /**
     * Joins order lines to the customer and to the focus table for the current mode, then groups
     * by PCODE so each regular product becomes one row for runSQLCount.
     */
    public int readProductFocus(String custNo){
        int productFocus = 0;
        String query = "";
        if(App.isUsingPrcTable()){
            query = "SELECT * FROM FDISPLAY_PRLIN_D1 INNER JOIN FORDER_H ON FORDER_H.ORDERNO = FDISPLAY_PRLIN_D1.ORDERNO " +
                    "INNER JOIN FMASTER ON FMASTER.PCODE = FDISPLAY_PRLIN_D1.PCODE " +
                    "INNER JOIN FCUSTMST_PRC ON FCUSTMST_PRC.CUSTNO = FORDER_H.CUSTNO " +
                    "INNER JOIN FFOCUS_PRC ON FFOCUS_PRC.TYPEOUT = FCUSTMST_PRC.INDUSID ";
        } else {
            query = "SELECT * FROM FDISPLAY_PRLIN_D1 INNER JOIN FORDER_H ON FORDER_H.ORDERNO = FDISPLAY_PRLIN_D1.ORDERNO " +
                    "INNER JOIN FMASTER ON FMASTER.PCODE = FDISPLAY_PRLIN_D1.PCODE " +
                    "INNER JOIN FCUSTMST ON FCUSTMST.CUSTNO = FORDER_H.CUSTNO " +
                    "INNER JOIN FFOCUS ON FFOCUS.TYPEOUT = FCUSTMST.KODEINDUSTRI ";
        }
        query += "WHERE FORDER_H.CUSTNO = '" + custNo + "' ";
        query += "AND FDISPLAY_PRLIN_D1.FLAG_PROMO = 'N' GROUP BY FDISPLAY_PRLIN_D1.PCODE";
        productFocus = runSQLCount(query);
        return productFocus;
    }

    /**
     * No grouping is applied despite the name, so every regular MSL line of the customer is a row
     * and a product on two orders gives two rows.
     */
    public int readProductMSLAndGroupByOrderno(String custNo){
        int pcode = 0;
        String query = "SELECT FDISPLAY_PRLIN_D1.PCODE FROM FDISPLAY_PRLIN_D1 " +
                "WHERE FDISPLAY_PRLIN_D1.FLAG_MSL = 'Y' AND FDISPLAY_PRLIN_D1.FLAG_PROMO = 'N' AND FDISPLAY_PRLIN_D1.CUSTNO = '" + custNo + "'";
        pcode = runSQLCount(query);
        return pcode;
    }

    /**
     * Same as the MSL count, for lines flagged FLAG_MSS, with no grouping.
     */
    public int readProductMSSAndGroupByOrderno(String custNo){
        int pcode = 0;
        String query = "SELECT FDISPLAY_PRLIN_D1.PCODE FROM FDISPLAY_PRLIN_D1 " +
                "WHERE FDISPLAY_PRLIN_D1.FLAG_MSS = 'Y' AND FDISPLAY_PRLIN_D1.FLAG_PROMO = 'N' AND FDISPLAY_PRLIN_D1.CUSTNO = '" + custNo + "'";
        pcode = runSQLCount(query);
        return pcode;
    }

    /**
     * Same as the MSL count, for lines flagged FLAG_NPD, with no grouping.
     */
    public int readProductNPDAndGroupByOrderno(String custNo){
        int pcode = 0;
        String query = "SELECT FDISPLAY_PRLIN_D1.PCODE FROM FDISPLAY_PRLIN_D1 " +
                "WHERE FDISPLAY_PRLIN_D1.FLAG_NPD = 'Y' AND FDISPLAY_PRLIN_D1.FLAG_PROMO = 'N' AND FDISPLAY_PRLIN_D1.CUSTNO = '" + custNo + "'";
        pcode = runSQLCount(query);
        return pcode;
    }

    /**
     * Grouped by FMASTER.PRLIN, so each product line with at least one regular MSL order line for
     * the customer is one row.
     */
    public int readProductMSLAndGroupByOrdernoAndPrlin(String custNo){
        int pcode = 0;
        String query = "SELECT FDISPLAY_PRLIN_D1.PCODE FROM FDISPLAY_PRLIN_D1 " +
                "INNER JOIN FMASTER ON FMASTER.PCODE = FDISPLAY_PRLIN_D1.PCODE " +
                "WHERE FDISPLAY_PRLIN_D1.FLAG_MSL = 'Y' AND FDISPLAY_PRLIN_D1.FLAG_PROMO = 'N' AND FDISPLAY_PRLIN_D1.CUSTNO = '" + custNo + "' " +
                "GROUP BY FMASTER.PRLIN";
        pcode = runSQLCount(query);
        return pcode;
    }

    /**
     * Per product line count for FLAG_MSS lines of the customer.
     */
    public int readProductMSSAndGroupByOrdernoAndPrlin(String custNo){
        int pcode = 0;
        String query = "SELECT FDISPLAY_PRLIN_D1.PCODE FROM FDISPLAY_PRLIN_D1 " +
                "INNER JOIN FMASTER ON FMASTER.PCODE = FDISPLAY_PRLIN_D1.PCODE " +
                "WHERE FDISPLAY_PRLIN_D1.FLAG_MSS = 'Y' AND FDISPLAY_PRLIN_D1.FLAG_PROMO = 'N' AND FDISPLAY_PRLIN_D1.CUSTNO = '" + custNo + "' " +
                "GROUP BY FMASTER.PRLIN";
        pcode = runSQLCount(query);
        return pcode;
    }

    /**
     * Per product line count for FLAG_NPD lines of the customer.
     */
    public int readProductNPDAndGroupByOrdernoAndPrlin(String custNo){
        int pcode = 0;
        String query = "SELECT FDISPLAY_PRLIN_D1.PCODE FROM FDISPLAY_PRLIN_D1 " +
                "INNER JOIN FMASTER ON FMASTER.PCODE = FDISPLAY_PRLIN_D1.PCODE " +
                "WHERE FDISPLAY_PRLIN_D1.FLAG_NPD = 'Y' AND FDISPLAY_PRLIN_D1.FLAG_PROMO = 'N' AND FDISPLAY_PRLIN_D1.CUSTNO = '" + custNo + "' " +
                "GROUP BY FMASTER.PRLIN";
        pcode = runSQLCount(query);
        return pcode;
    }


    /**
     * Counts distinct regular products of the customer's orders that the inner subquery flags as
     * new; the outer query joins the customer table so the subquery can refer to the customer's
     * TYPEOUT.
     */
    public int readNewProduct(String custNo){
        int count = 0;
        String query = "";
        if(App.isUsingPrcTable()){
            query = "SELECT * FROM FDISPLAY_PRLIN_D1 INNER JOIN FORDER_H ON FORDER_H.ORDERNO = FDISPLAY_PRLIN_D1.ORDERNO " +
                    "INNER JOIN FMASTER ON FMASTER.PCODE = FDISPLAY_PRLIN_D1.PCODE " +
                    "INNER JOIN FCUSTMST_PRC ON FCUSTMST_PRC.CUSTNO = FORDER_H.CUSTNO ";
        } else {
            query = "SELECT * FROM FDISPLAY_PRLIN_D1 INNER JOIN FORDER_H ON FORDER_H.ORDERNO = FDISPLAY_PRLIN_D1.ORDERNO " +
                    "INNER JOIN FMASTER ON FMASTER.PCODE = FDISPLAY_PRLIN_D1.PCODE " +
                    "INNER JOIN FCUSTMST ON FCUSTMST.CUSTNO = FORDER_H.CUSTNO ";
        }
        query += "WHERE FORDER_H.CUSTNO = '" + custNo + "' " +
                "AND FDISPLAY_PRLIN_D1.PCODE IN (";
        // FLAGNEW is 'Y' when FMASTERNEW.TYPEOUT is 'Y', or when it is 'N' and FMASTERNEW_D1 lists
        // the customer's TYPEOUT for that product; a product with no FMASTERNEW row falls to 'N'.
        // The reference to the customer table inside makes the subquery depend on each outer row.
        if(App.isUsingPrcTable()) {
            query += "SELECT PCODE FROM (SELECT M.PCODE, " +
                    "CASE " +
                    "WHEN FMASTERNEW.TYPEOUT = 'N' AND FCUSTMST_PRC.TYPEOUT IN (SELECT TYPEOUT FROM FMASTERNEW_D1 WHERE TYPEOUT = FCUSTMST_PRC.TYPEOUT AND PCODE = M.PCODE) THEN 'Y' " +
                    "WHEN FMASTERNEW.TYPEOUT = 'Y' THEN 'Y' " +
                    "ELSE 'N' " +
                    "END AS FLAGNEW" +
                    " FROM FMASTER AS M " +
                    "LEFT JOIN FMASTERNEW ON FMASTERNEW.PCODE = M.PCODE) " +
                    "WHERE FLAGNEW = 'Y' ";
        } else {
            query += "SELECT PCODE FROM (SELECT M.PCODE, " +
                    "CASE " +
                    "WHEN FMASTERNEW.TYPEOUT = 'N' AND FCUSTMST.TYPEOUT IN (SELECT TYPEOUT FROM FMASTERNEW_D1 WHERE TYPEOUT = FCUSTMST.TYPEOUT AND PCODE = M.PCODE) THEN 'Y' " +
                    "WHEN FMASTERNEW.TYPEOUT = 'Y' THEN 'Y' " +
                    "ELSE 'N' " +
                    "END AS FLAGNEW" +
                    " FROM FMASTER AS M " +
                    "LEFT JOIN FMASTERNEW ON FMASTERNEW.PCODE = M.PCODE) " +
                    "WHERE FLAGNEW = 'Y' ";
        }
        // Closes the IN list opened above, then one row per product is counted.
        query += ") AND FDISPLAY_PRLIN_D1.FLAG_PROMO = 'N' GROUP BY FDISPLAY_PRLIN_D1.PCODE";
        count = runSQLCount(query);
        return count;
    }

    /**
     * Regular quantity of products in the M_SDEAL_SPI group with SD_ID equal to id; IFNULL returns
     * 0 when none are ordered.
     */
    public int readSDealByQtyHeader(String orderno, String id){
        int promo = 0;
        String query = "SELECT IFNULL(SUM(QTY), 0) AS QTY " +
                "FROM FDISPLAY_PRLIN_D1 " +
                "WHERE ORDERNO = '" + orderno + "' AND PCODE IN (SELECT PCODE FROM M_SDEAL_SPI WHERE SD_ID = '" + id + "') " +
                "AND FLAG_PROMO = 'N'";
        promo = fieldToInt(query, "QTY");
        return promo;
    }

    /**
     * Grouped by ORDERNO, so each of the customer's orders with at least one regular MSL line is
     * one row.
     */
    public int readOrderMSL(String custno){
        int orderNo = 0;
        String query = "SELECT FDISPLAY_PRLIN_D1.ORDERNO FROM FDISPLAY_PRLIN_D1 " +
                "WHERE FDISPLAY_PRLIN_D1.FLAG_MSL = 'Y' AND FDISPLAY_PRLIN_D1.CUSTNO = '" + custno + "'" +
                " AND FDISPLAY_PRLIN_D1.FLAG_PROMO = 'N' GROUP BY FDISPLAY_PRLIN_D1.ORDERNO";
        orderNo = runSQLCount(query);
        return orderNo;
    }

    /**
     * Per order count for regular FLAG_MSS lines of the customer.
     */
    public int readOrderMSS(String custno){
        int orderNo = 0;
        String query = "SELECT FDISPLAY_PRLIN_D1.ORDERNO FROM FDISPLAY_PRLIN_D1 " +
                "WHERE FDISPLAY_PRLIN_D1.FLAG_MSS = 'Y' AND FDISPLAY_PRLIN_D1.CUSTNO = '" + custno + "'" +
                " AND FDISPLAY_PRLIN_D1.FLAG_PROMO = 'N' GROUP BY FDISPLAY_PRLIN_D1.ORDERNO";
        orderNo = runSQLCount(query);
        return orderNo;
    }

    /**
     * Per order count for regular FLAG_NPD lines of the customer.
     */
    public int readOrderNPD(String custno){
        int orderNo = 0;
        String query = "SELECT FDISPLAY_PRLIN_D1.ORDERNO FROM FDISPLAY_PRLIN_D1 " +
                "WHERE FDISPLAY_PRLIN_D1.FLAG_NPD = 'Y' AND FDISPLAY_PRLIN_D1.CUSTNO = '" + custno + "'" +
                " AND FDISPLAY_PRLIN_D1.FLAG_PROMO = 'N' GROUP BY FDISPLAY_PRLIN_D1.ORDERNO";
        orderNo = runSQLCount(query);
        return orderNo;
    }

    /**
     * Sets AMOUNT back to the gross for every line of the order; identical in effect to
     * updateResetAmount.
     */
    public boolean updateAmountFromBrutamount(String orderno){
        return runSQL("UPDATE FDISPLAY_PRLIN_D1 SET AMOUNT = BRUTAMOUNT WHERE ORDERNO = '" + orderno + "'");
    }

    /**
     * Recomputes AMOUNT from BRUTAMOUNT less all discounts and PROMOTVALUE, ignoring DISC_REBATE.
     * Example: BRUTAMOUNT 100000, discounts 7000, PROMOTVALUE 3000 gives 90000.
     */
    public boolean updateAmountWithPromo(String orderno){
        String query = "";
        MFormConfigDAOImpl formConfigDAO = new MFormConfigDAOImpl(context);
        if(formConfigDAO.isVisible(MFormConfigEnum.TO_DISCSUBMISSION)){
            query = "UPDATE FDISPLAY_PRLIN_D1 SET " +
                    "AMOUNT = (BRUTAMOUNT - ((CASE WHEN CUST_RPDISC > 0 THEN CUST_RPDISC ELSE MST_RPDISC END) + RPDISC1 + RPDISC2 +" +
                    " RPDISC3 + RPDISC4 + RPDISC5 + RPDISC6 + RPDISC7 + RPDISC8 + RPDISC9 + RPDISC10 + RPDISC11 +" +
                    " RPDISC12 + PROMOTVALUE)) ";
        } else {
            query = "UPDATE FDISPLAY_PRLIN_D1 SET " +
                    "AMOUNT = (BRUTAMOUNT - (RPDISC1 + RPDISC2 + RPDISC3 + RPDISC4 + RPDISC5 + RPDISC6 + " +
                    "RPDISC7 + RPDISC8 + RPDISC9 + RPDISC10 + RPDISC11 + RPDISC12 + PROMOTVALUE)) ";
        }
        query += "WHERE ORDERNO = '" + orderno + "'";
        return runSQL(query);
    }

    /**
     * Recomputes AMOUNT from BRUTAMOUNT less the discounts only and zeroes the promo fields in the
     * same statement.
     */
    public boolean updateAmountWithoutPromo(String orderno){
        String query = "";
        MFormConfigDAOImpl formConfigDAO = new MFormConfigDAOImpl(context);
        if(formConfigDAO.isVisible(MFormConfigEnum.TO_DISCSUBMISSION)){
            query = "UPDATE FDISPLAY_PRLIN_D1 SET " +
                    "AMOUNT = (BRUTAMOUNT - ((CASE WHEN CUST_RPDISC > 0 THEN CUST_RPDISC ELSE MST_RPDISC END) + RPDISC1 + RPDISC2 +" +
                    " RPDISC3 + RPDISC4 + RPDISC5 + RPDISC6 + RPDISC7 + RPDISC8 + RPDISC9 + RPDISC10 + RPDISC11 +" +
                    " RPDISC12)), ";
        } else {
            query = "UPDATE FDISPLAY_PRLIN_D1 SET " +
                    "AMOUNT = (BRUTAMOUNT - (RPDISC1 + RPDISC2 + RPDISC3 + RPDISC4 + RPDISC5 + RPDISC6 + " +
                    "RPDISC7 + RPDISC8 + RPDISC9 + RPDISC10 + RPDISC11 + RPDISC12)), ";
        }
        // SQLite evaluates every SET expression from the row's old values, so the order of
        // assignments in this statement does not change the AMOUNT result.
        query +=  "PROMOTPERCENT = 0, PROMOTVALUE = 0 WHERE ORDERNO = '" + orderno + "'";
        return runSQL(query);
    }

    /**
     * AMOUNT keeps the promo deduction but not the rebate, and DISC_REBATE is set to 0 in the same
     * statement, so a later updateAmountWithRebate subtracts nothing until updateDiscRebate runs
     * again.
     */
    public boolean updateAmountWithoutRebate(String orderno){
        String query = "";
        MFormConfigDAOImpl formConfigDAO = new MFormConfigDAOImpl(context);
        if(formConfigDAO.isVisible(MFormConfigEnum.TO_DISCSUBMISSION)){
            query = "UPDATE FDISPLAY_PRLIN_D1 SET " +
                    "AMOUNT = (BRUTAMOUNT - ((CASE WHEN CUST_RPDISC > 0 THEN CUST_RPDISC ELSE MST_RPDISC END) + RPDISC1 + RPDISC2 +" +
                    " RPDISC3 + RPDISC4 + RPDISC5 + RPDISC6 + RPDISC7 + RPDISC8 + RPDISC9 + RPDISC10 + RPDISC11 +" +
                    " RPDISC12 + PROMOTVALUE)), ";
        } else {
            query = "UPDATE FDISPLAY_PRLIN_D1 SET " +
                    "AMOUNT = (BRUTAMOUNT - (RPDISC1 + RPDISC2 + RPDISC3 + RPDISC4 + RPDISC5 + RPDISC6 + " +
                    "RPDISC7 + RPDISC8 + RPDISC9 + RPDISC10 + RPDISC11 + RPDISC12 + PROMOTVALUE)), ";
        }
        query +=  "DISC_REBATE = 0 WHERE ORDERNO = '" + orderno + "'";

        return runSQL(query);

    }

    /**
     * Subtracts the stored DISC_REBATE along with discounts and promo, so updateDiscRebate must
     * have filled DISC_REBATE first. Example: BRUTAMOUNT 200000, discounts 10000, PROMOTVALUE
     * 10000, DISC_REBATE 4500 gives 175500.
     */
    public boolean updateAmountWithRebate(String orderno){
        String query = "";
        MFormConfigDAOImpl formConfigDAO = new MFormConfigDAOImpl(context);
        if(formConfigDAO.isVisible(MFormConfigEnum.TO_DISCSUBMISSION)){
            query = "UPDATE FDISPLAY_PRLIN_D1 SET " +
                    "AMOUNT = (BRUTAMOUNT - ((CASE WHEN CUST_RPDISC > 0 THEN CUST_RPDISC ELSE MST_RPDISC END) + RPDISC1 + RPDISC2 +" +
                    " RPDISC3 + RPDISC4 + RPDISC5 + RPDISC6 + RPDISC7 + RPDISC8 + RPDISC9 + RPDISC10 + RPDISC11 +" +
                    " RPDISC12 + PROMOTVALUE + DISC_REBATE)) ";
        } else {
            query = "UPDATE FDISPLAY_PRLIN_D1 SET " +
                    "AMOUNT = (BRUTAMOUNT - (RPDISC1 + RPDISC2 + RPDISC3 + RPDISC4 + RPDISC5 + RPDISC6 + " +
                    "RPDISC7 + RPDISC8 + RPDISC9 + RPDISC10 + RPDISC11 + RPDISC12 + PROMOTVALUE + DISC_REBATE)) ";
        }
        query +=  "WHERE ORDERNO = '" + orderno + "'";
        return runSQL(query);
    }

    /**
     * Blanks MST_CODEDISC and zeroes the master discount fields; after this deletePromoAPI no
     * longer matches these lines, since it needs a non-blank MST_CODEDISC.
     */
    public boolean updateClearDiscAPI(String orderno){
        return runSQL("UPDATE FDISPLAY_PRLIN_D1 SET " +
                "MST_CODEDISC = '', MST_PRODISC = '0', MST_RPDISC = '0' " +
                "WHERE ORDERNO = '" + orderno + "'");

    }

    /**
     * Stores in DISC_REBATE the percentage discRebate of each line's net after discounts and
     * promo. Example: BRUTAMOUNT 200000, discounts 10000, PROMOTVALUE 10000, discRebate 2.5 gives
     * 180000 × 2.5 / 100 = 4500. Both values are cast to float so the division is not integer
     * division.
     */
    public boolean updateDiscRebate(String orderno, double discRebate){
        String query = "";
        MFormConfigDAOImpl formConfigDAO = new MFormConfigDAOImpl(context);
        if(formConfigDAO.isVisible(MFormConfigEnum.TO_DISCSUBMISSION)){
            query = "UPDATE FDISPLAY_PRLIN_D1 SET " +
                    "DISC_REBATE = ((BRUTAMOUNT - ((CASE WHEN CUST_RPDISC > 0 THEN CUST_RPDISC ELSE MST_RPDISC END) + RPDISC1 + RPDISC2 " +
                    "+ RPDISC3 + RPDISC4 + RPDISC5 + RPDISC6 + RPDISC7 + RPDISC8 + RPDISC9 + RPDISC10 + RPDISC11 + RPDISC12" +
                    " + PROMOTVALUE)) * (CAST(" + discRebate +" as float))/CAST(100 as float)) ";
        } else {
            query = "UPDATE FDISPLAY_PRLIN_D1 SET " +
                    "DISC_REBATE = ((BRUTAMOUNT - (RPDISC1 + RPDISC2 + RPDISC3 + RPDISC4 + RPDISC5 + RPDISC6 + " +
                    "RPDISC7 + RPDISC8 + RPDISC9 + RPDISC10 + RPDISC11 + RPDISC12 + PROMOTVALUE)) * (CAST(" + discRebate +" as float))/CAST(100 as float)) ";
        }
        query += "WHERE ORDERNO = '" + orderno + "'";
        return runSQL(query);
    }

    /**
     * Sets AMOUNT back to the gross for every line of the order, dropping any discount, promo,
     * rebate or tax previously applied to it.
     */
    public boolean updateResetAmount(String orderno){
        return runSQL("UPDATE FDISPLAY_PRLIN_D1 SET AMOUNT = BRUTAMOUNT WHERE ORDERNO = '" + orderno + "'");
    }

    /**
     * Adds AMOUNT × sPPN / 10000 to AMOUNT and stores that increment in PPN; both expressions read
     * the old AMOUNT because SQLite evaluates SET from the pre-update row. Example: AMOUNT 100000
     * with sPPN 500 gives PPN 5000 and AMOUNT 105000. Running it twice compounds, so AMOUNT should
     * be recomputed first.
     */
    public boolean updateTax(String orderno){
        return runSQL("UPDATE FDISPLAY_PRLIN_D1 SET " +
                "AMOUNT = AMOUNT + (AMOUNT * (CAST(sPPN as DECIMAL(9,2))/10000.0)), " +
                "PPN = (AMOUNT * (CAST(sPPN as DECIMAL(9,2))/10000.0)) " +
                "WHERE ORDERNO = '" + orderno + "'");
    }

    /**
     * Stamps the same TIME_IN on every line of the order.
     */
    public boolean updateTimeIn(String orderNo, String timeIn){
        return runSQL("UPDATE FDISPLAY_PRLIN_D1 SET TIME_IN = '" + timeIn + "' WHERE ORDERNO = '" + orderNo + "'");
    }

    /**
     * Removes all lines of one order, promo and regular.
     */
    public boolean delete(String orderno){
        return runSQL("DELETE FROM FDISPLAY_PRLIN_D1 WHERE ORDERNO = '" + orderno + "'");
    }

    /**
     * Removes every row for the product in the order, including any promo row with the same PCODE.
     */
    public boolean delete(String orderno, String pcode){
        return runSQL("DELETE FROM FDISPLAY_PRLIN_D1 WHERE ORDERNO = '" + orderno + "' AND PCODE = '" + pcode + "'");
    }

    /**
     * Removes only the promo rows of the order, leaving regular lines.
     */
    public boolean deletePromo(String orderno){
        return runSQL("DELETE FROM FDISPLAY_PRLIN_D1 WHERE ORDERNO = '" + orderno + "' AND FLAG_PROMO = 'Y'");
    }

    /**
     * Removes the promo rows tied to one SEQPCODEPROMO; regular lines are never touched.
     */
    public boolean deletePromo(String orderNo, int seqPcodePromo) {
        return runSQL("DELETE FROM FDISPLAY_PRLIN_D1 WHERE ORDERNO = '" + orderNo + "' AND SEQPCODEPROMO = '" + seqPcodePromo +"' AND FLAG_PROMO = 'Y'");
    }

    /**
     * Removes the promo row for one product and promo code.
     */
    public boolean deletePromo(String orderNo, String pcode, String kodePromo) {
        return runSQL("DELETE FROM FDISPLAY_PRLIN_D1 WHERE ORDERNO = '" + orderNo + "' AND PCODE = '" + pcode + "' AND KODE_PROMO = '" + kodePromo + "' AND FLAG_PROMO = 'Y'");
    }


    /**
     * Removes regular lines carrying a non-blank MST_CODEDISC; it must run before
     * updateClearDiscAPI if both are used, since that method blanks the column this one matches
     * on.
     */
    public boolean deletePromoAPI(String orderno){
        return runSQL("DELETE FROM FDISPLAY_PRLIN_D1 " +
                "WHERE MST_CODEDISC <> '' AND MST_CODEDISC IS NOT NULL AND FLAG_PROMO = 'N' " +
                "AND ORDERNO = '" + orderno + "'");
    }

    /**
     * True when the order has any line.
     */
    public boolean exist(String orderno){
        return runSQLExist("SELECT * FROM FDISPLAY_PRLIN_D1 WHERE ORDERNO = '" + orderno + "'");
    }

    /**
     * True when any line of the order has FLAG_MINMAX 'Y'.
     */
    public boolean existMinMax(String orderno){
        return runSQLExist("SELECT * FROM FDISPLAY_PRLIN_D1 WHERE ORDERNO = '" + orderno + "' AND FLAG_MINMAX = 'Y'");
    }

    /**
     * True for either a regular or a promo row of the product in the order.
     */
    public boolean exist(String orderno, String pcode){
        return runSQLExist("SELECT * FROM FDISPLAY_PRLIN_D1 WHERE ORDERNO = '" + orderno + "' AND PCODE = '" + pcode + "'");
    }

    /**
     * True only when a regular row of the product exists.
     */
    public boolean existNotPromo(String orderNo, String pcode){
        return runSQLExist("SELECT * FROM FDISPLAY_PRLIN_D1 WHERE ORDERNO = '" + orderNo + "' AND PCODE = '" + pcode + "' AND FLAG_PROMO = 'N'");
    }

    /**
     * True when a promo row with this SEQPCODEPROMO exists in the order.
     */
    public boolean existPromo(String orderNo, int seqPcodePromo) {
        return runSQLExist("SELECT * FROM FDISPLAY_PRLIN_D1 WHERE ORDERNO = '"+orderNo+"' AND SEQPCODEPROMO = '" + seqPcodePromo +"' AND FLAG_PROMO = 'Y'");
    }

    /**
     * Unlike deletePromo with the same arguments, this has no FLAG_PROMO filter, so a regular row
     * with the same PCODE and KODE_PROMO also counts.
     */
    public boolean existPromo(String orderNo, String pcode, String kodePromo) {
        return runSQLExist("SELECT * FROM FDISPLAY_PRLIN_D1 WHERE ORDERNO = '"+orderNo+"'" +
                " AND PCODE = '" + pcode + "' AND KODE_PROMO = '" + kodePromo + "'");
    }
    /**
     * True when any line of the order holds a positive DISC_REBATE, which updateDiscRebate writes
     * and updateAmountWithoutRebate clears.
     */
    public boolean existRebate(String orderNo) {
        return runSQLExist("SELECT * FROM FDISPLAY_PRLIN_D1 "+
                "WHERE ORDERNO = '"+orderNo+"' AND DISC_REBATE > 0");
    }

    public boolean existAmountMoreThan(String orderno, double value){
        return false;
    }

    /**
     * True when any order line in the table joins to a FMASTER product; the grouped columns are
     * not read, only whether a row comes back.
     */
    public boolean existLineSoldToday(){
        String query = "SELECT FDISPLAY_PRLIN_D1.PCODE, SUM(FDISPLAY_PRLIN_D1.QTY) AS QTY, FMASTER.PCODENAME, FMASTER.FILE_NEW " +
                "FROM FDISPLAY_PRLIN_D1 " +
                "INNER JOIN FMASTER ON FMASTER.PCODE = FDISPLAY_PRLIN_D1.PCODE " +
                "GROUP BY FDISPLAY_PRLIN_D1.PCODE ";
        return runSQLExist(query);
    }

    /**
     * True when any order line's product is in the focus table for the current mode, matching the
     * join used by readProductFocusTodayActivityList.
     */
    public boolean existProductFocusToday(){
        String query = "";
        if(App.isUsingPrcTable()){
            query = "SELECT FDISPLAY_PRLIN_D1.PCODE, SUM(FDISPLAY_PRLIN_D1.QTY) AS QTY, FMASTER.PCODENAME, FMASTER.FILE_NEW " +
                    "FROM FDISPLAY_PRLIN_D1 " +
                    "INNER JOIN FMASTER ON FMASTER.PCODE = FDISPLAY_PRLIN_D1.PCODE " +
                    "INNER JOIN FFOCUS_PRC ON FFOCUS_PRC.PCODE = FMASTER.PCODEUCI ";
        } else {
            query = "SELECT FDISPLAY_PRLIN_D1.PCODE, SUM(FDISPLAY_PRLIN_D1.QTY) AS QTY, FMASTER.PCODENAME, FMASTER.FILE_NEW " +
                    "FROM FDISPLAY_PRLIN_D1 " +
                    "INNER JOIN FMASTER ON FMASTER.PCODE = FDISPLAY_PRLIN_D1.PCODE " +
                    "INNER JOIN FFOCUS ON FFOCUS.PCODE = FMASTER.PCODE ";
        }
        query += "GROUP BY FDISPLAY_PRLIN_D1.PCODE ";
        return runSQLExist(query);
    }

    /**
     * True when any line of the order has FLAG_CUST_DISC 'Y'.
     */
    public boolean existSubmissionDiscount(String orderNo){
        return runSQLExist("SELECT * FROM FDISPLAY_PRLIN_D1 WHERE ORDERNO = '" + orderNo + "' AND FLAG_CUST_DISC = 'Y'");
    }

    /**
     * DatabaseUtils.sqlEscapeString doubles any single quote and wraps the text in single quotes,
     * so the result is inserted into SQL without adding quotes around it.
     */
    private static String likePattern(String q) {
        return DatabaseUtils.sqlEscapeString("%" + q + "%");
    }

}
