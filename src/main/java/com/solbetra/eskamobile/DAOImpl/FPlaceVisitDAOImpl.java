/*
 * Reads FPLACE_VISIT rows as FPlaceVisitModel objects. Each SELECT is built with every caller
 * value escaped through quote, then passed with the model class to the inherited fieldToObjects or
 * fieldToObject. The lookups keep no state of their own and can be called in any order.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FPlaceVisitModel;

import java.util.ArrayList;

public class FPlaceVisitDAOImpl extends BaseDAOImpl implements BaseDAO<FPlaceVisitModel> {

    public FPlaceVisitDAOImpl(Context context) {
        super(context);
    }

    /**
     * sqlEscapeString wraps the value in single quotes and doubles any quote inside, so O'Neil
     * becomes 'O''Neil'. A null value becomes the text 'null'.
     */
    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public boolean insert(FPlaceVisitModel object) {
        return false;
    }

    @Override
    public boolean update(FPlaceVisitModel object) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public ArrayList<FPlaceVisitModel> readAll() {
        ArrayList<FPlaceVisitModel> list = new ArrayList<>();
        return fieldToObjects("SELECT * FROM FPLACE_VISIT", FPlaceVisitModel.class);
    }

    public ArrayList<FPlaceVisitModel> readAll(String kode){
        ArrayList<FPlaceVisitModel> list = new ArrayList<>();
        return fieldToObjects("SELECT * FROM FPLACE_VISIT WHERE KODE = " + quote(kode), FPlaceVisitModel.class);
    }

    /**
     * Returns one arbitrary row per SDAY, up to the SDAY of the row with this kode. For SDAY
     * values 1, 2, 2, 3 with kode on day 2, one row comes back for day 1 and one for day 2. An
     * unknown kode makes the subquery NULL, so no row matches.
     */
    public ArrayList<FPlaceVisitModel> readAllBySday(String kode){
        ArrayList<FPlaceVisitModel> list = new ArrayList<>();
        return fieldToObjects("SELECT * FROM FPLACE_VISIT WHERE SDAY <= (SELECT SDAY FROM FPLACE_VISIT WHERE KODE = " + quote(kode) + ") GROUP BY SDAY", FPlaceVisitModel.class);
    }

    public FPlaceVisitModel read(String kode){
        FPlaceVisitModel list = new FPlaceVisitModel();
        return fieldToObject("SELECT * FROM FPLACE_VISIT WHERE KODE = " + quote(kode), FPlaceVisitModel.class);
    }
}
