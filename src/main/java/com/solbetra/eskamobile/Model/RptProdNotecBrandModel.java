/*
 * Holds one row of RPT_PROD_NOTEC_BRAND in ESKA.db, with twenty-three NVARCHAR fields declared
 * through @Column annotations, each starting as the empty string and reached through a getter and
 * setter. Nine fields are flagged primaryKey: RID, EID, BID, SLSNO, CUSTNO, TRANSDATE, PRLIN,
 * BRAND and SUBBRAND. Each flagged code has an unflagged name field beside it, and the REASON,
 * PHOTO and SIG fields that follow are plain data, so one set of key values holds a single reason.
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
        name = "RPT_PROD_NOTEC_BRAND"
)
public class RptProdNotecBrandModel {
    /* Table Field name */
    @Column(
            length = 20,
            type = FieldTypeEnum.NVARCHAR,
            primaryKey = true
    )
    private String RID = "";

    /**
     * RNAME, ENAME, BNAME, SLSNAME and CUSTNAME are 100 wide and unflagged, while their code
     * fields are 20 wide and flagged, so changing a name never changes a record's key values.
     */
    @Column(
            length = 100,
            type = FieldTypeEnum.NVARCHAR
    )
    private String RNAME = "";

    @Column(
            length = 20,
            type = FieldTypeEnum.NVARCHAR,
            primaryKey = true
    )
    private String EID = "";

    @Column(
            length = 100,
            type = FieldTypeEnum.NVARCHAR
    )
    private String ENAME = "";

    @Column(
            length = 20,
            type = FieldTypeEnum.NVARCHAR,
            primaryKey = true
    )
    private String BID = "";

    @Column(
            length = 100,
            type = FieldTypeEnum.NVARCHAR
    )
    private String BNAME = "";

    @Column(
            length = 20,
            type = FieldTypeEnum.NVARCHAR,
            primaryKey = true
    )
    private String SLSNO = "";

    @Column(
            length = 100,
            type = FieldTypeEnum.NVARCHAR
    )
    private String SLSNAME = "";

    /**
     * CUSTNO adds one more flagged code after SLSNO, so the same PRLIN, BRAND and SUBBRAND on one
     * TRANSDATE has distinct key values for each CUSTNO.
     */
    @Column(
            length = 20,
            type = FieldTypeEnum.NVARCHAR,
            primaryKey = true
    )
    private String CUSTNO = "";

    @Column(
            length = 100,
            type = FieldTypeEnum.NVARCHAR
    )
    private String CUSTNAME = "";

    @Column(
            length = 10,
            type = FieldTypeEnum.NVARCHAR,
            primaryKey = true
    )
    private String TRANSDATE = "";

    /**
     * PRLIN, BRAND and SUBBRAND each join the key, so every distinct combination of the three on a
     * date has its own key values; their name fields PRLINNAME (25), BRANDNAME (50) and
     * SUBBRANDNAME (50) stay out of the key.
     */
    @Column(
            length = 20,
            type = FieldTypeEnum.NVARCHAR,
            primaryKey = true
    )
    private String PRLIN = "";

    @Column(
            length = 25,
            type = FieldTypeEnum.NVARCHAR
    )
    private String PRLINNAME = "";

    @Column(
            length = 20,
            type = FieldTypeEnum.NVARCHAR,
            primaryKey = true
    )
    private String BRAND = "";

    @Column(
            length = 50,
            type = FieldTypeEnum.NVARCHAR
    )
    private String BRANDNAME = "";

    @Column(
            length = 20,
            type = FieldTypeEnum.NVARCHAR,
            primaryKey = true
    )
    private String SUBBRAND = "";

    @Column(
            length = 50,
            type = FieldTypeEnum.NVARCHAR
    )
    private String SUBBRANDNAME = "";

    /**
     * REASON is two characters wide, with REASON_DESC (40) and REASON_TYPE (20) beside it; none is
     * flagged, so the three together hold one reason per set of key values.
     */
    @Column(
            length = 2,
            type = FieldTypeEnum.NVARCHAR
    )
    private String REASON = "";

    @Column(
            length = 40,
            type = FieldTypeEnum.NVARCHAR
    )
    private String REASON_DESC = "";

    @Column(
            length = 20,
            type = FieldTypeEnum.NVARCHAR
    )
    private String REASON_TYPE = "";
    /**
     * PHOTO, SIG and REASON_NOTE are the widest fields in this model, 150 characters each.
     */
    @Column(
            length = 150,
            type = FieldTypeEnum.NVARCHAR
    )
    private String PHOTO = "";
    @Column(
            length = 150,
            type = FieldTypeEnum.NVARCHAR
    )
    private String SIG = "";
    @Column(
            length = 150,
            type = FieldTypeEnum.NVARCHAR
    )
    private String REASON_NOTE = "";

    /**
     * Getters return the field as held, so a field never set reads as the empty string.
     */
    public String getBID() {
        return BID;
    }

    public String getBNAME() {
        return BNAME;
    }

    public String getBRAND() {
        return BRAND;
    }

    public String getBRANDNAME() {
        return BRANDNAME;
    }

    public String getCUSTNAME() {
        return CUSTNAME;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getEID() {
        return EID;
    }

    public String getENAME() {
        return ENAME;
    }

    public String getPHOTO() {
        return PHOTO;
    }

    public String getPRLIN() {
        return PRLIN;
    }

    public String getPRLINNAME() {
        return PRLINNAME;
    }

    public String getREASON() {
        return REASON;
    }

    public String getREASON_DESC() {
        return REASON_DESC;
    }

    public String getREASON_NOTE() {
        return REASON_NOTE;
    }

    public String getREASON_TYPE() {
        return REASON_TYPE;
    }

    public String getRID() {
        return RID;
    }

    public String getRNAME() {
        return RNAME;
    }

    public String getSIG() {
        return SIG;
    }

    public String getSLSNAME() {
        return SLSNAME;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public String getSUBBRAND() {
        return SUBBRAND;
    }

    public String getSUBBRANDNAME() {
        return SUBBRANDNAME;
    }

    public String getTRANSDATE() {
        return TRANSDATE;
    }

    public void setBID(String BID) {
        this.BID = BID;
    }

    public void setBNAME(String BNAME) {
        this.BNAME = BNAME;
    }

    public void setBRAND(String BRAND) {
        this.BRAND = BRAND;
    }

    public void setBRANDNAME(String BRANDNAME) {
        this.BRANDNAME = BRANDNAME;
    }

    public void setCUSTNAME(String CUSTNAME) {
        this.CUSTNAME = CUSTNAME;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setEID(String EID) {
        this.EID = EID;
    }

    public void setENAME(String ENAME) {
        this.ENAME = ENAME;
    }

    public void setPHOTO(String PHOTO) {
        this.PHOTO = PHOTO;
    }

    public void setPRLIN(String PRLIN) {
        this.PRLIN = PRLIN;
    }

    public void setPRLINNAME(String PRLINNAME) {
        this.PRLINNAME = PRLINNAME;
    }

    public void setREASON(String REASON) {
        this.REASON = REASON;
    }

    public void setREASON_DESC(String REASON_DESC) {
        this.REASON_DESC = REASON_DESC;
    }

    public void setREASON_NOTE(String REASON_NOTE) {
        this.REASON_NOTE = REASON_NOTE;
    }

    public void setREASON_TYPE(String REASON_TYPE) {
        this.REASON_TYPE = REASON_TYPE;
    }

    public void setRID(String RID) {
        this.RID = RID;
    }

    public void setRNAME(String RNAME) {
        this.RNAME = RNAME;
    }

    public void setSIG(String SIG) {
        this.SIG = SIG;
    }

    public void setSLSNAME(String SLSNAME) {
        this.SLSNAME = SLSNAME;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public void setSUBBRAND(String SUBBRAND) {
        this.SUBBRAND = SUBBRAND;
    }

    public void setSUBBRANDNAME(String SUBBRANDNAME) {
        this.SUBBRANDNAME = SUBBRANDNAME;
    }

    public void setTRANSDATE(String TRANSDATE) {
        this.TRANSDATE = TRANSDATE;
    }
}
