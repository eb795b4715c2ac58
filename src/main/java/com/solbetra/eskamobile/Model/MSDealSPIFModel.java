/*
 * Holds one row of M_SDEAL_SPI_F in ESKA.db as eight string and int columns, each with a getter
 * and a setter that store the argument as given. No field is flagged primaryKey, so unlike
 * MSDealSPIModel, whose SD_ID and ROW_ID are keys, nothing in this class marks a row as unique.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "M_SDEAL_SPI_F")
public class MSDealSPIFModel {
    /**
     * SD_ID and ROW_ID carry the same column types as the key columns of MSDealSPIModel, but here
     * they are not keys.
     */
    @Column(length = 30, type = FieldTypeEnum.NVARCHAR)
    private String SD_ID = "";
    @Column(type = FieldTypeEnum.INTEGER)
    private int ROW_ID = 0;
    @Column(length = 30, type = FieldTypeEnum.NVARCHAR)
    private String PCODE = "";
    /**
     * LIMIT_FLAG is declared one character long, but the setter accepts any string, so this class
     * does not enforce the length.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String LIMIT_FLAG = "";
    /**
     * LIMIT_QTY and OUTS_QTY are ints that default to 0, so an unset quantity cannot be told apart
     * from a stored zero.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int LIMIT_QTY = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int OUTS_QTY = 0;
    /**
     * UOM_BASE is a 30-character NVARCHAR here, while MSDealSPIModel stores a field of the same
     * name as an int INTEGER. Copying between the two beans therefore needs a String-to-int
     * conversion.
     */
    @Column(length = 30, type = FieldTypeEnum.NVARCHAR)
    private String UOM_BASE = "";
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String UOM_CODE = "";

    public String getLIMIT_FLAG() {
        return LIMIT_FLAG;
    }

    public int getLIMIT_QTY() {
        return LIMIT_QTY;
    }

    public int getOUTS_QTY() {
        return OUTS_QTY;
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

    public String getUOM_BASE() {
        return UOM_BASE;
    }

    public String getUOM_CODE() {
        return UOM_CODE;
    }

    public void setLIMIT_FLAG(String value) { this.LIMIT_FLAG = value;
    }

    public void setLIMIT_QTY(int value) { this.LIMIT_QTY = value;
    }

    public void setOUTS_QTY(int value) { this.OUTS_QTY = value;
    }

    public void setPCODE(String value) { this.PCODE = value;
    }

    public void setROW_ID(int value) { this.ROW_ID = value;
    }

    public void setSD_ID(String value) { this.SD_ID = value;
    }

    public void setUOM_BASE(String value) { this.UOM_BASE = value;
    }

    public void setUOM_CODE(String value) { this.UOM_CODE = value;
    }
}
