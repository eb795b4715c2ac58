/*
 * Reads currency exchange rates from the FCURRENCY_EXCHANGE_RATE table using the query-to-model
 * helpers inherited from BaseDAOImpl. insert, update and delete return false without running any
 * SQL, so the table is only read through this class.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FCurrencyExchangeRateModel;

import java.util.ArrayList;

public class FCurrencyExchangeRateDAOImpl extends BaseDAOImpl implements BaseDAO<FCurrencyExchangeRateModel> {

    public FCurrencyExchangeRateDAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(FCurrencyExchangeRateModel model) {
        return false;
    }

    @Override
    public boolean update(FCurrencyExchangeRateModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public ArrayList<FCurrencyExchangeRateModel> readAll() {
        ArrayList<FCurrencyExchangeRateModel> modelArrayList = new ArrayList<>();
        modelArrayList = fieldToObjects("SELECT * FROM FCURRENCY_EXCHANGE_RATE", FCurrencyExchangeRateModel.class);
        return modelArrayList;
    }

    public FCurrencyExchangeRateModel read(String curId) {
        FCurrencyExchangeRateModel model = new FCurrencyExchangeRateModel();
        // sqlEscapeString wraps the id in single quotes and doubles any embedded quote, so a value
        // such as AB'C is sent as 'AB''C' and cannot end the literal early.
        model = fieldToObject("SELECT * FROM FCURRENCY_EXCHANGE_RATE WHERE CUR_ID = " + DatabaseUtils.sqlEscapeString(curId) + " ", FCurrencyExchangeRateModel.class);
        return model;
    }
}
