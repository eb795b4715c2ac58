/*
 * Builds a paged, per-customer listing of FLTTKK_MARKETV header and detail rows with that
 * customer's recorded scores, returned as MarketVisitObject items. Only readAll(String, int, int)
 * queries the database.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FLttkkMarketVHModel;
import com.solbetra.eskamobile.Object.MarketVisitObject;

import java.util.ArrayList;

public class FLttkkMarketVHDAOImpl extends BaseDAOImpl implements BaseDAO<FLttkkMarketVHModel> {
    public FLttkkMarketVHDAOImpl(Context context) {
        super(context);
    }

    /**
     * One result row per header/detail pair; a header without details still gives one row with
     * null detail columns, and its header columns repeat on every detail row. The customer
     * condition is part of the joins rather than WHERE, so unscored headers stay in the list with
     * null RESULTH and RESULT columns.
     */
    public ArrayList<MarketVisitObject> readAll(String customer, int offset, int limit) {
        ArrayList<MarketVisitObject> list = new ArrayList<>();
        // Sorting by header SEQ then detail SEQ keeps pages consistent. SQLite reads "LIMIT
        // offset, limit" as skip then take, so offset 0 and limit 15 return the first 15 rows.
        list = (ArrayList<MarketVisitObject>)(ArrayList<?>) fieldToObjects("SELECT " +
                "FLTTKK_MARKETV_H.SEQ AS SEQH, " +
                "FLTTKK_MARKETV_D.SEQ AS SEQD, " +
                "FLTTKK_MARKETV_H.KODE_H AS HEADER, " +
                "FLTTKK_MARKETV_H.KET AS TITLE_H, " +
                "FLTTKK_MARKETV_D.KODE_D AS DETAIL, " +
                "FLTTKK_MARKETV_D.KET AS TITLE_D, " +
                "FLTTKK_MARKETV_H.SCORE1, " +
                "FLTTKK_MARKETV_H.SCORE2, " +
                "FLTTKK_MARKETV_H.SCORE3, " +
                "FLTTKK_MARKETV_H_TRX.SCORE1 AS RESULTH1, " +
                "FLTTKK_MARKETV_H_TRX.SCORE2 AS RESULTH2, " +
                "FLTTKK_MARKETV_H_TRX.SCORE3 AS RESULTH3, " +
                "FLTTKK_MARKETV_D_TRX.SCORE1 AS RESULT1, " +
                "FLTTKK_MARKETV_D_TRX.SCORE2 AS RESULT2, " +
                "FLTTKK_MARKETV_D_TRX.SCORE3 AS RESULT3 FROM FLTTKK_MARKETV_H " +
                "LEFT JOIN FLTTKK_MARKETV_D ON FLTTKK_MARKETV_D.KODE_H = FLTTKK_MARKETV_H.KODE_H " +
                "LEFT JOIN FLTTKK_MARKETV_H_TRX ON FLTTKK_MARKETV_H_TRX.KODE_H = FLTTKK_MARKETV_H.KODE_H AND FLTTKK_MARKETV_H_TRX.CUSTNO = '"+customer+"' " +
                "LEFT JOIN FLTTKK_MARKETV_D_TRX ON FLTTKK_MARKETV_D_TRX.KODE_D = FLTTKK_MARKETV_D.KODE_D AND FLTTKK_MARKETV_D_TRX.CUSTNO = '"+customer+"' " +
                "ORDER BY FLTTKK_MARKETV_H.SEQ, FLTTKK_MARKETV_D.SEQ " +
                "LIMIT "+offset+", "+limit+"", MarketVisitObject.class);
        return list;
    }

    @Override
    public ArrayList<FLttkkMarketVHModel> readAll() {
        return null;
    }

    @Override
    public boolean insert(FLttkkMarketVHModel model) {
        return false;
    }

    @Override
    public boolean update(FLttkkMarketVHModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
