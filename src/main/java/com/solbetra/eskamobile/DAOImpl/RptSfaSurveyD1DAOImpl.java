/*
 * Stores and queries survey answer rows in the RPT_SFA_SURVEY_D1 table. Apart from the
 * constructor, every method builds one SQL string and hands it to an inherited helper. The string
 * comes either from the arguments concatenated into quoted literals or from
 * createInsertQuery/createUpdateQuery. The helpers are fieldToObjects or fieldToObject for row
 * mapping, runSQL for writes, runSQLExist for presence checks, and fieldToInt or fieldToString for
 * single values. Reads, deletes and existence checks come in overload families that share a base
 * key (RID, EID, BID, SLSNO, TRANSDATE, SURVEY_ID plus CUSTNO, SLSNO_T or DOCNO) and narrow it
 * with QUESTION_ID, ANSWER_ID or SEQ. The PDF readers join answers to SFA_SURVEY_D1 question rows
 * and SFA_SURVEY_D2 option rows.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.RptSfaSurveyD1Model;
import com.solbetra.eskamobile.Object.SurveyPdfObject;

import java.util.ArrayList;

/**
 * Implements the BaseDAO contract for RptSfaSurveyD1Model and adds many table-specific queries. It
 * declares no fields, so calls do not depend on each other; results depend only on what the table
 * holds at the time.
 */
public class RptSfaSurveyD1DAOImpl extends BaseDAOImpl implements BaseDAO<RptSfaSurveyD1Model> {

    /**
     * Hands the Context to BaseDAOImpl, which the inherited query helpers work through.
     */
    public RptSfaSurveyD1DAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<RptSfaSurveyD1Model> readAll() {
        ArrayList<RptSfaSurveyD1Model> list = new ArrayList<>();
        // No WHERE or ORDER BY: every row comes back. The empty list created above is replaced by
        // the fieldToObjects result.
        String query = "SELECT * FROM RPT_SFA_SURVEY_D1";
        list = fieldToObjects(query, RptSfaSurveyD1Model.class);
        return list;
    }

