/*
 * Holds one row of the FPLANT table in ESKA.db as three code and name pairs for region, branch and
 * selling point, each a string with a getter and setter and a default of "". No field is flagged
 * primaryKey, so this class declares no key. Nothing here checks that a name belongs to its code,
 * or that a branch lies within a region.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FPLANT")
public class FPlantModel {
    /**
     * Each code field is followed by a name field declared with length 50.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String REGIONCODE = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 50)
    private String REGIONNAME = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String BRANCHCODE = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 50)
    private String BRANCHNAME = "";
    /**
     * SELLINGPOINTCODE is declared with length 2105, while REGIONCODE and BRANCHCODE use 10.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 2105)
    private String SELLINGPOINTCODE = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 50)
    private String SELLINGPOINTNAME = "";

    public String getREGIONCODE() {
        return REGIONCODE;
    }

    public void setREGIONCODE(String REGIONCODE) {
        this.REGIONCODE = REGIONCODE;
    }

    public String getREGIONNAME() {
        return REGIONNAME;
    }

    public void setREGIONNAME(String REGIONNAME) {
        this.REGIONNAME = REGIONNAME;
    }

    public String getBRANCHCODE() {
        return BRANCHCODE;
    }

    public void setBRANCHCODE(String BRANCHCODE) {
        this.BRANCHCODE = BRANCHCODE;
    }

    public String getBRANCHNAME() {
        return BRANCHNAME;
    }

    public void setBRANCHNAME(String BRANCHNAME) {
        this.BRANCHNAME = BRANCHNAME;
    }

    public String getSELLINGPOINTCODE() {
        return SELLINGPOINTCODE;
    }

    public void setSELLINGPOINTCODE(String SELLINGPOINTCODE) {
        this.SELLINGPOINTCODE = SELLINGPOINTCODE;
    }

    public String getSELLINGPOINTNAME() {
        return SELLINGPOINTNAME;
    }

    public void setSELLINGPOINTNAME(String SELLINGPOINTNAME) {
        this.SELLINGPOINTNAME = SELLINGPOINTNAME;
    }
}
