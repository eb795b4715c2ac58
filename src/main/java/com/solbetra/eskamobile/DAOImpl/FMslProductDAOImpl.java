/*
 * Reads the products attached to a set of FMSL header IDs, plus counts, quantity targets and order
 * totals over that same set. The product reads join FMASTER to get code, name and FILE_NEW. Every
 * method except readQtyOrderMSL takes idList as ready SQL text pasted verbatim into an IN (...)
 * clause. The caller must therefore pass comma-separated, already-quoted values such as 'M1','M2'.
 * Single values such as custno, orderNo and id go through sqlValue instead. The product-code
 * column returned depends on App.isUsingPrcTable().
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Model.FMslProductModel;
import com.solbetra.eskamobile.Object.ProductListObject;

import java.util.ArrayList;

/**
 * The BaseDAO contract methods return false or null and run no SQL; the public read methods below
 * carry the behaviour.
 */
public class FMslProductDAOImpl extends BaseDAOImpl implements BaseDAO<FMslProductModel> {

    public FMslProductDAOImpl(Context context) {
        super(context);
    }


    @Override
    public boolean insert(FMslProductModel model) {
        return false;
    }

    @Override
    public boolean update(FMslProductModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public ArrayList<FMslProductModel> readAll() {
        return null;
    }

    /**
     * Lists the products in the chosen headers for which the customer has no FKPL row. With the
     * pricing table, each product is reported by FMASTER.PCODEUCI, otherwise by PCODE, but the
     * join and the FKPL exclusion use PCODE in both branches. A product linked to two listed IDs
     * appears twice, because the join yields one row per matching FMSL_PRODUCT row.
     */
    public ArrayList<ProductListObject> readNotInAMS3All(String custno, String idList) {
        ArrayList<ProductListObject> rsList = new ArrayList<>();

        String SQL;
        if (App.isUsingPrcTable()) {
            SQL = "SELECT FMASTER.PCODEUCI, FMASTER.PCODENAME, FMASTER.FILE_NEW FROM FMASTER INNER JOIN FMSL_PRODUCT ON FMSL_PRODUCT.PCODE = FMASTER.PCODE " +
                    "WHERE FMSL_PRODUCT.ID IN (" + idList + ") AND FMASTER.PCODE NOT IN (SELECT PCODE FROM FKPL WHERE CUSTNO = " + sqlValue(custno) + ")";
        } else {
            SQL = "SELECT FMASTER.PCODE, FMASTER.PCODENAME, FMASTER.FILE_NEW FROM FMASTER INNER JOIN FMSL_PRODUCT ON FMSL_PRODUCT.PCODE = FMASTER.PCODE " +
                    "WHERE FMSL_PRODUCT.ID IN (" + idList + ") AND FMASTER.PCODE NOT IN (SELECT PCODE FROM FKPL WHERE CUSTNO = " + sqlValue(custno) + ")";
        }

        rsList = fieldToObjects(SQL, ProductListObject.class);

        return rsList;
    }

    /**
     * Paged form of the method above. SQLite reads LIMIT a, b as "skip a rows, then return b", so
     * offset 20 with limit 10 returns rows 21 to 30 of the result.
     */
    public ArrayList<ProductListObject> readNotInAMS3All(String custno, String idList, int offset, int limit) {
        ArrayList<ProductListObject> rsList = new ArrayList<>();

        String SQL;
        if (App.isUsingPrcTable()) {
            SQL = "SELECT FMASTER.PCODEUCI, FMASTER.PCODENAME, FMASTER.FILE_NEW FROM FMASTER INNER JOIN FMSL_PRODUCT ON FMSL_PRODUCT.PCODE = FMASTER.PCODE " +
                    "WHERE FMSL_PRODUCT.ID IN (" + idList + ") AND FMASTER.PCODE NOT IN (SELECT PCODE FROM FKPL WHERE CUSTNO = " + sqlValue(custno) + ") " +
                    "LIMIT " + offset + ", " + limit;
        } else {
            SQL = "SELECT FMASTER.PCODE, FMASTER.PCODENAME, FMASTER.FILE_NEW FROM FMASTER INNER JOIN FMSL_PRODUCT ON FMSL_PRODUCT.PCODE = FMASTER.PCODE " +
                    "WHERE FMSL_PRODUCT.ID IN (" + idList + ") AND FMASTER.PCODE NOT IN (SELECT PCODE FROM FKPL WHERE CUSTNO = " + sqlValue(custno) + ")" +
                    "LIMIT " + offset + ", " + limit;
        }

        rsList = fieldToObjects(SQL, ProductListObject.class);

        return rsList;
    }

    /**
     * Same filter as readNotInAMS3All, capped by LIMIT 3 so at most three products come back.
     */
    public ArrayList<ProductListObject> readNotInAMS3Top3(String custno, String idList) {
        ArrayList<ProductListObject> rsList = new ArrayList<>();

        String SQL;
        if (App.isUsingPrcTable()) {
            SQL = "SELECT FMASTER.PCODEUCI, FMASTER.PCODENAME, FMASTER.FILE_NEW FROM FMASTER INNER JOIN FMSL_PRODUCT ON FMSL_PRODUCT.PCODE = FMASTER.PCODE " +
                    "WHERE FMSL_PRODUCT.ID IN (" + idList + ") AND FMASTER.PCODE NOT IN (SELECT PCODE FROM FKPL WHERE CUSTNO = " + sqlValue(custno) + ") " +
                    "LIMIT 3";
        } else {
            SQL = "SELECT FMASTER.PCODE, FMASTER.PCODENAME, FMASTER.FILE_NEW FROM FMASTER INNER JOIN FMSL_PRODUCT ON FMSL_PRODUCT.PCODE = FMASTER.PCODE " +
                    "WHERE FMSL_PRODUCT.ID IN (" + idList + ") AND FMASTER.PCODE NOT IN (SELECT PCODE FROM FKPL WHERE CUSTNO = " + sqlValue(custno) + ") " +
                    "LIMIT 3";
        }

        rsList = fieldToObjects(SQL, ProductListObject.class);

        return rsList;
    }

    /**
     * Builds a query that returns one row per FMSL_PRODUCT entry whose ID is listed, not one per
     * distinct product, and hands it to runSQLCount.
     */
    public int count(String idList) {
        String SQL = "SELECT * FROM FMSL_PRODUCT WHERE ID IN (" + idList + ")";
        return runSQLCount(SQL);
    }

    /**
     * GROUP BY PRLIN collapses the listed products to one row per FMASTER product line, so
     * products in lines A, A and B give runSQLCount two rows. Products with no FMASTER row drop
     * out of the inner join.
     */
    public int countByProductLine(String idList) {
        String SQL = "SELECT FMASTER.PRLIN FROM FMSL_PRODUCT INNER JOIN FMASTER ON FMASTER.PCODE = FMSL_PRODUCT.PCODE " +
                "WHERE FMSL_PRODUCT.ID IN (" + idList + ") GROUP BY FMASTER.PRLIN";
        return runSQLCount(SQL);
    }

    /**
     * Adds MIN_QTY over every FMSL_PRODUCT row of the listed IDs. With no matching rows, SUM
     * yields NULL, and fieldToInt decides what that becomes.
     */
    public int readTotalQtyTarget(String idList) {
        String SQL = "SELECT SUM(MIN_QTY) FROM FMSL_PRODUCT WHERE ID IN (" + idList + ")";
        return fieldToInt(SQL);
    }

    /**
     * Totals the quantity on one order's lines for the products of one FMSL header. The WHERE
     * tests FORDER_D1 columns, so a product with no order line, which has NULLs after the LEFT
     * JOIN, is filtered out. IFNULL then turns a sum over no rows into 0. Example: lines of 4 and
     * 6 for a product of header M1 on order O1 give 10.
     */
    public int readQtyOrderMSL(String custno, String id, String orderNo) {
        String SQL = "SELECT IFNULL(SUM(FORDER_D1.QTY), 0) AS QTY " +
                "FROM FMSL_PRODUCT " +
                "LEFT JOIN FORDER_D1 ON FORDER_D1.PCODE = FMSL_PRODUCT.PCODE " +
                "WHERE FORDER_D1.CUSTNO = " + sqlValue(custno) + " " +
                "AND FORDER_D1.ORDERNO = " + sqlValue(orderNo) + " " +
                "AND FMSL_PRODUCT.ID =" + sqlValue(id) + " ";
        return fieldToInt(SQL, "QTY");
    }

    /**
     * Asks whether some product in the listed headers was never ordered by this customer on a line
     * with FLAG_PROMO = 'N'; promo lines do not count as a purchase. The customer number comes
     * from custModel.getCUSTNO() in either table mode, so custModel must be non-null.
     */
    public boolean existNotBuy(FCustmstModel custModel, String idList) {
        String SQL = "SELECT FMSL_PRODUCT.PCODE FROM FMSL_PRODUCT " +
                "WHERE FMSL_PRODUCT.ID IN (" + idList + ") " +
                "AND FMSL_PRODUCT.PCODE NOT IN(SELECT FORDER_D1.PCODE FROM FORDER_D1 " +
                "WHERE FORDER_D1.CUSTNO = " + sqlValue(custModel.getCUSTNO()) + " AND FORDER_D1.FLAG_PROMO = 'N')";
        return runSQLExist(SQL);
    }

    /**
     * Quotes a value the same way as FMslHDAOImpl: null becomes the literal 'null' and embedded
     * single quotes are doubled.
     */
    private static String sqlValue(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
}
