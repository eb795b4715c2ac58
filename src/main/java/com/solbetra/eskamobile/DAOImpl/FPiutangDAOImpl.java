/*
 * Reads, writes and summarizes rows of the FPIUTANG table, where each row is an invoice of a
 * customer keyed by INVNO and CUSTNO, with an INV_TYPE of 'INV', 'TF' or 'RET', the amounts
 * INVAMOUNT, REALINV and AMOUNTPAID, and the status columns FLAG_VERIFIKASI, FLAG_VERIFIKASI_BACK
 * and FLAG. Every method builds one SQL string and hands it to an inherited BaseDAOImpl helper,
 * which runs it and maps the result to model objects, a single number or a boolean. Many reads
 * join FCUSTMST, FRUTE, FJUAL_H or the FAR family of tables to narrow the rows. The update methods
 * move rows between flag values, and the list and exists methods select rows by those same values,
 * so the two groups have to agree on each code.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.BottomSheet.ARFilterBottomSheet;
import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Enum.InvVerifySortByEnum;
import com.solbetra.eskamobile.Enum.PaymentTypeEnum;
import com.solbetra.eskamobile.Model.FPiutangModel;
import com.solbetra.eskamobile.Object.ARListObject;
import com.solbetra.eskamobile.Object.InvoiceVerificationObject;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.DateTimeHelper;

/**
 * Holds no state of its own beyond what the constructor passes to BaseDAOImpl, so every call is an
 * independent query against the shared database.
 */
public class FPiutangDAOImpl extends BaseDAOImpl implements BaseDAO<FPiutangModel> {
    public FPiutangDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FPiutangModel> readAll() {
        ArrayList<FPiutangModel> data = new ArrayList<>();
        String query = "SELECT * FROM FPIUTANG";
        // The list built just above is replaced by whatever fieldToObjects returns, so that
        // initial empty list is never returned.
        data = fieldToObjects(query, FPiutangModel.class);
        return data;
    }

    @Override
    public boolean insert(FPiutangModel data) {
        String query = createInsertQuery(data, FPiutangModel.class);
        return runSQL(query);
    }

    @Override
    public boolean update(FPiutangModel data) {
        // The key names and their values are matched by position, so INVNO and CUSTNO must stay in
        // the same order in both arrays or the WHERE clause pairs the wrong value with the wrong
        // column.
        String[] index = {"INVNO", "CUSTNO"};
        Object[] value = {data.getINVNO(), data.getCUSTNO()};
        String query = createUpdateQuery(data, FPiutangModel.class, index, value);
        return runSQL(query);
    }

    @Override
    public boolean delete() {
        // Removes every row of the table, whatever its type or flags.
        String query = "DELETE FROM FPIUTANG";
        return runSQL(query);
    }

    public boolean deletedocbyInvType() {
        // Keeps 'RET' rows and deletes every other type; a row whose INV_TYPE is NULL makes the
        // condition NULL in SQL and is therefore kept as well.
        String query = "DELETE FROM FPIUTANG WHERE NOT INV_TYPE = 'RET' ";
        return runSQL(query);
    }

    /**
     * Note the parameter order is custno then invno, the reverse of the order in the WHERE clause.
     */
    public boolean delete(String custno, String invno) {
        String query = "DELETE FROM FPIUTANG WHERE INVNO = '" + invno + "' AND CUSTNO = '" + custno + "' ";
        return runSQL(query);
    }

    /**
     * Builds a quoted SQL LIKE pattern that matches the key anywhere in a value; sqlEscapeString
     * adds the outer single quotes and doubles any embedded quote, so "ab" becomes '%ab%' and
     * "O'Neil" becomes '%O''Neil%'. A % or _ typed in the key still acts as a wildcard, an empty
     * key gives '%%' which matches every non-NULL value, and a null key becomes the literal text
     * null through string concatenation.
     */
    private static String containsPattern(String key) {
        return DatabaseUtils.sqlEscapeString("%" + key + "%");
    }

    /**
     * Searches every invoice whose number, customer code or customer name contains the key; the
     * inner join drops invoices whose CUSTNO has no FCUSTMST row.
     */
    public ArrayList<FPiutangModel> readAll(String key, int firstIndex, int limit) {
        ArrayList<FPiutangModel> data = new ArrayList<>();
        String pattern = containsPattern(key);
        // SQLite reads "LIMIT a, b" as offset a and count b, so firstIndex 20 with limit 10
        // returns rows 21 to 30 of the match; no ORDER BY is given, so page contents depend on the
        // order SQLite happens to scan.
        String query = "SELECT FPIUTANG.* FROM FPIUTANG INNER JOIN FCUSTMST ON FCUSTMST.CUSTNO = FPIUTANG.CUSTNO " +
            "WHERE FPIUTANG.INVNO LIKE " + pattern + " OR FPIUTANG.CUSTNO LIKE " + pattern + " " +
            "OR FCUSTMST.CUSTNAME LIKE " + pattern + " LIMIT " + firstIndex + ", " + limit;
        data = fieldToObjectsWithKeyword(query, FPiutangModel.class);
        return data;
    }

