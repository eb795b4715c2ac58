/*
 * Holds one row of the FDAY table, DAYCODE and DAYDESC, as two String fields with plain getters
 * and setters; neither field carries @Column metadata, and both default to the empty string.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;

@Database(name = "ESKA.db")
@Table(name = "FDAY")
public class FDayModel {
    private String DAYCODE = "";

    public String getDAYCODE() {
        return DAYCODE;
    }

    public void setDAYCODE(String DAYCODE) {
        this.DAYCODE = DAYCODE;
    }

    private String DAYDESC = "";

    public String getDAYDESC() {
        return DAYDESC;
    }

    public void setDAYDESC(String DAYDESC) {
        this.DAYDESC = DAYDESC;
    }
}
