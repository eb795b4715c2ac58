/*
 * Carries one FVISIT row from ESKA.db as eight string fields. None of them is flagged primaryKey,
 * so the annotations declare no key for this table. Each field starts empty and is read and
 * written directly through its getter and setter.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Table(name = "FVISIT")
@Database(name = "ESKA.db")
public class FVisitModel {
    /**
     * TMGO, TMBCK and TMDistri are all 20-character text columns.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20)
    private String TMGO = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 20)
    private String TMBCK = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 20)
    private String TMDistri = "";

    /**
     * KM_START and KM_END are kept as 50-character text rather than numbers, so any arithmetic on
     * them needs parsing first.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 50)
    private String KM_START = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 50)
    private String KM_END = "";

    /**
     * FOTO_START and FOTO_END allow 250 characters each, the widest columns in this table.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 250)
    private String FOTO_START = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 250)
    private String FOTO_END = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String FLAG_START = "";

    public String getFLAG_START() {
        return FLAG_START;
    }

    /**
     * This and the other setters store whatever they receive, including null or a value longer
     * than the declared length.
     */
    public void setFLAG_START(String FLAG_START) {
        this.FLAG_START = FLAG_START;
    }

    public String getFOTO_END() {
        return FOTO_END;
    }

    public void setFOTO_END(String FOTO_END) {
        this.FOTO_END = FOTO_END;
    }

    public String getFOTO_START() {
        return FOTO_START;
    }

    public void setFOTO_START(String FOTO_START) {
        this.FOTO_START = FOTO_START;
    }

    public String getKM_END() {
        return KM_END;
    }

    public void setKM_END(String KM_END) {
        this.KM_END = KM_END;
    }

    public String getKM_START() {
        return KM_START;
    }

    public void setKM_START(String KM_START) {
        this.KM_START = KM_START;
    }

    public String getTMBCK() {
        return TMBCK;
    }

    public void setTMBCK(String TMBCK) {
        this.TMBCK = TMBCK;
    }

    public String getTMDistri() {
        return TMDistri;
    }

    public void setTMDistri(String TMDistri) {
        this.TMDistri = TMDistri;
    }

    public String getTMGO() {
        return TMGO;
    }

    public void setTMGO(String TMGO) {
        this.TMGO = TMGO;
    }
}
