/*
 * Holds one row of RPT_PROD_NOTEC_SF in ESKA.db, declared through @Column annotations on private
 * fields with plain getters and setters. Unlike the other report models, its only flagged key is
 * an INTEGER ID marked autoIncrement, and the codes RID, EID, BID, SLSNO and CUSTNO are unflagged
 * text. Two records with the same codes, TRANSDATE and reason therefore have key values that
 * differ only by ID. The other thirteen fields are NVARCHAR and start as the empty string.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(
        name = "ESKA.db"
)
@Table(
        name = "RPT_PROD_NOTEC_SF"
)
public class RptProdNotecSFModel {
    /* Table Field name */
    @Column(
            type = FieldTypeEnum.INTEGER,
            primaryKey = true,
            autoIncrement = true
    )
    private int ID = 0;

    /**
     * ID, declared just above, starts at 0 and can be overwritten through setID; RID and the code
     * fields after it are each 20 wide and unflagged.
     */
    @Column(
            length = 20,
            type = FieldTypeEnum.NVARCHAR
    )
    private String RID = "";
    @Column(
            length = 20,
            type = FieldTypeEnum.NVARCHAR
    )
    private String EID = "";
    @Column(
            length = 20,
            type = FieldTypeEnum.NVARCHAR
    )
    private String BID = "";
    @Column(
            length = 20,
            type = FieldTypeEnum.NVARCHAR
    )
    private String SLSNO = "";
    @Column(
            length = 20,
            type = FieldTypeEnum.NVARCHAR
    )
    private String CUSTNO = "";
    /**
     * ID_SF is text up to 50 wide and, like every field but ID, carries no key flag.
     */
    @Column(
            length = 50,
            type = FieldTypeEnum.NVARCHAR
    )
    private String ID_SF = "";
    /**
     * TRANSDATE is 20 wide here against 10 in the other report models, so a longer date string
     * fits.
     */
    @Column(
            length = 20,
            type = FieldTypeEnum.NVARCHAR
    )
    private String TRANSDATE = "";
    /**
     * REASON_ID (10), REASON_DESC (50) and REASON_NOTE (255) are wider than the matching fields in
     * RptProdNotecBrandModel, while PHOTO and SIG are narrower, 20 here against 150 there.
     */
    @Column(
            length = 10,
            type = FieldTypeEnum.NVARCHAR
    )
    private String REASON_ID = "";
    @Column(
            length = 50,
            type = FieldTypeEnum.NVARCHAR
    )
    private String REASON_DESC = "";
    @Column(
            length = 255,
            type = FieldTypeEnum.NVARCHAR
    )
    private String REASON_NOTE = "";
    @Column(
            length = 20,
            type = FieldTypeEnum.NVARCHAR
    )
    private String PHOTO = "";
    @Column(
            length = 20,
            type = FieldTypeEnum.NVARCHAR
    )
    private String SIG = "";
    /**
     * FLAG_KIRIM is free text of width 20 that starts as the empty string like the other text
     * fields.
     */
    @Column(
            length = 20,
            type = FieldTypeEnum.NVARCHAR
    )
    private String FLAG_KIRIM = "";

    public String getBID() {
        return BID;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getEID() {
        return EID;
    }

    public String getFLAG_KIRIM() {
        return FLAG_KIRIM;
    }

    /**
     * getID returns 0 for an object whose ID was never set.
     */
    public int getID() {
        return ID;
    }

    public String getID_SF() {
        return ID_SF;
    }

    public String getPHOTO() {
        return PHOTO;
    }

    public String getREASON_DESC() {
        return REASON_DESC;
    }

    public String getREASON_ID() {
        return REASON_ID;
    }

    public String getREASON_NOTE() {
        return REASON_NOTE;
    }

    public String getRID() {
        return RID;
    }

    public String getSIG() {
        return SIG;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public String getTRANSDATE() {
        return TRANSDATE;
    }

    public void setBID(String BID) {
        this.BID = BID;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setEID(String EID) {
        this.EID = EID;
    }

    /**
     * Setters assign as given, with no null or width check.
     */
    public void setFLAG_KIRIM(String FLAG_KIRIM) {
        this.FLAG_KIRIM = FLAG_KIRIM;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setID_SF(String ID_SF) {
        this.ID_SF = ID_SF;
    }

    public void setPHOTO(String PHOTO) {
        this.PHOTO = PHOTO;
    }

    public void setREASON_DESC(String REASON_DESC) {
        this.REASON_DESC = REASON_DESC;
    }

    public void setREASON_ID(String REASON_ID) {
        this.REASON_ID = REASON_ID;
    }

    public void setREASON_NOTE(String REASON_NOTE) {
        this.REASON_NOTE = REASON_NOTE;
    }

    public void setRID(String RID) {
        this.RID = RID;
    }

    public void setSIG(String SIG) {
        this.SIG = SIG;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public void setTRANSDATE(String TRANSDATE) {
        this.TRANSDATE = TRANSDATE;
    }
}
