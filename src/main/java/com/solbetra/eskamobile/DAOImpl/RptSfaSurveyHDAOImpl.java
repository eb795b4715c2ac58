/*
 * Manages survey header rows in RPT_SFA_SURVEY_H. DOCNO identifies a header for update,
 * updateKirim and delete(docno); other methods look headers up by combinations of CUSTNO,
 * SURVEY_ID, SLSNO_T and MENU_ID. KIRIM holds send state: the readSending methods and
 * readSendSurvey collect headers whose KIRIM is 'A', some filtered through the customer's FRUTE
 * visit state, and updateKirim rewrites it for one DOCNO. readLastSeq and getSeq return the
 * highest DOCNO overall and the highest SEQ within one survey.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.RptSfaSurveyHModel;

import java.util.ArrayList;

public class RptSfaSurveyHDAOImpl extends BaseDAOImpl implements BaseDAO<RptSfaSurveyHModel> {
    public RptSfaSurveyHDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<RptSfaSurveyHModel> readAll() {
        ArrayList<RptSfaSurveyHModel> modelArrayList = new ArrayList<>();
        String query = "SELECT * FROM RPT_SFA_SURVEY_H";
        modelArrayList = fieldToObjects(query, RptSfaSurveyHModel.class);
        return modelArrayList;
    }

    @Override
    public boolean insert(RptSfaSurveyHModel model) {
        String query = createInsertQuery(model, RptSfaSurveyHModel.class);
        return runSQL(query);
    }

    @Override
    public boolean update(RptSfaSurveyHModel model) {
        // DOCNO alone identifies the header to change; updateKirim and delete(docno) use the same
        // key.
        String wayValue[] = {"DOCNO"};
        Object condition[] = {model.getDOCNO()};
        String query = createUpdateQuery(model, RptSfaSurveyHModel.class, wayValue, condition);
        return runSQL(query);
    }

    @Override
    public boolean delete() {
        String query = "DELETE FROM RPT_SFA_SURVEY_H";
        return runSQL(query);
    }

    public ArrayList<RptSfaSurveyHModel> readSendingAll(){
        ArrayList<RptSfaSurveyHModel> modelArrayList = new ArrayList<>();
        // The WHERE test on FRUTE.ST_VISIT makes the LEFT JOIN keep only matched rows, because a
        // header whose customer has no FRUTE row gets NULL for ST_VISIT and is dropped. A header
        // repeats once for each matching FRUTE row.
        String query = "SELECT RPT_SFA_SURVEY_H.* FROM RPT_SFA_SURVEY_H " +
                "LEFT JOIN FRUTE ON FRUTE.CUSTNO = RPT_SFA_SURVEY_H.CUSTNO WHERE " +
                "RPT_SFA_SURVEY_H.KIRIM = 'A' AND FRUTE.ST_VISIT = 'S'";
        modelArrayList = fieldToObjects(query,RptSfaSurveyHModel.class);
        return modelArrayList;
    }
    public ArrayList<RptSfaSurveyHModel> readSendingAllOutside(){
        ArrayList<RptSfaSurveyHModel> modelArrayList = new ArrayList<>();
        // No condition uses FRUTE here, so every header with KIRIM 'A' is returned, including
        // those of customers absent from FRUTE, and only header columns are selected.
        String query = "SELECT RPT_SFA_SURVEY_H.* FROM RPT_SFA_SURVEY_H " +
                "LEFT JOIN FRUTE ON FRUTE.CUSTNO = RPT_SFA_SURVEY_H.CUSTNO WHERE " +
                "RPT_SFA_SURVEY_H.KIRIM = 'A'";
        modelArrayList = fieldToObjects(query,RptSfaSurveyHModel.class);
        return modelArrayList;
    }
    public ArrayList<RptSfaSurveyHModel> readSendSurvey(String custno){
        ArrayList<RptSfaSurveyHModel> modelArrayList = new ArrayList<>();
        // An unsent header qualifies if it belongs to the given customer, whatever its FRUTE
        // state, or if its customer has ST_VISIT 'S'. For example, custno C1 returns C1's 'A'
        // headers plus those of visited customers.
        String query = "SELECT RPT_SFA_SURVEY_H.* FROM RPT_SFA_SURVEY_H " +
                "LEFT JOIN FRUTE ON FRUTE.CUSTNO = RPT_SFA_SURVEY_H.CUSTNO WHERE " +
                "RPT_SFA_SURVEY_H.KIRIM = 'A' AND (RPT_SFA_SURVEY_H.CUSTNO = '"+custno+"' OR "+
                "FRUTE.ST_VISIT = 'S') ";
        modelArrayList = fieldToObjects(query,RptSfaSurveyHModel.class);
        return modelArrayList;
    }


    public ArrayList<RptSfaSurveyHModel> readAnswerList(String menuid){
        ArrayList<RptSfaSurveyHModel> modelArrayList = new ArrayList<>();
        // MENU_ID is read from SFA_SURVEY_DEVICE_MENUS through SURVEY_ID, so a header appears once
        // for each matching menu entry of its survey. The overload below filters on the header's
        // own MENU_ID column instead.
        String query = "SELECT RPT_SFA_SURVEY_H.* FROM RPT_SFA_SURVEY_H " +
                "INNER JOIN SFA_SURVEY_DEVICE_MENUS ON SFA_SURVEY_DEVICE_MENUS.SURVEY_ID = RPT_SFA_SURVEY_H.SURVEY_ID " +
                "WHERE SFA_SURVEY_DEVICE_MENUS.MENU_ID = '"+menuid+"' ";
        modelArrayList = fieldToObjects(query,RptSfaSurveyHModel.class);
        return modelArrayList;
    }
    public ArrayList<RptSfaSurveyHModel> readAnswerList(String menuid, String surveyId){
        ArrayList<RptSfaSurveyHModel> modelArrayList = new ArrayList<>();
        String query = "SELECT * FROM RPT_SFA_SURVEY_H WHERE MENU_ID = '"+menuid+"' AND SURVEY_ID = " +
                "'"+surveyId+"'";
        modelArrayList = fieldToObjects(query,RptSfaSurveyHModel.class);
        return modelArrayList;
    }

    /**
     * Looks up one header of a customer by SURVEY_ID. readSurvey runs the identical query,
     * comparing its docno argument with SURVEY_ID as well.
     */
    public RptSfaSurveyHModel read(String custno,  String surveyId){
        RptSfaSurveyHModel modelArrayList = new RptSfaSurveyHModel();
        String query = "SELECT * FROM RPT_SFA_SURVEY_H WHERE CUSTNO = '"+custno+"' AND SURVEY_ID = " +
                "'"+surveyId+"' ";
        modelArrayList = fieldToObject(query,RptSfaSurveyHModel.class);
        return modelArrayList;
    }

    public RptSfaSurveyHModel readSurvey(String custno, String docno){
        RptSfaSurveyHModel modelArrayList = new RptSfaSurveyHModel();
        String query = "SELECT * FROM RPT_SFA_SURVEY_H WHERE CUSTNO = '"+custno+"' AND SURVEY_ID = " +
                "'"+docno+"' ";
        modelArrayList = fieldToObject(query,RptSfaSurveyHModel.class);
        return modelArrayList;
    }

    public String readLastSeq(){
        // Returns, as text through fieldToString, the DOCNO that sorts last under ORDER BY DESC.
        String query = "SELECT DOCNO FROM RPT_SFA_SURVEY_H ORDER BY DOCNO DESC LIMIT 1";
        return fieldToString(query, "DOCNO");
    }

    public boolean updateKirim(String docno, String kirim){
        String query ="UPDATE RPT_SFA_SURVEY_H SET KIRIM = '"+kirim+"'" +
                "WHERE DOCNO = '"+docno+"'" ;
        return runSQL(query);
    }

    public boolean exist(String custno){
        String query = "SELECT * FROM RPT_SFA_SURVEY_H WHERE CUSTNO = '"+custno+"'";
        return runSQLExist(query);
    }
    public boolean existBydocno(String docNo){
        String query = "SELECT * FROM RPT_SFA_SURVEY_H WHERE DOCNO = '"+docNo+"'";
        return runSQLExist(query);
    }
    /**
     * The docno argument is compared with SURVEY_ID, not DOCNO, as in delete(custno, docno);
     * existBydocno is the variant that checks DOCNO.
     */
    public boolean exist(String custno, String docno){
        String query = "SELECT * FROM RPT_SFA_SURVEY_H WHERE CUSTNO = '"+custno+"' AND SURVEY_ID = " +
                "'"+docno+"'";
        return runSQLExist(query);
    }
    public boolean exist(String custno,String slsnoto, String docno){
        String query = "SELECT * FROM RPT_SFA_SURVEY_H WHERE CUSTNO = '"+custno+"' AND "+"SLSNO_T = '"+slsnoto+"' AND SURVEY_ID = " +
                "'"+docno+"'";
        return runSQLExist(query);
    }
    public boolean existBySlsnoto(String slsnoto, String menuid){
        String query = "SELECT * FROM RPT_SFA_SURVEY_H WHERE SLSNO_T = '"+slsnoto+"' AND MENU_ID = '"+menuid+"'";
        return runSQLExist(query);
    }
    public boolean existBySlsnotoSurveyID(String slsnoto, String menuid,String surveyId){
        String query = "SELECT * FROM RPT_SFA_SURVEY_H WHERE SLSNO_T = '"+slsnoto+"' AND SURVEY_ID = '"+surveyId+"' AND MENU_ID = '"+menuid+"'";
        return runSQLExist(query);
    }
    public boolean existByMenu(String menuid){
        String query = "SELECT * FROM RPT_SFA_SURVEY_H WHERE MENU_ID = '"+menuid+"' ";
        return runSQLExist(query);
    }
    public boolean existByMenu(String custno,String menuid){
        String query = "SELECT * FROM RPT_SFA_SURVEY_H WHERE CUSTNO = '"+custno+"' AND MENU_ID = '"+menuid+"' ";
        return runSQLExist(query);
    }
    public boolean existJoinVisitSupervision(String custno,String slsnoto,String menuid){
        // The IN list holds only the one quoted menuid, so it acts as a MENU_ID equality test.
        String query = "SELECT * FROM RPT_SFA_SURVEY_H WHERE CUSTNO = '"+custno+"' AND SLSNO_T = '"+slsnoto+"' AND MENU_ID " +
                "IN ('"+menuid+"') ";
        return runSQLExist(query);
    }

    public boolean delete(String docno){
        String query ="DELETE FROM RPT_SFA_SURVEY_H WHERE DOCNO = '"+docno+"'" ;
        return runSQL(query);
    }
    public boolean delete(String custno, String docno){
        String query ="DELETE FROM RPT_SFA_SURVEY_H WHERE CUSTNO = '"+custno+"' AND SURVEY_ID = '"+docno+"'" ;
        return runSQL(query);
    }
    public boolean delete(String custno, String slsnoto, String docno){
        String query ="DELETE FROM RPT_SFA_SURVEY_H WHERE CUSTNO = '"+custno+"' AND SLSNO_T = '"+slsnoto+"' AND SURVEY_ID = '"+docno+"'" ;
        return runSQL(query);
    }
    /**
     * The third argument, docno, is matched against SURVEY_ID and the fourth, docNo, against
     * DOCNO, so all four values must agree for a row to be deleted.
     */
    public boolean delete(String custno, String slsnoto, String docno, String docNo){
        String query ="DELETE FROM RPT_SFA_SURVEY_H WHERE CUSTNO = '"+custno+"' AND SLSNO_T = '"+slsnoto+"' AND DOCNO = '"+docNo+"' AND " +
                "SURVEY_ID = '"+docno+"'" ;
        return runSQL(query);
    }
    public boolean deleteBydocno(String custno, String docNo){
        // Same filter as delete(custno, docno): docNo is compared with SURVEY_ID.
        String query ="DELETE FROM RPT_SFA_SURVEY_H WHERE CUSTNO = '"+custno+"' AND SURVEY_ID = '"+docNo+"'" ;
        return runSQL(query);
    }

    public boolean deleteBySeq(int seq){
        // seq is an int written unquoted, so SEQ is compared as a number.
        String query ="DELETE FROM RPT_SFA_SURVEY_H WHERE SEQ = "+seq+" ";
        return runSQL(query);
    }
    public boolean deleteOutside(RptSfaSurveyHModel model){
        // All five columns must equal the model's values. For example, a header whose TRANSDATE
        // text differs from the model's is kept.
        String query ="DELETE FROM RPT_SFA_SURVEY_H WHERE CUSTNO = '"+model.getCUSTNO()+"' " +
                "AND SLSNO_T = '"+model.getSLSNO_T()+"' AND " +
                "SURVEY_ID = '"+model.getSURVEY_ID()+"' AND " +
                "SLSNO = '"+model.getSLSNO()+"' AND " +
                "TRANSDATE = '"+model.getTRANSDATE()+"' " ;
        return runSQL(query);
    }

    /**
     * Returns the largest SEQ among the headers of one survey, or 0 when the fetched model's
     * getSEQ() is 0. For example, stored SEQ values 2, 5 and 3 give 5.
     */
    public int getSeq(String surveyid){
        int seq = 0;
        RptSfaSurveyHModel model;
        // Aliasing the aggregate as SEQ names the result column after the model field that
        // getSEQ() reads back.
        String query ="SELECT MAX(SEQ) AS SEQ FROM RPT_SFA_SURVEY_H WHERE SURVEY_ID = '"+surveyid+"' ";
        model = fieldToObject(query,RptSfaSurveyHModel.class);
        if(model.getSEQ() != 0)
            seq = model.getSEQ();
        else
            seq = 0;
        return seq;
    }
}
