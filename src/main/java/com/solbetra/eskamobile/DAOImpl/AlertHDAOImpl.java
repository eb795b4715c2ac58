/*
 * Reads alert header definitions from ALERT_H. Only read and readAlertJam query the database. The
 * BaseDAO methods return fixed values. Caller text is passed through quoteText before it is placed
 * inside SQL quotes.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.AlertHModel;
import com.solbetra.eskamobile.Object.AlertMasterObject;

import java.util.ArrayList;

public class AlertHDAOImpl extends BaseDAOImpl implements BaseDAO<AlertHModel> {

    public AlertHDAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(AlertHModel alertHModel) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public boolean update(AlertHModel alertHModel) {
        return false;
    }

    @Override
    public ArrayList<AlertHModel> readAll() {
        return null;
    }

    /**
     * Looks up one header by its ALERT_ID.
     */
    public AlertHModel read(String alertId) {
        AlertHModel alertHModel = new AlertHModel();
        String sqlQuery =
                "SELECT * FROM ALERT_H " +
                "WHERE ALERT_ID ='" + quoteText(alertId) + "'";

        alertHModel = fieldToObject(sqlQuery, AlertHModel.class);

        return alertHModel;
    }

    /**
     * Selects the alert whose PARAM_1 and PARAM_2 both equal the same param. Its detail row must
     * apply to the current region, entity and branch, either by matching value or 'ALL'. The
     * result is a single object even when several rows match.
     */
    public AlertMasterObject readAlertJam(String param) {
        AlertMasterObject alertMasterObject = new AlertMasterObject();
        String sqlQuery =
                "SELECT ALERT_D.*,  ALERT_H.* " +
                "FROM ALERT_D " +
                "INNER JOIN ALERT_H ON ALERT_H.ALERT_ID = ALERT_D.ALERT_ID " +
                "WHERE " +
                "ALERT_H.PARAM_1 ='" + quoteText(param) + "' " +
                "AND ALERT_H.PARAM_2 ='" + quoteText(param) + "' " +
                "AND (ALERT_D.REGION = 'ALL' OR ALERT_D.REGION = '" + App.getfParamModel().getREGION() + "') " +
                "AND (ALERT_D.ENTITY = 'ALL' OR ALERT_D.ENTITY = '" + App.getfParamModel().getENTITY() + "') " +
                "AND (ALERT_D.BRANCH = 'ALL' OR ALERT_D.BRANCH = '" + App.getfParamModel().getDISTID() + "') ";

        alertMasterObject = fieldToObject(sqlQuery, AlertMasterObject.class);

        return alertMasterObject;
    }

    /**
     * Doubles single quotes, so O'Neil becomes O''Neil. A null passes through, and concatenation
     * then writes the text null.
     */
    private static String quoteText(String value) {
        return value == null ? null : value.replace("'", "''");
    }
}
