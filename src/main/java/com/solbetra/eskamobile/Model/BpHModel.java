/*
 * Holds one BP_H row of ESKA.db: the id BPH_ID plus BP_REQUEST and PRINCIPAL_CODE, each declared
 * as text of length 15, with a plain getter and setter per field.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "BP_H")
public class BpHModel {
    /**
     * BPH_ID has the same column name as the first id in BpDprodModel and stays 0 until setBPH_ID
     * is called.
     */
    @Column(type = FieldTypeEnum.LONG) private long BPH_ID = 0;
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR) private String BP_REQUEST = "";
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR) private String PRINCIPAL_CODE = "";

    public long getBPH_ID() {
        return BPH_ID;
    }

    public String getBP_REQUEST() {
        return BP_REQUEST;
    }

    public String getPRINCIPAL_CODE() {
        return PRINCIPAL_CODE;
    }

    public void setBPH_ID(long BPH_ID) {
        this.BPH_ID = BPH_ID;
    }

    public void setBP_REQUEST(String BP_REQUEST) {
        this.BP_REQUEST = BP_REQUEST;
    }

    public void setPRINCIPAL_CODE(String PRINCIPAL_CODE) {
        this.PRINCIPAL_CODE = PRINCIPAL_CODE;
    }
}