    /**
     * Column selection for the INSERT is left to createInsertQuery working from the model class;
     * the method returns whatever runSQL returns.
     */
    @Override
    public boolean insert(RptSfaSurveyD1Model rptSfaSurveyD1Model) {
        String query = createInsertQuery(rptSfaSurveyD1Model, RptSfaSurveyD1Model.class);
        return runSQL(query);
    }
    /**
     * Builds an UPDATE through createUpdateQuery from the ten column names below and the model's
     * own values for them.
     */
    @Override
    public boolean update(RptSfaSurveyD1Model rptSfaSurveyD1Model) {
        // Names and values are listed in the same order, so entry i of fieldName belongs with
        // entry i of fieldValue. Adding or removing a column means changing both arrays at the
        // same index. SEQ is in this list but not in the Outside variants.
        String fieldName[] = {"RID","EID","BID","SLSNO","CUSTNO","TRANSDATE","SURVEY_ID","QUESTION_ID","ANSWER_ID","SEQ"};
        Object fieldValue[] = {
                rptSfaSurveyD1Model.getRID(),
                rptSfaSurveyD1Model.getEID(),
                rptSfaSurveyD1Model.getBID(),
                rptSfaSurveyD1Model.getSLSNO(),
                rptSfaSurveyD1Model.getCUSTNO(),
                rptSfaSurveyD1Model.getTRANSDATE(),
                rptSfaSurveyD1Model.getSURVEY_ID(),
                rptSfaSurveyD1Model.getQUESTION_ID(),
                rptSfaSurveyD1Model.getANSWER_ID(),
                rptSfaSurveyD1Model.getSEQ()
        };
        String query = createUpdateQuery(rptSfaSurveyD1Model, RptSfaSurveyD1Model.class, fieldName, fieldValue);
        return runSQL(query);
    }
    /**
     * Same update path as update, but the column list has no SEQ and adds SLSNO_T. Rows are
     * therefore tied to SLSNO_T rather than to a sequence number.
     */
    public boolean updateOutside(RptSfaSurveyD1Model rptSfaSurveyD1Model) {
        String fieldName[] = {"RID", "EID", "BID", "SLSNO", "CUSTNO", "SLSNO", "SLSNO_T", "TRANSDATE", "SURVEY_ID", "QUESTION_ID", "ANSWER_ID"};
        Object fieldValue[] = {
                rptSfaSurveyD1Model.getRID(),
                rptSfaSurveyD1Model.getEID(),
                rptSfaSurveyD1Model.getBID(),
                rptSfaSurveyD1Model.getSLSNO(),
                rptSfaSurveyD1Model.getCUSTNO(),
                rptSfaSurveyD1Model.getSLSNO(),
                rptSfaSurveyD1Model.getSLSNO_T(),
                rptSfaSurveyD1Model.getTRANSDATE(),
                rptSfaSurveyD1Model.getSURVEY_ID(),
                rptSfaSurveyD1Model.getQUESTION_ID(),
                rptSfaSurveyD1Model.getANSWER_ID()
        };
        String query = createUpdateQuery(rptSfaSurveyD1Model, RptSfaSurveyD1Model.class, fieldName, fieldValue);
        return runSQL(query);
    }
    /**
     * Same as updateOutside except that ANSWER_ID is left out of both arrays, which keeps them at
     * ten matching entries.
     */
    public boolean updateOutsideMultiple(RptSfaSurveyD1Model rptSfaSurveyD1Model) {
        String fieldName[] = {"RID", "EID", "BID", "SLSNO", "CUSTNO", "SLSNO", "SLSNO_T", "TRANSDATE", "SURVEY_ID", "QUESTION_ID"};
        Object fieldValue[] = {
                rptSfaSurveyD1Model.getRID(),
                rptSfaSurveyD1Model.getEID(),
                rptSfaSurveyD1Model.getBID(),
                rptSfaSurveyD1Model.getSLSNO(),
                rptSfaSurveyD1Model.getCUSTNO(),
                rptSfaSurveyD1Model.getSLSNO(),
                rptSfaSurveyD1Model.getSLSNO_T(),
                rptSfaSurveyD1Model.getTRANSDATE(),
                rptSfaSurveyD1Model.getSURVEY_ID(),
                rptSfaSurveyD1Model.getQUESTION_ID()
        };
        String query = createUpdateQuery(rptSfaSurveyD1Model, RptSfaSurveyD1Model.class, fieldName, fieldValue);
        return runSQL(query);
    }
    /**
     * Assigns seq to every row whose SEQ is still 0 and leaves rows with any other SEQ alone.
     * Example: with two rows at SEQ 0 and one at SEQ 2, updateSeq(3) sets the first two to '3' and
     * the third stays 2.
     */
    public boolean updateSeq(int seq) {
        String query = "UPDATE RPT_SFA_SURVEY_D1 SET SEQ = '" + seq + "' WHERE SEQ = 0";
        return runSQL(query);
    }
    /**
     * Removes every row in the table, with no condition.
     */
    @Override
    public boolean delete() {
        String query = "DELETE FROM RPT_SFA_SURVEY_D1";
        return runSQL(query);
    }
    /**
     * Deletes rows whose SEQ equals id. With id 0 it removes the rows that updateSeq has not yet
     * numbered.
     */
    public boolean deleteBySeq(int id) {
        String query = "DELETE FROM RPT_SFA_SURVEY_D1 WHERE SEQ = '" + id + "' ";
        return runSQL(query);
    }
    /**
     * Lists all answers of one visit, matched on the seven base keys with CUSTNO. Each argument
     * becomes a quoted equality test, so all seven must match exactly.
     */
    public ArrayList<RptSfaSurveyD1Model> readAll(String rid, String eid, String bid, String slsno, String custno, String transdate, String surveyId){
        ArrayList<RptSfaSurveyD1Model> list = new ArrayList<>();
        String query = "SELECT * FROM RPT_SFA_SURVEY_D1 WHERE RID = '" + rid + "' AND EID = '" + eid + "' AND BID = '" + bid + "' AND SLSNO = '" + slsno + "' AND CUSTNO = '" + custno + "' AND TRANSDATE = '" + transdate + "' AND SURVEY_ID = '" + surveyId + "'";
        list = fieldToObjects(query, RptSfaSurveyD1Model.class);
        return list;
    }
    /**
     * Lists every answer stored under one DOCNO, whatever its other key columns hold.
     */
    public ArrayList<RptSfaSurveyD1Model> readAllByDocno(String docno){
        ArrayList<RptSfaSurveyD1Model> list = new ArrayList<>();
        String query = "SELECT * FROM RPT_SFA_SURVEY_D1 WHERE DOCNO = '" + docno + "'";
        list = fieldToObjects(query, RptSfaSurveyD1Model.class);
        return list;
    }
    /**
     * Gathers report rows for one document. Each answer is joined to its question in SFA_SURVEY_D1
     * and, where one exists, to its option in SFA_SURVEY_D2.
     */
    public ArrayList<SurveyPdfObject> readSurveyPdf(String docno){
        ArrayList<SurveyPdfObject> list = new ArrayList<>();
        // The INNER JOIN drops answers whose QUESTION_ID has no question row. The LEFT JOIN keeps
        // answers with no matching option and leaves ANSWERMULT and CAPTURE null for them. Joining
        // on both ID and QUESTION_ID stops an option id that belongs to another question from
        // matching. The aliases QUESTION and ANSWERMULT give the two DESCRIPTION columns distinct
        // names.
        String query = "SELECT RPT_SFA_SURVEY_D1.ANSWER_ID, RPT_SFA_SURVEY_D1.QUESTION_ID, RPT_SFA_SURVEY_D1.TIMESTAMP, RPT_SFA_SURVEY_D1.LOCATION, " +
                "RPT_SFA_SURVEY_D1.ESSAY, RPT_SFA_SURVEY_D1.BARCODE, SFA_SURVEY_D1.FLAG_DISPLAY, SFA_SURVEY_D1.PDF_ROW, SFA_SURVEY_D1.PDF_COLUMN, SFA_SURVEY_D1.PDF_IMAGE, " +
                "SFA_SURVEY_D1.DESCRIPTION AS QUESTION, SFA_SURVEY_D1.TYPE, " +
                "SFA_SURVEY_D1.SURVEY_ID, SFA_SURVEY_D1.ID, " +
                "SFA_SURVEY_D2.DESCRIPTION AS ANSWERMULT, SFA_SURVEY_D2.CAPTURE " +
                "FROM RPT_SFA_SURVEY_D1 " +
                "INNER JOIN SFA_SURVEY_D1 ON SFA_SURVEY_D1.ID = RPT_SFA_SURVEY_D1.QUESTION_ID " +
                "LEFT JOIN SFA_SURVEY_D2 ON SFA_SURVEY_D2.ID = RPT_SFA_SURVEY_D1.ANSWER_ID " +
                "AND SFA_SURVEY_D2.QUESTION_ID = RPT_SFA_SURVEY_D1.QUESTION_ID " +
                "WHERE RPT_SFA_SURVEY_D1.DOCNO = '" + docno + "'";
        list = fieldToObjects(query, SurveyPdfObject.class);
        return list;
    }
    /**
     * Same join as readSurveyPdf, limited to questions with PDF_COLUMN = 'Y'.
     * RPT_SFA_SURVEY_D1.QUESTION_ID is not selected, but SFA_SURVEY_D1.ID holds the same value
     * because of the join condition.
     */
    public ArrayList<SurveyPdfObject> readSurveyPdfColumn(String docno){
        ArrayList<SurveyPdfObject> list = new ArrayList<>();
        String query = "SELECT RPT_SFA_SURVEY_D1.ANSWER_ID, RPT_SFA_SURVEY_D1.TIMESTAMP, RPT_SFA_SURVEY_D1.LOCATION, " +
                "RPT_SFA_SURVEY_D1.ESSAY, RPT_SFA_SURVEY_D1.BARCODE, SFA_SURVEY_D1.FLAG_DISPLAY, SFA_SURVEY_D1.PDF_ROW, SFA_SURVEY_D1.PDF_COLUMN, SFA_SURVEY_D1.PDF_IMAGE, " +
                "SFA_SURVEY_D1.DESCRIPTION AS QUESTION, SFA_SURVEY_D1.TYPE, " +
                "SFA_SURVEY_D1.SURVEY_ID, SFA_SURVEY_D1.ID, " +
                "SFA_SURVEY_D2.DESCRIPTION AS ANSWERMULT, SFA_SURVEY_D2.CAPTURE " +
                "FROM RPT_SFA_SURVEY_D1 " +
                "INNER JOIN SFA_SURVEY_D1 ON SFA_SURVEY_D1.ID = RPT_SFA_SURVEY_D1.QUESTION_ID " +
                "LEFT JOIN SFA_SURVEY_D2 ON SFA_SURVEY_D2.ID = RPT_SFA_SURVEY_D1.ANSWER_ID " +
                "AND SFA_SURVEY_D2.QUESTION_ID = RPT_SFA_SURVEY_D1.QUESTION_ID " +
                "WHERE RPT_SFA_SURVEY_D1.DOCNO = '" + docno + "' AND SFA_SURVEY_D1.PDF_COLUMN = 'Y'";
        list = fieldToObjects(query, SurveyPdfObject.class);
        return list;
    }
    /**
     * Same join, limited to questions with PDF_IMAGE = 'Y'. As in readSurveyPdfColumn, the
     * question id arrives only through SFA_SURVEY_D1.ID.
     */
    public ArrayList<SurveyPdfObject> readSurveyPdfImage(String docno){
        ArrayList<SurveyPdfObject> list = new ArrayList<>();
        String query = "SELECT RPT_SFA_SURVEY_D1.ANSWER_ID, RPT_SFA_SURVEY_D1.TIMESTAMP, RPT_SFA_SURVEY_D1.LOCATION, " +
                "RPT_SFA_SURVEY_D1.ESSAY, RPT_SFA_SURVEY_D1.BARCODE, SFA_SURVEY_D1.FLAG_DISPLAY, SFA_SURVEY_D1.PDF_ROW, SFA_SURVEY_D1.PDF_COLUMN, SFA_SURVEY_D1.PDF_IMAGE, " +
                "SFA_SURVEY_D1.DESCRIPTION AS QUESTION, SFA_SURVEY_D1.TYPE, " +
                "SFA_SURVEY_D1.SURVEY_ID, SFA_SURVEY_D1.ID, " +
                "SFA_SURVEY_D2.DESCRIPTION AS ANSWERMULT, SFA_SURVEY_D2.CAPTURE " +
                "FROM RPT_SFA_SURVEY_D1 " +
                "INNER JOIN SFA_SURVEY_D1 ON SFA_SURVEY_D1.ID = RPT_SFA_SURVEY_D1.QUESTION_ID " +
                "LEFT JOIN SFA_SURVEY_D2 ON SFA_SURVEY_D2.ID = RPT_SFA_SURVEY_D1.ANSWER_ID " +
                "AND SFA_SURVEY_D2.QUESTION_ID = RPT_SFA_SURVEY_D1.QUESTION_ID " +
                "WHERE RPT_SFA_SURVEY_D1.DOCNO = '" + docno + "' AND SFA_SURVEY_D1.PDF_IMAGE = 'Y'";
        list = fieldToObjects(query, SurveyPdfObject.class);
        return list;
    }
    public ArrayList<SurveyPdfObject> readSurveyPdfOrderBy(String docno){
        ArrayList<SurveyPdfObject> list = new ArrayList<>();
        // Adding 0 makes SQL compare QUESTION_ID as a number rather than as text. Ids '2' and '10'
        // therefore come out as 2 then 10, instead of the text order '10' then '2'.
        String query = "SELECT RPT_SFA_SURVEY_D1.ANSWER_ID, RPT_SFA_SURVEY_D1.QUESTION_ID, RPT_SFA_SURVEY_D1.TIMESTAMP, RPT_SFA_SURVEY_D1.LOCATION, " +
                "RPT_SFA_SURVEY_D1.ESSAY, RPT_SFA_SURVEY_D1.BARCODE, SFA_SURVEY_D1.FLAG_DISPLAY, SFA_SURVEY_D1.PDF_ROW, SFA_SURVEY_D1.PDF_COLUMN, SFA_SURVEY_D1.PDF_IMAGE, " +
                "SFA_SURVEY_D1.DESCRIPTION AS QUESTION, SFA_SURVEY_D1.TYPE, " +
                "SFA_SURVEY_D1.SURVEY_ID, SFA_SURVEY_D1.ID, " +
                "SFA_SURVEY_D2.DESCRIPTION AS ANSWERMULT, SFA_SURVEY_D2.CAPTURE " +
                "FROM RPT_SFA_SURVEY_D1 " +
                "INNER JOIN SFA_SURVEY_D1 ON SFA_SURVEY_D1.ID = RPT_SFA_SURVEY_D1.QUESTION_ID " +
                "LEFT JOIN SFA_SURVEY_D2 ON SFA_SURVEY_D2.ID = RPT_SFA_SURVEY_D1.ANSWER_ID " +
                "AND SFA_SURVEY_D2.QUESTION_ID = RPT_SFA_SURVEY_D1.QUESTION_ID " +
                "WHERE RPT_SFA_SURVEY_D1.DOCNO = '" + docno + "' ORDER BY RPT_SFA_SURVEY_D1.QUESTION_ID + 0 ASC";
        list = fieldToObjects(query, SurveyPdfObject.class);
        return list;
    }
    /**
     * Seven-key list narrowed by SEQ. The int is written inside quotes, so seq 4 produces SEQ =
     * '4'.
     */
    public ArrayList<RptSfaSurveyD1Model> readAll(String rid, String eid, String bid, String slsno, String custno, String transdate, String surveyId, int seq){
        ArrayList<RptSfaSurveyD1Model> list = new ArrayList<>();
        String query = "SELECT * FROM RPT_SFA_SURVEY_D1 WHERE RID = '" + rid + "' AND EID = '" + eid + "' AND BID = '" + bid + "' AND SLSNO = '" + slsno + "' AND CUSTNO = '" + custno + "' AND TRANSDATE = '" + transdate + "' AND SURVEY_ID = '" + surveyId + "' AND SEQ = '" + seq + "' ";
        list = fieldToObjects(query, RptSfaSurveyD1Model.class);
        return list;
    }
    /**
     * Matches on TRANSDATE, SURVEY_ID and CUSTNO only, ignoring RID, EID, BID and SLSNO. The query
     * has no ORDER BY, so SQL sets no order among several matching rows.
     */
    public RptSfaSurveyD1Model read(String transdate, String custno, String surveyId){
        RptSfaSurveyD1Model model = new RptSfaSurveyD1Model();
        String query = "SELECT * FROM RPT_SFA_SURVEY_D1 WHERE TRANSDATE = '" + transdate + "' AND SURVEY_ID = '" + surveyId + "' AND CUSTNO = '" + custno + "' ";
        model = fieldToObject(query, RptSfaSurveyD1Model.class);
        return model;
    }
    /**
     * Single-row form of the seven-key readAll. The model created first is replaced by the result
     * of fieldToObject.
     */
    public RptSfaSurveyD1Model read(String rid, String eid, String bid, String slsno, String custno, String transdate, String surveyId){
        RptSfaSurveyD1Model model = new RptSfaSurveyD1Model();
        String query = "SELECT * FROM RPT_SFA_SURVEY_D1 WHERE RID = '" + rid + "' AND EID = '" + eid + "' AND BID = '" + bid + "' AND SLSNO = '" + slsno + "' AND CUSTNO = '" + custno + "' AND TRANSDATE = '" + transdate + "' AND SURVEY_ID = '" + surveyId + "'";
        model = fieldToObject(query, RptSfaSurveyD1Model.class);
        return model;
    }
    /**
     * Single-row lookup on the seven base keys, also requiring SEQ to equal seq.
     */
    public RptSfaSurveyD1Model read(String rid, String eid, String bid, String slsno, String custno, String transdate, String surveyId, int seq){
        RptSfaSurveyD1Model model = new RptSfaSurveyD1Model();
        String query = "SELECT * FROM RPT_SFA_SURVEY_D1 WHERE RID = '" + rid + "' AND EID = '" + eid + "' AND BID = '" + bid + "' AND SLSNO = '" + slsno + "' AND CUSTNO = '" + custno + "' AND TRANSDATE = '" + transdate + "' AND SURVEY_ID = '" + surveyId + "' AND SEQ = '" + seq + "' ";
        model = fieldToObject(query, RptSfaSurveyD1Model.class);
        return model;
    }
    /**
     * Fetches the stored answer to one question of the visit by adding QUESTION_ID to the seven
     * base keys.
     */
    public RptSfaSurveyD1Model read(String rid, String eid, String bid, String slsno, String custno, String transdate, String surveyId, String questionId){
        RptSfaSurveyD1Model model = new RptSfaSurveyD1Model();
        String query = "SELECT * FROM RPT_SFA_SURVEY_D1 WHERE RID = '" + rid + "' AND EID = '" + eid + "' AND BID = '" + bid + "' AND SLSNO = '" + slsno + "' AND CUSTNO = '" + custno + "' AND TRANSDATE = '" + transdate + "' AND SURVEY_ID = '" + surveyId + "' AND QUESTION_ID = '" + questionId + "'";
        model = fieldToObject(query, RptSfaSurveyD1Model.class);
        return model;
    }
    /**
     * Question lookup as above, further limited to one DOCNO.
     */
    public RptSfaSurveyD1Model readByDocno(String rid, String eid, String bid, String slsno, String custno, String transdate, String surveyId, String questionId, String docno){
        RptSfaSurveyD1Model model = new RptSfaSurveyD1Model();
        String query = "SELECT * FROM RPT_SFA_SURVEY_D1 WHERE RID = '" + rid + "' AND EID = '" + eid + "' AND BID = '" + bid + "' AND SLSNO = '" + slsno + "' AND CUSTNO = '" + custno + "' AND TRANSDATE = '" + transdate + "' AND SURVEY_ID = '" + surveyId + "' AND QUESTION_ID = '" + questionId + "' AND DOCNO = '" + docno + "'";
        model = fieldToObject(query, RptSfaSurveyD1Model.class);
        return model;
    }

