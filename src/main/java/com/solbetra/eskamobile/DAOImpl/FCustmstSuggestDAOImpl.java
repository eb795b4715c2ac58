package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FCustmstSuggestModel;

import java.util.ArrayList;

/**
 * Reads FCUSTMST_SUGGEST, the customers the server already knows, so a new customer can be
 * checked against them before it is entered again. The table is only read here.
 */
public class FCustmstSuggestDAOImpl extends BaseDAOImpl implements BaseDAO<FCustmstSuggestModel> {

    public FCustmstSuggestDAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(FCustmstSuggestModel model) {
        return false;
    }

    @Override
    public boolean update(FCustmstSuggestModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public ArrayList<FCustmstSuggestModel> readAll() {
        return fieldToObjects("SELECT * FROM FCUSTMST_SUGGEST", new String[0], FCustmstSuggestModel.class);
    }

    /**
     * True when a known customer has this name, first address line and first phone, all three
     * compared without regard to case or surrounding spaces.
     */
    public boolean exists(String custname, String custadd1, String cphone1) {
        return runSQLExist("SELECT CUSTNO FROM FCUSTMST_SUGGEST WHERE UPPER(TRIM(CUSTNAME)) = UPPER(TRIM(?)) " +
                "AND UPPER(TRIM(CUSTADD1)) = UPPER(TRIM(?)) AND TRIM(CPHONE1) = TRIM(?)",
                new String[]{String.valueOf(custname), String.valueOf(custadd1), String.valueOf(cphone1)});
    }
}
