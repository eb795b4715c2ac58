/*
 * Reads survey headers from SFA_SURVEY_H, alone or joined with SFA_SURVEY_DEVICE_MENUS, which ties
 * each survey id to menu ids. Queries fall into two groups: surveys not linked to any menu, and
 * surveys linked to a given menu. The linked group comes back as a list, one object, a filtered
 * list or a yes/no. Each method builds its SQL as a string and passes it, with the model class, to
 * the inherited fieldToObjects, fieldToObject or runSQLExist helper.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.SfaSurveyHModel;

import java.util.ArrayList;

public class SfaSurveyHDAOImpl extends BaseDAOImpl implements BaseDAO<SfaSurveyHModel> {
    public SfaSurveyHDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<SfaSurveyHModel> readAll() {
        ArrayList<SfaSurveyHModel> resultList = new ArrayList<>();

        String querySQL = "SELECT * FROM SFA_SURVEY_H";
        resultList = fieldToObjects(querySQL, SfaSurveyHModel.class);

        return resultList;
    }

    public ArrayList<SfaSurveyHModel> readAllNonSurveyMenu(){
        ArrayList<SfaSurveyHModel> resultList = new ArrayList<>();

        // NOT IN with a subquery follows SQL null rules: if any SURVEY_ID in the menus table is
        // NULL, no header row is returned.
        String querySQL = "SELECT * FROM SFA_SURVEY_H WHERE ID NOT IN (SELECT SURVEY_ID FROM SFA_SURVEY_DEVICE_MENUS)";
        resultList = fieldToObjects(querySQL, SfaSurveyHModel.class);

        return resultList;
    }

    public ArrayList<SfaSurveyHModel> readAllWithSurveyMenu(String menuID){
        ArrayList<SfaSurveyHModel> resultList = new ArrayList<>();

        // An implicit join with SELECT *, so each row carries the columns of both tables.
        // readByMenu, by contrast, selects only SFA_SURVEY_H columns.
        String querySQL = "SELECT * FROM SFA_SURVEY_H, SFA_SURVEY_DEVICE_MENUS WHERE SFA_SURVEY_H.ID = SFA_SURVEY_DEVICE_MENUS.SURVEY_ID AND SFA_SURVEY_DEVICE_MENUS.MENU_ID = '" + menuID + "'";
        resultList = fieldToObjects(querySQL, SfaSurveyHModel.class);

        return resultList;
    }

    public ArrayList<SfaSurveyHModel> readAllNonSurveyMenuYakult(){
        ArrayList<SfaSurveyHModel> resultList = new ArrayList<>();

        // Same query as readAllNonSurveyMenu apart from a trailing space, so the same NULL rule
        // applies.
        String querySQL = "SELECT * FROM SFA_SURVEY_H WHERE ID NOT IN (SELECT SURVEY_ID FROM SFA_SURVEY_DEVICE_MENUS) ";
        resultList = fieldToObjects(querySQL, SfaSurveyHModel.class);

        return resultList;
    }

    public SfaSurveyHModel read(String surveyID){
        SfaSurveyHModel result = new SfaSurveyHModel();

        String querySQL = "SELECT * FROM SFA_SURVEY_H WHERE ID = '" + surveyID + "'";
        result = fieldToObject(querySQL, SfaSurveyHModel.class);

        return result;
    }

    public ArrayList<SfaSurveyHModel> readByMenu(String menuID){
        ArrayList<SfaSurveyHModel> resultList = new ArrayList<>();

        String querySQL = "SELECT SFA_SURVEY_H.* FROM SFA_SURVEY_H INNER JOIN SFA_SURVEY_DEVICE_MENUS ON SFA_SURVEY_DEVICE_MENUS.SURVEY_ID = SFA_SURVEY_H.ID " +
                "WHERE SFA_SURVEY_DEVICE_MENUS.MENU_ID = '" + menuID + "' ";
        resultList = fieldToObjects(querySQL, SfaSurveyHModel.class);

        return resultList;
    }

    public ArrayList<SfaSurveyHModel> readByMenu(String menuID, String filter){
        ArrayList<SfaSurveyHModel> resultList = new ArrayList<>();

        String querySQL = "SELECT SFA_SURVEY_H.* FROM SFA_SURVEY_H INNER JOIN SFA_SURVEY_DEVICE_MENUS ON SFA_SURVEY_DEVICE_MENUS.SURVEY_ID = SFA_SURVEY_H.ID " +
                "WHERE SFA_SURVEY_DEVICE_MENUS.MENU_ID = '" + menuID + "' ";

        // filter must not be null, since contentEquals is called on it, and an empty string leaves
        // the menu-only query. The base query ends in a space so the AND clause can be appended.
        // For example, filter "ab" adds AND (SFA_SURVEY_H.ID LIKE '%ab%' OR SFA_SURVEY_H.NAME LIKE
        // '%ab%').
        if (!filter.contentEquals("")) {
            String filterLiteral = quoteLiteral(filter);
            querySQL += "AND (SFA_SURVEY_H.ID LIKE '%" + filterLiteral + "%' OR SFA_SURVEY_H.NAME LIKE '%" + filterLiteral + "%')";
        }

        resultList = fieldToObjects(querySQL, SfaSurveyHModel.class);

        return resultList;
    }

    public SfaSurveyHModel readSurveyByMenu(String menuID){
        SfaSurveyHModel result = new SfaSurveyHModel();

        // Same join as readByMenu, but mapped to a single model through fieldToObject. When the
        // menu links several surveys, fieldToObject decides which row is kept.
        String querySQL = "SELECT SFA_SURVEY_H.* FROM SFA_SURVEY_H INNER JOIN SFA_SURVEY_DEVICE_MENUS ON SFA_SURVEY_DEVICE_MENUS.SURVEY_ID = SFA_SURVEY_H.ID " +
                "WHERE SFA_SURVEY_DEVICE_MENUS.MENU_ID = '" + menuID + "' ";
        result = fieldToObject(querySQL, SfaSurveyHModel.class);

        return result;
    }

    public boolean isExistSurveyByMenu(String menuID){
        boolean status = false;

        // Because of the inner join, a menu row whose SURVEY_ID has no header here does not count.
        // SfaSurveyDeviceMenusDAOImpl.exist differs: it checks the link table alone.
        String querySQL = "SELECT SFA_SURVEY_H.* FROM SFA_SURVEY_H INNER JOIN SFA_SURVEY_DEVICE_MENUS ON SFA_SURVEY_DEVICE_MENUS.SURVEY_ID = SFA_SURVEY_H.ID " +
                "WHERE SFA_SURVEY_DEVICE_MENUS.MENU_ID = '" + menuID + "' ";
        status =  runSQLExist(querySQL);

        return status;
    }

    @Override
    public boolean insert(SfaSurveyHModel model) {
        return false;
    }

    @Override
    public boolean update(SfaSurveyHModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    /**
     * Doubles each single quote so the text can sit inside a quoted SQL literal, e.g. O'Neil
     * becomes O''Neil; null becomes an empty string.
     */
    private static String quoteLiteral(String value) {
        return value == null ? "" : value.replace("'", "''");
    }

}
