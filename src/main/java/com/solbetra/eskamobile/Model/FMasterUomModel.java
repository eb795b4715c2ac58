/*
 * Holds one row of table FMASTER_UOM in ESKA.db. Each row has a PCODE key, a second 18-character
 * code PCODEUCI, and two parallel sets of five 5-character unit fields: the _BUY set and the
 * _PRINT set. Every field starts as "" and is exposed through plain getters and setters with no
 * validation or cross-field logic.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FMASTER_UOM")
public class FMasterUomModel {

    /**
     * PCODEUCI has the same length as PCODE but is not flagged primaryKey. Only PCODE is.
     */
    @Column(length = 18, type = FieldTypeEnum.NVARCHAR)
    private String PCODEUCI = "";
    /**
     * PCODE length 18 matches the PCODE key in FMasterPrcModel and FMasterTempModel.
     */
    @Column(primaryKey = true, length = 18, type = FieldTypeEnum.NVARCHAR)
    private String PCODE = "";
    /**
     * UOM1_BUY to UOM5_BUY each have length 5, the same as UNIT1 to UNIT5 in FMasterPrcModel.
     */
    @Column(length = 5, type = FieldTypeEnum.NVARCHAR)
    private String UOM1_BUY = "";
    @Column(length = 5, type = FieldTypeEnum.NVARCHAR)
    private String UOM2_BUY = "";
    @Column(length = 5, type = FieldTypeEnum.NVARCHAR)
    private String UOM3_BUY = "";
    @Column(length = 5, type = FieldTypeEnum.NVARCHAR)
    private String UOM4_BUY = "";
    @Column(length = 5, type = FieldTypeEnum.NVARCHAR)
    private String UOM5_BUY = "";
    /**
     * The _PRINT slots run 1 to 5 beside the _BUY slots. Nothing here links slot n of one set to
     * slot n of the other, so callers must keep them consistent.
     */
    @Column(length = 5, type = FieldTypeEnum.NVARCHAR)
    private String UOM1_PRINT = "";
    @Column(length = 5, type = FieldTypeEnum.NVARCHAR)
    private String UOM2_PRINT = "";
    @Column(length = 5, type = FieldTypeEnum.NVARCHAR)
    private String UOM3_PRINT = "";
    @Column(length = 5, type = FieldTypeEnum.NVARCHAR)
    private String UOM4_PRINT = "";
    @Column(length = 5, type = FieldTypeEnum.NVARCHAR)
    private String UOM5_PRINT = "";

    /**
     * Getters return the field directly, so an unset slot reads as "".
     */
    public String getPCODE() {
        return PCODE;
    }

    public String getPCODEUCI() {
        return PCODEUCI;
    }

    public String getUOM1_BUY() {
        return UOM1_BUY;
    }

    public String getUOM1_PRINT() {
        return UOM1_PRINT;
    }

    public String getUOM2_BUY() {
        return UOM2_BUY;
    }

    public String getUOM2_PRINT() {
        return UOM2_PRINT;
    }

    public String getUOM3_BUY() {
        return UOM3_BUY;
    }

    public String getUOM3_PRINT() {
        return UOM3_PRINT;
    }

    public String getUOM4_BUY() {
        return UOM4_BUY;
    }

    public String getUOM4_PRINT() {
        return UOM4_PRINT;
    }

    public String getUOM5_BUY() {
        return UOM5_BUY;
    }

    public String getUOM5_PRINT() {
        return UOM5_PRINT;
    }

    /**
     * Setters assign without checks. A string longer than the declared length of 5 is kept as
     * given.
     */
    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public void setPCODEUCI(String PCODEUCI) {
        this.PCODEUCI = PCODEUCI;
    }

    public void setUOM1_BUY(String UOM1_BUY) {
        this.UOM1_BUY = UOM1_BUY;
    }

    public void setUOM1_PRINT(String UOM1_PRINT) {
        this.UOM1_PRINT = UOM1_PRINT;
    }

    public void setUOM2_BUY(String UOM2_BUY) {
        this.UOM2_BUY = UOM2_BUY;
    }

    public void setUOM2_PRINT(String UOM2_PRINT) {
        this.UOM2_PRINT = UOM2_PRINT;
    }

    public void setUOM3_BUY(String UOM3_BUY) {
        this.UOM3_BUY = UOM3_BUY;
    }

    public void setUOM3_PRINT(String UOM3_PRINT) {
        this.UOM3_PRINT = UOM3_PRINT;
    }

    public void setUOM4_BUY(String UOM4_BUY) {
        this.UOM4_BUY = UOM4_BUY;
    }

    public void setUOM4_PRINT(String UOM4_PRINT) {
        this.UOM4_PRINT = UOM4_PRINT;
    }

    public void setUOM5_BUY(String UOM5_BUY) {
        this.UOM5_BUY = UOM5_BUY;
    }

    public void setUOM5_PRINT(String UOM5_PRINT) {
        this.UOM5_PRINT = UOM5_PRINT;
    }
}
