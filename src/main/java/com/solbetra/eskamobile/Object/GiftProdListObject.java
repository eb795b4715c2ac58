/*
 * Holds one product row of a gift list as a serializable bean: string codes, a name, a unit, a
 * file reference and several flag values, plus integer quantity and stock. Each value is read and
 * written only through its own getter and setter. Because the class implements Serializable, an
 * instance can be passed through Java serialization whole, so any field type added here must stay
 * serializable. No setter checks its argument, so callers own the meaning and format of every
 * flag.
 */
package com.solbetra.eskamobile.Object;

import java.io.Serializable;

public class GiftProdListObject implements Serializable{
    /**
     * Every string field starts as an empty string, so a getter returns "" rather than null until
     * its setter is called with null. In that default case, code comparing flags can call equals
     * on the result without a null check.
     */
    private String PCODE = "",PCODENAME = "",FLAGPROMO = "",FLAGDISC = "",FLAGNPD = "",FLAGMSL = "",FLAGMSS = "",PCODEK = "",UOM = "",FILE_NEW = "",XQTY = "",FLAG_MSS_OUTLET = "",PRM_FLAG_BUNDLING = "",FLAGCP = "";
    /**
     * QTY and STOCK are plain ints defaulting to 0, while XQTY above is kept as a String, so any
     * arithmetic on XQTY needs the caller to parse it first.
     */
    private int QTY = 0,STOCK = 0;
    public String getFILE_NEW() {
        return FILE_NEW;
    }

    public String getFLAGCP() {
        return FLAGCP;
    }

    public String getFLAGDISC() {
        return FLAGDISC;
    }

    public String getFLAGMSL() {
        return FLAGMSL;
    }

    public String getFLAGMSS() {
        return FLAGMSS;
    }

    public String getFLAGNPD() {
        return FLAGNPD;
    }

    public String getFLAGPROMO() {
        return FLAGPROMO;
    }

    public String getFLAG_MSS_OUTLET() {
        return FLAG_MSS_OUTLET;
    }

    public String getPCODE() {
        return PCODE;
    }

    public String getPCODEK() {
        return PCODEK;
    }

    public String getPCODENAME() {
        return PCODENAME;
    }

    public String getPRM_FLAG_BUNDLING() {
        return PRM_FLAG_BUNDLING;
    }

    public int getQTY() {
        return QTY;
    }

    public int getSTOCK() {
        return STOCK;
    }

    public String getUOM() {
        return UOM;
    }

    public String getXQTY() {
        return XQTY;
    }

    public void setFILE_NEW(String FILE_NEW) {
        this.FILE_NEW = FILE_NEW;
    }

    public void setFLAGCP(String FLAGCP) {
        this.FLAGCP = FLAGCP;
    }

    public void setFLAGDISC(String FLAGDISC) {
        this.FLAGDISC = FLAGDISC;
    }

    public void setFLAGMSL(String FLAGMSL) {
        this.FLAGMSL = FLAGMSL;
    }

    public void setFLAGMSS(String FLAGMSS) {
        this.FLAGMSS = FLAGMSS;
    }

    public void setFLAGNPD(String FLAGNPD) {
        this.FLAGNPD = FLAGNPD;
    }

    public void setFLAGPROMO(String FLAGPROMO) {
        this.FLAGPROMO = FLAGPROMO;
    }

    public void setFLAG_MSS_OUTLET(String FLAG_MSS_OUTLET) {
        this.FLAG_MSS_OUTLET = FLAG_MSS_OUTLET;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public void setPCODEK(String PCODEK) {
        this.PCODEK = PCODEK;
    }

    public void setPCODENAME(String PCODENAME) {
        this.PCODENAME = PCODENAME;
    }

    public void setPRM_FLAG_BUNDLING(String PRM_FLAG_BUNDLING) {
        this.PRM_FLAG_BUNDLING = PRM_FLAG_BUNDLING;
    }

    public void setQTY(int QTY) {
        this.QTY = QTY;
    }

    public void setSTOCK(int STOCK) {
        this.STOCK = STOCK;
    }

    public void setUOM(String UOM) {
        this.UOM = UOM;
    }

    public void setXQTY(String XQTY) {
        this.XQTY = XQTY;
    }
}
