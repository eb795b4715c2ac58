/*
 * Reads and writes FSWAP_D rows, which are tied to FSWAP_H rows through DOCNO, by building SQL
 * text and passing it to the inherited helpers fieldToObjects, fieldToObject, runSQL, runSQLExist
 * and fieldToInt. Most methods select one header's rows with six columns taken from an
 * FSwapHModel: RID, EID, BID, SLSNO, DOCNO and CUSTNO. PCODE and PCODE_SWAP are added to that
 * filter to pick out a single line. Every string value goes through escapeLiteral before it is
 * placed inside single quotes. The integer paging values are inserted as they are.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FSwapDModel;
import com.solbetra.eskamobile.Model.FSwapHModel;

import java.util.ArrayList;

public class FSwapDDAOImpl extends BaseDAOImpl implements BaseDAO<FSwapDModel> {
    public FSwapDDAOImpl(Context context) {
        super(context);
    }

    public ArrayList<FSwapDModel> readAll() {
        // The empty list is only a starting value; the helper's result replaces it.
        ArrayList<FSwapDModel> fSwapDModels = new ArrayList<>();

        fSwapDModels = fieldToObjects("SELECT * FROM FSWAP_D", FSwapDModel.class);

        return fSwapDModels;
    }

    public ArrayList<FSwapDModel> readAll(String date){
        ArrayList<FSwapDModel> fSwapDModels = new ArrayList<>();

        // The join matches on DOCNO alone, so the date filter checks the header's CREATEDATE. A
        // detail row comes back once for each header row that shares its DOCNO. SELECT * over the
        // join returns the columns of both tables, and fieldToObjects decides which of them land
        // in FSwapDModel.
        fSwapDModels = fieldToObjects("SELECT * FROM FSWAP_D INNER JOIN  FSWAP_H ON " +
                "FSWAP_H.DOCNO = FSWAP_D.DOCNO WHERE FSWAP_H.CREATEDATE = '"+escapeLiteral(date)+"'", FSwapDModel.class);

        return fSwapDModels;
    }

    public boolean insert(FSwapDModel object) {
        String query = createInsertQuery(object, FSwapDModel.class);

        return runSQL(query);
    }

    public boolean update(FSwapDModel object) {
        boolean status = false;

        // The column names here and the values in allData are paired by position: RID at index 0
        // goes with getRID(), and so on through PCODE_SWAP at index 7. Keep both arrays the same
        // length and order when changing either one.
        String [] arrData = {

                "RID",
                "EID",
                "BID",
                "SLSNO",
                "DOCNO",
                "CUSTNO",
                "PCODE",
                "PCODE_SWAP"

        };

        Object[] allData = {

                object.getRID(),
                object.getEID(),
                object.getBID(),
                object.getSLSNO(),
                object.getDOCNO(),
                object.getCUSTNO(),
                object.getPCODE(),
                object.getPCODE_SWAP()

        };

        String query = createUpdateQuery(object, FSwapDModel.class, arrData, allData);
        status = runSQL(query);

        return status;
    }

    /**
     * With no argument, this removes every row in FSWAP_D.
     */
    public boolean delete() {
        String query = "";
        query = "DELETE FROM FSWAP_D";

        return runSQL(query);
    }

    public ArrayList<FSwapDModel> readAll(FSwapHModel fSwapHModel) {
        ArrayList<FSwapDModel> fSwapDModels = new ArrayList<>();

        // Returns all detail lines of one header, matched on the header's six identifying columns.
        fSwapDModels = fieldToObjects("SELECT * FROM FSWAP_D WHERE " +
                "RID = '"+escapeLiteral(fSwapHModel.getRID())+"' AND " +
                "EID = '"+escapeLiteral(fSwapHModel.getEID())+"' AND " +
                "BID = '"+escapeLiteral(fSwapHModel.getBID())+"' AND " +
                "SLSNO = '"+escapeLiteral(fSwapHModel.getSLSNO())+"' AND " +
                "DOCNO = '"+escapeLiteral(fSwapHModel.getDOCNO())+"' AND " +
                "CUSTNO = '"+escapeLiteral(fSwapHModel.getCUSTNO())+"'"
                , FSwapDModel.class);

        return fSwapDModels;
    }

    public ArrayList<FSwapDModel> readAll(FSwapHModel fSwapHModel, int position, int rowCount) {
        ArrayList<FSwapDModel> fSwapDModels = new ArrayList<>();

        // SQLite reads "LIMIT position, rowCount" as an offset followed by a count. For example,
        // position 20 and rowCount 10 skip 20 matching rows and return at most the next 10.
        fSwapDModels = fieldToObjects("SELECT * FROM FSWAP_D WHERE " +
                "RID = '"+escapeLiteral(fSwapHModel.getRID())+"' AND " +
                "EID = '"+escapeLiteral(fSwapHModel.getEID())+"' AND " +
                "BID = '"+escapeLiteral(fSwapHModel.getBID())+"' AND " +
                "SLSNO = '"+escapeLiteral(fSwapHModel.getSLSNO())+"' AND " +
                "DOCNO = '"+escapeLiteral(fSwapHModel.getDOCNO())+"' AND " +
                "CUSTNO = '"+escapeLiteral(fSwapHModel.getCUSTNO())+"' " +
                "LIMIT "+position+", "+rowCount
                , FSwapDModel.class);

        return fSwapDModels;
    }

    public ArrayList<FSwapDModel> readAll(String DOCNO, String CUSTNO) {
        ArrayList<FSwapDModel> fSwapDModel = new ArrayList<>();

        // Only DOCNO and CUSTNO are compared here, so lines that differ in RID, EID, BID or SLSNO
        // are all returned.
        fSwapDModel = fieldToObjects("SELECT * FROM FSWAP_D WHERE " +
                        "DOCNO = '"+escapeLiteral(DOCNO)+"' AND " +
                        "CUSTNO = '"+escapeLiteral(CUSTNO)+"' "
                , FSwapDModel.class);

        return fSwapDModel;
    }

    public FSwapDModel read(FSwapHModel fSwapHModel, String PCODE) {
        FSwapDModel fSwapDModel = new FSwapDModel();

        // PCODE_SWAP is not part of this filter. Several lines with the same PCODE but different
        // swap codes can therefore match, and fieldToObject picks the result.
        fSwapDModel = fieldToObject("SELECT * FROM FSWAP_D WHERE " +
                "RID = '"+escapeLiteral(fSwapHModel.getRID())+"' AND " +
                "EID = '"+escapeLiteral(fSwapHModel.getEID())+"' AND " +
                "BID = '"+escapeLiteral(fSwapHModel.getBID())+"' AND " +
                "SLSNO = '"+escapeLiteral(fSwapHModel.getSLSNO())+"' AND " +
                "DOCNO = '"+escapeLiteral(fSwapHModel.getDOCNO())+"' AND " +
                "CUSTNO = '"+escapeLiteral(fSwapHModel.getCUSTNO())+"' AND " +
                "PCODE = '"+escapeLiteral(PCODE)+"'"
                , FSwapDModel.class);

        return fSwapDModel;
    }

    public boolean updateAutoReceive(FSwapHModel fSwapHModel) {
        boolean status = false;

        String query = "";
        // For every line of the header, the requested quantities (QTY, XQTY and QTY_MAIN through
        // QTY_MAIN_5) are copied into both the approved columns and the swap columns, and FLAG is
        // set to 'Y'.
        query += "UPDATE FSWAP_D SET " +
                "QTY_APPROVE = QTY, XQTY_APPROVE = XQTY, FLAG = 'Y', " +
                "QTY_APPR_MAIN = QTY_MAIN, " +
                "QTY_APPR_MAIN_1 = QTY_MAIN_1, " +
                "QTY_APPR_MAIN_2 = QTY_MAIN_2, " +
                "QTY_APPR_MAIN_3 = QTY_MAIN_3, " +
                "QTY_APPR_MAIN_4 = QTY_MAIN_4, " +
                "QTY_APPR_MAIN_5 = QTY_MAIN_5, " +
                "QTY_SWAP = QTY, XQTY_SWAP = XQTY, " +
                "QTY_SWAP_MAIN = QTY_MAIN, " +
                "QTY_SWAP_MAIN_1 = QTY_MAIN_1, " +
                "QTY_SWAP_MAIN_2 = QTY_MAIN_2, " +
                "QTY_SWAP_MAIN_3 = QTY_MAIN_3, " +
                "QTY_SWAP_MAIN_4 = QTY_MAIN_4, " +
                "QTY_SWAP_MAIN_5 = QTY_MAIN_5 " +
                "WHERE RID = '"+escapeLiteral(fSwapHModel.getRID())+"' AND EID = '"+escapeLiteral(fSwapHModel.getEID())+"' " +
                "AND BID = '"+escapeLiteral(fSwapHModel.getBID())+"' AND SLSNO = '"+escapeLiteral(fSwapHModel.getSLSNO())+"' " +
                "AND DOCNO = '"+escapeLiteral(fSwapHModel.getDOCNO())+"' AND CUSTNO = '"+escapeLiteral(fSwapHModel.getCUSTNO())+"'";
        status = runSQL(query);

        return status;
    }

    public boolean updateReject(FSwapHModel fSwapHModel) {
        boolean status = false;

        String query = "";
        // Copies the requested quantities into the approved columns only and sets FLAG to 'R'. The
        // QTY_SWAP columns keep whatever values they already had.
        query += "UPDATE FSWAP_D SET " +
                "QTY_APPROVE = QTY, XQTY_APPROVE = XQTY, FLAG = 'R', " +
                "QTY_APPR_MAIN = QTY_MAIN, " +
                "QTY_APPR_MAIN_1 = QTY_MAIN_1, " +
                "QTY_APPR_MAIN_2 = QTY_MAIN_2, " +
                "QTY_APPR_MAIN_3 = QTY_MAIN_3, " +
                "QTY_APPR_MAIN_4 = QTY_MAIN_4, " +
                "QTY_APPR_MAIN_5 = QTY_MAIN_5 " +
                "WHERE RID = '"+escapeLiteral(fSwapHModel.getRID())+"' AND EID = '"+escapeLiteral(fSwapHModel.getEID())+"' " +
                "AND BID = '"+escapeLiteral(fSwapHModel.getBID())+"' AND SLSNO = '"+escapeLiteral(fSwapHModel.getSLSNO())+"' " +
                "AND DOCNO = '"+escapeLiteral(fSwapHModel.getDOCNO())+"' AND CUSTNO = '"+escapeLiteral(fSwapHModel.getCUSTNO())+"'";
        status = runSQL(query);

        return status;
    }

    public void updateFlag(String DOCNO, String FLAG) {
        // Matches on DOCNO only, so every line with that DOCNO is changed whatever its other key
        // values. The runSQL result is discarded.
        runSQL("UPDATE FSWAP_D SET FLAG = '"+escapeLiteral(FLAG)+"' WHERE DOCNO = '"+escapeLiteral(DOCNO)+"'");
    }

    public boolean exists(FSwapDModel object) {

        // Uses the same eight-column filter as delete(FSwapDModel). A true result means that
        // delete would hit at least this row.
        String query = "SELECT * FROM FSWAP_D WHERE " +
                "RID = '"+escapeLiteral(object.getRID())+"' AND " +
                "EID = '"+escapeLiteral(object.getEID())+"' AND " +
                "BID = '"+escapeLiteral(object.getBID())+"' AND " +
                "SLSNO = '"+escapeLiteral(object.getSLSNO())+"' AND " +
                "DOCNO = '"+escapeLiteral(object.getDOCNO())+"' AND " +
                "CUSTNO = '"+escapeLiteral(object.getCUSTNO())+"' AND " +
                "PCODE = '"+escapeLiteral(object.getPCODE())+"' AND " +
                "PCODE_SWAP = '"+escapeLiteral(object.getPCODE_SWAP())+"'";

        return runSQLExist(query);
    }

    public boolean existsNeedApprove(FSwapHModel fSwapHModel) {

        // True when at least one line of the header has FLAG_MINMAX, FLAG_LASTBUY or
        // FLAG_OVERSTOCK set to 'Y'.
        String query = "SELECT * FROM FSWAP_D WHERE " +
                    "RID = '"+escapeLiteral(fSwapHModel.getRID())+"' AND " +
                    "EID = '"+escapeLiteral(fSwapHModel.getEID())+"' AND " +
                    "BID = '"+escapeLiteral(fSwapHModel.getBID())+"' AND " +
                    "SLSNO = '"+escapeLiteral(fSwapHModel.getSLSNO())+"' AND " +
                    "DOCNO = '"+escapeLiteral(fSwapHModel.getDOCNO())+"' AND " +
                    "CUSTNO = '"+escapeLiteral(fSwapHModel.getCUSTNO())+"' AND " +
                    "(FLAG_MINMAX = 'Y' OR FLAG_LASTBUY = 'Y'  OR FLAG_OVERSTOCK = 'Y')";

        return runSQLExist(query);
    }

    public boolean existsNeedReceive(FSwapHModel fSwapHModel) {

        // ISNULL is SQLite's postfix form of IS NULL. After updateAutoReceive has copied XQTY into
        // XQTY_SWAP, this is false unless XQTY itself was empty or NULL.
        String query = "SELECT * FROM FSWAP_D WHERE " +
                "RID = '"+escapeLiteral(fSwapHModel.getRID())+"' AND " +
                "EID = '"+escapeLiteral(fSwapHModel.getEID())+"' AND " +
                "BID = '"+escapeLiteral(fSwapHModel.getBID())+"' AND " +
                "SLSNO = '"+escapeLiteral(fSwapHModel.getSLSNO())+"' AND " +
                "DOCNO = '"+escapeLiteral(fSwapHModel.getDOCNO())+"' AND " +
                "CUSTNO = '"+escapeLiteral(fSwapHModel.getCUSTNO())+"' AND " +
                "(XQTY_SWAP = '' OR XQTY_SWAP ISNULL) ";

        return runSQLExist(query);
    }

    public boolean delete(FSwapDModel fSwapDModel) {
        boolean status = false;

        String query = "";
        // All eight columns must match, so only the line with this exact product and swap product
        // is removed.
        query += "DELETE FROM FSWAP_D WHERE " +
                "RID = '"+escapeLiteral(fSwapDModel.getRID())+"' AND " +
                "EID = '"+escapeLiteral(fSwapDModel.getEID())+"' AND " +
                "BID = '"+escapeLiteral(fSwapDModel.getBID())+"' AND " +
                "SLSNO = '"+escapeLiteral(fSwapDModel.getSLSNO())+"' AND " +
                "DOCNO = '"+escapeLiteral(fSwapDModel.getDOCNO())+"' AND " +
                "CUSTNO = '"+escapeLiteral(fSwapDModel.getCUSTNO())+"' AND " +
                "PCODE = '"+escapeLiteral(fSwapDModel.getPCODE())+"' AND " +
                "PCODE_SWAP = '"+escapeLiteral(fSwapDModel.getPCODE_SWAP())+"'";
        status = runSQL(query);

        return status;
    }

    public boolean delete(FSwapHModel fSwapHModel) {
        boolean status = false;

        String query = "";
        // Removes every detail line of the given header.
        query += "DELETE FROM FSWAP_D " +
                "WHERE RID = '"+escapeLiteral(fSwapHModel.getRID())+"' AND EID = '"+escapeLiteral(fSwapHModel.getEID())+"' " +
                "AND BID = '"+escapeLiteral(fSwapHModel.getBID())+"' AND SLSNO = '"+escapeLiteral(fSwapHModel.getSLSNO())+"' " +
                "AND DOCNO = '"+escapeLiteral(fSwapHModel.getDOCNO())+"' AND CUSTNO = '"+escapeLiteral(fSwapHModel.getCUSTNO())+"'";
        status = runSQL(query);

        return status;
    }

    public int readQty(String PCODE, boolean sambungTTBL) {
        String query = "";
        // IFNULL makes the sum 0 when no row matches instead of NULL. Because of the join on
        // DOCNO, a line is counted once per matching header row.
        query = "SELECT IFNULL(SUM(FSWAP_D.QTY_SWAP), 0) AS QTY " +
                "FROM " +
                "FSWAP_D " +
                "INNER JOIN FSWAP_H ON FSWAP_H.DOCNO = FSWAP_D.DOCNO " +
                "WHERE FSWAP_D.PCODE = '"+escapeLiteral(PCODE)+"' ";
        // A true flag counts only STATUS '1' and a false flag counts STATUS '2' or '3'. For
        // example, lines with QTY_SWAP 5 at status 1 and 3 at status 2 give 5 for true and 3 for
        // false.
        if (sambungTTBL)
            query += "AND FSWAP_D.STATUS = '1' ";
        else
            query += "AND FSWAP_D.STATUS IN ('2', '3') ";

        return fieldToInt(query, "QTY");
    }

    public int readQty(String PCODE) {
        String query = "";
        // Same sum as the two-argument version but with no STATUS filter, so the example above
        // would give 8.
        query = "SELECT IFNULL(SUM(FSWAP_D.QTY_SWAP), 0) AS QTY " +
                "FROM " +
                "FSWAP_D " +
                "INNER JOIN FSWAP_H ON FSWAP_H.DOCNO = FSWAP_D.DOCNO " +
                "WHERE FSWAP_D.PCODE = '"+escapeLiteral(PCODE)+"' ";

        return fieldToInt(query, "QTY");
    }

    /**
     * Doubles each single quote so the value stays one SQL string literal, for example a'b becomes
     * a''b. String.valueOf turns null into the text null, so a null key is compared against that
     * word.
     */
    private static String escapeLiteral(Object value) {
        return String.valueOf(value).replace("'", "''");
    }
}
