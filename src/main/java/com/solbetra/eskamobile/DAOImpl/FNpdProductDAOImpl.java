/*
 * Answers count, sum and existence questions about products attached to headers. Most methods take
 * a set of header IDs that is pasted straight into an SQL IN clause, so callers must pass a
 * ready-formatted, comma-separated list of SQL literals. Each query goes through an inherited
 * helper (runSQLCount, fieldToInt or runSQLExist). The BaseDAO CRUD overrides run no SQL and
 * return null or false.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Model.FNpdProductModel;

import java.util.ArrayList;

public class FNpdProductDAOImpl extends BaseDAOImpl implements BaseDAO<FNpdProductModel> {
    public FNpdProductDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FNpdProductModel> readAll() {
        return null;
    }

    @Override
    public boolean insert(FNpdProductModel input) {
        return false;
    }

    @Override
    public boolean update(FNpdProductModel input) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    public int count(String stringID) {
        String sql = "" +
                "SELECT * FROM FNPD_PRODUCT " +
                "WHERE ID IN (" + stringID + ")";

        return runSQLCount(sql);
    }

    /**
     * Grouping by PRLIN leaves one row per distinct product line, so this counts lines rather than
     * products: IDs whose products fall in lines A, A and B give 2. The argument is matched
     * against FNPD_PRODUCT.ID, and products with no FMASTER row drop out of the inner join.
     */
    public int countByProductLine(String stringPCODE) {
        String sql = "" +
                "SELECT FMASTER.PRLIN FROM FNPD_PRODUCT " +
                "INNER JOIN FMASTER ON FMASTER.PCODE = FNPD_PRODUCT.PCODE " +
                "WHERE FNPD_PRODUCT.ID IN (" + stringPCODE + ") " +
                "GROUP BY FMASTER.PRLIN";

        return runSQLCount(sql);
    }

    public int readTotalQtyTarget(String stringID) {
        String sql = "SELECT SUM(MIN_QTY) FROM FNPD_PRODUCT WHERE ID IN (" + stringID + ")";

        return fieldToInt(sql);
    }

    /**
     * The WHERE conditions on FORDER_D1 columns drop product rows that have no order line for this
     * customer, order and ID. IFNULL then turns the sum over no rows into 0 instead of NULL.
     */
    public int readQtyOrderNPD(String inputCUSTNO, String filterItemID, String inputORDERNO) {
        String sql = "" +
                "SELECT IFNULL(SUM(FORDER_D1.QTY), 0) AS QTY FROM FNPD_PRODUCT " +
                "LEFT JOIN FORDER_D1 ON FORDER_D1.PCODE = FNPD_PRODUCT.PCODE " +
                "WHERE " +
                "FORDER_D1.CUSTNO = '" + inputCUSTNO + "' AND " +
                "FNPD_PRODUCT.ID ='" + filterItemID + "' AND " +
                "FORDER_D1.ORDERNO = '" + inputORDERNO + "' ";

        return fieldToInt(sql, "QTY");
    }

    /**
     * The query lists each product under the given IDs whose code has no FORDER_D1 line for the
     * customer with FLAG_PROMO = 'N'. runSQLExist reports on whether that list has rows.
     */
    public boolean existNotBuy(FCustmstModel modelInput, String stringID) {
        String sql = "" +
                "SELECT FNPD_PRODUCT.PCODE FROM FNPD_PRODUCT " +
                "WHERE FNPD_PRODUCT.ID IN (" + stringID + ") AND " +
                "FNPD_PRODUCT.PCODE NOT IN" +
                "(SELECT FORDER_D1.PCODE FROM FORDER_D1 WHERE FORDER_D1.CUSTNO = '" + modelInput.getCUSTNO() + "' AND FORDER_D1.FLAG_PROMO = 'N')";
        return runSQLExist(sql);
    }
}
