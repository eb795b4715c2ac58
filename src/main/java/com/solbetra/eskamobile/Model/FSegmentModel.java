/*
 * Holds one row of the FSEGMENT table: a text code used as the only key field, a description and a
 * one-character flag. Each field starts as an empty string and has an unchecked getter and setter.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Table(name = "FSEGMENT")
@Database(name = "ESKA.db")
public class FSegmentModel
{

    public String getFLAG_FT(){
        return FLAG_FT;
    }

    public void setFLAG_FT(String FLAG_FT) {
        this.FLAG_FT = FLAG_FT;
    }

    public String getKET(){
        return KET;
    }

    public void setKET(String KET) {
        this.KET = KET;
    }

    public String getKODE(){
        return KODE;
    }

    public void setKODE(String KODE) {
        this.KODE = KODE;
    }

    /**
     * KODE is the only field marked primaryKey, so the key rests on this one 20-character column.
     */
    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String KODE = "";

    @Column(length = 25, type = FieldTypeEnum.NVARCHAR)
    private String KET = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_FT = "";

}
