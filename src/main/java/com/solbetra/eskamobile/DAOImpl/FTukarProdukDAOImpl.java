/*
 * Stores and reads product swap records in the FTUKAR_PRODUK table. For update, delete(model) and
 * exist(model), a record is keyed by CUSTNO, PCODEA and PCODEB, while the status updates change
 * every row of a DOCNO. Date filters compare TGL_TUKAR as text with the given string, so the
 * caller's date must be in the stored format. The send queries select by the KIRIM and FLAG
 * columns, which updateKirim and updateFlag set per document.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FTukarProdukModel;

import java.util.ArrayList;

public class FTukarProdukDAOImpl extends BaseDAOImpl implements BaseDAO<FTukarProdukModel> {

    public FTukarProdukDAOImpl(Context context){
        super(context);
    }

    /**
     * Escapes the value as a single-quoted SQL literal. A null becomes the text 'null', so it
     * never matches SQL NULL values.
     */
    private static String quote(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }


    @Override
    public ArrayList<FTukarProdukModel> readAll() {
        String SQL;
        ArrayList<FTukarProdukModel> fTukarProdukModelArrayList = new ArrayList<>();
        SQL = "SELECT * FROM FTUKAR_PRODUK";

        fTukarProdukModelArrayList = this.fieldToObjects(SQL, FTukarProdukModel.class);

        return fTukarProdukModelArrayList;
    }

    public ArrayList<FTukarProdukModel> readAll(String transdate) {
        String SQL;
        ArrayList<FTukarProdukModel> fTukarProdukModelArrayList = new ArrayList<>();
        SQL = "SELECT * FROM FTUKAR_PRODUK WHERE FTUKAR_PRODUK.TGL_TUKAR = " + quote(transdate);

        fTukarProdukModelArrayList = this.fieldToObjects(SQL, FTukarProdukModel.class);

        return fTukarProdukModelArrayList;
    }

    @Override
    public boolean insert(FTukarProdukModel fTukarProdukModel) {
        return runSQL(createInsertQuery(fTukarProdukModel, FTukarProdukModel.class));
    }

    @Override
    public boolean update(FTukarProdukModel fTukarProdukModel) {
        // The key names and their values must stay in the same order, position for position.
        String keys[] = {"CUSTNO", "PCODEA", "PCODEB"};
        Object values[] = {fTukarProdukModel.getCUSTNO(), fTukarProdukModel.getPCODEA(), fTukarProdukModel.getPCODEB()};
        return runSQL(createUpdateQuery(fTukarProdukModel, FTukarProdukModel.class, keys, values));
    }

    @Override
    public boolean delete() {
        // Clears the whole table, not just one customer or date.
        return runSQL("DELETE FROM FTUKAR_PRODUK");
    }

    /**
     * Returns one page of a customer's swaps. LIMIT offset, limit skips offset rows and then
     * returns up to limit rows, so 0, 10 gives the first ten.
     */
    public ArrayList<FTukarProdukModel> readAll(String custno, int offset, int limit) {
        ArrayList<FTukarProdukModel> fTukarProdukModelArrayList = new ArrayList<>();

        String SQL = "SELECT * FROM FTUKAR_PRODUK WHERE CUSTNO = " + quote(custno) + " LIMIT " + offset + ", " + limit;

        fTukarProdukModelArrayList = this.fieldToObjects(SQL, FTukarProdukModel.class);

        return fTukarProdukModelArrayList;
    }

    public FTukarProdukModel read(String docustno_cno) {
        FTukarProdukModel fTukarProdukModel = new FTukarProdukModel();
        String SQL = "SELECT * FROM FTUKAR_PRODUK WHERE DOCUSTNOCNO = " + quote(docustno_cno);
        fTukarProdukModel = fieldToObject(SQL, FTukarProdukModel.class);
        return fTukarProdukModel;
    }

    public String readDocno(String cno) {
        String row = "";

        // WHERE already fixes CUSTNO, so GROUP BY leaves at most one row. If the customer has
        // several documents, SQLite takes DOCNO from one of them with no set rule.
        String SQL = "SELECT DOCNO FROM FTUKAR_PRODUK WHERE CUSTNO = " + quote(cno) + " GROUP BY CUSTNO";

        row = fieldToString(SQL, "DOCNO");

        return row;
    }



    /**
     * Returns the date's swaps that are ready to send: KIRIM is 'A', the customer's FRUTE row has
     * ST_VISIT 'S', and FLAG is outside O, P, W, A and R. The inner join returns a swap once per
     * matching FRUTE row of that customer.
     */
    public ArrayList<FTukarProdukModel> readSendSwap(String transdate) {

        String SQL = "SELECT FTUKAR_PRODUK.* FROM FTUKAR_PRODUK" +
                " INNER JOIN FRUTE ON FRUTE.CUSTNO = FTUKAR_PRODUK.CUSTNO" +
                " WHERE FTUKAR_PRODUK.KIRIM = 'A' AND FRUTE.ST_VISIT = 'S' AND FTUKAR_PRODUK.FLAG NOT IN ('O', 'P', 'W', 'A', 'R')" +
                " AND FTUKAR_PRODUK.TGL_TUKAR = " + quote(transdate);

        ArrayList<FTukarProdukModel> fTukarProdukModelArrayList = new ArrayList<>();
        fTukarProdukModelArrayList = this.fieldToObjects(SQL, FTukarProdukModel.class);

        return fTukarProdukModelArrayList;
    }

    /**
     * Same as readSendSwap, except that rows with FLAG 'P' are not excluded.
     */
    public ArrayList<FTukarProdukModel> readSendSwapTO(String transdate) {

        String SQL = "SELECT FTUKAR_PRODUK.* FROM FTUKAR_PRODUK" +
                " INNER JOIN FRUTE ON FRUTE.CUSTNO = FTUKAR_PRODUK.CUSTNO" +
                " WHERE FTUKAR_PRODUK.KIRIM = 'A' AND FRUTE.ST_VISIT = 'S' AND FTUKAR_PRODUK.FLAG NOT IN ('O', 'W', 'A', 'R')" +
                " AND FTUKAR_PRODUK.TGL_TUKAR = " + quote(transdate);

        ArrayList<FTukarProdukModel> fTukarProdukModelArrayList = new ArrayList<>();
        fTukarProdukModelArrayList = this.fieldToObjects(SQL, FTukarProdukModel.class);

        return fTukarProdukModelArrayList;
    }

    /**
     * Returns only the FLAG 'P' rows of the date, with no KIRIM or visit condition.
     */
    public ArrayList<FTukarProdukModel> readSendSwapRequest(String transdate) {

        String SQL = "SELECT * FROM FTUKAR_PRODUK WHERE FLAG = 'P' AND TGL_TUKAR = " + quote(transdate);

        ArrayList<FTukarProdukModel> fTukarProdukModelArrayList = new ArrayList<>();
        fTukarProdukModelArrayList = this.fieldToObjects(SQL, FTukarProdukModel.class);

        return fTukarProdukModelArrayList;
    }

    /**
     * Returns the rows whose KIRIM is 'P' or 'A', over all dates.
     */
    public ArrayList<FTukarProdukModel> readDoneSendList() {
        String SQL;

        ArrayList<FTukarProdukModel> fCustmstModelArrayList = new ArrayList<>();
        SQL = "SELECT * FROM FTUKAR_PRODUK WHERE KIRIM IN ('P', 'A') ";

        fCustmstModelArrayList = this.fieldToObjects(SQL, FTukarProdukModel.class);

        return fCustmstModelArrayList;
    }


    /**
     * Changes every row with this DOCNO. The runSQL result is dropped, so callers cannot tell
     * whether any row changed; the two methods below behave the same way.
     */
    public void updateKirim(String docno, String kirim) {
        String SQL = "UPDATE FTUKAR_PRODUK SET KIRIM = " + quote(kirim) + " WHERE DOCNO = " + quote(docno);
        runSQL(SQL);
    }

    public void updateFlag(String docno, String flag) {
        String SQL = "UPDATE FTUKAR_PRODUK SET FLAG = " + quote(flag) + " WHERE DOCNO = " + quote(docno);
        runSQL(SQL);
    }

    public void updateApprDate(String docno, String appr_date) {
        String SQL = "UPDATE FTUKAR_PRODUK SET APPROVEDATE = " + quote(appr_date) + " WHERE DOCNO = " + quote(docno);
        runSQL(SQL);
    }


    /**
     * Removes one swap by its key triple.
     */
    public boolean delete(FTukarProdukModel fTukarProdukModel) {
        String SQL = "DELETE FROM FTUKAR_PRODUK WHERE CUSTNO = " + quote(fTukarProdukModel.getCUSTNO()) +
                " AND PCODEA = " + quote(fTukarProdukModel.getPCODEA()) +
                " AND PCODEB = " + quote(fTukarProdukModel.getPCODEB());

        return runSQL(SQL);
    }

    /**
     * Matches CUSTNO, PCODEA and PCODEB, the same key as update() and delete(model).
     */
    public boolean exist(FTukarProdukModel fTukarProdukModel) {
        String SQL = "SELECT * FROM FTUKAR_PRODUK WHERE CUSTNO = ? AND PCODEA = ? AND PCODEB = ?";
        // The values are bound as ? arguments in key order instead of being spliced in through
        // quote.
        return runSQLExist(SQL, new String[]{fTukarProdukModel.getCUSTNO(), fTukarProdukModel.getPCODEA(), fTukarProdukModel.getPCODEB()});
    }

    /**
     * True for any swap of the customer, whatever its date.
     */
    public boolean exist(String custno) {
        String SQL = "SELECT * FROM FTUKAR_PRODUK WHERE CUSTNO = " + quote(custno);
        return runSQLExist(SQL);
    }

    public boolean existByTransdate(String custno, String transdate) {
        String SQL = "SELECT * FROM FTUKAR_PRODUK WHERE CUSTNO = " + quote(custno) + " AND TGL_TUKAR =" + quote(transdate);
        return runSQLExist(SQL);
    }

    public boolean exist(String docno, String transdate) {
        String SQL = "SELECT * FROM FTUKAR_PRODUK WHERE DOCNO = " + quote(docno) + " AND TGL_TUKAR =" + quote(transdate);
        return runSQLExist(SQL);
    }

    /**
     * True when the customer still has a FLAG 'P' swap on that date, which is the same flag
     * readSendSwapRequest collects.
     */
    public boolean isNotComplete(String custno, String transdate) {
        String SQL = "SELECT * FROM FTUKAR_PRODUK WHERE CUSTNO = " + quote(custno) + " AND FLAG = 'P' AND TGL_TUKAR =" + quote(transdate);
        return runSQLExist(SQL);
    }
}
