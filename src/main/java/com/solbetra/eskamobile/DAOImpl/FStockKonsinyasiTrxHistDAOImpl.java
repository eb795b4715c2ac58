/*
 * Reads, writes and totals rows of the FSTOCK_KONSINYASI_TRX_HIST table in the local SQLite
 * database through the query helpers inherited from BaseDAOImpl. Each method builds its SQL as a
 * string and passes each text argument through quote, which turns it into an escaped SQL literal.
 * The finished query goes to fieldToObjects, fieldToObject, fieldToInt, runSQL or runSQLExist.
 * Rows are picked mostly by combinations of CUSTNO, PCODE, BATCH_NO, ORDER_NO, TYPE and TRANSDATE,
 * while FLAG_KIRIM and FLAG_PRINT are switched by bulk updates. The two paged readers take the
 * current customer, and for readAllToday the transaction date, from App, so those models must be
 * set before either is called.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FStockKonsinyasiTrxHistModel;
import com.solbetra.eskamobile.Object.ConsignmentObject;

import java.util.ArrayList;

public class FStockKonsinyasiTrxHistDAOImpl extends BaseDAOImpl implements BaseDAO<FStockKonsinyasiTrxHistModel> {

    //region Constructor
    public FStockKonsinyasiTrxHistDAOImpl(Context context) {
        super(context);
    }
    //endregion

    //region Main Function
    @Override
    public ArrayList<FStockKonsinyasiTrxHistModel> readAll() {

        ArrayList<FStockKonsinyasiTrxHistModel> fStockKonsinyasiTrxHistModels = new ArrayList<>();

        // Reads the whole table with no filter and no ordering, so the list holds every stored row
        // of every customer.
        String query = "SELECT * FROM FSTOCK_KONSINYASI_TRX_HIST";

        fStockKonsinyasiTrxHistModels =
                fieldToObjects(query, FStockKonsinyasiTrxHistModel.class);

        return fStockKonsinyasiTrxHistModels;
    }

    public ArrayList<FStockKonsinyasiTrxHistModel> readAllByTransdate(String transdate) {

        ArrayList<FStockKonsinyasiTrxHistModel> fStockKonsinyasiTrxHistModels = new ArrayList<>();

        // TRANSDATE is compared as an exact text literal, so the date must be written exactly as
        // it is stored. There is no CUSTNO filter, so rows of every customer on that date come
        // back.
        String query = "SELECT * FROM FSTOCK_KONSINYASI_TRX_HIST " +
                "WHERE FSTOCK_KONSINYASI_TRX_HIST.TRANSDATE = " + quote(transdate);

        fStockKonsinyasiTrxHistModels =
                fieldToObjects(query, FStockKonsinyasiTrxHistModel.class);

        return fStockKonsinyasiTrxHistModels;
    }

    @Override
    public boolean insert(FStockKonsinyasiTrxHistModel fStockKonsinyasiTrxHistModel) {

        // The statement is built by createInsertQuery from the model and its class, and the
        // boolean is whatever runSQL reports.
        String insertQuery =
                createInsertQuery(fStockKonsinyasiTrxHistModel, FStockKonsinyasiTrxHistModel.class);

        return runSQL(insertQuery);
    }

    @Override
    public boolean update(FStockKonsinyasiTrxHistModel fStockKonsinyasiTrxHistModel) {

        // These six columns identify the row to change, and whereArg below lists their values in
        // the same order. Adding, removing or reordering a key column means changing both arrays
        // together.
        String[] whereClause = {
                "SLSNO",
                "CUSTNO",
                "PCODE",
                "BATCH_NO",
                "REGISTERED_DATE",
                "ORDER_NO",
        };

        Object[] whereArg = {
                fStockKonsinyasiTrxHistModel.getSLSNO(),
                fStockKonsinyasiTrxHistModel.getCUSTNO(),
                fStockKonsinyasiTrxHistModel.getPCODE(),
                fStockKonsinyasiTrxHistModel.getBATCH_NO(),
                fStockKonsinyasiTrxHistModel.getREGISTERED_DATE(),
                fStockKonsinyasiTrxHistModel.getORDER_NO(),
        };

        String updateQuery =
                createUpdateQuery(fStockKonsinyasiTrxHistModel, FStockKonsinyasiTrxHistModel.class, whereClause, whereArg);

        return runSQL(updateQuery);
    }

    @Override
    public boolean delete() {

        // Empties the table for every customer. The delete overloads further down remove narrower
        // sets.
        String query = "DELETE FROM FSTOCK_KONSINYASI_TRX_HIST";

        return runSQL(query);
    }

    public ArrayList<FStockKonsinyasiTrxHistModel> readAll(int start, int length) {
        ArrayList<FStockKonsinyasiTrxHistModel> fStockKonsinyasiTrxHistModels = new ArrayList<>();

        // SQLite reads LIMIT a, b as offset a and count b, so start=20 with length=10 returns the
        // 21st to 30th rows in TYPE order. The customer comes from App.getfCustmstModel(). start
        // and length are ints, so they are joined without quoting.
        String query = "SELECT * FROM FSTOCK_KONSINYASI_TRX_HIST WHERE CUSTNO = " + quote(App.getfCustmstModel().getCUSTNO()) +
                " ORDER BY TYPE LIMIT "+start+", "+length;

        fStockKonsinyasiTrxHistModels =
                fieldToObjects(query, FStockKonsinyasiTrxHistModel.class);

        return fStockKonsinyasiTrxHistModels;
    }

    public ArrayList<FStockKonsinyasiTrxHistModel> readAllToday(int start, int length) {
        ArrayList<FStockKonsinyasiTrxHistModel> fStockKonsinyasiTrxHistModels = new ArrayList<>();

        // Pages like readAll(int, int), but also keeps only the transaction date held by
        // App.getfParamModel(), so both App models must be loaded first.
        String query = "SELECT * FROM FSTOCK_KONSINYASI_TRX_HIST " +
                "WHERE TRANSDATE = " + quote(App.getfParamModel().getTRANSDATE()) + " AND CUSTNO = " + quote(App.getfCustmstModel().getCUSTNO()) +
                " ORDER BY TYPE LIMIT "+start+", "+length;

        fStockKonsinyasiTrxHistModels =
                fieldToObjects(query, FStockKonsinyasiTrxHistModel.class);

        return fStockKonsinyasiTrxHistModels;
    }

    public ArrayList<FStockKonsinyasiTrxHistModel> readAllByType(String type) {

        ArrayList<FStockKonsinyasiTrxHistModel> fStockKonsinyasiTrxHistModels = new ArrayList<>();

        // Filters on TYPE alone, so rows of every customer and date with that type are returned.
        String query = "SELECT * FROM FSTOCK_KONSINYASI_TRX_HIST WHERE TYPE = " + quote(type) + " ";

        fStockKonsinyasiTrxHistModels =
                fieldToObjects(query, FStockKonsinyasiTrxHistModel.class);

        return fStockKonsinyasiTrxHistModels;
    }

    public ArrayList<FStockKonsinyasiTrxHistModel> readAllByType(String type, String custNo) {

        ArrayList<FStockKonsinyasiTrxHistModel> fStockKonsinyasiTrxHistModels = new ArrayList<>();

        String query = "SELECT * FROM FSTOCK_KONSINYASI_TRX_HIST " +
                "WHERE TYPE = " + quote(type) + " AND CUSTNO = " + quote(custNo);

        fStockKonsinyasiTrxHistModels =
                fieldToObjects(query, FStockKonsinyasiTrxHistModel.class);

        return fStockKonsinyasiTrxHistModels;
    }

    public ArrayList<FStockKonsinyasiTrxHistModel> readAllByOrdernoType(String type, String custNo, String orderno) {

        ArrayList<FStockKonsinyasiTrxHistModel> fStockKonsinyasiTrxHistModels = new ArrayList<>();

        String query = "SELECT * FROM FSTOCK_KONSINYASI_TRX_HIST " +
                "WHERE TYPE = " + quote(type) + " AND CUSTNO = " + quote(custNo) + " AND ORDER_NO = " + quote(orderno) + " ";

        fStockKonsinyasiTrxHistModels =
                fieldToObjects(query, FStockKonsinyasiTrxHistModel.class);

        return fStockKonsinyasiTrxHistModels;
    }

    public ArrayList<FStockKonsinyasiTrxHistModel> readAllOrderno(String custNo) {

        ArrayList<FStockKonsinyasiTrxHistModel> fStockKonsinyasiTrxHistModels = new ArrayList<>();

        // DISTINCT with ORDER_NO as the only selected column gives one entry per order number of
        // the customer. No other column is part of this result set.
        String query = "SELECT DISTINCT ORDER_NO FROM FSTOCK_KONSINYASI_TRX_HIST WHERE CUSTNO = " + quote(custNo);

        fStockKonsinyasiTrxHistModels =
                fieldToObjects(query, FStockKonsinyasiTrxHistModel.class);

        return fStockKonsinyasiTrxHistModels;
    }

    public ArrayList<FStockKonsinyasiTrxHistModel> readAllSending(String custNo, String tglKirim) {
        ArrayList<FStockKonsinyasiTrxHistModel> fStockKonsinyasiTrxHistModels = new ArrayList<>();

        // A row whose FLAG_KIRIM is NULL is also left out, because NULL <> 'K' is not true in SQL.
        // Only rows of this customer and date with a non-NULL flag other than 'K' are returned.
        String query = "SELECT * FROM FSTOCK_KONSINYASI_TRX_HIST " +
                "WHERE FLAG_KIRIM <> 'K' AND CUSTNO = " + quote(custNo) + " AND TRANSDATE = " + quote(tglKirim);

        fStockKonsinyasiTrxHistModels =
                fieldToObjects(query, FStockKonsinyasiTrxHistModel.class);

        return fStockKonsinyasiTrxHistModels;
    }


    public FStockKonsinyasiTrxHistModel read(String custNo, String pcode, String batchNo, String registeredDate) {

        FStockKonsinyasiTrxHistModel fStockKonsinyasiTrxHistModel = new FStockKonsinyasiTrxHistModel();

        // All four columns must match. ORDER_NO is not part of this lookup, unlike in the
        // five-argument exist overload.
        String query = "SELECT * FROM FSTOCK_KONSINYASI_TRX_HIST " +
                "WHERE CUSTNO = " + quote(custNo) + " AND PCODE = " + quote(pcode) + " " +
                "AND BATCH_NO = " + quote(batchNo) + " AND REGISTERED_DATE = " + quote(registeredDate);

        fStockKonsinyasiTrxHistModel =
                fieldToObject(query, FStockKonsinyasiTrxHistModel.class);

        return fStockKonsinyasiTrxHistModel;
    }

    public FStockKonsinyasiTrxHistModel read(String custNo, String pcode) {
        FStockKonsinyasiTrxHistModel fStockKonsinyasiTrxHistModel = new FStockKonsinyasiTrxHistModel();

        // When the customer has several rows for the product, ORDER BY DOCNO DESC with LIMIT 1
        // keeps only the row with the greatest DOCNO.
        String query = "SELECT * FROM FSTOCK_KONSINYASI_TRX_HIST " +
                "WHERE CUSTNO = " + quote(custNo) + " AND PCODE = " + quote(pcode) + " ORDER BY DOCNO DESC LIMIT 1";

        fStockKonsinyasiTrxHistModel =
                fieldToObject(query, FStockKonsinyasiTrxHistModel.class);

        return fStockKonsinyasiTrxHistModel;
    }

    public FStockKonsinyasiTrxHistModel read(String orderno) {
        FStockKonsinyasiTrxHistModel fStockKonsinyasiTrxHistModel = new FStockKonsinyasiTrxHistModel();

        // An order number can match several rows, as readAll(String) shows. Here the query has no
        // ORDER BY or LIMIT and is mapped through fieldToObject, so which row comes back is left
        // to that helper.
        String query = "SELECT * FROM FSTOCK_KONSINYASI_TRX_HIST " +
                "WHERE ORDER_NO = " + quote(orderno) + " ";

        fStockKonsinyasiTrxHistModel =
                fieldToObject(query, FStockKonsinyasiTrxHistModel.class);

        return fStockKonsinyasiTrxHistModel;
    }

    public FStockKonsinyasiTrxHistModel readByOrderno(String custNo, String pcode, String orderNo, String type) {

        FStockKonsinyasiTrxHistModel fStockKonsinyasiTrxHistModel = new FStockKonsinyasiTrxHistModel();

        // Uses the same four key columns that updateFill, updatePick and the four-argument delete
        // and exist overloads use.
        String query = "SELECT * FROM FSTOCK_KONSINYASI_TRX_HIST " +
                "WHERE CUSTNO = " + quote(custNo) + " AND PCODE = " + quote(pcode) + " " +
                "AND ORDER_NO = " + quote(orderNo) + " AND TYPE = " + quote(type) + " ";

        fStockKonsinyasiTrxHistModel =
                fieldToObject(query, FStockKonsinyasiTrxHistModel.class);

        return fStockKonsinyasiTrxHistModel;
    }

    public ArrayList<FStockKonsinyasiTrxHistModel> readAll(String orderno) {
        ArrayList<FStockKonsinyasiTrxHistModel> fStockKonsinyasiTrxHistModels = new ArrayList<>();

        String query = "SELECT * FROM FSTOCK_KONSINYASI_TRX_HIST " +
                "WHERE ORDER_NO = " + quote(orderno) + " ";

        fStockKonsinyasiTrxHistModels =
                fieldToObjects(query, FStockKonsinyasiTrxHistModel.class);

        return fStockKonsinyasiTrxHistModels;
    }

    public int readQtyFill(String pcode, String tanggal) {
        // SUM adds QTY_FILL over every row of the product on that date, across all customers and
        // orders. When no row matches, SQL SUM yields NULL, and the int returned then depends on
        // fieldToInt.
        String query = "SELECT SUM(QTY_FILL) AS QTY_FILL FROM FSTOCK_KONSINYASI_TRX_HIST " +
                "WHERE PCODE = " + quote(pcode) + " AND TRANSDATE = " + quote(tanggal);

        return fieldToInt(query, "QTY_FILL");
    }

    /**
     * The total spans every TRANSDATE for this product, batch, customer and order.
     */
    public int readQtyFill(String pcode, String batchNo, String custNo, String orderno) {
        // Uses the same four filters as the four-argument readQtyPick. An empty match yields a
        // NULL sum, just as in the two-argument overload.
        String query = "SELECT SUM(QTY_FILL) AS QTY_FILL FROM FSTOCK_KONSINYASI_TRX_HIST " +
                "WHERE PCODE = " + quote(pcode) + " " +
                "AND BATCH_NO = " + quote(batchNo) + " " +
                "AND CUSTNO = " + quote(custNo) + " " +
                "AND ORDER_NO = " + quote(orderno) + " " ;

        return fieldToInt(query, "QTY_FILL");
    }

    public int readQtyPick(String pcode, String tanggal) {
        // Counterpart of the two-argument readQtyFill: it sums QTY_PICK for the product on that
        // date over all customers and orders.
        String query = "SELECT SUM(QTY_PICK) AS QTY_PICK FROM FSTOCK_KONSINYASI_TRX_HIST " +
                "WHERE PCODE = " + quote(pcode) + " AND TRANSDATE = " + quote(tanggal);

        return fieldToInt(query, "QTY_PICK");
    }

    public int readQtyPick(String pcode, String batchNo, String custNo, String orderno) {
        // Sums QTY_PICK across every TRANSDATE for this product, batch, customer and order.
        String query = "SELECT SUM(QTY_PICK) AS QTY_PICK FROM FSTOCK_KONSINYASI_TRX_HIST " +
                "WHERE PCODE = " + quote(pcode) + " " +
                "AND BATCH_NO = " + quote(batchNo) + " " +
                "AND CUSTNO = " + quote(custNo) + " " +
                "AND ORDER_NO = " + quote(orderno) + " " ;

        return fieldToInt(query, "QTY_PICK");
    }

    public ArrayList<ConsignmentObject> readList(String custNo, String transdate, int start, int length) {
        ArrayList<ConsignmentObject> consignmentObjects = new ArrayList<>();

        // Each history row is joined to its product name in FMASTER and to the FSTOCK_KONSINYASI
        // row with the same PCODE, BATCH_NO and ORDER_NO. The customer filter applies to
        // FSTOCK_KONSINYASI.CUSTNO, not to the history row's own CUSTNO. INNER JOIN drops history
        // rows that have no matching master or stock row. The selected columns are the ones mapped
        // into ConsignmentObject, and LIMIT start, length pages as in readAll(int, int).
        String query = "SELECT " +
                "FSTOCK_KONSINYASI_TRX_HIST.PCODE, " +
                "FMASTER.PCODENAME, " +
                "FSTOCK_KONSINYASI_TRX_HIST.QTY_FISIK, " +
                "FSTOCK_KONSINYASI_TRX_HIST.QTY_RESERVED, " +
                "FSTOCK_KONSINYASI_TRX_HIST.QTY_NOTRESERVED, " +
                "FSTOCK_KONSINYASI_TRX_HIST.BATCH_NO, " +
                "FSTOCK_KONSINYASI_TRX_HIST.ORDER_NO " +
                "FROM FSTOCK_KONSINYASI_TRX_HIST " +
                "INNER JOIN FMASTER " +
                "ON FMASTER.PCODE = FSTOCK_KONSINYASI_TRX_HIST.PCODE " +
                "INNER JOIN FSTOCK_KONSINYASI " +
                "ON FSTOCK_KONSINYASI.PCODE = FSTOCK_KONSINYASI_TRX_HIST.PCODE " +
                "WHERE FSTOCK_KONSINYASI_TRX_HIST.TRANSDATE = " + quote(transdate) + " " +
                "AND FSTOCK_KONSINYASI.BATCH_NO = FSTOCK_KONSINYASI_TRX_HIST.BATCH_NO " +
                "AND FSTOCK_KONSINYASI.ORDER_NO = FSTOCK_KONSINYASI_TRX_HIST.ORDER_NO " +
                "AND FSTOCK_KONSINYASI.CUSTNO = " + quote(custNo) + " " +
                "AND FSTOCK_KONSINYASI.BATCH_NO = FSTOCK_KONSINYASI_TRX_HIST.BATCH_NO " +
                "LIMIT "+start+", "+length;

        consignmentObjects =
                fieldToObjects(query, ConsignmentObject.class);

        return consignmentObjects;
    }

    public boolean updateFlagKirim(String custNo, String flagKirim) {

        // Sets the flag on every row of the customer, whatever its order, date or current flag.
        // updateFlagKirimByOrderno instead targets one order number across all customers.
        String query = "UPDATE FSTOCK_KONSINYASI_TRX_HIST SET FLAG_KIRIM = " + quote(flagKirim) + " " +
                "WHERE CUSTNO = " + quote(custNo);

        return runSQL(query);
    }

    public boolean updateFlagKirimByOrderno(String orderno, String flagKirim) {

        String query = "UPDATE FSTOCK_KONSINYASI_TRX_HIST SET FLAG_KIRIM = " + quote(flagKirim) + " " +
                "WHERE ORDER_NO = " + quote(orderno);

        return runSQL(query);
    }

    public boolean existConsNotComplete(String custNo){
        // True as soon as the customer has any row whose FLAG_KIRIM is 'B'.
        String query = "SELECT * FROM FSTOCK_KONSINYASI_TRX_HIST WHERE CUSTNO = " + quote(custNo) + " AND FLAG_KIRIM = 'B'";

        return runSQLExist(query);
    }

    public boolean updateFill(String custNo, String pcode, String orderNo, String type, int qtyFill, int qtyAkhir) {

        // The int quantities are joined as plain numbers and the four text keys are quoted. Every
        // row matching the key is changed, so duplicate rows under the same customer, product,
        // order and type all receive the same values.
        String query = "UPDATE FSTOCK_KONSINYASI_TRX_HIST SET QTY_FILL = " + qtyFill + ", QTY_AKHIR = " + qtyAkhir + " " +
                "WHERE CUSTNO = " + quote(custNo) + " AND PCODE = " + quote(pcode) + " " +
                "AND ORDER_NO = " + quote(orderNo) + " AND TYPE = " + quote(type) + " " ;

        return runSQL(query);
    }

    public boolean updatePick(String custNo, String pcode, String orderNo, String type, int qtyPick, int qtyAkhir, String reason) {

        // Works like updateFill but on QTY_PICK, and it also stores the reason. A null reason goes
        // through String.valueOf and is stored as the text 'null'.
        String query = "UPDATE FSTOCK_KONSINYASI_TRX_HIST SET QTY_PICK = " + qtyPick + ", QTY_AKHIR = " + qtyAkhir + ", REASON = " + quote(reason) + " " +
                "WHERE CUSTNO = " + quote(custNo) + " AND PCODE = " + quote(pcode) + " " +
                "AND ORDER_NO = " + quote(orderNo) + " AND TYPE = " + quote(type) + " " ;

        return runSQL(query);
    }

    public boolean updateResend() {

        // Affects rows of every customer: each row flagged 'P' is set to 'A', and rows with any
        // other flag are left as they are.
        String query = "UPDATE FSTOCK_KONSINYASI_TRX_HIST SET FLAG_KIRIM = 'A' " +
                "WHERE FLAG_KIRIM = 'P'" ;

        return runSQL(query);
    }

    public boolean updatePrint(String orderNo) {

        // Marks every row of the order, for all customers and types.
        String query = "UPDATE FSTOCK_KONSINYASI_TRX_HIST SET FLAG_PRINT = 'Y' " +
                "WHERE ORDER_NO = " + quote(orderNo) ;

        return runSQL(query);
    }

    public boolean delete(String pcode) {

        // Removes the product's rows for every customer, order and date.
        String query = "DELETE FROM FSTOCK_KONSINYASI_TRX_HIST WHERE PCODE = " + quote(pcode) + " " ;

        return runSQL(query);
    }

    public boolean delete(String custNo, String docno) {

        String query = "DELETE FROM FSTOCK_KONSINYASI_TRX_HIST " +
                "WHERE CUSTNO = " + quote(custNo) + " AND DOCNO = " + quote(docno);

        return runSQL(query);
    }

    public boolean deleteLast(String orderNo) {

        // Deletes every row that carries the order number, not just one row.
        String query = "DELETE FROM FSTOCK_KONSINYASI_TRX_HIST " +
                "WHERE ORDER_NO = " + quote(orderNo);

        return runSQL(query);
    }

    public boolean delete(String custNo, String pcode, String batchNo) {

        String query = "DELETE FROM FSTOCK_KONSINYASI_TRX_HIST " +
                "WHERE CUSTNO = " + quote(custNo) + " AND PCODE = " + quote(pcode) + " " +
                "AND BATCH_NO = " + quote(batchNo);

        return runSQL(query);
    }

    public boolean delete(String custNo, String pcode, String orderNo, String type) {

        String query = "DELETE FROM FSTOCK_KONSINYASI_TRX_HIST " +
                "WHERE CUSTNO = " + quote(custNo) + " AND PCODE = " + quote(pcode) + " " +
                "AND ORDER_NO = " + quote(orderNo) + " AND TYPE = " + quote(type) + " " ;

        return runSQL(query);
    }

    public boolean exist(String custNo) {

        // True as soon as any row exists for the customer. The exist overloads below add PCODE,
        // ORDER_NO, TYPE, or BATCH_NO and REGISTERED_DATE to the same check.
        String query = "SELECT * FROM FSTOCK_KONSINYASI_TRX_HIST " +
                "WHERE CUSTNO = " + quote(custNo);

        return runSQLExist(query);
    }

    public boolean existOrderno(String orderno) {
        String query = "SELECT * FROM FSTOCK_KONSINYASI_TRX_HIST " +
                "WHERE ORDER_NO = " + quote(orderno);

        return runSQLExist(query);
    }

    public boolean exist(String custNo, String pcode) {

        String query = "SELECT * FROM FSTOCK_KONSINYASI_TRX_HIST " +
                "WHERE CUSTNO = " + quote(custNo) + " AND PCODE = " + quote(pcode) + " " ;

        return runSQLExist(query);
    }

    public boolean exist(String custNo, String pcode, String orderNo) {

        String query = "SELECT * FROM FSTOCK_KONSINYASI_TRX_HIST " +
                "WHERE CUSTNO = " + quote(custNo) + " AND PCODE = " + quote(pcode) + " " +
                "AND ORDER_NO = " + quote(orderNo) + " " ;

        return runSQLExist(query);
    }

    public boolean exist(String custNo, String pcode, String orderNo, String type) {

        String query = "SELECT * FROM FSTOCK_KONSINYASI_TRX_HIST " +
                "WHERE CUSTNO = " + quote(custNo) + " AND PCODE = " + quote(pcode) + " " +
                "AND ORDER_NO = " + quote(orderNo) + " AND TYPE = " + quote(type) + " " ;

        return runSQLExist(query);
    }

    public boolean existByTransdate(String custNo, String transDate) {

        String query = "SELECT * FROM FSTOCK_KONSINYASI_TRX_HIST " +
                "WHERE CUSTNO = " + quote(custNo) + " AND TRANSDATE = " + quote(transDate) + " " ;

        return runSQLExist(query);
    }

    public boolean exist(String custNo, String pcode, String batchNo, String registeredDate, String orderno) {

        // The strictest existence check, matching all five columns. The four-argument read uses
        // the same columns except ORDER_NO.
        String query = "SELECT * FROM FSTOCK_KONSINYASI_TRX_HIST " +
                "WHERE CUSTNO = " + quote(custNo) + " AND PCODE = " + quote(pcode) + " " +
                "AND BATCH_NO = " + quote(batchNo) + " AND REGISTERED_DATE = " + quote(registeredDate) + " " +
                "AND ORDER_NO = " + quote(orderno) ;

        return runSQLExist(query);
    }
    //endregion

    private static String quote(Object value) {
        // String.valueOf turns null into the text null before escaping, so a null argument matches
        // the literal 'null' rather than SQL NULL. sqlEscapeString wraps the text in single quotes
        // and doubles any quote inside it, so a value like ab'c becomes 'ab''c' and cannot end the
        // literal early.
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
}
