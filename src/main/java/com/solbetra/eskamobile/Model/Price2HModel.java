/*
 * Holds one row of PRICE2_H in ESKA.db. Four columns form the key, ID, APPDATE, APPBY and
 * COPY_SEQ, so one ID can have several rows that differ in APPDATE, APPBY or COPY_SEQ. Dates are
 * 10-character strings and flags are one character. Each getter and setter moves a field as is.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "PRICE2_H")
public class Price2HModel {
    /**
     * ID is the first key column. On its own it does not identify a row, because the key also
     * includes APPDATE, APPBY and COPY_SEQ.
     */
    @Column(length = 30, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String ID = "";
    /**
     * SDESC allows 30 characters and LDESC 100. Neither setter trims or checks the length.
     */
    @Column(length = 30, type = FieldTypeEnum.NVARCHAR)
    private String SDESC = "";
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String LDESC = "";
    /**
     * VALID_F and VALID_T are held as strings, not date types, so comparing them with String
     * methods is textual. That order matches date order only if every value uses the same
     * fixed-width, year-first layout.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String VALID_F = "";
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String VALID_T = "";
    @Column(length = 200, type = FieldTypeEnum.NVARCHAR)
    private String REMARK = "";
    /**
     * FL_ACT and FL_APP are one-character flags that start empty, and their setters accept any
     * string.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FL_ACT = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FL_APP = "";
    /**
     * CDATE with CBY and MDATE with MBY are plain columns outside the key, so updating them keeps
     * the row identity.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String CDATE = "";
    @Column(length = 30, type = FieldTypeEnum.NVARCHAR)
    private String CBY = "";
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String MDATE = "";
    @Column(length = 30, type = FieldTypeEnum.NVARCHAR)
    private String MBY = "";
    /**
     * APPDATE and APPBY are key columns even though they are declared after the descriptive
     * fields. A bean built without setting them keys on ID, two empty strings and COPY_SEQ 0.
     */
    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String APPDATE = "";
    @Column(length = 30, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String APPBY = "";
    /**
     * COPY_SEQ is an int that defaults to 0. For the same ID, APPDATE and APPBY, sequence 0 and
     * sequence 1 are separate rows.
     */
    @Column(primaryKey = true, type = FieldTypeEnum.INTEGER)
    private int COPY_SEQ = 0;

    public String getAPPBY() {
        return APPBY;
    }

    public String getAPPDATE() {
        return APPDATE;
    }

    public String getCBY() {
        return CBY;
    }

    public String getCDATE() {
        return CDATE;
    }

    public int getCOPY_SEQ() {
        return COPY_SEQ;
    }

    public String getFL_ACT() {
        return FL_ACT;
    }

    public String getFL_APP() {
        return FL_APP;
    }

    public String getID() {
        return ID;
    }

    public String getLDESC() {
        return LDESC;
    }

    public String getMBY() {
        return MBY;
    }

    public String getMDATE() {
        return MDATE;
    }

    public String getREMARK() {
        return REMARK;
    }

    public String getSDESC() {
        return SDESC;
    }

    public String getVALID_F() {
        return VALID_F;
    }

    public String getVALID_T() {
        return VALID_T;
    }

    public void setAPPBY(String value) { this.APPBY = value;
    }

    public void setAPPDATE(String value) { this.APPDATE = value;
    }

    public void setCBY(String value) { this.CBY = value;
    }

    public void setCDATE(String value) { this.CDATE = value;
    }

    public void setCOPY_SEQ(int value) { this.COPY_SEQ = value;
    }

    public void setFL_ACT(String value) { this.FL_ACT = value;
    }

    public void setFL_APP(String value) { this.FL_APP = value;
    }

    public void setID(String value) { this.ID = value;
    }

    public void setLDESC(String value) { this.LDESC = value;
    }

    public void setMBY(String value) { this.MBY = value;
    }

    public void setMDATE(String value) { this.MDATE = value;
    }

    public void setREMARK(String value) { this.REMARK = value;
    }

    public void setSDESC(String value) { this.SDESC = value;
    }

    public void setVALID_F(String value) { this.VALID_F = value;
    }

    public void setVALID_T(String value) { this.VALID_T = value;
    }
}
