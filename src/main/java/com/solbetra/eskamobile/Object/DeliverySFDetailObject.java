/*
 * Holds one detail row that extends FDeliverDModel, adds SF_ fields with plain accessors, and
 * keeps its own DOCNO and TGL values behind overridden accessors.
 */
package com.solbetra.eskamobile.Object;

import com.solbetra.eskamobile.Model.FDeliverDModel;

public class DeliverySFDetailObject extends FDeliverDModel {
    /**
     * Starts as the empty string, like every field declared here, so a new instance returns ""
     * from each getter this class declares until a setter runs.
     */
    private String DOCNO = "";
    private String SF_SN = "";
    private String SF_NAME = "";
    private String SF_TYPE = "";
    private String SF_MERK = "";
    private String SF_SIZE = "";
    private String TGL = "";

    /**
     * getDOCNO, setDOCNO, getTGL and setTGL override the FDeliverDModel versions and use this
     * class's private fields. A call to one of them through an FDeliverDModel reference to an
     * instance of this class therefore reads or writes these fields instead of running the
     * superclass implementation.
     */
    @Override
    public String getDOCNO() {
        return DOCNO;
    }

    public String getSF_MERK() {
        return SF_MERK;
    }

    public String getSF_NAME() {
        return SF_NAME;
    }

    public String getSF_SIZE() {
        return SF_SIZE;
    }

    public String getSF_SN() {
        return SF_SN;
    }

    public String getSF_TYPE() {
        return SF_TYPE;
    }

    @Override
    public String getTGL() {
        return TGL;
    }

    @Override
    public void setDOCNO(String DOCNO) {
        this.DOCNO = DOCNO;
    }

    public void setSF_MERK(String SF_MERK) {
        this.SF_MERK = SF_MERK;
    }

    public void setSF_NAME(String SF_NAME) {
        this.SF_NAME = SF_NAME;
    }

    public void setSF_SIZE(String SF_SIZE) {
        this.SF_SIZE = SF_SIZE;
    }

    public void setSF_SN(String SF_SN) {
        this.SF_SN = SF_SN;
    }

    public void setSF_TYPE(String SF_TYPE) {
        this.SF_TYPE = SF_TYPE;
    }

    @Override
    public void setTGL(String TGL) {
        this.TGL = TGL;
    }
}