    /**
     * Same search as the paged readAll, but excludes 'RET' rows, adds CUSTNAME to each row and
     * lets the caller choose the sort column.
     */
    public ArrayList<InvoiceVerificationObject> readAll(String key, InvVerifySortByEnum sortBy, int firstIndex, int limit) {
        ArrayList<InvoiceVerificationObject> data = new ArrayList<>();
        String query = "SELECT FPIUTANG.*, FCUSTMST.CUSTNAME FROM FPIUTANG INNER JOIN FCUSTMST ON FCUSTMST.CUSTNO = FPIUTANG.CUSTNO " +
            "WHERE FPIUTANG.INV_TYPE <> 'RET' AND ";
        // The LIKE alternatives are wrapped in parentheses so the OR terms stay bound together and
        // the INV_TYPE condition applies to all of them.
        String pattern = containsPattern(key);
        query += "(FPIUTANG.INVNO LIKE " + pattern + " OR FPIUTANG.CUSTNO LIKE " + pattern + " " +
            "OR FCUSTMST.CUSTNAME LIKE " + pattern + ")";
        // Only CUSTNO and DINO produce an ORDER BY; any other sort value, including null, leaves
        // the rows unsorted.
        if (sortBy == InvVerifySortByEnum.CUSTNO)
            query += "ORDER BY FPIUTANG.CUSTNO ";
        else if (sortBy == InvVerifySortByEnum.DINO)
            query += "ORDER BY FPIUTANG.DINO ";
        query += "LIMIT " + firstIndex + ", " + limit;
        data = fieldToObjectsWithKeyword(query, InvoiceVerificationObject.class);
        return data;
    }

    /**
     * Lists verified invoices (FLAG_VERIFIKASI 'Y') that match the key and still have an unpaid
     * part, with the same optional sort and paging as the search above.
     */
    public ArrayList<InvoiceVerificationObject> readReturnInvoiceList(String key, InvVerifySortByEnum sortBy, int firstIndex, int limit) {
        ArrayList<InvoiceVerificationObject> data = new ArrayList<>();
        String query = "SELECT FPIUTANG.*, FCUSTMST.CUSTNAME FROM FPIUTANG INNER JOIN FCUSTMST ON FCUSTMST.CUSTNO = FPIUTANG.CUSTNO " +
            "WHERE FPIUTANG.FLAG_VERIFIKASI = 'Y' AND ";
        String pattern = containsPattern(key);
        query += "(FPIUTANG.INVNO LIKE " + pattern + " OR FPIUTANG.CUSTNO LIKE " + pattern + " " +
            "OR FCUSTMST.CUSTNAME LIKE " + pattern + ") ";
        // Keeps only rows where less has been paid than REALINV; for example REALINV 100 with
        // AMOUNTPAID 100 is dropped, while AMOUNTPAID 60 is kept.
        query += "AND FPIUTANG.AMOUNTPAID < FPIUTANG.REALINV ";
        if (sortBy == InvVerifySortByEnum.CUSTNO)
            query += "ORDER BY FPIUTANG.CUSTNO ";
        else if (sortBy == InvVerifySortByEnum.DINO)
            query += "ORDER BY FPIUTANG.DINO ";
        query += "LIMIT " + firstIndex + ", " + limit;
        data = fieldToObjectsWithKeyword(query, InvoiceVerificationObject.class);
        return data;
    }

    /**
     * Unpaged variant of the list above without a search key, also excluding 'RET' rows and always
     * sorted by customer code.
     */
    public ArrayList<InvoiceVerificationObject> readReturnInvoiceListNotPaidOff() {
        ArrayList<InvoiceVerificationObject> data = new ArrayList<>();
        String query = "SELECT FPIUTANG.*, FCUSTMST.CUSTNAME FROM FPIUTANG INNER JOIN FCUSTMST ON FCUSTMST.CUSTNO = FPIUTANG.CUSTNO " +
            "WHERE FPIUTANG.FLAG_VERIFIKASI = 'Y' AND FPIUTANG.AMOUNTPAID < FPIUTANG.REALINV AND FPIUTANG.INV_TYPE <> 'RET' " +
            "ORDER BY FPIUTANG.CUSTNO ";
        data = fieldToObjects(query, InvoiceVerificationObject.class);
        return data;
    }

    /**
     * Returns one summary row per customer, counting its verified 'INV' or 'TF' invoices with a
     * positive REALINV and summing their REALINV; a customer with invoices of 50 and 70 yields
     * INVCOUNT 2 and TOTALINVAMOUNT 120.
     */
    public ArrayList<ARListObject> readARList(int firstIndex, int limit) {
        ArrayList<ARListObject> data = new ArrayList<>();
        // CUSTNAME is not aggregated, which SQLite allows; since every row in a group is joined on
        // the same CUSTNO, the name is the same across the group.
        String query = "SELECT FPIUTANG.CUSTNO, FCUSTMST.CUSTNAME, COUNT(FPIUTANG.INVNO) AS INVCOUNT, SUM(FPIUTANG.REALINV) AS TOTALINVAMOUNT FROM FPIUTANG INNER JOIN FCUSTMST ON FPIUTANG.CUSTNO = FCUSTMST.CUSTNO WHERE (INV_TYPE = 'INV' OR INV_TYPE = 'TF') AND FLAG_VERIFIKASI = 'Y' AND REALINV > 0 GROUP BY FPIUTANG.CUSTNO ";
        query += "LIMIT " + firstIndex + ", " + limit;
        data = fieldToObjects(query, ARListObject.class);
        return data;
    }

    /**
     * Same per-customer summary, but the verification condition depends on the filter instead of
     * always requiring 'Y'.
     */
    public ArrayList<ARListObject> readARList(ARFilterBottomSheet.ARFilterEnum filter, int firstIndex, int limit) {
        ArrayList<ARListObject> data = new ArrayList<>();
        String query = "SELECT FPIUTANG.CUSTNO, FCUSTMST.CUSTNAME, COUNT(FPIUTANG.INVNO) AS INVCOUNT, SUM(FPIUTANG.REALINV) AS TOTALINVAMOUNT FROM FPIUTANG INNER JOIN FCUSTMST ON FPIUTANG.CUSTNO = FCUSTMST.CUSTNO WHERE (INV_TYPE = 'INV' OR INV_TYPE = 'TF') ";
        // VERIFIED keeps FLAG_VERIFIKASI 'Y', NOT_VERIFIED keeps any other non-NULL value, and any
        // other filter value, including null, adds no flag condition at all. Rows whose flag is
        // NULL fail both comparisons in SQL, so they appear only when no flag condition is added.
        if (filter == ARFilterBottomSheet.ARFilterEnum.VERIFIED) {
            query += "AND FLAG_VERIFIKASI = 'Y' ";
        }
        else if (filter == ARFilterBottomSheet.ARFilterEnum.NOT_VERIFIED) {
            query += "AND FLAG_VERIFIKASI <> 'Y' ";
        }
        query += "AND REALINV > 0 GROUP BY FPIUTANG.CUSTNO ";
        query += "LIMIT " + firstIndex + ", " + limit;
        data = fieldToObjects(query, ARListObject.class);
        return data;
    }

