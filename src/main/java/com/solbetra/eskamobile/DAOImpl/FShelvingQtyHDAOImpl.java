/*
 * Manages shelf-visit header rows in FSHELVING_QTY_H, each identified by RAKID, RAKNAME, CUSTNO
 * and TGL. Headers carry an INACTIVE flag that updateInactive sets, and the paged readAll and
 * isExist keep only rows where it is 'N'. The detail DAO joins on the same four values. A header's
 * key values must therefore stay equal to those stored on its detail rows for the join queries to
 * find them.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FShelvingQtyHModel;

import java.util.ArrayList;

public class FShelvingQtyHDAOImpl extends BaseDAOImpl implements BaseDAO<FShelvingQtyHModel> {
    public FShelvingQtyHDAOImpl(Context context) {
        super(context);
    }

    private static String sqlValue(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public ArrayList<FShelvingQtyHModel> readAll() {
        ArrayList<FShelvingQtyHModel> fShelvingQtyHModels = new ArrayList<>();
        String query = "SELECT * FROM  FSHELVING_QTY_H";

        return (ArrayList<FShelvingQtyHModel>) (ArrayList<?>) fieldToObjects(query, FShelvingQtyHModel.class);
    }

    @Override
    public boolean insert(FShelvingQtyHModel fShelvingQtyHModel) {
        return runSQL(createInsertQuery(fShelvingQtyHModel, FShelvingQtyHModel.class));
    }

    @Override
    public boolean update(FShelvingQtyHModel fShelvingQtyHModel) {
        // Matches the header on its four key columns. Names and values are parallel arrays and
        // must be kept in the same order.
        String[] columnKey = {"RAKID", "CUSTNO", "TGL", "RAKNAME"};
        Object o[] = {fShelvingQtyHModel.getRAKID(), fShelvingQtyHModel.getCUSTNO(), fShelvingQtyHModel.getTGL(), fShelvingQtyHModel.getRAKNAME()};
        return runSQL(createUpdateQuery(fShelvingQtyHModel, FShelvingQtyHModel.class, columnKey, o));
    }

    @Override
    public boolean delete() {
        return runSQL("DELETE FROM FSHELVING_QTY_H");
    }

    public ArrayList<FShelvingQtyHModel> readAll(String guid, int page, int size) {
        ArrayList<FShelvingQtyHModel> fShelvingQtyHModels = new ArrayList<>();
        // Pages through a customer's active headers, excluding a NULL INACTIVE. LIMIT page, size
        // is SQLite's offset-then-count form, so page counts rows skipped, not pages.
        String query = "SELECT * FROM FSHELVING_QTY_H " +
                "WHERE CUSTNO = " + sqlValue(guid) + " " +
                "AND INACTIVE = 'N' " +
                "LIMIT " + page + ", " + size;

        return (ArrayList<FShelvingQtyHModel>) (ArrayList<?>) fieldToObjects(query, FShelvingQtyHModel.class);
    }

    public boolean updateInactive(FShelvingQtyHModel fShelvingQtyHModel, String inactive) {
        // Writes the given flag to the header matched by its four key values. Passing 'N' makes it
        // visible again to readAll and isExist.
        String query = "UPDATE FSHELVING_QTY_H " +
                "SET INACTIVE = " + sqlValue(inactive) + " " +
                "WHERE RAKID = " + sqlValue(fShelvingQtyHModel.getRAKID()) + " " +
                "AND RAKNAME = " + sqlValue(fShelvingQtyHModel.getRAKNAME()) + " " +
                "AND CUSTNO = " + sqlValue(fShelvingQtyHModel.getCUSTNO()) + " " +
                "AND TGL = " + sqlValue(fShelvingQtyHModel.getTGL());

        return runSQL(query);
    }

    public boolean update(FShelvingQtyHModel fShelvingQtyHModel, String foto) {
        // Sets only the FOTO column of the matched header. A null foto is stored as the text
        // 'null' because of sqlValue.
        String query = "UPDATE FSHELVING_QTY_H " +
                "SET FOTO = " + sqlValue(foto) + " " +
                "WHERE RAKID = " + sqlValue(fShelvingQtyHModel.getRAKID()) + " " +
                "AND RAKNAME = " + sqlValue(fShelvingQtyHModel.getRAKNAME()) + " " +
                "AND CUSTNO = " + sqlValue(fShelvingQtyHModel.getCUSTNO()) + " " +
                "AND TGL = " + sqlValue(fShelvingQtyHModel.getTGL());

        return runSQL(query);
    }

    public boolean delete(FShelvingQtyHModel fShelvingQtyHModel) {
        // Deletes header rows only. The matching detail rows stay in FSHELVING_QTY_D until removed
        // through the detail DAO's four-argument delete.
        return runSQL("DELETE FROM FSHELVING_QTY_H WHERE RAKID = " + sqlValue(fShelvingQtyHModel.getRAKID()) + " AND RAKNAME = " + sqlValue(fShelvingQtyHModel.getRAKNAME()) + " AND CUSTNO = " + sqlValue(fShelvingQtyHModel.getCUSTNO()) + " AND TGL = " + sqlValue(fShelvingQtyHModel.getTGL()));
    }

    public boolean isExist(String query) {
        // The argument named query is a customer number, compared against CUSTNO.
        return runSQLExist("SELECT * FROM FSHELVING_QTY_H WHERE CUSTNO = " + sqlValue(query) + " AND INACTIVE = 'N' ");
    }
}
