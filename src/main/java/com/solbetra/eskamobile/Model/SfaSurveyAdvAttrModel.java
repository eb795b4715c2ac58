/*
 * Holds one SFA_SURVEY_ADV_ATTR row as a mutable bean annotated for ESKA.db, keyed by an int ID
 * together with QUESTION_ID and SURVEY_ID, and carrying three free-text attributes. The accessors
 * only read and write fields, and no call order is needed.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "SFA_SURVEY_ADV_ATTR")
public class SfaSurveyAdvAttrModel {
    public String getATTR1() {
        return ATTR1;
    }

    public String getATTR2() {
        return ATTR2;
    }

    public String getATTR3() {
        return ATTR3;
    }

    public int getID() {
        return ID;
    }

    public String getQUESTION_ID() {
        return QUESTION_ID;
    }

    public String getSURVEY_ID() {
        return SURVEY_ID;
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

    /**
     * The int ID defaults to 0, so rows left unset with equal survey and question ids collide on
     * key values.
     */
    public void setID(int ID) {
        this.ID = ID;
    }

    public void setQUESTION_ID(String QUESTION_ID) {
        this.QUESTION_ID = QUESTION_ID;
    }

    public void setSURVEY_ID(String SURVEY_ID) {
        this.SURVEY_ID = SURVEY_ID;
    }

    /**
     * ID is an int here, while SfaSurveyD1Model declares its ID as a String of length 20.
     */
    @Column(length = 0,type = FieldTypeEnum.INTEGER,primaryKey = true)
    private int ID = 0;
    @Column(length = 20,type = FieldTypeEnum.NVARCHAR,primaryKey = true)
    private String QUESTION_ID = "";
    @Column(length = 20,type = FieldTypeEnum.NVARCHAR,primaryKey = true)
    private String SURVEY_ID = "";
    /**
     * The attribute columns declare length 250, compared with 100 for the same-named fields in
     * SfaSurveyD1Model; the setters enforce neither limit.
     */
    @Column(length = 250,type = FieldTypeEnum.NVARCHAR,primaryKey = false)
    private String ATTR1 = "";
    @Column(length = 250,type = FieldTypeEnum.NVARCHAR,primaryKey = false)
    private String ATTR2 = "";
    @Column(length = 250,type = FieldTypeEnum.NVARCHAR,primaryKey = false)
    private String ATTR3 = "";


}
