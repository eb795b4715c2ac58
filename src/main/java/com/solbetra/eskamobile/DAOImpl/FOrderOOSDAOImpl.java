/*
 * Reads and clears FORDER_OOS entries per customer. exists checks for a customer's rows. read
 * pages through that customer's items joined with FMASTER for product name, warehouse stock and
 * file. deleteVisitedCustomer removes entries for customers whose FCUSTCARD1 row has FLAG_VISIT
 * 'Y'.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FOrderOOSModel;
import com.solbetra.eskamobile.Object.OrderOOSObject;

import java.util.ArrayList;

public class FOrderOOSDAOImpl extends BaseDAOImpl implements BaseDAO<FOrderOOSModel> {
    public FOrderOOSDAOImpl(Context context) {
        super(context);
    }

    /**
     * Escapes the customer code as a quoted SQL literal. A null becomes the text 'null'.
     */
    private static String literal(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public boolean insert(FOrderOOSModel obj) {
        return false;
    }

    @Override
    public ArrayList<FOrderOOSModel> readAll() {
        return null;
    }

    @Override
    public boolean update(FOrderOOSModel obj) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    /**
     * Filters on CUSTNO only, the same column read uses.
     */
    public boolean exists(String custCode){
        String sql = "SELECT * FROM FORDER_OOS WHERE CUSTNO = " + literal(custCode);
        return runSQLExist(sql);
    }

    /**
     * The INNER JOIN keeps only FORDER_OOS rows whose PCODE also exists in FMASTER. SQLite reads
     * LIMIT a, b as offset a and count b, so offset 20 with limit 10 yields the 21st to 30th
     * joined rows. The two ints are concatenated unquoted.
     */
    public ArrayList<OrderOOSObject> read(String custno, int offset, int limit){
        ArrayList<OrderOOSObject> orderOOSObjects = new ArrayList<>();

        String sql = "SELECT FORDER_OOS.PCODE, FMASTER.PCODENAME, FORDER_OOS.QTY, FORDER_OOS.XQTY, FMASTER.STOCK_WH, FMASTER.FILE_NEW " +
                "FROM FORDER_OOS INNER JOIN FMASTER ON FMASTER.PCODE = FORDER_OOS.PCODE " +
                "WHERE FORDER_OOS.CUSTNO = " + literal(custno) + " " +
                "LIMIT " + offset + ", " + limit;

        orderOOSObjects = fieldToObjects(sql, OrderOOSObject.class);
        return orderOOSObjects;
    }

    /**
     * The subquery takes its customers from FCUSTCARD1, so running this after visits are flagged
     * clears exactly those customers' entries. Customers without FLAG_VISIT 'Y' keep theirs.
     */
    public boolean deleteVisitedCustomer(){
        String sql = "DELETE FROM FORDER_OOS WHERE CUSTNO IN (SELECT CUSTNO FROM FCUSTCARD1 WHERE FLAG_VISIT = 'Y')";
        return runSQL(sql);
    }
}
