/*
 * Stores and tracks alert transaction headers in ALERT_H_TRX. Unlike the detail table, nothing
 * here filters by salesman. Rows are inserted from a model and picked up by readNotSend while FLAG
 * is 'A'. updateFlagSend moves them off 'A', and the two updateResend methods put them back.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.AlertHTrxModel;

import java.util.ArrayList;

public class AlertHTrxDAOImpl extends BaseDAOImpl implements BaseDAO<AlertHTrxModel> {
    public AlertHTrxDAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(AlertHTrxModel alertHTrxModel) {
        // createInsertQuery builds the INSERT statement from the model's fields, and runSQL
        // reports the outcome.
        return runSQL(createInsertQuery(alertHTrxModel, AlertHTrxModel.class));
    }

    @Override
    public boolean delete() {
        // Removes every header row.
        return runSQL(
                "DELETE FROM ALERT_H_TRX"
        );
    }

    @Override
    public boolean update(AlertHTrxModel alertHTrxModel) {
        return false;
    }

    @Override
    public ArrayList<AlertHTrxModel> readAll() {
        ArrayList<AlertHTrxModel> alertHTrxModels = new ArrayList<>();
        String sqlQuery =
                "SELECT * FROM ALERT_H_TRX";

        alertHTrxModels = fieldToObjects(sqlQuery, AlertHTrxModel.class);

        return alertHTrxModels;
    }

    /**
     * Returns the rows still at FLAG 'A'.
     */
    public ArrayList<AlertHTrxModel> readNotSend() {
        ArrayList<AlertHTrxModel> alertHTrxModels = new ArrayList<>();
        String sqlQuery =
                "SELECT * FROM ALERT_H_TRX " +
                "WHERE ALERT_H_TRX.FLAG = 'A'";

        alertHTrxModels = fieldToObjects(sqlQuery, AlertHTrxModel.class);

        return alertHTrxModels;
    }

    public AlertHTrxModel read(String alertId) {
        AlertHTrxModel alertHTrxModel = new AlertHTrxModel();
        String sqlQuery =
                "SELECT * FROM ALERT_H_TRX " +
                "WHERE ALERT_ID = '" + quoteText(alertId) + "'";

        alertHTrxModel = fieldToObject(sqlQuery, AlertHTrxModel.class);

        return alertHTrxModel;
    }

    /**
     * The int is written without quotes as a numeric value.
     */
    public boolean updateTotalSLA(String alertId, int totalSLADay) {
        return runSQL(
                "UPDATE ALERT_H_TRX " +
                "SET TOTAL_SLA_DAY = " + totalSLADay + " " +
                "WHERE ALERT_ID = '" + quoteText(alertId) + "'"
        );
    }

    /**
     * Changes only rows still at 'A', so a second call for the same alert changes nothing.
     */
    public boolean updateFlagSend(String alertId, String flag) {
        return runSQL(
                "UPDATE ALERT_H_TRX " +
                "SET FLAG = '" + quoteText(flag) + "' " +
                "WHERE ALERT_ID = '" + quoteText(alertId) + "' " +
                "AND FLAG = 'A'"
        );
    }

    /**
     * Returns every 'P' row to 'A'.
     */
    public boolean updateResend() {
        return runSQL(
                "UPDATE ALERT_H_TRX " +
                "SET FLAG = 'A' " +
                "WHERE FLAG = 'P'"
        );
    }

    /**
     * Sets 'A' for one alert whatever its current flag, unlike the no-argument version, which only
     * changes 'P' rows.
     */
    public boolean updateResend(String alertId) {
        return runSQL(
                "UPDATE ALERT_H_TRX " +
                "SET FLAG = 'A' " +
                "WHERE ALERT_ID = '" + quoteText(alertId) + "'"
        );
    }

    public boolean exist(String alertId) {
        return runSQLExist(
                "SELECT * FROM ALERT_H_TRX " +
                "WHERE ALERT_ID = '" + quoteText(alertId) + "'"
        );
    }

    /**
     * Doubles single quotes. A null passes through, and concatenation then writes the text null.
     */
    private static String quoteText(String value) {
        return value == null ? null : value.replace("'", "''");
    }
}
