package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "M_SDEAL_H")
public class MSDealHModel {

    /**
     * ID is the only primary key. It is "" until set, so two unsaved instances share the same key.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 30, primaryKey = true)
    private String ID = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 30)
    private String SDESC = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 100)
    private String LDESC = "";

    /**
     * VALID_F and VALID_T are text of at most 10 characters. Nothing here parses, checks or orders
     * them, so their format and their order are up to the callers.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String VALID_F = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String VALID_T = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 30)
    private String REFID = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 100)
    private String FILE_SK = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 100)
    private String FILE_KTLG = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 200)
    private String REMARK = "";

    /**
     * DRULE, LIMIT_USE and the FL_ flags below are declared one character wide. This class does
     * not limit which characters they may hold.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String DRULE = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String LIMIT_USE = "";

    /**
     * LIMIT_VAL and LIMIT_OUTS default to 0.0, so an unset limit reads the same as a stored zero.
     * No rule between the two values is checked here.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private double LIMIT_VAL = 0.0;

    @Column(type = FieldTypeEnum.FLOAT)
    private double LIMIT_OUTS = 0.0;

    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String FL_SPI = "";

    /**
     * MIN_SPI_BUY is an int that defaults to 0, so an unset value cannot be told apart from an
     * explicit zero.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int MIN_SPI_BUY = 0;

    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String FL_RM = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String FL_HD = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String FL_ACT = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String FL_APP = "";

    /**
     * Dates here are text of at most 10 characters. The user columns differ in width: CBY allows
     * 30 but MBY and APPBY allow 40. So a 35-character value fits MBY but is too long for CBY.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String CDATE = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 30)
    private String CBY = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String MDATE = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 40)
    private String MBY = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String APPDATE = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 40)
    private String APPBY = "";

    /**
     * FL_OVERBUY is declared 40 characters wide, so unlike the other FL_ columns it is not limited
     * to one character.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 40)
    private String FL_OVERBUY = "";

    /**
     * UOM_BASE, COPY_SEQ and STEP are ints that default to 0, like MIN_SPI_BUY.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int UOM_BASE = 0;

    @Column(type = FieldTypeEnum.INTEGER)
    private int COPY_SEQ = 0;

    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String FL_ONEUSE = "";

    /**
     * TOP_TRX_CD allows 20 characters. Its companion TOP_TRX_FL allows one.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20)
    private String TOP_TRX_CD = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String TOP_TRX_FL = "";

    @Column(type = FieldTypeEnum.INTEGER)
    private int STEP = 0;

    /**
     * FL_UOM is 25 characters wide, so it is not a single-character flag either.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 25)
    private String FL_UOM = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String FL_PROMO = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String DISCTYPE = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String CAL_REMAINING = "";

    /**
     * @return The ID
     */
    public String getID() {
        return ID;
    }

    /**
     * @param ID The ID
     */
    public void setID(String ID) {
        // Setters in this class store the argument exactly as given. There is no null check and no
        // check against the declared length: a null or a 31-character ID is kept as is.
        this.ID = ID;
    }

    /**
     * @return The SDESC
     */
    public String getSDESC() {
        return SDESC;
    }

    /**
     * @param SDESC The SDESC
     */
    public void setSDESC(String SDESC) {
        this.SDESC = SDESC;
    }

    /**
     * @return The LDESC
     */
    public String getLDESC() {
        return LDESC;
    }

    /**
     * @param LDESC The LDESC
     */
    public void setLDESC(String LDESC) {
        this.LDESC = LDESC;
    }

    /**
     * @return The VALID_F
     */
    public String getVALID_F() {
        return VALID_F;
    }

    /**
     * @param VALID_F The VALID_F
     */
    public void setVALID_F(String VALID_F) {
        this.VALID_F = VALID_F;
    }

    /**
     * @return The VALID_T
     */
    public String getVALID_T() {
        return VALID_T;
    }

    /**
     * @param VALID_T The VALID_T
     */
    public void setVALID_T(String VALID_T) {
        this.VALID_T = VALID_T;
    }

    /**
     * @return The REFID
     */
    public String getREFID() {
        return REFID;
    }

    /**
     * @param REFID The REFID
     */
    public void setREFID(String REFID) {
        this.REFID = REFID;
    }

    /**
     * @return The FILE_SK
     */
    public String getFILE_SK() {
        return FILE_SK;
    }

