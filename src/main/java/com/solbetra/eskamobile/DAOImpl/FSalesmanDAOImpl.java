/*
 * Reads and writes salesman records in FSALESMAN, keyed by SLSNO. Most reads filter by region
 * (RID), entity (EID), distributor (DISTID), team, online status or a search key matched against
 * SLSNO and SLSNAME. An empty search key leaves out the search clause. When other filters are
 * present, the search clause is put in parentheses so its OR cannot override them.
 * readSlsParamList adds a row built from FPARAM, readJoinVisitList joins FSALESMAN_TRX for one
 * date, and the readAllTeam overloads return "TEAM-TEAMNAME" strings instead of models.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FSalesmanModel;

import java.util.ArrayList;

public class FSalesmanDAOImpl  extends BaseDAOImpl implements BaseDAO<FSalesmanModel> {

    public FSalesmanDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FSalesmanModel> readAll() {
        ArrayList<FSalesmanModel> result = new ArrayList<>();

        String query = "SELECT * FROM FSALESMAN";
        result = fieldToObjects(query, FSalesmanModel.class);

        return result;
    }

    @Override
    public boolean insert(FSalesmanModel obj) {
        // Any exception while building or running the insert is caught and reported as false.
        // update has no such catch.
        try {
            String query = createInsertQuery(obj, FSalesmanModel.class);
            return runSQL(query);
        } catch (Exception ex) {
            return false;
        }
    }

    @Override
    public boolean update(FSalesmanModel obj) {
        // The row to change is the one whose SLSNO equals the model's SLSNO. keyFields and
        // objValues pair up by index.
        String[] keyFields = { "SLSNO" };
        Object[] objValues = {obj.getSLSNO()};
        String query = createUpdateQuery(obj, FSalesmanModel.class, keyFields, objValues);
        return runSQL(query);
    }

    public ArrayList<FSalesmanModel> readAll(String searchKey) {
        ArrayList<FSalesmanModel> result = new ArrayList<>();

        // With an empty key the query has no WHERE clause and returns every salesman. A null key
        // throws NullPointerException at contentEquals.
        String query = "SELECT * FROM FSALESMAN " ;
        if (!searchKey.contentEquals("")) {
            query += "WHERE SLSNO LIKE " + sqlLiteral("%" + searchKey + "%") + " OR SLSNAME LIKE " + sqlLiteral("%" + searchKey + "%");
        }
        result = fieldToObjects(query, FSalesmanModel.class);

        return result;
    }

    public ArrayList<FSalesmanModel> readAllLaLg(String searchKey) {
        ArrayList<FSalesmanModel> result = new ArrayList<>();

        // A row needs both coordinates present and non-empty. The parentheses around the search
        // clause keep a name match from letting a row through without coordinates.
        String query = "SELECT * FROM FSALESMAN WHERE LA <> '' AND LG <> '' AND LA IS NOT NULL AND LG IS NOT NULL ";
        if (!searchKey.contentEquals("")) {
            query += "AND (SLSNO LIKE " + sqlLiteral("%" + searchKey + "%") + " OR SLSNAME LIKE " + sqlLiteral("%" + searchKey + "%") + ")";
        }
        result = fieldToObjects(query, FSalesmanModel.class);

        return result;

    }

    public ArrayList<FSalesmanModel> readAll(String _region, String _entity, String _distId) {
        ArrayList<FSalesmanModel> result = new ArrayList<>();

        String query = "SELECT * FROM FSALESMAN WHERE RID = " + sqlLiteral(_region) + " AND EID = " + sqlLiteral(_entity) + " AND DISTID = " + sqlLiteral(_distId);
        result = fieldToObjects(query, FSalesmanModel.class);

        return result;
    }

    public ArrayList<FSalesmanModel> readAll(String _region, String _entity, String _distId, String _team) {
        ArrayList<FSalesmanModel> result = new ArrayList<>();

        String query = "SELECT * FROM FSALESMAN WHERE RID = " + sqlLiteral(_region) + " AND EID = " + sqlLiteral(_entity) + " AND DISTID = " + sqlLiteral(_distId) + " AND TEAM = " + sqlLiteral(_team) + " ORDER BY TEAM, SLSNAME";
        result = fieldToObjects(query, FSalesmanModel.class);

        return result;
    }

    public ArrayList<FSalesmanModel> readSlsParamList() {
        ArrayList<FSalesmanModel> result = new ArrayList<>();

        // UNION pairs columns by position, so the FPARAM select lists its columns in the order of
        // FSALESMAN.* and fills columns FPARAM lacks with '' or 'Y'. UNION also drops rows that
        // come out identical in every column.
        String query =
            "SELECT FSALESMAN.* FROM FSALESMAN " +
            "UNION " +
            "SELECT FPARAM.SLSNO, FPARAM.SLSNAME, FPARAM.DISTID AS DISTID, '' AS LA, FPARAM.SLSTP AS TYPE, FPARAM.ENTITY AS EID, '' AS LG, FPARAM.REGION AS RID, 'Y' AS STATUS_ONLINE, '' AS TEAM, '' AS TEAMNAME, '' AS TIME_LAST " +
            "FROM FPARAM ";
        result = fieldToObjects(query, FSalesmanModel.class);

        return result;
    }

    /**
     * Same filter as the three-argument readAll, but the result is sorted by TEAM and then
     * SLSNAME.
     */
    public ArrayList<FSalesmanModel> readAllSortByTeam(String _region, String _entity, String _distId) {
        ArrayList<FSalesmanModel> result = new ArrayList<>();

        String query = "SELECT * FROM FSALESMAN WHERE RID = " + sqlLiteral(_region) + " AND EID = " + sqlLiteral(_entity) + " AND DISTID = " + sqlLiteral(_distId) + " ORDER BY TEAM, SLSNAME";
        result = fieldToObjects(query, FSalesmanModel.class);

        return result;
    }

    public ArrayList<FSalesmanModel> readAllTeam(String _team) {
        ArrayList<FSalesmanModel> result = new ArrayList<>();

        String query = "SELECT * FROM FSALESMAN WHERE TEAM = " + sqlLiteral(_team) + " ORDER BY TEAM, SLSNAME";
        result = fieldToObjects(query, FSalesmanModel.class);

        return result;
    }

    public ArrayList<String> readAllTeam() {
        ArrayList<String> result = new ArrayList<>();

        // Each entry joins the team code and name with a hyphen, for example T1 and East give
        // "T1-East". GROUP BY returns one entry per team. SQLite concatenation with a NULL gives
        // NULL.
        String query = "SELECT (TEAM || '-' || TEAMNAME) AS TEAM FROM FSALESMAN GROUP BY TEAM ORDER BY TEAM ";
        result = fieldToStringList(query, "TEAM");

        return result;
    }

    public ArrayList<String> readAllTeam(String _region, String _entity, String _distId) {
        ArrayList<String> result = new ArrayList<>();

        // Same "TEAM-TEAMNAME" list as readAllTeam(), limited to one region, entity and
        // distributor.
        String query = "SELECT (TEAM || '-' || TEAMNAME) AS TEAM FROM FSALESMAN WHERE RID = " + sqlLiteral(_region) + " AND EID = " + sqlLiteral(_entity) + " AND DISTID = " + sqlLiteral(_distId) + " GROUP BY TEAM ORDER BY TEAM ";
        result = fieldToStringList(query, "TEAM");

        return result;
    }

    public ArrayList<FSalesmanModel> readAllList(String searchKey) {
        ArrayList<FSalesmanModel> result = new ArrayList<>();

        String query = "SELECT *  " +
                "FROM FSALESMAN " ;
        if (!searchKey.contentEquals("")) {
            query += "WHERE SLSNO LIKE " + sqlLiteral("%" + searchKey + "%") + " " +
                     "OR SLSNAME LIKE " + sqlLiteral("%" + searchKey + "%");
        }

        result = fieldToObjects(query, FSalesmanModel.class);

        return result;
    }

    public ArrayList<FSalesmanModel> readAllExcList(String searchKey, String slsno) {
        ArrayList<FSalesmanModel> result = new ArrayList<>();

        // The given slsno is always excluded. The search part is in parentheses, so a matching
        // name cannot bring that salesman back.
        String query = "SELECT *  " +
                "FROM FSALESMAN " +
                "WHERE SLSNO <> " + sqlLiteral(slsno) + " " ;
        if (!searchKey.contentEquals("")) {
            query += "AND (SLSNO LIKE " + sqlLiteral("%" + searchKey + "%") + " OR SLSNAME LIKE " + sqlLiteral("%" + searchKey + "%") + ")";
        }

        result = fieldToObjects(query, FSalesmanModel.class);

        return result;
    }

    public ArrayList<FSalesmanModel> readActiveList() {
        ArrayList<FSalesmanModel> result = new ArrayList<>();

        // Only rows whose STATUS_ONLINE is exactly 'Y' are returned.
        String query = "SELECT * FROM FSALESMAN " +
                "WHERE STATUS_ONLINE = '" + "Y" + "' ";

        result = fieldToObjects(query, FSalesmanModel.class);

        return result;
    }

    public ArrayList<FSalesmanModel> readSalesmanList(String searchKey) {
        ArrayList<FSalesmanModel> result = new ArrayList<>();

        String query = "SELECT * FROM FSALESMAN " ;

        if (!searchKey.contentEquals("")) {
            query += "WHERE SLSNO LIKE " + sqlLiteral("%" + searchKey + "%") + " OR SLSNAME LIKE " + sqlLiteral("%" + searchKey + "%");
        }
        result = fieldToObjects(query, FSalesmanModel.class);

        return result;
    }

    public ArrayList<FSalesmanModel> readJoinVisitList(String searchKey, String tgl) {
        ArrayList<FSalesmanModel> result = new ArrayList<>();

        // Keeps salesmen who have a FSALESMAN_TRX row on date tgl with FLAG '1' or '2'. The inner
        // join returns one FSALESMAN row for each matching transaction row, so a salesman with two
        // matches appears twice.
        String query =
                "SELECT FSALESMAN.* FROM FSALESMAN " +
                "INNER JOIN FSALESMAN_TRX ON FSALESMAN_TRX.SLSNO = FSALESMAN.SLSNO " +
                "WHERE FSALESMAN_TRX.TGL = " + sqlLiteral(tgl) + " " +
                "AND FLAG IN ('1', '2') ";
        if (!searchKey.contentEquals("")) {
            query += "AND (FSALESMAN.SLSNO LIKE " + sqlLiteral("%" + searchKey + "%") + " OR FSALESMAN.SLSNAME LIKE " + sqlLiteral("%" + searchKey + "%") + ")";
        }
        result = fieldToObjects(query, FSalesmanModel.class);

        return result;
    }

    public FSalesmanModel read(String slsno) {
        FSalesmanModel obj = new FSalesmanModel();

        String query = "SELECT * FROM FSALESMAN WHERE SLSNO = " + sqlLiteral(slsno);
        obj = fieldToObject(query, FSalesmanModel.class);

        return obj;
    }

    public boolean exist(String slsno) {
        boolean bCount = false;

        // Delegates to runSQLExist with an exact SLSNO match, the same key that update uses.
        String query = "SELECT * FROM FSALESMAN WHERE SLSNO = " + sqlLiteral(slsno) ;
        bCount = runSQLExist(query);

        return bCount;
    }

    @Override
    public boolean delete() {
        return false;
    }

    /**
     * Quotes any value as an SQLite string literal. String.valueOf turns null into 'null', and
     * sqlEscapeString doubles inner single quotes.
     */
    private static String sqlLiteral(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
}
