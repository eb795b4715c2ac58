/*
 * Maps a row of FQR_OTHERS_TRX in ESKA.db whose key spans five columns: CUSTNO, KODECABANG, SLSNO,
 * QR_OTHER and KODE. TRANSDATE, KET and PHOTO are data only. All fields start as empty strings,
 * and the accessors read or assign them without checks.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name="FQR_OTHERS_TRX")
public class FQROthersTrxModel {
    @Column(primaryKey = true,length =30 ,type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";
    /**
     * TRANSDATE is not a key column, so two records that match on all five key fields but differ
     * in TRANSDATE share one key.
     */
    @Column(length =10 ,type = FieldTypeEnum.NVARCHAR)
    private String TRANSDATE = "";
    @Column(primaryKey = true,length =30 ,type = FieldTypeEnum.NVARCHAR)
    private String KODECABANG = "";
    @Column(primaryKey = true,length =30 ,type = FieldTypeEnum.NVARCHAR)
    private String SLSNO = "";
    @Column(primaryKey = true,length =50 ,type = FieldTypeEnum.NVARCHAR)
    private String QR_OTHER = "";
    /**
     * KODE is the narrowest key column at length 5, while QR_OTHER is the widest at 50.
     */
    @Column(primaryKey = true,length =5 ,type = FieldTypeEnum.NVARCHAR)
    private String KODE = "";
    @Column(length =255 ,type = FieldTypeEnum.NVARCHAR)
    private String KET = "";
    /**
     * PHOTO is a 255-character text column; the object holds only that string, not any image
     * bytes.
     */
    @Column(length =255 ,type = FieldTypeEnum.NVARCHAR)
    private String PHOTO = "";


    /**
     * The empty body relies on the field initialisers, so a new instance has "" in all eight
     * fields.
     */
    public FQROthersTrxModel(){

    }
    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getKET() {
        return KET;
    }

    public String getKODE() {
        return KODE;
    }

    public String getKODECABANG() {
        return KODECABANG;
    }

    public String getPHOTO() {
        return PHOTO;
    }

    public String getQR_OTHER() {
        return QR_OTHER;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public String getTRANSDATE() {
        return TRANSDATE;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setKET(String KET) {
        this.KET = KET;
    }

    public void setKODE(String KODE) {
        this.KODE = KODE;
    }

    public void setKODECABANG(String KODECABANG) {
        this.KODECABANG = KODECABANG;
    }

    public void setPHOTO(String PHOTO) {
        this.PHOTO = PHOTO;
    }

    public void setQR_OTHER(String QR_OTHER) {
        this.QR_OTHER = QR_OTHER;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public void setTRANSDATE(String TRANSDATE) {
        this.TRANSDATE = TRANSDATE;
    }
}