    /**
     * Matches one chosen option. The int answerId is written inside quotes, so 7 becomes ANSWER_ID
     * = '7'.
     */
    public RptSfaSurveyD1Model read(String rid, String eid, String bid, String slsno, String custno, String transdate, String surveyId, String questionId, int answerId){
        RptSfaSurveyD1Model model = new RptSfaSurveyD1Model();
        String query = "SELECT * FROM RPT_SFA_SURVEY_D1 WHERE RID = '" + rid + "' AND EID = '" + eid + "' AND BID = '" + bid + "' AND SLSNO = '" + slsno + "' AND CUSTNO = '" + custno + "' AND TRANSDATE = '" + transdate + "' AND SURVEY_ID = '" + surveyId + "' AND QUESTION_ID = '" + questionId + "' AND ANSWER_ID = '" + answerId + "'";
        model = fieldToObject(query, RptSfaSurveyD1Model.class);
        return model;
    }
    /**
     * Option lookup that must also match the given DOCNO.
     */
    public RptSfaSurveyD1Model readByDocno(String rid, String eid, String bid, String slsno, String custno, String transdate, String surveyId, String questionId, int answerId, String docno){
        RptSfaSurveyD1Model model = new RptSfaSurveyD1Model();
        String query = "SELECT * FROM RPT_SFA_SURVEY_D1 WHERE RID = '" + rid + "' AND EID = '" + eid + "' AND BID = '" + bid + "' AND SLSNO = '" + slsno + "' AND CUSTNO = '" + custno + "' AND TRANSDATE = '" + transdate + "' AND SURVEY_ID = '" + surveyId + "' AND QUESTION_ID = '" + questionId + "' AND ANSWER_ID = '" + answerId + "' AND DOCNO = '" + docno + "'";
        model = fieldToObject(query, RptSfaSurveyD1Model.class);
        return model;
    }
    /**
     * Option lookup that also requires SEQ; answerId and seq are both written as quoted numbers.
     */
    public RptSfaSurveyD1Model read(String rid, String eid, String bid, String slsno, String custno, String transdate, String surveyId, String questionId, int answerId, int seq){
        RptSfaSurveyD1Model model = new RptSfaSurveyD1Model();
        String query = "SELECT * FROM RPT_SFA_SURVEY_D1 WHERE RID = '" + rid + "' AND EID = '" + eid + "' AND BID = '" + bid + "' AND SLSNO = '" + slsno + "' AND CUSTNO = '" + custno + "' AND TRANSDATE = '" + transdate + "' AND SURVEY_ID = '" + surveyId + "' AND QUESTION_ID = '" + questionId + "' AND ANSWER_ID = '" + answerId + "' AND SEQ = '" + seq + "' ";
        model = fieldToObject(query, RptSfaSurveyD1Model.class);
        return model;
    }
    /**
     * Question lookup filtered by SEQ in place of ANSWER_ID.
     */
    public RptSfaSurveyD1Model readSeq(String rid, String eid, String bid, String slsno, String custno, String transdate, String surveyId, String questionId, int seq){
        RptSfaSurveyD1Model model = new RptSfaSurveyD1Model();
        String query = "SELECT * FROM RPT_SFA_SURVEY_D1 WHERE RID = '" + rid + "' AND EID = '" + eid + "' AND BID = '" + bid + "' AND SLSNO = '" + slsno + "' AND CUSTNO = '" + custno + "' AND TRANSDATE = '" + transdate + "' AND SURVEY_ID = '" + surveyId + "' AND QUESTION_ID = '" + questionId + "' AND SEQ = '" + seq + "' ";
        model = fieldToObject(query, RptSfaSurveyD1Model.class);
        return model;
    }
    /**
     * Outside variant: SLSNO_T is matched in place of CUSTNO, so CUSTNO plays no part in the
     * lookup.
     */
    public RptSfaSurveyD1Model readOutside(String rid, String eid, String bid, String slsno, String slsnoT, String transdate, String surveyId, String questionId) {
        RptSfaSurveyD1Model model = new RptSfaSurveyD1Model();
        String query = "SELECT * FROM RPT_SFA_SURVEY_D1 WHERE RID = '" + rid + "' AND EID = '" + eid + "' AND BID = '" + bid + "' AND SLSNO = '" + slsno + "' AND SLSNO_T = '" + slsnoT + "' AND TRANSDATE = '" + transdate + "' AND SURVEY_ID = '" + surveyId + "' AND QUESTION_ID = '" + questionId + "'";
        model = fieldToObject(query, RptSfaSurveyD1Model.class);
        return model;
    }
    /**
     * Same shape and parameter types as readOutside, but the fifth argument is a DOCNO, not an
     * SLSNO_T. Passing the other value matches the wrong column without any error.
     */
    public RptSfaSurveyD1Model readOutsideByDocno(String rid, String eid, String bid, String slsno, String docno, String transdate, String surveyId, String questionId) {
        RptSfaSurveyD1Model model = new RptSfaSurveyD1Model();
        String query = "SELECT * FROM RPT_SFA_SURVEY_D1 WHERE RID = '" + rid + "' AND EID = '" + eid + "' AND BID = '" + bid + "' AND SLSNO = '" + slsno + "' AND DOCNO = '" + docno + "' AND TRANSDATE = '" + transdate + "' AND SURVEY_ID = '" + surveyId + "' AND QUESTION_ID = '" + questionId + "'";
        model = fieldToObject(query, RptSfaSurveyD1Model.class);
        return model;
    }

