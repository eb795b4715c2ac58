/*
 * Holds one row of the FTOP table in ESKA.db: TOP1 is the primary key, KET is a text column of
 * length 20, and SDAY is an INTEGER that starts at 0.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FTOP")
public class FTopModel
{
    @Column(primaryKey = true, length = 25, type = FieldTypeEnum.NVARCHAR) private String TOP1 = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR) private String KET = "";
    /**
     * SDAY is held as an int, so setSDAY accepts any int value, including negatives; no range is
     * checked.
     */
    @Column(type = FieldTypeEnum.INTEGER) private int SDAY = 0;

    public String getKET()
    {
        return KET;
    }

    public int getSDAY()
    {
        return SDAY;
    }

    public String getTOP1()
    {
        return TOP1;
    }

    public void setKET(String KET)
    {
        this.KET = KET;
    }

    public void setSDAY(int SDAY)
    {
        this.SDAY = SDAY;
    }

    public void setTOP1(String TOP1)
    {
        this.TOP1 = TOP1;
    }
}
