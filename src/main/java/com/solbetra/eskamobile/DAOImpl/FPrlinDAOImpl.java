/*
 * Reads product-line rows from FPRLIN and splits them by KOMPFLAG: rows with '*' come from
 * readPrlinCompetitor, the rest from readPrlinPrinciple. Other reads fetch one line by PRLIN, or
 * the lines whose PRLIN appears as a TIPEBARANG in FGMASTER for a given SLTP1. Results are mapped
 * to FPrlinModel by fieldToObjects or fieldToObject. The BaseDAO methods at the end run no SQL.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FPrlinModel;

import java.util.ArrayList;

public class FPrlinDAOImpl extends BaseDAOImpl implements BaseDAO<FPrlinModel> {
    public FPrlinDAOImpl(Context base){
        super(base);
    }

    /**
     * The <> '*' test is false for a NULL KOMPFLAG, and so is = '*' below. A row with NULL
     * KOMPFLAG therefore appears in neither list.
     */
    public ArrayList<FPrlinModel> readPrlinPrinciple() {
        ArrayList<FPrlinModel> objects = new ArrayList<FPrlinModel>();
        String sqlItem = "SELECT * FROM FPRLIN WHERE KOMPFLAG <> '*'";

        objects = fieldToObjects(sqlItem, FPrlinModel.class);

        return objects;
    }
    public ArrayList<FPrlinModel> readPrlinCompetitor() {
        ArrayList<FPrlinModel> objects = new ArrayList<FPrlinModel>();
        String sqlItem = "SELECT * FROM FPRLIN WHERE KOMPFLAG = '*'";

        objects = fieldToObjects(sqlItem, FPrlinModel.class);

        return objects;
    }

    /**
     * Looks up one line by PRLIN and returns what fieldToObject builds. The model made beforehand
     * is discarded.
     */
    public FPrlinModel read(String PRLIN) {
        FPrlinModel objects = new FPrlinModel();
        String sqlItem = "SELECT * FROM FPRLIN WHERE PRLIN = " + literal(PRLIN);

        objects = fieldToObject(sqlItem, FPrlinModel.class);

        return objects;
    }

    /**
     * IN keeps each FPRLIN row at most once, even when several FGMASTER rows with this SLTP1 name
     * the same TIPEBARANG. A NULL TIPEBARANG matches nothing.
     */
    public ArrayList<FPrlinModel> readbyteamorigin(String SLTP1) {
        ArrayList<FPrlinModel> objects = new ArrayList<FPrlinModel>();
        String sqlItem = "SELECT * FROM FPRLIN WHERE PRLIN IN (" +
                "SELECT TIPEBARANG FROM FGMASTER WHERE SLTP1 = " + literal(SLTP1) + " )";

        objects = fieldToObjects(sqlItem, FPrlinModel.class);

        return objects;
    }

    /**
     * Quotes the argument with sqlEscapeString, so a null becomes the literal 'null'.
     */
    private static String literal(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public ArrayList<FPrlinModel> readAll() {
        return null;
    }

    @Override
    public boolean insert(FPrlinModel object) {
        return false;
    }

    @Override
    public boolean update(FPrlinModel object) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
