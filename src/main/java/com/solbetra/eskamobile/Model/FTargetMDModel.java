/*
 * Holds one row of the FTARGET_MD table in ESKA.db as eight INTEGER counters, arranged as TARGET_
 * and ACTUAL_ pairs for HMSHELF, SECDISP, PFCTST and NPD. The class declares no primary key and no
 * string columns, so a row consists only of these numbers. Getters and setters read and replace
 * single fields with no link between them.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FTARGET_MD")
public class FTargetMDModel
{
    /**
     * Each counter starts at 0, so a new instance reports zero targets and zero actuals. A caller
     * comparing a pair, for example TARGET_NPD 5 against ACTUAL_NPD 3, must work out the gap of 2
     * itself, because no method here computes a difference or ratio.
     */
    @Column(type = FieldTypeEnum.INTEGER) private int TARGET_HMSHELF = 0;
    @Column(type = FieldTypeEnum.INTEGER) private int ACTUAL_HMSHELF = 0;
    @Column(type = FieldTypeEnum.INTEGER) private int TARGET_SECDISP = 0;
    @Column(type = FieldTypeEnum.INTEGER) private int ACTUAL_SECDISP = 0;
    @Column(type = FieldTypeEnum.INTEGER) private int TARGET_PFCTST = 0;
    @Column(type = FieldTypeEnum.INTEGER) private int ACTUAL_PFCTST = 0;
    @Column(type = FieldTypeEnum.INTEGER) private int TARGET_NPD = 0;
    @Column(type = FieldTypeEnum.INTEGER) private int ACTUAL_NPD = 0;

    /**
     * The accessors are ordered alphabetically, with ACTUAL_ before TARGET_, not in field order.
     */
    public int getACTUAL_HMSHELF()
    {
        return ACTUAL_HMSHELF;
    }

    public int getACTUAL_NPD()
    {
        return ACTUAL_NPD;
    }

    public int getACTUAL_PFCTST()
    {
        return ACTUAL_PFCTST;
    }

    public int getACTUAL_SECDISP()
    {
        return ACTUAL_SECDISP;
    }

    public int getTARGET_HMSHELF()
    {
        return TARGET_HMSHELF;
    }

    public int getTARGET_NPD()
    {
        return TARGET_NPD;
    }

    public int getTARGET_PFCTST()
    {
        return TARGET_PFCTST;
    }

    public int getTARGET_SECDISP()
    {
        return TARGET_SECDISP;
    }

    public void setACTUAL_HMSHELF(int ACTUAL_HMSHELF)
    {
        this.ACTUAL_HMSHELF = ACTUAL_HMSHELF;
    }

    public void setACTUAL_NPD(int ACTUAL_NPD)
    {
        this.ACTUAL_NPD = ACTUAL_NPD;
    }

    public void setACTUAL_PFCTST(int ACTUAL_PFCTST)
    {
        this.ACTUAL_PFCTST = ACTUAL_PFCTST;
    }

    public void setACTUAL_SECDISP(int ACTUAL_SECDISP)
    {
        this.ACTUAL_SECDISP = ACTUAL_SECDISP;
    }

    public void setTARGET_HMSHELF(int TARGET_HMSHELF)
    {
        this.TARGET_HMSHELF = TARGET_HMSHELF;
    }

    public void setTARGET_NPD(int TARGET_NPD)
    {
        this.TARGET_NPD = TARGET_NPD;
    }

    public void setTARGET_PFCTST(int TARGET_PFCTST)
    {
        this.TARGET_PFCTST = TARGET_PFCTST;
    }

    public void setTARGET_SECDISP(int TARGET_SECDISP)
    {
        this.TARGET_SECDISP = TARGET_SECDISP;
    }
}
