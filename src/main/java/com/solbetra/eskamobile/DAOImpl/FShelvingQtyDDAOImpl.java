/*
 * Reads and writes shelf-count detail rows in the local SQLite table FSHELVING_QTY_D through the
 * query helpers inherited from BaseDAOImpl. Each detail row belongs to a header row in
 * FSHELVING_QTY_H through four shared values: RAKID, RAKNAME, CUSTNO, and the header's TGL matched
 * to the detail's TGL_SHELF. The join queries use that link to apply the header's INACTIVE flag.
 * Caller values are spliced into the SQL text through sqlValue. The total queries return SUM(QTY)
 * as an int through fieldToInt.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FShelvingQtyDModel;
import com.solbetra.eskamobile.Model.FShelvingQtyHModel;

import java.util.ArrayList;

public class FShelvingQtyDDAOImpl extends BaseDAOImpl implements BaseDAO<FShelvingQtyDModel> {
    public FShelvingQtyDDAOImpl(Context context) {
        super(context);
    }

    /**
     * Turns any value into a single-quoted SQL literal with embedded quotes doubled, so O'Neil
     * becomes 'O''Neil'. Because String.valueOf runs first, a null argument becomes the text
     * 'null' rather than SQL NULL, and a number such as 5 becomes the string literal '5'.
     */
    private static String sqlValue(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public ArrayList<FShelvingQtyDModel> readAll() {
        ArrayList<FShelvingQtyDModel> fShelvingQtyDModels = new ArrayList<>();
        String query = "" +
                "SELECT * FROM FSHELVING_QTY_D";

        return (ArrayList<FShelvingQtyDModel>) (ArrayList<?>) fieldToObjects(query, FShelvingQtyDModel.class);
    }

    @Override
    public boolean insert(FShelvingQtyDModel fShelvingQtyDModel) {
        return runSQL(createInsertQuery(fShelvingQtyDModel, FShelvingQtyDModel.class));
    }

    @Override
    public boolean update(FShelvingQtyDModel fShelvingQtyDModel) {
        // The six names and the six values are parallel arrays. Each column name sits at the same
        // index as the model value it is matched against, so any change must touch both arrays in
        // the same order.
        String[] columnKey = {"RAKID", "RAKNAME", "CUSTNO", "TGL_SHELF", "SHELFINGID", "PCODE"};
        Object o[] = {fShelvingQtyDModel.getRAKID(), fShelvingQtyDModel.getRAKNAME(), fShelvingQtyDModel.getCUSTNO(), fShelvingQtyDModel.getTGL_SHELF(), fShelvingQtyDModel.getSHELFINGID(), fShelvingQtyDModel.getPCODE()};
        return runSQL(createUpdateQuery(fShelvingQtyDModel, FShelvingQtyDModel.class, columnKey, o));
    }

    @Override
    public boolean delete() {
        return runSQL("DELETE FROM FSHELVING_QTY_D");
    }

    public ArrayList<FShelvingQtyDModel> readAllPcode(String custNo) {
        ArrayList<FShelvingQtyDModel> fShelvingQtyDModels = new ArrayList<>();
        // Returns one row per distinct product code for the customer, and only the PCODE column is
        // selected.
        String query = "" +
                "SELECT DISTINCT PCODE FROM FSHELVING_QTY_D " +
                "WHERE CUSTNO = " + sqlValue(custNo);

        return (ArrayList<FShelvingQtyDModel>) (ArrayList<?>) fieldToObjects(query, FShelvingQtyDModel.class);
    }

    public ArrayList<FShelvingQtyDModel> readAll(String pcode, String guid) {
        ArrayList<FShelvingQtyDModel> fShelvingQtyDModels = new ArrayList<>();
        // SELECT * over the join returns the columns of both tables, so key columns such as RAKID
        // appear twice. Only headers whose INACTIVE is exactly 'N' pass, so a NULL flag is
        // excluded here, unlike in readTotalShelf.
        String query = "" +
                "SELECT * FROM FSHELVING_QTY_D " +
                "INNER JOIN FSHELVING_QTY_H ON FSHELVING_QTY_H.RAKID = FSHELVING_QTY_D.RAKID " +
                "AND FSHELVING_QTY_H.RAKNAME = FSHELVING_QTY_D.RAKNAME " +
                "AND FSHELVING_QTY_H.CUSTNO = FSHELVING_QTY_D.CUSTNO " +
                "AND FSHELVING_QTY_H.TGL = FSHELVING_QTY_D.TGL_SHELF " +
                "WHERE FSHELVING_QTY_D.PCODE = " + sqlValue(pcode) + " " +
                "AND FSHELVING_QTY_D.CUSTNO = " + sqlValue(guid) + " " +
                "AND FSHELVING_QTY_H.INACTIVE = 'N' ";

        return (ArrayList<FShelvingQtyDModel>) (ArrayList<?>) fieldToObjects(query, FShelvingQtyDModel.class);
    }

    public ArrayList<FShelvingQtyDModel> readListGroupByPcodeAll(FShelvingQtyHModel fShelvingQtyHModel, int page, int size) {
        ArrayList<FShelvingQtyDModel> fShelvingQtyDModels = new ArrayList<>();
        // Sums QTY per product for one header's shelf visit, taking the key from the header model
        // with its TGL compared to TGL_SHELF. The other plain columns come from one row of each
        // PCODE group, as SQLite allows. In SQLite, LIMIT a, b skips a rows and then returns b, so
        // page is a row offset: page 20 and size 10 yield groups 21 to 30.
        String query = "" +
                "SELECT RAKID, SHELFINGID, PCODE, SUM(QTY) AS QTY, PRICE_NORMAL, PRICE_PROMO, NOTE, RAKNAME, CUSTNO, TGL_SHELF " +
                "FROM FSHELVING_QTY_D " +
                "WHERE RAKID = " + sqlValue(fShelvingQtyHModel.getRAKID()) + " " +
                "AND RAKNAME = " + sqlValue(fShelvingQtyHModel.getRAKNAME()) + " AND CUSTNO = " + sqlValue(fShelvingQtyHModel.getCUSTNO()) + " " +
                "AND TGL_SHELF = " + sqlValue(fShelvingQtyHModel.getTGL()) + " " +
                "GROUP BY PCODE " +
                "LIMIT " + page + ", " + size;

        return (ArrayList<FShelvingQtyDModel>) (ArrayList<?>) fieldToObjects(query, FShelvingQtyDModel.class);
    }

    /**
     * Looks up one detail row by its full six-column key. The int shelvingid is quoted like the
     * strings, so 3 is compared as '3'.
     */
    public FShelvingQtyDModel read(String RAKID, String RAKNAME, String CUSTNO, String TGL_SHELF, int shelvingid, String pcode) {
        FShelvingQtyDModel fShelvingQtyDModel = new FShelvingQtyDModel();
        String query = "SELECT * FROM FSHELVING_QTY_D " +
                "WHERE RAKID = " + sqlValue(RAKID) + " " +
                "AND RAKNAME = " + sqlValue(RAKNAME) + " " +
                "AND CUSTNO = " + sqlValue(CUSTNO) + " " +
                "AND TGL_SHELF = " + sqlValue(TGL_SHELF) + " " +
                "AND SHELFINGID = " + sqlValue(shelvingid) + " " +
                "AND PCODE = " + sqlValue(pcode);

        return fieldToObject(query, FShelvingQtyDModel.class);
    }

    /**
     * Same lookup without SHELFINGID, so it matches every row for that product on the shelf visit,
     * whatever its shelving ID.
     */
    public FShelvingQtyDModel read(String RAKID, String RAKNAME, String CUSTNO, String TGL_SHELF, String pcode) {
        FShelvingQtyDModel fShelvingQtyDModel = new FShelvingQtyDModel();
        String query = "SELECT * FROM FSHELVING_QTY_D " +
                "WHERE RAKID = " + sqlValue(RAKID) + " " +
                "AND RAKNAME = " + sqlValue(RAKNAME) + " " +
                "AND CUSTNO = " + sqlValue(CUSTNO) + " " +
                "AND TGL_SHELF = " + sqlValue(TGL_SHELF) + " " +
                "AND PCODE = " + sqlValue(pcode);

        return fieldToObject(query, FShelvingQtyDModel.class);
    }

    public int readTotalShelf(String CUSTNO) {
        // Totals QTY for a customer over rows whose header is active, treating a NULL INACTIVE as
        // active through SQLite's ISNULL operator. SUM over no matching rows yields NULL, and that
        // value is left to fieldToInt.
        String query = "" +
                "SELECT SUM(QTY) AS QTY FROM FSHELVING_QTY_D " +
                "INNER JOIN FSHELVING_QTY_H ON FSHELVING_QTY_H.RAKID = FSHELVING_QTY_D.RAKID " +
                "AND FSHELVING_QTY_H.RAKNAME = FSHELVING_QTY_D.RAKNAME " +
                "AND FSHELVING_QTY_H.CUSTNO = FSHELVING_QTY_D.CUSTNO " +
                "AND FSHELVING_QTY_H.TGL = FSHELVING_QTY_D.TGL_SHELF " +
                "WHERE FSHELVING_QTY_D.CUSTNO = " + sqlValue(CUSTNO) + " " +
                "AND (FSHELVING_QTY_H.INACTIVE = 'N' OR FSHELVING_QTY_H.INACTIVE ISNULL) ";

        return fieldToInt(query, "QTY");
    }

    public int readTotalShelf(String CUSTNO, String PCODE) {
        // Unlike the other totals, this query has no header join. It counts the product's rows
        // regardless of INACTIVE and regardless of whether a header exists.
        String query = "" +
                "SELECT SUM(QTY) AS QTY FROM FSHELVING_QTY_D " +
                "WHERE CUSTNO = " + sqlValue(CUSTNO) + " " +
                "AND PCODE = " + sqlValue(PCODE) + " ";

        return fieldToInt(query, "QTY");
    }

    public int readTotalShelfWithInactive(String CUSTNO, String PCODE) {
        // Per-product total with the header join: only rows whose header INACTIVE is 'N' or NULL
        // are summed.
        String query = "" +
                "SELECT SUM(QTY) AS QTY FROM FSHELVING_QTY_D " +
                "INNER JOIN FSHELVING_QTY_H ON FSHELVING_QTY_H.RAKID = FSHELVING_QTY_D.RAKID " +
                "AND FSHELVING_QTY_H.RAKNAME = FSHELVING_QTY_D.RAKNAME " +
                "AND FSHELVING_QTY_H.CUSTNO = FSHELVING_QTY_D.CUSTNO " +
                "AND FSHELVING_QTY_H.TGL = FSHELVING_QTY_D.TGL_SHELF " +
                "WHERE FSHELVING_QTY_D.CUSTNO = " + sqlValue(CUSTNO) + " " +
                "AND FSHELVING_QTY_D.PCODE = " + sqlValue(PCODE) + " " +
                "AND (FSHELVING_QTY_H.INACTIVE = 'N' OR FSHELVING_QTY_H.INACTIVE ISNULL)";

        return fieldToInt(query, "QTY");
    }

    /**
     * Removes every detail row of one shelf visit across all products and shelving IDs. The four
     * conditions mirror the key that FShelvingQtyHDAOImpl.delete uses on the header.
     */
    public boolean delete(String RAKID, String RAKNAME, String CUSTNO, String TGL_SHELF) {
        return runSQL("DELETE FROM FSHELVING_QTY_D WHERE RAKID = " + sqlValue(RAKID) + " AND RAKNAME = " + sqlValue(RAKNAME) + " AND CUSTNO = " + sqlValue(CUSTNO) + " AND TGL_SHELF = " + sqlValue(TGL_SHELF));
    }

    /**
     * Narrower variant that removes one product's rows from the shelf visit, across all its
     * shelving IDs.
     */
    public boolean delete(String RAKID, String RAKNAME, String CUSTNO, String TGL_SHELF, String pcode) {
        return runSQL("DELETE FROM FSHELVING_QTY_D WHERE RAKID = " + sqlValue(RAKID) + " AND RAKNAME = " + sqlValue(RAKNAME) + " AND CUSTNO = " + sqlValue(CUSTNO) + " AND TGL_SHELF = " + sqlValue(TGL_SHELF) + " AND PCODE = " + sqlValue(pcode));
    }

    /**
     * Checks the full six-column key, with the same conditions isExistByPcode uses in a different
     * order.
     */
    public boolean isExist(FShelvingQtyDModel fShelvingQtyDModel) {
        String query = "SELECT * FROM FSHELVING_QTY_D " +
                "WHERE RAKID = " + sqlValue(fShelvingQtyDModel.getRAKID()) + " " +
                "AND RAKNAME = " + sqlValue(fShelvingQtyDModel.getRAKNAME()) + " " +
                "AND CUSTNO = " + sqlValue(fShelvingQtyDModel.getCUSTNO()) + " " +
                "AND TGL_SHELF = " + sqlValue(fShelvingQtyDModel.getTGL_SHELF()) + " " +
                "AND PCODE = " + sqlValue(fShelvingQtyDModel.getPCODE()) + " " +
                "AND SHELFINGID = " + sqlValue(fShelvingQtyDModel.getSHELFINGID());

        return runSQLExist(query);
    }

    /**
     * Asks whether the customer has any detail row at all, with no header or product condition.
     */
    public boolean isExist(String custno) {
        String query = "SELECT * FROM FSHELVING_QTY_D " +
                "WHERE CUSTNO = " + sqlValue(custno);

        return runSQLExist(query);
    }

    /**
     * Like the model-based isExist but without SHELFINGID, so a row under any shelving ID counts.
     */
    public boolean isExist(String RAKID, String RAKNAME, String CUSTNO, String TGL_SHELF, String PCODE) {
        String query = "SELECT * FROM FSHELVING_QTY_D " +
                "WHERE RAKID = " + sqlValue(RAKID) + " " +
                "AND RAKNAME = " + sqlValue(RAKNAME) + " " +
                "AND CUSTNO = " + sqlValue(CUSTNO) + " " +
                "AND TGL_SHELF = " + sqlValue(TGL_SHELF) + " " +
                "AND PCODE = " + sqlValue(PCODE);

        return runSQLExist(query);
    }

    public boolean isExistByPcode(FShelvingQtyDModel fShelvingQtyDModel) {
        String query = "SELECT * FROM FSHELVING_QTY_D " +
                "WHERE RAKID = " + sqlValue(fShelvingQtyDModel.getRAKID()) + " " +
                "AND RAKNAME = " + sqlValue(fShelvingQtyDModel.getRAKNAME()) + " " +
                "AND CUSTNO = " + sqlValue(fShelvingQtyDModel.getCUSTNO()) + " " +
                "AND TGL_SHELF = " + sqlValue(fShelvingQtyDModel.getTGL_SHELF()) + " " +
                "AND SHELFINGID = " + sqlValue(fShelvingQtyDModel.getSHELFINGID()) + " " +
                "AND PCODE = " + sqlValue(fShelvingQtyDModel.getPCODE());

        return runSQLExist(query);
    }

    /**
     * Checks customer and product only; the parameter named GUID is compared against CUSTNO.
     */
    public boolean isExist(String GUID, String PCODE) {
        String query = "SELECT * FROM FSHELVING_QTY_D " +
                "WHERE CUSTNO = " + sqlValue(GUID) + " " +
                "AND PCODE = " + sqlValue(PCODE);

        return runSQLExist(query);
    }
}
