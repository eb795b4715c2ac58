/*
 * Reads the FPROJECT_HIS table into FProjectHisModel objects. Filters cover KODE, SDAY relative to
 * a KODE, CUSTNO with PROJECT_ID, and CUSTNO alone, with paging by CUSTNO. Text arguments are
 * quoted through literal. Lists come from fieldToObjects, single rows from fieldToObject, and the
 * CUSTNO check from runSQLExist. insert, update and delete return false without running SQL.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FProjectHisModel;

import java.util.ArrayList;

public class FProjectHisDAOImpl extends BaseDAOImpl implements BaseDAO<FProjectHisModel> {
    public FProjectHisDAOImpl(Context base) {
        super(base);
    }

    @Override
    public ArrayList<FProjectHisModel> readAll() {
        ArrayList<FProjectHisModel> object = new ArrayList<FProjectHisModel>();
        String q = "SELECT * FROM FPROJECT_HIS";
        object = fieldToObjects(q, FProjectHisModel.class);

        return object;
    }

    /**
     * Returns every history row with this KODE as a list rather than one model.
     */
    public ArrayList<FProjectHisModel> readAll(String KODE) {
        ArrayList<FProjectHisModel> object = new ArrayList<FProjectHisModel>();

        String q = "SELECT * FROM FPROJECT_HIS " +
                "WHERE " + "KODE" + " = " + literal(KODE);
        object = fieldToObjects(q, FProjectHisModel.class);

        return object;
    }

    /**
     * Keeps rows whose SDAY does not exceed that of the row with this KODE. For example, SDAY 2
     * keeps days 1 and 2. GROUP BY SDAY then leaves one row per day value. When no row has the
     * KODE, the subquery is NULL and nothing matches.
     */
    public ArrayList<FProjectHisModel> readAllBySday(String KODE) {
        ArrayList<FProjectHisModel> object = new ArrayList<FProjectHisModel>();

        String q = "SELECT * FROM FPROJECT_HIS " +
                "WHERE " + "SDAY" + " <= " +
                "(" +
                "SELECT " + "SDAY" + " FROM FPROJECT_HIS " +
                "WHERE KODE = " + literal(KODE) +
                ")" + " " +
                "GROUP BY " + "SDAY";
        object = fieldToObjects(q, FProjectHisModel.class);

        return object;
    }

    /**
     * Both CUSTNO and PROJECT_ID must match. fieldToObject supplies the returned model in place of
     * the empty one made first.
     */
    public FProjectHisModel read(String CUSTNO, String PROJECT_ID) {
        FProjectHisModel object = new FProjectHisModel();

        String q = "SELECT * FROM FPROJECT_HIS " +
                "WHERE " + "CUSTNO" + " = " + literal(CUSTNO) + " AND " +
                "PROJECT_ID" + " = " + literal(PROJECT_ID);
        object = fieldToObject(q, FProjectHisModel.class);

        return object;
    }

    /**
     * LIMIT start, total pages through one customer's history. For example, start 10 and total 10
     * give rows 11 to 20.
     */
    public ArrayList<FProjectHisModel> readAByCustno(String CUSTNO, int start, int total) {
        ArrayList<FProjectHisModel> object = new ArrayList<FProjectHisModel>();

        String q = "SELECT * FROM FPROJECT_HIS WHERE CUSTNO = " + literal(CUSTNO) + " LIMIT " + start + ", " + total ;
        object = fieldToObjects(q, FProjectHisModel.class);

        return object;
    }

    /**
     * Checks whether any history row exists for this customer, with no project filter.
     */
    public boolean isExist(String CUSTNO) {
        String q = "SELECT * FROM FPROJECT_HIS WHERE CUSTNO = " + literal(CUSTNO);

        return runSQLExist(q);
    }

    /**
     * Escapes and quotes the value, so a null argument is compared as the text 'null'.
     */
    private static String literal(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public boolean insert(FProjectHisModel object) {
        return false;
    }

    @Override
    public boolean update(FProjectHisModel object) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
