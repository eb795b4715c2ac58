/*
 * Reads and changes consignment stock rows in the FSTOCK_KONSINYASI table, keyed by customer
 * number and product code. Each method builds one SQL string, passes every string argument through
 * escape, and concatenates the int arguments directly. Writes go to the inherited runSQL,
 * existence checks go to runSQLExist, and reads go to fieldToObject or fieldToObjects, which map
 * result columns onto FStockKonsinyasiModel or ConsignmentNewObject. Paged reads take an offset
 * and a row count and pass them straight into a LIMIT clause.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FStockKonsinyasiModel;
import com.solbetra.eskamobile.Object.ConsignmentNewObject;

import java.util.ArrayList;

/**
 * Several methods reuse one WHERE CUSTNO/PCODE shape, so a row is identified by customer and
 * product unless a method also filters on ORDER_NO or BATCH_NO.
 */
public class FStockKonsinyasiDAOImpl extends BaseDAOImpl implements BaseDAO<FStockKonsinyasiModel> {

    public FStockKonsinyasiDAOImpl(Context context) {
        super(context);
    }

    // Doubles single quotes so a value cannot break out of its SQL string literal
    private static String escape(String value) {
        // For example, O'Neil becomes O''Neil. A null argument stays null, and Java string
        // concatenation then writes it into the query as the text null inside the quotes.
        return value == null ? null : value.replace("'", "''");
    }

    @Override
    public boolean insert(FStockKonsinyasiModel model){
        // The statement text comes from the inherited createInsertQuery, which receives the model
        // and its class.
        String sql = createInsertQuery(model,FStockKonsinyasiModel.class);
        return runSQL(sql);
    }

