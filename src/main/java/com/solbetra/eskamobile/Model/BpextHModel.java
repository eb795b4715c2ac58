/*
 * Holds one row of the BPEXT_H table in ESKA.db with two long columns, BPH_ID and BP_ID, both
 * starting at 0 and exposed through plain getters and setters; neither is flagged as a primary
 * key.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "BPEXT_H")
public class BpextHModel {

    @Column(type = FieldTypeEnum.LONG)
    private long BPH_ID = 0;
    @Column(type = FieldTypeEnum.LONG)
    private long BP_ID = 0;


    public BpextHModel() {
    }

    public long getBPH_ID() {
        return BPH_ID;
    }

    public long getBP_ID() {
        return BP_ID;
    }

    public void setBPH_ID(long BPH_ID) {
        this.BPH_ID = BPH_ID;
    }

    public void setBP_ID(long BP_ID) {
        this.BP_ID = BP_ID;
    }
}