    /**
     * Lists the individual invoices behind one summary row: the same type, filter and REALINV
     * conditions as the grouped overload, restricted to one customer and paged.
     */
    public ArrayList<FPiutangModel> readARList(String custno, ARFilterBottomSheet.ARFilterEnum filter, int firstIndex, int limit) {
        ArrayList<FPiutangModel> data = new ArrayList<>();
        String query = "SELECT FPIUTANG.* FROM FPIUTANG INNER JOIN FCUSTMST ON FPIUTANG.CUSTNO = FCUSTMST.CUSTNO WHERE (INV_TYPE = 'INV' OR INV_TYPE = 'TF') ";
        if (filter == ARFilterBottomSheet.ARFilterEnum.VERIFIED) {
            query += "AND FLAG_VERIFIKASI = 'Y' ";
        }
        else if (filter == ARFilterBottomSheet.ARFilterEnum.NOT_VERIFIED) {
            query += "AND FLAG_VERIFIKASI <> 'Y' ";
        }
        query += "AND REALINV > 0 ";
        query += "AND FPIUTANG.CUSTNO = '" + custno + "' ";
        query += "LIMIT " + firstIndex + ", " + limit;

        data = fieldToObjects(query, FPiutangModel.class);
        return data;
    }

    /**
     * Selects verified 'INV' or 'TF' invoices of customers whose FRUTE row has ST_VISIT 'S' and
     * whose invoice number appears in FAR or FAR_REASON with FLAG 'A'. The union merges both
     * tables' invoice numbers into one set, so an invoice is picked whichever table holds it. Each
     * matching FRUTE row for the customer contributes its own copy of the invoice row.
     */
    public ArrayList<FPiutangModel> readARListSend() {
        ArrayList<FPiutangModel> data = new ArrayList<>();
        String query = "SELECT FPIUTANG.* FROM FPIUTANG INNER JOIN FRUTE ON FRUTE.CUSTNO = FPIUTANG.CUSTNO " +
            "WHERE (FPIUTANG.INV_TYPE = 'INV' OR FPIUTANG.INV_TYPE = 'TF') AND FPIUTANG.FLAG_VERIFIKASI = 'Y' AND FRUTE.ST_VISIT = 'S' " +
            "AND (FPIUTANG.INVNO IN (SELECT INVNO FROM FAR WHERE FAR.FLAG = 'A' UNION SELECT INVNO FROM FAR_REASON WHERE FLAG = 'A'))";
        data = fieldToObjects(query, FPiutangModel.class);
        return data;
    }

    public ArrayList<FPiutangModel> readARCanvas() {
        ArrayList<FPiutangModel> data = new ArrayList<>();
        // SELECT * over the join returns the columns of both FPIUTANG and FJUAL_H, and only
        // invoices whose number equals an FJUAL_H ORDERNO are kept; fieldToObjects then maps this
        // combined row onto FPiutangModel.
        String arQuery = "SELECT * FROM FPIUTANG INNER JOIN FJUAL_H ON FJUAL_H.ORDERNO = FPIUTANG.INVNO ";
        data = fieldToObjects(arQuery, FPiutangModel.class);
        return data;
    }

    public ArrayList<FPiutangModel> readARCanvas(String custno) {
        ArrayList<FPiutangModel> data = new ArrayList<>();
        // The customer condition sits in the ON clause, which for an inner join filters exactly as
        // a WHERE clause would; it tests FJUAL_H.CUSTNO rather than FPIUTANG.CUSTNO.
        String arQuery = "SELECT * FROM FPIUTANG INNER JOIN FJUAL_H ON FJUAL_H.ORDERNO = FPIUTANG.INVNO " +
            "AND FJUAL_H.CUSTNO ='" + custno + "'";
        data = fieldToObjects(arQuery, FPiutangModel.class);
        return data;
    }

    /**
     * Same as readARListSend except that FAR and FAR_REASON entries with FLAG 'P' also qualify, so
     * rows with either 'A' or 'P' in those tables are returned.
     */
    public ArrayList<FPiutangModel> readFinishARListSend() {
        ArrayList<FPiutangModel> data = new ArrayList<>();
        String query = "SELECT FPIUTANG.* FROM FPIUTANG INNER JOIN FRUTE ON FRUTE.CUSTNO = FPIUTANG.CUSTNO " +
            "WHERE (FPIUTANG.INV_TYPE = 'INV' OR FPIUTANG.INV_TYPE = 'TF') AND FPIUTANG.FLAG_VERIFIKASI = 'Y' AND FRUTE.ST_VISIT = 'S' " +
            "AND (FPIUTANG.INVNO IN (SELECT INVNO FROM FAR WHERE FAR.FLAG IN ('A', 'P') UNION SELECT INVNO FROM FAR_REASON WHERE FLAG IN ('A', 'P')))";
        data = fieldToObjects(query, FPiutangModel.class);
        return data;
    }

    /**
     * All verified 'INV' or 'TF' invoices, unpaged and without the REALINV > 0 condition used by
     * the paged variants.
     */
    public ArrayList<FPiutangModel> readARVerificationList() {
        ArrayList<FPiutangModel> data = new ArrayList<>();
        String query = "SELECT * FROM FPIUTANG WHERE (INV_TYPE = 'INV' OR INV_TYPE = 'TF') AND FLAG_VERIFIKASI = 'Y' ";
        data = fieldToObjects(query, FPiutangModel.class);
        return data;
    }

