/*
 * Builds a paged, per-customer listing of FLTTKK header and detail rows together with that
 * customer's recorded scores, returned as KeySellingProcessObject items. Only readAll(String, int,
 * int) queries the database.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FLttkkHModel;
import com.solbetra.eskamobile.Object.KeySellingProcessObject;

import java.util.ArrayList;

public class FLttkkHDAOImpl extends BaseDAOImpl implements BaseDAO<FLttkkHModel> {
    public FLttkkHDAOImpl(Context context) {
        super(context);
    }

    /**
     * Each result row is one header/detail pair; a header with several details repeats its header
     * columns and RESULTH values on every row, and a header with no details still gives one row
     * with null detail columns. The customer filter sits in the join conditions rather than in
     * WHERE, so headers the customer has not scored still appear, with null RESULT columns.
     */
    public ArrayList<KeySellingProcessObject> readAll(String customer, int offset, int limit) {
        ArrayList<KeySellingProcessObject> list = new ArrayList<>();
        // Ordering by header SEQ and then detail SEQ keeps pages stable. In SQLite "LIMIT offset,
        // limit" skips offset rows first, so offset 20 and limit 10 return rows 21 to 30.
        list = (ArrayList<KeySellingProcessObject>)(ArrayList<?>) fieldToObjects("SELECT " +
                "FLTTKK_H.SEQ AS SEQH, " +
                "FLTTKK_D.SEQ AS SEQD, " +
                "FLTTKK_H.KODE_H AS HEADER, " +
                "FLTTKK_H.KET AS TITLE_H, " +
                "FLTTKK_D.KODE_D AS DETAIL, " +
                "FLTTKK_D.KET AS TITLE_D, " +
                "FLTTKK_H.SCORE1, " +
                "FLTTKK_H.SCORE2, " +
                "FLTTKK_H.SCORE3, " +
                "FLTTKK_H_TRX.SCORE1 AS RESULTH1, " +
                "FLTTKK_H_TRX.SCORE2 AS RESULTH2, " +
                "FLTTKK_H_TRX.SCORE3 AS RESULTH3, " +
                "FLTTKK_D_TRX.SCORE1 AS RESULT1, " +
                "FLTTKK_D_TRX.SCORE2 AS RESULT2, " +
                "FLTTKK_D_TRX.SCORE3 AS RESULT3 FROM FLTTKK_H " +
                "LEFT JOIN FLTTKK_D ON FLTTKK_D.KODE_H = FLTTKK_H.KODE_H " +
                "LEFT JOIN FLTTKK_H_TRX ON FLTTKK_H_TRX.KODE_H = FLTTKK_H.KODE_H AND FLTTKK_H_TRX.CUSTNO = '"+customer+"' " +
                "LEFT JOIN FLTTKK_D_TRX ON FLTTKK_D_TRX.KODE_D = FLTTKK_D.KODE_D AND FLTTKK_D_TRX.CUSTNO = '"+customer+"' " +
                "ORDER BY FLTTKK_H.SEQ, FLTTKK_D.SEQ " +
                "LIMIT "+offset+", "+limit+"", KeySellingProcessObject.class);
        return list;
    }

    @Override
    public ArrayList<FLttkkHModel> readAll() {
        return null;
    }

    @Override
    public boolean insert(FLttkkHModel model) {
        return false;
    }

    @Override
    public boolean update(FLttkkHModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
