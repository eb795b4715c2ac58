/*
 * Manages the FPRICE_HIST_FEED table. readAll and read(ORDERNO) map rows to FPriceHistFeedModel,
 * and insert builds its statement from the model with createInsertQuery. The two delete methods
 * clear either the whole table or the rows of one ORDERNO, each returning what runSQL reports.
 * update returns false without building a query.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FPriceHistFeedModel;

import java.util.ArrayList;

public class FPriceHistFeedDAOImpl extends BaseDAOImpl implements BaseDAO<FPriceHistFeedModel> {

    public FPriceHistFeedDAOImpl(Context base) {
        super(base);
    }

    @Override
    public ArrayList<FPriceHistFeedModel> readAll() {
        ArrayList<FPriceHistFeedModel> objects = new ArrayList<FPriceHistFeedModel>();
        String sqlItem = "SELECT * FROM FPRICE_HIST_FEED";

        objects = fieldToObjects(sqlItem, FPriceHistFeedModel.class);

        return objects;
    }

    @Override
    public boolean insert(FPriceHistFeedModel object) {
        String query = createInsertQuery(object, FPriceHistFeedModel.class);
        return runSQL(query);
    }

    @Override
    public boolean update(FPriceHistFeedModel object) {
        return false;
    }

    @Override
    public boolean delete() {
        String sqlItem = "DELETE FROM FPRICE_HIST_FEED";

        return runSQL(sqlItem);
    }

    /**
     * Removes every row whose ORDERNO equals the argument, which may be more than one. A null
     * ORDERNO is matched as the text 'null' by literal.
     */
    public boolean delete(String ORDERNO) {
        String sqlItem = "DELETE FROM FPRICE_HIST_FEED WHERE ORDERNO = " + literal(ORDERNO);

        return runSQL(sqlItem);
    }

    /**
     * Maps the rows matching ORDERNO through fieldToObject. The placeholder model created first is
     * discarded for that result.
     */
    public FPriceHistFeedModel read(String ORDERNO) {
        FPriceHistFeedModel objects = new FPriceHistFeedModel();
        String sqlItem = "SELECT * FROM FPRICE_HIST_FEED WHERE ORDERNO = " + literal(ORDERNO);

        objects = fieldToObject(sqlItem, FPriceHistFeedModel.class);

        return objects;
    }

    /**
     * Quotes the value with sqlEscapeString, so a quote inside an order number is doubled rather
     * than ending the literal.
     */
    private static String literal(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

}