    /**
     * Pages through one customer's 'INV' and 'TF' invoices with no verification or REALINV
     * condition, so zero-balance and unverified rows are included.
     */
    public ArrayList<FPiutangModel> readARListByCustno(String custno, int firstIndex, int limit) {
        ArrayList<FPiutangModel> data = new ArrayList<>();
        String invoiceByCustnoQuery = "SELECT * FROM FPIUTANG WHERE (INV_TYPE = 'INV' OR INV_TYPE = 'TF') AND CUSTNO = '"+custno+"' LIMIT "+firstIndex+", "+limit;
        data = fieldToObjects(invoiceByCustnoQuery, FPiutangModel.class);
        return data;
    }

    /**
     * Narrows one customer's invoices to numbers containing invno and to positive REALINV; the
     * LIKE pattern comes from containsPattern, and as with every query here that takes a search
     * pattern, the keyword-mapping helper is used.
     */
    public ArrayList<FPiutangModel> readARListByCustno(String custno, String invno, int firstIndex, int limit) {
        ArrayList<FPiutangModel> data = new ArrayList<>();
        String invoiceByCustnoQuery = "SELECT * FROM FPIUTANG WHERE (INV_TYPE = 'INV' OR INV_TYPE = 'TF') AND CUSTNO = '"+custno+"'" +
            " AND INVNO LIKE "+containsPattern(invno)+" AND REALINV > 0 LIMIT "+firstIndex+", "+limit;
        data = fieldToObjectsWithKeyword(invoiceByCustnoQuery, FPiutangModel.class);
        return data;
    }

    /**
     * Paged list of one customer's verified 'INV' or 'TF' invoices with positive REALINV; the
     * unpaged overload further below applies the same conditions.
     */
    public ArrayList<FPiutangModel> readARVerificationListByCustno(String custno, int firstIndex, int limit) {
        ArrayList<FPiutangModel> data = new ArrayList<>();
        String query = "SELECT FPIUTANG.* FROM FPIUTANG " +
            "WHERE (FPIUTANG.INV_TYPE = 'INV' OR FPIUTANG.INV_TYPE = 'TF') AND FPIUTANG.FLAG_VERIFIKASI = 'Y' " +
            "AND FPIUTANG.CUSTNO = '" + custno + "'" + "AND FPIUTANG.REALINV > 0 ";
        query += "LIMIT " + firstIndex + ", " + limit;
        data = fieldToObjects(query, FPiutangModel.class);
        return data;
    }

    /**
     * Lists one customer's verified invoices with positive REALINV that are either not fully paid
     * or already carry a positive amount of the chosen payment type. The parenthesis opened after
     * REALINV > 0 is closed by the paymentType branch, which appends the OR alternative and the
     * closing parenthesis together.
     */
    public ArrayList<FPiutangModel> readAllocationListByCustno(String custno, PaymentTypeEnum paymentType, int firstIndex, int limit) {
        ArrayList<FPiutangModel> data = new ArrayList<>();
        String query = "SELECT FPIUTANG.* FROM FPIUTANG " +
            "WHERE (FPIUTANG.INV_TYPE = 'INV' OR FPIUTANG.INV_TYPE = 'TF') AND FPIUTANG.FLAG_VERIFIKASI = 'Y' " +
            "AND FPIUTANG.CUSTNO = '" + custno + "'" + "AND FPIUTANG.REALINV > 0 AND (FPIUTANG.AMOUNTPAID < FPIUTANG.REALINV ";
        // Each payment type checks its own table: FAR.CASTAMOUNT for CASH, and USEDAMOUNT in
        // FARCHEQ, FARGIRO, FARTRANS or FARCNDN for the others; for example, a fully paid invoice
        // still appears under CHEQUE when FARCHEQ has a row for it with USEDAMOUNT 50.
        if (paymentType == PaymentTypeEnum.CASH) {
            query += "OR FPIUTANG.INVNO IN " +
                "(SELECT FAR.INVNO FROM FAR WHERE CASTAMOUNT > 0)) ";
        }
        else if (paymentType == PaymentTypeEnum.CHEQUE) {
            query += "OR FPIUTANG.INVNO IN " +
                "(SELECT FARCHEQ.INVNO FROM FARCHEQ WHERE USEDAMOUNT > 0)) ";
        }
        else if (paymentType == PaymentTypeEnum.GIRO) {
            query += "OR FPIUTANG.INVNO IN " +
                "(SELECT FARGIRO.INVNO FROM FARGIRO WHERE USEDAMOUNT > 0)) ";
        }
        else if (paymentType == PaymentTypeEnum.TRANSFER) {
            query += "OR FPIUTANG.INVNO IN " +
                "(SELECT FARTRANS.INVNO FROM FARTRANS WHERE USEDAMOUNT > 0)) ";
        }
        else if (paymentType == PaymentTypeEnum.CNDN) {
            query += "OR FPIUTANG.INVNO IN " +
                "(SELECT FARCNDN.INVNO FROM FARCNDN WHERE USEDAMOUNT > 0)) ";
        }
        query += "LIMIT " + firstIndex + ", " + limit;
        data = fieldToObjects(query, FPiutangModel.class);
        return data;
    }

    /**
     * Unpaged form of readARVerificationListByCustno with identical conditions.
     */
    public ArrayList<FPiutangModel> readARVerificationListByCustno(String custno) {
        ArrayList<FPiutangModel> data = new ArrayList<>();
        String query = "SELECT FPIUTANG.* FROM FPIUTANG " +
            "WHERE (FPIUTANG.INV_TYPE = 'INV' OR FPIUTANG.INV_TYPE = 'TF') AND FPIUTANG.FLAG_VERIFIKASI = 'Y' " +
            "AND FPIUTANG.CUSTNO = '" + custno + "'" + "AND FPIUTANG.REALINV > 0 ";
        data = fieldToObjects(query, FPiutangModel.class);
        return data;
    }