    @Override
    public boolean update(FStockKonsinyasiModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public ArrayList<FStockKonsinyasiModel> readAll(){
        return null;
    }

    /**
     * The keyword is matched as a substring of either the product code or the product name. The
     * INNER JOIN drops stock rows whose PCODE has no FMASTER row. With offset 20 and rowCount 10,
     * the LIMIT skips 20 matching rows and returns at most the next 10.
     */
    public ArrayList<FStockKonsinyasiModel> readAll(String custNo, String keyword, int offset, int rowCount) {
        ArrayList<FStockKonsinyasiModel> value = new ArrayList<>();
        String sql = "SELECT FSTOCK_KONSINYASI.*" +
                " FROM FSTOCK_KONSINYASI" +
                " INNER JOIN FMASTER ON FMASTER.PCODE = FSTOCK_KONSINYASI.PCODE" +
                " WHERE FSTOCK_KONSINYASI.CUSTNO = '"+escape(custNo)+"' AND (FMASTER.PCODE LIKE '%"+ escape(keyword) + "%' OR FMASTER.PCODENAME LIKE '%"+ escape(keyword) + "%')" +
                " LIMIT " + offset + ", " + rowCount;
        return fieldToObjectsWithKeyword(sql, FStockKonsinyasiModel.class);
    }


    /**
     * Only rows with QTY_CONSIGNED above zero are listed. Both joins are LEFT, so a stock row
     * without a matching transaction or master row still appears, with those columns returned as
     * null.
     */
    public ArrayList<ConsignmentNewObject> readList(String custNo, int offset, int rowCount) {
        ArrayList<ConsignmentNewObject> value = new ArrayList<>();
        String sql = "SELECT FSTOCK_KONSINYASI.CUSTNO, FSTOCK_KONSINYASI.DISTID, FSTOCK_KONSINYASI.PCODE, " +
                "FSTOCK_KONSINYASI.ORDER_NO, FMASTER.PCODENAME, FSTOCK_KONSINYASI.QTY_CONSIGNED, FSTOCK_KONSINYASI_TRX.TYPE, FSTOCK_KONSINYASI_TRX.DOCNO, FSTOCK_KONSINYASI_TRX.TRANSDATE, FSTOCK_KONSINYASI_TRX.REGISTERED_DATE, " +
                "FSTOCK_KONSINYASI_TRX.QTY_AWAL, FSTOCK_KONSINYASI_TRX.QTY_FISIK, FSTOCK_KONSINYASI_TRX.QTY_JUAL, FSTOCK_KONSINYASI_TRX.QTY_FILL, " +
                "FSTOCK_KONSINYASI_TRX.QTY_PICK, FSTOCK_KONSINYASI_TRX.QTY_AKHIR " +
                "FROM FSTOCK_KONSINYASI " +
                "LEFT JOIN FSTOCK_KONSINYASI_TRX ON FSTOCK_KONSINYASI_TRX.CUSTNO = FSTOCK_KONSINYASI.CUSTNO AND FSTOCK_KONSINYASI_TRX.DISTID = FSTOCK_KONSINYASI.DISTID AND FSTOCK_KONSINYASI_TRX.PCODE = FSTOCK_KONSINYASI.PCODE AND FSTOCK_KONSINYASI_TRX.DOCNO = FSTOCK_KONSINYASI.ORDER_NO " +
                "LEFT JOIN FMASTER ON FMASTER.PCODE = FSTOCK_KONSINYASI.PCODE " +
                "WHERE FSTOCK_KONSINYASI.CUSTNO = '"+escape(custNo)+"' " +
                "AND FSTOCK_KONSINYASI.QTY_CONSIGNED > 0 " +
                "LIMIT "+offset+", "+rowCount;
        return fieldToObjects(sql, ConsignmentNewObject.class);
    }

    /**
     * Unlike readList, this method has no quantity filter. When several joined rows match, sorting
     * by DOCNO descending with LIMIT 1 keeps the row with the highest document number.
     */
    public ConsignmentNewObject readByPcode(String custNo, String pcode) {
        ConsignmentNewObject value = new ConsignmentNewObject();
        String sql = "SELECT FSTOCK_KONSINYASI.CUSTNO, FSTOCK_KONSINYASI.DISTID, FSTOCK_KONSINYASI.PCODE, " +
                "FSTOCK_KONSINYASI.ORDER_NO, FMASTER.PCODENAME, FSTOCK_KONSINYASI.QTY_CONSIGNED, FSTOCK_KONSINYASI_TRX.TYPE, FSTOCK_KONSINYASI_TRX.DOCNO, FSTOCK_KONSINYASI_TRX.TRANSDATE, FSTOCK_KONSINYASI_TRX.REGISTERED_DATE, " +
                "FSTOCK_KONSINYASI_TRX.QTY_AWAL, FSTOCK_KONSINYASI_TRX.QTY_FISIK, FSTOCK_KONSINYASI_TRX.QTY_JUAL, FSTOCK_KONSINYASI_TRX.QTY_FILL, " +
                "FSTOCK_KONSINYASI_TRX.QTY_PICK, FSTOCK_KONSINYASI_TRX.QTY_AKHIR " +
                "FROM FSTOCK_KONSINYASI " +
                "LEFT JOIN FSTOCK_KONSINYASI_TRX ON FSTOCK_KONSINYASI_TRX.CUSTNO = FSTOCK_KONSINYASI.CUSTNO AND FSTOCK_KONSINYASI_TRX.DISTID = FSTOCK_KONSINYASI.DISTID AND FSTOCK_KONSINYASI_TRX.PCODE = FSTOCK_KONSINYASI.PCODE AND FSTOCK_KONSINYASI_TRX.DOCNO = FSTOCK_KONSINYASI.ORDER_NO " +
                "LEFT JOIN FMASTER ON FMASTER.PCODE = FSTOCK_KONSINYASI.PCODE " +
                "WHERE FSTOCK_KONSINYASI.CUSTNO = '"+escape(custNo)+"' " +
                "AND FSTOCK_KONSINYASI.PCODE = '"+escape(pcode)+"' " +
                "ORDER BY FSTOCK_KONSINYASI_TRX.DOCNO DESC " +
                "LIMIT 1";
        return fieldToObject(sql, ConsignmentNewObject.class);
    }

    /**
     * The lowercase-b readbyPcode overloads return model rows rather than joined
     * ConsignmentNewObject rows, and they still require a matching FMASTER product.
     */
    public ArrayList<FStockKonsinyasiModel> readbyPcode(String custNo, String pcode, int offset, int rowCount) {
        ArrayList<FStockKonsinyasiModel> value = new ArrayList<>();
        String sql = "SELECT FSTOCK_KONSINYASI.*" +
                " FROM FSTOCK_KONSINYASI" +
                " INNER JOIN FMASTER ON FMASTER.PCODE = FSTOCK_KONSINYASI.PCODE" +
                " WHERE FSTOCK_KONSINYASI.CUSTNO = '"+escape(custNo)+"' AND FSTOCK_KONSINYASI.PCODE = '"+escape(pcode)+"'" +
                " LIMIT " + offset + ", " + rowCount;
        return fieldToObjects(sql, FStockKonsinyasiModel.class);
    }

    /**
     * GROUP BY PCODE returns one row per product. The non-grouped columns of SELECT * come from
     * whichever row of that group the database picks.
     */
    public ArrayList<FStockKonsinyasiModel> readAllGroupByPcode(String custNo, String keyword, int offset, int rowCount) {
        ArrayList<FStockKonsinyasiModel> value = new ArrayList<>();
        String sql = "SELECT FSTOCK_KONSINYASI.*" +
                " FROM FSTOCK_KONSINYASI" +
                " INNER JOIN FMASTER ON FMASTER.PCODE = FSTOCK_KONSINYASI.PCODE" +
                " WHERE FSTOCK_KONSINYASI.CUSTNO = '"+escape(custNo)+"' AND (FMASTER.PCODE LIKE '%"+ escape(keyword) + "%' OR FMASTER.PCODENAME LIKE '%"+ escape(keyword) + "%')" +
                " GROUP BY FSTOCK_KONSINYASI.PCODE" +
                " LIMIT " + offset + ", " + rowCount;
        return fieldToObjectsWithKeyword(sql, FStockKonsinyasiModel.class);
    }

    public ArrayList<FStockKonsinyasiModel> readbyPcode(String custNo, String pcode) {
        ArrayList<FStockKonsinyasiModel> value = new ArrayList<>();
        String sql = "SELECT FSTOCK_KONSINYASI.*" +
                " FROM FSTOCK_KONSINYASI" +
                " INNER JOIN FMASTER ON FMASTER.PCODE = FSTOCK_KONSINYASI.PCODE" +
                " WHERE FSTOCK_KONSINYASI.CUSTNO = '"+escape(custNo)+"' AND FSTOCK_KONSINYASI.PCODE = '"+escape(pcode)+"' ";
        return fieldToObjects(sql, FStockKonsinyasiModel.class);
    }

    /**
     * Narrows by ORDER_NO as well, so it picks the stock row tied to one order. The INNER JOIN
     * means no row is found if the product is missing from FMASTER.
     */
    public FStockKonsinyasiModel read(String custNo, String pcode, String orderNo) {
        FStockKonsinyasiModel value = new FStockKonsinyasiModel();
        String sql = "SELECT FSTOCK_KONSINYASI.*" +
                " FROM FSTOCK_KONSINYASI" +
                " INNER JOIN FMASTER ON FMASTER.PCODE = FSTOCK_KONSINYASI.PCODE" +
                " WHERE FSTOCK_KONSINYASI.CUSTNO = '"+escape(custNo)+"' AND FSTOCK_KONSINYASI.PCODE = '"+escape(pcode)+"' AND FSTOCK_KONSINYASI.ORDER_NO = '"+escape(orderNo)+"' ";
        return fieldToObject(sql, FStockKonsinyasiModel.class);
    }

    public ArrayList<FStockKonsinyasiModel> readbyCustno(String custno) {
        ArrayList<FStockKonsinyasiModel> value = new ArrayList<>();
        String sql = "SELECT * " +
                "FROM FSTOCK_KONSINYASI " +
                "WHERE CUSTNO = '"+escape(custno)+"' ";
        return fieldToObjects(sql, FStockKonsinyasiModel.class);
    }

    /**
     * Unlike the three-argument read, this overload does not join FMASTER. If the pair has several
     * rows, the mapping helper receives all of them.
     */
    public FStockKonsinyasiModel read(String custno, String pcode) {
        FStockKonsinyasiModel value = new FStockKonsinyasiModel();
        String sql = "SELECT * " +
                "FROM FSTOCK_KONSINYASI " +
                "WHERE CUSTNO = '"+escape(custno)+"' AND PCODE = '"+escape(pcode)+"' ";
        return fieldToObject(sql, FStockKonsinyasiModel.class);
    }

    /**
     * Overwrites both the quantity and the order number on every row of this customer and product,
     * across all batches.
     */
    public boolean update(String custno, String pcode, int qty, String orderNo){
        String sql="UPDATE FSTOCK_KONSINYASI SET QTY_CONSIGNED = "+qty+", ORDER_NO = '"+escape(orderNo)+"' WHERE CUSTNO = '"+escape(custno)+"' AND PCODE = '"+escape(pcode)+"'";
        return runSQL(sql);
    }

    /**
     * Adjusts the stored quantity relative to its current value: 5 consigned plus qty 3 stores 8.
     */
    public boolean updateAddStock(String custno, String pcode, int qty){
        String sql="UPDATE FSTOCK_KONSINYASI SET QTY_CONSIGNED = QTY_CONSIGNED + "+qty+" WHERE CUSTNO = '"+escape(custno)+"' AND PCODE = '"+escape(pcode)+"'";
        return runSQL(sql);
    }

    /**
     * Subtracts in place: 5 consigned minus qty 3 stores 2. Nothing in the statement stops the
     * result going below zero, so 5 minus 7 stores -2.
     */
    public boolean updateMinStock(String custno, String pcode, int qty){
        String sql="UPDATE FSTOCK_KONSINYASI SET QTY_CONSIGNED = QTY_CONSIGNED - "+qty+" WHERE CUSTNO = '"+escape(custno)+"' AND PCODE = '"+escape(pcode)+"'";
        return runSQL(sql);
    }

    /**
     * Sets an absolute quantity and leaves ORDER_NO untouched, unlike the four-argument update.
     */
    public boolean updateQtyConsign(String custno, String pcode, int qty){
        String sql="UPDATE FSTOCK_KONSINYASI SET QTY_CONSIGNED = "+qty+" WHERE CUSTNO = '"+escape(custno)+"' AND PCODE = '"+escape(pcode)+"'";
        return runSQL(sql);
    }

    public boolean exists(String custno){
        String sql = "SELECT * FROM FSTOCK_KONSINYASI WHERE CUSTNO = '"+escape(custno)+"'";
        return runSQLExist(sql);
    }

    /**
     * Adds BATCH_NO to the match, so it can return false even when exists(custno, pcode) returns
     * true.
     */
    public boolean exists(String custno, String pcode, String batchNo){
        String sql = "SELECT * FROM FSTOCK_KONSINYASI " +
                "WHERE CUSTNO = '"+escape(custno)+"' " +
                "AND PCODE = '"+escape(pcode)+"' " +
                "AND BATCH_NO = '"+escape(batchNo)+"'";
        return runSQLExist(sql);
    }

    /**
     * Differs from exists(custno) only in ignoring rows whose consigned quantity is zero or
     * negative.
     */
    public boolean existCons(String custno){
        String sql = "SELECT * FROM FSTOCK_KONSINYASI WHERE QTY_CONSIGNED > 0 AND CUSTNO = '"+escape(custno)+"'";
        return runSQLExist(sql);
    }

    public boolean exists(String custno, String pcode){
        String sql = "SELECT * FROM FSTOCK_KONSINYASI WHERE CUSTNO = '"+escape(custno)+"' AND PCODE = '"+escape(pcode)+"' ";
        return runSQLExist(sql);
    }

    /**
     * Removes every row for this customer and product, whatever its order number or batch.
     */
    public boolean delete(String custno, String pcode){
        String sql = "DELETE FROM FSTOCK_KONSINYASI WHERE CUSTNO = '"+escape(custno)+"' AND PCODE = '"+escape(pcode)+"'";
        return runSQL(sql);
    }
}
