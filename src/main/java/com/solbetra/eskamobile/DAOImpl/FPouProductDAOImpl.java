/*
 * Answers per-customer quantity questions for FPOU_PRODUCT items. Every query joins a product to
 * its FPOU_H header, kept only when the date lies between BEGDATE and ENDDATE inclusive, and to
 * FPOU_D3 rows listing the customer. MAX_QTY is then set against the customer's summed FKPL_D1_MTD
 * quantity and, in some queries, the summed FORDER_D1 quantity with FLAG_PROMO 'N'. The date must
 * use the same text format as the stored dates for BETWEEN to order them properly.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FPouProductModel;

import java.util.ArrayList;

public class FPouProductDAOImpl extends BaseDAOImpl implements BaseDAO<FPouProductModel> {

    public FPouProductDAOImpl(Context context) {
        super(context);
    }

    /**
     * sqlEscapeString wraps the value in quotes and doubles inner single quotes. Null becomes the
     * literal 'null'.
     */
    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public boolean insert(FPouProductModel object) {
        return false;
    }

    @Override
    public boolean update(FPouProductModel object) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    /**
     * SISA is MAX_QTY minus the customer's FKPL_D1_MTD total minus their non-promo FORDER_D1
     * total, with each NULL counted as 0. For example, MAX_QTY 10 with 3 already in FKPL_D1_MTD
     * and 4 on order gives SISA 3. SISA goes negative once use passes MAX_QTY. The value is taken
     * from the SISA column by the inherited fieldToInt.
     */
    public int limitProductOneUse(String date, String custNo, String pcode){
        String SQL = "SELECT FPOU_PRODUCT.PCODE, (IFNULL(MAX_QTY,0) - IFNULL(FKPLD1MTD.FKPL_D1_MTD_QTY, 0) - IFNULL(FORDERD1.FORDER_D1_QTY, 0)) AS SISA " +
                "FROM FPOU_PRODUCT " +
                "INNER JOIN FPOU_H ON FPOU_H.ID = FPOU_PRODUCT.ID AND " + quote(date) + " BETWEEN FPOU_H.BEGDATE AND FPOU_H.ENDDATE " +
                "INNER JOIN FPOU_D3 ON FPOU_D3.ID = FPOU_PRODUCT.ID AND FPOU_D3.CUSTNO = " + quote(custNo) + " " +
                "LEFT JOIN (SELECT PCODE, IFNULL(SUM(QTY), 0) AS FKPL_D1_MTD_QTY FROM FKPL_D1_MTD WHERE CUSTNO = " + quote(custNo) + " GROUP BY PCODE) AS FKPLD1MTD ON FKPLD1MTD.PCODE = FPOU_PRODUCT.PCODE " +
                "LEFT JOIN FJUAL_D1 ON FJUAL_D1.PCODE = FPOU_PRODUCT.PCODE AND FJUAL_D1.CUSTNO = " + quote(custNo) + " " +
                "LEFT JOIN (SELECT PCODE, IFNULL(SUM(QTY), 0) AS FORDER_D1_QTY FROM FORDER_D1 WHERE CUSTNO = " + quote(custNo) + " AND FLAG_PROMO = 'N' GROUP BY PCODE) AS FORDERD1 ON FORDERD1.PCODE = FPOU_PRODUCT.PCODE " +
                "WHERE FPOU_PRODUCT.PCODE = " + quote(pcode) + " ";
        return fieldToInt(SQL, "SISA");
    }

    /**
     * Matches when the product belongs to a header active on date and listing custNo. The LEFT
     * JOIN on FKPL_D1_MTD only adds a column and never removes rows, so past usage does not change
     * the answer.
     */
    public boolean exist(String date, String custNo, String pcode){
        String SQL = "SELECT FPOU_PRODUCT.*, IFNULL(FKPLD1MTD.FKPL_D1_MTD_QTY, 0) AS FKPL_D1_MTD_QTY FROM FPOU_PRODUCT " +
                "INNER JOIN FPOU_H ON FPOU_H.ID = FPOU_PRODUCT.ID AND " + quote(date) + " BETWEEN FPOU_H.BEGDATE AND FPOU_H.ENDDATE " +
                "INNER JOIN FPOU_D3 ON FPOU_D3.ID = FPOU_PRODUCT.ID AND FPOU_D3.CUSTNO = " + quote(custNo) + " " +
                "LEFT JOIN (SELECT PCODE, IFNULL(SUM(QTY), 0) AS FKPL_D1_MTD_QTY FROM FKPL_D1_MTD WHERE CUSTNO = " + quote(custNo) + " GROUP BY PCODE) AS FKPLD1MTD ON FKPLD1MTD.PCODE = FPOU_PRODUCT.PCODE " +
                "WHERE FPOU_PRODUCT.PCODE = " + quote(pcode) + " ";
        return runSQLExist(SQL);
    }

    /**
     * Looks for any product, in an active header assigned to the customer, whose MAX_QTY is
     * already reached by FKPL_D1_MTD alone, without counting open orders. MAX_QTY 5 with 5 used
     * matches, while MAX_QTY 5 with 4 used does not. A product with no FKPL_D1_MTD rows counts as
     * 0 used.
     */
    public boolean existProductOneUse(String date, String custNo){
        return runSQLExist("SELECT FPOU_PRODUCT.*, IFNULL(FKPLD1MTD.FKPL_D1_MTD_QTY, 0) AS FKPL_D1_MTD_QTY FROM FPOU_PRODUCT " +
                "INNER JOIN FPOU_H ON FPOU_H.ID = FPOU_PRODUCT.ID AND " + quote(date) + " BETWEEN FPOU_H.BEGDATE AND FPOU_H.ENDDATE " +
                "INNER JOIN FPOU_D3 ON FPOU_D3.ID = FPOU_PRODUCT.ID AND FPOU_D3.CUSTNO = " + quote(custNo) + " " +
                "LEFT JOIN (SELECT PCODE, IFNULL(SUM(QTY), 0) AS FKPL_D1_MTD_QTY FROM FKPL_D1_MTD WHERE CUSTNO = " + quote(custNo) + " GROUP BY PCODE) AS FKPLD1MTD ON FKPLD1MTD.PCODE = FPOU_PRODUCT.PCODE " +
                "WHERE MAX_QTY <= IFNULL(FKPLD1MTD.FKPL_D1_MTD_QTY, 0) ");
    }

    /**
     * Same test as existProductOneUse, but open non-promo FORDER_D1 quantities are subtracted too,
     * through the SISA alias that SQLite accepts in WHERE. MAX_QTY 5 with 2 used and 3 on order
     * gives SISA 0, which matches.
     */
    public boolean existProductOneUseTO(String date, String custNo){
        String SQL = "SELECT FPOU_PRODUCT.PCODE, (IFNULL(MAX_QTY,0) - IFNULL(FKPLD1MTD.FKPL_D1_MTD_QTY, 0) - IFNULL(FORDERD1.FORDER_D1_QTY, 0)) AS SISA " +
                "FROM FPOU_PRODUCT " +
                "INNER JOIN FPOU_H ON FPOU_H.ID = FPOU_PRODUCT.ID AND " + quote(date) + " BETWEEN FPOU_H.BEGDATE AND FPOU_H.ENDDATE " +
                "INNER JOIN FPOU_D3 ON FPOU_D3.ID = FPOU_PRODUCT.ID AND FPOU_D3.CUSTNO = " + quote(custNo) + " " +
                "LEFT JOIN (SELECT PCODE, IFNULL(SUM(QTY), 0) AS FKPL_D1_MTD_QTY FROM FKPL_D1_MTD WHERE CUSTNO = " + quote(custNo) + " GROUP BY PCODE) AS FKPLD1MTD ON FKPLD1MTD.PCODE = FPOU_PRODUCT.PCODE " +
                "LEFT JOIN (SELECT PCODE, IFNULL(SUM(QTY), 0) AS FORDER_D1_QTY FROM FORDER_D1 WHERE CUSTNO = " + quote(custNo) + " AND FLAG_PROMO = 'N' GROUP BY PCODE) AS FORDERD1 ON FORDERD1.PCODE = FPOU_PRODUCT.PCODE " +
                "WHERE SISA <= 0 ";
        return runSQLExist(SQL);
    }

    /**
     * Returns the FPOU_PRODUCT row for pcode only when its header is active on date and lists
     * custNo. No quantity totals are joined here.
     */
    public FPouProductModel read(String date, String custNo, String pcode){
        FPouProductModel fPouProductModel = new FPouProductModel();
        String SQL = "SELECT FPOU_PRODUCT.* FROM FPOU_PRODUCT " +
                "INNER JOIN FPOU_H ON FPOU_H.ID = FPOU_PRODUCT.ID AND " + quote(date) + " BETWEEN FPOU_H.BEGDATE AND FPOU_H.ENDDATE " +
                "INNER JOIN FPOU_D3 ON FPOU_D3.ID = FPOU_PRODUCT.ID AND FPOU_D3.CUSTNO = " + quote(custNo) + " " +
                "WHERE FPOU_PRODUCT.PCODE = " + quote(pcode) +
                " ";
        return fieldToObject(SQL, FPouProductModel.class);
    }


    @Override
    public ArrayList<FPouProductModel> readAll() {
        return null;
    }
}
