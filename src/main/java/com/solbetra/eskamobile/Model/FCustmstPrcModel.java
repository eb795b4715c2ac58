/*
 * Holds one row of the FCUSTMST_PRC table as a plain data object. Every field is a String
 * defaulting to the empty string, carries @Column type and length metadata, and is read or
 * replaced through a getter and setter with no checks. CUSTNO is the only field marked primaryKey.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FCUSTMST_PRC")
public class FCustmstPrcModel {
    /**
     * CUSTNO_PRC has the same declared length of 25 as CUSTNO but is not part of the key, so by
     * these declarations several rows may share one CUSTNO_PRC value.
     */
    @Column(length = 25, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO_PRC = "";
    public String getCUSTNO_PRC() {return CUSTNO_PRC;}
    public void setCUSTNO_PRC(String CUSTNO_PRC) { this.CUSTNO_PRC = CUSTNO_PRC; }

    @Column(length = 25, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";
    public String getCUSTNO() {return CUSTNO;}
    public void setCUSTNO(String CUSTNO) { this.CUSTNO = CUSTNO; }

    /**
     * TYPEOUT, INDUSID and CLASSID are each declared 10 characters and sit beside TYPEOUTDESC,
     * INDUSNAME and CLASSNAME at 60 characters each; the class does not keep these pairs in step,
     * so setting one leaves its partner unchanged.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String TYPEOUT = "";
    public String getTYPEOUT() { return TYPEOUT; }
    public void setTYPEOUT(String TYPEOUT) { this.TYPEOUT = TYPEOUT; }

    @Column(length = 60, type = FieldTypeEnum.NVARCHAR)
    private String TYPEOUTDESC = "";
    public String getTYPEOUTDESC() { return TYPEOUTDESC; }
    public void setTYPEOUTDESC(String TYPEOUTDESC) { this.TYPEOUTDESC = TYPEOUTDESC; }

    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String INDUSID = "";
    public String getINDUSID() { return INDUSID; }
    public void setINDUSID(String INDUSID) { this.INDUSID = INDUSID; }

    @Column(length = 60, type = FieldTypeEnum.NVARCHAR)
    private String INDUSNAME = "";
    public String getINDUSNAME() { return INDUSNAME; }
    public void setINDUSNAME(String INDUSNAME) { this.INDUSNAME = INDUSNAME; }

    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String CLASSID = "";
    public String getCLASSID() { return CLASSID; }
    public void setCLASSID(String CLASSID) { this.CLASSID = CLASSID; }

    @Column(length = 60, type = FieldTypeEnum.NVARCHAR)
    private String CLASSNAME = "";
    public String getCLASSNAME() { return CLASSNAME; }
    public void setCLASSNAME(String CLASSNAME) { this.CLASSNAME = CLASSNAME; }

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_REBATE = "";
    public String getFLAG_REBATE() { return FLAG_REBATE; }
    public void setFLAG_REBATE(String FLAG_REBATE) { this.FLAG_REBATE = FLAG_REBATE; }

    /**
     * GDISC is held as 20-character text, not as a number.
     */
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String GDISC = "";
    public String getGDISC() { return GDISC; }
    public void setGDISC(String GDISC) { this.GDISC = GDISC; }
}