    /**
     * @param FILE_SK The FILE_SK
     */
    public void setFILE_SK(String FILE_SK) {
        this.FILE_SK = FILE_SK;
    }

    /**
     * @return The FILE_KTLG
     */
    public String getFILE_KTLG() {
        return FILE_KTLG;
    }

    /**
     * @param FILE_KTLG The FILE_KTLG
     */
    public void setFILE_KTLG(String FILE_KTLG) {
        this.FILE_KTLG = FILE_KTLG;
    }

    /**
     * @return The REMARK
     */
    public String getREMARK() {
        return REMARK;
    }

    /**
     * @param REMARK The REMARK
     */
    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    /**
     * @return The DRULE
     */
    public String getDRULE() {
        return DRULE;
    }

    /**
     * @param DRULE The DRULE
     */
    public void setDRULE(String DRULE) {
        this.DRULE = DRULE;
    }

    /**
     * @return The LIMIT_USE
     */
    public String getLIMIT_USE() {
        return LIMIT_USE;
    }

    /**
     * @param LIMIT_USE The LIMIT_USE
     */
    public void setLIMIT_USE(String LIMIT_USE) {
        this.LIMIT_USE = LIMIT_USE;
    }

    /**
     * @return The LIMIT_VAL
     */
    public double getLIMIT_VAL() {
        // Doubles come back as stored, with no rounding here.
        return LIMIT_VAL;
    }

    /**
     * @param LIMIT_VAL The LIMIT_VAL
     */
    public void setLIMIT_VAL(double LIMIT_VAL) {
        this.LIMIT_VAL = LIMIT_VAL;
    }

    /**
     * @return The LIMIT_OUTS
     */
    public double getLIMIT_OUTS() {
        return LIMIT_OUTS;
    }

    /**
     * @param LIMIT_OUTS The LIMIT_OUTS
     */
    public void setLIMIT_OUTS(double LIMIT_OUTS) {
        this.LIMIT_OUTS = LIMIT_OUTS;
    }

    /**
     * @return The FL_SPI
     */
    public String getFL_SPI() {
        return FL_SPI;
    }

    /**
     * @param FL_SPI The FL_SPI
     */
    public void setFL_SPI(String FL_SPI) {
        this.FL_SPI = FL_SPI;
    }

    /**
     * @return The MIN_SPI_BUY
     */
    public int getMIN_SPI_BUY() {
        return MIN_SPI_BUY;
    }

    /**
     * @param MIN_SPI_BUY The MIN_SPI_BUY
     */
    public void setMIN_SPI_BUY(int MIN_SPI_BUY) {
        this.MIN_SPI_BUY = MIN_SPI_BUY;
    }

    /**
     * @return The FL_RM
     */
    public String getFL_RM() {
        return FL_RM;
    }

    /**
     * @param FL_RM The FL_RM
     */
    public void setFL_RM(String FL_RM) {
        this.FL_RM = FL_RM;
    }

    /**
     * @return The FL_HD
     */
    public String getFL_HD() {
        return FL_HD;
    }

    /**
     * @param FL_HD The FL_HD
     */
    public void setFL_HD(String FL_HD) {
        this.FL_HD = FL_HD;
    }

    /**
     * @return The FL_ACT
     */
    public String getFL_ACT() {
        return FL_ACT;
    }

    /**
     * @param FL_ACT The FL_ACT
     */
    public void setFL_ACT(String FL_ACT) {
        this.FL_ACT = FL_ACT;
    }

    /**
     * @return The FL_APP
     */
    public String getFL_APP() {
        return FL_APP;
    }

    /**
     * @param FL_APP The FL_APP
     */
    public void setFL_APP(String FL_APP) {
        this.FL_APP = FL_APP;
    }

    /**
     * @return The CDATE
     */
    public String getCDATE() {
        return CDATE;
    }

    /**
     * @param CDATE The CDATE
     */
    public void setCDATE(String CDATE) {
        this.CDATE = CDATE;
    }

    /**
     * @return The CBY
     */
    public String getCBY() {
        return CBY;
    }

    /**
     * @param CBY The CBY
     */
    public void setCBY(String CBY) {
        this.CBY = CBY;
    }

    /**
     * @return The MDATE
     */
    public String getMDATE() {
        return MDATE;
    }

