/*
 * Holds one row of MOBILE_SERVICE in ESKA.db, keyed by PARAMETER alone, with DESCRIPTION, an
 * INSECONDS count and two one-character flags. Each getter returns its field and each setter
 * stores its argument without checks, so over-length strings and negative counts pass through
 * unchanged.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "MOBILE_SERVICE")
public class MobileServiceModel {
    @Column(length = 40, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String PARAMETER = "";
    @Column(length = 40, type = FieldTypeEnum.NVARCHAR)
    private String DESCRIPTION = "";
    /**
     * INSECONDS is an int that defaults to 0, and nothing here rejects zero or negative values.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int INSECONDS = 0;
    /**
     * FLAG_REPEAT and ACTIVE are one-character strings that start empty, so a new bean holds no
     * letter in either flag until a setter runs.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_REPEAT = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String ACTIVE = "";

    public String getACTIVE() {
        return ACTIVE;
    }

    public String getDESCRIPTION() {
        return DESCRIPTION;
    }

    public String getFLAG_REPEAT() {
        return FLAG_REPEAT;
    }

    public int getINSECONDS() {
        return INSECONDS;
    }

    public String getPARAMETER() {
        return PARAMETER;
    }

    public void setACTIVE(String value) { this.ACTIVE = value;
    }

    public void setDESCRIPTION(String value) { this.DESCRIPTION = value;
    }

    public void setFLAG_REPEAT(String value) { this.FLAG_REPEAT = value;
    }

    public void setINSECONDS(int value) { this.INSECONDS = value;
    }

    public void setPARAMETER(String value) { this.PARAMETER = value;
    }
}
