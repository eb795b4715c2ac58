/*
 * Picks the FPRICE row for a product, preferring one price group over another, and returns it as
 * an FPriceModel through the inherited fieldToObject. Caller values enter the SQL only as literals
 * escaped by quote.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FPriceModel;

import java.util.ArrayList;

public class FPriceDAOImpl extends BaseDAOImpl implements BaseDAO<FPriceModel> {

    public FPriceDAOImpl(Context context) {
        super(context);
    }

    /**
     * sqlEscapeString wraps the value in quotes and doubles inner single quotes. Null becomes
     * 'null'.
     */
    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public boolean insert(FPriceModel object) {
        return false;
    }

    @Override
    public boolean update(FPriceModel object) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public ArrayList<FPriceModel> readAll() {
        return null;
    }

    public FPriceModel read(String ghargaCadangan, String ghargaUtama, String pcode){
        FPriceModel fPriceModel = new FPriceModel();

        StringBuilder sql = new StringBuilder();
        sql.append("SELECT * FROM FPRICE ");
        sql.append("WHERE ");
        // Only rows from either of the two GHARGA groups are candidates. Passing the same value
        // twice searches a single group.
        sql.append("(GHARGA = " + quote(ghargaUtama) + " OR GHARGA = " + quote(ghargaCadangan) + ") ");
        sql.append("AND (FPRICE.SELPRICE1 > 0 OR FPRICE.SELPRICE2 > 0 OR FPRICE.SELPRICE3 > 0 OR FPRICE.SELPRICE4 > 0 OR FPRICE.SELPRICE5) ");
        sql.append("AND PCODE = " + quote(pcode) + " ");
        // The CASE sorts ghargaUtama rows as 0 and ghargaCadangan rows as 1, and LIMIT 1 keeps the
        // first. If pcode has prices in both groups the ghargaUtama row wins; if it has prices
        // only in ghargaCadangan, that row is returned.
        sql.append("ORDER BY CASE WHEN GHARGA = " + quote(ghargaUtama) + " THEN 0 WHEN GHARGA = " + quote(ghargaCadangan) + " THEN 1 ELSE 99 END ASC LIMIT 1");
        return fieldToObject(sql.toString(), FPriceModel.class);
    }
}