    /**
     * @param MDATE The MDATE
     */
    public void setMDATE(String MDATE) {
        this.MDATE = MDATE;
    }

    /**
     * @return The MBY
     */
    public String getMBY() {
        return MBY;
    }

    /**
     * @param MBY The MBY
     */
    public void setMBY(String MBY) {
        this.MBY = MBY;
    }

    /**
     * @return The APPDATE
     */
    public String getAPPDATE() {
        return APPDATE;
    }

    /**
     * @param APPDATE The APPDATE
     */
    public void setAPPDATE(String APPDATE) {
        this.APPDATE = APPDATE;
    }

    /**
     * @return The APPBY
     */
    public String getAPPBY() {
        return APPBY;
    }

    /**
     * @param APPBY The APPBY
     */
    public void setAPPBY(String APPBY) {
        this.APPBY = APPBY;
    }

    /**
     * @return The FL_OVERBUY
     */
    public String getFL_OVERBUY() {
        return FL_OVERBUY;
    }

    /**
     * @param FL_OVERBUY The FL_OVERBUY
     */
    public void setFL_OVERBUY(String FL_OVERBUY) {
        this.FL_OVERBUY = FL_OVERBUY;
    }

    /**
     * @return The UOM_BASE
     */
    public int getUOM_BASE() {
        return UOM_BASE;
    }

    /**
     * @param UOM_BASE The UOM_BASE
     */
    public void setUOM_BASE(int UOM_BASE) {
        this.UOM_BASE = UOM_BASE;
    }

    /**
     * @return The COPY_SEQ
     */
    public int getCOPY_SEQ() {
        return COPY_SEQ;
    }

    /**
     * @param COPY_SEQ The COPY_SEQ
     */
    public void setCOPY_SEQ(int COPY_SEQ) {
        this.COPY_SEQ = COPY_SEQ;
    }

    /**
     * @return The FL_ONEUSE
     */
    public String getFL_ONEUSE() {
        return FL_ONEUSE;
    }

    /**
     * @param FL_ONEUSE The FL_ONEUSE
     */
    public void setFL_ONEUSE(String FL_ONEUSE) {
        this.FL_ONEUSE = FL_ONEUSE;
    }

    /**
     * @return The TOP_TRX_CD
     */
    public String getTOP_TRX_CD() {
        return TOP_TRX_CD;
    }

    /**
     * @param TOP_TRX_CD The TOP_TRX_CD
     */
    public void setTOP_TRX_CD(String TOP_TRX_CD) {
        this.TOP_TRX_CD = TOP_TRX_CD;
    }

    /**
     * @return The TOP_TRX_FL
     */
    public String getTOP_TRX_FL() {
        return TOP_TRX_FL;
    }

    /**
     * @param TOP_TRX_FL The TOP_TRX_FL
     */
    public void setTOP_TRX_FL(String TOP_TRX_FL) {
        this.TOP_TRX_FL = TOP_TRX_FL;
    }

    /**
     * @return The STEP
     */
    public int getSTEP() {
        return STEP;
    }

    /**
     * @param STEP The STEP
     */
    public void setSTEP(int STEP) {
        this.STEP = STEP;
    }

    /**
     * @return The FL_UOM
     */
    public String getFL_UOM() {
        return FL_UOM;
    }

    /**
     * @param FL_UOM The FL_UOM
     */
    public void setFL_UOM(String FL_UOM) {
        this.FL_UOM = FL_UOM;
    }

    /**
     * @return The FL_PROMO
     */
    public String getFL_PROMO() {
        return FL_PROMO;
    }

    /**
     * @param FL_PROMO The FL_PROMO
     */
    public void setFL_PROMO(String FL_PROMO) {
        this.FL_PROMO = FL_PROMO;
    }

    /**
     * @return The DISCTYPE
     */
    public String getDISCTYPE() {
        return DISCTYPE;
    }

    /**
     * @param DISCTYPE The DISCTYPE
     */
    public void setDISCTYPE(String DISCTYPE) {
        this.DISCTYPE = DISCTYPE;
    }

    /**
     * @return The CAL_REMAINING
     */
    public String getCAL_REMAINING() {
        return CAL_REMAINING;
    }

    /**
     * @param CAL_REMAINING The CAL_REMAINING
     */
    public void setCAL_REMAINING(String CAL_REMAINING) {
        this.CAL_REMAINING = CAL_REMAINING;
    }
}
