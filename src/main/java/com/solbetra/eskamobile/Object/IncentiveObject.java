/*
 * Describes one incentive entry for a period. It holds an id, two category ids, a contribution, an
 * integer type and a threshold string, plus two parallel sides (1 and 2). Each side has a
 * description, a subtitle, a numeric value, a value type and a query string. The two QUERYVALUE
 * fields are the only ones marked with the Column annotation of QUERY type, so code that inspects
 * that annotation sees them as a different kind of field from the rest. Accessors only store and
 * return values; nothing here ties a value to its query or checks it against the threshold.
 */
package com.solbetra.eskamobile.Object;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

public class IncentiveObject {
    private String ID = "";
    private String ID_PERIOD = "";
    private String ID_KATEGORI1 = "";
    private String ID_KATEGORI2 = "";
    /**
     * CONTRIBUTION and the two VALUE fields are doubles defaulting to 0, while THRESHOLD is kept
     * as a String, so comparing a value with its threshold needs the caller to parse the threshold
     * first.
     */
    private double CONTRIBUTION = 0;
    private String DESCRIPTION1 = "";
    //DESCRIPTION UNTUK SUBTITLE 1
    private String SUBTITLE1 = "";
    private double VALUE1 = 0;
    /**
     * Only this field and QUERYVALUE2 carry the annotation; a new query-string field would need
     * the same annotation to be marked the same way.
     */
    @Column(type = FieldTypeEnum.QUERY)
    private String QUERYVALUE1 = "";
    private String DESCRIPTION2 = "";
    //DESCRIPTION UNTUK SUBTITLE 2
    private String SUBTITLE2 = "";
    private double VALUE2 = 0;
    @Column(type = FieldTypeEnum.QUERY)
    private String QUERYVALUE2 = "";
    //TARGET
    private String THRESHOLD = "";
    private String VALUETYPE1 = "";
    private String VALUETYPE2 = "";
    /**
     * TYPE defaults to 0 and is a bare int; the class defines no named set of allowed values for
     * it.
     */
    private int TYPE = 0;

    public double getCONTRIBUTION() {
        return CONTRIBUTION;
    }

    public String getDESCRIPTION1() {
        return DESCRIPTION1;
    }

    public String getDESCRIPTION2() {
        return DESCRIPTION2;
    }

    public String getID() {
        return ID;
    }

    public String getID_KATEGORI1() {
        return ID_KATEGORI1;
    }

    public String getID_KATEGORI2() {
        return ID_KATEGORI2;
    }

    public String getID_PERIOD() {
        return ID_PERIOD;
    }

    public String getQUERYVALUE1() {
        return QUERYVALUE1;
    }

    public String getQUERYVALUE2() {
        return QUERYVALUE2;
    }

    public String getSUBTITLE1() {
        return SUBTITLE1;
    }

    public String getSUBTITLE2() {
        return SUBTITLE2;
    }

    public String getTHRESHOLD() {
        return THRESHOLD;
    }

    public int getTYPE() {
        return TYPE;
    }

    public double getVALUE1() {
        return VALUE1;
    }

    public double getVALUE2() {
        return VALUE2;
    }

    public String getVALUETYPE1() {
        return VALUETYPE1;
    }

    public String getVALUETYPE2() {
        return VALUETYPE2;
    }

    public void setCONTRIBUTION(double CONTRIBUTION) {
        this.CONTRIBUTION = CONTRIBUTION;
    }

    public void setDESCRIPTION1(String DESCRIPTION1) {
        this.DESCRIPTION1 = DESCRIPTION1;
    }

    public void setDESCRIPTION2(String DESCRIPTION2) {
        this.DESCRIPTION2 = DESCRIPTION2;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setID_KATEGORI1(String ID_KATEGORI1) {
        this.ID_KATEGORI1 = ID_KATEGORI1;
    }

    public void setID_KATEGORI2(String ID_KATEGORI2) {
        this.ID_KATEGORI2 = ID_KATEGORI2;
    }

    public void setID_PERIOD(String ID_PERIOD) {
        this.ID_PERIOD = ID_PERIOD;
    }

    public void setQUERYVALUE1(String QUERYVALUE1) {
        this.QUERYVALUE1 = QUERYVALUE1;
    }

    public void setQUERYVALUE2(String QUERYVALUE2) {
        this.QUERYVALUE2 = QUERYVALUE2;
    }

    public void setSUBTITLE1(String SUBTITLE1) {
        this.SUBTITLE1 = SUBTITLE1;
    }

    public void setSUBTITLE2(String SUBTITLE2) {
        this.SUBTITLE2 = SUBTITLE2;
    }

    public void setTHRESHOLD(String THRESHOLD) {
        this.THRESHOLD = THRESHOLD;
    }

    public void setTYPE(int TYPE) {
        this.TYPE = TYPE;
    }

    public void setVALUE1(double VALUE1) {
        this.VALUE1 = VALUE1;
    }

    public void setVALUE2(double VALUE2) {
        this.VALUE2 = VALUE2;
    }

    public void setVALUETYPE1(String VALUETYPE1) {
        this.VALUETYPE1 = VALUETYPE1;
    }

    public void setVALUETYPE2(String VALUETYPE2) {
        this.VALUETYPE2 = VALUETYPE2;
    }
}
