/*
 * Reads and writes the FAR table of the local SQLite database and builds read-only reports that
 * join FAR with the cheque, giro, transfer, other-payment and CN/DN tables for one invoice or
 * customer. Each method builds one SQL string and hands it to a helper from BaseDAOImpl: runSQL
 * for changes, runSQLExist for existence checks, fieldToObject or fieldToObjects to map rows into
 * a model class, and fieldToDouble for a single number. Every string argument passes through quote
 * before it is joined into SQL. Paged reads append "LIMIT offset, row". Some reads first check
 * with isExistTable whether FAR_HIST exists and switch query text on the answer.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FArModel;
import com.solbetra.eskamobile.Object.ARDetailListObject;
import com.solbetra.eskamobile.Object.ARPhotoListObject;
import com.solbetra.eskamobile.Object.CashierPaymentObject;
import com.solbetra.eskamobile.Object.PaymentHistoryObject;
import com.solbetra.eskamobile.Object.PiutangObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

public class FArDAOImpl extends BaseDAOImpl implements BaseDAO<FArModel> {
    public FArDAOImpl(Context context) {
        super(context);
    }

    /**
     * Escapes a value as an SQL string literal; sqlEscapeString doubles inner single quotes and
     * wraps the result in single quotes, so A'B becomes 'A''B'. String.valueOf turns a null
     * argument into the four letters null, so a null key matches the text 'null', never SQL NULL.
     */
    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public ArrayList<FArModel> readAll() {
        ArrayList<FArModel> arrayList = new ArrayList<>();
        // The list created on the line above is replaced by the one returned from fieldToObjects.
        arrayList = fieldToObjects("SELECT * FROM FAR", FArModel.class);
        return arrayList;
    }

    @Override
    public boolean insert(FArModel object) {
        String sql = createInsertQuery(object, FArModel.class);
        return runSQL(sql);
    }

    @Override
    public boolean update(FArModel object) {
        // Rows are matched on INVNO together with CUSTNO, so the update reaches every FAR row that
        // shares this invoice and customer pair.
        String[] whereColumn = {"INVNO", "CUSTNO"};
        Object[] whereArg = {object.getINVNO(), object.getCUSTNO()};
        String sql = createUpdateQuery(object, FArModel.class, whereColumn, whereArg);
        return runSQL(sql);
    }

    @Override
    public boolean delete() {
        // Removes every row of FAR, with no condition.
        return runSQL("DELETE FROM FAR");
    }

    /**
     * Parameters come as (custno, invno), the reverse of isExist(invno, custno) and
     * getSummaryCashAmount(invno, custno), so callers must watch the order.
     */
    public boolean delete(String custno, String invno){
        return runSQL("DELETE FROM FAR WHERE INVNO = " + quote(invno) + " AND CUSTNO = " + quote(custno) + " ");
    }

    /**
     * Removes the invoice's rows for every customer, since CUSTNO is not part of the condition.
     */
    public boolean delete(String invno) {
        return runSQL("DELETE FROM FAR WHERE INVNO = " + quote(invno));
    }

    public boolean deleteByCustno(String custno) {
        return  runSQL("DELETE FROM FAR WHERE CUSTNO = " + quote(custno));
    }

    public ArrayList<FArModel> readFARList(String custno, String invno) {
        ArrayList<FArModel> arrayList = new ArrayList<>();
        arrayList = fieldToObjects("SELECT * FROM FAR WHERE CUSTNO = " + quote(custno) + " AND INVNO = " + quote(invno), FArModel.class);
        return arrayList;
    }

    /**
     * Lists every amount applied to one invoice from five sources, tagged U for FAR cash, C for
     * cheques, G for giros, T for transfers and O for other payments. The WHERE tests
     * FPIUTANG.INVNO after a LEFT JOIN, so a source row with no matching FPIUTANG invoice is
     * dropped, as with an inner join. UNION also removes duplicates, so two identical source rows
     * show once. The outer SELECT orders the merged rows by NOSEQ across all sources.
     */
    public ArrayList<PiutangObject> readPiutangAll(String invno) {
        ArrayList<PiutangObject> arrayList = new ArrayList<>();
        arrayList = fieldToObjects("SELECT * FROM(" +
                "SELECT FPIUTANG.INVNO AS INVNO, '' AS DOCNO, FPIUTANG.REALINV, FAR.CASTAMOUNT AS USEDAMOUNT, FAR.NOSEQ, 'U' AS TYPE FROM FAR LEFT JOIN FPIUTANG ON FPIUTANG.INVNO = FAR.INVNO WHERE FPIUTANG.INVNO = " + quote(invno) + " " +
                "UNION " +
                "SELECT FPIUTANG.INVNO AS INVNO, FARCHEQ.CEKNO AS DOCNO, FPIUTANG.REALINV, FARCHEQ.USEDAMOUNT AS USEDAMOUNT, FARCHEQ.NOSEQ, 'C' AS TYPE FROM FARCHEQ LEFT JOIN FPIUTANG ON FPIUTANG.INVNO = FARCHEQ.INVNO WHERE FPIUTANG.INVNO = " + quote(invno) + " " +
                "UNION " +
                "SELECT FPIUTANG.INVNO AS INVNO, FARGIRO.CEKNO AS DOCNO, FPIUTANG.REALINV, FARGIRO.USEDAMOUNT AS USEDAMOUNT, FARGIRO.NOSEQ, 'G' AS TYPE FROM FARGIRO LEFT JOIN FPIUTANG ON FPIUTANG.INVNO = FARGIRO.INVNO WHERE FPIUTANG.INVNO = " + quote(invno) + " " +
                "UNION " +
                "SELECT FPIUTANG.INVNO AS INVNO, FARTRANS.TRANSNO AS DOCNO, FPIUTANG.REALINV, FARTRANS.USEDAMOUNT AS USEDAMOUNT, FARTRANS.NOSEQ, 'T' AS TYPE FROM FARTRANS LEFT JOIN FPIUTANG ON FPIUTANG.INVNO = FARTRANS.INVNO WHERE FPIUTANG.INVNO = " + quote(invno) + " " +
                "UNION " +
                "SELECT FPIUTANG.INVNO AS INVNO, FAR_OTHERS.KODE AS DOCNO, FPIUTANG.REALINV, FAR_OTHERS.NOMINAL AS USEDAMOUNT, FAR_OTHERS.NOSEQ, 'O' AS TYPE FROM FAR_OTHERS LEFT JOIN FPIUTANG ON FPIUTANG.INVNO = FAR_OTHERS.INVNO WHERE FPIUTANG.INVNO = " + quote(invno) +
                ") ORDER BY NOSEQ", PiutangObject.class);
        return arrayList;
    }

    public ArrayList<FArModel> readDepositList() {
        ArrayList<FArModel> arrayList = new ArrayList<>();
        // Both query texts keep FAR rows with cash above zero whose invoice is absent from
        // FTRANS_BANK. HIST adds the same columns from FAR_HIST under the same filter. The column
        // lists are written out so both halves of the UNION line up.
        String HIST = "SELECT * FROM (SELECT FAR.INVNO, FAR.CUSTNO, FAR.CASTAMOUNT, FAR.CEK1NO, FAR.PAY1AMOUNT, FAR.CEK2NO, FAR.PAY2AMOUNT, FAR.FLAG, FAR.REMARK, FAR.SLSNO, FAR.CASHDISC, FAR.TRSNO, FAR.TRSAMT, FAR.RTNNO, FAR.RTNAMT,FAR.RTNSLSNO, FAR.NCDNO, FAR.NCDAMT, FAR.MATERAI, FAR.AR_OUT, FAR.TGL_AR, FAR.NO_TF, FAR.DINO, FAR.BID_ORIGIN, FAR.CUSTNO_ORIGIN, FAR.DIDATE, FAR.INVAMOUNT, FAR.INV_OUT, FAR.NOSEQ, FAR.PHOTO, FAR.REALINV, FAR.SLSNO_ORIGIN, FAR.PAYNO_TO, FAR.SIG FROM FAR WHERE CASTAMOUNT > 0 AND INVNO NOT IN (SELECT INVNO FROM FTRANS_BANK) UNION SELECT FAR_HIST.INVNO, FAR_HIST.CUSTNO, FAR_HIST.CASTAMOUNT, FAR_HIST.CEK1NO, FAR_HIST.PAY1AMOUNT, FAR_HIST.CEK2NO, FAR_HIST.PAY2AMOUNT, FAR_HIST.FLAG, FAR_HIST.REMARK, FAR_HIST.SLSNO, FAR_HIST.CASHDISC, FAR_HIST.TRSNO, FAR_HIST.TRSAMT, FAR_HIST.RTNNO, FAR_HIST.RTNAMT, FAR_HIST.RTNSLSNO, FAR_HIST.NCDNO, FAR_HIST.NCDAMT, FAR_HIST.MATERAI, FAR_HIST.AR_OUT, FAR_HIST.TGL_AR, FAR_HIST.NO_TF, FAR_HIST.DINO, FAR_HIST.BID_ORIGIN, FAR_HIST.CUSTNO_ORIGIN, FAR_HIST.DIDATE, FAR_HIST.INVAMOUNT, FAR_HIST.INV_OUT, FAR_HIST.NOSEQ, FAR_HIST.PHOTO, FAR_HIST.REALINV, FAR_HIST.SLSNO_ORIGIN, FAR_HIST.PAYNO_TO, FAR_HIST.SIG FROM FAR_HIST WHERE CASTAMOUNT > 0 AND INVNO NOT IN (SELECT INVNO FROM FTRANS_BANK)) ";
        String QUERY = "SELECT * FROM (SELECT FAR.INVNO, FAR.CUSTNO, FAR.CASTAMOUNT, FAR.CEK1NO, FAR.PAY1AMOUNT, FAR.CEK2NO, FAR.PAY2AMOUNT, FAR.FLAG, FAR.REMARK, FAR.SLSNO, FAR.CASHDISC, FAR.TRSNO, FAR.TRSAMT, FAR.RTNNO, FAR.RTNAMT,FAR.RTNSLSNO, FAR.NCDNO, FAR.NCDAMT, FAR.MATERAI, FAR.AR_OUT, FAR.TGL_AR, FAR.NO_TF, FAR.DINO, FAR.BID_ORIGIN, FAR.CUSTNO_ORIGIN, FAR.DIDATE, FAR.INVAMOUNT, FAR.INV_OUT, FAR.NOSEQ, FAR.PHOTO, FAR.REALINV, FAR.SLSNO_ORIGIN, FAR.PAYNO_TO, FAR.SIG FROM FAR WHERE CASTAMOUNT > 0 AND INVNO NOT IN (SELECT INVNO FROM FTRANS_BANK) )";
        // When FAR_HIST exists, HIST is used; otherwise QUERY is used. Either way the result is
        // sorted by INVNO.
        QUERY = (isExistTable("FAR_HIST") ? HIST : QUERY) + "ORDER BY INVNO";
        arrayList = fieldToObjects(QUERY, FArModel.class);
        return arrayList;
    }

    /**
     * Differs from readDepositList by joining FRUTE on CUSTNO and keeping FAR rows only when
     * FRUTE.ST_VISIT is 'S'. Because this test sits in the WHERE, a FAR row with no FRUTE match is
     * dropped.
     */
    public ArrayList<FArModel> readDepositListView() {
        ArrayList<FArModel> arrayList = new ArrayList<>();
        // In HIST, the FAR_HIST half filters only on CASTAMOUNT above zero. Its FRUTE join adds no
        // condition, so its rows are not checked against FTRANS_BANK or ST_VISIT.
        String HIST = "SELECT * FROM (SELECT FAR.INVNO, FAR.CUSTNO, FAR.CASTAMOUNT, FAR.CEK1NO, FAR.PAY1AMOUNT, FAR.CEK2NO, FAR.PAY2AMOUNT, FAR.FLAG, FAR.REMARK, FAR.SLSNO, FAR.CASHDISC, FAR.TRSNO, FAR.TRSAMT, FAR.RTNNO, FAR.RTNAMT,FAR.RTNSLSNO, FAR.NCDNO, FAR.NCDAMT, FAR.MATERAI, FAR.AR_OUT, FAR.TGL_AR, FAR.NO_TF, FAR.DINO, FAR.BID_ORIGIN, FAR.CUSTNO_ORIGIN, FAR.DIDATE, FAR.INVAMOUNT, FAR.INV_OUT, FAR.NOSEQ, FAR.PHOTO, FAR.REALINV, FAR.SLSNO_ORIGIN, FAR.PAYNO_TO, FAR.SIG FROM FAR LEFT JOIN FRUTE ON FRUTE.CUSTNO = FAR.CUSTNO WHERE FAR.CASTAMOUNT > 0 AND FAR.INVNO NOT IN (SELECT INVNO FROM FTRANS_BANK) AND FRUTE.ST_VISIT = 'S' UNION SELECT FAR_HIST.INVNO, FAR_HIST.CUSTNO, FAR_HIST.CASTAMOUNT, FAR_HIST.CEK1NO, FAR_HIST.PAY1AMOUNT, FAR_HIST.CEK2NO, FAR_HIST.PAY2AMOUNT, FAR_HIST.FLAG, FAR_HIST.REMARK, FAR_HIST.SLSNO, FAR_HIST.CASHDISC, FAR_HIST.TRSNO, FAR_HIST.TRSAMT, FAR_HIST.RTNNO, FAR_HIST.RTNAMT, FAR_HIST.RTNSLSNO, FAR_HIST.NCDNO, FAR_HIST.NCDAMT, FAR_HIST.MATERAI, FAR_HIST.AR_OUT, FAR_HIST.TGL_AR, FAR_HIST.NO_TF, FAR_HIST.DINO, FAR_HIST.BID_ORIGIN, FAR_HIST.CUSTNO_ORIGIN, FAR_HIST.DIDATE, FAR_HIST.INVAMOUNT, FAR_HIST.INV_OUT, FAR_HIST.NOSEQ, FAR_HIST.PHOTO, FAR_HIST.REALINV, FAR_HIST.SLSNO_ORIGIN, FAR_HIST.PAYNO_TO, FAR_HIST.SIG FROM FAR_HIST LEFT JOIN FRUTE ON FRUTE.CUSTNO = FAR_HIST.CUSTNO WHERE FAR_HIST.CASTAMOUNT > 0) ";
        String QUERY = "SELECT * FROM (SELECT FAR.INVNO, FAR.CUSTNO, FAR.CASTAMOUNT, FAR.CEK1NO, FAR.PAY1AMOUNT, FAR.CEK2NO, FAR.PAY2AMOUNT, FAR.FLAG, FAR.REMARK, FAR.SLSNO, FAR.CASHDISC, FAR.TRSNO, FAR.TRSAMT, FAR.RTNNO, FAR.RTNAMT,FAR.RTNSLSNO, FAR.NCDNO, FAR.NCDAMT, FAR.MATERAI, FAR.AR_OUT, FAR.TGL_AR, FAR.NO_TF, FAR.DINO, FAR.BID_ORIGIN, FAR.CUSTNO_ORIGIN, FAR.DIDATE, FAR.INVAMOUNT, FAR.INV_OUT, FAR.NOSEQ, FAR.PHOTO, FAR.REALINV, FAR.SLSNO_ORIGIN, FAR.PAYNO_TO, FAR.SIG FROM FAR LEFT JOIN FRUTE ON FRUTE.CUSTNO = FAR.CUSTNO WHERE FAR.CASTAMOUNT > 0 AND FAR.INVNO NOT IN (SELECT INVNO FROM FTRANS_BANK) AND FRUTE.ST_VISIT = 'S' )";
        QUERY = (isExistTable("FAR_HIST") ? HIST : QUERY) + "ORDER BY INVNO ";
        arrayList = fieldToObjects(QUERY, FArModel.class);
        return arrayList;
    }

    /**
     * Paged variant of the FRUTE-filtered deposit list. It selects FAR.* and FAR_HIST.* instead of
     * named columns, so the UNION works only while both tables have the same column count.
     */
    public ArrayList<FArModel> readDepositList(int offset, int row) {
        ArrayList<FArModel> arrayList = new ArrayList<>();
        String HIST = "SELECT * FROM (SELECT FAR.* FROM FAR LEFT JOIN FRUTE ON FRUTE.CUSTNO = FAR.CUSTNO WHERE FAR.CASTAMOUNT > 0 AND FAR.INVNO NOT IN (SELECT INVNO FROM FTRANS_BANK) AND FRUTE.ST_VISIT = 'S' UNION SELECT FAR_HIST.* FROM FAR_HIST LEFT JOIN FRUTE ON FRUTE.CUSTNO = FAR_HIST.CUSTNO WHERE FAR_HIST.CASTAMOUNT > 0) ";
        String QUERY = "SELECT * FROM (SELECT FAR.* FROM FAR LEFT JOIN FRUTE ON FRUTE.CUSTNO = FAR.CUSTNO WHERE FAR.CASTAMOUNT > 0 AND FAR.INVNO NOT IN (SELECT INVNO FROM FTRANS_BANK) AND FRUTE.ST_VISIT = 'S' )";
        // SQLite reads "LIMIT a, b" as skip a rows, then return at most b. For example, offset 20
        // and row 10 give rows 21 to 30 in INVNO order.
        QUERY = (isExistTable("FAR_HIST") ? HIST : QUERY) + "ORDER BY INVNO LIMIT " + offset + ", " + row;
        arrayList = fieldToObjects(QUERY, FArModel.class);
        return arrayList;
    }

    /**
     * Builds one display row per payment on the invoice: cash from FAR, then cheque, giro,
     * transfer and other payments. TYPE is a localized resource string in upper case, so its value
     * depends on the device language. BANK comes from FBANK rows flagged FLAG_BANK_ASAL 'Y' for
     * the payer's bank. For transfers it reads as payer bank, the lower-case localized word for
     * "to", then OURBANK, the FBANK row flagged 'N'. With SQLite ||, the whole BANK text is NULL
     * if either bank name is missing.
     */
    public ArrayList<ARDetailListObject> readARList(String custno, String invno) {
        ArrayList<ARDetailListObject> arrayList = new ArrayList<>();
        String sql = "SELECT '" + context.getString(R.string.cash).toUpperCase() +   "' AS TYPE,'' AS DOCNO, CASTAMOUNT AS AMOUNT,'' AS BANK FROM FAR WHERE CUSTNO = " + quote(custno) + " AND INVNO = " + quote(invno) + " " +
                "UNION " +
                "SELECT '" + context.getString(R.string.cheque).toUpperCase() + "' AS TYPE, FARCHEQ.CEKNO AS DOCNO, FARCHEQ.USEDAMOUNT AS AMOUNT, FBANK.KET AS BANK FROM FARCHEQ LEFT JOIN FCHEQ ON FCHEQ.CUSTNO = FARCHEQ.CUSTNO AND FCHEQ.CEKNO = FARCHEQ.CEKNO LEFT JOIN FBANK ON FBANK.KODE = FCHEQ.BANK_ASAL AND FBANK.FLAG_BANK_ASAL = 'Y' WHERE FARCHEQ.CUSTNO = " + quote(custno) + " AND FARCHEQ.INVNO = " + quote(invno) + " " +
                "UNION " +
                "SELECT '" + context.getString(R.string.giro).toUpperCase() + "' AS TYPE, FARGIRO.CEKNO AS DOCNO, FARGIRO.USEDAMOUNT AS AMOUNT, FBANK.KET AS BANK FROM FARGIRO LEFT JOIN FGIRO ON FGIRO.CUSTNO = FARGIRO.CUSTNO AND FGIRO.CEKNO = FARGIRO.CEKNO LEFT JOIN FBANK ON FBANK.KODE = FGIRO.BANK_ASAL AND FBANK.FLAG_BANK_ASAL = 'Y' WHERE FARGIRO.CUSTNO = " + quote(custno) + " AND FARGIRO.INVNO = " + quote(invno) + " " +
                "UNION " +
                "SELECT '" + context.getString(R.string.transfer).toUpperCase() + "' AS TYPE, FARTRANS.TRANSNO AS DOCNO, FARTRANS.USEDAMOUNT AS AMOUNT, FBANK.KET || ' " + context.getString(R.string.to).toLowerCase() + " ' || OURBANK.KET AS BANK FROM FARTRANS LEFT JOIN FTRANS ON FTRANS.CUSTNO = FARTRANS.CUSTNO AND FTRANS.TRANSNO = FARTRANS.TRANSNO LEFT JOIN FBANK ON FBANK.KODE = FTRANS.BANK_ASAL AND FBANK.FLAG_BANK_ASAL = 'Y' LEFT JOIN FBANK AS OURBANK ON OURBANK.KODE = FTRANS.BANKNM AND OURBANK.FLAG_BANK_ASAL = 'N' WHERE FARTRANS.CUSTNO = " + quote(custno) + " AND FARTRANS.INVNO = " + quote(invno) + " " +
                "UNION " +
                "SELECT '" + context.getString(R.string.others).toUpperCase() + "' AS TYPE, FAR_OTHERS.KODE AS DOCNO, FAR_OTHERS.NOMINAL AS AMOUNT, FPAY_OTHERS.KET AS BANK FROM FAR_OTHERS LEFT JOIN FPAY_OTHERS ON FPAY_OTHERS.KODE = FAR_OTHERS.KODE WHERE FAR_OTHERS.CUSTNO = " + quote(custno) + " AND FAR_OTHERS.INVNO = " + quote(invno) + " ";
        arrayList = fieldToObjects(sql, ARDetailListObject.class);
        return arrayList;
    }

    /**
     * Returns one row for the customer's summed cash, with AMOUNT and USEDAMOUNT both set to that
     * sum. It adds one row per cheque, giro and transfer, and one row per CN/DN number. For CN/DN
     * rows, USEDAMOUNT is summed across FARCNDN, and AMOUNT is the FPIUTANG invoice amount whose
     * INVNO equals the CN/DN number. In SQLite the final LIMIT applies to the whole UNION, not
     * just the last SELECT.
     */
    public ArrayList<PaymentHistoryObject> readPaymentHistoryList(String custno, int offset, int row) {
        ArrayList<PaymentHistoryObject> arrayList = new ArrayList<>();
        String sql = "SELECT 'CASH' AS PAYMENTMETHOD, 'C' AS PAYMENTNUMBER, (SELECT SUM(CASTAMOUNT) FROM FAR WHERE FAR.CUSTNO = " + quote(custno) + ") AS AMOUNT, (SELECT SUM(CASTAMOUNT) FROM FAR WHERE FAR.CUSTNO = " + quote(custno) + ") AS USEDAMOUNT WHERE AMOUNT > 0 " +
                "UNION " +
                "SELECT 'CHEQUE' AS PAYMENTMETHOD, CEKNO AS PAYMENTNUMBER, NOMINAL AS AMOUNT, USEDAMOUNT AS USEDAMOUNT FROM FCHEQ WHERE FCHEQ.CUSTNO = " + quote(custno) + " AND AMOUNT > 0 " +
                "UNION " +
                "SELECT 'GIRO' AS PAYMENTMETHOD, CEKNO AS PAYMENTNUMBER, NOMINAL AS AMOUNT, USEDAMOUNT AS USEDAMOUNT FROM FGIRO WHERE FGIRO.CUSTNO = " + quote(custno) + " AND AMOUNT > 0 " +
                "UNION " +
                "SELECT 'TRANSFER' AS PAYMENTMETHOD, TRANSNO AS PAYMENTNUMBER, NOMINAL AS AMOUNT, USEDAMOUNT AS USEDAMOUNT FROM FTRANS WHERE FTRANS.CUSTNO = " + quote(custno) + " AND AMOUNT > 0 " +
                "UNION " +
                "SELECT 'CNDN' AS PAYMENTMETHOD, FARCNDN.CNDNNO AS PAYMENTNUMBER, FPIUTANG.INVAMOUNT AS AMOUNT, SUM(FARCNDN.USEDAMOUNT) AS USEDAMOUNT FROM FARCNDN LEFT JOIN FPIUTANG ON FPIUTANG.INVNO = FARCNDN.CNDNNO WHERE FARCNDN.CUSTNO = " + quote(custno) + " AND USEDAMOUNT > 0 GROUP BY FARCNDN.CNDNNO LIMIT " + offset + ", " + row ;
        arrayList = fieldToObjects(sql, PaymentHistoryObject.class);
        return arrayList;
    }

    /**
     * Cashier-wide summary with no customer filter. Cheques and giros share the label 'BG'. The
     * transfer branch returns the same totals for every FTRANS row, and UNION collapses these into
     * one TRANSFER row. As above, the LIMIT pages the merged result.
     */
    public ArrayList<CashierPaymentObject> readPaymentHistoryList(int offset, int row) {
        ArrayList<CashierPaymentObject> arrayList = new ArrayList<>();
        String sql = "SELECT 'CASH' AS PAYMENTMETHOD, 'CASH' AS DOCNO, (SELECT SUM(CASTAMOUNT) FROM FAR) AS AMOUNT, (SELECT SUM(CASTAMOUNT) FROM FAR) AS USEDAMOUNT WHERE AMOUNT > 0 " +
                "UNION " +
                "SELECT 'BG' AS PAYMENTMETHOD, CEKNO AS DOCNO, NOMINAL AS AMOUNT, USEDAMOUNT AS USEDAMOUNT FROM FCHEQ WHERE AMOUNT > 0 " +
                "UNION " +
                "SELECT 'BG' AS PAYMENTMETHOD, CEKNO AS DOCNO, NOMINAL AS AMOUNT, USEDAMOUNT AS USEDAMOUNT FROM FGIRO WHERE AMOUNT > 0 " +
                "UNION " +
                "SELECT 'TRANSFER' AS PAYMENTMETHOD, 'TRANSFER' AS DOCNO, (SELECT SUM(NOMINAL) FROM FTRANS)AS AMOUNT, (SELECT SUM(USEDAMOUNT) FROM FTRANS)AS USEDAMOUNT FROM FTRANS WHERE AMOUNT > 0 " +
                "LIMIT " + offset + ", " + row;
        arrayList = fieldToObjects(sql, CashierPaymentObject.class);
        return arrayList;
    }

    /**
     * Collects every non-empty photo for one invoice as DOCNO and PHOTO pairs. Sources are FAR
     * itself, the transfers, giros and cheques linked through their FAR* link tables, the
     * FAR_OTHERS entries, and CN/DN photos linked through FARRETUR.RETURNO. The last branch
     * returns FAR.SIG under the PHOTO name with the invoice number as DOCNO. An invoice with both
     * a photo and a signature therefore yields two rows with the same DOCNO.
     */
    public ArrayList<ARPhotoListObject> readPhotoList(String invno) {
        ArrayList<ARPhotoListObject> arrayList = new ArrayList<>();
        String sql = "SELECT INVNO AS DOCNO, FAR.PHOTO FROM FAR WHERE FAR.PHOTO IS NOT NULL AND FAR.PHOTO <> '' AND FAR.INVNO = " + quote(invno) + " " +
                "UNION " +
                "SELECT FTRANS.TRANSNO AS DOCNO, FTRANS.PHOTO FROM FTRANS LEFT JOIN FARTRANS ON FARTRANS.TRANSNO = FTRANS.TRANSNO AND FARTRANS.CUSTNO = FTRANS.CUSTNO WHERE FTRANS.PHOTO IS NOT NULL AND FTRANS.PHOTO <> '' AND FARTRANS.INVNO = " + quote(invno) + " " +
                "UNION " +
                "SELECT FGIRO.CEKNO AS DOCNO, FGIRO.PHOTO FROM FGIRO LEFT JOIN FARGIRO ON FARGIRO.CEKNO = FGIRO.CEKNO AND FARGIRO.CUSTNO = FGIRO.CUSTNO WHERE FGIRO.PHOTO IS NOT NULL AND FGIRO.PHOTO <> '' AND FARGIRO.INVNO = " + quote(invno) + " " +
                "UNION " +
                "SELECT FCHEQ.CEKNO AS DOCNO, FCHEQ.PHOTO FROM FCHEQ LEFT JOIN FARCHEQ ON FARCHEQ.CEKNO = FCHEQ.CEKNO AND FARCHEQ.CUSTNO = FCHEQ.CUSTNO WHERE FCHEQ.PHOTO IS NOT NULL AND FCHEQ.PHOTO <> '' AND FARCHEQ.INVNO = " + quote(invno) + " " +
                "UNION " +
                "SELECT FAR_OTHERS.KODE AS DOCNO, FAR_OTHERS.PHOTO FROM FAR_OTHERS WHERE FAR_OTHERS.PHOTO IS NOT NULL AND FAR_OTHERS.PHOTO <> '' AND FAR_OTHERS.INVNO = " + quote(invno) + " " +
                "UNION " +
                "SELECT FCNDN.CNDNNO AS DOCNO, FCNDN.PHOTO FROM FCNDN LEFT JOIN FARRETUR ON FARRETUR.RETURNO = FCNDN.CNDNNO AND FARRETUR.CUSTNO = FCNDN.CUSTNO WHERE FCNDN.PHOTO IS NOT NULL AND FCNDN.PHOTO <> '' AND FARRETUR.INVNO = " + quote(invno) + " " +
                "UNION " +
                "SELECT INVNO AS DOCNO, FAR.SIG AS PHOTO FROM FAR WHERE FAR.SIG IS NOT NULL AND FAR.SIG <> '' AND FAR.INVNO = " + quote(invno);
        arrayList = fieldToObjects(sql, ARPhotoListObject.class);
        return arrayList;
    }

    /**
     * The query has no WHERE or ORDER BY, so the SQL does not fix which FAR row is mapped.
     */
    public FArModel read() {
        FArModel result = new FArModel();
        String sql = "SELECT * FROM FAR ";
        result = fieldToObject(sql, FArModel.class);
        return result;
    }

    /**
     * Only invno is matched, so when several customers share the invoice number, the SQL does not
     * fix which row comes back.
     */
    public FArModel read(String invno) {
        FArModel result = new FArModel();
        result = fieldToObject("SELECT * FROM FAR WHERE INVNO = " + quote(invno), FArModel.class);
        return result;
    }

    /**
     * Sorting by NOSEQ descending with LIMIT 1 picks the invoice's row with the highest NOSEQ. For
     * example, rows with NOSEQ 1, 2 and 3 yield the row with 3.
     */
    public FArModel readOrderSeqno(String invno) {
        FArModel result = new FArModel();
        String sql = "SELECT * FROM FAR WHERE INVNO = " + quote(invno) + "ORDER BY NOSEQ DESC LIMIT 1";
        result = fieldToObject(sql, FArModel.class);
        return result;
    }

    public boolean updateFlag(String invno, String flag) {
        // Sets the flag on every row of the invoice, for all customers.
        return runSQL("UPDATE FAR SET FLAG = " + quote(flag) + " WHERE INVNO = " + quote(invno));
    }

    public boolean updateResend() {
        // Moves every row with FLAG 'P' to 'A', whatever its invoice or customer.
        return  runSQL("UPDATE FAR SET FLAG = 'A' WHERE FLAG = 'P'");
    }

    public boolean isExist(String invno) {
        return runSQLExist("SELECT * FROM FAR WHERE INVNO = " + quote(invno));
    }

    public boolean isExistByCustno(String custno) {
        return runSQLExist("SELECT * FROM FAR WHERE CUSTNO = " + quote(custno));
    }

    /**
     * True only when the customer has at least one FAR row with cash above zero. Rows with zero
     * cash do not count.
     */
    public boolean isExistByCustnoPaid(String custno) {
        return runSQLExist("SELECT * FROM FAR WHERE CUSTNO = " + quote(custno) + " AND CASTAMOUNT > 0");
    }

    public boolean isExist(String invno, String custno) {
        return runSQLExist("SELECT * FROM FAR WHERE INVNO = " + quote(invno) + " AND CUSTNO = " + quote(custno));
    }

    /**
     * Sums cash over the whole table. With no rows, SQL SUM yields NULL, and what comes back then
     * is decided by fieldToDouble.
     */
    public double getSummaryCashAmount() {
        return fieldToDouble("SELECT SUM(CASTAMOUNT) AS CASTAMOUNT FROM FAR", "CASTAMOUNT");
    }

    /**
     * Note the parameter order (invno, custno), matching isExist but not delete(custno, invno).
     */
    public double getSummaryCashAmount(String invno, String custno) {
        return fieldToDouble("SELECT SUM(CASTAMOUNT) AS CASTAMOUNT FROM FAR WHERE INVNO = " + quote(invno) + " AND CUSTNO = " + quote(custno), "CASTAMOUNT");
    }

    /**
     * Sums CASTAMOUNT over every invoice of one customer.
     */
    public double getSummaryCashAmount(String custno) {
        return fieldToDouble("SELECT SUM(CASTAMOUNT) AS CASTAMOUNT FROM FAR WHERE CUSTNO = " + quote(custno), "CASTAMOUNT");
    }

}
