/*
 * Holds one name and value pair from the PARAMETER table in ESKACONFIG.db, both Strings that start
 * empty.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;

@Database(name = "ESKACONFIG.db")
@Table(name = "PARAMETER")
public class ParameterModel {

    /**
     * The fields are public, so callers can assign them directly as well as through the setters.
     */
    public String PARAMETER ="";

    public String VALUE ="";

    public String getPARAMETER() {
        return PARAMETER;
    }

    public String getVALUE() {
        return VALUE;
    }

    public void setPARAMETER(String PARAMETER) {
        this.PARAMETER = PARAMETER;
    }

    public void setVALUE(String VALUE) {
        this.VALUE = VALUE;
    }
}
