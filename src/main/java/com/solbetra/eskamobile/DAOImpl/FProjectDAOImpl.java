/*
 * Reads and writes the FPROJECT table. Rows are found by KODE, by CUSTNO, or by CUSTNO with
 * PROJECT_ID. Every text argument is quoted through literal, and rows are mapped to FProjectModel
 * through fieldToObjects or fieldToObject. insert and update build their SQL with
 * createInsertQuery and createUpdateQuery and return what runSQL reports. update and the
 * two-argument read and isExist share the CUSTNO and PROJECT_ID pair, so the row those find is the
 * one update is given.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FProjectModel;

import java.util.ArrayList;

public class FProjectDAOImpl extends BaseDAOImpl implements BaseDAO<FProjectModel> {
    public FProjectDAOImpl(Context base) {
        super(base);
    }

    @Override
    public ArrayList<FProjectModel> readAll() {
        ArrayList<FProjectModel> object = new ArrayList<FProjectModel>();
        String q = "SELECT * FROM FPROJECT";
        object = fieldToObjects(q, FProjectModel.class);

        return object;
    }

    /**
     * Returns every row with this KODE as a list. read(KODE) below uses the same filter but maps
     * the result through fieldToObject into a single model.
     */
    public ArrayList<FProjectModel> readAll(String KODE) {
        ArrayList<FProjectModel> object = new ArrayList<FProjectModel>();

        String q = "SELECT * FROM FPROJECT " +
                "WHERE " + "KODE" + " = " + literal(KODE);
        object = fieldToObjects(q, FProjectModel.class);

        return object;
    }

    /**
     * The subquery takes the SDAY of the row with this KODE, and the outer query keeps rows whose
     * SDAY is at most that. For example, KODE with SDAY 3 keeps SDAY 1, 2 and 3. In SQLite, GROUP
     * BY SDAY with SELECT * leaves one row per SDAY value. If no row has this KODE, the subquery
     * yields NULL and the list is empty.
     */
    public ArrayList<FProjectModel> readAllBySday(String KODE) {
        ArrayList<FProjectModel> object = new ArrayList<FProjectModel>();

        String q = "SELECT * FROM FPROJECT " +
                "WHERE " + "SDAY" + " <= " +
                "(" +
                "SELECT " + "SDAY" + " FROM FPROJECT " +
                "WHERE KODE = " + literal(KODE) +
                ")" + " " +
                "GROUP BY " + "SDAY";
        object = fieldToObjects(q, FProjectModel.class);

        return object;
    }

    /**
     * Pages one customer's projects: start is the LIMIT offset and total the largest row count.
     * For example, start 5 and total 5 give rows 6 to 10.
     */
    public ArrayList<FProjectModel> readAByCustno(String CUSTNO, int start, int total) {
        ArrayList<FProjectModel> object = new ArrayList<FProjectModel>();

        String q = "SELECT * FROM FPROJECT WHERE CUSTNO = " + literal(CUSTNO) + " LIMIT " + start + ", " + total ;
        object = fieldToObjects(q, FProjectModel.class);

        return object;
    }

    public FProjectModel read(String KODE) {
        FProjectModel object = new FProjectModel();

        String q = "SELECT * FROM FPROJECT " +
                "WHERE " + "KODE" + " = " + literal(KODE);
        object = fieldToObject(q, FProjectModel.class);

        return object;
    }

    /**
     * Selects by customer and project identifier together and returns the model that fieldToObject
     * builds.
     */
    public FProjectModel read(String CUSTNO, String PROJECT_ID) {
        FProjectModel object = new FProjectModel();

        String q = "SELECT * FROM FPROJECT " +
                "WHERE " + "CUSTNO" + " = " + literal(CUSTNO) + " AND " +
                "PROJECT_ID" + " = " + literal(PROJECT_ID);
        object = fieldToObject(q, FProjectModel.class);

        return object;
    }

    /**
     * Asks whether the customer has any project row. The two-argument form narrows this to one
     * PROJECT_ID.
     */
    public boolean isExist(String CUSTNO) {
        String q = "SELECT * FROM FPROJECT WHERE CUSTNO = " + literal(CUSTNO);

        return runSQLExist(q);
    }

    public boolean isExist(String CUSTNO, String PROJECT_ID) {
        String q = "SELECT * FROM FPROJECT WHERE CUSTNO = " + literal(CUSTNO) + " AND " +
                "PROJECT_ID = " + literal(PROJECT_ID);

        return runSQLExist(q);
    }

    private static String literal(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public boolean insert(FProjectModel object) {
        return runSQL(createInsertQuery(object, FProjectModel.class));
    }

    /**
     * The key arrays are parallel: CUSTNO pairs with getCUSTNO() and PROJECT_ID with
     * getPROJECT_ID().
     */
    @Override
    public boolean update(FProjectModel object) {
        // The row is the customer's project, as isExist(CUSTNO, PROJECT_ID) finds it.
        return runSQL(createUpdateQuery(object, FProjectModel.class, new String[]{"CUSTNO", "PROJECT_ID"}, new Object[]{object.getCUSTNO(), object.getPROJECT_ID()}));
    }

    @Override
    public boolean delete() {
        return false;
    }
}
