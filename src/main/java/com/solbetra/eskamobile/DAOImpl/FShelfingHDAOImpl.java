/*
 * Maintains FSHELFING_H, one FShelfingHModel per rack visit, identified by RAKID, RAKNAME, CUSTNO
 * and TGL. The update, updateInactive and delete(m) methods all target rows by those four columns.
 * SQL is built as strings with quote-escaped values and run through the inherited fieldToObjects
 * and runSQL. The INACTIVE flag set by updateInactive decides which rows the paged readAll
 * returns.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FShelfingHModel;

import java.util.ArrayList;

public class FShelfingHDAOImpl extends BaseDAOImpl implements BaseDAO<FShelfingHModel> {

    public FShelfingHDAOImpl(Context c) {
        super(c);
    }

    @Override
    public ArrayList<FShelfingHModel> readAll() {
        ArrayList<FShelfingHModel> arrayList = new ArrayList<>();

        String sql = "SELECT * FROM FSHELFING_H";
        arrayList = fieldToObjects(sql, FShelfingHModel.class);

        return arrayList;
    }

    /**
     * Lists only rows with INACTIVE = 'N'; rows with any other value, or NULL, are left out. LIMIT
     * skips limit_start rows and returns at most limit_end rows, so 0 and 10 give the first ten.
     */
    public ArrayList<FShelfingHModel> readAll(String custno, int limit_start, int limit_end) {
        ArrayList<FShelfingHModel> arrayList = new ArrayList<>();

        String sql = "SELECT * FROM FSHELFING_H WHERE CUSTNO = " + quote(custno) + " AND INACTIVE = 'N' LIMIT " + limit_start + ", " + limit_end;
        arrayList = fieldToObjects(sql, FShelfingHModel.class);

        return arrayList;
    }

    public boolean updateInactive(FShelfingHModel h, String flag) {
        boolean isUpdate = false;
        String sql = "";

        sql = "UPDATE FSHELFING_H SET INACTIVE = " + quote(flag) + " " +
                "WHERE RAKID = " + quote(h.getRAKID()) + " " +
                "AND RAKNAME = " + quote(h.getRAKNAME()) + " " +
                "AND CUSTNO = " + quote(h.getCUSTNO()) + " " +
                "AND TGL = " + quote(h.getTGL());
        isUpdate = runSQL(sql);

        return isUpdate;
    }

    /**
     * This update overload writes only FOTO and leaves every other column of the header as it is.
     */
    public boolean update(FShelfingHModel h, String foto) {
        boolean isUpdate = false;
        String sql = "";

        sql = "UPDATE FSHELFING_H SET FOTO = " + quote(foto) + " " +
                "WHERE RAKID = " + quote(h.getRAKID()) + " " +
                "AND RAKNAME = " + quote(h.getRAKNAME()) + " " +
                "AND CUSTNO = " + quote(h.getCUSTNO()) + " " +
                "AND TGL = " + quote(h.getTGL());
        isUpdate = runSQL(sql);

        return isUpdate;
    }

    @Override
    public boolean insert(FShelfingHModel entity) {
        boolean isInsert = false;
        String sql = "";

        sql = createInsertQuery(entity, FShelfingHModel.class);
        isInsert = runSQL(sql);

        return isInsert;
    }

    @Override
    public boolean update(FShelfingHModel entity) {
        boolean isUpdate = false;
        String sql = "";

        // Uses the same four key columns as the other writers in this class, with the values in
        // matching order.
        String[] fields = {"RAKID", "CUSTNO", "TGL", "RAKNAME"};
        Object[] values = {entity.getRAKID(), entity.getCUSTNO(), entity.getTGL(), entity.getRAKNAME()};

        sql = createUpdateQuery(entity, FShelfingHModel.class, fields, values);
        isUpdate = runSQL(sql);

        return isUpdate;
    }

    /**
     * Removes every header row in the table.
     */
    @Override
    public boolean delete() {
        boolean isDelete = false;
        String sql = "";

        sql = "DELETE FROM FSHELFING_H";
        isDelete = runSQL(sql);

        return isDelete;
    }

    /**
     * Deletes only the header row. This method does not touch the FSHELFING_D rows of the same
     * visit; FShelfingDDAOImpl.delete removes those.
     */
    public boolean delete(FShelfingHModel m) {
        boolean isDelete = false;
        String sql = "";

        sql = "DELETE FROM FSHELFING_H WHERE RAKID = " + quote(m.getRAKID()) + " AND RAKNAME = " + quote(m.getRAKNAME()) +
                " AND CUSTNO = " + quote(m.getCUSTNO()) + " AND TGL = " + quote(m.getTGL());
        isDelete = runSQL(sql);

        return isDelete;
    }

    private static String quote(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
}
