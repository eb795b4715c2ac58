/*
 * Describes one row of the RPT_SFA_SURVEY_D1 table as a bean of twenty-eight fields. These cover
 * the text identifiers, the survey and question ids, an integer answer id and sequence, several
 * answer forms (stuffing, essay, ranking, rating, free text, points), and barcode, location,
 * timestamp, document number and three attribute fields. A custom Column annotation on each field
 * records its type, length and whether it is part of the key. Strings start as "" and ints as 0.
 * The getters and setters each touch one field and do nothing else.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

// Model dari RPT_SFA_SURVEY_D1
@Database(name = "ESKA.db")
@Table(name = "RPT_SFA_SURVEY_D1")
public class RptSfaSurveyD1Model {
    /**
     * The first eight text fields are all flagged primaryKey with length 20. With ANSWER_ID and
     * SEQ, ten fields form the key.
     */
    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String RID = "";
    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String EID = "";
    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String BID = "";
    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String SLSNO = "";
    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";

    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String TRANSDATE = "";
    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String SURVEY_ID = "";
    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String QUESTION_ID = "";
    /**
     * ANSWER_ID is an int key field defaulting to 0. An answer that is never set still takes part
     * in the key as 0.
     */
    @Column(primaryKey = true, type = FieldTypeEnum.INTEGER)
    private int ANSWER_ID = 0;
    /**
     * STUFFING allows 100 characters and ESSAY 200 per the annotation. These limits are not
     * enforced by the setters.
     */
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String STUFFING = "";
    @Column(length = 200, type = FieldTypeEnum.NVARCHAR)
    private String ESSAY = "";
    /**
     * DATE_SURVEY (length 10) is a separate text field from TRANSDATE (length 20), and only
     * TRANSDATE is flagged as key.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String DATE_SURVEY = "";

    /**
     * RANKING and RATING are stored as text, with RATING limited to 2 characters by declaration.
     * Neither is converted to a number here.
     */
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String RANKING = "";
    @Column(length = 2, type = FieldTypeEnum.NVARCHAR)
    private String RATING = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String FREETEXT = "";
    /**
     * POINT and POINT_ANSWER are ints outside the key, while POINT_CODE beside them is text.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int POINT = 0;

    @Column(type = FieldTypeEnum.INTEGER)
    private int POINT_ANSWER = 0;
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String POINT_CODE = "";
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String MENU_ID = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String SLSNO_T = "";
    /**
     * SEQ is an int key field that defaults to 0. Two objects built without calling setSEQ and
     * with equal other key fields therefore carry identical keys.
     */
    @Column(primaryKey = true, type = FieldTypeEnum.INTEGER)
    private int SEQ = 0;

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String BARCODE = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String LOCATION = "";
    /**
     * TIMESTAMP is text of length 15 and is not parsed. BARCODE, LOCATION and DOCNO are likewise
     * plain strings.
     */
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String TIMESTAMP = "";
    @Column(length = 30, type = FieldTypeEnum.NVARCHAR)
    private String DOCNO = "";
    /**
     * In Java, an annotation on a multi-variable declaration applies to every variable in it.
     * ATTRIBUT1, ATTRIBUT2 and ATTRIBUT3 therefore each get length 250 NVARCHAR, and none of them
     * is flagged primaryKey.
     */
    @Column(length = 250, type = FieldTypeEnum.NVARCHAR)
    private String ATTRIBUT1 = "",
            ATTRIBUT2 = "",
            ATTRIBUT3 = "";

    /**
     * Each getter returns its field directly, giving "" or 0 if the field was never set.
     */
    public int getANSWER_ID() {
        return ANSWER_ID;
    }

    public String getATTRIBUT1() {
        return ATTRIBUT1;
    }

    public String getATTRIBUT2() {
        return ATTRIBUT2;
    }

    public String getATTRIBUT3() {
        return ATTRIBUT3;
    }

    public String getBARCODE() {
        return BARCODE;
    }

    public String getBID() {
        return BID;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getDATE_SURVEY() {
        return DATE_SURVEY;
    }

    public String getDOCNO() {
        return DOCNO;
    }

    public String getEID() {
        return EID;
    }

    public String getESSAY() {
        return ESSAY;
    }

    public String getFREETEXT() {
        return FREETEXT;
    }

    public String getLOCATION() {
        return LOCATION;
    }

    public String getMENU_ID() {
        return MENU_ID;
    }

    public int getPOINT() {
        return POINT;
    }

    public int getPOINT_ANSWER() {
        return POINT_ANSWER;
    }

    public String getPOINT_CODE() {
        return POINT_CODE;
    }

    public String getQUESTION_ID() {
        return QUESTION_ID;
    }

    public String getRANKING() {
        return RANKING;
    }

    public String getRATING() {
        return RATING;
    }

    public String getRID() {
        return RID;
    }

    public int getSEQ() {
        return SEQ;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public String getSLSNO_T() {
        return SLSNO_T;
    }

    public String getSTUFFING() {
        return STUFFING;
    }

    public String getSURVEY_ID() {
        return SURVEY_ID;
    }

    public String getTIMESTAMP() {
        return TIMESTAMP;
    }

    public String getTRANSDATE() {
        return TRANSDATE;
    }

    /**
     * Each setter assigns its argument unchanged, accepting null for Strings and any int value,
     * with no length checks.
     */
    public void setANSWER_ID(int ANSWER_ID) {
        this.ANSWER_ID = ANSWER_ID;
    }

    public void setATTRIBUT1(String ATTRIBUT1) {
        this.ATTRIBUT1 = ATTRIBUT1;
    }

    public void setATTRIBUT2(String ATTRIBUT2) {
        this.ATTRIBUT2 = ATTRIBUT2;
    }

    public void setATTRIBUT3(String ATTRIBUT3) {
        this.ATTRIBUT3 = ATTRIBUT3;
    }

    public void setBARCODE(String BARCODE) {
        this.BARCODE = BARCODE;
    }

    public void setBID(String BID) {
        this.BID = BID;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setDATE_SURVEY(String DATE_SURVEY) {
        this.DATE_SURVEY = DATE_SURVEY;
    }

    public void setDOCNO(String DOCNO) {
        this.DOCNO = DOCNO;
    }

    public void setEID(String EID) {
        this.EID = EID;
    }

    public void setESSAY(String ESSAY) {
        this.ESSAY = ESSAY;
    }

    public void setFREETEXT(String FREETEXT) {
        this.FREETEXT = FREETEXT;
    }

    public void setLOCATION(String LOCATION) {
        this.LOCATION = LOCATION;
    }

    public void setMENU_ID(String MENU_ID) {
        this.MENU_ID = MENU_ID;
    }

    public void setPOINT(int POINT) {
        this.POINT = POINT;
    }

    public void setPOINT_ANSWER(int POINT_ANSWER) {
        this.POINT_ANSWER = POINT_ANSWER;
    }

    public void setPOINT_CODE(String POINT_CODE) {
        this.POINT_CODE = POINT_CODE;
    }

    public void setQUESTION_ID(String QUESTION_ID) {
        this.QUESTION_ID = QUESTION_ID;
    }

    public void setRANKING(String RANKING) {
        this.RANKING = RANKING;
    }

    public void setRATING(String RATING) {
        this.RATING = RATING;
    }

    public void setRID(String RID) {
        this.RID = RID;
    }

    /**
     * SEQ is part of the key, so changing it through this setter changes the key values the object
     * carries.
     */
    public void setSEQ(int SEQ) {
        this.SEQ = SEQ;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public void setSLSNO_T(String SLSNO_T) {
        this.SLSNO_T = SLSNO_T;
    }

    public void setSTUFFING(String STUFFING) {
        this.STUFFING = STUFFING;
    }

    public void setSURVEY_ID(String SURVEY_ID) {
        this.SURVEY_ID = SURVEY_ID;
    }

    public void setTIMESTAMP(String TIMESTAMP) {
        this.TIMESTAMP = TIMESTAMP;
    }

    public void setTRANSDATE(String TRANSDATE) {
        this.TRANSDATE = TRANSDATE;
    }
}