    /**
     * Outside lookup for one option of one question, keyed by SLSNO_T and ANSWER_ID.
     */
    public RptSfaSurveyD1Model readAnswerOutside(String rid, String eid, String bid, String slsno, String slsnoT, String transdate, String surveyId, String questionId, int answerId) {
        RptSfaSurveyD1Model model = new RptSfaSurveyD1Model();
        String query = "SELECT * FROM RPT_SFA_SURVEY_D1 WHERE RID = '" + rid + "' AND EID = '" + eid + "' AND BID = '" + bid + "' AND SLSNO = '" + slsno + "' AND SLSNO_T = '" + slsnoT + "' AND TRANSDATE = '" + transdate + "' AND SURVEY_ID = '" + surveyId + "' AND QUESTION_ID = '" + questionId + "' AND ANSWER_ID = '" + answerId + "'";
        model = fieldToObject(query, RptSfaSurveyD1Model.class);
        return model;
    }

    /**
     * DOCNO-keyed counterpart of readAnswerOutside; here too the fifth argument is a DOCNO.
     */
    public RptSfaSurveyD1Model readAnswerOutsideBydocno(String rid, String eid, String bid, String slsno, String docno, String transdate, String surveyId, String questionId, int answerId) {
        RptSfaSurveyD1Model model = new RptSfaSurveyD1Model();
        String query = "SELECT * FROM RPT_SFA_SURVEY_D1 WHERE RID = '" + rid + "' AND EID = '" + eid + "' AND BID = '" + bid + "' AND SLSNO = '" + slsno + "' AND DOCNO = '" + docno + "' AND TRANSDATE = '" + transdate + "' AND SURVEY_ID = '" + surveyId + "' AND QUESTION_ID = '" + questionId + "' AND ANSWER_ID = '" + answerId + "'";
        model = fieldToObject(query, RptSfaSurveyD1Model.class);
        return model;
    }
    /**
     * Lists all answers of one survey matched on SLSNO_T rather than CUSTNO.
     */
    public ArrayList<RptSfaSurveyD1Model> readAllOutside(String rid, String eid, String bid, String slsno, String slsnoT, String transdate, String surveyId) {
        ArrayList<RptSfaSurveyD1Model> list = new ArrayList<>();
        String query = "SELECT * FROM RPT_SFA_SURVEY_D1 WHERE RID = '" + rid + "' AND EID = '" + eid + "' AND BID = '" + bid + "' AND SLSNO = '" + slsno + "' AND SLSNO_T = '" + slsnoT + "' AND TRANSDATE = '" + transdate + "' AND SURVEY_ID = '" + surveyId + "'";
        list = fieldToObjects(query, RptSfaSurveyD1Model.class);
        return list;
    }
    /**
     * Lists all answers of one survey under a DOCNO, with no test on CUSTNO or SLSNO_T.
     */
    public ArrayList<RptSfaSurveyD1Model>  readAllOutsideByDocno(String rid, String eid, String bid, String slsno, String docno, String transdate, String surveyId) {
        ArrayList<RptSfaSurveyD1Model> list = new ArrayList<>();
        String query = "SELECT * FROM RPT_SFA_SURVEY_D1 WHERE RID = '" + rid + "' AND EID = '" + eid + "' AND BID = '" + bid + "' AND SLSNO = '" + slsno + "' AND DOCNO = '" + docno + "' AND TRANSDATE = '" + transdate + "' AND SURVEY_ID = '" + surveyId + "'";
        list = fieldToObjects(query, RptSfaSurveyD1Model.class);
        return list;
    }

