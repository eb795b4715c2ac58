/*
 * Reads and writes return detail lines in FRETUR_D, each tied to a header in FRETUR_H through
 * RETURNO. The full key of a line is RETURNO, PCODE, STATUS, TGL_EXP, EXFAKTUR and BATCHNO.
 * update, read, delete and one exist overload use that full key, while the other overloads match
 * on a prefix of it and so can touch several lines. Reads map rows through fieldToObjects or
 * fieldToObject, and writes go through runSQL. The six-argument exist drops EXFAKTUR and BATCHNO
 * from its match depending on form settings read through MFormConfigDAOImpl.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.Model.FReturDModel;
import com.solbetra.eskamobile.Object.ReturnUnloadingListObject;

import java.util.ArrayList;

public class FReturDDAOImpl extends BaseDAOImpl implements BaseDAO<FReturDModel> {

    public FReturDDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FReturDModel> readAll() {
        ArrayList<FReturDModel> object = new ArrayList<>();

        String query = "SELECT * FROM FRETUR_D";
        return fieldToObjects(query, FReturDModel.class);
    }

    public ArrayList<FReturDModel> readAllByTransdate(String returDate) {
        ArrayList<FReturDModel> object = new ArrayList<>();

        // Filters on the header's RETURDATE, so only lines whose RETURNO has a header with that
        // date are returned. SELECT * over the join yields the columns of both tables.
        String query = "SELECT * FROM FRETUR_D " +
                "INNER JOIN  FRETUR_H ON FRETUR_H.RETURNO = FRETUR_D.RETURNO " +
                "WHERE FRETUR_H.RETURDATE = '" + returDate + "'";
        return fieldToObjects(query, FReturDModel.class);
    }

    @Override
    public boolean insert(FReturDModel model) {
        String query = createInsertQuery(model, FReturDModel.class);
        return runSQL(query);
    }

    @Override
    public boolean update(FReturDModel model) {
        // The six key values are taken from the model itself, so this can only rewrite a line
        // whose key in the model is unchanged.
        String[] whereField = { "RETURNO", "PCODE", "STATUS", "TGL_EXP", "EXFAKTUR", "BATCHNO" };
        Object[] whereValue = { model.getRETURNO(), model.getPCODE(), model.getSTATUS(), model.getTGL_EXP(), model.getEXFAKTUR(), model.getBATCHNO() };

        String query = createUpdateQuery(model, FReturDModel.class, whereField, whereValue);
        return runSQL(query);
    }

    @Override
    public boolean delete() {
        String query = "DELETE FROM FRETUR_D";
        return runSQL(query);
    }

    public ArrayList<FReturDModel> readAll(String returno, int offset, int limit) {
        ArrayList<FReturDModel> object = new ArrayList<>();

        // SQLite reads LIMIT a, b as skip a rows and return b, so offset 20 with limit 10 yields
        // rows 21 to 30. There is no ORDER BY, so the order of the pages is up to SQLite.
        String query = "SELECT * FROM FRETUR_D " +
                "WHERE RETURNO = '" + returno + "' " +
                "LIMIT " + offset + ", " + limit;
        return fieldToObjects(query, FReturDModel.class);
    }

    public ArrayList<FReturDModel> readAll(String returno) {
        ArrayList<FReturDModel> object = new ArrayList<>();

        String query = "SELECT * FROM FRETUR_D " +
                "WHERE RETURNO = '" + returno + "'";
        return fieldToObjects(query, FReturDModel.class);
    }

    public ArrayList<FReturDModel> readNotInStockvan(String docno) {
        ArrayList<FReturDModel> object = new ArrayList<>();

        // Keeps return lines whose PCODE is absent from the given stock-van document. Only
        // documents whose header STATUS is S or G count. Under SQL NOT IN rules, a NULL PCODE in
        // the subquery makes the condition unknown for every row, and nothing is returned.
        String query = "SELECT * FROM FRETUR_D " +
                "WHERE FRETUR_D.PCODE NOT IN ( " +
                "SELECT PCODE FROM FSTOCKVAN_D " +
                "INNER JOIN FSTOCKVAN_H ON FSTOCKVAN_H.DOCNO = FSTOCKVAN_D.DOCNO " +
                    "AND FSTOCKVAN_H.STATUS IN ('S', 'G') " +
                "WHERE FSTOCKVAN_D.DOCNO = '" + docno + "') ";
        return fieldToObjects(query, FReturDModel.class);
    }

    /**
     * Matches all six key columns, so at most the single line with that exact key is read.
     */
    public FReturDModel read(String returno, String pcode, String status, String tglExp, String exfaktur, String batchno) {
        FReturDModel object = new FReturDModel();

        String query = "SELECT * FROM FRETUR_D " +
                "WHERE RETURNO = '" + returno + "' " +
                "AND PCODE = '" + pcode + "' " +
                "AND STATUS = '" + status + "' " +
                "AND TGL_EXP = '" + tglExp + "' " +
                "AND EXFAKTUR = '" + exfaktur + "' " +
                "AND BATCHNO = '" + batchno + "'";
        return fieldToObject(query, FReturDModel.class);
    }

    public ReturnUnloadingListObject read() {
        ReturnUnloadingListObject object = new ReturnUnloadingListObject();

        String query = "";
        return fieldToObject(query, ReturnUnloadingListObject.class);
    }

    public double readAmount(String returno){
        String query = "SELECT SUM(AMOUNT) AS AMOUNT FROM FRETUR_D " +
                "WHERE RETURNO = '" + returno + "'";
        return fieldToDouble(query, "AMOUNT");
    }

    public int readQty(String pcode, String flag){
        String query = "SELECT IFNULL(SUM(QTY), 0) AS QTY FROM FRETUR_D " +
                "WHERE PCODE = '" + pcode + "' ";
        // A flag equal to Y counts only STATUS 1 lines, and any other flag counts every other
        // status. The flag must not be null, since contentEquals is called on it. IFNULL makes the
        // sum 0 when no line matches.
        query+= flag.contentEquals("Y") ? "AND STATUS = '1' " : "AND STATUS <> '1' ";

        return fieldToInt(query, "QTY");
    }

    /**
     * Builds the same query as readAmount. SUM without IFNULL is NULL for a RETURNO with no lines.
     */
    public double readTotalAmount(String returno) {
        String query = "SELECT SUM(AMOUNT) AS AMOUNT FROM FRETUR_D " +
                "WHERE RETURNO = '" + returno + "'";
        return fieldToDouble(query, "AMOUNT");
    }

    /**
     * The where values come from the arguments rather than the model, so the line is found by its
     * old key while the model can carry new key values. For example, it can move a line to another
     * STATUS.
     */
    public boolean update(FReturDModel model, String returno, String pcode, String status, String tglExp, String exfaktur, String batchno) {
        String[] whereField = { "RETURNO", "PCODE", "STATUS", "TGL_EXP", "EXFAKTUR", "BATCHNO" },
                whereValue = { returno, pcode, status, tglExp, exfaktur, batchno };

        String query = createUpdateQuery(model, FReturDModel.class, whereField, whereValue);
        return runSQL(query);
    }

    /**
     * Removes every line of the return, the same rows deleteByReturno removes, but the query is
     * built by createDeleteQuery.
     */
    public boolean delete(String returno) {
        String query = createDeleteQuery("FRETUR_D", new String[]{ "RETURNO" }, new Object[]{ returno });
        return runSQL(query);
    }

    /**
     * Removes every line of that product in the return, whatever its status, expiry, invoice or
     * batch.
     */
    public boolean delete(String returno, String pcode) {
        String query = createDeleteQuery("FRETUR_D", new String[]{ "RETURNO", "PCODE" }, new Object[]{ returno, pcode });
        return runSQL(query);
    }

    public boolean delete(String returno, String pcode, String status, String tglExp, String exfaktur, String batchno) {
        String query = createDeleteQuery("FRETUR_D", new String[]{ "RETURNO", "PCODE", "STATUS", "TGL_EXP", "EXFAKTUR", "BATCHNO" }, new Object[]{ returno, pcode, status, tglExp, exfaktur, batchno });
        return runSQL(query);
    }

    public boolean exist(String returno) {
        String query = "SELECT * FROM FRETUR_D " +
                "WHERE RETURNO = '" + returno + "'";
        return runSQLExist(query);
    }

    public boolean exist(String returno, String pcode) {
        String query = "SELECT * FROM FRETUR_D " +
                "WHERE RETURNO = '" + returno + "' " +
                "AND PCODE = '" + pcode + "'";
        return runSQLExist(query);
    }

    public boolean exist(String returno, String pcode, String tglExp) {
        String query = "SELECT * FROM FRETUR_D " +
                "WHERE RETURNO = '" + returno + "' " +
                "AND PCODE = '" + pcode + "' " +
                "AND TGL_EXP = '" + tglExp + "'";
        return runSQLExist(query);
    }

    public boolean exist(String returno, String pcode, String status, String tglExp, String exfaktur, String batchno) {
        String query = "SELECT * FROM FRETUR_D " +
                "WHERE RETURNO = '" + returno + "' " +
                "AND PCODE = '" + pcode + "' " +
                "AND STATUS = '" + status + "' " +
                "AND TGL_EXP = '" + tglExp + "' ";
        // When the form config reports RETURN_EXFAKTUR or RETURN_BATCHNO as not visible, that
        // column is left out, and the exfaktur or batchno argument is ignored. A new
        // MFormConfigDAOImpl is built for each check.
        query+= !new MFormConfigDAOImpl(context).isVisible(MFormConfigEnum.RETURN_EXFAKTUR) ? "" : "AND EXFAKTUR = '" + exfaktur + "' ";
        query+= !new MFormConfigDAOImpl(context).isVisible(MFormConfigEnum.RETURN_BATCHNO) ? "" : "AND BATCHNO = '" + batchno + "' ";

        return runSQLExist(query);
    }

    /**
     * True when any line of the return has FLAG_MINMAX, FLAG_LASTBUY or FLAG_OVERSTOCK set to Y.
     */
    public boolean existNeedApproval(String returno) {
        String query = "SELECT * FROM FRETUR_D " +
                "WHERE RETURNO = '" + returno + "' " +
                "AND (FLAG_MINMAX = 'Y' OR FLAG_LASTBUY = 'Y' OR FLAG_OVERSTOCK = 'Y') ";
        return runSQLExist(query);
    }

    /**
     * True when any line of the return has XQTYR empty or NULL. ISNULL is SQLite's postfix form of
     * IS NULL.
     */
    public boolean existNeedReceive(String returno) {
        String query = "SELECT * FROM FRETUR_D " +
                "WHERE RETURNO = '" + returno + "'" +
                "AND (XQTYR = '' OR XQTYR ISNULL) ";
        return runSQLExist(query);
    }

    public boolean deleteByReturno(String returno) {
        String query = "DELETE FROM FRETUR_D WHERE RETURNO = '" + returno + "'";
        return runSQL(query);
    }

}
