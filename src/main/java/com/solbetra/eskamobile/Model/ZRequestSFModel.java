/*
 * Row object for table Z_REQUESTSF in ESKA.db. It holds id and name pairs for RID, EID, BID, SLSNO
 * and CUSTNO, a DOCNO and REQUESTEDDATE, four _SF attributes, a REASON, and three 255-character
 * text columns PHOTO, SIG and SIG_SALES. Seven of the fields are marked primaryKey, so a row is
 * matched on all seven together. Every field starts as an empty string and is read and written
 * only through its plain getter and setter.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "Z_REQUESTSF")
public class ZRequestSFModel {
    /**
     * Each id column here is a 20-character key field, while the name column beside it is 100
     * characters and not part of the key. Changing a name therefore leaves the key values
     * untouched.
     */
    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String RID = "";

    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String RNAME = "";

    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String EID = "";

    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String ENAME = "";

    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String BID = "";

    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String BNAME = "";

    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String SLSNO = "";

    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String SLSNAME = "";

    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";

    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNAME = "";

    /**
     * DOCNO and REQUESTEDDATE are only 10 characters wide, yet both belong to the key.
     * REQUESTEDDATE is a String, so whatever text form the caller stores is the value that goes
     * into the key.
     */
    @Column(length = 10, primaryKey = true,type = FieldTypeEnum.NVARCHAR)
    private String DOCNO = "";

    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String REQUESTEDDATE = "";

    /**
     * From here on no column is a key: the four _SF fields, REASON (150 characters) and the three
     * 255-character fields are plain data, and can change without touching the key values.
     */
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String TYPE_SF = "";

    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String MERK_SF = "";

    @Column(length = 30, type = FieldTypeEnum.NVARCHAR)
    private String NAME_SF = "";

    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String SIZE_SF = "";

    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String REASON = "";

    /**
     * PHOTO, SIG and SIG_SALES are declared as text up to 255 characters. The setters do not check
     * that length, so a longer string is held in the object exactly as passed.
     */
    @Column(length = 255, type = FieldTypeEnum.NVARCHAR)
    private String PHOTO = "";

    @Column(length = 255, type = FieldTypeEnum.NVARCHAR)
    private String SIG = "";

    @Column(length = 255, type = FieldTypeEnum.NVARCHAR)
    private String SIG_SALES = "";

    public String getBID() {
        return BID;
    }

    public String getBNAME() {
        return BNAME;
    }

    public String getCUSTNAME() {
        return CUSTNAME;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getDOCNO() {
        return DOCNO;
    }

    public String getEID() {
        return EID;
    }

    public String getENAME() {
        return ENAME;
    }

    public String getMERK_SF() {
        return MERK_SF;
    }

    public String getNAME_SF() {
        return NAME_SF;
    }

    public String getPHOTO() {
        return PHOTO;
    }

    public String getREASON() {
        return REASON;
    }

    public String getREQUESTEDDATE() {
        return REQUESTEDDATE;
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

    public String getSIG_SALES() {
        return SIG_SALES;
    }

    public String getSIZE_SF() {
        return SIZE_SF;
    }

    public String getSLSNAME() {
        return SLSNAME;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public String getTYPE_SF() {
        return TYPE_SF;
    }

    public void setBID(String bid) {
        BID = bid;
    }

    public void setBNAME(String bname) {
        BNAME = bname;
    }

    public void setCUSTNAME(String custname) {
        CUSTNAME = custname;
    }

    public void setCUSTNO(String custno) {
        CUSTNO = custno;
    }

    public void setDOCNO(String docno) {
        DOCNO = docno;
    }

    public void setEID(String eid) {
        EID = eid;
    }

    public void setENAME(String ename) {
        ENAME = ename;
    }

    public void setMERK_SF(String merk_sf) {
        MERK_SF = merk_sf;
    }

    public void setNAME_SF(String name_sf) {
        NAME_SF = name_sf;
    }

    public void setPHOTO(String photo) {
        PHOTO = photo;
    }

    public void setREASON(String reason) {
        REASON = reason;
    }

    public void setREQUESTEDDATE(String requesteddate) {
        REQUESTEDDATE = requesteddate;
    }

    public void setRID(String rid) {
        RID = rid;
    }

    public void setRNAME(String rname) {
        RNAME = rname;
    }

    public void setSIG(String sig) {
        SIG = sig;
    }

    public void setSIG_SALES(String sig_sales) {
        SIG_SALES = sig_sales;
    }

    public void setSIZE_SF(String size_sf) {
        SIZE_SF = size_sf;
    }

    public void setSLSNAME(String slsname) {
        SLSNAME = slsname;
    }

    public void setSLSNO(String slsno) {
        SLSNO = slsno;
    }

    public void setTYPE_SF(String type_sf) {
        TYPE_SF = type_sf;
    }
}