    public int readTotalScoreAns(String custno){
        int total = 0;
        // Totals POINT over every row of the customer, across all surveys and dates. When no row
        // matches, SUM yields NULL, and what that becomes is left to fieldToInt.
        String query = "SELECT SUM(POINT) AS POINT FROM RPT_SFA_SURVEY_D1 WHERE CUSTNO = '" + custno + "'";
        total = fieldToInt(query, "POINT");
        return total;
    }
    /**
     * Sums POINT_ANSWER rather than POINT, for one customer within one survey. The result is still
     * aliased POINT so that fieldToInt reads it by that name. Example: rows with POINT_ANSWER 5, 0
     * and 10 give 15.
     */
    public int readTotalScoreAns(String custno, String surveyId){
        int total = 0;
        String query = "SELECT SUM(POINT_ANSWER) AS POINT FROM RPT_SFA_SURVEY_D1 WHERE CUSTNO = '" + custno + "' AND SURVEY_ID = '" + surveyId + "'";
        total = fieldToInt(query, "POINT");
        return total;
    }
    /**
     * Same POINT_ANSWER total, keyed by SLSNO_T instead of CUSTNO.
     */
    public int readTotalScoreAnsSlsnoT(String slsnoT, String surveyId){
        int total = 0;
        String query = "SELECT SUM(POINT_ANSWER) AS POINT FROM RPT_SFA_SURVEY_D1 WHERE SLSNO_T = '" + slsnoT + "' AND SURVEY_ID = '" + surveyId + "'";
        total = fieldToInt(query, "POINT");
        return total;
    }
    /**
     * Sums POINT, not POINT_ANSWER, for one survey under one DOCNO.
     */
    public int readTotalScoreAnsByDocno(String surveyId, String docno){
        int total = 0;
        String query = "SELECT SUM(POINT) AS POINT FROM RPT_SFA_SURVEY_D1 WHERE SURVEY_ID = '" + surveyId + "' AND DOCNO = '" + docno + "'";
        total = fieldToInt(query, "POINT");
        return total;
    }
    public int readTotalDocno(String surveyId){
        int total = 0;
        // Counts the different documents that hold answers for the survey. Rows sharing a DOCNO
        // count once, so six rows spread over three DOCNO values give 3. Rows with a null DOCNO
        // are not counted.
        String query = "SELECT COUNT(DISTINCT DOCNO) AS COUNT FROM RPT_SFA_SURVEY_D1 WHERE SURVEY_ID = '" + surveyId + "'";
        total = fieldToInt(query, "COUNT");
        return total;
    }
    /**
     * Removes all answers of one visit matched on the seven base keys. The overloads below narrow
     * this same condition by SEQ, question, option or DOCNO.
     */
    public boolean delete(String rid, String eid, String bid, String slsno, String custno, String transdate, String surveyId){
        String query = "DELETE FROM RPT_SFA_SURVEY_D1 WHERE RID = '" + rid + "' AND EID = '" + eid + "' AND BID = '" + bid + "' AND SLSNO = '" + slsno + "' AND CUSTNO = '" + custno + "' AND TRANSDATE = '" + transdate + "' AND SURVEY_ID = '" + surveyId + "'";
        return runSQL(query);
    }
    /**
     * Removes everything stored under one DOCNO, whatever its other keys hold.
     */
    public boolean deleteByDocno(String docno){
        String query = "DELETE FROM RPT_SFA_SURVEY_D1 WHERE DOCNO = '" + docno + "'";
        return runSQL(query);
    }
    /**
     * Deletes only the rows of the visit that carry this seq.
     */
    public boolean delete(String rid, String eid, String bid, String slsno, String custno, String transdate, String surveyId, int seq){
        String query = "DELETE FROM RPT_SFA_SURVEY_D1 WHERE RID = '" + rid + "' AND EID = '" + eid + "' AND BID = '" + bid + "' AND SLSNO = '" + slsno + "' AND CUSTNO = '" + custno + "' AND TRANSDATE = '" + transdate + "' AND SURVEY_ID = '" + surveyId + "' AND SEQ = '" + seq + "' ";
        return runSQL(query);
    }
    /**
     * Clears all answers to one question whatever their ANSWER_ID, so every option row stored for
     * that question is removed.
     */
    public boolean delete(String rid, String eid, String bid, String slsno, String custno, String transdate, String surveyId, String questionId){
        String query = "DELETE FROM RPT_SFA_SURVEY_D1 WHERE RID = '" + rid + "' AND EID = '" + eid + "' AND BID = '" + bid + "' AND SLSNO = '" + slsno + "' AND CUSTNO = '" + custno + "' AND TRANSDATE = '" + transdate + "' AND SURVEY_ID = '" + surveyId + "' AND QUESTION_ID = '" + questionId + "'";
        return runSQL(query);
    }
    /**
     * Question-level delete that must also match the given DOCNO.
     */
    public boolean deleteByDocno(String rid, String eid, String bid, String slsno, String custno, String transdate, String surveyId, String questionId, String docno){
        String query = "DELETE FROM RPT_SFA_SURVEY_D1 WHERE RID = '" + rid + "' AND EID = '" + eid + "' AND BID = '" + bid + "' AND SLSNO = '" + slsno + "' AND CUSTNO = '" + custno + "' AND TRANSDATE = '" + transdate + "' AND SURVEY_ID = '" + surveyId + "' AND QUESTION_ID = '" + questionId + "' AND DOCNO = '" + docno + "'";
        return runSQL(query);
    }
    /**
     * Removes one chosen option of a question and leaves the question's other option rows in
     * place.
     */
    public boolean delete(String rid, String eid, String bid, String slsno, String custno, String transdate, String surveyId, String questionId, int answerId){
        String query = "DELETE FROM RPT_SFA_SURVEY_D1 WHERE RID = '" + rid + "' AND EID = '" + eid + "' AND BID = '" + bid + "' AND SLSNO = '" + slsno + "' AND CUSTNO = '" + custno + "' AND TRANSDATE = '" + transdate + "' AND SURVEY_ID = '" + surveyId + "' AND QUESTION_ID = '" + questionId + "' AND ANSWER_ID = '" + answerId + "'";
        return runSQL(query);
    }
    /**
     * Single-option delete that must also match the given DOCNO.
     */
    public boolean deleteByDocno(String rid, String eid, String bid, String slsno, String custno, String transdate, String surveyId, String questionId, int answerId, String docno){
        String query = "DELETE FROM RPT_SFA_SURVEY_D1 WHERE RID = '" + rid + "' AND EID = '" + eid + "' AND BID = '" + bid + "' AND SLSNO = '" + slsno + "' AND CUSTNO = '" + custno + "' AND TRANSDATE = '" + transdate + "' AND SURVEY_ID = '" + surveyId + "' AND QUESTION_ID = '" + questionId + "' AND ANSWER_ID = '" + answerId + "' AND DOCNO = '" + docno + "'";
        return runSQL(query);
    }
    /**
     * Single-option delete that also requires SEQ to match.
     */
    public boolean delete(String rid, String eid, String bid, String slsno, String custno, String transdate, String surveyId, String questionId, int answerId, int seq){
        String query = "DELETE FROM RPT_SFA_SURVEY_D1 WHERE RID = '" + rid + "' AND EID = '" + eid + "' AND BID = '" + bid + "' AND SLSNO = '" + slsno + "' AND CUSTNO = '" + custno + "' AND TRANSDATE = '" + transdate + "' AND SURVEY_ID = '" + surveyId + "' AND QUESTION_ID = '" + questionId + "' AND ANSWER_ID = '" + answerId + "' AND SEQ = '" + seq + "' ";
        return runSQL(query);
    }
    /**
     * Question-level delete for one SEQ. Rows of the same question under other SEQ values stay.
     */
    public boolean deleteSeq(String rid, String eid, String bid, String slsno, String custno, String transdate, String surveyId, String questionId, int seq){
        String query = "DELETE FROM RPT_SFA_SURVEY_D1 WHERE RID = '" + rid + "' AND EID = '" + eid + "' AND BID = '" + bid + "' AND SLSNO = '" + slsno + "' AND CUSTNO = '" + custno + "' AND TRANSDATE = '" + transdate + "' AND SURVEY_ID = '" + surveyId + "' AND QUESTION_ID = '" + questionId + "' AND SEQ = '" + seq + "' ";
        return runSQL(query);
    }
    /**
     * Outside delete of one question's answers keyed by SLSNO_T; CUSTNO is not tested.
     */
    public boolean deleteOutside(String rid, String eid, String bid, String slsno, String slsnoT, String transdate, String surveyId, String questionId) {
        String query = "DELETE FROM RPT_SFA_SURVEY_D1 WHERE RID = '" + rid + "' AND EID = '" + eid + "' AND BID = '" + bid + "' AND SLSNO = '" + slsno + "' AND SLSNO_T = '" + slsnoT + "' AND TRANSDATE = '" + transdate + "' AND SURVEY_ID = '" + surveyId + "' AND QUESTION_ID = '" + questionId + "'";
        return runSQL(query);
    }

