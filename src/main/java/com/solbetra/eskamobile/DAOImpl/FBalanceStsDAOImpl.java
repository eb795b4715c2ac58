/*
 * Reads the FBALANCE_STS table through the inherited fieldToObjects and fieldToObject helpers,
 * embedding any KODE argument as a quoted literal. The single-row reads return whatever
 * fieldToObject builds from their query.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FBalanceStsModel;

import java.util.ArrayList;

public class FBalanceStsDAOImpl extends BaseDAOImpl implements BaseDAO<FBalanceStsModel> {

    public FBalanceStsDAOImpl(Context ctx) {
        super(ctx);
    }

    /**
     * Wraps the value in single quotes with inner quotes doubled; a null becomes the text null.
     */
    private static String quote(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public boolean insert(FBalanceStsModel model) {
        return false;
    }

    @Override
    public boolean update(FBalanceStsModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public ArrayList<FBalanceStsModel> readAll() {
        ArrayList<FBalanceStsModel> items = new ArrayList<>();
        String sql =
                "SELECT * FROM FBALANCE_STS";
        items = fieldToObjects(sql, FBalanceStsModel.class);
        return items;
    }
    public ArrayList<FBalanceStsModel> readAll(String kode) {
        ArrayList<FBalanceStsModel> items = new ArrayList<>();
        String sql =
                "SELECT * FROM FBALANCE_STS WHERE KODE = "+quote(kode);
        items = fieldToObjects(sql, FBalanceStsModel.class);
        return items;
    }

    public FBalanceStsModel read() {
        FBalanceStsModel item = new FBalanceStsModel();
        // There is no WHERE or ORDER BY, so the row that fieldToObject maps follows SQLite's scan
        // order.
        String sql =
                "SELECT * FROM FBALANCE_STS ";
        item = fieldToObject(sql, FBalanceStsModel.class);
        return item;
    }
    public FBalanceStsModel read(String kode) {
        FBalanceStsModel item = new FBalanceStsModel();
        String sql =
                "SELECT * FROM FBALANCE_STS WHERE KODE = "+quote(kode);
        item = fieldToObject(sql, FBalanceStsModel.class);
        return item;
    }

    public ArrayList<FBalanceStsModel> readAllBySday(String kode) {
        ArrayList<FBalanceStsModel> items = new ArrayList<>();
        // The subquery reads the SDAY of the KODE row, and rows at or below it are kept. GROUP BY
        // SDAY then leaves one row per value, so a KODE with SDAY 3 yields at most one row each
        // for SDAY 1, 2 and 3. An unknown KODE makes the subquery NULL, and no row passes the
        // comparison.
        String sql =
                "SELECT * FROM FBALANCE_STS WHERE SDAY <= (SELECT SDAY FROM FBALANCE_STS WHERE KODE = "+quote(kode)+") GROUP BY SDAY";
        items = fieldToObjects(sql, FBalanceStsModel.class);
        return items;
    }
}
