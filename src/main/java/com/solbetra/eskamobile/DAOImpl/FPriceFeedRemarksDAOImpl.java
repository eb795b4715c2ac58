/*
 * Stores and looks up FPRICE_FEED_REMARKS rows identified by PRLIN and PERIOD. insert and update
 * go through the inherited createInsertQuery, createUpdateQuery and runSQL. read and exist use
 * SELECTs whose values are escaped by quote.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FPriceFeedRemarksModel;

import java.util.ArrayList;

public class FPriceFeedRemarksDAOImpl extends BaseDAOImpl implements BaseDAO<FPriceFeedRemarksModel> {

    public FPriceFeedRemarksDAOImpl(Context context) {
        super(context);
    }

    /**
     * sqlEscapeString wraps the value in quotes and doubles inner single quotes. A null value
     * becomes 'null'.
     */
    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public boolean insert(FPriceFeedRemarksModel object) {
        return runSQL(createInsertQuery(object, FPriceFeedRemarksModel.class));
    }

    @Override
    public boolean update(FPriceFeedRemarksModel object) {
        // The field names and values are matched by position, so PRLIN pairs with getPRLIN and
        // PERIOD with getPERIOD.
        String[] keyField = { "PRLIN", "PERIOD" };

        Object[] keyObject = {
                object.getPRLIN(),
                object.getPERIOD()
        };
        return runSQL(createUpdateQuery(object, FPriceFeedRemarksModel.class, keyField, keyObject));
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public ArrayList<FPriceFeedRemarksModel> readAll() {
        return null;
    }

    /**
     * period comes first here but second in exist(prlin, period). A call with the arguments
     * swapped compares each value with the other column.
     */
    public FPriceFeedRemarksModel read(String period, String prlin) {
        FPriceFeedRemarksModel fPriceFeedRemarksModel = new FPriceFeedRemarksModel();
        return fieldToObject("SELECT * FROM FPRICE_FEED_REMARKS WHERE PRLIN = " + quote(prlin) + " AND PERIOD = " + quote(period) + " ", FPriceFeedRemarksModel.class);
    }

    public boolean exist(String prlin, String period) {
        return runSQLExist("SELECT * FROM FPRICE_FEED_REMARKS WHERE PRLIN = " + quote(prlin) + " AND PERIOD = " + quote(period) + " ");
    }

}
