/*
 * Answers promotion questions about the product groups in FTPR3_D6, where each row ties a PCODE to
 * a group KODE, a must-buy flag FLAGADA and the thresholds MINQTY and MINRP. The summary methods
 * join the group's products to the detail lines of one document and total their AMOUNT or QTY.
 * They pick the detail table from the PromoSalesEnum value, and the UOM variants differ only in
 * which FMASTER conversion factors divide QTY. The existence checks pass a query to runSQLExist,
 * and lists come back through fieldToObjects. Every string argument is quoted by sqlLiteral before
 * it goes into a query.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Enum.PromoSalesEnum;
import com.solbetra.eskamobile.Model.FTpr3D6Model;

import java.util.ArrayList;

public class FTpr3D6DAOImpl extends BaseDAOImpl implements BaseDAO<FTpr3D6Model> {

    public FTpr3D6DAOImpl(Context mContext) {
        super(mContext);
    }

    /**
     * One product can belong to several groups, so all of its group rows are returned, sorted by
     * KODE.
     */
    public ArrayList<FTpr3D6Model> read(String pcode) {
        ArrayList<FTpr3D6Model> mTpr3D6Models = new ArrayList<>();
        mTpr3D6Models = fieldToObjects("SELECT * FROM FTPR3_D6 WHERE PCODE = " + sqlLiteral(pcode) + " ORDER BY KODE", FTpr3D6Model.class);
        return mTpr3D6Models;
    }

    /**
     * Quotes the value and doubles any inner single quote. A null value becomes the quoted text
     * null.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Sums AMOUNT over the FORDER_D1, FTOPPING_UP_D or (canvas) FJUAL_D1 lines whose PCODE belongs
     * to group kode.
     */
    public double readSummaryAmount(String kode, String orderno, PromoSalesEnum salesType) {
        // TAKING_ORDER reads FORDER_D1 and TOPPING_UP reads FTOPPING_UP_D. Any other value, null
        // included since == is used, falls through to FJUAL_D1.
        String sql;
        if (salesType == PromoSalesEnum.TAKING_ORDER) {
            sql = "SELECT SUM(A.AMOUNT) AS AMOUNT FROM FTPR3_D6 LEFT JOIN FORDER_D1 AS A ON A.PCODE = FTPR3_D6.PCODE AND A.ORDERNO = " + sqlLiteral(orderno) + " ";
        } else if (salesType == PromoSalesEnum.TOPPING_UP) {
            sql = "SELECT SUM(A.AMOUNT) AS AMOUNT FROM FTPR3_D6 LEFT JOIN FTOPPING_UP_D AS A ON A.PCODE = FTPR3_D6.PCODE AND A.ORDERNO = " + sqlLiteral(orderno) + " ";
        } else {
            sql = "SELECT SUM(A.AMOUNT) AS AMOUNT FROM FTPR3_D6 LEFT JOIN FJUAL_D1 AS A ON A.PCODE = FTPR3_D6.PCODE AND A.ORDERNO = " + sqlLiteral(orderno) + " ";
        }

        // The filter comes after the LEFT JOIN, so group products missing from the order still
        // give a row with a NULL AMOUNT. SUM skips that row, and if no group product is in the
        // order the sum itself is NULL.
        sql = sql  + "WHERE KODE = " + sqlLiteral(kode);
        return fieldToDouble(sql, "AMOUNT");
    }

    /**
     * Adds raw QTY with no unit conversion. The branch and NULL handling match readSummaryAmount.
     */
    public double readSummaryUOM5(String kode, String orderno, PromoSalesEnum salesType) {
        String sql;
        if (salesType == PromoSalesEnum.TAKING_ORDER) {
            sql = "SELECT SUM(A.QTY) AS QTY FROM FTPR3_D6 LEFT JOIN FORDER_D1 AS A ON A.PCODE = FTPR3_D6.PCODE AND A.ORDERNO = " + sqlLiteral(orderno);
        } else if (salesType == PromoSalesEnum.TOPPING_UP) {
            sql = "SELECT SUM(A.QTY) AS QTY FROM FTPR3_D6 LEFT JOIN FTOPPING_UP_D AS A ON A.PCODE = FTPR3_D6.PCODE AND A.ORDERNO = " + sqlLiteral(orderno);
        } else {
            sql = "SELECT SUM(A.QTY) AS QTY FROM FTPR3_D6 LEFT JOIN FJUAL_D1 AS A ON A.PCODE = FTPR3_D6.PCODE AND A.ORDERNO = " + sqlLiteral(orderno);
        }
        sql = sql + " WHERE FTPR3_D6.KODE = " + sqlLiteral(kode);
        return fieldToDouble(sql, "QTY");
    }

    /**
     * Divides each line's QTY by CONVUNIT2. For example, QTY 50 with CONVUNIT2 12 adds about 4.17.
     */
    public double readSummaryUOM4(String kode, String orderno, PromoSalesEnum salesType) {
        String sql;
        if (salesType == PromoSalesEnum.TAKING_ORDER) {
            // Both QTY and the divisor are cast to float so SQLite does not use integer division,
            // which would turn 50 / 12 into 4. The INNER JOIN to FMASTER drops group products with
            // no FMASTER row. A zero divisor makes that line's quotient NULL in SQLite, so SUM
            // skips it.
            sql = "SELECT SUM(CAST(CAST(A.QTY as float) / CAST((FMASTER.CONVUNIT2) as float) AS float)) AS QTY FROM FTPR3_D6 INNER JOIN FMASTER ON FMASTER.PCODE = FTPR3_D6.PCODE LEFT JOIN FORDER_D1 AS A ON A.PCODE = FTPR3_D6.PCODE AND A.ORDERNO = " + sqlLiteral(orderno);
        } else if (salesType == PromoSalesEnum.TOPPING_UP) {
            sql = "SELECT SUM(CAST(CAST(A.QTY as float) / CAST((FMASTER.CONVUNIT2) as float) AS float)) AS QTY FROM FTPR3_D6 INNER JOIN FMASTER ON FMASTER.PCODE = FTPR3_D6.PCODE LEFT JOIN FTOPPING_UP_D AS A ON A.PCODE = FTPR3_D6.PCODE AND A.ORDERNO = " + sqlLiteral(orderno);
        } else {
            sql = "SELECT SUM(CAST(CAST(A.QTY as float) / CAST((FMASTER.CONVUNIT2) as float) AS float)) AS QTY FROM FTPR3_D6 INNER JOIN FMASTER ON FMASTER.PCODE = FTPR3_D6.PCODE LEFT JOIN FJUAL_D1 AS A ON A.PCODE = FTPR3_D6.PCODE AND A.ORDERNO = " + sqlLiteral(orderno);
        }
        sql = sql + " WHERE FTPR3_D6.KODE = " + sqlLiteral(kode);
        return fieldToDouble(sql, "QTY");
    }

    /**
     * Divides by CONVUNIT2 * CONVUNIT3. For example, QTY 48 with factors 12 and 2 adds 2.0, where
     * readSummaryUOM4 would add 4.0.
     */
    public double readSummaryUOM3(String kode, String orderno, PromoSalesEnum salesType) {
        String sql;
        if (salesType == PromoSalesEnum.TAKING_ORDER) {
            sql = "SELECT SUM(CAST(CAST(A.QTY as float) / CAST((FMASTER.CONVUNIT2 * FMASTER.CONVUNIT3) as float) AS float)) AS QTY FROM FTPR3_D6 INNER JOIN FMASTER ON FMASTER.PCODE = FTPR3_D6.PCODE LEFT JOIN FORDER_D1 AS A ON A.PCODE = FTPR3_D6.PCODE AND A.ORDERNO = " + sqlLiteral(orderno);
        } else if (salesType == PromoSalesEnum.TOPPING_UP) {
            sql = "SELECT SUM(CAST(CAST(A.QTY as float) / CAST((FMASTER.CONVUNIT2 * FMASTER.CONVUNIT3) as float) AS float)) AS QTY FROM FTPR3_D6 INNER JOIN FMASTER ON FMASTER.PCODE = FTPR3_D6.PCODE LEFT JOIN FTOPPING_UP_D AS A ON A.PCODE = FTPR3_D6.PCODE AND A.ORDERNO = " + sqlLiteral(orderno);
        } else {
            sql = "SELECT SUM(CAST(CAST(A.QTY as float) / CAST((FMASTER.CONVUNIT2 * FMASTER.CONVUNIT3) as float) AS float)) AS QTY FROM FTPR3_D6 INNER JOIN FMASTER ON FMASTER.PCODE = FTPR3_D6.PCODE LEFT JOIN FJUAL_D1 AS A ON A.PCODE = FTPR3_D6.PCODE AND A.ORDERNO = " + sqlLiteral(orderno);
        }
        sql = sql + " WHERE FTPR3_D6.KODE = " + sqlLiteral(kode);
        return fieldToDouble(sql, "QTY");
    }

    /**
     * Adds CONVUNIT4 to the product of divisors used by readSummaryUOM3.
     */
    public double readSummaryUOM2(String kode, String orderno, PromoSalesEnum salesType) {
        String sql;
        if (salesType == PromoSalesEnum.TAKING_ORDER) {
            sql = "SELECT SUM(CAST(CAST(A.QTY as float) / CAST((FMASTER.CONVUNIT2 * FMASTER.CONVUNIT3 * FMASTER.CONVUNIT4) as float) AS float)) AS QTY FROM FTPR3_D6 INNER JOIN FMASTER ON FMASTER.PCODE = FTPR3_D6.PCODE LEFT JOIN FORDER_D1 AS A ON A.PCODE = FTPR3_D6.PCODE AND A.ORDERNO = " + sqlLiteral(orderno);
        } else if (salesType == PromoSalesEnum.TOPPING_UP) {
            sql = "SELECT SUM(CAST(CAST(A.QTY as float) / CAST((FMASTER.CONVUNIT2 * FMASTER.CONVUNIT3 * FMASTER.CONVUNIT4) as float) AS float)) AS QTY FROM FTPR3_D6 INNER JOIN FMASTER ON FMASTER.PCODE = FTPR3_D6.PCODE LEFT JOIN FTOPPING_UP_D AS A ON A.PCODE = FTPR3_D6.PCODE AND A.ORDERNO = " + sqlLiteral(orderno);
        } else {
            sql = "SELECT SUM(CAST(CAST(A.QTY as float) / CAST((FMASTER.CONVUNIT2 * FMASTER.CONVUNIT3 * FMASTER.CONVUNIT4) as float) AS float)) AS QTY FROM FTPR3_D6 INNER JOIN FMASTER ON FMASTER.PCODE = FTPR3_D6.PCODE LEFT JOIN FJUAL_D1 AS A ON A.PCODE = FTPR3_D6.PCODE AND A.ORDERNO = " + sqlLiteral(orderno);
        }
        sql = sql + " WHERE FTPR3_D6.KODE = " + sqlLiteral(kode);
        return fieldToDouble(sql, "QTY");
    }

    /**
     * Divides by all four factors, CONVUNIT2 through CONVUNIT5, which makes it the largest divisor
     * of the UOM family.
     */
    public double readSummaryUOM1(String kode, String orderno, PromoSalesEnum salesType) {
        String sql;
        if (salesType == PromoSalesEnum.TAKING_ORDER) {
            sql = "SELECT SUM(CAST(CAST(A.QTY as float) / CAST((FMASTER.CONVUNIT2 * FMASTER.CONVUNIT3 * FMASTER.CONVUNIT4 * FMASTER.CONVUNIT5) as float) AS float)) AS QTY FROM FTPR3_D6 INNER JOIN FMASTER ON FMASTER.PCODE = FTPR3_D6.PCODE LEFT JOIN FORDER_D1 AS A ON A.PCODE = FTPR3_D6.PCODE AND A.ORDERNO = " + sqlLiteral(orderno);
        } else if (salesType == PromoSalesEnum.TOPPING_UP) {
            sql = "SELECT SUM(CAST(CAST(A.QTY as float) / CAST((FMASTER.CONVUNIT2 * FMASTER.CONVUNIT3 * FMASTER.CONVUNIT4 * FMASTER.CONVUNIT5) as float) AS float)) AS QTY FROM FTPR3_D6 INNER JOIN FMASTER ON FMASTER.PCODE = FTPR3_D6.PCODE LEFT JOIN FTOPPING_UP_D AS A ON A.PCODE = FTPR3_D6.PCODE AND A.ORDERNO = " + sqlLiteral(orderno);
        } else {
            sql = "SELECT SUM(CAST(CAST(A.QTY as float) / CAST((FMASTER.CONVUNIT2 * FMASTER.CONVUNIT3 * FMASTER.CONVUNIT4 * FMASTER.CONVUNIT5) as float) AS float)) AS QTY FROM FTPR3_D6 INNER JOIN FMASTER ON FMASTER.PCODE = FTPR3_D6.PCODE LEFT JOIN FJUAL_D1 AS A ON A.PCODE = FTPR3_D6.PCODE AND A.ORDERNO = " + sqlLiteral(orderno);
        }
        sql = sql + " WHERE FTPR3_D6.KODE = " + sqlLiteral(kode);
        return fieldToDouble(sql, "QTY");
    }

    /**
     * The subquery returns kodes only when pcode itself has a row, so the result is true exactly
     * when pcode appears in FTPR3_D6.
     */
    public boolean isExistGroupByKode(String pcode) {
        return runSQLExist("SELECT * FROM FTPR3_D6 WHERE (PCODE = " + sqlLiteral(pcode) + " OR KODE IN (SELECT KODE FROM FTPR3_D6 WHERE PCODE = " + sqlLiteral(pcode) + "))");
    }

    /**
     * True when group kode has at least one product flagged FLAGADA 'Y'.
     */
    public boolean isExistMustBuy(String kode) {
        return runSQLExist("SELECT * FROM FTPR3_D6 WHERE KODE = " + sqlLiteral(kode) + " AND FLAGADA = 'Y'");
    }

    /**
     * Returns true when at least one must-buy product of group kode is not met in document docNo.
     * A product counts as met when some line of that PCODE has AMOUNT >= MINRP or QTY >= MINQTY.
     * For example, with MINQTY 5 and MINRP 100000, a line of QTY 3 and AMOUNT 120000 meets it,
     * while a product absent from the document does not.
     */
    public boolean isExistGroupByKodeMustBuy(String kode, String docNo, PromoSalesEnum salesType) {
        String sql = "";
        if (salesType == PromoSalesEnum.TAKING_ORDER) {
            sql = "SELECT FTPR3_D6.* FROM FTPR3_D6 LEFT JOIN FORDER_D1 ON FORDER_D1.ORDERNO = " + sqlLiteral(docNo) + " AND FORDER_D1.PCODE = FTPR3_D6.PCODE ";
        } else if (salesType == PromoSalesEnum.TOPPING_UP) {
            sql = "SELECT FTPR3_D6.* FROM FTPR3_D6 LEFT JOIN FTOPPING_UP_D ON FTOPPING_UP_D.ORDERNO = " + sqlLiteral(docNo) + " AND FTOPPING_UP_D.PCODE = FTPR3_D6.PCODE ";
        } else {
            sql = "SELECT FTPR3_D6.* FROM FTPR3_D6 LEFT JOIN FORDER_D1 ON FORDER_D1.ORDERNO = " + sqlLiteral(docNo) + " AND FORDER_D1.PCODE = FTPR3_D6.PCODE ";
        }
        // Only FTPR3_D6 columns are selected or filtered, so the joined table, whichever branch
        // picked it, never changes whether a row exists.
        sql = sql + "WHERE FTPR3_D6.KODE = " + sqlLiteral(kode) + " ";
        sql = sql + "AND FTPR3_D6.FLAGADA = 'Y' ";
        // The NOT IN subquery is correlated on PCODE and picks its detail table by salesType, as
        // the summary methods do.
        sql = sql + "AND FTPR3_D6.PCODE NOT IN (";
        if (salesType == PromoSalesEnum.TAKING_ORDER) {
            sql = sql + "SELECT PCODE FROM FORDER_D1 AS A WHERE A.ORDERNO = " + sqlLiteral(docNo) + " AND (A.AMOUNT >= FTPR3_D6.MINRP OR A.QTY >= FTPR3_D6.MINQTY) AND A.PCODE = FTPR3_D6.PCODE)";
        } else if (salesType == PromoSalesEnum.TOPPING_UP) {
            sql = sql + "SELECT PCODE FROM FTOPPING_UP_D AS A WHERE A.ORDERNO = " + sqlLiteral(docNo) + " AND (A.AMOUNT >= FTPR3_D6.MINRP OR A.QTY >= FTPR3_D6.MINQTY) AND A.PCODE = FTPR3_D6.PCODE)";
        } else {
            sql = sql + "SELECT PCODE FROM FJUAL_D1 AS A WHERE A.ORDERNO = " + sqlLiteral(docNo) + " AND (A.AMOUNT >= FTPR3_D6.MINRP OR A.QTY >= FTPR3_D6.MINQTY) AND A.PCODE = FTPR3_D6.PCODE)";
        }
        return runSQLExist(sql);
    }

    public boolean isExistGroupByKodeWithRule(String docNo) {

        return false;
    }

    @Override
    public ArrayList<FTpr3D6Model> readAll() {
        return null;
    }

    @Override
    public boolean insert(FTpr3D6Model object) {
        return false;
    }

    @Override
    public boolean update(FTpr3D6Model object) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

}
