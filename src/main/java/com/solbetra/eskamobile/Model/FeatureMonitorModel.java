/*
 * Represents a FEATURE_MONITOR row in ESKA.db with two fields: FEATURE, a 50-character text
 * primary key, and DESCRIPTION, also 50 characters. Both start as empty strings.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Table(name="FEATURE_MONITOR")
@Database(name="ESKA.db")
public class FeatureMonitorModel {
    /**
     * As the only key column, FEATURE alone identifies a row.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 50, primaryKey = true)
    private String FEATURE = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 50)
    private String DESCRIPTION = "";

    public String getDESCRIPTION() {
        return DESCRIPTION;
    }

    public void setDESCRIPTION(String DESCRIPTION) {
        this.DESCRIPTION = DESCRIPTION;
    }

    public String getFEATURE() {
        return FEATURE;
    }

    public void setFEATURE(String FEATURE) {
        this.FEATURE = FEATURE;
    }
}
