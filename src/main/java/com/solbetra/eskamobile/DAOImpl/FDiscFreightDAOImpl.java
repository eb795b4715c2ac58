/*
 * Queries the FDISC_FREIGHT table of freight discounts for a customer. It works out how much of
 * each discount remains by subtracting the amounts that other orders have already taken in
 * FORDER_FREIGHT. The paged list, the single read and readSummaryDiscount repeat the same
 * remaining-amount subquery, which excludes the given order number so that the order being edited
 * is not counted against itself. readMaxLimit returns the highest LIMITATION, and existGetDiscount
 * gives a yes/no check.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FDiscFreightModel;
import com.solbetra.eskamobile.Object.DiscountFreightListObject;

import java.util.ArrayList;

public class FDiscFreightDAOImpl extends BaseDAOImpl implements BaseDAO<FDiscFreightModel> {

    private Context context;

    public FDiscFreightDAOImpl(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public boolean insert(FDiscFreightModel model) {
        return false;
    }

    @Override
    public boolean update(FDiscFreightModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public ArrayList<FDiscFreightModel> readAll() {
        return null;
    }

    public ArrayList<DiscountFreightListObject> readAll(String custno, String orderno, double totalBftTax, int offset, int recsPerPage) {
        ArrayList<DiscountFreightListObject> list = new ArrayList<>();
        // Remaining amount, for example: a SISA_AMOUNT of 100000 with other orders' FORDER_FREIGHT
        // discounts summing to 30000 gives 70000. IFNULL turns the NULL sum you get when no other
        // order has a row into 0. LIMITSELECTED is a constant 0 column used to fill
        // DiscountFreightListObject. Rows are sorted by the whole number of days from the app's
        // TRANSDATE to VALIDTO, so discounts expiring soonest come first.
        String sql = "SELECT FDISC_FREIGHT.ID_ACCOUNT, FDISC_FREIGHT.ID, FDISC_FREIGHT.VALIDFROM, FDISC_FREIGHT.VALIDTO, FDISC_FREIGHT.CUSTNO, " +
                "FDISC_FREIGHT.CUSTNAME, FDISC_FREIGHT.FLAG_POTONG, FDISC_FREIGHT.LIMITATION, FDISC_FREIGHT.AMOUNT, " +
                "(FDISC_FREIGHT.SISA_AMOUNT - IFNULL((SELECT SUM(FORDER_FREIGHT.DISCOUNT) FROM FORDER_FREIGHT " +
                "WHERE ORDERNO <> '" + orderno + "' AND FORDER_FREIGHT.ID = FDISC_FREIGHT.ID AND FORDER_FREIGHT.CUSTNO = FDISC_FREIGHT.CUSTNO), 0)) AS SISA_AMOUNT, " +
                "FDISC_FREIGHT.PPN, FDISC_FREIGHT.INC_PPN, 0 AS LIMITSELECTED " +
                "FROM FDISC_FREIGHT WHERE CUSTNO = '" + custno + "' AND " + totalBftTax + " >= SISA_AMOUNT " +
                "ORDER BY CAST((JULIANDAY(VALIDTO) - JULIANDAY('" + App.getfParamModel().getTRANSDATE() + "')) AS INTEGER) ";

        // SQLite's "LIMIT offset, count" form: an offset of 20 with recsPerPage 10 returns rows 21
        // to 30 of the sorted result.
        sql += "LIMIT " + offset + ", " + recsPerPage;

        return fieldToObjects(sql, DiscountFreightListObject.class);
    }

    public FDiscFreightModel read(String id, String orderno, String custno) {
        FDiscFreightModel model = new FDiscFreightModel();
        // Uses the same remaining-amount calculation as the paged list, for the one discount
        // identified by ID and customer.
        String sql = "SELECt FDISC_FREIGHT.ID, FDISC_FREIGHT.VALIDFROM, FDISC_FREIGHT.VALIDTO, FDISC_FREIGHT.CUSTNO, " +
                "FDISC_FREIGHT.CUSTNAME, FDISC_FREIGHT.FLAG_POTONG, FDISC_FREIGHT.LIMITATION, FDISC_FREIGHT.AMOUNT, " +
                "(FDISC_FREIGHT.SISA_AMOUNT - IFNULL((SELECT SUM(FORDER_FREIGHT.DISCOUNT) FROM FORDER_FREIGHT " +
                "WHERE ORDERNO <> '" + orderno + "' AND FORDER_FREIGHT.ID = FDISC_FREIGHT.ID AND FORDER_FREIGHT.CUSTNO = FDISC_FREIGHT.CUSTNO), 0)) AS SISA_AMOUNT, " +
                "FDISC_FREIGHT.PPN, FDISC_FREIGHT.INC_PPN " +
                "FROM FDISC_FREIGHT WHERE ID = '" + id + "' AND CUSTNO = '" + custno + "'";

        return fieldToObject(sql, FDiscFreightModel.class);
    }

    public double readMaxLimit(String custno) {
        // Picks the customer's single highest LIMITATION, and fieldToDouble reads that column as a
        // double.
        String sql = "SELECT LIMITATION FROM FDISC_FREIGHT WHERE CUSTNO = '" + custno + "' ORDER BY LIMITATION DESC LIMIT 1";
        return fieldToDouble(sql, "LIMITATION");
    }

    public double readSummaryDiscount(String orderno, String custno, double limit) {
        // Adds up the remaining amounts of the customer's discounts whose LIMITATION equals the
        // limit exactly. The double is inserted as Java prints it, for example 500000.0. Because
        // SUM without GROUP BY yields one row, the ORDER BY and LIMIT do not change the result.
        String sql = "SELECT SUM((FDISC_FREIGHT.SISA_AMOUNT - IFNULL((SELECT SUM(FORDER_FREIGHT.DISCOUNT) FROM FORDER_FREIGHT " +
                "WHERE ORDERNO <> '" + orderno + "' AND FORDER_FREIGHT.ID = FDISC_FREIGHT.ID AND FORDER_FREIGHT.CUSTNO = FDISC_FREIGHT.CUSTNO), 0))) AS SISA_AMOUNT " +
                "FROM FDISC_FREIGHT WHERE CUSTNO = '" + custno + "' AND LIMITATION = " + limit + " ORDER BY LIMITATION DESC LIMIT 1";
        return fieldToDouble(sql, "SISA_AMOUNT");
    }

    public boolean existGetDiscount(String custno, double totalBftTax) {
        // runSQLExist reports whether the query yields any row, that is, whether some discount's
        // stored SISA_AMOUNT is at most the order total before tax.
        String sql = "SELECT * FROM FDISC_FREIGHT WHERE CUSTNO = '" + custno + "' AND " + totalBftTax + " >= SISA_AMOUNT";
        return runSQLExist(sql);
    }
}
