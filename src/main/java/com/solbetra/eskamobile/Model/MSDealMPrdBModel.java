package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * Row of table M_SDEAL_M_PRD_B in ESKA.db. Four fields together form the primary key.
 */
@Database(name = "ESKA.db")
@Table(name = "M_SDEAL_M_PRD_B")
public class MSDealMPrdBModel {

    /**
     * The key is SD_ID, M_ROW_ID, M_PRD_ROW_ID and ROW_ID together. For example, ("A",1,1,1) and
     * ("A",1,1,2) are distinct rows. This SD_ID is declared 20 wide.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20, primaryKey = true)
    private String SD_ID = "";

    @Column(type = FieldTypeEnum.INTEGER, primaryKey = true)
    private int M_ROW_ID = 0;

    @Column(type = FieldTypeEnum.INTEGER, primaryKey = true)
    private int M_PRD_ROW_ID = 0;

    @Column(type = FieldTypeEnum.INTEGER, primaryKey = true)
    private int ROW_ID = 0;

    /**
     * PCODE and UOM each allow 25 characters. They are not part of the key, so two rows may repeat
     * the same PCODE.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 25)
    private String PCODE = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 25)
    private String UOM = "";

    /**
     * QTY and MAX_QTY are DOUBLE columns defaulting to 0. QTY is not checked against MAX_QTY here.
     */
    @Column(type = FieldTypeEnum.DOUBLE)
    private double QTY = 0;

    @Column(type = FieldTypeEnum.DOUBLE)
    private double MAX_QTY = 0;

    /**
     * @return The SD_ID
     */
    public String getSD_ID() {
        return SD_ID;
    }

    /**
     * @param SD_ID The SD_ID
     */
    public void setSD_ID(String SD_ID) {
        this.SD_ID = SD_ID;
    }

    /**
     * @return The M_ROW_ID
     */
    public int getM_ROW_ID() {
        return M_ROW_ID;
    }

    /**
     * @param M_ROW_ID The M_ROW_ID
     */
    public void setM_ROW_ID(int M_ROW_ID) {
        this.M_ROW_ID = M_ROW_ID;
    }

    /**
     * @return The M_PRD_ROW_ID
     */
    public int getM_PRD_ROW_ID() {
        return M_PRD_ROW_ID;
    }

    /**
     * @param M_PRD_ROW_ID The M_PRD_ROW_ID
     */
    public void setM_PRD_ROW_ID(int M_PRD_ROW_ID) {
        this.M_PRD_ROW_ID = M_PRD_ROW_ID;
    }

    /**
     * @return The ROW_ID
     */
    public int getROW_ID() {
        return ROW_ID;
    }

    /**
     * @param ROW_ID The ROW_ID
     */
    public void setROW_ID(int ROW_ID) {
        this.ROW_ID = ROW_ID;
    }

    /**
     * @return The PCODE
     */
    public String getPCODE() {
        return PCODE;
    }

    /**
     * @param PCODE The PCODE
     */
    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    /**
     * @return The UOM
     */
    public String getUOM() {
        return UOM;
    }

    /**
     * @param UOM The UOM
     */
    public void setUOM(String UOM) {
        this.UOM = UOM;
    }

    /**
     * @return The QTY
     */
    public double getQTY() {
        return QTY;
    }

    /**
     * @param QTY The QTY
     */
    public void setQTY(double QTY) {
        this.QTY = QTY;
    }

    /**
     * @return The MAX_QTY
     */
    public double getMAX_QTY() {
        return MAX_QTY;
    }

    /**
     * @param MAX_QTY The MAX_QTY
     */
    public void setMAX_QTY(double MAX_QTY) {
        this.MAX_QTY = MAX_QTY;
    }
}