    /**
     * Outside delete of a single option of one question.
     */
    public boolean deleteOutside(String rid, String eid, String bid, String slsno, String slsnoT, String transdate, String surveyId, String questionId, int answerId) {
        String query = "DELETE FROM RPT_SFA_SURVEY_D1 WHERE RID = '" + rid + "' AND EID = '" + eid + "' AND BID = '" + bid + "' AND SLSNO = '" + slsno + "' AND SLSNO_T = '" + slsnoT + "' AND TRANSDATE = '" + transdate + "' AND SURVEY_ID = '" + surveyId + "' AND QUESTION_ID = '" + questionId + "' AND ANSWER_ID = '" + answerId + "'";
        return runSQL(query);
    }
    /**
     * DOCNO-keyed counterpart of the question-level outside delete; the fifth argument is a DOCNO.
     */
    public boolean deleteOutsideBydocno(String rid, String eid, String bid, String slsno, String docno, String transdate, String surveyId, String questionId) {
        String query = "DELETE FROM RPT_SFA_SURVEY_D1 WHERE RID = '" + rid + "' AND EID = '" + eid + "' AND BID = '" + bid + "' AND SLSNO = '" + slsno + "' AND DOCNO = '" + docno + "' AND TRANSDATE = '" + transdate + "' AND SURVEY_ID = '" + surveyId + "' AND QUESTION_ID = '" + questionId + "'";
        return runSQL(query);
    }

    /**
     * DOCNO-keyed outside delete of a single option.
     */
    public boolean deleteOutsideBydocno(String rid, String eid, String bid, String slsno, String docno, String transdate, String surveyId, String questionId, int answerId) {
        String query = "DELETE FROM RPT_SFA_SURVEY_D1 WHERE RID = '" + rid + "' AND EID = '" + eid + "' AND BID = '" + bid + "' AND SLSNO = '" + slsno + "' AND DOCNO = '" + docno + "' AND TRANSDATE = '" + transdate + "' AND SURVEY_ID = '" + surveyId + "' AND QUESTION_ID = '" + questionId + "' AND ANSWER_ID = '" + answerId + "'";
        return runSQL(query);
    }

