/*
 * Manages the FPRICE_HIST_FOOD table in the same way as the feed history. readAll and
 * read(ORDERNO) map rows to FPriceHistFoodModel, and insert builds its statement with
 * createInsertQuery. The two delete methods clear the whole table or the rows of one ORDERNO
 * through runSQL. update returns false without running anything.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FPriceHistFoodModel;

import java.util.ArrayList;

public class FPriceHistFoodDAOImpl extends BaseDAOImpl implements BaseDAO<FPriceHistFoodModel> {

    public FPriceHistFoodDAOImpl(Context base) {
        super(base);
    }

    @Override
    public ArrayList<FPriceHistFoodModel> readAll() {
        ArrayList<FPriceHistFoodModel> objects = new ArrayList<FPriceHistFoodModel>();
        String sqlItem = "SELECT * FROM FPRICE_HIST_FOOD";

        objects = fieldToObjects(sqlItem, FPriceHistFoodModel.class);

        return objects;
    }

    @Override
    public boolean insert(FPriceHistFoodModel object) {
        String query = createInsertQuery(object, FPriceHistFoodModel.class);
        return runSQL(query);
    }

    @Override
    public boolean update(FPriceHistFoodModel object) {
        return false;
    }

    @Override
    public boolean delete() {
        String sqlItem = "DELETE FROM FPRICE_HIST_FOOD";

        return runSQL(sqlItem);
    }

    /**
     * Deletes all rows carrying this ORDERNO, leaving rows of other orders in place. The value is
     * quoted by literal, so a null argument matches the text 'null'.
     */
    public boolean delete(String ORDERNO) {
        String sqlItem = "DELETE FROM FPRICE_HIST_FOOD WHERE ORDERNO = " + literal(ORDERNO);

        return runSQL(sqlItem);
    }

    /**
     * Selects by ORDERNO and lets fieldToObject build the single model that is returned. The model
     * constructed beforehand is overwritten.
     */
    public FPriceHistFoodModel read(String ORDERNO) {
        FPriceHistFoodModel objects = new FPriceHistFoodModel();
        String sqlItem = "SELECT * FROM FPRICE_HIST_FOOD WHERE ORDERNO = " + literal(ORDERNO);

        objects = fieldToObject(sqlItem, FPriceHistFoodModel.class);

        return objects;
    }

    /**
     * sqlEscapeString adds the surrounding quotes and doubles inner ones, so callers pass raw text
     * without quoting it themselves.
     */
    private static String literal(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

}
