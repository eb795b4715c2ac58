/*
 * Holds one row of the FCUSTCARD table as a plain data object whose fields each carry @Column type
 * and length metadata and are read and replaced through plain getters and setters. DOCNO and
 * CUSTNO are both marked primaryKey, so together they form the declared key. Every field is a
 * String defaulting to the empty string, and no setter checks its input.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FCUSTCARD")
public class FCustcardModel {
    /**
     * First half of the declared key together with CUSTNO; the setter accepts any string,
     * including one longer than the declared 10 characters.
     */
    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String DOCNO = "";
    public String getDOCNO() {return DOCNO;}
    public void setDOCNO(String DOCNO) {
        this.DOCNO = DOCNO;
    }

    @Column(length = 50, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";
    public String getCUSTNO() {return CUSTNO;}
    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    /**
     * CDATE, TIMEIN and TIMEOUT are held as NVARCHAR text of lengths 10, 20 and 20, not as date
     * types, so this class does no parsing or range checking on them.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String CDATE = "";
    public String getCDATE() {return CDATE;}
    public void setCDATE(String CDATE) {
        this.CDATE = CDATE;
    }

    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String TIMEIN = "";
    public String getTIMEIN() {return TIMEIN;}
    public void setTIMEIN(String TIMEIN) {
        this.TIMEIN = TIMEIN;
    }

    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String TIMEOUT = "";
    public String getTIMEOUT() {return TIMEOUT;}
    public void setTIMEOUT(String TIMEOUT) {
        this.TIMEOUT = TIMEOUT;
    }

    /**
     * NOTEC is declared two characters long, one more than the single-character status and flag
     * fields that follow.
     */
    @Column(length = 2, type = FieldTypeEnum.NVARCHAR)
    private String NOTEC = "";
    public String getNOTEC() {return NOTEC;}
    public void setNOTEC(String NOTEC) {
        this.NOTEC = NOTEC;
    }

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String STATUS = "";
    public String getSTATUS() {return STATUS;}
    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    /**
     * STATUSSLM, KIRIM, FLAG, FLAG_NOO and FLAG_TRX follow the same one-character NVARCHAR
     * declaration as STATUS; nothing here limits them to particular letters.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String STATUSSLM = "";
    public String getSTATUSSLM() {return STATUSSLM;}
    public void setSTATUSSLM(String STATUSSLM) {
        this.STATUSSLM = STATUSSLM;
    }

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String KIRIM = "";
    public String getKIRIM() {return KIRIM;}
    public void setKIRIM(String KIRIM) {
        this.KIRIM = KIRIM;
    }

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG = "";
    public String getFLAG() {return FLAG;}
    public void setFLAG(String FLAG) {
        this.FLAG = FLAG;
    }

    /**
     * FREETEKS is declared 50 characters, the same length as CUSTNO.
     */
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String FREETEKS = "";
    public String getFREETEKS() {return FREETEKS;}
    public void setFREETEKS(String FREETEKS) {
        this.FREETEKS = FREETEKS;
    }

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_NOO = "";
    public String getFLAG_NOO() {return FLAG_NOO;}
    public void setFLAG_NOO(String FLAG_NOO) {
        this.FLAG_NOO = FLAG_NOO;
    }

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_TRX = "";
    public String getFLAG_TRX() {return FLAG_TRX;}
    public void setFLAG_TRX(String FLAG_TRX) {
        this.FLAG_TRX = FLAG_TRX;
    }
}
