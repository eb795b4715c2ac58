/*
 * Stores per-product shelf detail rows of FSHELFING_D, one FShelfingDModel each. Rows are
 * identified by RAKID, RAKNAME, CUSTNO, TGL_SHELF, SHELFINGID and PCODE, and the read, delete and
 * isExist overloads match on subsets of that key. Queries are built as strings with quote-escaped
 * values and run through inherited helpers: fieldToObjects and fieldToObject for models,
 * fieldToInt for totals, runSQL for writes and runSQLExist for existence checks.
 * readListGroupByPcodeAll links a FShelfingHModel header to its detail rows by matching the
 * header's TGL against TGL_SHELF.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FShelfingDModel;
import com.solbetra.eskamobile.Model.FShelfingHModel;

import java.util.ArrayList;

public class FShelfingDDAOImpl extends BaseDAOImpl implements BaseDAO<FShelfingDModel> {

    public FShelfingDDAOImpl(Context c) {
        super(c);
    }

    @Override
    public ArrayList<FShelfingDModel> readAll() {
        ArrayList<FShelfingDModel> arrayList = new ArrayList<>();

        String sql = "SELECT * FROM FSHELFING_D";
        arrayList = fieldToObjects(sql, FShelfingDModel.class);

        return arrayList;
    }

    /**
     * Only PCODE is selected, so the PCODE field is the only field of each returned model filled
     * from the table. The customer gets one model per distinct PCODE.
     */
    public ArrayList<FShelfingDModel> readAllPcode(String custno) {
        ArrayList<FShelfingDModel> arrayList = new ArrayList<>();

        String sql = "SELECT DISTINCT PCODE FROM FSHELFING_D" +
                " WHERE CUSTNO = " + quote(custno);

        arrayList = fieldToObjects(sql, FShelfingDModel.class);

        return arrayList;
    }

    public ArrayList<FShelfingDModel> readAll(String pcode, String custno) {
        ArrayList<FShelfingDModel> arrayList = new ArrayList<>();

        String sql = "SELECT * " +
                "FROM FSHELFING_D " +
                "WHERE PCODE = " + quote(pcode) + " " +
                "AND CUSTNO = " + quote(custno);

        arrayList = fieldToObjects(sql, FShelfingDModel.class);

        return arrayList;
    }

    /**
     * Sums FACING, TIER and QTY per PCODE for one header's rack, customer and date. For example,
     * two rows for product A with QTY 3 and 5 come back as one row with QTY 8. Columns that are
     * not summed, such as PRICE_NORMAL or NOTE, come from one row of each group as SQLite picks
     * it. LIMIT skips limit_start groups and returns at most limit_end groups.
     */
    public ArrayList<FShelfingDModel> readListGroupByPcodeAll(FShelfingHModel h, int limit_start, int limit_end) {
        ArrayList<FShelfingDModel> arrayList = new ArrayList<>();

        String sql = "SELECT RAKID, SHELFINGID, SUM(FACING) AS FACING, SUM(TIER) AS TIER, PCODE, SUM(QTY) AS QTY, " +
                "PRICE_NORMAL, PRICE_PROMO, SHELFINGNAME, NOTE, RAKNAME, CUSTNO, TGL_SHELF " +
                "FROM FSHELFING_D " +
                "WHERE RAKID = " + quote(h.getRAKID()) + " AND RAKNAME = " + quote(h.getRAKNAME()) +
                " AND CUSTNO = " + quote(h.getCUSTNO()) + " AND TGL_SHELF = " + quote(h.getTGL()) + " " +
                "GROUP BY PCODE " +
                "LIMIT " + limit_start + ", " + limit_end;

        arrayList = fieldToObjects(sql, FShelfingDModel.class);

        return arrayList;
    }

    /**
     * Matches all six key columns. The int shelfid is written directly inside single quotes
     * instead of going through quote.
     */
    public FShelfingDModel read(String rakid, String rakname, String custno, String tgl, int shelfid, String pcode) {
        FShelfingDModel model = new FShelfingDModel();

        String sql = "SELECT * " +
                "FROM FSHELFING_D " +
                "WHERE RAKID = " + quote(rakid) + " " +
                "AND RAKNAME = " + quote(rakname) + " " +
                "AND CUSTNO = " + quote(custno) + " " +
                "AND TGL_SHELF = " + quote(tgl) + " " +
                "AND SHELFINGID = '" + shelfid + "' " +
                "AND PCODE = " + quote(pcode);

        model = fieldToObject(sql, FShelfingDModel.class);

        return model;
    }

    /**
     * Leaves out SHELFINGID. When several shelves hold the same product for that rack and date,
     * the single model returned comes from whichever of those rows fieldToObject uses.
     */
    public FShelfingDModel read(String rakid, String rakname, String custno, String tgl, String pcode) {
        FShelfingDModel model = new FShelfingDModel();

        String sql = "SELECT * " +
                "FROM FSHELFING_D " +
                "WHERE RAKID = " + quote(rakid) + " " +
                "AND RAKNAME = " + quote(rakname) + " " +
                "AND CUSTNO = " + quote(custno) + " " +
                "AND TGL_SHELF = " + quote(tgl) + " " +
                "AND PCODE = " + quote(pcode);

        model = fieldToObject(sql, FShelfingDModel.class);

        return model;
    }

    /**
     * In SQL, SUM over no matching rows yields NULL. For a customer with no detail rows, the int
     * returned depends on how fieldToInt treats that NULL.
     */
    public int readTotalShelf(String custno) {
        int total = 0;
        String sql = "SELECT SUM(QTY) AS QTY " +
                "FROM FSHELFING_D " +
                "WHERE CUSTNO = " + quote(custno) + " " ;

        total = fieldToInt(sql, "QTY");

        return total;
    }

    /**
     * Computes the same total, limited to one product.
     */
    public int readTotalShelf(String custno, String pcode) {
        int total = 0;
        String sql = "SELECT SUM(QTY) AS QTY " +
                "FROM FSHELFING_D " +
                "WHERE CUSTNO = " + quote(custno) + " AND PCODE = " + quote(pcode) + " ";

        total = fieldToInt(sql, "QTY");

        return total;
    }

    @Override
    public boolean insert(FShelfingDModel entity) {
        boolean isInsert = false;
        String sql = "";

        sql = createInsertQuery(entity, FShelfingDModel.class);
        isInsert = runSQL(sql);

        return isInsert;
    }

    @Override
    public boolean update(FShelfingDModel entity) {
        boolean isUpdate = false;
        String sql = "";

        // Column names and values are given in matching order. Changing the key means editing both
        // arrays at the same position.
        String[] fields = {"RAKID", "RAKNAME", "CUSTNO", "TGL_SHELF", "SHELFINGID", "PCODE"};
        Object[] values = {entity.getRAKID(), entity.getRAKNAME(), entity.getCUSTNO(), entity.getTGL_SHELF(),
                entity.getSHELFINGID(), entity.getPCODE()};

        sql = createUpdateQuery(entity, FShelfingDModel.class, fields, values);
        isUpdate = runSQL(sql);

        return isUpdate;
    }

    /**
     * Removes all products and shelves of one rack visit (rack, customer, date). The five-argument
     * version narrows this to a single PCODE.
     */
    public boolean delete(String rakid, String rakname, String custno, String tgl) {
        boolean isDelete = false;
        String sql = "";

        sql = "DELETE FROM FSHELFING_D WHERE RAKID = " + quote(rakid) + " AND RAKNAME = " + quote(rakname) + " " +
                "AND CUSTNO = " + quote(custno) + " AND TGL_SHELF = " + quote(tgl);
        isDelete = runSQL(sql);

        return isDelete;
    }

    public boolean delete(String rakid, String rakname, String custno, String tgl, String pcode) {
        boolean isDelete = false;
        String sql = "";

        sql = "DELETE FROM FSHELFING_D WHERE RAKID = " + quote(rakid) + " AND RAKNAME = " + quote(rakname) + " " +
                "AND CUSTNO = " + quote(custno) + " AND TGL_SHELF = " + quote(tgl) + " AND PCODE = " + quote(pcode);
        isDelete = runSQL(sql);

        return isDelete;
    }

    /**
     * Empties the whole table.
     */
    @Override
    public boolean delete() {
        boolean isDelete = false;
        String sql = "";

        sql = "DELETE FROM FSHELFING_D";
        isDelete = runSQL(sql);

        return isDelete;
    }

    /**
     * Checks all six key columns. isExistByPcode builds the same six conditions in a different
     * order, so both give the same answer.
     */
    public boolean isExist(FShelfingDModel m) {
        boolean isExist = false;
        String sql = "";

        sql = "SELECT * FROM FSHELFING_D WHERE RAKID = " + quote(m.getRAKID()) + " AND RAKNAME = " + quote(m.getRAKNAME()) +
                " AND CUSTNO = " + quote(m.getCUSTNO()) + " AND TGL_SHELF = " + quote(m.getTGL_SHELF()) + " AND PCODE = " + quote(m.getPCODE()) + " AND SHELFINGID = " + quote(m.getSHELFINGID());
        isExist = runSQLExist(sql);

        return isExist;
    }
    public boolean isExist(String custno) {
        boolean isExist = false;
        String sql = "";

        sql = "SELECT * FROM FSHELFING_D WHERE CUSTNO = " + quote(custno);
        isExist = runSQLExist(sql);

        return isExist;
    }
    /**
     * Ignores SHELFINGID, so it returns true if the product sits on any shelf of that rack visit.
     */
    public boolean isExist(String rakid, String rakname, String custno, String tgl, String pcode) {
        boolean isExist = false;
        String sql = "";

        sql = "SELECT * FROM FSHELFING_D WHERE RAKID = " + quote(rakid) + " AND RAKNAME = " + quote(rakname) +
                " AND CUSTNO = " + quote(custno) + " AND TGL_SHELF = " + quote(tgl) + " AND PCODE = " + quote(pcode);
        isExist = runSQLExist(sql);

        return isExist;
    }

    public boolean isExistByPcode(FShelfingDModel m) {
        boolean isExist = false;
        String sql = "";

        sql = "SELECT * FROM FSHELFING_D WHERE RAKID = " + quote(m.getRAKID()) + " AND RAKNAME = " + quote(m.getRAKNAME()) +
                " AND CUSTNO = " + quote(m.getCUSTNO()) + " AND TGL_SHELF = " + quote(m.getTGL_SHELF()) +
                " AND SHELFINGID = " + quote(m.getSHELFINGID()) + " AND PCODE = " + quote(m.getPCODE());
        isExist = runSQLExist(sql);

        return isExist;
    }

    /**
     * Returns true if the customer has the product in any rack on any date.
     */
    public boolean isExist(String custno, String pcode) {
        boolean isExist = false;
        String sql = "";

        sql = "SELECT * FROM FSHELFING_D WHERE CUSTNO = " + quote(custno) + " AND PCODE = " + quote(pcode);
        isExist = runSQLExist(sql);

        return isExist;
    }

    /**
     * sqlEscapeString wraps the value in single quotes and doubles any inner quotes. A null
     * argument becomes the text 'null'.
     */
    private static String quote(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
}
