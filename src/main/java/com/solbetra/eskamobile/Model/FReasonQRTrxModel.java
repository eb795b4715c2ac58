/*
 * Holds one row's worth of string values for the table named FREASON_QR_TRX in the database named
 * ESKA.db, as the class annotations declare. Every field is an NVARCHAR column with a declared
 * length. Three of them, CUSTNO, KODECABANG and SLSNO, carry primaryKey = true. The class has no
 * logic of its own. Each field is read and written only through its plain getter and setter, so
 * any code that fills or reads an instance goes through those pairs.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FREASON_QR_TRX")
public class FReasonQRTrxModel {

    /**
     * First of three fields marked primaryKey, with KODECABANG and SLSNO. The other seven columns
     * are not part of the declared key. All three key fields are declared 30 characters long.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 30, primaryKey = true)
    private String CUSTNO = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 50)
    private String CUSTNAME = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 50)
    private String CUSTADD = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 2)
    private String REASON_CODE = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String TRANSDATE = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 30, primaryKey = true)
    private String KODECABANG = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 30, primaryKey = true)
    private String SLSNO = "";
    /**
     * SIG, PHOTO and TEXT share the widest declared length, 255. REASON_CODE is declared only 2
     * characters long and TRANSDATE 10.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 255)
    private String SIG = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 255)
    private String PHOTO = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 255)
    private String TEXT = "";

    public String getCUSTADD() {
        return CUSTADD;
    }

    public String getCUSTNAME() {
        return CUSTNAME;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getKODECABANG() {
        return KODECABANG;
    }

    public String getPHOTO() {
        return PHOTO;
    }

    public String getREASON_CODE() {
        return REASON_CODE;
    }

    public String getSIG() {
        return SIG;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public String getTEXT() {
        return TEXT;
    }

    public String getTRANSDATE() {
        return TRANSDATE;
    }

    /**
     * Setters assign the argument as given. Nothing checks it against the declared column length
     * or rejects null, so passing null replaces the empty-string default with null.
     */
    public void setCUSTADD(String CUSTADD) {
        this.CUSTADD = CUSTADD;
    }

    public void setCUSTNAME(String CUSTNAME) {
        this.CUSTNAME = CUSTNAME;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setKODECABANG(String KODECABANG) {
        this.KODECABANG = KODECABANG;
    }

    public void setPHOTO(String PHOTO) {
        this.PHOTO = PHOTO;
    }

    public void setREASON_CODE(String REASON_CODE) {
        this.REASON_CODE = REASON_CODE;
    }

    public void setSIG(String SIG) {
        this.SIG = SIG;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public void setTEXT(String TEXT) {
        this.TEXT = TEXT;
    }

    public void setTRANSDATE(String TRANSDATE) {
        this.TRANSDATE = TRANSDATE;
    }


}
