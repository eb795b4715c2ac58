/*
 * Reads survey questions from SFA_SURVEY_D1: all questions of one survey in SEQ order, one
 * question by survey and id, and a point total. Arguments are escaped into quoted SQL literals,
 * and the BaseDAOImpl helpers map the rows.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.SfaSurveyD1Model;

import java.util.ArrayList;

public class SfaSurveyD1DAOImpl extends BaseDAOImpl implements BaseDAO<SfaSurveyD1Model> {

    public SfaSurveyD1DAOImpl(Context context){
        super(context);
    }

    /**
     * Doubles single quotes so ids stay inside their literals; null becomes the text null.
     */
    private static String escape(String value) {
        return String.valueOf(value).replace("'", "''");
    }

    public ArrayList<SfaSurveyD1Model> readAll(String surveyId) {
        ArrayList<SfaSurveyD1Model> result = new ArrayList<SfaSurveyD1Model>();
        String query = "SELECT * FROM SFA_SURVEY_D1 WHERE SURVEY_ID = '"+escape(surveyId)+"' ORDER BY SEQ";
        result = fieldToObjects(query, SfaSurveyD1Model.class);
        return result;
    }

    public SfaSurveyD1Model read(String surveyId, String id) {
        SfaSurveyD1Model result = new SfaSurveyD1Model();
        String query = "SELECT * FROM SFA_SURVEY_D1 WHERE SURVEY_ID = '"+escape(surveyId)+"' AND ID = '"+escape(id)+"'";
        result = fieldToObject(query, SfaSurveyD1Model.class);
        return result;
    }

    public int readTotalScore() {
        int result = 0;
        // The subquery takes the SURVEY_ID of a single row of the table, and the outer query sums
        // POINT over every question of that one survey; questions worth 10, 20 and 30 give 60.
        String query = "SELECT SUM(POINT) AS POINT " +
                "FROM SFA_SURVEY_D1 " +
                "WHERE SURVEY_ID IN ( " +
                "   SELECT SURVEY_ID " +
                "   FROM SFA_SURVEY_D1 " +
                "   LIMIT 1 " +
                ")";
        result = fieldToInt(query, "POINT");
        return result;
    }

    @Override
    public boolean insert(SfaSurveyD1Model model) {
        return false;
    }

    @Override
    public ArrayList<SfaSurveyD1Model> readAll() {
        return null;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public boolean update(SfaSurveyD1Model model) {
        return false;
    }
}
