/*
 * Reads and writes FVISIBILITY_POP rows through the helpers inherited from BaseDAOImpl. Each
 * method builds its SQL as a string, then passes it to fieldToObjects or fieldToObject for reads,
 * runSQL for writes, runSQLCount for the size query and runSQLExist for presence checks. Rows are
 * picked by customer number, by code, or by the KODE, CUSTNO and SEQ triple that the
 * three-argument read, delete and exist overloads and update all use. The two paged list queries
 * and existNotTransaction join FREASON_VISPOP on KODE, which pairs each customer row with its
 * reason's requirement flags.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FVisibilityPopModel;
import com.solbetra.eskamobile.Object.PopListObject;

import java.util.ArrayList;

public class FVisibilityPopDAOImpl extends BaseDAOImpl implements BaseDAO<FVisibilityPopModel> {

    public FVisibilityPopDAOImpl(Context appContext) {
        super(appContext);
    }

    @Override
    public ArrayList<FVisibilityPopModel> readAll() {
        String query;
        ArrayList<FVisibilityPopModel> object = new ArrayList<>();
        query = "SELECT * FROM FVISIBILITY_POP";
        object = fieldToObjects(query, FVisibilityPopModel.class);
        return object;
    }

    /**
     * Returns one page of the customer's rows joined with reason rows of the given typeOut, as
     * PopListObject entries that carry the reason's KET, CAP and CAP_ADDITIONAL beside the row's
     * KODE, SIG, SEQ and NOTE. SQLite reads "LIMIT a, b" as offset a and row count b, so end is a
     * count: start 20 and end 10 give the 21st to 30th matching rows. A row whose code has no
     * reason of that typeOut is dropped by the INNER JOIN.
     */
    public ArrayList<PopListObject> readAll(String custNo, String typeOut, int start, int end) {
        String query;
        ArrayList<PopListObject> object = new ArrayList<>();
        query = "SELECT FVISIBILITY_POP.KODE, FREASON_VISPOP.KET, FREASON_VISPOP.CAP, FREASON_VISPOP.CAP_ADDITIONAL, FVISIBILITY_POP.SIG, FVISIBILITY_POP.SEQ, FVISIBILITY_POP.NOTE " +
                "FROM FVISIBILITY_POP " +
                "INNER JOIN FREASON_VISPOP " +
                "ON FREASON_VISPOP.KODE = FVISIBILITY_POP.KODE " +
                "AND FREASON_VISPOP.TYPEOUT = '" + typeOut + "' " +
                "WHERE FVISIBILITY_POP.CUSTNO = '" + custNo + "' " +
                "LIMIT " + start + ", " + end;
        object = fieldToObjects(query, PopListObject.class);
        return object;
    }

    /**
     * Uses the same columns and paging as the per-customer list, but filters on FLAG_OUT across
     * all customers and ignores TYPEOUT. DISTINCT folds rows that come out identical, as when one
     * code has reason rows under two TYPEOUT values with equal KET and CAP values.
     */
    public ArrayList<PopListObject> readAllOutside(String flagOut, int start, int end) {
        String query;
        ArrayList<PopListObject> object = new ArrayList<>();
        query = "SELECT DISTINCT FVISIBILITY_POP.KODE, FREASON_VISPOP.KET, FREASON_VISPOP.CAP, FREASON_VISPOP.CAP_ADDITIONAL, FVISIBILITY_POP.SIG, FVISIBILITY_POP.SEQ, FVISIBILITY_POP.NOTE " +
                "FROM FVISIBILITY_POP " +
                "INNER JOIN FREASON_VISPOP " +
                "ON FREASON_VISPOP.KODE = FVISIBILITY_POP.KODE " +
                "WHERE FVISIBILITY_POP.FLAG_OUT = '" + flagOut + "' " +
                "LIMIT " + start + ", " + end;
        object = fieldToObjects(query, PopListObject.class);
        return object;
    }

    public FVisibilityPopModel read(String custNo) {
        String query;
        FVisibilityPopModel object = new FVisibilityPopModel();
        query = "SELECT * FROM FVISIBILITY_POP WHERE CUSTNO = '" + custNo + "'";
        object = fieldToObject(query, FVisibilityPopModel.class);
        return object;
    }

    /**
     * seq is written as a quoted literal, so seq 3 becomes SEQ = '3'.
     */
    public FVisibilityPopModel read(String custNo, String kode, int seq) {
        String query;
        FVisibilityPopModel object = new FVisibilityPopModel();
        query = "SELECT * FROM FVISIBILITY_POP WHERE CUSTNO = '" + custNo + "' AND KODE = '" + kode +
                "'AND SEQ = '" + seq + "'";
        object = fieldToObject(query, FVisibilityPopModel.class);
        return object;
    }

    /**
     * Hands runSQLCount the same customer filter that read(custNo) and exist(custNo) use.
     */
    public int size(String custNo) {
        String query;
        int object = 0;
        query = "SELECT * FROM FVISIBILITY_POP WHERE CUSTNO = '" + custNo + "'";
        object = runSQLCount(query);
        return object;
    }

    /**
     * Matches all three of KODE, CUSTNO and SEQ, so rows for the same code and customer under
     * another SEQ are kept.
     */
    public boolean delete(String kode, String custNo, int seq) {
        String query;
        boolean result;
        query = "DELETE FROM FVISIBILITY_POP WHERE KODE = '" + kode + "' AND CUSTNO = '" + custNo + "'" +
                "AND SEQ = '" + seq + "'";
        result = runSQL(query);
        return result;
    }

    /**
     * Empties the whole table, with no filter.
     */
    @Override
    public boolean delete() {
        String query;
        boolean result;
        query = "DELETE FROM FVISIBILITY_POP";
        result = runSQL(query);
        return result;
    }

    @Override
    public boolean insert(FVisibilityPopModel fVisibilityPopModel) {
        String query;
        boolean result;
        query = createInsertQuery(fVisibilityPopModel, FVisibilityPopModel.class);
        result = runSQL(query);
        return result;
    }

    /**
     * KODE, CUSTNO and SEQ, with the model's own values, are passed to createUpdateQuery as the
     * identifying columns, the same triple that delete and the three-argument exist match on.
     */
    @Override
    public boolean update(FVisibilityPopModel fVisibilityPopModel) {
        String query;
        boolean result;
        String[] columnNames = new String[]{"KODE", "CUSTNO", "SEQ"};
        Object[] columnValues = new Object[]{fVisibilityPopModel.getKODE(), fVisibilityPopModel.getCUSTNO(), fVisibilityPopModel.getSEQ()};
        query = createUpdateQuery(fVisibilityPopModel, FVisibilityPopModel.class, columnNames, columnValues);
        result = runSQL(query);
        return result;
    }

    /**
     * The three exist overloads narrow one SELECT step by step: customer only, then code as well,
     * then sequence number too.
     */
    public boolean exist(String custNo) {
        String query;
        boolean result;
        query = "SELECT * FROM FVISIBILITY_POP WHERE CUSTNO = '" + custNo + "'";
        result = runSQLExist(query);
        return result;
    }

    public boolean exist(String kode, String custNo) {
        String query;
        boolean result;
        query = "SELECT * FROM FVISIBILITY_POP WHERE KODE = '" + kode + "' AND CUSTNO = '" + custNo + "'";
        result = runSQLExist(query);
        return result;
    }

    public boolean exist(String kode, String custNo, int seq) {
        String query;
        boolean result;
        query = "SELECT * FROM FVISIBILITY_POP WHERE KODE = '" + kode + "' AND CUSTNO = '" + custNo + "'" +
                "AND SEQ = '" + seq + "'";
        result = runSQLExist(query);
        return result;
    }

    /**
     * Reports whether any reason of typeOut is still unmet for the customer. Starting from
     * FREASON_VISPOP and LEFT JOINing the customer's rows keeps reasons that have no customer row,
     * with the POP columns NULL. ISNULL is SQLite's postfix form of IS NULL. A reason row
     * qualifies when it is mandatory and has no POP row, or when a POP row exists and any RESULT
     * column is 'N'. Example: a mandatory reason with no row for this customer qualifies on its
     * own, so the result is true.
     */
    public boolean existNotTransaction(String custNo, String typeOut) {
        String query;
        boolean result;
        // Each RESULT column checks one requirement flag on the reason against the matching value
        // on the customer row: CAP, CAP_ADDITIONAL, SIG and BAR. A reason CAP of 'Y' with a POP
        // CAP of 'x.jpg' gives 'Y'. A reason CAP of 'Y' with a POP CAP of '' or NULL gives 'N',
        // because NULL <> '' is not true and falls to the second WHEN. A reason CAP other than 'Y'
        // gives 'Y' whatever the row holds. SQLite lets WHERE use these aliases.
        query = "SELECT FVISIBILITY_POP.*, " +
                "CASE WHEN FREASON_VISPOP.CAP = 'Y' AND FVISIBILITY_POP.CAP <> '' THEN 'Y' " +
                "WHEN FREASON_VISPOP.CAP = 'Y' THEN 'N' ELSE 'Y' END RESULT1, " +
                "CASE WHEN FREASON_VISPOP.CAP_ADDITIONAL = 'Y' AND FVISIBILITY_POP.CAP_ADDITIONAL <> '' THEN 'Y' " +
                "WHEN FREASON_VISPOP.CAP_ADDITIONAL = 'Y' THEN 'N' ELSE 'Y' END RESULT2, " +
                "CASE WHEN FREASON_VISPOP.SIG = 'Y' AND FVISIBILITY_POP.SIG <> '' THEN 'Y' " +
                "WHEN FREASON_VISPOP.SIG = 'Y' THEN 'N' ELSE 'Y' END RESULT3, " +
                "CASE WHEN FREASON_VISPOP.BAR = 'Y' AND FVISIBILITY_POP.BAR <> '' THEN 'Y' " +
                "WHEN FREASON_VISPOP.BAR = 'Y' THEN 'N' ELSE 'Y' END RESULT4 " +
                "FROM FREASON_VISPOP " +
                "LEFT JOIN FVISIBILITY_POP " +
                "ON FVISIBILITY_POP.KODE = FREASON_VISPOP.KODE " +
                "AND FVISIBILITY_POP.CUSTNO = '" + custNo + "' " +
                "WHERE FREASON_VISPOP.TYPEOUT = '" + typeOut + "' " +
                "AND (FVISIBILITY_POP.CUSTNO = '" + custNo + "' OR FVISIBILITY_POP.CUSTNO ISNULL) "+
                "AND ((FVISIBILITY_POP.KODE ISNULL AND FLAG_MANDATORY = 'Y') OR "+
                "((RESULT1 = 'N' OR RESULT2 = 'N' OR RESULT3 = 'N' OR RESULT4 = 'N') AND FVISIBILITY_POP.KODE <> '' AND FLAG_MANDATORY = 'Y') OR "+
                "((RESULT1 = 'N' OR RESULT2 = 'N' OR RESULT3 = 'N' OR RESULT4 = 'N') AND FVISIBILITY_POP.KODE <> ''))";

        // runSQLExist turns the query into a boolean, so only whether some reason row passes the
        // filter matters, not how many do.
        result = runSQLExist(query);
        return result;
    }
}
