/*
 * Holds one row of the PRICE2_RLS table in ESKA.db: a PRICE_ID plus seventeen ALL_ String fields,
 * each with a plain getter and setter and no logic between them. The suffix of each ALL_ name
 * matches a sibling model, for example ALL_CST_BEAT with PRICE2_RC_BEAT, ALL_RG with PRICE2_RO_RG,
 * and ALL_PRD_PCODE with the PCODE field of PRICE2_RP_PRODUCT. Nothing in this class ties these
 * values to those tables. The class neither checks nor interprets the values and holds them only
 * as Strings.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;

@Database(name = "ESKA.db")
@Table(name = "PRICE2_RLS")
public class Price2RlsModel {

    private String PRICE_ID = "";
    /**
     * ALL_RG, ALL_EN and ALL_BR share their suffixes with the PRICE2_RO_RG, PRICE2_RO_EN and
     * PRICE2_RO_BR models.
     */
    private String ALL_RG = "";
    private String ALL_EN = "";
    private String ALL_BR = "";
    /**
     * The thirteen ALL_CST_ fields line up one for one with the thirteen PRICE2_RC_* models,
     * although in a different order. ALL_CST_CUST corresponds to PRICE2_RC_CUST, whose key column
     * is CUSTCODE1.
     */
    private String ALL_CST_DSTRK = "";
    private String ALL_CST_BEAT = "";
    private String ALL_CST_SBEAT = "";
    private String ALL_CST_GRP = "";
    private String ALL_CST_TYP = "";
    private String ALL_CST_CAT = "";
    private String ALL_CST_CLAS = "";
    private String ALL_CST_LOC = "";
    private String ALL_CST_MRKT = "";
    private String ALL_CST_INDS = "";
    private String ALL_CST_TOP = "";
    private String ALL_CST_CNTR = "";
    private String ALL_CST_CUST = "";
    /**
     * ALL_PRD_PCODE shares its suffix with the PCODE field of Price2RpProductModel.
     */
    private String ALL_PRD_PCODE = "";

    public String getALL_BR() {
        return ALL_BR;
    }

    public String getALL_CST_BEAT() {
        return ALL_CST_BEAT;
    }

    public String getALL_CST_CAT() {
        return ALL_CST_CAT;
    }

    public String getALL_CST_CLAS() {
        return ALL_CST_CLAS;
    }

    public String getALL_CST_CNTR() {
        return ALL_CST_CNTR;
    }

    public String getALL_CST_CUST() {
        return ALL_CST_CUST;
    }

    public String getALL_CST_DSTRK() {
        return ALL_CST_DSTRK;
    }

    public String getALL_CST_GRP() {
        return ALL_CST_GRP;
    }

    public String getALL_CST_INDS() {
        return ALL_CST_INDS;
    }

    public String getALL_CST_LOC() {
        return ALL_CST_LOC;
    }

    public String getALL_CST_MRKT() {
        return ALL_CST_MRKT;
    }

    public String getALL_CST_SBEAT() {
        return ALL_CST_SBEAT;
    }

    public String getALL_CST_TOP() {
        return ALL_CST_TOP;
    }

    public String getALL_CST_TYP() {
        return ALL_CST_TYP;
    }

    public String getALL_EN() {
        return ALL_EN;
    }

    public String getALL_PRD_PCODE() {
        return ALL_PRD_PCODE;
    }

    public String getALL_RG() {
        return ALL_RG;
    }

    public String getPRICE_ID() {
        return PRICE_ID;
    }

    /**
     * Each setter copies its argument straight in without checking it, so passing null replaces
     * the "" default and later getters return null.
     */
    public void setALL_BR(String ALL_BR) {
        this.ALL_BR = ALL_BR;
    }

    public void setALL_CST_BEAT(String ALL_CST_BEAT) {
        this.ALL_CST_BEAT = ALL_CST_BEAT;
    }

    public void setALL_CST_CAT(String ALL_CST_CAT) {
        this.ALL_CST_CAT = ALL_CST_CAT;
    }

    public void setALL_CST_CLAS(String ALL_CST_CLAS) {
        this.ALL_CST_CLAS = ALL_CST_CLAS;
    }

    public void setALL_CST_CNTR(String ALL_CST_CNTR) {
        this.ALL_CST_CNTR = ALL_CST_CNTR;
    }

    public void setALL_CST_CUST(String ALL_CST_CUST) {
        this.ALL_CST_CUST = ALL_CST_CUST;
    }

    public void setALL_CST_DSTRK(String ALL_CST_DSTRK) {
        this.ALL_CST_DSTRK = ALL_CST_DSTRK;
    }

    public void setALL_CST_GRP(String ALL_CST_GRP) {
        this.ALL_CST_GRP = ALL_CST_GRP;
    }

    public void setALL_CST_INDS(String ALL_CST_INDS) {
        this.ALL_CST_INDS = ALL_CST_INDS;
    }

    public void setALL_CST_LOC(String ALL_CST_LOC) {
        this.ALL_CST_LOC = ALL_CST_LOC;
    }

    public void setALL_CST_MRKT(String ALL_CST_MRKT) {
        this.ALL_CST_MRKT = ALL_CST_MRKT;
    }

    public void setALL_CST_SBEAT(String ALL_CST_SBEAT) {
        this.ALL_CST_SBEAT = ALL_CST_SBEAT;
    }

    public void setALL_CST_TOP(String ALL_CST_TOP) {
        this.ALL_CST_TOP = ALL_CST_TOP;
    }

    public void setALL_CST_TYP(String ALL_CST_TYP) {
        this.ALL_CST_TYP = ALL_CST_TYP;
    }

    public void setALL_EN(String ALL_EN) {
        this.ALL_EN = ALL_EN;
    }

    public void setALL_PRD_PCODE(String ALL_PRD_PCODE) {
        this.ALL_PRD_PCODE = ALL_PRD_PCODE;
    }

    public void setALL_RG(String ALL_RG) {
        this.ALL_RG = ALL_RG;
    }

    public void setPRICE_ID(String PRICE_ID) {
        this.PRICE_ID = PRICE_ID;
    }



}