    /**
     * Clears every outside answer of one survey for the given SLSNO_T and date, across all
     * questions.
     */
    public boolean deleteSurveyOutside(String rid, String eid, String bid, String slsno, String slsnoT, String transdate, String surveyId) {
        String query = "DELETE FROM RPT_SFA_SURVEY_D1 WHERE RID = '" + rid + "' AND EID = '" + eid + "' AND BID = '" + bid + "' AND SLSNO = '" + slsno + "' AND SLSNO_T = '" + slsnoT + "' AND TRANSDATE = '" + transdate + "' AND SURVEY_ID = '" + surveyId + "'";
        return runSQL(query);
    }
    /**
     * Same as the seven-argument form, but the trailing custno also restricts CUSTNO. Only rows
     * matching both that SLSNO_T and that customer are removed.
     */
    public boolean deleteSurveyOutside(String rid, String eid, String bid, String slsno, String slsnoT, String transdate, String surveyId, String custno) {
        String query = "DELETE FROM RPT_SFA_SURVEY_D1 WHERE RID = '" + rid + "' AND EID = '" + eid + "' AND BID = '" + bid + "' AND SLSNO = '" + slsno + "' AND SLSNO_T = '" + slsnoT + "' AND TRANSDATE = '" + transdate + "' AND SURVEY_ID = '" + surveyId + "' AND CUSTNO = '" + custno + "' ";
        return runSQL(query);
    }
    /**
     * Tests for a row matching the model's base keys, QUESTION_ID, DOCNO and ANSWER_ID; SEQ is not
     * part of the test. The result comes from runSQLExist.
     */
    public boolean isExist(RptSfaSurveyD1Model rptSfaSurveyD1Model){
        String query = "SELECT * FROM RPT_SFA_SURVEY_D1 WHERE RID = '" + rptSfaSurveyD1Model.getRID() + "' AND EID = '" + rptSfaSurveyD1Model.getEID() + "' AND BID = '" + rptSfaSurveyD1Model.getBID() + "' AND SLSNO = '" + rptSfaSurveyD1Model.getSLSNO() + "' AND CUSTNO = '" + rptSfaSurveyD1Model.getCUSTNO() + "' AND TRANSDATE = '" + rptSfaSurveyD1Model.getTRANSDATE() + "' AND SURVEY_ID = '" + rptSfaSurveyD1Model.getSURVEY_ID() + "' AND QUESTION_ID = '" + rptSfaSurveyD1Model.getQUESTION_ID() + "' AND DOCNO = '" + rptSfaSurveyD1Model.getDOCNO() + "' AND ANSWER_ID = '" + rptSfaSurveyD1Model.getANSWER_ID() + "'";
        return runSQLExist(query);
    }
    /**
     * Tests the model's base keys, QUESTION_ID and ANSWER_ID together with the given seq. Unlike
     * the one-argument form, DOCNO is not tested.
     */
    public boolean isExist(RptSfaSurveyD1Model rptSfaSurveyD1Model, int seq){
        String query = "SELECT * FROM RPT_SFA_SURVEY_D1 WHERE RID = '" + rptSfaSurveyD1Model.getRID() + "' AND EID = '" + rptSfaSurveyD1Model.getEID() + "' AND BID = '" + rptSfaSurveyD1Model.getBID() + "' AND SLSNO = '" + rptSfaSurveyD1Model.getSLSNO() + "' AND CUSTNO = '" + rptSfaSurveyD1Model.getCUSTNO() + "' AND TRANSDATE = '" + rptSfaSurveyD1Model.getTRANSDATE() + "' AND SURVEY_ID = '" + rptSfaSurveyD1Model.getSURVEY_ID() + "' AND QUESTION_ID = '" + rptSfaSurveyD1Model.getQUESTION_ID() + "' AND ANSWER_ID = '" + rptSfaSurveyD1Model.getANSWER_ID() + "' AND SEQ = '" + seq + "' ";
        return runSQLExist(query);
    }
    /**
     * Tells whether the visit has any answer at all under the seven base keys.
     */
    public boolean isExist(String rid, String eid, String bid, String slsno, String custno, String transdate, String surveyId){
        String query = "SELECT * FROM RPT_SFA_SURVEY_D1 WHERE RID = '" + rid + "' AND EID = '" + eid + "' AND BID = '" + bid + "' AND SLSNO = '" + slsno + "' AND CUSTNO = '" + custno + "' AND TRANSDATE = '" + transdate + "' AND SURVEY_ID = '" + surveyId + "'";
        return runSQLExist(query);
    }
    /**
     * Visit-level check limited to one SEQ.
     */
    public boolean isExist(String rid, String eid, String bid, String slsno, String custno, String transdate, String surveyId, int seq){
        String query = "SELECT * FROM RPT_SFA_SURVEY_D1 WHERE RID = '" + rid + "' AND EID = '" + eid + "' AND BID = '" + bid + "' AND SLSNO = '" + slsno + "' AND CUSTNO = '" + custno + "' AND TRANSDATE = '" + transdate + "' AND SURVEY_ID = '" + surveyId + "' AND SEQ = '" + seq + "' ";
        return runSQLExist(query);
    }
    /**
     * Tells whether any answer to the question is stored, whatever option or SEQ it has.
     */
    public boolean isExist(String rid, String eid, String bid, String slsno, String custno, String transdate, String surveyId, String questionId){
        String query = "SELECT * FROM RPT_SFA_SURVEY_D1 WHERE RID = '" + rid + "' AND EID = '" + eid + "' AND BID = '" + bid + "' AND SLSNO = '" + slsno + "' AND CUSTNO = '" + custno + "' AND TRANSDATE = '" + transdate + "' AND SURVEY_ID = '" + surveyId + "' AND QUESTION_ID = '" + questionId + "'";
        return runSQLExist(query);
    }
    /**
     * Question check that must also match the given DOCNO.
     */
    public boolean isExistByDocno(String rid, String eid, String bid, String slsno, String custno, String transdate, String surveyId, String questionId, String docno){
        String query = "SELECT * FROM RPT_SFA_SURVEY_D1 WHERE RID = '" + rid + "' AND EID = '" + eid + "' AND BID = '" + bid + "' AND SLSNO = '" + slsno + "' AND CUSTNO = '" + custno + "' AND TRANSDATE = '" + transdate + "' AND SURVEY_ID = '" + surveyId + "' AND QUESTION_ID = '" + questionId + "' AND DOCNO = '" + docno + "'";
        return runSQLExist(query);
    }
    /**
     * Question check limited to one SEQ.
     */
    public boolean isExist(String rid, String eid, String bid, String slsno, String custno, String transdate, String surveyId, String questionId, int seq){
        String query = "SELECT * FROM RPT_SFA_SURVEY_D1 WHERE RID = '" + rid + "' AND EID = '" + eid + "' AND BID = '" + bid + "' AND SLSNO = '" + slsno + "' AND CUSTNO = '" + custno + "' AND TRANSDATE = '" + transdate + "' AND SURVEY_ID = '" + surveyId + "' AND QUESTION_ID = '" + questionId + "' AND SEQ = '" + seq + "' ";
        return runSQLExist(query);
    }
    /**
     * Outside form of the model check: SLSNO_T replaces CUSTNO and DOCNO is not tested.
     */
    public boolean isExistOutside(RptSfaSurveyD1Model rptSfaSurveyD1Model) {
        String query = "SELECT * FROM RPT_SFA_SURVEY_D1 WHERE RID = '" + rptSfaSurveyD1Model.getRID() + "' AND EID = '" + rptSfaSurveyD1Model.getEID() + "' AND BID = '" + rptSfaSurveyD1Model.getBID() + "' AND SLSNO = '" + rptSfaSurveyD1Model.getSLSNO() + "' AND SLSNO_T = '" + rptSfaSurveyD1Model.getSLSNO_T() + "' AND TRANSDATE = '" + rptSfaSurveyD1Model.getTRANSDATE() + "' AND SURVEY_ID = '" + rptSfaSurveyD1Model.getSURVEY_ID() + "' AND QUESTION_ID = '" + rptSfaSurveyD1Model.getQUESTION_ID() + "' AND ANSWER_ID = '" + rptSfaSurveyD1Model.getANSWER_ID() + "'";
        return runSQLExist(query);
    }
    /**
     * As isExistOutside but without ANSWER_ID, so any stored answer to the question counts.
     */
    public boolean isExistOutsideNotAnswer(RptSfaSurveyD1Model rptSfaSurveyD1Model) {
        String query = "SELECT * FROM RPT_SFA_SURVEY_D1 WHERE RID = '" + rptSfaSurveyD1Model.getRID() + "' AND EID = '" + rptSfaSurveyD1Model.getEID() + "' AND BID = '" + rptSfaSurveyD1Model.getBID() + "' AND SLSNO = '" + rptSfaSurveyD1Model.getSLSNO() + "' AND SLSNO_T = '" + rptSfaSurveyD1Model.getSLSNO_T() + "' AND TRANSDATE = '" + rptSfaSurveyD1Model.getTRANSDATE() + "' AND SURVEY_ID = '" + rptSfaSurveyD1Model.getSURVEY_ID() + "' AND QUESTION_ID = '" + rptSfaSurveyD1Model.getQUESTION_ID() + "'";
        return runSQLExist(query);
    }
    /**
     * Requires both CUSTNO and SLSNO_T to match. slsnoT is the last argument, after surveyId,
     * unlike the other outside methods.
     */
    public boolean isExistOutside(String rid, String eid, String bid, String slsno, String custno, String transdate, String surveyId, String slsnoT) {
        String query = "SELECT * FROM RPT_SFA_SURVEY_D1 WHERE RID = '" + rid + "' AND EID = '" + eid + "' AND BID = '" + bid + "' AND SLSNO = '" + slsno + "' AND CUSTNO = '" + custno + "' AND TRANSDATE = '" + transdate + "' AND SURVEY_ID = '" + surveyId + "' AND SLSNO_T = '" + slsnoT + "' ";
        return runSQLExist(query);
    }

