/*
 * Holds one SFA_SURVEY_D1 row as a mutable bean annotated for ESKA.db, keyed by the String fields
 * ID and SURVEY_ID. The remaining fields are data: a TEXT description, integer sequence, range,
 * note and point values, and several one-character NVARCHAR flag fields kept as strings rather
 * than booleans. The accessors do no validation, so pairs such as RANGE_FROM and RANGE_TO, or
 * NOTE_FROM and NOTE_TO, keep whatever order the caller gives. Strings default to "" and ints to
 * 0.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "SFA_SURVEY_D1")
public class SfaSurveyD1Model {
    public String getATTR1() {
        return ATTR1;
    }

    public String getATTR2() {
        return ATTR2;
    }

    public String getATTR3() {
        return ATTR3;
    }

    public String getCAPTURE() {
        return CAPTURE;
    }

    public String getCATEGORY() {
        return CATEGORY;
    }

    public String getDESCRIPTION() {
        return DESCRIPTION;
    }

    public String getFLAG_DISPLAY() {
        return FLAG_DISPLAY;
    }

    public String getFLAG_INPUT() {
        return FLAG_INPUT;
    }

    public String getID() {
        return ID;
    }

    public String getISNUMERIC() {
        return ISNUMERIC;
    }

    /**
     * Returns the stored lower note bound; it is not checked against NOTE_TO.
     */
    public int getNOTE_FROM() {
        return NOTE_FROM;
    }

    public int getNOTE_TO() {
        return NOTE_TO;
    }

    public String getPDF_COLUMN() {
        return PDF_COLUMN;
    }

    public String getPDF_IMAGE() {
        return PDF_IMAGE;
    }

    public String getPDF_ROW() {
        return PDF_ROW;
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

    /**
     * Returns the lower range value as stored, with no guarantee that it is at most RANGE_TO.
     */
    public int getRANGE_FROM() {
        return RANGE_FROM;
    }

    public int getRANGE_TO() {
        return RANGE_TO;
    }

    public String getREQUIRED() {
        return REQUIRED;
    }

    public int getSEQ() {
        return SEQ;
    }

    public String getSURVEY_ID() {
        return SURVEY_ID;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setATTR1(String ATTR1) {
        this.ATTR1 = ATTR1;
    }

    public void setATTR2(String ATTR2) {
        this.ATTR2 = ATTR2;
    }

    public void setATTR3(String ATTR3) {
        this.ATTR3 = ATTR3;
    }

    public void setCAPTURE(String CAPTURE) {
        this.CAPTURE = CAPTURE;
    }

    public void setCATEGORY(String CATEGORY) {
        this.CATEGORY = CATEGORY;
    }

    public void setDESCRIPTION(String DESCRIPTION) {
        this.DESCRIPTION = DESCRIPTION;
    }

    public void setFLAG_DISPLAY(String FLAG_DISPLAY) {
        this.FLAG_DISPLAY = FLAG_DISPLAY;
    }

    public void setFLAG_INPUT(String FLAG_INPUT) {
        this.FLAG_INPUT = FLAG_INPUT;
    }

    /**
     * Takes a String, unlike setID in SfaSurveyAdvAttrModel, which takes an int.
     */
    public void setID(String ID) {
        this.ID = ID;
    }

    public void setISNUMERIC(String ISNUMERIC) {
        this.ISNUMERIC = ISNUMERIC;
    }

    public void setNOTE_FROM(int NOTE_FROM) {
        this.NOTE_FROM = NOTE_FROM;
    }

    public void setNOTE_TO(int NOTE_TO) {
        this.NOTE_TO = NOTE_TO;
    }

    public void setPDF_COLUMN(String PDF_COLUMN) {
        this.PDF_COLUMN = PDF_COLUMN;
    }

    public void setPDF_IMAGE(String PDF_IMAGE) {
        this.PDF_IMAGE = PDF_IMAGE;
    }

    public void setPDF_ROW(String PDF_ROW) {
        this.PDF_ROW = PDF_ROW;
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

    /**
     * No ordering check against RANGE_TO is made, so setting 10 here and 5 there stores both as
     * given.
     */
    public void setRANGE_FROM(int RANGE_FROM) {
        this.RANGE_FROM = RANGE_FROM;
    }

    public void setRANGE_TO(int RANGE_TO) {
        this.RANGE_TO = RANGE_TO;
    }

    public void setREQUIRED(String REQUIRED) {
        this.REQUIRED = REQUIRED;
    }

    public void setSEQ(int SEQ) {
        this.SEQ = SEQ;
    }

    public void setSURVEY_ID(String SURVEY_ID) {
        this.SURVEY_ID = SURVEY_ID;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    /**
     * The annotation attributes appear in a different order than in the other models, but Java
     * annotation attributes are named, so the order has no effect.
     */
    @Column(length = 20,primaryKey = true ,type = FieldTypeEnum.NVARCHAR)
    private String ID = "";
    @Column(length = 20,primaryKey = true ,type = FieldTypeEnum.NVARCHAR)
    private String SURVEY_ID = "";
    /**
     * DESCRIPTION is the only field here typed TEXT, and it declares no length.
     */
    @Column(primaryKey = false, type = FieldTypeEnum.TEXT)
    private String DESCRIPTION = "";
    /**
     * SEQ defaults to 0, so unsequenced rows all share that value.
     */
    @Column(primaryKey = false, type = FieldTypeEnum.INTEGER)
    private int SEQ = 0;
    @Column(length =  45,primaryKey = false, type = FieldTypeEnum.NVARCHAR)
    private String PHOTO = "";
    /**
     * REQUIRED is one of the length-1 flag fields, along with CAPTURE, ISNUMERIC, FLAG_INPUT,
     * FLAG_DISPLAY, PDF_ROW, PDF_COLUMN and PDF_IMAGE; all are Strings whose setters accept any
     * length.
     */
    @Column(length =  1,primaryKey = false, type = FieldTypeEnum.NVARCHAR)
    private String REQUIRED = "";
    @Column(length =  1,primaryKey = false, type = FieldTypeEnum.NVARCHAR)
    private String CAPTURE = "";
    @Column(length =  20,primaryKey = false, type = FieldTypeEnum.NVARCHAR)
    private String TYPE = "";
    @Column(primaryKey = false, type = FieldTypeEnum.INTEGER)
    private int RANGE_FROM = 0;
    @Column(primaryKey = false, type = FieldTypeEnum.INTEGER)
    private int RANGE_TO = 0;
    /**
     * POINT is an int, so fractional scores cannot be stored.
     */
    @Column(primaryKey = false, type = FieldTypeEnum.INTEGER)
    private int POINT = 0;
    @Column(length =  20,primaryKey = false, type = FieldTypeEnum.NVARCHAR)
    private String POINT_CODE = "";
    /**
     * The note bounds are a separate integer pair from RANGE_FROM and RANGE_TO, and neither pair
     * is kept ordered.
     */
    @Column(primaryKey = false, type = FieldTypeEnum.INTEGER)
    private int NOTE_FROM = 0;
    @Column(primaryKey = false, type = FieldTypeEnum.INTEGER)
    private int NOTE_TO = 0;
    /**
     * ISNUMERIC is held as a one-character string rather than a boolean, so callers must compare
     * its text.
     */
    @Column(length =  1,primaryKey = false, type = FieldTypeEnum.NVARCHAR)
    private String ISNUMERIC = "";
    @Column(length =  50,primaryKey = false, type = FieldTypeEnum.NVARCHAR)
    private String CATEGORY = "";
    @Column(length =  100,primaryKey = false, type = FieldTypeEnum.NVARCHAR)
    private String ATTR1 = "";
    @Column(length =  100,primaryKey = false, type = FieldTypeEnum.NVARCHAR)
    private String ATTR2 = "";
    @Column(length =  100,primaryKey = false, type = FieldTypeEnum.NVARCHAR)
    private String ATTR3 = "";
    @Column(length =  1,primaryKey = false, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_INPUT = "";
    @Column(length =  1,primaryKey = false, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_DISPLAY = "";
    @Column(length =  1,primaryKey = false, type = FieldTypeEnum.NVARCHAR)
    private String PDF_ROW = "";
    @Column(length =  1,primaryKey = false, type = FieldTypeEnum.NVARCHAR)
    private String PDF_COLUMN = "";
    @Column(length =  1,primaryKey = false, type = FieldTypeEnum.NVARCHAR)
    private String PDF_IMAGE = "";


}
