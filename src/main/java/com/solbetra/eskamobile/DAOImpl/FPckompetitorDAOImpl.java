/*
 * Keeps a customer's competitor price records in FPCKOMPETITOR. It supports generated inserts and
 * updates, deletes of the whole table or of one customer, competitor, brand and category
 * combination, and existence checks. readDocno fetches a customer's document number.
 * readMarketShareList pages through the rows with product line, brand and category names joined
 * in.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FPckompetitorModel;
import com.solbetra.eskamobile.Object.MarketShareListObject;

import java.util.ArrayList;

public class FPckompetitorDAOImpl extends BaseDAOImpl implements BaseDAO<FPckompetitorModel> {
    public FPckompetitorDAOImpl(Context context) {
        super(context);
    }

    private static String literal(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public ArrayList<FPckompetitorModel> readAll() {
        ArrayList<FPckompetitorModel> fPckompetitorModels = new ArrayList<>();
        String sql = "SELECT * FROM FPCKOMPETITOR";
        fPckompetitorModels = fieldToObjects(sql, FPckompetitorModel.class);
        return fPckompetitorModels;
    }

    /**
     * The INSERT text comes from createInsertQuery built from the model's fields.
     */
    @Override
    public boolean insert(FPckompetitorModel obj) {
        String sql = "";
        sql = createInsertQuery(obj, FPckompetitorModel.class);
        return runSQL(sql);
    }

    @Override
    public boolean update(FPckompetitorModel obj) {
        String sql = "";
        // The key spans six columns, DOCNO, CUSNO, KOMPCODE, PCODE, BRAND and KATEGORI, each taken
        // from obj itself. Only the row matching all six is targeted.
        sql = createUpdateQuery(obj, FPckompetitorModel.class, new String[]{"DOCNO", "CUSNO", "KOMPCODE", "PCODE", "BRAND", "KATEGORI"}, new Object[]{obj.getDOCNO(), obj.getCUSNO(), obj.getKOMPCODE(), obj.getPCODE(), obj.getBRAND(), obj.getKATEGORI()});
        return runSQL(sql);
    }

    /**
     * With no WHERE, every row for every customer is removed.
     */
    @Override
    public boolean delete() {
        String sql = "DELETE FROM FPCKOMPETITOR";
        return runSQL(sql);
    }

    /**
     * Because the WHERE fixes one CUSNO, GROUP BY leaves at most one group. SQLite then takes the
     * bare DOCNO column from one row of that group.
     */
    public String readDocno(String custno){
        String sql = "SELECT DOCNO FROM FPCKOMPETITOR WHERE CUSNO = " + literal(custno) + " GROUP BY CUSNO";
        String docno = fieldToString(sql, "DOCNO");
        return docno;
    }

    /**
     * The four columns here are a subset of update's six-column key. All rows matching them are
     * removed, whatever their DOCNO or PCODE.
     */
    public boolean delete(String custno, String kompcode, String brand, String kategori){
        String sql = "DELETE FROM FPCKOMPETITOR WHERE CUSNO = " + literal(custno) + " AND KOMPCODE = " + literal(kompcode) + " AND BRAND = " + literal(brand) + " AND KATEGORI = " + literal(kategori);
        return runSQL(sql);
    }

    public boolean exist(String custno){
        String sql = "SELECT * FROM FPCKOMPETITOR WHERE CUSNO = " + literal(custno);
        return runSQLExist(sql);
    }

    public boolean exist(String custno, String kompcode, String brand, String kategori){
        String sql = "SELECT * FROM FPCKOMPETITOR WHERE CUSNO = " + literal(custno) + " AND KOMPCODE = " + literal(kompcode) + " AND BRAND = " + literal(brand) + " AND KATEGORI = " + literal(kategori);
        return runSQLExist(sql);
    }

    public ArrayList<MarketShareListObject> readMarketShareList(String custno, int offset, int limit){
        ArrayList<MarketShareListObject> marketShareListObjects = new ArrayList<>();
        // The LEFT JOINs keep every competitor row even without a match. PRLIN and PRLINAME are
        // filled only when FPRLIN has KOMPFLAG '*'. Brand names need both BRAND and PRLIN to equal
        // the row's KOMPCODE. Unmatched names come back NULL. LIMIT offset, limit pages as in
        // SQLite, so offset 0, limit 15 gives the first 15 rows.
        String sql = "SELECT " +
                "FPRLIN.PRLIN AS PRLIN, " +
                "FPRLIN.PRLINAME AS PRLINAME, " +
                "FBRAND.BRAND AS BRAND, " +
                "FBRAND.BRANDNAME AS BRANDNAME, " +
                "FKATEGORI.KODE AS KATEGORI, " +
                "FKATEGORI.KET AS KATEGORINAME, " +
                "FPCKOMPETITOR.RP AS RP, " +
                "FPCKOMPETITOR.PRICE AS PRICE, " +
                "FPCKOMPETITOR.QTY AS QTY " +
                "FROM FPCKOMPETITOR " +
                "LEFT JOIN FPRLIN ON FPRLIN.PRLIN = FPCKOMPETITOR.KOMPCODE AND FPRLIN.KOMPFLAG = '*' " +
                "LEFT JOIN FBRAND ON FBRAND.BRAND = FPCKOMPETITOR.BRAND AND FBRAND.PRLIN = FPCKOMPETITOR.KOMPCODE " +
                "LEFT JOIN FKATEGORI ON FKATEGORI.KODE = FPCKOMPETITOR.KATEGORI " +
                "WHERE FPCKOMPETITOR.CUSNO = " + literal(custno) + " " +
                "LIMIT " + offset + ", " + limit;

        marketShareListObjects = fieldToObjects(sql, MarketShareListObject.class);
        return marketShareListObjects;
    }
}
