/*
 * Holds one FCLASSIFICATION row of ESKA.db: a CLASSID and a CLASSNAME, each with a plain getter
 * and setter.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FCLASSIFICATION")
public class FClassificationModel {

    public String getCLASSID() {
        return CLASSID;
    }

    public String getCLASSNAME() {
        return CLASSNAME;
    }

    public void setCLASSID(String CLASSID) {
        this.CLASSID = CLASSID;
    }

    public void setCLASSNAME(String CLASSNAME) {
        this.CLASSNAME = CLASSNAME;
    }

    /**
     * Only CLASSID carries primaryKey, with length 20, while CLASSNAME allows 50 characters. Both
     * start as "", so a fresh object never returns null from its getters.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, primaryKey = true,length = 20)
	private String CLASSID="";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 50)
	private String CLASSNAME="";
    
}
