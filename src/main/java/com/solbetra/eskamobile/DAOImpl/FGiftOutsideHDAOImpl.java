/*
 * Reads, adds, changes and removes FGIFT_OUTSIDE_H rows through the query helpers inherited from
 * BaseDAOImpl. Rows are matched on RID, EID, BID, SLSNO, DOCNO and CUSTNO, and each value put into
 * hand-written SQL passes through sqlLiteral.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FGiftOutsideHModel;

import java.util.ArrayList;

public class FGiftOutsideHDAOImpl extends BaseDAOImpl implements BaseDAO<FGiftOutsideHModel> {

    public FGiftOutsideHDAOImpl(Context context) {
        super(context);
    }

    /**
     * Quotes a value as an SQL string literal with inner single quotes doubled; a null value
     * becomes the text 'null', not SQL NULL.
     */
    private static String sqlLiteral(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public ArrayList<FGiftOutsideHModel> readAll() {
        return fieldToObjects("SELECT * FROM FGIFT_OUTSIDE_H", FGiftOutsideHModel.class);
    }

    public ArrayList<FGiftOutsideHModel> readAll(String keyword, int startAt, int limit) {
        // Finds the keyword anywhere in DOCNO, so "07" matches "A0712", and a % or _ in the
        // keyword still acts as a wildcard. LIMIT startAt, limit skips startAt rows, so 20 and 10
        // give rows 21 to 30.
        return fieldToObjectsWithKeyword("SELECT * FROM FGIFT_OUTSIDE_H WHERE DOCNO LIKE " + sqlLiteral("%" + keyword + "%") + " LIMIT "+startAt+", "+limit, FGiftOutsideHModel.class);
    }

    @Override
    public boolean insert(FGiftOutsideHModel model) {
        return runSQL(createInsertQuery(model, FGiftOutsideHModel.class));
    }

    @Override
    public boolean update(FGiftOutsideHModel model) {
        String[] param = new String[]{"RID", "EID", "BID", "SLSNO", "DOCNO", "CUSTNO"};
        Object[] value = new Object[]{model.getRID(), model.getEID(), model.getBID(), model.getSLSNO(), model.getDOCNO(), model.getCUSTNO()};
        return runSQL(createUpdateQuery(model, FGiftOutsideHModel.class, param, value));
    }

    @Override
    public boolean delete() {
        return runSQL("DELETE FROM FGIFT_OUTSIDE_H");
    }

    public boolean delete(FGiftOutsideHModel model) {
        return runSQL("DELETE FROM FGIFT_OUTSIDE_H WHERE RID = " + sqlLiteral(model.getRID()) + " AND EID = " + sqlLiteral(model.getEID()) + " AND " +
                "BID = " + sqlLiteral(model.getBID()) + " AND SLSNO = " + sqlLiteral(model.getSLSNO()) + " AND DOCNO = " + sqlLiteral(model.getDOCNO()) + " AND CUSTNO = " + sqlLiteral(model.getCUSTNO()));
    }
}
