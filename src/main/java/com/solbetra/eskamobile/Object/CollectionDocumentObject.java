/*
 * Mutable holder for DOCNO, CUSTNO, DOC_TYPE and the two doubles NOMINAL and TOTAL, all read and
 * written through accessors that pass values through.
 */
package com.solbetra.eskamobile.Object;

public class CollectionDocumentObject {
    private String DOCNO = "";
    private String CUSTNO = "";
    /**
     * NOMINAL and TOTAL are stored separately and never computed from each other. Setting one
     * leaves the other as it was, which is 0 by default.
     */
    private double NOMINAL = 0;
    private double TOTAL = 0;
    private String DOC_TYPE = "";

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getDOCNO() {
        return DOCNO;
    }

    public String getDOC_TYPE() {
        return DOC_TYPE;
    }

    public double getNOMINAL() {
        return NOMINAL;
    }

    public double getTOTAL() {
        return TOTAL;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setDOCNO(String DOCNO) {
        this.DOCNO = DOCNO;
    }

    public void setDOC_TYPE(String DOC_TYPE) {
        this.DOC_TYPE = DOC_TYPE;
    }

    public void setNOMINAL(double NOMINAL) {
        this.NOMINAL = NOMINAL;
    }

    public void setTOTAL(double TOTAL) {
        this.TOTAL = TOTAL;
    }
}
