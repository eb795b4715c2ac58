/*
 * Reads the FPROJECT_S table into FProjectSModel objects by KODE, or by SDAY relative to one KODE,
 * as well as in full. Text arguments are quoted through literal before being joined into the SQL.
 * Lists come from fieldToObjects and the single KODE lookup from fieldToObject. insert, update and
 * delete return false without running SQL.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FProjectSModel;

import java.util.ArrayList;

public class FProjectSDAOImpl extends BaseDAOImpl implements BaseDAO<FProjectSModel> {
    public FProjectSDAOImpl(Context base) {
        super(base);
    }

    @Override
    public ArrayList<FProjectSModel> readAll() {
        ArrayList<FProjectSModel> object = new ArrayList<FProjectSModel>();
        String q = "SELECT * FROM FPROJECT_S";
        object = fieldToObjects(q, FProjectSModel.class);

        return object;
    }

    /**
     * Gives all rows with this KODE as a list. read(KODE) uses the same filter for one model.
     */
    public ArrayList<FProjectSModel> readAll(String KODE) {
        ArrayList<FProjectSModel> object = new ArrayList<FProjectSModel>();

        String q = "SELECT * FROM FPROJECT_S " +
                "WHERE " + "KODE" + " = " + literal(KODE);
        object = fieldToObjects(q, FProjectSModel.class);

        return object;
    }

    /**
     * The scalar subquery yields the SDAY of the row with this KODE, and rows at or below it are
     * kept, one per SDAY value after GROUP BY. For example, SDAY 4 keeps days 1 to 4. A KODE that
     * matches no row gives NULL and an empty result.
     */
    public ArrayList<FProjectSModel> readAllBySday(String KODE) {
        ArrayList<FProjectSModel> object = new ArrayList<FProjectSModel>();

        String q = "SELECT * FROM FPROJECT_S " +
                "WHERE " + "SDAY" + " <= " +
                "(" +
                "SELECT " + "SDAY" + " FROM FPROJECT_S " +
                "WHERE KODE = " + literal(KODE) +
                ")" + " " +
                "GROUP BY " + "SDAY";
        object = fieldToObjects(q, FProjectSModel.class);

        return object;
    }

    /**
     * Returns the model that fieldToObject builds for the KODE, replacing the placeholder made
     * first.
     */
    public FProjectSModel read(String KODE) {
        FProjectSModel object = new FProjectSModel();

        String q = "SELECT * FROM FPROJECT_S " +
                "WHERE " + "KODE" + " = " + literal(KODE);
        object = fieldToObject(q, FProjectSModel.class);

        return object;
    }

    /**
     * sqlEscapeString adds the outer quotes and doubles inner ones, so callers pass raw text.
     */
    private static String literal(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public boolean insert(FProjectSModel object) {
        return false;
    }

    @Override
    public boolean update(FProjectSModel object) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
