/*
 * Reads and writes FSF_REQUEST rows, one FSfRequestModel each, by building SQL strings and passing
 * them to inherited helpers. Reads go through fieldToObjects and fieldToObject, writes through
 * runSQL, and existence checks through runSQLExist. Rows are looked up by CUSTNO, DOCNO or
 * SERIALNUMBER. FLAG_KIRIM carries the send state: readNotSend lists rows not marked 'K', and the
 * updateFlagSend overloads rewrite the flag only on rows that are currently 'A'.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FSfRequestModel;

import java.util.ArrayList;

public class FSfRequestDAOImpl extends BaseDAOImpl implements BaseDAO<FSfRequestModel>{

    public FSfRequestDAOImpl(Context c) {
        super(c);
    }

    @Override
    public ArrayList<FSfRequestModel> readAll() {
        ArrayList<FSfRequestModel> arrayList = new ArrayList<>();

        String sql = "SELECT * FROM FSF_REQUEST";
        arrayList = fieldToObjects(sql, FSfRequestModel.class);

        return arrayList;
    }

    /**
     * SQLite reads LIMIT a, b as skip a rows, then return at most b rows, so limit_end is a row
     * count: 20 and 10 give rows 21 to 30. No ORDER BY is given, so each page follows whatever
     * order SQLite returns the rows in.
     */
    public ArrayList<FSfRequestModel> readAll(String custno, int limit_start, int limit_end) {
        ArrayList<FSfRequestModel> arrayList = new ArrayList<>();

        String sql="";

        sql = "SELECT * FROM FSF_REQUEST WHERE CUSTNO = " + quote(custno) + " LIMIT " + limit_start + ", " + limit_end;

        arrayList = fieldToObjects(sql, FSfRequestModel.class);

        return arrayList;
    }

    public ArrayList<FSfRequestModel> readAll(String custno) {
        ArrayList<FSfRequestModel> arrayList = new ArrayList<>();

        String sql="";
        sql = "SELECT * FROM FSF_REQUEST WHERE CUSTNO = " + quote(custno) + " ";

        arrayList = fieldToObjects(sql, FSfRequestModel.class);

        return arrayList;
    }

    public FSfRequestModel read(String docno) {
        FSfRequestModel entity = new FSfRequestModel();
        String sql = "SELECT * " +
                "FROM FSF_REQUEST " +
                "WHERE DOCNO = " + quote(docno);

        entity = fieldToObject(sql, FSfRequestModel.class);
        return entity;
    }

    /**
     * A row whose FLAG_KIRIM is NULL fails the <> 'K' test, because a comparison with NULL yields
     * NULL, so that row is not listed.
     */
    public ArrayList<FSfRequestModel> readNotSend(String custno) {
        ArrayList<FSfRequestModel> arrayList = new ArrayList<>();

        String sql = "SELECT * " +
                "FROM FSF_REQUEST " +
                "WHERE CUSTNO = " + quote(custno) + " AND FLAG_KIRIM <> 'K'";

        arrayList = fieldToObjects(sql, FSfRequestModel.class);

        return arrayList;
    }

    @Override
    public boolean insert(FSfRequestModel entity) {
        boolean isInsert = false;
        String sql = "";

        sql = createInsertQuery(entity, FSfRequestModel.class);
        isInsert = runSQL(sql);

        return isInsert;
    }

    @Override
    public boolean update(FSfRequestModel entity) {
        boolean isUpdate = false;
        String sql = "";

        // Column names and their values are given in matching order. A key column added here needs
        // its value at the same position in the values array.
        String[] fields = {"RID", "EID", "BID", "SLSNO", "CUSTNO", "DOCNO"};
        Object[] values = {entity.getRID(), entity.getEID(), entity.getBID(), entity.getSLSNO(),
        entity.getCUSTNO(), entity.getDOCNO()};

        sql = createUpdateQuery(entity, FSfRequestModel.class, fields, values);
        isUpdate = runSQL(sql);

        return isUpdate;
    }

    /**
     * Changes every 'A' row of the customer to newflag. Rows with any other flag, including 'K',
     * are left as they are.
     */
    public boolean updateFlagSend(String custno, String newflag) {
        boolean isUpdate = false;
        String sql = "";

        sql = "UPDATE FSF_REQUEST SET " +
                "FLAG_KIRIM = " + quote(newflag) + " " +
                "WHERE CUSTNO = " + quote(custno) + " AND FLAG_KIRIM = 'A'";

        isUpdate = runSQL(sql);

        return isUpdate;
    }

    /**
     * Works like the two-argument version, narrowed to a single DOCNO.
     */
    public boolean updateFlagSend(String custno, String docno, String newflag) {
        boolean isUpdate = false;
        String sql = "";

        sql = "UPDATE FSF_REQUEST SET " +
                "FLAG_KIRIM = " + quote(newflag) + " " +
                "WHERE CUSTNO = " + quote(custno) + " AND DOCNO = " + quote(docno) + " AND FLAG_KIRIM = 'A'";

        isUpdate = runSQL(sql);

        return isUpdate;
    }

    /**
     * Removes every row in the table, not just one customer's rows.
     */
    @Override
    public boolean delete() {
        boolean isDelete = false;
        String sql = "";

        sql = "DELETE FROM FSF_REQUEST";
        isDelete = runSQL(sql);

        return isDelete;
    }

    public boolean delete(String docno) {
        boolean isDelete = false;
        String sql = "";

        sql = "DELETE FROM FSF_REQUEST WHERE DOCNO = " + quote(docno) + " ";
        isDelete = runSQL(sql);

        return isDelete;
    }

    public boolean isExist(String sn) {
        boolean isExist = false;
        String sql = "";

        sql = "SELECT * FROM FSF_REQUEST WHERE SERIALNUMBER = " + quote(sn);
        isExist = runSQLExist(sql);

        return isExist;
    }

    private static String quote(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
}
