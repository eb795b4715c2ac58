/*
 * Stores reason records in FREASON_TRX. Each record is keyed by the CUSTNO, ORDERNO and PRLIN
 * triple, which update, updateFreetext and isExist all match on. Every method builds SQL text and
 * passes it to runSQL, runSQLExist or fieldToObjects from BaseDAOImpl, which is built with the
 * Context handed to the constructor.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FReasonTrxModel;

import java.util.ArrayList;

public class FReasonTrxDAOImpl extends BaseDAOImpl implements BaseDAO<FReasonTrxModel> {

    public FReasonTrxDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FReasonTrxModel> readAll() {
        ArrayList<FReasonTrxModel> object = new ArrayList<>();

        String query = "SELECT * FROM FREASON_TRX";
        return fieldToObjects(query, FReasonTrxModel.class);
    }

    @Override
    public boolean insert(FReasonTrxModel model) {
        String query = createInsertQuery(model, FReasonTrxModel.class);
        return runSQL(query);
    }

    @Override
    public boolean update(FReasonTrxModel model) {
        String[] whereField = { "CUSTNO", "ORDERNO", "PRLIN" };
        Object[] whereValue = { model.getCUSTNO(), model.getORDERNO(), model.getPRLIN() };

        String query = createUpdateQuery(model, FReasonTrxModel.class, whereField, whereValue);
        return runSQL(query);
    }

    @Override
    public boolean delete() {
        String query = "DELETE FROM FREASON_TRX";
        return runSQL(query);
    }

    /**
     * Changes only FREETEKS and leaves the other columns of the matched rows as they are. Each
     * value is passed through quote, so free text such as O'Neil goes out as 'O''Neil'.
     */
    public boolean updateFreetext(FReasonTrxModel model) {
        String query = "UPDATE FREASON_TRX SET FREETEKS = " + quote(model.getFREETEKS()) + " " +
                "WHERE CUSTNO = " + quote(model.getCUSTNO()) + " " +
                "AND ORDERNO = " + quote(model.getORDERNO()) + " " +
                "AND PRLIN = " + quote(model.getPRLIN()) + " ";
        return runSQL(query);
    }

    /**
     * sqlEscapeString wraps the text in single quotes and doubles any quote inside it.
     * String.valueOf turns null into the text null and a number such as 3 into '3', so every
     * comparison is against a text literal.
     */
    private static String quote(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    public boolean isExist(FReasonTrxModel model) {
        String query = "SELECT * FROM FREASON_TRX " +
                "WHERE CUSTNO = '" + model.getCUSTNO() + "' " +
                "AND ORDERNO = '" + model.getORDERNO() + "' " +
                "AND PRLIN = '" + model.getPRLIN() + "'";
        return runSQLExist(query);
    }

    /**
     * Matches on ORDERNO alone, so it removes the reason rows of every customer and line on that
     * order.
     */
    public boolean delete(String orderno) {
        String query = "DELETE FROM FREASON_TRX WHERE ORDERNO = '" + orderno + "'";
        return runSQL(query);
    }
}
