/*
 * Stores and reads FUNLOADING_D lines, keyed by TGL_STOCK, DOCNO and PCODE in update and in the
 * three-argument read and exist. Inserts and updates are turned into SQL by the inherited
 * createInsertQuery and createUpdateQuery and executed with runSQL. Reads go through
 * fieldToObjects, fieldToObject and fieldToInt. The print queries join FMASTER on PCODE to split
 * one document's lines by brand and gift flag, and the readQty methods total one quantity column
 * for a product across every document and stock date.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FUnloadingDModel;

import java.util.ArrayList;

public class FUnloadingDDAOImpl extends BaseDAOImpl implements BaseDAO<FUnloadingDModel> {

    public FUnloadingDDAOImpl(Context context) {
        super(context);
    }

    // Doubles single quotes so the value stays inside its SQL string literal
    private static String escape(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    @Override
    public ArrayList<FUnloadingDModel> readAll() {
        ArrayList<FUnloadingDModel> model = new ArrayList<>();
        model = fieldToObjects("SELECT * FROM FUNLOADING_D", FUnloadingDModel.class);
        return model;
    }

    @Override
    public boolean insert(FUnloadingDModel model) {
        return runSQL(createInsertQuery(model, FUnloadingDModel.class));
    }

    @Override
    public boolean update(FUnloadingDModel model) {
        // Key columns and values are parallel arrays, matched by position. The values come from
        // the model itself, so changing TGL_STOCK, DOCNO or PCODE on it aims the update at a
        // different row instead of renaming this one.
        String whereClauses[] = {"TGL_STOCK", "DOCNO", "PCODE"};
        Object whereValues[] = {model.getTGL_STOCK(), model.getDOCNO(), model.getPCODE()};
        return runSQL(createUpdateQuery(model, FUnloadingDModel.class, whereClauses, whereValues));
    }

    @Override
    public boolean delete() {
        // There is no WHERE clause, so every line of every document is removed.
        return runSQL("DELETE FROM FUNLOADING_D");
    }

    public ArrayList<FUnloadingDModel> readAll(int start, int limit) {
        ArrayList<FUnloadingDModel> model = new ArrayList<>();
        // SQLite reads LIMIT a, b as offset a and count b, so start 20 and limit 10 give the 21st
        // to 30th rows in DOCNO order.
        model = fieldToObjects("SELECT * FROM FUNLOADING_D ORDER BY DOCNO ASC LIMIT "+start+", "+limit, FUnloadingDModel.class);
        return model;
    }

    public ArrayList<FUnloadingDModel> readAll(String docNo) {
        ArrayList<FUnloadingDModel> model = new ArrayList<>();
        model = fieldToObjects("SELECT * FROM FUNLOADING_D WHERE DOCNO ='" + escape(docNo) + "'ORDER BY DOCNO ASC ", FUnloadingDModel.class);
        return model;
    }

    public ArrayList<FUnloadingDModel> readUnloadingPrint(String docNo, String productUnit) {
        ArrayList<FUnloadingDModel> model = new ArrayList<>();
        // The inner join drops lines whose PCODE has no FMASTER row. FLAG_GIFT <> 'Y' is NULL for
        // a NULL flag, so products with no gift flag set are also left out.
        model = fieldToObjects("SELECT FUNLOADING_D.* FROM FUNLOADING_D INNER JOIN FMASTER ON FMASTER.PCODE = FUNLOADING_D.PCODE WHERE DOCNO ='" + escape(docNo) + "' AND FMASTER.BRAND = '"+escape(productUnit)+"' AND FMASTER.FLAG_GIFT <> 'Y' ", FUnloadingDModel.class);
        return model;
    }

    public ArrayList<FUnloadingDModel> readUnloadingGiftPrint(String docNo) {
        ArrayList<FUnloadingDModel> model = new ArrayList<>();
        // Brand is not filtered here, so gift lines of every brand in the document come back
        // together.
        model = fieldToObjects("SELECT FUNLOADING_D.* FROM FUNLOADING_D INNER JOIN FMASTER ON FMASTER.PCODE = FUNLOADING_D.PCODE WHERE DOCNO ='" + escape(docNo) + "' AND FMASTER.FLAG_GIFT = 'Y' ", FUnloadingDModel.class);
        return model;
    }

    public ArrayList<FUnloadingDModel> readUnloadingOthersPrint(String docNo) {
        ArrayList<FUnloadingDModel> model = new ArrayList<>();
        // Non-gift lines whose brand is outside the listed codes; a NULL BRAND also fails NOT IN
        // and is left out, as is a NULL FLAG_GIFT.
        model = fieldToObjects("SELECT FUNLOADING_D.* FROM FUNLOADING_D INNER JOIN FMASTER ON FMASTER.PCODE = FUNLOADING_D.PCODE WHERE DOCNO ='" + escape(docNo) + "' AND FMASTER.BRAND NOT IN ('B', 'P', 'S', 'H', 'T') AND FMASTER.FLAG_GIFT <> 'Y' ", FUnloadingDModel.class);
        return model;
    }

    public FUnloadingDModel read(String tglStock, String docNo, String pcode) {
        FUnloadingDModel model = new FUnloadingDModel();
        model = fieldToObject("SELECT * FROM FUNLOADING_D WHERE TGL_STOCK ='" + escape(tglStock) + "' AND DOCNO ='" + escape(docNo) + "'AND PCODE ='" + escape(pcode) + "'", FUnloadingDModel.class);
        return model;
    }

    public int readQtyJual(String pcode) {
        // SUM over no matching rows is NULL, and IFNULL turns that into 0. The total spans every
        // document and stock date, so rows with 3 and 5 give 8.
        return fieldToInt("SELECT IFNULL(SUM(QTY_JUAL), 0) AS QTY FROM FUNLOADING_D WHERE PCODE = '" + escape(pcode) + "' ", "QTY");
    }

    public int readQtyRetur(String pcode) {
        // Totals QTY_RETUR by the same rule, returning 0 when the product has no lines.
        return fieldToInt("SELECT IFNULL(SUM(QTY_RETUR), 0) AS QTY FROM FUNLOADING_D WHERE PCODE = '" + escape(pcode) + "' ", "QTY");
    }

    public int readQtySwap(String pcode) {
        return fieldToInt("SELECT IFNULL(SUM(QTY_SWAP), 0) AS QTY FROM FUNLOADING_D WHERE PCODE = '" + escape(pcode) + "' ", "QTY");
    }

    public int readQtySample(String pcode) {
        return fieldToInt("SELECT IFNULL(SUM(QTY_SAMPLE), 0) AS QTY FROM FUNLOADING_D WHERE PCODE = '" + escape(pcode) + "' ", "QTY");
    }

    public int readQtyFill(String pcode) {
        return fieldToInt("SELECT IFNULL(SUM(QTY_FILL), 0) AS QTY FROM FUNLOADING_D WHERE PCODE = '" + escape(pcode) + "' ", "QTY");
    }

    public int readQtyGift(String pcode) {
        return fieldToInt("SELECT IFNULL(SUM(QTY_GIFT), 0) AS QTY FROM FUNLOADING_D WHERE PCODE = '" + escape(pcode) + "' ", "QTY");
    }

    public boolean exist(String pcode) {
        // Checks by product alone, across every document and stock date.
        return runSQLExist("SELECT * FROM FUNLOADING_D WHERE PCODE ='" + escape(pcode) + "'");
    }

    public boolean exist(String tglStock, String docNo, String pcode) {
        // Matches the same three key columns that update uses in its WHERE values.
        return runSQLExist("SELECT * FROM FUNLOADING_D WHERE TGL_STOCK ='" + escape(tglStock) + "' AND DOCNO ='" + escape(docNo) + "'AND PCODE ='" + escape(pcode) + "'");
    }
}
