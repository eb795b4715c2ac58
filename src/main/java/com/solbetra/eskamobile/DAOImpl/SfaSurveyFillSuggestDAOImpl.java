/*
 * Reads the SFA_SURVEY_FILL_SUGGEST rows stored for one question of one survey and maps them to
 * SfaSurveyFillSuggestModel through the inherited fieldToObjects helper.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.SfaSurveyFillSuggestModel;

import java.util.ArrayList;

public class SfaSurveyFillSuggestDAOImpl extends BaseDAOImpl implements BaseDAO<SfaSurveyFillSuggestModel> {
    public SfaSurveyFillSuggestDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<SfaSurveyFillSuggestModel> readAll() {
        return null;
    }

    /**
     * Both ids must match. The empty list created first is replaced by whatever fieldToObjects
     * returns, and that result is what callers get.
     */
    public ArrayList<SfaSurveyFillSuggestModel> readList(String surveyId, String questionId){
        ArrayList<SfaSurveyFillSuggestModel> resultList = new ArrayList<>();

        String querySQL = "SELECT * FROM SFA_SURVEY_FILL_SUGGEST WHERE SURVEY_ID = '" + surveyId + "' AND QUESTION_ID = '" + questionId + "' ";
        resultList = fieldToObjects(querySQL,SfaSurveyFillSuggestModel.class);

        return resultList;
    }

    @Override
    public boolean insert(SfaSurveyFillSuggestModel model) {
        return false;
    }

    @Override
    public boolean update(SfaSurveyFillSuggestModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
