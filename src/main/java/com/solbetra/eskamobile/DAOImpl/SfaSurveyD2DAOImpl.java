/*
 * Reads answer options of survey questions from SFA_SURVEY_D2: all options of a question, one
 * option by numeric id, or options in ranking order taken from stored answers in
 * RPT_SFA_SURVEY_D1. The two ranking readers differ only in how they pick answer rows: one by
 * customer number with SEQ 0, the other by the SLSNO_T column. Both return only option columns, so
 * the stored ranking affects only the order.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.SfaSurveyD2Model;

import java.util.ArrayList;

public class SfaSurveyD2DAOImpl extends BaseDAOImpl implements BaseDAO<SfaSurveyD2Model> {

    public SfaSurveyD2DAOImpl(Context context){
        super(context);
    }

    /**
     * Doubles single quotes so the argument stays one literal; null becomes the text null.
     */
    private static String escape(String value) {
        return String.valueOf(value).replace("'", "''");
    }

    public ArrayList<SfaSurveyD2Model> readAll(String surveyId, String questionId) {
        ArrayList<SfaSurveyD2Model> result = new ArrayList<SfaSurveyD2Model>();
        String query = "SELECT * " +
                "FROM SFA_SURVEY_D2 " +
                "WHERE SURVEY_ID = '"+escape(surveyId)+"' " +
                "AND QUESTION_ID = '"+escape(questionId)+"'";
        result = fieldToObjects(query, SfaSurveyD2Model.class);
        return result;
    }

    public SfaSurveyD2Model read(String surveyId, String questionId, int id) {
        SfaSurveyD2Model result = new SfaSurveyD2Model();
        // The option id is an int and goes into the SQL unquoted, unlike the two string filters.
        String query = "SELECT * " +
                "FROM SFA_SURVEY_D2 " +
                "WHERE SURVEY_ID = '"+escape(surveyId)+"' " +
                "AND QUESTION_ID = '"+escape(questionId)+"' " +
                "AND ID = "+id;
        result = fieldToObject(query, SfaSurveyD2Model.class);
        return result;
    }

    public ArrayList<SfaSurveyD2Model> readRankingAll(String rid, String eid, String bid, String custno, String surveyId, String questionId) {
        ArrayList<SfaSurveyD2Model> result = new ArrayList<SfaSurveyD2Model>();
        // Every filter on the answer table sits in the join condition rather than in WHERE, so
        // options with no matching answer still come back, with a NULL ranking. Ranked options
        // follow RANKING, and ties or unranked options fall back to option id. If several answer
        // rows match one option, that option appears once per match.
        String query = "SELECT SFA_SURVEY_D2.* " +
                "FROM SFA_SURVEY_D2 " +
                "LEFT JOIN RPT_SFA_SURVEY_D1 ON RPT_SFA_SURVEY_D1.RID = '"+escape(rid)+"' " +
                "AND RPT_SFA_SURVEY_D1.EID = '"+escape(eid)+"' " +
                "AND RPT_SFA_SURVEY_D1.BID = '"+escape(bid)+"' " +
                "AND RPT_SFA_SURVEY_D1.CUSTNO = '"+escape(custno)+"' " +
                "AND RPT_SFA_SURVEY_D1.SEQ = 0 " +
                "AND RPT_SFA_SURVEY_D1.SURVEY_ID = SFA_SURVEY_D2.SURVEY_ID " +
                "AND RPT_SFA_SURVEY_D1.QUESTION_ID = SFA_SURVEY_D2.QUESTION_ID " +
                "AND RPT_SFA_SURVEY_D1.ANSWER_ID = SFA_SURVEY_D2.ID " +
                "WHERE SFA_SURVEY_D2.SURVEY_ID = '"+escape(surveyId)+"' " +
                "AND SFA_SURVEY_D2.QUESTION_ID = '"+escape(questionId)+"' " +
                "ORDER BY RPT_SFA_SURVEY_D1.RANKING, SFA_SURVEY_D2.ID";
        result = fieldToObjects(query, SfaSurveyD2Model.class);
        return result;
    }

    public ArrayList<SfaSurveyD2Model> readRankingAllOutside(String rid, String eid, String bid, String slsnot, String surveyId, String questionId) {
        ArrayList<SfaSurveyD2Model> result = new ArrayList<SfaSurveyD2Model>();
        // Uses the same join as readRankingAll but keyed on SLSNO_T instead of CUSTNO and without
        // the SEQ = 0 condition. Answer rows of any SEQ for that value can therefore match, and
        // each match adds a row.
        String query = "SELECT SFA_SURVEY_D2.* " +
                "FROM SFA_SURVEY_D2 " +
                "LEFT JOIN RPT_SFA_SURVEY_D1 ON RPT_SFA_SURVEY_D1.RID = '"+escape(rid)+"' " +
                "AND RPT_SFA_SURVEY_D1.EID = '"+escape(eid)+"' " +
                "AND RPT_SFA_SURVEY_D1.BID = '"+escape(bid)+"' " +
                "AND RPT_SFA_SURVEY_D1.SLSNO_T = '"+escape(slsnot)+"' " +
                "AND RPT_SFA_SURVEY_D1.SURVEY_ID = SFA_SURVEY_D2.SURVEY_ID " +
                "AND RPT_SFA_SURVEY_D1.QUESTION_ID = SFA_SURVEY_D2.QUESTION_ID " +
                "AND RPT_SFA_SURVEY_D1.ANSWER_ID = SFA_SURVEY_D2.ID " +
                "WHERE SFA_SURVEY_D2.SURVEY_ID = '"+escape(surveyId)+"' " +
                "AND SFA_SURVEY_D2.QUESTION_ID = '"+escape(questionId)+"' " +
                "ORDER BY RPT_SFA_SURVEY_D1.RANKING, SFA_SURVEY_D2.ID";
        result = fieldToObjects(query, SfaSurveyD2Model.class);
        return result;
    }

    @Override
    public boolean insert(SfaSurveyD2Model model) {
        return false;
    }

    @Override
    public ArrayList<SfaSurveyD2Model> readAll() {
        return null;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public boolean update(SfaSurveyD2Model model) {
        return false;
    }
}
