/*
 * Holds one FSF_REQUEST row of ESKA.db as fields with one-line getters and setters that read or
 * write them directly. The annotation on each field gives the column's type, its declared length
 * and whether it is part of the primary key; every column here is NVARCHAR. Seven fields make up
 * that key: RID, EID, BID, SLSNO, CUSTNO, DOCNO and FLAG_REQUEST. Each field starts as an empty
 * string, so a new instance has no nulls until a setter stores one.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * The database and table names are given only by these annotations; nothing in the class refers to
 * them.
 */
@Database(name = "ESKA.db")
@Table(name = "FSF_REQUEST")
public class FSfRequestModel {
    /**
     * The constructor body is empty; the empty-string defaults come from the field initializers.
     */
    public FSfRequestModel() {
    }

    public String getASSET_ID() { return ASSET_ID; }

    /**
     * Each setter stores its argument unchanged, with no trimming and no check against the
     * declared length. A 25-character ASSET_ID stays 25 characters in the object, even though the
     * column declares 20.
     */
    public void setASSET_ID(String ASSET_ID) { this.ASSET_ID = ASSET_ID; }

    public String getASSET_NO() { return ASSET_NO; }

    public void setASSET_NO(String ASSET_NO) { this.ASSET_NO = ASSET_NO; }

    public String getBID() { return BID; }

    public void setBID(String BID) { this.BID = BID; }

    public String getBNAME() { return BNAME; }

    public void setBNAME(String BNAME) { this.BNAME = BNAME; }

    public String getCLASS() { return CLASS; }

    public void setCLASS(String CLASS) { this.CLASS = CLASS; }

    public String getCONDITION() { return CONDITION; }

    public void setCONDITION(String CONDITION) { this.CONDITION = CONDITION; }

    public String getCUSTNAME() { return CUSTNAME; }

    public void setCUSTNAME(String CUSTNAME) { this.CUSTNAME = CUSTNAME; }

    public String getCUSTNO() { return CUSTNO; }

    public void setCUSTNO(String CUSTNO) { this.CUSTNO = CUSTNO; }

    public String getDOCNO() { return DOCNO; }

    public void setDOCNO(String DOCNO) { this.DOCNO = DOCNO; }

    public String getEID() { return EID; }

    public void setEID(String EID) { this.EID = EID; }

    public String getENAME() { return ENAME; }

    public void setENAME(String ENAME) { this.ENAME = ENAME; }

    public String getFLAG_APPROVE() { return FLAG_APPROVE; }

    public void setFLAG_APPROVE(String FLAG_APPROVE) { this.FLAG_APPROVE = FLAG_APPROVE; }

    public String getFLAG_KIRIM() { return FLAG_KIRIM; }

    public void setFLAG_KIRIM(String FLAG_KIRIM) { this.FLAG_KIRIM = FLAG_KIRIM; }

    public String getFLAG_REQUEST() { return FLAG_REQUEST; }

    /**
     * Unlike FLAG_APPROVE and FLAG_KIRIM, FLAG_REQUEST is a key field. Changing it on an instance
     * gives that object a different key, while the other two flags can change without that effect.
     */
    public void setFLAG_REQUEST(String FLAG_REQUEST) { this.FLAG_REQUEST = FLAG_REQUEST; }

    public String getID_SF() { return ID_SF; }

    public void setID_SF(String ID_SF) { this.ID_SF = ID_SF; }

    public String getKEY() { return KEY; }

    public void setKEY(String KEY) { this.KEY = KEY; }

    public String getMERK_SF() { return MERK_SF; }

    public void setMERK_SF(String MERK_SF) { this.MERK_SF = MERK_SF; }

    public String getMODEL() { return MODEL; }

    public void setMODEL(String MODEL) { this.MODEL = MODEL; }

    public String getNAME_SF() { return NAME_SF; }

    public void setNAME_SF(String NAME_SF) { this.NAME_SF = NAME_SF; }

    public String getOWNER() { return OWNER; }

    public void setOWNER(String OWNER) { this.OWNER = OWNER; }

    public String getPHOTO() { return PHOTO; }

    public void setPHOTO(String PHOTO) { this.PHOTO = PHOTO; }

    public String getPHOTO_PIC() { return PHOTO_PIC; }

    public void setPHOTO_PIC(String PHOTO_PIC) { this.PHOTO_PIC = PHOTO_PIC; }

    public String getPROPERTIES() { return PROPERTIES; }

    public void setPROPERTIES(String PROPERTIES) { this.PROPERTIES = PROPERTIES; }

    public String getQUILT() { return QUILT; }

    public void setQUILT(String QUILT) { this.QUILT = QUILT; }

    public String getREASON() { return REASON; }

