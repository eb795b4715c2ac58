/*
 * Manages the detail lines of a topping-up order in FTOPPING_UP_D, keyed by ORDERNO and PCODE,
 * with FLAG_PROMO separating promo lines ('Y') from regular ones ('N'). Reads map rows or single
 * sums through the inherited fieldTo* helpers. Writes build statements with createInsertQuery or
 * createUpdateQuery or as raw SQL, and run them with runSQL. The updateAmount methods recompute
 * the stored AMOUNT from BRUTAMOUNT and the twelve RPDISC columns, and several readers sum that
 * stored AMOUNT, so those sums reflect the last recomputation. Header data such as CUSTNO comes
 * from joining FTOPPING_UP_H on ORDERNO.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.Model.FToppingUpDModel;
import com.solbetra.eskamobile.Object.ProductPromoObject;

import java.util.ArrayList;

public class FToppingUpDDAOImpl extends BaseDAOImpl implements BaseDAO<FToppingUpDModel> {
    public FToppingUpDDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FToppingUpDModel> readAll() {
        ArrayList<FToppingUpDModel> myList = new ArrayList<>();
        String SQL = "SELECT * FROM FTOPPING_UP_D";
        return fieldToObjects(SQL, FToppingUpDModel.class);
    }

    @Override
    public boolean insert(FToppingUpDModel dataObject) {
        String SQL = createInsertQuery(dataObject, FToppingUpDModel.class);
        return runSQL(SQL);
    }

    @Override
    public boolean update(FToppingUpDModel dataObject) {
        // A regular line and a promo line for the same product in one order share ORDERNO and
        // PCODE, so both receive the model's values.
        String[] keyField = {"ORDERNO", "PCODE"};
        Object[] whereClause = {dataObject.getORDERNO(), dataObject.getPCODE()};
        String SQL =  createUpdateQuery(dataObject, FToppingUpDModel.class, keyField, whereClause);
        return runSQL(SQL);
    }

    @Override
    public boolean delete() {
        // This statement has no WHERE clause and empties the whole table.
        String SQL = "DELETE FROM FTOPPING_UP_D";
        return runSQL(SQL);
    }

    public ArrayList<FToppingUpDModel> readAll(String ORDERNO) {
        ArrayList<FToppingUpDModel> myList = new ArrayList<>();
        String SQL = "SELECT * FROM FTOPPING_UP_D WHERE ORDERNO = '" + ORDERNO + "'";
        return fieldToObjects(SQL, FToppingUpDModel.class);
    }

    public ArrayList<FToppingUpDModel> readAll(String ORDERNO, int LIMIT, int OFFSET){
        ArrayList<FToppingUpDModel> myList = new ArrayList<>();
        // In SQLite, "LIMIT a, b" skips a rows and returns b. With LIMIT 20 and OFFSET 10, this
        // skips 20 rows and returns 10.
        String SQL = "SELECT * FROM FTOPPING_UP_D WHERE ORDERNO = '" + ORDERNO + "' LIMIT "+ LIMIT +", "+ OFFSET;
        return fieldToObjects(SQL, FToppingUpDModel.class);
    }

    public ArrayList<ProductPromoObject> readProductPromoObjectAll(String ORDERNO){
        ArrayList<ProductPromoObject> myList = new ArrayList<>();
        // When App.isUsingPrcTable() is true, the product column selected is PCODEUCI instead of
        // PCODE.
        String SQLPCODE = App.isUsingPrcTable() ? "PCODEUCI" :"PCODE";
        // AMOUNT here is computed on the fly as gross minus the twelve discounts, without
        // PROMOTVALUE: 100000 gross with discounts summing to 15000 gives 85000. The query covers
        // every row in the table.
        String SQL = "SELECT ORDERNO, "+SQLPCODE+",(BRUTAMOUNT - (RPDISC1 + RPDISC2 + RPDISC3 + RPDISC4 + RPDISC5 + RPDISC6 + RPDISC7 + RPDISC8 + RPDISC9 + RPDISC10 + RPDISC11 + RPDISC12)) AS AMOUNT, QTY, XQTY,SEQPCODE FROM FTOPPING_UP_D";
        return fieldToObjects(SQL, ProductPromoObject.class);
    }

    public FToppingUpDModel read(String ORDERNO, String PCODE) {
        FToppingUpDModel myObject = new FToppingUpDModel();
        String SQL = "SELECT * FROM FTOPPING_UP_D WHERE ORDERNO = '" + ORDERNO + "' AND PCODE = '" + PCODE + "'";
        return fieldToObject(SQL, FToppingUpDModel.class);
    }

    public FToppingUpDModel readRegularProduct(String ORDERNO, String PCODE) {
        FToppingUpDModel myObject = new FToppingUpDModel();
        // FLAG_PROMO = 'N' restricts the match to the regular line, so a promo line for the same
        // product is never returned.
        String SQL = "SELECT * FROM FTOPPING_UP_D WHERE ORDERNO = '" + ORDERNO + "' AND PCODE = '" + PCODE + "' AND FLAG_PROMO = 'N'";
        return fieldToObject(SQL, FToppingUpDModel.class);
    }

    public double readAmount(String ORDERNO) {
        String SQL = "SELECT SUM(AMOUNT) AS AMOUNT FROM FTOPPING_UP_D WHERE ORDERNO = '" + ORDERNO + "'";
        return fieldToDouble(SQL, "AMOUNT");
    }

    public double readAmount(String CUSTNO, String PCODE) {
        // Several orders can match. Rows come sorted ascending by ORDERNO, and only one AMOUNT is
        // returned.
        String SQL = "SELECT FTOPPING_UP_D.AMOUNT AS AMOUNT FROM FTOPPING_UP_D INNER JOIN FTOPPING_UP_H ON FTOPPING_UP_H.ORDERNO = FTOPPING_UP_D.ORDERNO WHERE FTOPPING_UP_H.CUSTNO = '" + CUSTNO + "' AND FTOPPING_UP_D.PCODE = '" + PCODE + "' ORDER BY FTOPPING_UP_D.ORDERNO";
        return fieldToDouble(SQL, "AMOUNT");
    }

    public double readAmountInvoice() {
        // A line is counted only if FBO has a row for the same order and product with PESAN
        // INVOICE or DELIVERY. EXISTS keeps the line from being counted twice when several FBO
        // rows match. Each amount is raised by 10%, so 200000 becomes 220000, and ifnull returns 0
        // when nothing qualifies.
        String SQL = "SELECT ifnull(SUM(AMOUNT), 0) AS AMOUNT FROM (" +
                "SELECT (FTOPPING_UP_D.AMOUNT + (FTOPPING_UP_D.AMOUNT * 0.1)) AS AMOUNT FROM FTOPPING_UP_H " +
                "INNER JOIN FTOPPING_UP_D ON FTOPPING_UP_D.ORDERNO = FTOPPING_UP_H.ORDERNO " +
                "WHERE EXISTS (SELECT 1 FROM FBO WHERE FBO.ORDERNO = FTOPPING_UP_H.ORDERNO AND FBO.PCODE = FTOPPING_UP_D.PCODE AND (FBO.PESAN = 'INVOICE' OR FBO.PESAN = 'DELIVERY'))" +
                ")";
        return fieldToDouble(SQL, "AMOUNT");
    }

    public double readAmountInvoice(String CUSTNO, String PCODE) {
        // FBO is matched on order only, not product. GROUP BY ORDERNO leaves one row per order, so
        // repeated FBO rows do not multiply the total. The per-order amount is taken from one of
        // that order's grouped rows, increased by 10%.
        String SQL = "SELECT ifnull(SUM(AMOUNT), 0) AS AMOUNT FROM (" +
                "SELECT (FTOPPING_UP_D.AMOUNT + (FTOPPING_UP_D.AMOUNT * 0.1)) AS AMOUNT FROM FTOPPING_UP_H " +
                "INNER JOIN FBO ON FBO.ORDERNO = FTOPPING_UP_H.ORDERNO AND (FBO.PESAN = 'INVOICE' OR FBO.PESAN = 'DELIVERY') " +
                "INNER JOIN FTOPPING_UP_D ON FTOPPING_UP_D.ORDERNO = FTOPPING_UP_H.ORDERNO AND FTOPPING_UP_D.PCODE = '"+ PCODE +"' WHERE FTOPPING_UP_H.CUSTNO = '" + CUSTNO + "'" +
                " GROUP BY FTOPPING_UP_H.ORDERNO" +
                ")";
        return fieldToDouble(SQL, "AMOUNT");
    }

    public double readDiscount(String ORDERNO){
        // Adds all twelve RPDISC columns across every line of the order.
        String SQL = "SELECT SUM(RPDISC1 + RPDISC2 + RPDISC3 + RPDISC4 + RPDISC5 + RPDISC6 + RPDISC7 + RPDISC8 + RPDISC9 + RPDISC10 + RPDISC11 + RPDISC12) AS DISCOUNT FROM FTOPPING_UP_D WHERE ORDERNO = '"+ORDERNO+"'";
        return fieldToDouble(SQL, "DISCOUNT");
    }

    public double readPromo(String ORDERNO){
        String SQL = "SELECT SUM(PROMOTVALUE) AS PROMOTVALUE FROM FTOPPING_UP_D WHERE ORDERNO = '"+ORDERNO+"'";
        return fieldToDouble(SQL, "PROMOTVALUE");
    }

    public int readPcode(String CUSTNO){
        // Grouping by PCODE leaves one row for each distinct product the customer has in any of
        // their orders, and that grouped query is what runSQLCount receives.
        String SQL = "SELECT * FROM FTOPPING_UP_D INNER JOIN FTOPPING_UP_H ON FTOPPING_UP_H.ORDERNO = FTOPPING_UP_D.ORDERNO WHERE FTOPPING_UP_H.CUSTNO = '"+ CUSTNO +"' GROUP BY FTOPPING_UP_D.PCODE";
        return runSQLCount(SQL);
    }

    public double readAmountPromo(String ORDERNO) {
        // Unlike readPromo, only lines flagged 'Y' contribute PROMOTVALUE.
        String SQL = "SELECT SUM(PROMOTVALUE) AS AMOUNT FROM FTOPPING_UP_D WHERE ORDERNO = '" + ORDERNO + "' AND FLAG_PROMO = 'Y' ";
        return fieldToDouble(SQL, "AMOUNT");
    }

    public double readBrutAmount(String ORDERNO){
        String SQL = "SELECT SUM(BRUTAMOUNT) AS BRUTAMOUNT FROM FTOPPING_UP_D WHERE ORDERNO = '"+ORDERNO+"'";
        return fieldToDouble(SQL, "BRUTAMOUNT");
    }

    public double readTax(String ORDERNO){
        String SQL = "SELECT SUM(PPN) AS PPN FROM FTOPPING_UP_D WHERE ORDERNO = '"+ORDERNO+"'";
        return fieldToDouble(SQL, "PPN");
    }

    public boolean updateAmountWithoutPromo(String ORDERNO){
        // AMOUNT becomes gross minus the twelve discounts, and the promo percent and value are
        // reset to 0. For example, 100000 with 10000 in discounts stores 90000, and readPromo then
        // sums 0 for this order.
        String SQL = "UPDATE FTOPPING_UP_D SET AMOUNT = (BRUTAMOUNT - (RPDISC1 + RPDISC2 + RPDISC3 + RPDISC4 + RPDISC5 + RPDISC6 + RPDISC7 + RPDISC8 + RPDISC9 + RPDISC10 + RPDISC11 + RPDISC12)), " +
                "PROMOTPERCENT = 0," +
                "PROMOTVALUE = 0 "+
                "WHERE ORDERNO = '"+ORDERNO+"'";
        return runSQL(SQL);

    }

    public boolean updateAmountWithPromo(String ORDERNO){
        // The TO_DISCSUBMISSION form setting decides whether one more discount is subtracted.
        MFormConfigDAOImpl formConfigDAO = new MFormConfigDAOImpl(context);

        // When the setting is visible, CUST_RPDISC is subtracted if it is positive, and MST_RPDISC
        // otherwise; both branches also subtract PROMOTVALUE. For example: 100000 gross,
        // CUST_RPDISC 0, MST_RPDISC 5000, discounts 10000 and promo 2000 give 83000.
        String SQL = formConfigDAO.isVisible(MFormConfigEnum.TO_DISCSUBMISSION) ?
                "UPDATE FTOPPING_UP_D SET AMOUNT = (BRUTAMOUNT - ((CASE WHEN CUST_RPDISC > 0 THEN CUST_RPDISC ELSE MST_RPDISC END) + RPDISC1 + RPDISC2 + RPDISC3 + RPDISC4 + RPDISC5 + RPDISC6 + RPDISC7 + RPDISC8 + RPDISC9 + RPDISC10 + RPDISC11 + RPDISC12 + PROMOTVALUE)) "
                : "UPDATE FTOPPING_UP_D SET AMOUNT = (BRUTAMOUNT - (RPDISC1 + RPDISC2 + RPDISC3 + RPDISC4 + RPDISC5 + RPDISC6 + RPDISC7 + RPDISC8 + RPDISC9 + RPDISC10 + RPDISC11 + RPDISC12 + PROMOTVALUE)) ";
        // Both branch strings end with a space, so the appended WHERE joins cleanly and limits
        // either update to the one order.
        SQL += "WHERE ORDERNO = '"+ORDERNO+"'";
        return runSQL(SQL);
    }

    public boolean delete(String ORDERNO) {
        String SQL = "DELETE FROM FTOPPING_UP_D WHERE ORDERNO = '" + ORDERNO + "'";
        return runSQL(SQL);
    }

    public boolean delete(String ORDERNO, String PCODE) {
        String SQL = "DELETE FROM FTOPPING_UP_D WHERE ORDERNO = '" + ORDERNO + "' AND PCODE = '" + PCODE + "'";
        return runSQL(SQL);
    }

    public boolean deletePromo(String ORDERNO){
        // Removes every promo line of the order and leaves the regular lines in place.
        String SQL = "DELETE FROM FTOPPING_UP_D WHERE ORDERNO = '"+ORDERNO+"' AND FLAG_PROMO = 'Y'";
        return runSQL(SQL);
    }

    public boolean deletePromo(String ORDERNO, int SEQPCODEPROMO){
        String SQL = "DELETE FROM FTOPPING_UP_D WHERE ORDERNO = '"+ORDERNO+"' AND SEQPCODEPROMO = '"+ SEQPCODEPROMO +"' AND FLAG_PROMO = 'Y'";
        return runSQL(SQL);
    }

    public boolean deletePromo(String ORDERNO, String PCODE, String KODE_PROMO){
        // This variant binds its three values as ? parameters, passed to runSQL in the order
        // ORDERNO, PCODE, KODE_PROMO.
        String SQL = "DELETE FROM FTOPPING_UP_D WHERE ORDERNO = ? AND PCODE = ? AND KODE_PROMO = ? AND FLAG_PROMO = 'Y'";
        return runSQL(SQL, new Object[]{ORDERNO, PCODE, KODE_PROMO});
    }

    public boolean exist(String ORDERNO){
        String SQL = "SELECT * FROM FTOPPING_UP_D WHERE ORDERNO = '"+ORDERNO+"'";
        return runSQLExist(SQL);
    }

    public boolean exist(String ORDERNO, String PCODE){
        String SQL = "SELECT * FROM FTOPPING_UP_D WHERE ORDERNO = '"+ORDERNO+"' AND PCODE = '"+PCODE+"'";
        return runSQLExist(SQL);
    }

    public boolean existPromo(String ORDERNO, String PCODE, String KODEPROMO){
        // There is no FLAG_PROMO condition here, so any line with the matching promo code counts.
        String SQL = "SELECT * FROM FTOPPING_UP_D WHERE ORDERNO = '"+ORDERNO+"' AND PCODE = '"+PCODE+"' AND KODE_PROMO = '"+KODEPROMO+"'";
        return runSQLExist(SQL);
    }

    public boolean existPromo(String ORDERNO, int SEQPCODEPROMO){
        String SQL = "SELECT * FROM FTOPPING_UP_D WHERE ORDERNO = '"+ORDERNO+"' AND SEQPCODEPROMO = '"+SEQPCODEPROMO+"' AND FLAG_PROMO = 'Y'";
        return runSQLExist(SQL);
    }

    public boolean existNotPromo(String ORDERNO, String PCODE){
        String SQL = "SELECT * FROM FTOPPING_UP_D WHERE ORDERNO = '"+ORDERNO+"' AND PCODE = '"+PCODE+"' AND FLAG_PROMO = 'N'";
        return runSQLExist(SQL);
    }

    public boolean existRebate(String ORDERNO){
        // True when any line of the order carries a rebate discount above zero.
        String SQL = "SELECT * FROM FTOPPING_UP_D WHERE ORDERNO = '"+ORDERNO+"' AND DISC_REBATE > 0";
        return runSQLExist(SQL);
    }
}
