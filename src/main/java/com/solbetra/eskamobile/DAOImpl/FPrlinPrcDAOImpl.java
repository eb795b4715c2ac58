/*
 * Reads from FPRLIN_PRC in the same shapes as the FPRLIN reads. The KOMPFLAG test splits rows into
 * a '*' list and a non-'*' list. read fetches one row by PRLIN, and readbyteamorigin limits PRLIN
 * to the TIPEBARANG values that FGMASTER lists for one SLTP1. Rows become FPrlinPrcModel through
 * fieldToObjects or fieldToObject. The BaseDAO overrides at the end run no SQL.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FPrlinPrcModel;

import java.util.ArrayList;

public class FPrlinPrcDAOImpl extends BaseDAOImpl implements BaseDAO<FPrlinPrcModel> {
    public FPrlinPrcDAOImpl(Context base){
        super(base);
    }

    /**
     * SQL comparison with NULL is not true, so a row whose KOMPFLAG is NULL is left out here and
     * also by readPrlinCompetitor.
     */
    public ArrayList<FPrlinPrcModel> readPrlinPrinciple() {
        ArrayList<FPrlinPrcModel> objects = new ArrayList<FPrlinPrcModel>();
        String sqlItem = "SELECT * FROM FPRLIN_PRC WHERE KOMPFLAG <> '*'";

        objects = fieldToObjects(sqlItem, FPrlinPrcModel.class);

        return objects;
    }
    public ArrayList<FPrlinPrcModel> readPrlinCompetitor() {
        ArrayList<FPrlinPrcModel> objects = new ArrayList<FPrlinPrcModel>();
        String sqlItem = "SELECT * FROM FPRLIN_PRC WHERE KOMPFLAG = '*'";

        objects = fieldToObjects(sqlItem, FPrlinPrcModel.class);

        return objects;
    }

    /**
     * Filters by PRLIN and returns the single model built by fieldToObject. The empty model
     * created first is replaced.
     */
    public FPrlinPrcModel read(String PRLIN) {
        FPrlinPrcModel objects = new FPrlinPrcModel();
        String sqlItem = "SELECT * FROM FPRLIN_PRC WHERE PRLIN = " + literal(PRLIN);

        objects = fieldToObject(sqlItem, FPrlinPrcModel.class);

        return objects;
    }

    /**
     * The subquery gathers every TIPEBARANG for the quoted SLTP1, and IN returns each matching
     * FPRLIN_PRC row once, however many FGMASTER rows share that TIPEBARANG.
     */
    public ArrayList<FPrlinPrcModel> readbyteamorigin(String SLTP1) {
        ArrayList<FPrlinPrcModel> objects = new ArrayList<FPrlinPrcModel>();
        String sqlItem = "SELECT * FROM FPRLIN_PRC WHERE PRLIN IN (" +
                "SELECT TIPEBARANG FROM FGMASTER WHERE SLTP1 = " + literal(SLTP1) + " )";

        objects = fieldToObjects(sqlItem, FPrlinPrcModel.class);

        return objects;
    }

    /**
     * sqlEscapeString doubles inner quotes and adds the outer ones, so a value like A'B reaches
     * SQL as 'A''B'.
     */
    private static String literal(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public ArrayList<FPrlinPrcModel> readAll() {
        return null;
    }

    @Override
    public boolean insert(FPrlinPrcModel object) {
        return false;
    }

    @Override
    public boolean update(FPrlinPrcModel object) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
