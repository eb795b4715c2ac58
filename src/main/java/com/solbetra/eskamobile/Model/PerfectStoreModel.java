/*
 * Holds one row of PERFECT_STORE in ESKA.db. The key spans four string columns, TANGGAL, SLSNO,
 * CUSTNO and CHANNEL, so the same SLSNO and CUSTNO can appear once for each distinct TANGGAL and
 * CHANNEL combination. Eight one-character FLAG_ columns and three _ORIGIN columns follow outside
 * the key. The getters and setters copy each field in and out with no conversion or checks.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "PERFECT_STORE")
public class PerfectStoreModel {
    /**
     * TANGGAL is stored as an 8-character string, so any sorting or comparison on it through
     * String methods is textual rather than numeric.
     */
    @Column(length = 8, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String TANGGAL = "";
    /**
     * SLSNO is declared 10 characters and CUSTNO 25. Their counterparts SLSNO_ORIGIN and
     * CUSTNO_ORIGIN are declared 10 and 18, so a CUSTNO longer than 18 characters exceeds the
     * declared length of CUSTNO_ORIGIN.
     */
    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String SLSNO = "";
    @Column(length = 25, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";
    /**
     * CHANNEL is the last of the four key columns and is declared four characters long.
     */
    @Column(length = 4, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String CHANNEL = "";
    /**
     * Each FLAG_ column is one character and starts empty, so an unset flag is distinguishable
     * from any stored letter. The setters do not enforce the one-character limit.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_MSL = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_NPD = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_PLANOGRAM = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_POSM = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_FRAMING = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_DISPLAY_SECOND = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_DISPLAY_PRIMARY = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_SKU = "";
    /**
     * The three _ORIGIN columns are outside the key, so changing them does not change which row
     * the bean represents.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String SLSNO_ORIGIN = "";
    /**
     * BID_ORIGIN is declared six characters long and has no matching non-origin column in this
     * bean.
     */
    @Column(length = 6, type = FieldTypeEnum.NVARCHAR)
    private String BID_ORIGIN = "";
    @Column(length = 18, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO_ORIGIN = "";

    public String getBID_ORIGIN() {
        return BID_ORIGIN;
    }

    public String getCHANNEL() {
        return CHANNEL;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getCUSTNO_ORIGIN() {
        return CUSTNO_ORIGIN;
    }

    public String getFLAG_DISPLAY_PRIMARY() {
        return FLAG_DISPLAY_PRIMARY;
    }

    public String getFLAG_DISPLAY_SECOND() {
        return FLAG_DISPLAY_SECOND;
    }

    public String getFLAG_FRAMING() {
        return FLAG_FRAMING;
    }

    public String getFLAG_MSL() {
        return FLAG_MSL;
    }

    public String getFLAG_NPD() {
        return FLAG_NPD;
    }

    public String getFLAG_PLANOGRAM() {
        return FLAG_PLANOGRAM;
    }

    public String getFLAG_POSM() {
        return FLAG_POSM;
    }

    public String getFLAG_SKU() {
        return FLAG_SKU;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public String getSLSNO_ORIGIN() {
        return SLSNO_ORIGIN;
    }

    public String getTANGGAL() {
        return TANGGAL;
    }

    public void setBID_ORIGIN(String value) { this.BID_ORIGIN = value;
    }

    public void setCHANNEL(String value) { this.CHANNEL = value;
    }

    public void setCUSTNO(String value) { this.CUSTNO = value;
    }

    public void setCUSTNO_ORIGIN(String value) { this.CUSTNO_ORIGIN = value;
    }

    public void setFLAG_DISPLAY_PRIMARY(String value) { this.FLAG_DISPLAY_PRIMARY = value;
    }

    public void setFLAG_DISPLAY_SECOND(String value) { this.FLAG_DISPLAY_SECOND = value;
    }

    public void setFLAG_FRAMING(String value) { this.FLAG_FRAMING = value;
    }

    public void setFLAG_MSL(String value) { this.FLAG_MSL = value;
    }

    public void setFLAG_NPD(String value) { this.FLAG_NPD = value;
    }

    public void setFLAG_PLANOGRAM(String value) { this.FLAG_PLANOGRAM = value;
    }

    public void setFLAG_POSM(String value) { this.FLAG_POSM = value;
    }

    public void setFLAG_SKU(String value) { this.FLAG_SKU = value;
    }

    public void setSLSNO(String value) { this.SLSNO = value;
    }

    public void setSLSNO_ORIGIN(String value) { this.SLSNO_ORIGIN = value;
    }

    public void setTANGGAL(String value) { this.TANGGAL = value;
    }
}
