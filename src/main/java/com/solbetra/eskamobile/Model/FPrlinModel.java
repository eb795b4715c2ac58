/*
 * Maps one FPRLIN row of ESKA.db to a read-only product line keyed by PRLIN, so each line code
 * appears at most once.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * A product line. KOMPFLAG "*" marks a competitor's line.
 */
@Database(name = "ESKA.db")
@Table(name = "FPRLIN")
public class FPrlinModel {

    @Column(primaryKey = true, length = 20, type = FieldTypeEnum.NVARCHAR)
    private String PRLIN = "";
    /**
     * The name holds up to 25 characters, while the code it belongs to holds up to 20.
     */
    @Column(length = 25, type = FieldTypeEnum.NVARCHAR)
    private String PRLINAME = "";
    /**
     * KOMPFLAG is one character wide, so it holds a single character or is empty; a new instance
     * holds the empty string.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String KOMPFLAG = "";

    public String getPRLIN() {
        return PRLIN;
    }

    public String getPRLINAME() {
        return PRLINAME;
    }

    public String getKOMPFLAG() {
        return KOMPFLAG;
    }
}
