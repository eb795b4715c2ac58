package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * A menu visibility rule. Per dimension a FLAG of "Y" passes every customer and "N" only the
 * customers listed in the FMENU_D1 (type), D2 (group), D3 (customer), D8 (channel) or D9 (class)
 * rows of this ID; FMENU_LIST names the menus the rule grants.
 */
@Database(name = "ESKA.db")
@Table(name = "FMENU_H")
public class FMenuHModel {

    @Column(primaryKey = true, length = 25, type = FieldTypeEnum.NVARCHAR)
    private String ID = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_TYPEOUT = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_GROUPOUT = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_CUST = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_CHAN = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_CLASS = "";

    public String getID() {
        return ID;
    }

    public String getFLAG_TYPEOUT() {
        return FLAG_TYPEOUT;
    }

    public String getFLAG_GROUPOUT() {
        return FLAG_GROUPOUT;
    }

    public String getFLAG_CUST() {
        return FLAG_CUST;
    }

    public String getFLAG_CHAN() {
        return FLAG_CHAN;
    }

    public String getFLAG_CLASS() {
        return FLAG_CLASS;
    }
}
