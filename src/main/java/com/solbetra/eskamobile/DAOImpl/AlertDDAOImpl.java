/*
 * Reads alert definitions that apply to the current device's region, entity and branch. Only
 * readMasterAll queries the database. The BaseDAO methods return fixed values without touching any
 * table.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.AlertDModel;
import com.solbetra.eskamobile.Object.AlertMasterObject;

import java.util.ArrayList;

public class AlertDDAOImpl extends BaseDAOImpl implements BaseDAO<AlertDModel> {

    public AlertDDAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(AlertDModel alertDModel) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public boolean update(AlertDModel alertDModel) {
        return false;
    }

    @Override
    public ArrayList<AlertDModel> readAll() {
        return null;
    }

    /**
     * Joins each detail row to its header. A header passes when at least one of PARAM_1 or PARAM_2
     * differs from 'F'. Each of REGION, ENTITY and BRANCH must be 'ALL' or equal the value from
     * App.getfParamModel(), so a detail row for another branch is dropped even when its region
     * matches.
     */
    public ArrayList<AlertMasterObject> readMasterAll() {
        ArrayList<AlertMasterObject> alertMasterObjects = new ArrayList<>();
        String sqlQuery =
                "SELECT ALERT_D.*,  ALERT_H.* " +
                "FROM ALERT_D " +
                "INNER JOIN ALERT_H ON ALERT_H.ALERT_ID = ALERT_D.ALERT_ID " +
                "WHERE " +
                "(ALERT_H.PARAM_1 !='F' OR ALERT_H.PARAM_2 !='F') " +
                "AND (ALERT_D.REGION = 'ALL' OR ALERT_D.REGION = '" + App.getfParamModel().getREGION() + "') " +
                "AND (ALERT_D.ENTITY = 'ALL' OR ALERT_D.ENTITY = '" + App.getfParamModel().getENTITY() + "') " +
                "AND (ALERT_D.BRANCH = 'ALL' OR ALERT_D.BRANCH = '" + App.getfParamModel().getDISTID() + "') ";

        alertMasterObjects = fieldToObjects(sqlQuery, AlertMasterObject.class);

        return alertMasterObjects;
    }
}