    /**
     * Tells whether the outside question has any answer under SLSNO_T.
     */
    public boolean isExistQuestionOutside(String rid, String eid, String bid, String slsno, String slsnoT, String transdate, String surveyId, String questionId) {
        String query = "SELECT * FROM RPT_SFA_SURVEY_D1 WHERE RID = '" + rid + "' AND EID = '" + eid + "' AND BID = '" + bid + "' AND SLSNO = '" + slsno + "' AND SLSNO_T = '" + slsnoT + "' AND TRANSDATE = '" + transdate + "' AND SURVEY_ID = '" + surveyId + "' AND QUESTION_ID = '" + questionId + "'";
        return runSQLExist(query);
    }
    /**
     * DOCNO-keyed form of isExistQuestionOutside; the fifth argument is a DOCNO.
     */
    public boolean isExistQuestionOutsideBydocno(String rid, String eid, String bid, String slsno, String docno, String transdate, String surveyId, String questionId) {
        String query = "SELECT * FROM RPT_SFA_SURVEY_D1 WHERE RID = '" + rid + "' AND EID = '" + eid + "' AND BID = '" + bid + "' AND SLSNO = '" + slsno + "' AND DOCNO = '" + docno + "' AND TRANSDATE = '" + transdate + "' AND SURVEY_ID = '" + surveyId + "' AND QUESTION_ID = '" + questionId + "'";
        return runSQLExist(query);
    }
    /**
     * True when runSQLExist finds the given option stored for the question on this visit.
     */
    public boolean isExistAnswer(String rid, String eid, String bid, String slsno, String custno, String transdate, String surveyId, String questionId, int answerId){
        String query = "SELECT * FROM RPT_SFA_SURVEY_D1 WHERE RID = '" + rid + "' AND EID = '" + eid + "' AND BID = '" + bid + "' AND SLSNO = '" + slsno + "' AND CUSTNO = '" + custno + "' AND TRANSDATE = '" + transdate + "' AND SURVEY_ID = '" + surveyId + "' AND QUESTION_ID = '" + questionId + "' AND ANSWER_ID = '" + answerId + "'";
        return runSQLExist(query);
    }
    /**
     * Option check that must also match the given DOCNO.
     */
    public boolean isExistAnswerByDocno(String rid, String eid, String bid, String slsno, String custno, String transdate, String surveyId, String questionId, int answerId, String docno){
        String query = "SELECT * FROM RPT_SFA_SURVEY_D1 WHERE RID = '" + rid + "' AND EID = '" + eid + "' AND BID = '" + bid + "' AND SLSNO = '" + slsno + "' AND CUSTNO = '" + custno + "' AND TRANSDATE = '" + transdate + "' AND SURVEY_ID = '" + surveyId + "' AND QUESTION_ID = '" + questionId + "' AND ANSWER_ID = '" + answerId + "' AND DOCNO = '" + docno + "'";
        return runSQLExist(query);
    }
    /**
     * Option check that also requires SEQ to match.
     */
    public boolean isExistAnswer(String rid, String eid, String bid, String slsno, String custno, String transdate, String surveyId, String questionId, int answerId, int seq){
        String query = "SELECT * FROM RPT_SFA_SURVEY_D1 WHERE RID = '" + rid + "' AND EID = '" + eid + "' AND BID = '" + bid + "' AND SLSNO = '" + slsno + "' AND CUSTNO = '" + custno + "' AND TRANSDATE = '" + transdate + "' AND SURVEY_ID = '" + surveyId + "' AND QUESTION_ID = '" + questionId + "' AND ANSWER_ID = '" + answerId + "' AND SEQ = '" + seq + "' ";
        return runSQLExist(query);
    }
    /**
     * Uses the same three-column condition as read(transdate, custno, surveyId), so it can be
     * checked before that lookup.
     */
    public boolean isExistAnswerInside(String transdate, String custno, String surveyId){
        String query = "SELECT * FROM RPT_SFA_SURVEY_D1 WHERE TRANSDATE = '" + transdate + "' AND SURVEY_ID = '" + surveyId + "' AND CUSTNO = '" + custno + "' ";
        return runSQLExist(query);
    }
    /**
     * Outside option check keyed by SLSNO_T with no DOCNO test.
     */
    public boolean isExistAnswerOutside(String rid, String eid, String bid, String slsno, String slsnoT, String transdate, String surveyId, String questionId, int answerId){
        String query = "SELECT * FROM RPT_SFA_SURVEY_D1 WHERE RID = '" + rid + "' AND EID = '" + eid + "' AND BID = '" + bid + "' AND SLSNO = '" + slsno + "' AND SLSNO_T = '" + slsnoT + "' AND TRANSDATE = '" + transdate + "' AND SURVEY_ID = '" + surveyId + "' AND QUESTION_ID = '" + questionId + "' AND ANSWER_ID = '" + answerId + "'";
        return runSQLExist(query);
    }
    /**
     * Tests DOCNO and SLSNO_T together; docno comes after transdate in the argument list. It
     * differs from isExistAnswerOutsideByDocno only by this extra SLSNO_T test.
     */
    public boolean isExistAnswerOutside(String rid, String eid, String bid, String slsno, String slsnoT, String transdate, String docno, String surveyId, String questionId, int answerId){
        String query = "SELECT * FROM RPT_SFA_SURVEY_D1 WHERE RID = '" + rid + "' AND EID = '" + eid + "' AND BID = '" + bid + "' AND SLSNO = '" + slsno + "' AND DOCNO = '" + docno + "' AND SLSNO_T = '" + slsnoT + "' AND TRANSDATE = '" + transdate + "' AND SURVEY_ID = '" + surveyId + "' AND QUESTION_ID = '" + questionId + "' AND ANSWER_ID = '" + answerId + "'";
        return runSQLExist(query);
    }
    /**
     * Outside option check keyed by DOCNO with no SLSNO_T test; the fifth argument is a DOCNO.
     */
    public boolean isExistAnswerOutsideByDocno(String rid, String eid, String bid, String slsno, String docno, String transdate, String surveyId, String questionId, int answerId){
        String query = "SELECT * FROM RPT_SFA_SURVEY_D1 WHERE RID = '" + rid + "' AND EID = '" + eid + "' AND BID = '" + bid + "' AND SLSNO = '" + slsno + "' AND DOCNO = '" + docno + "' AND TRANSDATE = '" + transdate + "' AND SURVEY_ID = '" + surveyId + "' AND QUESTION_ID = '" + questionId + "' AND ANSWER_ID = '" + answerId + "'";
        return runSQLExist(query);
    }
    public String readTimeStamp(String docno) {
        String str = "";
        // Skips rows whose TIMESTAMP is an empty string. Without ORDER BY, SQL does not fix which
        // qualifying row LIMIT 1 returns.
        String query = "SELECT TIMESTAMP FROM RPT_SFA_SURVEY_D1 WHERE DOCNO = '" + docno + "' AND TIMESTAMP <> '' LIMIT 1";
        str = fieldToString(query, "TIMESTAMP");
        return str;
    }
    public String readGoogleAddress(String docno) {
        String str = "";
        // Reads ESSAY, not LOCATION, from one row of the document whose LOCATION is non-empty. The
        // text therefore comes from a row that carries a location.
        String query = "SELECT ESSAY FROM RPT_SFA_SURVEY_D1 WHERE DOCNO = '" + docno + "' AND LOCATION <> '' LIMIT 1";
        str = fieldToString(query, "ESSAY");
        return str;
    }
    public String readLocation(String docno) {
        String str = "";
        // Uses the same row filter as readGoogleAddress but returns the LOCATION column itself.
        String query = "SELECT LOCATION FROM RPT_SFA_SURVEY_D1 WHERE DOCNO = '" + docno + "' AND LOCATION <> '' LIMIT 1";
        str = fieldToString(query, "LOCATION");
        return str;
    }
}
