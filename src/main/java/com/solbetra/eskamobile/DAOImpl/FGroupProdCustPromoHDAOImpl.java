/*
 * Looks up group-product-customer promotion headers that apply to a chosen customer, and loads
 * single headers by ID, from the local database through query helpers inherited from BaseDAOImpl.
 * readIdList builds one SQL statement that scores every header on five dimensions: outlet type,
 * outlet group, customer, channel and class. The IDs it returns can then be loaded one at a time
 * with read. App.isUsingPrcTable() decides whether the customer's values come from the customer
 * master or the price-table record, and values are embedded in the SQL as quoted string literals
 * rather than bound parameters.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Model.FCustmstPrcModel;
import com.solbetra.eskamobile.Model.FGroupProdCustPromoHModel;

import java.util.ArrayList;

public class FGroupProdCustPromoHDAOImpl extends BaseDAOImpl implements BaseDAO<FGroupProdCustPromoHModel> {

    public FGroupProdCustPromoHDAOImpl(Context context) {
        super(context);
    }

    /**
     * Turns any value into a quoted SQL string literal: String.valueOf runs first, then
     * DatabaseUtils.sqlEscapeString wraps the text in single quotes and doubles any embedded
     * quote, so O'Neil becomes 'O''Neil'. A null argument becomes the text null, not SQL NULL, so
     * it matches only rows holding that text.
     */
    private static String quoted(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public ArrayList<FGroupProdCustPromoHModel> readAll() {
        return null;
    }

    /**
     * Returns the IDs of headers whose five restrictions all admit the given customer. Only the
     * argument that matches App.isUsingPrcTable() is read: the price-table branch dereferences
     * only FCustPrcSelected, and the other branch only FCustSelected.
     */
    public ArrayList<String> readIdList(FCustmstModel FCustSelected, FCustmstPrcModel FCustPrcSelected) {
        ArrayList<String> FGroupProdCustPromoHModels = new ArrayList<>();

        String sql;
        // Each CASE yields 'Y' when the header's flag is Y, meaning it is open to every value of
        // that dimension. It yields 'S' when the flag is N and the customer's value is listed in
        // the matching detail table (D1, D2, D3, D8 or D9) under the same header ID, and 'N'
        // otherwise, including for any flag other than Y or N. The outer WHERE keeps a header only
        // when all five columns are 'Y' or 'S'. For example, FLAG_CUST = 'N' with a D3 row for
        // customer C1 passes for C1, but for C2 it yields 'N' and drops the header.
        if (App.isUsingPrcTable()) {
            // The price table carries no group or channel, so those filters match against an empty value
            sql = "SELECT ID " +
                    "FROM(" +
                    " SELECT CASE " +
                    "WHEN FGROUP_PROD_CUST_PROMO_H.FLAG_TYPEOUT = 'N' AND " + quoted(FCustPrcSelected.getTYPEOUT()) + " IN (SELECT FGROUP_PROD_CUST_PROMO_D1.TYPEOUT FROM FGROUP_PROD_CUST_PROMO_D1 WHERE FGROUP_PROD_CUST_PROMO_D1.ID = FGROUP_PROD_CUST_PROMO_H.ID AND FGROUP_PROD_CUST_PROMO_D1.TYPEOUT = " + quoted(FCustPrcSelected.getTYPEOUT()) + ") THEN 'S' " +
                    "WHEN FGROUP_PROD_CUST_PROMO_H.FLAG_TYPEOUT = 'Y' THEN 'Y' " +
                    "ELSE 'N' " +
                    "END AS CPTYPEOUT, " +
                    "CASE " +
                    "WHEN FGROUP_PROD_CUST_PROMO_H.FLAG_GROUPOUT = 'N' AND '" + "" + "' IN (SELECT FGROUP_PROD_CUST_PROMO_D2.GROUPOUT FROM FGROUP_PROD_CUST_PROMO_D2 WHERE FGROUP_PROD_CUST_PROMO_D2.ID = FGROUP_PROD_CUST_PROMO_H.ID AND FGROUP_PROD_CUST_PROMO_D2.GROUPOUT = '" + "" + "') THEN 'S' " +
                    "WHEN FGROUP_PROD_CUST_PROMO_H.FLAG_GROUPOUT = 'Y' THEN 'Y' " +
                    "ELSE 'N' " +
                    "END AS CPGROUPOUT, " +
                    "CASE " +
                    "WHEN FGROUP_PROD_CUST_PROMO_H.FLAG_CUST = 'N' AND " + quoted(FCustPrcSelected.getCUSTNO_PRC()) + " IN (SELECT FGROUP_PROD_CUST_PROMO_D3.CUSTNO FROM FGROUP_PROD_CUST_PROMO_D3 WHERE FGROUP_PROD_CUST_PROMO_D3.ID = FGROUP_PROD_CUST_PROMO_H.ID AND FGROUP_PROD_CUST_PROMO_D3.CUSTNO = " + quoted(FCustPrcSelected.getCUSTNO_PRC()) + ") THEN 'S' " +
                    "WHEN FGROUP_PROD_CUST_PROMO_H.FLAG_CUST = 'Y' THEN 'Y' " +
                    "ELSE 'N' " +
                    "END AS CPCUST, " +
                    "CASE " +
                    "WHEN FGROUP_PROD_CUST_PROMO_H.FLAG_CHAN = 'N' AND '" + "" + "' IN (SELECT FGROUP_PROD_CUST_PROMO_D8.CHANNEL FROM FGROUP_PROD_CUST_PROMO_D8 WHERE FGROUP_PROD_CUST_PROMO_D8.ID = FGROUP_PROD_CUST_PROMO_H.ID AND FGROUP_PROD_CUST_PROMO_D8.CHANNEL = '" + "" + "') THEN 'S' " +
                    "WHEN FGROUP_PROD_CUST_PROMO_H.FLAG_CHAN = 'Y' THEN 'Y' " +
                    "ELSE 'N' " +
                    "END AS CPCHAN, " +
                    "CASE " +
                    "WHEN FGROUP_PROD_CUST_PROMO_H.FLAG_CLASS = 'N' AND " + quoted(FCustPrcSelected.getCLASSID()) + " IN (SELECT FGROUP_PROD_CUST_PROMO_D9.CLASS FROM FGROUP_PROD_CUST_PROMO_D9 WHERE FGROUP_PROD_CUST_PROMO_D9.ID = FGROUP_PROD_CUST_PROMO_H.ID AND FGROUP_PROD_CUST_PROMO_D9.CLASS = " + quoted(FCustPrcSelected.getCLASSID()) + ") THEN 'S' " +
                    "WHEN FGROUP_PROD_CUST_PROMO_H.FLAG_CLASS = 'Y' THEN 'Y' " +
                    "ELSE 'N' " +
                    "END AS CPCLASS, " +
                    "FGROUP_PROD_CUST_PROMO_H.ID " +
                    "FROM FGROUP_PROD_CUST_PROMO_H" +
                    " )" +
                    " WHERE (CPTYPEOUT = 'Y' OR CPTYPEOUT = 'S') " +
                    " AND (CPGROUPOUT = 'Y' OR CPGROUPOUT = 'S') " +
                    " AND (CPCUST = 'Y' OR CPCUST = 'S') " +
                    " AND (CPCHAN = 'Y' OR CPCHAN = 'S') " +
                    " AND (CPCLASS = 'Y' OR CPCLASS = 'S')"

            ;
        } else {
            // Same scoring, with every dimension taken from the customer master: GRUPOUT feeds the
            // outlet-group check, KODEINDUSTRI the channel check and KLASIFIKASI the class check.
            // In the price-table branch, a header with FLAG_GROUPOUT or FLAG_CHAN set to N passes
            // only if its D2 or D8 rows list an empty value, whereas here the customer's real
            // values are compared.
            sql = "SELECT ID " +
                    "FROM(" +
                    " SELECT CASE " +
                    "WHEN FGROUP_PROD_CUST_PROMO_H.FLAG_TYPEOUT = 'N' AND " + quoted(FCustSelected.getTYPEOUT()) + " IN (SELECT FGROUP_PROD_CUST_PROMO_D1.TYPEOUT FROM FGROUP_PROD_CUST_PROMO_D1 WHERE FGROUP_PROD_CUST_PROMO_D1.ID = FGROUP_PROD_CUST_PROMO_H.ID AND FGROUP_PROD_CUST_PROMO_D1.TYPEOUT = " + quoted(FCustSelected.getTYPEOUT()) + ") THEN 'S' " +
                    "WHEN FGROUP_PROD_CUST_PROMO_H.FLAG_TYPEOUT = 'Y' THEN 'Y' " +
                    "ELSE 'N' " +
                    "END AS CPTYPEOUT, " +
                    "CASE " +
                    "WHEN FGROUP_PROD_CUST_PROMO_H.FLAG_GROUPOUT = 'N' AND " + quoted(FCustSelected.getGRUPOUT()) + " IN (SELECT FGROUP_PROD_CUST_PROMO_D2.GROUPOUT FROM FGROUP_PROD_CUST_PROMO_D2 WHERE FGROUP_PROD_CUST_PROMO_D2.ID = FGROUP_PROD_CUST_PROMO_H.ID AND FGROUP_PROD_CUST_PROMO_D2.GROUPOUT = " + quoted(FCustSelected.getGRUPOUT()) + ") THEN 'S' " +
                    "WHEN FGROUP_PROD_CUST_PROMO_H.FLAG_GROUPOUT = 'Y' THEN 'Y' " +
                    "ELSE 'N' " +
                    "END AS CPGROUPOUT, " +
                    "CASE " +
                    "WHEN FGROUP_PROD_CUST_PROMO_H.FLAG_CUST = 'N' AND " + quoted(FCustSelected.getCUSTNO()) + " IN (SELECT FGROUP_PROD_CUST_PROMO_D3.CUSTNO FROM FGROUP_PROD_CUST_PROMO_D3 WHERE FGROUP_PROD_CUST_PROMO_D3.ID = FGROUP_PROD_CUST_PROMO_H.ID AND FGROUP_PROD_CUST_PROMO_D3.CUSTNO = " + quoted(FCustSelected.getCUSTNO()) + ") THEN 'S' " +
                    "WHEN FGROUP_PROD_CUST_PROMO_H.FLAG_CUST = 'Y' THEN 'Y' " +
                    "ELSE 'N' " +
                    "END AS CPCUST, " +
                    "CASE " +
                    "WHEN FGROUP_PROD_CUST_PROMO_H.FLAG_CHAN = 'N' AND " + quoted(FCustSelected.getKODEINDUSTRI()) + " IN (SELECT FGROUP_PROD_CUST_PROMO_D8.CHANNEL FROM FGROUP_PROD_CUST_PROMO_D8 WHERE FGROUP_PROD_CUST_PROMO_D8.ID = FGROUP_PROD_CUST_PROMO_H.ID AND FGROUP_PROD_CUST_PROMO_D8.CHANNEL = " + quoted(FCustSelected.getKODEINDUSTRI()) + ") THEN 'S' " +
                    "WHEN FGROUP_PROD_CUST_PROMO_H.FLAG_CHAN = 'Y' THEN 'Y' " +
                    "ELSE 'N' " +
                    "END AS CPCHAN, " +
                    "CASE " +
                    "WHEN FGROUP_PROD_CUST_PROMO_H.FLAG_CLASS = 'N' AND " + quoted(FCustSelected.getKLASIFIKASI()) + " IN (SELECT FGROUP_PROD_CUST_PROMO_D9.CLASS FROM FGROUP_PROD_CUST_PROMO_D9 WHERE FGROUP_PROD_CUST_PROMO_D9.ID = FGROUP_PROD_CUST_PROMO_H.ID AND FGROUP_PROD_CUST_PROMO_D9.CLASS = " + quoted(FCustSelected.getKLASIFIKASI()) + ") THEN 'S' " +
                    "WHEN FGROUP_PROD_CUST_PROMO_H.FLAG_CLASS = 'Y' THEN 'Y' " +
                    "ELSE 'N' " +
                    "END AS CPCLASS, " +
                    "FGROUP_PROD_CUST_PROMO_H.ID " +
                    "FROM FGROUP_PROD_CUST_PROMO_H" +
                    " )" +
                    " WHERE (CPTYPEOUT = 'Y' OR CPTYPEOUT = 'S') " +
                    " AND (CPGROUPOUT = 'Y' OR CPGROUPOUT = 'S') " +
                    " AND (CPCUST = 'Y' OR CPCUST = 'S') " +
                    " AND (CPCHAN = 'Y' OR CPCHAN = 'S') " +
                    " AND (CPCLASS = 'Y' OR CPCLASS = 'S')"

            ;
        }

        // The query yields one ID column per surviving header; fieldToStringList collects that
        // column, and its result replaces the empty list created at the start.
        FGroupProdCustPromoHModels = fieldToStringList(sql, "ID");

        return FGroupProdCustPromoHModels;
    }

    /**
     * Loads one header row by its ID through fieldToObject, mapping the SELECT * columns onto
     * FGroupProdCustPromoHModel. The freshly constructed model is only a placeholder that the
     * call's result replaces.
     */
    public FGroupProdCustPromoHModel read(String id) {
        FGroupProdCustPromoHModel FGroupProdCustPromoHModel = new FGroupProdCustPromoHModel();

        String sql = "SELECT * FROM FGROUP_PROD_CUST_PROMO_H WHERE ID = " + quoted(id);

        FGroupProdCustPromoHModel = fieldToObject(sql, FGroupProdCustPromoHModel.class);

        return FGroupProdCustPromoHModel;
    }

    @Override
    public boolean insert(FGroupProdCustPromoHModel model) {
        return false;
    }

    @Override
    public boolean update(FGroupProdCustPromoHModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
