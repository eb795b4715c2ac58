/*
 * Reads and writes the FSTOCK_KONSINYASI_TRX table. Every method builds one SQL string and hands
 * it to a helper inherited from BaseDAOImpl: fieldToObjects or fieldToObject for row reads,
 * fieldToInt for sums, runSQL for writes and runSQLExist for presence checks. Every string
 * argument passes through quote, while offsets, limits and quantities are concatenated as plain
 * integers. Rows are picked by combinations of customer, product, batch, order number, type and
 * transaction date. The paged reads take the current customer, and readAllToday also the
 * transaction date, from App's static models, so those models must be set before the call.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FStockKonsinyasiTrxModel;
import com.solbetra.eskamobile.Object.ConsignmentObject;

import java.util.ArrayList;

/**
 * Implements the generic BaseDAO contract for FStockKonsinyasiTrxModel and adds overloaded reads,
 * updates, deletes and existence checks, each keyed by a different set of columns.
 */
public class FStockKonsinyasiTrxDAOImpl extends BaseDAOImpl implements BaseDAO<FStockKonsinyasiTrxModel> {

    public FStockKonsinyasiTrxDAOImpl(Context appContext)
    {
        super(appContext);
    }

    /**
     * Returns every row of the table with no customer or date filter.
     */
    @Override
    public ArrayList<FStockKonsinyasiTrxModel> readAll()
    {
        ArrayList<FStockKonsinyasiTrxModel> fStockKonsinyasiTrxModels = new ArrayList<>();

        String query = "SELECT * FROM FSTOCK_KONSINYASI_TRX";

        fStockKonsinyasiTrxModels = fieldToObjects(query, FStockKonsinyasiTrxModel.class);

        return fStockKonsinyasiTrxModels;
    }

    /**
     * Matches the date across all customers; the argument is quoted, so it must have exactly the
     * stored TRANSDATE text.
     */
    public ArrayList<FStockKonsinyasiTrxModel> readAllByTransdate(String transdate)
    {
        ArrayList<FStockKonsinyasiTrxModel> fStockKonsinyasiTrxModels = new ArrayList<>();

        String query = "SELECT * FROM FSTOCK_KONSINYASI_TRX " +
                "WHERE " +
                "FSTOCK_KONSINYASI_TRX.TRANSDATE = " + quote(transdate);

        fStockKonsinyasiTrxModels = fieldToObjects(query, FStockKonsinyasiTrxModel.class);

        return fStockKonsinyasiTrxModels;
    }

    /**
     * The INSERT statement is generated from the model's fields by createInsertQuery, and the
     * result is whatever runSQL reports.
     */
    @Override
    public boolean insert(FStockKonsinyasiTrxModel argObject) {

        return runSQL(createInsertQuery(argObject, FStockKonsinyasiTrxModel.class));
    }



    @Override
    public boolean update(FStockKonsinyasiTrxModel argObject) {

        // These six columns form the key the UPDATE matches on, and values is paired with
        // selectedField by position, so index 1 "CUSTNO" takes getCUSTNO(); reordering one array
        // without the other would match a column against the wrong value.
        String[] selectedField =  {"SLSNO","CUSTNO","PCODE","BATCH_NO","REGISTERED_DATE", "ORDER_NO"};
        Object[] values =  {argObject.getSLSNO(),argObject.getCUSTNO(),argObject.getPCODE(),argObject.getBATCH_NO(), argObject.getREGISTERED_DATE(), argObject.getORDER_NO()};

        return runSQL(createUpdateQuery(argObject, FStockKonsinyasiTrxModel.class, selectedField, values));
    }

    /**
     * Unlike the delete overloads further down, this empties the whole table.
     */
    @Override
    public boolean delete() {
        return runSQL("DELETE FROM FSTOCK_KONSINYASI_TRX");
    }

