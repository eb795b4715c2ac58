/*
 * Reads and writes the FDELIVER delivery table by building each SQL statement as a string and
 * passing it to the inherited helpers. fieldToObjects and fieldToObject map results onto
 * FDeliverModel, DeliverDetailListObject or DeliveryObject, runSQL executes changes, and
 * runSQLExist answers existence checks. Each caller-supplied string goes through escape before it
 * is spliced into a quoted literal, while paging numbers are appended as plain ints. Many reads
 * use GROUP BY on DOCNO or OWNER_INV so that the several lines of one document collapse into one
 * row. Some queries join FDELIVER_D2, FREASON_D1 or the verification tables to add reason text or
 * a second verification flag.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FDeliverModel;
import com.solbetra.eskamobile.Object.DeliverDetailListObject;
import com.solbetra.eskamobile.Object.DeliveryObject;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.StringHelper;

public class FDeliverDAOImpl extends BaseDAOImpl implements BaseDAO<FDeliverModel> {
    public FDeliverDAOImpl(Context context) {
        super(context);
    }

    /**
     * Doubles every single quote so the value stays inside the surrounding '...' literal, so
     * O'Brien becomes O''Brien. String.valueOf turns a null argument into the text null rather
     * than SQL NULL.
     */
    private static String escape(Object value) {
        return String.valueOf(value).replace("'", "''");
    }

    @Override
    public ArrayList<FDeliverModel> readAll() {
        ArrayList<FDeliverModel> list = new ArrayList<>();

        String query = "SELECT * FROM FDELIVER ";

        list = fieldToObjects(query, FDeliverModel.class);

        return list;
    }

    public ArrayList<FDeliverModel> readAll(String CUSTNO) {
        ArrayList<FDeliverModel> list = new ArrayList<>();

        String query = "SELECT * FROM FDELIVER WHERE CUSTNO = '"+escape(CUSTNO)+"'";

        list = fieldToObjects(query, FDeliverModel.class);

        return list;
    }

    public ArrayList<FDeliverModel> readAllNotDelivered(String CUSTNO) {
        ArrayList<FDeliverModel> list = new ArrayList<>();

        // Keeps this customer's documents that have no FDELIVER_D2 row with the same DOCNO for the
        // same customer. The customer test appears twice because the subquery and the outer query
        // filter separately.
        String query = "SELECT * FROM FDELIVER " +
                "WHERE NOT EXISTS " +
                "(SELECT * FROM FDELIVER_D2 WHERE FDELIVER.DOCNO = FDELIVER_D2.DOCNO AND FDELIVER_D2.CUSTNO = '"+escape(CUSTNO)+"') " +
                "AND FDELIVER.CUSTNO = '"+escape(CUSTNO)+"'";

        list = fieldToObjects(query, FDeliverModel.class);

        return list;
    }

    public FDeliverModel read(String DOCNO) {
        FDeliverModel result = new FDeliverModel();

        // DOCNO is the only filter, so lines of the same document for other customers or
        // warehouses also match.
        String query = "SELECT * FROM FDELIVER WHERE DOCNO = '"+escape(DOCNO)+ "'";
        result = fieldToObject(query, FDeliverModel.class);
        return result;
    }

    public boolean insert(FDeliverModel object) {
        String query = createInsertQuery(object, FDeliverModel.class);
        return runSQL(query);
    }

    public boolean delete() {
        // There is no WHERE clause, so every FDELIVER row is removed.
        String query = "DELETE FROM FDELIVER ";
        return runSQL(query);
    }

    public ArrayList<FDeliverModel>readList(String CUSTNO, String DOCNO){
        ArrayList<FDeliverModel> list = new ArrayList<>();

        // In SQLite, SELECT * with GROUP BY returns one row per group and takes the other columns
        // from one of that group's rows. The list therefore holds at most one entry for this
        // document.
        String query = "SELECT * FROM FDELIVER WHERE CUSTNO = '"+escape(CUSTNO)+"' AND DOCNO = '"+escape(DOCNO)+"' GROUP BY DOCNO ";

        list = fieldToObjects(query, FDeliverModel.class);

        return list;
    }

    public ArrayList<FDeliverModel>readVerificationInkasoList(){
        ArrayList<FDeliverModel> list = new ArrayList<>();

        // Returns only verified INVOICE and DN lines, one row per DOCNO as in readList.
        String query = "SELECT * FROM FDELIVER WHERE FLAG_VERIFIKASI = 'Y' AND TYPE_DOC_DEL IN('INVOICE', 'DN') GROUP BY DOCNO ";

        list = fieldToObjects(query, FDeliverModel.class);

        return list;
    }
    public ArrayList<FDeliverModel>readAPJList(){
        ArrayList<FDeliverModel> list = new ArrayList<>();

        String query = "SELECT * FROM FDELIVER D WHERE FLAG_VERIFIKASI = 'Y' AND TYPE_SP = 'XE' GROUP BY DOCNO ";

        list = fieldToObjects(query, FDeliverModel.class);

        return list;
    }
    public ArrayList<FDeliverModel>readOwnerVerificationList(){
        ArrayList<FDeliverModel> list = new ArrayList<>();

        // Grouping by OWNER_INV yields one row per owner among verified lines. Lines with a null
        // owner collapse into a single group.
        String query = "SELECT * FROM FDELIVER D WHERE FLAG_VERIFIKASI = 'Y' GROUP BY OWNER_INV";

        list = fieldToObjects(query, FDeliverModel.class);

        return list;
    }
    public ArrayList<FDeliverModel>readVerificationList(){
        ArrayList<FDeliverModel> list = new ArrayList<>();

        String query = "SELECT * FROM FDELIVER WHERE FLAG_VERIFIKASI = 'Y' ";

        list = fieldToObjects(query, FDeliverModel.class);

        return list;
    }
    public ArrayList<FDeliverModel>readVerificationListByCustno(String CUSTNO){
        ArrayList<FDeliverModel> list = new ArrayList<>();

        String query = "SELECT * FROM FDELIVER WHERE FLAG_VERIFIKASI = 'Y' AND CUSTNO = '"+escape(CUSTNO)+"' ";

        list = fieldToObjects(query, FDeliverModel.class);

        return list;
    }
    public ArrayList<FDeliverModel>readVerificationInkasoList(String CUSTNO, String DOCNO, String WAREHOUSE){
        ArrayList<FDeliverModel> list = new ArrayList<>();

        // Unlike the no-argument overload, this one checks no verification flag or document type.
        // It returns every line of the document for the given customer and warehouse.
        String query = "SELECT FDELIVER.* FROM FDELIVER WHERE CUSTNO = " +
                "'"+escape(CUSTNO)+"' AND DOCNO = '"+escape(DOCNO)+"' AND WAREHOUSE =  '"+escape(WAREHOUSE)+"' ";

        list = fieldToObjects(query, FDeliverModel.class);

        return list;
    }

    public ArrayList<FDeliverModel>readVerifikasiFakturisList(){
        ArrayList<FDeliverModel> list = new ArrayList<>();

        String query = "SELECT * FROM FDELIVER WHERE FLAG_VERIFIKASI = 'Y' AND TYPE_DOC_DEL = 'DN'";

        list = fieldToObjects(query, FDeliverModel.class);

        return list;
    }
    public ArrayList<FDeliverModel>readOwnerInkasoList(){
        ArrayList<FDeliverModel> list = new ArrayList<>();

        // The inner join keeps only documents with an FDELIVER_D2 line whose REASON is not '2'. A
        // null D2 REASON also fails the test, because NULL <> '2' is not true.
        String query = "SELECT * FROM FDELIVER " +
                "INNER JOIN FDELIVER_D2 D2 ON D2.DOCNO = FDELIVER.DOCNO " +
                "WHERE FLAG_VERIFIKASI = 'Y' " +
                " AND TYPE_DOC_DEL IN('INVOICE', 'DN') AND D2.REASON <> '2' GROUP BY OWNER_INV";

        list = fieldToObjects(query, FDeliverModel.class);

        return list;
    }
    public ArrayList<FDeliverModel>readNullInkasoList(String CUSTNO){
        ArrayList<FDeliverModel> list = new ArrayList<>();

        // Selects verified INVOICE and DN documents that have no owner assigned. The left join
        // brings FVERIFIKASI_INKASO's flag in as FLAG_VERIFIKASI_INKASO, which is null when no
        // inkaso verification row exists for the DOCNO.
        String query = "SELECT FVERIFIKASI_INKASO.FLAG_VERIFIKASI AS FLAG_VERIFIKASI_INKASO, FDELIVER.* FROM FDELIVER " +
                "LEFT JOIN FVERIFIKASI_INKASO ON FVERIFIKASI_INKASO.DOCNO = FDELIVER.DOCNO " +
                "WHERE FDELIVER.OWNER_INV is null AND FDELIVER.FLAG_VERIFIKASI = 'Y' AND FDELIVER.TYPE_DOC_DEL IN('INVOICE', 'DN') " +
                " GROUP BY FDELIVER.DOCNO ";

        list = fieldToObjects(query, FDeliverModel.class);

        return list;
    }
    public ArrayList<FDeliverModel>readFakturisList(String CUSTNO){
        ArrayList<FDeliverModel> list = new ArrayList<>();

        // Brings FVERIFIKASI_FAKTURIS's flag in as FLAG_VERIFIKASI_FAKTURIS for verified DN lines.
        // Without GROUP BY, each FDELIVER line appears once per matching verification row.
        String query = "SELECT FVERIFIKASI_FAKTURIS.FLAG_VERIFIKASI AS FLAG_VERIFIKASI_FAKTURIS, FDELIVER.* FROM FDELIVER " +
                "LEFT JOIN FVERIFIKASI_FAKTURIS ON FVERIFIKASI_FAKTURIS.DOCNO = FDELIVER.DOCNO " +
                "WHERE FDELIVER.FLAG_VERIFIKASI = 'Y' AND TYPE_DOC_DEL = 'DN'";

        list = fieldToObjects(query, FDeliverModel.class);

        return list;
    }
    public ArrayList<FDeliverModel>readInkasoList(String OWNER_INV){
        ArrayList<FDeliverModel> list = new ArrayList<>();

        // Follows the same pattern as readNullInkasoList but for one owner, and also requires an
        // FDELIVER_D2 line whose REASON is not '2'. GROUP BY FDELIVER.DOCNO removes the duplicates
        // the joins create.
        String query = "SELECT FVERIFIKASI_INKASO.FLAG_VERIFIKASI AS FLAG_VERIFIKASI_INKASO, FDELIVER.* FROM FDELIVER " +
                "INNER JOIN FDELIVER_D2 on FDELIVER_D2.DOCNO = FDELIVER.DOCNO " +
                "LEFT JOIN FVERIFIKASI_INKASO ON FVERIFIKASI_INKASO.DOCNO = FDELIVER.DOCNO " +
                "WHERE FDELIVER.OWNER_INV = '"+escape(OWNER_INV)+"' AND FDELIVER_D2.REASON <> '2'" +
                "AND FDELIVER.FLAG_VERIFIKASI = 'Y' AND TYPE_DOC_DEL IN('INVOICE', 'DN') GROUP BY FDELIVER.DOCNO ";

        list = fieldToObjects(query, FDeliverModel.class);

        return list;
    }
    public ArrayList<DeliverDetailListObject> readByDocnoList(String CUSTNO, String DOCNO){
        ArrayList<DeliverDetailListObject> list = new ArrayList<>();

        // Lists every line of the document with its reason text from FREASON_D1. KET is null when
        // the REASON code has no matching KODE.
        String query = "SELECT FDELIVER.DOCNO, FDELIVER.CUSTNO, FDELIVER.REASON, FDELIVER.NOREF, " +
                "FDELIVER.NOPOL, FREASON_D1.KET, FDELIVER.FOTO, FDELIVER.SIG, " +
                "FDELIVER.NOSEQ, FDELIVER.SONO, FDELIVER.CREATEDATE, FDELIVER.WAREHOUSE " +
                "FROM FDELIVER LEFT JOIN FREASON_D1 ON FDELIVER.REASON = FREASON_D1.KODE " +
                "WHERE FDELIVER.CUSTNO = '"+escape(CUSTNO)+"' AND FDELIVER.DOCNO = '"+escape(DOCNO)+"' ";

        list = fieldToObjects(query, DeliverDetailListObject.class);

        return list;
    }
    public ArrayList<DeliverDetailListObject> readList(String CUSTNO){
        ArrayList<DeliverDetailListObject> list = new ArrayList<>();

        // The CASE gives '' for a null or empty REASON. Any other row reaches the second WHEN,
        // whose test is then true, so KET takes FREASON_D1.KET, or null for an unknown code.
        // Grouping by document, customer and warehouse gives one row per document per warehouse.
        String query = "SELECT FDELIVER.DOCNO, FDELIVER.CUSTNO, FDELIVER.REASON, FDELIVER.NOREF, FDELIVER.NOPOL, " +
                "CASE WHEN FDELIVER.REASON IS NULL OR FDELIVER.REASON = '' THEN ''" +
                " WHEN FDELIVER.REASON IS NOT NULL OR FDELIVER.REASON != '' THEN FREASON_D1.KET END AS KET, " +
                "FDELIVER.FOTO, FDELIVER.SIG, " +
                "FDELIVER.NOSEQ, FDELIVER.SONO, FDELIVER.CREATEDATE, " +
                "FDELIVER.TYPE_DOC, FDELIVER.FLAG_VERIFIKASI, " +
                "FDELIVER.FREETEXT, " +
                "FDELIVER.WAREHOUSE " +
                "FROM FDELIVER LEFT JOIN FREASON_D1 ON FDELIVER.REASON = FREASON_D1.KODE " +
                "WHERE FDELIVER.CUSTNO = '"+escape(CUSTNO)+"' AND FDELIVER.FLAG_VERIFIKASI = 'Y' " +
                "GROUP BY FDELIVER.DOCNO, FDELIVER.CUSTNO,  FDELIVER.WAREHOUSE ";

        list = fieldToObjects(query, DeliverDetailListObject.class);

        return list;
    }

    public ArrayList<DeliverDetailListObject> readEndVerificationList(){
        ArrayList<DeliverDetailListObject> list = new ArrayList<>();

        // Picks documents that have an end status in any of three forms: reason text from
        // FREASON_D1, a non-empty REASON on the FDELIVER_D2 line joined on all five keys, or an
        // FDELIVER_D line of the same document and customer with a non-empty reason. In WHERE, KET
        // is the joined FREASON_D1 column. Results come one per document and customer, sorted by
        // TYPE_DOC.
        String query = "SELECT FDELIVER.DOCNO, FDELIVER.CUSTNO, FDELIVER.REASON, FDELIVER.NOREF, FDELIVER.NOPOL, " +
                "CASE WHEN FDELIVER.REASON IS NULL OR FDELIVER.REASON = '' THEN ''" +
                " WHEN FDELIVER.REASON IS NOT NULL OR FDELIVER.REASON != '' THEN FREASON_D1.KET END AS STATUSAKHIR, " +
                "FDELIVER.FOTO, " +
                "FDELIVER.SIG, " +
                "FDELIVER.NOSEQ, FDELIVER.SONO, " +
                "FDELIVER.CREATEDATE, " +
                "FDELIVER.TYPE_DOC " +
                "FROM FDELIVER LEFT JOIN FREASON_D1 ON FDELIVER.REASON = FREASON_D1.KODE " +
                "LEFT JOIN FDELIVER_D2 ON FDELIVER_D2.DOCNO = FDELIVER.DOCNO AND " +
                "FDELIVER_D2.NOSEQ = FDELIVER.NOSEQ AND " +
                "FDELIVER_D2.SONO = FDELIVER.SONO AND " +
                "FDELIVER_D2.INVNO = FDELIVER.INVNO AND " +
                "FDELIVER_D2.CUSTNO = FDELIVER.CUSTNO " +
                "WHERE KET <> '' OR FDELIVER_D2.REASON <> '' OR " +
                "FDELIVER.DOCNO IN " +
                "(SELECT D3.DOCNO FROM FDELIVER_D AS D3 WHERE " +
                "D3.DOCNO = FDELIVER.DOCNO AND D3.CUSTNO = FDELIVER.CUSTNO AND " +
                "D3.REASON <> '') GROUP BY FDELIVER.DOCNO, FDELIVER.CUSTNO " +
                "ORDER BY FDELIVER.TYPE_DOC ";
        list = fieldToObjects(query, DeliverDetailListObject.class);

        return list;
    }

    public ArrayList<DeliveryObject> readAllByDocSR(String CUSTNO, int start, int limit) {
        ArrayList<DeliveryObject> list = new ArrayList<>();

        // Returns a page of this customer's SR documents that have a matching FDELIVER_D2 line
        // whose REASON is not '2'. SQLite reads LIMIT start, limit as offset then count, so start
        // 20 and limit 10 return the 21st to 30th grouped rows. With no ORDER BY, the page order
        // is whatever SQLite produces.
        String query = "SELECT FDELIVER.* FROM FDELIVER " +
                "INNER JOIN FDELIVER_D2 ON FDELIVER_D2.CUSTNO = FDELIVER.CUSTNO AND " +
                "FDELIVER_D2.NOSEQ = FDELIVER.NOSEQ AND FDELIVER_D2.DOCNO = FDELIVER.DOCNO " +
                "AND FDELIVER_D2.SONO = FDELIVER.SONO AND FDELIVER_D2.WAREHOUSE = FDELIVER.WAREHOUSE " +
                "WHERE FDELIVER.CUSTNO  = '"+escape(CUSTNO)+"' AND FDELIVER_D2.REASON <> '2' AND FDELIVER.TYPE_DOC = 'SR' " +
                "GROUP BY FDELIVER.DOCNO, FDELIVER.NOSEQ, FDELIVER.SONO, FDELIVER.CUSTNO, FDELIVER.WAREHOUSE  " +
                "LIMIT " + start + ", " + limit;
        list = fieldToObjects(query, DeliveryObject.class);

        return list;
    }

    public FDeliverModel readByDocno(String DOCNO, String CUSTNO) {
        FDeliverModel result = new FDeliverModel();

        String query = "";
        // A non-empty DOCNO takes precedence and CUSTNO is then ignored; only an empty DOCNO falls
        // back to the customer. DOCNO must not be null, because contentEquals is called on it.
        if (!DOCNO.contentEquals("")){
            query = "SELECT * FROM FDELIVER " +
                    "WHERE DOCNO = '"+escape(DOCNO)+ "' ";
        } else {
            query = "SELECT * FROM FDELIVER " +
                    "WHERE CUSTNO = '"+escape(CUSTNO)+"'";
        }
        result = fieldToObject(query, FDeliverModel.class);
        return result;
    }

    public FDeliverModel read(String CUSTNO,
                              String DOCNO,
                              String WAREHOUSE,
                              String SONO) {
        FDeliverModel result = new FDeliverModel();

        // CUSTNO is always filtered, and each other argument narrows the query only when it is
        // non-empty, so '' means any value. For example, read("C1", "", "W1", "") runs WHERE
        // CUSTNO = 'C1' AND WAREHOUSE ='W1' GROUP BY DOCNO. DOCNO, WAREHOUSE and SONO must be
        // non-null.
        String query = "SELECT * FROM FDELIVER WHERE CUSTNO = '"+escape(CUSTNO)+ "' ";

        if (!DOCNO.contentEquals("")){
            query +="AND DOCNO ='"+escape(DOCNO)+"' ";
        }
        if (!WAREHOUSE.contentEquals("")){
            query +="AND WAREHOUSE ='"+escape(WAREHOUSE)+"' ";
        }
        if (!SONO.contentEquals("")){
            query +="AND SONO ='"+escape(SONO)+"' ";
        }

        // Each appended clause ends with a space, so GROUP BY can follow directly.
        query +="GROUP BY DOCNO";

        result = fieldToObject(query, FDeliverModel.class);
        return result;
    }

    public FDeliverModel readGroupByNoseq() {
        FDeliverModel result = new FDeliverModel();

        String query = "SELECT * FROM FDELIVER GROUP BY NOSEQ";
        result = fieldToObject(query, FDeliverModel.class);
        return result;
    }

    public FDeliverModel readGroupByNopol() {
        FDeliverModel result = new FDeliverModel();

        // Only NOPOL is selected, so it is the only field read from the table.
        String query = "SELECT FDELIVER.NOPOL FROM FDELIVER GROUP BY NOPOL ";
        result = fieldToObject(query, FDeliverModel.class);
        return result;
    }

    public boolean exist(String CUSTNO, String DOCNO) {
        // Returns true when this customer has any line for the document. The GROUP BY does not
        // change whether a row exists.
        String query = "SELECT * FROM FDELIVER WHERE CUSTNO = '"+escape(CUSTNO)+"' " +
                "AND DOCNO = '"+escape(DOCNO)+"' GROUP BY DOCNO";
        return runSQLExist(query);
    }

    public boolean existByDocumentType(String CUSTNO, String TYPE_DOC) {
        String query = "SELECT * FROM FDELIVER WHERE CUSTNO = '"+escape(CUSTNO)+"' " +
                "AND TYPE_DOC = '"+escape(TYPE_DOC)+"' GROUP BY TYPE_DOC";
        return runSQLExist(query);
    }

    public boolean existNotFinish() {
        // REASON = '' does not match a null REASON, so only lines with an explicitly empty reason
        // count as unfinished.
        String query = "SELECT * FROM FDELIVER WHERE REASON = '' ";
        return runSQLExist(query);
    }

    public boolean existSending(String CUSTNO, String DOCNO) {
        // ISNULL is SQLite's postfix null test, so this overload looks for lines whose FLAG_APPR
        // is null. The no-argument overload looks for an empty string instead, so a line holding
        // '' matches only there and a null one only here.
        String query = "SELECT * FROM FDELIVER WHERE CUSTNO = '"+escape(CUSTNO)+"' AND DOCNO = '"+escape(DOCNO)+"' AND FLAG_APPR ISNULL";
        return runSQLExist(query);
    }

    public boolean existSending() {
        String query = "SELECT * FROM FDELIVER WHERE FLAG_APPR = ''";
        return runSQLExist(query);
    }

    public boolean updateFlagAppr(String flag, String CUSTNO, String DOCNO) {
        // Sets the approval flag on every line of the document for this customer.
        String query = "UPDATE FDELIVER SET FLAG_APPR = '"+escape(flag)+"' " +
                "WHERE CUSTNO = '"+escape(CUSTNO)+"' AND DOCNO = '"+escape(DOCNO)+"' ";
        return runSQL(query);
    }

    public boolean updateFlagVerifikasi(String flag, String CUSTNO, String DOCNO, String NOSEQ, String WAREHOUSE){
        // Narrows the update to one line by customer, document, warehouse and NOSEQ, with NOSEQ
        // compared as quoted text.
        String query = "UPDATE FDELIVER SET FLAG_VERIFIKASI = '"+escape(flag)+"' " +
                "WHERE CUSTNO = '"+escape(CUSTNO)+"'" +
                " AND DOCNO = '"+escape(DOCNO)+"'" +
                " AND WAREHOUSE = '"+escape(WAREHOUSE)+"'" +
                " AND NOSEQ = '"+escape(NOSEQ)+"' ";
        return runSQL(query);
    }

    public boolean updateFlagVerifikasiN(){
        // There is no WHERE clause, so every row is reset to 'N'.
        String query = "UPDATE FDELIVER SET FLAG_VERIFIKASI = 'N'";
        return runSQL(query);
    }

    public boolean updateFlagVerifikasiN(String flag, String CUSTNO, String DOCNO, String NOSEQ, String WAREHOUSE){
        // Writes a fixed 'N' to the line keyed as in updateFlagVerifikasi.
        String query = "UPDATE FDELIVER SET FLAG_VERIFIKASI = 'N' " +
                "WHERE CUSTNO = '"+escape(CUSTNO)+"'" +
                " AND DOCNO = '"+escape(DOCNO)+"'" +
                " AND WAREHOUSE = '"+escape(WAREHOUSE)+"'" +
                " AND NOSEQ = '"+escape(NOSEQ)+"' ";

        return runSQL(query);
    }

    public boolean updateVerfikasiBack(String flag, String CUSTNO, String DOCNO, String NOSEQ) {
        // The update is keyed without warehouse, so the flag goes to matching lines in every
        // warehouse.
        String query = "UPDATE FDELIVER SET FLAG_VERIFIKASI_BACK = '"+escape(flag)+"' " +
                "WHERE CUSTNO = '"+escape(CUSTNO)+"' AND DOCNO = '"+escape(DOCNO)+"' AND NOSEQ = '"+escape(NOSEQ)+"'";
        return runSQL(query);
    }

    public boolean updateReason(DeliveryObject DELIVERYOBJECT,
                                String REASON,
                                String FOTO,
                                String FREETEXT) {
        // Takes the keys NOSEQ, SONO, DOCNO and CUSTNO from the delivery object, without
        // WAREHOUSE. SIG is left unchanged.
        String query = "UPDATE FDELIVER SET REASON = '"+escape(REASON)+"', FOTO = '"+escape(FOTO)+"', " +
                "FREETEXT = '"+escape(FREETEXT)+"' " +
                "WHERE NOSEQ = '"+escape(DELIVERYOBJECT.getNOSEQ())+"' " +
                "AND SONO = '"+escape(DELIVERYOBJECT.getSONO())+"' AND DOCNO = '"+escape(DELIVERYOBJECT.getDOCNO())+"' " +
                "AND CUSTNO = '"+escape(DELIVERYOBJECT.getCUSTNO())+"'";

        return runSQL(query);
    }

    public boolean updateReset(String CUSTNO, String DOCNO) {
        // Clears reason, photo and signature on all lines of the document. This leaves them in the
        // state existNotFinish counts as unfinished.
        String query = "UPDATE FDELIVER " +
                "SET REASON = '',FOTO = '',SIG = '' " +
                "WHERE CUSTNO = '"+escape(CUSTNO)+"' AND DOCNO = '"+escape(DOCNO)+"' ";

        return runSQL(query);
    }

    public boolean updateResetFotoReason(FDeliverModel MODEL) {
        // Clears only reason and photo, keeps SIG, and limits the reset to the model's warehouse.
        String query = "UPDATE FDELIVER " +
                "SET REASON = '', FOTO = '' " +
                "WHERE CUSTNO = '"+escape(MODEL.getCUSTNO())+"' " +
                "AND DOCNO = '"+escape(MODEL.getDOCNO())+"' AND WAREHOUSE = '"+escape(MODEL.getWAREHOUSE())+"' ";

        return runSQL(query);
    }

    public boolean updateDataDummy(){
        String query = "UPDATE FDELIVER SET INVNO = '220056983', AMOUNT = '2500000' WHERE CUSTNO = 'CUS0011117' AND DOCNO = '1010100/FP/220412/0053'";
        return runSQL(query);
    }

    public String getTypeDoc(String CUSTNO, String DOCNO){
        String result = "";
        // An empty TYPE_DOC gives ''. Any other value passes through StringHelper.removeNull.
        // getTYPE_PAYMENT and getFlagVerification follow the same steps for their columns.
        String query = "SELECT * FROM FDELIVER WHERE CUSTNO = '"+escape(CUSTNO)+"' AND DOCNO = '"+escape(DOCNO)+"'";
        FDeliverModel object = fieldToObject(query, FDeliverModel.class);
        if (!object.getTYPE_DOC().contentEquals("")){
            result = StringHelper.removeNull(object.getTYPE_DOC());
        } else {
            result = "";
        }

        return result;
    }
    public String getTYPE_PAYMENT(String CUSTNO, String DOCNO){
        String result = "";
        String query = "SELECT * FROM FDELIVER WHERE CUSTNO = '"+escape(CUSTNO)+"' AND DOCNO = '"+escape(DOCNO)+"'";
        FDeliverModel object = fieldToObject(query, FDeliverModel.class);
        if (!object.getTYPE_PAYMENT().contentEquals("")){
            result = StringHelper.removeNull(object.getTYPE_PAYMENT());
        } else {
            result = "";
        }

        return result;
    }
    public String getFlagVerification(String CUSTNO,
                                      String DOCNO){
        String result = "";
        String query = "SELECT * FROM FDELIVER WHERE CUSTNO = '"+escape(CUSTNO)+"' AND DOCNO = '"+escape(DOCNO)+"'";
        FDeliverModel object = fieldToObject(query, FDeliverModel.class);
        if (!object.getFLAG_VERIFIKASI().contentEquals("")){
            result = StringHelper.removeNull(object.getFLAG_VERIFIKASI());
        } else {
            result = "";
        }

        return result;
    }
    public double getAmount(String CUSTNO, String DOCNO){
        double result = 0.0;
        String query = "SELECT * FROM FDELIVER WHERE CUSTNO = '"+escape(CUSTNO)+"' AND DOCNO = '"+escape(DOCNO)+"'";

        // Returns AMOUNT only when it is positive; zero or a negative value gives 0.0, so -150.0
        // yields 0.0.
        FDeliverModel object = fieldToObject(query, FDeliverModel.class);
        if (object.getAMOUNT() > 0){
            result = object.getAMOUNT();
        } else {
            result = 0.0;
        }
        return result;
    }

    public boolean updateFlag(String FLAG){
        boolean result;
        // There is no WHERE clause, so FLAG_KIRIM changes on every row.
        String query = "UPDATE FDELIVER SET FLAG_KIRIM = '"+escape(FLAG)+"'";
        result = runSQL(query);
        return result;
    }

    public boolean updateReasonReject(String reason,
                                      String freetext,
                                      String foto,
                                      String sig,
                                      String docno,
                                      String custno) {
        // Matches on customer and document only, so every line of the document gets the same
        // reason, photo, signature and text.
        String query = "UPDATE FDELIVER SET REASON = '"+escape(reason)+"', FOTO = '"+escape(foto)+"', " +
                "SIG = '"+escape(sig)+"', FREETEXT = '"+escape(freetext)+"' " +
                "WHERE CUSTNO = '"+escape(custno)+"' AND DOCNO = '"+escape(docno)+"' " +
                "";

        return runSQL(query);
    }
    public boolean isExistDocDel(String docno, String type_doc_del){
        // Returns true when any line with this DOCNO has the given TYPE_DOC_DEL, for any customer.
        String query = "SELECT * FROM FDELIVER WHERE DOCNO = '"+escape(docno)+"' " +
                "AND TYPE_DOC_DEL ='"+escape(type_doc_del)+"'";
        return runSQLExist(query);
    }

    @Override
    public boolean update(FDeliverModel object) {
        return false;
    }
}
