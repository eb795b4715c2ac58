/*
 * Holds one FCLASSOUT_PRC row of ESKA.db: a text ID marked as primary key, a DESCRIPTION, and
 * three integers MIN_RANGE, MAX_RANGE and DISC_REBATE, each exposed through plain accessors.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FCLASSOUT_PRC")
public class FClassoutPrcModel {

    public String getDESCRIPTION() {
        return DESCRIPTION;
    }

    /**
     * DISC_REBATE is an int that starts at 0. A caller holding a double has to cast it before
     * calling setDISC_REBATE, and the cast truncates toward zero, so 2.9 becomes 2.
     */
    public int getDISC_REBATE() {
        return DISC_REBATE;
    }

    public String getID() {
        return ID;
    }

    public int getMAX_RANGE() {
        return MAX_RANGE;
    }

    public int getMIN_RANGE() {
        return MIN_RANGE;
    }

    public void setDESCRIPTION(String DESCRIPTION) {
        this.DESCRIPTION = DESCRIPTION;
    }

    public void setDISC_REBATE(int DISC_REBATE) {
        this.DISC_REBATE = DISC_REBATE;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setMAX_RANGE(int MAX_RANGE) {
        this.MAX_RANGE = MAX_RANGE;
    }

    public void setMIN_RANGE(int MIN_RANGE) {
        this.MIN_RANGE = MIN_RANGE;
    }

    @Column(type = FieldTypeEnum.NVARCHAR, length = 10, primaryKey = true)
	private String ID="";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 100)
	private String DESCRIPTION="";
    /**
     * MIN_RANGE and MAX_RANGE are stored independently as ints that default to 0. Nothing here
     * ties one to the other, so a fresh object holds the range 0 to 0.
     */
    @Column(type = FieldTypeEnum.INTEGER)
	private int MIN_RANGE=0	;
    @Column(type = FieldTypeEnum.INTEGER)
	private int MAX_RANGE=0	;
    @Column(type = FieldTypeEnum.INTEGER)
	private int DISC_REBATE=0;
}
