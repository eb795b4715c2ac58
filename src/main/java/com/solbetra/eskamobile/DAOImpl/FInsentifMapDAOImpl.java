/*
 * Reads incentive rule mappings from FINSENTIF_MAP. Rows come back either as plain
 * FInsentifMapModel objects or joined twice to FINSENTIF_KATEGORI, so that each rule carries the
 * description, subtitle, value, query value and value type of both its categories in one
 * IncentiveObject. The three readAllInsentive overloads share that join and differ only in period
 * filtering, paging and the extra columns they select. Each query is built as a string and handed
 * to helpers inherited from BaseDAOImpl. Text arguments pass through
 * DatabaseUtils.sqlEscapeString, while numeric ones are concatenated directly.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FInsentifMapModel;
import com.solbetra.eskamobile.Object.IncentiveObject;

import java.util.ArrayList;

public class FInsentifMapDAOImpl extends BaseDAOImpl implements BaseDAO<FInsentifMapModel> {
    public FInsentifMapDAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(FInsentifMapModel model) {
        return false;
    }

    @Override
    public boolean update(FInsentifMapModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public ArrayList<FInsentifMapModel> readAll() {
        ArrayList<FInsentifMapModel> list = new ArrayList<>();
        list = fieldToObjects("SELECT * FROM FINSENTIF_MAP", FInsentifMapModel.class);
        return list;
    }

    public ArrayList<IncentiveObject> readAllInsentive(String PERIOD){
        ArrayList<IncentiveObject> list = new ArrayList<>();
        // Each category column gets a 1 or 2 suffix in its alias, so the two joins on the same
        // table give distinct result column names. LEFT JOIN keeps a rule whose category id has no
        // FINSENTIF_KATEGORI row, with that side's columns null. sqlEscapeString wraps PERIOD in
        // single quotes and doubles any quote inside it, so it is compared as a literal.
        list = fieldToObjects("SELECT FINSENTIF_MAP.ID_RULE AS ID, FINSENTIF_MAP.ID_PERIOD AS ID_PERIOD, " +
                "FINSENTIF_MAP.ID_KATEGORI1 AS ID_KATEGORI1, FINSENTIF_MAP.ID_KATEGORI2 AS ID_KATEGORI2, " +
                "FINSENTIF_MAP.CONTRIBUTION AS CONTRIBUTION, A.DESCRIPTION AS DESCRIPTION1, " +
                "A.SUBTITLE AS SUBTITLE1, A.VALUE AS VALUE1, A.QUERYVALUE AS QUERYVALUE1, " +
                "B.DESCRIPTION AS DESCRIPTION2, B.SUBTITLE AS SUBTITLE2, B.VALUE AS VALUE2, " +
                "B.QUERYVALUE AS QUERYVALUE2, FINSENTIF_MAP.THRESHOLD AS THRESHOLD, " +
                "A.VALUETYPE AS VALUETYPE1, B.VALUETYPE AS VALUETYPE2 " +
                "FROM FINSENTIF_MAP " +
                "LEFT JOIN FINSENTIF_KATEGORI A " +
                "ON A.ID = FINSENTIF_MAP.ID_KATEGORI1 " +
                "LEFT JOIN FINSENTIF_KATEGORI B " +
                "ON B.ID = FINSENTIF_MAP.ID_KATEGORI2 " +
                "WHERE FINSENTIF_MAP.ID_PERIOD = " + DatabaseUtils.sqlEscapeString(PERIOD), IncentiveObject.class);
        return list;
    }

    public ArrayList<IncentiveObject> readAllInsentive(int start, int count){
        ArrayList<IncentiveObject> list = new ArrayList<>();
        // Unlike the other two overloads, this one has no period filter and doesn't select
        // ID_PERIOD. In SQLite, "LIMIT start, count" skips start rows and returns at most count,
        // so start 20 with count 10 yields the 21st to 30th rows.
        list = fieldToObjects("SELECT FINSENTIF_MAP.ID_RULE AS ID, " +
                "FINSENTIF_MAP.ID_KATEGORI1 AS ID_KATEGORI1, FINSENTIF_MAP.ID_KATEGORI2 AS ID_KATEGORI2, " +
                "FINSENTIF_MAP.CONTRIBUTION AS CONTRIBUTION, A.DESCRIPTION AS DESCRIPTION1, " +
                "A.SUBTITLE AS SUBTITLE1, A.VALUE AS VALUE1, A.QUERYVALUE AS QUERYVALUE1, " +
                "B.DESCRIPTION AS DESCRIPTION2, B.SUBTITLE AS SUBTITLE2, B.VALUE AS VALUE2, " +
                "B.QUERYVALUE AS QUERYVALUE2, FINSENTIF_MAP.THRESHOLD AS THRESHOLD, " +
                "A.VALUETYPE AS VALUETYPE1, B.VALUETYPE AS VALUETYPE2 " +
                "FROM FINSENTIF_MAP " +
                "LEFT JOIN FINSENTIF_KATEGORI A " +
                "ON A.ID = FINSENTIF_MAP.ID_KATEGORI1 " +
                "LEFT JOIN FINSENTIF_KATEGORI B " +
                "ON B.ID = FINSENTIF_MAP.ID_KATEGORI2 " +
                "LIMIT " + start + ", " + count, IncentiveObject.class);
        return list;
    }

    public ArrayList<IncentiveObject> readAllInsentive(String PERIOD, int start, int count){
        ArrayList<IncentiveObject> list = new ArrayList<>();
        // Combines the period filter with paging, and is the only overload that also selects
        // FINSENTIF_MAP.TYPE. The WHERE clause has to precede LIMIT for the statement to be valid.
        list = fieldToObjects("SELECT FINSENTIF_MAP.ID_RULE AS ID, FINSENTIF_MAP.ID_PERIOD AS ID_PERIOD, " +
                "FINSENTIF_MAP.ID_KATEGORI1 AS ID_KATEGORI1, FINSENTIF_MAP.ID_KATEGORI2 AS ID_KATEGORI2, " +
                "FINSENTIF_MAP.CONTRIBUTION AS CONTRIBUTION, A.DESCRIPTION AS DESCRIPTION1, " +
                "A.SUBTITLE AS SUBTITLE1, A.VALUE AS VALUE1, A.QUERYVALUE AS QUERYVALUE1, " +
                "B.DESCRIPTION AS DESCRIPTION2, B.SUBTITLE AS SUBTITLE2, B.VALUE AS VALUE2, " +
                "B.QUERYVALUE AS QUERYVALUE2, FINSENTIF_MAP.THRESHOLD AS THRESHOLD, " +
                "A.VALUETYPE AS VALUETYPE1, B.VALUETYPE AS VALUETYPE2," +
                "FINSENTIF_MAP.TYPE AS TYPE " +
                "FROM FINSENTIF_MAP " +
                "LEFT JOIN FINSENTIF_KATEGORI A " +
                "ON A.ID = FINSENTIF_MAP.ID_KATEGORI1 " +
                "LEFT JOIN FINSENTIF_KATEGORI B " +
                "ON B.ID = FINSENTIF_MAP.ID_KATEGORI2 " +
                "WHERE FINSENTIF_MAP.ID_PERIOD = " + DatabaseUtils.sqlEscapeString(PERIOD) + " " +
                "LIMIT " + start + ", " + count, IncentiveObject.class);
        return list;
    }

    public boolean exists() {
        // There is no WHERE clause, so any row in the table counts, whatever its period.
        String query = "SELECT * FROM FINSENTIF_MAP";
        return runSQLExist(query);
    }
}
