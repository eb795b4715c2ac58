/*
 * Holds one name and value pair from the REGISTRY table in ESKACONFIG.db, shaped like
 * ParameterModel but with private fields that are reachable only through the accessors.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;

@Database(name = "ESKACONFIG.db")
@Table(name = "REGISTRY")
public class RegistryModel {

    private String PARAMETER ="";
    private String VALUE ="";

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
