/*
 * Reads the attribute options of a survey question from SFA_SURVEY_ADV_ATTR and marks which ones a
 * customer has answered by joining the stored answers in RPT_SFA_SURVEY_D1. readList adds paging,
 * keyword search and the question's attribute labels from SFA_SURVEY_D1. readAnswerList returns
 * only the options the customer picked, and read maps options with their selected flag into one
 * object. Queries are built as strings with escaped, quoted arguments, and the BaseDAOImpl helpers
 * map the rows onto SfaSurveyAdvAttrModel or SurveyAdvAttrObject.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.SfaSurveyAdvAttrModel;
import com.solbetra.eskamobile.Object.SurveyAdvAttrObject;

import java.util.ArrayList;

public class SfaSurveyAdvAttrDAOImpl extends BaseDAOImpl implements BaseDAO<SfaSurveyAdvAttrModel> {

    public SfaSurveyAdvAttrDAOImpl(Context context){
        super(context);
    }

    /**
     * Doubling quotes keeps each id inside its literal; a null id is written as the text null and
     * so does not match a column holding SQL NULL.
     */
    private static String escape(String value) {
        return String.valueOf(value).replace("'", "''");
    }

    public ArrayList<SfaSurveyAdvAttrModel> readAll(String surveyId, String questionId) {
        ArrayList<SfaSurveyAdvAttrModel> result = new ArrayList<SfaSurveyAdvAttrModel>();
        String query = "SELECT * FROM SFA_SURVEY_ADV_ATTR " +
                "WHERE SURVEY_ID = '"+escape(surveyId)+"' " +
                "AND QUESTION_ID = '"+escape(questionId)+"' ";
        result = fieldToObjects(query, SfaSurveyAdvAttrModel.class);
        return result;
    }

    public ArrayList<SurveyAdvAttrObject> readList(String custNo, String surveyId, String questionId, String keyword, int rawOffset, int rawCount) {
        ArrayList<SurveyAdvAttrObject> result = new ArrayList<>();

        // The inner join to SFA_SURVEY_D1 brings in the question's ATTR1 to ATTR3 as labels, and
        // the left join keeps every option. SELECTED is 1 when an answer row for this customer
        // points at the option id, and 0 otherwise. This works because an unmatched left join
        // leaves ANSWER_ID NULL, while a matched one holds the option id.
        String query = "SELECT SFA_SURVEY_ADV_ATTR.*, SFA_SURVEY_D1.ATTR1 AS LABELATTR1," +
                "SFA_SURVEY_D1.ATTR2 AS LABELATTR2,SFA_SURVEY_D1.ATTR3 AS LABELATTR3, " +
                "CASE WHEN RPT_SFA_SURVEY_D1.ANSWER_ID <> '' OR RPT_SFA_SURVEY_D1.ANSWER_ID IS NOT NULL THEN 1 ELSE 0 END SELECTED " +
                "FROM SFA_SURVEY_ADV_ATTR " +
                "INNER JOIN SFA_SURVEY_D1 ON SFA_SURVEY_D1.SURVEY_ID = SFA_SURVEY_ADV_ATTR.SURVEY_ID " +
                "AND SFA_SURVEY_D1.ID = SFA_SURVEY_ADV_ATTR.QUESTION_ID " +
                "LEFT JOIN RPT_SFA_SURVEY_D1 ON RPT_SFA_SURVEY_D1.SURVEY_ID = SFA_SURVEY_ADV_ATTR.SURVEY_ID " +
                "AND RPT_SFA_SURVEY_D1.QUESTION_ID = SFA_SURVEY_ADV_ATTR.QUESTION_ID " +
                "AND RPT_SFA_SURVEY_D1.ANSWER_ID = SFA_SURVEY_ADV_ATTR.ID " +
                "AND RPT_SFA_SURVEY_D1.CUSTNO = '"+escape(custNo)+"' " +
                "WHERE SFA_SURVEY_ADV_ATTR.SURVEY_ID = '"+escape(surveyId)+"' " +
                "AND SFA_SURVEY_ADV_ATTR.QUESTION_ID = '"+escape(questionId)+"' ";

        // An empty keyword skips the filter and lists every option of the question; otherwise a
        // row is kept when any of the three attribute columns contains the keyword.
        if(!keyword.contentEquals("")) {
            // search text is typed by the user, so quotes are escaped for the SQL literal
            String escapedKeyword = keyword.replace("'", "''");
            query += "AND (" +
                    "SFA_SURVEY_ADV_ATTR.ATTR1 LIKE '%"+escapedKeyword+"%' " +
                    "OR SFA_SURVEY_ADV_ATTR.ATTR2 LIKE '%"+escapedKeyword+"%' " +
                    "OR SFA_SURVEY_ADV_ATTR.ATTR3 LIKE '%"+escapedKeyword+"%' " +
                ") ";
        }

        // The first number skips rows and the second limits how many come back, so offset 20 and
        // count 10 return rows 21 to 30 of the filtered result.
        query += "LIMIT "+rawOffset+", "+rawCount;

        result = fieldToObjects(query, SurveyAdvAttrObject.class);

        return result;
    }

    public ArrayList<SfaSurveyAdvAttrModel> readAnswerList(String surveyId, String questionId, String custNo) {
        ArrayList<SfaSurveyAdvAttrModel> result = new ArrayList<SfaSurveyAdvAttrModel>();
        // The inner join drops options with no matching answer from this customer, so only the
        // options the customer chose are returned.
        String query = "SELECT SFA_SURVEY_ADV_ATTR.* FROM SFA_SURVEY_ADV_ATTR " +
                "INNER JOIN RPT_SFA_SURVEY_D1 ON RPT_SFA_SURVEY_D1.SURVEY_ID = SFA_SURVEY_ADV_ATTR.SURVEY_ID " +
                "AND RPT_SFA_SURVEY_D1.CUSTNO = '"+escape(custNo)+"' " +
                "AND RPT_SFA_SURVEY_D1.QUESTION_ID = SFA_SURVEY_ADV_ATTR.QUESTION_ID " +
                "AND RPT_SFA_SURVEY_D1.ANSWER_ID = SFA_SURVEY_ADV_ATTR.ID " +
                "WHERE SFA_SURVEY_ADV_ATTR.SURVEY_ID = '"+escape(surveyId)+"' " +
                "AND SFA_SURVEY_ADV_ATTR.QUESTION_ID = '"+escape(questionId)+"' ";
        result = fieldToObjects(query, SfaSurveyAdvAttrModel.class);
        return result;
    }

    public SurveyAdvAttrObject read(String surveyId, String questionId, String answerId, String custNo) {
        SurveyAdvAttrObject result = new SurveyAdvAttrObject();
        // Computes the same SELECTED flag as readList, but without the label columns, keyword
        // filter or paging, and maps the result through fieldToObject into one object.
        String query = "SELECT SFA_SURVEY_ADV_ATTR.*, CASE WHEN RPT_SFA_SURVEY_D1.ANSWER_ID <> '' OR RPT_SFA_SURVEY_D1.ANSWER_ID IS NOT NULL THEN 1 ELSE 0 END SELECTED " +
                "FROM SFA_SURVEY_ADV_ATTR " +
                "LEFT JOIN RPT_SFA_SURVEY_D1 ON RPT_SFA_SURVEY_D1.SURVEY_ID = SFA_SURVEY_ADV_ATTR.SURVEY_ID " +
                "AND RPT_SFA_SURVEY_D1.QUESTION_ID = SFA_SURVEY_ADV_ATTR.QUESTION_ID " +
                "AND RPT_SFA_SURVEY_D1.ANSWER_ID = SFA_SURVEY_ADV_ATTR.ID " +
                "AND RPT_SFA_SURVEY_D1.CUSTNO = '"+escape(custNo)+"' " +
                "WHERE SFA_SURVEY_ADV_ATTR.SURVEY_ID = '"+escape(surveyId)+"' " +
                "AND SFA_SURVEY_ADV_ATTR.QUESTION_ID = '"+escape(questionId)+"' ";

        result = fieldToObject(query, SurveyAdvAttrObject.class);
        return result;
    }

    @Override
    public boolean insert(SfaSurveyAdvAttrModel model) {
        return false;
    }

    @Override
    public ArrayList<SfaSurveyAdvAttrModel> readAll() {
        return null;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public boolean update(SfaSurveyAdvAttrModel model) {
        return false;
    }
}
