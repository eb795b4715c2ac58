/*
 * Represents a row of FPROMO_DISP in ESKA.db. Unlike the other models here, it implements
 * Serializable, so a whole object can be written and read with Java serialization; every field is
 * a String, which is itself serializable. Four columns form the key: KODECABANG, SLSNO, CUSTNO and
 * DMS_NO. TEAM, RAYON and GROUPOUT are plain columns declared between them. Fields default to
 * empty strings, and the accessors only read or assign them.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

import java.io.Serializable;

@Database(name = "ESKA.db")
@Table(name="FPROMO_DISP")
public class FPromoDispModel implements Serializable {
    /**
     * Key and non-key columns are interleaved, so the declaration order does not group the key.
     * KODECABANG is the shortest key column at length 10, DMS_NO is 30 and SLSNO is 50.
     */
    @Column(primaryKey = true ,length = 10,type = FieldTypeEnum.NVARCHAR)
    private String KODECABANG = "";
    @Column(length = 20,type = FieldTypeEnum.NVARCHAR)
    private String TEAM = "";
    @Column(primaryKey = true ,length = 50,type = FieldTypeEnum.NVARCHAR)
    private String SLSNO = "";
    @Column(length = 20,type = FieldTypeEnum.NVARCHAR)
    private String RAYON = "";
    @Column(primaryKey = true,length =20,type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";
    @Column(length = 20,type = FieldTypeEnum.NVARCHAR)
    private String GROUPOUT = "";
    @Column(primaryKey = true,length =30 ,type = FieldTypeEnum.NVARCHAR)
    private String DMS_NO = "";
    /**
     * DATE_FROM and DATE_TO are plain length-10 text; nothing here compares them, so a DATE_FROM
     * later than DATE_TO is accepted as is.
     */
    @Column(length =10 ,type = FieldTypeEnum.NVARCHAR)
    private String DATE_FROM = "";
    @Column(length =10,type = FieldTypeEnum.NVARCHAR)
    private String DATE_TO = "";
    @Column(length =20,type = FieldTypeEnum.NVARCHAR)
    private String CTM_DMS_FOCUS = "";
    @Column(length =20,type = FieldTypeEnum.NVARCHAR)
    private String CTM_DMS_TYPE = "";
    @Column(length =20,type = FieldTypeEnum.NVARCHAR)
    private String PRINCIPAL = "";
    /**
     * DMS_SUBJECT and DMS_SUBJECT_DESC allow 255 characters, the widest columns in this table.
     */
    @Column(length =255,type = FieldTypeEnum.NVARCHAR)
    private String DMS_SUBJECT = "";
    @Column(length =255,type = FieldTypeEnum.NVARCHAR)
    private String DMS_SUBJECT_DESC = "";
    @Column(length =20,type = FieldTypeEnum.NVARCHAR)
    private String OBJSTATE = "";
    /**
     * Java deserialization does not run this constructor or the "" initialisers, because this
     * class is the first Serializable type in its hierarchy; a deserialized object takes its field
     * values from the stream instead.
     */
    public FPromoDispModel(){

    }

    /**
     * Getters return the stored reference unchanged; a null set earlier is returned as null.
     */
    public String getCTM_DMS_FOCUS() {
        return CTM_DMS_FOCUS;
    }

    public String getCTM_DMS_TYPE() {
        return CTM_DMS_TYPE;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getDATE_FROM() {
        return DATE_FROM;
    }

    public String getDATE_TO() {
        return DATE_TO;
    }

    public String getDMS_NO() {
        return DMS_NO;
    }

    public String getDMS_SUBJECT() {
        return DMS_SUBJECT;
    }

    public String getDMS_SUBJECT_DESC() {
        return DMS_SUBJECT_DESC;
    }

    public String getGROUPOUT() {
        return GROUPOUT;
    }

    public String getKODECABANG() {
        return KODECABANG;
    }

    public String getOBJSTATE() {
        return OBJSTATE;
    }

    public String getPRINCIPAL() {
        return PRINCIPAL;
    }

    public String getRAYON() {
        return RAYON;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public String getTEAM() {
        return TEAM;
    }

    /**
     * Setters store the argument as given, with no null check and no check against the declared
     * column length.
     */
    public void setCTM_DMS_FOCUS(String CTM_DMS_FOCUS) {
        this.CTM_DMS_FOCUS = CTM_DMS_FOCUS;
    }

    public void setCTM_DMS_TYPE(String CTM_DMS_TYPE) {
        this.CTM_DMS_TYPE = CTM_DMS_TYPE;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setDATE_FROM(String DATE_FROM) {
        this.DATE_FROM = DATE_FROM;
    }

    public void setDATE_TO(String DATE_TO) {
        this.DATE_TO = DATE_TO;
    }

    public void setDMS_NO(String DMS_NO) {
        this.DMS_NO = DMS_NO;
    }

    public void setDMS_SUBJECT(String DMS_SUBJECT) {
        this.DMS_SUBJECT = DMS_SUBJECT;
    }

    public void setDMS_SUBJECT_DESC(String DMS_SUBJECT_DESC) {
        this.DMS_SUBJECT_DESC = DMS_SUBJECT_DESC;
    }

    public void setGROUPOUT(String GROUPOUT) {
        this.GROUPOUT = GROUPOUT;
    }

    public void setKODECABANG(String KODECABANG) {
        this.KODECABANG = KODECABANG;
    }

    public void setOBJSTATE(String OBJSTATE) {
        this.OBJSTATE = OBJSTATE;
    }

    public void setPRINCIPAL(String PRINCIPAL) {
        this.PRINCIPAL = PRINCIPAL;
    }

    public void setRAYON(String RAYON) {
        this.RAYON = RAYON;
    }

    /**
     * Changing SLSNO, KODECABANG, CUSTNO or DMS_NO changes the object's key; the other setters
     * change data only.
     */
    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public void setTEAM(String TEAM) {
        this.TEAM = TEAM;
    }
}