    public ArrayList<FStockKonsinyasiTrxModel> readAll(int offset, int limit) {
        ArrayList<FStockKonsinyasiTrxModel> fStockKonsinyasiModels = new ArrayList<>();
        // SQLite's "LIMIT offset, count" skips offset rows and returns up to count, so offset 20
        // and limit 10 give rows 21 to 30 in TYPE order; rows sharing a TYPE have no fixed order,
        // so pages can overlap between calls.
        fStockKonsinyasiModels = fieldToObjects("SELECT * FROM FSTOCK_KONSINYASI_TRX WHERE CUSTNO = "+quote(App.getfCustmstModel().getCUSTNO())+" ORDER BY TYPE LIMIT " + offset + ", " + limit, FStockKonsinyasiTrxModel.class);

        return fStockKonsinyasiModels;
    }

    public ArrayList<FStockKonsinyasiTrxModel> readAllToday(int offset, int limit) {
        ArrayList<FStockKonsinyasiTrxModel> fStockKonsinyasiModels = new ArrayList<>();
        // Same paging as readAll(offset, limit), but narrowed to the transaction date currently
        // held in App's param model.
        fStockKonsinyasiModels = fieldToObjects("SELECT * FROM FSTOCK_KONSINYASI_TRX WHERE TRANSDATE = "+quote(App.getfParamModel().getTRANSDATE())+" AND CUSTNO = "+quote(App.getfCustmstModel().getCUSTNO())+" ORDER BY TYPE LIMIT " + offset + ", " + limit, FStockKonsinyasiTrxModel.class);

        return fStockKonsinyasiModels;
    }

    public ArrayList<FStockKonsinyasiTrxModel> readAllByType(String type) {
        ArrayList<FStockKonsinyasiTrxModel> fStockKonsinyasiModels = new ArrayList<>();
        // Matches the type across every customer.
        fStockKonsinyasiModels = fieldToObjects("SELECT * FROM FSTOCK_KONSINYASI_TRX WHERE TYPE = "+quote(type)+" ", FStockKonsinyasiTrxModel.class);

        return fStockKonsinyasiModels;
    }

    public ArrayList<FStockKonsinyasiTrxModel> readAllByType(String type, String custno) {
        ArrayList<FStockKonsinyasiTrxModel> fStockKonsinyasiModels = new ArrayList<>();
        fStockKonsinyasiModels = fieldToObjects("SELECT * FROM FSTOCK_KONSINYASI_TRX WHERE TYPE = "+quote(type)+" AND CUSTNO = "+quote(custno), FStockKonsinyasiTrxModel.class);

        return fStockKonsinyasiModels;
    }

    public ArrayList<FStockKonsinyasiTrxModel> readAllByOrdernoType(String type, String custno, String orderno) {
        ArrayList<FStockKonsinyasiTrxModel> fStockKonsinyasiModels = new ArrayList<>();
        // All rows of one customer's order that have the given type.
        fStockKonsinyasiModels = fieldToObjects("SELECT * FROM FSTOCK_KONSINYASI_TRX WHERE TYPE = "+quote(type)+" AND CUSTNO = "+quote(custno)+" AND ORDER_NO = "+quote(orderno)+" ", FStockKonsinyasiTrxModel.class);

        return fStockKonsinyasiModels;
    }

    public ArrayList<FStockKonsinyasiTrxModel> readAllOrderno(String custno) {
        ArrayList<FStockKonsinyasiTrxModel> fStockKonsinyasiModels = new ArrayList<>();
        // Only ORDER_NO is selected, so each returned model carries just that field, with one
        // model per distinct order number of the customer.
        fStockKonsinyasiModels = fieldToObjects("SELECT DISTINCT ORDER_NO FROM FSTOCK_KONSINYASI_TRX WHERE CUSTNO = "+quote(custno), FStockKonsinyasiTrxModel.class);

        return fStockKonsinyasiModels;
    }

