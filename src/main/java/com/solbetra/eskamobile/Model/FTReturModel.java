/*
 * Holds one row of the FTRETUR table in ESKA.db as six NVARCHAR string fields, each a column named
 * after its field, with KODE as the single primary key. Each getter returns its field and each
 * setter replaces it, with nothing linking one field to another.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FTRETUR")
public class FTReturModel
{
    /**
     * KODE alone keys the row and is declared with length 4; setKODE checks neither length nor
     * null, so the limit lives only in this annotation.
     */
    @Column(primaryKey = true,  length = 4, type = FieldTypeEnum.NVARCHAR) private String KODE = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR) private String KET = "";
    /**
     * FLAG and FLAG_FT are declared as one-character columns, and a new instance holds empty
     * strings in them rather than null.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR) private String FLAG = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR) private String FLAG_FT = "";
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR) private String SLOC = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR) private String SLOC_DESC = "";

    public String getFLAG()
    {
        return FLAG;
    }

    public String getFLAG_FT()
    {
        return FLAG_FT;
    }

    public String getKET()
    {
        return KET;
    }

    public String getKODE()
    {
        return KODE;
    }

    public String getSLOC()
    {
        return SLOC;
    }

    public String getSLOC_DESC()
    {
        return SLOC_DESC;
    }

    public void setFLAG(String FLAG)
    {
        this.FLAG = FLAG;
    }

    public void setFLAG_FT(String FLAG_FT)
    {
        this.FLAG_FT = FLAG_FT;
    }

    public void setKET(String KET)
    {
        this.KET = KET;
    }

    public void setKODE(String KODE)
    {
        this.KODE = KODE;
    }

    public void setSLOC(String SLOC)
    {
        this.SLOC = SLOC;
    }

    public void setSLOC_DESC(String SLOC_DESC)
    {
        this.SLOC_DESC = SLOC_DESC;
    }

}
