/*
 * Holds one row of M_SDEAL_SPI in ESKA.db, keyed by the pair SD_ID and ROW_ID, with a plain getter
 * and setter for every column. Quantities and values are doubles declared as FLOAT columns, and
 * flags are one-character strings. Every field starts as an empty string or zero.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "M_SDEAL_SPI")
public class MSDealSPIModel {
    /**
     * SD_ID and ROW_ID are both flagged primaryKey, so a row is identified by the pair. For
     * example, SD_ID "A" with ROW_ID 1 and SD_ID "A" with ROW_ID 2 are two separate rows.
     */
    @Column(length = 30, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String SD_ID = "";
    @Column(primaryKey = true, type = FieldTypeEnum.INTEGER)
    private int ROW_ID = 0;
    @Column(length = 30, type = FieldTypeEnum.NVARCHAR)
    private String PCODE = "";
    /**
     * MIN_TP and FL_MUSTBUY are declared one character long, and the setters do not check this.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String MIN_TP = "";
    /**
     * MIN_QTY and MIN_VAL are doubles, so fractional amounts are kept, unlike the int quantities
     * in MSDealSPIFModel.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private double MIN_QTY = 0;
    @Column(type = FieldTypeEnum.FLOAT)
    private double MIN_VAL = 0;
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FL_MUSTBUY = "";
    /**
     * UOM_BASE is an int here but a 30-character string in MSDealSPIFModel.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int UOM_BASE = 0;

    public String getFL_MUSTBUY() {
        return FL_MUSTBUY;
    }

    public double getMIN_QTY() {
        return MIN_QTY;
    }

    public String getMIN_TP() {
        return MIN_TP;
    }

    public double getMIN_VAL() {
        return MIN_VAL;
    }

    public String getPCODE() {
        return PCODE;
    }

    public int getROW_ID() {
        return ROW_ID;
    }

    public String getSD_ID() {
        return SD_ID;
    }

    public int getUOM_BASE() {
        return UOM_BASE;
    }

    public void setFL_MUSTBUY(String value) { this.FL_MUSTBUY = value;
    }

    public void setMIN_QTY(double value) { this.MIN_QTY = value;
    }

    public void setMIN_TP(String value) { this.MIN_TP = value;
    }

    public void setMIN_VAL(double value) { this.MIN_VAL = value;
    }

    public void setPCODE(String value) { this.PCODE = value;
    }

    public void setROW_ID(int value) { this.ROW_ID = value;
    }

    public void setSD_ID(String value) { this.SD_ID = value;
    }

    public void setUOM_BASE(int value) { this.UOM_BASE = value;
    }
}