    public ArrayList<FStockKonsinyasiTrxModel> readAllSending(String custno, String transdate) {
        ArrayList<FStockKonsinyasiTrxModel> fStockKonsinyasiTrxModels = new ArrayList<>();
        // Rows whose FLAG_KIRIM is NULL are also excluded, because in SQL a NULL compared with <>
        // 'K' is not true.
        fStockKonsinyasiTrxModels = fieldToObjects("SELECT * FROM FSTOCK_KONSINYASI_TRX WHERE FLAG_KIRIM <> 'K' AND CUSTNO = "+quote(custno)+" AND TRANSDATE = "+quote(transdate), FStockKonsinyasiTrxModel.class);

        return fStockKonsinyasiTrxModels;
    }

    public FStockKonsinyasiTrxModel read(String custno, String pcode, String batchno, String registerdate) {
        FStockKonsinyasiTrxModel fStockKonsinyasiModel = new FStockKonsinyasiTrxModel();
        // Matches on the customer, product, batch and registration date; ORDER_NO is not part of
        // this lookup.
        fStockKonsinyasiModel = fieldToObject("SELECT * FROM FSTOCK_KONSINYASI_TRX WHERE CUSTNO = "+quote(custno)+" AND PCODE = "+quote(pcode)+" AND BATCH_NO = "+quote(batchno)+" AND REGISTERED_DATE = "+quote(registerdate), FStockKonsinyasiTrxModel.class);

        return fStockKonsinyasiModel;
    }

    public FStockKonsinyasiTrxModel read(String custno, String pcode) {
        FStockKonsinyasiTrxModel fStockKonsinyasiModel = new FStockKonsinyasiTrxModel();
        // Picks the row with the highest DOCNO. If DOCNO is stored as text, the ordering is
        // lexical, so "9" ranks above "10".
        fStockKonsinyasiModel = fieldToObject("SELECT * FROM FSTOCK_KONSINYASI_TRX WHERE CUSTNO = "+quote(custno)+" AND PCODE = "+quote(pcode)+" ORDER BY DOCNO DESC LIMIT 1", FStockKonsinyasiTrxModel.class);

        return fStockKonsinyasiModel;
    }

    public FStockKonsinyasiTrxModel read(String orderno) {
        FStockKonsinyasiTrxModel fStockKonsinyasiModel = new FStockKonsinyasiTrxModel();
        // Filters only on order number, and several rows can match it.
        fStockKonsinyasiModel = fieldToObject("SELECT * FROM FSTOCK_KONSINYASI_TRX WHERE ORDER_NO = "+quote(orderno)+" ", FStockKonsinyasiTrxModel.class);

        return fStockKonsinyasiModel;
    }

    public FStockKonsinyasiTrxModel readByOrderno(String custno, String pcode, String orderno, String type) {
        FStockKonsinyasiTrxModel fStockKonsinyasiModel = new FStockKonsinyasiTrxModel();
        // Looks up one product line of an order by customer, product, order number and type.
        fStockKonsinyasiModel = fieldToObject("SELECT * FROM FSTOCK_KONSINYASI_TRX WHERE CUSTNO = "+quote(custno)+" AND PCODE = "+quote(pcode)+" AND ORDER_NO = "+quote(orderno)+" AND TYPE = "+quote(type)+" ", FStockKonsinyasiTrxModel.class);

        return fStockKonsinyasiModel;
    }

    public ArrayList<FStockKonsinyasiTrxModel> readAll(String orderno) {
        ArrayList<FStockKonsinyasiTrxModel> fStockKonsinyasiModels = new ArrayList<>();
        // All rows of the order number, for any customer.
        fStockKonsinyasiModels = fieldToObjects("SELECT * FROM FSTOCK_KONSINYASI_TRX WHERE ORDER_NO = "+quote(orderno)+" ", FStockKonsinyasiTrxModel.class);

        return fStockKonsinyasiModels;
    }