    /**
     * All 'RET' rows of one customer, including those with zero or negative REALINV.
     */
    public ArrayList<FPiutangModel> readRETVerificationListByCustno(String custno) {
        ArrayList<FPiutangModel> data = new ArrayList<>();
        String query = "SELECT * FROM FPIUTANG " +
            "WHERE INV_TYPE = 'RET' AND CUSTNO = '" + custno + "'";
        data = fieldToObjects(query, FPiutangModel.class);
        return data;
    }

    /**
     * Paged 'RET' rows of one customer, here limited to positive REALINV.
     */
    public ArrayList<FPiutangModel> readRETVerificationListByCustno(String custno, int firstIndex, int limit) {
        ArrayList<FPiutangModel> data = new ArrayList<>();
        String query = "SELECT * FROM FPIUTANG " +
            "WHERE INV_TYPE = 'RET' AND CUSTNO = '" + custno + "' AND REALINV > 0 LIMIT " + firstIndex + ", " + limit;
        data = fieldToObjects(query, FPiutangModel.class);
        return data;
    }

    public ArrayList<FPiutangModel> readARVerificationListSend() {
        ArrayList<FPiutangModel> data = new ArrayList<>();
        // Verified 'INV' or 'TF' rows whose FLAG is 'A', the state updateVerifyInvoice gives newly
        // verified rows and updateResendInvVerify restores from 'P'.
        String query = "SELECT * FROM FPIUTANG WHERE (INV_TYPE = 'INV' OR INV_TYPE = 'TF') AND FLAG_VERIFIKASI = 'Y' AND FLAG = 'A'";
        data = fieldToObjects(query, FPiutangModel.class);
        return data;
    }

    public ArrayList<FPiutangModel> readNotReturnInvoiceList() {
        ArrayList<FPiutangModel> data = new ArrayList<>();
        // Verified rows with an unpaid part whose FLAG_VERIFIKASI_BACK is anything but 'X'; a NULL
        // FLAG_VERIFIKASI_BACK fails the <> test in SQL and is excluded. This is the same
        // condition isExistReturnInvoice checks.
        String query = "SELECT * FROM FPIUTANG WHERE FLAG_VERIFIKASI = 'Y' AND FLAG_VERIFIKASI_BACK <> 'X' AND AMOUNTPAID < REALINV";
        data = fieldToObjects(query, FPiutangModel.class);
        return data;
    }

    public ArrayList<FPiutangModel> readReturnInvoiceList() {
        ArrayList<FPiutangModel> data = new ArrayList<>();
        // 'INV' or 'TF' rows already marked 'Y' in FLAG_VERIFIKASI_BACK, whatever their FLAG.
        String query = "SELECT * FROM FPIUTANG WHERE (INV_TYPE = 'INV' OR INV_TYPE = 'TF') AND FLAG_VERIFIKASI_BACK = 'Y'";
        data = fieldToObjects(query, FPiutangModel.class);
        return data;
    }

    public ArrayList<FPiutangModel> readReturnInvoiceListSend() {
        ArrayList<FPiutangModel> data = new ArrayList<>();
        // The subset of those rows whose FLAG is 'R', the value set by updateSendReturnInvoice and
        // restored from 'S' by updateResendReturnInvoice.
        String query = "SELECT * FROM FPIUTANG WHERE (INV_TYPE = 'INV' OR INV_TYPE = 'TF') AND FLAG_VERIFIKASI_BACK = 'Y' AND FLAG = 'R'";
        data = fieldToObjects(query, FPiutangModel.class);
        return data;
    }

    /**
     * Paged list of every customer's verified 'INV' or 'TF' invoices with positive REALINV.
     */
    public ArrayList<FPiutangModel> readARVerificationList(int firstIndex, int limit) {
        ArrayList<FPiutangModel> data = new ArrayList<>();
        String query = "SELECT FPIUTANG.* FROM FPIUTANG " +
            "WHERE (FPIUTANG.INV_TYPE = 'INV' OR FPIUTANG.INV_TYPE = 'TF') AND FPIUTANG.FLAG_VERIFIKASI = 'Y' " +
            "AND FPIUTANG.REALINV > 0 ";
        query += "LIMIT " + firstIndex + ", " + limit;
        data = fieldToObjects(query, FPiutangModel.class);
        return data;
    }

    /**
     * Same as readARVerificationList but leaves out any invoice whose number appears as an ORDERNO
     * in FJUAL_H.
     */
    public ArrayList<FPiutangModel> readInvClosingList(int firstIndex, int limit) {
        ArrayList<FPiutangModel> data = new ArrayList<>();
        String query = "SELECT FPIUTANG.* FROM FPIUTANG " +
            "WHERE (FPIUTANG.INV_TYPE = 'INV' OR FPIUTANG.INV_TYPE = 'TF') AND FPIUTANG.FLAG_VERIFIKASI = 'Y' " +
            "AND FPIUTANG.REALINV > 0 AND FPIUTANG.INVNO NOT IN " +
            "(SELECT ORDERNO FROM FJUAL_H) ";
        query += "LIMIT " + firstIndex + ", " + limit;
        data = fieldToObjects(query, FPiutangModel.class);
        return data;
    }

    /**
     * Matches on INVNO alone, unlike update and delete(custno, invno), which key on the INVNO and
     * CUSTNO pair; when several customers share an invoice number, which row comes back depends on
     * fieldToObject.
     */
    public FPiutangModel read(String invno) {
        FPiutangModel data = new FPiutangModel();
        String query = "SELECT * FROM FPIUTANG WHERE INVNO = '" + invno + "'";
        data = fieldToObject(query, FPiutangModel.class);
        return data;
    }

