/*
 * Reads rows of FMSL_D6 through the BaseDAOImpl query helpers, returning the whole table, one row
 * by ID, or rows that match a keyword. The no-argument readAll returns null, and insert, update
 * and delete return false, so readList and readAll(keyword) are the list queries that run SQL.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FMslD6Model;

import java.util.ArrayList;

public class FMslD6DAOImpl extends BaseDAOImpl implements BaseDAO<FMslD6Model> {

    public FMslD6DAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FMslD6Model> readAll() {
        return null;
    }

    public ArrayList<FMslD6Model> readList() {
        ArrayList<FMslD6Model> fMslD6Models = new ArrayList<FMslD6Model>();
        String query = "SELECT * FROM FMSL_D6";
        return fieldToObjects(query, FMslD6Model.class);
    }

    public FMslD6Model read(String id) {
        FMslD6Model fMslD6Model = new FMslD6Model();
        String query = "SELECT * FROM FMSL_D6 WHERE ID = '" + escapeLiteral(id) + "' ";

        return fieldToObject(query, FMslD6Model.class);
    }

    public ArrayList<FMslD6Model> readAll(String keyword) {
        ArrayList<FMslD6Model> fMslD6Models = new ArrayList<FMslD6Model>();
        String literal = escapeLiteral(keyword);
        // The keyword is matched anywhere inside ID or KATAGORI, so "ab" becomes LIKE '%ab%'. Only
        // quotes are escaped, so a % or _ in the keyword still acts as a wildcard. An empty
        // keyword matches every row whose ID or KATAGORI is not null.
        String query = "SELECT * FROM FMSL_D6 " + "WHERE ID LIKE '%" + literal + "%' " + "OR KATAGORI LIKE '%" + literal + "%'";

        return fieldToObjectsWithKeyword(query, FMslD6Model.class);
    }

    public boolean exist() {
        String sql = "SELECT * FROM FMSL_D6";
        return runSQLExist(sql);
    }

    private static String escapeLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    @Override
    public boolean insert(FMslD6Model data) {
        return false;
    }

    @Override
    public boolean update(FMslD6Model data) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
