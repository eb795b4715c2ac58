/*
 * Holds one row of the FLTTKK_TRX table in ESKA.db: three 10-character text columns and three
 * integer totals. It is a plain bean whose getters and setters copy values in and out with no
 * checks or arithmetic. Nothing here computes the totals.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FLTTKK_TRX")
public class FLttkkTrxModel {

    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String SLSNO;

    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String DISTID;

    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO;

    /**
     * TOTAL_1 to TOTAL_3 are independent primitive ints. No method here adds to them or keeps them
     * in step, so each holds exactly what its own setter was last given.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int TOTAL_1;

    @Column(type = FieldTypeEnum.INTEGER)
    private int TOTAL_2;

    @Column(type = FieldTypeEnum.INTEGER)
    private int TOTAL_3;

    /**
     * Starts with empty strings and zero totals, so an unfilled object reads as "" and 0 rather
     * than null.
     */
    public FLttkkTrxModel() {
        SLSNO= "";
        DISTID= "";
        CUSTNO= "";
        TOTAL_1= 0;
        TOTAL_2= 0;
        TOTAL_3= 0;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public String getDISTID() {
        return DISTID;
    }

    public void setDISTID(String DISTID) {
        this.DISTID = DISTID;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public int getTOTAL_1() {
        return TOTAL_1;
    }

    public void setTOTAL_1(int TOTAL_1) {
        this.TOTAL_1 = TOTAL_1;
    }

    public int getTOTAL_2() {
        return TOTAL_2;
    }

    public void setTOTAL_2(int TOTAL_2) {
        this.TOTAL_2 = TOTAL_2;
    }

    public int getTOTAL_3() {
        return TOTAL_3;
    }

    public void setTOTAL_3(int TOTAL_3) {
        this.TOTAL_3 = TOTAL_3;
    }
}