    /**
     * Searches by key as the other search methods do, but only within the given customer; the key
     * still also tests CUSTNO and CUSTNAME, which for a single customer simply all point to the
     * same name and code.
     */
    public ArrayList<InvoiceVerificationObject> readInvoiceCustnoList(String custno, String key, int firstIndex, int limit) {
        ArrayList<InvoiceVerificationObject> data = new ArrayList<>();
        String pattern = containsPattern(key);
        String query = "SELECT FPIUTANG.*, FCUSTMST.CUSTNAME FROM FPIUTANG INNER JOIN FCUSTMST ON FCUSTMST.CUSTNO = FPIUTANG.CUSTNO " +
            "WHERE (FPIUTANG.INVNO LIKE " + pattern + " OR FPIUTANG.CUSTNO LIKE " + pattern + " " +
            "OR FCUSTMST.CUSTNAME LIKE " + pattern + ") ";
        query += "AND FPIUTANG.CUSTNO = '" + custno + "' ";
        query += "LIMIT " + firstIndex + ", " + limit;
        data = fieldToObjectsWithKeyword(query, InvoiceVerificationObject.class);
        return data;
    }

    /**
     * Sums INVAMOUNT, not REALINV, over non-'RET' rows whose FLAG_VERIFIKASI is 'X' or 'Y'.
     */
    public double getCheckedAmount() {
        String query = "SELECT SUM(INVAMOUNT) AS INVAMOUNT FROM FPIUTANG WHERE (FLAG_VERIFIKASI = 'X' " +
            "OR FLAG_VERIFIKASI = 'Y') AND INV_TYPE <> 'RET'";
        return fieldToDouble(query, "INVAMOUNT");
    }

    /**
     * The three customer totals below share the same filter, all non-'RET' rows of one customer,
     * and differ only in the summed column: INVAMOUNT, REALINV or AMOUNTPAID.
     */
    public double getTotalInvoice(String custno) {
        String query = "SELECT SUM(INVAMOUNT) AS TOTAL FROM FPIUTANG WHERE CUSTNO = '" + custno + "'AND INV_TYPE <> 'RET'";
        return fieldToDouble(query, "TOTAL");
    }

    public double getTotalOutstanding(String custno) {
        String query = "SELECT SUM(REALINV) AS TOTAL FROM FPIUTANG WHERE CUSTNO = '" + custno + "'AND INV_TYPE <> 'RET'";
        return fieldToDouble(query, "TOTAL");
    }

    public double getTotalPaid(String custno) {
        String query = "SELECT SUM(AMOUNTPAID) AS TOTAL FROM FPIUTANG WHERE " +
            "CUSTNO = '" + custno + "'AND INV_TYPE <> 'RET'";
        return fieldToDouble(query, "TOTAL");
    }

    /**
     * Sums AMOUNTPAID across all customers, but only over verified 'INV' or 'TF' rows with
     * positive REALINV, the same rows readARVerificationList pages through.
     */
    public double getTotalPaid() {
        String query = "SELECT SUM(AMOUNTPAID) AS TOTAL FROM FPIUTANG " +
            "WHERE (FPIUTANG.INV_TYPE = 'INV' OR FPIUTANG.INV_TYPE = 'TF') AND FPIUTANG.FLAG_VERIFIKASI = 'Y' AND FPIUTANG.REALINV > 0 ";
        return fieldToDouble(query, "TOTAL");
    }

    /**
     * Computes outstanding balance as total REALINV minus total AMOUNTPAID over one customer's
     * non-'RET' rows; REALINV of 200 and 100 with payments of 120 and 0 gives 300 - 120 = 180.
     */
    public double getTotalResidual(String custno) {
        String query = "SELECT (SUM(REALINV) - SUM(AMOUNTPAID)) AS TOTAL FROM FPIUTANG WHERE CUSTNO = '" + custno + "' AND INV_TYPE <> 'RET'";
        return fieldToDouble(query, "TOTAL");
    }

    /**
     * Same difference as getTotalResidual, restricted to verified rows.
     */
    public double getTotalResidualVerification(String custno) {
        String query = "SELECT (SUM(REALINV) - SUM(AMOUNTPAID)) AS TOTAL FROM FPIUTANG WHERE CUSTNO = '" + custno + "' AND FLAG_VERIFIKASI = 'Y' AND INV_TYPE <> 'RET'";
        return fieldToDouble(query, "TOTAL");
    }

    /**
     * Total REALINV of one customer's verified non-'RET' rows, without subtracting payments.
     */
    public double getSumRealInvVerification(String custno) {
        String query = "SELECT (SUM(REALINV)) AS TOTAL FROM FPIUTANG WHERE CUSTNO = '" + custno + "' AND FLAG_VERIFIKASI = 'Y' AND INV_TYPE <> 'RET'";
        return fieldToDouble(query, "TOTAL");
    }

    /**
     * Balance of a single invoice of a single customer; SUM is used so the query still yields one
     * value even if the pair matched more than one row. Note the parameter order is invno then
     * custno.
     */
    public double getTotalResidual(String invno, String custno) {
        String query = "SELECT (SUM(REALINV) - SUM(AMOUNTPAID)) AS TOTAL FROM FPIUTANG WHERE " +
            "CUSTNO = '" + custno + "' AND INVNO = '" + invno + "' AND INV_TYPE <> 'RET'";
        return fieldToDouble(query, "TOTAL");
    }

    /**
     * Grand total of REALINV over the same rows that readARList(int, int) groups per customer.
     */
    public double getTotalInvAmountAllCust() {
        String query = "SELECT SUM(FPIUTANG.REALINV) AS TOTALINVAMOUNT FROM FPIUTANG INNER JOIN FCUSTMST ON FPIUTANG.CUSTNO = FCUSTMST.CUSTNO WHERE (INV_TYPE = 'INV' OR INV_TYPE = 'TF') AND FLAG_VERIFIKASI = 'Y' AND REALINV > 0 ";
        return fieldToDouble(query, "TOTALINVAMOUNT");
    }