    public int readQtyFill(String pcode, String transdate) {

        // Adds QTY_FILL over every customer for the product and date, so rows with 3 and 5 give 8.
        // SUM over no rows is SQL NULL, and turning that into an int is left to fieldToInt.
        return fieldToInt("SELECT SUM(QTY_FILL) AS QTY_FILL FROM FSTOCK_KONSINYASI_TRX WHERE PCODE = "+quote(pcode)+" AND TRANSDATE = "+quote(transdate), "QTY_FILL");
    }

    public int readQtyFill(String pcode, String transdate, String custno, String orderno) {

        // Sums QTY_FILL over one customer's order for the product, across any transaction date.
        return fieldToInt("SELECT SUM(QTY_FILL) AS QTY_FILL FROM FSTOCK_KONSINYASI_TRX WHERE PCODE = "+quote(pcode)+" AND CUSTNO = "+quote(custno)+" AND ORDER_NO = "+quote(orderno)+" ", "QTY_FILL");
    }

    public int readQtyPick(String pcode, String transdate) {

        // Same as the two-argument readQtyFill, but adds QTY_PICK instead of QTY_FILL.
        return fieldToInt("SELECT SUM(QTY_PICK) AS QTY_PICK FROM FSTOCK_KONSINYASI_TRX WHERE PCODE = "+quote(pcode)+" AND TRANSDATE = "+quote(transdate), "QTY_PICK");
    }

    public int readQtyPick(String pcode, String transdate, String custno, String orderno) {

        // Sums QTY_PICK over one customer's order for the product, across any transaction date.
        return fieldToInt("SELECT SUM(QTY_PICK) AS QTY_PICK FROM FSTOCK_KONSINYASI_TRX WHERE PCODE = "+quote(pcode)+" AND CUSTNO = "+quote(custno)+" AND ORDER_NO = "+quote(orderno)+" ", "QTY_PICK");
    }

    public ArrayList<ConsignmentObject> readList(String custno, String transdate, int offset, int limit)
    {
        ArrayList<ConsignmentObject> consignmentObjects = new ArrayList<>();

        // The inner joins keep only transaction rows that have a product in FMASTER, which
        // supplies PCODENAME, and a FSTOCK_KONSINYASI row with the same product, batch and order.
        // The customer filter is applied on the FSTOCK_KONSINYASI side. The result is paged with
        // the same offset and count form as readAll.
        String query = "SELECT " +
                "FSTOCK_KONSINYASI_TRX.PCODE, " +
                "FMASTER.PCODENAME, " +
                "FSTOCK_KONSINYASI_TRX.QTY_FISIK, " +
                "FSTOCK_KONSINYASI_TRX.QTY_RESERVED, " +
                "FSTOCK_KONSINYASI_TRX.QTY_NOTRESERVED, " +
                "FSTOCK_KONSINYASI_TRX.BATCH_NO, " +
                "FSTOCK_KONSINYASI_TRX.ORDER_NO " +
                "FROM FSTOCK_KONSINYASI_TRX " +
                "INNER JOIN FMASTER ON " +
                "FMASTER.PCODE = FSTOCK_KONSINYASI_TRX.PCODE " +
                "INNER JOIN FSTOCK_KONSINYASI ON " +
                "FSTOCK_KONSINYASI.PCODE = FSTOCK_KONSINYASI_TRX.PCODE " +
                "WHERE FSTOCK_KONSINYASI_TRX.TRANSDATE = "+quote(transdate) +
                " AND FSTOCK_KONSINYASI.BATCH_NO = FSTOCK_KONSINYASI_TRX.BATCH_NO " +
                "AND FSTOCK_KONSINYASI.ORDER_NO = FSTOCK_KONSINYASI_TRX.ORDER_NO " +
                "AND FSTOCK_KONSINYASI.CUSTNO = "+quote(custno)+" " +
                "AND FSTOCK_KONSINYASI.BATCH_NO = FSTOCK_KONSINYASI_TRX.BATCH_NO " +
                "LIMIT "+offset+", "+limit;

        consignmentObjects = fieldToObjects(query, ConsignmentObject.class);

        return consignmentObjects;
    }

