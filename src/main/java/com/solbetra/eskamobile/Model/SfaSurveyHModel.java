/*
 * Represents one row of SFA_SURVEY_H in ESKA.db, keyed by ID alone, with plain accessors over
 * three String fields that each start empty.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "SFA_SURVEY_H")
public class SfaSurveyHModel {

    @Column(length = 20, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String ID="";

    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String NAME="";

    /**
     * DESCRIPTION is typed TEXT rather than NVARCHAR and declares a length of 30, shorter than the
     * 100 declared for NAME.
     */
    @Column(length = 30, type = FieldTypeEnum.TEXT)
    private String DESCRIPTION="";


    public String getDESCRIPTION() {
        return DESCRIPTION;
    }

    public String getID() {
        return ID;
    }

    public String getNAME() {
        return NAME;
    }

    public void setDESCRIPTION(String DESCRIPTION) {
        this.DESCRIPTION = DESCRIPTION;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }


}
