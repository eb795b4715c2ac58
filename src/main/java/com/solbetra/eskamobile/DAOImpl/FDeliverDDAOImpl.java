/*
 * Reads and writes the FDELIVER_D delivery-line table through SQL in SQLite's dialect, built by
 * string concatenation and handed to helpers inherited from BaseDAOImpl. Those helpers turn each
 * statement into mapped objects, counts, existence flags, sums or a success boolean. Reads come in
 * three families: lines of one delivery keyed by NOSEQ, DOCNO, SONO, CUSTNO and WAREHOUSE; lists
 * driven by verification state (FLAG_VERIFIKASI, TYPE_DOC, REASON, QTY_BACK); and paged lists
 * using "LIMIT offset, count", with matching count queries. Writes set received quantities,
 * reasons, amounts and flags, some on a single line and some across the whole table. Every text
 * value goes through sqlValue before it is put between quotes, and the class keeps no state beyond
 * what its constructor passes to the base class.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FDeliverDModel;
import com.solbetra.eskamobile.Object.DeliverDDetailListObject;
import com.solbetra.eskamobile.Object.DeliveryDetailObject;
import com.solbetra.eskamobile.Object.DeliveryObject;
import com.solbetra.eskamobile.Object.DeliverySFDetailObject;

import java.util.ArrayList;

public class FDeliverDDAOImpl extends BaseDAOImpl implements BaseDAO<FDeliverDModel> {
    /**
     * The Context goes straight to BaseDAOImpl, which runs every statement built below, so one
     * instance can serve any number of calls.
     */
    public FDeliverDDAOImpl(Context context) {
        super(context);
    }

    /**
     * Returns every delivery line with no filter, mapped into FDeliverDModel by fieldToObjects.
     */
    @Override
    public ArrayList<FDeliverDModel> readAll() {
        ArrayList<FDeliverDModel> arrayList = new ArrayList<>();
        String SQL = "SELECT * FROM FDELIVER_D ";
        arrayList = fieldToObjects(SQL, FDeliverDModel.class);

        return arrayList;
    }

    /**
     * Selects verified lines (FLAG_VERIFIKASI 'Y') whose QTY_BACK has never been set. ISNULL is
     * SQLite's postfix form of IS NULL, so a line with QTY_BACK = 0 is left out here, unlike
     * readQtyBackByCustnoDocno, which treats 0 as empty too.
     */
    public ArrayList<FDeliverDModel> readQtyBack() {
        ArrayList<FDeliverDModel> arrayList = new ArrayList<>();
        String SQL = "SELECT * FROM FDELIVER_D WHERE QTY_BACK ISNULL AND " +
                "FLAG_VERIFIKASI = 'Y'";
        arrayList = fieldToObjects(SQL, FDeliverDModel.class);

        return arrayList;
    }

    /**
     * Same verified-line filter as readQtyBack, narrowed to one customer and document, and it also
     * treats QTY_BACK = 0 as empty. Example: QTY_BACK values of NULL, 0 and 3 on three verified
     * lines return the first two.
     */
    public ArrayList<FDeliverDModel> readQtyBackByCustnoDocno(String custno, String docno) {
        ArrayList<FDeliverDModel> arrayList = new ArrayList<>();
        String SQL = "SELECT * FROM FDELIVER_D WHERE CUSTNO = '" + sqlValue(custno) + "' " +
                " AND DOCNO = '" + sqlValue(docno) + "' AND (QTY_BACK ISNULL OR QTY_BACK = 0) " +
                "AND FLAG_VERIFIKASI = 'Y'";
        arrayList = fieldToObjects(SQL, FDeliverDModel.class);

        return arrayList;
    }

    /**
     * The whole INSERT statement comes from createInsertQuery, which is given the model and its
     * class; this method only forwards the boolean that runSQL returns.
     */
    @Override
    public boolean insert(FDeliverDModel model) {
        String SQL = createInsertQuery(model, FDeliverDModel.class);
        return runSQL(SQL);
    }

    /**
     * pKeyColumn and pKeyValue are paired by position, so the n-th value is compared with the n-th
     * column name; reordering or adding an entry in one array needs the same change in the other.
     */
    @Override
    public boolean update(FDeliverDModel model) {
        String[] pKeyColumn = {"DOCNO", "NOSEQ", "SONO", "CUSTNO", "FLAG_BONUS", "LINE_NO", "PCODE", "FLAG_BONUS"};
        Object[] pKeyValue = {model.getDOCNO(), model.getNOSEQ(), model.getSONO(),
                model.getCUSTNO(), model.getFLAG_BONUS(), model.getLINE_NO(), model.getPCODE(),
                model.getFLAG_BONUS()};

        String SQL = createUpdateQuery(model, FDeliverDModel.class, pKeyColumn, pKeyValue);
        return runSQL(SQL);
    }

    /**
     * Has no WHERE clause, so every row of FDELIVER_D is removed, not just one delivery.
     */
    @Override
    public boolean delete() {
        String SQL = "DELETE FROM FDELIVER_D ";
        return runSQL(SQL);
    }

    /**
     * All lines of one customer across every document, warehouse and bonus flag.
     */
    public ArrayList<FDeliverDModel> readList(String CUSTNO) {
        ArrayList<FDeliverDModel> arrayList = new ArrayList<>();
        String SQL = "SELECT * FROM FDELIVER_D WHERE CUSTNO  = '" + sqlValue(CUSTNO) + "' ";
        arrayList = fieldToObjects(SQL, FDeliverDModel.class);

        return arrayList;
    }

    /**
     * Lines of one delivery in one warehouse, both regular and bonus; readAllRegular and
     * readAllPromo are the same query narrowed by FLAG_BONUS 'N' and 'Y'.
     */
    public ArrayList<FDeliverDModel> readAll(String noseq, String docno, String sono, String custno,
                                             String warehouse) {
        ArrayList<FDeliverDModel> arrayList = new ArrayList<>();
        String SQL = "SELECT * FROM FDELIVER_D " +
                "WHERE FDELIVER_D.DOCNO = '" + sqlValue(docno) + "' AND " +
                "FDELIVER_D.NOSEQ = '" + sqlValue(noseq) + "' AND " +
                "FDELIVER_D.SONO = '" + sqlValue(sono) + "' AND " +
                "FDELIVER_D.CUSTNO = '" + sqlValue(custno) + "' AND " +
                "FDELIVER_D.WAREHOUSE  = '" + sqlValue(warehouse) + "'";

        arrayList = fieldToObjects(SQL, FDeliverDModel.class);
        return arrayList;
    }

    /**
     * Only non-bonus lines (FLAG_BONUS = 'N') of the delivery identified by the five key values.
     */
    public ArrayList<FDeliverDModel> readAllRegular(String noseq, String docno, String sono,
                                                    String custno, String warehouse) {
        ArrayList<FDeliverDModel> arrayList = new ArrayList<>();
        String SQL = "SELECT * FROM FDELIVER_D " +
                "WHERE FDELIVER_D.DOCNO = '" + sqlValue(docno) + "' AND " +
                "FDELIVER_D.NOSEQ = '" + sqlValue(noseq) + "' AND " +
                "FDELIVER_D.SONO = '" + sqlValue(sono) + "' AND " +
                "FDELIVER_D.CUSTNO = '" + sqlValue(custno) + "' AND " +
                "FDELIVER_D.WAREHOUSE  = '" + sqlValue(warehouse) + "' AND " +
                "FLAG_BONUS = 'N'";

        arrayList = fieldToObjects(SQL, FDeliverDModel.class);
        return arrayList;


    }

    /**
     * Only bonus lines (FLAG_BONUS = 'Y') of the delivery; together with readAllRegular this
     * covers every line that readAll with the same five keys returns, provided FLAG_BONUS holds
     * only 'Y' or 'N'.
     */
    public ArrayList<FDeliverDModel> readAllPromo(String noseq, String docno, String sono,
                                                  String custno, String warehouse) {
        ArrayList<FDeliverDModel> arrayList = new ArrayList<>();
        String SQL = "SELECT * FROM FDELIVER_D " +
                "WHERE FDELIVER_D.DOCNO = '" + sqlValue(docno) + "' AND " +
                "FDELIVER_D.NOSEQ = '" + sqlValue(noseq) + "' AND " +
                "FDELIVER_D.SONO = '" + sqlValue(sono) + "' AND " +
                "FDELIVER_D.CUSTNO = '" + sqlValue(custno) + "' AND " +
                "FDELIVER_D.WAREHOUSE  = '" + sqlValue(warehouse) + "' AND " +
                "FLAG_BONUS = 'Y'";

        arrayList = fieldToObjects(SQL, FDeliverDModel.class);
        return arrayList;
    }

    /**
     * Returns one DeliveryObject per delivery of the customer, a delivery being the group DOCNO,
     * NOSEQ, SONO, CUSTNO, WAREHOUSE, so several product lines collapse into one row. Header
     * columns come from FDELIVER and REASON from FDELIVER_D2; with LEFT JOIN a line without a
     * header or reason row still appears, with those columns NULL. Columns outside the GROUP BY
     * take values from one row of the group, as SQLite allows. "LIMIT offset, limit" skips offset
     * rows and returns at most limit: offset 20, limit 10 yields groups 21 to 30.
     */
    public ArrayList<DeliveryObject> readAll(String custno, int offset, int limit) {
        ArrayList<DeliveryObject> arrayList = new ArrayList<>();
        String SQL = "SELECT " +
                "FDELIVER_D.NOSEQ, " +
                "FDELIVER.DOCNO, " +
                "FDELIVER.TYPE_PAYMENT, " +
                "FDELIVER.TYPE_DOC, " +
                "FDELIVER.TYPE_SP, " +
                "FDELIVER_D.SONO, " +
                "FDELIVER_D.NOREF, " +
                "FDELIVER.NOPOL, " +
                "FDELIVER.INVNO, " +
                "FDELIVER_D.WAREHOUSE, " +
                "FDELIVER.CUSTNO, " +
                "FDELIVER_D2.REASON, " +
                "FDELIVER.TGL_DUEDATE, " +
                "FDELIVER.AMOUNT " +
                "FROM FDELIVER_D " +
                "LEFT JOIN FDELIVER " +
                "ON FDELIVER.CUSTNO = FDELIVER_D.CUSTNO AND " +
                "FDELIVER.NOSEQ = FDELIVER_D.NOSEQ AND " +
                "FDELIVER.DOCNO = FDELIVER_D.DOCNO AND " +
                "FDELIVER.SONO = FDELIVER_D.SONO " +
                "LEFT JOIN FDELIVER_D2 " +
                "ON FDELIVER_D2.CUSTNO = FDELIVER_D.CUSTNO AND " +
                "FDELIVER_D2.NOSEQ = FDELIVER_D.NOSEQ AND " +
                "FDELIVER_D2.DOCNO = FDELIVER_D.DOCNO AND " +
                "FDELIVER_D2.SONO = FDELIVER_D.SONO " +
                "WHERE FDELIVER_D.CUSTNO  = '" + sqlValue(custno) + "' " +
                "GROUP BY FDELIVER_D.DOCNO, FDELIVER_D.NOSEQ, " +
                "FDELIVER_D.SONO, FDELIVER_D.CUSTNO, FDELIVER_D.WAREHOUSE " +
                "LIMIT " + offset + ", " + limit;

        arrayList = fieldToObjects(SQL, DeliveryObject.class);
        return arrayList;
    }

    /**
     * Product lines of one delivery with quantities, prices and units, paged the same way; there
     * is no GROUP BY, so if FDELIVER_D2 holds several rows for the same four key columns, each
     * line comes back once per such row. FROM_LOCATION_NO is returned twice, as STAGING and under
     * its own name. REASON is the delivery-level reason from FDELIVER_D2, while REASON_PARTIAL is
     * the line's own REASON column.
     */
    public ArrayList<DeliveryDetailObject> readAll(String noseq, String docno, String sono, String custno,
                                                   String warehouse, int offset, int limit) {
        ArrayList<DeliveryDetailObject> arrayList = new ArrayList<>();
        String SQL = "SELECT FDELIVER_D.NOSEQ AS NOSEQ, FDELIVER.DOCNO AS DOCNO, " +
                "FDELIVER_D.SONO AS SONO, FDELIVER_D.PCODE AS PCODE, FMASTER.PCODENAME AS PCODENAME, " +
                "FDELIVER_D.BATCH AS BATCH, FDELIVER_D.WAREHOUSE AS WAREHOUSE, " +
                "FDELIVER_D.FROM_LOCATION_NO AS STAGING, " +
                "FDELIVER_D2.REASON AS REASON, FDELIVER_D.REASON AS REASON_PARTIAL, FDELIVER_D.QTY_A AS QTY, " +
                "FDELIVER_D.QTY_1 AS QTY_1, FDELIVER_D.QTY_2 AS QTY_2, FDELIVER_D.QTY_3 AS QTY_3, " +
                "FDELIVER_D.QTY_4 AS QTY_4, FDELIVER_D.QTY_5 AS QTY_5, " +
                "FDELIVER_D.QTY_R AS QTY_R, FDELIVER_D.QTYR_1 AS QTYR_1, FDELIVER_D.QTYR_2 AS QTYR_2, " +
                "FDELIVER_D.QTYR_3 AS QTYR_3, FDELIVER_D.QTYR_4 AS QTYR_4, FDELIVER_D.QTYR_5 AS QTYR_5, " +
                "FDELIVER_D.SELLPRICE1 AS SELLPRICE1, FDELIVER_D.SELLPRICE2 AS SELLPRICE2, " +
                "FDELIVER_D.SELLPRICE3 AS SELLPRICE3, FDELIVER_D.SELLPRICE4 AS SELLPRICE4, " +
                "FDELIVER_D.SELLPRICE5 AS SELLPRICE5, FDELIVER_D.UOM1 AS UOM1, " +
                "FDELIVER_D.UOM2 AS UOM2, FDELIVER_D.UOM3 AS UOM3, FDELIVER_D.UOM4 AS UOM4, " +
                "FDELIVER_D.UOM5 AS UOM5, FDELIVER_D.QTY_BACK AS QTY_BACK, " +
                "FDELIVER_D.FT AS FT, FDELIVER_D.LINE_NO AS LINE_NO, FDELIVER_D.AMOUNT AS AMOUNT, " +
                "FDELIVER_D.BRUTAMOUNT AS BRUTAMOUNT, " +
                "FDELIVER_D.FLAG_BONUS AS FLAG_BONUS, FDELIVER_D.FROM_LOCATION_NO AS FROM_LOCATION_NO " +
                "FROM FDELIVER_D " +
                "LEFT JOIN FDELIVER " +
                "ON FDELIVER.CUSTNO = FDELIVER_D.CUSTNO AND " +
                "FDELIVER.NOSEQ = FDELIVER_D.NOSEQ AND " +
                "FDELIVER.DOCNO = FDELIVER_D.DOCNO AND " +
                "FDELIVER.SONO = FDELIVER_D.SONO " +
                "LEFT JOIN FDELIVER_D2 " +
                "ON FDELIVER_D2.CUSTNO = FDELIVER_D.CUSTNO AND " +
                "FDELIVER_D2.NOSEQ = FDELIVER_D.NOSEQ AND " +
                "FDELIVER_D2.DOCNO = FDELIVER_D.DOCNO AND " +
                "FDELIVER_D2.SONO = FDELIVER_D.SONO " +
                "LEFT JOIN FMASTER " +
                "ON FMASTER.PCODE = FDELIVER_D.PCODE " +
                "WHERE FDELIVER_D.DOCNO = '" + sqlValue(docno) + "' AND " +
                "FDELIVER_D.NOSEQ = '" + sqlValue(noseq) + "' AND " +
                "FDELIVER_D.SONO = '" + sqlValue(sono) + "' AND " +
                "FDELIVER_D.CUSTNO  = '" + sqlValue(custno) + "' AND " +
                "FDELIVER_D.WAREHOUSE  = '" + sqlValue(warehouse) + "' " +
                "LIMIT " + offset + ", " + limit;

        arrayList = fieldToObjects(SQL, DeliveryDetailObject.class);
        return arrayList;
    }

    /**
     * Reads the SF_ columns and TGL of the lines of one document, paged. The WHERE tests
     * FDELIVER.DOCNO, so a line whose DOCNO has no header row drops out despite the LEFT JOIN.
     * Because the join uses DOCNO alone, a document with several header rows repeats each line
     * once per header row.
     */
    public ArrayList<DeliverySFDetailObject> readAllSF(String docno, int offset, int limit) {
        ArrayList<DeliverySFDetailObject> arrayList = new ArrayList<>();
        String SQL = "SELECT FDELIVER_D.DOCNO AS DOCNO, FDELIVER_D.SF_SN AS SF_SN, FDELIVER_D.SF_NAME AS SF_NAME, FDELIVER_D.SF_TYPE AS SF_TYPE, FDELIVER_D.SF_MERK AS SF_MERK, " +
                "FDELIVER_D.SF_SIZE AS SF_SIZE, FDELIVER_D.TGL AS TGL " +
                "FROM FDELIVER_D " +
                "LEFT JOIN FDELIVER " +
                "ON FDELIVER.DOCNO = FDELIVER_D.DOCNO " +
                "WHERE FDELIVER.DOCNO = '" + sqlValue(docno) + "' " +
                "LIMIT " + offset + ", " + limit;

        arrayList = fieldToObjects(SQL, DeliverySFDetailObject.class);
        return arrayList;
    }

    /**
     * Like the paged detail read, but it keeps only lines that meet the final-verification rule.
     * For TYPE_DOC SO, SG or SS, the reason must be '1' or '2' and QTY_R must differ from QTY_A.
     * TYPE_DOC SW always qualifies. For TYPE_DOC SR, the reason must be '1' or '0' and QTY_R must
     * be above 0. Since the rule reads FDELIVER and FDELIVER_D2 columns, a line with no header or
     * reason row yields NULL comparisons and is dropped. Example: an SO line with reason '2',
     * QTY_A 10 and QTY_R 7 is kept; with QTY_R 10 it is not.
     */
    public ArrayList<DeliveryDetailObject> readAllDetailLast(String noseq, String docno, String sono, String custno,
                                                             String warehouse, int offset, int limit) {
        ArrayList<DeliveryDetailObject> arrayList = new ArrayList<>();
        String SQL = "" +
                "SELECT FDELIVER_D.NOSEQ AS NOSEQ, FDELIVER.DOCNO AS DOCNO, " +
                "FDELIVER_D.SONO AS SONO, FDELIVER_D.PCODE AS PCODE, FMASTER.PCODENAME AS PCODENAME, " +
                "FDELIVER_D.BATCH AS BATCH, FDELIVER_D.WAREHOUSE AS WAREHOUSE, " +
                "FDELIVER_D.FROM_LOCATION_NO AS STAGING, " +
                "FDELIVER_D2.REASON AS REASON, FDELIVER_D.REASON AS REASON_PARTIAL, FDELIVER_D.QTY_A AS QTY, " +
                "FDELIVER_D.QTY_1, FDELIVER_D.QTY_2, FDELIVER_D.QTY_3, FDELIVER_D.QTY_4, FDELIVER_D.QTY_5, " +
                "FDELIVER_D.QTY_R, FDELIVER_D.QTYR_1, FDELIVER_D.QTYR_2, FDELIVER_D.QTYR_3, " +
                "FDELIVER_D.QTYR_4, FDELIVER_D.QTYR_5, FDELIVER_D.QTY_BACK, " +
                "FDELIVER_D.FT, FDELIVER_D.LINE_NO, FDELIVER_D.FROM_LOCATION_NO " +
                "FROM FDELIVER_D " +
                "LEFT JOIN FDELIVER " +
                "ON FDELIVER.CUSTNO = FDELIVER_D.CUSTNO AND " +
                "FDELIVER.NOSEQ = FDELIVER_D.NOSEQ AND " +
                "FDELIVER.DOCNO = FDELIVER_D.DOCNO AND " +
                "FDELIVER.SONO = FDELIVER_D.SONO " +
                "LEFT JOIN FDELIVER_D2 " +
                "ON FDELIVER_D2.CUSTNO = FDELIVER_D.CUSTNO AND " +
                "FDELIVER_D2.NOSEQ = FDELIVER_D.NOSEQ AND " +
                "FDELIVER_D2.DOCNO = FDELIVER_D.DOCNO AND " +
                "FDELIVER_D2.SONO = FDELIVER_D.SONO " +
                "LEFT JOIN FMASTER " +
                "ON FMASTER.PCODE =  FDELIVER_D.PCODE " +
                "WHERE FDELIVER_D.DOCNO = '" + sqlValue(docno) + "' AND " +
                "FDELIVER_D.NOSEQ = '" + sqlValue(noseq) + "' AND " +
                "FDELIVER_D.SONO = '" + sqlValue(sono) + "' AND " +
                "FDELIVER_D.CUSTNO  = '" + sqlValue(custno) + "' AND " +
                "FDELIVER_D.WAREHOUSE  = '" + sqlValue(warehouse) + "' " +
                "AND ( " +
                "(FDELIVER.TYPE_DOC IN ('SO', 'SG', 'SS') AND FDELIVER_D2.REASON IN ('1', '2') AND FDELIVER_D.QTY_R != FDELIVER_D.QTY_A) " +
                "OR (FDELIVER.TYPE_DOC = 'SW') " +
                "OR(FDELIVER.TYPE_DOC = 'SR' AND FDELIVER_D2.REASON IN ('1', '0') AND FDELIVER_D.QTY_R > 0 ) " +
                ") " +
                "LIMIT " + offset + ", " + limit;

        arrayList = fieldToObjects(SQL, DeliveryDetailObject.class);
        return arrayList;
    }

    /**
     * A null docno throws NullPointerException at contentEquals. An empty docno drops the DOCNO
     * condition and returns lines with a positive QTY_BACK from every document. A NULL QTY_BACK
     * fails "> 0", so it is never returned.
     */
    public ArrayList<FDeliverDModel> readQtyNotEmptyList(String docno) {
        ArrayList<FDeliverDModel> arrayList = new ArrayList<>();
        String SQL = docno.contentEquals("") ?
                "SELECT * FROM FDELIVER_D WHERE QTY_BACK > 0 " :
                "SELECT * FROM FDELIVER_D WHERE QTY_BACK > 0 AND DOCNO = '" + sqlValue(docno) + "' ";
        arrayList = fieldToObjects(SQL, FDeliverDModel.class);

        return arrayList;
    }

    /**
     * The complement of readQtyNotEmptyList for non-negative values. The empty-docno branch
     * behaves the same way, and a line counts as empty when QTY_BACK is NULL or 0.
     */
    public ArrayList<FDeliverDModel> readQtyEmptyList(String docno) {
        ArrayList<FDeliverDModel> arrayList = new ArrayList<>();
        String SQL = docno.contentEquals("") ?
                "SELECT * FROM FDELIVER_D WHERE (QTY_BACK ISNULL OR QTY_BACK = 0) " :
                "SELECT * FROM FDELIVER_D WHERE (QTY_BACK ISNULL OR QTY_BACK = 0) AND DOCNO = '" + sqlValue(docno) + "' ";
        arrayList = fieldToObjects(SQL, FDeliverDModel.class);

        return arrayList;
    }

    /**
     * Lines with no quantity back (NULL or 0) across all documents, with no verification-flag
     * filter, unlike readQtyBack.
     */
    public ArrayList<FDeliverDModel> readVerifikasiAkhirList() {
        ArrayList<FDeliverDModel> arrayList = new ArrayList<>();
        String SQL = "SELECT * FROM FDELIVER_D " +
                "WHERE QTY_BACK ISNULL " +
                "OR QTY_BACK = 0 ";
        arrayList = fieldToObjects(SQL, FDeliverDModel.class);

        return arrayList;
    }


    /**
     * Returns one row per document and customer, paged. The INNER JOIN leaves out lines whose
     * CUSTNO is missing from FCUSTMST. Ordering by CAST(... AS INTEGER) sorts customers
     * numerically, so "9" comes before "10", whereas plain text order would put "10" first.
     */
    public ArrayList<DeliveryDetailObject> readVerifikasionList(int offset, int limit) {
        ArrayList<DeliveryDetailObject> arrayList = new ArrayList<>();
        String SQL = "SELECT * FROM FDELIVER_D INNER JOIN FCUSTMST ON FCUSTMST.CUSTNO = FDELIVER_D.CUSTNO " +
                "GROUP BY DOCNO, FCUSTMST.CUSTNO " +
                "ORDER BY CAST(FDELIVER_D.CUSTNO AS INTEGER) " +
                "LIMIT " + offset + ", " + limit;

        arrayList = fieldToObjects(SQL, DeliveryDetailObject.class);
        return arrayList;
    }

    /**
     * Returns one line per verified document (H.FLAG_VERIFIKASI = 'Y') that meets the
     * final-verification rule of readAllDetailLast and matches keyword. Every join is on DOCNO
     * alone and GROUP BY H.DOCNO keeps one D row per document.
     */
    public ArrayList<DeliveryDetailObject> readVerifikasionLast(String keyword, int offset, int limit) {
        ArrayList<DeliveryDetailObject> arrayList = new ArrayList<>();
        String SQL = "SELECT D.* " +
                " FROM FDELIVER AS H " +
                "INNER JOIN FDELIVER_D AS D ON D.DOCNO = H.DOCNO " +
                "INNER JOIN FDELIVER_D2 AS D2 ON D2.DOCNO = H.DOCNO " +
                "INNER JOIN FCUSTMST AS FC ON FC.CUSTNO = H.CUSTNO " +
                "WHERE H.FLAG_VERIFIKASI = 'Y' " +
                "AND ( " +
                "    (H.TYPE_DOC IN ('SO', 'SG', 'SS') AND D2.REASON IN ('1', '2') AND D.QTY_R != D.QTY_A) " +
                "    OR " +
                "    (H.TYPE_DOC = 'SW') " +
                "    OR " +
                "    (H.TYPE_DOC = 'SR' AND D2.REASON IN ('1', '0') AND D.QTY_R > 0 ) " +
                ") " +
                "AND (D.CUSTNO LIKE '%" + sqlValue(keyword) + "%' " +
                "OR D.DOCNO LIKE '%" + sqlValue(keyword) + "%' " +
                "OR FC.CUSTNAME LIKE '%" + sqlValue(keyword) + "%') " +
                "GROUP BY H.DOCNO " +
                "LIMIT " + offset + ", " + limit;

        // The keyword-aware helper is used here and in readVerifikasiList(keyword, ...), while the
        // other list reads use plain fieldToObjects.
        arrayList = fieldToObjectsWithKeyword(SQL, DeliveryDetailObject.class);
        return arrayList;
    }

    /**
     * Unpaged variant of the verified final-verification list without a keyword. It also returns
     * H.TYPE_DOC and keeps only lines whose QTY_BACK is NULL or positive, so a document whose
     * chosen line has QTY_BACK 0 is filtered before grouping.
     */
    public ArrayList<DeliveryDetailObject> readVerifikasionLast() {
        ArrayList<DeliveryDetailObject> arrayList = new ArrayList<>();
        String SQL = "" +
                "SELECT D.*, H.TYPE_DOC " +
                " FROM FDELIVER AS H " +
                "INNER JOIN FDELIVER_D AS D ON D.DOCNO = H.DOCNO " +
                "INNER JOIN FDELIVER_D2 AS D2 ON D2.DOCNO = H.DOCNO " +
                "INNER JOIN FCUSTMST AS FC ON FC.CUSTNO = H.CUSTNO " +
                "WHERE H.FLAG_VERIFIKASI = 'Y' " +
                "AND ( " + "" +
                "(H.TYPE_DOC IN ('SO', 'SG', 'SS') AND D2.REASON IN ('1', '2') AND D.QTY_R != D.QTY_A) " +
                "OR (H.TYPE_DOC = 'SW') " +
                "OR (H.TYPE_DOC = 'SR' AND D2.REASON IN ('1', '0') AND D.QTY_R > 0 )" +
                ") " +
                "AND(D.QTY_BACK ISNULL OR D.QTY_BACK > 0)" +
                "GROUP BY H.DOCNO ";

        arrayList = fieldToObjects(SQL, DeliveryDetailObject.class);
        return arrayList;
    }

    /**
     * Same join and grouping as readVerifikasionLast(), but the SR branch no longer requires QTY_R
     * > 0 and QTY_BACK is not checked, so SR documents with reason '1' or '0' appear even when
     * nothing was received. readTotalCountVlast uses this same filter.
     */
    public ArrayList<DeliveryDetailObject> readVerifikasionLastnotQtyBack() {
        ArrayList<DeliveryDetailObject> arrayList = new ArrayList<>();
        String SQL = "" +
                "SELECT D.* " +
                " FROM FDELIVER AS H " +
                "INNER JOIN FDELIVER_D AS D ON D.DOCNO = H.DOCNO " +
                "INNER JOIN FDELIVER_D2 AS D2 ON D2.DOCNO = H.DOCNO " +
                "INNER JOIN FCUSTMST AS FC ON FC.CUSTNO = H.CUSTNO " +
                "WHERE H.FLAG_VERIFIKASI = 'Y' " +
                "AND ( " +
                "(H.TYPE_DOC IN ('SO', 'SG', 'SS') AND D2.REASON IN ('1', '2') AND D.QTY_R != D.QTY_A) " +
                "OR (H.TYPE_DOC = 'SW') " +
                "OR (H.TYPE_DOC = 'SR' AND D2.REASON IN ('1', '0') )" +
                ") " +
                "GROUP BY H.DOCNO ";

        arrayList = fieldToObjects(SQL, DeliveryDetailObject.class);
        return arrayList;
    }


    /**
     * Verified lines grouped into one row per document and customer. This ordering is on the raw
     * CUSTNO text, unlike the CAST used by readVerifikasiBackList and readTotalCount.
     */
    public ArrayList<DeliveryDetailObject> readVerifikasiList() {
        ArrayList<DeliveryDetailObject> arrayList = new ArrayList<>();
        String SQL = "SELECT * FROM FDELIVER_D WHERE FLAG_VERIFIKASI = 'Y' " +
                "GROUP BY DOCNO, CUSTNO " +
                "ORDER BY CUSTNO";

        arrayList = fieldToObjects(SQL, DeliveryDetailObject.class);
        return arrayList;
    }

    /**
     * Same grouping as readVerifikasiList(), driven by FLAG_VERIFIKASI_BACK, which
     * updateFlagVerificationBack sets, and ordered numerically by customer.
     */
    public ArrayList<DeliveryDetailObject> readVerifikasiBackList() {
        ArrayList<DeliveryDetailObject> arrayList = new ArrayList<>();
        String SQL = "SELECT * FROM FDELIVER_D WHERE FLAG_VERIFIKASI_BACK = 'Y' " +
                "GROUP BY DOCNO, CUSTNO " +
                "ORDER BY CAST(CUSTNO AS INTEGER)";

        arrayList = fieldToObjects(SQL, DeliveryDetailObject.class);
        return arrayList;
    }

    /**
     * The header's verification flag sits in the join condition rather than the WHERE, so only
     * lines whose document has a header with FLAG_VERIFIKASI 'Y' take part. The keyword then
     * matches CUSTNO or DOCNO, with the same LIKE wildcard behaviour as readVerifikasionLast.
     */
    public ArrayList<DeliveryDetailObject> readVerifikasiList(String keyword, int offset, int limit) {
        ArrayList<DeliveryDetailObject> arrayList = new ArrayList<>();
        String SQL = "SELECT FDELIVER_D.* FROM FDELIVER_D " +
                "INNER JOIN FDELIVER ON FDELIVER.DOCNO = FDELIVER_D.DOCNO AND FDELIVER.FLAG_VERIFIKASI = 'Y' " +
                "WHERE FDELIVER_D.CUSTNO LIKE '%" + sqlValue(keyword) + "%' " +
                "OR FDELIVER_D.DOCNO LIKE '%" + sqlValue(keyword) + "%' " +
                "GROUP BY FDELIVER_D.DOCNO, FDELIVER_D.CUSTNO " +
                "ORDER BY CAST(FDELIVER_D.CUSTNO AS INTEGER) " +
                "LIMIT " + offset + ", " + limit;

        arrayList = fieldToObjectsWithKeyword(SQL, DeliveryDetailObject.class);
        return arrayList;
    }

    /**
     * Unpaged FDeliverDModel version of readVerifikasionList; grouping by WAREHOUSE as well yields
     * one row per document, warehouse and customer, so a document split over two warehouses
     * appears twice.
     */
    public ArrayList<FDeliverDModel> readVerifikasionList() {
        ArrayList<FDeliverDModel> arrayList = new ArrayList<>();
        String SQL = "SELECT * FROM FDELIVER_D INNER JOIN FCUSTMST ON FCUSTMST.CUSTNO = FDELIVER_D.CUSTNO " +
                "GROUP BY DOCNO, WAREHOUSE, FCUSTMST.CUSTNO " +
                "ORDER BY CAST(FDELIVER_D.CUSTNO AS INTEGER) ";

        arrayList = fieldToObjects(SQL, FDeliverDModel.class);
        return arrayList;
    }

    /**
     * A simple CASE compares with =, and NULL never equals NULL, so "CASE x WHEN x THEN x ELSE d
     * END" returns x when it is set and d when it is NULL. A NULL QTY_B therefore reads as '0',
     * and a missing reason text, including no FREASON_D1 match, reads as '-'. GROUP BY PCODE
     * returns one row per product code of the invoice, other columns coming from one row of that
     * group.
     */
    public ArrayList<DeliverDDetailListObject> readDetailListByInvno(String custno, String docno, String invno) {
        ArrayList<DeliverDDetailListObject> arrayList = new ArrayList<>();
        String SQL =
                "SELECT " +
                        "FDELIVER_D.DOCNO, FREASON_D1.KODE, FDELIVER_D.PCODE, FDELIVER_D.QTY_A, " +
                        "FDELIVER_D.FLAG_VERIFIKASI, FDELIVER_D.SELLPRICE1, FDELIVER_D.SELLPRICE2, " +
                        "FDELIVER_D.SELLPRICE3, FDELIVER_D.SELLPRICE4, FDELIVER_D.SELLPRICE5, " +
                        "CASE FDELIVER_D.QTY_B WHEN FDELIVER_D.QTY_B THEN FDELIVER_D.QTY_B ELSE '0' END [QTY_B], " +
                        "CASE FREASON_D1.KET WHEN FREASON_D1.KET THEN FREASON_D1.KET ELSE '-' END [KET], " +
                        "FMASTER.PCODENAME, FDELIVER_D.QTY_1, FDELIVER_D.QTY_2, FDELIVER_D.QTY_3, " +
                        "FDELIVER_D.UOM1, FDELIVER_D.UOM2, FDELIVER_D.UOM3, FDELIVER_D.QTY_R, " +
                        "FDELIVER_D.QTYR_1, FDELIVER_D.QTYR_2, FDELIVER_D.QTYR_3, FDELIVER_D.QTY_BACK " +
                        "FROM FDELIVER_D " +
                        "LEFT OUTER JOIN FREASON_D1 ON FDELIVER_D.REASON = FREASON_D1.KODE " +
                        "LEFT JOIN FMASTER ON FDELIVER_D.PCODE = FMASTER.PCODE " +
                        "WHERE FDELIVER_D.CUSTNO = '" + sqlValue(custno) + "' " +
                        "AND FDELIVER_D.DOCNO = '" + sqlValue(docno) + "' " +
                        "AND FDELIVER_D.INVNO = '" + sqlValue(invno) + "' " +
                        "GROUP BY FDELIVER_D.PCODE";

        arrayList = fieldToObjects(SQL, DeliverDDetailListObject.class);
        return arrayList;
    }

    /**
     * Same NULL-defaulting CASE columns as readDetailListByInvno, for every line of the customer.
     * There is no FMASTER join, so no PCODENAME column is returned.
     */
    public ArrayList<DeliverDDetailListObject> readDetailList(String custno) {
        ArrayList<DeliverDDetailListObject> arrayList = new ArrayList<>();
        String SQL =
                "SELECT FDELIVER_D.DOCNO, FREASON_D1.KODE, FDELIVER_D.PCODE, FDELIVER_D.QTY_A, " +
                        "CASE FDELIVER_D.QTY_B WHEN FDELIVER_D.QTY_B THEN FDELIVER_D.QTY_B ELSE '0' END [QTY_B], " +
                        "CASE FREASON_D1.KET WHEN FREASON_D1.KET THEN FREASON_D1.KET ELSE '-' END [KET], " +
                        "FDELIVER_D.QTY_1, FDELIVER_D.QTY_2, FDELIVER_D.QTY_3, " +
                        "FDELIVER_D.UOM1, FDELIVER_D.UOM2, FDELIVER_D.UOM3, FDELIVER_D.QTY_R, " +
                        "FDELIVER_D.QTYR_1, FDELIVER_D.QTYR_2, FDELIVER_D.QTYR_3, FDELIVER_D.QTY_BACK " +
                        "FROM FDELIVER_D " +
                        "LEFT OUTER JOIN FREASON_D1 ON FDELIVER_D.REASON = FREASON_D1.KODE " +
                        "WHERE FDELIVER_D.CUSTNO = '" + sqlValue(custno) + "' ";

        arrayList = fieldToObjects(SQL, DeliverDDetailListObject.class);
        return arrayList;
    }

    /**
     * Lines of one customer's document in one warehouse, with product name and the BATCH,
     * WAREHOUSE, LINE_NO and FROM_LOCATION_NO columns that updateQtyBackByPcode and
     * updateDeliveryByPcode use to match a single line.
     */
    public ArrayList<DeliverDDetailListObject> readDetailList(String custno, String docno, String warehouse) {
        ArrayList<DeliverDDetailListObject> arrayList = new ArrayList<>();
        String SQL =
                "SELECT FDELIVER_D.DOCNO, FREASON_D1.KODE, FDELIVER_D.PCODE, FDELIVER_D.QTY_A, " +
                        "CASE FDELIVER_D.QTY_B WHEN FDELIVER_D.QTY_B THEN FDELIVER_D.QTY_B ELSE '0' END [QTY_B], " +
                        "CASE FREASON_D1.KET WHEN FREASON_D1.KET THEN FREASON_D1.KET ELSE '-' END [KET], " +
                        "FMASTER.PCODENAME, FDELIVER_D.QTY_1, FDELIVER_D.QTY_2, FDELIVER_D.QTY_3, " +
                        "FDELIVER_D.UOM1, FDELIVER_D.UOM2, FDELIVER_D.UOM3, FDELIVER_D.QTY_R, " +
                        "FDELIVER_D.QTYR_1, FDELIVER_D.QTYR_2, FDELIVER_D.QTYR_3, FDELIVER_D.QTY_BACK, " +
                        "FDELIVER_D.BATCH, FDELIVER_D.WAREHOUSE, FDELIVER_D.LINE_NO, FDELIVER_D.FROM_LOCATION_NO " +
                        "FROM FDELIVER_D " +
                        "LEFT OUTER JOIN FREASON_D1 ON FDELIVER_D.REASON = FREASON_D1.KODE " +
                        "LEFT JOIN FMASTER ON FDELIVER_D.PCODE = FMASTER.PCODE " +
                        "WHERE FDELIVER_D.CUSTNO = '" + sqlValue(custno) + "' " +
                        "AND FDELIVER_D.DOCNO = '" + sqlValue(docno) + "' " +
                        " AND FDELIVER_D.WAREHOUSE = '" + sqlValue(warehouse) + "' ";


        arrayList = fieldToObjects(SQL, DeliverDDetailListObject.class);
        return arrayList;
    }

    /**
     * Lines of one document in one warehouse across all customers, with the same NULL defaults for
     * QTY_B and KET as the other detail lists.
     */
    public ArrayList<DeliverDDetailListObject> readDetailListByWarehouse(String docno, String warehouse) {
        ArrayList<DeliverDDetailListObject> arrayList = new ArrayList<>();
        String SQL =
                "SELECT FDELIVER_D.DOCNO, FREASON_D1.KODE, FDELIVER_D.PCODE, FDELIVER_D.QTY_A, FDELIVER_D.BATCH, FDELIVER_D.WAREHOUSE, FDELIVER_D.LINE_NO , FDELIVER_D.FROM_LOCATION_NO, " +
                        "CASE FDELIVER_D.QTY_B WHEN FDELIVER_D.QTY_B THEN FDELIVER_D.QTY_B ELSE '0' END [QTY_B], " +
                        "CASE FREASON_D1.KET WHEN FREASON_D1.KET THEN FREASON_D1.KET ELSE '-' END [KET], " +
                        "FMASTER.PCODENAME, FDELIVER_D.QTY_1, FDELIVER_D.QTY_2, FDELIVER_D.QTY_3, " +
                        "FDELIVER_D.UOM1, FDELIVER_D.UOM2, FDELIVER_D.UOM3, FDELIVER_D.QTY_R, " +
                        "FDELIVER_D.QTYR_1, FDELIVER_D.QTYR_2, FDELIVER_D.QTYR_3, FDELIVER_D.QTY_BACK, FDELIVER_D.BATCH, FDELIVER_D.WAREHOUSE, FDELIVER_D.LINE_NO , FDELIVER_D.FROM_LOCATION_NO " +
                        "FROM FDELIVER_D " +
                        "LEFT OUTER JOIN FREASON_D1 ON FDELIVER_D.REASON = FREASON_D1.KODE " +
                        "LEFT JOIN FMASTER ON FDELIVER_D.PCODE = FMASTER.PCODE " +
                        "WHERE FDELIVER_D.DOCNO = '" + sqlValue(docno) + "' " +
                        "AND FDELIVER_D.WAREHOUSE = '" + sqlValue(warehouse) + "' ";

        arrayList = fieldToObjects(SQL, DeliverDDetailListObject.class);
        return arrayList;
    }

    /**
     * Filters by customer, document and product code; no warehouse condition is applied, so
     * matching lines from every warehouse are returned.
     */
    public ArrayList<DeliverDDetailListObject> readDetailListByWarehouse(String custno, String docno, String pcode) {
        ArrayList<DeliverDDetailListObject> arrayList = new ArrayList<>();
        String SQL =
                "SELECT FDELIVER_D.DOCNO, FREASON_D1.KODE, FDELIVER_D.PCODE, FDELIVER_D.QTY_A, " +
                        "CASE FDELIVER_D.QTY_B WHEN FDELIVER_D.QTY_B THEN FDELIVER_D.QTY_B ELSE '0' END [QTY_B], " +
                        "CASE FREASON_D1.KET WHEN FREASON_D1.KET THEN FREASON_D1.KET ELSE '-' END [KET], " +
                        "FMASTER.PCODENAME, FDELIVER_D.QTY_1, FDELIVER_D.QTY_2, FDELIVER_D.QTY_3, " +
                        "FDELIVER_D.UOM1, FDELIVER_D.UOM2, FDELIVER_D.UOM3, FDELIVER_D.QTY_R, " +
                        "FDELIVER_D.QTYR_1, FDELIVER_D.QTYR_2, FDELIVER_D.QTYR_3, FDELIVER_D.QTY_BACK " +
                        "FROM FDELIVER_D " +
                        "LEFT OUTER JOIN FREASON_D1 ON FDELIVER_D.REASON = FREASON_D1.KODE " +
                        "LEFT JOIN FMASTER ON FDELIVER_D.PCODE = FMASTER.PCODE " +
                        "WHERE FDELIVER_D.CUSTNO = '" + sqlValue(custno) + "' " +
                        "AND FDELIVER_D.DOCNO = '" + sqlValue(docno) + "' " +
                        "AND FDELIVER_D.PCODE = '" + sqlValue(pcode) + "' ";

        arrayList = fieldToObjects(SQL, DeliverDDetailListObject.class);
        return arrayList;
    }

    /**
     * Every line of a document regardless of customer or warehouse, with product name and the
     * per-line key columns.
     */
    public ArrayList<DeliverDDetailListObject> readDetailListByDocno(String docno) {
        ArrayList<DeliverDDetailListObject> arrayList = new ArrayList<>();
        String SQL =
                "SELECT FDELIVER_D.DOCNO, FREASON_D1.KODE, FDELIVER_D.PCODE, FDELIVER_D.QTY_A, FDELIVER_D.BATCH, " +
                        "CASE FDELIVER_D.QTY_B WHEN FDELIVER_D.QTY_B THEN FDELIVER_D.QTY_B ELSE '0' END [QTY_B], " +
                        "CASE FREASON_D1.KET WHEN FREASON_D1.KET THEN FREASON_D1.KET ELSE '-' END [KET], " +
                        "FMASTER.PCODENAME, FDELIVER_D.QTY_1, FDELIVER_D.QTY_2, FDELIVER_D.QTY_3, " +
                        "FDELIVER_D.UOM1, FDELIVER_D.UOM2, FDELIVER_D.UOM3, FDELIVER_D.QTY_R, " +
                        "FDELIVER_D.QTYR_1, FDELIVER_D.QTYR_2, FDELIVER_D.QTYR_3, FDELIVER_D.QTY_BACK, " +
                        "FDELIVER_D.BATCH, FDELIVER_D.WAREHOUSE, FDELIVER_D.LINE_NO, FDELIVER_D.FROM_LOCATION_NO " +
                        "FROM FDELIVER_D " +
                        "LEFT OUTER JOIN FREASON_D1 ON FDELIVER_D.REASON = FREASON_D1.KODE " +
                        "LEFT JOIN FMASTER ON FDELIVER_D.PCODE = FMASTER.PCODE " +
                        "WHERE FDELIVER_D.DOCNO = '" + sqlValue(docno) + "' ";

        arrayList = fieldToObjects(SQL, DeliverDDetailListObject.class);
        return arrayList;
    }

    /**
     * Non-bonus lines of the delivery given by the model's DOCNO, SONO and NOSEQ whose product
     * appears in M_SDEAL_SPI under sdId; the model's CUSTNO is not compared. readSDealByQtyHeader
     * and readSDealByValueHeader total these same lines.
     */
    public ArrayList<FDeliverDModel> readSDealById(FDeliverDModel model, String sdId) {
        ArrayList<FDeliverDModel> arrayList = new ArrayList<>();
        String SQL = "SELECT FDELIVER_D.* FROM FDELIVER_D WHERE " +
                "FDELIVER_D.DOCNO = '" + sqlValue(model.getDOCNO()) + "' AND " +
                "FDELIVER_D.SONO = '" + sqlValue(model.getSONO()) + "' AND " +
                "FDELIVER_D.NOSEQ = '" + sqlValue(model.getNOSEQ()) + "' AND " +
                "FDELIVER_D.PCODE IN (SELECT PCODE FROM M_SDEAL_SPI WHERE SD_ID = '" + sqlValue(sdId) + "') " +
                "AND FLAG_BONUS = 'N'";
        arrayList = fieldToObjects(SQL, FDeliverDModel.class);

        return arrayList;
    }

    /**
     * Looks a line up by four key columns only, so any warehouse, line number or bonus flag
     * matches; when several lines qualify, fieldToObject decides which one comes back.
     */
    public FDeliverDModel read(String noseq, String DOCNO, String custno, String SONO) {
        FDeliverDModel model = new FDeliverDModel();
        String SQL = "SELECT * FROM FDELIVER_D WHERE " +
                "NOSEQ = '" + sqlValue(noseq) + "' AND DOCNO = '" + sqlValue(DOCNO) + "' AND " +
                "SONO = '" + sqlValue(SONO) + "' AND CUSTNO = '" + sqlValue(custno) + "'";
        model = fieldToObject(SQL, FDeliverDModel.class);
        return model;
    }

    /**
     * Narrows to one non-bonus line by adding WAREHOUSE, FROM_LOCATION_NO, LINE_NO and PCODE, and
     * FLAG_BONUS must be 'N'.
     */
    public FDeliverDModel read(String noseq, String DOCNO, String custno, String SONO, String WAREHOUSE,
                               String FROM_LOCATION_NO, String LINE_NO, String PCODE) {
        FDeliverDModel model = new FDeliverDModel();
        String SQL = "SELECT * FROM FDELIVER_D WHERE " +
                "NOSEQ = '" + sqlValue(noseq) + "' AND DOCNO = '" + sqlValue(DOCNO) + "' AND " +
                "SONO = '" + sqlValue(SONO) + "' AND CUSTNO = '" + sqlValue(custno) + "' AND " +
                "WAREHOUSE = '" + sqlValue(WAREHOUSE) + "' AND FROM_LOCATION_NO = '" + sqlValue(FROM_LOCATION_NO) + "' " +
                "AND LINE_NO = '" + sqlValue(LINE_NO) + "' AND PCODE = '" + sqlValue(PCODE) + "' AND FLAG_BONUS = 'N'";

        model = fieldToObject(SQL, FDeliverDModel.class);
        return model;
    }

    /**
     * Bonus-line counterpart of the eight-argument read: LINE_NO is not compared and FLAG_BONUS
     * must be 'Y'.
     */
    public FDeliverDModel readBonus(String noseq, String DOCNO, String custno, String SONO, String WAREHOUSE,
                                    String FROM_LOCATION_NO, String PCODE) {
        FDeliverDModel model = new FDeliverDModel();
        String SQL = "SELECT * FROM FDELIVER_D WHERE " +
                "NOSEQ = '" + sqlValue(noseq) + "' AND DOCNO = '" + sqlValue(DOCNO) + "' AND " +
                "SONO = '" + sqlValue(SONO) + "' AND CUSTNO = '" + sqlValue(custno) + "' AND " +
                "WAREHOUSE = '" + sqlValue(WAREHOUSE) + "' AND FROM_LOCATION_NO = '" + sqlValue(FROM_LOCATION_NO) + "' " +
                "AND PCODE = '" + sqlValue(PCODE) + "' AND FLAG_BONUS = 'Y'";
        model = fieldToObject(SQL, FDeliverDModel.class);
        return model;
    }

    /**
     * data selects the comparison: 1 counts lines with QTY_B below QTY_A, 2 counts lines where
     * they are equal, and any other value counts lines with QTY_B = 0. Example: data 3 falls into
     * the last branch. A NULL QTY_B makes every one of these comparisons NULL, so such a line is
     * never counted.
     */
    public int countBasedOnQty(String custno, String docno, String sono, int data) {
        String SQL = "SELECT * FROM FDELIVER_D WHERE CUSTNO = '" + sqlValue(custno) + "' AND DOCNO = '" + sqlValue(docno) + "' AND SONO = '" + sqlValue(sono) + "' ";
        if (data == 1) {
            SQL += "AND QTY_B < QTY_A ";
        } else if (data == 2) {
            SQL += "AND QTY_B == QTY_A ";
        } else {
            SQL += "AND QTY_B == 0 ";
        }
        return runSQLCount(SQL);
    }

    /**
     * Total QTY_A of a document. With GROUP BY DOCNO, a document with no lines yields no row at
     * all rather than a zero, and the result then depends on fieldToInt.
     */
    public double readSummaryAfter(String docno) {
        String SQL = "SELECT SUM(QTY_A) AS TOTAL FROM FDELIVER_D WHERE DOCNO = '" + sqlValue(docno) + "' " +
                "GROUP BY DOCNO ";
        return fieldToInt(SQL, "TOTAL");
    }

    /**
     * Total QTY_B of a document, with the same no-row behaviour as readSummaryAfter.
     */
    public double readSummaryBefore(String docno) {
        String SQL = "SELECT SUM(QTY_B) AS TOTAL FROM FDELIVER_D WHERE DOCNO = '" + sqlValue(docno) + "' " +
                "GROUP BY DOCNO ";
        return fieldToInt(SQL, "TOTAL");
    }

    /**
     * Both fieldToInt calls run the same query, once for each alias, and the method returns their
     * difference. Example: QTY_A totalling 10 and QTY_B totalling 7 give 3.
     */
    public double readSummaryAll(String docno) {
        String SQL = "SELECT SUM(QTY_A) AS TOTALA, SUM(QTY_B) AS TOTALB FROM FDELIVER_D WHERE DOCNO = '" + sqlValue(docno) + "' " +
                "GROUP BY DOCNO";
        return fieldToInt(SQL, "TOTALA") - fieldToInt(SQL, "TOTALB");
    }

    /**
     * Sum of QTY_B over the lines of one delivery in one warehouse, bonus lines included; a caller
     * can treat a positive sum as some quantity having been recorded.
     */
    public double existReject(String noseq, String docno, String sono, String custno,
                              String warehouse) {
        String SQL = "SELECT SUM(QTY_B) AS TOTAL FROM FDELIVER_D " +
                "WHERE FDELIVER_D.DOCNO = '" + sqlValue(docno) + "' AND " +
                "FDELIVER_D.NOSEQ = '" + sqlValue(noseq) + "' AND " +
                "FDELIVER_D.SONO = '" + sqlValue(sono) + "' AND " +
                "FDELIVER_D.CUSTNO  = '" + sqlValue(custno) + "' AND " +
                "FDELIVER_D.WAREHOUSE  = '" + sqlValue(warehouse) + "' " +
                "GROUP BY DOCNO ";
        return fieldToInt(SQL, "TOTAL");
    }

    /**
     * Returns true when runSQLExist finds no non-bonus line whose QTY_A differs from QTY_B, which
     * includes the case of no lines at all. A line with NULL QTY_B makes "QTY_A <> QTY_B" NULL, so
     * it does not count as a mismatch. Example: lines with QTY_A/QTY_B of 5/5 and 3/3 give true;
     * 5/4 gives false.
     */
    public boolean existFull(String noseq, String docno, String sono, String custno, String warehouse) {
        boolean flag;
        String SQL = "SELECT * FROM FDELIVER_D WHERE " +
                "FDELIVER_D.DOCNO = '" + sqlValue(docno) + "' AND " +
                "FDELIVER_D.NOSEQ = '" + sqlValue(noseq) + "' AND " +
                "FDELIVER_D.SONO = '" + sqlValue(sono) + "' AND " +
                "FDELIVER_D.CUSTNO  = '" + sqlValue(custno) + "' AND " +
                "FDELIVER_D.WAREHOUSE = '" + sqlValue(warehouse) + "' AND " +
                "QTY_A <> QTY_B AND FLAG_BONUS = 'N'";
        flag = !runSQLExist(SQL);
        return flag;
    }

    /**
     * Checks for a bonus line of the model's delivery with the given product code, across any
     * warehouse.
     */
    public boolean existBonus(FDeliverDModel model, String PCODE) {
        String SQL = "SELECT * FROM FDELIVER_D WHERE " +
                "NOSEQ = '" + sqlValue(model.getNOSEQ()) + "' AND DOCNO = '" + sqlValue(model.getDOCNO()) + "' AND " +
                "SONO = '" + sqlValue(model.getSONO()) + "' AND CUSTNO = '" + sqlValue(model.getCUSTNO()) + "' AND " +
                "PCODE = '" + sqlValue(PCODE) + "' AND FLAG_BONUS = 'Y'";

        return runSQLExist(SQL);
    }

    /**
     * The line is chosen by the model's FLAG_BONUS, so the same product can yield different
     * amounts for its regular and bonus lines. A null flag becomes the text 'null' through
     * sqlValue and matches no line.
     */
    public double readAmount(FDeliverDModel model) {
        String SQL = "SELECT AMOUNT FROM FDELIVER_D WHERE " +
                "NOSEQ = '" + sqlValue(model.getNOSEQ()) + "' AND DOCNO = '" + sqlValue(model.getDOCNO()) + "' AND " +
                "SONO = '" + sqlValue(model.getSONO()) + "' AND CUSTNO = '" + sqlValue(model.getCUSTNO()) + "' AND " +
                "PCODE = '" + sqlValue(model.getPCODE()) + "' AND FLAG_BONUS = '" + sqlValue(model.getFLAG_BONUS()) + "'";
        return fieldToDouble(SQL, "AMOUNT");
    }

    /**
     * Same joins and WHERE as the paged detail readAll, without LIMIT, so runSQLCount sees the
     * full result that readAll pages through, including any extra rows produced by the FDELIVER_D2
     * join.
     */
    public int readTotalCount(String noseq, String docno, String sono, String custno,
                              String warehouse) {
        String SQL = "SELECT " +
                "FDELIVER_D.NOSEQ AS NOSEQ, " +
                "FDELIVER.DOCNO AS DOCNO, " +
                "FDELIVER_D.SONO AS SONO, " +
                "FDELIVER_D.PCODE AS PCODE, " +
                "FMASTER.PCODENAME AS PCODENAME, " +
                "FDELIVER_D.BATCH AS BATCH, " +
                "FDELIVER_D.WAREHOUSE AS WAREHOUSE, " +
                "FDELIVER_D.FROM_LOCATION_NO AS STAGING, " +
                "FDELIVER_D2.REASON AS REASON, " +
                "FDELIVER_D.QTY_A AS QTY, " +
                "FDELIVER_D.QTY_1, " +
                "FDELIVER_D.QTY_2, " +
                "FDELIVER_D.QTY_3, " +
                "FDELIVER_D.QTY_4, " +
                "FDELIVER_D.QTY_5, " +
                "FDELIVER_D.QTY_R, " +
                "FDELIVER_D.QTYR_1, " +
                "FDELIVER_D.QTYR_2, " +
                "FDELIVER_D.QTYR_3, " +
                "FDELIVER_D.QTYR_4, " +
                "FDELIVER_D.QTYR_5 " +
                "FROM FDELIVER_D " +
                "LEFT JOIN FDELIVER " +
                "ON FDELIVER.CUSTNO = FDELIVER_D.CUSTNO AND " +
                "FDELIVER.NOSEQ = FDELIVER_D.NOSEQ AND " +
                "FDELIVER.DOCNO = FDELIVER_D.DOCNO AND " +
                "FDELIVER.SONO = FDELIVER_D.SONO " +
                "LEFT JOIN FDELIVER_D2 " +
                "ON FDELIVER_D2.CUSTNO = FDELIVER_D.CUSTNO AND " +
                "FDELIVER_D2.NOSEQ = FDELIVER_D.NOSEQ AND " +
                "FDELIVER_D2.DOCNO = FDELIVER_D.DOCNO AND " +
                "FDELIVER_D2.SONO = FDELIVER_D.SONO " +
                "LEFT JOIN FMASTER " +
                "ON FMASTER.PCODE =  FDELIVER_D.PCODE " +
                "WHERE FDELIVER_D.DOCNO = '" + sqlValue(docno) + "' AND " +
                "FDELIVER_D.NOSEQ = '" + sqlValue(noseq) + "' AND " +
                "FDELIVER_D.SONO = '" + sqlValue(sono) + "' AND " +
                "FDELIVER_D.CUSTNO = '" + sqlValue(custno) + "' AND " +
                "FDELIVER_D.WAREHOUSE  = '" + sqlValue(warehouse) + "'";

        return runSQLCount(SQL);
    }

    /**
     * Uses the filter of readVerifikasionLastnotQtyBack, with no keyword and no LIMIT, grouped one
     * row per document.
     */
    public int readTotalCountVlast() {
        String SQL =
                "" +
                        "SELECT D.* " +
                        " FROM FDELIVER AS H " +
                        "INNER JOIN FDELIVER_D AS D ON D.DOCNO = H.DOCNO " +
                        "INNER JOIN FDELIVER_D2 AS D2 ON D2.DOCNO = H.DOCNO " +
                        "INNER JOIN FCUSTMST AS FC ON FC.CUSTNO = H.CUSTNO " +
                        "WHERE H.FLAG_VERIFIKASI = 'Y' " +
                        "AND ( " +
                        "    (H.TYPE_DOC IN ('SO', 'SG', 'SS') AND D2.REASON IN ('1', '2') AND D.QTY_R != D.QTY_A) " +
                        "    OR " +
                        "    (H.TYPE_DOC = 'SW') " +
                        "    OR " +
                        "    (H.TYPE_DOC = 'SR' AND D2.REASON IN ('1', '0') ) " +
                        ") " +
                        "GROUP BY H.DOCNO ";

        return runSQLCount(SQL);
    }

    /**
     * The query of readVerifikasiList() apart from its ORDER BY, so runSQLCount sees one row per
     * verified document and customer.
     */
    public int readTotalCount() {
        String SQL = "SELECT * FROM FDELIVER_D WHERE FLAG_VERIFIKASI = 'Y' " +
                "GROUP BY DOCNO, CUSTNO " +
                "ORDER BY CAST(CUSTNO AS INTEGER) ";

        return runSQLCount(SQL);
    }

    /**
     * Groups verified lines by CUSTNO alone, so the count passed on is one row per customer rather
     * than per document.
     */
    public int readTotalCountCustno() {
        String SQL = "SELECT * FROM FDELIVER_D WHERE FLAG_VERIFIKASI = 'Y' " +
                "GROUP BY CUSTNO " +
                "ORDER BY CAST(CUSTNO AS INTEGER) ";

        return runSQLCount(SQL);
    }

    /**
     * Sums QTYC over all lines of a delivery across every warehouse and bonus flag; GROUP BY DOCNO
     * means no matching line yields no row rather than zero.
     */
    public double SumQtyC(String noseq, String docno, String sono, String custno) {
        String SQL = "SELECT SUM(QTYC) AS TOTAL FROM FDELIVER_D " +
                "WHERE FDELIVER_D.DOCNO = '" + sqlValue(docno) + "' AND " +
                "FDELIVER_D.NOSEQ = '" + sqlValue(noseq) + "' AND " +
                "FDELIVER_D.SONO = '" + sqlValue(sono) + "' AND " +
                "FDELIVER_D.CUSTNO  = '" + sqlValue(custno) + "' " +
                "GROUP BY DOCNO ";
        return fieldToDouble(SQL, "TOTAL");
    }

    /**
     * level is an int placed unquoted into the comparison, so it needs no sqlValue.
     */
    public double readSDealByValueHeader(FDeliverDModel model, String sdId, int level) {
        // NOMINAL is the gross total of the non-bonus lines whose PCODE belongs to sdId, minus the
        // discounts of every SFA_FORDER_DISC_D row with level below level. Example: gross 500000
        // and lower-level discounts of 20000 and 5000 give 475000. If no discount row is below
        // level, that inner sum counts as 0, so NOMINAL is the gross total.
        String SQL = "" +
                "SELECT " +
                "(" +
                "IFNULL(SUM(BRUTAMOUNT), 0) - " +
                "(" +
                "SELECT IFNULL(SUM(SFA_DISC_DIST_AMT + SFA_DISC_PRINCIPAL_AMT), 0) " +
                "AS SDEAL FROM SFA_FORDER_DISC_D WHERE SFA_DISC_LEVEL < " + level + "" +
                ")" +
                ") " +
                "AS NOMINAL FROM FDELIVER_D " +
                " WHERE " +
                "FDELIVER_D.DOCNO = '" + sqlValue(model.getDOCNO()) + "' " +
                "AND FDELIVER_D.SONO = '" + sqlValue(model.getSONO()) + "' " +
                "AND FDELIVER_D.NOSEQ = '" + sqlValue(model.getNOSEQ()) + "' " +
                "AND FDELIVER_D.PCODE IN (" +
                "SELECT PCODE FROM M_SDEAL_SPI WHERE SD_ID = '" + sqlValue(sdId) + "'" +
                ") " +
                "AND FDELIVER_D.FLAG_BONUS = 'N'";
        return fieldToDouble(SQL, "NOMINAL");
    }

    /**
     * Without GROUP BY the aggregate always returns exactly one row, and IFNULL turns the NULL sum
     * of an empty match into 0. It covers the same lines as readSDealById.
     */
    public int readSDealByQtyHeader(FDeliverDModel model, String sdId) {
        String SQL = "SELECT IFNULL(SUM(QTY), 0) AS QTY FROM FDELIVER_D " +
                "WHERE FDELIVER_D.DOCNO = '" + sqlValue(model.getDOCNO()) + "' AND " +
                "FDELIVER_D.SONO = '" + sqlValue(model.getSONO()) + "' AND " +
                "FDELIVER_D.NOSEQ = '" + sqlValue(model.getNOSEQ()) + "' AND " +
                "FDELIVER_D.PCODE IN (SELECT PCODE FROM M_SDEAL_SPI WHERE SD_ID = '" + sqlValue(sdId) + "') " +
                "AND FLAG_BONUS = 'N'";

        return fieldToInt(SQL, "QTY");
    }

    /**
     * Stamps the reason, photo and free text on every line of the delivery identified by NOSEQ,
     * SONO, DOCNO and CUSTNO, across all warehouses and bonus flags.
     */
    public boolean updateReason(DeliveryObject object, String REASON, String FOTO, String FREETEXT) {
        String SQL = "UPDATE FDELIVER_D " +
                "SET REASON = '" + sqlValue(REASON) + "', " +
                "FOTO = '" + sqlValue(FOTO) + "', " +
                "FREETEXT = '" + sqlValue(FREETEXT) + "' " +
                "WHERE NOSEQ = '" + sqlValue(object.getNOSEQ()) + "' AND " +
                "SONO = '" + sqlValue(object.getSONO()) + "' AND " +
                "DOCNO = '" + sqlValue(object.getDOCNO()) + "' AND " +
                "CUSTNO = '" + sqlValue(object.getCUSTNO()) + "'";
        return runSQL(SQL);
    }

    /**
     * Sets the model's verification flag on all lines of the document for that customer and
     * sequence; SONO and WAREHOUSE are not compared, so every order under that document changes
     * together.
     */
    public boolean updateFlagVerification(FDeliverDModel model) {
        String SQL = "UPDATE FDELIVER_D SET " +
                "FLAG_VERIFIKASI = '" + sqlValue(model.getFLAG_VERIFIKASI()) + "' " +
                "WHERE DOCNO = '" + sqlValue(model.getDOCNO()) + "' " +
                "AND NOSEQ = '" + sqlValue(model.getNOSEQ()) + "' " +
                "AND CUSTNO = '" + sqlValue(model.getCUSTNO()) + "'";
        return runSQL(SQL);
    }

    /**
     * Has no WHERE clause, so every line in the table is marked unverified at once.
     */
    public boolean updateFlagVerifikasiN() {
        String SQL = "UPDATE FDELIVER_D SET " +
                "FLAG_VERIFIKASI = 'N'";
        return runSQL(SQL);
    }

    /**
     * Writes '0' into QTY_BACK on every line of the table.
     */
    public boolean updateFlagVerifikasiQtyBack() {
        String SQL = "UPDATE FDELIVER_D SET " +
                "QTY_BACK = '0'";
        return runSQL(SQL);
    }

    /**
     * Same key as updateFlagVerification, but it writes FLAG_VERIFIKASI_BACK, the column
     * readVerifikasiBackList filters on.
     */
    public boolean updateFlagVerificationBack(FDeliverDModel model) {
        String SQL = "UPDATE FDELIVER_D SET " +
                "FLAG_VERIFIKASI_BACK = '" + sqlValue(model.getFLAG_VERIFIKASI_BACK()) + "' " +
                "WHERE DOCNO = '" + sqlValue(model.getDOCNO()) + "' " +
                "AND NOSEQ = '" + sqlValue(model.getNOSEQ()) + "' " +
                "AND CUSTNO = '" + sqlValue(model.getCUSTNO()) + "'";
        return runSQL(SQL);
    }

    /**
     * Targets one line by document, customer, product, batch, warehouse, line number and source
     * location; NOSEQ and SONO are not part of the match.
     */
    public boolean updateQtyBackByPcode(FDeliverDModel model) {
        String SQL = "UPDATE FDELIVER_D SET " +
                "QTY_BACK = '" + sqlValue(model.getQTY_BACK()) + "' " +
                "WHERE DOCNO = '" + sqlValue(model.getDOCNO()) + "' " +
                "AND CUSTNO = '" + sqlValue(model.getCUSTNO()) + "' " +
                "AND PCODE = '" + sqlValue(model.getPCODE()) + "' " +
                "AND BATCH = '" + sqlValue(model.getBATCH()) + "' " +
                "AND WAREHOUSE = '" + sqlValue(model.getWAREHOUSE()) + "' " +
                "AND LINE_NO = '" + sqlValue(model.getLINE_NO()) + "' " +
                "AND FROM_LOCATION_NO = '" + sqlValue(model.getFROM_LOCATION_NO()) + "'";
        return runSQL(SQL);
    }

    /**
     * Treats everything ordered as received for every document of the customer: QTY_B and QTY_R
     * take QTY_A, and QTYR_1 to QTYR_3 take QTY_1 to QTY_3. Slots 4 and 5 are left unchanged.
     */
    public boolean updateDeliveryByCustno(FDeliverDModel model) {
        String SQL = "UPDATE FDELIVER_D SET " +
                "QTY_B = QTY_A, " +
                "QTY_R = QTY_A, " +
                "QTYR_1 = QTY_1, " +
                "QTYR_2 = QTY_2, " +
                "QTYR_3 = QTY_3 " +
                "WHERE CUSTNO = '" + sqlValue(model.getCUSTNO()) + "'";
        return runSQL(SQL);
    }

    /**
     * Same copy of ordered into received quantities as updateDeliveryByCustno, limited to one
     * document.
     */
    public boolean updateDeliveryByCustnoDocno(FDeliverDModel model) {
        String SQL = "UPDATE FDELIVER_D SET " +
                "QTY_B = QTY_A, " +
                "QTY_R = QTY_A, " +
                "QTYR_1 = QTY_1, " +
                "QTYR_2 = QTY_2, " +
                "QTYR_3 = QTY_3 " +
                "WHERE CUSTNO = '" + sqlValue(model.getCUSTNO()) + "' AND DOCNO = '" + sqlValue(model.getDOCNO()) + "' ";
        return runSQL(SQL);
    }

    /**
     * Full-receipt update for one document and warehouse that copies all five unit quantities and
     * clears REASON to the empty string.
     */
    public boolean updateCashReceivedByDocno(FDeliverDModel model) {
        String SQL = "UPDATE FDELIVER_D SET " +
                "QTY_B = QTY_A, " +
                "QTY_R = QTY_A, " +
                "QTYR_1 = QTY_1, " +
                "QTYR_2 = QTY_2, " +
                "QTYR_3 = QTY_3, " +
                "QTYR_4 = QTY_4, " +
                "QTYR_5 = QTY_5, " +
                "REASON = '' " +
                "WHERE CUSTNO = '" + sqlValue(model.getCUSTNO()) + "' AND DOCNO = '" + sqlValue(model.getDOCNO()) + "' AND WAREHOUSE = '" + sqlValue(model.getWAREHOUSE()) + "' ";
        return runSQL(SQL);
    }

    /**
     * Zeros QTY_B and QTYR_1 to QTYR_3 for every line of the customer; QTY_R and the slot 4 and 5
     * quantities are left as they are.
     */
    public boolean updateResetQtyByCustno(String custno) {
        String SQL = "UPDATE FDELIVER_D SET " +
                "QTY_B = '0', " +
                "QTYR_1 = '0', " +
                "QTYR_2 = '0', " +
                "QTYR_3 = '0' " +
                "WHERE CUSTNO = '" + sqlValue(custno) + "' ";
        return runSQL(SQL);
    }

    /**
     * Clears every received and QTYC quantity of one delivery. NOREF and WAREHOUSE are part of the
     * match, so only lines sharing the DeliveryObject's reference number are reset.
     */
    public boolean updateResetDelivery(DeliveryObject object) {
        String SQL = "UPDATE FDELIVER_D SET " +
                "QTYR_1 = 0, " +
                "QTYR_2 = 0, " +
                "QTYR_3 = 0, " +
                "QTYR_4 = 0, " +
                "QTYR_5 = 0, " +
                "QTYC = '0', " +
                "QTYC_1 = '0', " +
                "QTYC_2 = '0', " +
                "QTYC_3 = '0', " +
                "QTYC_4 = '0', " +
                "QTYC_5 = '0', " +
                "QTY_B = 0, " +
                "QTY_R = 0 " +
                "WHERE NOSEQ = '" + sqlValue(object.getNOSEQ()) + "' AND" + " DOCNO = '" + sqlValue(object.getDOCNO()) + "' AND " + "SONO = '" + sqlValue(object.getSONO()) + "' AND " + "CUSTNO = '" + sqlValue(object.getCUSTNO()) + "' AND " + "NOREF = '" + sqlValue(object.getNOREF()) + "' AND " + "WAREHOUSE = '" + sqlValue(object.getWAREHOUSE()) + "'";
        return runSQL(SQL);
    }

    /**
     * Marks a document as rejected for the customer by zeroing QTY_B, QTY_R and QTYR_1 to QTYR_3
     * and storing the model's reason; no warehouse filter applies.
     */
    public boolean updateCashRejectByDocno(FDeliverDModel model) {
        String SQL = "UPDATE FDELIVER_D SET " +
                "QTY_B = '0', " +
                "QTY_R = '0', " +
                "QTYR_1 = '0', " +
                "QTYR_2 = '0', " +
                "QTYR_3 = '0', " +
                "REASON = '" + sqlValue(model.getREASON()) + "' " +
                "WHERE CUSTNO = '" + sqlValue(model.getCUSTNO()) + "' AND DOCNO = '" + sqlValue(model.getDOCNO()) + "' ";
        return runSQL(SQL);
    }

    /**
     * Wider rejection than updateCashRejectByDocno: it also zeros QTYR_4, QTYR_5, every QTYC
     * column and AMOUNT, and matches the warehouse too.
     */
    public boolean updateRejected(FDeliverDModel model) {
        String SQL = "UPDATE FDELIVER_D SET " +
                "QTY_B = '0', " +
                "QTY_R = '0', " +
                "QTYR_1 = '0', " +
                "QTYR_2 = '0', " +
                "QTYR_3 = '0', " +
                "QTYR_4 = '0', " +
                "QTYR_5 = '0', " +
                "QTYC = '0', " +
                "QTYC_1 = '0', " +
                "QTYC_2 = '0', " +
                "QTYC_3 = '0', " +
                "QTYC_4 = '0', " +
                "QTYC_5 = '0', " +
                "AMOUNT = '0', " +
                "REASON = '" + sqlValue(model.getREASON()) + "' " +
                "WHERE CUSTNO = '" + sqlValue(model.getCUSTNO()) + "' AND DOCNO = '" + sqlValue(model.getDOCNO()) + "' AND WAREHOUSE = '" + sqlValue(model.getWAREHOUSE()) + "' ";
        return runSQL(SQL);
    }

    /**
     * Received quantities come from the model's ordered values: QTY_B and QTY_R take getQTY_A,
     * QTYR_1 to QTYR_3 take getQTY_1 to getQTY_3. The slot 4 and 5, QTYC and AMOUNT values are
     * concatenated unquoted, so if one of those getters returns null the text null lands in the
     * statement and SQL reads it as NULL. A null passed through sqlValue instead becomes the
     * string 'null'.
     */
    public boolean updateReceivedAll(FDeliverDModel model) {
        String SQL = "UPDATE FDELIVER_D SET " +
                "QTY_B = '" + sqlValue(model.getQTY_A()) + "', " +
                "QTY_R = '" + sqlValue(model.getQTY_A()) + "', " +
                "QTYR_1 = '" + sqlValue(model.getQTY_1()) + "', " +
                "QTYR_2 = '" + sqlValue(model.getQTY_2()) + "', " +
                "QTYR_3 = '" + sqlValue(model.getQTY_3()) + "', " +
                "QTYR_4 = " + model.getQTY_4() + ", " +
                "QTYR_5 = " + model.getQTY_5() + ", " +
                "QTYC = " + model.getQTYC() + ", " +
                "QTYC_1 = " + model.getQTYC_1() + ", " +
                "QTYC_2 = " + model.getQTYC_2() + ", " +
                "QTYC_3 = " + model.getQTYC_3() + ", " +
                "QTYC_4 = " + model.getQTYC_4() + ", " +
                "QTYC_5 = " + model.getQTYC_5() + ", " +
                "AMOUNT = " + model.getAMOUNT() + ", " +
                "REASON = '" + sqlValue(model.getREASON()) + "' " +
                "WHERE CUSTNO = '" + sqlValue(model.getCUSTNO()) + "' " +
                "AND DOCNO = '" + sqlValue(model.getDOCNO()) + "' " +
                "AND SONO = '" + sqlValue(model.getSONO()) + "' " +
                "AND PCODE = '" + sqlValue(model.getPCODE()) + "' " +
                "AND BATCH = '" + sqlValue(model.getBATCH()) + "' " +
                "AND WAREHOUSE = '" + sqlValue(model.getWAREHOUSE()) + "' " +
                "AND LINE_NO = '" + sqlValue(model.getLINE_NO()) + "' " +
                "AND FROM_LOCATION_NO = '" + sqlValue(model.getFROM_LOCATION_NO()) + "' ";
        return runSQL(SQL);
    }

    /**
     * Writes the model's own received, QTYC and AMOUNT values onto a single line. Unlike
     * updateReceivedAll, FLAG_BONUS is part of the match, so a regular line and a bonus line with
     * the same other keys are updated separately.
     */
    public boolean updateDeliveryByPcode(FDeliverDModel model) {
        String SQL = "" +
                "UPDATE FDELIVER_D SET " +
                "QTY_B = '" + sqlValue(model.getQTY_B()) + "', " +
                "QTY_R = '" + sqlValue(model.getQTY_R()) + "', " +
                "QTYR_1 = '" + sqlValue(model.getQTYR_1()) + "', " +
                "QTYR_2 = '" + sqlValue(model.getQTYR_2()) + "', " +
                "QTYR_3 = '" + sqlValue(model.getQTYR_3()) + "', " +
                "QTYR_4 = " + model.getQTYR_4() + ", " +
                "QTYR_5 = " + model.getQTYR_5() + ", " +
                "QTYC = " + model.getQTYC() + ", " +
                "QTYC_1 = " + model.getQTYC_1() + ", " +
                "QTYC_2 = " + model.getQTYC_2() + ", " +
                "QTYC_3 = " + model.getQTYC_3() + ", " +
                "QTYC_4 = " + model.getQTYC_4() + ", " +
                "QTYC_5 = " + model.getQTYC_5() + ", " +
                "AMOUNT = " + model.getAMOUNT() + ", " +
                "REASON = '" + sqlValue(model.getREASON()) + "' " +
                "WHERE CUSTNO = '" + sqlValue(model.getCUSTNO()) + "' " +
                "AND DOCNO = '" + sqlValue(model.getDOCNO()) + "' " +
                "AND SONO = '" + sqlValue(model.getSONO()) + "' " +
                "AND PCODE = '" + sqlValue(model.getPCODE()) + "' " +
                "AND BATCH = '" + sqlValue(model.getBATCH()) + "' " +
                "AND WAREHOUSE = '" + sqlValue(model.getWAREHOUSE()) + "' " +
                "AND LINE_NO = '" + sqlValue(model.getLINE_NO()) + "' " +
                "AND FROM_LOCATION_NO = '" + sqlValue(model.getFROM_LOCATION_NO()) + "' " +
                "AND FLAG_BONUS = '" + sqlValue(model.getFLAG_BONUS()) + "'";
        return runSQL(SQL);
    }

    /**
     * A quantity counts as empty when it is NULL, 0, 0.0 or ''. Empty received quantities are
     * filled from the ordered ones and set values are kept. Every SET expression reads the row as
     * it was before the update, so QTY_R gets exactly the value QTY_B receives. Example: QTY_A 12
     * with QTY_B 0 gives QTY_B = QTY_R = 12; with QTY_B 5 both become 5.
     */
    public boolean updateAllPcode(String custno, String docno, String noseq) {
        String SQL = "UPDATE FDELIVER_D SET " +
                "QTY_B = CASE WHEN QTY_B IS NULL OR QTY_B = 0 OR QTY_B = 0.0 OR QTY_B = '' THEN QTY_A ELSE QTY_B END, " +
                "QTY_R = CASE WHEN QTY_B IS NULL OR QTY_B = 0 OR QTY_B = 0.0 OR QTY_B = '' THEN QTY_A ELSE QTY_B END, " +
                "QTYR_1 = CASE WHEN QTYR_1 IS NULL OR QTYR_1 = 0 OR QTYR_1 = 0.0 OR QTYR_1 = '' THEN QTY_1 ELSE QTYR_1 END, " +
                "QTYR_2 = CASE WHEN QTYR_2 IS NULL OR QTYR_2 = 0 OR QTYR_2 = 0.0 OR QTYR_2 = '' THEN QTY_2 ELSE QTYR_2 END, " +
                "QTYR_3 = CASE WHEN QTYR_3 IS NULL OR QTYR_3 = 0 OR QTYR_3 = 0.0 OR QTYR_3 = '' THEN QTY_3 ELSE QTYR_3 END " +
                "WHERE CUSTNO = '" + sqlValue(custno) + "' " +
                "AND DOCNO = '" + sqlValue(docno) + "' " +
                "AND NOSEQ = '" + sqlValue(noseq) + "' ";
        return runSQL(SQL);
    }

    /**
     * Stamps the photo and invoice number on every line of the delivery across warehouses;
     * readDetailListByInvno later finds these lines through the INVNO written here.
     */
    public boolean updatePhotoAndInvoice(FDeliverDModel model, String FOTO, String INVNO) {
        String SQL =
                "UPDATE FDELIVER_D " +
                        "SET FOTO = '" + sqlValue(FOTO) + "', " +
                        "INVNO = '" + sqlValue(INVNO) + "' " +
                        "WHERE FDELIVER_D.DOCNO = '" + sqlValue(model.getDOCNO()) + "' AND " +
                        "FDELIVER_D.NOSEQ = '" + sqlValue(model.getNOSEQ()) + "' AND " +
                        "FDELIVER_D.SONO = '" + sqlValue(model.getSONO()) + "' AND " +
                        "FDELIVER_D.CUSTNO  = '" + sqlValue(model.getCUSTNO()) + "'";
        return runSQL(SQL);
    }

    /**
     * Has no WHERE clause, so the given verification flag is written onto every line in the table.
     */
    public boolean updateAll(String flagVerifikasi) {
        String SQL = "UPDATE FDELIVER_D SET FLAG_VERIFIKASI = '" + sqlValue(flagVerifikasi) + "'";
        return runSQL(SQL);
    }

    /**
     * Only bonus lines (FLAG_BONUS = 'Y') of the delivery are touched. Their received and QTYC
     * quantities drop to 0 while QTY_B and AMOUNT stay as they were.
     */
    public boolean updateDeleteFromSdeal(FDeliverDModel model) {
        String SQL =
                "UPDATE FDELIVER_D SET " +
                        "QTY_R = 0, QTYR_1 = 0, QTYR_2 = 0, QTYR_3 = 0, QTYR_4 = 0, QTYR_5 = 0, QTYC_1 = 0, QTYC_2 = 0, QTYC_3 = 0, QTYC_4 = 0, QTYC_5 = 0, QTYC = 0 " +
                        "WHERE " +
                        "NOSEQ = '" + sqlValue(model.getNOSEQ()) + "' " +
                        "AND SONO = '" + sqlValue(model.getSONO()) + "' " +
                        "AND DOCNO = '" + sqlValue(model.getDOCNO()) + "' " +
                        "AND CUSTNO = '" + sqlValue(model.getCUSTNO()) + "' " +
                        "AND FLAG_BONUS = 'Y'";
        return runSQL(SQL);
    }

    /**
     * AMOUNT is concatenated unquoted and the line is matched by the same seven columns as
     * updateReceivedAll, without FLAG_BONUS.
     */
    public boolean updateAmount(FDeliverDModel model) {
        String SQL =
                "UPDATE FDELIVER_D SET " +
                        "AMOUNT = " + model.getAMOUNT() + " " +
                        "WHERE CUSTNO = '" + sqlValue(model.getCUSTNO()) + "' " +
                        "AND DOCNO = '" + sqlValue(model.getDOCNO()) + "' " +
                        "AND SONO = '" + sqlValue(model.getSONO()) + "' " +
                        "AND PCODE = '" + sqlValue(model.getPCODE()) + "' " +
                        "AND BATCH = '" + sqlValue(model.getBATCH()) + "' " +
                        "AND WAREHOUSE = '" + sqlValue(model.getWAREHOUSE()) + "' " +
                        "AND LINE_NO = '" + sqlValue(model.getLINE_NO()) + "' " +
                        "AND FROM_LOCATION_NO = '" + sqlValue(model.getFROM_LOCATION_NO()) + "' ";
        return runSQL(SQL);
    }

    /**
     * Resets the amount of every line of the delivery in one warehouse, bonus and regular alike,
     * to its gross BRUTAMOUNT.
     */
    public boolean updateAmountEqualBrutAmount(DeliveryObject object) {
        String SQL = "UPDATE FDELIVER_D SET " +
                "AMOUNT = BRUTAMOUNT " +
                "WHERE CUSTNO = '" + sqlValue(object.getCUSTNO()) + "' " +
                "AND DOCNO = '" + sqlValue(object.getDOCNO()) + "' " +
                "AND SONO = '" + sqlValue(object.getSONO()) + "' " +
                "AND WAREHOUSE = '" + sqlValue(object.getWAREHOUSE()) + "'";
        return runSQL(SQL);
    }

    /**
     * Verified lines of one customer's document that have a positive QTY_R and no quantity back
     * (NULL or 0); the QTY_BACK test appears twice with the same effect as once.
     */
    public ArrayList<FDeliverDModel> readQtyByPcode(String custno, String docno) {
        ArrayList<FDeliverDModel> arrayList = new ArrayList<>();
        String SQL = "SELECT * FROM FDELIVER_D WHERE CUSTNO = '" + sqlValue(custno) + "' " +
                " AND DOCNO = '" + sqlValue(docno) + "' " +
                "AND (QTY_BACK ISNULL OR QTY_BACK = 0) " +
                "AND (QTY_BACK ISNULL OR QTY_BACK = 0) " +
                "AND (QTY_R > 0) " +
                "AND FLAG_VERIFIKASI = 'Y'";

        arrayList = fieldToObjects(SQL, FDeliverDModel.class);
        return arrayList;
    }

    /**
     * Doubles every single quote so a value stays one literal inside the quotes placed around it:
     * O'Neil becomes O''Neil. A null argument becomes the text "null", so the query compares
     * against 'null' rather than testing for NULL, and % or _ pass through unchanged.
     */
    private static String sqlValue(Object value) {
        return String.valueOf(value).replace("'", "''");
    }
}
