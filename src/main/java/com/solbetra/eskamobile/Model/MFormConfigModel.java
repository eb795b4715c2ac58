/*
 * Holds one row of MFORM_CONFIG in ESKA.db, keyed by a 40-character PARAMETER, with flags, a hint,
 * a description and a default value stored beside it. The four flag columns are one-character text
 * rather than booleans, and the class does not interpret them. Deciding which characters count as
 * set is left to the code that reads them. Every field starts as an empty string, so an unset flag
 * reads as "" rather than null.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "MFORM_CONFIG")
public class MFormConfigModel {

    /**
     * This is a single-column key, so each parameter name has at most one row in the table.
     */
    @Column(length = 40, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String PARAMETER = "";

    /**
     * Length 1 limits each flag to a single character, so a multi-character value can never match
     * a stored value that respects the declared length.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String VISIBLE = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String MANDATORY = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_EDIT = "";

    /**
     * The text columns have different widths: hint 150, description 200 and default value 100
     * characters. Setters do not truncate, so longer text is held unchanged on the instance.
     */
    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String HINT_VALUE = "";

    @Column(length = 200, type = FieldTypeEnum.NVARCHAR)
    private String DESCRIPTION = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String MANDATORY_SURVEY = "";

    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String DEF_VALUE = "";

    public String getDEF_VALUE() {
        return DEF_VALUE;
    }

    public String getDESCRIPTION() {
        return DESCRIPTION;
    }

    public String getFLAG_EDIT() {
        return FLAG_EDIT;
    }

    public String getHINT_VALUE() {
        return HINT_VALUE;
    }

    public String getMANDATORY() {
        return MANDATORY;
    }

    public String getMANDATORY_SURVEY() {
        return MANDATORY_SURVEY;
    }

    public String getPARAMETER() {
        return PARAMETER;
    }

    public String getVISIBLE() {
        return VISIBLE;
    }

    public void setDEF_VALUE(String DEF_VALUE) {
        this.DEF_VALUE = DEF_VALUE;
    }

    public void setDESCRIPTION(String DESCRIPTION) {
        this.DESCRIPTION = DESCRIPTION;
    }

    public void setFLAG_EDIT(String FLAG_EDIT) {
        this.FLAG_EDIT = FLAG_EDIT;
    }

    public void setHINT_VALUE(String HINT_VALUE) {
        this.HINT_VALUE = HINT_VALUE;
    }

    public void setMANDATORY(String MANDATORY) {
        this.MANDATORY = MANDATORY;
    }

    public void setMANDATORY_SURVEY(String MANDATORY_SURVEY) {
        this.MANDATORY_SURVEY = MANDATORY_SURVEY;
    }

    public void setPARAMETER(String PARAMETER) {
        this.PARAMETER = PARAMETER;
    }

    public void setVISIBLE(String VISIBLE) {
        this.VISIBLE = VISIBLE;
    }
}
