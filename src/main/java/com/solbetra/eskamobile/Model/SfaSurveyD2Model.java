/*
 * Row holder for table SFA_SURVEY_D2 in ESKA.db. Each private field mirrors one column, and its
 * @Column annotation declares the SQL type, length and primary-key role; a public getter and
 * setter pair exposes each field. ID, QUESTION_ID and SURVEY_ID are all marked primaryKey, so a
 * row's identity is the three values together, not any one of them. Every field starts at 0 or the
 * empty string rather than null, so a freshly built instance reads back non-null strings until a
 * setter stores null.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "SFA_SURVEY_D2")
public class SfaSurveyD2Model {
    /**
     * ID is a primitive int, so an unset key part still reads back as 0 and is never absent.
     */
    @Column(primaryKey = true, type = FieldTypeEnum.INTEGER)
    private int ID = 0;
    @Column(primaryKey = true, length = 20, type = FieldTypeEnum.NVARCHAR)
    private String QUESTION_ID = "";
    @Column(primaryKey = true, length = 20, type = FieldTypeEnum.NVARCHAR)
    private String SURVEY_ID = "";
    /**
     * DESCRIPTION is TEXT with no declared length, unlike the capped NVARCHAR columns around it.
     */
    @Column(type = FieldTypeEnum.TEXT)
    private String DESCRIPTION = "";
    @Column(type = FieldTypeEnum.INTEGER)
    private int SEQ = 0;
    /**
     * NEXT_QUESTION has the same NVARCHAR length of 20 as QUESTION_ID.
     */
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String NEXT_QUESTION = "";
    /**
     * CAPTURE, BARCODE, SIGNATURE, FREETEXT and ISNUMERIC are single-character NVARCHAR columns
     * held as Strings, not booleans. Any flag value is whatever one-character string is stored,
     * and the empty default differs from every set character.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String CAPTURE = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String BARCODE = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String SIGNATURE = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FREETEXT = "";
    /**
     * PHOTO allows 45 characters, while the flag columns beside it allow one.
     */
    @Column(length = 45, type = FieldTypeEnum.NVARCHAR)
    private String PHOTO = "";
    /**
     * POINT is an int starting at 0, so zero points and a value never set read back the same.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int POINT = 0;
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String POINT_CODE = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    // Digunakan untuk check apakah Question ini numeric / tidak
    private String ISNUMERIC = "";

    public String getBARCODE() {
        return BARCODE;
    }

    public String getCAPTURE() {
        return CAPTURE;
    }

    public String getDESCRIPTION() {
        return DESCRIPTION;
    }

    public String getFREETEXT() {
        return FREETEXT;
    }

    public int getID() {
        return ID;
    }

    public String getISNUMERIC() {
        return ISNUMERIC;
    }

    public String getNEXT_QUESTION() {
        return NEXT_QUESTION;
    }

    public String getPHOTO() {
        return PHOTO;
    }

    public int getPOINT() {
        return POINT;
    }

    public String getPOINT_CODE() {
        return POINT_CODE;
    }

    public String getQUESTION_ID() {
        return QUESTION_ID;
    }

    public int getSEQ() {
        return SEQ;
    }

    public String getSIGNATURE() {
        return SIGNATURE;
    }

    public String getSURVEY_ID() {
        return SURVEY_ID;
    }

    /**
     * Setters store the argument as given, with no check against the declared column length and no
     * null check.
     */
    public void setBARCODE(String BARCODE) {
        this.BARCODE = BARCODE;
    }

    public void setCAPTURE(String CAPTURE) {
        this.CAPTURE = CAPTURE;
    }

    public void setDESCRIPTION(String DESCRIPTION) {
        this.DESCRIPTION = DESCRIPTION;
    }

    public void setFREETEXT(String FREETEXT) {
        this.FREETEXT = FREETEXT;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setISNUMERIC(String ISNUMERIC) {
        this.ISNUMERIC = ISNUMERIC;
    }

    public void setNEXT_QUESTION(String NEXT_QUESTION) {
        this.NEXT_QUESTION = NEXT_QUESTION;
    }

    public void setPHOTO(String PHOTO) {
        this.PHOTO = PHOTO;
    }

    public void setPOINT(int POINT) {
        this.POINT = POINT;
    }

    public void setPOINT_CODE(String POINT_CODE) {
        this.POINT_CODE = POINT_CODE;
    }

    public void setQUESTION_ID(String QUESTION_ID) {
        this.QUESTION_ID = QUESTION_ID;
    }

    public void setSEQ(int SEQ) {
        this.SEQ = SEQ;
    }

    public void setSIGNATURE(String SIGNATURE) {
        this.SIGNATURE = SIGNATURE;
    }

    public void setSURVEY_ID(String SURVEY_ID) {
        this.SURVEY_ID = SURVEY_ID;
    }
}
