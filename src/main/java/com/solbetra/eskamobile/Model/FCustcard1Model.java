/*
 * Holds one row of the FCUSTCARD1 table as a plain data object. Each private field carries @Column
 * metadata giving its declared type and length, and a getter/setter pair reads and replaces it
 * with no other logic. String fields start as the empty string and POSM and ID start at 0, so
 * getters return null only after a setter has been given null. No field is marked primaryKey; ID
 * alone is marked autoIncrement.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FCUSTCARD1")
public class FCustcard1Model {
    /**
     * Declared as NVARCHAR of length 15, but the setter below stores whatever string it is given,
     * so a longer value or null is not rejected here.
     */
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";
    public String getCUSTNO() {return CUSTNO;}
    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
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

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String STATUS = "";
    public String getSTATUS() {return STATUS;}
    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    @Column(length = 25, type = FieldTypeEnum.NVARCHAR)
    private String LA = "";
    public String getLA() {return LA;}
    public void setLA(String LA) {
        this.LA = LA;
    }

    @Column(length = 25, type = FieldTypeEnum.NVARCHAR)
    private String LG = "";
    public String getLG() {return LG;}
    public void setLG(String LG) {
        this.LG = LG;
    }

    /**
     * FLAG_PJP, FLAG_VISIT, FLAG_EC and FLAG_PAUSE, like STATUS, are each declared one character
     * long and default to the empty string, which is distinct from any one-character value.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_PJP = "";
    public String getFLAG_PJP() {return FLAG_PJP;}
    public void setFLAG_PJP(String FLAG_PJP) {
        this.FLAG_PJP = FLAG_PJP;
    }

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_VISIT = "";
    public String getFLAG_VISIT() {return FLAG_VISIT;}
    public void setFLAG_VISIT(String FLAG_VISIT) {
        this.FLAG_VISIT = FLAG_VISIT;
    }

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_EC = "";
    public String getFLAG_EC() {return FLAG_EC;}
    public void setFLAG_EC(String FLAG_EC) {
        this.FLAG_EC = FLAG_EC;
    }

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_PAUSE = "";
    public String getFLAG_PAUSE() {return FLAG_PAUSE;}
    public void setFLAG_PAUSE(String FLAG_PAUSE) {
        this.FLAG_PAUSE = FLAG_PAUSE;
    }

    /**
     * POSM is the only DOUBLE column in this class and reads 0 until setPOSM is called.
     */
    @Column(type = FieldTypeEnum.DOUBLE)
    private double POSM = 0;
    public double getPOSM() {return POSM;}
    public void setPOSM(double POSM) {
        this.POSM = POSM;
    }

    /**
     * REASON, FOTO and SIG are the widest fields here at 255 characters each, and the setters
     * store them exactly as given.
     */
    @Column(length = 255, type = FieldTypeEnum.NVARCHAR)
    private String REASON = "";
    public String getREASON() {return REASON;}
    public void setREASON(String REASON) {
        this.REASON = REASON;
    }

    @Column(length = 255, type = FieldTypeEnum.NVARCHAR)
    private String FOTO = "";
    public String getFOTO() {return FOTO;}
    public void setFOTO(String FOTO) {
        this.FOTO = FOTO;
    }

    @Column(length = 255, type = FieldTypeEnum.NVARCHAR)
    private String SIG = "";
    public String getSIG() {return SIG;}
    public void setSIG(String SIG) {
        this.SIG = SIG;
    }

    /**
     * Marked autoIncrement but not primaryKey; a newly built object reports ID 0 until setID is
     * called.
     */
    @Column(autoIncrement = true, type = FieldTypeEnum.INTEGER)
    private int ID = 0;
    public int getID() {return ID;}
    public void setID(int ID) {
        this.ID = ID;
    }
}