    public void setREASON(String REASON) { this.REASON = REASON; }

    public String getREQUESTDATE() { return REQUESTDATE; }

    public void setREQUESTDATE(String REQUESTDATE) { this.REQUESTDATE = REQUESTDATE; }

    public String getRID() { return RID; }

    public void setRID(String RID) { this.RID = RID; }

    public String getRNAME() { return RNAME; }

    public void setRNAME(String RNAME) { this.RNAME = RNAME; }

    public String getSERIALNUMBER() { return SERIALNUMBER; }

    public void setSERIALNUMBER(String SERIALNUMBER) { this.SERIALNUMBER = SERIALNUMBER; }

    public String getSHOVEL() { return SHOVEL; }

    public void setSHOVEL(String SHOVEL) { this.SHOVEL = SHOVEL; }

    public String getSIG() { return SIG; }

    public void setSIG(String SIG) { this.SIG = SIG; }

    public String getSIG_SALES() { return SIG_SALES; }

    public void setSIG_SALES(String SIG_SALES) { this.SIG_SALES = SIG_SALES; }

    public String getSIZE_SF() { return SIZE_SF; }

    public void setSIZE_SF(String SIZE_SF) { this.SIZE_SF = SIZE_SF; }

    public String getSLSNAME() { return SLSNAME; }

    public void setSLSNAME(String SLSNAME) { this.SLSNAME = SLSNAME; }

    public String getSLSNO() { return SLSNO; }

    public void setSLSNO(String SLSNO) { this.SLSNO = SLSNO; }

    public String getTYPE_SF() { return TYPE_SF; }

    public void setTYPE_SF(String TYPE_SF) { this.TYPE_SF = TYPE_SF; }

    /**
     * Ids and names come in pairs. RID, EID, BID, SLSNO and CUSTNO are key parts of length 20, and
     * each is followed by a length-100 name field outside the key. Renaming therefore never
     * changes a row's key.
     */
    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String RID = "";
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String RNAME = "";
    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String EID = "";
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String ENAME ="";
    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String BID = "";
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String BNAME ="";
    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String SLSNO = "";
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String SLSNAME ="";
    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNAME ="";
    /**
     * DOCNO and REQUESTDATE are both declared with length 10, but only DOCNO is in the key. Two
     * rows that differ only in REQUESTDATE share a key, while two that differ only in DOCNO do
     * not.
     */
    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String DOCNO ="";
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String REQUESTDATE ="";
    @Column(length = 30, type = FieldTypeEnum.NVARCHAR)
    private String SERIALNUMBER ="";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String ASSET_ID ="";
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String CONDITION ="";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String TYPE_SF ="";
    @Column(length = 30, type = FieldTypeEnum.NVARCHAR)
    private String NAME_SF ="";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String SIZE_SF ="";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String MERK_SF ="";
    /**
     * REASON, PHOTO, SIG and SIG_SALES share the widest declared length, 255, with PHOTO_PIC at
     * the end. Nothing in this class checks that their contents fit.
     */
    @Column(length = 255, type = FieldTypeEnum.NVARCHAR)
    private String REASON ="";
    @Column(length = 255, type = FieldTypeEnum.NVARCHAR)
    private String PHOTO ="";
    @Column(length = 255, type = FieldTypeEnum.NVARCHAR)
    private String SIG ="";
    @Column(length = 255, type = FieldTypeEnum.NVARCHAR)
    private String SIG_SALES ="";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_APPROVE ="";
    /**
     * FLAG_REQUEST is the only one-character key field. Together with the six id fields before it,
     * the declared key lengths total 20 × 5 + 10 + 1 = 111 characters.
     */
    @Column(length = 1, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_REQUEST ="";
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String OWNER ="";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_KIRIM ="";
    @Column(length = 30, type = FieldTypeEnum.NVARCHAR)
    private String CLASS ="";
    @Column(length = 30, type = FieldTypeEnum.NVARCHAR)
    private String MODEL ="";
    @Column(length = 30, type = FieldTypeEnum.NVARCHAR)
    private String PROPERTIES ="";
    /**
     * QUILT, KEY and SHOVEL are one-character text fields outside the key, like FLAG_APPROVE and
     * FLAG_KIRIM. Despite its name, KEY is an ordinary column with no primaryKey flag.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String QUILT ="";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String KEY ="";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String SHOVEL = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String ASSET_NO ="";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String ID_SF ="";
    /**
     * PHOTO_PIC has the same declared length as PHOTO, but it is a separate column with its own
     * getter and setter, so setting one leaves the other untouched.
     */
    @Column(length = 255, type = FieldTypeEnum.NVARCHAR)
    private String PHOTO_PIC ="";

}
