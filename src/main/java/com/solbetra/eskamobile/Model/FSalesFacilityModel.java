/*
 * Holds one row of the FSALESFACILITY table in ESKA.db as a mutable bean of 34 text columns, each
 * starting as "". Ten columns carry primaryKey = true: RID, EID, BID, SLSNO, CUSTNO, ID_SF,
 * REGISTEREDDATE, SERIALNUMBER, ASSET_ID and ASSET_NO. A row is identified only by all ten
 * together. The other columns hold descriptive text, one-character flags, LA and LG as text, and
 * several 255-wide values. Every column has a getter and a setter that pass values through
 * untouched, so all validation and derivation happen in callers.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FSALESFACILITY")
public class FSalesFacilityModel {
    /**
     * RID, EID, BID, SLSNO and CUSTNO are each a 20-wide key column followed by a 100-wide non-key
     * column: RNAME, ENAME, BNAME, SLSNAME and CUSTNAME. Those five are not in the key, so
     * changing one does not change which row an instance denotes.
     */
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String RID = "";
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String RNAME = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String EID = "";
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String ENAME = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String BID = "";
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String BNAME = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String SLSNO = "";
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String SLSNAME = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String CUSTNO = "";
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNAME = "";
    /**
     * ID_SF is a key column, so records that match in every other key column but differ in ID_SF
     * are distinct keys.
     */
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String ID_SF = "";
    /**
     * REGISTEREDDATE is in the key but UNREGISTEREDDATE is not, and both are 10-wide text. For
     * example, two records with equal key values except for REGISTEREDDATE give two distinct keys.
     * Setting UNREGISTEREDDATE on an existing record leaves its key unchanged.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String REGISTEREDDATE = "";
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String UNREGISTEREDDATE = "";
    /**
     * SERIALNUMBER is the widest key column at 30 characters; the other key columns are 20 wide,
     * except REGISTEREDDATE at 10.
     */
    @Column(length = 30, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String SERIALNUMBER = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String TYPE_SF = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String MERK_SF = "";
    /**
     * ASSET_ID and ASSET_NO are both key columns and are set independently; nothing here keeps
     * them consistent with each other.
     */
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String ASSET_ID = "";
    @Column(length = 30, type = FieldTypeEnum.NVARCHAR)
    private String NAME_SF = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String SIZE_SF = "";
    /**
     * PHOTO, SIG, SIG_SALES, ADDRESS and PHOTO_PIC are the widest columns at 255, and the bean
     * holds only their text.
     */
    @Column(length = 255, type = FieldTypeEnum.NVARCHAR)
    private String PHOTO = "";
    @Column(length = 255, type = FieldTypeEnum.NVARCHAR)
    private String SIG = "";
    @Column(length = 255, type = FieldTypeEnum.NVARCHAR)
    private String SIG_SALES = "";
    /**
     * FLAG_STATUS and TAGGING_COLOR are one character wide, and their allowed values are not
     * defined in this class.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_STATUS = "";
    /**
     * LA and LG are kept as 50-wide text rather than numbers. A caller that needs numeric values
     * must parse them and handle "" or malformed text.
     */
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String LA = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String LG = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String TAGGING_COLOR = "";
    @Column(length = 30, type = FieldTypeEnum.NVARCHAR)
    private String CLASS = "";
    @Column(length = 30, type = FieldTypeEnum.NVARCHAR)
    private String MODEL = "";
    @Column(length = 30, type = FieldTypeEnum.NVARCHAR)
    private String PROPERTIES = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String ASSET_NO = "";
    /**
     * LAST_INSPECTED_DATE is 20 wide, twice the width of REGISTEREDDATE and UNREGISTEREDDATE, and
     * it is not part of the key.
     */
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String LAST_INSPECTED_DATE = "";
    @Column(length = 255, type = FieldTypeEnum.NVARCHAR)
    private String ADDRESS = "";
    @Column(length = 255, type = FieldTypeEnum.NVARCHAR)
    private String PHOTO_PIC = "";
    @Column(length = 30, type = FieldTypeEnum.NVARCHAR)
    private String OWNER = "";

    /**
     * Getters return the stored reference as is; on a fresh instance each one returns "", never
     * null.
     */
    public String getADDRESS() {
        return ADDRESS;
    }

    public String getASSET_ID() {
        return ASSET_ID;
    }

    public String getASSET_NO() {
        return ASSET_NO;
    }

    public String getBID() {
        return BID;
    }

    public String getBNAME() {
        return BNAME;
    }

    public String getCLASS() {
        return CLASS;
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

    public String getFLAG_STATUS() {
        return FLAG_STATUS;
    }

    public String getID_SF() {
        return ID_SF;
    }

    public String getLA() {
        return LA;
    }

    public String getLAST_INSPECTED_DATE() {
        return LAST_INSPECTED_DATE;
    }

    public String getLG() {
        return LG;
    }

    public String getMERK_SF() {
        return MERK_SF;
    }

    public String getMODEL() {
        return MODEL;
    }

    public String getNAME_SF() {
        return NAME_SF;
    }

    public String getOWNER() {
        return OWNER;
    }

    public String getPHOTO() {
        return PHOTO;
    }

    public String getPHOTO_PIC() {
        return PHOTO_PIC;
    }

    public String getPROPERTIES() {
        return PROPERTIES;
    }

    public String getREGISTEREDDATE() {
        return REGISTEREDDATE;
    }

    public String getRID() {
        return RID;
    }

    public String getRNAME() {
        return RNAME;
    }

    public String getSERIALNUMBER() {
        return SERIALNUMBER;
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

    public String getTAGGING_COLOR() {
        return TAGGING_COLOR;
    }

    public String getTYPE_SF() {
        return TYPE_SF;
    }

    public String getUNREGISTEREDDATE() {
        return UNREGISTEREDDATE;
    }

    /**
     * Setters assign the argument with no null, trim or width check. Setting a key column to null,
     * or to text longer than its declared width, is not rejected here.
     */
    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public void setASSET_ID(String ASSET_ID) {
        this.ASSET_ID = ASSET_ID;
    }

    public void setASSET_NO(String ASSET_NO) {
        this.ASSET_NO = ASSET_NO;
    }

    public void setBID(String BID) {
        this.BID = BID;
    }

    public void setBNAME(String BNAME) {
        this.BNAME = BNAME;
    }

    public void setCLASS(String CLASS) {
        this.CLASS = CLASS;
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

    public void setFLAG_STATUS(String FLAG_STATUS) {
        this.FLAG_STATUS = FLAG_STATUS;
    }

    public void setID_SF(String ID_SF) {
        this.ID_SF = ID_SF;
    }

    public void setLA(String LA) {
        this.LA = LA;
    }

    public void setLAST_INSPECTED_DATE(String LAST_INSPECTED_DATE) {
        this.LAST_INSPECTED_DATE = LAST_INSPECTED_DATE;
    }

    public void setLG(String LG) {
        this.LG = LG;
    }

    public void setMERK_SF(String MERK_SF) {
        this.MERK_SF = MERK_SF;
    }

    public void setMODEL(String MODEL) {
        this.MODEL = MODEL;
    }

    public void setNAME_SF(String NAME_SF) {
        this.NAME_SF = NAME_SF;
    }

    public void setOWNER(String OWNER) {
        this.OWNER = OWNER;
    }

    public void setPHOTO(String PHOTO) {
        this.PHOTO = PHOTO;
    }

    public void setPHOTO_PIC(String PHOTO_PIC) {
        this.PHOTO_PIC = PHOTO_PIC;
    }

    public void setPROPERTIES(String PROPERTIES) {
        this.PROPERTIES = PROPERTIES;
    }

    public void setREGISTEREDDATE(String REGISTEREDDATE) {
        this.REGISTEREDDATE = REGISTEREDDATE;
    }

    public void setRID(String RID) {
        this.RID = RID;
    }

    public void setRNAME(String RNAME) {
        this.RNAME = RNAME;
    }

    public void setSERIALNUMBER(String SERIALNUMBER) {
        this.SERIALNUMBER = SERIALNUMBER;
    }

    public void setSIG(String SIG) {
        this.SIG = SIG;
    }

    public void setSIG_SALES(String SIG_SALES) {
        this.SIG_SALES = SIG_SALES;
    }

    public void setSIZE_SF(String SIZE_SF) {
        this.SIZE_SF = SIZE_SF;
    }

    public void setSLSNAME(String SLSNAME) {
        this.SLSNAME = SLSNAME;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public void setTAGGING_COLOR(String TAGGING_COLOR) {
        this.TAGGING_COLOR = TAGGING_COLOR;
    }

    public void setTYPE_SF(String TYPE_SF) {
        this.TYPE_SF = TYPE_SF;
    }

    /**
     * Setting UNREGISTEREDDATE does not touch REGISTEREDDATE or any other field.
     */
    public void setUNREGISTEREDDATE(String UNREGISTEREDDATE) {
        this.UNREGISTEREDDATE = UNREGISTEREDDATE;
    }
}