    public boolean updateFlagKirim(String custno, String flag) {
        // Sets the flag on every row of the customer, whatever the order or date.
        return runSQL("UPDATE FSTOCK_KONSINYASI_TRX SET FLAG_KIRIM = "+quote(flag)+" WHERE CUSTNO = "+quote(custno));
    }

    public boolean updateFlagKirimByOrderno(String orderno, String flag) {
        // Sets the flag on every row of the order number, for any customer.
        return runSQL("UPDATE FSTOCK_KONSINYASI_TRX SET FLAG_KIRIM = "+quote(flag)+" WHERE ORDER_NO = "+quote(orderno));
    }

    public boolean existConsNotComplete(String custno)
    {
        // True when at least one of the customer's rows still has FLAG_KIRIM 'B'.
        return runSQLExist("SELECT * FROM FSTOCK_KONSINYASI_TRX WHERE CUSTNO = "+quote(custno)+" AND FLAG_KIRIM = 'B'");
    }

    public boolean updateFill(String custno, String pcode, String orderno, String type, int qty_fill, int qty_akhir) {
        // Writes both quantities to every row matching the four keys; if no row matches, nothing
        // changes and no row is added.
        return runSQL("UPDATE FSTOCK_KONSINYASI_TRX SET " +
                "QTY_FILL = "+qty_fill+", " +
                "QTY_AKHIR = "+qty_akhir+" " +
                "WHERE CUSTNO = "+quote(custno)+" AND PCODE = "+quote(pcode)+" AND ORDER_NO = "+quote(orderno)+" AND TYPE = "+quote(type)+" ");
    }

    public boolean updatePick(String custno, String pcode, String orderno, String type, int qty_pick, int qty_akhir, String reason) {
        // Like updateFill but for QTY_PICK plus REASON; a null reason goes through quote and is
        // stored as the text null.
        return runSQL("UPDATE FSTOCK_KONSINYASI_TRX SET " +
                "QTY_PICK = "+qty_pick+", " +
                "QTY_AKHIR = "+qty_akhir+", " +
                "REASON = "+quote(reason)+" " +
                "WHERE CUSTNO = "+quote(custno)+" AND PCODE = "+quote(pcode)+" AND ORDER_NO = "+quote(orderno)+" AND TYPE = "+quote(type)+" ");
    }

    public boolean updateResend() {
        // Moves every row in the table, across all customers, from FLAG_KIRIM 'P' to 'A'.
        return runSQL("UPDATE FSTOCK_KONSINYASI_TRX SET FLAG_KIRIM = 'A' WHERE FLAG_KIRIM = 'P'");
    }

    public boolean updatePrint(String orderno) {
        // Sets FLAG_PRINT to 'Y' on every row of the order number.
        return runSQL("UPDATE FSTOCK_KONSINYASI_TRX SET FLAG_PRINT = 'Y' WHERE ORDER_NO = "+quote(orderno));
    }

    public boolean delete(String pcode) {
        // Removes the product's rows for all customers.
        return runSQL("DELETE FROM FSTOCK_KONSINYASI_TRX WHERE PCODE = "+quote(pcode)+" ");
    }

    public boolean delete(String custno, String docno) {
        return runSQL("DELETE FROM FSTOCK_KONSINYASI_TRX WHERE CUSTNO = "+quote(custno)+" AND DOCNO = "+quote(docno));
    }

    public boolean deleteLast(String ordeno) {
        // Removes every row carrying the order number, for any customer.
        return runSQL("DELETE FROM FSTOCK_KONSINYASI_TRX WHERE ORDER_NO = "+quote(ordeno));
    }

