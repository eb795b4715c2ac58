/*
 * Row holder for SFA_SURVEY_FILL_SUGGEST in ESKA.db that ties a DESC text of up to 250 characters
 * to a SURVEY_ID and QUESTION_ID. No field carries primaryKey, so the annotations declare no key
 * for this table, and nothing here stops two rows with identical values. Every field starts as an
 * empty string.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "SFA_SURVEY_FILL_SUGGEST")
public class SfaSurveyFillSuggestModel {
    /**
     * ID here is a 20-character string, unlike the integer ID columns of SFA_SURVEY_D2 and
     * STORAGE_FILE.
     */
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String ID = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String SURVEY_ID = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String QUESTION_ID = "";
    @Column(length = 250, type = FieldTypeEnum.NVARCHAR)
    private String DESC = "";

    public String getDESC() {
        return DESC;
    }

    public String getID() {
        return ID;
    }

    public String getQUESTION_ID() {
        return QUESTION_ID;
    }

    public String getSURVEY_ID() {
        return SURVEY_ID;
    }

    public void setDESC(String DESC) {
        this.DESC = DESC;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setQUESTION_ID(String QUESTION_ID) {
        this.QUESTION_ID = QUESTION_ID;
    }

    public void setSURVEY_ID(String SURVEY_ID) {
        this.SURVEY_ID = SURVEY_ID;
    }
}
