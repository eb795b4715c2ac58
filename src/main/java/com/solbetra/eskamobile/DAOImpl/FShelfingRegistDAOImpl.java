/*
 * Reads and writes FSHELFING_REGIST, one FShelfingRegistModel per row, keyed by RAKID, RAKNM,
 * CUSTNO, PCODE and TGL. read, both isExist overloads, delete(m) and update all match on those
 * five columns. Queries are concatenated strings with quote-escaped values, run through the
 * inherited fieldToObjects, fieldToObject, runSQL and runSQLExist. In this table the rack-name
 * column is RAKNM, unlike RAKNAME in the shelfing header and detail tables.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FShelfingRegistModel;

import java.util.ArrayList;

public class FShelfingRegistDAOImpl extends BaseDAOImpl implements BaseDAO<FShelfingRegistModel> {

    public FShelfingRegistDAOImpl(Context c) {
        super(c);
    }

    @Override
    public boolean insert(FShelfingRegistModel entity) {
        boolean isInsert = false;
        String sql = "";

        sql = createInsertQuery(entity, FShelfingRegistModel.class);
        isInsert = runSQL(sql);

        return isInsert;
    }

    @Override
    public boolean update(FShelfingRegistModel entity) {
        boolean isUpdate = false;
        String sql = "";

        // Key columns and their values are given in matching order. They are the same five columns
        // used by read and delete.
        String[] fields = {"RAKID", "RAKNM", "CUSTNO", "PCODE", "TGL"};
        Object[] values = {entity.getRAKID(), entity.getRAKNM(), entity.getCUSTNO(), entity.getPCODE(), entity.getTGL()};

        sql = createUpdateQuery(entity, FShelfingRegistModel.class, fields, values);
        isUpdate = runSQL(sql);

        return isUpdate;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public ArrayList<FShelfingRegistModel> readAll() {
        return null;
    }

    /**
     * Keeps rows whose FLAGNEW is 'Y' or 'N'; any other value, or NULL, leaves the row out.
     */
    public ArrayList<FShelfingRegistModel> readAllActive() {
        ArrayList<FShelfingRegistModel> arrayList = new ArrayList<>();

        String sql = "SELECT * FROM FSHELFING_REGIST WHERE (FLAGNEW = 'Y' OR FLAGNEW = 'N')";

        arrayList = fieldToObjects(sql, FShelfingRegistModel.class);

        return arrayList;
    }

    /**
     * Matches all five key columns. A null argument is quoted as the string 'null', so it never
     * finds a row whose key column is NULL.
     */
    public FShelfingRegistModel read(String rakid, String raknm, String custno, String pcode, String tgl) {
        FShelfingRegistModel model = new FShelfingRegistModel();

        String sql = "SELECT * " +
                "FROM FSHELFING_REGIST " +
                "WHERE RAKID = " + quote(rakid) + " " +
                "AND RAKNM = " + quote(raknm) + " " +
                "AND CUSTNO = " + quote(custno) + " " +
                "AND PCODE = " + quote(pcode) + " " +
                "AND TGL = " + quote(tgl);

        model = fieldToObject(sql, FShelfingRegistModel.class);

        return model;
    }

    /**
     * Runs the same five-column test as the String overload, with the values read from the model.
     */
    public boolean isExist(FShelfingRegistModel m) {
        boolean isExist = false;
        String sql = "";

        sql = "SELECT * FROM FSHELFING_REGIST WHERE RAKID = " + quote(m.getRAKID()) + " AND RAKNM = " + quote(m.getRAKNM()) +
                " AND CUSTNO = " + quote(m.getCUSTNO()) + " AND PCODE = " + quote(m.getPCODE()) + " AND TGL = " + quote(m.getTGL());
        isExist = runSQLExist(sql);

        return isExist;
    }

    public boolean isExist(String rakid, String raknm, String custno, String pcode, String tgl) {
        boolean isExist = false;
        String sql = "";

        sql = "SELECT * FROM FSHELFING_REGIST WHERE RAKID = " + quote(rakid) + " AND RAKNM = " + quote(raknm) +
                " AND CUSTNO = " + quote(custno) + " AND PCODE = " + quote(pcode) + " AND TGL = " + quote(tgl);
        isExist = runSQLExist(sql);

        return isExist;
    }

    /**
     * Deletes by the full key, so only rows matching that rack, customer, product and date on all
     * five columns are removed.
     */
    public boolean delete(FShelfingRegistModel m) {
        boolean isDelete = false;
        String sql = "";

        sql = "DELETE FROM FSHELFING_REGIST " +
                "WHERE RAKID = " + quote(m.getRAKID()) + " " +
                "AND RAKNM = " + quote(m.getRAKNM()) + " " +
                "AND CUSTNO = " + quote(m.getCUSTNO()) + " " +
                "AND PCODE = " + quote(m.getPCODE()) + " " +
                "AND TGL = " + quote(m.getTGL());
        isDelete = runSQL(sql);

        return isDelete;
    }

    /**
     * sqlEscapeString quotes and escapes the value. String.valueOf first turns null into the text
     * null.
     */
    private static String quote(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
}
