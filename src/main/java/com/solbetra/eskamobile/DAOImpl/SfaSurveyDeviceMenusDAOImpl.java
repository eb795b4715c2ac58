/*
 * Reads the SFA_SURVEY_DEVICE_MENUS table, which links menu ids to survey ids. Each method builds
 * an SQL string and hands it to a query helper inherited from BaseDAOImpl. Lookups go by menu id,
 * optionally with a survey id. Two boolean probes tell whether a menu has any linked survey or any
 * mandatory one.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.SfaSurveyDeviceMenusModel;

import java.util.ArrayList;

public class SfaSurveyDeviceMenusDAOImpl extends BaseDAOImpl implements BaseDAO<SfaSurveyDeviceMenusModel> {
    public SfaSurveyDeviceMenusDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<SfaSurveyDeviceMenusModel> readAll() {
        ArrayList<SfaSurveyDeviceMenusModel> resultList = new ArrayList<>();

        String querySQL = "SELECT * FROM SFA_SURVEY_DEVICE_MENUS ";
        resultList = fieldToObjects(querySQL, SfaSurveyDeviceMenusModel.class);

        return resultList;
    }

    /**
     * Returns only the SURVEY_ID column of the menu's rows, one string per linked row, through
     * fieldToStringList.
     */
    public ArrayList<String> readsurveyList(String menuId){
        ArrayList<String> resultList = new ArrayList<String>();
        String querySQL = "SELECT * FROM SFA_SURVEY_DEVICE_MENUS WHERE MENU_ID = '" + menuId + "' ";
        resultList = fieldToStringList(querySQL, "SURVEY_ID");

        return resultList;
    }

    /**
     * Note the argument order: surveyID comes first here, but MENU_ID is matched first in the SQL,
     * and both must match.
     */
    public ArrayList<SfaSurveyDeviceMenusModel> readAll(String surveyID, String menuID) {
        ArrayList<SfaSurveyDeviceMenusModel> resultList = new ArrayList<>();

        String querySQL = "SELECT * FROM SFA_SURVEY_DEVICE_MENUS WHERE MENU_ID =  '" + menuID + "' AND SURVEY_ID = '" + surveyID + "'";
        resultList = fieldToObjects(querySQL, SfaSurveyDeviceMenusModel.class);

        return resultList;
    }

    public boolean exist(String menuID) {
        boolean status = false;

        String querySQL = "SELECT * FROM SFA_SURVEY_DEVICE_MENUS WHERE MENU_ID =  '" + menuID + "' ";
        status = runSQLExist(querySQL);

        return status;
    }

    /**
     * Narrower than exist: a menu passes only if at least one of its rows has MANDATORY exactly
     * 'Y'.
     */
    public boolean existMandatory(String menuID) {
        boolean status = false;

        String querySQL = "SELECT * FROM SFA_SURVEY_DEVICE_MENUS WHERE MENU_ID =  '" + menuID + "' AND MANDATORY = 'Y'";
        status = runSQLExist(querySQL);

        return status;
    }

    @Override
    public boolean insert(SfaSurveyDeviceMenusModel model) {
        return false;
    }

    @Override
    public boolean update(SfaSurveyDeviceMenusModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
