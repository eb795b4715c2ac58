/*
 * Reads and maintains lines of FSTOCKVAN_D, keyed by TGL_STOCK, DOCNO and PCODE, through the
 * BaseDAOImpl query helpers, with every text argument escaped by quote. updateSubmit and
 * updateApprove copy the working quantities QTY and XQTY into the _S and _A columns for a whole
 * document. existApproveMoreThanSubmit then compares those two copies. The two unloading readers
 * combine document lines with product master data, and with sales lines or return lines, to fill
 * UnloadingProdObject rows.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FStockvanDModel;
import com.solbetra.eskamobile.Object.UnloadingProdObject;

import java.util.ArrayList;

public class FStockvanDDAOImpl extends BaseDAOImpl implements BaseDAO<FStockvanDModel> {

    //region Constructor
    public FStockvanDDAOImpl(Context context) {
        super(context);
    }
    //endregion

    //region Main Function
    @Override
    public ArrayList<FStockvanDModel> readAll() {

        ArrayList<FStockvanDModel> fStockvanDModels = new ArrayList<>();

        String query = "SELECT * FROM FSTOCKVAN_D";

        fStockvanDModels =
                fieldToObjects(query, FStockvanDModel.class);

        return fStockvanDModels;
    }

    @Override
    public boolean insert(FStockvanDModel fStockvanDModel) {

        String insertQuery =
                createInsertQuery(fStockvanDModel, FStockvanDModel.class);

        return runSQL(insertQuery);
    }

    @Override
    public boolean update(FStockvanDModel fStockvanDModel) {

        // The three key columns and the whereArg values are listed in the same order, so both
        // arrays must change together.
        String[] whereClause = {
                "TGL_STOCK",
                "DOCNO",
                "PCODE"
        };

        Object[] whereArg = {
                fStockvanDModel.getTGL_STOCK(),
                fStockvanDModel.getDOCNO(),
                fStockvanDModel.getPCODE()
        };

        String updateQuery =
                createUpdateQuery(fStockvanDModel, FStockvanDModel.class, whereClause, whereArg);

        return runSQL(updateQuery);
    }

    @Override
    public boolean delete() {

        // Clears every line of every date and document.
        String query = "DELETE FROM FSTOCKVAN_D";

        return runSQL(query);
    }

    public ArrayList<FStockvanDModel> readAll(String tglAdjusment, String docno) {
        ArrayList<FStockvanDModel> fStockvanDModels = new ArrayList<>();
        String query = "SELECT * FROM FSTOCKVAN_D WHERE TGL_STOCK = " + quote(tglAdjusment) + " "+
                "AND DOCNO = " + quote(docno);

        fStockvanDModels =
                fieldToObjects(query, FStockvanDModel.class);

        return fStockvanDModels;
    }

    public ArrayList<FStockvanDModel> readAll(String tglAdjusment, String docno, int start, int length) {
        ArrayList<FStockvanDModel> fStockvanDModels = new ArrayList<>();

        // LIMIT start, length means offset then count, so start=0 with length=15 returns the
        // document's first 15 lines.
        String query = "SELECT * FROM FSTOCKVAN_D " +
                "WHERE TGL_STOCK = " + quote(tglAdjusment) + " " +
                "AND DOCNO = " + quote(docno) + " " +
                "LIMIT " + start + ", " + length;

        fStockvanDModels =
                fieldToObjects(query, FStockvanDModel.class);

        return fStockvanDModels;
    }


    public ArrayList<UnloadingProdObject> readUnloading(String tglAdjusment, String docno) {
        ArrayList<UnloadingProdObject> unloadingProdObjects = new ArrayList<>();
        // The INNER JOIN means only products with a line in this document appear. FMASTER_PRC is
        // attached through FMASTER.PCODEUCI and may be absent. The derived FJUAL_D1 table sums
        // sale quantities per product over headers whose STATUS_APPR is 'Y' or blank and over
        // lines whose FLAG_CONS is non-NULL and not 'Y'. It has no date filter, and QTYJUAL is
        // NULL for a product with no such sales.
        String query = "SELECT FMASTER.PCODE, FMASTER.PCODENAME, " +
                "FMASTER_PRC.PCODE AS PCODEPRC, FMASTER_PRC.PCODENAME AS PCODENAMEPRC, " +
                "FMASTER.STOCK, FMASTER.QTY_UNLOAD, " +
                "FJUAL_D1.QTYJUAL, " +
                "FSTOCKVAN_D.QTY_S " +
                "FROM FMASTER " +
                "INNER JOIN FSTOCKVAN_D ON FSTOCKVAN_D.PCODE = FMASTER.PCODE AND FSTOCKVAN_D.TGL_STOCK = " + quote(tglAdjusment) + " AND FSTOCKVAN_D.DOCNO = " + quote(docno) + " " +
                "LEFT JOIN FMASTER_PRC ON FMASTER_PRC.PCODE = FMASTER.PCODEUCI " +
                "LEFT JOIN (SELECT PCODE, SUM(QTY) AS QTYJUAL FROM FJUAL_D1 " +
                "INNER JOIN FJUAL_H ON FJUAL_H.ORDERNO = FJUAL_D1.ORDERNO "+
                "WHERE FJUAL_H.STATUS_APPR IN ('Y', '') AND FJUAL_D1.FLAG_CONS <> 'Y' " +
                "GROUP BY FJUAL_D1.PCODE) FJUAL_D1 ON FJUAL_D1.PCODE = FMASTER.PCODE ";


        unloadingProdObjects =
                fieldToObjects(query, UnloadingProdObject.class);

        return unloadingProdObjects;
    }

    public ArrayList<UnloadingProdObject> readUnloadingWithReturnAll(String tglAdjusment, String docno) {
        ArrayList<UnloadingProdObject> unloadingProdObjects = new ArrayList<>();
        // Two row sets are stacked with UNION ALL and totalled per PCODE. First, document lines
        // whose FMASTER.QTY_UNLOAD is above zero contribute QTY_A as STOCK and QTY_UNLOAD as
        // unload. Second, every FRETUR_D row, with no date or document filter, contributes 0 STOCK
        // and its QTY as unload. For example, QTY_A 5 and QTY_UNLOAD 3 plus return lines of 2 and
        // 1 give STOCK 5 and QTY_UNLOAD 6. A product with only returns still appears, with STOCK
        // 0.
        String query = "SELECT PCODE, SUM(STOCK) AS STOCK, SUM(QTY_UNLOAD) AS QTY_UNLOAD " +
                "FROM(SELECT FMASTER.PCODE, FMASTER.PCODENAME, " +
                    "FMASTER_PRC.PCODE AS PCODEPRC, FMASTER_PRC.PCODENAME AS PCODENAMEPRC, " +
                    "QTY_A AS STOCK, FMASTER.QTY_UNLOAD AS QTY_UNLOAD, " +
                    "0 AS QTY_RETUR " +
                    "FROM FMASTER " +
                    "INNER JOIN FSTOCKVAN_D ON FSTOCKVAN_D.PCODE = FMASTER.PCODE AND FSTOCKVAN_D.TGL_STOCK = " + quote(tglAdjusment) + " AND FSTOCKVAN_D.DOCNO = " + quote(docno) + " " +
                    "LEFT JOIN FMASTER_PRC ON FMASTER_PRC.PCODE = FMASTER.PCODEUCI " +
                    "WHERE FMASTER.QTY_UNLOAD > 0 " +
                    "UNION ALL " +
                    "SELECT FRETUR_D.PCODE, FMASTER.PCODENAME, " +
                    "FMASTER_PRC.PCODE AS PCODEPRC, FMASTER_PRC.PCODENAME AS PCODENAMEPRC, " +
                    "0 AS STOCK, FRETUR_D.QTY AS QTY_UNLOAD, " +
                    "0 AS QTY_RETUR " +
                    "FROM FRETUR_D " +
                    "LEFT JOIN FMASTER ON FMASTER.PCODE = FRETUR_D.PCODE " +
                    "LEFT JOIN FMASTER_PRC ON FMASTER_PRC.PCODE = FMASTER.PCODE" +
                ") GROUP BY PCODE";


        unloadingProdObjects =
                fieldToObjects(query, UnloadingProdObject.class);

        return unloadingProdObjects;
    }

    public ArrayList<FStockvanDModel> readAllOrderByBrand(String tglAdjusment, String docno) {
        ArrayList<FStockvanDModel> fStockvanDModels = new ArrayList<>();

        // LEFT JOIN keeps lines that have no master row. Their BRAND is NULL, which SQLite sorts
        // before all other values in ascending order.
        String query = "SELECT FSTOCKVAN_D.* FROM FSTOCKVAN_D " +
                "LEFT JOIN FMASTER ON FMASTER.PCODE = FSTOCKVAN_D.PCODE " +
                "WHERE FSTOCKVAN_D.TGL_STOCK = " + quote(tglAdjusment) + " AND FSTOCKVAN_D.DOCNO = " + quote(docno) + " " +
                "ORDER BY FMASTER.BRAND ";


        fStockvanDModels =
                fieldToObjects(query, FStockvanDModel.class);

        return fStockvanDModels;
    }

    public FStockvanDModel read(String tglAdjusment, String pcode) {
        FStockvanDModel fStockvanDModel = new FStockvanDModel();
        // DOCNO is not filtered, so lines from different documents on the same date can match. The
        // three-argument overload pins one document.
        String query = "SELECT * FROM FSTOCKVAN_D WHERE TGL_STOCK = " + quote(tglAdjusment) + " AND PCODE = " + quote(pcode);

        fStockvanDModel =
                fieldToObject(query, FStockvanDModel.class);

        return fStockvanDModel;
    }

    public FStockvanDModel read(String tglAdjusment, String docno, String pcode) {
        FStockvanDModel fStockvanDModel = new FStockvanDModel();
        String query = "SELECT * FROM FSTOCKVAN_D WHERE TGL_STOCK = " + quote(tglAdjusment) + " AND DOCNO = " + quote(docno) + " AND PCODE = " + quote(pcode);

        fStockvanDModel =
                fieldToObject(query, FStockvanDModel.class);

        return fStockvanDModel;
    }

    public boolean updateApprove(String tgl, String docno) {

        // Copies each line's QTY and XQTY into QTY_A and XQTY_A for the whole document,
        // overwriting any earlier values.
        String query = "UPDATE FSTOCKVAN_D " +
                "SET QTY_A = QTY, XQTY_A = XQTY " +
                "WHERE TGL_STOCK = " + quote(tgl) + " AND DOCNO = " + quote(docno);

        return runSQL(query);
    }

    public boolean updateSubmit(String tgl, String docno) {

        // Same whole-document copy as updateApprove, but into QTY_S and XQTY_S.
        String query = "UPDATE FSTOCKVAN_D " +
                "SET QTY_S = QTY, XQTY_S = XQTY " +
                "WHERE TGL_STOCK = " + quote(tgl) + " AND DOCNO = " + quote(docno);

        return runSQL(query);
    }

    public boolean delete(String tgl, String docno) {

        String query = "DELETE FROM FSTOCKVAN_D " +
                "WHERE TGL_STOCK = " + quote(tgl) + " AND DOCNO = " + quote(docno);

        return runSQL(query);
    }

    public boolean delete(String tgl, String docno, String pcode) {

        String query = "DELETE FROM FSTOCKVAN_D " +
                "WHERE TGL_STOCK = " + quote(tgl) + " AND DOCNO = " + quote(docno) + " AND PCODE = " + quote(pcode);

        return runSQL(query);
    }

    public boolean exist(String tgl, String pcode) {

        // Like read(tgl, pcode), a line in any document on that date makes this true.
        String query = "SELECT * FROM FSTOCKVAN_D " +
                "WHERE TGL_STOCK = " + quote(tgl) + " AND PCODE = " + quote(pcode);

        return runSQLExist(query);
    }

    public boolean exist(String tgl, String docno, String pcode) {

        String query = "SELECT * FROM FSTOCKVAN_D " +
                "WHERE TGL_STOCK = " + quote(tgl) + " AND DOCNO = " + quote(docno) + " AND PCODE = " + quote(pcode);

        return runSQLExist(query);
    }

    public boolean existnotVerify(String tgl, String docno) {

        // A row whose FLAG_EDIT is NULL does not satisfy != 'Y' in SQL, so only non-NULL flags
        // other than 'Y' make this true.
        String query = "SELECT * FROM FSTOCKVAN_D " +
                "WHERE TGL_STOCK = " + quote(tgl) + " AND DOCNO = " + quote(docno) + " AND FLAG_EDIT != 'Y' ";

        return runSQLExist(query);
    }

    public boolean existApproveMoreThanSubmit(String tgl, String docno) {

        // True when any line's QTY_A exceeds its QTY_S, comparing the columns that updateApprove
        // and updateSubmit fill.
        String query = "SELECT * FROM FSTOCKVAN_D " +
                "WHERE TGL_STOCK = " + quote(tgl) + " AND DOCNO = " + quote(docno) + " AND QTY_A > QTY_S ";

        return runSQLExist(query);
    }
    //endregion

    private static String quote(Object value) {
        // Same as FStockKonsinyasiTrxHistDAOImpl.quote: null becomes the text null, and single
        // quotes inside the value are doubled within the surrounding quotes.
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
}