    public boolean delete(String custno, String pcode, String batchno) {
        return runSQL("DELETE FROM FSTOCK_KONSINYASI_TRX WHERE CUSTNO = "+quote(custno)+" AND PCODE = "+quote(pcode)+" AND BATCH_NO = "+quote(batchno));
    }

    public boolean deleteCons(String custno, String orderno, String pcode) {
        // The parameters come as customer, order and product, while the query lists product before
        // order; callers must follow the parameter order.
        return runSQL("DELETE FROM FSTOCK_KONSINYASI_TRX WHERE CUSTNO = "+quote(custno)+" AND PCODE = "+quote(pcode)+" AND ORDER_NO = "+quote(orderno));
    }

    public boolean delete(String custno, String pcode, String orderno, String type) {
        // Removes only the rows of the given type within one customer's order line.
        return runSQL("DELETE FROM FSTOCK_KONSINYASI_TRX WHERE CUSTNO = "+quote(custno)+" AND PCODE = "+quote(pcode)+" AND ORDER_NO = "+quote(orderno)+" AND TYPE = "+quote(type)+" ");
    }

    public boolean exist(String custno) {
        // True when the customer has any row at all.
        return  runSQLExist("SELECT * FROM FSTOCK_KONSINYASI_TRX WHERE CUSTNO = "+quote(custno));
    }

    public boolean existOrderno(String orderno) {
        // True when any customer has a row with this order number.
        return  runSQLExist("SELECT * FROM FSTOCK_KONSINYASI_TRX WHERE ORDER_NO = "+quote(orderno));
    }

    public boolean exist(String custno, String pcode) {
        return  runSQLExist("SELECT * FROM FSTOCK_KONSINYASI_TRX WHERE CUSTNO = "+quote(custno)+" AND PCODE = "+quote(pcode)+" ");
    }

    public boolean exist(String custno, String pcode, String orderno) {
        return  runSQLExist("SELECT * FROM FSTOCK_KONSINYASI_TRX WHERE CUSTNO = "+quote(custno)+" AND PCODE = "+quote(pcode)+" AND ORDER_NO = "+quote(orderno)+" ");
    }

    public boolean existCons(String custno, String orderno) {
        return  runSQLExist("SELECT * FROM FSTOCK_KONSINYASI_TRX WHERE CUSTNO = "+quote(custno)+" AND ORDER_NO = "+quote(orderno)+" ");
    }

    public boolean exist(String custno, String pcode, String orderno, String type) {
        // The narrowest check, matching the same four keys that updateFill, updatePick and delete
        // use.
        return  runSQLExist("SELECT * FROM FSTOCK_KONSINYASI_TRX WHERE CUSTNO = "+quote(custno)+" AND PCODE = "+quote(pcode)+" AND ORDER_NO = "+quote(orderno)+" AND TYPE = "+quote(type)+" ");
    }

    public boolean existByTransdate(String custno, String transdate) {
        return  runSQLExist("SELECT * FROM FSTOCK_KONSINYASI_TRX WHERE CUSTNO = "+quote(custno)+" AND TRANSDATE = "+quote(transdate)+" ");
    }
    public boolean exist(String custno, String pcode, String batchno, String registerdate, String orderno) {
        // Matches on the read(custno, pcode, batchno, registerdate) key plus the order number.
        return  runSQLExist("SELECT * FROM FSTOCK_KONSINYASI_TRX WHERE CUSTNO = "+quote(custno)+" AND PCODE = "+quote(pcode)+" AND BATCH_NO = "+quote(batchno)+" AND REGISTERED_DATE = "+quote(registerdate)+" AND ORDER_NO = "+quote(orderno));
    }

    private static String quote(Object value) {
        // sqlEscapeString wraps the text in single quotes and doubles any quote inside it, so
        // O'Neil becomes 'O''Neil'. String.valueOf(null) yields "null", so a null argument matches
        // the literal text null rather than SQL NULL.
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
}
