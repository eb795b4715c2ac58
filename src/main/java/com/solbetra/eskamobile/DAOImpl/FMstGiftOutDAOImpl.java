/*
 * Stores and searches FMST_GIFTOUT rows as FMstGiftOutModel objects through class-driven query
 * helpers inherited from BaseDAOImpl. Unlike the neighbouring DAOs, text arguments here go through
 * DatabaseUtils.sqlEscapeString, which wraps them in quotes and doubles any embedded single quote.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FMstGiftOutModel;

import java.util.ArrayList;

public class FMstGiftOutDAOImpl extends BaseDAOImpl implements BaseDAO<FMstGiftOutModel> {
    public FMstGiftOutDAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(FMstGiftOutModel objectModel) {
        String strQuery = createInsertQuery(objectModel, FMstGiftOutModel.class);
        return runSQL(strQuery);
    }

    @Override
    public boolean update(FMstGiftOutModel objectModel) {
        // TELP is the only column passed for change, and its value is the model's own TELP.
        String[] arrColumns = new String[]{"TELP"};
        Object[] arrValues = new Object[]{ objectModel.getTELP() };
        String strQuery = createUpdateQuery(objectModel, FMstGiftOutModel.class, arrColumns, arrValues);
        return runSQL(strQuery);
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public ArrayList<FMstGiftOutModel> readAll() {
        String strQuery = "SELECT * FROM FMST_GIFTOUT";
        return fieldToObjects(strQuery, FMstGiftOutModel.class);
    }

    /**
     * Matches the keyword anywhere in CUSTNAME, PIC or TELP, then pages with LIMIT offset, count.
     * For example, intIndex 20 and intLength 10 return the 21st to 30th matches.
     */
    public ArrayList<FMstGiftOutModel> readAll(String strKeyword, int intIndex, int intLength) {
        String strPattern = DatabaseUtils.sqlEscapeString("%" + strKeyword + "%");
        String strQuery = "SELECT * FROM FMST_GIFTOUT WHERE CUSTNAME LIKE " + strPattern + " OR PIC LIKE " + strPattern + " OR TELP LIKE " + strPattern + " " +
                "LIMIT " + intIndex + ", " + intLength;
        return fieldToObjectsWithKeyword(strQuery, FMstGiftOutModel.class);
    }

    /**
     * Returns only rows whose FLAG_NEW is Y.
     */
    public ArrayList<FMstGiftOutModel> readAllNewData() {
        String strQuery = "SELECT * FROM FMST_GIFTOUT WHERE FLAG_NEW = 'Y'";
        return fieldToObjects(strQuery, FMstGiftOutModel.class);
    }

    /**
     * String.valueOf turns a null argument into the text null, so such a call matches that literal
     * rather than SQL NULL.
     */
    public FMstGiftOutModel read(String strCustNo, String strTelp) {
        String strQuery = "SELECT * FROM FMST_GIFTOUT WHERE CUSTNO = " + DatabaseUtils.sqlEscapeString(String.valueOf(strCustNo)) + " " +
                "AND TELP = " + DatabaseUtils.sqlEscapeString(String.valueOf(strTelp));
        return fieldToObject(strQuery, FMstGiftOutModel.class);
    }

    public boolean exist(String strTelp) {
        String strQuery = "SELECT * FROM FMST_GIFTOUT WHERE TELP = " + DatabaseUtils.sqlEscapeString(String.valueOf(strTelp));
        return runSQLExist(strQuery);
    }
}
