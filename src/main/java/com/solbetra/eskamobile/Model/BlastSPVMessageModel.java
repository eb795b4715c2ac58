/*
 * Holds one BLASTSPV_MESSAGE row of ESKACONFIG.db, with the same four fields and defaults as
 * BlastMessageModel under a different table name.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;

@Database(name = "ESKACONFIG.db")
@Table(name = "BLASTSPV_MESSAGE")
public class BlastSPVMessageModel {

    private int ID = 0;
    private String TGL = "";
    private String WAKTU = "";
    private String MESSAGE = "";

    public int getID() {
        return ID;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public String getTGL() {
        return TGL;
    }

    public String getWAKTU() {
        return WAKTU;
    }

    public void setID(int value) {
        this.ID = value;
    }

    public void setMESSAGE(String value) {
        this.MESSAGE = value;
    }

    public void setTGL(String value) {
        this.TGL = value;
    }

    public void setWAKTU(String value) {
        this.WAKTU = value;
    }
}
