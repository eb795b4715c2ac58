/*
 * Answers count, sum and existence questions about the products attached to a set of FMSS header
 * IDs. Each question joins FMSS_PRODUCT with FMASTER, FMSS_H or FORDER_D1 as it needs. Every query
 * places its arguments straight into the SQL text and passes it to an inherited run or field
 * helper. The BaseDAO methods return false or null.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Model.FMssProductModel;

import java.util.ArrayList;

public class FMssProductDAOImpl extends BaseDAOImpl implements BaseDAO<FMssProductModel> {
    public FMssProductDAOImpl(Context context) {
        super(context);
    }

    /**
     * strIds is inserted verbatim inside IN (...), so callers must pass it already formatted as a
     * comma-separated SQL list. The result counts product rows, not distinct IDs.
     */
    public int count(String strIds) {
        String strSql = "SELECT * FROM FMSS_PRODUCT WHERE ID IN (" + strIds + ")";
        return runSQLCount(strSql);
    }

    /**
     * Grouping by FMASTER.PRLIN leaves one row per product line, so the count is of distinct
     * lines. For example, three products in lines L1, L1 and L2 give 2. Products with no FMASTER
     * match are left out by the inner join.
     */
    public int countByProductLine (String strIds) {
        String strSql = "SELECT FMASTER.PRLIN FROM " +
                "FMSS_PRODUCT INNER JOIN FMASTER ON FMASTER.PCODE = FMSS_PRODUCT.PCODE " +
                "WHERE FMSS_PRODUCT.ID IN (" + strIds + ") " +
                "GROUP BY FMASTER.PRLIN";
        return runSQLCount(strSql);
    }

    public int readTotalQtyTarget(String strIds) {
        String strSQL = "SELECT SUM(MIN_QTY) FROM FMSS_PRODUCT WHERE ID IN (" + strIds + ")";
        return fieldToInt(strSQL);
    }

    /**
     * strIds is compared with = here, so it must hold a single ID. The WHERE filters on FORDER_D1
     * drop products that have no matching order line, and IFNULL turns the resulting empty sum
     * into 0.
     */
    public int readQtyOrderMSS(String strCustNo, String strIds, String strOrderNo) {
        String strSQL = "SELECT IFNULL(SUM(FORDER_D1.QTY), 0) AS QTY " +
                "FROM FMSS_PRODUCT " +
                "LEFT JOIN FORDER_D1 ON FORDER_D1.PCODE = FMSS_PRODUCT.PCODE " +
                "WHERE FORDER_D1.CUSTNO = '" + strCustNo + "' " +
                "AND FORDER_D1.ORDERNO = '" + strOrderNo + "' " +
                "AND FMSS_PRODUCT.ID ='" + strIds + "' ";
        return fieldToInt(strSQL, "QTY");
    }

    /**
     * Returns true when the product belongs to one of the given IDs whose header has FLAG_CUST N,
     * which readIdList treats as limited to the customers listed in FMSS_D3.
     */
    public boolean existByOutlet(String strIds, String strPcode) {
        String strSql = "SELECT FMSS_PRODUCT.PCODE, FMSS_H.FLAG_CUST " +
                "FROM FMSS_PRODUCT " +
                "LEFT JOIN FMSS_H ON FMSS_H.ID = FMSS_PRODUCT.ID " +
                "WHERE FMSS_PRODUCT.ID IN (" + strIds + ") " +
                "AND FMSS_PRODUCT.PCODE = '" + strPcode + "' " +
                "AND FMSS_H.FLAG_CUST = 'N'";
        return runSQLExist(strSql);
    }

    /**
     * Returns true when at least one product of the given IDs has no non-promo FORDER_D1 line for
     * this customer. For example, products P1 and P2 with only P1 ordered give true.
     */
    public boolean existNotBuy(FCustmstModel fCustmstModel, String strIds) {
        String strSql = "SELECT FMSS_PRODUCT.PCODE " +
                "FROM FMSS_PRODUCT " +
                "WHERE FMSS_PRODUCT.ID IN (" + strIds + ") " +
                "AND FMSS_PRODUCT.PCODE NOT IN(" +
                "SELECT FORDER_D1.PCODE " +
                "FROM FORDER_D1 " +
                "WHERE FORDER_D1.CUSTNO = '" + fCustmstModel.getCUSTNO() + "' " +
                "AND FORDER_D1.FLAG_PROMO = 'N'" +
                ")";
        return runSQLExist(strSql);
    }

    @Override
    public boolean insert(FMssProductModel objectModel) {
        return false;
    }

    @Override
    public boolean update(FMssProductModel objectModel) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public ArrayList<FMssProductModel> readAll() {
        return null;
    }
}
