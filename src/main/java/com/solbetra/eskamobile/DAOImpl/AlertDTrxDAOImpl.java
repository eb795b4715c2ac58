/*
 * Reads and updates alert transaction detail rows in ALERT_D_TRX. Reads, existence checks and
 * updateFlagSend are limited to the salesman number from App.getfParamModel(), while delete and
 * updateResend act on every row. The joined reads attach each alert's header and the descriptions
 * of its two parameters through the MSTR_ALERT subquery. updateFlagSend moves FLAG from "A" to a
 * value chosen by the caller, and updateResend returns rows at "P" to "A".
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.AlertDTrxModel;
import com.solbetra.eskamobile.Object.AlertTransactionObject;

import java.util.ArrayList;

public class AlertDTrxDAOImpl extends BaseDAOImpl implements BaseDAO<AlertDTrxModel> {

    public AlertDTrxDAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(AlertDTrxModel alertDTrxModel) {
        return runSQL(createInsertQuery(alertDTrxModel, AlertDTrxModel.class));
    }

    @Override
    public boolean delete() {
        // Removes every row for all salesmen, unlike the reads, which filter by SLSNO.
        return runSQL(
                "DELETE FROM ALERT_D_TRX"
        );
    }

    @Override
    public boolean update(AlertDTrxModel alertDTrxModel) {
        return false;
    }

    @Override
    public ArrayList<AlertDTrxModel> readAll() {
        ArrayList<AlertDTrxModel> alertDTrxModels = new ArrayList<>();
        // Returns only the rows of the current salesman.
        String sqlQuery =
                "SELECT * FROM ALERT_D_TRX " +
                "WHERE SLSNO = '" + App.getfParamModel().getSLSNO() + "' ";

        alertDTrxModels = fieldToObjects(sqlQuery, AlertDTrxModel.class);

        return alertDTrxModels;
    }

    /**
     * Pages the joined alerts with an optional search. An empty query skips the filter, and a null
     * query throws at contentEquals. Both joins are inner joins, so an alert whose PARAM_1 or
     * PARAM_2 has no ALERT_PARAM row never appears.
     */
    public ArrayList<AlertTransactionObject> readTransAlert(String query, int offset, int limit) {
        ArrayList<AlertTransactionObject> alertTransactionObjects = new ArrayList<>();
        String sqlQuery =
                "SELECT ALERT_D_TRX.*, MSTR_ALERT.* " +
                "FROM ALERT_D_TRX " +
                "INNER JOIN (SELECT ALERT_H.*, ALERT_PARAM1.PARAM_DESC AS PARAMDESC1, ALERT_PARAM2.PARAM_DESC AS PARAMDESC2 FROM ALERT_H INNER JOIN ALERT_PARAM AS ALERT_PARAM1 ON ALERT_PARAM1.PARAM_CODE = ALERT_H.PARAM_1 INNER JOIN ALERT_PARAM AS ALERT_PARAM2 ON ALERT_PARAM2.PARAM_CODE = ALERT_H.PARAM_2) AS MSTR_ALERT " +
                "ON MSTR_ALERT.ALERT_ID = ALERT_D_TRX.ALERT_ID " +
                "WHERE ALERT_D_TRX.SLSNO = '" + App.getfParamModel().getSLSNO() + "' ";

        if (!query.contentEquals("")) {
            // escape quotes so the search text stays inside the SQL literal
            String keyword = query.replace("'", "''");
            // The keyword matches inside ALERT_ID or the first parameter's description only, not
            // the second parameter's description.
            sqlQuery += "AND (ALERT_D_TRX.ALERT_ID LIKE '%" + keyword + "%' " +
                    "OR " +
                    "PARAMDESC1 LIKE '%" + keyword + "%') ";
        }

        // SQLite reads "LIMIT a, b" as skip a rows and return b, so offset 20 and limit 10 give
        // rows 21 to 30.
        sqlQuery +=
                "LIMIT " + offset + ", " + limit;

        alertTransactionObjects = fieldToObjectsWithKeyword(sqlQuery, AlertTransactionObject.class);

        return alertTransactionObjects;
    }

    /**
     * Uses the same join as readTransAlert with no keyword filter, no date condition and no LIMIT,
     * so it returns every joined row for the salesman.
     */
    public ArrayList<AlertTransactionObject> readTransAlertToday() {
        ArrayList<AlertTransactionObject> alertTransactionObjects = new ArrayList<>();
        String sqlQuery =
                "SELECT ALERT_D_TRX.*, MSTR_ALERT.* " +
                "FROM ALERT_D_TRX " +
                "INNER JOIN (SELECT ALERT_H.*, ALERT_PARAM1.PARAM_DESC AS PARAMDESC1, ALERT_PARAM2.PARAM_DESC AS PARAMDESC2 FROM ALERT_H INNER JOIN ALERT_PARAM AS ALERT_PARAM1 ON ALERT_PARAM1.PARAM_CODE = ALERT_H.PARAM_1 INNER JOIN ALERT_PARAM AS ALERT_PARAM2 ON ALERT_PARAM2.PARAM_CODE = ALERT_H.PARAM_2) AS MSTR_ALERT " +
                "ON MSTR_ALERT.ALERT_ID = ALERT_D_TRX.ALERT_ID " +
                "WHERE ALERT_D_TRX.SLSNO = '" + App.getfParamModel().getSLSNO() + "' ";

        alertTransactionObjects = fieldToObjects(sqlQuery, AlertTransactionObject.class);

        return alertTransactionObjects;
    }

    /**
     * Matches only rows whose FLAG is still 'A'.
     */
    public AlertDTrxModel read(String alertId) {
        AlertDTrxModel alertDTrxModel = new AlertDTrxModel();
        String sqlQuery =
                "SELECT * FROM ALERT_D_TRX " +
                "WHERE SLSNO = '" + App.getfParamModel().getSLSNO() + "' " +
                "AND ALERT_ID = '" + quoteText(alertId) + "' " +
                "AND FLAG = 'A'";

        alertDTrxModel = fieldToObject(sqlQuery, AlertDTrxModel.class);

        return alertDTrxModel;
    }

    /**
     * Requires FLAG 'A' and an exact DATETIME string. After the flag has changed, a repeated call
     * matches nothing.
     */
    public boolean updateFlagSend(String alertId, String datetime, String flag) {
        return runSQL(
                "UPDATE ALERT_D_TRX " +
                "SET FLAG = '" + quoteText(flag) + "' " +
                "WHERE SLSNO = '" + App.getfParamModel().getSLSNO() + "' " +
                "AND ALERT_ID = '" + quoteText(alertId) + "' " +
                "AND FLAG = 'A' " +
                "AND DATETIME = '" + quoteText(datetime) + "'"
        );
    }

    /**
     * Doubles single quotes so the value stays inside the SQL literal. A null passes through, and
     * string concatenation then writes the text null between the quotes.
     */
    private static String quoteText(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Returns every 'P' row to 'A' for all salesmen, because there is no SLSNO condition.
     */
    public boolean updateResend() {
        return runSQL(
                "UPDATE ALERT_D_TRX " +
                "SET FLAG = 'A' " +
                "WHERE FLAG = 'P'"
        );
    }

    /**
     * Runs the same join as readTransAlertToday but only asks whether any row exists.
     */
    public boolean existTransAlert() {
        String sqlQuery =
                "SELECT ALERT_D_TRX.*, MSTR_ALERT.* " +
                "FROM ALERT_D_TRX " +
                "INNER JOIN (SELECT ALERT_H.*, ALERT_PARAM1.PARAM_DESC AS PARAMDESC1, ALERT_PARAM2.PARAM_DESC AS PARAMDESC2 FROM ALERT_H INNER JOIN ALERT_PARAM AS ALERT_PARAM1 ON ALERT_PARAM1.PARAM_CODE = ALERT_H.PARAM_1 INNER JOIN ALERT_PARAM AS ALERT_PARAM2 ON ALERT_PARAM2.PARAM_CODE = ALERT_H.PARAM_2) AS MSTR_ALERT " +
                "ON MSTR_ALERT.ALERT_ID = ALERT_D_TRX.ALERT_ID " +
                "WHERE ALERT_D_TRX.SLSNO = '" + App.getfParamModel().getSLSNO() + "' ";
        return runSQLExist(sqlQuery);
    }
}