    public double getTotalInvAmountAllCust(ARFilterBottomSheet.ARFilterEnum filter) {
        String query = "SELECT SUM(FPIUTANG.REALINV) AS TOTALINVAMOUNT FROM FPIUTANG INNER JOIN FCUSTMST ON FPIUTANG.CUSTNO = FCUSTMST.CUSTNO WHERE (INV_TYPE = 'INV' OR INV_TYPE = 'TF') ";
        // Every branch adds REALINV > 0, so only the verification condition depends on the filter;
        // any value other than VERIFIED or NOT_VERIFIED totals all 'INV' and 'TF' rows regardless
        // of verification.
        if (filter == ARFilterBottomSheet.ARFilterEnum.VERIFIED) {
            query += "AND REALINV > 0 ";
            query += "AND FLAG_VERIFIKASI = 'Y' ";
        }
        else if (filter == ARFilterBottomSheet.ARFilterEnum.NOT_VERIFIED) {
            query += "AND REALINV > 0 ";
            query += "AND FLAG_VERIFIKASI <> 'Y' ";
        }
        else
            query += "AND REALINV > 0";
        return fieldToDouble(query, "TOTALINVAMOUNT");
    }

    public int getCount() {
        // COUNT(INVNO) skips rows with a NULL INVNO, and the alias reuses the column name INVNO,
        // which fieldToInt reads back.
        String query = "SELECT COUNT(INVNO) AS INVNO FROM FPIUTANG WHERE INV_TYPE <> 'RET'";
        return fieldToInt(query, "INVNO");
    }

    public int getReturnInvoiceCount() {
        // Counts rows through runSQLCount on a full-row select rather than with COUNT() in SQL.
        String query = "SELECT * FROM FPIUTANG WHERE FLAG_VERIFIKASI_BACK = 'Y' AND INV_TYPE <> 'RET'";
        return runSQLCount(query);
    }

    public int getVerifyCount() {
        // Counts verified non-'RET' rows.
        String query = "SELECT COUNT(INVNO) AS INVNO FROM FPIUTANG WHERE FLAG_VERIFIKASI = 'Y' AND INV_TYPE <> 'RET'";
        return fieldToInt(query, "INVNO");
    }

    public int getUnerifyCount() {
        String query = "SELECT COUNT(INVNO) AS INVNO FROM FPIUTANG WHERE (FLAG_VERIFIKASI <> '' " +
            "OR FLAG_VERIFIKASI IS NOT NULL) AND INV_TYPE <> 'RET'";
        return fieldToInt(query, "INVNO");
    }

    public boolean updateINVAMOUNT(double amount, String invno) {
        // The amount is written by Java's double-to-string conversion, and every row with this
        // invoice number is updated, whichever customer it belongs to.
        String query = "UPDATE FPIUTANG SET INVAMOUNT = " + amount + " WHERE INVNO = '" + invno + "'";
        return runSQL(query);
    }

    public boolean updateFlag(String flag) {
        // Sets the same FLAG on every row of the table.
        String query = "UPDATE FPIUTANG SET FLAG = '" + flag + "'";
        return runSQL(query);
    }

    public boolean updateFlag(String invno, String flag) {
        // Updates every row with this invoice number regardless of customer.
        String query = "UPDATE FPIUTANG SET FLAG = '" + flag + "' WHERE INVNO = '" + invno + "'";
        return runSQL(query);
    }

    public boolean updateResendInvVerify() {
        // Puts rows left at 'P' back to 'A' so that readARVerificationListSend and
        // isExistVerifySend pick them up again.
        String query = "UPDATE FPIUTANG SET FLAG = 'A' WHERE FLAG = 'P'";
        return runSQL(query);
    }

    public boolean updateResendReturnInvoice() {
        // Puts rows left at 'S' back to 'R' so that readReturnInvoiceListSend and
        // isExistReturnInvoiceSend pick them up again.
        String query = "UPDATE FPIUTANG SET FLAG = 'R' WHERE FLAG = 'S'";
        return runSQL(query);
    }

    public boolean updateReturnInvoice() {
        // Promotes every FLAG_VERIFIKASI_BACK value of 'X' to 'Y'.
        String query = "UPDATE FPIUTANG SET FLAG_VERIFIKASI_BACK = 'Y' WHERE FLAG_VERIFIKASI_BACK = 'X'";
        return runSQL(query);
    }

    public boolean updateSendReturnInvoice() {
        // Writing 'Y' to FLAG_VERIFIKASI_BACK leaves it unchanged, since the WHERE already
        // requires 'Y'; the effective change is FLAG from 'K' to 'R', which makes the rows visible
        // to readReturnInvoiceListSend.
        String query = "UPDATE FPIUTANG SET FLAG_VERIFIKASI_BACK = 'Y', FLAG = 'R' WHERE FLAG_VERIFIKASI_BACK = 'Y' AND FLAG = 'K'";
        return runSQL(query);
    }

    public boolean updateUnreturnInvoice() {
        // Gives rows with an empty or NULL FLAG_VERIFIKASI_BACK the explicit value 'N', which
        // isExistReturnAndUnverify then counts.
        String query = "UPDATE FPIUTANG SET FLAG_VERIFIKASI_BACK = 'N' WHERE FLAG_VERIFIKASI_BACK = '' " +
            "OR FLAG_VERIFIKASI_BACK IS NULL";
        return runSQL(query);
    }

    public boolean updateVerifyInvoice() {
        // Promotes 'X' to 'Y' and sets FLAG to 'A' in one statement, so every newly verified row
        // immediately matches readARVerificationListSend and isExistVerifySend.
        String query = "UPDATE FPIUTANG SET FLAG_VERIFIKASI = 'Y', FLAG = 'A' WHERE FLAG_VERIFIKASI = 'X'";
        return runSQL(query);
    }

