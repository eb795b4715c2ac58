/*
 * Holds one row of the FSEGMENT_TRXHIS table in the ESKA.db database as a plain bean. It has four
 * String fields, and each is read and written through a matching getter and setter that copy the
 * value with no validation or conversion. PROJECT_ID, KODE and CUSTNO are all flagged primaryKey,
 * so together they form a composite key. FREETEKS is the only non-key column.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Table(name = "FSEGMENT_TRXHIS")
@Database(name = "ESKA.db")
public class FSegmentTrxHisModel {

    @Column(primaryKey = true, type = FieldTypeEnum.NVARCHAR, length = 20)
    private String PROJECT_ID = "";
    @Column(primaryKey = true, type = FieldTypeEnum.NVARCHAR, length = 20)
    private String KODE = "";
    @Column(primaryKey = true, type = FieldTypeEnum.NVARCHAR, length = 20)
    private String CUSTNO = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 25)
    private String FREETEKS = "";

    /**
     * Getters hand back the field as stored, so a field that no setter has touched reads as the
     * empty string rather than null.
     */
    public String getCUSTNO()
    {
        return CUSTNO;
    }

    public String getFREETEKS()
    {
        return FREETEKS;
    }

    public String getKODE()
    {
        return KODE;
    }

    public String getPROJECT_ID()
    {
        return PROJECT_ID;
    }

    public void setCUSTNO(String value)
    {
        CUSTNO = value;
    }

    public void setFREETEKS(String value)
    {
        FREETEKS = value;
    }

    public void setKODE(String value)
    {
        KODE = value;
    }

    public void setPROJECT_ID(String value)
    {
        PROJECT_ID = value;
    }
}
