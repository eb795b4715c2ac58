/*
 * Reads and writes rows of the FMASTER_TEMP table through the query helpers inherited from
 * BaseDAOImpl, building each SQL statement as a string. Row-level writes and lookups identify a
 * row by the five columns PCODE, PRLIN, BRAND, MG2 and SEQ, while delete() and exist() with no
 * arguments act on the whole table. FLAG_KIRIM holds a flag that readNotSent filters on and
 * updateFlagSend rewrites in bulk. readCompetitorActivityNewProdList joins the table to its
 * product-line, brand and flavour lookups and returns one page of the result.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FMasterTempModel;
import com.solbetra.eskamobile.Object.CompetitorActivityNewProdListObject;

import java.util.ArrayList;

public class FMasterTempDAOImpl extends BaseDAOImpl implements BaseDAO<FMasterTempModel> {

    public FMasterTempDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FMasterTempModel> readAll() {
        ArrayList<FMasterTempModel> fMasterTempModelList = new ArrayList<FMasterTempModel>();
        String query = "SELECT * FROM FMASTER_TEMP";

        return fieldToObjects(query, FMasterTempModel.class);
    }

    @Override
    public boolean insert(FMasterTempModel model) {
        String sqlCreateQuery = createInsertQuery(model, FMasterTempModel.class);
        return runSQL(sqlCreateQuery);
    }

    @Override
    public boolean update(FMasterTempModel model) {
        // Keys and values are paired by index, so PCODE goes with getPCODE and so on. The same
        // five columns form the WHERE clause of delete(...) and exist(...) below, so a change here
        // should be made there too.
        String[] keys = new String[]{"PCODE", "PRLIN", "BRAND", "MG2", "SEQ"};
        Object[] values = new Object[]{model.getPCODE(), model.getPRLIN(), model.getBRAND(), model.getMG2(), model.getSEQ()};
        return runSQL(createUpdateQuery(model, FMasterTempModel.class, keys, values));
    }

    @Override
    public boolean delete() {
        // Has no WHERE clause, so it empties the whole table.
        String query = "DELETE FROM FMASTER_TEMP";
        return runSQL(query);
    }

    public ArrayList<CompetitorActivityNewProdListObject> readCompetitorActivityNewProdList(int startRow, int maxRow) {
        ArrayList<CompetitorActivityNewProdListObject> competitorActivityNewProdListObjects = new ArrayList<CompetitorActivityNewProdListObject>();
        String query;
        // The flag picks which product-line table supplies PRLIN and PRLINAME, FPRLIN_PRC or
        // FPRLIN. The rest of the select is the same in both branches, and each branch ends with a
        // space so the shared joins appended below attach cleanly.
        if (App.isUsingPrcTable()) {
            query = "SELECT " +
                    "FMASTER_TEMP.PCODE AS PCODE, " +
                    "FMASTER_TEMP.PCODENAME AS PCODENAME, " +
                    "FMASTER_TEMP.SEQ AS SEQ, " +
                    "FMASTER_TEMP.FLAG_KIRIM AS FLAG_KIRIM, " +
                    "FMASTER_TEMP.STATUS AS STATUS, " +
                    "FPRLIN_PRC.PRLIN AS PRLIN, " +
                    "FPRLIN_PRC.PRLINAME AS PRLINAME, " +
                    "FBRAND.BRAND AS BRAND, " +
                    "FBRAND.BRANDNAME AS BRANDNAME, " +
                    "FFLAVOUR.KODE AS MG2, " +
                    "FFLAVOUR.KETERANGAN AS MG2NAME, " +
                    "FMASTER_TEMP.WEIGHT, " +
                    "FMASTER_TEMP.FREETEKS AS FREETEKS " +

                    "FROM FMASTER_TEMP " +
                    "LEFT JOIN FPRLIN_PRC " +
                    "ON FPRLIN_PRC.PRLIN = FMASTER_TEMP.PRLIN ";
        } else {
            query = "SELECT " + "FMASTER_TEMP.PCODE AS PCODE, " + "FMASTER_TEMP.PCODENAME AS PCODENAME, " + "FMASTER_TEMP.SEQ AS SEQ, " + "FMASTER_TEMP.FLAG_KIRIM AS FLAG_KIRIM, " + "FMASTER_TEMP.STATUS AS STATUS, " + "FPRLIN.PRLIN AS PRLIN, " + "FPRLIN.PRLINAME AS PRLINAME, " + "FBRAND.BRAND AS BRAND, " + "FBRAND.BRANDNAME AS BRANDNAME, " + "FFLAVOUR.KODE AS MG2, " + "FFLAVOUR.KETERANGAN AS MG2NAME, " + "FMASTER_TEMP.WEIGHT, " + "FMASTER_TEMP.FREETEKS AS FREETEKS " + "FROM FMASTER_TEMP " + "LEFT JOIN FPRLIN ON FPRLIN.PRLIN = FMASTER_TEMP.PRLIN ";
        }
        // Left joins keep every FMASTER_TEMP row even when no brand, product line or flavour
        // matches, and leave those name columns null. The brand must match on both BRAND and
        // PRLIN. SQLite reads LIMIT a, b as offset a and count b, so startRow 20 with maxRow 10
        // returns the 21st to 30th rows.
        query += "LEFT JOIN FBRAND ON FBRAND.BRAND = FMASTER_TEMP.BRAND AND FBRAND.PRLIN = FMASTER_TEMP.PRLIN " +
                "LEFT JOIN FFLAVOUR ON FFLAVOUR.KODE = FMASTER_TEMP.MG2 " +
                "LIMIT " + startRow + ", " + maxRow;

        return fieldToObjects(query, CompetitorActivityNewProdListObject.class);
    }

    public ArrayList<FMasterTempModel> readNotSent() {
        ArrayList<FMasterTempModel> fMasterTempModelList = new ArrayList<FMasterTempModel>();
        // Rows whose FLAG_KIRIM is NULL are also left out, since a comparison with NULL is never
        // true in SQL.
        String query = "SELECT * FROM FMASTER_TEMP WHERE FLAG_KIRIM <> 'K'";

        return fieldToObjects(query, FMasterTempModel.class);
    }

    public String readLastSeq() {
        // Takes the single highest SEQ by the column's own sort order and returns its value as a
        // string through fieldToString.
        String query = "SELECT SEQ FROM FMASTER_TEMP ORDER BY SEQ DESC LIMIT 1";

        return fieldToString(query, "SEQ");
    }

    public boolean updateFlagSend(String flagSendWhere, String flagSendValue) {
        // Rewrites the flag on every row that currently has flagSendWhere. For example,
        // updateFlagSend("A", "B") turns all A rows into B rows in one statement.
        String query = "UPDATE FMASTER_TEMP SET FLAG_KIRIM = '" + escapeLiteral(flagSendValue) + "' WHERE FLAG_KIRIM = '" + escapeLiteral(flagSendWhere) + "'";
        return runSQL(query);
    }

    public boolean updateFoto(String path, String seq) {
        // SEQ is compared as a quoted literal, and every row with that SEQ gets the new photo
        // path.
        String query = "UPDATE FMASTER_TEMP SET FOTO = '" + escapeLiteral(path) + "' WHERE SEQ = '" + escapeLiteral(seq) + "'";
        return runSQL(query);
    }

    public boolean delete(String pcode, String prlin, String brand, String mg2, String seq) {
        String query = "DELETE FROM FMASTER_TEMP WHERE PCODE = '" + escapeLiteral(pcode) + "' AND PRLIN = '" + escapeLiteral(prlin) + "' AND BRAND = '" + escapeLiteral(brand) + "' AND MG2 = '" + escapeLiteral(mg2) + "' AND SEQ = '" + escapeLiteral(seq) + "' ";
        return runSQL(query);
    }

    public boolean exist() {
        String sql = "SELECT * FROM FMASTER_TEMP";
        return runSQLExist(sql);
    }

    public boolean exist(String pcode, String prlin, String brand, String mg2, String seq) {
        String query = "SELECT * FROM FMASTER_TEMP WHERE PCODE = '" + escapeLiteral(pcode) + "' AND PRLIN = '" + escapeLiteral(prlin) + "' AND BRAND = '" + escapeLiteral(brand) + "' AND MG2 = '" + escapeLiteral(mg2) + "' AND SEQ = '" + escapeLiteral(seq) + "' ";
        return runSQLExist(query);
    }

    /**
     * Doubles each single quote, so a value such as it's becomes 'it''s' inside the quotes. A null
     * stays null, and string concatenation then writes the text null between the quotes, which
     * matches the word null rather than SQL NULL.
     */
    private static String escapeLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }
}
