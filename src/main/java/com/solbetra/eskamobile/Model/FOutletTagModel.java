/*
 * Mutable bean for one FOUTLET_TAG row in ESKA.db: ID is an NVARCHAR(25) flagged primaryKey and
 * NAMA_OUTLETTAG is an NVARCHAR(50), each with a pass-through getter and setter and an
 * empty-string default.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FOUTLET_TAG")
public class FOutletTagModel {
    @Column(length = 25,  primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String ID = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String NAMA_OUTLETTAG = "";

    public String getID() {
        return ID;
    }

    public String getNAMA_OUTLETTAG() {
        return NAMA_OUTLETTAG;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setNAMA_OUTLETTAG(String NAMA_OUTLETTAG) {
        this.NAMA_OUTLETTAG = NAMA_OUTLETTAG;
    }
}
