/*
 * Holds one SFA_SHELVING_QTY_DISC_H row as a mutable bean annotated for ESKA.db: seven String
 * fields with plain accessors, each defaulting to "". Five of them are flagged primaryKey = true:
 * SFA_DOC_NO, SFA_DISC_ID, SFA_DISC_LEVEL, SFA_DISC_SLSNO and SFA_DISC_CUSTNO.
 * SfaShelvingQtyDiscDModel repeats all seven fields with the same names, types and lengths, and
 * adds SFA_DISC_PCODE and SEQ_NO to its key.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "SFA_SHELVING_QTY_DISC_H")
public class SfaShelvingQtyDiscHModel {
    public String getSFA_DISC_BRANCH() {
        return SFA_DISC_BRANCH;
    }

    public String getSFA_DISC_CUSTNO() {
        return SFA_DISC_CUSTNO;
    }

    public String getSFA_DISC_ID() {
        return SFA_DISC_ID;
    }

    public String getSFA_DISC_LEVEL() {
        return SFA_DISC_LEVEL;
    }

    public String getSFA_DISC_SLSNO() {
        return SFA_DISC_SLSNO;
    }

    public String getSFA_DISC_TRANSDATE() {
        return SFA_DISC_TRANSDATE;
    }

    public String getSFA_DOC_NO() {
        return SFA_DOC_NO;
    }

    public void setSFA_DISC_BRANCH(String SFA_DISC_BRANCH) {
        this.SFA_DISC_BRANCH = SFA_DISC_BRANCH;
    }

    public void setSFA_DISC_CUSTNO(String SFA_DISC_CUSTNO) {
        this.SFA_DISC_CUSTNO = SFA_DISC_CUSTNO;
    }

    public void setSFA_DISC_ID(String SFA_DISC_ID) {
        this.SFA_DISC_ID = SFA_DISC_ID;
    }

    public void setSFA_DISC_LEVEL(String SFA_DISC_LEVEL) {
        this.SFA_DISC_LEVEL = SFA_DISC_LEVEL;
    }

    /**
     * Stores the value as given; nothing here enforces the declared length of 30.
     */
    public void setSFA_DISC_SLSNO(String SFA_DISC_SLSNO) {
        this.SFA_DISC_SLSNO = SFA_DISC_SLSNO;
    }

    public void setSFA_DISC_TRANSDATE(String SFA_DISC_TRANSDATE) {
        this.SFA_DISC_TRANSDATE = SFA_DISC_TRANSDATE;
    }

    public void setSFA_DOC_NO(String SFA_DOC_NO) {
        this.SFA_DOC_NO = SFA_DOC_NO;
    }

    /**
     * Branch is not flagged as key, so rows that differ only in branch share a key.
     */
    @Column(length = 30,type = FieldTypeEnum.NVARCHAR,primaryKey = false)
    private String SFA_DISC_BRANCH = "";
    @Column(length = 30,type = FieldTypeEnum.NVARCHAR,primaryKey = true)
    private String SFA_DISC_CUSTNO = "";
    @Column(length = 30,type = FieldTypeEnum.NVARCHAR,primaryKey = true)
    private String SFA_DISC_ID = "";
    @Column(length = 30,type = FieldTypeEnum.NVARCHAR,primaryKey = true)
    private String SFA_DISC_LEVEL = "";
    @Column(length = 30,type = FieldTypeEnum.NVARCHAR,primaryKey = true)
    private String SFA_DISC_SLSNO = "";
    /**
     * The transaction date is outside the key and is held as unparsed text.
     */
    @Column(length = 30,type = FieldTypeEnum.NVARCHAR,primaryKey = false)
    private String SFA_DISC_TRANSDATE = "";
    @Column(length = 30,type = FieldTypeEnum.NVARCHAR,primaryKey = true)
    private String SFA_DOC_NO = "";


}
