/*
 * Holds one row of the FTOP_BY_PRLIN table in ESKA.db. The CUSTNO and PRLIN pair together form the
 * primary key, and it maps to a TOP string with a declared length of 11.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FTOP_BY_PRLIN")
public class FTopByPrlinModel
{
    /**
     * The key fields are not adjacent: TOP sits between CUSTNO and PRLIN in field order.
     */
    @Column(primaryKey = true,  length = 25, type = FieldTypeEnum.NVARCHAR) private String CUSTNO = "";
    @Column(length = 11, type = FieldTypeEnum.NVARCHAR) private String TOP = "";
    @Column(primaryKey = true,  length = 20, type = FieldTypeEnum.NVARCHAR) private String PRLIN = "";

    public String getCUSTNO()
    {
        return CUSTNO;
    }

    public String getPRLIN()
    {
        return PRLIN;
    }

    public String getTOP()
    {
        return TOP;
    }

    public void setCUSTNO(String CUSTNO)
    {
        this.CUSTNO = CUSTNO;
    }

    public void setPRLIN(String PRLIN)
    {
        this.PRLIN = PRLIN;
    }

    public void setTOP(String TOP)
    {
        this.TOP = TOP;
    }
}
