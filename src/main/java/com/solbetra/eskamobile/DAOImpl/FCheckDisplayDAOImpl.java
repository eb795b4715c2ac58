/*
 * Reads and writes the FCHECK_DISPLAY table. Each method builds one SQL string, quotes caller
 * values with sqlEscapeString and hands the string to an inherited BaseDAOImpl helper:
 * fieldToObjects or fieldToObject for reads, runSQL for writes and runSQLExist for presence
 * checks. Rows are selected by CUSTNO for customer views and by the DOCNO and CUSTNO pair for
 * updates. The parameterless read, delete and isExist act on the whole table.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FCheckDisplayModel;

import java.util.ArrayList;

public class FCheckDisplayDAOImpl extends BaseDAOImpl implements BaseDAO<FCheckDisplayModel> {

    public FCheckDisplayDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FCheckDisplayModel> readAll() {
        ArrayList<FCheckDisplayModel> objects = new ArrayList<>();
        String sql = "SELECT * FROM FCHECK_DISPLAY";
        objects = (ArrayList<FCheckDisplayModel>) (ArrayList<?>) fieldToObjects (sql, FCheckDisplayModel.class);
        return objects;
    }

    public ArrayList<FCheckDisplayModel> readAllByCustno(String custno, int start, int finish){
        ArrayList<FCheckDisplayModel> objects = new ArrayList<>();
        // SQLite reads LIMIT a, b as offset a and row count b, so finish is a page size, not an
        // end index; start 20 with finish 10 yields at most the 21st to 30th matching rows.
        String sql = "SELECT * FROM FCHECK_DISPLAY WHERE CUSTNO = " + DatabaseUtils.sqlEscapeString(custno) + " " + "LIMIT " + start + ", " + finish;
        objects = (ArrayList<FCheckDisplayModel>) (ArrayList<?>) fieldToObjects (sql, FCheckDisplayModel.class);
        return objects;
    }

    public ArrayList<FCheckDisplayModel> readAllByCustno(String custno){
        ArrayList<FCheckDisplayModel> objects = new ArrayList<>();
        String sql = "SELECT * FROM FCHECK_DISPLAY WHERE CUSTNO = " + DatabaseUtils.sqlEscapeString(custno) + " ";
        objects = (ArrayList<FCheckDisplayModel>) (ArrayList<?>) fieldToObjects (sql, FCheckDisplayModel.class);
        return objects;
    }

    /**
     * There is no WHERE or ORDER BY, so the single mapped object comes from whichever row the
     * query returns first.
     */
    public FCheckDisplayModel read(){
        FCheckDisplayModel object = new FCheckDisplayModel();
        String sql = "SELECT * FROM FCHECK_DISPLAY";
        object = fieldToObject(sql, FCheckDisplayModel.class);
        return object;
    }

    @Override
    public boolean insert(FCheckDisplayModel model) {
        String query = createInsertQuery(model, FCheckDisplayModel.class);
        return runSQL(query);
    }

    @Override
    public boolean update(FCheckDisplayModel model) {
        // The row is located by the model's own DOCNO and CUSTNO, so these two fields must hold
        // the stored key; changing either in the model makes the update target a different row or
        // none.
        String[] whereName = {"DOCNO", "CUSTNO"};
        Object[] whereValue = {model.getDOCNO(), model.getCUSTNO()};
        String query = createUpdateQuery(model, FCheckDisplayModel.class, whereName, whereValue);
        return runSQL(query);
    }

    @Override
    public boolean delete() {
        String sql = "DELETE FROM FCHECK_DISPLAY";
        return runSQL(sql);
    }

    /**
     * Matches on DOCNO alone, so rows with that document number are removed for every customer.
     */
    public boolean delete(String docno){
        String sql = "DELETE FROM FCHECK_DISPLAY WHERE DOCNO = " + DatabaseUtils.sqlEscapeString(docno) + " ";
        return runSQL(sql);
    }

    public boolean isExist(){
        String sql = "SELECT * FROM FCHECK_DISPLAY";
        return runSQLExist(sql);
    }

    public boolean isExist(String custno){
        String sql = "SELECT * FROM FCHECK_DISPLAY WHERE CUSTNO = " + DatabaseUtils.sqlEscapeString(custno);
        return runSQLExist(sql);
    }
}