    public boolean updateUnverifyInvoice() {
        // Gives rows with an empty or NULL FLAG_VERIFIKASI the explicit value 'N', which
        // isExistVerifyAndUnverify then counts.
        String query = "UPDATE FPIUTANG SET FLAG_VERIFIKASI = 'N' WHERE FLAG_VERIFIKASI = '' " +
            "OR FLAG_VERIFIKASI IS NULL";
        return runSQL(query);
    }

    public boolean delete(String invno) {
        // Deletes every row with this invoice number, across all customers.
        String query = "DELETE FROM FPIUTANG WHERE INVNO = '" + invno + "'";
        return runSQL(query);
    }

    public boolean isExistMustReturnInvoice() {
        // Looks for any verified, not fully paid row whose FLAG_VERIFIKASI_BACK is set but not
        // 'Y'; NULL values fail the <> test and do not count.
        String query = "SELECT * FROM FPIUTANG WHERE FLAG_VERIFIKASI = 'Y' AND FLAG_VERIFIKASI_BACK <> 'Y' AND AMOUNTPAID < REALINV";
        return runSQLExist(query);
    }

    public boolean isExistReturnAndUnverify() {
        // True once any row's FLAG_VERIFIKASI_BACK holds 'Y' or 'N'.
        String query = "SELECT * FROM FPIUTANG WHERE FLAG_VERIFIKASI_BACK = 'Y' " +
            "OR FLAG_VERIFIKASI_BACK = 'N'";
        return runSQLExist(query);
    }

    public boolean isExistReturnInvoice() {
        // Same condition as readNotReturnInvoiceList, used to test for at least one matching row.
        String query = "SELECT * FROM FPIUTANG WHERE FLAG_VERIFIKASI = 'Y' AND FLAG_VERIFIKASI_BACK <> 'X' AND AMOUNTPAID < REALINV";
        return runSQLExist(query);
    }

    public boolean isExistReturnInvoiceSend() {
        // Same condition as readReturnInvoiceListSend, without the INV_TYPE restriction.
        String query = "SELECT * FROM FPIUTANG WHERE FLAG_VERIFIKASI_BACK = 'Y' AND FLAG = 'R'";
        return runSQLExist(query);
    }

    public boolean isExistVerifyAndUnverify() {
        // True once any row's FLAG_VERIFIKASI holds 'Y' or 'N'.
        String query = "SELECT * FROM FPIUTANG WHERE FLAG_VERIFIKASI = 'Y' " +
            "OR FLAG_VERIFIKASI = 'N'";
        return runSQLExist(query);
    }

    public boolean isExistVerify(String custno) {
        String query = "SELECT * FROM FPIUTANG WHERE CUSTNO = '"+custno+"' AND FLAG_VERIFIKASI = 'Y'";
        return runSQLExist(query);
    }

    public boolean isExistVerifySend() {
        // Same flags as readARVerificationListSend, but without its INV_TYPE restriction.
        String query = "SELECT * FROM FPIUTANG WHERE FLAG_VERIFIKASI = 'Y' AND FLAG = 'A'";
        return runSQLExist(query);
    }

    public boolean isExistVerifyNotTransaction(String custno) {
        // True when the customer has a verified non-'RET' invoice with positive REALINV whose
        // number appears in neither FAR nor FAR_REASON for that customer.
        String query = "SELECT * FROM FPIUTANG WHERE CUSTNO = '"+custno+"' AND " +
            "INV_TYPE <> 'RET' AND FLAG_VERIFIKASI = 'Y' AND REALINV > 0 AND INVNO NOT IN " +
            "(SELECT INVNO FROM FAR WHERE CUSTNO = '"+custno+"' UNION SELECT INVNO FROM FAR_REASON WHERE CUSTNO = '"+custno+"')";
        return runSQLExist(query);
    }

    public boolean isExist(String custno, String invno) {
        // isExistByInvno below runs the same check with the arguments in the opposite order, so
        // callers must match each method's parameter order.
        String query = "SELECT * FROM FPIUTANG WHERE CUSTNO = '" + custno + "' AND INVNO = '" + invno + "'";
        return runSQLExist(query);
    }

    public boolean isRetExist(String custno) {
        // True when the customer has at least one 'RET' row, whatever its amounts or flags.
        String query = "SELECT * FROM FPIUTANG WHERE CUSTNO = '" + custno + "' AND INV_TYPE = 'RET'";
        return runSQLExist(query);
    }

    public boolean isExistByInvno(String invno, String custno) {
        String query = "SELECT * FROM FPIUTANG WHERE INVNO = '" + invno + "' AND CUSTNO = '" + custno + "'";
        return runSQLExist(query);
    }

    public boolean isExistOverdue(String custno) {
        // Requires a remaining balance of at least 0.01, so a balance of 0.004 counts as settled
        // while 0.01 counts as open. DATE(DUEDATE) yields text in the form YYYY-MM-DD and the
        // comparison with today's date is textual, so it orders correctly only when getDateNow
        // returns that same form.
        String query = "SELECT FPIUTANG.* FROM FPIUTANG " +
            "WHERE (FPIUTANG.INV_TYPE = 'INV' OR FPIUTANG.INV_TYPE = 'TF') AND FPIUTANG.FLAG_VERIFIKASI = 'Y' " +
            "AND FPIUTANG.CUSTNO = '" + custno + "'"
            + "AND FPIUTANG.REALINV > 0 AND (FPIUTANG.REALINV - FPIUTANG.AMOUNTPAID ) >= 0.01 "
            + "AND DATE(DUEDATE) <= '" + DateTimeHelper.getDateNow() + "'";
        return runSQLExist(query);
    }
}
